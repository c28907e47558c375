/*
 * Opens a client TCP socket to a host and port, wraps its output and input streams in buffered
 * streams, hands those out through the getters, and closes all three on disconnect. Failures in
 * connect are logged and reported as false rather than thrown. The getters return null until
 * connect has succeeded, and disconnect needs that too, as it does not check its fields for null.
 */
package jp.co.pelvalix.ins.common.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * <P>ソケットの接続に使うＩｏとの接続切断処理。</P>
 */
public class SocketConnection {

	private static final String CLASS_NAME = SocketConnection.class.getName();

	//メンバー変数--------------------------------------------------------------
	private Socket socket_;
	private BufferedOutputStream outputStream_;
	private BufferedInputStream inputStream_;

	//コンストラクタ/デストラクタ-----------------------------------------------
	/**
	 * コンストラクタ。
	 */
	public SocketConnection() {
	}

	//メソッド------------------------------------------------------------------
	/**
	 * ソケットの接続。(IPアドレス指定)
	 * @param hosts String サーバーのIPアドレス。
	 * @param port int ポート番号。
	 * @return true：接続成功、false：接続失敗。
	 */
	public boolean connect(String hosts, int port) {
		// Creating the Socket resolves the host and connects at once; an unknown host or a refused
		// connection is an IOException and ends in the catch.
		try {
			//ソケット接続。
			this.socket_ = new Socket(hosts, port);
			//InputStream/OutputStreamの取得。
			this.outputStream_ = new BufferedOutputStream(this.socket_.getOutputStream());
			this.inputStream_ = new BufferedInputStream(this.socket_.getInputStream());
		} catch (IOException e) {
			LogWriterHolder.throwing(e, "connect", CLASS_NAME);
			return false;
		}
		return true;
	}

	/**
	 * outputStream_の取得。
	 * @return outputStream_
	 */
	public BufferedOutputStream getOutputStream() {
		return this.outputStream_;
	}

	/**
	 * inputStream_の取得。
	 * @return inputStream_
	 */
	public BufferedInputStream getInputStream() {
		return this.inputStream_;
	}

	/**
	 * 切断処理。
	 */
	public void disconnect() {
		// Output is flushed and closed first, then input, then the socket, each in its own try so
		// a failure on one still lets the rest close.
		try {
			this.outputStream_.flush();
			this.outputStream_.close();
		} catch (IOException e) {
			LogWriterHolder.throwing(e, "disconnect", CLASS_NAME);
		}
		try {
			this.inputStream_.close();
		} catch (IOException e) {
			LogWriterHolder.throwing(e, "disconnect", CLASS_NAME);
		}
		try {
			this.socket_.close();
		} catch (IOException e) {
			LogWriterHolder.throwing(e, "disconnect", CLASS_NAME);
		}
	}

}
