package jp.co.pelvalix.ins.common.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * <P>ソケット送受信の基底クラス。(受信可能なデータの最大サイズは260バイト)</P>
 */
public class SocketConnectionMessenger {

	private static final String CLASS_NAME = SocketConnectionMessenger.class.getName();

	//コンストラクタ/デストラクタ-----------------------------------------------
	/**
	 * コンストラクタ。
	 */
	public SocketConnectionMessenger() {
	}

	//メソッド------------------------------------------------------------------
	/**
	 * ヘッダー情報受信処理
	 * @param inputStream BufferedInputStream
	 * @return ヘッダーブロック(長さ、コマンド)
	 */
	protected byte[] receiveHeaderBlock(BufferedInputStream inputStream) {

		if (null == inputStream) {
			return null;
		}
		// The header always comes back as a full 32-byte array.
		byte[] receiveBuffer = new byte[32];

		//ヘッダー（長さ、コマンド）を取得する。
		try {
			// A header split over several reads is read on until all 32 bytes are in; the end of
			// the stream before them throws EOFException.
			int size = inputStream.read(receiveBuffer);
			if (-1 != size) {
				new DataInputStream(inputStream).readFully(receiveBuffer, size, receiveBuffer.length - size);
				return receiveBuffer;
			}
		} catch (IOException e) {
			LogWriterHolder.notice("IOError " + e.getMessage(), "receiveHeaderBlock", CLASS_NAME);
			// On IOException no header was received.
			return null;
		}
		return null;
	}


	/**
	 * データ受信処理
	 * @param inputStream BufferedInputStream
	 * @param length ヘッダーのデータブロック長
	 * @return データブロック(長さ、ファイル名、ページ情報)
	 */
	protected byte[] receiveMessage(BufferedInputStream inputStream, int length) {

		if (null == inputStream) {
			return null;
		}

		int idx = 0;
		//入力データ量初期化
		byte[] receiveBuffer = new byte[260];
		int receiveByte = 0;

		//改行を受信するかバッファが埋まるまで取得する
		try {
			LogWriterHolder.debug("inputStream.available() =" + inputStream.available(), "receiveMessage", CLASS_NAME);
			// Stops at 260 bytes, after a newline (which is kept), at the end of the stream, or
			// once the header's data block length has been read, waiting for bytes still in
			// transit.
			while (idx < length && idx < 260 && receiveByte != '\n') {
				//クライアントからデータを取得し続ける
				receiveByte = inputStream.read(); //1byte 取得
				if (-1 == receiveByte) {
					break;
				}
				receiveBuffer[idx] = (byte) receiveByte;
				idx++;
			}
		} catch (IOException e) {
			LogWriterHolder.notice("IOError " + e.getMessage(), "receiveMessage", CLASS_NAME);
			// An IOException discards any bytes already read and returns null.
			return null;
		}

		byte[] request = null;
		// 受信したデータを格納
		if (idx > 0) {
			// Trims to the bytes actually read, e.g. "AB\n" gives a 3-byte array; if nothing was
			// read the result is null, not empty.
			request = new byte[idx];
			for (int i = 0; i < idx; i++) {
				request[i] = receiveBuffer[i];
			}
		}
		return request;
	}

	/**
	 * ヘッダー情報(長さ、コマンド)送信
	 * @param outputStream BufferedOutputStream
	 * @return true:送信すること。 false:送信しない
	 */
	protected boolean sendHeaderBlock(BufferedOutputStream outputStream, byte[] headerBlock) {

		LogWriterHolder.notice("Call Method.", "sendHeaderBlock", CLASS_NAME);

		if (null == headerBlock) {
			// A null header is replaced by 32 zero bytes so the peer still receives a full-size
			// header.
			headerBlock = new byte[32];
		}
		//送信データの出力
		try {
			outputStream.write(headerBlock);
		} catch (IOException e) {
			LogWriterHolder.notice("IOError " + e.getMessage(), "sendHeaderBlock", CLASS_NAME);
			return false;
		}
		return true;
	}



	/**
	 * データ(長さ、ファイル名、ページ情報)送信
	 * @param outputStream BufferedOutputStream
	 * @return true: 送信可。 false:送信できない
	 */
	protected boolean sendMessage(BufferedOutputStream outputStream, byte[] dataBlock) {
		LogWriterHolder.notice("Call Method.", "sendMessage", CLASS_NAME);
		try {
			//画像データを送信
			if (null != dataBlock) {
				// Decodes with the platform default charset only for logging; the raw bytes are
				// what get written.
				LogWriterHolder.notice("DataBlock=" + new String(dataBlock), "sendMessage", CLASS_NAME);
				outputStream.write(dataBlock);
			}
		} catch (IOException e) {
			LogWriterHolder.notice("IOError " + e.getMessage(), "sendMessage", CLASS_NAME);
			return false;
		}
		return true;
	}

}
