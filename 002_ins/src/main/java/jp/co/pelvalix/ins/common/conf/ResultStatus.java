/*
 * Holds the text result states of an inspection: OK and three confirm states, plus two end states
 * for a page inspection application, one for a same plate and one for a different plate.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * 結果状態定義
 *********************************************************/
public class ResultStatus {
	
	public static final String RESULT_OK = "OK";													//結果状態（OK）
	public static final String RESULT_NORMAL_CONFIRM = "NormalConfirm";								//結果状態（再検査アリ）
	public static final String RESULT_FATAL_CONFIRM = "FatalConfirm";								//結果状態（保留アリ）
	public static final String RESULT_CHECK_CONFIRM = "CheckConfirm";								//結果状態（保留/再検査）
	
	public static final String RESULT_PAGE_SAME_END = "PageSameEnd";							// ページ検査申請：同一版の場合
	public static final String RESULT_PAGE_DIFF_END = "PageDiffEnd";							// ページ検査申請：別版の場合
	
	private ResultStatus() {
		
	}

}
