package jp.co.pelvalix.ins.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Properties;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * ファイル操作系の主なメソッドを管理・提供するクラス。
 *
 *
 */
public class FileUtility {
    /** OS毎の区切り文字。 <br> */
    public static final String FILE_SEPARATOR = System.getProperty( "file.separator" );
    /** 一度にコピーするデータサイズ <br> */
	private static final int FILECOPY_BUFFER_SIZE = 1024 * 1024 * 2;

	/**
	 * コンストラクタ
	 *
	 * このクラスはstaticメソッドだけを提供する。
	 * コンストラクタはprivateとして外部からのインスタンス生成を抑止する。
	 */
	private FileUtility() { }

	/**
	 * 与えられたpathの親のpathを取得する。
	 *
	 * @param strPath
	 * @return 親のpathを返す。親がなければ null を返す。<br>
	 */
	public static String getAncesterPath( String strPath ) {
	    // Uses the path as given, without stripping the file protocol like newFileInstance does.
	    return ( new File( strPath ) ).getParent();
	}

	/**
	 * 与えられたパスのファイルが存在するかチェックする。
	 *
	 * @param strFilePath
	 *            チェックするファイルのパス
	 * @return ファイルが存在する場合、有効なFileオブジェクトを返す。それ以外は null
	 */
	public static File checkFileExistance( String strFilePath ) {
		if (null == strFilePath) {
            return null;
		}
		File file = FileUtility.newFileInstance( strFilePath );

		// 存在しなければ終了
		if ( false == file.exists() ) {
			return null;
		}
		// 対象がファイルでなければ終了
		if ( false == file.isFile() ) {
			return null;
		}
		return file;
	}

	/**
	 *
	 * ファイル存在チェック
	 *
	 * @param strFilePath
	 *            ファイルの存在をチェックするpath
	 * @return 存在するなら true
	 */
	public static boolean existsFile( String strFilePath ) {
	    return ( null != FileUtility.checkFileExistance( strFilePath ) );
	}

	/**
	 * フォルダ存在チェック
	 *
	 * @param strFolderPath
	 *            フォルダの存在をチェックするpath
	 * @return 存在するなら true
	 */
	public static boolean existsFolder( String strFolderPath ) {
	    return ( null != FileUtility.checkDirectoryExistence( strFolderPath ) );
	}

	/**
	 *
	 * ディレクトリ存在チェック
	 *
	 * @param strPath
	 *            存在をチェックするpath
	 * @return ディレクトリが存在するなら有効な {@link File}、存在しないor存在するがディレクトリでないなら null
	 */
	public static File checkDirectoryExistence( String strPath ) {
		if ( null == strPath ) {
			return null;
		}

		File file = FileUtility.newFileInstance( strPath );

		// 対象が存在しなければ失敗
		if ( false == file.exists() ) {
			return null;
		}

		// 対象がディレクトリでなければ失敗
		if ( false == file.isDirectory() ) {
			return null;
		}
		return file;
	}

	public static boolean writeFile(String strFile, String message)  {
		File file = FileUtility.newFileInstance( strFile );

		try {
			PrintWriter pw ;
			// Overwrites the file with the platform default encoding. println appends the line
			// separator.
			pw = new PrintWriter( new BufferedWriter( new FileWriter( file ) ) );
			pw.println( message );
			pw.flush();
			pw.close();
		} catch (IOException e) {
			FileUtility.writeError( e.getMessage(), "writeFile" );
			return false;
		}
		return true;
	}

