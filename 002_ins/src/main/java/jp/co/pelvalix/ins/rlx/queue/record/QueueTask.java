/*
 * Holds one queue task record of eight string and five integer attributes and converts it to and
 * from XML. Input arrives through the constructors or the setup overloads: files, URLs, text,
 * streams, input sources and readers are parsed by UJAXP.getDocument into a DOM Document, and init
 * then reads every field from attributes of its document element through URelaxer. Output goes the
 * other way: makeElement and makeDocument build DOM, and the three makeTextElement variants write
 * text, each producing a flat QueueTask element that carries only the attributes whose field is
 * non-null. Integer fields use null for "unset"; the int getters map that to -1 or to a caller
 * default, and the check methods report whether a value is present. The static isMatch methods
 * test an element or the top of an RStack, and the hungry variant also pops that element.
 */
package jp.co.pelvalix.ins.rlx.queue.record;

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

public class QueueTask
  implements Serializable, Cloneable
{
  /**
   * ID_, application_ and status_ start non-null while every other field starts null, so a fresh
   * instance serialized by makeElement or makeTextElement carries these three attributes and omits
   * the rest until they are set.
   */
  private String ID_ = "";

  private String application_ = "";
  private String section_;
  /**
   * Integer fields keep null for an attribute that was never set; the int getters turn that into
   * -1 or a supplied default, and the AsInteger getters return the null itself.
   */
  private Integer pageObjectID_;
  private Integer pageNo_;
  private String plate_;
  private Integer result_;
  private String ignoredRefPlateCSV_;
  private Integer errorCode_;
  private String status_ = "";
  private Integer progressDegree_;
  private String refImageRipType_;
  private String targetImageRipType_;

  public QueueTask()
  {
  }

  /**
   * Copy constructor; see setup(QueueTask) for how unset integer fields are carried over.
   */
  public QueueTask(QueueTask task)
  {
    setup(task);
  }

  /**
   * Consumes the top element of the stack, since setup(RStack) pops it.
   */
  public QueueTask(RStack stack)
  {
    setup(stack);
  }

  /**
   * Reads only the root element of the document.
   */
  public QueueTask(Document document)
  {
    setup(document.getDocumentElement());
  }

  public QueueTask(Element element)
  {
    setup(element);
  }

  /**
   * Each parsing constructor delegates to the matching setup overload and lets its IOException,
   * SAXException or ParserConfigurationException propagate, so a failed parse yields no object at
   * all.
   */
  public QueueTask(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(file);
  }

  public QueueTask(String text)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(text);
  }

  public QueueTask(URL url)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(url);
  }

  public QueueTask(InputStream stream)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(stream);
  }

  public QueueTask(InputSource source)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(source);
  }

  public QueueTask(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(reader);
  }

  /**
   * Copies field by field through the accessors. The integer getters called here return int, so
   * the int setter overload is chosen and an unset source field arrives as -1: a source whose
   * pageNo_ is null gives a copy whose checkPageNo() is true and getPageNo() is -1, and
   * makeElement then writes PageNo for it. String fields are copied as they are, nulls included.
   */
  public void setup(QueueTask task)
  {
    setID(task.getID());
    setApplication(task.getApplication());
    setSection(task.getSection());
    setPageObjectID(task.getPageObjectID());
    setPageNo(task.getPageNo());
    setPlate(task.getPlate());
    setResult(task.getResult());
    setIgnoredRefPlateCSV(task.getIgnoredRefPlateCSV());
    setErrorCode(task.getErrorCode());
    setStatus(task.getStatus());
    setProgressDegree(task.getProgressDegree());
    setRefImageRipType(task.getRefImageRipType());
    setTargetImageRipType(task.getTargetImageRipType());
  }

  public void setup(Document document)
  {
    setup(document.getDocumentElement());
  }

  /**
   * Every field, including those that default to non-null, is overwritten with whatever URelaxer
   * returns for its attribute name.
   */
  public void setup(Element element)
  {
    init(element);
  }

  /**
   * Pops the element off the caller's stack, so the stack advances by one element; isMatch(RStack)
   * checks the same element without consuming it.
   */
  public void setup(RStack stack)
  {
    init(stack.popElement());
  }

  /**
   * Assigns all thirteen fields from attributes of element. The attribute names used here must
   * match those in makeElement and makeTextElement, so that a task that is written out reads back
   * with the same values.
   */
  private void init(Element element)
  {
    RStack stack = new RStack(element);

    this.ID_ = URelaxer.getAttributePropertyAsString(element, "ID");

    this.application_ = URelaxer.getAttributePropertyAsString(element, "Application");

    this.section_ = URelaxer.getAttributePropertyAsString(element, "Section");

    this.pageObjectID_ = URelaxer.getAttributePropertyAsIntObject(element, "PageObjectID");

    this.pageNo_ = URelaxer.getAttributePropertyAsIntObject(element, "PageNo");

    this.plate_ = URelaxer.getAttributePropertyAsString(element, "Plate");

    this.result_ = URelaxer.getAttributePropertyAsIntObject(element, "Result");

    this.ignoredRefPlateCSV_ = URelaxer.getAttributePropertyAsString(element, "IgnoredRefPlateCSV");

    this.errorCode_ = URelaxer.getAttributePropertyAsIntObject(element, "ErrorCode");

    this.status_ = URelaxer.getAttributePropertyAsString(element, "Status");

    this.progressDegree_ = URelaxer.getAttributePropertyAsIntObject(element, "ProgressDegree");

    this.refImageRipType_ = URelaxer.getAttributePropertyAsString(element, "RefImageRipType");

    this.targetImageRipType_ = URelaxer.getAttributePropertyAsString(element, "TargetImageRipType");
  }

  /**
   * Builds the copy through the copy constructor rather than Object.clone, so unset integer fields
   * come back as -1 (see setup(QueueTask)). The String and Integer values it shares with the
   * original are immutable.
   */
  public Object clone()
  {
    return new QueueTask(this);
  }

  /**
   * Creates a QueueTask element owned by node's document and appends it as node's last child.
   */
  public void makeElement(Node node)
  {
    Document document;
    // A Document has no owner document, so it is used directly; any other node supplies its owner
    // document for createElement.
    if ((node instanceof Document))
      document = (Document)node;
    else
      document = node.getOwnerDocument();

    Element element = document.createElement("QueueTask");

    // Each attribute is written only when its field is non-null, so unset integers are left out
    // rather than written as -1.
    if (this.ID_ != null) {
      URelaxer.setAttributePropertyByString(element, "ID", this.ID_);
    }
    if (this.application_ != null) {
      URelaxer.setAttributePropertyByString(element, "Application", this.application_);
    }
    if (this.section_ != null) {
      URelaxer.setAttributePropertyByString(element, "Section", this.section_);
    }
    if (this.pageObjectID_ != null) {
      URelaxer.setAttributePropertyByInt(element, "PageObjectID", this.pageObjectID_);
    }
    if (this.pageNo_ != null) {
      URelaxer.setAttributePropertyByInt(element, "PageNo", this.pageNo_);
    }
    if (this.plate_ != null) {
      URelaxer.setAttributePropertyByString(element, "Plate", this.plate_);
    }
    if (this.result_ != null) {
      URelaxer.setAttributePropertyByInt(element, "Result", this.result_);
    }
    if (this.ignoredRefPlateCSV_ != null) {
      URelaxer.setAttributePropertyByString(element, "IgnoredRefPlateCSV", this.ignoredRefPlateCSV_);
    }
    if (this.errorCode_ != null) {
      URelaxer.setAttributePropertyByInt(element, "ErrorCode", this.errorCode_);
    }
    if (this.status_ != null) {
      URelaxer.setAttributePropertyByString(element, "Status", this.status_);
    }
    if (this.progressDegree_ != null) {
      URelaxer.setAttributePropertyByInt(element, "ProgressDegree", this.progressDegree_);
    }
    if (this.refImageRipType_ != null) {
      URelaxer.setAttributePropertyByString(element, "RefImageRipType", this.refImageRipType_);
    }
    if (this.targetImageRipType_ != null) {
      URelaxer.setAttributePropertyByString(element, "TargetImageRipType", this.targetImageRipType_);
    }

    // When node is a Document that already has a document element, DOM rules forbid a second one
    // and appendChild throws.
    node.appendChild(element);
  }

  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    // Converts the file to a URL and parses it through the URL overload.
    setup(file.toURL());
  }

  public void setup(String text)
    throws IOException, SAXException, ParserConfigurationException
  {
    // Hands text to UJAXP.getDocument, then reads the resulting document element, which replaces
    // all fields.
    setup(UJAXP.getDocument(text, 0));
  }

  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(InputStream stream)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(stream, 0));
  }

  public void setup(InputSource source)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(source, 0));
  }

  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(reader, 0));
  }

  public Document makeDocument()
    throws ParserConfigurationException
  {
    // The new Document's only child becomes the QueueTask element that makeElement appends.
    Document document = UJAXP.makeDocument();

    makeElement(document);

    return document;
  }

  public final String getID()
  {
    return this.ID_;
  }

  public final void setID(String value)
  {
    this.ID_ = value;
  }

  public final String getApplication()
  {
    return this.application_;
  }

  public final void setApplication(String value)
  {
    this.application_ = value;
  }

  public final String getSection()
  {
    return this.section_;
  }

  public final void setSection(String value)
  {
    this.section_ = value;
  }

  /**
   * Returns -1 when the field is unset, which looks the same as a stored -1; checkPageObjectID or
   * getPageObjectIDAsInteger tell the two apart.
   */
  public int getPageObjectID()
  {
    if (this.pageObjectID_ == null) {
      return -1;
    }
    return this.pageObjectID_.intValue();
  }

  /**
   * Lets the caller choose the value for an unset field; for example, getPageObjectID(0) returns 0
   * when nothing was read.
   */
  public int getPageObjectID(int defaultValue)
  {
    if (this.pageObjectID_ == null) {
      return defaultValue;
    }
    return this.pageObjectID_.intValue();
  }

  public Integer getPageObjectIDAsInteger()
  {
    return this.pageObjectID_;
  }

  public boolean checkPageObjectID()
  {
    return this.pageObjectID_ != null;
  }

  /**
   * Boxes the value, which marks the field as set.
   */
  public void setPageObjectID(int value)
  {
    this.pageObjectID_ = new Integer(value);
  }

  /**
   * Accepts null, which clears the field so that it is again omitted from output.
   */
  public void setPageObjectID(Integer value)
  {
    this.pageObjectID_ = value;
  }

  /**
   * Same -1 convention for an unset field as getPageObjectID.
   */
  public int getPageNo()
  {
    if (this.pageNo_ == null) {
      return -1;
    }
    return this.pageNo_.intValue();
  }

  public int getPageNo(int defaultValue)
  {
    if (this.pageNo_ == null) {
      return defaultValue;
    }
    return this.pageNo_.intValue();
  }

  public Integer getPageNoAsInteger()
  {
    return this.pageNo_;
  }

  public boolean checkPageNo()
  {
    return this.pageNo_ != null;
  }

  public void setPageNo(int value)
  {
    this.pageNo_ = new Integer(value);
  }

  public void setPageNo(Integer value)
  {
    this.pageNo_ = value;
  }

  public final String getPlate()
  {
    return this.plate_;
  }

  public final void setPlate(String value)
  {
    this.plate_ = value;
  }

  /**
   * Same -1 convention for an unset field as getPageObjectID.
   */
  public int getResult()
  {
    if (this.result_ == null) {
      return -1;
    }
    return this.result_.intValue();
  }

  public int getResult(int defaultValue)
  {
    if (this.result_ == null) {
      return defaultValue;
    }
    return this.result_.intValue();
  }

  public Integer getResultAsInteger()
  {
    return this.result_;
  }

  public boolean checkResult()
  {
    return this.result_ != null;
  }

  public void setResult(int value)
  {
    this.result_ = new Integer(value);
  }

  public void setResult(Integer value)
  {
    this.result_ = value;
  }

  public final String getIgnoredRefPlateCSV()
  {
    return this.ignoredRefPlateCSV_;
  }

  public final void setIgnoredRefPlateCSV(String value)
  {
    this.ignoredRefPlateCSV_ = value;
  }

  /**
   * Same -1 convention for an unset field as getPageObjectID.
   */
  public int getErrorCode()
  {
    if (this.errorCode_ == null) {
      return -1;
    }
    return this.errorCode_.intValue();
  }

  public int getErrorCode(int defaultValue)
  {
    if (this.errorCode_ == null) {
      return defaultValue;
    }
    return this.errorCode_.intValue();
  }

  public Integer getErrorCodeAsInteger()
  {
    return this.errorCode_;
  }

  public boolean checkErrorCode()
  {
    return this.errorCode_ != null;
  }

  public void setErrorCode(int value)
  {
    this.errorCode_ = new Integer(value);
  }

  public void setErrorCode(Integer value)
  {
    this.errorCode_ = value;
  }

  public final String getStatus()
  {
    return this.status_;
  }

  public final void setStatus(String value)
  {
    this.status_ = value;
  }

  /**
   * Same -1 convention for an unset field as getPageObjectID.
   */
  public int getProgressDegree()
  {
    if (this.progressDegree_ == null) {
      return -1;
    }
    return this.progressDegree_.intValue();
  }

  public int getProgressDegree(int defaultValue)
  {
    if (this.progressDegree_ == null) {
      return defaultValue;
    }
    return this.progressDegree_.intValue();
  }

  public Integer getProgressDegreeAsInteger()
  {
    return this.progressDegree_;
  }

  public boolean checkProgressDegree()
  {
    return this.progressDegree_ != null;
  }

  public void setProgressDegree(int value)
  {
    this.progressDegree_ = new Integer(value);
  }

  public void setProgressDegree(Integer value)
  {
    this.progressDegree_ = value;
  }

  public final String getRefImageRipType()
  {
    return this.refImageRipType_;
  }

  public final void setRefImageRipType(String value)
  {
    this.refImageRipType_ = value;
  }

  public final String getTargetImageRipType()
  {
    return this.targetImageRipType_;
  }

  public final void setTargetImageRipType(String value)
  {
    this.targetImageRipType_ = value;
  }

  /**
   * Collects the output of makeTextElement(StringBuffer) into a string; no XML declaration is
   * added.
   */
  public String makeTextDocument()
  {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Writes the element as text, with attributes in the same order as makeElement. String values go
   * through URelaxer.escapeAttrQuot because they sit inside double quotes. Integer values are
   * written through URelaxer.getString without escaping. The three makeTextElement variants must
   * be kept in step with one another and with init.
   */
  public void makeTextElement(StringBuffer buffer)
  {
    buffer.append("<QueueTask");

    if (this.ID_ != null) {
      buffer.append(" ID=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
      buffer.append("\"");
    }

    if (this.application_ != null) {
      buffer.append(" Application=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getApplication())));
      buffer.append("\"");
    }

    if (this.section_ != null) {
      buffer.append(" Section=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSection())));
      buffer.append("\"");
    }

    if (this.pageObjectID_ != null) {
      buffer.append(" PageObjectID=\"");
      buffer.append(URelaxer.getString(getPageObjectID()));
      buffer.append("\"");
    }

    if (this.pageNo_ != null) {
      buffer.append(" PageNo=\"");
      buffer.append(URelaxer.getString(getPageNo()));
      buffer.append("\"");
    }

    if (this.plate_ != null) {
      buffer.append(" Plate=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPlate())));
      buffer.append("\"");
    }

    if (this.result_ != null) {
      buffer.append(" Result=\"");
      buffer.append(URelaxer.getString(getResult()));
      buffer.append("\"");
    }

    if (this.ignoredRefPlateCSV_ != null) {
      buffer.append(" IgnoredRefPlateCSV=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getIgnoredRefPlateCSV())));
      buffer.append("\"");
    }

    if (this.errorCode_ != null) {
      buffer.append(" ErrorCode=\"");
      buffer.append(URelaxer.getString(getErrorCode()));
      buffer.append("\"");
    }

    if (this.status_ != null) {
      buffer.append(" Status=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
      buffer.append("\"");
    }

    if (this.progressDegree_ != null) {
      buffer.append(" ProgressDegree=\"");
      buffer.append(URelaxer.getString(getProgressDegree()));
      buffer.append("\"");
    }

    if (this.refImageRipType_ != null) {
      buffer.append(" RefImageRipType=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
      buffer.append("\"");
    }

    if (this.targetImageRipType_ != null) {
      buffer.append(" TargetImageRipType=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
      buffer.append("\"");
    }

    // The element always gets a separate end tag and no content, since a QueueTask carries only
    // attributes.
    buffer.append(">");

    buffer.append("</QueueTask>");
  }

  /**
   * Produces the same text as the StringBuffer variant, written straight to writer. An IOException
   * from the writer propagates and can leave a partial element already written.
   */
  public void makeTextElement(Writer writer)
    throws IOException
  {
    writer.write("<QueueTask");

    if (this.ID_ != null) {
      writer.write(" ID=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
      writer.write("\"");
    }

    if (this.application_ != null) {
      writer.write(" Application=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getApplication())));
      writer.write("\"");
    }

    if (this.section_ != null) {
      writer.write(" Section=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSection())));
      writer.write("\"");
    }

    if (this.pageObjectID_ != null) {
      writer.write(" PageObjectID=\"");
      writer.write(URelaxer.getString(getPageObjectID()));
      writer.write("\"");
    }

    if (this.pageNo_ != null) {
      writer.write(" PageNo=\"");
      writer.write(URelaxer.getString(getPageNo()));
      writer.write("\"");
    }

    if (this.plate_ != null) {
      writer.write(" Plate=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPlate())));
      writer.write("\"");
    }

    if (this.result_ != null) {
      writer.write(" Result=\"");
      writer.write(URelaxer.getString(getResult()));
      writer.write("\"");
    }

    if (this.ignoredRefPlateCSV_ != null) {
      writer.write(" IgnoredRefPlateCSV=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getIgnoredRefPlateCSV())));
      writer.write("\"");
    }

    if (this.errorCode_ != null) {
      writer.write(" ErrorCode=\"");
      writer.write(URelaxer.getString(getErrorCode()));
      writer.write("\"");
    }

    if (this.status_ != null) {
      writer.write(" Status=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
      writer.write("\"");
    }

    if (this.progressDegree_ != null) {
      writer.write(" ProgressDegree=\"");
      writer.write(URelaxer.getString(getProgressDegree()));
      writer.write("\"");
    }

    if (this.refImageRipType_ != null) {
      writer.write(" RefImageRipType=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
      writer.write("\"");
    }

    if (this.targetImageRipType_ != null) {
      writer.write(" TargetImageRipType=\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
      writer.write("\"");
    }

    writer.write(">");

    writer.write("</QueueTask>");
  }

  /**
   * PrintWriter variant. PrintWriter reports no IOException, so a caller that needs to detect
   * write failures must call checkError itself.
   */
  public void makeTextElement(PrintWriter writer)
  {
    writer.print("<QueueTask");

    if (this.ID_ != null) {
      writer.print(" ID=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
      writer.print("\"");
    }

    if (this.application_ != null) {
      writer.print(" Application=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getApplication())));
      writer.print("\"");
    }

    if (this.section_ != null) {
      writer.print(" Section=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSection())));
      writer.print("\"");
    }

    if (this.pageObjectID_ != null) {
      writer.print(" PageObjectID=\"");
      writer.print(URelaxer.getString(getPageObjectID()));
      writer.print("\"");
    }

    if (this.pageNo_ != null) {
      writer.print(" PageNo=\"");
      writer.print(URelaxer.getString(getPageNo()));
      writer.print("\"");
    }

    if (this.plate_ != null) {
      writer.print(" Plate=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPlate())));
      writer.print("\"");
    }

    if (this.result_ != null) {
      writer.print(" Result=\"");
      writer.print(URelaxer.getString(getResult()));
      writer.print("\"");
    }

    if (this.ignoredRefPlateCSV_ != null) {
      writer.print(" IgnoredRefPlateCSV=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getIgnoredRefPlateCSV())));
      writer.print("\"");
    }

    if (this.errorCode_ != null) {
      writer.print(" ErrorCode=\"");
      writer.print(URelaxer.getString(getErrorCode()));
      writer.print("\"");
    }

    if (this.status_ != null) {
      writer.print(" Status=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
      writer.print("\"");
    }

    if (this.progressDegree_ != null) {
      writer.print(" ProgressDegree=\"");
      writer.print(URelaxer.getString(getProgressDegree()));
      writer.print("\"");
    }

    if (this.refImageRipType_ != null) {
      writer.print(" RefImageRipType=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
      writer.print("\"");
    }

    if (this.targetImageRipType_ != null) {
      writer.print(" TargetImageRipType=\"");
      writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
      writer.print("\"");
    }

    writer.print(">");

    writer.print("</QueueTask>");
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

  public String getIDAsString()
  {
    return URelaxer.getString(getID());
  }

  public String getApplicationAsString()
  {
    return URelaxer.getString(getApplication());
  }

  public String getSectionAsString()
  {
    return URelaxer.getString(getSection());
  }

  /**
   * Goes through the int getter, so an unset field is passed to URelaxer.getString as -1, just
   * like a stored -1.
   */
  public String getPageObjectIDAsString()
  {
    return URelaxer.getString(getPageObjectID());
  }

  public String getPageNoAsString()
  {
    return URelaxer.getString(getPageNo());
  }

  public String getPlateAsString()
  {
    return URelaxer.getString(getPlate());
  }

  public String getResultAsString()
  {
    return URelaxer.getString(getResult());
  }

  public String getIgnoredRefPlateCSVAsString()
  {
    return URelaxer.getString(getIgnoredRefPlateCSV());
  }

  public String getErrorCodeAsString()
  {
    return URelaxer.getString(getErrorCode());
  }

  public String getStatusAsString()
  {
    return URelaxer.getString(getStatus());
  }

  public String getProgressDegreeAsString()
  {
    return URelaxer.getString(getProgressDegree());
  }

  public String getRefImageRipTypeAsString()
  {
    return URelaxer.getString(getRefImageRipType());
  }

  public String getTargetImageRipTypeAsString()
  {
    return URelaxer.getString(getTargetImageRipType());
  }

  public void setIDByString(String value)
  {
    setID(value);
  }

  public void setApplicationByString(String value)
  {
    setApplication(value);
  }

  public void setSectionByString(String value)
  {
    setSection(value);
  }

  /**
   * Parses with Integer.parseInt, so a null, empty or non-numeric string throws
   * NumberFormatException before the setter runs and leaves the field unchanged.
   */
  public void setPageObjectIDByString(String value)
  {
    setPageObjectID(Integer.parseInt(value));
  }

  public void setPageNoByString(String value)
  {
    setPageNo(Integer.parseInt(value));
  }

  public void setPlateByString(String value)
  {
    setPlate(value);
  }

  public void setResultByString(String value)
  {
    setResult(Integer.parseInt(value));
  }

  public void setIgnoredRefPlateCSVByString(String value)
  {
    setIgnoredRefPlateCSV(value);
  }

  public void setErrorCodeByString(String value)
  {
    setErrorCode(Integer.parseInt(value));
  }

  public void setStatusByString(String value)
  {
    setStatus(value);
  }

  public void setProgressDegreeByString(String value)
  {
    setProgressDegree(Integer.parseInt(value));
  }

  public void setRefImageRipTypeByString(String value)
  {
    setRefImageRipType(value);
  }

  public void setTargetImageRipTypeByString(String value)
  {
    setTargetImageRipType(value);
  }

  /**
   * Returns the text form from makeTextDocument. If that throws, the exception is discarded and
   * Object's class-name-and-hash form is returned instead.
   */
  public String toString()
  {
    try
    {
      return makeTextDocument();
    }
    catch (Exception e)
    {
    }
    return super.toString();
  }

  /**
   * Returns true only when URelaxer.isTargetElement accepts element for "QueueTask" and an RStack
   * built from element reports isEmptyElement; if either check fails, the result is false.
   */
  public static boolean isMatch(Element element)
  {
    if (!URelaxer.isTargetElement(element, "QueueTask")) {
      return false;
    }
    int i = 0;

    RStack stack = new RStack(element);

    if (!stack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Checks the top element without removing it; a null from peekElement gives false.
   */
  public static boolean isMatch(RStack stack)
  {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Like isMatch(RStack), but pops the element on a match, so a successful call advances the
   * stack; on a failed match the stack is not touched.
   */
  public static boolean isMatchHungry(RStack stack)
  {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      stack.popElement();
      return true;
    }
    return false;
  }
}
