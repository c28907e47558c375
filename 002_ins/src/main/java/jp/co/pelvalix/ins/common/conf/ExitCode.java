package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * 終了コード定義クラス
 *********************************************************/
public class ExitCode {
	
	/**
	 * -1 : 処理中のジョブがあり、IDCを終了しない
	 */
	public static final int CODE_IN_PROGRESS = -1;                  

	/**
	 * 0 : 正常終了
	 */
	public static final int CODE_NORMAL_END = 0;
	
	/**
	 * 7 : 中校間承認待ち
	 */
	public static final int CODE_WAIT_FOR_APPROVAL_END = 7;
	
	/**
	 * 99 : キャンセル終了
	 */
	public static final int CODE_CANCEL_END = 99;
	
	/**
	 * 100: エラー終了
	 */
	public static final int CODE_ERROR = 100;
	
	/**
	 * 1 : ページ検査　同一版　正常終了
	 */
	public static final int CODE_PAGE_SAME_NORMAL_END = 1;
	
	/**
	 * 2 : ページ検査　別版　正常終了
	 */
	public static final int CODE_PAGE_DIFF_NORMAL_END = 2;
	
	/**
	 * コンストラクタ
	 */
	private ExitCode() {
		
	}

}
