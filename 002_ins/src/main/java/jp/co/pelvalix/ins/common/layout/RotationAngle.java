/*
 * Converts rotation values between degrees, JDF strings, orientation codes and quarter-turn counts
 * 0 to 3, and combines two angles with modulo-4 arithmetic. Every converter returns -1 for input
 * it does not recognise. Most combining methods treat -1 as "no value" and return the other
 * operand, so a missing angle does not shift the result. All members are static.
 */
package jp.co.pelvalix.ins.common.layout;

public class RotationAngle {

	/* *
	 * Layout要素：Rotation ― 定数
	 */
	
	/** 値なし */
	private static final int ROTATE_NO_VALUE = -1;

	public static final int ROTATION_INT_VALUE_0 = 0;
	public static final int ROTATION_INT_VALUE_90 = 1;
	public static final int ROTATION_INT_VALUE_180 = 2;
	public static final int ROTATION_INT_VALUE_270 = 3;
	
	/** 数値 : 0度回転  */
	public static final String ROTATION_STR_VALUE_0 = "0";
	/** 数値 : 90度回転 */
	public static final String ROTATION_STR_VALUE_90 = "1";
	/** 数値 : 180度回転 */
	public static final String ROTATION_STR_VALUE180 = "2";
	/** 数値 : 270度回転 */
	public static final String ROTATION_STR_VALUE_270 = "3";
	
	/** JDF 数値 : 0度回転 */
	public static final int ROTATION_ORIENTATION_1 = 0;
	/** JDF 数値 : 90度回転 */
	public static final int ROTATION_ORIENTATION_8 = 3;
	/** JDF 数値 : 180度回転 */
	public static final int ROTATION_ORIENTATION_3 = 2;
	/** JDF 数値 : 270度回転 */
	public static final int ROTATION_ORIENTATION_6 = 1;
	

	private static final String JDF_ROTATION_0 = "Rotate0";
	private static final String JDF_ROTATION_90 = "Rotate90";
	private static final String JDF_ROTATION_180 = "Rotate180";
	private static final String JDF_ROTATION_270 = "Rotate270";

	/**
	 * The private constructor stops instances from being made; everything is used through the
	 * class.
	 */
	private RotationAngle() {
	}

	/**
	 * 角度を表すInteger値で指定された値を RotateType(0,1,2,3)に変換。
	 * 
	 * @param int type
	 * @return int RotateType(0,1,2,3)
	 */
	public static int convertRotateType(int type) {
		// Only exactly 0, 90, 180 or 270 map to a quarter-turn count; any other value, such as 45,
		// stays -1.
		int rotateType = ROTATE_NO_VALUE;
		if (0 == type) {
			rotateType = ROTATION_INT_VALUE_0;
		} else if (90 == type) {
			rotateType = ROTATION_INT_VALUE_90;
		} else if (180 == type) {
			rotateType = ROTATION_INT_VALUE_180;
		} else if (270 == type) {
			rotateType = ROTATION_INT_VALUE_270;
		}
		return rotateType;
	}

	/**
	 * RotateType(0,1,2,3)を度数のInteger値にして返す
	 * 
	 * @param rotType
	 * @return 度数
	 */
	public static int convertRotationAngle(int rotType) {
		int val = ROTATE_NO_VALUE;
		// Values 0 to 4 are multiplied by 90 (3 → 270); anything else returns -1.
		if (0 <= rotType && rotType <= 4) {
			val = rotType * 90;
		}
		return val;
	}

	/**
	 * 文字列のJDF回転角値をRotateTypeに変換
	 * 
	 * @param jdfRotate
	 * @return RotateType(0,1,2,3)
	 */
	public static int convertJDFRotateType(String jdfRotate) {
		// Matching is case-sensitive, and a null string gives -1 because equals is called on the
		// constant.
		int rotateType = ROTATE_NO_VALUE;
		if (JDF_ROTATION_0.equals(jdfRotate)) {
			rotateType = ROTATION_INT_VALUE_0;
		} else if (JDF_ROTATION_90.equals(jdfRotate)) {
			rotateType = ROTATION_INT_VALUE_90;
		} else if (JDF_ROTATION_180.equals(jdfRotate)) {
			rotateType = ROTATION_INT_VALUE_180;
		} else if (JDF_ROTATION_270.equals(jdfRotate)) {
			rotateType = ROTATION_INT_VALUE_270;
		}
		return rotateType;
	}

	/**
	 * Orientation値(1,8,3,6)をRotateType(0,1,2,3)に変換
	 */
	public static int convertOrientationRotateType(int orientation) {
		// Orientation 8 maps to 3 and 6 maps to 1, matching the ROTATION_ORIENTATION constants
		// above.
		int result = ROTATE_NO_VALUE;
		if (1 == orientation) {
			result = ROTATION_INT_VALUE_0;
		} else if (8 == orientation) {
			result = ROTATION_INT_VALUE_270;
		} else if (3 == orientation) {
			result = ROTATION_INT_VALUE_180;
		} else if (6 == orientation) {
			result = ROTATION_INT_VALUE_90;
		}
		return result;
	}

