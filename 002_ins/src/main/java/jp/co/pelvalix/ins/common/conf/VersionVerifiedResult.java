/*
 * Decides whether a client version may be used by comparing its integer value with the error and
 * warning thresholds from VersionCheckProperties. Impose inspection and page inspection each use
 * their own pair of thresholds. The error threshold is tested first, so a version below both
 * thresholds gets ERROR, not WARNING. Each call builds and returns a new VersionStatus.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * バージョンチェック結果クラス 
 *********************************************************/
public class VersionVerifiedResult {
	
	//Macバージョン判断用(正常)
	public static final int VERSION_RESULT_OK = 0;
	
	//Macバージョン判断用(ワーニング)
	public static final int VERSION_RESULT_WARNING = 1;
	
	//Macバージョン判断用(エラー)
	public static final int VERSION_RESULT_ERROR = 2;

	private VersionCheckProperties versionCheckProperties_;
	
	/**
	 * The properties object must be non-null, because both checks call its getters.
	 */
	public VersionVerifiedResult(VersionCheckProperties props) {
		versionCheckProperties_ = props;
	}

	/**
	 * 現在のバージョンは検査に使えるかをチェックする<br>
	 * 使うかどうか、警告されるかどうか又エラーによって使わせないようにする
	 * @param currentVersion
	 * @return
	 */
	public VersionStatus checkPostflightVersion(Version currentVersion) {
		return _checkVersion(VersionStatus.BASE_TYPE_IMPOSE_INSEPCTION, currentVersion
				, versionCheckProperties_.getErrorValue()
				, versionCheckProperties_.getWarningValue());
	}
	
	/**
	 * 現在のバージョンはページ検査に使えるかどうか
	 * @param currentVersion
	 * @return
	 */
	public VersionStatus checkPageInspectVersion(Version currentVersion) {
		return _checkVersion(VersionStatus.BASE_TYPE_PAGE_INSPECTION, currentVersion
				, versionCheckProperties_.getPageErrorValue()
				, versionCheckProperties_.getPageWarningValue());
	}
	
	
	/**
	 * 
	 * @param inspectionBaseType　検査基本タイプ
	 * @param versionInfo　バージョン用の共通クラス
	 * @param checkErrorVersion　エラー値
	 * @param checkWarningVersion　警告値
	 * @return
	 */
	private VersionStatus _checkVersion(String inspectionBaseType, Version versionInfo,  int checkErrorVersion, int checkWarningVersion) {
		
		// getCurrentVersionByIntValue runs first, so a null or non-numeric version throws before
		// any status is built.
		int currentInt = versionInfo.getCurrentVersionByIntValue();
		String currentVersion = versionInfo.getCurrentVersion();
		String currentPatchVersion = versionInfo.getCurrentPatchVersion();
		
		VersionStatus versionStatus = new VersionStatus();
		versionStatus.setInspectionBaseType(inspectionBaseType);
		versionStatus.setCurrentVersion(currentVersion);
		versionStatus.setCurrentPatchVersion(currentPatchVersion);
		
		// Being strictly below the threshold fails the check. With error value 101000 and current
		// value 100005, the result is ERROR and the recommended version becomes "1.01" with patch
		// "000". A current value equal to the threshold passes.
		if (checkErrorVersion > currentInt) {
			versionStatus.setResult(VERSION_RESULT_ERROR);
			versionStatus.setErrorCode(ErrorCode.CODE_VERSION_ERROR);
			versionStatus.setRecommendedVersionByInt(checkErrorVersion);
			return versionStatus;
		}
		
		if (checkWarningVersion > currentInt) {
			versionStatus.setResult(VERSION_RESULT_WARNING);
			versionStatus.setErrorCode(ErrorCode.CODE_VERSION_WARNING);
			versionStatus.setRecommendedVersionByInt(checkWarningVersion);
			return versionStatus;
		}
		
		// When the check passes, the recommended version mirrors the current one, so both messages
		// show the same text. errorCode keeps its default of 0.
		versionStatus.setResult(VERSION_RESULT_OK);
		//正常の場合　Macバージョン情報をそのままにする
		versionStatus.setRecommendedVersion(currentVersion);
		versionStatus.setRecommendedPatchVersion(currentPatchVersion);
		
		return versionStatus;
	}
}
