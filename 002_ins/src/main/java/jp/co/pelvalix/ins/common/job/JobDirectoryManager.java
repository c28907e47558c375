/*
 * Builds the paths of an inspection job's folders and files under a DB directory, and renames,
 * copies and removes reference images and results there. Instance methods start from the DB path
 * given to the constructor and use the platform separator, and they hand reference-image paths to
 * a ReferenceDirectory built on the job root. Static methods take the DB path on each call and
 * pass either "\\" (file paths) or "/" (URLs) into shared private builders. The tree is DB, then
 * Inspection, then Reference and Result; each job's entry is named by the ID that GlobalID derives
 * from a task ID and host. File operations check that the source exists, log through
 * LogWriterHolder and return a boolean.
 */
package jp.co.pelvalix.ins.common.job;

import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.util.FileUtility;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 
 * Class for directory/file path of inspection job.
 * 
 *
 */
public class JobDirectoryManager {

    // クラス名
    private static final String      CLASS_NAME                     = JobDirectoryManager.class.getName();

    /**
     * Separator used by the instance methods; the static methods pass "\\" or "/" explicitly
     * instead.
     */
    private static final String      FILE_SEPARATOR                 = System.getProperty("file.separator");
    
    /**
     * Job root folder appended to the DB path; Reference and Result sit below it.
     */
    private static final String      INS_JOB_ROOT                   = "Inspection";
    
    private static final String      INS_RESULT_DIR                 = "Result";
    

    /**
     * The order table lies directly in the DB directory, while the log table lies in the Result
     * folder.
     */
    private static final String      INS_ORDER_TABLE_BASE_NAME      = "InsJobOrder";
    private static final String      INS_ORDER_TABLE                = INS_ORDER_TABLE_BASE_NAME + ".xml";
    private static final String      INS_LOG_TABLE_BASE_NAME        = "InsJobOrderLog";
    private static final String      INS_LOG_TABLE                  = INS_LOG_TABLE_BASE_NAME + ".xml";
    
    /**
     * Per-job files kept in Result under the job's global ID; the diff folder and result ini are
     * handed out only as bare names.
     */
    private static final String      INS_RESULT_CONFIRM_INFO        = "ConfirmationInfo.xml";
    private static final String      INS_RESULT_RECORD              = "InsJobRecord.xml";
    private static final String      INS_RESULT_VIEWER_INFO         = "ViewerInfoFile.ivi";
    private static final String      INS_RESULT_DIFF_DIR            = "DiffImage";
    private static final String      INS_RESULT_RESULT_INFO         = "InspectionResult.ini";
    
    
    /**
     * DB directory from the constructor; every instance path is built from it.
     */
    private String                   insJobDBPath_                  = null;
    
    /**
     * Created once in the constructor and shared by all reference-image methods.
     */
    private ReferenceDirectory       referenceDir_                  = null;
    

    // コンストラクタ
    public JobDirectoryManager(String insJobDBPath) {
        // A null path is only logged here; construction continues.
        if (null == insJobDBPath) {
            writeError("Args are null.", "");
        }
        insJobDBPath_ = insJobDBPath;
        
        // The root is joined with "\\", so for "C:\\DB" it is "C:\\DB\\Inspection";
        // ReferenceDirectory then adds its parts with the platform separator.
        String insJobRootPath = getInsJobRootPath(insJobDBPath);
        referenceDir_ = new ReferenceDirectory(insJobRootPath);
    }

    /**
     * Unlike the static getInsJobRootPath, which always joins with "\\", this joins with the
     * platform separator.
     */
    public String getInsDirRoot(){
    	return _getInsJobRootPath(insJobDBPath_,FILE_SEPARATOR);
    }

    public String getRefDirPath(){
    	return referenceDir_.getReferenceDirPath();
    }
    
    public String getInsRefImageTablePath(){
    	return referenceDir_.getRefImageTablePath();
    }
    
    public String getJobResultDirPath(){
    	return _getJobResultDirPath(insJobDBPath_, FILE_SEPARATOR);
    }

    public String getJobResultLogTablePath(){
    	return _getJobResultLogTablePath(insJobDBPath_, FILE_SEPARATOR);
    }
    