	/**
	 * 最終的な基準方向に対する出力角度を算出(基準方向の角度を0(度)とした場合の最終的な対象オブジェクトの出力角度を算出)
	 * 
	 * @param outputAngle
	 *            対象のオブジェクトのLayout上での回転角度
	 * @param pageAngle
	 *            対象のPageの回転角度
	 * 
	 * @return int 基準方向の角度を0(度)とした場合の最終的な対象オブジェクトの出力角度(0:0度
	 *         1:90度 2:180度 3:270度)
	 */
	public static int getFinalOutputAngle(int outputAngle, int pageAngle) {

		// 一方のAngleが-1の場合はもう一方を返す
		if (ROTATE_NO_VALUE == outputAngle) {
			return pageAngle;
		}

		if (ROTATE_NO_VALUE == pageAngle) {
			return outputAngle;
		}

		// Example: output angle 3 and page angle 2 give (4+3+2)%4 = 1, that is 90 degrees.
		return (4 + outputAngle + pageAngle) % 4;
	}

	/**
	 * 未採用のインスタンスに -1 が設定されている場合もあるため それを考慮して足し引き計算がされる
	 */

	// 基準となる角度と比較する角度から基準都度としたときの比較角度を算出。
	public static int adjustRefTargetOutputAngle(int refTargetAngle, int subTargetAngle) {

		// Unlike getAngleFromRefPageFinalAngle, this method lets a -1 on either side pass the
		// other angle through unchanged.
		if (ROTATE_NO_VALUE == refTargetAngle)
			return subTargetAngle;
		if (ROTATE_NO_VALUE == subTargetAngle)
			return refTargetAngle;

		// The angle of the compared target relative to the reference: 3 against 1 gives 2.
		return (4 + subTargetAngle - refTargetAngle) % 4;
	}

	/**
	 * 最終ページ角度から対象Pageとの差を取る引数はint型
	 * 
	 * @param finalPageAngle
	 *            基準となる角度
	 * @param pageAngle
	 *            差を計算する角度
	 * @return RotateType(0,1,2,3)
	 */
	// (0,0):0-0+4 = 4
	// (0,1):1-0+4 = 5
	// (0,2):2-0+4 = 6
	// (0,3):3-0+4 = 7
	// (1,1):1-1+4 = 4
	// (1,2):2-1+4 = 5
	// (1,3):3-1+4 = 6
	// (1,0):0-1+4 = 3
	// (2,0):0-2+4 = 2
	// (2,1):1-2+4 = 3
	// (2,2):2-2+4 = 4
	// (2,3):3-2+4 = 5
	// (3,3):3-3+4 = 4
	// (3,0):0-3+4 = 1
	// (3,1):1-3+4 = 2
	// (3,2):2-3+4 = 3
	public static int getAngleFromRefPageFinalAngle(int finalPageAngle, int pageAngle) {
		// Adding 4 keeps the difference non-negative for inputs 0 to 3 before the modulo, as the
		// table above shows.
		return ( 4 + pageAngle - finalPageAngle ) % 4;
		}

	/**
	 * 最終的なPageの回転角値を返す
	 * 
	 * @param pageAngle
	 *            一枚のPageあらかじめがされた回転角
	 * @param rotation
	 *            JDF Layout内にあるPageの回転角
	 * 
	 * @return rotationから求められる
	 */
	public static int getFinalPageAngle(int pageAngle, int rotation) {
		// 一方のAngleが-1の場合はもう一方を返す
		if (ROTATE_NO_VALUE == pageAngle) {
			return rotation;
		}
		if (ROTATE_NO_VALUE == rotation) {
			return pageAngle;
		}
		// Example: 3 + 3 = 6, and 6 % 4 = 2, that is 180 degrees.
		return (pageAngle + rotation) % 4;
	}

	/**
	 * 反転された基準オブジェクトオブジェクトの角度を返す
	 */
	public static int getReversedRefOutputAngleValue(int refOutputAngle) {
		// Reverses the direction of the turn: 0 stays 0, 1 becomes 3, 2 stays 2 and 3 becomes 1.
		return (4 - refOutputAngle) % 4;
	}

	/**
	 * 反転した基準角度から角度を引いた値を返す
	 */
	public static int reverseRefOutputAngle(int pageRefAngle, int angle) {
		// Example: reference 1 reverses to 3, and with angle 2 the result is (4+3-2)%4 = 1.
		return (4 + getReversedRefOutputAngleValue(pageRefAngle) - angle) % 4;
	}



}
