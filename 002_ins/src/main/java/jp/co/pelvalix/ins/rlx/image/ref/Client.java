/*
 * Binds an XML element named Client that wraps one RefImage, converting between DOM, markup text
 * and this object. Input from a file, URI, URL, stream, input source or reader is parsed by UJAXP
 * into a Document. Its root element is then read through an RStack that RefImage consumes. Output
 * goes to a DOM node through makeElement, or as markup text to a buffer, writer or print writer.
 * The static isMatch methods test an element's shape without building an object, and isMatchHungry
 * also pops the element on success.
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

public class Client implements Serializable, Cloneable {

    /**
     * Stays null after the no-argument constructor, and makeElement and every makeTextElement
     * dereference it, so a RefImage must be set before any output is written.
     */
    private RefImage	refImage_ = null;

    public Client() {
    }

    public Client(Client obj) {
        setup(obj);
    }

    public Client(RStack rstack) {
        setup(rstack);
    }

    public Client(Document doc) {
        setup(doc.getDocumentElement());
    }

    public Client(Element element) {
        setup(element);
    }

    public Client(File file) throws IOException,SAXException,ParserConfigurationException {
        setup(file);
    }

    public Client(String uri) throws IOException,SAXException,ParserConfigurationException {
        setup(uri);
    }

    public Client(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(url);
    }

    public Client(InputStream stream) throws IOException,SAXException,ParserConfigurationException {
        setup(stream);
    }

    public Client(InputSource src) throws IOException,SAXException,ParserConfigurationException {
        setup(src);
    }

    public Client(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(reader);
    }

    public void setup(Client obj) {
        // The copy clones the source's RefImage, so the two objects share no RefImage; when the
        // source has none, this object's field is left as it was.
        if (obj.refImage_ != null) setRefImage((RefImage)obj.getRefImage().clone());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack rstack) {
        // Pops the current element from the caller's stack, consuming it, so whoever reads that
        // stack next sees the following element.
        init(rstack.popElement());
    }

    private void init(Element element) {
        // RefImage is read from a new stack built over this element, not from the caller's stack.
        RStack rstack = new RStack(element);

        setRefImage(new RefImage(rstack));
    }

    public Object clone() {
        return new Client(this);
    }

    public void makeElement(Node parent) {
        Document doc;

        // Accepts either a Document or any node inside one, because new elements must be created
        // by the document that will own them.
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();

        Element	element = doc.createElement("Client");

        // The RefImage is written inside the new element before that element is attached to
        // parent.
        refImage_.makeElement(element);

        parent.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
        // A file is read by converting it to a URL and parsing it along the URL path.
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
        buffer.append("<Client");
 
        // No attributes are written between the tag name and the bracket, which matches the empty
        // makeTextAttribute methods.
        buffer.append(">");

        refImage_.makeTextElement(buffer);
 
        buffer.append("</Client>");
    }

    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<Client");

        writer.write(">");

        refImage_.makeTextElement(writer);

        writer.write("</Client>");
    }

    public void makeTextElement(PrintWriter pw) {
        pw.print("<Client");

        pw.print(">");

        refImage_.makeTextElement(pw);

        pw.print("</Client>");
    }
 
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer writer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter pw) {
    }

    public String toString() {
        try {
            // If serialising throws, for example because no RefImage is set, the method falls back
            // to Object's default text instead of failing.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // A match needs the name Client, a successful RefImage.isMatchHungry on a stack built from
        // the element, and an empty stack afterwards, so any extra content makes it fail.
        if (!URelaxer.isTargetElement(element,"Client")) return false;

        RStack rstack = new RStack(element);

        if (!RefImage.isMatchHungry(rstack)) return false;

        if (!rstack.isEmptyElement()) return false;

        return true;
    }

    public static boolean isMatch(RStack rstack) {
        Element	element = rstack.peekElement();

        // An empty stack gives false rather than an error, and the stack is not changed.
        if (element==null) return false;

        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack rstack) {
        Element	element = rstack.peekElement();

        if (element==null) return false;

        // The element is popped only on a match, so after a failed test the same element is still
        // there for the next candidate type.
        if (isMatch(element)) { rstack.popElement(); return true; }

        return false;
    }
}
