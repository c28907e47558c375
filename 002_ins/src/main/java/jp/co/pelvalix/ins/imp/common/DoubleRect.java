/*
 * Immutable axis-aligned rectangle stored as its minimum and maximum corner coordinates. It can be
 * built from two DoubleXyPair corners, from four doubles, or from a four-element array. Accessors
 * return new DoubleXyPair objects for the corners and the size, and nearlyEquals compares the
 * rectangle corner by corner through DoubleXyPair. Exact equality and hashing work on the bit
 * patterns of the four coordinates. toArray, toNMTOKENS and toString emit the coordinates in
 * min-then-max order. Neither constructor reorders its input, so the caller must keep min at or
 * below max.
 */
package jp.co.pelvalix.ins.imp.common;

/**
 * 長方形を定義するクラス。<br>
 * 長方形の対角線が構成する頂点の両座標を持つことで、
 * 長方形の位置の一意性を表している。
 */
public class DoubleRect {
    /**
     * Seed of the hash built in hashCode; the constant below is the multiplier applied before each
     * coordinate is added.
     */
    private final int HASH_INIT = 17;

    private final int HASH_MULTIPLIER = 37;

    private final double mMinX;
    private final double mMinY;
    private final double mMaxX;
    private final double mMaxY;

    /**
     * DoubleXyPairを使ったコンストラクタ。
     * @param min 頂点が持つ最小座標
     * @param max 頂点が持つ最大座標
     */
    public DoubleRect(DoubleXyPair min, DoubleXyPair max) {
        // The min corner supplies both minimum values and the max corner both maximum values; a
        // null corner throws NullPointerException here.
        mMinX = min.getX();
        mMinY = min.getY();
        mMaxX = max.getX();
        mMaxY = max.getY();
    }

    /**
     * 純粋なdouble型を使ったコンストラクタ。
     * @param minX 頂点が持つX座標の最小値
     * @param minY 頂点が持つY座標の最小値
     * @param maxX 頂点が持つX座標の最大値
     * @param maxY 頂点が持つY座標の最大値
     */
    public DoubleRect(double minX, double minY, double maxX, double maxY) {
        mMinX = minX;
        mMinY = minY;
        mMaxX = maxX;
        mMaxY = maxY;
    }

    /**
     * 純粋なdouble配列をDoubleRectへ変換するファクトリメソッド。
     * @param inArray 矩形の座標を持つdouble型配列
     * @return 矩形を表す点を持つDoubleRect
     * @throws IllegalArgumentException 配列の要素数が4未満の場合
     */
    public static DoubleRect valueOf(double[] inArray)
            throws IllegalArgumentException {
        // Elements 0 to 3 are read as minX, minY, maxX, maxY and extra elements are ignored; a
        // null array throws NullPointerException on this length check.
        if (4 > inArray.length) {
            throw new IllegalArgumentException("inArray.length is less than 4.");
        }
        return new DoubleRect(inArray[0],inArray[1], inArray[2],inArray[3]);
    }

    public DoubleXyPair size() {

        // Width and height are max minus min, e.g. min (1, 2) and max (4, 6) give (3, 4); swapped
        // corners give negative values.
        return new DoubleXyPair(mMaxX - mMinX, mMaxY - mMinY);
    }
    public double getMinX() {
        return mMinX;
    }
    public double getMinY() {
        return mMinY;
    }
    public double getMaxX() {
        return mMaxX;
    }
    public double getMaxY() {
        return mMaxY;
    }

    public DoubleXyPair getMin() {
        return new DoubleXyPair(mMinX, mMinY);
    }