    /**
     * Null or empty IDs are logged and give null; otherwise the result is the root, then
     * Reference, then the ID.
     */
    public String getRefImageDirectory(String globalID){
        
    	if(null==globalID || "".equals(globalID)){
    		writeError("Args are null.", "getRefImageDirectory");
    		return null;
    	}
    	return referenceDir_.getRefImageDirPath(globalID);
    }    
    /**
     * Null arguments stop it before anything is touched; the target is the reference folder of the
     * derived ID, and _rename supplies the existence check and retries.
     */
    public boolean renameRefImageFrom(String fromPath, String taskID, String host){
    	if(!_checkBeforeFileMove(fromPath,taskID,host,"renameRefImageFrom"))return false;
    	String to = getRefImageDirectory(GlobalID.getGlobalID(taskID, host));
    	return _rename(fromPath,to,"renameRefImageFrom");
    }
    
    /**
     * The target is toPath plus the separator plus the global ID, e.g. "T" and ID G give "T\\G" on
     * Windows; the arguments are not checked for null here.
     */
    public boolean renameRefImageFromTo(String fromPath, String taskID, String host, String toPath){

    	String globalID = GlobalID.getGlobalID(taskID, host);
    	String to = toPath + FILE_SEPARATOR + globalID;
    	return _rename(fromPath,to,"renameRefImageFromTo");
    }


    /**
     * Copies to Reference\G\G.jdf in a single attempt, logging the target path first.
     */
    public boolean copyRefImageJDFFrom(String fromPath, String taskID, String host){
        if(!_checkBeforeFileMove(fromPath,taskID,host,"copyRefImageJDFFrom"))return false;

        String to = getRefImageJDF(GlobalID.getGlobalID(taskID, host));
    	writeNotice(to,"//");
    	return FileUtility.copyFile(fromPath, to);
    }
    

    /**
     * For toPath "T" and ID G the target is "T\\G\\G.jdf" on Windows; the copy is tried up to
     * retrycnt times.
     */
    public boolean copyRefImageJDFFromTo(String fromPath, String taskID, String host, String toPath){
    	boolean copyResult = false;
    	int retrycnt = 4;

    	String globalID = GlobalID.getGlobalID(taskID, host);
    	String to = toPath + FILE_SEPARATOR + globalID + FILE_SEPARATOR + globalID + ".jdf";
    	writeNotice(to, "//");
    	
    	// コピーに失敗した場合は2秒待って再試行する
    	for(int i=0;i<retrycnt;i++){
    		// No wait before the first attempt, so four attempts wait at most 6 seconds in total.
    		if(i!=0){
    			try {
    				Thread.sleep(2000);
    			} catch (InterruptedException e) {
    				// Interruption ends the retries, and the thread's interrupt flag is restored.
    				e.printStackTrace();
    				Thread.currentThread().interrupt();
    				break;
    			}
    		}
    		copyResult = FileUtility.copyFile(fromPath, to);
    		if(true==copyResult){
    			break;
    		}else{
    			writeError("Failed to copy process JDF: " + fromPath + "->" + to, "copyRefImageJDFFromTo");
    		}
    	}
        	return copyResult;
    }
    
    /**
     * A null result from checkDirectoryExistence is treated as a missing source and logged as a
     * notice, not an error.
     */
    private boolean _copy(String from,String to,String caller){
    	if(null==FileUtility.checkDirectoryExistence(from)){
    		writeNotice("No file : " + from,caller);
    		return false;
    	}
    	if(!FileUtility.copyFile(from, to)){
    		writeError("Failed to copy : " + from,caller);
    		return false;
    	}
    	writeNotice("Copied from : " + from,caller);
    	writeNotice("Copied to   : " + to,caller);
    	return true;
    	
    	
    }

    /**
     * For fromPath "D" and ID G, the source is "D\\Inspection\\G" (getJobTempResultPath always
     * joins with "\\") and the target is the job's folder under Result.
     */
    public boolean renameResultFrom(String fromPath,String taskID, String host){
    	if(!_checkBeforeFileMove(fromPath,taskID,host,"renameResultFrom"))return false;
    	String globalID = GlobalID.getGlobalID(taskID, host);
        String from = getJobTempResultPath(fromPath) + FILE_SEPARATOR + globalID; 
        String to = getResultDirectoryPath(globalID);
        return _rename(from,to,"renameResultFrom");

    }
    
