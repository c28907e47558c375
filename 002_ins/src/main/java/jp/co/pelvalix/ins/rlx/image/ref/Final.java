/*
 * Binds an XML element named Final that wraps one RefImage. It has the same read, copy, write and
 * match paths as Client and differs only in the element name. Parsed input becomes a Document
 * whose root element is read through an RStack handed to RefImage. Output is either a DOM element
 * or markup text written to a buffer, writer or print writer. The static matchers check shape
 * alone, and the hungry variant also removes a matched element from the stack.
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

public class Final implements Serializable, Cloneable {

    /**
     * Null until it is set by setup, init or setRefImage, and every output method uses it without
     * a check, so output needs a RefImage first.
     */
    private RefImage	refImage_ = null;

    public Final() {
    }

    public Final(Final obj) {
        setup(obj);
    }

    public Final(RStack rstack) {
        setup(rstack);
    }

    public Final(Document doc) {
        setup(doc.getDocumentElement());
    }

    public Final(Element element) {
        setup(element);
    }

    public Final(File file) throws IOException,SAXException,ParserConfigurationException {
        setup(file);
    }

    public Final(String uri) throws IOException,SAXException,ParserConfigurationException {
        setup(uri);
    }

    public Final(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(url);
    }

    public Final(InputStream stream) throws IOException,SAXException,ParserConfigurationException {
        setup(stream);
    }

    public Final(InputSource src) throws IOException,SAXException,ParserConfigurationException {
        setup(src);
    }

    public Final(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(reader);
    }

    public void setup(Final obj) {
        // Copying goes through RefImage.clone, so the copy owns a separate RefImage; a source with
        // none leaves this field untouched.
        if (obj.refImage_ != null) setRefImage((RefImage)obj.getRefImage().clone());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack rstack) {
        // Consumes the element on top of the caller's stack, which is how a parent such as Page
        // moves on to its next child.
        init(rstack.popElement());
    }

    private void init(Element element) {
        // A separate stack over this element is used so that reading RefImage does not disturb the
        // caller's stack.
        RStack rstack = new RStack(element);

        setRefImage(new RefImage(rstack));
    }

    public Object clone() {
        return new Final(this);
    }

    public void makeElement(Node parent) {
        Document doc;

        // A Document parent is used directly; for any other node the owning document creates the
        // element.
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();

        Element	element = doc.createElement("Final");

        // The child content is added to the new element first, and then the element is appended to
        // parent.
        refImage_.makeElement(element);

        parent.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
        // A File goes through its URL form and is parsed like any other URL.
        setup(file.toURL());
    }

    public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(uri,0));
    }

    public void setup(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(url,0));
    }

    public void setup(InputStream stream) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(stream,0));
    }

    public void setup(InputSource src) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(src,0));
    }

    public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(reader,0));
    }

    public Document makeDocument() throws ParserConfigurationException {
        Document	doc = UJAXP.makeDocument();

        makeElement(doc);

        return doc;
    }

    public final RefImage getRefImage() {
        return refImage_;
    }

    public final void setRefImage(RefImage refImage_) {
        this.refImage_ = refImage_;
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();

        makeTextElement(buffer);

        return new String(buffer);
    }
 
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<Final");
 
        // The start tag is closed with no attributes, just as the makeTextAttribute methods write
        // nothing.
        buffer.append(">");

        refImage_.makeTextElement(buffer);
 
        buffer.append("</Final>");
    }

    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<Final");

        writer.write(">");

        // An IOException from the writer propagates, and whatever was written before it stays
        // written.
        refImage_.makeTextElement(writer);

        writer.write("</Final>");
    }

    public void makeTextElement(PrintWriter pw) {
        pw.print("<Final");

        pw.print(">");

        refImage_.makeTextElement(pw);

        pw.print("</Final>");
    }
 
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer writer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter pw) {
    }

    public String toString() {
        try {
            // Errors while building the text, such as a missing RefImage, are caught here, and
            // Object's default text is returned instead.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // The element matches only when it is named Final, exactly one RefImage is consumed from a
        // stack built over it, and nothing is left on that stack.
        if (!URelaxer.isTargetElement(element,"Final")) return false;

        RStack rstack = new RStack(element);

        if (!RefImage.isMatchHungry(rstack)) return false;

        if (!rstack.isEmptyElement()) return false;

        return true;
    }

    public static boolean isMatch(RStack rstack) {
        Element	element = rstack.peekElement();

        // A null top element yields false without touching the stack.
        if (element==null) return false;

        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack rstack) {
        Element	element = rstack.peekElement();

        if (element==null) return false;

        // Popping happens only after a successful match, so a failed attempt leaves the stack as
        // it was.
        if (isMatch(element)) { rstack.popElement(); return true; }

        return false;
    }
}
