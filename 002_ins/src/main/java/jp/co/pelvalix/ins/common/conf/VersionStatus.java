/*
 * Carries the outcome of one version check: the result and error code, the client's current
 * version and patch, the recommended version and patch, the inspection base type and two licence
 * flags. VersionVerifiedResult creates and fills it. The two message methods join a version and a
 * patch with productShortName, which defaults to "/PatchNo:".
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 * Macとのバージョン情報定義クラス 
 *********************************************************/
public class VersionStatus {
	
	/**
	 * Holds one of the VersionVerifiedResult VERSION_RESULT_ values: 0 OK, 1 warning, 2 error.
	 */
	private int result;										//Macとのバージョンチェック結果
	private String currentVersion;							//Macのクライアントの現在のバージョン
	private String currentPatchVersion;						//Macのクライアントの現在のPatchバージョン
	
	private String recommendedVersion;						//IDCのチェック推奨バージョン
	private String recommendedPatchVersion;					//IDCのチェック推奨Patchバージョン
	
	private String inspectionBaseType;						//検査基本タイプ
	
	private String productName;									//IDCの製品名
	/**
	 * Separator used by both message methods. setProductShortName ignores null and empty input, so
	 * this text stays in place until a non-empty value is given.
	 */
	private String productShortName = "/PatchNo:";				//IDCの製品短縮名
	
	/**
	 * Both licence flags start false and change only through their setters.
	 */
	private boolean pageInspectionLicense = false;			//ページ検査ライセンス
	private boolean postflightLicense = false;				//面付ライセンス
	
	/**
	 * Stays 0 unless set. VersionVerifiedResult sets it only for warning or error results.
	 */
	private int errorCode;									//バージョン情報による発生したエラーコード情報
	
	//ベース種類 Page Inspection
	public static final String BASE_TYPE_PAGE_INSPECTION = "Page Inspection";
	
	//ベース種類 Impose Inspection
	public static final String BASE_TYPE_IMPOSE_INSEPCTION = "Impose Inspection";
	
	/**
	 * 推奨バージョンを整数値によってバージョン情報を設定する
	 * @param checkVersion
	 */
	public void setRecommendedVersionByInt(int checkVersion) {
		//先頭1桁 + "." + 次の2桁をバージョン、残りをPatchバージョンとする(例: 10100 → 1.01 / 00)
		String checkVersionString = Integer.toString(checkVersion);
		// Splits the decimal text into one digit, two digits and the rest. 10100 gives "1.01" with
		// patch "00", and 101005 gives "1.01" with patch "005", keeping the leading zeros. A value
		// shorter than three digits makes substring throw StringIndexOutOfBoundsException.
		String val1 = checkVersionString.substring(0, 1);
		String val2 = checkVersionString.substring(1, 3);
		
		recommendedVersion = val1 + "." + val2;
		recommendedPatchVersion = checkVersionString.substring(3);
	}
	
	/**
	 * ユーザーに見せる現在のMacバージョン情報を取得する
	 * @return ユーザーに見せるバージョン情報
	 */
	public String getCurrentVersionMessage() {
		// For example, "1.01" and "5" give "1.01/PatchNo:5". An unset field appears as "null".
		return currentVersion + productShortName + currentPatchVersion;
	}
	
	/**
	 * ユーザーに見せる推奨バージョン情報を取得する
	 * @return ユーザーに見せるバージョン情報
	 */
	public String getRecommendedVersionMessage() {
		return recommendedVersion + productShortName + recommendedPatchVersion;
	}

	public String getCurrentPatchVersion() {
		return currentPatchVersion;
	}

	public void setCurrentPatchVersion(String currentPatchVersion) {
		this.currentPatchVersion = currentPatchVersion;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public String getRecommendedPatchVersion() {
		return recommendedPatchVersion;
	}

	public void setRecommendedPatchVersion(String recommendedPatchVersion) {
		this.recommendedPatchVersion = recommendedPatchVersion;
	}

	public String getRecommendedVersion() {
		return recommendedVersion;
	}

	public void setRecommendedVersion(String recommendedVersion) {
		this.recommendedVersion = recommendedVersion;
	}

	public String getInspectionBaseType() {
		return inspectionBaseType;
	}

	public void setInspectionBaseType(String type) {
		this.inspectionBaseType = type;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductShortName() {
		return productShortName;
	}

	public void setProductShortName(String productShortName) {
		// Null and "" are both ignored, so the current separator is kept.
		if (null == productShortName || "".equals(productShortName)) return;
		this.productShortName = productShortName;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public boolean isPageInspectionLicense() {
		return pageInspectionLicense;
	}

	public void setPageInspectionLicense(boolean pageInspectionLicense) {
		this.pageInspectionLicense = pageInspectionLicense;
	}

	public boolean isPostflightLicense() {
		return postflightLicense;
	}

	public void setPostflightLicense(boolean postflightLicense) {
		this.postflightLicense = postflightLicense;
	}
}
