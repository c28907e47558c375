/*
 * Carries what one image queue task entry needs: job and task identifiers, where the request came
 * from, and the directories and page an inspection run works on. It is a Serializable bean whose
 * setters store values unchecked, so strings may stay null and numbers 0. getMessage turns every
 * field into text for logs.
 */
package jp.co.pelvalix.ins.common.queue;

import java.io.Serializable;

import jp.co.pelvalix.ins.util.StringFormatter;

/**
 * <p>タイトル: イメージキュータスクエントリー実行パラメータ</p>
 * <p>説明: イメージ検品業務(IDC), 組み版業務(EGL)向けサービスで使用する。</p>
 */
public class EntryParameter implements Serializable {
	/**
	 * Fixed so that serialized entries still deserialize after edits to the class; changing it
	 * makes previously serialized entries fail to read.
	 */
	private static final long serialVersionUID = 4598137051326464548L;
	
	/**
	 * Job and task identifiers here are free-form strings, unlike the numeric taskID and subTaskID
	 * below.
	 */
	private String procJobID;
	private String procJobTaskID;

	private String senderHostName;
	private String senderIPAddress;
	private int port;	// FFSから引き受け時の接続ポート
	
	private int taskID;			// IDCの場合には、PJTのtask番号(0)を指定
	private int subTaskID;		// 現状はIDC単体の場合、0を指定
	
	private String taskJDFPath;	// JDFのパス

	private String insImageDirPath;
	private String refImageDirPath;
	private String resultDirPath;
	/**
	 * The page number is not range-checked; an entry never given one reports 0.
	 */
	private int pageNo;
		
	/**
	 * Starts with Object's default toString, the class name and identity hash, which marks the
	 * particular instance. It then appends one formatted line per field in a fixed order. Null
	 * strings are handed to StringFormatter as they are.
	 */
	public String getMessage(){
		String msg = "<<" + this.toString() + ">>";
		msg = this._makeLineMessage(msg,"ProcJobID  ", this.procJobID);
		msg = this._makeLineMessage(msg,"ProcTaskID ", this.procJobTaskID);
		msg = this._makeLineMessage(msg,"SenderHost ", this.senderHostName);
		msg = this._makeLineMessage(msg,"SenderIP   ", this.senderIPAddress);
		msg = this._makeLineMessage(msg,"Port       ", this.port);
		msg = this._makeLineMessage(msg,"TaskID     ", this.taskID);
		msg = this._makeLineMessage(msg,"SubTaskID  ", this.subTaskID);
		msg = this._makeLineMessage(msg,"JDFPath    ", this.taskJDFPath);
		msg = this._makeLineMessage(msg,"InsImageDir", this.insImageDirPath);
		msg = this._makeLineMessage(msg,"RefImageDir", this.refImageDirPath);
		msg = this._makeLineMessage(msg,"ResultDir  ", this.resultDirPath);
		msg = this._makeLineMessage(msg,"PageNo     ", this.pageNo);
		return msg;
	}
	
	/**
	 * The two overloads let string and int fields share one call pattern. Each returns a new
	 * string, so the caller must reassign the result.
	 */
	private String _makeLineMessage(String old, String title, String line){
		return old + StringFormatter.formatLineMessage(title,line);
	}
	private String _makeLineMessage(String old, String title, int line){
		return old + StringFormatter.formatLineMessage(title,line);
	}
	
	/**
	 * インスペクション実行に使う入力画像ディレクトリのパスを返す
	 * @return インスペクション実行に使う入力画像ディレクトリのフルパス
	 */
	public String getInsImageDirPath() {
		return insImageDirPath;
	}
	public void setInsImageDirPath(String insImageDirPath) {
		this.insImageDirPath = insImageDirPath;
	}

	/**
	 * インスペクション実行に使う参照画像ディレクトリのパスを返す
	 * @return インスペクション実行に使う参照画像ディレクトリのフルパス
	 */
	public String getRefImageDirPath() {
		return refImageDirPath;
	}
	public void setRefImageDirPath(String refImageDirPath) {
		this.refImageDirPath = refImageDirPath;
	}
	
	/**
	 * インスペクション実行結果を出力するディレクトリのフルパスを返す
	 * @return インスペクション実行結果を出力するディレクトリのフルパス
	 */
	public String getResultDirPath() {
		return resultDirPath;
	}
	public void setResultDirPath(String resultDirPath) {
		this.resultDirPath = resultDirPath;
	}
	
	/**
	 * エントリーするページ番号を返す
	 * @return 登録するページ番号
	 */
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * 接続ポート番号を返す
	 * @return 接続ポート番号
	 */
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
		
	public String getProcJobID() {
		return procJobID;
	}
	public void setProcJobID(String procJobID) {
		this.procJobID = procJobID;
	}

	public String getProcJobTaskID() {
		return procJobTaskID;
	}
	public void setProcJobTaskID(String procJobTaskID) {
		this.procJobTaskID = procJobTaskID;
	}
	

	public String getSenderHostName() {
		return senderHostName;
	}
	public void setSenderHostName(String senderHostName) {
		this.senderHostName = senderHostName;
	}
	
	public String getSenderIPAddress() {
		return senderIPAddress;
	}
	public void setSenderIPAddress(String senderIPAddress) {
		this.senderIPAddress = senderIPAddress;
	}

	public int getSubTaskID() {
		return subTaskID;
	}
	public void setSubTaskID(int subTaskID) {
		this.subTaskID = subTaskID;
	}
	
	public int getTaskID() {
		return taskID;
	}
	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public String getTaskJDFPath() {
		return taskJDFPath;
	}
	public void setTaskJDFPath(String taskJDFPath) {
		this.taskJDFPath = taskJDFPath;
	}
}
