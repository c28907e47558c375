/*
 * Plain holder of a surface's top, right, bottom and left bleed widths as strings; nothing parses
 * or checks them, and each starts as null.
 */
package jp.co.pelvalix.ins.common.layout;

/**
 * The four bleed widths of a surface, kept as text.
 */
public class Bleed {
	private String top;
	private String right;
	private String bottom;
	private String left;

	public String getTop() {
		return top;
	}
	public void setTop(String top) {
		this.top = top;
	}
	public String getRight() {
		return right;
	}
	public void setRight(String right) {
		this.right = right;
	}
	public String getBottom() {
		return bottom;
	}
	public void setBottom(String bottom) {
		this.bottom = bottom;
	}
	public String getLeft() {
		return left;
	}
	public void setLeft(String left) {
		this.left = left;
	}
}
