package jp.co.pelvalix.ins.egl.event;

import java.net.Socket;

import jp.co.pelvalix.ins.common.socket.MultiSocketRequestThreadRunner;
import jp.co.pelvalix.ins.common.socket.Request;
import jp.co.pelvalix.ins.common.socket.SocketServer;
import jp.co.pelvalix.ins.idc.exe.IDCExecuterManager;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 【概要】擬似的にFlowCenter機能を果たすためのソケットサーバ。<br>
 * 【詳細情報】<br>
 * 受け取ったリクエストに従い、IDCのExecuterに終了を通知する。<br>
 *
 */
public class VirtualFCSocketServer extends SocketServer {

	/**
	 * 【内容】コンストラクタ。<BR>
	 * @param port int 使用するポート番号
	 */
	public VirtualFCSocketServer(int port) {
		super(port);
	}
	
	/**
	 * 【概要】IDC側でのリクエスト処理をするクラス。<br>
	 * 【詳細情報】<br>
	 * 
	 */
	private static class VirtualFlowCenter extends MultiSocketRequestThreadRunner {

		private final VirtualFCSocketServer socketServer;

		/**
		 * @param socketServer VirtualFCSocketServer
		 * @param socket Socket
		 */
		public VirtualFlowCenter(VirtualFCSocketServer socketServer, Socket socket) {
			super(socket);
			this.socketServer = socketServer;
		}

		/**
		 * 【内容】リクエスト処理用のRequestProcessorインスタンスを返す。<BR>
		 * @param request Request
		 * @return Thread
		 */
		protected Thread generateThread(Request request) {
			// A new thread is made for every request, so several exitExecuter calls can run at the
			// same time.
			return new RequestProcessor(this, request);
		}

		/**
		 *	【概要】リクエスト処理用スレッド。<br>
		 *	【詳細情報】<br>
		 *	
		 */
		private static class RequestProcessor extends Thread {
			private Request request_;
			private final VirtualFlowCenter virtualFlowCenterSocketRequestThreadRunner;
			
			/**
			 * 【内容】コンストラクタ。<BR>
			 */
			public RequestProcessor(VirtualFlowCenter virtualFlowCenterSocketRequestThreadRunner, Request request) {
				this.virtualFlowCenterSocketRequestThreadRunner = virtualFlowCenterSocketRequestThreadRunner;
				this.request_ = request;
			}

			/**
			 * 【内容】リクエストのヘッダパラメータを使い、<br>
			 * IDCのExecuterに終了を通知する。<br>
			 */
			public void run() {
				final int requestCode = request_.getRequestCode();
				//LOGGING
				LogWriterHolder.notice(this.request_.getMessage()+ requestCode, "run", this.getClass().getName());				
				
				try {
					// The four header parameters are passed on in order; any exception is printed
					// and logged, and nothing is returned to the sender.
					IDCExecuterManager.getInstance().exitExecuter(request_.getHeaderParam1(), request_.getHeaderParam2(), request_.getHeaderParam3(), request_.getHeaderParam4());
				} catch (Exception e) {
					e.printStackTrace();
					LogWriterHolder.throwing(e, "run", this.getClass().getName());
				}
			}
			
		}

	}

	/**
	 * @see jp.co.pelvalix.ins.common.socket.SocketServer#generateMultiSocketRequestThreadRunner(java.net.Socket)
	 */
	protected Runnable generateMultiSocketRequestThreadRunner(Socket socket) {
		return new VirtualFlowCenter(this, socket);
	}
}
