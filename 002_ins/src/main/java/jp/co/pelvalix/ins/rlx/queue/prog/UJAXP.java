/*
 * Turns a URI, file path, URL, stream, reader or SAX InputSource into a DOM Document, or makes an
 * empty one. Every entry point ends in a new namespace-aware DocumentBuilder, so no parser is
 * shared between calls, and the flags argument is passed along but never read.
 */
package jp.co.pelvalix.ins.rlx.queue.prog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses and creates the DOM documents of the rlx XML bindings. The int argument of getDocument
 * is the bindings' option flags; none changes how a document is read here.
 */
public final class UJAXP {

    private UJAXP() {
    }

    /**
     * Takes a URI (file:, http: ...) or a plain file path.
     */
    public static Document getDocument(String uri, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        // A colon after the second character marks a scheme such as file: or http:. A colon at
        // index 1, as in the drive path C:\x.xml, or no colon at all, makes the string a file
        // path.
        if (uri.indexOf(':') > 1) {
            return getDocument(new InputSource(uri), flags);
        }
        return newBuilder().parse(new File(uri));
    }

    public static Document getDocument(URL url, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(url.toExternalForm()), flags);
    }

    public static Document getDocument(InputStream input, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(input), flags);
    }

    public static Document getDocument(Reader reader, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(reader), flags);
    }

    public static Document getDocument(InputSource input, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return newBuilder().parse(input);
    }

    public static Document makeDocument()
        throws ParserConfigurationException {
        return newBuilder().newDocument();
    }

    /**
     * A new factory on each call. Namespace awareness gives parsed elements the local names that
     * URelaxer.isTargetElement compares first.
     */
    private static DocumentBuilder newBuilder()
        throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }
}
