package jp.co.pelvalix.ins.imp.common;

/**
 * 平面変換行列クラス。<br>
 * 2*2行列で同次座標系を含まない行列演算をする。<br>
 * 座標の移動量と合わせて{@link ImpAffineTransform}でアフィン変換行列となる。<br>
 * インスタンスの変数は破壊的に変更されることのない性質を持つ。
 * そのため、外部からはgetterのみの提供に留め、
 * 行列演算等も新しいインスタンスで返す。
 */
public class PlaneTrf {
    /**
     * HashCode初期値.
     */
    private static final int HASH_INIT = 17;
    /**
     * HashCode乗数.
     */
    private static final int HASH_MULTIPLIER = 37;
    /**
     * 単位行列.
     */
    private static final PlaneTrf UNIT_MATRIX
    = new PlaneTrf(1.0, 0.0, 0.0, 1.0);

    /**
     * ２次元の行列データを持つ配列。
     * 行列データ構造は{x始値,x斜値},{y斜値,y終値}の順に構成され、
     * 数Dim*Dimで構成される。
     * Dim=3のアフィン行列構造は以下の記述で成り立つ。
     * {x始値,x斜値,x変換}
     * {y斜値,y終値,y変換}
     * {0.0,0.0,1.0}
     * 上記で変換部を1列*2行で生成したDim=2の行列の突き合わせで行列積をするのと
     * 等価であるが、
     * 実装シンプルを考慮し0.0,0.0,1.0の行列列を省略している。
     * 行列演算の定義は以下の計算規則である。
     * 行列積定義 {a,b}{e,f}={ae+bg,af+bh}
     *           {c,d}{g,h} {ce+dg,cf+dh}
     */
    private final double[] mElement = new double[4];

    /**
     * 逆行列存在判定値。
     */
    private final boolean mIsRegular;

    /**
     * 単位行列を返す。
     * @return 単位行列のインスタンス
     */
    public static PlaneTrf getUnitTrf() {
        return UNIT_MATRIX;
    }

    /**
     * Factory。double配列を渡し、インスタンスを返す。
     * 長い配列の余りは無視して、arg[0,1]を{x始値,x斜値},arg[2,3]を{y斜値,y終値}に変換し、
     * インスタンスを生成する。
     * @param inArray Dim+Dimの構成の持つ配列
     * @return double配列から生成したインスタンス
     * @throws IllegalArgumentException 渡す配列数が4未満の場合
     */

    public static PlaneTrf valueOf(double[] inArray)
    throws IllegalArgumentException {
        if ( 4 > inArray.length ) {
            throw new IllegalArgumentException("inArray.length is smaller than 4.");
        }
        return new PlaneTrf(inArray[0], inArray[1], inArray[2], inArray[3]);
    }

    /**
     * コンストラクタ。
     * 引数は{x始値,x斜値},{y斜値,y終値}の順に構成され、
     * 数Dim*Dimで構成される。
     * Dim=3のアフィン行列構造は以下の記述で成り立つ。
     * {x始値,x斜値,x変換}
     * {y斜値,y終値,y変換}
     * {0.0,0.0,1.0}
     * 上記で変換部を1列*2行で生成したDim=2の行列の突き合わせで行列積をするのと
     * 等価であるが、
     * 実装シンプルを考慮し0.0,0.0,1.0の行列列を省略している。
     * 行列積定義 {a,b}{e,f}={ae+bg,af+bh}
     *           {c,d}{g,h} {ce+dg,cf+dh}
     * @param ele1 x軸同士の変換値
     * @param ele2 x軸・y軸の一致しない具合
     * @param ele3 y軸・x軸の一致しない具合
     * @param ele4  y軸同士の変換値
     */
    public PlaneTrf(
            double ele1,
            double ele2,
            double ele3,
            double ele4) {
        mElement[0] = ele1;
        mElement[1] = ele2;
        mElement[2] = ele3;
        mElement[3] = ele4;
        // Regular only when |det| exceeds 1e-6; a small but nonzero determinant still counts as
        // singular.
        mIsRegular =
            ( Math.abs(mElement[0] * mElement[3] - mElement[1] * mElement[2] )
                    > UtilConst.DBL_EPSILON ? true : false );
    }

