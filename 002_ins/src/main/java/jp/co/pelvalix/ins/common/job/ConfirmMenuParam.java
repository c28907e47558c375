/*
 * Mutable holder of the strings makeConfirmMenu needs: host, task and process IDs, JDF paths and
 * template name. Values are set one by one through setters with no checks; validation happens in
 * the maker. getMessage builds a multi-line dump of the fields for logging.
 */
package jp.co.pelvalix.ins.common.job;

import jp.co.pelvalix.ins.util.StringFormatter;

/**
 * ConfirmationMenu（得样メニュー）作成のためのパラメータクラス
 *
 */
public class ConfirmMenuParam {

	//ホスト名
	private String host;
	
	//タスクID
	private String taskID;
	
	//得样元となるJDFパス
	private String originalJDFPath;

	//マーク情報を持つプロセスID
	private String processID;

	//マーク情報を持つ面順ID
	private String surfaceID;

	//マーク情報を持つ配置ID
	private String layoutID;
	
	//TM名
	private String impositionTemplate;
	
	//TaskJDFパス名
	private String taskJDFPath;
	
	//ConfirmMenuParamについて出力
	public String getMessage(){

		// This class does not override toString, so the header is the Object form, which is the
		// class name and hash code.
		String message = "<<" + this.toString() + ">>";
		
		message = _makeLineMessage(message, "host            = ", this.host) ;
		message = _makeLineMessage(message, "taskID          = ", this.taskID) ;
		message = _makeLineMessage(message, "originalJDFPath = ", this.originalJDFPath) ;
		message = _makeLineMessage(message, "processID       = ", this.processID) ;
		message = _makeLineMessage(message, "surfaceID       = ", this.surfaceID) ;
		message = _makeLineMessage(message, "layoutID        = ", this.layoutID) ;
		// The dump covers seven fields; impositionTemplate is not included.
		message = _makeLineMessage(message, "taskJDFPath     = ", this.taskJDFPath) ;
		
		return message;
	}

	//メッセージの末尾に一行分の項目を追加する
	private String _makeLineMessage(String message, String label, String value){
		// StringFormatter.formatLineMessage formats one label and value pair, and each call
		// appends it after the text built so far.
		return message + StringFormatter.formatLineMessage(label, value);
	}


	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getImpositionTemplate() {
		return impositionTemplate;
	}
	public void setImpositionTemplate(String impositionTemplate) {
		this.impositionTemplate = impositionTemplate;
	}
	public String getLayoutID() {
		return layoutID;
	}
	public void setLayoutID(String layoutID) {
		this.layoutID = layoutID;
	}
	public String getOriginalJDFPath() {
		return originalJDFPath;
	}
	public void setOriginalJDFPath(String originalJDFPath) {
		this.originalJDFPath = originalJDFPath;
	}
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID = processID;
	}
	public String getSurfaceID() {
		return surfaceID;
	}
	public void setSurfaceID(String surfaceID) {
		this.surfaceID = surfaceID;
	}
	public String getTaskID() {
		return taskID;
	}
	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}
	public String getTaskJDFPath() {
		return taskJDFPath;
	}
	public void setTaskJDFPath(String taskJDFPath) {
		this.taskJDFPath = taskJDFPath;
	}
	
}
