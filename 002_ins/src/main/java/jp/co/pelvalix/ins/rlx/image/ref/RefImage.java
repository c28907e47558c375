/*
 * Holds the attributes of one RefImage XML element (ten strings, one int, two longs) and moves
 * them between DOM nodes, parsed XML sources, a shared RStack of elements, and hand-built XML
 * text. Every parsing setup overload ends up in setup(Document), then setup(Element), then init,
 * which reads each field from an attribute of the same name through URelaxer. Output goes the
 * other way, through makeElement for DOM and three makeTextElement overloads for text, and all of
 * them emit the same attributes in the same order. The static isMatch methods test whether an
 * element, or the top of an RStack, is a RefImage element with no child elements, and
 * isMatchHungry also pops it on success.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Instances are mutable value holders with no synchronization. Copies are made field by field
 * through the copy constructor, so strings are shared between copies rather than duplicated.
 */
public class RefImage implements Serializable, Cloneable {

	private String	entryID_;
	private String	taskID_;
	private String	serverIPAddress_;
	private String	directoryID_;
	private String	refImageBaseName_;
	private String	jDFPath_;
	private String	colorInfoPath_;
	/**
	 * A primitive has no null state, so this is written to every XML output even when it is zero;
	 * a fresh instance writes 0.
	 */
	private int		refPageNo_;
	/**
	 * Like refPageNo_, both long timestamps are always emitted, and a fresh instance carries 0 in
	 * each.
	 */
	private long	contentLastUpdate_;
	private long	lastUpdate_;
	/**
	 * ProcessType, SubType and TaskJDFPath are the three strings the default constructor does not
	 * initialise, so they stay null until set.
	 */
	private String	processType_;
	private String	subType_;
	private String	taskJDFPath_;

	/**
	 * Seven strings start non-null here and are written to XML unless later set to null. The three
	 * left null are omitted from every output until a setter or setup fills them.
	 */
	public RefImage() {
		entryID_	= "";
		taskID_	= "";
		serverIPAddress_	= "";
		directoryID_	= "";
		refImageBaseName_	= "";
		jDFPath_	= "";
		colorInfoPath_	= "";
	}

	/**
	 * mine must be non-null, because setup(RefImage) calls its getters directly.
	 */
	public RefImage(RefImage mine) {
		setup(mine);
	}
	/**
	 * This consumes the top element of stack through popElement; isMatch(stack) checks that
	 * element without consuming it.
	 */
	public RefImage(RStack stack) {
		setup(stack);
	}
	/**
	 * Only the root element is read; the document itself is not retained.
	 */
	public RefImage(Document document) {
		setup(document.getDocumentElement());
	}
	public RefImage(Element element) {
		setup(element);
	}

