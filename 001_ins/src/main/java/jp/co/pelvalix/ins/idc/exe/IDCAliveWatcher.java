/*
 * Watches remote servers through RMIServerConnector objects and keeps an alive flag for each one
 * in a shared map. getInstance creates one instance and starts one thread running run. Every 30
 * seconds that thread asks each registered connector's remote object for watchServerAlive. A
 * failed call gets one retry after 2 seconds, and a missing remote object or a failed retry stores
 * false. Other threads read the flags through isServerAlive and can force one to true with
 * setAlive. An unknown connector is registered as alive on its first query.
 */
package jp.co.pelvalix.ins.idc.exe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.util.RMIServerConnector;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 【概要】リモートQueueManagerの状態監視を行うクラス。<br>
 * 【詳細情報】<br>
 * 
 * 
 */
public class IDCAliveWatcher implements Runnable {
	private static final String CLASS_NAME = IDCAliveWatcher.class.getName(); 
	private static IDCAliveWatcher idcAliveWatcher__ = null;
	/**
	 * The map is synchronized because the watcher thread writes flags while callers read and add
	 * them. This class only ever stores non-null Boolean values and never removes a key.
	 */
	private Map connectorStateMap_ = Collections.synchronizedMap(new HashMap());
	private static final int REMOTE_SERVER_CHECK_INTERVAL = 30 * 1000;
	private static final int REMOTE_RETRY_CHECK_INTERVAL = 2 * 1000;
	
	/**
	 * 【内容】IDCAliveWatcherインスタンスを返す。<BR>
	 * 
	 * @return IDCAliveWatcher
	 */
	public static synchronized IDCAliveWatcher getInstance() {
		// The method is synchronized, so concurrent first calls still build one instance and start
		// one watcher thread.
		if (null != idcAliveWatcher__) return idcAliveWatcher__;
		idcAliveWatcher__ = new IDCAliveWatcher();
		//新しいスレッドを起動
		Thread idcAliveWatcherThread = new Thread(idcAliveWatcher__);
		idcAliveWatcherThread.start();
		return idcAliveWatcher__;
	}
	/**
	 * 【内容】コンストラクタ。<BR>
	 */
	private IDCAliveWatcher() {
	}
	/**
	 * スレッドの内容
	 */
	public void run() {
		// The loop sleeps before each pass, so a newly added connector is first checked up to 30
		// seconds after it is registered.
		for(;;) {
			//REMOTE_SERVER_CHECK_INTERVALだけ停止
			_sleep(REMOTE_SERVER_CHECK_INTERVAL);
			// The keys are copied into an array, so the pass works on a snapshot while other
			// threads keep adding connectors.
			Set key_set = connectorStateMap_.keySet();
			RMIServerConnector[] targetConnectors = 
				(RMIServerConnector[]) key_set.toArray(new RMIServerConnector
						[key_set.size()]);
			//全てのconnectorのisAliveを確認
			for (int i = 0; i < targetConnectors.length; i++) {
				// temp_alive cannot be null here, because every key in the map was stored with a
				// Boolean value.
				Boolean temp_alive = ((Boolean) connectorStateMap_.get
						(targetConnectors[i]));
				this._writeNotice("Watching server... "
						+ "interval = " + REMOTE_SERVER_CHECK_INTERVAL 
						+ "/URL = " 
						+ targetConnectors[i].getServerURL
						(IDCRemoteQueueController.REMOTE_SERVER_NAME)
						+ "/isAlive = " + temp_alive.booleanValue(), "run");
				IDCRemoteQueueController tempIdc = (IDCRemoteQueueController) targetConnectors[i].retryGetRemoteObjectByServerName
					(IDCRemoteQueueController.REMOTE_SERVER_NAME);
				//connectorからIDCServerインタフェースを取得
				if (null == tempIdc) {
					// A connector that gives back no remote object is marked dead, and the watch
					// call is not tried.
					this._writeError("Connection Failed.", "run");
					connectorStateMap_.put(targetConnectors[i], 
							new Boolean(false));
				} else {
					//IDCServerからisAliveを取得
					try {
						connectorStateMap_.put(targetConnectors[i], 
								new Boolean(tempIdc.watchServerAlive()));
					} catch (Exception e) {
						this._writeWarning("Connection Failed.", "run");
						this._writeThrowing(e, "run");
						try{
							//REMOTE_RETRY_CHECK_INTERVALだけ停止
							_sleep(REMOTE_RETRY_CHECK_INTERVAL);
							// This is the only retry, made on the same remote object after a
							// 2-second pause. If it fails as well, the flag becomes false.
							connectorStateMap_.put(targetConnectors[i], 
									new Boolean(tempIdc.watchServerAlive()));
						} catch (Exception e2) {
							this._writeError("Retry failed.", "run");
							this._writeThrowing(e2, "run");
							connectorStateMap_.put(targetConnectors[i], 
									new Boolean(false));
						}
					}
				}
			}
		}
	}
	/**
	 * 【内容】指定したミリ秒だけスレッドを停止する。<BR>
	 * @param millisecond int 停止したいミリ秒
	 */
	private void _sleep(final int millisecond) {
		try {
			// An interrupt is swallowed, so the pause can end early and the loop goes on.
			Thread.sleep(millisecond);
		} catch (Exception e) {
			//do nothing
		}
	}
	/**
	 * 【内容】RMIServerConnectorのisAliveをtrueにする。<BR>
	 * @param connector RMIServerConnector 対象になるインスタンス
	 */
	public void setAlive(RMIServerConnector connector) {
		connectorStateMap_.put(connector, new Boolean(true));
	}
	/**
	 * 【内容】RMIServerConnectorのisAliveを返す。<BR>
	 * @param connector RMIServerConnector 対象になるインスタンス
	 * @return boolean
	 */
	public boolean isServerAlive(RMIServerConnector connector) {
		// A connector seen for the first time is stored as alive and returned true. From then on
		// the watcher thread polls it and updates its flag.
		Boolean resultValue = (Boolean) connectorStateMap_.get(connector);
		if (null == resultValue) {
			_writeNotice("New Connector ID = " + connector.toString(), 
					"isServerAlive");
			connectorStateMap_.put(connector, new Boolean(true));
			return true;
		}
		// The Boolean is auto-unboxed to boolean, which is safe here because null was handled
		// above.
		return resultValue;
	}
	private void _writeDebug(String message, String methodName){
		LoggerHolder.getLogger().debug(new LogMessage( message, methodName, CLASS_NAME));
		LogWriterHolder.debug(message, methodName, CLASS_NAME);
	}
	/**
	 * Each of these helpers writes the same message to both loggers.
	 */
	private void _writeNotice(String message, String methodName){
		LoggerHolder.getLogger().notice(new LogMessage( message, methodName, CLASS_NAME));
		LogWriterHolder.notice(message, methodName, CLASS_NAME);			
	}
	private void _writeWarning(String message, String methodName){
		LoggerHolder.getLogger().warning(new LogMessage( message, methodName, CLASS_NAME));
		LogWriterHolder.warning(message, methodName, CLASS_NAME);			
	}
	private void _writeError(String message, String methodName){
		LoggerHolder.getLogger().error(new LogMessage( message, methodName, CLASS_NAME));
		LogWriterHolder.error(message, methodName, CLASS_NAME);			
	}
	private void _writeThrowing(Throwable cause, String methodName){
		// The stack trace goes to standard error as well as to the log writer.
		cause.printStackTrace();
		LogWriterHolder.throwing(cause, methodName, CLASS_NAME);			
	}

}
