/*
 * Holds a client version string and a patch string and turns them into one integer that can be
 * compared with configured thresholds. The integer is the version shifted two decimal places
 * right, times 1000, plus the patch. For example "1.01" and "5" give 101 * 1000 + 5 = 101005.
 * intValue drops any digits beyond two decimals, and a null or non-numeric part throws.
 */
package jp.co.pelvalix.ins.common.conf;

import java.io.Serializable;
import java.math.BigDecimal;

/*********************************************************
 * バージョンクラス
 *********************************************************/
public class Version implements Serializable {

	//現在バージョン
	private String currentVersion;

	//現在Patchバージョン
	private String currentPatchVersion;	
	
	/**
	 * 現在のバージョン情報でメッセージを作成する
	 * @return バージョン情報メッセージ
	 */
	public String getMessage() {
		// toString here comes from Object unless a subclass overrides it, so the text between <<
		// and >> is the default object description.
		StringBuffer buffer = new StringBuffer();

		buffer.append("");
		buffer.append("<<");
		buffer.append(toString());
		buffer.append(">>");
		buffer.append("CurrentVersion : ");
		buffer.append(currentVersion);
		buffer.append("/");
		buffer.append(currentPatchVersion);

		return buffer.toString();
	}

	/**
	 * 現在のMacバージョンを数値に変換して取得する
	 * @return
	 */
	public int getCurrentVersionByIntValue() {
		//(バージョン * 100) * 1000 + Patchバージョン
		return new BigDecimal(currentVersion).movePointRight(2).intValue() * 1000 + Integer.parseInt(currentPatchVersion);
	}
	
	/**
	 * 現在のMacバージョンを数値の文字列で取得する
	 * @return
	 */
	public String getCurrentVersionByStringValue() {
		// Decimal text of the combined value, such as "101005". It throws in the same cases as the
		// integer form.
		return Integer.toString(getCurrentVersionByIntValue());
	}
	
	/**
	 * Patchバージョンを取得する
	 * @return
	 */
	public String getCurrentPatchVersion() {
		return currentPatchVersion;
	}

	/**
	 * Patchバージョンを設定する
	 * @param currentPatchVersion
	 */
	public void setCurrentPatchVersion(String currentPatchVersion) {
		this.currentPatchVersion = currentPatchVersion;
	}

	/**
	 * Macバージョンを取得する
	 * @return
	 */
	public String getCurrentVersion() {
		return currentVersion;
	}

	/**
	 * Macバージョンを設定する
	 * @param currentVersion
	 */
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
	
}
