/*
 * Maps a WaitForApproval XML element, whose content is an ordered and possibly empty list of
 * InsJobEntry elements, to and from a Java object. Parsing from any input goes through UJAXP into
 * a DOM Document and then into init, which pulls entries off an RStack one at a time. Output goes
 * to DOM through makeElement or to text through the makeTextElement variants, each handing off to
 * every entry in list order. The list methods give array, indexed and single-item access to the
 * same backing list, and isMatch checks the structure without building objects.
 */
package jp.co.pelvalix.ins.rlx.queue.prog;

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

public class WaitForApproval
    implements Serializable, Cloneable
{
  /**
   * Holds InsJobEntry objects in document order; list order is the order written back out.
   */
  private List insJobEntry_ = new ArrayList();
  public WaitForApproval()
  {
  }
  public WaitForApproval(WaitForApproval copyFrom)
  {
    setup(copyFrom);
  }
  public WaitForApproval(RStack rstack)
  {
    setup(rstack);
  }
  public WaitForApproval(Document document)
  {
    setup(document.getDocumentElement());
  }
  public WaitForApproval(Element element)
  {
    setup(element);
  }
  public WaitForApproval(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(file);
  }
  public WaitForApproval(String uri)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(uri);
  }
  public WaitForApproval(URL url)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(url);
  }
  public WaitForApproval(InputStream input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(input);
  }
  public WaitForApproval(InputSource input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(input);
  }
  public WaitForApproval(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(reader);
  }
  public void setup(WaitForApproval copyFrom)
  {
    // Cleared first so that reusing an instance yields exactly copyFrom's entries instead of
    // appending to old ones. Each entry is cloned, so the two lists do not hold the same entry
    // objects.
    insJobEntry_.clear();
    int insJobEntrySize = copyFrom.insJobEntry_.size();
    for (int idx = 0; idx < insJobEntrySize; idx ++)
      addInsJobEntry((InsJobEntry)copyFrom.getInsJobEntry(idx).clone());
  }
  public void setup(Document document)
  {
    setup(document.getDocumentElement());
  }
  public void setup(Element element)
  {
    init(element);
  }
  public void setup(RStack rstack)
  {
    init(rstack.popElement());
  }
  private void init(Element topElement)
  {
    RStack currentRStack = new RStack(topElement);
    // Cleared so that running setup again replaces the entries instead of appending. The loop
    // re-tests the same stack, so it moves forward only as each InsJobEntry built from the stack
    // takes its element off. It stops at the first element that is not an entry, or when the stack
    // is empty.
    insJobEntry_.clear();
    while (InsJobEntry.isMatch(currentRStack))
    {
      addInsJobEntry(new InsJobEntry(currentRStack));
    }
  }
  public Object clone()
  {
    return new WaitForApproval(this);
  }
  public void makeElement(Node appendTo)
  {
    Document document;
    if (appendTo instanceof Document)
    {
      document = (Document)appendTo;
    } else
    {
      document = appendTo.getOwnerDocument();
    }
    Element element = document.createElement("WaitForApproval");
    // Entries are appended to element in list order before element joins appendTo; an empty list
    // still produces an empty WaitForApproval element.
    int insJobEntrySize = insJobEntry_.size();
    for (int idx = 0; idx < insJobEntrySize; idx ++)
      ((InsJobEntry)insJobEntry_.get(idx)).makeElement(element);
    appendTo.appendChild(element);
  }
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(file.toURL());
  }
  public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(uri, 0));
  }
  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(url, 0));
  }
  public void setup(InputStream input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(input, 0));
  }
  public void setup(InputSource input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(input, 0));
  }
  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(reader, 0));
  }
  public Document makeDocument()
    throws ParserConfigurationException
  {
    Document document = UJAXP.makeDocument();
    makeElement(document);
    return document;
  }
  public final InsJobEntry[] getInsJobEntry()
  {
    // Returns a new array sized to the list, so replacing or reordering array slots does not
    // change this object, though the entry objects themselves are shared.
    InsJobEntry[] currentArray = new InsJobEntry[insJobEntry_.size()];
    return (InsJobEntry[])insJobEntry_.toArray(currentArray);
  }
  public final void setInsJobEntry(InsJobEntry[] arg)
  {
    // Replaces the list rather than appending; an empty array leaves it empty.
    insJobEntry_.clear();
    for (int idx = 0; idx < arg.length; idx ++)
      addInsJobEntry(arg[idx]);
  }
  public final void setInsJobEntry(InsJobEntry arg)
  {
    insJobEntry_.clear();
    addInsJobEntry(arg);
  }
  public final void addInsJobEntry(InsJobEntry arg)
  {
    insJobEntry_.add(arg);
  }
  public final void addInsJobEntry(InsJobEntry[] arg)
  {
    for (int idx = 0; idx < arg.length; idx ++)
      addInsJobEntry(arg[idx]);
  }
  public final int sizeInsJobEntry()
  {
    return insJobEntry_.size();
  }
  /**
   * The indexed methods pass straight to the list, so an index outside 0..size-1 throws
   * IndexOutOfBoundsException; the insert form also accepts size itself, which appends.
   */
  public final InsJobEntry getInsJobEntry(int idx)
  {
    return (InsJobEntry)insJobEntry_.get(idx);
  }
  public final void setInsJobEntry(int idx, InsJobEntry arg)
  {
    insJobEntry_.set(idx, arg);
  }
  public final void addInsJobEntry(int idx, InsJobEntry arg)
  {
    insJobEntry_.add(idx, arg);
  }
  public final void removeInsJobEntry(int idx)
  {
    insJobEntry_.remove(idx);
  }
  public final void removeInsJobEntry(InsJobEntry arg)
  {
    // Removes the first entry equal to arg by equals, and does nothing when there is none.
    insJobEntry_.remove(arg);
  }
  public final void clearInsJobEntry()
  {
    insJobEntry_.clear();
  }
  public String makeTextDocument()
  {
    StringBuffer stringBuffer = new StringBuffer();
    makeTextElement(stringBuffer);
    return new String(stringBuffer);
  }
  public void makeTextElement(StringBuffer stringBuffer)
  {
    // Writes no attributes, then each entry in order. Two entries give the open tag, both entries'
    // markup and the close tag; no entries give only the open and close tags. Keep this in step
    // with the Writer and PrintWriter versions.
    stringBuffer.append("<WaitForApproval");
    stringBuffer.append(">");
    int insJobEntrySize = insJobEntry_.size();
    for (int idx = 0; idx < insJobEntrySize; idx ++)
      ((InsJobEntry)insJobEntry_.get(idx)).makeTextElement(stringBuffer);
    stringBuffer.append("</WaitForApproval>");
  }
  public void makeTextElement(Writer writer)
    throws IOException
  {
    writer.write("<WaitForApproval");
    writer.write(">");
    int insJobEntrySize = insJobEntry_.size();
    for (int idx = 0; idx < insJobEntrySize; idx ++)
      ((InsJobEntry)insJobEntry_.get(idx)).makeTextElement(writer);
    writer.write("</WaitForApproval>");
  }
  public void makeTextElement(PrintWriter writer)
  {
    writer.print("<WaitForApproval");
    writer.print(">");
    int insJobEntrySize = insJobEntry_.size();
    for (int idx = 0; idx < insJobEntrySize; idx ++)
      ((InsJobEntry)insJobEntry_.get(idx)).makeTextElement(writer);
    writer.print("</WaitForApproval>");
  }
  public void makeTextAttribute(StringBuffer stringBuffer)
  {
  }
  public void makeTextAttribute(Writer writer)
    throws IOException
  {
  }
  public void makeTextAttribute(PrintWriter writer)
  {
  }
  public String toString()
  {
    // An Exception while building the text falls back to Object.toString.
    try
    {
      return makeTextDocument();
    }
    catch (Exception e)
    {
      return super.toString();
    }
  }
  public static boolean isMatch(Element currentElement)
  {
    // Accepts the named element with zero or more entries taken greedily, then rejects it if
    // anything else remains on the stack. For children entry, entry, InProgress the result is
    // false, because InProgress is left after both entries are taken.
    if (!URelaxer.isTargetElement(currentElement, "WaitForApproval"))
      return(false);
    RStack currentRStack = new RStack(currentElement);
    boolean currentFlag = false;
    while (InsJobEntry.isMatchHungry(currentRStack))
      currentFlag = true;
    if (!currentRStack.isEmptyElement())
      return(false);
    return(true);
  }
  public static boolean isMatch(RStack currentRStack)
  {
    // Peeks only; a null peek on an empty stack means no match.
    Element currentElement = currentRStack.peekElement();
    if (currentElement == null)
      return(false);
    return(isMatch(currentElement));
  }
  public static boolean isMatchHungry(RStack currentRStack)
  {
     Element currentElement = currentRStack.peekElement();
    if (currentElement == null)
      return(false);
    // Pops only when matched, so InsJobOrder.isMatch can try Completed on the same stack after a
    // miss here.
    if (isMatch(currentElement))
    {
      currentRStack.popElement();
      return(true);
    }
    return(false);
  }
}
