/*
 * Holds one queue entry as 35 attribute values and converts it to and from an XML element named
 * InsJobEntry. Reading starts from a file, URL, system id, stream, input source or reader, which
 * UJAXP parses into a DOM Document. Its root element then goes to init, which copies each
 * attribute into the field of the same name. Writing goes the other way: makeElement builds a DOM
 * element, and the makeTextElement overloads write the same attributes as text into a
 * StringBuffer, Writer or PrintWriter, skipping null fields in each case. The two Boolean and two
 * Long fields have getters that substitute false or -1 when the value is absent, plus check
 * methods that tell absence apart; the static isMatch methods test whether an element, or the top
 * of an RStack, can be read as an entry.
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

/**
 * Each instance is a flat set of attribute values with no child content. The 31 String fields hold
 * attribute text, while the two Boolean and two Long fields are boxed so that null can mean the
 * attribute was never set. Every output method skips null fields.
 */
@SuppressWarnings("serial")
public class InsJobEntry implements Serializable, Cloneable {
    
    private String entryID_;

    private String result_;

    /**
     * Boxed so that null (not set) can be told apart from false; checkDiff and getDiffAsBoolean
     * expose that difference, while getDiff() hides it behind a false default.
     */
    private Boolean diff_;

    private String resultInfo_;

    /**
     * Boxed Long where null means not set; getResultLastUpdate() reports an absent value as -1, so
     * use checkResultLastUpdate when -1 could also be a real value.
     */
    private Long resultLastUpdate_;

    /**
     * Starts as "" in the no-arg constructor but as null in every other constructor until setup
     * assigns it, so whether JobName is emitted depends on how the entry was built.
     */
    private String jobName_;

    private String jobCategory_;

    private String jobAncesterPath_;

    private String jobAncesterURL_;

    private String jobServer_;

    private String resultMiddlePath_;

    private String resultMiddleURL_;

    private String signatureNo_;

    private String side_;

    private String sheetID_;

    private String processType_;

    private String mode_;

    private String recorder_;

    private String recorderNickName_;

    private String recorderType_;

    private String comment_;

    private String queueEntryID_;

    private String procJobID_;

    private String procJobTaskID_;

    private String fCServerIPAddress_;

    private String globalID_;

    private String processID_;

    private String approvalTaskID_;

    private String approvalURL_;

    /**
     * Same absent-versus-false scheme as diff_: null means not set and getApprovalResult() turns
     * it into false.
     */
    private Boolean approvalResult_;

    private String approver_;

    /**
     * Same absent scheme as resultLastUpdate_: null means not set and getApprovalTime() reports it
     * as -1.
     */
    private Long approvalTime_;

    private String resultLogFile_;

    private String viewerInfoFile_;

    private String confirmationInfoFile_;

    /**
     * Seven String fields start as "" rather than null, and the output methods skip only null
     * fields. A freshly built entry therefore already writes JobName, JobCategory,
     * JobAncesterPath, JobAncesterURL, ResultMiddlePath, ResultMiddleURL and ProcessType as
     * attributes. The other 28 fields stay null and are omitted until a setter assigns them.
     */
    public InsJobEntry() {
        jobName_ = "";
        jobCategory_ = "";
        jobAncesterPath_ = "";
        jobAncesterURL_ = "";
        resultMiddlePath_ = "";
        resultMiddleURL_ = "";
        processType_ = "";
    }

    /**
     * Does not run the no-arg constructor body, so no "" defaults apply; every field is then
     * overwritten from p_the by setup. A null p_the throws NullPointerException at the first
     * getter call.
     */
    public InsJobEntry(InsJobEntry p_the) {
        setup(p_the);
    }

    /**
     * Pops the top element off p_rstack before reading it, so the caller's stack moves past this
     * entry. Test with isMatch(RStack) first, because the pop happens whatever the element's tag
     * is.
     */
    public InsJobEntry(RStack p_rstack) {
        setup(p_rstack);
    }

    /**
     * Reads only the document's root element; the result is the same as calling setup(Document).
     */
    public InsJobEntry(Document p_document) {
        setup(p_document.getDocumentElement());
    }

    /**
     * The element's tag name is not checked here, only its attributes are read; use
     * isMatch(Element) beforehand when the element might be something else.
     */
    public InsJobEntry(Element p_element) {
        setup(p_element);
    }

    /**
     * The file is turned into a URL and then goes through the same parse path as the URL
     * constructor. The parse-based constructors throw IOException for read failures, SAXException
     * for malformed XML and ParserConfigurationException when JAXP cannot build a parser.
     */
    public InsJobEntry(File p_file) throws IOException, SAXException, ParserConfigurationException {
        setup(p_file);
    }

    /**
     * The string is handed unchanged to UJAXP.getDocument as the document source, and the
     * resulting root element is read as with the other parse constructors.
     */
    public InsJobEntry(String p_sysID) throws IOException, SAXException, ParserConfigurationException {
        setup(p_sysID);
    }

    public InsJobEntry(URL p_url) throws IOException, SAXException, ParserConfigurationException {
        setup(p_url);
    }

    public InsJobEntry(InputStream p_stream) throws IOException, SAXException, ParserConfigurationException {
        setup(p_stream);
    }

    public InsJobEntry(InputSource p_source) throws IOException, SAXException, ParserConfigurationException {
        setup(p_source);
    }

    public InsJobEntry(Reader p_reader) throws IOException, SAXException, ParserConfigurationException {
        setup(p_reader);
    }

    /**
     * Copies all 35 values through the public getters and setters, overwriting whatever this entry
     * held. String values are shared by reference, which is fine because String is immutable.
     * Because setters are used, a subclass could not hook them, since most are final.
     */
    public void setup(InsJobEntry p_the) {
        setEntryID(p_the.getEntryID());
        setResult(p_the.getResult());
        setDiff(p_the.getDiff());
        setResultInfo(p_the.getResultInfo());
        setResultLastUpdate(p_the.getResultLastUpdate());
        setJobName(p_the.getJobName());
        setJobCategory(p_the.getJobCategory());
        setJobAncesterPath(p_the.getJobAncesterPath());
        setJobAncesterURL(p_the.getJobAncesterURL());
        setJobServer(p_the.getJobServer());
        setResultMiddlePath(p_the.getResultMiddlePath());
        setResultMiddleURL(p_the.getResultMiddleURL());
        setSignatureNo(p_the.getSignatureNo());
        setSide(p_the.getSide());
        setSheetID(p_the.getSheetID());
        setProcessType(p_the.getProcessType());
        setMode(p_the.getMode());
        setRecorder(p_the.getRecorder());
        setRecorderNickName(p_the.getRecorderNickName());
        setRecorderType(p_the.getRecorderType());
        setComment(p_the.getComment());
        setQueueEntryID(p_the.getQueueEntryID());
        setProcJobID(p_the.getProcJobID());
        setProcJobTaskID(p_the.getProcJobTaskID());
        setFCServerIPAddress(p_the.getFCServerIPAddress());
        setGlobalID(p_the.getGlobalID());
        setProcessID(p_the.getProcessID());
        setApprovalTaskID(p_the.getApprovalTaskID());
        setApprovalURL(p_the.getApprovalURL());
        setApprovalResult(p_the.getApprovalResult());
        setApprover(p_the.getApprover());
        setApprovalTime(p_the.getApprovalTime());
        setResultLogFile(p_the.getResultLogFile());
        setViewerInfoFile(p_the.getViewerInfoFile());
        setConfirmationInfoFile(p_the.getConfirmationInfoFile());
    }

