/*
 * Keeps an ordered list of InsJobEntry objects under an InProgress XML element and moves it
 * between that list, DOM trees and XML text. The XML source overloads hand their input to
 * UJAXP.getDocument, a File going through its URL, and each resulting root element is read by
 * init. init builds a private RStack and creates entries for as long as InsJobEntry.isMatch
 * accepts the next child. makeElement builds a DOM subtree and the makeTextElement overloads emit
 * text, and both leave each entry's content to that entry. The static isMatch methods validate an
 * element's structure, and isMatchHungry additionally pops a matching element off a caller's
 * stack.
 */
package jp.co.pelvalix.ins.rlx.queue.prog;

import java.io.Serializable;
import java.util.List;

/**
 * 実行中ジョブ一覧
 */
public
class      InProgress
implements Serializable, Cloneable
{
    /**
     * Entries in document order; the field is never reassigned, so each setup path empties it and
     * refills it, and every read casts back to InsJobEntry.
     */
    private List insJobEntry_ = new java.util.ArrayList();

    /**
     * コンストラクタ<br>
     * 空のオブジェクトを生成します。
     */
    public
    InProgress()
    {
    }

    /**
     * コンストラクタ<br>
     * 別のオブジェクトから内容をコピーして生成します。複製です。
     * @param that コピー元オブジェクト
     */
    public
    InProgress( InProgress that )
    {
        setup( that );
    }

    /**
     * コンストラクタ<br>
     * RStackを消費して、内容を設定します。
     * @param stack 消費するRStack
     */
    public
    InProgress( RStack stack )
    {
        // setup(RStack) pops one element from the caller's stack and parses it with no tag check.
        // Callers therefore test with isMatch(stack) first, or a non-InProgress element is
        // consumed.
        setup( stack );
    }

    /**
     * コンストラクタ<br>
     * DOMのDocumentを読み込んで、内容を設定します。
     * @param doc 読み込むDOM Document
     */
    public
    InProgress( org.w3c.dom.Document doc )
    {
        setup( doc.getDocumentElement() );
    }

    /**
     * コンストラクタ<br>
     * DOMのElementを読み込んで、内容を設定します。
     * @param elem 読み込むDOM Element
     */
    public
    InProgress( org.w3c.dom.Element elem )
    {
        setup( elem );
    }

    /**
     * コンストラクタ<br>
     * ファイルを読み込んで、内容を設定します。
     * @param file 読み込むファイル
     */
    public
    InProgress( java.io.File file )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        // The source constructors propagate parse and I/O failures as checked exceptions, so a
        // failed read never yields an object.
        setup( file );
    }

    /**
     * コンストラクタ<br>
     * XML文字列を読み込んで、内容を設定します。
     * @param xml 読み込むXML文字列
     */
    public
    InProgress( String xml )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( xml );
    }

    /**
     * コンストラクタ<br>
     * URLを読み込んで、内容を設定します。
     * @param url 読み込むURL
     */
    public
    InProgress( java.net.URL url )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( url );
    }

    /**
     * コンストラクタ<br>
     * 入力ストリームを読み込んで、内容を設定します。
     * @param str 読み込む入力ストリーム
     */
    public
    InProgress( java.io.InputStream str )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( str );
    }

    /**
     * コンストラクタ<br>
     * 入力ソースを読み込んで、内容を設定します。
     * @param  src 読み込む入力ソース
     */
    public
    InProgress( org.xml.sax.InputSource src )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( src );
    }

    /**
     * コンストラクタ<br>
     * リーダーを読み込んで、内容を設定します。
     * @param reader 読み込むリーダー
     */
    public
    InProgress( java.io.Reader reader )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( reader );
    }

    /**
     * セットアップ<br>
     * 別のオブジェクトから内容をコピーします。複製です。
     * @param that コピー元オブジェクト
     */
    public
    void  setup( InProgress that )
    {
        // Clearing first means setup replaces the existing entries instead of appending to them.
        this.insJobEntry_.clear();
        for ( int aBBBi=0, aBBBz=that.insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
            // The source entry reference is cloned so the two InProgress objects hold different
            // entry references rather than the same ones.
            this.addInsJobEntry( (InsJobEntry)that.getInsJobEntry( aBBBi ).clone() );
        }
    }

    /**
     * セットアップ<br>
     * DOMのDocumentを読み込んで、内容を設定します。
     * @param doc 読み込むDOM Document
     */
    public
    void  setup( org.w3c.dom.Document doc )
    {
        setup( doc.getDocumentElement() );
    }

    /**
     * セットアップ<br>
     * DOMのElementを読み込んで、内容を設定します。
     * @param elem 読み込むDOM Element
     */
    public
    void  setup( org.w3c.dom.Element elem )
    {
        init( elem );
    }

    /**
     * セットアップ<br>
     * RStackを消費して、内容を設定します。
     * @param stack 消費するRStack
     */
    public
    void  setup( RStack stack )
    {
        // The element from popElement goes straight into init, which checks no tag name.
        init( stack.popElement() );
    }

    /**
     * オブジェクトを初期化します。
     */
    private
    void  init( org.w3c.dom.Element elem )
    {
        // A separate RStack built from elem keeps this parse from moving any stack the caller
        // owns.
        RStack aaaStack = new RStack( elem );
        {
            this.insJobEntry_.clear();
            // The loop stops only because the InsJobEntry(RStack) constructor moves the stack past
            // the tested child. Anything after the first non-matching child is ignored here,
            // although isMatch(Element) would reject it. For example, children E1, E2, Z produce
            // two entries.
            while ( InsJobEntry.isMatch( aaaStack ) ) {
                this.addInsJobEntry( new InsJobEntry( aaaStack ) );
            }
        }
    }

    /**
     * 複製します。
     * @return 複製されたInProgressオブジェクト。
     */
    public
    Object  clone()
    {
        // The copy constructor is used, not super.clone(), so the clone gets a separate list of
        // cloned entries.
        return new InProgress( this );
    }

    /**
     * ノードをエレメントを生成して、追加します。
     * @param node 追加先ノード
     */
    public
    void  makeElement( org.w3c.dom.Node node )
    {
        org.w3c.dom.Document doc;
        {
            // A Document's getOwnerDocument is null in DOM, so the node is used directly in that
            // case, and InProgress then becomes the document's root element.
            if ( node instanceof org.w3c.dom.Document ) {
                doc = (org.w3c.dom.Document)node;
            } else {
                doc = node.getOwnerDocument();
            }
        }
        {
            // All entries are attached to elem before elem joins node, so a single finished
            // InProgress subtree is appended after node's existing children.
            org.w3c.dom.Element elem = doc.createElement( "InProgress" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeElement( elem );
            }
            {
                node.appendChild( elem );
            }
        }
    }

    /**
     * ファイルを読み込んで、内容を設定します。
     * @param file 読み込むファイル
     */
    public
    void  setup( java.io.File file )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        // Converting to a URL sends file input down the same parse path as URL input.
        setup( file.toURL() );
    }

    /**
     * XML文字列を読み込んで、内容を設定します。
     * @param xml 読み込むXML文字列
     */
    public
    void  setup( String xml )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        // Each parsing overload passes the same second argument 0 to UJAXP.getDocument and
        // continues in setup(Document), which reads only the root element.
        setup( UJAXP.getDocument( xml, 0 ) );
    }

    /**
     * URLを読み込んで、内容を設定します。
     * @param url 読み込むURL
     */
    public
    void  setup( java.net.URL url )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( url, 0 ) );
    }

    /**
     * 入力ストリームを読み込んで、内容を設定します。
     * @param str 読み込む入力ストリーム
     */
    public
    void  setup( java.io.InputStream str )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( str, 0 ) );
    }

    /**
     * 入力ソースを読み込んで、内容を設定します。
     * @param src 読み込む入力ソース
     */
    public
    void  setup( org.xml.sax.InputSource src )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( src, 0 ) );
    }

    /**
     * リーダーを読み込んで、内容を設定します。
     * @param reader 読み込むリーダー
     */
    public
    void  setup( java.io.Reader reader )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( reader, 0 ) );
    }

    /**
     * 新しくDOM Documentを作って、このオブジェクトと同じ内容を含ませます。
     * @return 生成されたDOM Document
     */
    public
    org.w3c.dom.Document  makeDocument()
    throws javax.xml.parsers.ParserConfigurationException
    {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        // makeElement appends InProgress directly to doc, making it the root element of the
        // returned document.
        makeElement( doc );
        return doc;
    }

    /**
     * insJobEntryのゲッターです。
     * @return insJobEntryの配列
     */
    public final
    InsJobEntry[]  getInsJobEntry()
    {
        // The presized array is filled and returned as a snapshot. Replacing its slots leaves the
        // list alone, but the entry objects in it are shared with this object.
        InsJobEntry[] result = new InsJobEntry[this.insJobEntry_.size()];
        result = (InsJobEntry[])this.insJobEntry_.toArray( result );
        return result;
    }

    /**
     * insJobEntryのセッターです。
     * @param insJobEntry insJobEntryに設定する配列
     */
    public final
    void  setInsJobEntry( InsJobEntry[] insJobEntry )
    {
        // The given references are stored without cloning. A null array clears the list and then
        // throws NullPointerException at .length.
        this.insJobEntry_.clear();
        for ( int aBBBi=0, aBBBz=insJobEntry.length; aBBBi<aBBBz; aBBBi++ ) {
            this.addInsJobEntry( insJobEntry[ aBBBi ] );
        }
    }

    /**
     * insJobEntryのセッターです。
     * @param insJobEntry insJobEntryに設定する値
     */
    public final
    void  setInsJobEntry( InsJobEntry insJobEntry )
    {
        // After this call the list holds exactly this one entry.
        this.insJobEntry_.clear();
        this.addInsJobEntry( insJobEntry );
    }

    /**
     * insJobEntryのアペンドです。
     * @param insJobEntry insJobEntryに追加する値
     */
    public final
    void  addInsJobEntry( InsJobEntry insJobEntry )
    {
        this.insJobEntry_.add( insJobEntry );
    }

    /**
     * insJobEntryのアペンドです。
     * @param insJobEntry insJobEntryに追加する値の配列
     */
    public final
    void  addInsJobEntry( InsJobEntry[] insJobEntry )
    {
        for ( int aBBBi=0, aBBBz=insJobEntry.length; aBBBi<aBBBz; aBBBi++ ) {
            this.addInsJobEntry( insJobEntry[ aBBBi ] );
        }
    }

    /**
     * insJobEntryのサイズです。
     * @return insJobEntryのサイズ
     */
    public final
    int  sizeInsJobEntry()
    {
        return this.insJobEntry_.size();
    }

    /**
     * insJobEntryのゲッターです。
     * @param  i 添字
     * @return insJobEntryの要素
     */
    public final
    InsJobEntry  getInsJobEntry( int i )
    {
        InsJobEntry curInsJobEntry_ = (InsJobEntry)this.insJobEntry_.get( i );
        return curInsJobEntry_;
    }

    /**
     * insJobEntryのセッターです。
     * @param insJobEntry 値
     * @param i           添字
     */
    public final
    void  setInsJobEntry( int i, InsJobEntry insJobEntry )
    {
        // Valid indexes are 0..size-1, and others throw IndexOutOfBoundsException. Insertion below
        // additionally allows i == size.
        this.insJobEntry_.set( i, insJobEntry );
    }

    /**
     * insJobEntryの挿入です。
     * @param insJobEntry 値
     * @param i           添字
     */
    public final
    void  addInsJobEntry( int i, InsJobEntry insJobEntry )
    {
        // The entry at i and those after it move up by one.
        this.insJobEntry_.add( i, insJobEntry );
    }

    /**
     * insJobEntryの削除です。
     * @param i 添字
     */
    public final
    void  removeInsJobEntry( int i )
    {
        // Entries after i move down by one position.
        this.insJobEntry_.remove( i );
    }

    /**
     * insJobEntryの削除です。
     * @param insJobEntry 削除対象
     */
    public final
    void  removeInsJobEntry( InsJobEntry insJobEntry )
    {
        // Resolves to List.remove(Object), which removes the first equals()-matching entry only
        // and is a no-op when none matches.
        this.insJobEntry_.remove( insJobEntry );
    }

    /**
     * insJobEntryの完全削除です。
     */
    public final
    void  clearInsJobEntry()
    {
        this.insJobEntry_.clear();
    }

    /**
     * このオブジェクト内容をテキスト文書にシリアライズします。
     * @return このオブジェクトのテキスト文書
     */
    public
    String  makeTextDocument()
    {
        StringBuffer sbuf = new StringBuffer();
        makeTextElement( sbuf );
        return new String( sbuf );
    }

    /**
     * このオブジェクト内容をテキスト要素にシリアライズします。
     * @param sbuf シリアライズ結果が追加される文字列バッファ
     */
    public
    void  makeTextElement( StringBuffer sbuf )
    {
        // The open tag is split around the place where attributes would go, and there are none, so
        // makeTextAttribute is not called. Entry text is written by each entry and is not escaped
        // here. No entries gives "<InProgress></InProgress>".
        sbuf.append( "<InProgress" );
        sbuf.append( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( sbuf );
            }
        sbuf.append( "</InProgress>" );
    }

    /**
     * このオブジェクト内容をテキスト要素にシリアライズします。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextElement( java.io.Writer writer )
    throws java.io.IOException
    {
        // Produces the same text as the StringBuffer form. An IOException partway through leaves
        // an unterminated element in the writer.
        writer.write( "<InProgress" );
        writer.write( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( writer );
            }
        writer.write( "</InProgress>" );
    }

    /**
     * このオブジェクト内容をテキスト要素にシリアライズします。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextElement( java.io.PrintWriter writer )
    {
        // PrintWriter swallows IOException, so failures here show up only through checkError.
        writer.print( "<InProgress" );
        writer.print( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( writer );
            }
        writer.print( "</InProgress>" );
    }

    /**
     * 属性がないため、何も出力しません。
     * @param sbuf シリアライズ結果が追加される文字バッファ
     */
    public
    void  makeTextAttribute( StringBuffer sbuf )
    {
    }

    /**
     * 属性がないため、何も出力しません。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextAttribute( java.io.Writer writer )
    throws java.io.IOException
    {
    }

    /**
     * 属性がないため、何も出力しません。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextAttribute( java.io.PrintWriter writer )
    {
    }

    /**
     * このオブジェクトのテキスト文書を返します。
     * @return テキスト文書。例外の場合には、オブジェクト参照。
     * @see #makeTextDocument()
     */
    public
    String  toString()
    {
        // Serialization errors of any Exception type turn into Object.toString's
        // class-name-and-hash text instead of propagating.
        try {
            return makeTextDocument();
        } catch ( Exception e ) {
            return super.toString();
        }
    }

    /**
     * 値がこのRELAXの構造に適合するかを調べます。
     * @return 適合するならtrue。適合しないならfalse。
     */
    public static
    boolean  isMatch( org.w3c.dom.Element value )
    {
        // Elements whose tag fails the "InProgress" test are rejected before any child is
        // examined.
        if ( ! URelaxer.isTargetElement( value , "InProgress" ) ) {
            return false;
        }
        RStack current = new RStack( value );
        {
            int choice;
            {
                choice = 0;
            }
            // Consumes InsJobEntry children greedily. choice is 1 only right after a successful
            // consume, so the first non-match ends the loop. No entries at all still passes.
            do {
                if ( InsJobEntry.isMatchHungry( current ) ) {
                    choice = 1;
                } else {
                    choice = 0;
                    break;
                }
            } while ( choice == 1 );
        }
        // Unconsumed content makes the match fail. For example, with one entry and a trailing
        // unrelated element, the loop takes one, the second test fails, the stack is not empty,
        // and the result is false.
        if ( ! current.isEmptyElement() ) {
            return false;
        }
        return true;
    }

    /**
     * 値がこのRELAXの構造に適合するかを調べます。
     * @return 適合するならtrue。適合しないならfalse。
     */
    public static
    boolean  isMatch( RStack current )
    {
        // Peeking rather than popping keeps this test from changing the caller's stack; no element
        // means false.
        org.w3c.dom.Element value = current.peekElement();
        if ( value == null ) {
            return false;
        }
        return isMatch( value );
    }

    /**
     * 値がこのRELAXの構造に適合するなら、その要素を消費します。
     * @return 適合するならtrue。適合しないならfalse。
     */
    public static
    boolean  isMatchHungry( RStack current )
    {
        org.w3c.dom.Element value = current.peekElement();
        if ( value == null ) {
            return false;
        }
        // The element is popped only on a full match, so a failed test leaves the caller's stack
        // at the same position for other alternatives.
        if ( isMatch( value ) ) {
            current.popElement();
            return true;
        }
        return false;
    }
}