    /**
     * 逆行列が存在するかどうかの判定。<br>
     * 特異行列(行列式0の行列)に対して計算しようとすると、
     * TrfArithmeticExceptionが返るので、前もってこの関数で確認できるようにしている。
     * @return 逆行列が存在する時true、無い時false(特異行列と判定)
     */
    public boolean isRegular() {
        return mIsRegular;
    }
    /**
     * 行列要素のアクセサ。<br>
     * 範囲外指定はRuntimeExceptionが発生する。<br>
     * @param index 行列番号。左上から右下の順で0-3
     * @return 要素の値
     */
    public double getElement(int index) {
        // This condition can never be true and does nothing; an out-of-range index still throws
        // ArrayIndexOutOfBoundsException below.
        if (mElement.length >  index && 0 > index)  {

        }
        return mElement[index];
    }

    /**
     * このインスタンス内の要素が同値になっているかを検証する。<br>
     * 誤差許容値を使った判定を行う。<br>
     * @param obj 比較対照インスタンス
     * @return 各要素ともUtilConst.DBL_EPSILON以上の精度差がない場合はtrue
     */
    public boolean equals(Object obj) {

        if (obj  == this)  {
            return true;
        }
        if (obj instanceof PlaneTrf) {
            PlaneTrf mat2D = (PlaneTrf) obj;
            boolean result = true;
            // Each element must differ by less than 1e-6; nearly equal matrices can still have
            // different hash codes.
            for (int idx = 0; idx < mElement.length; idx++) {
                result = result &&
                (Math.abs(mElement[idx] - mat2D.getElement(idx)) <
                UtilConst.DBL_EPSILON);
            }
            return result;
        }
        return false;
    }

    /**
     * このクラスが持っている行列データを一元化したハッシュコードへ変換。<br>
     */
    public int hashCode() {
        int result = HASH_INIT;
        for (int idx = 0; idx < mElement.length; idx++) {
            result = HASH_MULTIPLIER * result
            + (int) Double.doubleToLongBits(mElement[idx]);
        }
        // mIsRegular depends only on the elements, so this adds no distinguishing data.
        result = HASH_MULTIPLIER * result + ( mIsRegular ? 0 : 1 );

        return result;
    }

    /**
     * インスタンスの各要素を文字列化。<br>
     * @return 各要素を"[ P , Q , R , S ,  ]"と記述した文字列
     */
    public String toString() {
        StringBuffer stb = new StringBuffer();
        stb.append("[ ");
        for (int idx = 0; idx < mElement.length; idx++) {
            stb.append(mElement[idx]).append(" , ");
        }
        stb.append(" ]");
        return stb.toString();
    }

    /**
     * 逆行列の生成を行う。
     * {P,Q} : $P$ $Q$ <br>
     * {R,S} : $R$ $S$ <br>
     * の行列に対して {S/(PS-QR),-Q/(PS-QR)} : $S/{PS-QR}$ $-Q/{PS-QR}$<br>
     *   {-R/(PS-QR),P/(PS-QR)} : $-R/{PS-QR}$ $P/{PS-QR}$ の逆行列を返す。<br>
     * @return 逆行列を表すPlaneTrf型インスタンス
     * @throws TrfArithmeticException 行列式が0(逆行列が存在しない行列)の場合
     */
    public PlaneTrf getInvert()
    throws TrfArithmeticException {
        if (!isRegular()) {
            throw new TrfArithmeticException("This is singular matrix.");
        }
        double p = mElement[0];
        double q = mElement[1];
        double r = mElement[2];
        double s = mElement[3];
        // Non-zero here because isRegular required |det| > 1e-6.
        double deltaMat = p * s - q * r;
        return new PlaneTrf(
                s / deltaMat,
                -q / deltaMat,
                -r / deltaMat,
                p / deltaMat
            );
    }

