package jp.co.pelvalix.ins.common.event;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.queue.EntryParameter;

/**
 * Each method declares RemoteException because every call crosses the network. The signatures also
 * appear as strings in the stub and skeleton operation tables and hashes, so changing one means
 * changing both.
 */
public 
interface IDCRemoteQueueController 
	extends Remote
{
	/**
	 * リモート公開時に利用するサーバ名
	 */
	public static final String REMOTE_SERVER_NAME = "QUEUE_ENTRY_SERVER";
    
    /**
     * システムのバージョン番号を返します。
     * 
     * @return バージョン番号
     * @throws RemoteException 例外
     */
    public Version getSystemVersion()
    	throws RemoteException;
    
    /**
     * キューにリクエストをエントリします。
     * 
     * @param params キューにエントリする際に必要なパラメタ
     * @return キューを特定するためのID
     * @throws RemoteException 例外
     */
    public String entryQueue(EntryParameter params)
    	throws RemoteException;

    /**
     * キューから指定されたIDに該当するキューを除去します。
     * 
     * @param queueId キューの実行IDの番号
     * @throws RemoteException 例外
     */
    public void removeQueue(String queueId)
    	throws RemoteException;

    /**
     * 継続動作しているかをチェックします。<br>
     * サーバ側で動作している場合に、trueを返却する。<br>
     * @throws RemoteException 例外
     */
    public boolean watchServerAlive()
        throws RemoteException;
    
    /**
     * 適用されているライセンス情報を返します。
     * 
     * @return ライセンス情報
     */
    public Properties getIDCLisenseInfo()
    	throws RemoteException;
}
