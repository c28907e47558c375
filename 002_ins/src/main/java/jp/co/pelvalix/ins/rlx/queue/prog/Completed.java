/*
 * Holds an ordered list of InsJobEntry objects under a Completed XML element and converts that
 * list to and from XML. The file, URL, string, stream, InputSource and reader forms are each
 * parsed by UJAXP.getDocument into a DOM Document (a File goes through its URL first). They then
 * reach init, which wraps the root element in a new RStack and builds entries while
 * InsJobEntry.isMatch succeeds. Output goes either into a DOM tree through makeElement or out as
 * text through the makeTextElement overloads, and in both each entry writes itself. The static
 * isMatch and isMatchHungry methods test an element against the expected structure without
 * building an object, and isMatchHungry also pops the element from the caller's RStack when it
 * matches.
 */
package jp.co.pelvalix.ins.rlx.queue.prog;

import java.io.Serializable;
import java.util.List;

/**
 * 完了済みジョブ一覧
 */
public
class      Completed
implements Serializable, Cloneable
{
    /**
     * Entries in document order; the field is never reassigned, so every setup path clears it and
     * refills it, and reads cast each element back to InsJobEntry.
     */
    private List insJobEntry_ = new java.util.ArrayList();

    /**
     * コンストラクタ<br>
     * 空のオブジェクトを生成します。
     */
    public
    Completed()
    {
    }

    /**
     * コンストラクタ<br>
     * 別のオブジェクトから内容をコピーして生成します。複製です。
     * @param that コピー元オブジェクト
     */
    public
    Completed( Completed that )
    {
        setup( that );
    }

    /**
     * コンストラクタ<br>
     * RStackを消費して、内容を設定します。
     * @param stack 消費するRStack
     */
    public
    Completed( RStack stack )
    {
        // setup(RStack) calls popElement on the caller's stack and parses whatever element it
        // returns without checking its tag, so callers test isMatch(stack) before constructing.
        setup( stack );
    }

    /**
     * コンストラクタ<br>
     * DOMのDocumentを読み込んで、内容を設定します。
     * @param doc 読み込むDOM Document
     */
    public
    Completed( org.w3c.dom.Document doc )
    {
        setup( doc.getDocumentElement() );
    }

    /**
     * コンストラクタ<br>
     * DOMのElementを読み込んで、内容を設定します。
     * @param elem 読み込むDOM Element
     */
    public
    Completed( org.w3c.dom.Element elem )
    {
        setup( elem );
    }

    /**
     * コンストラクタ<br>
     * ファイルを読み込んで、内容を設定します。
     * @param file 読み込むファイル
     */
    public
    Completed( java.io.File file )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
    {
        // Parse and I/O failures from these source constructors propagate as checked exceptions,
        // so no partly filled object ever reaches the caller.
        setup( file );
    }

    /**
     * コンストラクタ<br>
     * XML文字列を読み込んで、内容を設定します。
     * @param xml 読み込むXML文字列
     */
    public
    Completed( String xml )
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
    Completed( java.net.URL url )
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
    Completed( java.io.InputStream str )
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
    Completed( org.xml.sax.InputSource src )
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
    Completed( java.io.Reader reader )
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
    void  setup( Completed that )
    {
        // Clearing first makes setup replace the current entries rather than add to them.
        this.insJobEntry_.clear();
        for ( int aBBBi=0, aBBBz=that.insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
            // getInsJobEntry(i) hands back the stored reference, so clone() is called so that this
            // object holds the clones rather than the source's own entry objects.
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
        // The popped element is passed to init whatever its tag, because init itself does no tag
        // check.
        init( stack.popElement() );
    }

    /**
     * オブジェクトを初期化します。
     */
    private
    void  init( org.w3c.dom.Element elem )
    {
        // A fresh RStack is built from elem, separate from any stack the caller holds, so reading
        // the children here never moves the caller's position.
        RStack aaaStack = new RStack( elem );
        {
            this.insJobEntry_.clear();
            // The loop ends only because the InsJobEntry(RStack) constructor moves the stack past
            // what isMatch tested. Children after the first non-matching one are dropped without
            // error, unlike isMatch(Element), which rejects leftovers. For example, entries A and
            // B followed by a foreign element X yield two entries.
            while ( InsJobEntry.isMatch( aaaStack ) ) {
                this.addInsJobEntry( new InsJobEntry( aaaStack ) );
            }
        }
    }

    /**
     * 複製します。
     * @return 複製されたCompletedオブジェクト。
     */
    public
    Object  clone()
    {
        // Goes through the copy constructor instead of super.clone(), so the clone gets its own
        // list filled with cloned entries.
        return new Completed( this );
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
            // A DOM Document has no owner document (getOwnerDocument returns null for it), so it
            // must be used directly; passing a Document makes Completed its root element.
            if ( node instanceof org.w3c.dom.Document ) {
                doc = (org.w3c.dom.Document)node;
            } else {
                doc = node.getOwnerDocument();
            }
        }
        {
            // Entries are built onto elem before it is attached, so node receives one complete
            // Completed subtree, appended after its existing children.
            org.w3c.dom.Element elem = doc.createElement( "Completed" );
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
        // File input is routed through the URL overload, so both take the same parse path.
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
        // Every parsing overload passes the same second argument 0 to UJAXP.getDocument and then
        // reuses setup(Document), which reads only the document's root element.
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
        // makeElement appends Completed directly to doc, so it becomes the root element of the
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
        // toArray fills the presized array and returns it. The array is a new snapshot, so
        // changing its slots leaves the list alone, but its elements are the same entry objects
        // held here.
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
        // References are stored as given, not cloned as in setup(Completed). With a null array the
        // list is cleared first and then the .length access throws NullPointerException.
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
        // Replaces all entries with this one, leaving exactly one entry.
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
        // ArrayList.set throws IndexOutOfBoundsException unless 0 <= i < size. The insert overload
        // below also accepts i == size, which appends.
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
        // The entry at i and all later ones shift up by one position.
        this.insJobEntry_.add( i, insJobEntry );
    }

    /**
     * insJobEntryの削除です。
     * @param i 添字
     */
    public final
    void  removeInsJobEntry( int i )
    {
        // Later entries shift down by one; i must lie in 0..size-1.
        this.insJobEntry_.remove( i );
    }

    /**
     * insJobEntryの削除です。
     * @param insJobEntry 削除対象
     */
    public final
    void  removeInsJobEntry( InsJobEntry insJobEntry )
    {
        // The InsJobEntry argument selects List.remove(Object), which drops only the first entry
        // that equals() matches and does nothing if none does.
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
        // The open tag is written in two pieces with makeTextAttribute not called, because the
        // element has no attributes. No escaping happens at this level, since each entry writes
        // its own text. An empty list gives "<Completed></Completed>".
        sbuf.append( "<Completed" );
        sbuf.append( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( sbuf );
            }
        sbuf.append( "</Completed>" );
    }

    /**
     * このオブジェクト内容をテキスト要素にシリアライズします。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextElement( java.io.Writer writer )
    throws java.io.IOException
    {
        // Produces the same text as the StringBuffer form. An IOException from the writer or from
        // an entry stops output midway and leaves a partial element written.
        writer.write( "<Completed" );
        writer.write( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( writer );
            }
        writer.write( "</Completed>" );
    }

    /**
     * このオブジェクト内容をテキスト要素にシリアライズします。
     * @param writer シリアライズ結果が追加されるライター
     */
    public
    void  makeTextElement( java.io.PrintWriter writer )
    {
        // PrintWriter.print does not throw IOException, so write failures here surface only
        // through the writer's checkError.
        writer.print( "<Completed" );
        writer.print( ">" );
            for ( int aBBBi=0, aBBBz=insJobEntry_.size(); aBBBi<aBBBz; aBBBi++ ) {
                InsJobEntry cur = (InsJobEntry)insJobEntry_.get( aBBBi );
                    cur.makeTextElement( writer );
            }
        writer.print( "</Completed>" );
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
        // Any Exception raised while serializing, including a runtime failure inside an entry,
        // falls back to Object.toString's class-name-and-hash text.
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
        // The tag test comes first, so a wrongly named element is rejected without its children
        // being looked at.
        if ( ! URelaxer.isTargetElement( value , "Completed" ) ) {
            return false;
        }
        RStack current = new RStack( value );
        {
            int choice;
            {
                choice = 0;
            }
            // Greedily consumes matching InsJobEntry children. choice stays 1 only while a match
            // was just consumed, so the loop stops at the first non-match. Zero entries is a valid
            // match.
            do {
                if ( InsJobEntry.isMatchHungry( current ) ) {
                    choice = 1;
                } else {
                    choice = 0;
                    break;
                }
            } while ( choice == 1 );
        }
        // Content left after the entries fails the match. For example, with two entries and then a
        // foreign element, the loop takes two, the third test fails, the stack is not empty, and
        // the result is false.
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
        // peekElement is used rather than popElement, so this check leaves the caller's stack
        // where it was; a null peek gives false.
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
        // Pops only after a full match, so on false the caller's stack is unchanged and the next
        // alternative can be tried at the same position.
        if ( isMatch( value ) ) {
            current.popElement();
            return true;
        }
        return false;
    }
}
