/*
 * Accepts client connections on one port in a background thread and gives each accepted socket to
 * a Runnable from the subclass, which runs on its own new thread. start binds the ServerSocket and
 * launches the accept loop; stop clears the switch and closes the server socket. The loop never
 * closes an accepted socket; the returned Runnable receives it.
 */
package jp.co.pelvalix.ins.common.socket;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * <P>サーバーとクライアントの送受信のための仕組み提供。
 *  Socket接続時に呼ばれる各クライアントから受けるデータの対処。
 * クライアントからの接続を待ち受けるとクライアントからの接続を確認すると
 * スレッドを立てるメソッド抽象メソッド、この処理を行う。
 * </P>
 */
public abstract class SocketServer implements Runnable {

	private static final String CLASS_NAME = SocketServer.class.getName();

	//メンバー変数--------------------------------------------------------------
	/**接続待ち受けポート*/
	private int port_;
	/**接続待ち受け用Socket*/
	private ServerSocket serverSocket_;
	/**このサービスの継続を表すスイッチ。*/
	private boolean serviceSwitch_ = true;


	//コンストラクタ/デストラクタ-----------------------------------------------
	/**
	 * サーバーソケットの生成。
	 * @param port int 接続待ち受け用ポート。
	 */
	protected SocketServer(int port) {
		this.port_ = port;
	}


	//メソッド------------------------------------------------------------------
	/**
	 * サービスのスタート。
	 * @throws IOException
	 */
	public void start() throws IOException {

		this.serviceSwitch_ = true;
		// Binding happens on the caller's thread, so a port already in use throws from start
		// before any thread exists.
		this.serverSocket_ = new ServerSocket(this.port_);
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * サービスのストップ。
	 * @throws IOException
	 */
	public void stop() throws IOException {

		this.serviceSwitch_ = false;
		this.serverSocket_.close();
	}

	/**
	 * クライアントの待ち受けを行う。
	 * クライアントからの接続を確認するとソケットを生成しクライアントとの通信を開始する。
	 */
	public void run() {

		Socket socket = null;

		while (this.serviceSwitch_) {
			try {
				LogWriterHolder.debug("Socket listening...", "run", CLASS_NAME);
				// accept blocks here, so clearing serviceSwitch_ alone does not end the loop;
				// closing the server socket in stop makes accept throw, and the catch breaks out.
				socket = this.serverSocket_.accept();
				LogWriterHolder.debug("Socket accepted.", "run", CLASS_NAME);
				Runnable multiSocketRequestThreadRunner =
					this.generateMultiSocketRequestThreadRunner(socket);
				Thread thread = new Thread(multiSocketRequestThreadRunner);
				thread.start();
				LogWriterHolder.debug("Thread was made.", "run", CLASS_NAME);
			} catch (IOException e) {
				LogWriterHolder.notice(e.getMessage(), "run", CLASS_NAME);
				break;
			}
		}
	}

	/**
	 * クライアントの接続が確認された際に生成するスレッド処理。
	 * @param socket クライアントからの接続が確認されたソケット。
	 * @return
	 */
	protected abstract Runnable generateMultiSocketRequestThreadRunner(Socket socket);


}
