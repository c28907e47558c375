/*
 * Base class for reading and writing one object as a UTF-8 XML file. Subclasses supply saveXML to
 * write the body and loadRelaxerObject to parse a URI back into an object. setupRelaxerObject ties
 * them together: it creates the folder, writes the given object when no file exists yet, and
 * otherwise loads the stored one. Errors are logged and reported as null or false.
 */
package jp.co.pelvalix.ins.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

import org.xml.sax.SAXException;

public abstract class RelaxerUtility {
    protected Object setupRelaxerObject(
        Object		object, 
        String		path
    ) {
        String xmlPath = StringFormatter.trimFileProtocol(path);
        File f = new File(xmlPath);
        // Taken from the absolute path, so a bare file name has the working folder as parent.
        File parent = f.getAbsoluteFile().getParentFile();
        if (false == parent.exists()) {
            // If the folders can't be made, opening the file for writing fails with
            // FileNotFoundException and the save returns false.
            parent.mkdirs();
        }

        if (false == f.exists()) {
            if (false == this.saveRelaxerObject(object, xmlPath)) {
                return null;
            }
            return object;
        } else {
            return this.getRelaxerObject(path);
        }
    }

    /**
     * Creates the folders the same way as setupRelaxerObject, but always writes, overwriting any
     * existing file.
     */
    protected boolean saveRelaxerObjectWithMkdirs(
        Object		object, 
        String		xmlPath
    ) {
        String path = StringFormatter.trimFileProtocol(xmlPath);
        File f = new File(path);
        File parent = f.getAbsoluteFile().getParentFile();
        if (false == parent.exists()) {
            parent.mkdirs();
        }
        return this.saveRelaxerObject(object, path);
    }
    
    protected boolean saveRelaxerObject(
        Object		object, 
        String		xmlPath
    ) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(
                new BufferedWriter(
                    new OutputStreamWriter(
                        new FileOutputStream(xmlPath), "UTF-8"
                    )
                )
            );
            // The declaration names UTF-8 to match the OutputStreamWriter's encoding.
            out.println("<?xml version='1.0' encoding='UTF-8' ?>");
            this.saveXML(object, out);
            // Flush and close come before checkError so failures from both are seen; the second
            // close in finally does nothing on an already closed writer.
            out.flush();
            out.close();
            // PrintWriter keeps its write and close errors to itself; checkError tells of them.
            if (out.checkError()) {
                return false;
            }
        } catch (FileNotFoundException e) {
            this.writeError(e, "saveRelaxerObject");
            return false;
        } catch (UnsupportedEncodingException e) {
            this.writeError(e, "saveRelaxerObject");
            return false;
        } finally {
            // Closed also when saveXML throws.
            if (null != out) {
                out.close();
            }
        }
        return true;
    }
    
    protected abstract void saveXML(
        Object		obj, 
        PrintWriter	out
    );
    
    /**
     * Converts the path to a URI through FileUtility before handing it to the subclass parser. Any
     * IOException, parser-configuration or SAX error is logged and null is returned.
     */
    protected Object getRelaxerObject(
        String	xmlPath
    ) {
        Object obj = null;
        try {
            String uri = FileUtility.toURIByString(xmlPath);
            obj = this.loadRelaxerObject(uri);
        } catch (IOException e) {
            this.writeError(e, "getRelaxerObject");
        } catch (ParserConfigurationException e) {
            this.writeError(e, "getRelaxerObject");
        } catch (SAXException e) {
            this.writeError(e, "getRelaxerObject");
        }
        return obj;
    }
    
    protected abstract Object loadRelaxerObject(
        String	uri
    ) throws IOException, ParserConfigurationException, SAXException;
    
    /**
     * Logs under the RelaxerUtility class name even when called from a subclass.
     */
    protected void writeError(
        Throwable	e, 
        String		methodName
    ) {
        LogWriterHolder.throwing(e, methodName, RelaxerUtility.class.getName());
    }
}