	/**
	 * Each parsing constructor propagates I/O, parse and parser-configuration failures, so no
	 * object is produced when the source cannot be read.
	 */
	public RefImage(	File file ) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}
	public RefImage(	String file ) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}
	public RefImage(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RefImage(InputStream is) throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}
	public RefImage(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}
	public RefImage(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Every field is replaced, nulls included. A new field must be added here as well as in init,
	 * makeElement and the three makeTextElement methods, or copies and clones will lose it.
	 */
	public void setup(RefImage mine) {
		// EntryID
		setEntryID(mine.getEntryID());

		// TaskID
		setTaskID(mine.getTaskID());

		// ServerIPAddress
		setServerIPAddress(mine.getServerIPAddress());

		// DirectoryID
		setDirectoryID(mine.getDirectoryID());

		// RefImageBaseName
		setRefImageBaseName(mine.getRefImageBaseName());

		// JDFPath
		setJDFPath(mine.getJDFPath());

		// ColorInfoPath
		setColorInfoPath(mine.getColorInfoPath());

		// refPageNo
		setRefPageNo(mine.getRefPageNo());

		// ContentLastUpdate
		setContentLastUpdate(mine.getContentLastUpdate());

		// LastUpdate
		setLastUpdate(mine.getLastUpdate());

		// ProcessType
		setProcessType(mine.getProcessType());

		// SubType
		setSubType(mine.getSubType());

		// TaskJDFPath
		setTaskJDFPath(mine.getTaskJDFPath());

	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
			init(element);
	}

	/**
	 * popElement removes the element from the shared stack, so the next reader of that stack sees
	 * the following element.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Overwrites all thirteen fields from attributes and reads no child elements, which fits
	 * isMatch accepting only elements without children. The attribute names are case-sensitive and
	 * must equal the ones makeElement writes, including the lower-case refPageNo.
	 */
	private void init(Element element) {
		// stack over the element's children; this element has attributes only
		new RStack(element);

		// EntryID
		entryID_ = URelaxer.getAttributePropertyAsString(element, "EntryID");

		// TaskID
		taskID_ = URelaxer.getAttributePropertyAsString(element, "TaskID");

		// ServerIPAddress
		serverIPAddress_ = URelaxer.getAttributePropertyAsString(element, "ServerIPAddress");

		// DirectoryID
		directoryID_ = URelaxer.getAttributePropertyAsString(element, "DirectoryID");

		// RefImageBaseName
		refImageBaseName_ = URelaxer.getAttributePropertyAsString(element, "RefImageBaseName");

		// JDFPath
		jDFPath_ = URelaxer.getAttributePropertyAsString(element, "JDFPath");

		// ColorInfoPath
		colorInfoPath_ = URelaxer.getAttributePropertyAsString(element, "ColorInfoPath");

		// refPageNo
		refPageNo_ = URelaxer.getAttributePropertyAsInt(element, "refPageNo");

		// ContentLastUpdate
		contentLastUpdate_ = URelaxer.getAttributePropertyAsLong(element, "ContentLastUpdate");

		// LastUpdate
		lastUpdate_ = URelaxer.getAttributePropertyAsLong(element, "LastUpdate");

		// ProcessType
		processType_ = URelaxer.getAttributePropertyAsString(element, "ProcessType");

		// SubType
		subType_ = URelaxer.getAttributePropertyAsString(element, "SubType");

		// TaskJDFPath
		taskJDFPath_ = URelaxer.getAttributePropertyAsString(element, "TaskJDFPath");
	}

	/**
	 * The declared return type is Object to match Object.clone, so callers must cast. super.clone
	 * is never called, so no CloneNotSupportedException can arise.
	 */
	public Object clone() {
		return new RefImage(this);
	}

	public void makeElement(Node node) {
		// A Document is used directly because DOM defines getOwnerDocument as null for a Document
		// node; any other node supplies its owner document for createElement.
		Document document = (node instanceof Document) ? (Document) node : node.getOwnerDocument();

		// The element name must stay RefImage, or isMatch will reject this output when it is read
		// back.
		Element element = document.createElement("RefImage");

		// EntryID
		if (entryID_ != null) {
			// A null string field produces no attribute at all, while an empty string still
			// produces one.
			URelaxer.setAttributePropertyByString(element, "EntryID",entryID_);
		}

		// TaskID
		if (taskID_ != null) {
			URelaxer.setAttributePropertyByString(element, "TaskID",taskID_);
		}

		// ServerIPAddress
		if (serverIPAddress_ != null) {
			URelaxer.setAttributePropertyByString(element, "ServerIPAddress",serverIPAddress_);
		}

		// DirectoryID
		if (directoryID_ != null) {
			URelaxer.setAttributePropertyByString(element, "DirectoryID",directoryID_);
		}

		// RefImageBaseName
		if (refImageBaseName_ != null) {
			URelaxer.setAttributePropertyByString(element, "RefImageBaseName",refImageBaseName_);
		}

		// JDFPath
		if (jDFPath_ != null) {
			URelaxer.setAttributePropertyByString(element, "JDFPath",jDFPath_);
		}

		// ColorInfoPath
		if (colorInfoPath_ != null) {
			URelaxer.setAttributePropertyByString(element, "ColorInfoPath",colorInfoPath_);
		}

		// refPageNo
		URelaxer.setAttributePropertyByInt(element, "refPageNo",refPageNo_);

		// ContentLastUpdate
		URelaxer.setAttributePropertyByLong(element, "ContentLastUpdate",contentLastUpdate_);

		// LastUpdate
		URelaxer.setAttributePropertyByLong(element, "LastUpdate",lastUpdate_);

		// ProcessType
		if (processType_ != null) {
			URelaxer.setAttributePropertyByString(element, "ProcessType",processType_);
		}

		// SubType
		if (subType_ != null) {
			URelaxer.setAttributePropertyByString(element, "SubType",subType_);
		}

		// TaskJDFPath
		if (taskJDFPath_ != null) {
			URelaxer.setAttributePropertyByString(element, "TaskJDFPath",taskJDFPath_);
		}

		// The element is appended as the last child of node. If node is a Document that already
		// has a root element, DOM rejects the second root with a DOMException.
		node.appendChild(element);
	}

	public void setup(File file) throws	IOException, SAXException, ParserConfigurationException {
		// Conversion to URL sends files through the same parsing path as URLs.
		setup(file.toURL());
	}

	public void setup(String file) throws	IOException, SAXException, ParserConfigurationException {
		// The string goes unchanged to UJAXP.getDocument, which decides how to locate and parse
		// it.
		setup(UJAXP.getDocument(file, 0));
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream is) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		// makeElement then makes RefImage the root of this new document, so calling makeElement
		// again on the returned document would try to add a second root.
		Document d = UJAXP.makeDocument();
		makeElement(d);
		return d;
	}

	public final String getEntryID() {
		return entryID_;
	}

	public final void setEntryID(String entryID) {
		entryID_ = entryID;
	}

	public final String getTaskID() {
		return taskID_;
	}

	public final void setTaskID(String taskID) {
		taskID_ = taskID;
	}

	public final String getServerIPAddress() {
		return serverIPAddress_;
	}

	public final void setServerIPAddress(String serverIPAddress) {
		serverIPAddress_ = serverIPAddress;
	}

	public final String getDirectoryID() {
		return directoryID_;
	}

	public final void setDirectoryID(String directoryID) {
		directoryID_ = directoryID;
	}

	public final String getRefImageBaseName() {
		return refImageBaseName_;
	}

	public final void setRefImageBaseName(String refImageBaseName) {
		refImageBaseName_ = refImageBaseName;
	}

	public final String getJDFPath() {
		return jDFPath_;
	}

	public final void setJDFPath(String jDFPath) {
		jDFPath_ = jDFPath;
	}

	public final String getColorInfoPath() {
		return colorInfoPath_;
	}

	public final void setColorInfoPath(String colorInfoPath) {
		colorInfoPath_ = colorInfoPath;
	}

	public final int getRefPageNo() {
		return refPageNo_;
	}

	public final void setRefPageNo(int refPageNo) {
		refPageNo_ = refPageNo;
	}

	public final long getContentLastUpdate() {
		return contentLastUpdate_;
	}

	public final void setContentLastUpdate(long contentLastUpdate) {
		contentLastUpdate_ = contentLastUpdate;
	}

	public final long getLastUpdate() {
		return lastUpdate_;
	}

	public final void setLastUpdate(long lastUpdate) {
		lastUpdate_ = lastUpdate;
	}

	public final String getProcessType() {
		return processType_;
	}

	public final void setProcessType(String processType) {
		processType_ = processType;
	}

	public final String getSubType() {
		return subType_;
	}

	public final void setSubType(String subType) {
		subType_ = subType;
	}

	public final String getTaskJDFPath() {
		return taskJDFPath_;
	}

	public final void setTaskJDFPath(String taskJDFPath) {
		taskJDFPath_ = taskJDFPath;
	}

	public String makeTextDocument() {
		// The whole element is built in memory by the StringBuffer overload of makeTextElement and
		// then copied into a String.
		StringBuffer sb = new StringBuffer();
		makeTextElement(sb);
		return new String(sb);
	}

	public void makeTextElement(StringBuffer sb) {
		// The text is assembled by hand rather than by a DOM serializer, using the same attribute
		// order as makeElement. The three makeTextElement overloads differ only in their output
		// sink, so any change must be made to all three.
		sb.append("<RefImage");

		// EntryID
		if (entryID_ != null) {
			sb.append(" EntryID=\"");
			// Each string value passes through URelaxer.getString and then URelaxer.escapeAttrQuot
			// before it is placed between double quotes.
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
			sb.append("\"");
		}

		// TaskID
		if (taskID_ != null) {
			sb.append(" TaskID=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			sb.append("\"");
		}

		// ServerIPAddress
		if (serverIPAddress_ != null) {
			sb.append(" ServerIPAddress=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getServerIPAddress())));
			sb.append("\"");
		}

		// DirectoryID
		if (directoryID_ != null) {
			sb.append(" DirectoryID=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getDirectoryID())));
			sb.append("\"");
		}

		// RefImageBaseName
		if (refImageBaseName_ != null) {
			sb.append(" RefImageBaseName=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageBaseName())));
			sb.append("\"");
		}

		// JDFPath
		if (jDFPath_ != null) {
			sb.append(" JDFPath=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			sb.append("\"");
		}

		// ColorInfoPath
		if (colorInfoPath_ != null) {
			sb.append(" ColorInfoPath=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getColorInfoPath())));
			sb.append("\"");
		}

		// refPageNo
		sb.append(" refPageNo=\"");
		// Numeric values go through URelaxer.getString only, without escapeAttrQuot.
		sb.append(URelaxer.getString(getRefPageNo()));
		sb.append("\"");

		// ContentLastUpdate
		sb.append(" ContentLastUpdate=\"");
		sb.append(URelaxer.getString(getContentLastUpdate()));
		sb.append("\"");

		// LastUpdate
		sb.append(" LastUpdate=\"");
		sb.append(URelaxer.getString(getLastUpdate()));
		sb.append("\"");

		// ProcessType
		if (processType_ != null) {
			sb.append(" ProcessType=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
			sb.append("\"");
		}

		// SubType
		if (subType_ != null) {
			sb.append(" SubType=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType())));
			sb.append("\"");
		}

		// TaskJDFPath
		if (taskJDFPath_ != null) {
			sb.append(" TaskJDFPath=\"");
			sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskJDFPath())));
			sb.append("\"");
		}

		// The element always gets separate open and close tags with nothing between them, never
		// the self-closing form.
		sb.append(">");
		
		sb.append("</RefImage>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		// An IOException from the writer propagates at once, so the sink may be left holding a
		// partial start tag.
		writer.write("<RefImage");

		// EntryID
		if (entryID_ != null) {
			writer.write(" EntryID=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
			writer.write("\"");
		}

		// TaskID
		if (taskID_ != null) {
			writer.write(" TaskID=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			writer.write("\"");
		}

		// ServerIPAddress
		if (serverIPAddress_ != null) {
			writer.write(" ServerIPAddress=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getServerIPAddress())));
			writer.write("\"");
		}

		// DirectoryID
		if (directoryID_ != null) {
			writer.write(" DirectoryID=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getDirectoryID())));
			writer.write("\"");
		}

		// RefImageBaseName
		if (refImageBaseName_ != null) {
			writer.write(" RefImageBaseName=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageBaseName())));
			writer.write("\"");
		}

		// JDFPath
		if (jDFPath_ != null) {
			writer.write(" JDFPath=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			writer.write("\"");
		}

		// ColorInfoPath
		if (colorInfoPath_ != null) {
			writer.write(" ColorInfoPath=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getColorInfoPath())));
			writer.write("\"");
		}

		// refPageNo
		writer.write(" refPageNo=\"");
		writer.write(URelaxer.getString(getRefPageNo()));
		writer.write("\"");

		// ContentLastUpdate
		writer.write(" ContentLastUpdate=\"");
		writer.write(URelaxer.getString(getContentLastUpdate()));
		writer.write("\"");

		// LastUpdate
		writer.write(" LastUpdate=\"");
		writer.write(URelaxer.getString(getLastUpdate()));
		writer.write("\"");

		// ProcessType
		if (processType_ != null) {
			writer.write(" ProcessType=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
			writer.write("\"");
		}

		// SubType
		if (subType_ != null) {
			writer.write(" SubType=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType())));
			writer.write("\"");
		}

		// TaskJDFPath
		if (taskJDFPath_ != null) {
			writer.write(" TaskJDFPath=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskJDFPath())));
			writer.write("\"");
		}

		writer.write(">");
		
		writer.write("</RefImage>");
	}

	public void makeTextElement(PrintWriter writer) {
		// PrintWriter methods do not throw IOException. Failures are only recorded in the writer,
		// so a caller must check checkError to detect them.
		writer.print("<RefImage");

		// EntryID
		if (entryID_ != null) {
			writer.print(" EntryID=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
			writer.print("\"");
		}

		// TaskID
		if (taskID_ != null) {
			writer.print(" TaskID=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskID())));
			writer.print("\"");
		}

		// ServerIPAddress
		if (serverIPAddress_ != null) {
			writer.print(" ServerIPAddress=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getServerIPAddress())));
			writer.print("\"");
		}

		// DirectoryID
		if (directoryID_ != null) {
			writer.print(" DirectoryID=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getDirectoryID())));
			writer.print("\"");
		}

		// RefImageBaseName
		if (refImageBaseName_ != null) {
			writer.print(" RefImageBaseName=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRefImageBaseName())));
			writer.print("\"");
		}

		// JDFPath
		if (jDFPath_ != null) {
			writer.print(" JDFPath=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJDFPath())));
			writer.print("\"");
		}

		// ColorInfoPath
		if (colorInfoPath_ != null) {
			writer.print(" ColorInfoPath=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getColorInfoPath())));
			writer.print("\"");
		}

		// refPageNo
		writer.print(" refPageNo=\"");
		writer.print(URelaxer.getString(getRefPageNo()));
		writer.print("\"");

		// ContentLastUpdate
		writer.print(" ContentLastUpdate=\"");
		writer.print(URelaxer.getString(getContentLastUpdate()));
		writer.print("\"");

		// LastUpdate
		writer.print(" LastUpdate=\"");
		writer.print(URelaxer.getString(getLastUpdate()));
		writer.print("\"");

		// ProcessType
		if (processType_ != null) {
			writer.print(" ProcessType=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
			writer.print("\"");
		}

		// SubType
		if (subType_ != null) {
			writer.print(" SubType=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType())));
			writer.print("\"");
		}

		// TaskJDFPath
		if (taskJDFPath_ != null) {
			writer.print(" TaskJDFPath=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTaskJDFPath())));
			writer.print("\"");
		}

		writer.print(">");
		
		writer.print("</RefImage>");
	}

	public void makeTextAttribute(StringBuffer sb) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}


	public String getEntryIDAsString() {
		// Each AsString getter passes the stored value through URelaxer.getString, the same
		// conversion the text writers use for attribute values.
		return URelaxer.getString(getEntryID());
	}

	public String getTaskIDAsString() {
		return URelaxer.getString(getTaskID());
	}

	public String getServerIPAddressAsString() {
		return URelaxer.getString(getServerIPAddress());
	}

	public String getDirectoryIDAsString() {
		return URelaxer.getString(getDirectoryID());
	}

	public String getRefImageBaseNameAsString() {
		return URelaxer.getString(getRefImageBaseName());
	}

	public String getJDFPathAsString() {
		return URelaxer.getString(getJDFPath());
	}

	public String getColorInfoPathAsString() {
		return URelaxer.getString(getColorInfoPath());
	}

	public String getRefPageNoAsString() {
		return URelaxer.getString(getRefPageNo());
	}

	public String getContentLastUpdateAsString() {
		return URelaxer.getString(getContentLastUpdate());
	}

	public String getLastUpdateAsString() {
		return URelaxer.getString(getLastUpdate());
	}

	public String getProcessTypeAsString() {
		return URelaxer.getString(getProcessType());
	}

	public String getSubTypeAsString() {
		return URelaxer.getString(getSubType());
	}

	public String getTaskJDFPathAsString() {
		return URelaxer.getString(getTaskJDFPath());
	}


	public void setEntryIDByString(String value) {
		// The string ByString setters store the value unchanged, null included, so a null here
		// removes the attribute from later output.
		setEntryID(value);
	}

	public void setTaskIDByString(String value) {
		setTaskID(value);
	}

	public void setServerIPAddressByString(String value) {
		setServerIPAddress(value);
	}

	public void setDirectoryIDByString(String value) {
		setDirectoryID(value);
	}

	public void setRefImageBaseNameByString(String value) {
		setRefImageBaseName(value);
	}

	public void setJDFPathByString(String value) {
		setJDFPath(value);
	}

	public void setColorInfoPathByString(String value) {
		setColorInfoPath(value);
	}

	public void setRefPageNoByString(String value) {
		// Integer.parseInt turns "12" into 12. Input such as "12.5", an empty string or null
		// throws NumberFormatException, and refPageNo_ is left unchanged.
		setRefPageNo(Integer.parseInt(value));
	}

	public void setContentLastUpdateByString(String value) {
		// Long.parseLong turns "42" into 42. Non-numeric text, null, or a value outside the long
		// range throws NumberFormatException before the setter runs.
		setContentLastUpdate(Long.parseLong(value));
	}

	public void setLastUpdateByString(String value) {
		// The same parsing rules apply as for ContentLastUpdate, so a failed parse leaves
		// lastUpdate_ as it was.
		setLastUpdate(Long.parseLong(value));
	}

	public void setProcessTypeByString(String value) {
		setProcessType(value);
	}

	public void setSubTypeByString(String value) {
		setSubType(value);
	}

	public void setTaskJDFPathByString(String value) {
		setTaskJDFPath(value);
	}

	public String toString() {
		try {
			// Any exception while building the text falls back to Object's class-name-and-hash
			// form, so building the text never makes toString throw.
			return(makeTextDocument());
		}
		catch( Exception e ) {
			return(super.toString());
		}
	}

	// check whether isMatch.
	public static boolean isMatch(Element element) {
		// The name is checked first, so elements of other types are rejected before their children
		// are examined.
		if( !URelaxer.isTargetElement(element, "RefImage") ) {
			return(false);
		}

		// the element matches only when it has no child elements
		RStack stack = new RStack(element);
		// An element named RefImage that has even one child element fails here.
		if( !stack.isEmptyElement() ) {
			return(false);
		}
		return (true);
	}

	public static boolean isMatch(RStack stack) {
		// peekElement does not consume, so the stack is unchanged whatever the result. A null top
		// element yields false.
		Element element = stack.peekElement();
		if( element == null ) return(false);
		return(isMatch(element));
	}

	public static boolean isMatchHungry(RStack stack) {
		// This consumes the element only on success; it discards the element without building a
		// RefImage. On failure the stack is untouched, so the same element can be tested against
		// another type.
		Element element = stack.peekElement();
		if( element == null ) return( false );
		if( isMatch(element) ) {
			stack.popElement();
			return(true);
		}
		return(false);
	}

}
