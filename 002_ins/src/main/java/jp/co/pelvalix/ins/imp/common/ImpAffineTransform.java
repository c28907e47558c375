/*
 * Immutable 2D affine transform that pairs a PlaneTrf 2x2 matrix with a DoubleXyPair offset, so a
 * point p maps to M·p + offset. Point and rectangle transforms pass the stored offset to PlaneTrf,
 * which does the arithmetic. valueOf and toArray share a six-element layout that lists the matrix
 * column by column and then the offset. invert and getRotateDeg throw TrfArithmeticException for a
 * singular matrix, and isRegular lets a caller check that first. Equality compares the matrix
 * within UtilConst.DBL_EPSILON per element and the offset bit for bit.
 */
package jp.co.pelvalix.ins.imp.common;

/**
 * アフィン変換のセット。
 * 2*2の行列とオフセットのセットで構成される。
 */
public class ImpAffineTransform {
    
    /** ハッシュコードの初期値。 */
    private static final int HASH_INIT = 17;
    
    /** ハッシュコードの乗数。 */
    private static final int HASH_MULTIPLIER = 37;
    
    /**
     * Identity transform. Like the default constructor, it uses the PlaneTrf unit matrix and
     * DoubleXyPair.ZERO, so the two compare equal.
     */
    public static final ImpAffineTransform UNIT
    = new ImpAffineTransform(PlaneTrf.getUnitTrf(), DoubleXyPair.ZERO);

    private final PlaneTrf mMatrix2D;

    private final DoubleXyPair mOffset;


    /** デフォルトコンストラクタ。 */
    public ImpAffineTransform() {
        mMatrix2D = PlaneTrf.getUnitTrf();
        mOffset =  DoubleXyPair.ZERO;
    }

    /**
     * 標準コンストラクタ。
     * @param matrix マトリックス要素
     * @param offset オフセット量
     */
    public ImpAffineTransform(PlaneTrf matrix, DoubleXyPair offset) {
        mMatrix2D = matrix;
        mOffset = offset;
    }

    /**
     * Factoryメソッド。<br>
     * 配列の要素数が6未満の場合、
     * 位置オフセット分を位置移動０扱いとして処理を継続する。<br>
     * 配列がnullまたは要素数が4未満の場合、インスタンスを単位行列にして返す。<br>
     * @param inArray 配列
     * @return 生成したインスタンス
     */
    public static ImpAffineTransform valueOf(double[] inArray) {
        if (inArray != null) {

            // Fewer than four elements, like a null array below, yields the identity instead of an
            // exception.
            if (4 > inArray.length) {
                // 配列要素不足なので、単位行列として返す。
                return new ImpAffineTransform();
            }
            // The array is read column by column, so elements 0 and 1 are the x coefficients of x'
            // and y'; e.g. {1, 0.5, 0, 1} gives x' = x and y' = 0.5x + y.
            PlaneTrf mat =  new PlaneTrf(
                    inArray[0], inArray[2], inArray[1], inArray[3]);
            // Offset elements 4 and 5 are optional: with four or five elements the offset is zero,
            // while {2, 0, 0, 3, 5, 7} gives x' = 2x + 5 and y' = 3y + 7.
            DoubleXyPair offs = (6 > inArray.length ?
                    DoubleXyPair.ZERO :
                        new DoubleXyPair(inArray[4],inArray[5]));
            return new ImpAffineTransform(mat, offs);
        }
        return new ImpAffineTransform();
    }

    /**
     * 変換行列のアクセサ。
     * @return PlaneTrfクラスインスタンス
     */
    public PlaneTrf getMatrix2D() {
        return mMatrix2D;
    }

    /**
     * 座標位置移動量のアクセサ。
     * @return 移動量
     */
    public DoubleXyPair getOffset() {
        return mOffset;
    }

