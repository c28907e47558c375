package jp.co.pelvalix.ins.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * iniFileをロードし、項目を取り出すクラス。
 *
 * <ul>
 * <li>[sectionName] と記述されているものを <code>sectionName</code> と定義する。
 * <li><code>sectionName</code> 配下に、 <code>keyName = value</code> と記述されているものを
 *     <code>sectionName</code>:<code>keyName</code> と定義する。
 * <li>iniFileの file data は、<code>value</code> に等しい。
 * </ul>
 *
<pre>
<b>[iniFileの記述形式 規約]</b>

[sectionName]
keyName = value
</pre>
 *
 * <p>検索用データを <code>HashMap</code> に格納し、クラスから出さずに隠蔽する。検索時には与えられた
 * <code>sectionName</code>内の <code>keyName</code>で 格納されたデータを検索できた場合のみ、そのデータが返る。</p>
 *
 */
public class CFileProfileReader {

	/**
	 * ログ出力用のクラス名
	 */
	private static final String CLASS_NAME = CFileProfileReader.class.getName();

	/** <code>sectionName</code>配下の keyName=valueのデータを <code>Properties</code> として格納する。<br> */
	private HashMap collection_ = new HashMap();

	/** 暫定的に sectionName を管理する。 <code>readIniFile</code>は一度に一回読み込むことを想定している。<br> */
	private String tmpSection_;
	/** 暫定的に keyName=value のデータを <code>Properties</code> として保持する。<br> */
	private Properties tmpProperties_;

	/**
	 * パラメータからiniFileのパスを取得し、文字列を解析して格納する。<br>
	 *
	 * @param fileName
	 *            iniFileのパス
	 * @return 入力の正当性
	 */
	public boolean readIniFile( String fileName ) {
		// Null or empty paths are rejected before any file access. Sections already loaded stay in
		// collection_, so a second call merges into them and a repeated section name replaces the
		// earlier Properties.
		if ( (null != fileName) && (!"".equals( fileName )) ) {
			BufferedReader br = null ;
			try {
				br = new BufferedReader( new FileReader( fileName ) );

				String temp;
				while ( null != (temp = br.readLine()) ) {
					_parseLine( temp );
				}
				// On an IOException from readLine false is returned, and the reader is closed in
				// finally. Sections parsed before the failure stay stored.
				br.close();
			} catch (FileNotFoundException e) {
				return false;
			} catch (IOException e) {
				return false;
			} finally {
				if ( null != br ) {
					try {
						br.close();
					} catch (IOException e) {
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 与えられたstrSection, strKey からvalueを検索する。<br>
	 *
	 * @param strSection
	 *            iniFileのsection
	 * @param strKey
	 *            検索するkey
	 * @return valueを返す。取得できない場合は null<br>
	 */
	public String getValueByString( String strSection, String strKey ) {
		if ( null == strSection ) {
			return null;
		}
		if ( null == strKey ) {
			return null;
		}
		// Section names are matched exactly, with case kept, and without trimming beyond what
		// _parseLine stored.
		Properties sectionProperties = ( Properties ) collection_.get( strSection );
		if ( null == sectionProperties) {
			return null;
		}
		return sectionProperties.getProperty( strKey );
	}
	/**
	 * 与えられたstrSection, strKey からvalueをint型で返す。
	 *
	 * @param strSection
	 *            iniFileのsection
	 * @param strKey
	 *            検索するkey
	 * @return valueをint型で返す。 <code>Integer.parseInt()</code> の実行結果 <br>
	 */
	public int getValueByInt( String strSection, String strKey ) {
		// A missing section or key gives null here, and Integer.parseInt(null) throws
		// NumberFormatException, so callers must be sure the key exists.
		return Integer.parseInt(getValueByString(strSection ,strKey));
	}

	/**
	 * strKeyに対応するvalueをint型で返す。変換できない場合は与えられたデフォルト値を返す。<br>
	 *
	 * @param strSection
	 *            iniFileのsection
	 * @param strKey
	 *            検索するkey
	 * @param iDefaultValue
	 *            デフォルト値を指定
	 * @return <ul>
	 *         <li>正常に変換できた場合,valueをint型で返す。 <code>Integer.parseInt()</code> の実行結果
	 *         <li>valueがnullを返したか、変換できなかった場合、default値を返す
	 *         </ul>
	 */
	public int getValueByInt( String strSection, String strKey, int iDefaultValue ) {
		// Any exception, including a missing key or a value such as "12a", falls back to
		// iDefaultValue.
		try {
			return Integer.parseInt(getValueByString(strSection ,strKey));
		} catch (Exception e) {
			return iDefaultValue;
		}
	}

	/**
	 * 読み込んだiniFileから1行だけ解析する。 <code>readIniFile()</code> からコールされる。
	 *
	 * @param line
	 *            読み込んだiniFileの1行<br>
	 */
	private void _parseLine( String line ) {
		// Only a fully empty line is skipped. A line of spaces or a line starting with ';' goes on
		// to key parsing.
		if ( "".equals( line ) ) {
			return;
		}
		String strKey, strValue;
		// The line must have '[' as its first character and ']' as its last. A line such as " [a]"
		// or "[a] " is treated as a key line, and "[]" gives an empty section name.
		if ( ( line.startsWith( "[" ) ) && ( line.endsWith( "]" ) ) ) {
			tmpSection_ = line.substring( 1, line.length() - 1 );
			writeDebug( "section : #" + tmpSection_ + "#", "_parseLine" );
			tmpProperties_ = new Properties();
			collection_.put( tmpSection_, tmpProperties_ );
		} else {
			// Key lines that come before any section header are logged and dropped.
			if ( ( null == tmpSection_ ) || ( null == tmpProperties_ ) ) {
				writeError( "ini file Parse Error.", "_parseLine" );
				return;
			}
			// Split at the first '=', so "a=b=c" gives key "a" and value "b=c".
			int separator = line.indexOf( '=' );
			strKey = line;
			strValue = "";
			if ( 0 <= separator ) {
				strKey = line.substring( 0, separator );
				strValue = line.substring( separator + 1 ).trim();
			}
			strKey = strKey.trim();
			writeDebug( "#" + strKey + "#=#" + strValue + "#", "_parseLine" );
			// A key repeated within one section keeps its last value. A key with no '=' is stored
			// with "".
			tmpProperties_.setProperty( strKey, strValue );
		}
	}

	/**
	 * デバッグログを出力する
	 *
	 * @param msg
	 * @param methodName
	 */
	protected void writeDebug( String msg, String methodName ) {
		LogWriterHolder.debug( msg, methodName, CLASS_NAME );
	}
	/**
	 * エラーログを出力する
	 *
	 * @param msg
	 * @param methodName
	 */
	protected void writeError( String msg, String methodName ) {
		LogWriterHolder.error( msg, methodName, CLASS_NAME );
	}
}
