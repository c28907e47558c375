package jp.co.pelvalix.ins.util;

import java.util.ArrayList;

import javax.xml.transform.TransformerException;

import jp.co.pelvalix.ins.rlx.queue.prog.UJAXP;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Reads an XML file (a JDF) and answers XPath queries on its document.
 */
public class XPathReader extends NodeWrapper {

    private XPathReader( Node node ) {
        super( node );
    }

    /**
     * Parses the file namespace-aware; null when it cannot be read.
     */
    public static XPathReader getInstance( String jdfPath ) {
        try {
            // Any read or parse failure is logged as a warning and gives null, so callers must
            // check the result.
            return new XPathReader( UJAXP.getDocument( StringFormatter.trimFileProtocol( jdfPath ), 0 ) );
        } catch ( Exception e ) {
            LogWriterHolder.throwing( e, "getInstance", CLASS_NAME );
        }
        return null;
    }

    /**
     * Wraps each node that the XPath selects, so that relative paths can be read from it; null on
     * a malformed XPath.
     */
    public NodeWrapper[] getNodeWapper( String strXpath ) {
        try {
            // The XPath is evaluated with node_ as its context, so relative paths start at the
            // wrapped node.
            NodeIterator ite = XPathAPI.selectNodeIterator( node_, strXpath );
            ArrayList<NodeWrapper> list = new ArrayList<NodeWrapper>();
            Node temp;
            while ( null != ( temp = ite.nextNode() ) ) {
                list.add( new NodeWrapper( temp ) );
            }
            // An XPath that selects nothing gives an empty array, not null.
            return list.toArray( new NodeWrapper[ list.size() ] );
        } catch ( TransformerException e ) {
            LogWriterHolder.error( e.getMessage(), "getNodeWapper", CLASS_NAME );
        }
        return null;
    }

    private static final String CLASS_NAME = XPathReader.class.getName();
}
