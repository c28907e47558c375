/*
 * Holds the attributes of a Layout XML element as typed fields and converts between that element
 * and those fields in both directions. Reading goes from a file, URI, URL, stream, InputSource or
 * Reader through UJAXP.getDocument to a Document, then to its root Element, and init copies each
 * named attribute into its field via URelaxer. Writing goes the other way: makeElement builds a
 * DOM element and appends it under a given node, while the makeTextElement overloads emit the same
 * attributes as markup text. String and Integer fields use null for an absent attribute and are
 * skipped on output, whereas the five boolean fields are always written. The static isMatch
 * methods test whether an element, or the top of an RStack, is a Layout element before it is read.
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

/**
 * Cloneable through clone, which builds the copy with the copy constructor rather than
 * Object.clone.
 */
public class Layout implements Serializable, Cloneable {
    /**
     * Each String field mirrors one attribute; null means the attribute is not set, and
     * makeElement and every makeTextElement overload then leave it out.
     */
    private String confirmationID_;

    private String jobName_;

    private String impostionTemplate_;

    /**
     * Held as an Integer rather than an int so that an absent SignatureNo stays distinguishable
     * from any number; getSignatureNo maps null to -1, and checkSignatureNo tests for null.
     */
    private Integer signatureNo_;

    private String side_;

    /**
     * Mapped to the attribute REC_OriginalMagazineName, whose spelling differs from the field's,
     * so a search for the field name will not find the attribute string in init, makeElement or
     * the makeTextElement overloads.
     */
    private String rECOriginalMagazineName_;

    private String gripperWidth_;

    private String paperSize_;

    private String plateSize_;

    private String bindingDirection_;

    private String bleedTop_;

    private String bleedBottom_;

    private String bleedLeft_;

    private String bleedRight_;

    /**
     * The five boolean fields have no absent state: they start false, init assigns them from the
     * element, and every output method writes them, so a Layout read from an element lacking them
     * still writes them back.
     */
    private boolean sCRRegisterMark_;

    private boolean nomble_;

    private boolean signatureCollationMark_;

    private boolean sCRPrinterMark_;

    private boolean simpleAccessory_;

    /**
     * Leaves every String and the Integer null and every boolean false, so makeElement on a fresh
     * instance writes only the five boolean attributes, each from false.
     */
    public Layout() {
    }

    /**
     * Copies all fields from src through setup(Layout); src must not be null, since its getters
     * are called directly.
     */
    public Layout(Layout src) {
        setup(src);
    }

    /**
     * Reads the element returned by stack.popElement(), so the stack passed in is changed by this
     * call; isMatch(RStack) can test the same element beforehand through peekElement.
     */
    public Layout(RStack stack) {
        setup(stack);
    }

    /**
     * Reads only the document's root element, whatever its name; no check that it is a Layout
     * element is made on this path.
     */
    public Layout(Document doc) {
        setup(doc.getDocumentElement());
    }

    public Layout(Element element) {
        setup(element);
    }

