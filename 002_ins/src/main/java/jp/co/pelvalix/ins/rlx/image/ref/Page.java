/*
 * Binds an XML element named Page that has an integer ID attribute and optional Client and Final
 * children. Input is parsed by UJAXP, then init reads the ID and builds a Client and a Final from
 * one shared RStack when each matches. Output writes the ID and whichever children are set, Client
 * before Final, either as DOM nodes or as markup text. Copying clones each child, so a copy shares
 * no Client or Final with its source.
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

public class Page implements Serializable, Cloneable {

    /**
     * Defaults to 0 when never set, and makeElement and every text writer emit it, so a Page
     * always carries an ID attribute.
     */
    private int	   ID_;
    private Client client_ = null;
    private Final  final_ = null;

    public Page() {
    }

    public Page(Page obj) {
        setup(obj);
    }

    public Page(RStack rstack) {
        setup(rstack);
    }

    public Page(Document doc) {
        setup(doc.getDocumentElement());
    }

    public Page(Element element) {
        setup(element);
    }

    public Page(File file) throws IOException,SAXException,ParserConfigurationException {
        setup(file);
    }

    public Page(String uri) throws IOException,SAXException,ParserConfigurationException {
        setup(uri);
    }

    public Page(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(url);
    }

    public Page(InputStream stream) throws IOException,SAXException,ParserConfigurationException {
        setup(stream);
    }

    public Page(InputSource src) throws IOException,SAXException,ParserConfigurationException {
        setup(src);
    }

    public Page(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(reader);
    }

    public void setup(Page obj) {
        setID(obj.getID());
        // A child missing from the source is skipped, so under the copy constructor that field
        // stays null here.
        if (obj.client_ != null) setClient((Client)obj.getClient().clone());
        if (obj.final_ != null) setFinal((Final)obj.getFinal().clone());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack rstack) {
        init(rstack.popElement());
    }

    private void init(Element element) {
        RStack rstack = new RStack(element);

        setID(URelaxer.getAttributePropertyAsInt(element,"ID"));

        // Client is tried before Final on the same stack. Client(rstack) pops the element it
        // reads, so Final.isMatch then sees the element after it. Either child may be absent.
        if (Client.isMatch(rstack))
            setClient(new Client(rstack));

        if (Final.isMatch(rstack))
            setFinal(new Final(rstack));
    }

    public Object clone() {
        return new Page(this);
    }

    public void makeElement(Node parent) {
        Document doc;

        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();

        Element	element = doc.createElement("Page");

        // The ID is written even when it is still 0, since it is an int with no unset state.
        URelaxer.setAttributePropertyByInt(element,"ID",ID_);

        // Children are written Client first and then Final, which is the order init reads them
        // back.
        if (client_ != null)
            client_.makeElement(element);

        if (final_ != null)
            final_.makeElement(element);

        parent.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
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

    public final int getID() {
        return ID_;
    }

    public final void setID(int ID_) {
        this.ID_ = ID_;
    }

    public final Client getClient() {
        return client_;
    }

    public final void setClient(Client client_) {
        this.client_ = client_;
    }

    public final Final getFinal() {
        return final_;
    }

    public final void setFinal(Final final_) {
        this.final_ = final_;
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();

        makeTextElement(buffer);

        return new String(buffer);
    }
 
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<Page");

        // The quoted ID attribute is written inside the start tag before the closing bracket, and
        // the child markup follows.
        buffer.append(" ID=\"");
        buffer.append(URelaxer.getString(getID()));
        buffer.append("\"");
 
        buffer.append(">");

        if (client_ != null)
            client_.makeTextElement(buffer);
 
        if (final_ != null)
            final_.makeTextElement(buffer);
 
        buffer.append("</Page>");
    }

    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<Page");

        writer.write(" ID=\"");
        // Writer failures propagate as IOException and leave partial markup in the output.
        writer.write(URelaxer.getString(getID()));
        writer.write("\"");

        writer.write(">");

        if (client_ != null)
            client_.makeTextElement(writer);
 
        if (final_ != null)
            final_.makeTextElement(writer);
 
        writer.write("</Page>");
    }

    public void makeTextElement(PrintWriter pw) {
        pw.print("<Page");

        pw.print(" ID=\"");
        // PrintWriter does not throw on write errors; they show only through the writer's
        // checkError.
        pw.print(URelaxer.getString(getID()));
        pw.print("\"");

        pw.print(">");

        if (client_ != null)
            client_.makeTextElement(pw);
 
        if (final_ != null)
            final_.makeTextElement(pw);
 
        pw.print("</Page>");
    }
 
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer writer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter pw) {
    }

    public String getIDAsString() {
        return URelaxer.getString(getID());
    }

    public void setIDByString(String text) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
        // the ID then stays unchanged; "12" sets the ID to 12.
        setID(Integer.parseInt(text));
    }

    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element,"Page")) return false;

        RStack rstack = new RStack(element);

        // Both children are optional. The results of these hungry matches are ignored, and they
        // serve only to pop a matching Client and then a matching Final, so the page matches only
        // if nothing else is left on the stack afterwards.
        if (Client.isMatchHungry(rstack));
        if (Final.isMatchHungry(rstack));

        if (!rstack.isEmptyElement()) return false;

        return true;
    }

    public static boolean isMatch(RStack rstack) {
        Element	element = rstack.peekElement();

        // An empty stack yields false and leaves the stack unchanged.
        if (element==null) return false;

        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack rstack) {
        Element	element = rstack.peekElement();

        if (element==null) return false;

        // The page element is popped only when it matches, so the caller's stack stays put for
        // other candidates after a failed test.
        if (isMatch(element)) { rstack.popElement(); return true; }

        return false;
    }
}
