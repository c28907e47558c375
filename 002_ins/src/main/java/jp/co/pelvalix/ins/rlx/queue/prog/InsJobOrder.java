/*
 * Maps an InsJobOrder XML element to and from a Java object that holds four attributes
 * (QueueStatus, DeviceID, LastUpdate, Version) and up to three optional child parts: InProgress,
 * WaitForApproval and Completed. Input can be a file, URI, URL, stream, InputSource or reader;
 * UJAXP parses it into a DOM Document, and every path ends in init. init reads the attributes and
 * lets each child class claim elements from a shared RStack in a fixed order. Output goes back out
 * as DOM nodes through makeElement or as text through the three makeTextElement variants, and each
 * variant hands nested content to the children. The static isMatch methods test whether an element
 * fits this structure without building anything.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class InsJobOrder
    implements Serializable, Cloneable
{
  private String queueStatus_;
  private String deviceID_;
  /**
   * Has no null state, so LastUpdate is written on every output path; the no-arg constructor
   * leaves it at 0.
   */
  private long lastUpdate_;
  private String version_;
  /**
   * Each child part stays null when the source has no matching element, and null parts are skipped
   * on output.
   */
  private InProgress inProgress_;
  private WaitForApproval waitForApproval_;
  private Completed completed_;
  /**
   * String attributes start empty rather than null, so a fresh object still writes QueueStatus,
   * DeviceID and Version attributes, because only null suppresses an attribute.
   */
  public InsJobOrder()
  {
    queueStatus_ = "";
    deviceID_ = "";
    version_ = "";
  }
  public InsJobOrder(InsJobOrder copyFrom)
  {
    setup(copyFrom);
  }
  public InsJobOrder(RStack rstack)
  {
    setup(rstack);
  }
  public InsJobOrder(Document document)
  {
    setup(document.getDocumentElement());
  }
  public InsJobOrder(Element element)
  {
    setup(element);
  }
  public InsJobOrder(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(file);
  }
  public InsJobOrder(String uri)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(uri);
  }
  public InsJobOrder(URL url)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(url);
  }
  public InsJobOrder(InputStream input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(input);
  }
  public InsJobOrder(InputSource input)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(input);
  }
  public InsJobOrder(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(reader);
  }
  public void setup(InsJobOrder copyFrom)
  {
    // Strings are immutable and are shared, but child parts are cloned so the copy and the
    // original can be edited separately. A null child in copyFrom leaves this object's child as it
    // was, which is null for a newly constructed copy.
    setQueueStatus(copyFrom.getQueueStatus());
    setDeviceID(copyFrom.getDeviceID());
    setLastUpdate(copyFrom.getLastUpdate());
    setVersion(copyFrom.getVersion());
    if (copyFrom.inProgress_ != null)
      setInProgress((InProgress)copyFrom.getInProgress().clone());
    if (copyFrom.waitForApproval_ != null)
      setWaitForApproval((WaitForApproval)copyFrom.getWaitForApproval().clone());
    if (copyFrom.completed_ != null)
      setCompleted((Completed)copyFrom.getCompleted().clone());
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
    // The stack is built from topElement and shared by the three child checks below. A matching
    // child constructor takes its element off the stack, as WaitForApproval(RStack) does through
    // setup(RStack), so the next check peeks at what follows.
    RStack currentRStack = new RStack(topElement);
    queueStatus_ = URelaxer.getAttributePropertyAsString(topElement, "QueueStatus");
    deviceID_ = URelaxer.getAttributePropertyAsString(topElement, "DeviceID");
    lastUpdate_ = URelaxer.getAttributePropertyAsLong(topElement, "LastUpdate");
    version_ = URelaxer.getAttributePropertyAsString(topElement, "Version");
    // Order matters: InProgress, then WaitForApproval, then Completed, the same order makeElement
    // writes them in. A child absent from the element leaves the field unchanged.
    if (InProgress.isMatch(currentRStack))
      setInProgress(new InProgress(currentRStack));
    if (WaitForApproval.isMatch(currentRStack))
      setWaitForApproval(new WaitForApproval(currentRStack));
    if (Completed.isMatch(currentRStack))
      setCompleted(new Completed(currentRStack));
  }
  public Object clone()
  {
    // Copies through the copy constructor, so child parts are cloned rather than shared.
    return new InsJobOrder(this);
  }
  public void makeElement(Node appendTo)
  {
    Document document;
    // Callers may pass a Document, as makeDocument does for a root element, or any node inside
    // one; createElement needs the owning Document either way.
    if (appendTo instanceof Document)
    {
      document = (Document)appendTo;
    } else
    {
      document = appendTo.getOwnerDocument();
    }
    Element element = document.createElement("InsJobOrder");
    if (queueStatus_ != null)
      URelaxer.setAttributePropertyByString(element, "QueueStatus", queueStatus_);
    if (deviceID_ != null)
      URelaxer.setAttributePropertyByString(element, "DeviceID", deviceID_);
    // Written unconditionally because a long cannot be null.
    URelaxer.setAttributePropertyByLong(element, "LastUpdate", lastUpdate_);
    if (version_ != null)
      URelaxer.setAttributePropertyByString(element, "Version", version_);
    // Children are built into element before element is attached, in the order init reads them
    // back.
    if (inProgress_ != null)
      inProgress_.makeElement(element);
    if (waitForApproval_ != null)
      waitForApproval_.makeElement(element);
    if (completed_ != null)
      completed_.makeElement(element);
    appendTo.appendChild(element);
  }
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    // Converts the file to a URL so file input takes the same parsing path as setup(URL).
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
    // A fresh Document gets this element as its root, because makeElement appends straight to a
    // Document.
    Document document = UJAXP.makeDocument();
    makeElement(document);
    return document;
  }
  public final String getQueueStatus()
  {
    return queueStatus_;
  }
  public final void setQueueStatus(String arg)
  {
    queueStatus_ = arg;
  }
  public final String getDeviceID()
  {
    return deviceID_;
  }
  public final void setDeviceID(String arg)
  {
    deviceID_ = arg;
  }
  public final long getLastUpdate()
  {
    return lastUpdate_;
  }
  public final void setLastUpdate(long arg)
  {
    lastUpdate_ = arg;
  }
  public final String getVersion()
  {
    return version_;
  }
  public final void setVersion(String arg)
  {
    version_ = arg;
  }
  public final InProgress getInProgress()
  {
    return inProgress_;
  }
  public final void setInProgress(InProgress arg)
  {
    inProgress_ = arg;
  }
  public final WaitForApproval getWaitForApproval()
  {
    return waitForApproval_;
  }
  public final void setWaitForApproval(WaitForApproval arg)
  {
    waitForApproval_ = arg;
  }
  public final Completed getCompleted()
  {
    return completed_;
  }
  public final void setCompleted(Completed arg)
  {
    completed_ = arg;
  }
  public String makeTextDocument()
  {
    StringBuffer stringBuffer = new StringBuffer();
    makeTextElement(stringBuffer);
    return new String(stringBuffer);
  }
  public void makeTextElement(StringBuffer stringBuffer)
  {
    // Builds the markup by hand and must stay in step with the Writer and PrintWriter versions and
    // with makeElement. String attributes pass through escapeAttrQuot because they sit inside
    // double quotes. A null field drops its attribute entirely; for example, with deviceID_ null
    // the tag has QueueStatus, LastUpdate and Version but no DeviceID.
    stringBuffer.append("<InsJobOrder");
    if (queueStatus_ != null)
    {
      stringBuffer.append(" QueueStatus=\"");
      stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueStatus())));
      stringBuffer.append("\"");
    }
    if (deviceID_ != null)
    {
      stringBuffer.append(" DeviceID=\"");
      stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getDeviceID())));
      stringBuffer.append("\"");
    }
    stringBuffer.append(" LastUpdate=\"");
    // LastUpdate is numeric text, so it is not passed through the quote escaping.
    stringBuffer.append(URelaxer.getString(getLastUpdate()));
    stringBuffer.append("\"");
    if (version_ != null)
    {
      stringBuffer.append(" Version=\"");
      stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
      stringBuffer.append("\"");
    }
    stringBuffer.append(">");
    if (inProgress_ != null)
      inProgress_.makeTextElement(stringBuffer);
    if (waitForApproval_ != null)
      waitForApproval_.makeTextElement(stringBuffer);
    if (completed_ != null)
      completed_.makeTextElement(stringBuffer);
    stringBuffer.append("</InsJobOrder>");
  }
  public void makeTextElement(Writer writer)
    throws IOException
  {
    // Gives the same output as the StringBuffer version, streamed. An IOException from the writer
    // or a child stops output partway, and whatever was already written stays written.
    writer.write("<InsJobOrder");
    if (queueStatus_ != null)
    {
      writer.write(" QueueStatus=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueStatus())));
      writer.write("\"");
    }
    if (deviceID_ != null)
    {
      writer.write(" DeviceID=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getDeviceID())));
      writer.write("\"");
    }
    writer.write(" LastUpdate=\"");
    writer.write(URelaxer.getString(getLastUpdate()));
    writer.write("\"");
    if (version_ != null)
    {
      writer.write(" Version=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
      writer.write("\"");
    }
    writer.write(">");
    if (inProgress_ != null)
      inProgress_.makeTextElement(writer);
    if (waitForApproval_ != null)
      waitForApproval_.makeTextElement(writer);
    if (completed_ != null)
      completed_.makeTextElement(writer);
    writer.write("</InsJobOrder>");
  }
  public void makeTextElement(PrintWriter writer)
  {
    // PrintWriter.print does not throw IOException, so there is no throws clause; write errors
    // show only through the writer's checkError.
    writer.print("<InsJobOrder");
    if (queueStatus_ != null)
    {
      writer.print(" QueueStatus=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueStatus())));
      writer.print("\"");
    }
    if (deviceID_ != null)
    {
      writer.print(" DeviceID=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getDeviceID())));
      writer.print("\"");
    }
    writer.print(" LastUpdate=\"");
    writer.print(URelaxer.getString(getLastUpdate()));
    writer.print("\"");
    if (version_ != null)
    {
      writer.print(" Version=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
      writer.print("\"");
    }
    writer.print(">");
    if (inProgress_ != null)
      inProgress_.makeTextElement(writer);
    if (waitForApproval_ != null)
      waitForApproval_.makeTextElement(writer);
    if (completed_ != null)
      completed_.makeTextElement(writer);
    writer.print("</InsJobOrder>");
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
  public String getQueueStatusAsString()
  {
    // The AsString getters convert through URelaxer.getString, and the ByString setters for string
    // fields store arg as given.
    return URelaxer.getString(getQueueStatus());
  }
  public String getDeviceIDAsString()
  {
    return URelaxer.getString(getDeviceID());
  }
  public String getLastUpdateAsString()
  {
    return URelaxer.getString(getLastUpdate());
  }
  public String getVersionAsString()
  {
    return URelaxer.getString(getVersion());
  }
  public void setQueueStatusByString(String arg)
  {
    setQueueStatus(arg);
  }
  public void setDeviceIDByString(String arg)
  {
    setDeviceID(arg);
  }
  public void setLastUpdateByString(String arg)
  {
    // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, and
    // lastUpdate_ then stays unchanged; "42" sets 42.
    setLastUpdate(Long.parseLong(arg));
  }
  public void setVersionByString(String arg)
  {
    setVersion(arg);
  }
  public String toString()
  {
    // Any Exception while building the text falls back to Object.toString, so serialization
    // failures do not escape toString.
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
    // A structural test only: the name must match, then each child type may take at most one
    // element in fixed order, and anything left on the stack rejects the element. For children
    // WaitForApproval then InProgress, the InProgress test fails on the first element,
    // WaitForApproval takes it, Completed fails on InProgress, and the leftover InProgress makes
    // the result false.
    if (!URelaxer.isTargetElement(currentElement, "InsJobOrder"))
      return(false);
    RStack currentRStack = new RStack(currentElement);
    boolean currentFlag = false;
    if (InProgress.isMatchHungry(currentRStack))
      currentFlag = true;
    if (WaitForApproval.isMatchHungry(currentRStack))
      currentFlag = true;
    if (Completed.isMatchHungry(currentRStack))
      currentFlag = true;
    if (!currentRStack.isEmptyElement())
      return(false);
    return(true);
  }
  public static boolean isMatch(RStack currentRStack)
  {
    // Peeks without popping, so the caller's stack is unchanged; an empty stack gives a null peek
    // and false.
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
    // Pops only on success, so after a failed test the element is still there for the next
    // candidate type.
    if (isMatch(currentElement))
    {
      currentRStack.popElement();
      return(true);
    }
    return(false);
  }
}
