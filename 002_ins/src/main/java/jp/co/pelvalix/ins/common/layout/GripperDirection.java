package jp.co.pelvalix.ins.common.layout;

/**
 * Maps gripper-direction strings to quarter-turn codes 0 to 3, with -1 for none.
 */
public class GripperDirection {

	/* *
	 * Layout要素：GripperDirection ― 定数
	 */
	/** JDF定数：Bottom */
	public static final String JDF_GRIPPER_BOTTOM = "Bottom";
	/** JDF定数：Right */
	public static final String JDF_GRIPPER_RIGHT = "Right";
	/** JDF定数：Top */
	public static final String JDF_GRIPPER_TOP = "Top";
	/** JDF定数：Left */
	public static final String JDF_GRIPPER_LEFT = "Left";
	/** JDF定数：None */
	public static final String JDF_GRIPPER_NONE = "None";
	/** 数値 : Bottom*/
	public static final int INT_GRIPPER_BOTTOM = 0;
	/** 数値 : Right*/
	public static final int INT_GRIPPER_RIGHT = 1;
	/** 数値 : TOP*/
	public static final int INT_GRIPPER_TOP = 2;
	/** 数値 : Left*/
	public static final int INT_GRIPPER_LEFT = 3;
	/** 数値 : None*/
	public static final int INT_GRIPPER_NONE = -1;

	/**
	 * GriperDirection JDF上の文字列から数値へ変換
	 */
	public static int getDirectionByInt(String gripStr) {
		// The comparison is exact and case-sensitive. Null or any unknown string gives NONE.
		if (JDF_GRIPPER_BOTTOM.equals(gripStr)) {
			return INT_GRIPPER_BOTTOM;
		} else if (JDF_GRIPPER_RIGHT.equals(gripStr)) {
			return INT_GRIPPER_RIGHT;
		} else if (JDF_GRIPPER_TOP.equals(gripStr)) {
			return INT_GRIPPER_TOP;
		} else if (JDF_GRIPPER_LEFT.equals(gripStr)) {
			return INT_GRIPPER_LEFT;
		} else {
			return INT_GRIPPER_NONE;
		}
	}

	/**
	 * GripperDirection を角度分回転
	 * 
	 * @param direction GripperDirection
	 * @param angle 角度
	 * @return GripperDirection
	 */
	public static int rotateDirection(int direction, int angle) {
		// NONEだった場合
		if (GripperDirection.INT_GRIPPER_NONE == direction) return direction;
		// Assumes angle is a quarter-turn count that is not negative. A negative sum would give a
		// negative result, for example 0 + (-1) gives -1, the same as NONE.
		return (direction + angle) % 4;
	}

	
}