    /**
     * 回転角度の取得を行う。
     * @return 回転角度
     * @throws TrfArithmeticException 回転角度計算時に変換行列が特異行列の場合
     */
    public double getRotateDeg()
    throws TrfArithmeticException {
        // The angle depends on the matrix alone and the offset has no effect; for the matrix with
        // x' = -y and y' = x it is 90 degrees.
        return mMatrix2D.getRotateDeg();
    }
    /**
     * 逆変換のインスタンスを返す。
     * @return 逆行列変換およびオフセット位置を補正した変換インスタンス
     * @throws TrfArithmeticException 変換行列が特異行列の場合
     */
    public ImpAffineTransform invert()
    throws TrfArithmeticException {
        // getInvert throws first for a singular matrix, so no partial result is built.
        PlaneTrf matInvert = mMatrix2D.getInvert();

        // Solving p' = M·p + o for p gives p = M⁻¹·p' − M⁻¹·o. For M = 2I and o = (4, 6) this
        // yields 0.5I and (−2, −3), so (1, 1) maps to (6, 8) and back to (1, 1).
        DoubleXyPair offsetInvert = DoubleXyPair.ZERO.minus(
                matInvert.transform(mOffset, DoubleXyPair.ZERO));
        return new ImpAffineTransform(matInvert, offsetInvert);
    }

    /**
     * 座標位置補正を行う。
     * @param orgPoint 補正対象座標。 変換前座標。 <br>
     * @return 変換行列を掛けた結果
     */
    public DoubleXyPair transform(DoubleXyPair orgPoint) {
        // Multiplies by the matrix and then adds the offset, e.g. x' = element0·x + element1·y +
        // offset x.
        return mMatrix2D.transform(orgPoint, mOffset);
    }

    /**
     * 矩形の座標位置補正を行う。
     * @param orgRect 補正対象矩形
     * @return 変換行列を掛けた結果
     */
    public DoubleRect transform(DoubleRect orgRect) {
        // The result is the bounding box of all four transformed corners.
        return mMatrix2D.transform(orgRect, mOffset);
    }
    /**
     * 変換行列に逆行列が存在するかの判定を行う。
     * @return 逆行列が存在する場合はtrue,特異行列の場合はfalse
     */
    public boolean isRegular() {
        // Returns true when |determinant| exceeds 1e-6, so diag(0.001, 0.0005), with determinant
        // 5e-7, counts as singular.
        return mMatrix2D.isRegular();

    }
    /**
     * {@inheritDoc}
     */
    public String toString() {
        // For UNIT this gives "matrix:[ 1.0 , 0.0 , 0.0 , 1.0 ,  ],offset:( 0.0 , 0.0 )".
        StringBuffer stb = new StringBuffer();
        stb.append("matrix:").append(mMatrix2D.toString());
        stb.append(",offset:").append(mOffset.toString());
        return stb.toString();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        if (obj  == this)  {
            return true;
        }
        if (!(obj instanceof ImpAffineTransform)) {
            return false;
        }
        ImpAffineTransform imtf = (ImpAffineTransform) obj;
        // Matrix elements may differ by less than 1e-6, but the offset must match bit for bit.
        return (imtf.mMatrix2D.equals(mMatrix2D) &&
                imtf.mOffset.equals(mOffset));
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        int result = HASH_INIT;

        // A null matrix or offset contributes 0 to the hash rather than throwing.
        result = HASH_MULTIPLIER * result
        + (mMatrix2D == null ? 0 : mMatrix2D.hashCode());
        result = HASH_MULTIPLIER * result
        + (mOffset == null ? 0 : mOffset.hashCode());

        return result;
    }

    /**
     * {@link #valueOf(double[])}に対して、
     * アフィン変換インスタンスを配列で表現したもの。<br>
     * 配列要素は{@link PlaneTrf#getElement(int)}の0,2,1,3番の要素に続いて
     * {@link #getOffset()}のx、y座標の合計6要素を持つ。
     * @return アフィン変換インスタンスを表すdouble配列
     */
    public double[] toArray() {
        // Uses the same column order valueOf reads, so valueOf(t.toArray()) rebuilds an equal
        // transform; the offset is always written, even when it is zero.
        double[] outArray = new double[] {
            mMatrix2D.getElement(0),
            mMatrix2D.getElement(2),
            mMatrix2D.getElement(1),
            mMatrix2D.getElement(3),
            mOffset.getX(),
            mOffset.getY()
        };
        return outArray;
    }

}
