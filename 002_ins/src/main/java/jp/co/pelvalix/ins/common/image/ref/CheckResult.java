/*
 * Immutable pair of a status and a message code, built by RefImageChecker. The status is one of
 * the four STATUS_ constants (OK 0, WARNING 1, ERROR 2, INVALID_PARAM -1). The message is a
 * separate code: 0 and 1 are common codes, and the 200s and 1100 to 1302 identify the
 * reference-image case. The two numbers are independent, so a code named WARNING_ can travel with
 * STATUS_ERROR; callers should branch on getStatus and use getMessage only to pick the text.
 */
package jp.co.pelvalix.ins.common.image.ref;

/**
 * チェック結果管理クラス.<br>
 * 
 * ステータスとメッセージを管理する
 * 
 * 
 * 
 */
public class CheckResult {

    /** 処理成功を表す */
    public static final int STATUS_OK = 0;

    /** 処理成功ではあるが何らかの注意喚起のメッセージを含んでいることを表す */
    public static final int STATUS_WARNING = 1;

    /** 処理失敗を表す */
    public static final int STATUS_ERROR = 2;

    /** 不正な引数（チェック対象外）を表す */
    public static final int STATUS_INVALID_PARAM = -1;

    
    /** 処理成功. */
    public static final int INFO_COMMON_OK = 0;

    /** 入力不備、チェック対象外. */
    public static final int ERROR_COMMON_INVALID_PARAM = 1;

    
    /** 参照画像更新確認. */
    public static final int WARNING_REF_IMAGE_UPDATE_CONFIRM = 200;

    /** 校正券最終形更新確認. */
    public static final int WARNING_PROOF_FINAL_UPDATE_CONFIRM = 201;

    /** 校正券客先確認用.印刷確認 */
    public static final int WARNING_PROOF_CLIENT_UPDATE_CONFIRM = 202;

    /** 自動承認-最終形にするのに該当する.RefImageなし */
    public static final int WARNING_AUTO_APPROVAL_NO_FINAL = 1100;

    /** 自動承認-最終形にするのに該当する.RefImageの一部あり */
    public static final int WARNING_AUTO_APPROVAL_SOME_FINAL = 1101;

    /** 自動承認-最終形にするのに該当する.同じ刷りではない */
    public static final int WARNING_AUTO_APPROVAL_DIFF_FINAL_CONTENT = 1102;

    /** 即時承認-最終形にするのに該当する.RefImageなし */
    public static final int WARNING_MANUAL_APPROVAL_NO_FINAL = 1200;

    /** 即時承認-最終形にするのに該当する.RefImageの一部あり */
    public static final int WARNING_MANUAL_APPROVAL_SOME_FINAL = 1201;

    /** 即時承認-最終形にするのに該当する.同じ刷りではない */
    public static final int WARNING_MANUAL_APPROVAL_DIFF_FINAL_CONTENT = 1202;

    /** 訂正検査-修正指定が該当する.RefImageなし */
    public static final int WARNING_CORRECTION_CHECK_NO_CLIENT = 1300;

    /** 訂正検査-修正指定をするに該当する.RefImageの一部あり */
    public static final int WARNING_CORRECTION_CHECK_SOME_CLIENT = 1301;

    /** 訂正検査-校正券更新指定をするに該当する.現刷の方が最終RefImageより古い版 */
    public static final int WARNING_CORRECTIOIN_CHECK_OLDER_CLIENT_CONTENT = 1302;

    /**
     * Set once in the constructor; there is no setter, so a result never changes after creation.
     */
    private int status;

    /**
     * Holds one of the message-code constants above, not text; the constructor accepts any int
     * without checking it.
     */
    private int message;

    /**
     * {@code CheckResult}を構築する.<br>
     * 
     * @param status ステータス
     * @param message メッセージ
     */
    public CheckResult(int status, int message) {
        super();
        this.status = status;
        this.message = message;
    }

    /**
     * メッセージを取得する.<br>
     * 
     * @return メッセージ
     */
    public int getMessage() {
        return this.message;
    }

    /**
     * ステータスを取得する.<br>
     * 
     * @return ステータス
     */
    public int getStatus() {
        return this.status;
    }
}
