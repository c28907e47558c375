/*
 * Wraps a DOM node and evaluates XPath expressions against it with XPathAPI, collecting the node
 * value of every match. getValue builds on getValues and returns a value only when exactly one
 * node matches. The constructor is protected, so instances come from subclasses or this package.
 */
package jp.co.pelvalix.ins.util;

import java.util.ArrayList;

import javax.xml.transform.TransformerException;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class NodeWrapper {

	/**
	 * 内包するノード
	 */
	protected Node node_;

	protected NodeWrapper( Node node ) {
		node_ = node;
	}

    /**
     * XPathに一致するノードの値をすべて取得する。
     *
     * @param strXpath XPath構文の文字列
     * @return エラーの場合は null を返す。それ以外は配列で返す
     */
    public String[] getValues( String strXpath ) {
        try {
            // node_ is the context node, so relative paths resolve from it.
            NodeIterator ite = XPathAPI.selectNodeIterator( node_ , strXpath );
            Node temp;
            ArrayList a = new ArrayList();
            while ( null != ( temp = ite.nextNode() ) ) {
                // getNodeValue is null for element nodes, so selecting elements gives null
                // entries; select text() or attributes to get strings.
                a.add( temp.getNodeValue() );
            }
            return ( String[] )a.toArray( new String[ a.size() ] );
        } catch ( TransformerException e ) {
            LogWriterHolder.error( e.getMessage(), "getValue", CLASS_NAME );
        }
        // null signals an XPath error, while no matches gives an empty array.
        return null;
    }

    /**
     * XPathに一致するノードが1つだけの場合に、その値を取得する。
     *
     * @param strXpath XPath構文の文字列
     * @return 一致するノードが1つでなければ、null を返す。それ以外はその値を返す
     */
    public String getValue( String strXpath ) {
        String value[] = this.getValues( strXpath );
        // Zero matches, several matches and an XPath error all give null, so a caller cannot tell
        // them apart.
        if ( ( null != value ) && ( 1 == value.length ) ) {
        	return value[ 0 ];
        }
        return null;
    }

	/**
	 * ログ出力用のクラス名
	 */
	private static final String CLASS_NAME = NodeWrapper.class.getName();
}
