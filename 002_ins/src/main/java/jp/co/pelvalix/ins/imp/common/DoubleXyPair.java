package jp.co.pelvalix.ins.imp.common;

/**
 * x,yのペアで平面ベクトル計算を行う為のクラス。</br>
 */
public class DoubleXyPair {
    
    /** ハッシュコードの初期値。 */
    private static final int HASH_INIT = 17;
    
    /** ハッシュコードの乗数。 */
    private static final int HASH_MULTIPLIER = 37;
    
    /** X座標の保持変数。 */
    private final double mX;
    
    /** Y座標の保持変数。 */
    private final double mY;
    
    /**
     * 零元。 <br>
     * コンストラクタを0,0で初期化したもの。
     */
    public static final DoubleXyPair ZERO = new DoubleXyPair();

    /** デフォルトコンストラクタ。<br>
     * 各変数を0,0で初期化する。
     */
    public DoubleXyPair() {
        mX = 0;
        mY = 0;
    }

    /** コンストラクタ。<br>
     * 各変数を単独で指定する。
     * @param X 座標
     * @param Y 座標
     */
    public DoubleXyPair(double X, double Y) {
        mX = X;
        mY = Y;
    }

    /** 純粋なdouble配列をDoubleXyPairへ変換するファクトリメソッド。
     * @param inArray x,yの順序でdouble値が入っているdouble配列
     * @return 各要素を保持するDoubleXyPair
     * @throws IllegalArgumentException 配列の要素数が2未満の場合
     * @throws NullPointerException 配列がnullの場合
     */
    public static DoubleXyPair valueOf(double[] inArray)

    throws IllegalArgumentException, NullPointerException {

        // A null array fails with this message rather than on the index access below.
        if (null != inArray)  {
            if (2 > inArray.length) {
                throw new
                IllegalArgumentException("inArray.length is less than 2.");

            }
        }

        else {
            throw new NullPointerException("inArray is null.");
        }
        // Elements past index 1 are ignored.
        return new DoubleXyPair(inArray[0], inArray[1]);

    }

    /** x要素を返すだけのアクセサ。
     * @return x値
     */
    public double getX() {
        return mX;
    }
    /** Y座標を返す。
     * @return Y座標
     */
    public double getY() {
        return mY;
    }

    /**
     * {@link Double#equals(Object)}と同じくビット表現で厳密に比較する。
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {

        if (obj  == this)  {
            return true;
        }
        if (!(obj instanceof DoubleXyPair)) {
            return false;
        }
        DoubleXyPair d2d = (DoubleXyPair) obj;
        // Exact bit comparison, unlike nearlyEquals; NaN equals NaN and 0.0 differs from -0.0.
        return (Double.doubleToLongBits(d2d.getX()) ==
            Double.doubleToLongBits(mX) &&
            Double.doubleToLongBits(d2d.getY()) ==
            Double.doubleToLongBits(mY));
    }

    /**
     * 誤差許容値を利用しての判定をそのもの。<br>
     * 各要素の差の絶対値が許容値未満の場合、trueを返す。
     * @param obj 比較対象
     * @param epsX x要素の誤差許容値
     * @param epsY y要素の誤差許容値
     * @return 比較結果
     */
    private boolean nearlyEquals(DoubleXyPair obj, double epsX, double epsY) {
        // Strictly less than: a difference equal to eps is not near, and a NaN difference is never
        // near.
        return (Math.abs(obj.mX - mX) < epsX &&
            Math.abs(obj.mY - mY) < epsY ? true : false);
    }

    /**
     * 誤差許容値を利用しての判定をそのもの。<br>
     * 各要素の差の絶対値が許容値未満の場合、trueを返す。
     * @param obj 比較対象
     * @param eps 各x,yの誤差許容値
     * @return 比較結果
     */
    public boolean nearlyEquals(DoubleXyPair obj, DoubleXyPair eps) {

        return nearlyEquals(obj, eps.mX, eps.mY);
    }

    /**
     * 誤差許容値を利用しての判定をそのもの。<br>
     * 各要素の差の絶対値が許容値未満の場合、trueを返す。
     * @param obj 比較対象
     * @param eps 各x,yの許容誤差
     * @return 比較結果
     */
    public boolean nearlyEquals(DoubleXyPair obj, double eps) {
        return nearlyEquals(obj, eps, eps);
    }

    /**
     * 誤差許容値を利用しての判定をそのもの。<br>
     * <CODE>Double.MIN_VALUE</CODE>を許容値として比較に用いる。
     * @param obj 比較対象
     * @return 比較結果
     */
    public boolean nearlyEquals(DoubleXyPair obj) {
        // With Double.MIN_VALUE as tolerance only a difference of exactly zero passes, so this
        // amounts to exact numeric equality where 0.0 equals -0.0.
        return nearlyEquals(obj, Double.MIN_VALUE);
    }
    /** {@inheritDoc}
     * @return ハッシュ値
     */
    public  int hashCode() {
        int result = HASH_INIT;

        // Uses the low 32 bits of the bit pattern, consistent with the bitwise equals.
        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mX);

        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mY);

        return result;
    }

    /** 2DoubleXyPairベクトルの加算を実施する。<br>
     * 両要素のX座標と、Y座標をそれぞれ加算し返す。
     * @param obj 加算対象ベクトル
     * @return 加算後のインスタンス
     */
    public DoubleXyPair plus(DoubleXyPair obj) {
        return new DoubleXyPair(
           mX + obj.getX(),
           mY + obj.getY());
    }
    /** 2DoubleXyPairベクトルの減算を実施する。<br>
     * 両要素のX座標と、Y座標をそれぞれ減算し返す。
     * @param obj 減算対象ベクトル
     * @return 減算後のインスタンス
     */
    public DoubleXyPair minus(DoubleXyPair obj) {
        return new DoubleXyPair(
           mX - obj.getX(),
           mY - obj.getY());
    }
    /**
     * NMTOKENS値への変換を行う。<br>
     * x * yのトークン文字列を生成する。<br>
     * @return 2つの数値を半角スペースで挟んだ文字列。
     */
    public String toNMTOKENS() {
        StringBuffer stb = new StringBuffer();
        // String.valueOf gives the same text as Double.toString, e.g. "1.5 -2.0".
        stb.append(String.valueOf(mX));
        stb.append(" ");
        stb.append(String.valueOf(mY));
        return stb.toString();
    }

    /** {@inheritDoc}
     * @return x,yの情報を持つ文字列
     */
    public String toString() {
        StringBuffer stb = new StringBuffer();
        stb.append("( ");
        stb.append(Double.toString(mX));
        stb.append(" , ");
        stb.append(Double.toString(mY));
        stb.append(" )");
        return stb.toString();
    }

    /**
     * double型の配列へ変換。<br>
      * @return 各要素を保持したdouble配列
     */
    public double[] toArray() {
        double[] outArray = new double[] {
                mX, mY
        };
        return outArray;
    }

}