    /**
     * Only getDocumentElement is used, so anything outside the root element, such as comments or
     * processing instructions, is ignored.
     */
    public void setup(Document p_document) {
        Element element = p_document.getDocumentElement();
        setup(element);
    }

    /**
     * Delegates to init, which reassigns every field, so values from an earlier setup call or the
     * no-arg constructor's "" defaults do not survive.
     */
    public void setup(Element p_element) {
        init(p_element);
    }

    /**
     * The pop removes the element from the stack before its attributes are read, which is how a
     * caller walking a sequence of sibling elements advances to the next one.
     */
    public void setup(RStack p_rstack) {
        Element element = p_rstack.popElement();
        init(element);
    }

    /**
     * Assigns all 35 fields, each from the attribute whose name is the field name capitalized, for
     * example entryID_ from EntryID. What a field holds when its attribute is missing is whatever
     * the URelaxer reader returns for that case. Because every field is assigned, init fully
     * replaces the previous state instead of merging into it.
     */
    private void init(Element p_element) {
        RStack children = new RStack(p_element);
        entryID_ = URelaxer.getAttributePropertyAsString(p_element, "EntryID");
        result_ = URelaxer.getAttributePropertyAsString(p_element, "Result");
        // Diff uses URelaxer's BooleanObject reader so that its result can be stored in the boxed
        // field and keep the not-set state possible.
        diff_ = URelaxer.getAttributePropertyAsBooleanObject(p_element, "Diff");
        resultInfo_ = URelaxer.getAttributePropertyAsString(p_element, "ResultInfo");
        // ResultLastUpdate uses URelaxer's LongObject reader to match the boxed Long field;
        // ApprovalTime below is read the same way.
        resultLastUpdate_ = URelaxer.getAttributePropertyAsLongObject(p_element, "ResultLastUpdate");
        jobName_ = URelaxer.getAttributePropertyAsString(p_element, "JobName");
        jobCategory_ = URelaxer.getAttributePropertyAsString(p_element, "JobCategory");
        jobAncesterPath_ = URelaxer.getAttributePropertyAsString(p_element, "JobAncesterPath");
        jobAncesterURL_ = URelaxer.getAttributePropertyAsString(p_element, "JobAncesterURL");
        jobServer_ = URelaxer.getAttributePropertyAsString(p_element, "JobServer");
        resultMiddlePath_ = URelaxer.getAttributePropertyAsString(p_element, "ResultMiddlePath");
        resultMiddleURL_ = URelaxer.getAttributePropertyAsString(p_element, "ResultMiddleURL");
        signatureNo_ = URelaxer.getAttributePropertyAsString(p_element, "SignatureNo");
        side_ = URelaxer.getAttributePropertyAsString(p_element, "Side");
        sheetID_ = URelaxer.getAttributePropertyAsString(p_element, "SheetID");
        processType_ = URelaxer.getAttributePropertyAsString(p_element, "ProcessType");
        mode_ = URelaxer.getAttributePropertyAsString(p_element, "Mode");
        recorder_ = URelaxer.getAttributePropertyAsString(p_element, "Recorder");
        recorderNickName_ = URelaxer.getAttributePropertyAsString(p_element, "RecorderNickName");
        recorderType_ = URelaxer.getAttributePropertyAsString(p_element, "RecorderType");
        comment_ = URelaxer.getAttributePropertyAsString(p_element, "Comment");
        queueEntryID_ = URelaxer.getAttributePropertyAsString(p_element, "QueueEntryID");
        procJobID_ = URelaxer.getAttributePropertyAsString(p_element, "ProcJobID");
        procJobTaskID_ = URelaxer.getAttributePropertyAsString(p_element, "ProcJobTaskID");
        fCServerIPAddress_ = URelaxer.getAttributePropertyAsString(p_element, "FCServerIPAddress");
        globalID_ = URelaxer.getAttributePropertyAsString(p_element, "GlobalID");
        processID_ = URelaxer.getAttributePropertyAsString(p_element, "ProcessID");
        approvalTaskID_ = URelaxer.getAttributePropertyAsString(p_element, "ApprovalTaskID");
        approvalURL_ = URelaxer.getAttributePropertyAsString(p_element, "ApprovalURL");
        // ApprovalResult is the second Boolean attribute and uses the same BooleanObject reader as
        // Diff.
        approvalResult_ = URelaxer.getAttributePropertyAsBooleanObject(p_element, "ApprovalResult");
        approver_ = URelaxer.getAttributePropertyAsString(p_element, "Approver");
        approvalTime_ = URelaxer.getAttributePropertyAsLongObject(p_element, "ApprovalTime");
        resultLogFile_ = URelaxer.getAttributePropertyAsString(p_element, "ResultLogFile");
        viewerInfoFile_ = URelaxer.getAttributePropertyAsString(p_element, "ViewerInfoFile");
        confirmationInfoFile_ = URelaxer.getAttributePropertyAsString(p_element, "ConfirmationInfoFile");
    }

    /**
     * Builds the copy through the copy constructor instead of Object.clone, so no
     * CloneNotSupportedException has to be handled. The result is a separate InsJobEntry whose
     * fields were set one by one through the setters.
     */
    public Object clone() {
        return new InsJobEntry(this);
    }

