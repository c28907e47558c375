/*
 * Loads an INI-format inspection result file through CFileProfileReader and reads each page's
 * result from its own section. Load first; a lookup without a successful load returns whatever the
 * reader does for an unknown key.
 */
package jp.co.pelvalix.ins.common.job;

import jp.co.pelvalix.ins.util.CFileProfileReader;

/**
 * 得样結果ファイル（INI形式）を読み込む。
 *
 */
public class InspectionResultFile {

	protected CFileProfileReader mFileReader_ = new CFileProfileReader();

	//ページごとのセクション名の接頭辞
	private static final String SECTION_PREFIX = "Page_No";

	//得样結果のキー
	private static final String KEY_RESULT = "Result";

	private static final String KEY_IGNORED_REF_PLATE = "IgnoredRefPlate";

	/**
	 * 得样結果ファイルを読み込む。
	 * @param in_filePath 得样結果ファイルのパス
	 * @return 読み込みに成功した場合true（パスがnullまたは空の場合はfalse）
	 */
	public boolean loadInspectionResultFile(String in_filePath){
		if ( (null != in_filePath) && (in_filePath.length() > 0) ){
			return mFileReader_.readIniFile(in_filePath);
		}
		return false;
	}

	/**
	 * 指定ページの得样結果を取得する。
	 * @param in_pageNo ページ番号
	 * @return 得样結果（値がない場合は-1）
	 */
	public int getInspectionResult(int in_pageNo){
		// Example: page 3 reads key "Result" in section "Page_No3", giving -1 when the value is
		// absent.
		String section = SECTION_PREFIX + Integer.toString(in_pageNo);
		return mFileReader_.getValueByInt(section, KEY_RESULT, -1);
	}
}
