/*
 * Holds the integer error codes the service reports, as static constants in a class that cannot be
 * instantiated. The values fall into groups: 0 and 1 for normal and abnormal end, 370 to 374 for
 * page and fold image files, 380 to 384 for macro image files, 420 and 423 for resolution and RIP
 * type mismatches, and 1001 to 1020 for configuration, version, licence and queue failures. In
 * both file groups the last digit keeps the same order: not found, open, format, read, write.
 * VersionVerifiedResult stores CODE_VERSION_ERROR or CODE_VERSION_WARNING in the VersionStatus it
 * returns. ExitCode also uses 0 for a normal end but gives 1 a different meaning, so the two sets
 * must not be mixed.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    エラーコード定義クラス
 *********************************************************/
public class ErrorCode {

	/**
	 * Name of the text file that goes with these error codes. It is kept here as a plain constant,
	 * and nothing in this class reads or writes it.
	 */
	public static final String ERROR_FILE_NAME = "EG_IDCEvent.txt";

	/**
	 * 0 : 正常終了
	 */
	public static final int CODE_NORMAL_END = 0;
	/**
	 * 1 : 異常終了
	 */
	public static final int CODE_ABORT_END = 1;

	/**
	 * 次ページや折径が存在しないとき
	 */
	public static final int CODE_PRINT_IMAGE_FIND = 370;
	/**
	 * 次ページや折径をオープンできないとき
	 */
	public static final int CODE_PRINT_IMAGE_OPEN = 371;
	/**
	 * 次ページや折径のデータフォーマットが不正なとき
	 */
	public static final int CODE_PRINT_IMAGE_FORMAT = 372;
	/**
	 * 次ページや折径からデータが読み込めないとき
	 */
	public static final int CODE_PRINT_IMAGE_READ = 373;
	/**
	 * 次ページや折径へデータが書き出できないとき
	 */
	public static final int CODE_PRINT_IMAGE_WRITE = 374;

	/**
	 * マクロイメージファイルが存在しないとき
	 *
	 */
	public static final int CODE_MAC_IMAGE_FIND = 380;
	/**
	 * マクロイメージファイルがオープンできないとき
	 */
	public static final int CODE_MAC_IMAGE_OPEN = 381;
	/**
	 * マクロイメージファイルのデータフォーマットが不正なとき
	 */
	public static final int CODE_MAC_IMAGE_FORMAT = 382;
	/**
	 * マクロイメージファイルからデータが読み込めないとき
	 */
	public static final int CODE_MAC_IMAGE_READ = 383;
	/**
	 * マクロイメージファイルへデータが書き出せないとき
	 */
	public static final int CODE_MAC_IMAGE_WRITE = 384;

	/**
	 * TIFFイメージの解像度がMac,ColorManager と異なるとき
	 */
	public static final int CODE_DIFF_RESOLUTION = 420;

	/**
	 * RIPタイプが通常/拡張/混在以外の場合のとき
	 */
	public static final int CODE_RIPTYPE_MIXED = 423;

	/**
	 * ライセンス未設定、再構成中のとき
	 */
	public static final int CODE_OUT_OF_SERVICE = 1001;
	/**
	 * インサーター未設定
	 */
	public static final int CODE_NOT_FOUND_DEVICE = 1002;
	/**
	 * 不正な構成設定
	 */
	public static final int CODE_ILLEGAL_CONF = 1003;
	/**
	 * MacとIDCバージョン間違い-Warning
	 */
	public static final int CODE_VERSION_WARNING = 1004;
	/**
	 * MacとIDCバージョン間違い-Error
	 */
	public static final int CODE_VERSION_ERROR = 1005;
	/**
	 * Queueに中核間差分のエントリ情報が存在せず
	 */
	public static final int CODE_NO_ENTRY_INFO = 1006;
	/**
	 * 予期しないエラー
	 */
	public static final int CODE_UNKNOWN_ERROR = 1007;
	/**
	 * 不正なチケット情報
	 */
	public static final int CODE_QUEUE_ILLEGAL_TICKET = 1008;
	/**
	 * Queueへのエントリに失敗したとき
	 */
	public static final int CODE_QUEUE_ENTRY_FAILED = 1009;
	/**
	 * タスク生成に失敗したとき
	 */
	public static final int CODE_QUEUE_TASK_GENERATE_ERROR = 1010;
	/**
	 *	参照排版情報もしくは参照面付、参照必要情報が取得できないとき
	 */
	public static final int CODE_QUEUE_REF_IMAGE_INFO_ERROR = 1011;
	/**
	 *	Queueの終了通知に失敗したとき
	 */
	public static final int CODE_QUEUE_FAILED_NOTIFY_END = 1012;
	/**
	 *	Queueの進捗更新通知に失敗したとき
	 */
	public static final int CODE_QUEUE_FAILED_UPDATE_PROGRESS = 1013;
	/**
	 *	Queueのジョブ移動通知に失敗したとき
	 */
	public static final int CODE_QUEUE_FAILED_MOVE_RESULT = 1014;
	/**
	 *	Macバージョン情報が取得できないとき
	 */
	public static final int CODE_FAILED_GET_VERSION_INFO = 1015;
	/**
	 *	面付ライセンスエラーになったとき
	 */
	public static final int CODE_LICENSE_ERROR_IMPOSE_INSPECTION = 1016;
	/**
	 *	ページライセンスエラーになったとき
	 */
	public static final int CODE_LICENSE_ERROR_PAGE_INSPECTION = 1017;
	/**
	 *	出力ジョブと入力ジョブの紐付けに失敗したとき
	 */
	public static final int CODE_QUEUE_FAILED_MOVE_PRINTING_IMAGE = 1018;
	/**
	 * キューに参照排版登録時にエラー発生したとき
	 */
	public static final int CODE_REGIST_REF_IMAGE_INFO_ERROR = 1019;
	/**
	 * キューにRIPタイプ更新時にエラー発生したとき
	 */
	public static final int CODE_QUEUE_FAILED_RIPTYPE_MIXED = 1020;

	/**
	 * コンストラクタ
	 */
	private ErrorCode() {
	}



}
