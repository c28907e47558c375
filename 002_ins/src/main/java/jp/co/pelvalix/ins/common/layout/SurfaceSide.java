/*
 * Converts sheet sides between the strings "Front"/"Back" and the ints 0/1, with -1 meaning
 * unknown. The is-checks and formatSide ignore letter case, while toInt needs exact case, so
 * formatSide can be used first to normalise input.
 */
package jp.co.pelvalix.ins.common.layout;

/**
 * 表面裏面の判別に使うクラス。
 * 
 * 
 */
public class SurfaceSide {

	/**
	 * 表面を示す文字列定数
	 */
	public static final String SIDE_STRING_FRONT = "Front";

	/**
	 * 裏面を示す文字列定数
	 */
	public static final String SIDE_STRING_BACK = "Back";

	/**
	 * 数値 : 不明を示す定数
	 */
	public static final int SIDE_INT_UNKNOWN = -1;

	/**
	 * 数値 : 表面を示す定数
	 */
	public static final int SIDE_INT_FRONT = 0;

	/**
	 * 数値 : 裏面を示す定数
	 */
	public static final int SIDE_INT_BACK = 1;

	/**
	 * 表面かどうかを判定
	 * 
	 */
	public static boolean isFront(String side) {
		// The side must not be null, since toUpperCase is called on it.
		return SIDE_STRING_FRONT.toUpperCase()
				.equals(side.toUpperCase());
	}

	/**
	 * 裏面かどうかを判定
	 * 
	 */
	public static boolean isBack(String side) {
		return SIDE_STRING_BACK.toUpperCase().equals(
				side.toUpperCase());
	}

	/**
	 * 受け取った文字列(大小文字は無視で)を大文字始まりにして返す
	 * 
	 */
	public static String formatSide(String side) {
		if (isFront(side)) {
			return SurfaceSide.SIDE_STRING_FRONT;
		} else if (isBack(side)) {
			return SurfaceSide.SIDE_STRING_BACK;
		} else {
			return side;
		}
	}

	/**
	 * 表裏を示す文字列から表裏を示す intに変換
	 * 
	 */
	public static int toInt(String side) {
		// Exact, case-sensitive match: "front" gives -1 unless it has first been passed through
		// formatSide.
		if (SIDE_STRING_FRONT.equals(side)) {
			return SIDE_INT_FRONT;
		} else if (SIDE_STRING_BACK.equals(side)) {
			return SIDE_INT_BACK;
		} else
			return SIDE_INT_UNKNOWN;
	}

	/**
	 * 表裏を示すintから表裏を示す文字列の値に変換
	 * 
	 */
	public static String toString(int side) {
		if (SIDE_INT_FRONT == side) {
			return SIDE_STRING_FRONT;
		} else if (SIDE_INT_BACK == side) {
			return SIDE_STRING_BACK;
		} else
			return null;
	}
}
