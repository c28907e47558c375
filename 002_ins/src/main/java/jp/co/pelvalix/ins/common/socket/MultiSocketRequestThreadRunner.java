/*
 * Serves one connected client socket, reading requests in a loop and starting a separate worker
 * thread for each. Every round reads a header and its data block, sends a reply header, then
 * either stops on request code 0 or passes the parsed Request to the subclass's generateThread.
 * Workers are not awaited, so several may run while the next request is read. The loop ends on
 * disconnect, a failed reply or an I/O error, and the socket is closed in each case.
 */
package jp.co.pelvalix.ins.common.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 多重接続 リクエスト処理スレッド生成クラス
 */
public abstract class MultiSocketRequestThreadRunner extends SocketConnectionMessenger implements Runnable
{
	/*
	 * DEBUG/ERROR/INFO等各種ログ出力の際に引数として渡すクラス名
	 */	
	private static final String CLASS_NAME = MultiSocketRequestThreadRunner.class.getName();

	/**
	 * <!-- コンストラクタ 接続済みソケットを保持する -->
	 */
	public MultiSocketRequestThreadRunner(Socket socket)
  {
  	socket_ = socket;
  }

	/**
	 * <!-- run クライアント処理のメインメソッド -->
	 * クライアントからの通信を元にスレッドを生成する
	 */
	public void run()
  {
    // Declared outside the try block; on an IOException the socket is closed, and its streams
    // with it.
    BufferedInputStream  in  = null;
    BufferedOutputStream out = null;
        
    // --- ソケットアドレス管理情報の出力 ---
    InetAddress address = socket_.getInetAddress();
    LogWriterHolder.debug(
      "Client address : "  + address.getHostAddress()
      + "/ port : " + socket_.getPort(),
      "run", CLASS_NAME
    );

    try {
    	in  = new BufferedInputStream(socket_.getInputStream());
      out = new BufferedOutputStream(socket_.getOutputStream());

      while(true)
      {
        // --- 1. 接続要求受信 ---
        byte[] requestHeaderBlock  = super.receiveHeaderBlock(in);
        if(null == requestHeaderBlock)
        {
        	// 切断時
        	break;
        }
        LogWriterHolder.debug("received header block.", "run", CLASS_NAME);
        // Parses the header once here only to learn the data block length from param 7, so that
        // exactly that many bytes are read for the message.
        byte[] requestDataObject = super.receiveMessage(in, new Request(requestHeaderBlock).getHeaderParam7());
        LogWriterHolder.debug("received message", "run", CLASS_NAME);
          
        // --- 2. 接続要求応答 ---
        if( false == super.sendHeaderBlock(out,null) )
        {
        	LogWriterHolder.warning(
            "Couldn't send header block",
            "run", CLASS_NAME
          );
          break;
        }
        // Pushes the buffered reply header out before the next blocking read; without this the
        // client could wait forever for a reply still in the buffer.
        out.flush();
        LogWriterHolder.debug("sent header block.", "run", CLASS_NAME);

        // --- 3. サービス要求受信 ---
        LogWriterHolder.debug(requestHeaderBlock.toString(), "run", CLASS_NAME);
        // The reply header has already gone out, so even a code 0 request is acknowledged before
        // the loop ends.
        Request requestObj = new Request(requestHeaderBlock, requestDataObject);
        if( 0 == requestObj.getRequestCode())
        {
        	// 切断時
        	break;
        }          

        // --- 4. 要求に対するスレッド処理実行 ---
        Thread t = generateThread(requestObj);
        t.start();
      }

      in.close();
      out.close();
      socket_.close();
      LogWriterHolder.debug("socket closed.", "run", CLASS_NAME);
    }
    catch(IOException e){
			// On an I/O error the message is logged and the socket is closed.
			LogWriterHolder.error(e.getMessage(), "run", CLASS_NAME);
			try {
				socket_.close();
			} catch (IOException e1) {
			}
		}
  }
	
	/**
	 * Must return an unstarted thread, since run calls start on it and Thread.start throws
	 * IllegalThreadStateException on a thread already started.
	 */
	protected abstract Thread generateThread(Request request);
	
	private Socket socket_;
}
