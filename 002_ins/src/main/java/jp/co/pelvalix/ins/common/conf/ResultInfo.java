/*
 * Defines result information as text values and as two integer code sets, one for the page list
 * and one for the inspection result table. Both code sets use 0, 1 and 2 for same, different and
 * no reference image.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * 結果情報定義 
 *********************************************************/
public class ResultInfo {
	
	public static final String INFO_SAME = "Same";										//結果情報（同一）
	public static final String INFO_DIFFERENT = "Different";							//結果情報（別版）
	public static final String INFO_NO_REF = "NoRefImage";								//結果情報（参照排版無し）
	
	public static final int PAGE_LIST_RESULT_INFO_SAME = 0;									//結果情報(ページ一覧用)（同一）
	public static final int PAGE_LIST_RESULT_INFO_DIFFERENT = 1;							//結果情報(ページ一覧用)（別版）
	public static final int PAGE_LIST_RESULT_INFO_NO_REF = 2;								//結果情報(ページ一覧用)（参照排版無し）
	
	public static final int INS_RESULT_INFO_SAME = 0;									//結果情報(検査結果用テーブル/ページ校正用)（同一）
	public static final int INS_RESULT_INFO_DIFFERENT = 1;							//結果情報(検査結果用テーブル/ページ校正用)（別版）
	public static final int INS_RESULT_INFO_NO_REF = 2;								//結果情報(検査結果用テーブル/ページ校正用)（参照排版無し）
	
	private ResultInfo() {
		
	}
	
	/**
	 * 結果情報（ページ一覧用）を変換
	 * @param status
	 * @return
	 */
	public static int convertPageListResultStatus(String status) {
		
		// Exact, case-sensitive match, so "Different" gives 1. Null or any other text returns -1.
		// Only the page list codes have a converter here.
		if (INFO_SAME.equals(status)) return PAGE_LIST_RESULT_INFO_SAME;
		else if (INFO_DIFFERENT.equals(status)) return PAGE_LIST_RESULT_INFO_DIFFERENT;
		else if (INFO_NO_REF.equals(status)) return PAGE_LIST_RESULT_INFO_NO_REF;
		else return -1;
	}

}