    public DoubleXyPair getMax() {
        return new DoubleXyPair(mMaxX, mMaxY);
    }
    /**
     * DoubleRectの各要素にて厳密な同値判定を行う。
     * @return 同値ならtrue,異なるならfalse
     */
    public boolean equals(Object obj) {

        if (obj  == this)  {
            return true;
        }
        if (!(obj instanceof DoubleRect)) {
            return false;
        }
        DoubleRect orthoRect = (DoubleRect) obj;

        // Comparing doubleToLongBits rather than using == makes two NaN coordinates equal and
        // keeps 0.0 and -0.0 apart, which matches how hashCode treats them.
        return (Double.doubleToLongBits(orthoRect.getMaxX()) ==
                Double.doubleToLongBits(mMaxX) &&
                Double.doubleToLongBits(orthoRect.getMaxY()) ==
                Double.doubleToLongBits(mMaxY) &&
                Double.doubleToLongBits(orthoRect.getMinX()) ==
                Double.doubleToLongBits(mMinX) &&
                Double.doubleToLongBits(orthoRect.getMinY()) ==
                Double.doubleToLongBits(mMinY));
    }

    /**
     * 各要素が指定した許容値範囲で比較する。
     * 各要素でobj - eps < this < obj + epsの場合にtrueを返す。
     * @param obj 比較対象DoubleRect
     * @param eps 許容誤差
     * @return 比較結果
     */
    public boolean nearlyEquals(DoubleRect obj, DoubleXyPair eps) {
        DoubleXyPair minThis = getMin();
        DoubleXyPair maxThis = getMax();
        // Both corners must lie strictly within eps on each axis, as DoubleXyPair.nearlyEquals
        // tests |difference| < eps, so an eps of zero never matches, not even for identical
        // rectangles.
        return (minThis.nearlyEquals(obj.getMin(), eps) &&
                maxThis.nearlyEquals(obj.getMax(), eps) ? true : false);
    }

    /**
     * 各要素が指定した許容値範囲で比較する。
     * 各要素でobj - eps < this < obj + epsの場合にtrueを返す。
     * @param obj 比較対象DoubleRect
     * @param eps 各x,yの許容誤差
     * @return 比較結果
     */
    public boolean nearlyEquals(DoubleRect obj, double eps) {
        // One tolerance covers both axes: eps 0.5 accepts a corner 0.4 away on x and y but rejects
        // one exactly 0.5 away.
        return nearlyEquals(obj, new DoubleXyPair(eps, eps));
    }

    /** {@inheritDoc}
     * @return ハッシュ値
     */
    public int hashCode() {
        int result = HASH_INIT;

        // The cast keeps only the low 32 bits of each coordinate's bit pattern, and the
        // coordinates are folded in the order minX, minY, maxX, maxY.
        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mMinX);
        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mMinY);
        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mMaxX);

        result = HASH_MULTIPLIER * result + (int) Double.doubleToLongBits(mMaxY);

        return result;
    }

    /** {@inheritDoc}
     * @return 頂点座標を表す文字列
     */
    public String toString() {
        // For min (0, 0) and max (2, 3) this gives "min: ( 0.0 , 0.0 ),max: ( 2.0 , 3.0 )".
        StringBuffer stb = new StringBuffer();
        stb.append("min: ").append(getMin().toString());
        stb.append(",max: ").append(getMax().toString());
        return stb.toString();
    }
    /**
     * NMTOKENS値への変換を行う。<br>
     * Min*Maxのトークン文字列を生成する。<br>
     * @return 矩形頂点座標を表すText文字列
     */

    public String toNMTOKENS() {
        // Produces four space-separated numbers, e.g. min (0, 0) and max (2, 3) give "0.0 0.0 2.0
        // 3.0".
        StringBuffer stb = new StringBuffer();
        stb.append(getMin().toNMTOKENS());
        stb.append(" ");
        stb.append(getMax().toNMTOKENS());
        return stb.toString();
    }

    /**
     * double型の配列へ変換。
     * @return 矩形の頂点座標を表すdouble配列
     */
    public double[] toArray() {
        // Uses the same order valueOf reads, so valueOf(rect.toArray()) rebuilds an equal
        // rectangle.
        double[] result = new double[] {
          mMinX, mMinY, mMaxX, mMaxY
        };
        return result;
    }

}
