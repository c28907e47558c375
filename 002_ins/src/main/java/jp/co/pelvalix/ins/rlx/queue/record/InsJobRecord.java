/*
 * Holds one inspection job record as a set of optional attributes plus an ordered list of
 * QueueTask children, and converts it to and from XML. Parsing runs from a file, URL, system id,
 * stream, reader or InputSource through UJAXP.getDocument to a DOM Document, then to its root
 * element, where init reads each attribute by name and pulls matching QueueTask children off an
 * RStack built over that element. Writing runs the other way: makeElement builds a DOM element
 * under a parent node, and the three makeTextElement variants emit the same attributes, in the
 * same order, as text. A null field means the attribute is absent and is skipped on output, while
 * the primitive getters substitute -1, NaN or false for it. The static isMatch methods let an
 * enclosing parser test an element before handing it to a constructor or setup.
 */
package jp.co.pelvalix.ins.rlx.queue.record;

import jp.co.pelvalix.ins.rlx.queue.prog.URelaxer;
import jp.co.pelvalix.ins.rlx.queue.prog.RStack;
import jp.co.pelvalix.ins.rlx.queue.prog.UJAXP;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable record with no locking: the scalar fields and the QueueTask list are read and written
 * without synchronization, so one instance should not be shared across threads while it is being
 * changed. clone builds a new record through the copy path instead of calling Object.clone.
 */
public class InsJobRecord implements java.io.Serializable, Cloneable
{
	//////////////////////////////////////////////////////////////////
	// fields
	//////////////////////////////////////////////////////////////////

	private String version_;
	private String ID_;
	private String procJobID_;
	private String taskID_;
	/**
	 * Boxed rather than primitive, as are all Integer, Double and Boolean fields here, so the
	 * field can hold null, which makeElement and every makeTextElement variant treat as "attribute
	 * absent" and skip.
	 */
	private Integer senderTaskID_;
	private Integer senderSubTaskID_;
	private String senderServerName_;
	private String senderIPAddress_;
	private Integer senderPort_;
	private String targetImageDir_;
	private String refImageDir_;
	private String jDFPath_;
	private Integer targetPageNo_;
	private String mode_;
	private String sensitivity_;
	private Boolean isIncludingBleed_;
	private String pageRevision_;
	/**
	 * Double fields keep the full value. A stored NaN is a real value and differs from null: it is
	 * written out, whereas a null field is omitted.
	 */
	private Double resolution_;
	private Double notInspectedAreaTop_;
	private Double notInspectedAreaBottom_;
	private Double notInspectedAreaLeft_;
	private Double notInspectedAreaRight_;
	private Integer shake_;
	private Integer gradationMargin_;
	private Integer isolatePointRemoval_;
	private Integer shadingOffRadius_;
	private Boolean autoPrinting_;
	private String autoPrintingDirectory_;
	private String outputResultTempDest_;
	private String targetInputFileName_;
	private String refImageInputFileName_;
	private String result_;
	private Boolean diff_;
	private String resultInfo_;
	private String status_;
	private Integer errorCode_;
	private String errorDetail_;
	private String refImageRipType_;
	private String targetImageRipType_;
	/**
	 * Raw list whose elements are cast to QueueTask wherever they are read. Every insertion method
	 * takes a QueueTask, which keeps those casts valid. The field is initialized at its
	 * declaration, before any constructor body runs, so setup and init can clear it and the copy
	 * path can append to it.
	 */
	private List queueTask_ = new ArrayList();

	//////////////////////////////////////////////////////////////////
	// constructors
	//////////////////////////////////////////////////////////////////

	public InsJobRecord()
	{
		// Only Version and ID start as empty strings; every other field stays null. A freshly
		// built record therefore writes Version and ID attributes with empty values and no other
		// attributes or children.
		this.version_ = "";
		this.ID_ = "";
	}

	/**
	 * Delegates to setup(InsJobRecord), which copies every scalar field and stores clones of the
	 * source's QueueTask children, so the two records do not share a list.
	 */
	public InsJobRecord(InsJobRecord o)
	{
		setup(o);
	}

	/**
	 * Pops the top element off the caller's stack, so the stack moves past this element. Call
	 * isMatch(RStack) first if the element might not be an InsJobRecord.
	 */
	public InsJobRecord(RStack rstack)
	{
		setup(rstack);
	}

	public InsJobRecord(org.w3c.dom.Document document)
	{
		// Only the document's root element is read. Anything in the Document outside that element
		// plays no part.
		setup(document.getDocumentElement());
	}

	public InsJobRecord(org.w3c.dom.Element element)
	{
		// Reads attributes and children straight from the given element. The tag name is not
		// checked here; isMatch(Element) does that.
		setup(element);
	}