	/**
	 * ファイルを読み込むためにファイルを準備する。
	 *
	 * 対象ファイルが存在していなかった場合にファイルアクセスする場合に対象ファイルを新規作成する必要があるが、これをサポートする。
	 *
	 * <ol>
	 * <li>引数のファイルが存在しなければ、新規作成する。 <br>
	 * ここでは、ファイルフォーマットは特に考慮されない。
	 * <li>存在していたらそのまま終了する。
	 * </ol>
	 * ファイルが existsFileHeader(String,String) などのファイルフォーマットが
	 * 判定されるメソッドに渡された場合、対象ファイルフォーマットが対応していない場合を含む場合があり、 そのような項目に対しては
	 * FALSE がかえることがある。 <br>
	 * ファイルアクセスする場合には、まず<code>existsFileHeader(String,String)</code>メソッドと
	 * 両方で判定することが推奨される。
	 *
	 * @param fileURL
	 *            ファイルを読み込むためのファイルパス
	 * @return ファイルが存在しなければ成功したかどうか。ファイルが存在していたら TRUE
	 */
	public static boolean setupLoadingFile( String fileURL ) {
		// An existing directory passes the exists check, and then isDirectory reports it as an
		// error.
		File f = newFileInstance( fileURL );
		// ファイルが存在していなければ作成していく
		if ( false == f.exists() ) {
			try {
				boolean res = f.createNewFile();
				if ( false == res ) {
					FileUtility.writeError( "Failed to create new file.", "setupLoadingFile" );
					return false;
				}
			} catch ( IOException e ) {
				FileUtility.writeError( e.getMessage(), "setupLoadingFile" );
				return false;
			}
		}
		// 与えられたパスがディレクトリだった場合もエラー
		if ( f.isDirectory() ) {
			FileUtility.writeError( "This is a directory. fileURL: " + fileURL, "setupLoadingFile" );
			return false;
		}
		return true;
	}

	/**
	 * ファイルを読み込むためにファイルを準備してかつプロパティをロードして返す。
	 *
	 * setupLoadingFile メソッドで上記のようなチェックおよびファイル存在の準備をし、そこで利用可能とみなされた場合にのみ、
	 * プロパティをロードする。
	 *
	 * @param strFileURL
	 *            プロパティをロードするファイルパス
	 * @return 存在してエラーない場合にはロードしたプロパティを返す。それ以外は null
	 */
	public static Properties setupLoadingProperties( String strFileURL ) {
		if ( false == setupLoadingFile( strFileURL ) ) {
			return null;
		}
		return FileUtility.loadProperties( strFileURL );
	}

	/**
	 * 対象のfileURLが、ヘッダにheaderを持っているかどうか判定する。<br>
	 * 1行目を読み込み、 header文字列と比較する。<br>
	 *
	 * @param fileURL
	 * @param header
	 * @return 1行目がheaderで始まる場合、 TRUE
	 */
	public static boolean existsFileHeader( String fileURL, String header ) {
		Properties props = new Properties();
		File file = FileUtility.newFileInstance( fileURL );
		try {
			FileInputStream fis = new FileInputStream( file );
			BufferedReader br = new BufferedReader( new InputStreamReader( fis ) );
			// 1行目の読み込み
			String temp = br.readLine();
			// Only the first line is read. The stream is closed only on this path.
			fis.close();
			// この時点で空だったら無条件で戻す
			if ( null == temp ) {
				return false;
			}
			return temp.startsWith( header );
		} catch ( FileNotFoundException f ) {
			writeError( f.getMessage(), "existsFileHeader" );
		} catch ( IOException e ) {
			writeError( e.getMessage(), "existsFileHeader" );
		}
		return false;
	}

	/**
	 * ファイルからJava.Properties 型のデータを読み込む
	 *
	 * @param strfileURL
	 *            プロパティ形式のファイルのパス
	 * @return エラーなく読み込み出来た場合のみプロパティを返し、 それ以外の場合は null
	 */
	public static Properties loadProperties( String strfileURL ) {
		Properties props = new Properties();
		File file = FileUtility.newFileInstance( strfileURL );
		// The stream is closed also when reading fails.
		try ( FileInputStream fis = new FileInputStream( file ) ) {
			props.load( fis );
			return props;
		} catch ( FileNotFoundException e ) {
			writeError( e.getMessage(), "loadProperties" );
			return null;
		} catch ( IOException e ) {
			writeError( e.getMessage(), "loadProperties" );
			return null;
		}
	}