    /**
     * Accepts either a Document or any node that belongs to one. The new element is created in
     * that node's owning document, because DOM refuses to append a node created by a different
     * document (WRONG_DOCUMENT_ERR).
     */
    public void makeElement(Node p_node) {
        Document document;
        // DOM defines getOwnerDocument() as null for a Document node itself, so a Document must be
        // used directly instead of asking it for its owner.
        if (p_node instanceof Document) {
            document = (Document) p_node;
        } else {
            document = p_node.getOwnerDocument();
        }
        // The tag name here is the same one isMatch looks for, so an element written by this
        // method can be recognised again on reading.
        Element element = document.createElement("InsJobEntry");
        // Each attribute is added only when its field is non-null, so a value that was never set
        // stays absent after a write-and-read round trip. Attributes are added in field
        // declaration order.
        if (entryID_ != null) {
            URelaxer.setAttributePropertyByString(element, "EntryID", entryID_);
        }
        if (result_ != null) {
            URelaxer.setAttributePropertyByString(element, "Result", result_);
        }
        // The Boolean and Long fields go through URelaxer's typed writers rather than the String
        // writer; the same applies to ResultLastUpdate, ApprovalResult and ApprovalTime below.
        if (diff_ != null) {
            URelaxer.setAttributePropertyByBoolean(element, "Diff", diff_);
        }
        if (resultInfo_ != null) {
            URelaxer.setAttributePropertyByString(element, "ResultInfo", resultInfo_);
        }
        if (resultLastUpdate_ != null) {
            URelaxer.setAttributePropertyByLong(element, "ResultLastUpdate", resultLastUpdate_);
        }
        if (jobName_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobName", jobName_);
        }
        if (jobCategory_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobCategory", jobCategory_);
        }
        if (jobAncesterPath_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobAncesterPath", jobAncesterPath_);
        }
        if (jobAncesterURL_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobAncesterURL", jobAncesterURL_);
        }
        if (jobServer_ != null) {
            URelaxer.setAttributePropertyByString(element, "JobServer", jobServer_);
        }
        if (resultMiddlePath_ != null) {
            URelaxer.setAttributePropertyByString(element, "ResultMiddlePath", resultMiddlePath_);
        }
        if (resultMiddleURL_ != null) {
            URelaxer.setAttributePropertyByString(element, "ResultMiddleURL", resultMiddleURL_);
        }
        if (signatureNo_ != null) {
            URelaxer.setAttributePropertyByString(element, "SignatureNo", signatureNo_);
        }
        if (side_ != null) {
            URelaxer.setAttributePropertyByString(element, "Side", side_);
        }
        if (sheetID_ != null) {
            URelaxer.setAttributePropertyByString(element, "SheetID", sheetID_);
        }
        if (processType_ != null) {
            URelaxer.setAttributePropertyByString(element, "ProcessType", processType_);
        }
        if (mode_ != null) {
            URelaxer.setAttributePropertyByString(element, "Mode", mode_);
        }
        if (recorder_ != null) {
            URelaxer.setAttributePropertyByString(element, "Recorder", recorder_);
        }
        if (recorderNickName_ != null) {
            URelaxer.setAttributePropertyByString(element, "RecorderNickName", recorderNickName_);
        }
        if (recorderType_ != null) {
            URelaxer.setAttributePropertyByString(element, "RecorderType", recorderType_);
        }
        if (comment_ != null) {
            URelaxer.setAttributePropertyByString(element, "Comment", comment_);
        }
        if (queueEntryID_ != null) {
            URelaxer.setAttributePropertyByString(element, "QueueEntryID", queueEntryID_);
        }
        if (procJobID_ != null) {
            URelaxer.setAttributePropertyByString(element, "ProcJobID", procJobID_);
        }
        if (procJobTaskID_ != null) {
            URelaxer.setAttributePropertyByString(element, "ProcJobTaskID", procJobTaskID_);
        }
        if (fCServerIPAddress_ != null) {
            URelaxer.setAttributePropertyByString(element, "FCServerIPAddress", fCServerIPAddress_);
        }
        if (globalID_ != null) {
            URelaxer.setAttributePropertyByString(element, "GlobalID", globalID_);
        }
        if (processID_ != null) {
            URelaxer.setAttributePropertyByString(element, "ProcessID", processID_);
        }
        if (approvalTaskID_ != null) {
            URelaxer.setAttributePropertyByString(element, "ApprovalTaskID", approvalTaskID_);
        }
        if (approvalURL_ != null) {
            URelaxer.setAttributePropertyByString(element, "ApprovalURL", approvalURL_);
        }
        if (approvalResult_ != null) {
            URelaxer.setAttributePropertyByBoolean(element, "ApprovalResult", approvalResult_);
        }
        if (approver_ != null) {
            URelaxer.setAttributePropertyByString(element, "Approver", approver_);
        }
        if (approvalTime_ != null) {
            URelaxer.setAttributePropertyByLong(element, "ApprovalTime", approvalTime_);
        }
        if (resultLogFile_ != null) {
            URelaxer.setAttributePropertyByString(element, "ResultLogFile", resultLogFile_);
        }
        if (viewerInfoFile_ != null) {
            URelaxer.setAttributePropertyByString(element, "ViewerInfoFile", viewerInfoFile_);
        }
        if (confirmationInfoFile_ != null) {
            URelaxer.setAttributePropertyByString(element, "ConfirmationInfoFile", confirmationInfoFile_);
        }
        // The element is attached only after all its attributes are set. When p_node is a Document
        // that already has a root element, DOM allows only one document element, so appendChild
        // throws a DOMException.
        p_node.appendChild(element);
    }

    /**
     * Converts the file to a URL and continues on the URL path, so file and URL input are parsed
     * the same way.
     */
    public void setup(File p_file) throws IOException, SAXException, ParserConfigurationException {
        URL url = p_file.toURL();
        setup(url);
    }

