package jp.co.pelvalix.ins.common.ticket;

/**
 * <P>基準・訂正の　チェックに必要な情報を保持するクラス。</P>
 */
public class TargetSheet {
	
	/**シートに対するシグネチャ番号*/
	private int signatureNo;
	/**シートが表面か裏面か*/
	private boolean isFront;
	/**対象シート配下の対訂正対象ページ群*/
	private TargetPage[] targetPage;
	
	/**
	 * コンストラクタ。
	 */
	public TargetSheet(int signatureNo, boolean isFront) {
		this.signatureNo = signatureNo;
		this.isFront = isFront;
	}
	
	/**
	 * 対象ページ群をセットする。
	 * @param targetPage TargetPage[]
	 */
	public void setTargetPage(TargetPage[] targetPage) {
		// The array is stored as given; a sheet whose pages were never set throws
		// NullPointerException in getPageNo and the content update check.
		this.targetPage = targetPage;
	}
	
	/**
	 * チェック対象ページを取得する。
	 * @return 対象ページのページ番号群
	 */
	public int[] getPageNo() {
		// Page numbers are returned in the same order as the pages were set.
		int[] pageNos = new int[this.targetPage.length];
		for(int i = 0; i < this.targetPage.length; i++) {
			pageNos[i] = this.targetPage[i].getPageNo();
		}
		return pageNos;
	}
	
	/**
	 * 対象ページ群を取得する。
	 * @return TargetPage[] 対象ページ群。
	 */
	public TargetPage[] getTargetPage() {
		return this.targetPage;
	}
	
	/**
	 * 対象シートの表面・裏面を取得する。
	 * @return trueなら表、falseなら裏。
	 */
	public boolean isFront() {
		return this.isFront;
	}

	/**
	 * 対象シートのシグネチャ番号を取得する。
	 * @return signatureNo
	 */
	public int getSignatureNo() {
		return this.signatureNo;
	}
}
