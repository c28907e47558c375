/*
 * Exposes a queue controller over RMI. Each public IDCRemoteQueueController method calls one
 * protected abstract hook that a subclass supplies. Any Throwable from that hook is logged through
 * LogWriterHolder and its stack trace is printed. After a failure, getSystemVersion,
 * getIDCLisenseInfo and entryQueue return null to the remote caller, while removeQueue throws a
 * RemoteException instead. Because the class extends UnicastRemoteObject, building a subclass
 * instance also exports it.
 */
package jp.co.pelvalix.ins.common.event;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.queue.EntryParameter;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 *  [概  要］リモートからキューに対するコントロールを行うための機能を有します。
 *               実装インスタンスに対してRMI呼び出しにより、エントリ・中止・ライセンス情報取得等が出来ます。<br>
 */
public abstract class AbstractRemoteQueueController extends UnicastRemoteObject
		implements IDCRemoteQueueController {
	/**
	 * Passed to every LogWriterHolder.throwing call as the source class name.
	 */
	private static final String CLASS_NAME = AbstractRemoteQueueController.class.getName();
	
	
	/**
	 * The implicit UnicastRemoteObject constructor exports this object on an anonymous port, and
	 * an export failure surfaces as the declared RemoteException.
	 */
	public AbstractRemoteQueueController() throws RemoteException {
	}

    /**
     * @see jp.co.pelvalix.ins.common.event.IDCRemoteQueueController#getSystemVersion()
     */
    public Version getSystemVersion() throws RemoteException {
        // Stays null if getVersion throws, so the remote caller gets null rather than an
        // exception.
        Version version = null;
        try {
            version = getVersion();
        } catch (Throwable e) {
            LogWriterHolder.throwing(e, "getSystemVersion", CLASS_NAME);
            e.printStackTrace();
        }
        return version;
    }
    /**
     * @see jp.co.pelvalix.ins.common.event.IDCRemoteQueueController#getIDCLisenseInfo()
     */
    public Properties getIDCLisenseInfo() throws RemoteException {
        Properties result = null;
        try {
            result = getLicenseInfo();
        } catch (Throwable e) {
            LogWriterHolder.throwing(e, "getIDCLicenseInfo", CLASS_NAME);
            e.printStackTrace();
        }
        return result;
    }
    /**
     * @see jp.co.pelvalix.ins.common.event.IDCRemoteQueueController#entryQueue(jp.co.pelvalix.ins.common.queue.EntryParameter)
     */
    public String entryQueue(EntryParameter params) throws RemoteException {
        // A null return can mean that entry threw or that entry itself returned null, and the
        // caller cannot tell these apart.
        String queueId = null;
        try {
            queueId = entry(params);
        } catch (Throwable e) {
            LogWriterHolder.throwing(e, "entryQueue", CLASS_NAME);
            e.printStackTrace();
        }
        return queueId;
    }
    /**
     * @see jp.co.pelvalix.ins.common.event.IDCRemoteQueueController#removeQueue(java.lang.String)
     */
    public void removeQueue(String queueId) throws RemoteException {
        try {
            abort(queueId);
        } catch (Throwable e) {
            LogWriterHolder.throwing(e, "removeQueue", CLASS_NAME);
            e.printStackTrace();
            // The caller is told that the entry was not removed.
            throw new RemoteException("removeQueue", e);
        }
    }
    
	/**
	 * Always true, with no hook called: if the call reaches the server at all, that is the
	 * liveness signal, and an unreachable server appears as a RemoteException in the client stub.
	 */
	public boolean watchServerAlive() throws RemoteException {
		return true;
	}
	/**
	 * システムのバージョンを返します。<br>
	 * 
	 * @return バージョン
	 */
	protected abstract Version getVersion();
    /**
     * キューにリクエストをエントリします。<br>
     * 
     * @param params キューにエントリする際に必要なパラメタ
     * @return キューを特定するためのID
     */
    protected abstract String entry(EntryParameter params);
    /**
     * キューから指定されたIDに該当するキューを除去します。<br>
     * 
     * @param queueId キューの実行IDの番号
     */
    protected abstract void abort(String queueId);
    /**
     * 適用されているライセンス情報を返します。<br>
     * 
     * @return ライセンス情報
     */
    protected abstract Properties getLicenseInfo();

}