    /**
     * 位置ベクトルに対して、変換行列と移動量を合わせた
     * 「同次変換」の変換結果を求める。<br>
     * offsetが0の場合は{@link #transform(DoubleXyPair)}と等価。
     * @param orgPoint 変換前座標
     * @param offset オフセット量
     * @return 変換結果をベクトルを表す2次元ベクタとして返す。
     */
    public DoubleXyPair transform(DoubleXyPair orgPoint,
            DoubleXyPair offset) {
        // Row-major multiply plus offset: (x', y') = (e0·x + e1·y + tx, e2·x + e3·y + ty).
        double resultX = mElement[0] * orgPoint.getX()
        + mElement[1] * orgPoint.getY() + offset.getX();
        double resultY = mElement[2] * orgPoint.getX()
        + mElement[3] * orgPoint.getY() + offset.getY();

        return  new DoubleXyPair(resultX, resultY);
    }
    /**
     * 位置ベクトルに対して、オフセット無しの変換結果を求める。<br>
     * {@link #transform(DoubleXyPair, DoubleXyPair)}でoffsetを０に設定した場合と等価である。
     * @param orgPoint 変換対象ベクトル
     * @return offset無しの変換結果
     */
    public DoubleXyPair transform(DoubleXyPair orgPoint) {
        return  this.transform(orgPoint, DoubleXyPair.ZERO);
    }
    /**
     * 矩形の変換を行う。<br>
     * 指定オフセットで同次変換を行い、max,min座標を新しく入れ替えた矩形を生成する。
     * @param orgRect 変換対象矩形
     * @param offset オフセット量
     * @return 変換結果を表す矩形
     */
    public DoubleRect transform(DoubleRect orgRect, DoubleXyPair offset) {
        DoubleRect result = null;
        //対角線の始点・終点座標を変換する。
        DoubleXyPair originPt = transform(orgRect.getMin(), offset);
        DoubleXyPair finishPt = transform(orgRect.getMax(), offset);
        // The other two corners too: a rotation that is not a multiple of 90 degrees moves them
        // outside the box of the first two.
        DoubleXyPair upperPt = transform(new DoubleXyPair(orgRect.getMinX(), orgRect.getMaxY()), offset);
        DoubleXyPair lowerPt = transform(new DoubleXyPair(orgRect.getMaxX(), orgRect.getMinY()), offset);
        // Min and max are recomputed because rotation or reflection can swap corners; e.g. a
        // negated x maps min 1 and max 3 to -1 and -3, which are re-sorted to -3 and -1.
        result = new DoubleRect(
                Math.min(Math.min(originPt.getX(),finishPt.getX()), Math.min(upperPt.getX(),lowerPt.getX())),
                Math.min(Math.min(originPt.getY(),finishPt.getY()), Math.min(upperPt.getY(),lowerPt.getY())),
                Math.max(Math.max(originPt.getX(),finishPt.getX()), Math.max(upperPt.getX(),lowerPt.getX())),
                Math.max(Math.max(originPt.getY(),finishPt.getY()), Math.max(upperPt.getY(),lowerPt.getY()))
        );
        return result;
    }
    /**
     * オフセット無しで矩形の変換を行う。<br>
     * つまり、{@link #transform(DoubleRect, DoubleXyPair)}でoffsetが0の場合と等価メソッド。
     * @param orgRect 変換対象の長方形
     * @return 変換後のRect
     */
    public DoubleRect transform(DoubleRect orgRect) {
        return this.transform(orgRect, DoubleXyPair.ZERO);
    }
    /**
     * 回転行列に対し、回転角度を求める。<br>
     * 行列式の0判定をして、0の場合は処理しない。
     * @return 回転角度(0-360度)
     * @throws TrfArithmeticException 特異行列の場合、または角度が求まらない場合
     */
    public double getRotateDeg() throws TrfArithmeticException {
        if (!isRegular()) {
            throw new TrfArithmeticException(
                    "getRotateDeg() failer. this is Singular!!" );
        }
        // 第1列(x始値, y斜値)を正規化し、そのx成分の逆余弦から角度を求める。
        double r_rad = 0.0;
        double xScale = mElement[0];
        double txVal = mElement[2];
        // Length squared of the first column (e0, e2); it is non-zero here because the matrix is
        // regular.
        double deRtDegInput = xScale * xScale + txVal * txVal;
        try {
            r_rad =
                Math.acos(xScale / Math.sqrt(deRtDegInput));
        } catch (ArithmeticException e) {
            TrfArithmeticException trfe =
                new TrfArithmeticException( e.getMessage());
            throw trfe;
        }
        // acos covers only 0 to 180 degrees, e.g. column (0,1) gives 90 degrees.
        double rotDeg = (r_rad / Math.PI) * 180;
        if (Double.isNaN(rotDeg)) {
            throw new TrfArithmeticException(
                    "getRotateDeg() failer. return is Nan!!" );
        }
        // A negative e2 means a lower-half angle, e.g. column (0,-1) gives 360-90 = 270 degrees.
        if (txVal < 0) {
            // 下半円の戻り値は360度からの減算値とし、0-360度で円を表す。
            rotDeg = 360 - rotDeg;
        }
        return rotDeg;
    }
    /**
     * 交代行列であるかの判断を行う。<br>
     * 対角要素が等しい、または非対角要素の和が0の場合にtrueとする。
     * @return 条件を満たす場合はTRUEが返る。
     */
    public boolean isAlternate() {
        // Either test alone is enough, so a scaled identity such as diag(2,2) counts as alternate.
        return ( (Math.abs(mElement[0] - mElement[3]) < UtilConst.DBL_EPSILON) ||
     (Math.abs(mElement[1] + mElement[2]) < UtilConst.DBL_EPSILON) ? true : false);
    }
}