    /**
     * Tries the rename up to four times with a 2-second pause after each of the first three
     * failures; returns false when the source does not exist, all four attempts fail, or the
     * thread is interrupted while it waits (the interrupt flag is then restored).
     */
    private boolean _rename(String from, String to,String caller){

    	if(null==FileUtility.checkDirectoryExistence(from)){
    		writeNotice("No file : " + from,caller);
    		return false;
    	}
    	// Each nested level is one further attempt, and every failed attempt is logged as an error
    	// before the wait.
    	if(!FileUtility.rename(from, to)){
    		writeError("Failed to rename : " + from + "->" + to,caller);
    		try{
    			Thread.sleep(2000);
    			}catch(Exception e){
    				Thread.currentThread().interrupt();
    				return false;
    			}
    		if(!FileUtility.rename(from, to)){
        		writeError("Failed to rename : " + from + "->" + to,caller);
        		try{
        			Thread.sleep(2000);
        			}catch(Exception e){
        				Thread.currentThread().interrupt();
        				return false;
        			}
        		if(!FileUtility.rename(from, to)){
            		writeError("Failed to rename : " + from + "->" + to,caller);
            		try{
            			Thread.sleep(2000);
            			}catch(Exception e){
            				Thread.currentThread().interrupt();
            				return false;
            			}
            		if(!FileUtility.rename(from, to)){
                		writeError("Failed to rename : " + from + "->" + to,caller);
                		return false;
                	}
                	
        		}
        	}
    	}
    	writeNotice("Renamed from : " + from,caller);
    	writeNotice("Renamed to   : " + to,caller);
    	return true;
    }
    
    /**
     * Stops at the first null argument and logs it at debug level only; empty strings pass.
     */
    private boolean _checkBeforeFileMove(String from,String taskID,String host, String caller){
        if(null==from){
        	writeDebug("from is null.",caller);
        	return false;
        }
        if(null==taskID){
        	writeDebug("taskID is null.",caller);
        	return false;
        }
        if(null==host){
        	writeDebug("host is null.",caller);
        	return false;
        }
        return true;

    	
    }

    /**
     * Null or empty IDs are logged and give null; otherwise the result is Reference\G\G.jdf.
     */
    public String getRefImageJDF(String globalID){
        
    	if(null==globalID || "".equals(globalID)){
    		writeError("Args are null.", "getRefImageJDF");
    		return null;
    	}
        return referenceDir_.getRefImageJDFPath(globalID);
    }


    
    /**
     * Each ID is tried even if earlier ones fail; the result is true for any non-empty array,
     * whatever the single removals returned.
     */
    public boolean removeRefImages(String[] globalIDlist){
    	if(null == globalIDlist || 0 == globalIDlist.length){
    		return false;
    	}
    	for(int i=0 ; i<globalIDlist.length ; i++){
    		removeRefImage(globalIDlist[i]);
    	}
    	return true;
    }

    public boolean removeRefImage(String globalID){
    	if(null == globalID){
    		return false;
    	}
    	String removeTarget = getRefImageDirectory(globalID);
    	return _removeFile(removeTarget,"removeRefImage");
    }

    /**
     * Returns true only when the target exists and FileUtility removes it; a missing target is
     * logged as a notice.
     */
    private boolean _removeFile(String removeTarget,String caller){
    	if(null==FileUtility.checkDirectoryExistence(removeTarget)){
    		writeNotice("No file : " + removeTarget,caller);
    		return false;
    	}
    	if(!FileUtility.removeFile(removeTarget)){
    		writeError("Failed to remove : " + removeTarget,caller);
    		return false;
    	}
    	writeNotice("Removed : " + removeTarget,caller);
    	return true;
    	
    }
    
    /**
     * For ID G the result is the Result folder plus the separator plus G.
     */
    public String getResultDirectoryPath(String globalID){
        
    	if(null==globalID || "".equals(globalID)){
    		writeError("Args are null.", "getViewerDirectory");
    		return null;
    	}
    	return getJobResultDirPath() + FILE_SEPARATOR + globalID;
    }
    /**
     * A null taskID or host gives false without logging; otherwise it removes the folder of the
     * derived ID.
     */
    public boolean removeResult(String taskID,String host){
    	if (null == taskID){
    		return false;
    	}
    	if (null == host){
    		return false;
    	}
        return removeResult(GlobalID.getGlobalID(taskID, host));
    }
    
