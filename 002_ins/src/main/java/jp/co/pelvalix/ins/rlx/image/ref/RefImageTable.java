/*
 * Maps a RefImageTable XML element, with an optional Version attribute and a sequence of Page
 * children, to and from Java objects. Every input form (file, URL, system id, stream, reader, DOM
 * node or RStack) is parsed or unwrapped to an Element and ends in init, which reads the attribute
 * and then builds Page objects in order until no more match. The page_ list keeps document order.
 * makeElement writes the pages back in that order as DOM nodes, and makeTextElement writes them as
 * markup text. The static isMatch methods test an element's shape without building any objects.
 */
package jp.co.pelvalix.ins.rlx.image.ref;

import jp.co.pelvalix.ins.rlx.queue.prog.URelaxer;
import jp.co.pelvalix.ins.rlx.queue.prog.RStack;
import jp.co.pelvalix.ins.rlx.queue.prog.UJAXP;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RefImageTable
	implements Serializable, Cloneable
{

	/**
	 * Value of the Version attribute; when null, the attribute is left out of both DOM and text
	 * output. Only the no-argument constructor presets it to an empty string.
	 */
	private String version_;

	/**
	 * Page objects in document order. Every constructor creates this list before calling setup,
	 * and the setup methods rely on that because they clear and fill it.
	 */
	private List page_;

	public RefImageTable()
	{
		page_ = new ArrayList();
		version_ = "";
	}

	public RefImageTable(RefImageTable src)
	{
		page_ = new ArrayList();
		setup(src);
	}

	public RefImageTable(RStack stack)
	{
		page_ = new ArrayList();
		setup(stack);
	}

	public RefImageTable(Document doc)
	{
		page_ = new ArrayList();
		setup(doc.getDocumentElement());
	}

	public RefImageTable(Element element)
	{
		page_ = new ArrayList();
		setup(element);
	}

	public RefImageTable(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(file);
	}

	public RefImageTable(String systemId)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(systemId);
	}

	public RefImageTable(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(url);
	}

	public RefImageTable(InputStream is)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(is);
	}

	public RefImageTable(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(is);
	}

	public RefImageTable(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		page_ = new ArrayList();
		setup(reader);
	}

	/**
	 * Deep copy: each source Page is cloned, so later edits to either table's pages do not reach
	 * the other. Any pages already held here are dropped first.
	 */
	public void setup(RefImageTable src)
	{
		setVersion(src.getVersion());
		page_.clear();
		int maxPage = src.page_.size();
		for(int index = 0; index < maxPage; index++)
			addPage((Page)((Page)src.getPage(index)).clone());

	}

	public void setup(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public void setup(Element element)
	{
		init(element);
	}

	public void setup(RStack stack)
	{
		// Consumes the top element of the caller's stack, so that stack moves past this table.
		init(stack.popElement());
	}

	private void init(Element element)
	{
		// A fresh stack over this element's children drives the Page loop below, leaving the
		// caller's stack untouched.
		RStack stack = new RStack(element);
		version_ = URelaxer.getAttributePropertyAsString(element, "Version");
		page_.clear();
		// The loop has no other exit, so it stops at the first child position where Page.isMatch
		// fails. If no child matches, the list stays empty.
		do
		{
			if(!Page.isMatch(stack))
				break;
			Page dst = new Page(stack);
			addPage(dst);
		} while(true);
	}

	public Object clone()
	{
		// Goes through the copy constructor rather than Object.clone, so the page list and the
		// pages themselves are copied, not shared.
		return new RefImageTable(this);
	}

	public void makeElement(Node node)
	{
		Document doc;
		// Accepts a Document or any node inside one, because the new element must be created by
		// the owning document. The element is appended under node only after all its pages are
		// added.
		if(node instanceof Document)
			doc = (Document)node;
		else
			doc = node.getOwnerDocument();
		Element element = doc.createElement("RefImageTable");
		if(version_ != null)
			URelaxer.setAttributePropertyByString(element, "Version", version_);
		int maxPage = page_.size();
		for(int index = 0; index < maxPage; index++)
			((Page)page_.get(index)).makeElement(element);

		node.appendChild(element);
	}

	public void setup(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		// Converted to a URL so that files share the URL parsing path.
		setup(file.toURL());
	}

	public void setup(String systemId)
		throws IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument(systemId, 0);
		setup(doc);
	}

	public void setup(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument(url, 0);
		setup(doc);
	}

	public void setup(InputStream is)
		throws IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument(is, 0);
		setup(doc);
	}

	public void setup(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument(is, 0);
		setup(doc);
	}

	public void setup(Reader r)
		throws IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument(r, 0);
		setup(doc);
	}

	public Document makeDocument()
		throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	public final String getVersion()
	{
		return version_;
	}

	public final void setVersion(String version)
	{
		version_ = version;
	}

	public final Page[] getPage()
	{
		// Returns a new array on each call, but the Page objects in it are the same ones this
		// table holds.
		Page result[] = new Page[page_.size()];
		return (Page[])page_.toArray(result);
	}

	public final void setPage(Page page[])
	{
		page_.clear();
		for(int i = 0; i < page.length; i++)
			addPage(page[i]);

	}

	public final void setPage(Page page)
	{
		page_.clear();
		addPage(page);
	}

	public final void addPage(Page page)
	{
		page_.add(page);
	}

	public final void addPage(Page page[])
	{
		for(int i = 0; i < page.length; i++)
			addPage(page[i]);

	}

	public final int sizePage()
	{
		return page_.size();
	}

	public final Page getPage(int index)
	{
		return (Page)page_.get(index);
	}

	public final void setPage(int index, Page page)
	{
		page_.set(index, page);
	}

	public final void addPage(int index, Page page)
	{
		page_.add(index, page);
	}

	public final void removePage(int index)
	{
		page_.remove(index);
	}

	public final void removePage(Page page)
	{
		page_.remove(page);
	}

	public final void clearPage()
	{
		page_.clear();
	}

	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer)
	{
		// For version "1.0" and no pages, the output is <RefImageTable
		// Version="1.0"></RefImageTable>. The version text is quote-escaped, while each Page
		// writes its own markup.
		buffer.append("<RefImageTable");
		if(version_ != null)
		{
			buffer.append(" Version=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			buffer.append("\"");
		}
		buffer.append(">");
		int i = 0;
		for(int max = page_.size(); i < max; i++)
			((Page)page_.get(i)).makeTextElement(buffer);

		buffer.append("</RefImageTable>");
	}

	/**
	 * Produces the same markup as the StringBuffer form, written to a Writer; I/O failures
	 * propagate.
	 */
	public void makeTextElement(Writer writer)
		throws IOException
	{
		writer.write("<RefImageTable");
		if(version_ != null)
		{
			writer.write(" Version=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			writer.write("\"");
		}
		writer.write(">");
		int i = 0;
		for(int max = page_.size(); i < max; i++)
			((Page)page_.get(i)).makeTextElement(writer);

		writer.write("</RefImageTable>");
	}

	public void makeTextElement(PrintWriter writer)
	{
		writer.print("<RefImageTable");
		if(version_ != null)
		{
			writer.print(" Version=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			writer.print("\"");
		}
		writer.print(">");
		int i = 0;
		for(int max = page_.size(); i < max; i++)
			((Page)page_.get(i)).makeTextElement(writer);

		writer.print("</RefImageTable>");
	}

	public void makeTextAttribute(StringBuffer buffer)
	{
	}

	public void makeTextAttribute(Writer writer)
		throws IOException
	{
	}

	public void makeTextAttribute(PrintWriter writer)
	{
	}

	public String getVersionAsString()
	{
		return URelaxer.getString(getVersion());
	}

	public void setVersionByString(String value)
	{
		setVersion(value);
	}

	/**
	 * Any exception raised while building the text falls back to the default Object string instead
	 * of propagating.
	 */
	public String toString()
	{
		try
		{
			return makeTextDocument();
		}
		catch(Exception e)
		{
		}
		return super.toString();
	}

	/**
	 * Matches only an element of this name whose children are all Page elements, zero or more.
	 * Page matches are consumed greedily, and any child left over makes the test fail.
	 */
	public static boolean isMatch(Element element)
	{
		if(!URelaxer.isTargetElement(element, "RefImageTable"))
			return false;
		RStack stack = new RStack(element);
		// consume all leading Page children
		do
		{
			if(!Page.isMatchHungry(stack))
				break;
		} while(true);
		if(!stack.isEmptyElement())
			return false;
		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		// Only peeks, so the stack is unchanged whatever the result; an empty stack gives false.
		Element element = stack.peekElement();
		if(element == null)
			return false;
		return isMatch(element);
	}

	/**
	 * Like isMatch, but pops the element when it matches, so the caller's stack advances past it.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		Element element = stack.peekElement();
		if(element == null)
			return false;
		if(isMatch(element))
		{
			stack.popElement();
			return true;
		} else
		{
			return false;
		}
	}
}
