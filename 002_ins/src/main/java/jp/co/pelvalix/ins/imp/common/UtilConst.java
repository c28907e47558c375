package jp.co.pelvalix.ins.imp.common;

/**
 * プロジェクトでの基準定数を定義するクラス。
 */
public class UtilConst {
    /**
     * 誤差許容値を定義する。計算上、許容する幅が0.000001単位に収まればＯＫとする。
     * 定義は以下の不等式判定で使用する。<br>
     * {@literal |f1 - f2| < epsilon}
     */
    public static final double DBL_EPSILON = 1e-6;
}