    public boolean removeResult(String globalID){
    	if(null==globalID || "".equals(globalID)){
    		writeError("Args are null.", "removeResult");
    		return false;
    	}
    	String removeTarget = getResultDirectoryPath(globalID);
    	return _removeFile(removeTarget,"removeResult");
    }
    
    /**
     * Deletes the whole Reference folder and recreates it empty; neither call's result is checked.
     */
    public void removeAllRefImage(){
    	String targetDir = getRefDirPath();
    	FileUtility.removeFile(targetDir);
    	FileUtility.makeDirectory(targetDir);
    }

    /**
     * Same pattern for the Result folder, which also drops the log table kept inside it.
     */
    public void removeAllResultLog(){
    	String targetDir = getJobResultDirPath();
    	FileUtility.removeFile(targetDir);
    	FileUtility.makeDirectory(targetDir);
    }

    
    /**
     * 
     * InsJobOrder.xmlのパスを返す<br>
     * @return InsJobOrder.xmlのパス
     */
    public static String getInsJobOrderPath(String insJobDBPath) {
        // The order table lies in the DB directory itself, not under Inspection.
        return _getInsJobOrderPath(insJobDBPath,FILE_SEPARATOR);
    }
    
    private static String _getInsJobOrderPath(String insJobDBPath,String separator) {
    	return insJobDBPath + separator + INS_ORDER_TABLE;
    }

    
    /**
     * 
     * リファレンスイメージテーブルファイルのパスを返す<br>
     * @return RefImageTable.xmlのパス
     */
    public static String getRefImageTablePath(String insJobDBPath) {
        // Joined with "\\" throughout, so "C:\\DB" gives
        // "C:\\DB\\Inspection\\Reference\\RefImageTable.xml".
        return ReferenceDirectory.getRefImageTablePath(_getInsJobRootPath(insJobDBPath,"\\"),"\\");
    }

    public static String getRefImageTableURL(String insJobDBPath) {
    	// The same layout joined with "/", e.g. "D/Inspection/Reference/RefImageTable.xml".
    	return ReferenceDirectory.getRefImageTablePath(_getInsJobRootPath(insJobDBPath,"/"),"/");
    }

    public static String getInsJobRootPath(String insJobDBPath){
    	return _getInsJobRootPath(insJobDBPath,"\\");
    }

    /**
     * Same result as getInsJobRootPath; renameResultFrom uses it as the folder that holds freshly
     * produced per-job results.
     */
    public static String getJobTempResultPath(String insJobDBPath) {
    	String endDelimAdd = _addEndDelimCheck(insJobDBPath, "\\");
        return insJobDBPath + endDelimAdd + INS_JOB_ROOT;
    }
    
    // 検査ジョブのルートフォルダのパスを返すメソッド
    private static String _getInsJobRootPath(String insJobDBPath,String separator) {
    	// The separator is added only when the DB path does not already end with it.
    	String endDelimAdd = _addEndDelimCheck(insJobDBPath, separator);
        return insJobDBPath + endDelimAdd + INS_JOB_ROOT; 
    }

    private static String _addEndDelimCheck(String target,String separator){
    	// "C:\\DB" gets "\\" added, while "C:\\DB\\" gets "", so both give "C:\\DB\\Inspection".
    	if(!target.endsWith(separator)){
    		return separator;
    	}else{
    		return "";
    	}
    }
    
    public static String getJobResultLogTablePath(String insJobDBPath) {
        return _getJobResultLogTablePath(insJobDBPath,"\\");
    }


    
    /**
     * "D" gives "D/Inspection/Result/InsJobOrderLog.xml".
     */
    public static String getJobResultLogTableURL(String insJobDBPath) {
        return _getJobResultLogTablePath(insJobDBPath,"/");
    }
    
	/**
	 * Relative to the Result folder, e.g. "G\\ViewerInfoFile.ivi".
	 */
	public static String getViewerInfoRelativePath(String globalID) {
		return _getGlobalIDRelativePath(globalID,INS_RESULT_VIEWER_INFO,"\\");
	}        
	