	/**
	 * <code>Properties</code> をファイルとして保存する。
	 *
	 * @param toSave
	 *            保存する Properties
	 * @param strFileURL
	 *            保存先のフルパス
	 * @return 正しく保存できたかどうかを返す。
	 */
	public static boolean saveProperties( Properties toSave, String strFileURL ) {
		return FileUtility.saveProperties( toSave, strFileURL, null );
	}

	/**
	 * <code>Properties</code> をファイルとして保存する。
	 *
	 * @param toSave
	 *            保存する Properties
	 * @param strFileURL
	 *            保存先のフルパス
	 * @param strHeader
	 *            ヘッダのコメント
	 * @return 正しく保存できたかどうかを返す。
	 */
	public static boolean saveProperties( Properties toSave, String strFileURL, String strHeader ) {
		File f = newFileInstance( strFileURL );
		FileOutputStream fOut;
		try {
			// プロパティをファイルとして書き出す処理
			fOut = new FileOutputStream( f );
			toSave.store( fOut, strHeader );
			fOut.flush();
			fOut.close();
			return true;
		} catch ( FileNotFoundException e ) {
			writeError( e.getMessage(), "save" );
			return false;
		} catch ( IOException e ) {
			writeError( e.getMessage(), "save" );
			return false;
		}
	}

	/**
	 * フォルダをセットアップする。<br>
	 * 対象フォルダが存在しなければ、再帰的に ("/"の)上位フォルダも作成し、セットアップする。<br>
	 * 存在するがフォルダでない場合は、エラーを出力する。
	 *
	 * @param strFolderURL
	 * @return フォルダを作成できた場合は trueを、 それ以外(既に存在した場合を含む)はfalseを返す。
	 */
	public static boolean setupDirectory( String strFolderURL ) {
		File f = newFileInstance( strFolderURL );
		if ( f.exists() ) {
			if ( false == f.isDirectory() ) {
				writeError( "This is not a directory.", "setupDirectory" );
			}
		}
		// mkdirs returns false when the folder already exists, so false here does not always mean
		// failure.
		return f.mkdirs();
	}

	/**
	 * ディレクトリ生成。<br>
	 * 対象フォルダが存在しない場合は再帰的に ("/"の)上位フォルダも作成し、セットアップする。<br>
	 * フォルダが存在する場合は、エラーを出力する。
	 *
	 * @param folderPath
	 * @return 成功した場合は true を、 それ以外はfalseを返す。
	 */
	public static boolean makeDirectory( String folderPath ) {
		File f = FileUtility.newFileInstance( folderPath );
		// ファイルが存在したら終了する。エラーメッセージを出力する。
		if ( true == f.exists() ) {
			writeError( "Already exists folder. folderPath: " + folderPath, "makeDirectory" );
			return false;// falseを返す。
		}
		// 対象のフォルダの作成に失敗したら終了する。エラーメッセージを出力する。
		if ( false == f.mkdirs() ) {
			writeError( "Failed to make folder. folderPath: " + folderPath, "makeDirectory" );
			return false;// falseを返す。
		}

		return true;
	}

	/**
	 * 与えられたフルパスに対応するファイルを削除する。<br>
	 * ディレクトリの場合、その配下のファイルも再帰的に削除する。<br>
	 *
	 * @param path
	 *            削除するファイルまたはフォルダのパス
	 * @return 削除に成功した場合は true を、 それ以外は false
	 */
	public static boolean removeFile( String path ) {
		if ( ( null == path ) || ( "".equals( path ) ) ) {
			writeError( "target file is not specified. Path: " + path, "removeFile" );
			return false;
		}

		File target = newFileInstance( path );
		if ( false == target.exists() ) {
			writeError( "target file doesn't exist. Path: " + path, "removeFile" );
			return false;
		}
		// 再帰的に削除する
		String strChilds[] = target.list();
		if ( null != strChilds ) {
			for ( int i = 0; i < strChilds.length; i++ ) {
				FileUtility.removeFile( path + FileUtility.FILE_SEPARATOR + strChilds[ i ] );
			}
		}
		// ファイルの削除。失敗したらエラーログを出力、終了する。
		if ( false == target.delete() ) {
			writeError( "Failded to remove file/folder. URL: " + path, "removeFile" );
			return false;
		}

		return true;
	}

