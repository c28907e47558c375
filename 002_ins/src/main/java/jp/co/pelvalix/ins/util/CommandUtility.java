package jp.co.pelvalix.ins.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class CommandUtility {
	/**
	 * 稼働しているサービスの一覧を取得する。
	 *
	 * @return 稼働しているサービスの名前の一覧を返す
	 */
	public static String[] getRunningWinServices() {
		// This relies on the Windows "net start" output, where each service line is indented. A
		// command that could not be run or read lists no services.
		String[] services = getCommandResponse( "net start" );
		if ( null == services ) {
			return new String[ 0 ];
		}
		ArrayList a = new ArrayList();
		for ( int i = 0; i < services.length; i++ ) {
			if ( services[ i ].startsWith( " " ) ) {
				a.add( services[ i ].trim() );
			}
		}
		return (String[])a.toArray( new String[ a.size() ] );
	}

	/**
	 * 稼働中のサービスを検索する。
	 *
	 * @param service
	 * @return 稼働中のServiceならtrueを返す
	 */
	public static boolean existsWinRunningService( String service ) {
		String[] services = CommandUtility.getRunningWinServices();
		for ( int i = 0; i < services.length; i++ ) {
			// The comparison is exact and case-sensitive against the trimmed display names.
			if ( services[ i ].equals( service ) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * コマンドを実行し、その実行結果を取得する。
	 *
	 * BufferedReader を使用して、結果文字列を読み込む。
	 *
	 * @param command
	 *            実行するコマンド
	 * @return 実行結果を配列文字列として返す
	 */
	public static String[] getCommandResponse( String command ) {
		try {
			Process proc = Runtime.getRuntime().exec( command );
			InputStream in = proc.getInputStream();
			InputStream err = proc.getErrorStream();
			OutputStream out = proc.getOutputStream();
			BufferedReader br = null;
			br = new BufferedReader( new InputStreamReader( in ) );

			String temp;
			ArrayList a = new ArrayList();
			// Only stdout is read. The process is not waited on, and stderr is closed without
			// being read.
			while ( null != ( temp = br.readLine() ) ) {
				a.add( temp );
			}
			in.close();
			err.close();
			out.close();
			return (String[])a.toArray( new String[ a.size() ] );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		// null means the command could not be run or read, not that it printed nothing.
		return null;
	}

}