	public static String getViewerInfoFilePath(String insJobDBPath, String globalID){
		// Like getConfirmationMenuPath: "C:\\DB" and G give
		// "C:\\DB\\Inspection\\Result\\G\\ViewerInfoFile.ivi".
		return _getResultDirFilePath(insJobDBPath,globalID, INS_RESULT_VIEWER_INFO, "\\");
	}
        
    /**
     * The bare file name without the ID folder.
     */
    public static String getViewerInfoRelativePath(){
    	return INS_RESULT_VIEWER_INFO;
    }

    public static String getConfirmationMenuRelativeURL(String globalID) {
        return _getGlobalIDRelativePath(globalID,INS_RESULT_CONFIRM_INFO,"/");
    }

    public static String getConfirmationMenuURL(String insJobDBPath, String globalID) {
        // The same path as getConfirmationMenuPath, built with "/".
        return _getResultDirFilePath(insJobDBPath,globalID, INS_RESULT_CONFIRM_INFO, "/");
    }
    /**
     * PC上での絶対パス
     * @param insJobDBPath DBディレクトリ
     * @param globalID グローバルID
     * @return ConfirmationInfo.xmlの絶対パス
     */
    public static String getConfirmationMenuPath(String insJobDBPath, String globalID){
        return _getResultDirFilePath(insJobDBPath,globalID, INS_RESULT_CONFIRM_INFO, "\\");
    }
    
    public static String getResultRecordRelativeURL(String globalID) {
        return _getGlobalIDRelativePath(globalID,INS_RESULT_RECORD,"/");
    }

    public static String getResultRecordURL(String insJobDBPath, String globalID) {
        return _getResultDirFilePath(insJobDBPath,globalID, INS_RESULT_RECORD, "/");
    }

    public static String getJobResultDirPath(String insJobDBPath){
    	return _getJobResultDirPath(insJobDBPath,"\\");
    }

    
    
    public static String getLogRecordPath(String insJobDBPath,String globalID){
    	return  _getResultDirFilePath(insJobDBPath,globalID, INS_RESULT_RECORD, "\\");
    }
    
    
    /**
     * "\\Inspection\\Result\\", the part between a DB path and a global ID.
     */
    public static String getResultMiddlePath(){
    	return _getResultMiddlePath("\\");
    }

    public static String getResultMiddleURL(){
    	return _getResultMiddlePath("/");
    }

    private static String _getResultMiddlePath(String separator){
    	return separator + INS_JOB_ROOT + separator + INS_RESULT_DIR + separator;
    }
    

    private static String _getGlobalIDRelativePath(String globalID, String fileName,
    		String separator) {
    	// No leading separator, so the result can be appended after the Result folder.
    	return globalID + separator + fileName;
    }
    
    private static String _getResultDirFilePath(String insJobDBPath, String globalID, String fileName, String separator){
    	// With "/", DB "D" and ID G, ConfirmationInfo.xml gives
    	// "D/Inspection/Result/G/ConfirmationInfo.xml".
    	return _getJobResultDirPath(insJobDBPath,separator) + separator + _getGlobalIDRelativePath(globalID,fileName,separator);
    }
    
    private static String _getJobResultDirPath(String insJobDBPath ,String separator){
    	return _getInsJobRootPath(insJobDBPath,separator) + separator + INS_RESULT_DIR;
    	
    }
    
    
    private static String _getJobResultLogTablePath(String insJobDBPath, String separator) {
    	return _getJobResultDirPath(insJobDBPath,separator) + separator + INS_LOG_TABLE;
    }
    

    public static String getResultDiffDirRelativePath(){
    	return INS_RESULT_DIFF_DIR;
    }
    
    public static String getResultResultInfoRelativePath(){
    	return INS_RESULT_RESULT_INFO;
    }
    //--------------------------------------------------------
    // ログ出力
    //--------------------------------------------------------
    
    protected void writeDebug(String message, String caller) {
        // All log helpers pass CLASS_NAME so the entries name this class.
        LogWriterHolder.debug(message, caller, CLASS_NAME);
    }
    
    protected void writeNotice(String message, String caller) {
        LogWriterHolder.notice(message, caller, CLASS_NAME);
    }

    protected void writeWarning(String message, String caller) {
        LogWriterHolder.warning(message, caller, CLASS_NAME);
    }
    
    protected void writeError(String message, String caller) {
        LogWriterHolder.error(message, caller, CLASS_NAME);
    }
    
}
