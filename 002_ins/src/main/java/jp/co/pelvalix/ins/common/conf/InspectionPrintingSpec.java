/*
 * Defines the settings for the printed inspection result report: the text values as they appear in
 * settings and the integer codes they convert to. Each string converter matches exactly with
 * equals and returns -1 for null or unknown text. Each boolean converter returns 1 for true and 0
 * for false. The getDefault methods return fixed values: image type 2, frame line width 0.3 and
 * frame spacing 2.0.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * 検査結果プリントレポート設定項目指定値定義クラス
 *************************************************************/
public class InspectionPrintingSpec {
	
	public static final String TARGET_ALL			= "All";								//0:全体に差分枠を付加
	public static final String TARGET_PAGE_OR_HEADER			= "PageOrHeader";				//1:ページ番号部分のみ差分枠を付加
	public static final String TARGET_DIFFERENT_PAGE_ONLY		= "DifferentPageOnly";			//2:別版ページのみ差分枠を付加
	
	public static final int INT_TARGET_ALL							= 0;
	public static final int INT_TARGET_PAGE_OR_HEADER				= 1;
	/**
	 * INT_TARGET_DIFF_IMAGE below also has the value 2, but it belongs to the image type setting,
	 * not to the frame target, so equal numbers do not mean equal settings.
	 */
	public static final int INT_TARGET_DIFFERENT_PAGE_ONLY			= 2;
	
	public static final String MASK_NONE			= "None";
	public static final String MASK_LOW				= "Low";
	public static final String MASK_MIDDLE			= "Middle";
	public static final String MASK_HIGH			= "High";
	
	//マスク濃度
	public static final int INT_MASK_NONE			= 0;
	public static final int INT_MASK_LOW			= 1;
	public static final int INT_MASK_MIDDLE			= 2;
	public static final int INT_MASK_HIGH			= 3;
	
	//2:差分位置のみ＋薄の画像
	public static final int INT_TARGET_DIFF_IMAGE		= 2; 
	/**
	 * These two defaults are double values despite the INT_ prefix. The getters below return them
	 * as they are.
	 */
	public static final double INT_DEFAULT_DIFF_FRAME_WIDTH		= 0.3d;
	public static final double INT_DEFAULT_DIFF_FRAME_DISTANCE		= 2.0d;
	public static final int INT_DIFF_FRAME_ON		= 1;
	public static final int INT_DIFF_FRAME_OFF		= 0;
	public static final int INT_OVERLAP_DIVISION_ON		= 1;
	public static final int INT_OVERLAP_DIVISION_OFF		= 0;
	
	public static final int INT_PAGE_PRINT_ON		= 1;
	public static final int INT_PAGE_PRINT_OFF		= 0;
	
	public static final int INT_IMPOSED_PRINT_ON		= 1;
	public static final int INT_IMPOSED_PRINT_OFF		= 0;
	
	//差分画像表示
	public static final int INT_DIFFIMAGE_VIEWMODE_ON		= 1;
	public static final int INT_DIFFIMAGE_VIEWMODE_OFF		= 0;
	
	
	/**
	 * デフォルト画像種別
	 * @return
	 */
	public static int getDefaultImageType() {
		// Returns the fixed image type 2 (difference positions with a faint image). It does not
		// read any setting.
		return INT_TARGET_DIFF_IMAGE;
	}
	
	/**
	 * ページ差分枠線幅のデフォルト値
	 * @return double
	 */
	public static double getDefaultDiffFrameWidth() {
		return INT_DEFAULT_DIFF_FRAME_WIDTH;
	}
	
	/**
	 * ページ差分枠線間隔のデフォルト値
	 * @return double
	 */
	public static double getDefaultDiffFrameDistance() {
		return INT_DEFAULT_DIFF_FRAME_DISTANCE;
	}
	
	//ページ検査固有のメソッド↓
	/**
	 * 差分枠線付加フラグ用の値を変換
	 * @param diffFrameFlag
	 * @return
	 */
	public static int convertDiffFrame(boolean diffFrameFlag) {
		// Flags use 1 for on and 0 for off, the same pattern as the page print and imposed print
		// constants.
		if (diffFrameFlag) return INT_DIFF_FRAME_ON;
		else return INT_DIFF_FRAME_OFF;
	}
	
	/**
	 * 差分面付枠線付加フラグ用の値を変換
	 * @param overlapDivisionFlag
	 * @return
	 */
	public static int convertOverlapDivision(boolean overlapDivisionFlag) {
		if (overlapDivisionFlag) return INT_OVERLAP_DIVISION_ON;
		else return INT_OVERLAP_DIVISION_OFF;
	}
	
	/**
	 * 差分枠付加対象用の値を変換
	 * @param targetType
	 * @return
	 */
	public static int convertTarget(String targetType) {
		// "All" gives 0, but "all" and null both give -1, so callers must check for -1 before
		// using the result as a target code.
		if (TARGET_ALL.equals(targetType)) return INT_TARGET_ALL;
		else if (TARGET_PAGE_OR_HEADER.equals(targetType)) return INT_TARGET_PAGE_OR_HEADER;
		else if (TARGET_DIFFERENT_PAGE_ONLY.equals(targetType)) return INT_TARGET_DIFFERENT_PAGE_ONLY;
		else return -1;
	}
	
	
	/**
	 * マスク濃度用の値を変換
	 * @param maskType
	 * @return
	 */
	public static int convertMaskDensity(String maskType) {
		// Maps None, Low, Middle and High to densities 0 to 3 in rising order, so "Middle" gives
		// 2. Any other text gives -1.
		if (MASK_NONE.equals(maskType)) return INT_MASK_NONE;
		else if (MASK_LOW.equals(maskType)) return INT_MASK_LOW;
		else if (MASK_MIDDLE.equals(maskType)) return INT_MASK_MIDDLE;
		else if (MASK_HIGH.equals(maskType)) return INT_MASK_HIGH;
		else return -1;
	}
	
	/**
	 * 差分画像単位変更フラグ用の値を変換
	 * @param diffImageViewMode
	 * @return
	 */
	public static int convertDiffImageViewMode(boolean diffImageViewMode) {
		// Same 1/0 scheme as the other boolean converters.
		if (diffImageViewMode) return INT_DIFFIMAGE_VIEWMODE_ON;
		else									return INT_DIFFIMAGE_VIEWMODE_OFF;
	}
	
}
