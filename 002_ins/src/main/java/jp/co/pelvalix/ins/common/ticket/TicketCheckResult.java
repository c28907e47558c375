package jp.co.pelvalix.ins.common.ticket;

import java.util.ArrayList;

/**
 * <P>チェックの結果の件数と対象のシートを保持するクラス。</P>
 */
public class TicketCheckResult {
	
	/**メッセージ番号のプレフィクス*/
	private static final String PREFIX_JOB_MESSAGE = "Mes_Ins";
	
	/**処理結果の状態*/
    private int status;
    /** 発生したエラーのメッセージ情報(エラーコード) */
    private int messageCode;
    /** チェックに引っかかった対象シート群 */
    private ArrayList targetSheet;
    
	/**
	 * コンストラクタ。
	 */
	public TicketCheckResult(int status, int messageCode) {
		// The list starts empty, so existTargetSheet is false until a sheet is added.
		this.targetSheet = new ArrayList();
		this.status = status;
		this.messageCode = messageCode;
	}
	
	/**
	 * エラーメッセージコードを取得する。
	 * @return String エラーメッセージコード
	 */
	public String getMessageCodeForJob() {
		// The prefix is joined to the code as a plain decimal number, e.g. code 1100 gives
		// "Mes_Ins1100".
		return PREFIX_JOB_MESSAGE + this.messageCode;
	}
	
	/**
	 * チェックに引っかかった対象シート情報を取得する。
	 * @return TargetSheet[]
	 */
	public TargetSheet[] getTargetSheet() {
		TargetSheet[] newArray = new TargetSheet[this.targetSheet.size()];
		// Returns a new array each call; changing it does not change the sheets held here.
		return (TargetSheet[])this.targetSheet.toArray(newArray);
	}
	
	/**
	 * チェックに引っかかった対象シートを追加する。
	 * @param targetSheet TargetSheet
	 */
	public void addTargetSheet(TargetSheet targetSheet) {
		this.targetSheet.add(targetSheet);
	}
	
	/**
	 * チェックに引っかかった対象シートが存在するかしないかを返す。
	 * @return 対象シートが存在するか否か
	 */
	public boolean existTargetSheet() {
		return (0 < this.targetSheet.size());
	}
	
	/**
	 * エラーメッセージコードを取得する。
	 * @return int エラーメッセージコード
	 */
	public int getMessageCode() {
		return this.messageCode;
	}

	/**
	 * エラーメッセージコードを設定する。
	 * @param messageCode int
	 */
	public void setMessageCode(
		int messageCode) {
		this.messageCode = messageCode;
	}



	/**
	 * 処理結果の状態を取得する。
	 * @return status int
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 処理結果の状態を設定する。
	 * @param status int
	 */
	public void setStatus(
		int status) {
		this.status = status;
	}

}
