/*
 * Maps a ConfirmationInfo XML element, holding an optional Version attribute and exactly one
 * Layout child, to and from Java objects. Every input form is reduced to an Element and handed to
 * init, which reads the attribute and builds the Layout from the element's children. makeElement
 * and makeTextElement write the same shape back, as DOM nodes or as markup text. The static
 * isMatch methods check that shape without building objects.
 */
package jp.co.pelvalix.ins.rlx.layout.cfm;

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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ConfirmationInfo
	implements Serializable, Cloneable
{

	/**
	 * Version attribute value; null leaves the attribute out on output. Only the no-argument
	 * constructor presets it to an empty string.
	 */
	private String version_;

	/**
	 * The single Layout child. After the no-argument constructor it stays null until setLayout or
	 * a setup call fills it. The output methods read it without a null check, so it must be set
	 * before writing.
	 */
	private Layout layout_;

	public ConfirmationInfo()
	{
		version_ = "";
	}

	public ConfirmationInfo(ConfirmationInfo src)
	{
		setup(src);
	}

	public ConfirmationInfo(RStack stack)
	{
		setup(stack);
	}

	public ConfirmationInfo(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public ConfirmationInfo(Element element)
	{
		setup(element);
	}

	public ConfirmationInfo(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}

	public ConfirmationInfo(String systemId)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(systemId);
	}

	public ConfirmationInfo(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}

	public ConfirmationInfo(InputStream is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}

	public ConfirmationInfo(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}

	public ConfirmationInfo(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}

	/**
	 * The Layout is cloned, so the copy does not share it with the source. When the source has no
	 * layout, this object's current layout is kept.
	 */
	public void setup(ConfirmationInfo src)
	{
		setVersion(src.getVersion());
		if(src.layout_ != null)
		{
			Layout layout = (Layout)src.getLayout().clone();
			setLayout(layout);
		}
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
		// Pops the top element from the caller's stack before reading it.
		init(stack.popElement());
	}

	private void init(Element element)
	{
		// No match check precedes building the Layout from this stack over the element's children.
		// isMatch is the method that verifies the child is a Layout.
		RStack stack = new RStack(element);
		version_ = URelaxer.getAttributePropertyAsString(element, "Version");
		Layout dst = new Layout(stack);
		setLayout(dst);
	}

	public Object clone()
	{
		// Deep copy through the copy constructor, including a cloned Layout.
		return new ConfirmationInfo(this);
	}

	public void makeElement(Node node)
	{
		Document doc;
		// The element is created by the owning document, so node may be a Document or any node
		// inside one.
		if(node instanceof Document)
			doc = (Document)node;
		else
			doc = node.getOwnerDocument();
		Element element = doc.createElement("ConfirmationInfo");
		if(version_ != null)
			URelaxer.setAttributePropertyByString(element, "Version", version_);
		layout_.makeElement(element);
		node.appendChild(element);
	}

	public void setup(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		// Files are converted to a URL and parsed on the URL path.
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

	public final Layout getLayout()
	{
		return layout_;
	}

	public final void setLayout(Layout layout)
	{
		layout_ = layout;
	}

	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * For version "2", the output starts with <ConfirmationInfo Version="2">, followed by the
	 * Layout's own markup and the closing tag. The version is quote-escaped.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		buffer.append("<ConfirmationInfo");
		if(version_ != null)
		{
			buffer.append(" Version=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			buffer.append("\"");
		}
		buffer.append(">");
		layout_.makeTextElement(buffer);
		buffer.append("</ConfirmationInfo>");
	}

	public void makeTextElement(Writer writer)
		throws IOException
	{
		writer.write("<ConfirmationInfo");
		if(version_ != null)
		{
			writer.write(" Version=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			writer.write("\"");
		}
		writer.write(">");
		layout_.makeTextElement(writer);
		writer.write("</ConfirmationInfo>");
	}

	public void makeTextElement(PrintWriter writer)
	{
		writer.print("<ConfirmationInfo");
		if(version_ != null)
		{
			writer.print(" Version=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			writer.print("\"");
		}
		writer.print(">");
		layout_.makeTextElement(writer);
		writer.print("</ConfirmationInfo>");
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
	 * Falls back to the default Object string if building the text throws, for example when no
	 * layout is set.
	 */
	public String toString()
	{
		try
		{
			return makeTextDocument();
		}
		catch(Exception e) { }
		return super.toString();
	}

	/**
	 * Requires exactly one Layout child and nothing after it. Children <Layout/><Layout/> fail
	 * because the second is still on the stack after the first is consumed.
	 */
	public static boolean isMatch(Element element)
	{
		if(!URelaxer.isTargetElement(element, "ConfirmationInfo"))
			return false;
		RStack stack = new RStack(element);
		if(!Layout.isMatchHungry(stack))
			return false;
		if(!stack.isEmptyElement())
			return false;
		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		// Peeks only, leaving the stack unchanged; an empty stack gives false.
		Element element = stack.peekElement();
		if(element == null)
			return false;
		return isMatch(element);
	}

	/**
	 * Pops the element only when it matches, letting an enclosing parser advance past it.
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
