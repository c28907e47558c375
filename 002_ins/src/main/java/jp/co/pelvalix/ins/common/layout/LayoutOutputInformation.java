/*
 * Holds the placement of one object on a layout: its output size, its offset from the layout
 * origin, its rotation values, mirroring and gripper direction. The size and offset fields use
 * BigDecimal and the rest use int codes. The setters store values without any checks, and
 * getMessage gives a readable dump of most fields for logging.
 */
package jp.co.pelvalix.ins.common.layout;

import java.math.BigDecimal;

import jp.co.pelvalix.ins.util.StringFormatter;

/**
 * Layout -> PageObject -> LayoutOutputInformation
 * */
public class LayoutOutputInformation {

	/**
	 * オブジェクトのサイズ（X 方向）
	 */
	private BigDecimal outputSizeX;

	/**
	 * オブジェクトのサイズ（Y 方向）
	 */
	private BigDecimal outputSizeY;

	/**
	 * オブジェクト出力時の配置のレイアウトに対するＸ方向のオフセット
	 */
	private BigDecimal basePointX;

	/**
	 * オブジェクト出力時の配置のレイアウトに対するＹ方向のオフセット
	 */
	private BigDecimal basePointY;

	/**
	 * オブジェクト出力時の配置の基準角度。0=0度、1=90度、2=180度、3=270度
	 */
	private int outputAngle;

	/**
	 * オブジェクト出力時の向き。 <br>
	 * 1 (オブジェクトの回転なし)<br>
	 * 8 (時計回りに 90度回転)<br>
	 * 3 (180度回転)<br>
	 * 6 (反時計回りに90度回転)。<br>
	 */
	private int orientation;

	/**
	 * 回転基準出力角度。インプリントレイアウト要素基準方向の何度回転に設定されているかを、0=0度、1=90度、2=180度、3=270度で設定
	 */
	private int refOutputAngle;

	/**
	 * 回転基準に対するミラーリング。<br>
	 * 0=しない、1=水平反転、2=垂直反転、3=水平垂直反転
	 */
	private int mirrorAround;

	/**
	 * インプリントレイアウト要素上での把紙軸方向。GripperDirectionの定数と同じ。
	 */
	private int gripperDirection;

	/**
	 * Starts from toString() and appends one line per property through
	 * StringFormatter.formatLineMessage; mirrorAround and gripperDirection are not part of the
	 * text.
	 */
	public String getMessage(){
		String _str = "<<" + toString() + ">>";
		_str = _makeLineMessage(_str,"outputSizeX",outputSizeX);
		_str = _makeLineMessage(_str,"outputSizeY  ",outputSizeY);
		_str = _makeLineMessage(_str,"basePointX",basePointX);
		_str = _makeLineMessage(_str,"basePointY ",basePointY);
		_str = _makeLineMessage(_str,"outputAngle",outputAngle);
		_str = _makeLineMessage(_str,"orientation",orientation);
		_str = _makeLineMessage(_str,"refOutputAngle",refOutputAngle);
		return _str;
	}
	/**
	 * The two overloads are chosen by the type of the value, so BigDecimal and int fields can go
	 * through the same chain of calls.
	 */
	private String _makeLineMessage(String str,String propertyName,BigDecimal dVal){
		return str + StringFormatter.formatLineMessage(propertyName,dVal);
	}
	private String _makeLineMessage(String str,String propertyName,int iVal){
		return str + StringFormatter.formatLineMessage(propertyName,iVal);
	}

	/**
	 * @return basePointX
	 */
	public BigDecimal getBasePointX() {
		return basePointX;
	}

	/**
	 * @param basePointX
	 *            セットする basePointX
	 */
	public void setBasePointX(BigDecimal basePointX) {
		this.basePointX = basePointX;
	}

	/**
	 * @return basePointY
	 */
	public BigDecimal getBasePointY() {
		return basePointY;
	}

	/**
	 * @param basePointY
	 *            セットする basePointY
	 */
	public void setBasePointY(BigDecimal basePointY) {
		this.basePointY = basePointY;
	}

	/**
	 * @return outputSizeX
	 */
	public BigDecimal getOutputSizeX() {
		return outputSizeX;
	}

	/**
	 * @param outputSizeX
	 *            セットする outputSizeX
	 */
	public void setOutputSizeX(BigDecimal outputSizeX) {
		this.outputSizeX = outputSizeX;
	}

	/**
	 * @return outputSizeY
	 */
	public BigDecimal getOutputSizeY() {
		return outputSizeY;
	}

	/**
	 * @param outputSizeY
	 *            セットする outputSizeY
	 */
	public void setOutputSizeY(BigDecimal outputSizeY) {
		this.outputSizeY = outputSizeY;
	}

	/**
	 * @return outputAngle
	 */
	public int getOutputAngle() {
		return outputAngle;
	}

	/**
	 * @param outputAngle
	 *            セットする outputAngle
	 */
	public void setOutputAngle(int outputAngle) {
		// Holds a quarter-turn count (0 to 3), not degrees; RotationAngle.convertRotationAngle
		// turns it into degrees.
		this.outputAngle = outputAngle;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		// Holds the codes 1, 8, 3 or 6; RotationAngle.convertOrientationRotateType maps them to
		// quarter turns 0, 3, 2 and 1.
		this.orientation = orientation;
	}

	public int getMirrorAround() {
		return mirrorAround;
	}

	public void setMirrorAround(int mirrorAround) {
		// Expected codes are 0 (none), 1 (horizontal), 2 (vertical) and 3 (both), as listed on the
		// field.
		this.mirrorAround = mirrorAround;
	}

	public int getGripperDirection() {
		return gripperDirection;
	}

	public void setGripperDirection(int gripperDirection) {
		// Holds a GripperDirection int constant, -1 meaning none; GripperDirection.rotateDirection
		// can turn it by quarter turns.
		this.gripperDirection = gripperDirection;
	}

	public int getRefOutputAngle() {
		return refOutputAngle;
	}

	public void setRefOutputAngle(int refOutputAngle) {
		// Holds a quarter-turn count of 0 to 3, stored without a range check.
		this.refOutputAngle = refOutputAngle;
	}
}
