package jp.co.pelvalix.ins.common.image.ref;

import jp.co.pelvalix.ins.rlx.image.ref.RefImage;
import jp.co.pelvalix.ins.rlx.image.ref.RefImageTable;

/**
 * 参照印面イメージセットリーダインタフェース.<br>
 * 
 * 
 * 
 */
public interface RefImageTableReader {

    /**
     * 最終形参照刷を取得する.<br>
     * 
     * @param refPageNo
     *            ページ番号
     * @return 最終形参照刷
     */
    RefImage getFinalRefImage(int refPageNo);

    /**
     * クライアント確認用参照刷を取得する.<br>
     * 
     * @param refPageNo
     *            ページ番号
     * @return クライアント確認用参照刷
     */
    RefImage getClientRefImage(int refPageNo);

    /**
     * 最終形参照刷の存在状態を取得する.
     * 
     * @param refPageNo
     *            ページ番号
     * @return 最終形参照刷の存在状態
     */
    boolean existsFinalRefImage(int refPageNo);

    /**
     * クライアント確認用参照刷の存在状態を取得する.
     * 
     * @param refPageNo
     *            ページ番号
     * @return クライアント確認用参照刷の存在状態
     */
    boolean existsClientRefImage(int refPageNo);

    /**
     * 最終形参照刷群の存在状態を取得する.
     * 
     * @param refPageNos
     *            ページ番号群
     * @return 最終形参照刷群の存在状態
     */
    int existFinalRefImage(int[] refPageNos);

    /**
     * クライアント確認用参照刷群の存在状態を取得する.
     * 
     * @param refPageNos
     *            ページ番号群
     * @return クライアント確認用参照刷群の存在状態
     */
    int existClientRefImage(int[] refPageNos);

    /**
     * 参照画像モードチェック.<br>
     * 
     * @param mode
     *            参照画像モード
     * @param refPageNos
     *            ページ番号
     * @return チェック結果
     */
    CheckResult checkMode(String mode, int[] refPageNos);

    /**
     * 校正送付用参照画像チェック.<br>
     * 
     * @param proofType
     *            校正送付種別
     * @param refPageNos
     *            ページ番号
     * @return チェック結果
     */
    CheckResult checkProofUse(String proofType, int[] refPageNos);

    /**
     * 編集データ確認用参照画像チェック.<br>
     * 
     * @param mode
     *            参照画像モード
     * @param refPageNo
     *            ページ番号
     * @param currentTime
     *            更新刷の最終画像更新時刻
     * @return チェック結果
     */
    CheckResult checkContentDate(String mode, int refPageNo,
            long currentTime);

    /**
     * 最終形参照画像の更新日時と現在刷の更新日時を比較する.<br>
     * 
     * @param refPageNo
     *            ページ番号
     * @param currentTime
     *            更新刷の最終画像更新時刻
     * @return 比較結果
     */
    int compareFinalRefContentTime(int refPageNo, long currentTime);

    /**
     * クライアント参照画像の更新日時と現在刷の更新日時を比較する.<br>
     * 
     * @param refPageNo
     *            ページ番号
     * @param currentTime
     *            現刷の最終画像更新時刻
     * @return 比較結果
     */
    int compareClientRefContentTime(int refPageNo, long currentTime);

    /**
     * 参照画像セットをロードする.<br>
     * 
     * @return ロードのステータス (true:成功、false:エラー)
     */
    boolean load();

    /**
     * 参照画像セットを取得する.<br>
     * 
     * @return 参照画像セット
     */
    RefImageTable getRefImageTable();
}
