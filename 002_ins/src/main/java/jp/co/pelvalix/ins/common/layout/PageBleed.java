package jp.co.pelvalix.ins.common.layout;

/**
 * JDF Layout:PageObject: internal class Pageクラス下位の Pagebleed
 */
public class PageBleed {
	/**
	 * Page rotation, kept beside the four bleed widths.
	 */
	private int pageRotation;

	/**
	 * ブリードの上辺幅
	 */
	private double top;

	/**
	 * ブリードの左辺幅
	 */
	private double left;

	/**
	 * ブリードの下辺幅
	 */
	private double bottom;

	/**
	 * ブリードの右辺幅
	 */
	private double right;
	/**
	 * Output order is rotation, left, bottom, right, top, which differs from the field order. For
	 * example, "1/3.0/3.0/3.0/3.0".
	 */
	public String getMessage(){
		String _str = "";
		_str = _str + pageRotation + "/";
		_str = _str + left + "/";
		_str = _str + bottom + "/";
		_str = _str + right + "/";
		_str = _str + top;
		return _str;
	}
	/**
	 * @return pageRotation
	 */
	public int getPageRotation() {
		return pageRotation;
	}
	/**
	 * @param pageRotation セットする pageRotation
	 */
	public void setPageRotation(int pageRotation) {
		this.pageRotation = pageRotation;
	}
	/**
	 * @return bottom
	 */
	public double getBottom() {
		return bottom;
	}
	/**
	 * @param bottom セットする bottom
	 */
	public void setBottom(double bottom) {
		this.bottom = bottom;
	}
	/**
	 * @return left
	 */
	public double getLeft() {
		return left;
	}
	/**
	 * @param left セットする left
	 */
	public void setLeft(double left) {
		this.left = left;
	}
	/**
	 * @return right
	 */
	public double getRight() {
		return right;
	}
	/**
	 * @param right セットする right
	 */
	public void setRight(double right) {
		this.right = right;
	}
	/**
	 * @return top
	 */
	public double getTop() {
		return top;
	}
	/**
	 * @param top セットする top
	 */
	public void setTop(double top) {
		this.top = top;
	}
}
