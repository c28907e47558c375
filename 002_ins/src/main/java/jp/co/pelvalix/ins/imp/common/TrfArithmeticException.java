/*
 * Checked exception that PlaneTrf and ImpAffineTransform throw when a matrix is singular or a
 * rotation angle comes out NaN.
 */
package jp.co.pelvalix.ins.imp.common;

/**
 * 変換計算時に発生する異常をまとめるためのクラス。
 */
public class TrfArithmeticException extends Exception {

    /**
     * コンストラクタ。
     * @param str 例外メッセージ
     */
    public TrfArithmeticException(String str) {
        super(str);
    }
    /**
     * コンストラクタ。
     */
    public TrfArithmeticException() {
        super();
    }

}