    /**
     * The document is fully parsed before setup(Document) touches any field. A parse exception
     * therefore leaves this entry's current values unchanged, and the same holds for the URL,
     * stream, source and reader overloads below.
     */
    public void setup(String p_sysID) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(p_sysID, 0);
        setup(document);
    }

    public void setup(URL p_url) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(p_url, 0);
        setup(document);
    }

    /**
     * Reads from the stream through UJAXP in the same way as the other parse overloads; only the
     * root element of the parsed document is used.
     */
    public void setup(InputStream p_stream) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(p_stream, 0);
        setup(document);
    }

    public void setup(InputSource p_source) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(p_source, 0);
        setup(document);
    }

    /**
     * Character-based input; the rest of the path, parsing through UJAXP and then reading the root
     * element, is shared with the byte-stream overload.
     */
    public void setup(Reader p_reader) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(p_reader, 0);
        setup(document);
    }

    /**
     * Creates a new empty document through UJAXP and makes this entry its root element. new
     * InsJobEntry(entry.makeDocument()) therefore reads the same non-null attributes back.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /**
     * Returns the field as stored, which may be null when EntryID was never set or was read as
     * absent; the other plain String getters behave the same way.
     */
    public final String getEntryID() {
        return entryID_;
    }

    /**
     * No trimming or validation takes place. Passing null removes EntryID from makeElement and
     * makeTextElement output, and the same holds for every String setter in this class.
     */
    public final void setEntryID(String p_entryID) {
        entryID_ = p_entryID;
    }

    public final String getResult() {
        return result_;
    }

    public final void setResult(String p_result) {
        result_ = p_result;
    }

    /**
     * Unboxes the field, substituting false when it is null. A stored false and a missing value
     * therefore look the same here; use checkDiff or getDiffAsBoolean to tell them apart.
     */
    public boolean getDiff() {
        if (diff_ == null) {
            return false;
        }
        return diff_;
    }

    /**
     * The caller picks the fallback. For example, getDiff(true) returns true when Diff was never
     * set but false when Diff was explicitly set to false.
     */
    public boolean getDiff(boolean p_default) {
        if (diff_ == null) {
            return p_default;
        }
        return diff_;
    }

    /**
     * Returns the raw boxed value, null when Diff is not set, so this is the getter that keeps
     * absence visible.
     */
    public Boolean getDiffAsBoolean() {
        return diff_;
    }

    /**
     * True exactly when Diff is set, which is the same condition the output methods use to decide
     * whether to write the attribute.
     */
    public boolean checkDiff() {
        return diff_ != null;
    }

    /**
     * Always leaves Diff set, so it will be written out afterwards.
     */
    public void setDiff(boolean p_diff) {
        diff_ = new Boolean(p_diff);
    }

    /**
     * Passing null clears Diff, so checkDiff becomes false and the attribute is no longer emitted.
     */
    public void setDiff(Boolean p_diff) {
        diff_ = p_diff;
    }

    public final String getResultInfo() {
        return resultInfo_;
    }

    public final void setResultInfo(String p_resultInfo) {
        resultInfo_ = p_resultInfo;
    }

    /**
     * Unboxes the field, substituting -1 when it is null. A stored -1 cannot be told apart from an
     * absent value here; use checkResultLastUpdate for that.
     */
    public long getResultLastUpdate() {
        if (resultLastUpdate_ == null) {
            return -1;
        }
        return resultLastUpdate_;
    }

    /**
     * For example, getResultLastUpdate(0L) returns 0 when the value is absent and the stored
     * number otherwise.
     */
    public long getResultLastUpdate(long p_default) {
        if (resultLastUpdate_ == null) {
            return p_default;
        }
        return resultLastUpdate_;
    }

    /**
     * Raw boxed value, null when absent.
     */
    public Long getResultLastUpdateAsLong() {
        return resultLastUpdate_;
    }

    public boolean checkResultLastUpdate() {
        return resultLastUpdate_ != null;
    }

    /**
     * Always makes the value present, including when the argument is -1.
     */
    public void setResultLastUpdate(long p_resultLastUpdate) {
        resultLastUpdate_ = new Long(p_resultLastUpdate);
    }

    /**
     * A null argument clears the value, which removes ResultLastUpdate from output.
     */
    public void setResultLastUpdate(Long p_resultLastUpdate) {
        resultLastUpdate_ = p_resultLastUpdate;
    }

    public final String getJobName() {
        return jobName_;
    }

    /**
     * Starts as "" after the no-arg constructor. Setting null is the only way to stop JobName
     * being written; setting "" keeps it written.
     */
    public final void setJobName(String p_jobName) {
        jobName_ = p_jobName;
    }

    public final String getJobCategory() {
        return jobCategory_;
    }

    public final void setJobCategory(String p_jobCategory) {
        jobCategory_ = p_jobCategory;
    }

    public final String getJobAncesterPath() {
        return jobAncesterPath_;
    }

    public final void setJobAncesterPath(String p_jobAncesterPath) {
        jobAncesterPath_ = p_jobAncesterPath;
    }

    public final String getJobAncesterURL() {
        return jobAncesterURL_;
    }

    public final void setJobAncesterURL(String p_jobAncesterURL) {
        jobAncesterURL_ = p_jobAncesterURL;
    }

    public final String getJobServer() {
        return jobServer_;
    }

    public final void setJobServer(String p_jobServer) {
        jobServer_ = p_jobServer;
    }

    public final String getResultMiddlePath() {
        return resultMiddlePath_;
    }

    public final void setResultMiddlePath(String p_resultMiddlePath) {
        resultMiddlePath_ = p_resultMiddlePath;
    }

    public final String getResultMiddleURL() {
        return resultMiddleURL_;
    }

    public final void setResultMiddleURL(String p_resultMiddleURL) {
        resultMiddleURL_ = p_resultMiddleURL;
    }

    public final String getSignatureNo() {
        return signatureNo_;
    }

    public final void setSignatureNo(String p_signatureNo) {
        signatureNo_ = p_signatureNo;
    }

    public final String getSide() {
        return side_;
    }

    public final void setSide(String p_side) {
        side_ = p_side;
    }

    public final String getSheetID() {
        return sheetID_;
    }

    public final void setSheetID(String p_sheetID) {
        sheetID_ = p_sheetID;
    }

    public final String getProcessType() {
        return processType_;
    }

    /**
     * ProcessType is one of the seven fields the no-arg constructor sets to "", so it is written
     * until set to null.
     */
    public final void setProcessType(String p_processType) {
        processType_ = p_processType;
    }

    public final String getMode() {
        return mode_;
    }

    public final void setMode(String p_mode) {
        mode_ = p_mode;
    }

    public final String getRecorder() {
        return recorder_;
    }

    public final void setRecorder(String p_recorder) {
        recorder_ = p_recorder;
    }

    public final String getRecorderNickName() {
        return recorderNickName_;
    }

    public final void setRecorderNickName(String p_recorderNickName) {
        recorderNickName_ = p_recorderNickName;
    }

    public final String getRecorderType() {
        return recorderType_;
    }

    public final void setRecorderType(String p_recorderType) {
        recorderType_ = p_recorderType;
    }

    public final String getComment() {
        return comment_;
    }

    public final void setComment(String p_comment) {
        comment_ = p_comment;
    }

    public final String getQueueEntryID() {
        return queueEntryID_;
    }

    public final void setQueueEntryID(String p_queueEntryID) {
        queueEntryID_ = p_queueEntryID;
    }

    public final String getProcJobID() {
        return procJobID_;
    }

    public final void setProcJobID(String p_procJobID) {
        procJobID_ = p_procJobID;
    }

    public final String getProcJobTaskID() {
        return procJobTaskID_;
    }

    public final void setProcJobTaskID(String p_procJobTaskID) {
        procJobTaskID_ = p_procJobTaskID;
    }

    public final String getFCServerIPAddress() {
        return fCServerIPAddress_;
    }

    public final void setFCServerIPAddress(String p_fCServerIPAddress) {
        fCServerIPAddress_ = p_fCServerIPAddress;
    }

    public final String getGlobalID() {
        return globalID_;
    }

    public final void setGlobalID(String p_globalID) {
        globalID_ = p_globalID;
    }

    public final String getProcessID() {
        return processID_;
    }

    public final void setProcessID(String p_processID) {
        processID_ = p_processID;
    }

    public final String getApprovalTaskID() {
        return approvalTaskID_;
    }

    public final void setApprovalTaskID(String p_approvalTaskID) {
        approvalTaskID_ = p_approvalTaskID;
    }

    public final String getApprovalURL() {
        return approvalURL_;
    }

    public final void setApprovalURL(String p_approvalURL) {
        approvalURL_ = p_approvalURL;
    }

    /**
     * Same rules as getDiff(): an absent value is reported as false, so a stored false looks
     * identical; use checkApprovalResult or getApprovalResultAsBoolean to see the difference.
     */
    public boolean getApprovalResult() {
        if (approvalResult_ == null) {
            return false;
        }
        return approvalResult_;
    }

    /**
     * Returns p_default only when ApprovalResult is not set, otherwise the stored value whatever
     * it is.
     */
    public boolean getApprovalResult(boolean p_default) {
        if (approvalResult_ == null) {
            return p_default;
        }
        return approvalResult_;
    }

    public Boolean getApprovalResultAsBoolean() {
        return approvalResult_;
    }

    /**
     * True exactly when ApprovalResult will be written by the output methods.
     */
    public boolean checkApprovalResult() {
        return approvalResult_ != null;
    }

    public void setApprovalResult(boolean p_approvalResult) {
        approvalResult_ = new Boolean(p_approvalResult);
    }

    /**
     * A null argument clears ApprovalResult, removing it from output.
     */
    public void setApprovalResult(Boolean p_approvalResult) {
        approvalResult_ = p_approvalResult;
    }

    public final String getApprover() {
        return approver_;
    }

    public final void setApprover(String p_approver) {
        approver_ = p_approver;
    }

    /**
     * An absent ApprovalTime is reported as -1, so a stored -1 looks the same; checkApprovalTime
     * tells them apart.
     */
    public long getApprovalTime() {
        if (approvalTime_ == null) {
            return -1;
        }
        return approvalTime_;
    }

    /**
     * For example, getApprovalTime(0L) returns 0 when the value is not set.
     */
    public long getApprovalTime(long p_default) {
        if (approvalTime_ == null) {
            return p_default;
        }
        return approvalTime_;
    }

    /**
     * Raw boxed value, null when absent.
     */
    public Long getApprovalTimeAsLong() {
        return approvalTime_;
    }

    public boolean checkApprovalTime() {
        return approvalTime_ != null;
    }

    public void setApprovalTime(long p_approvalTime) {
        approvalTime_ = new Long(p_approvalTime);
    }

    /**
     * A null argument clears ApprovalTime, removing it from output.
     */
    public void setApprovalTime(Long p_approvalTime) {
        approvalTime_ = p_approvalTime;
    }

    public final String getResultLogFile() {
        return resultLogFile_;
    }

    public final void setResultLogFile(String p_resultLogFile) {
        resultLogFile_ = p_resultLogFile;
    }

    public final String getViewerInfoFile() {
        return viewerInfoFile_;
    }

    public final void setViewerInfoFile(String p_viewerInfoFile) {
        viewerInfoFile_ = p_viewerInfoFile;
    }

    public final String getConfirmationInfoFile() {
        return confirmationInfoFile_;
    }

    public final void setConfirmationInfoFile(String p_confirmationInfoFile) {
        confirmationInfoFile_ = p_confirmationInfoFile;
    }

    /**
     * Returns only the InsJobEntry element text built by makeTextElement, with no XML declaration
     * in front of it.
     */
    public String makeTextDocument() {
        StringBuffer stringBuffer = new StringBuffer();
        makeTextElement(stringBuffer);
        return new String(stringBuffer);
    }

    /**
     * Writes the same attributes, in the same order and under the same null rule, as makeElement,
     * but as text. An entry with only EntryID set produces <InsJobEntry
     * EntryID="…"></InsJobEntry>, with the escaped value between the quotes.
     */
    public void makeTextElement(StringBuffer p_stringBuffer) {
        p_stringBuffer.append("<InsJobEntry");
        // String values are placed inside double quotes, so each one goes through escapeAttrQuot
        // before it is appended.
        if (entryID_ != null) {
            p_stringBuffer.append(" EntryID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
            p_stringBuffer.append("\"");
        }
        if (result_ != null) {
            p_stringBuffer.append(" Result=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
            p_stringBuffer.append("\"");
        }
        // The null check comes first, so getDiff() here always returns the stored value and never
        // its false default. Boolean and Long values are appended without escapeAttrQuot.
        if (diff_ != null) {
            p_stringBuffer.append(" Diff=\"");
            p_stringBuffer.append(URelaxer.getString(getDiff()));
            p_stringBuffer.append("\"");
        }
        if (resultInfo_ != null) {
            p_stringBuffer.append(" ResultInfo=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
            p_stringBuffer.append("\"");
        }
        // ResultLastUpdate is written only when it is set, so its -1 default is never emitted by
        // this method.
        if (resultLastUpdate_ != null) {
            p_stringBuffer.append(" ResultLastUpdate=\"");
            p_stringBuffer.append(URelaxer.getString(getResultLastUpdate()));
            p_stringBuffer.append("\"");
        }
        if (jobName_ != null) {
            p_stringBuffer.append(" JobName=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            p_stringBuffer.append("\"");
        }
        if (jobCategory_ != null) {
            p_stringBuffer.append(" JobCategory=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobCategory())));
            p_stringBuffer.append("\"");
        }
        if (jobAncesterPath_ != null) {
            p_stringBuffer.append(" JobAncesterPath=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterPath())));
            p_stringBuffer.append("\"");
        }
        if (jobAncesterURL_ != null) {
            p_stringBuffer.append(" JobAncesterURL=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterURL())));
            p_stringBuffer.append("\"");
        }
        if (jobServer_ != null) {
            p_stringBuffer.append(" JobServer=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getJobServer())));
            p_stringBuffer.append("\"");
        }
        if (resultMiddlePath_ != null) {
            p_stringBuffer.append(" ResultMiddlePath=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddlePath())));
            p_stringBuffer.append("\"");
        }
        if (resultMiddleURL_ != null) {
            p_stringBuffer.append(" ResultMiddleURL=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddleURL())));
            p_stringBuffer.append("\"");
        }
        if (signatureNo_ != null) {
            p_stringBuffer.append(" SignatureNo=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSignatureNo())));
            p_stringBuffer.append("\"");
        }
        if (side_ != null) {
            p_stringBuffer.append(" Side=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            p_stringBuffer.append("\"");
        }
        if (sheetID_ != null) {
            p_stringBuffer.append(" SheetID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSheetID())));
            p_stringBuffer.append("\"");
        }
        if (processType_ != null) {
            p_stringBuffer.append(" ProcessType=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
            p_stringBuffer.append("\"");
        }
        if (mode_ != null) {
            p_stringBuffer.append(" Mode=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
            p_stringBuffer.append("\"");
        }
        if (recorder_ != null) {
            p_stringBuffer.append(" Recorder=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorder())));
            p_stringBuffer.append("\"");
        }
        if (recorderNickName_ != null) {
            p_stringBuffer.append(" RecorderNickName=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderNickName())));
            p_stringBuffer.append("\"");
        }
        if (recorderType_ != null) {
            p_stringBuffer.append(" RecorderType=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderType())));
            p_stringBuffer.append("\"");
        }
        if (comment_ != null) {
            p_stringBuffer.append(" Comment=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getComment())));
            p_stringBuffer.append("\"");
        }
        if (queueEntryID_ != null) {
            p_stringBuffer.append(" QueueEntryID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueEntryID())));
            p_stringBuffer.append("\"");
        }
        if (procJobID_ != null) {
            p_stringBuffer.append(" ProcJobID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
            p_stringBuffer.append("\"");
        }
        if (procJobTaskID_ != null) {
            p_stringBuffer.append(" ProcJobTaskID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobTaskID())));
            p_stringBuffer.append("\"");
        }
        if (fCServerIPAddress_ != null) {
            p_stringBuffer.append(" FCServerIPAddress=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getFCServerIPAddress())));
            p_stringBuffer.append("\"");
        }
        if (globalID_ != null) {
            p_stringBuffer.append(" GlobalID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getGlobalID())));
            p_stringBuffer.append("\"");
        }
        if (processID_ != null) {
            p_stringBuffer.append(" ProcessID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessID())));
            p_stringBuffer.append("\"");
        }
        if (approvalTaskID_ != null) {
            p_stringBuffer.append(" ApprovalTaskID=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalTaskID())));
            p_stringBuffer.append("\"");
        }
        if (approvalURL_ != null) {
            p_stringBuffer.append(" ApprovalURL=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalURL())));
            p_stringBuffer.append("\"");
        }
        if (approvalResult_ != null) {
            p_stringBuffer.append(" ApprovalResult=\"");
            p_stringBuffer.append(URelaxer.getString(getApprovalResult()));
            p_stringBuffer.append("\"");
        }
        if (approver_ != null) {
            p_stringBuffer.append(" Approver=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getApprover())));
            p_stringBuffer.append("\"");
        }
        if (approvalTime_ != null) {
            p_stringBuffer.append(" ApprovalTime=\"");
            p_stringBuffer.append(URelaxer.getString(getApprovalTime()));
            p_stringBuffer.append("\"");
        }
        if (resultLogFile_ != null) {
            p_stringBuffer.append(" ResultLogFile=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getResultLogFile())));
            p_stringBuffer.append("\"");
        }
        if (viewerInfoFile_ != null) {
            p_stringBuffer.append(" ViewerInfoFile=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getViewerInfoFile())));
            p_stringBuffer.append("\"");
        }
        if (confirmationInfoFile_ != null) {
            p_stringBuffer.append(" ConfirmationInfoFile=\"");
            p_stringBuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationInfoFile())));
            p_stringBuffer.append("\"");
        }
        // The start tag is followed immediately by the end tag, because an entry carries no child
        // content.
        p_stringBuffer.append(">");
        p_stringBuffer.append("</InsJobEntry>");
    }

    /**
     * Produces the same text as the StringBuffer overload. An IOException from any write ends the
     * method at that point, leaving a partial element in the writer.
     */
    public void makeTextElement(Writer p_writer) throws IOException {
        p_writer.write("<InsJobEntry");
        if (entryID_ != null) {
            p_writer.write(" EntryID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
            p_writer.write("\"");
        }
        if (result_ != null) {
            p_writer.write(" Result=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
            p_writer.write("\"");
        }
        // As in the buffer version, Diff is written only when set and without attribute escaping.
        if (diff_ != null) {
            p_writer.write(" Diff=\"");
            p_writer.write(URelaxer.getString(getDiff()));
            p_writer.write("\"");
        }
        if (resultInfo_ != null) {
            p_writer.write(" ResultInfo=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
            p_writer.write("\"");
        }
        if (resultLastUpdate_ != null) {
            p_writer.write(" ResultLastUpdate=\"");
            p_writer.write(URelaxer.getString(getResultLastUpdate()));
            p_writer.write("\"");
        }
        if (jobName_ != null) {
            p_writer.write(" JobName=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            p_writer.write("\"");
        }
        if (jobCategory_ != null) {
            p_writer.write(" JobCategory=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobCategory())));
            p_writer.write("\"");
        }
        if (jobAncesterPath_ != null) {
            p_writer.write(" JobAncesterPath=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterPath())));
            p_writer.write("\"");
        }
        if (jobAncesterURL_ != null) {
            p_writer.write(" JobAncesterURL=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterURL())));
            p_writer.write("\"");
        }
        if (jobServer_ != null) {
            p_writer.write(" JobServer=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getJobServer())));
            p_writer.write("\"");
        }
        if (resultMiddlePath_ != null) {
            p_writer.write(" ResultMiddlePath=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddlePath())));
            p_writer.write("\"");
        }
        if (resultMiddleURL_ != null) {
            p_writer.write(" ResultMiddleURL=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddleURL())));
            p_writer.write("\"");
        }
        if (signatureNo_ != null) {
            p_writer.write(" SignatureNo=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSignatureNo())));
            p_writer.write("\"");
        }
        if (side_ != null) {
            p_writer.write(" Side=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            p_writer.write("\"");
        }
        if (sheetID_ != null) {
            p_writer.write(" SheetID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSheetID())));
            p_writer.write("\"");
        }
        if (processType_ != null) {
            p_writer.write(" ProcessType=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
            p_writer.write("\"");
        }
        if (mode_ != null) {
            p_writer.write(" Mode=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
            p_writer.write("\"");
        }
        if (recorder_ != null) {
            p_writer.write(" Recorder=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorder())));
            p_writer.write("\"");
        }
        if (recorderNickName_ != null) {
            p_writer.write(" RecorderNickName=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderNickName())));
            p_writer.write("\"");
        }
        if (recorderType_ != null) {
            p_writer.write(" RecorderType=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderType())));
            p_writer.write("\"");
        }
        if (comment_ != null) {
            p_writer.write(" Comment=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getComment())));
            p_writer.write("\"");
        }
        if (queueEntryID_ != null) {
            p_writer.write(" QueueEntryID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueEntryID())));
            p_writer.write("\"");
        }
        if (procJobID_ != null) {
            p_writer.write(" ProcJobID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
            p_writer.write("\"");
        }
        if (procJobTaskID_ != null) {
            p_writer.write(" ProcJobTaskID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobTaskID())));
            p_writer.write("\"");
        }
        if (fCServerIPAddress_ != null) {
            p_writer.write(" FCServerIPAddress=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getFCServerIPAddress())));
            p_writer.write("\"");
        }
        if (globalID_ != null) {
            p_writer.write(" GlobalID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getGlobalID())));
            p_writer.write("\"");
        }
        if (processID_ != null) {
            p_writer.write(" ProcessID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessID())));
            p_writer.write("\"");
        }
        if (approvalTaskID_ != null) {
            p_writer.write(" ApprovalTaskID=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalTaskID())));
            p_writer.write("\"");
        }
        if (approvalURL_ != null) {
            p_writer.write(" ApprovalURL=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalURL())));
            p_writer.write("\"");
        }
        if (approvalResult_ != null) {
            p_writer.write(" ApprovalResult=\"");
            p_writer.write(URelaxer.getString(getApprovalResult()));
            p_writer.write("\"");
        }
        if (approver_ != null) {
            p_writer.write(" Approver=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getApprover())));
            p_writer.write("\"");
        }
        if (approvalTime_ != null) {
            p_writer.write(" ApprovalTime=\"");
            p_writer.write(URelaxer.getString(getApprovalTime()));
            p_writer.write("\"");
        }
        if (resultLogFile_ != null) {
            p_writer.write(" ResultLogFile=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getResultLogFile())));
            p_writer.write("\"");
        }
        if (viewerInfoFile_ != null) {
            p_writer.write(" ViewerInfoFile=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getViewerInfoFile())));
            p_writer.write("\"");
        }
        if (confirmationInfoFile_ != null) {
            p_writer.write(" ConfirmationInfoFile=\"");
            p_writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationInfoFile())));
            p_writer.write("\"");
        }
        // Closes the start tag and writes the end tag straight away, matching the buffer version.
        p_writer.write(">");
        p_writer.write("</InsJobEntry>");
    }

    /**
     * Produces the same text as the other overloads. PrintWriter.print never throws IOException,
     * so a caller that needs to detect write failures must call checkError afterwards.
     */
    public void makeTextElement(PrintWriter p_writer) {
        p_writer.print("<InsJobEntry");
        if (entryID_ != null) {
            p_writer.print(" EntryID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEntryID())));
            p_writer.print("\"");
        }
        if (result_ != null) {
            p_writer.print(" Result=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResult())));
            p_writer.print("\"");
        }
        // Same conditional, unescaped write of Diff as the other two overloads.
        if (diff_ != null) {
            p_writer.print(" Diff=\"");
            p_writer.print(URelaxer.getString(getDiff()));
            p_writer.print("\"");
        }
        if (resultInfo_ != null) {
            p_writer.print(" ResultInfo=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResultInfo())));
            p_writer.print("\"");
        }
        if (resultLastUpdate_ != null) {
            p_writer.print(" ResultLastUpdate=\"");
            p_writer.print(URelaxer.getString(getResultLastUpdate()));
            p_writer.print("\"");
        }
        if (jobName_ != null) {
            p_writer.print(" JobName=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobName())));
            p_writer.print("\"");
        }
        if (jobCategory_ != null) {
            p_writer.print(" JobCategory=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobCategory())));
            p_writer.print("\"");
        }
        if (jobAncesterPath_ != null) {
            p_writer.print(" JobAncesterPath=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterPath())));
            p_writer.print("\"");
        }
        if (jobAncesterURL_ != null) {
            p_writer.print(" JobAncesterURL=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobAncesterURL())));
            p_writer.print("\"");
        }
        if (jobServer_ != null) {
            p_writer.print(" JobServer=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getJobServer())));
            p_writer.print("\"");
        }
        if (resultMiddlePath_ != null) {
            p_writer.print(" ResultMiddlePath=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddlePath())));
            p_writer.print("\"");
        }
        if (resultMiddleURL_ != null) {
            p_writer.print(" ResultMiddleURL=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResultMiddleURL())));
            p_writer.print("\"");
        }
        if (signatureNo_ != null) {
            p_writer.print(" SignatureNo=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSignatureNo())));
            p_writer.print("\"");
        }
        if (side_ != null) {
            p_writer.print(" Side=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSide())));
            p_writer.print("\"");
        }
        if (sheetID_ != null) {
            p_writer.print(" SheetID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSheetID())));
            p_writer.print("\"");
        }
        if (processType_ != null) {
            p_writer.print(" ProcessType=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessType())));
            p_writer.print("\"");
        }
        if (mode_ != null) {
            p_writer.print(" Mode=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
            p_writer.print("\"");
        }
        if (recorder_ != null) {
            p_writer.print(" Recorder=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorder())));
            p_writer.print("\"");
        }
        if (recorderNickName_ != null) {
            p_writer.print(" RecorderNickName=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderNickName())));
            p_writer.print("\"");
        }
        if (recorderType_ != null) {
            p_writer.print(" RecorderType=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRecorderType())));
            p_writer.print("\"");
        }
        if (comment_ != null) {
            p_writer.print(" Comment=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getComment())));
            p_writer.print("\"");
        }
        if (queueEntryID_ != null) {
            p_writer.print(" QueueEntryID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getQueueEntryID())));
            p_writer.print("\"");
        }
        if (procJobID_ != null) {
            p_writer.print(" ProcJobID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobID())));
            p_writer.print("\"");
        }
        if (procJobTaskID_ != null) {
            p_writer.print(" ProcJobTaskID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcJobTaskID())));
            p_writer.print("\"");
        }
        if (fCServerIPAddress_ != null) {
            p_writer.print(" FCServerIPAddress=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getFCServerIPAddress())));
            p_writer.print("\"");
        }
        if (globalID_ != null) {
            p_writer.print(" GlobalID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getGlobalID())));
            p_writer.print("\"");
        }
        if (processID_ != null) {
            p_writer.print(" ProcessID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getProcessID())));
            p_writer.print("\"");
        }
        if (approvalTaskID_ != null) {
            p_writer.print(" ApprovalTaskID=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalTaskID())));
            p_writer.print("\"");
        }
        if (approvalURL_ != null) {
            p_writer.print(" ApprovalURL=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getApprovalURL())));
            p_writer.print("\"");
        }
        if (approvalResult_ != null) {
            p_writer.print(" ApprovalResult=\"");
            p_writer.print(URelaxer.getString(getApprovalResult()));
            p_writer.print("\"");
        }
        if (approver_ != null) {
            p_writer.print(" Approver=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getApprover())));
            p_writer.print("\"");
        }
        if (approvalTime_ != null) {
            p_writer.print(" ApprovalTime=\"");
            p_writer.print(URelaxer.getString(getApprovalTime()));
            p_writer.print("\"");
        }
        if (resultLogFile_ != null) {
            p_writer.print(" ResultLogFile=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getResultLogFile())));
            p_writer.print("\"");
        }
        if (viewerInfoFile_ != null) {
            p_writer.print(" ViewerInfoFile=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getViewerInfoFile())));
            p_writer.print("\"");
        }
        if (confirmationInfoFile_ != null) {
            p_writer.print(" ConfirmationInfoFile=\"");
            p_writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getConfirmationInfoFile())));
            p_writer.print("\"");
        }
        // Same start and end tag pair as the other overloads.
        p_writer.print(">");
        p_writer.print("</InsJobEntry>");
    }

    public void makeTextAttribute(StringBuffer p_stringBuffer) {
    }

    public void makeTextAttribute(Writer p_writer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter p_writer) {
    }

    /**
     * Formats the raw field through URelaxer.getString; for the String fields this passes on
     * whatever the field holds, including null.
     */
    public String getEntryIDAsString() {
        return URelaxer.getString(getEntryID());
    }

    public String getResultAsString() {
        return URelaxer.getString(getResult());
    }

    /**
     * Goes through getDiff(), so an absent Diff is formatted as false here, whereas
     * makeTextElement would leave the attribute out entirely.
     */
    public String getDiffAsString() {
        return URelaxer.getString(getDiff());
    }

    public String getResultInfoAsString() {
        return URelaxer.getString(getResultInfo());
    }

    /**
     * Goes through getResultLastUpdate(), so an absent value is formatted from -1 rather than
     * reported as missing.
     */
    public String getResultLastUpdateAsString() {
        return URelaxer.getString(getResultLastUpdate());
    }

    public String getJobNameAsString() {
        return URelaxer.getString(getJobName());
    }

    public String getJobCategoryAsString() {
        return URelaxer.getString(getJobCategory());
    }

    public String getJobAncesterPathAsString() {
        return URelaxer.getString(getJobAncesterPath());
    }

    public String getJobAncesterURLAsString() {
        return URelaxer.getString(getJobAncesterURL());
    }

    public String getJobServerAsString() {
        return URelaxer.getString(getJobServer());
    }

    public String getResultMiddlePathAsString() {
        return URelaxer.getString(getResultMiddlePath());
    }

    public String getResultMiddleURLAsString() {
        return URelaxer.getString(getResultMiddleURL());
    }

    public String getSignatureNoAsString() {
        return URelaxer.getString(getSignatureNo());
    }

    public String getSideAsString() {
        return URelaxer.getString(getSide());
    }

    public String getSheetIDAsString() {
        return URelaxer.getString(getSheetID());
    }

    public String getProcessTypeAsString() {
        return URelaxer.getString(getProcessType());
    }

    public String getModeAsString() {
        return URelaxer.getString(getMode());
    }

    public String getRecorderAsString() {
        return URelaxer.getString(getRecorder());
    }

    public String getRecorderNickNameAsString() {
        return URelaxer.getString(getRecorderNickName());
    }

    public String getRecorderTypeAsString() {
        return URelaxer.getString(getRecorderType());
    }

    public String getCommentAsString() {
        return URelaxer.getString(getComment());
    }

    public String getQueueEntryIDAsString() {
        return URelaxer.getString(getQueueEntryID());
    }

    public String getProcJobIDAsString() {
        return URelaxer.getString(getProcJobID());
    }

    public String getProcJobTaskIDAsString() {
        return URelaxer.getString(getProcJobTaskID());
    }

    public String getFCServerIPAddressAsString() {
        return URelaxer.getString(getFCServerIPAddress());
    }

    public String getGlobalIDAsString() {
        return URelaxer.getString(getGlobalID());
    }

    public String getProcessIDAsString() {
        return URelaxer.getString(getProcessID());
    }

    public String getApprovalTaskIDAsString() {
        return URelaxer.getString(getApprovalTaskID());
    }

    public String getApprovalURLAsString() {
        return URelaxer.getString(getApprovalURL());
    }

    /**
     * Same as getDiffAsString: an absent ApprovalResult is formatted as false.
     */
    public String getApprovalResultAsString() {
        return URelaxer.getString(getApprovalResult());
    }

    public String getApproverAsString() {
        return URelaxer.getString(getApprover());
    }

    /**
     * Same as getResultLastUpdateAsString: an absent ApprovalTime is formatted from -1.
     */
    public String getApprovalTimeAsString() {
        return URelaxer.getString(getApprovalTime());
    }

    public String getResultLogFileAsString() {
        return URelaxer.getString(getResultLogFile());
    }

    public String getViewerInfoFileAsString() {
        return URelaxer.getString(getViewerInfoFile());
    }

    public String getConfirmationInfoFileAsString() {
        return URelaxer.getString(getConfirmationInfoFile());
    }

    /**
     * The String-typed ByString setters delegate directly with no conversion, so null and other
     * values behave as in the plain setter.
     */
    public void setEntryIDByString(String p_value) {
        setEntryID(p_value);
    }

    public void setResultByString(String p_value) {
        setResult(p_value);
    }

    /**
     * new Boolean(String) is true only for "true" in any letter case; any other text, and null,
     * give false. For example, "TRUE" sets true and "yes" sets false. Either way Diff ends up set.
     */
    public void setDiffByString(String p_value) {
        setDiff(new Boolean(p_value).booleanValue());
    }

    public void setResultInfoByString(String p_value) {
        setResultInfo(p_value);
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text such as "abc", and
     * the field keeps its old value in that case. "1700" sets 1700.
     */
    public void setResultLastUpdateByString(String p_value) {
        setResultLastUpdate(Long.parseLong(p_value));
    }

    public void setJobNameByString(String p_value) {
        setJobName(p_value);
    }

    public void setJobCategoryByString(String p_value) {
        setJobCategory(p_value);
    }

    public void setJobAncesterPathByString(String p_value) {
        setJobAncesterPath(p_value);
    }

    public void setJobAncesterURLByString(String p_value) {
        setJobAncesterURL(p_value);
    }

    public void setJobServerByString(String p_value) {
        setJobServer(p_value);
    }

    public void setResultMiddlePathByString(String p_value) {
        setResultMiddlePath(p_value);
    }

    public void setResultMiddleURLByString(String p_value) {
        setResultMiddleURL(p_value);
    }

    public void setSignatureNoByString(String p_value) {
        setSignatureNo(p_value);
    }

    public void setSideByString(String p_value) {
        setSide(p_value);
    }

    public void setSheetIDByString(String p_value) {
        setSheetID(p_value);
    }

    public void setProcessTypeByString(String p_value) {
        setProcessType(p_value);
    }

    public void setModeByString(String p_value) {
        setMode(p_value);
    }

    public void setRecorderByString(String p_value) {
        setRecorder(p_value);
    }

    public void setRecorderNickNameByString(String p_value) {
        setRecorderNickName(p_value);
    }

    public void setRecorderTypeByString(String p_value) {
        setRecorderType(p_value);
    }

    public void setCommentByString(String p_value) {
        setComment(p_value);
    }

    public void setQueueEntryIDByString(String p_value) {
        setQueueEntryID(p_value);
    }

    public void setProcJobIDByString(String p_value) {
        setProcJobID(p_value);
    }

    public void setProcJobTaskIDByString(String p_value) {
        setProcJobTaskID(p_value);
    }

    public void setFCServerIPAddressByString(String p_value) {
        setFCServerIPAddress(p_value);
    }

    public void setGlobalIDByString(String p_value) {
        setGlobalID(p_value);
    }

    public void setProcessIDByString(String p_value) {
        setProcessID(p_value);
    }

    public void setApprovalTaskIDByString(String p_value) {
        setApprovalTaskID(p_value);
    }

    public void setApprovalURLByString(String p_value) {
        setApprovalURL(p_value);
    }

    /**
     * Parses with the same rule as setDiffByString: only a case-insensitive "true" gives true, so
     * ApprovalResult always ends up set.
     */
    public void setApprovalResultByString(String p_value) {
        setApprovalResult(new Boolean(p_value).booleanValue());
    }

    public void setApproverByString(String p_value) {
        setApprover(p_value);
    }

    /**
     * Same parsing rule as setResultLastUpdateByString: invalid text throws NumberFormatException
     * before the field changes.
     */
    public void setApprovalTimeByString(String p_value) {
        setApprovalTime(Long.parseLong(p_value));
    }

    public void setResultLogFileByString(String p_value) {
        setResultLogFile(p_value);
    }

    public void setViewerInfoFileByString(String p_value) {
        setViewerInfoFile(p_value);
    }

    public void setConfirmationInfoFileByString(String p_value) {
        setConfirmationInfoFile(p_value);
    }

    /**
     * Returns the element text from makeTextDocument. If any exception escapes it, the result
     * falls back to Object's class-name-and-hash form.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Returns true only when URelaxer.isTargetElement accepts the element under the name
     * InsJobEntry and the RStack built over the element reports isEmptyElement. Attribute values
     * are not checked, so any element that passes both tests can be read by setup.
     */
    public static boolean isMatch(Element p_element) {
        if (!URelaxer.isTargetElement(p_element, "InsJobEntry")) {
            return false;
        }
        RStack children = new RStack(p_element);
        int matched = 0;
        // An element that makes the child stack report non-empty is rejected even when its tag
        // name matches.
        if (!children.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * peekElement leaves the stack unchanged, so this test can be tried before choosing which
     * class should consume the element. An empty stack, where peekElement gives null, counts as no
     * match.
     */
    public static boolean isMatch(RStack p_rstack) {
        Element element = p_rstack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * On a match the element is popped, so the stack moves past it; on no match the stack is left
     * as it was. The popped element is not returned, so a caller that needs its attributes should
     * peek first or read it through setup(RStack) instead.
     */
    public static boolean isMatchHungry(RStack p_rstack) {
        Element element = p_rstack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            // The pop exists only to advance the stack; the assignment to element is not used
            // after this point.
            element = p_rstack.popElement();
            return true;
        }
        return false;
    }
}
