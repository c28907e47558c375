/*
 * Plain holder of a rectangle's left-bottom and right-top corners as doubles. Nothing checks that
 * the right-top corner lies above and right of the left-bottom one, and every coordinate starts at
 * 0.
 */
package jp.co.pelvalix.ins.common.layout;

/**
 * A rectangle given by its left-bottom and right-top corners.
 */
public class Box {
	private double leftBottomX;
	private double leftBottomY;
	private double rightTopX;
	private double rightTopY;

	public double getLeftBottomX() {
		return leftBottomX;
	}
	public void setLeftBottomX(double leftBottomX) {
		this.leftBottomX = leftBottomX;
	}
	public double getLeftBottomY() {
		return leftBottomY;
	}
	public void setLeftBottomY(double leftBottomY) {
		this.leftBottomY = leftBottomY;
	}
	public double getRightTopX() {
		return rightTopX;
	}
	public void setRightTopX(double rightTopX) {
		this.rightTopX = rightTopX;
	}
	public double getRightTopY() {
		return rightTopY;
	}
	public void setRightTopY(double rightTopY) {
		this.rightTopY = rightTopY;
	}
}