	public InsJobRecord(java.io.File fileName) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Converts the file to a URL and parses it. IO, SAX and parser-configuration errors
		// propagate out of the constructor, so no half-built record is returned.
		setup(fileName);
	}

	public InsJobRecord(String systemId) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// The string is passed to UJAXP.getDocument as a system id and parsed. The resulting root
		// element fills the record.
		setup(systemId);
	}

	public InsJobRecord(java.net.URL systemId) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(systemId);
	}

	public InsJobRecord(java.io.InputStream is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// The stream is handed to UJAXP.getDocument. Nothing in this class closes it, so the
		// caller keeps responsibility for it.
		setup(is);
	}

	public InsJobRecord(org.xml.sax.InputSource inputSource) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Same parse path as the other source overloads, starting from a SAX InputSource.
		setup(inputSource);
	}

	public InsJobRecord(java.io.Reader is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(is);
	}

	//////////////////////////////////////////////////////////////////
	// setup
	//////////////////////////////////////////////////////////////////

	/**
	 * copy constructor
	**/
	public void setup(InsJobRecord o)
	{
		// Copies field by field through the public setters, so every scalar field is overwritten,
		// including with null where the source has none. The wrapper and String objects are shared
		// rather than duplicated, which is harmless because Integer, Double, Boolean and String
		// are immutable.
		setVersion(o.getVersion());
		setID(o.getID());
		setProcJobID(o.getProcJobID());
		setTaskID(o.getTaskID());
		// Uses the AsInteger, AsDouble and AsBoolean getters rather than the primitive ones so
		// that a missing value stays null. Otherwise the copy would turn absent attributes into
		// -1, NaN or false, and those would then be written out.
		setSenderTaskID(o.getSenderTaskIDAsInteger());
		setSenderSubTaskID(o.getSenderSubTaskIDAsInteger());
		setSenderServerName(o.getSenderServerName());
		setSenderIPAddress(o.getSenderIPAddress());
		setSenderPort(o.getSenderPortAsInteger());
		setTargetImageDir(o.getTargetImageDir());
		setRefImageDir(o.getRefImageDir());
		setJDFPath(o.getJDFPath());
		setTargetPageNo(o.getTargetPageNoAsInteger());
		setMode(o.getMode());
		setSensitivity(o.getSensitivity());
		setIsIncludingBleed(o.getIsIncludingBleedAsBoolean());
		setPageRevision(o.getPageRevision());
		setResolution(o.getResolutionAsDouble());
		setNotInspectedAreaTop(o.getNotInspectedAreaTopAsDouble());
		setNotInspectedAreaBottom(o.getNotInspectedAreaBottomAsDouble());
		setNotInspectedAreaLeft(o.getNotInspectedAreaLeftAsDouble());
		setNotInspectedAreaRight(o.getNotInspectedAreaRightAsDouble());
		setShake(o.getShakeAsInteger());
		setGradationMargin(o.getGradationMarginAsInteger());
		setIsolatePointRemoval(o.getIsolatePointRemovalAsInteger());
		setShadingOffRadius(o.getShadingOffRadiusAsInteger());
		setAutoPrinting(o.getAutoPrintingAsBoolean());
		setAutoPrintingDirectory(o.getAutoPrintingDirectory());
		setOutputResultTempDest(o.getOutputResultTempDest());
		setTargetInputFileName(o.getTargetInputFileName());
		setRefImageInputFileName(o.getRefImageInputFileName());
		setResult(o.getResult());
		setDiff(o.getDiffAsBoolean());
		setResultInfo(o.getResultInfo());
		setStatus(o.getStatus());
		setErrorCode(o.getErrorCodeAsInteger());
		setErrorDetail(o.getErrorDetail());
		setRefImageRipType(o.getRefImageRipType());
		setTargetImageRipType(o.getTargetImageRipType());
		// Clears first so that calling setup on a record that already has children replaces them
		// instead of appending the source's children after them.
		this.queueTask_.clear();
		// The loop bound is read from the source list, not this one, because this list was just
		// emptied.
		int dim = o.queueTask_.size();
		for (int i = 0; i < dim; i ++)
		{
			// Stores the result of each child's clone() rather than the child itself. The cast is
			// needed because clone is declared to return Object.
			addQueueTask((QueueTask)(o.getQueueTask(i)).clone());
		}
	}

	/**
	 * DOM constructor
	**/
	public void setup(org.w3c.dom.Document document)
	{
		// Reduces the document to its root element and continues through setup(Element).
		setup(document.getDocumentElement());
	}

	/**
	 * DOM constructor
	**/
	public void setup(org.w3c.dom.Element element)
	{
		// Parses without checking the element's name. Any element is accepted, and attributes it
		// lacks are read under the same names as if present.
		init(element);
	}

	/**
	 * DOM constructor
	**/
	public void setup(RStack rstack)
	{
		// Consumes the element from the given stack. That lets an enclosing parser walk its
		// children in sequence, unlike setup(Element), which leaves any stack untouched.
		init(rstack.popElement());
	}

	/**
	 * DOM constructor
	**/
	private void init(org.w3c.dom.Element element)
	{
		// A fresh RStack over this element's content, used only by the QueueTask loop at the end.
		// The attribute reads take the element directly.
		RStack context = new RStack(element);
		// Each attribute is read under the same name that makeElement and makeTextElement write.
		// That pairing is what lets output from this class be parsed back into an equal set of
		// fields. Renaming one side without the other breaks round trips.
		this.version_ = URelaxer.getAttributePropertyAsString(element, "Version");
		this.ID_ = URelaxer.getAttributePropertyAsString(element, "ID");
		this.procJobID_ = URelaxer.getAttributePropertyAsString(element, "ProcJobID");
		this.taskID_ = URelaxer.getAttributePropertyAsString(element, "TaskID");
		// Numeric and boolean attributes go through the typed readers, which return boxed objects
		// stored as they come.
		this.senderTaskID_ = URelaxer.getAttributePropertyAsIntObject(element, "SenderTaskID");
		this.senderSubTaskID_ = URelaxer.getAttributePropertyAsIntObject(element, "SenderSubTaskID");
		this.senderServerName_ = URelaxer.getAttributePropertyAsString(element, "SenderServerName");
		this.senderIPAddress_ = URelaxer.getAttributePropertyAsString(element, "SenderIPAddress");
		this.senderPort_ = URelaxer.getAttributePropertyAsIntObject(element, "SenderPort");
		this.targetImageDir_ = URelaxer.getAttributePropertyAsString(element, "TargetImageDir");
		this.refImageDir_ = URelaxer.getAttributePropertyAsString(element, "RefImageDir");
		this.jDFPath_ = URelaxer.getAttributePropertyAsString(element, "JDFPath");
		this.targetPageNo_ = URelaxer.getAttributePropertyAsIntObject(element, "TargetPageNo");
		this.mode_ = URelaxer.getAttributePropertyAsString(element, "Mode");
		this.sensitivity_ = URelaxer.getAttributePropertyAsString(element, "Sensitivity");
		this.isIncludingBleed_ = URelaxer.getAttributePropertyAsBooleanObject(element, "IsIncludingBleed");
		this.pageRevision_ = URelaxer.getAttributePropertyAsString(element, "PageRevision");
		// The five Double fields (Resolution and the four NotInspectedArea sides) are read with
		// the Double reader. No range or consistency checks are applied between the four sides.
		this.resolution_ = URelaxer.getAttributePropertyAsDoubleObject(element, "Resolution");
		this.notInspectedAreaTop_ = URelaxer.getAttributePropertyAsDoubleObject(element, "NotInspectedAreaTop");
		this.notInspectedAreaBottom_ = URelaxer.getAttributePropertyAsDoubleObject(element, "NotInspectedAreaBottom");
		this.notInspectedAreaLeft_ = URelaxer.getAttributePropertyAsDoubleObject(element, "NotInspectedAreaLeft");
		this.notInspectedAreaRight_ = URelaxer.getAttributePropertyAsDoubleObject(element, "NotInspectedAreaRight");
		this.shake_ = URelaxer.getAttributePropertyAsIntObject(element, "Shake");
		this.gradationMargin_ = URelaxer.getAttributePropertyAsIntObject(element, "GradationMargin");
		this.isolatePointRemoval_ = URelaxer.getAttributePropertyAsIntObject(element, "IsolatePointRemoval");
		this.shadingOffRadius_ = URelaxer.getAttributePropertyAsIntObject(element, "ShadingOffRadius");
		this.autoPrinting_ = URelaxer.getAttributePropertyAsBooleanObject(element, "AutoPrinting");
		this.autoPrintingDirectory_ = URelaxer.getAttributePropertyAsString(element, "AutoPrintingDirectory");
		this.outputResultTempDest_ = URelaxer.getAttributePropertyAsString(element, "OutputResultTempDest");
		this.targetInputFileName_ = URelaxer.getAttributePropertyAsString(element, "TargetInputFileName");
		this.refImageInputFileName_ = URelaxer.getAttributePropertyAsString(element, "RefImageInputFileName");
		this.result_ = URelaxer.getAttributePropertyAsString(element, "Result");
		this.diff_ = URelaxer.getAttributePropertyAsBooleanObject(element, "Diff");
		this.resultInfo_ = URelaxer.getAttributePropertyAsString(element, "ResultInfo");
		this.status_ = URelaxer.getAttributePropertyAsString(element, "Status");
		this.errorCode_ = URelaxer.getAttributePropertyAsIntObject(element, "ErrorCode");
		this.errorDetail_ = URelaxer.getAttributePropertyAsString(element, "ErrorDetail");
		this.refImageRipType_ = URelaxer.getAttributePropertyAsString(element, "RefImageRipType");
		this.targetImageRipType_ = URelaxer.getAttributePropertyAsString(element, "TargetImageRipType");
		// Empties the list before reading children, so re-running setup on a used record does not
		// keep children from an earlier parse.
		this.queueTask_.clear();
		// Reads QueueTask children in document order for as long as the next one matches. The loop
		// can end only if constructing a QueueTask from context consumes the element it matched;
		// otherwise isMatch would keep seeing the same element. The first child that does not
		// match stops the loop, and any children after it are not read.
		while (QueueTask.isMatch(context))
		{
			addQueueTask(new QueueTask(context));
		}
	}

	public Object clone()
	{
		// Goes through the copy constructor, so there is no CloneNotSupportedException and the
		// clone gets its own QueueTask list holding cloned children.
		return new InsJobRecord(this);
	}

	/**
	 * Builds one InsJobRecord element, fills in its attributes and children, then appends it to
	 * parent. The parent may be a Document or any node within one.
	 */
	public void makeElement(org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document document;
		// A Document is its own owner, and DOM returns null from getOwnerDocument for a Document
		// node. That case must therefore be tested first, or createElement would be called on
		// null.
		if (parent instanceof org.w3c.dom.Document) document = (org.w3c.dom.Document)parent;
		else document = parent.getOwnerDocument();
		// The element is created detached and only attached at the end, after its attributes and
		// children are complete.
		org.w3c.dom.Element element = document.createElement("InsJobRecord");
		// Every attribute line follows the same rule: a null field writes nothing. So a record
		// that was cleared with a null setter loses that attribute in the output instead of
		// getting an empty one.
		if (this.version_ != null) URelaxer.setAttributePropertyByString(element, "Version", this.version_);
		if (this.ID_ != null) URelaxer.setAttributePropertyByString(element, "ID", this.ID_);
		if (this.procJobID_ != null) URelaxer.setAttributePropertyByString(element, "ProcJobID", this.procJobID_);
		if (this.taskID_ != null) URelaxer.setAttributePropertyByString(element, "TaskID", this.taskID_);
		// Integer fields are written through the int writer, Double fields through the double
		// writer and Boolean fields through the boolean writer, mirroring the typed readers in
		// init.
		if (this.senderTaskID_ != null) URelaxer.setAttributePropertyByInt(element, "SenderTaskID", this.senderTaskID_);
		if (this.senderSubTaskID_ != null) URelaxer.setAttributePropertyByInt(element, "SenderSubTaskID", this.senderSubTaskID_);
		if (this.senderServerName_ != null) URelaxer.setAttributePropertyByString(element, "SenderServerName", this.senderServerName_);
		if (this.senderIPAddress_ != null) URelaxer.setAttributePropertyByString(element, "SenderIPAddress", this.senderIPAddress_);
		if (this.senderPort_ != null) URelaxer.setAttributePropertyByInt(element, "SenderPort", this.senderPort_);
		if (this.targetImageDir_ != null) URelaxer.setAttributePropertyByString(element, "TargetImageDir", this.targetImageDir_);
		if (this.refImageDir_ != null) URelaxer.setAttributePropertyByString(element, "RefImageDir", this.refImageDir_);
		if (this.jDFPath_ != null) URelaxer.setAttributePropertyByString(element, "JDFPath", this.jDFPath_);
		if (this.targetPageNo_ != null) URelaxer.setAttributePropertyByInt(element, "TargetPageNo", this.targetPageNo_);
		if (this.mode_ != null) URelaxer.setAttributePropertyByString(element, "Mode", this.mode_);
		if (this.sensitivity_ != null) URelaxer.setAttributePropertyByString(element, "Sensitivity", this.sensitivity_);
		if (this.isIncludingBleed_ != null) URelaxer.setAttributePropertyByBoolean(element, "IsIncludingBleed", this.isIncludingBleed_);
		if (this.pageRevision_ != null) URelaxer.setAttributePropertyByString(element, "PageRevision", this.pageRevision_);
		if (this.resolution_ != null) URelaxer.setAttributePropertyByDouble(element, "Resolution", this.resolution_);
		if (this.notInspectedAreaTop_ != null) URelaxer.setAttributePropertyByDouble(element, "NotInspectedAreaTop", this.notInspectedAreaTop_);
		if (this.notInspectedAreaBottom_ != null) URelaxer.setAttributePropertyByDouble(element, "NotInspectedAreaBottom", this.notInspectedAreaBottom_);
		if (this.notInspectedAreaLeft_ != null) URelaxer.setAttributePropertyByDouble(element, "NotInspectedAreaLeft", this.notInspectedAreaLeft_);
		if (this.notInspectedAreaRight_ != null) URelaxer.setAttributePropertyByDouble(element, "NotInspectedAreaRight", this.notInspectedAreaRight_);
		if (this.shake_ != null) URelaxer.setAttributePropertyByInt(element, "Shake", this.shake_);
		if (this.gradationMargin_ != null) URelaxer.setAttributePropertyByInt(element, "GradationMargin", this.gradationMargin_);
		if (this.isolatePointRemoval_ != null) URelaxer.setAttributePropertyByInt(element, "IsolatePointRemoval", this.isolatePointRemoval_);
		if (this.shadingOffRadius_ != null) URelaxer.setAttributePropertyByInt(element, "ShadingOffRadius", this.shadingOffRadius_);
		if (this.autoPrinting_ != null) URelaxer.setAttributePropertyByBoolean(element, "AutoPrinting", this.autoPrinting_);
		if (this.autoPrintingDirectory_ != null) URelaxer.setAttributePropertyByString(element, "AutoPrintingDirectory", this.autoPrintingDirectory_);
		if (this.outputResultTempDest_ != null) URelaxer.setAttributePropertyByString(element, "OutputResultTempDest", this.outputResultTempDest_);
		if (this.targetInputFileName_ != null) URelaxer.setAttributePropertyByString(element, "TargetInputFileName", this.targetInputFileName_);
		if (this.refImageInputFileName_ != null) URelaxer.setAttributePropertyByString(element, "RefImageInputFileName", this.refImageInputFileName_);
		if (this.result_ != null) URelaxer.setAttributePropertyByString(element, "Result", this.result_);
		if (this.diff_ != null) URelaxer.setAttributePropertyByBoolean(element, "Diff", this.diff_);
		if (this.resultInfo_ != null) URelaxer.setAttributePropertyByString(element, "ResultInfo", this.resultInfo_);
		if (this.status_ != null) URelaxer.setAttributePropertyByString(element, "Status", this.status_);
		if (this.errorCode_ != null) URelaxer.setAttributePropertyByInt(element, "ErrorCode", this.errorCode_);
		if (this.errorDetail_ != null) URelaxer.setAttributePropertyByString(element, "ErrorDetail", this.errorDetail_);
		if (this.refImageRipType_ != null) URelaxer.setAttributePropertyByString(element, "RefImageRipType", this.refImageRipType_);
		if (this.targetImageRipType_ != null) URelaxer.setAttributePropertyByString(element, "TargetImageRipType", this.targetImageRipType_);
		// Children are written after the attributes and in list order, so init reads them back in
		// the same order. Each QueueTask adds its own element under this one.
		int dim = this.queueTask_.size();
		for (int i = 0; i < dim; i ++)
		{
			((QueueTask)this.queueTask_.get(i)).makeElement(element);
		}
		// Attaching last keeps the parent from seeing a half-built element. If parent is a
		// Document that already has a root element, DOM rejects a second one with a DOMException,
		// so a fresh Document such as the one from makeDocument is the expected target.
		parent.appendChild(element);
	}

	//////////////////////////////////////////////////////////////////
	// setup / makeDocument
	//////////////////////////////////////////////////////////////////

	public void setup(java.io.File fileName) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// The File is turned into a URL and parsed through the URL overload. Any failure surfaces
		// as one of the declared exceptions.
		setup(fileName.toURL());
	}

	public void setup(String systemId) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Parses first and calls setup(Document) only on success. If the parse throws, init is
		// never reached and the current field values are left unchanged.
		org.w3c.dom.Document document = UJAXP.getDocument(systemId, 0);
		setup(document);
	}

	public void setup(java.net.URL systemId) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Same two steps as the String overload, with the source given as a URL.
		org.w3c.dom.Document document = UJAXP.getDocument(systemId, 0);
		setup(document);
	}

	public void setup(java.io.InputStream is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Parses the whole stream into a Document before any field is touched. The stream is not
		// closed here.
		org.w3c.dom.Document document = UJAXP.getDocument(is, 0);
		setup(document);
	}

	public void setup(org.xml.sax.InputSource inputSource) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// The InputSource may carry a byte stream, a character stream or a system id; which one is
		// read is left to the parser behind UJAXP.
		org.w3c.dom.Document document = UJAXP.getDocument(inputSource, 0);
		setup(document);
	}

	public void setup(java.io.Reader is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Reader variant of the parse path. As with the stream overload, the caller closes the
		// Reader.
		org.w3c.dom.Document document = UJAXP.getDocument(is, 0);
		setup(document);
	}

	/**
	 * Creates an empty Document and makes this record its root element through makeElement. The
	 * document carries no other content.
	 */
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException
	{
		org.w3c.dom.Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	//////////////////////////////////////////////////////////////////
	// getter / setter
	//////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////
	// Version
	//////////////////////////////////////////////////////////////////

	final public String getVersion()
	{
		// String getters return the field as stored, null included. Only the boxed numeric and
		// boolean properties have primitive getters with substitute values.
		return this.version_;
	}

	final public void setVersion(String version)
	{
		this.version_ = version;
	}

	//////////////////////////////////////////////////////////////////
	// ID
	//////////////////////////////////////////////////////////////////

	final public String getID()
	{
		return this.ID_;
	}

	final public void setID(String ID)
	{
		this.ID_ = ID;
	}

	//////////////////////////////////////////////////////////////////
	// ProcJobID
	//////////////////////////////////////////////////////////////////

	final public String getProcJobID()
	{
		return this.procJobID_;
	}

	final public void setProcJobID(String procJobID)
	{
		this.procJobID_ = procJobID;
	}

	//////////////////////////////////////////////////////////////////
	// TaskID
	//////////////////////////////////////////////////////////////////

	final public String getTaskID()
	{
		return this.taskID_;
	}

	final public void setTaskID(String taskID)
	{
		this.taskID_ = taskID;
	}

	//////////////////////////////////////////////////////////////////
	// SenderTaskID
	//////////////////////////////////////////////////////////////////

	public int getSenderTaskID()
	{
		// Returns -1 when the field is null. A stored value of -1 looks the same, so use
		// checkSenderTaskID or getSenderTaskIDAsInteger when absence matters.
		if (this.senderTaskID_ == null) return -1;
		return this.senderTaskID_.intValue();
	}

	/**
	 * Lets the caller pick the substitute for a missing value instead of -1. For example,
	 * getSenderTaskID(0) returns 0 when nothing is set and the stored number otherwise.
	 */
	public int getSenderTaskID(int defaultValue)
	{
		if (this.senderTaskID_ == null) return defaultValue;
		return this.senderTaskID_.intValue();
	}

	/**
	 * Null-preserving accessor. The copy path relies on it so that absence is carried over rather
	 * than replaced by -1.
	 */
	public Integer getSenderTaskIDAsInteger()
	{
		return this.senderTaskID_;
	}

	/**
	 * True exactly when a value is stored, whatever that value is, including -1.
	 */
	public boolean checkSenderTaskID()
	{
		if (this.senderTaskID_ == null) return false;
		return true;
	}

	public void setSenderTaskID(int value)
	{
		// Boxes the int. The Integer overload below also accepts null, which clears the field so
		// the attribute is omitted on the next output.
		this.senderTaskID_ = new Integer(value);
	}

	public void setSenderTaskID(Integer senderTaskID)
	{
		this.senderTaskID_ = senderTaskID;
	}

	//////////////////////////////////////////////////////////////////
	// SenderSubTaskID
	//////////////////////////////////////////////////////////////////

	public int getSenderSubTaskID()
	{
		// Same -1 substitute as SenderTaskID. The two IDs are independent; nothing requires one to
		// be set when the other is.
		if (this.senderSubTaskID_ == null) return -1;
		return this.senderSubTaskID_.intValue();
	}

	public int getSenderSubTaskID(int defaultValue)
	{
		if (this.senderSubTaskID_ == null) return defaultValue;
		return this.senderSubTaskID_.intValue();
	}

	public Integer getSenderSubTaskIDAsInteger()
	{
		return this.senderSubTaskID_;
	}

	public boolean checkSenderSubTaskID()
	{
		if (this.senderSubTaskID_ == null) return false;
		return true;
	}

	public void setSenderSubTaskID(int value)
	{
		// No relation to SenderTaskID is checked; any int is stored as given.
		this.senderSubTaskID_ = new Integer(value);
	}

	public void setSenderSubTaskID(Integer senderSubTaskID)
	{
		this.senderSubTaskID_ = senderSubTaskID;
	}

	//////////////////////////////////////////////////////////////////
	// SenderServerName
	//////////////////////////////////////////////////////////////////

	final public String getSenderServerName()
	{
		// Server name and IP address are kept as free text. Neither is parsed or validated
		// anywhere in this class.
		return this.senderServerName_;
	}

	final public void setSenderServerName(String senderServerName)
	{
		this.senderServerName_ = senderServerName;
	}

	//////////////////////////////////////////////////////////////////
	// SenderIPAddress
	//////////////////////////////////////////////////////////////////

	final public String getSenderIPAddress()
	{
		return this.senderIPAddress_;
	}

	final public void setSenderIPAddress(String senderIPAddress)
	{
		this.senderIPAddress_ = senderIPAddress;
	}

	//////////////////////////////////////////////////////////////////
	// SenderPort
	//////////////////////////////////////////////////////////////////

	public int getSenderPort()
	{
		// Returns -1 when no port is stored. There is no range check, so a negative number or one
		// above 65535 set through the setters is returned and written out unchanged.
		if (this.senderPort_ == null) return -1;
		return this.senderPort_.intValue();
	}

	public int getSenderPort(int defaultValue)
	{
		if (this.senderPort_ == null) return defaultValue;
		return this.senderPort_.intValue();
	}

	public Integer getSenderPortAsInteger()
	{
		return this.senderPort_;
	}

	public boolean checkSenderPort()
	{
		if (this.senderPort_ == null) return false;
		return true;
	}

	public void setSenderPort(int value)
	{
		// Stores any int without checking that it is a usable port number.
		this.senderPort_ = new Integer(value);
	}

	public void setSenderPort(Integer senderPort)
	{
		this.senderPort_ = senderPort;
	}

	//////////////////////////////////////////////////////////////////
	// TargetImageDir
	//////////////////////////////////////////////////////////////////

	final public String getTargetImageDir()
	{
		// Directory and path strings are stored exactly as given; nothing here checks that they
		// exist or are well formed.
		return this.targetImageDir_;
	}

	final public void setTargetImageDir(String targetImageDir)
	{
		this.targetImageDir_ = targetImageDir;
	}

	//////////////////////////////////////////////////////////////////
	// RefImageDir
	//////////////////////////////////////////////////////////////////

	final public String getRefImageDir()
	{
		return this.refImageDir_;
	}

	final public void setRefImageDir(String refImageDir)
	{
		this.refImageDir_ = refImageDir;
	}

	//////////////////////////////////////////////////////////////////
	// JDFPath
	//////////////////////////////////////////////////////////////////

	final public String getJDFPath()
	{
		// The field is named jDFPath_ while the attribute written and read is JDFPath; the
		// accessors bridge the two spellings.
		return this.jDFPath_;
	}

	final public void setJDFPath(String JDFPath)
	{
		this.jDFPath_ = JDFPath;
	}

	//////////////////////////////////////////////////////////////////
	// TargetPageNo
	//////////////////////////////////////////////////////////////////

	public int getTargetPageNo()
	{
		// Returns -1 when the page number is absent. Zero and negative numbers are accepted by the
		// setters, so -1 can also be a stored value.
		if (this.targetPageNo_ == null) return -1;
		return this.targetPageNo_.intValue();
	}

	public int getTargetPageNo(int defaultValue)
	{
		if (this.targetPageNo_ == null) return defaultValue;
		return this.targetPageNo_.intValue();
	}

	public Integer getTargetPageNoAsInteger()
	{
		return this.targetPageNo_;
	}

	public boolean checkTargetPageNo()
	{
		if (this.targetPageNo_ == null) return false;
		return true;
	}

	public void setTargetPageNo(int value)
	{
		// Any int is accepted, including zero or negative page numbers. Callers that need a valid
		// page must check it themselves.
		this.targetPageNo_ = new Integer(value);
	}

	public void setTargetPageNo(Integer targetPageNo)
	{
		this.targetPageNo_ = targetPageNo;
	}

	//////////////////////////////////////////////////////////////////
	// Mode
	//////////////////////////////////////////////////////////////////

	final public String getMode()
	{
		// Mode and Sensitivity are free strings. No set of allowed values is enforced, so any text
		// round-trips through XML unchanged.
		return this.mode_;
	}

	final public void setMode(String mode)
	{
		this.mode_ = mode;
	}

	//////////////////////////////////////////////////////////////////
	// Sensitivity
	//////////////////////////////////////////////////////////////////

	final public String getSensitivity()
	{
		return this.sensitivity_;
	}

	final public void setSensitivity(String sensitivity)
	{
		this.sensitivity_ = sensitivity;
	}

	//////////////////////////////////////////////////////////////////
	// IsIncludingBleed
	//////////////////////////////////////////////////////////////////

	public boolean getIsIncludingBleed()
	{
		// Returns false when absent, so an explicit false and a missing attribute look the same
		// here. checkIsIncludingBleed tells them apart.
		if (this.isIncludingBleed_ == null) return false;
		return this.isIncludingBleed_.booleanValue();
	}

	public boolean getIsIncludingBleed(boolean defaultValue)
	{
		if (this.isIncludingBleed_ == null) return defaultValue;
		return this.isIncludingBleed_.booleanValue();
	}

	public Boolean getIsIncludingBleedAsBoolean()
	{
		return this.isIncludingBleed_;
	}

	public boolean checkIsIncludingBleed()
	{
		if (this.isIncludingBleed_ == null) return false;
		return true;
	}

	public void setIsIncludingBleed(boolean value)
	{
		// Always stores a non-null Boolean, so after this call the attribute is written even when
		// the value is false.
		this.isIncludingBleed_ = new Boolean(value);
	}

	public void setIsIncludingBleed(Boolean isIncludingBleed)
	{
		this.isIncludingBleed_ = isIncludingBleed;
	}

	//////////////////////////////////////////////////////////////////
	// PageRevision
	//////////////////////////////////////////////////////////////////

	final public String getPageRevision()
	{
		return this.pageRevision_;
	}

	final public void setPageRevision(String pageRevision)
	{
		this.pageRevision_ = pageRevision;
	}

	//////////////////////////////////////////////////////////////////
	// Resolution
	//////////////////////////////////////////////////////////////////

	public double getResolution()
	{
		// NaN stands for "not set". Because NaN never compares equal to itself, test with
		// Double.isNaN or checkResolution rather than ==.
		if (this.resolution_ == null) return Double.NaN;
		return this.resolution_.doubleValue();
	}

	public double getResolution(double defaultValue)
	{
		// With a default, for example getResolution(300.0) returns 300.0 when absent. A stored NaN
		// is still returned as NaN, because only null triggers the default.
		if (this.resolution_ == null) return defaultValue;
		return this.resolution_.doubleValue();
	}

	public Double getResolutionAsDouble()
	{
		return this.resolution_;
	}

	public boolean checkResolution()
	{
		if (this.resolution_ == null) return false;
		return true;
	}

	public void setResolution(double value)
	{
		// Boxes the double as given. NaN or infinite values are stored and later written, not
		// rejected.
		this.resolution_ = new Double(value);
	}

	public void setResolution(Double resolution)
	{
		this.resolution_ = resolution;
	}

	//////////////////////////////////////////////////////////////////
	// NotInspectedAreaTop
	//////////////////////////////////////////////////////////////////

	public double getNotInspectedAreaTop()
	{
		// Same NaN substitute as Resolution. Each of the four sides is independent, and none is
		// checked against the others or against zero.
		if (this.notInspectedAreaTop_ == null) return Double.NaN;
		return this.notInspectedAreaTop_.doubleValue();
	}

	public double getNotInspectedAreaTop(double defaultValue)
	{
		if (this.notInspectedAreaTop_ == null) return defaultValue;
		return this.notInspectedAreaTop_.doubleValue();
	}

	public Double getNotInspectedAreaTopAsDouble()
	{
		return this.notInspectedAreaTop_;
	}

	public boolean checkNotInspectedAreaTop()
	{
		if (this.notInspectedAreaTop_ == null) return false;
		return true;
	}

	public void setNotInspectedAreaTop(double value)
	{
		// Stores any double, negative ones included; no range is enforced for the not-inspected
		// margins.
		this.notInspectedAreaTop_ = new Double(value);
	}

	public void setNotInspectedAreaTop(Double notInspectedAreaTop)
	{
		this.notInspectedAreaTop_ = notInspectedAreaTop;
	}

	//////////////////////////////////////////////////////////////////
	// NotInspectedAreaBottom
	//////////////////////////////////////////////////////////////////

	public double getNotInspectedAreaBottom()
	{
		// NaN when the bottom margin is absent; a real 0.0 is returned as 0.0 and is distinct from
		// absent.
		if (this.notInspectedAreaBottom_ == null) return Double.NaN;
		return this.notInspectedAreaBottom_.doubleValue();
	}

	public double getNotInspectedAreaBottom(double defaultValue)
	{
		if (this.notInspectedAreaBottom_ == null) return defaultValue;
		return this.notInspectedAreaBottom_.doubleValue();
	}

	public Double getNotInspectedAreaBottomAsDouble()
	{
		return this.notInspectedAreaBottom_;
	}

	public boolean checkNotInspectedAreaBottom()
	{
		if (this.notInspectedAreaBottom_ == null) return false;
		return true;
	}

	public void setNotInspectedAreaBottom(double value)
	{
		this.notInspectedAreaBottom_ = new Double(value);
	}

	public void setNotInspectedAreaBottom(Double notInspectedAreaBottom)
	{
		this.notInspectedAreaBottom_ = notInspectedAreaBottom;
	}

	//////////////////////////////////////////////////////////////////
	// NotInspectedAreaLeft
	//////////////////////////////////////////////////////////////////

	public double getNotInspectedAreaLeft()
	{
		// Left margin follows the same null-to-NaN rule as the other three sides.
		if (this.notInspectedAreaLeft_ == null) return Double.NaN;
		return this.notInspectedAreaLeft_.doubleValue();
	}

	public double getNotInspectedAreaLeft(double defaultValue)
	{
		if (this.notInspectedAreaLeft_ == null) return defaultValue;
		return this.notInspectedAreaLeft_.doubleValue();
	}

	public Double getNotInspectedAreaLeftAsDouble()
	{
		return this.notInspectedAreaLeft_;
	}

	public boolean checkNotInspectedAreaLeft()
	{
		if (this.notInspectedAreaLeft_ == null) return false;
		return true;
	}

	public void setNotInspectedAreaLeft(double value)
	{
		this.notInspectedAreaLeft_ = new Double(value);
	}

	public void setNotInspectedAreaLeft(Double notInspectedAreaLeft)
	{
		this.notInspectedAreaLeft_ = notInspectedAreaLeft;
	}

	//////////////////////////////////////////////////////////////////
	// NotInspectedAreaRight
	//////////////////////////////////////////////////////////////////

	public double getNotInspectedAreaRight()
	{
		// Right margin follows the same null-to-NaN rule. When one side is set and another is not,
		// the missing one reads as NaN.
		if (this.notInspectedAreaRight_ == null) return Double.NaN;
		return this.notInspectedAreaRight_.doubleValue();
	}

	public double getNotInspectedAreaRight(double defaultValue)
	{
		if (this.notInspectedAreaRight_ == null) return defaultValue;
		return this.notInspectedAreaRight_.doubleValue();
	}

	public Double getNotInspectedAreaRightAsDouble()
	{
		return this.notInspectedAreaRight_;
	}

	public boolean checkNotInspectedAreaRight()
	{
		if (this.notInspectedAreaRight_ == null) return false;
		return true;
	}

	public void setNotInspectedAreaRight(double value)
	{
		this.notInspectedAreaRight_ = new Double(value);
	}

	public void setNotInspectedAreaRight(Double notInspectedAreaRight)
	{
		this.notInspectedAreaRight_ = notInspectedAreaRight;
	}

	//////////////////////////////////////////////////////////////////
	// Shake
	//////////////////////////////////////////////////////////////////

	public int getShake()
	{
		// Returns -1 when absent. The same -1 substitute is used for GradationMargin,
		// IsolatePointRemoval, ShadingOffRadius and ErrorCode below.
		if (this.shake_ == null) return -1;
		return this.shake_.intValue();
	}

	public int getShake(int defaultValue)
	{
		if (this.shake_ == null) return defaultValue;
		return this.shake_.intValue();
	}

	public Integer getShakeAsInteger()
	{
		return this.shake_;
	}

	public boolean checkShake()
	{
		if (this.shake_ == null) return false;
		return true;
	}

	public void setShake(int value)
	{
		// No range check on Shake; any int is stored and written.
		this.shake_ = new Integer(value);
	}

	public void setShake(Integer shake)
	{
		this.shake_ = shake;
	}

	//////////////////////////////////////////////////////////////////
	// GradationMargin
	//////////////////////////////////////////////////////////////////

	public int getGradationMargin()
	{
		// Returns -1 when absent, so a caller that treats negative margins as invalid can use that
		// to detect a missing value. A stored -1 reads the same, though.
		if (this.gradationMargin_ == null) return -1;
		return this.gradationMargin_.intValue();
	}

	public int getGradationMargin(int defaultValue)
	{
		if (this.gradationMargin_ == null) return defaultValue;
		return this.gradationMargin_.intValue();
	}

	public Integer getGradationMarginAsInteger()
	{
		return this.gradationMargin_;
	}

	public boolean checkGradationMargin()
	{
		if (this.gradationMargin_ == null) return false;
		return true;
	}

	public void setGradationMargin(int value)
	{
		this.gradationMargin_ = new Integer(value);
	}

	public void setGradationMargin(Integer gradationMargin)
	{
		this.gradationMargin_ = gradationMargin;
	}

	//////////////////////////////////////////////////////////////////
	// IsolatePointRemoval
	//////////////////////////////////////////////////////////////////

	public int getIsolatePointRemoval()
	{
		// Though it reads like an on/off setting, this is an Integer property, so any number, not
		// just 0 or 1, is stored and written.
		if (this.isolatePointRemoval_ == null) return -1;
		return this.isolatePointRemoval_.intValue();
	}

	public int getIsolatePointRemoval(int defaultValue)
	{
		if (this.isolatePointRemoval_ == null) return defaultValue;
		return this.isolatePointRemoval_.intValue();
	}

	public Integer getIsolatePointRemovalAsInteger()
	{
		return this.isolatePointRemoval_;
	}

	public boolean checkIsolatePointRemoval()
	{
		if (this.isolatePointRemoval_ == null) return false;
		return true;
	}

	public void setIsolatePointRemoval(int value)
	{
		this.isolatePointRemoval_ = new Integer(value);
	}

	public void setIsolatePointRemoval(Integer isolatePointRemoval)
	{
		this.isolatePointRemoval_ = isolatePointRemoval;
	}

	//////////////////////////////////////////////////////////////////
	// ShadingOffRadius
	//////////////////////////////////////////////////////////////////

	public int getShadingOffRadius()
	{
		// Returns -1 when absent; zero is a real stored value and is returned as 0.
		if (this.shadingOffRadius_ == null) return -1;
		return this.shadingOffRadius_.intValue();
	}

	public int getShadingOffRadius(int defaultValue)
	{
		if (this.shadingOffRadius_ == null) return defaultValue;
		return this.shadingOffRadius_.intValue();
	}

	public Integer getShadingOffRadiusAsInteger()
	{
		return this.shadingOffRadius_;
	}

	public boolean checkShadingOffRadius()
	{
		if (this.shadingOffRadius_ == null) return false;
		return true;
	}

	public void setShadingOffRadius(int value)
	{
		this.shadingOffRadius_ = new Integer(value);
	}

	public void setShadingOffRadius(Integer shadingOffRadius)
	{
		this.shadingOffRadius_ = shadingOffRadius;
	}

	//////////////////////////////////////////////////////////////////
	// AutoPrinting
	//////////////////////////////////////////////////////////////////

	public boolean getAutoPrinting()
	{
		// Returns false when absent, so an unset AutoPrinting reads the same as one switched off.
		if (this.autoPrinting_ == null) return false;
		return this.autoPrinting_.booleanValue();
	}

	/**
	 * Use getAutoPrinting(true) when a missing attribute should count as enabled.
	 */
	public boolean getAutoPrinting(boolean defaultValue)
	{
		if (this.autoPrinting_ == null) return defaultValue;
		return this.autoPrinting_.booleanValue();
	}

	public Boolean getAutoPrintingAsBoolean()
	{
		return this.autoPrinting_;
	}

	public boolean checkAutoPrinting()
	{
		if (this.autoPrinting_ == null) return false;
		return true;
	}

	public void setAutoPrinting(boolean value)
	{
		this.autoPrinting_ = new Boolean(value);
	}

	public void setAutoPrinting(Boolean autoPrinting)
	{
		this.autoPrinting_ = autoPrinting;
	}

	//////////////////////////////////////////////////////////////////
	// AutoPrintingDirectory
	//////////////////////////////////////////////////////////////////

	final public String getAutoPrintingDirectory()
	{
		// Kept independent of AutoPrinting: the directory may be set while AutoPrinting is false
		// or absent, and both are written as stored.
		return this.autoPrintingDirectory_;
	}

	final public void setAutoPrintingDirectory(String autoPrintingDirectory)
	{
		this.autoPrintingDirectory_ = autoPrintingDirectory;
	}

	//////////////////////////////////////////////////////////////////
	// OutputResultTempDest
	//////////////////////////////////////////////////////////////////

	final public String getOutputResultTempDest()
	{
		// Plain string field; no path handling or checks happen in this class.
		return this.outputResultTempDest_;
	}

	final public void setOutputResultTempDest(String outputResultTempDest)
	{
		this.outputResultTempDest_ = outputResultTempDest;
	}

	//////////////////////////////////////////////////////////////////
	// TargetInputFileName
	//////////////////////////////////////////////////////////////////

	final public String getTargetInputFileName()
	{
		return this.targetInputFileName_;
	}

	final public void setTargetInputFileName(String targetInputFileName)
	{
		this.targetInputFileName_ = targetInputFileName;
	}

	//////////////////////////////////////////////////////////////////
	// RefImageInputFileName
	//////////////////////////////////////////////////////////////////

	final public String getRefImageInputFileName()
	{
		return this.refImageInputFileName_;
	}

	final public void setRefImageInputFileName(String refImageInputFileName)
	{
		this.refImageInputFileName_ = refImageInputFileName;
	}

	//////////////////////////////////////////////////////////////////
	// Result
	//////////////////////////////////////////////////////////////////

	final public String getResult()
	{
		// Result, ResultInfo and Status are free strings with no enforced set of values; all are
		// escaped when written as text.
		return this.result_;
	}

	final public void setResult(String result)
	{
		this.result_ = result;
	}

	//////////////////////////////////////////////////////////////////
	// Diff
	//////////////////////////////////////////////////////////////////

	public boolean getDiff()
	{
		// Returns false when Diff is absent, so a record that has not yet been given a result
		// reads as "no difference".
		if (this.diff_ == null) return false;
		return this.diff_.booleanValue();
	}

	public boolean getDiff(boolean defaultValue)
	{
		if (this.diff_ == null) return defaultValue;
		return this.diff_.booleanValue();
	}

	public Boolean getDiffAsBoolean()
	{
		return this.diff_;
	}

	public boolean checkDiff()
	{
		if (this.diff_ == null) return false;
		return true;
	}

	public void setDiff(boolean value)
	{
		// Always stores a non-null Boolean, so the Diff attribute is written from then on until
		// setDiff(null) clears it.
		this.diff_ = new Boolean(value);
	}

	public void setDiff(Boolean diff)
	{
		this.diff_ = diff;
	}

	//////////////////////////////////////////////////////////////////
	// ResultInfo
	//////////////////////////////////////////////////////////////////

	final public String getResultInfo()
	{
		return this.resultInfo_;
	}

	final public void setResultInfo(String resultInfo)
	{
		this.resultInfo_ = resultInfo;
	}

	//////////////////////////////////////////////////////////////////
	// Status
	//////////////////////////////////////////////////////////////////

	final public String getStatus()
	{
		return this.status_;
	}

	final public void setStatus(String status)
	{
		this.status_ = status;
	}

	//////////////////////////////////////////////////////////////////
	// ErrorCode
	//////////////////////////////////////////////////////////////////

	public int getErrorCode()
	{
		// Returns -1 when no error code is stored. If -1 is also used as a real code, check with
		// checkErrorCode.
		if (this.errorCode_ == null) return -1;
		return this.errorCode_.intValue();
	}

	public int getErrorCode(int defaultValue)
	{
		if (this.errorCode_ == null) return defaultValue;
		return this.errorCode_.intValue();
	}

	public Integer getErrorCodeAsInteger()
	{
		return this.errorCode_;
	}

	public boolean checkErrorCode()
	{
		if (this.errorCode_ == null) return false;
		return true;
	}

	public void setErrorCode(int value)
	{
		this.errorCode_ = new Integer(value);
	}

	public void setErrorCode(Integer errorCode)
	{
		this.errorCode_ = errorCode;
	}

	//////////////////////////////////////////////////////////////////
	// ErrorDetail
	//////////////////////////////////////////////////////////////////

	final public String getErrorDetail()
	{
		// Free text, escaped by escapeAttrQuot when written through makeTextElement.
		return this.errorDetail_;
	}

	final public void setErrorDetail(String errorDetail)
	{
		this.errorDetail_ = errorDetail;
	}

	//////////////////////////////////////////////////////////////////
	// RefImageRipType
	//////////////////////////////////////////////////////////////////

	final public String getRefImageRipType()
	{
		// The two RIP type strings are independent of each other and of the image directories;
		// nothing here checks that they match.
		return this.refImageRipType_;
	}

	final public void setRefImageRipType(String refImageRipType)
	{
		this.refImageRipType_ = refImageRipType;
	}

	//////////////////////////////////////////////////////////////////
	// TargetImageRipType
	//////////////////////////////////////////////////////////////////

	final public String getTargetImageRipType()
	{
		return this.targetImageRipType_;
	}

	final public void setTargetImageRipType(String targetImageRipType)
	{
		this.targetImageRipType_ = targetImageRipType;
	}

	//////////////////////////////////////////////////////////////////
	// QueueTask
	//////////////////////////////////////////////////////////////////

	final public QueueTask[] getQueueTask()
	{
		// Returns a new array on each call, but its elements are the same QueueTask objects held
		// in the list. Reordering the array leaves the record unchanged, while editing an element
		// changes the record.
		QueueTask[] result = new QueueTask[this.queueTask_.size()];
		return (QueueTask[])(this.queueTask_.toArray(result));
	}

	final public void setQueueTask(QueueTask[] queueTask)
	{
		// The list is emptied before the loop. A null array then throws NullPointerException at
		// queueTask.length, leaving the record with no children.
		this.queueTask_.clear();
		for (int i = 0; i < queueTask.length; i ++)
		{
			addQueueTask(queueTask[i]);
		}
	}

	final public void setQueueTask(QueueTask queueTask)
	{
		this.queueTask_.clear();
		// Replaces the whole list with this one entry. A null argument is stored as an element,
		// since ArrayList accepts null.
		addQueueTask(queueTask);
	}

	final public void addQueueTask(QueueTask queueTask)
	{
		// Stores the reference, not a copy, so later changes to the passed QueueTask show up in
		// this record and its output.
		this.queueTask_.add(queueTask);
	}

	final public void addQueueTask(QueueTask[] queueTask)
	{
		// Appends in array order after the existing children, with no duplicate check; the same
		// task may appear twice.
		for (int i = 0; i < queueTask.length; i ++)
		{
			addQueueTask(queueTask[i]);
		}
	}

	final public int sizeQueueTask()
	{
		// Count of children currently in the list. Output writes exactly this many child elements.
		return this.queueTask_.size();
	}

	final public QueueTask getQueueTask(int i)
	{
		// Index is zero-based; an index outside 0 to size-1 throws IndexOutOfBoundsException from
		// the list.
		return (QueueTask)this.queueTask_.get(i);
	}

	final public void setQueueTask(int i, QueueTask queueTask)
	{
		// Replaces the entry at i in place and keeps the list length; i must already be a valid
		// index.
		this.queueTask_.set(i, queueTask);
	}

	final public void addQueueTask(int i, QueueTask queueTask)
	{
		// Inserts at i and shifts later entries up by one. For example, with three children, i = 3
		// appends and i = 4 throws.
		this.queueTask_.add(i, queueTask);
	}

	final public void removeQueueTask(int i)
	{
		// The int argument selects List.remove(int), so this removes by position, not by value.
		this.queueTask_.remove(i);
	}

	final public void removeQueueTask(QueueTask queueTask)
	{
		// Removes the first entry that equals the argument under QueueTask.equals. Nothing happens
		// if none does.
		this.queueTask_.remove(queueTask);
	}

	final public void clearQueueTask()
	{
		this.queueTask_.clear();
	}

	//////////////////////////////////////////////////////////////////
	// text format
	//////////////////////////////////////////////////////////////////

	public String makeTextDocument()
	{
		// Builds the XML text in memory via makeTextElement(StringBuffer). No XML declaration is
		// added, only the element.
		StringBuffer buf = new StringBuffer();
		makeTextElement(buf);
		return new String(buf);
	}

	public void makeTextElement(StringBuffer buf)
	{
		// Starts the text form. Attributes follow in the same order as makeElement, and each
		// appears only when its field is non-null.
		buf.append("<InsJobRecord");
		if (this.version_ != null)
		{
			buf.append(" Version=\"");
			// String values are passed through escapeAttrQuot before being placed inside double
			// quotes. Values containing a quote depend on that escaping to keep the output well
			// formed.
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			buf.append("\"");
		}
		if (this.ID_ != null)
		{
			buf.append(" ID=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			buf.append("\"");
		}
		if (this.procJobID_ != null)
		{
			buf.append(" ProcJobID=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
			buf.append("\"");
		}
		if (this.taskID_ != null)
		{
			buf.append(" TaskID=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			buf.append("\"");
		}
		if (this.senderTaskID_ != null)
		{
			buf.append(" SenderTaskID=\"");
			// Numeric and boolean values are written without escaping, since their text comes from
			// the number itself. The primitive getter is only called inside the null guard, so the
			// -1 substitute is never printed.
			buf.append(URelaxer.getString(getSenderTaskID()));
			buf.append("\"");
		}
		if (this.senderSubTaskID_ != null)
		{
			buf.append(" SenderSubTaskID=\"");
			buf.append(URelaxer.getString(getSenderSubTaskID()));
			buf.append("\"");
		}
		if (this.senderServerName_ != null)
		{
			buf.append(" SenderServerName=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderServerName())));
			buf.append("\"");
		}
		if (this.senderIPAddress_ != null)
		{
			buf.append(" SenderIPAddress=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderIPAddress())));
			buf.append("\"");
		}
		if (this.senderPort_ != null)
		{
			buf.append(" SenderPort=\"");
			buf.append(URelaxer.getString(getSenderPort()));
			buf.append("\"");
		}
		if (this.targetImageDir_ != null)
		{
			buf.append(" TargetImageDir=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageDir())));
			buf.append("\"");
		}
		if (this.refImageDir_ != null)
		{
			buf.append(" RefImageDir=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageDir())));
			buf.append("\"");
		}
		if (this.jDFPath_ != null)
		{
			buf.append(" JDFPath=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			buf.append("\"");
		}
		if (this.targetPageNo_ != null)
		{
			buf.append(" TargetPageNo=\"");
			buf.append(URelaxer.getString(getTargetPageNo()));
			buf.append("\"");
		}
		if (this.mode_ != null)
		{
			buf.append(" Mode=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buf.append("\"");
		}
		if (this.sensitivity_ != null)
		{
			buf.append(" Sensitivity=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSensitivity())));
			buf.append("\"");
		}
		if (this.isIncludingBleed_ != null)
		{
			buf.append(" IsIncludingBleed=\"");
			buf.append(URelaxer.getString(getIsIncludingBleed()));
			buf.append("\"");
		}
		if (this.pageRevision_ != null)
		{
			buf.append(" PageRevision=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPageRevision())));
			buf.append("\"");
		}
		if (this.resolution_ != null)
		{
			buf.append(" Resolution=\"");
			// The double is formatted by URelaxer.getString. A stored NaN or infinity is written
			// in whatever form that produces.
			buf.append(URelaxer.getString(getResolution()));
			buf.append("\"");
		}
		if (this.notInspectedAreaTop_ != null)
		{
			buf.append(" NotInspectedAreaTop=\"");
			buf.append(URelaxer.getString(getNotInspectedAreaTop()));
			buf.append("\"");
		}
		if (this.notInspectedAreaBottom_ != null)
		{
			buf.append(" NotInspectedAreaBottom=\"");
			buf.append(URelaxer.getString(getNotInspectedAreaBottom()));
			buf.append("\"");
		}
		if (this.notInspectedAreaLeft_ != null)
		{
			buf.append(" NotInspectedAreaLeft=\"");
			buf.append(URelaxer.getString(getNotInspectedAreaLeft()));
			buf.append("\"");
		}
		if (this.notInspectedAreaRight_ != null)
		{
			buf.append(" NotInspectedAreaRight=\"");
			buf.append(URelaxer.getString(getNotInspectedAreaRight()));
			buf.append("\"");
		}
		if (this.shake_ != null)
		{
			buf.append(" Shake=\"");
			buf.append(URelaxer.getString(getShake()));
			buf.append("\"");
		}
		if (this.gradationMargin_ != null)
		{
			buf.append(" GradationMargin=\"");
			buf.append(URelaxer.getString(getGradationMargin()));
			buf.append("\"");
		}
		if (this.isolatePointRemoval_ != null)
		{
			buf.append(" IsolatePointRemoval=\"");
			buf.append(URelaxer.getString(getIsolatePointRemoval()));
			buf.append("\"");
		}
		if (this.shadingOffRadius_ != null)
		{
			buf.append(" ShadingOffRadius=\"");
			buf.append(URelaxer.getString(getShadingOffRadius()));
			buf.append("\"");
		}
		if (this.autoPrinting_ != null)
		{
			buf.append(" AutoPrinting=\"");
			buf.append(URelaxer.getString(getAutoPrinting()));
			buf.append("\"");
		}
		if (this.autoPrintingDirectory_ != null)
		{
			buf.append(" AutoPrintingDirectory=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getAutoPrintingDirectory())));
			buf.append("\"");
		}
		if (this.outputResultTempDest_ != null)
		{
			buf.append(" OutputResultTempDest=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getOutputResultTempDest())));
			buf.append("\"");
		}
		if (this.targetInputFileName_ != null)
		{
			buf.append(" TargetInputFileName=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetInputFileName())));
			buf.append("\"");
		}
		if (this.refImageInputFileName_ != null)
		{
			buf.append(" RefImageInputFileName=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageInputFileName())));
			buf.append("\"");
		}
		if (this.result_ != null)
		{
			buf.append(" Result=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
			buf.append("\"");
		}
		if (this.diff_ != null)
		{
			buf.append(" Diff=\"");
			buf.append(URelaxer.getString(getDiff()));
			buf.append("\"");
		}
		if (this.resultInfo_ != null)
		{
			buf.append(" ResultInfo=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
			buf.append("\"");
		}
		if (this.status_ != null)
		{
			buf.append(" Status=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
			buf.append("\"");
		}
		if (this.errorCode_ != null)
		{
			buf.append(" ErrorCode=\"");
			buf.append(URelaxer.getString(getErrorCode()));
			buf.append("\"");
		}
		if (this.errorDetail_ != null)
		{
			buf.append(" ErrorDetail=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getErrorDetail())));
			buf.append("\"");
		}
		if (this.refImageRipType_ != null)
		{
			buf.append(" RefImageRipType=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
			buf.append("\"");
		}
		if (this.targetImageRipType_ != null)
		{
			buf.append(" TargetImageRipType=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
			buf.append("\"");
		}
		// Closes the start tag. The element is always written as an open and close pair, never
		// self-closing, even with zero children.
		buf.append(">");
		// Children are written into the same buffer in list order, so text output and DOM output
		// list children identically.
		int dim = this.queueTask_.size();
		for (int i = 0; i < dim; i ++)
		{
			((QueueTask)this.queueTask_.get(i)).makeTextElement(buf);
		}
		// The end tag goes after all children, so the text is one complete element that could be
		// embedded in a larger document.
		buf.append("</InsJobRecord>");
	}

	/**
	 * Writer variant with the same attribute order and rules. An IOException stops it part way,
	 * leaving a partial element already written to the Writer.
	 */
	public void makeTextElement(java.io.Writer buf) throws java.io.IOException
	{
		buf.write("<InsJobRecord");
		if (this.version_ != null)
		{
			buf.write(" Version=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			buf.write("\"");
		}
		if (this.ID_ != null)
		{
			buf.write(" ID=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			buf.write("\"");
		}
		if (this.procJobID_ != null)
		{
			buf.write(" ProcJobID=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
			buf.write("\"");
		}
		if (this.taskID_ != null)
		{
			buf.write(" TaskID=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			buf.write("\"");
		}
		if (this.senderTaskID_ != null)
		{
			buf.write(" SenderTaskID=\"");
			buf.write(URelaxer.getString(getSenderTaskID()));
			buf.write("\"");
		}
		if (this.senderSubTaskID_ != null)
		{
			buf.write(" SenderSubTaskID=\"");
			buf.write(URelaxer.getString(getSenderSubTaskID()));
			buf.write("\"");
		}
		if (this.senderServerName_ != null)
		{
			buf.write(" SenderServerName=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderServerName())));
			buf.write("\"");
		}
		if (this.senderIPAddress_ != null)
		{
			buf.write(" SenderIPAddress=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderIPAddress())));
			buf.write("\"");
		}
		if (this.senderPort_ != null)
		{
			buf.write(" SenderPort=\"");
			buf.write(URelaxer.getString(getSenderPort()));
			buf.write("\"");
		}
		if (this.targetImageDir_ != null)
		{
			buf.write(" TargetImageDir=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageDir())));
			buf.write("\"");
		}
		if (this.refImageDir_ != null)
		{
			buf.write(" RefImageDir=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageDir())));
			buf.write("\"");
		}
		if (this.jDFPath_ != null)
		{
			buf.write(" JDFPath=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			buf.write("\"");
		}
		if (this.targetPageNo_ != null)
		{
			buf.write(" TargetPageNo=\"");
			buf.write(URelaxer.getString(getTargetPageNo()));
			buf.write("\"");
		}
		if (this.mode_ != null)
		{
			buf.write(" Mode=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buf.write("\"");
		}
		if (this.sensitivity_ != null)
		{
			buf.write(" Sensitivity=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSensitivity())));
			buf.write("\"");
		}
		if (this.isIncludingBleed_ != null)
		{
			buf.write(" IsIncludingBleed=\"");
			buf.write(URelaxer.getString(getIsIncludingBleed()));
			buf.write("\"");
		}
		if (this.pageRevision_ != null)
		{
			buf.write(" PageRevision=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPageRevision())));
			buf.write("\"");
		}
		if (this.resolution_ != null)
		{
			buf.write(" Resolution=\"");
			buf.write(URelaxer.getString(getResolution()));
			buf.write("\"");
		}
		if (this.notInspectedAreaTop_ != null)
		{
			buf.write(" NotInspectedAreaTop=\"");
			buf.write(URelaxer.getString(getNotInspectedAreaTop()));
			buf.write("\"");
		}
		if (this.notInspectedAreaBottom_ != null)
		{
			buf.write(" NotInspectedAreaBottom=\"");
			buf.write(URelaxer.getString(getNotInspectedAreaBottom()));
			buf.write("\"");
		}
		if (this.notInspectedAreaLeft_ != null)
		{
			buf.write(" NotInspectedAreaLeft=\"");
			buf.write(URelaxer.getString(getNotInspectedAreaLeft()));
			buf.write("\"");
		}
		if (this.notInspectedAreaRight_ != null)
		{
			buf.write(" NotInspectedAreaRight=\"");
			buf.write(URelaxer.getString(getNotInspectedAreaRight()));
			buf.write("\"");
		}
		if (this.shake_ != null)
		{
			buf.write(" Shake=\"");
			buf.write(URelaxer.getString(getShake()));
			buf.write("\"");
		}
		if (this.gradationMargin_ != null)
		{
			buf.write(" GradationMargin=\"");
			buf.write(URelaxer.getString(getGradationMargin()));
			buf.write("\"");
		}
		if (this.isolatePointRemoval_ != null)
		{
			buf.write(" IsolatePointRemoval=\"");
			buf.write(URelaxer.getString(getIsolatePointRemoval()));
			buf.write("\"");
		}
		if (this.shadingOffRadius_ != null)
		{
			buf.write(" ShadingOffRadius=\"");
			buf.write(URelaxer.getString(getShadingOffRadius()));
			buf.write("\"");
		}
		if (this.autoPrinting_ != null)
		{
			buf.write(" AutoPrinting=\"");
			buf.write(URelaxer.getString(getAutoPrinting()));
			buf.write("\"");
		}
		if (this.autoPrintingDirectory_ != null)
		{
			buf.write(" AutoPrintingDirectory=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getAutoPrintingDirectory())));
			buf.write("\"");
		}
		if (this.outputResultTempDest_ != null)
		{
			buf.write(" OutputResultTempDest=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getOutputResultTempDest())));
			buf.write("\"");
		}
		if (this.targetInputFileName_ != null)
		{
			buf.write(" TargetInputFileName=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetInputFileName())));
			buf.write("\"");
		}
		if (this.refImageInputFileName_ != null)
		{
			buf.write(" RefImageInputFileName=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageInputFileName())));
			buf.write("\"");
		}
		if (this.result_ != null)
		{
			buf.write(" Result=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
			buf.write("\"");
		}
		if (this.diff_ != null)
		{
			buf.write(" Diff=\"");
			buf.write(URelaxer.getString(getDiff()));
			buf.write("\"");
		}
		if (this.resultInfo_ != null)
		{
			buf.write(" ResultInfo=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
			buf.write("\"");
		}
		if (this.status_ != null)
		{
			buf.write(" Status=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
			buf.write("\"");
		}
		if (this.errorCode_ != null)
		{
			buf.write(" ErrorCode=\"");
			buf.write(URelaxer.getString(getErrorCode()));
			buf.write("\"");
		}
		if (this.errorDetail_ != null)
		{
			buf.write(" ErrorDetail=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getErrorDetail())));
			buf.write("\"");
		}
		if (this.refImageRipType_ != null)
		{
			buf.write(" RefImageRipType=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
			buf.write("\"");
		}
		if (this.targetImageRipType_ != null)
		{
			buf.write(" TargetImageRipType=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
			buf.write("\"");
		}
		// The start tag is closed here before any QueueTask child writes to the same Writer.
		buf.write(">");
		int dim = this.queueTask_.size();
		for (int i = 0; i < dim; i ++)
		{
			((QueueTask)this.queueTask_.get(i)).makeTextElement(buf);
		}
		buf.write("</InsJobRecord>");
	}

	/**
	 * PrintWriter variant. PrintWriter methods do not throw IOException, so write failures are
	 * only visible through the PrintWriter's checkError.
	 */
	public void makeTextElement(java.io.PrintWriter buf)
	{
		buf.print("<InsJobRecord");
		if (this.version_ != null)
		{
			buf.print(" Version=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getVersion())));
			buf.print("\"");
		}
		if (this.ID_ != null)
		{
			buf.print(" ID=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			buf.print("\"");
		}
		if (this.procJobID_ != null)
		{
			buf.print(" ProcJobID=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
			buf.print("\"");
		}
		if (this.taskID_ != null)
		{
			buf.print(" TaskID=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			buf.print("\"");
		}
		if (this.senderTaskID_ != null)
		{
			buf.print(" SenderTaskID=\"");
			buf.print(URelaxer.getString(getSenderTaskID()));
			buf.print("\"");
		}
		if (this.senderSubTaskID_ != null)
		{
			buf.print(" SenderSubTaskID=\"");
			buf.print(URelaxer.getString(getSenderSubTaskID()));
			buf.print("\"");
		}
		if (this.senderServerName_ != null)
		{
			buf.print(" SenderServerName=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderServerName())));
			buf.print("\"");
		}
		if (this.senderIPAddress_ != null)
		{
			buf.print(" SenderIPAddress=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSenderIPAddress())));
			buf.print("\"");
		}
		if (this.senderPort_ != null)
		{
			buf.print(" SenderPort=\"");
			buf.print(URelaxer.getString(getSenderPort()));
			buf.print("\"");
		}
		if (this.targetImageDir_ != null)
		{
			buf.print(" TargetImageDir=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageDir())));
			buf.print("\"");
		}
		if (this.refImageDir_ != null)
		{
			buf.print(" RefImageDir=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageDir())));
			buf.print("\"");
		}
		if (this.jDFPath_ != null)
		{
			buf.print(" JDFPath=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			buf.print("\"");
		}
		if (this.targetPageNo_ != null)
		{
			buf.print(" TargetPageNo=\"");
			buf.print(URelaxer.getString(getTargetPageNo()));
			buf.print("\"");
		}
		if (this.mode_ != null)
		{
			buf.print(" Mode=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buf.print("\"");
		}
		if (this.sensitivity_ != null)
		{
			buf.print(" Sensitivity=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSensitivity())));
			buf.print("\"");
		}
		if (this.isIncludingBleed_ != null)
		{
			buf.print(" IsIncludingBleed=\"");
			buf.print(URelaxer.getString(getIsIncludingBleed()));
			buf.print("\"");
		}
		if (this.pageRevision_ != null)
		{
			buf.print(" PageRevision=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPageRevision())));
			buf.print("\"");
		}
		if (this.resolution_ != null)
		{
			buf.print(" Resolution=\"");
			buf.print(URelaxer.getString(getResolution()));
			buf.print("\"");
		}
		if (this.notInspectedAreaTop_ != null)
		{
			buf.print(" NotInspectedAreaTop=\"");
			buf.print(URelaxer.getString(getNotInspectedAreaTop()));
			buf.print("\"");
		}
		if (this.notInspectedAreaBottom_ != null)
		{
			buf.print(" NotInspectedAreaBottom=\"");
			buf.print(URelaxer.getString(getNotInspectedAreaBottom()));
			buf.print("\"");
		}
		if (this.notInspectedAreaLeft_ != null)
		{
			buf.print(" NotInspectedAreaLeft=\"");
			buf.print(URelaxer.getString(getNotInspectedAreaLeft()));
			buf.print("\"");
		}
		if (this.notInspectedAreaRight_ != null)
		{
			buf.print(" NotInspectedAreaRight=\"");
			buf.print(URelaxer.getString(getNotInspectedAreaRight()));
			buf.print("\"");
		}
		if (this.shake_ != null)
		{
			buf.print(" Shake=\"");
			buf.print(URelaxer.getString(getShake()));
			buf.print("\"");
		}
		if (this.gradationMargin_ != null)
		{
			buf.print(" GradationMargin=\"");
			buf.print(URelaxer.getString(getGradationMargin()));
			buf.print("\"");
		}
		if (this.isolatePointRemoval_ != null)
		{
			buf.print(" IsolatePointRemoval=\"");
			buf.print(URelaxer.getString(getIsolatePointRemoval()));
			buf.print("\"");
		}
		if (this.shadingOffRadius_ != null)
		{
			buf.print(" ShadingOffRadius=\"");
			buf.print(URelaxer.getString(getShadingOffRadius()));
			buf.print("\"");
		}
		if (this.autoPrinting_ != null)
		{
			buf.print(" AutoPrinting=\"");
			buf.print(URelaxer.getString(getAutoPrinting()));
			buf.print("\"");
		}
		if (this.autoPrintingDirectory_ != null)
		{
			buf.print(" AutoPrintingDirectory=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getAutoPrintingDirectory())));
			buf.print("\"");
		}
		if (this.outputResultTempDest_ != null)
		{
			buf.print(" OutputResultTempDest=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getOutputResultTempDest())));
			buf.print("\"");
		}
		if (this.targetInputFileName_ != null)
		{
			buf.print(" TargetInputFileName=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetInputFileName())));
			buf.print("\"");
		}
		if (this.refImageInputFileName_ != null)
		{
			buf.print(" RefImageInputFileName=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageInputFileName())));
			buf.print("\"");
		}
		if (this.result_ != null)
		{
			buf.print(" Result=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
			buf.print("\"");
		}
		if (this.diff_ != null)
		{
			buf.print(" Diff=\"");
			buf.print(URelaxer.getString(getDiff()));
			buf.print("\"");
		}
		if (this.resultInfo_ != null)
		{
			buf.print(" ResultInfo=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
			buf.print("\"");
		}
		if (this.status_ != null)
		{
			buf.print(" Status=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
			buf.print("\"");
		}
		if (this.errorCode_ != null)
		{
			buf.print(" ErrorCode=\"");
			buf.print(URelaxer.getString(getErrorCode()));
			buf.print("\"");
		}
		if (this.errorDetail_ != null)
		{
			buf.print(" ErrorDetail=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getErrorDetail())));
			buf.print("\"");
		}
		if (this.refImageRipType_ != null)
		{
			buf.print(" RefImageRipType=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageRipType())));
			buf.print("\"");
		}
		if (this.targetImageRipType_ != null)
		{
			buf.print(" TargetImageRipType=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTargetImageRipType())));
			buf.print("\"");
		}
		// Same close-then-children sequence as the other two variants; the three must change
		// together to keep the outputs identical.
		buf.print(">");
		int dim = this.queueTask_.size();
		for (int i = 0; i < dim; i ++)
		{
			((QueueTask)this.queueTask_.get(i)).makeTextElement(buf);
		}
		buf.print("</InsJobRecord>");
	}

	public void makeTextAttribute(StringBuffer buf)
	{
	}

	public void makeTextAttribute(java.io.Writer buf) throws java.io.IOException
	{
	}

	public void makeTextAttribute(java.io.PrintWriter buf)
	{
	}

	//////////////////////////////////////////////////////////////////
	// string values
	//////////////////////////////////////////////////////////////////

	/**
	 * Version as String
	**/
	public String getVersionAsString()
	{
		// Converts through URelaxer.getString. For String properties, what a null field yields is
		// up to that helper.
		return URelaxer.getString(getVersion());
	}

	/**
	 * ID as String
	**/
	public String getIDAsString()
	{
		return URelaxer.getString(getID());
	}

	/**
	 * ProcJobID as String
	**/
	public String getProcJobIDAsString()
	{
		return URelaxer.getString(getProcJobID());
	}

	/**
	 * TaskID as String
	**/
	public String getTaskIDAsString()
	{
		return URelaxer.getString(getTaskID());
	}

	/**
	 * SenderTaskID as String
	**/
	public String getSenderTaskIDAsString()
	{
		// Unlike makeTextElement, there is no null guard here: an absent SenderTaskID becomes the
		// string form of -1 rather than an absent value.
		return URelaxer.getString(getSenderTaskID());
	}

	/**
	 * SenderSubTaskID as String
	**/
	public String getSenderSubTaskIDAsString()
	{
		return URelaxer.getString(getSenderSubTaskID());
	}

	/**
	 * SenderServerName as String
	**/
	public String getSenderServerNameAsString()
	{
		return URelaxer.getString(getSenderServerName());
	}

	/**
	 * SenderIPAddress as String
	**/
	public String getSenderIPAddressAsString()
	{
		return URelaxer.getString(getSenderIPAddress());
	}

	/**
	 * SenderPort as String
	**/
	public String getSenderPortAsString()
	{
		// An absent port gives the text form of -1, the same as a stored -1.
		return URelaxer.getString(getSenderPort());
	}

	/**
	 * TargetImageDir as String
	**/
	public String getTargetImageDirAsString()
	{
		return URelaxer.getString(getTargetImageDir());
	}

	/**
	 * RefImageDir as String
	**/
	public String getRefImageDirAsString()
	{
		return URelaxer.getString(getRefImageDir());
	}

	/**
	 * JDFPath as String
	**/
	public String getJDFPathAsString()
	{
		return URelaxer.getString(getJDFPath());
	}

	/**
	 * TargetPageNo as String
	**/
	public String getTargetPageNoAsString()
	{
		return URelaxer.getString(getTargetPageNo());
	}

	/**
	 * Mode as String
	**/
	public String getModeAsString()
	{
		return URelaxer.getString(getMode());
	}

	/**
	 * Sensitivity as String
	**/
	public String getSensitivityAsString()
	{
		return URelaxer.getString(getSensitivity());
	}

	/**
	 * IsIncludingBleed as String
	**/
	public String getIsIncludingBleedAsString()
	{
		// An absent IsIncludingBleed becomes the string form of false, indistinguishable from an
		// explicit false.
		return URelaxer.getString(getIsIncludingBleed());
	}

	/**
	 * PageRevision as String
	**/
	public String getPageRevisionAsString()
	{
		return URelaxer.getString(getPageRevision());
	}

	/**
	 * Resolution as String
	**/
	public String getResolutionAsString()
	{
		// An absent Resolution becomes the string form of NaN, since the primitive getter
		// substitutes NaN before conversion.
		return URelaxer.getString(getResolution());
	}

	/**
	 * NotInspectedAreaTop as String
	**/
	public String getNotInspectedAreaTopAsString()
	{
		return URelaxer.getString(getNotInspectedAreaTop());
	}

	/**
	 * NotInspectedAreaBottom as String
	**/
	public String getNotInspectedAreaBottomAsString()
	{
		return URelaxer.getString(getNotInspectedAreaBottom());
	}

	/**
	 * NotInspectedAreaLeft as String
	**/
	public String getNotInspectedAreaLeftAsString()
	{
		return URelaxer.getString(getNotInspectedAreaLeft());
	}

	/**
	 * NotInspectedAreaRight as String
	**/
	public String getNotInspectedAreaRightAsString()
	{
		return URelaxer.getString(getNotInspectedAreaRight());
	}

	/**
	 * Shake as String
	**/
	public String getShakeAsString()
	{
		// Shake and the other Integer properties below turn absence into the text of -1 the same
		// way.
		return URelaxer.getString(getShake());
	}

	/**
	 * GradationMargin as String
	**/
	public String getGradationMarginAsString()
	{
		return URelaxer.getString(getGradationMargin());
	}

	/**
	 * IsolatePointRemoval as String
	**/
	public String getIsolatePointRemovalAsString()
	{
		return URelaxer.getString(getIsolatePointRemoval());
	}

	/**
	 * ShadingOffRadius as String
	**/
	public String getShadingOffRadiusAsString()
	{
		return URelaxer.getString(getShadingOffRadius());
	}

	/**
	 * AutoPrinting as String
	**/
	public String getAutoPrintingAsString()
	{
		return URelaxer.getString(getAutoPrinting());
	}

	/**
	 * AutoPrintingDirectory as String
	**/
	public String getAutoPrintingDirectoryAsString()
	{
		return URelaxer.getString(getAutoPrintingDirectory());
	}

	/**
	 * OutputResultTempDest as String
	**/
	public String getOutputResultTempDestAsString()
	{
		return URelaxer.getString(getOutputResultTempDest());
	}

	/**
	 * TargetInputFileName as String
	**/
	public String getTargetInputFileNameAsString()
	{
		return URelaxer.getString(getTargetInputFileName());
	}

	/**
	 * RefImageInputFileName as String
	**/
	public String getRefImageInputFileNameAsString()
	{
		return URelaxer.getString(getRefImageInputFileName());
	}

	/**
	 * Result as String
	**/
	public String getResultAsString()
	{
		return URelaxer.getString(getResult());
	}

	/**
	 * Diff as String
	**/
	public String getDiffAsString()
	{
		// An absent Diff gives the string form of false.
		return URelaxer.getString(getDiff());
	}

	/**
	 * ResultInfo as String
	**/
	public String getResultInfoAsString()
	{
		return URelaxer.getString(getResultInfo());
	}

	/**
	 * Status as String
	**/
	public String getStatusAsString()
	{
		return URelaxer.getString(getStatus());
	}

	/**
	 * ErrorCode as String
	**/
	public String getErrorCodeAsString()
	{
		// An absent ErrorCode gives the text of -1; use checkErrorCode to tell it apart from a
		// stored -1.
		return URelaxer.getString(getErrorCode());
	}

	/**
	 * ErrorDetail as String
	**/
	public String getErrorDetailAsString()
	{
		return URelaxer.getString(getErrorDetail());
	}

	/**
	 * RefImageRipType as String
	**/
	public String getRefImageRipTypeAsString()
	{
		return URelaxer.getString(getRefImageRipType());
	}

	/**
	 * TargetImageRipType as String
	**/
	public String getTargetImageRipTypeAsString()
	{
		return URelaxer.getString(getTargetImageRipType());
	}

	//////////////////////////////////////////////////////////////////
	// String to Java object
	//////////////////////////////////////////////////////////////////

	/**
	 * set Version by String
	**/
	public void setVersionByString(String s)
	{
		// String properties are set as given. A null argument clears the field, so that attribute
		// is omitted on output.
		setVersion(s);
	}

	/**
	 * set ID by String
	**/
	public void setIDByString(String s)
	{
		setID(s);
	}

	/**
	 * set ProcJobID by String
	**/
	public void setProcJobIDByString(String s)
	{
		setProcJobID(s);
	}

	/**
	 * set TaskID by String
	**/
	public void setTaskIDByString(String s)
	{
		setTaskID(s);
	}

	/**
	 * set SenderTaskID by String
	**/
	public void setSenderTaskIDByString(String s)
	{
		// Integer.parseInt throws NumberFormatException for null, empty, surrounding spaces or
		// non-decimal text, and the field keeps its old value. For example, "12" stores 12, while
		// " 12" throws.
		setSenderTaskID(Integer.parseInt(s));
	}

	/**
	 * set SenderSubTaskID by String
	**/
	public void setSenderSubTaskIDByString(String s)
	{
		setSenderSubTaskID(Integer.parseInt(s));
	}

	/**
	 * set SenderServerName by String
	**/
	public void setSenderServerNameByString(String s)
	{
		setSenderServerName(s);
	}

	/**
	 * set SenderIPAddress by String
	**/
	public void setSenderIPAddressByString(String s)
	{
		setSenderIPAddress(s);
	}

	/**
	 * set SenderPort by String
	**/
	public void setSenderPortByString(String s)
	{
		// Parsed with Integer.parseInt and stored with no range check, so "70000" is accepted as a
		// port.
		setSenderPort(Integer.parseInt(s));
	}

	/**
	 * set TargetImageDir by String
	**/
	public void setTargetImageDirByString(String s)
	{
		setTargetImageDir(s);
	}

	/**
	 * set RefImageDir by String
	**/
	public void setRefImageDirByString(String s)
	{
		setRefImageDir(s);
	}

	/**
	 * set JDFPath by String
	**/
	public void setJDFPathByString(String s)
	{
		setJDFPath(s);
	}

	/**
	 * set TargetPageNo by String
	**/
	public void setTargetPageNoByString(String s)
	{
		// "0" and "-3" parse and are stored as page numbers; only text that is not a decimal int
		// is rejected.
		setTargetPageNo(Integer.parseInt(s));
	}

	/**
	 * set Mode by String
	**/
	public void setModeByString(String s)
	{
		setMode(s);
	}

	/**
	 * set Sensitivity by String
	**/
	public void setSensitivityByString(String s)
	{
		setSensitivity(s);
	}

	/**
	 * set IsIncludingBleed by String
	**/
	public void setIsIncludingBleedByString(String s)
	{
		// new Boolean(s) is true only for "true" in any letter case. "yes", "1", "" and null all
		// give false, and the field becomes Boolean false rather than null.
		setIsIncludingBleed((new Boolean(s)).booleanValue());
	}

	/**
	 * set PageRevision by String
	**/
	public void setPageRevisionByString(String s)
	{
		setPageRevision(s);
	}

	/**
	 * set Resolution by String
	**/
	public void setResolutionByString(String s)
	{
		// Double.parseDouble trims surrounding whitespace and accepts forms such as "NaN" and
		// "Infinity". A null argument throws NullPointerException, and malformed text throws
		// NumberFormatException.
		setResolution(Double.parseDouble(s));
	}

	/**
	 * set NotInspectedAreaTop by String
	**/
	public void setNotInspectedAreaTopByString(String s)
	{
		// Same parse as Resolution. For example, "1.5" stores 1.5 and "abc" throws with the field
		// unchanged.
		setNotInspectedAreaTop(Double.parseDouble(s));
	}

	/**
	 * set NotInspectedAreaBottom by String
	**/
	public void setNotInspectedAreaBottomByString(String s)
	{
		setNotInspectedAreaBottom(Double.parseDouble(s));
	}

	/**
	 * set NotInspectedAreaLeft by String
	**/
	public void setNotInspectedAreaLeftByString(String s)
	{
		setNotInspectedAreaLeft(Double.parseDouble(s));
	}

	/**
	 * set NotInspectedAreaRight by String
	**/
	public void setNotInspectedAreaRightByString(String s)
	{
		setNotInspectedAreaRight(Double.parseDouble(s));
	}

	/**
	 * set Shake by String
	**/
	public void setShakeByString(String s)
	{
		// parseInt rejects "1.0" because it is not an integer literal, even though it is
		// numerically whole.
		setShake(Integer.parseInt(s));
	}

	/**
	 * set GradationMargin by String
	**/
	public void setGradationMarginByString(String s)
	{
		setGradationMargin(Integer.parseInt(s));
	}

	/**
	 * set IsolatePointRemoval by String
	**/
	public void setIsolatePointRemovalByString(String s)
	{
		setIsolatePointRemoval(Integer.parseInt(s));
	}

	/**
	 * set ShadingOffRadius by String
	**/
	public void setShadingOffRadiusByString(String s)
	{
		setShadingOffRadius(Integer.parseInt(s));
	}

	/**
	 * set AutoPrinting by String
	**/
	public void setAutoPrintingByString(String s)
	{
		// Any text other than a case-insensitive "true" turns AutoPrinting off instead of failing.
		setAutoPrinting((new Boolean(s)).booleanValue());
	}

	/**
	 * set AutoPrintingDirectory by String
	**/
	public void setAutoPrintingDirectoryByString(String s)
	{
		setAutoPrintingDirectory(s);
	}

	/**
	 * set OutputResultTempDest by String
	**/
	public void setOutputResultTempDestByString(String s)
	{
		setOutputResultTempDest(s);
	}

	/**
	 * set TargetInputFileName by String
	**/
	public void setTargetInputFileNameByString(String s)
	{
		setTargetInputFileName(s);
	}

	/**
	 * set RefImageInputFileName by String
	**/
	public void setRefImageInputFileNameByString(String s)
	{
		setRefImageInputFileName(s);
	}

	/**
	 * set Result by String
	**/
	public void setResultByString(String s)
	{
		setResult(s);
	}

	/**
	 * set Diff by String
	**/
	public void setDiffByString(String s)
	{
		// Same rule as the other boolean setters: only "true" in any case sets Diff to true.
		setDiff((new Boolean(s)).booleanValue());
	}

	/**
	 * set ResultInfo by String
	**/
	public void setResultInfoByString(String s)
	{
		setResultInfo(s);
	}

	/**
	 * set Status by String
	**/
	public void setStatusByString(String s)
	{
		setStatus(s);
	}

	/**
	 * set ErrorCode by String
	**/
	public void setErrorCodeByString(String s)
	{
		// Non-numeric error text throws NumberFormatException; "-1" parses and stores -1, which
		// later reads the same as absent.
		setErrorCode(Integer.parseInt(s));
	}

	/**
	 * set ErrorDetail by String
	**/
	public void setErrorDetailByString(String s)
	{
		setErrorDetail(s);
	}

	/**
	 * set RefImageRipType by String
	**/
	public void setRefImageRipTypeByString(String s)
	{
		setRefImageRipType(s);
	}

	/**
	 * set TargetImageRipType by String
	**/
	public void setTargetImageRipTypeByString(String s)
	{
		setTargetImageRipType(s);
	}

	/**
	 * toString()
	**/
	public String toString()
	{
		// Returns the XML text from makeTextDocument, so printing or logging a record shows its
		// full attributes and children.
		try
		{
			return makeTextDocument();
		}
		catch (Exception e)
		{
			// Any exception while building the text falls back to Object's default form, so
			// toString does not throw.
			return super.toString();
		}
	}

	//////////////////////////////////////////////////////////////////
	// DOM static methods
	//////////////////////////////////////////////////////////////////

	public static boolean isMatch(org.w3c.dom.Element element)
	{
		// First checks that the element is an InsJobRecord, through URelaxer.isTargetElement.
		if (!URelaxer.isTargetElement(element, "InsJobRecord")) return false;
		// A separate stack over the element, so the check never disturbs any stack the caller
		// holds.
		RStack context = new RStack(element);
		int i = 0;
		// Consumes each leading child that QueueTask accepts. The loop variable i is set but never
		// read, so only the stack's state after the loop matters.
		while (QueueTask.isMatchHungry(context))
		{
			i = 1;
		}
		// If context.isEmptyElement() is false once the QueueTask children are consumed, the
		// element is rejected. init, by contrast, stops reading at the first non-matching child
		// without failing.
		if (!context.isEmptyElement()) return false;
		return true;
	}

	public static boolean isMatch(RStack context)
	{
		// Peeks without popping, so a caller can test the next element and leave the stack as it
		// was.
		org.w3c.dom.Element element = context.peekElement();
		// An empty stack gives a null element, which counts as no match rather than an error.
		if (element == null) return false;
		return isMatch(element);
	}

	public static boolean isMatchHungry(RStack context)
	{
		org.w3c.dom.Element element = context.peekElement();
		if (element == null) return false;
		// Same test as isMatch(Element), applied to the element on top of the stack.
		if (isMatch(element))
		{
			// Pops only on a match, so an enclosing parser's loop moves past this element. A
			// non-matching element stays on the stack for the next candidate type.
			context.popElement();
			return true;
		}
		return false;
	}

}
