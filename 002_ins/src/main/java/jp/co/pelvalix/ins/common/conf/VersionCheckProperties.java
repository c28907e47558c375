/*
 * Stores four integer version thresholds in a Properties object under fixed keys: an error value
 * and a warning value for impose inspection, and the same pair for page inspection. Each getter
 * returns -1 when its key is absent. VersionVerifiedResult compares these values with
 * Version.getCurrentVersionByIntValue.
 */
package jp.co.pelvalix.ins.common.conf;

import java.util.Properties;

import jp.co.pelvalix.ins.util.FileUtility;
import jp.co.pelvalix.ins.util.PropertiesUtility;

/*********************************************************
 *    バージョンチェックプロパティクラス
 *********************************************************/
public class VersionCheckProperties {

	/**
	 * Because the default is -1, a missing threshold is below any non-negative version value. The
	 * "threshold > current" tests in VersionVerifiedResult therefore never trigger for it.
	 */
	private static final int DEFAULT_VALUE = -1;

	public static final String VERSION_PROPERTIES_NAME = "IDCVersion.properties";
	
	private static final String KEY_VERSION_ERROR = "idc.version.error";
	private static final String KEY_VERSION_WARNING = "idc.version.warning";
	private static final String KEY_PAGE_VERSION_ERROR = "idc.page.version.error";
	private static final String KEY_PAGE_VERSION_WARNING = "idc.page.version.warning";
	
	private Properties properties_;
	
	public VersionCheckProperties() {
		properties_ = new Properties();
	}
	
	/**
	 * Loads the file through FileUtility.loadProperties. The no-argument constructor starts with
	 * an empty set instead.
	 */
	public VersionCheckProperties(String propertiesPath) {
		properties_ = FileUtility.loadProperties(propertiesPath);
	}
	
	//MACバージョンのエラー値
	public int getErrorValue() {
		return PropertiesUtility.getIntValue(properties_, KEY_VERSION_ERROR, DEFAULT_VALUE);
	}
	
	//MACバージョンの警告値
	public int getWarningValue() {
		return PropertiesUtility.getIntValue(properties_, KEY_VERSION_WARNING, DEFAULT_VALUE);
	}
	
	//MACバージョンのエラー値を設定する
	public void setErrorValue(int value) {
		PropertiesUtility.setIntValue(properties_, KEY_VERSION_ERROR, value);
	}
	
	//MACバージョンの警告値を設定する
	public void setWarningValue(int value) {
		PropertiesUtility.setIntValue(properties_, KEY_VERSION_WARNING, value);
	}
	
	//ページ検査MACバージョンのエラー値
	public int getPageErrorValue() {
		return PropertiesUtility.getIntValue(properties_, KEY_PAGE_VERSION_ERROR, DEFAULT_VALUE);
	}
	
	//ページ検査MACバージョンの警告値
	public int getPageWarningValue() {
		return PropertiesUtility.getIntValue(properties_, KEY_PAGE_VERSION_WARNING, DEFAULT_VALUE);
	}
	
	//ページ検査MACバージョンのエラー値を設定する
	public void setPageErrorValue(int value) {
		PropertiesUtility.setIntValue(properties_, KEY_PAGE_VERSION_ERROR, value);
	}
	
	//ページ検査MACバージョンの警告値を設定する
	public void setPageWarningValue(int value) {
		PropertiesUtility.setIntValue(properties_, KEY_PAGE_VERSION_WARNING, value);
	}
	
	//プロパティファイルを保存する
	public boolean saveProperties(String fileName) {
		// Saves through FileUtility.saveProperties, not the header-checked sorted save that
		// SystemProperties uses.
		return FileUtility.saveProperties(properties_, fileName);
	}
}