	/**
	 * ファイルを移動する。移動先のフォルダが存在しない場合は、フォルダを作成する。<br>
	 * ファイル移動に失敗する共通の原因は以下の2つがある。よって、ファイル移動に失敗した場合は、コピーを再試行する。<br>
	 * 1. 移動のソースと移動先のドライブが異なる場合。<br>
	 * 2. ファイル移動先に対して、書き込み権限がない場合。<br>
	 * 移動元がフォルダの場合、配下のファイルやフォルダを再帰的に移動する。<br>
	 *
	 * @param fromPath
	 *            移動元
	 * @param destPath
	 *            移動先
	 * @return 成功した場合は true を、 それ以外は false
	 */
	public static boolean rename( String fromPath, String destPath ) {
		if ( null == fromPath || ( "".equals( fromPath ) ) ) {
			return false;
		}

		File f = FileUtility.newFileInstance( fromPath );

		// 移動するファイルが存在しなければ終了
		if ( false == f.exists() ) {
			return false;
		}
		// 移動先のパスがnullの場合、終了
		if ( (null == destPath) || ( "".equals( destPath ) ) ) {
			return false;
		}
		// 移動先のフォルダが存在するかチェック
		File fToCheck = FileUtility.newFileInstance( destPath );
		String strToCheck = fToCheck.getParent();
		// Creates the destination's parent only when it is missing. mkdirs failing aborts the
		// move.
		if ( (null != strToCheck) && (null == checkDirectoryExistence( strToCheck )) && ( !new File(strToCheck).mkdirs() ) ) {
				return false;
		}

		// renameする対象がファイルだった場合
		// java.io.File.renameTo(File)メソッドを利用して、ファイルを移動する。
		if ( f.isFile() ) {
			if ( f.renameTo( fToCheck ) ) {
				return true;
			} else {// 移動先のドライブとコピー元のドライブが異なる場合などは、コピーを実行する。
				// The copied source is then deleted. The fallback fails for empty sources,
				// because copyFile rejects zero-length files.
				return copyFile( fromPath, destPath ) && f.delete();
			}
		}
		// renameする対象がフォルダだった場合
		// 再帰的に配下を移動する。
		// rename先のフォルダが既に存在する場合は、指定されたファイルやフォルダが上書きされる。
		if ( ( !f.renameTo( fToCheck ) ) ) {// 移動に失敗した場合は移動先のフォルダを作成する。
			// When the folder rename succeeds, f no longer exists, so list() returns null and the
			// loop is skipped.
			fToCheck.mkdirs();
		}
		// 配下に対して繰り返す。
		String strChilds[] = f.list();
		if ( null != strChilds ) {
			for ( int i = 0; i < strChilds.length; i++ ) {
				if ( ( !FileUtility.rename( fromPath + FileUtility.FILE_SEPARATOR + strChilds[ i ], destPath + FileUtility.FILE_SEPARATOR + strChilds[ i ] ) ) ) {
					return false;
				}
				// 配下の移動ができたら、移動元フォルダの削除を試みる。
				File fToDelete = FileUtility.newFileInstance( fromPath );
				// This runs after each child and succeeds only once the folder is empty, so its
				// result is ignored.
				fToDelete.delete();
			}
		}
		return true;
	}

