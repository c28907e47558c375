package jp.co.pelvalix.ins.common.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * <P><code>SocketConnectionMessenger</code>クラスを継承したクライアント側の送受信処理。</P>
 */
public class SocketClientMessenger extends SocketConnectionMessenger {

	private static final String CLASS_NAME = SocketClientMessenger.class.getName();

	//メンバー変数--------------------------------------------------------------
	private SocketConnection socketConnection_;
	/**
	 * Both streams stay null until connect succeeds, so sending or disconnecting before a
	 * successful connect throws NullPointerException.
	 */
	private BufferedOutputStream outputStream_;
	private BufferedInputStream inputStream_;

	//コンストラクタ/デストラクタ-----------------------------------------------
	/**
	 * コンストラクタ。
	 */
	public SocketClientMessenger() {
	}

	//メソッド------------------------------------------------------------------
	/**
	 * ヘッダーブロック送信処理。
	 * @param request Request。
	 * @return true：ソケット送信成功、false：ソケット送信失敗。
	 */
	public boolean sendHeaderBlock(Request request) {

		LogWriterHolder.notice("Call Method.", "sendHeaderBlock", CLASS_NAME);
		LogWriterHolder.notice(request.getMessage(), "sendHeaderBlock", CLASS_NAME);

		// Flushed at once, so that the peer can answer while this side waits for its reply.
		return super.sendHeaderBlock(this.outputStream_, request.getByteValue()) && _flush();
	}

	/**
	 * ヘッダーブロックとデータブロックの送信処理。
	 * @param request リクエスト。
	 * @return boolean 送信可否。true :送信完了 false:送信が失敗した
	 */
	public boolean sendHeaderWithDataBlock(Request request) {

		LogWriterHolder.notice("Call Method.", "sendHeaderWithDataBlock", CLASS_NAME);
		LogWriterHolder.notice(request.getMessage(), "sendHeaderWithDataBlock", CLASS_NAME);

		//ヘッダ送信処理
		if (!super.sendHeaderBlock(this.outputStream_, request.getByteValue())) {
			return false;
		}
		//データ送信処理
		if (!super.sendMessage(this.outputStream_, request.getDataBlock())) {
			return false;
		}

		return _flush();
	}


	/**
	 * ヘッダーブロック受信処理をこのソケット送受信に関して行う。
	 * @return Request
	 */
	public Request receiveHeaderBlock() {
		// A null block from the base class (null stream or end of stream) gives null.
		byte[] headerBlock = super.receiveHeaderBlock(this.inputStream_);
		return null == headerBlock ? null : new Request(headerBlock);
	}

	private boolean _flush() {
		try {
			this.outputStream_.flush();
		} catch (IOException e) {
			LogWriterHolder.throwing(e, "flush", CLASS_NAME);
			return false;
		}
		return true;
	}


	/**
	 * 指定サーバーと指定ポートで接続
	 * @param hosts String サーバーのホスト名またはIPアドレス
	 * @param port int ポート番号
	 * @return true:接続成功、false:接続失敗。
	 */
	public boolean connect(String hosts, int port) {

		// A new SocketConnection replaces any earlier one on every call, and the earlier one is
		// not closed here.
		this.socketConnection_ = new SocketConnection();

		//ソケット接続。
		if (!this.socketConnection_.connect(hosts, port)) {
			return false;
		}

		//InputStream/OutputStreamの取得。
		this.outputStream_ = this.socketConnection_.getOutputStream();
		this.inputStream_ = this.socketConnection_.getInputStream();

		return true;
	}

	/**
	 * 切断処理。
	 */
	public void disconnect() {
		// Each stream is closed in its own try, so a failure on the output side still lets the
		// input stream and socket be closed.
		try {
			this.outputStream_.flush();
			this.outputStream_.close();
		} catch (Exception e) {
			LogWriterHolder.throwing(e, "disconnect", CLASS_NAME);
		}
		try {
			this.inputStream_.close();
		} catch (Exception e) {
			LogWriterHolder.throwing(e, "disconnect", CLASS_NAME);
		}
		// SocketConnection closes the same streams again before closing the socket itself.
		this.socketConnection_.disconnect();
	}

}
