package jp.co.pelvalix.ins.common.ticket;

/**
 * <P>改訂時のページ毎のチェックに必要な情報を保持するクラス。</P>
 */
public class TargetPage {
	
	/**ページ番号*/
	private int pageNo;
	/**コンテンツの最終更新日時*/
	private long cotentLastUpdate;
	
	/**
	 * コンストラクタ。
	 */
	public TargetPage(int pageNo) {
		// The last-update time stays 0 until set explicitly.
		this.pageNo = pageNo;
	}
	
	/**
	 * 対象ページの最終更新日時をセットする。
	 * @param cotentLastUpdate long
	 */
	public void setCotentLastUpdate(long cotentLastUpdate) {
		this.cotentLastUpdate = cotentLastUpdate;
	}
	
	/**
	 * コンテンツの最終更新日時を取得する。
	 * @return cotentLastUpdate
	 */
	public long getCotentLastUpdate() {
		return this.cotentLastUpdate;
	}
	
	/**
	 * ページ番号を取得する。
	 * @return pageNo
	 */
	public int getPageNo() {
		return this.pageNo;
	}
}