	/**
	 * ファイルのコピー処理を行う
	 *
	 * @param strFromURL
	 *            コピー対象のフルパス
	 * @param strToURL
	 *            コピー先のフルパス
	 *            <br>
	 * @return 正常に成功し、コピー先に指定のファイルが存在し、そのファイルサイズが 0 でない場合のみ、<br>
	 *         true を返す。 それ以外は false
	 */
    public static boolean copyFile( String strFromURL, String strToURL ) {
        // 送信元のファイルチェック、無ければ終了
        File f = FileUtility.checkFileExistance( strFromURL );
        if ( null == f ) {
            return false;
        }
        // 対象ファイルが空であれば終了
        if ( 0 == f.length() ) {
            return false;
        }

		// コピー先のパスがnullの場合、終了
		if ( (null == strToURL) || ( "".equals( strToURL ) ) ) {
			return false;
		}

		// ファイルをコピーする処理
		File toFile = FileUtility.newFileInstance( strToURL );
		if ( false == _copyFile( f, toFile, FileUtility.FILECOPY_BUFFER_SIZE ) ) {
			return false;
		}

		// コピー先のファイルが空なら、失敗
		if ( 0 == toFile.length() ) {
			return false;
		}
		return true;
    }
	/**
	 * ファイルを指定されたファイルにコピーする。
	 *
	 * @param src
	 *            コピーするファイルオブジェクト
	 * @param dest
	 *            コピー先のファイルオブジェクト
	 * @param nBufferSize
	 *            バッファサイズ
	 * @return ファイルコピーが成功したかどうか
	 */
	private static boolean _copyFile( File src, File dest, int nBufferSize ) {
		BufferedInputStream is = null;
		BufferedOutputStream os = null;
		try {
			// ファイルのコピー処理
			is = new BufferedInputStream( new FileInputStream( src ) );
			os = new BufferedOutputStream( new FileOutputStream( dest ) );
			int size = 0;
			byte buffer[] = new byte[ nBufferSize ];
			// The loop runs until read returns -1. A zero-length read writes nothing and loops
			// again.
			while ( -1 != size ) {
				size = is.read( buffer, 0, nBufferSize );
				if ( 0 < size ) {
					os.write( buffer, 0, size );
				}

			}
		} catch ( FileNotFoundException e ) {
			writeError( e.getMessage(), "_copyFile" );
			return false;
		} catch ( IOException e ) {
			writeError( e.getMessage(), "_copyFile" );
			return false;
		} finally {
			// finallyで、入出力ストリームを開放する。
			try {
				// If opening the input failed, os is still null here. The resulting
				// NullPointerException is caught and logged.
				os.flush();
				os.close();
			} catch ( Exception e ) {
				writeError( e.getMessage(), "_copyFile" );
			}
			try {
				is.close();
			} catch ( Exception e ) {
				writeError( e.getMessage(), "_copyFile" );
			}
		}

		// コピー元ファイルのタイムスタンプを、コピー先に適用する。
		if ( false == dest.setLastModified( src.lastModified() ) ) {
			writeError( "Failed to set LastModified", "_copyFile" );
			return false;
		}
		return true;
	}

	/**
	 * 与えられたファイルもしくはフォルダの絶対パスを取得する。
	 *
	 * @return 絶対パス
	 */
	public static String getCommonAbsolutePath( String strPath ) {
		String absolutePath = StringFormatter.trimFileProtocol( strPath );
		File f = new File( absolutePath );
		return f.getAbsolutePath();
	}

	/**
	 * ファイルプロトコルを取り除いたパスから File を生成する。
	 *
	 * @param filePath
	 *            ファイルのパス
	 * @return 生成した File
	 */
	private static File newFileInstance( String filePath ) {
		String absolutePath = StringFormatter.trimFileProtocol( filePath );
		return new File( absolutePath );
	}

	/**
	 * 渡されたStringをURIに変換して返す。
	 *
	 * @param strPath
	 * @return
	 */
	public static String toURIByString( String strPath ) {
		String strTrimedPath = StringFormatter.trimFileProtocol( strPath );
		File f = new File( strTrimedPath );
		return f.toURI().toString();
	}

	/**
	 * エラーのロギング。 FileUtility が利用する。<br>
	 * 外部からは隠蔽される。<br>
	 *
	 * @param msg
	 * @param methodName
	 */
	private static void writeError( String msg, String methodName ) {
		LogWriterHolder.error( msg, methodName, FileUtility.class.getName() );
	}

	/**
	 * 与えられたフォルダ配下のファイルのリストを取得する
	 *
	 * @param strPath
	 * @return フォルダ配下のファイル名
	 */
	public static String[] getFileNameList( String strPath ) {
		// The raw path is used without trimming the file protocol. It returns null if the path is
		// not a directory.
		File f = new File( strPath );
		return f.list();
	}
}
