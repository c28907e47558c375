/*
 * Holds the error file name, error code and message strings used for a detailed log entry, and
 * getMessage joins them into one text. The header comes first, then one line per field, each built
 * by StringFormatter.formatLineMessage.
 */
package jp.co.pelvalix.ins.egl.err;

import jp.co.pelvalix.ins.util.StringFormatter;

/**
 * 【概要】ログ用の詳細なエラーメッセージを<br>
 * 出力する際に使用される情報を保持するオブジェクト。<br>
 * 【詳細情報】<br>
 * 
 */
public class ErrorMessage {
	/**
	 * エラーの詳細を記述するテキストファイルの名前
	 */
	private String errorFileName;

	/**
	 * エラーコード
	 */
	private int errorCode;
	
	/**
	 * エラーメッセージに出力する文字列を保持する。
	 */
	private String[] multiString;

	/**
	 * 【内容】引数なし、デフォルトのコンストラクタ。<BR>
	 */
	public ErrorMessage() {
		super();
	}
	
	/**
	 * 【内容】引数にエラーコードを取るコンストラクタ。<BR>
	 * @param errorCode int
	 */
	public ErrorMessage(int errorCode) {
		super();
		this.errorCode = errorCode;
	}
	/**
	 * Builds the text in order: the header, the file name, the code, then one line for each
	 * multiString element. The header uses toString, which this class does not override, so it
	 * shows Object's class-name-and-hash form.
	 */
	public String getMessage(){
		String myMessage =  "<<" + this.toString() + ">>";
		myMessage = _makeLineMessage(myMessage, "errorFileName: ",this.errorFileName);
		myMessage = _makeLineMessage(myMessage, "errorCode    : ",this.errorCode);
		// A null array adds no lines, while an empty array also adds none and needs no special
		// case.
		if(null!=this.multiString){
			for(int ii=0;ii<this.multiString.length;ii++){
				// The labels carry the element index, so a two-element array gives the lines
				// "multiString[0]" and "multiString[1]".
				myMessage = _makeLineMessage(myMessage, "multiString["+ii+"]",
					this.multiString[ii]);
			}
		}
		return myMessage;
	}
	private String _makeLineMessage(String basicMessage, String label, String value){
		return basicMessage + StringFormatter.formatLineMessage(label, value);
	}
	/**
	 * This overload takes the int error code, so the caller passes the number without converting
	 * it to a String.
	 */
	private String _makeLineMessage(String basicMessage, String label, int value){
		return basicMessage + StringFormatter.formatLineMessage(label, value);
	}
	/**
	 * 【内容】errorCodeを返す。<BR>
	 * @return int
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * 【内容】errorCodeをセットする。<BR>
	 * @param errorCode int
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 【内容】errorFileNameを返す。<BR>
	 * @return String
	 */
	public String getErrorFileName() {
		return errorFileName;
	}

	/**
	 * 【内容】errorFileNameをセットする。<BR>
	 * @param errorFileName String
	 */
	public void setErrorFileName(String errorFileName) {
		this.errorFileName = errorFileName;
	}

	/**
	 * エラーメッセージに出力できるように保持する文字列のストリングの配列を
	 * 返す。
	 * @return String[] エラーメッセージに出力できるようにした文字列の配列
	 */
	public String[] getMultiString() {
		return multiString;
	}

	/**
	 * エラーメッセージに出力できるストリングの配列をセットする。
	 * @param multiString エラーメッセージに出力できるようにした文字列の配列
	 */
	public void setMultiString(String[] multiString) {
		this.multiString = multiString;
	}

}
