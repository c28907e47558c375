package jp.co.pelvalix.ins.egl.err;

import jp.co.pelvalix.ins.common.conf.ErrorCode;
import jp.co.pelvalix.ins.common.socket.Request;

/**
 * ログ用のエラーメッセージの生成を担当するクラス。
 */
public class ErrorMessageHandler {
	private static final String NOT_DEFINED = "Not Defined";
	private String inspectionBaseType;
	private String serverHostName;
	private String serverVersion;
	private String recommendedServerVersion;
	private String entryID;
	private String multiMessage;
	
	public void setInspectionBaseType(String inspectionBaseType) {
		this.inspectionBaseType = inspectionBaseType;
	}
	
	public void setEntryID(String entryID) {
		this.entryID = entryID;
	}

	public void setServerHostName(String serverHostName) {
		this.serverHostName = serverHostName;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setRecommendedServerVersion(String recommendedServerVersion) {
		this.recommendedServerVersion = recommendedServerVersion;
	}

	public void setMultiMessage(String multiMessage) {
		this.multiMessage = multiMessage;
	}

	/**
	 * A null or empty value is given back as NOT_DEFINED.
	 */
	private String _adjustParameter(String target) {
		if (null == target || "".equals(target)) {
			return NOT_DEFINED;
		}
		return target;
	}

	/**
	 * エラーメッセージの生成
	 * @param errorCode 生成するエラーメッセージに対応したエラーコード
	 * @return 生成したエラーメッセージ
	 */
	public ErrorMessage createErrorMessage(int errorCode) {
		// The length and order of the strings depend on the error code; every message names the
		// file "EG_IDCEvent.txt".
		ErrorMessage em = _makeErrorMessage(errorCode);
		String[] myStr = null;
		serverHostName = _adjustParameter(serverHostName);
		serverVersion = _adjustParameter(serverVersion);
		recommendedServerVersion = _adjustParameter(recommendedServerVersion);
		inspectionBaseType = _adjustParameter(inspectionBaseType);
		// opt is read only by codes 420, 1018 and 1020; a missing part becomes NOT_DEFINED.
		String[] opt = Request.toArrayMessage(multiMessage);
		switch (errorCode) {
			case ErrorCode.CODE_OUT_OF_SERVICE:
			case ErrorCode.CODE_NOT_FOUND_DEVICE:
			case ErrorCode.CODE_ILLEGAL_CONF:
				myStr = new String[2];
				//[0] Host Name
				myStr[0] = this.serverHostName;
				//[1] inspectionBaseType
				myStr[1] = this.inspectionBaseType;
				break;
			case ErrorCode.CODE_VERSION_WARNING:
			case ErrorCode.CODE_VERSION_ERROR:
				myStr = new String[4];
				//[0] Host Name
				myStr[0] = serverHostName;
				//[1] Last Version
				myStr[1] = serverVersion;
				//[2] Recommended Version
				myStr[2] = recommendedServerVersion;
				//[3] Inspection Base Type
				myStr[3] = inspectionBaseType;
				break;
			case ErrorCode.CODE_DIFF_RESOLUTION:
			case ErrorCode.CODE_QUEUE_FAILED_RIPTYPE_MIXED:
				myStr = new String[4];
				//[0] entryID
				myStr[0] = entryID;
				//[1] Destination Host Name
				myStr[1] = serverHostName;
				//[2][3] multiMessageの内容
				try {
					// If opt has fewer than two elements, the catch sets the missing slots to NOT_DEFINED,
					// and an opt[0] that was already read is kept.
					myStr[2] = opt[0];
					myStr[3] = opt[1];
				} catch (Exception e) {
					myStr[2] = _adjustParameter(myStr[2]);
					myStr[3] = _adjustParameter(myStr[3]);
				}
				break;
			case ErrorCode.CODE_QUEUE_FAILED_MOVE_PRINTING_IMAGE:
				myStr = new String[3];
				//[0] entryID
				myStr[0] = entryID;
				//[1] Destination Host Name
				myStr[1] = serverHostName;
				//[2] multiMessageの内容
				try {
					myStr[2] = opt[0];
				} catch (Exception e) {
					myStr[2] = _adjustParameter(myStr[2]);
				}
				break;
			default:
				myStr = new String[2];
				//[0] entryID
				myStr[0] = entryID;
				//[1] Destination Host Name
				myStr[1] = serverHostName;
		}
		em.setMultiString(myStr);
		return em;
	}
	private ErrorMessage _makeErrorMessage(int errorCode){
		ErrorMessage em = new ErrorMessage();
		em.setErrorCode(errorCode);
		em.setErrorFileName(ErrorCode.ERROR_FILE_NAME);
		return em;
	}
	/**
	 * Fills five fixed strings, "MultiString0" to "MultiString4", whatever the error code.
	 */
	public ErrorMessage createErrorMessageWithCommonMultiString(int errorCode){
		ErrorMessage em = _makeErrorMessage(errorCode);
		String[] myStr = new String[5];
		for(int ii=0;ii<myStr.length;ii++){
			myStr[ii]="MultiString"+ii;
		}
		em.setMultiString(myStr);
		return em;
	}
}