    /**
     * These constructors pass IOException, SAXException and ParserConfigurationException straight
     * on from the setup overloads they delegate to, so a half-built object is never returned to
     * the caller.
     */
    public Layout(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public Layout(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public Layout(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public Layout(InputStream is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public Layout(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public Layout(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Overwrites every field of this object with the values of src, so it replaces rather than
     * merges. SignatureNo is copied through getSignatureNoAsInteger, which keeps a null as null;
     * copying through getSignatureNo would turn an absent value into -1, which the output methods
     * would then write as a SignatureNo attribute.
     */
    public void setup(Layout src) {
        setConfirmationID(src.getConfirmationID());
        setJobName(src.getJobName());
        setImpostionTemplate(src.getImpostionTemplate());
        setSignatureNo(src.getSignatureNoAsInteger());
        setSide(src.getSide());
        setRECOriginalMagazineName(src.getRECOriginalMagazineName());
        setGripperWidth(src.getGripperWidth());
        setPaperSize(src.getPaperSize());
        setPlateSize(src.getPlateSize());
        setBindingDirection(src.getBindingDirection());
        setBleedTop(src.getBleedTop());
        setBleedBottom(src.getBleedBottom());
        setBleedLeft(src.getBleedLeft());
        setBleedRight(src.getBleedRight());
        setSCRRegisterMark(src.getSCRRegisterMark());
        setNomble(src.getNomble());
        setSignatureCollationMark(src.getSignatureCollationMark());
        setSCRPrinterMark(src.getSCRPrinterMark());
        setSimpleAccessory(src.getSimpleAccessory());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     * Delegates to init, which replaces all nineteen fields from the element's attributes.
     */
    public void setup(Element rootElm) {
        init(rootElm);
    }

    /**
     * No name check is made before reading; the element is taken by popElement whether or not it
     * is a Layout element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Reads each attribute by its literal name from rootElm only; child elements are not looked
     * at. Every field is assigned, so a value set before is replaced by whatever URelaxer returns
     * for that attribute. The names here must stay identical to those in makeElement and the three
     * makeTextElement overloads, or a written Layout will not read back the same.
     */
    private void init(Element rootElm) {
        RStack stack = new RStack(rootElm);
        confirmationID_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "ConfirmationID"));
        jobName_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "JobName"));
        impostionTemplate_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "ImpostionTemplate"));
        // Read as an Integer object rather than an int, to match the nullable field.
        signatureNo_ = (Integer) (URelaxer.getAttributePropertyAsIntObject(rootElm, "SignatureNo"));
        side_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "Side"));
        rECOriginalMagazineName_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "REC_OriginalMagazineName"));
        gripperWidth_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "GripperWidth"));
        paperSize_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "PaperSize"));
        plateSize_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "PlateSize"));
        bindingDirection_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "BindingDirection"));
        bleedTop_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "BleedTop"));
        bleedBottom_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "BleedBottom"));
        bleedLeft_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "BleedLeft"));
        bleedRight_ = (String) (URelaxer.getAttributePropertyAsString(rootElm, "BleedRight"));
        sCRRegisterMark_ = (boolean)(URelaxer.getAttributePropertyAsBoolean(rootElm, "SCRRegisterMark"));
        nomble_ = (boolean)(URelaxer.getAttributePropertyAsBoolean(rootElm, "Nomble"));
        signatureCollationMark_ = (boolean)(URelaxer.getAttributePropertyAsBoolean(rootElm, "SignatureCollationMark"));
        sCRPrinterMark_ = (boolean)(URelaxer.getAttributePropertyAsBoolean(rootElm, "SCRPrinterMark"));
        simpleAccessory_ = (boolean)(URelaxer.getAttributePropertyAsBoolean(rootElm, "SimpleAccessory"));
    }

    /**
     * Returns a new Layout built by the copy constructor instead of calling Object.clone, so no
     * CloneNotSupportedException can arise; the fields are Strings, an Integer and booleans, none
     * of which can be changed in place, so the copy shares no mutable state with this object.
     */
    public Object clone() {
        return new Layout(this);
    }

    /**
     * Builds a Layout element owned by the node's document and appends it as the last child of
     * node. When node is itself a Document, the element becomes its root, which DOM allows only
     * once, so node must then have no document element yet. Null String fields and a null
     * SignatureNo are left out; the booleans are always set.
     */
    public void makeElement(Node node) {
        Document doc = null;
        // A Document has no owner document of its own, as getOwnerDocument returns null for it, so
        // it is used directly.
        if (node instanceof Document) {
            doc = (Document) (node);
        } else {
            doc = node.getOwnerDocument();
        }
        // Created with createElement, not createElementNS, so the element carries no namespace.
        Element element = doc.createElement("Layout");
        if (confirmationID_ != null) {
            URelaxer.setAttributePropertyByString(element, "ConfirmationID", confirmationID_);
        }
        if (jobName_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobName", jobName_);
        }
        if (impostionTemplate_ != null) {
            URelaxer.setAttributePropertyByString(element, "ImpostionTemplate", impostionTemplate_);
        }
        // Written only when set, so an absent SignatureNo is never written as the -1 that
        // getSignatureNo would report.
        if (signatureNo_ != null) {
            URelaxer.setAttributePropertyByInt(element, "SignatureNo", signatureNo_);
        }
        if (side_ != null) {
            URelaxer.setAttributePropertyByString(element, "Side", side_);
        }
        if (rECOriginalMagazineName_ != null) {
            URelaxer.setAttributePropertyByString(element, "REC_OriginalMagazineName", rECOriginalMagazineName_);
        }
        if (gripperWidth_ != null) {
            URelaxer.setAttributePropertyByString(element, "GripperWidth", gripperWidth_);
        }
        if (paperSize_ != null) {
            URelaxer.setAttributePropertyByString(element, "PaperSize", paperSize_);
        }
        if (plateSize_ != null) {
            URelaxer.setAttributePropertyByString(element, "PlateSize", plateSize_);
        }
        if (bindingDirection_ != null) {
            URelaxer.setAttributePropertyByString(element, "BindingDirection", bindingDirection_);
        }
        if (bleedTop_ != null) {
            URelaxer.setAttributePropertyByString(element, "BleedTop", bleedTop_);
        }
        if (bleedBottom_ != null) {
            URelaxer.setAttributePropertyByString(element, "BleedBottom", bleedBottom_);
        }
        if (bleedLeft_ != null) {
            URelaxer.setAttributePropertyByString(element, "BleedLeft", bleedLeft_);
        }
        if (bleedRight_ != null) {
            URelaxer.setAttributePropertyByString(element, "BleedRight", bleedRight_);
        }
        // Written unconditionally; for example, a Layout read from an element that has none of
        // these five attributes still gains all five here.
        URelaxer.setAttributePropertyByBoolean(element, "SCRRegisterMark", sCRRegisterMark_);
        URelaxer.setAttributePropertyByBoolean(element, "Nomble", nomble_);
        URelaxer.setAttributePropertyByBoolean(element, "SignatureCollationMark", signatureCollationMark_);
        URelaxer.setAttributePropertyByBoolean(element, "SCRPrinterMark", sCRPrinterMark_);
        URelaxer.setAttributePropertyByBoolean(element, "SimpleAccessory", simpleAccessory_);
        // Until this call the element is detached, so nothing is added to node if an earlier step
        // throws.
        node.appendChild(element);
    }

    /**
     * Converts the file to a URL and then parses it like any URL source.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Each of these overloads parses its source into a whole Document via UJAXP.getDocument and
     * reads its root element through setup(Document); the second argument is passed as 0 in every
     * one of them.
     */
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream iStream) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(iStream, 0));
    }

    public void setup(InputSource source) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(source, 0));
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Takes the Document from UJAXP.makeDocument and makes a new Layout element its root through
     * makeElement, which relies on that document having no root element yet.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public final String getConfirmationID() {
        return confirmationID_;
    }

    public final void setConfirmationID(String confirmationID) {
        confirmationID_ = confirmationID;
    }

    public final String getJobName() {
        return jobName_;
    }

    public final void setJobName(String jobName) {
        jobName_ = jobName;
    }

    public final String getImpostionTemplate() {
        return impostionTemplate_;
    }

    public final void setImpostionTemplate(String impostionTemplate) {
        impostionTemplate_ = impostionTemplate;
    }

    /**
     * Returns -1 when unset, so a stored -1 and an absent value look the same; checkSignatureNo or
     * getSignatureNoAsInteger tell them apart. For example, after setSignatureNo((Integer) null)
     * this returns -1.
     */
    public int getSignatureNo() {
        if (signatureNo_ == null) {
            return (-1);
        }
        return (signatureNo_.intValue());
    }

    /**
     * Same as the no-argument form, but the caller picks the value for the unset case; for
     * example, getSignatureNo(0) yields 0 when no SignatureNo is present.
     */
    public int getSignatureNo(int nullDef) {
        if (signatureNo_ == null) {
            return (nullDef);
        }
        return (signatureNo_.intValue());
    }

    public Integer getSignatureNoAsInteger() {
        return (signatureNo_);
    }

    public boolean checkSignatureNo() {
        return (signatureNo_ != null);
    }

    /**
     * Boxes value, so after this call checkSignatureNo is true even when value is -1.
     */
    public void setSignatureNo(int value) {
        signatureNo_ = new Integer(value);
    }

    /**
     * Accepts null, which clears the value so that the output methods omit SignatureNo.
     */
    public void setSignatureNo(Integer signatureNo_) {
        this.signatureNo_ = signatureNo_;
    }

    public final String getSide() {
        return side_;
    }

    public final void setSide(String side) {
        side_ = side;
    }

    public final String getRECOriginalMagazineName() {
        return rECOriginalMagazineName_;
    }

    public final void setRECOriginalMagazineName(String rECOriginalMagazineName) {
        rECOriginalMagazineName_ = rECOriginalMagazineName;
    }

    public final String getGripperWidth() {
        return gripperWidth_;
    }

    public final void setGripperWidth(String gripperWidth) {
        gripperWidth_ = gripperWidth;
    }

    public final String getPaperSize() {
        return paperSize_;
    }

    public final void setPaperSize(String paperSize) {
        paperSize_ = paperSize;
    }

    public final String getPlateSize() {
        return plateSize_;
    }

    public final void setPlateSize(String plateSize) {
        plateSize_ = plateSize;
    }

    public final String getBindingDirection() {
        return bindingDirection_;
    }

    public final void setBindingDirection(String bindingDirection) {
        bindingDirection_ = bindingDirection;
    }

    public final String getBleedTop() {
        return bleedTop_;
    }

    public final void setBleedTop(String bleedTop) {
        bleedTop_ = bleedTop;
    }

    public final String getBleedBottom() {
        return bleedBottom_;
    }

    public final void setBleedBottom(String bleedBottom) {
        bleedBottom_ = bleedBottom;
    }

    public final String getBleedLeft() {
        return bleedLeft_;
    }

    public final void setBleedLeft(String bleedLeft) {
        bleedLeft_ = bleedLeft;
    }

    public final String getBleedRight() {
        return bleedRight_;
    }

    public final void setBleedRight(String bleedRight) {
        bleedRight_ = bleedRight;
    }

    public final boolean getSCRRegisterMark() {
        return sCRRegisterMark_;
    }

    public final void setSCRRegisterMark(boolean sCRRegisterMark) {
        sCRRegisterMark_ = sCRRegisterMark;
    }

    public final boolean getNomble() {
        return nomble_;
    }

    public final void setNomble(boolean nomble) {
        nomble_ = nomble;
    }

    public final boolean getSignatureCollationMark() {
        return signatureCollationMark_;
    }

    public final void setSignatureCollationMark(boolean signatureCollationMark) {
        signatureCollationMark_ = signatureCollationMark;
    }

    public final boolean getSCRPrinterMark() {
        return sCRPrinterMark_;
    }

    public final void setSCRPrinterMark(boolean sCRPrinterMark) {
        sCRPrinterMark_ = sCRPrinterMark;
    }

    public final boolean getSimpleAccessory() {
        return simpleAccessory_;
    }

    public final void setSimpleAccessory(boolean simpleAccessory) {
        simpleAccessory_ = simpleAccessory;
    }

    /**
     * Builds the markup in a fresh StringBuffer through makeTextElement(StringBuffer) and returns
     * it as a String; the result is a single element with no XML declaration in front.
     */
    public String makeTextDocument() {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return (new String(sb));
    }

    /**
     * Appends the element as markup text in the same attribute order as makeElement: optional
     * String and Integer attributes only when non-null, then the five booleans always, followed by
     * an empty body. String values pass through URelaxer.escapeAttrQuot before being placed
     * between double quotes. For example, a Layout with only jobName_ set writes JobName and then
     * the five booleans.
     */
    public void makeTextElement(StringBuffer sb) {
        sb.append("<Layout");
        if (confirmationID_ != null) {
            sb.append(" ConfirmationID=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationID())));
            sb.append("\"");
        }
        if (jobName_ != null) {
            sb.append(" JobName=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            sb.append("\"");
        }
        if (impostionTemplate_ != null) {
            sb.append(" ImpostionTemplate=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getImpostionTemplate())));
            sb.append("\"");
        }
        // SignatureNo is not passed through escapeAttrQuot; getSignatureNo cannot return its -1
        // default here, because this branch runs only when the field is set.
        if (signatureNo_ != null) {
            sb.append(" SignatureNo=\"");
            sb.append(URelaxer.getString(getSignatureNo()));
            sb.append("\"");
        }
        if (side_ != null) {
            sb.append(" Side=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            sb.append("\"");
        }
        if (rECOriginalMagazineName_ != null) {
            sb.append(" REC_OriginalMagazineName=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRECOriginalMagazineName())));
            sb.append("\"");
        }
        if (gripperWidth_ != null) {
            sb.append(" GripperWidth=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getGripperWidth())));
            sb.append("\"");
        }
        if (paperSize_ != null) {
            sb.append(" PaperSize=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPaperSize())));
            sb.append("\"");
        }
        if (plateSize_ != null) {
            sb.append(" PlateSize=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPlateSize())));
            sb.append("\"");
        }
        if (bindingDirection_ != null) {
            sb.append(" BindingDirection=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getBindingDirection())));
            sb.append("\"");
        }
        if (bleedTop_ != null) {
            sb.append(" BleedTop=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedTop())));
            sb.append("\"");
        }
        if (bleedBottom_ != null) {
            sb.append(" BleedBottom=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedBottom())));
            sb.append("\"");
        }
        if (bleedLeft_ != null) {
            sb.append(" BleedLeft=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedLeft())));
            sb.append("\"");
        }
        if (bleedRight_ != null) {
            sb.append(" BleedRight=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedRight())));
            sb.append("\"");
        }
        sb.append(" SCRRegisterMark=\"");
        sb.append(URelaxer.getString(getSCRRegisterMark()));
        sb.append("\"");
        sb.append(" Nomble=\"");
        sb.append(URelaxer.getString(getNomble()));
        sb.append("\"");
        sb.append(" SignatureCollationMark=\"");
        sb.append(URelaxer.getString(getSignatureCollationMark()));
        sb.append("\"");
        sb.append(" SCRPrinterMark=\"");
        sb.append(URelaxer.getString(getSCRPrinterMark()));
        sb.append("\"");
        sb.append(" SimpleAccessory=\"");
        sb.append(URelaxer.getString(getSimpleAccessory()));
        sb.append("\"");
        // The element is closed with a separate end tag rather than as self-closing, and nothing
        // is written between the two tags.
        sb.append(">");
        sb.append("</Layout>");
    }

    /**
     * Writes the same text as the StringBuffer overload, attribute for attribute, so a change to
     * one of the three makeTextElement overloads must be made in all three to keep their output
     * identical. An IOException from writer stops the method partway, leaving an incomplete
     * element already written.
     */
    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<Layout");
        if (confirmationID_ != null) {
            writer.write(" ConfirmationID=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationID())));
            writer.write("\"");
        }
        if (jobName_ != null) {
            writer.write(" JobName=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            writer.write("\"");
        }
        if (impostionTemplate_ != null) {
            writer.write(" ImpostionTemplate=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getImpostionTemplate())));
            writer.write("\"");
        }
        if (signatureNo_ != null) {
            writer.write(" SignatureNo=\"");
            writer.write(URelaxer.getString(getSignatureNo()));
            writer.write("\"");
        }
        if (side_ != null) {
            writer.write(" Side=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            writer.write("\"");
        }
        if (rECOriginalMagazineName_ != null) {
            writer.write(" REC_OriginalMagazineName=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRECOriginalMagazineName())));
            writer.write("\"");
        }
        if (gripperWidth_ != null) {
            writer.write(" GripperWidth=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getGripperWidth())));
            writer.write("\"");
        }
        if (paperSize_ != null) {
            writer.write(" PaperSize=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPaperSize())));
            writer.write("\"");
        }
        if (plateSize_ != null) {
            writer.write(" PlateSize=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPlateSize())));
            writer.write("\"");
        }
        if (bindingDirection_ != null) {
            writer.write(" BindingDirection=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getBindingDirection())));
            writer.write("\"");
        }
        if (bleedTop_ != null) {
            writer.write(" BleedTop=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedTop())));
            writer.write("\"");
        }
        if (bleedBottom_ != null) {
            writer.write(" BleedBottom=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedBottom())));
            writer.write("\"");
        }
        if (bleedLeft_ != null) {
            writer.write(" BleedLeft=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedLeft())));
            writer.write("\"");
        }
        if (bleedRight_ != null) {
            writer.write(" BleedRight=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedRight())));
            writer.write("\"");
        }
        writer.write(" SCRRegisterMark=\"");
        writer.write(URelaxer.getString(getSCRRegisterMark()));
        writer.write("\"");
        writer.write(" Nomble=\"");
        writer.write(URelaxer.getString(getNomble()));
        writer.write("\"");
        writer.write(" SignatureCollationMark=\"");
        writer.write(URelaxer.getString(getSignatureCollationMark()));
        writer.write("\"");
        writer.write(" SCRPrinterMark=\"");
        writer.write(URelaxer.getString(getSCRPrinterMark()));
        writer.write("\"");
        writer.write(" SimpleAccessory=\"");
        writer.write(URelaxer.getString(getSimpleAccessory()));
        writer.write("\"");
        writer.write(">");
        writer.write("</Layout>");
    }

    /**
     * Same output again; PrintWriter methods do not throw IOException, so a failed write is only
     * visible afterwards through writer.checkError().
     */
    public void makeTextElement(PrintWriter writer) {
        writer.print("<Layout");
        if (confirmationID_ != null) {
            writer.print(" ConfirmationID=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationID())));
            writer.print("\"");
        }
        if (jobName_ != null) {
            writer.print(" JobName=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            writer.print("\"");
        }
        if (impostionTemplate_ != null) {
            writer.print(" ImpostionTemplate=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getImpostionTemplate())));
            writer.print("\"");
        }
        if (signatureNo_ != null) {
            writer.print(" SignatureNo=\"");
            writer.print(URelaxer.getString(getSignatureNo()));
            writer.print("\"");
        }
        if (side_ != null) {
            writer.print(" Side=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            writer.print("\"");
        }
        if (rECOriginalMagazineName_ != null) {
            writer.print(" REC_OriginalMagazineName=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRECOriginalMagazineName())));
            writer.print("\"");
        }
        if (gripperWidth_ != null) {
            writer.print(" GripperWidth=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getGripperWidth())));
            writer.print("\"");
        }
        if (paperSize_ != null) {
            writer.print(" PaperSize=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPaperSize())));
            writer.print("\"");
        }
        if (plateSize_ != null) {
            writer.print(" PlateSize=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPlateSize())));
            writer.print("\"");
        }
        if (bindingDirection_ != null) {
            writer.print(" BindingDirection=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getBindingDirection())));
            writer.print("\"");
        }
        if (bleedTop_ != null) {
            writer.print(" BleedTop=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedTop())));
            writer.print("\"");
        }
        if (bleedBottom_ != null) {
            writer.print(" BleedBottom=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedBottom())));
            writer.print("\"");
        }
        if (bleedLeft_ != null) {
            writer.print(" BleedLeft=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedLeft())));
            writer.print("\"");
        }
        if (bleedRight_ != null) {
            writer.print(" BleedRight=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getBleedRight())));
            writer.print("\"");
        }
        writer.print(" SCRRegisterMark=\"");
        writer.print(URelaxer.getString(getSCRRegisterMark()));
        writer.print("\"");
        writer.print(" Nomble=\"");
        writer.print(URelaxer.getString(getNomble()));
        writer.print("\"");
        writer.print(" SignatureCollationMark=\"");
        writer.print(URelaxer.getString(getSignatureCollationMark()));
        writer.print("\"");
        writer.print(" SCRPrinterMark=\"");
        writer.print(URelaxer.getString(getSCRPrinterMark()));
        writer.print("\"");
        writer.print(" SimpleAccessory=\"");
        writer.print(URelaxer.getString(getSimpleAccessory()));
        writer.print("\"");
        writer.print(">");
        writer.print("</Layout>");
    }

    public void makeTextAttribute(StringBuffer sb) {
    }

    public void makeTextAttribute(Writer writer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter writer) {
    }

    /**
     * Each AsString getter passes the current value to URelaxer.getString; for the String fields
     * that value may be null.
     */
    public String getConfirmationIDAsString() {
        return URelaxer.getString(getConfirmationID());
    }
    public String getJobNameAsString() {
        return URelaxer.getString(getJobName());
    }
    public String getImpostionTemplateAsString() {
        return URelaxer.getString(getImpostionTemplate());
    }
    /**
     * Uses getSignatureNo, so an unset SignatureNo is passed on as -1 rather than as null.
     */
    public String getSignatureNoAsString() {
        return URelaxer.getString(getSignatureNo());
    }
    public String getSideAsString() {
        return URelaxer.getString(getSide());
    }
    public String getRECOriginalMagazineNameAsString() {
        return URelaxer.getString(getRECOriginalMagazineName());
    }
    public String getGripperWidthAsString() {
        return URelaxer.getString(getGripperWidth());
    }
    public String getPaperSizeAsString() {
        return URelaxer.getString(getPaperSize());
    }
    public String getPlateSizeAsString() {
        return URelaxer.getString(getPlateSize());
    }
    public String getBindingDirectionAsString() {
        return URelaxer.getString(getBindingDirection());
    }
    public String getBleedTopAsString() {
        return URelaxer.getString(getBleedTop());
    }
    public String getBleedBottomAsString() {
        return URelaxer.getString(getBleedBottom());
    }
    public String getBleedLeftAsString() {
        return URelaxer.getString(getBleedLeft());
    }
    public String getBleedRightAsString() {
        return URelaxer.getString(getBleedRight());
    }
    public String getSCRRegisterMarkAsString() {
        return URelaxer.getString(getSCRRegisterMark());
    }
    public String getNombleAsString() {
        return URelaxer.getString(getNomble());
    }
    public String getSignatureCollationMarkAsString() {
        return URelaxer.getString(getSignatureCollationMark());
    }
    public String getSCRPrinterMarkAsString() {
        return URelaxer.getString(getSCRPrinterMark());
    }
    public String getSimpleAccessoryAsString() {
        return URelaxer.getString(getSimpleAccessory());
    }

    /**
     * The ByString setters for String fields store value exactly as given, null included.
     */
    public void setConfirmationIDByString(String value) {
        setConfirmationID(value);
    }
    public void setJobNameByString(String value) {
        setJobName(value);
    }
    public void setImpostionTemplateByString(String value) {
        setImpostionTemplate(value);
    }
    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-decimal text, and the
     * field is then left unchanged; for example, "12" stores 12, while " 12" throws because spaces
     * are not trimmed.
     */
    public void setSignatureNoByString(String value) {
        setSignatureNo(Integer.parseInt(value));
    }
    public void setSideByString(String value) {
        setSide(value);
    }
    public void setRECOriginalMagazineNameByString(String value) {
        setRECOriginalMagazineName(value);
    }
    public void setGripperWidthByString(String value) {
        setGripperWidth(value);
    }
    public void setPaperSizeByString(String value) {
        setPaperSize(value);
    }
    public void setPlateSizeByString(String value) {
        setPlateSize(value);
    }
    public void setBindingDirectionByString(String value) {
        setBindingDirection(value);
    }
    public void setBleedTopByString(String value) {
        setBleedTop(value);
    }
    public void setBleedBottomByString(String value) {
        setBleedBottom(value);
    }
    public void setBleedLeftByString(String value) {
        setBleedLeft(value);
    }
    public void setBleedRightByString(String value) {
        setBleedRight(value);
    }
    /**
     * new Boolean(value) is true only when value equals "true" ignoring case; "TRUE" gives true,
     * while "1", "yes" or null give false, and no exception is thrown.
     */
    public void setSCRRegisterMarkByString(String value) {
        setSCRRegisterMark((new Boolean(value)).booleanValue());
    }
    public void setNombleByString(String value) {
        setNomble((new Boolean(value)).booleanValue());
    }
    public void setSignatureCollationMarkByString(String value) {
        setSignatureCollationMark((new Boolean(value)).booleanValue());
    }
    public void setSCRPrinterMarkByString(String value) {
        setSCRPrinterMark((new Boolean(value)).booleanValue());
    }
    public void setSimpleAccessoryByString(String value) {
        setSimpleAccessory((new Boolean(value)).booleanValue());
    }

    /**
     * Returns the markup from makeTextDocument; if building it throws any Exception, this falls
     * back to Object.toString, the class name and hash code, so toString itself does not throw an
     * Exception.
     */
    public String toString() {
        try {
            return (makeTextDocument());
        } catch (Exception ex) {
            return (super.toString());
        }
    }

    /**
     * Returns true only when URelaxer.isTargetElement accepts element for the name Layout and an
     * RStack built over it reports isEmptyElement. It reads nothing into any Layout object;
     * isMatch(RStack) and isMatchHungry both delegate to it.
     */
    public static boolean isMatch(Element element) {
        if (! URelaxer.isTargetElement(element, "Layout")) {
            return (false);
        }
        RStack stack = new RStack(element);
        int startLen = 0;

        // Rejects the element unless isEmptyElement is true for its stack; the output methods
        // likewise put nothing between the Layout tags.
        if (stack.isEmptyElement() == false) {
            return (false);
        }

        return (true);
    }

    /**
     * Tests the element from stack.peekElement() without calling popElement; a null from
     * peekElement counts as no match.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return (false);
        }
        return (isMatch(element));
    }

    /**
     * Like isMatch(RStack), but on a match it also calls popElement, and on no match it does not.
     * The popped element is discarded, not returned, so a following setup(RStack) call would read
     * from popElement again rather than from the element just matched.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return (false);
        }
        if (isMatch(element)) {
            stack.popElement();
            return (true);
        } else {
            return (false);
        }
    }
}
