/*
 * Acts as a process-wide manager that loads client properties and builds RMI connectors for two
 * servers: the postflight ("Impose Inspection") server and the page inspection server, both on the
 * same configured port. The verify methods fetch each server's Version over RMI through
 * _getServerVersion, judge it against the version-check properties, and store the outcome as an
 * error message that the getter methods later return. The build methods register an IDCExecuter
 * under its procJobTaskID string in executerMap_. exitExecuter later finds it by numeric task ID,
 * and abortExecuter finds it by key; all of these touch the map while holding this object's lock.
 */
package jp.co.pelvalix.ins.idc.exe;

import jp.co.pelvalix.ins.common.conf.ErrorCode;
import java.util.Collection;
import java.util.HashMap;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.conf.IllegalPropertiesException;
import jp.co.pelvalix.ins.common.conf.NotFoundPropertiesException;
import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.conf.VersionCheckProperties;
import jp.co.pelvalix.ins.common.conf.VersionStatus;
import jp.co.pelvalix.ins.common.conf.VersionVerifiedResult;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.egl.err.ErrorMessage;
import jp.co.pelvalix.ins.egl.err.ErrorMessageException;
import jp.co.pelvalix.ins.egl.err.ErrorMessageHandler;
import jp.co.pelvalix.ins.egl.err.IllegalConfigurationException;
import jp.co.pelvalix.ins.idc.exe.conf.IDCClientConfigurator;
import jp.co.pelvalix.ins.idc.exe.conf.IDCClientProperties;
import jp.co.pelvalix.ins.util.RMIServerConnector;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

public class IDCExecuterManager {
	private IDCClientConfigurator configurator_;
	private IDCClientProperties idcProperties_;
	/**
	 * Raw map from procJobTaskID string to IDCExecuter; an entry leaves it on exit or abort, and
	 * registering an existing key replaces the older executer.
	 */
	private HashMap executerMap_;
	/**
	 * Shared instance handed out by both getInstance overloads.
	 */
	private static IDCExecuterManager executerManager__;
	private RMIServerConnector serverConnector_;
	private String serverName_;
	/**
	 * Outcome of the last verifyVersion run: null after an OK result, otherwise the message to
	 * show; check-mode bypasses leave it untouched.
	 */
	private ErrorMessage versionErrorMessage_;
	private RMIServerConnector pageInspectServerConnector_;
	private String pageInspectServerName_;
	/**
	 * Same role as versionErrorMessage_, but filled by verifyPageInspectServer.
	 */
	private ErrorMessage pageInspectErrorMessage_;
	private VersionCheckProperties versionProperties_;
	
	//** for logging **
	private static final String CLASS_NAME = IDCExecuterManager.class.getName();

	/**
	 * Creates the instance on first call only; later calls return that same object, including one
	 * set by the String overload.
	 */
	public static synchronized IDCExecuterManager getInstance() throws IllegalConfigurationException{
		if(null != executerManager__){ return executerManager__; }
		executerManager__ = new IDCExecuterManager();
		return executerManager__;
	}
	
	/**
	 * Always builds a new instance with both servers on the given host and replaces the shared
	 * one, so later no-argument calls return it.
	 */
	public static synchronized IDCExecuterManager getInstance(String serverName) throws IllegalConfigurationException{
		executerManager__ = new IDCExecuterManager(serverName);
		return executerManager__;
	}
	
	private IDCExecuterManager() throws IllegalConfigurationException{
		_writeNotice("#### Call Method ####","IDCExecuterManager()");
		// Any failure while loading properties or building connectors lands in the catch below,
		// which logs the cause and rethrows it as an unknown-error configuration exception.
		try{
			executerMap_ = new HashMap();
			configurator_ = new IDCClientConfigurator();
			idcProperties_ = _loadProperties();
			versionProperties_ = configurator_.loadVersionCheckProperties();
			//server
			serverName_ = idcProperties_.getServerHostName();
			// Both connectors take their port from getServerHostPort; only the host differs.
			serverConnector_ = _getServerConnector(serverName_);

			//PageInspectServer
			pageInspectServerName_ = idcProperties_.getPageServerHostName();
			pageInspectServerConnector_ = _getServerConnector(pageInspectServerName_);
			_writeNotice("Postflight  Server = "+serverName_,"IDCExecuterManager()");
			_writeNotice("PageInspect Server = "+pageInspectServerName_,"IDCExecuterManager()");
		}catch(Throwable t){
			_writeThrowing(t,"IDCExecuterManager()");
			versionErrorMessage_ = _makeErrorMessage(serverName_,"Impose Inspection",ErrorCode.CODE_UNKNOWN_ERROR);
			pageInspectErrorMessage_ = _makeErrorMessage(pageInspectServerName_,"Page Inspection",ErrorCode.CODE_UNKNOWN_ERROR);
			throw new IllegalConfigurationException(_makeErrorMessage(ErrorCode.CODE_UNKNOWN_ERROR));
		}
	}

	
	/**
	 * Has no catch block, so configuration exceptions from _loadProperties or the connector
	 * builder reach the caller unchanged.
	 */
	private IDCExecuterManager(String serverName) throws IllegalConfigurationException{
		executerMap_ = new HashMap();
		configurator_ = new IDCClientConfigurator();
		idcProperties_ = _loadProperties();
		versionProperties_ = configurator_.loadVersionCheckProperties();
		//server
		serverName_ = serverName;
		
		//PageInspectServer
		pageInspectServerName_ = serverName;
		serverConnector_ = _getServerConnector(serverName);
		pageInspectServerConnector_ = _getServerConnector(serverName);
	}
	
	
	/**
	 * Maps both a missing and an invalid properties file to the same illegal-configuration error
	 * code.
	 */
	private IDCClientProperties _loadProperties() throws IllegalConfigurationException{
		IDCClientProperties prop = null;
		try{
			prop = configurator_.loadProperties();
		}catch(NotFoundPropertiesException e){
			throw new IllegalConfigurationException(_makeErrorMessage(ErrorCode.CODE_ILLEGAL_CONF));
		}catch(IllegalPropertiesException e){
			throw new IllegalConfigurationException(_makeErrorMessage(ErrorCode.CODE_ILLEGAL_CONF));
		}
		return prop;
	}
	private RMIServerConnector _getServerConnector(String hostName) throws IllegalConfigurationException {
		int port = idcProperties_.getServerHostPort();
		RMIServerConnector connector = new RMIServerConnector(port, hostName);
		return connector;
	}
	
	
	/***********
	 // imposition inspection server
	 ***********/
	public Version getServerVersion() throws ErrorMessageException{
		return _getServerVersion(serverName_ , "Impose Inspection" , serverConnector_);
	}
	
	
	/***********
	 // page inspection server
	***********/
	
	
	public Version getPageInspectServerVersion()throws ErrorMessageException{
		return _getServerVersion(pageInspectServerName_ , "Page Inspection" , pageInspectServerConnector_);
	}
	
	
	
	/**
	 * Turns the two failure points into distinct codes: a failed RMI lookup gives
	 * CODE_NOT_FOUND_DEVICE, and a failed or null getSystemVersion gives
	 * CODE_FAILED_GET_VERSION_INFO; hostName and type are carried into the message.
	 */
	private Version _getServerVersion(String hostName , String type ,RMIServerConnector connector)throws ErrorMessageException{
		
		IDCRemoteQueueController controller = null;
		try{
			_writeNotice("Connecting server... URL = "+connector.getServerURL(IDCRemoteQueueController.REMOTE_SERVER_NAME),"_getServerVersion");
			controller = (IDCRemoteQueueController)connector.retryGetRemoteObjectByServerName(IDCRemoteQueueController.REMOTE_SERVER_NAME);
		}catch(Exception t){
			_writeThrowing(t,"_getServerVersion");
		}
		if(null == controller){
			_writeError("Failed to connect server.","_getServerVersion");
			throw new ErrorMessageException(_makeErrorMessage(hostName , type , ErrorCode.CODE_NOT_FOUND_DEVICE));
		}
		_writeNotice("Server Connected.","_getServerVersion");
		Version version = null;
		try{
			version = controller.getSystemVersion();
		}catch(Exception t){
			_writeThrowing(t,"_getServerVersion");
		}
		if(null == version){
			_writeError("Failed to get server version info.","_getServerVersion");
			throw new ErrorMessageException(_makeErrorMessage(hostName , type , ErrorCode.CODE_FAILED_GET_VERSION_INFO));
		}
		_writeNotice("Server Version :"+version.getMessage(),"_getServerVersion");
		return version;
	}
	

	/***********
	//IDCInspection サーバのバージョンチェック	
	***********/
	
	
	public int verifyVersion() throws ErrorMessageException{
		
		_writeNotice("#### Call Method ####","verifyVersion");
		// A nonzero check mode skips the server round trip entirely; see _returnVerifiedResult for
		// what each mode returns.
		int checkMode = idcProperties_.getServerCheckMode();
		if(0 != checkMode){ return _returnVerifiedResult(checkMode); }
		try{
			// Failures from the server call or the version check are caught by one of the two
			// clauses below; the matching message is stored, and the method returns
			// VERSION_RESULT_ERROR rather than throwing.
			Version version = _getServerVersion(serverName_ , "Impose Inspection" ,serverConnector_);
			VersionStatus status = _verifyVersion(serverName_ ,version);
			int result = status.getResult();
			// Cleared before the check, so an OK result leaves no stale message from an earlier
			// run.
			versionErrorMessage_ = null	;
			if(VersionVerifiedResult.VERSION_RESULT_OK != result){
				versionErrorMessage_ = _getVersionErrorMessage(serverName_ , status);
			}
			return result;
		}catch(ErrorMessageException e){
			_writeThrowing(e,"verifyVersion");
			versionErrorMessage_ = e.getErrorMessage();
		}catch(Exception e){
			_writeThrowing(e,"verifyVersion");
			versionErrorMessage_ = _makeErrorMessage(ErrorCode.CODE_UNKNOWN_ERROR);
		}
		return VersionVerifiedResult.VERSION_RESULT_ERROR;
	}



	/***********
	[概要]
	   >>ページ画像サーバのバージョンチェック
	***********/
	
	
	public int verifyPageInspectServer() throws ErrorMessageException{
		_writeNotice("#### Call Method ####","verifyPageInspectServer");
		int checkMode 	= idcProperties_.getServerCheckMode();
		// Same rules as verifyVersion, but the result is stored in pageInspectErrorMessage_.
		if(0 != checkMode){ return _returnVerifiedResult(checkMode); }
		try{
			Version version = _getServerVersion(pageInspectServerName_ ,"Page Inspection",  pageInspectServerConnector_ );
			VersionStatus status = _verifyPageInspectVersion(pageInspectServerName_ ,  version );
			int result 					= status.getResult();
			pageInspectErrorMessage_ = null;
			if(VersionVerifiedResult.VERSION_RESULT_OK != result){
				pageInspectErrorMessage_ = _getVersionErrorMessage(pageInspectServerName_ , status);
			}
			return result;
		}catch(ErrorMessageException e){
			_writeThrowing(e,"verifyPageInspectServer");
			pageInspectErrorMessage_ = e.getErrorMessage();
		}catch(Exception e){
			_writeThrowing(e,"verifyPageInspectServer");
			pageInspectErrorMessage_ = _makeErrorMessage(ErrorCode.CODE_UNKNOWN_ERROR);
		}
		return VersionVerifiedResult.VERSION_RESULT_ERROR;
	}
	
	/**
	 * Fixed results for bypass modes: 1 gives WARNING, 2 gives ERROR, 3 gives OK, and any other
	 * nonzero mode gives -1, which matches none of these result constants.
	 */
	private int _returnVerifiedResult(int checkMode) {
		_writeNotice("Version Check not available.","_returnVerifiedResult");
		if(1 == checkMode){ return VersionVerifiedResult.VERSION_RESULT_WARNING; }
		if(2 == checkMode){ return VersionVerifiedResult.VERSION_RESULT_ERROR; }
		if(3 == checkMode){ return VersionVerifiedResult.VERSION_RESULT_OK; }
		return -1;
	}
	public ErrorMessage getVersionErrorMessage(){
		_writeNotice("#### Call Method ####","getVersionErrorMessage");
		// A nonzero compulsory code overrides any real check and returns a common message built
		// from that code alone.
		int msgType = idcProperties_.getCompulsoryServerCheckErrorCode();
		if(0 != msgType){
			return _makeErrorMessageWithCommonMultiString(msgType);
		}
		// Re-runs the full postflight check, including the RMI call, on each request, so the
		// stored message is fresh; the result is null if the server is OK. In a bypass check mode,
		// whatever message an earlier run stored is returned.
		try {verifyVersion();} catch (ErrorMessageException e) {return e.getErrorMessage();}
		return versionErrorMessage_;
	}
	
	/***********
	//ページ画像サーバのバージョンエラーメッセージ取得
	***********/
	
	public ErrorMessage getPageInspectServerErrorMessage(){
		_writeNotice("#### Call Method ####","getPageInspectServerErrorMessage");
		int msgType = idcProperties_.getCompulsoryServerCheckErrorCode();
		if(0 != msgType ){ 
			return _makeErrorMessageWithCommonMultiString(msgType);
		}
		// Unlike the postflight getter, this does not re-verify; it returns what the last
		// verifyPageInspectServer call stored, which is null if that call was never made or
		// passed.
		return pageInspectErrorMessage_;
	}
	public ErrorMessage getRegistRefImageErrorMessage(){
		_writeNotice("#### Call Method ####","getRegistRefImageErrorMessage");
		return _makeErrorMessage(ErrorCode.CODE_REGIST_REF_IMAGE_INFO_ERROR);
	}
	
	/**
	 * Checks the version with checkPostflightVersion; _verifyPageInspectVersion mirrors it with
	 * checkPageInspectVersion and the "Page Inspection" label.
	 */
	private VersionStatus _verifyVersion(String hostname ,  Version version ) throws ErrorMessageException{
		if(null == version){ 
			_writeError("Server version is null.","_verifyVersion");
			throw new IllegalConfigurationException(_makeErrorMessage(hostname,"Impose Inspection",ErrorCode.CODE_UNKNOWN_ERROR));
		}
		if(null == versionProperties_){ 
			_writeError("Version properties is null.","_verifyVersion"); 
			throw new IllegalConfigurationException(_makeErrorMessage(hostname,"Impose Inspection",ErrorCode.CODE_UNKNOWN_ERROR));
		}
		//Postflight 用のバージョンチェック
		VersionStatus status = new VersionVerifiedResult(versionProperties_).checkPostflightVersion(version);
		_writeNotice("Version was verified. result = " +status.getResult(),"_verifyVersion");
		return status;
	}
	
	private VersionStatus _verifyPageInspectVersion(String hostName, Version version)throws ErrorMessageException{
		if(null == version){ 
			_writeError("Server version is null.","_verifyVersion");
			throw new IllegalConfigurationException(_makeErrorMessage(hostName,"Page Inspection",ErrorCode.CODE_UNKNOWN_ERROR));
		}
		if(null == versionProperties_){ 
			_writeError("Version properties is null.","_verifyVersion"); 
			throw new IllegalConfigurationException(_makeErrorMessage(hostName,"Page Inspection",ErrorCode.CODE_UNKNOWN_ERROR));
		}
		VersionStatus status = new VersionVerifiedResult(versionProperties_).checkPageInspectVersion(version);
		_writeNotice("Version was verified. result = " +status.getResult(),"_verifyVersion");
		return status;
	}
	
	private ErrorMessage _getVersionErrorMessage(String serverName, VersionStatus status){
		ErrorMessage em = _makeErrorMessage(serverName , status);
		_writeNotice("Verified version. ErrorCode = "+em.getErrorCode(),"_getVersionErrorMessage");
		return em;
	}
	
	
	/**
	 * Copies current and recommended version text and the inspection type from the status into the
	 * handler; a null status yields CODE_UNKNOWN_ERROR with only the host set.
	 */
	private ErrorMessage _makeErrorMessage(String hostName , VersionStatus status){
		ErrorMessageHandler handler = new ErrorMessageHandler();
		handler.setServerHostName(hostName);
		
		int errorCode = ErrorCode.CODE_UNKNOWN_ERROR;
		if(null != status){
			handler.setServerVersion(status.getCurrentVersionMessage());
			handler.setRecommendedServerVersion(status.getRecommendedVersionMessage());
			handler.setInspectionBaseType(status.getInspectionBaseType());
			errorCode =  status.getErrorCode();
		}
		return handler.createErrorMessage(errorCode);
	}
	
	private ErrorMessage _makeErrorMessage(String hostName ,String serverText, int errorCode){
		ErrorMessageHandler handler = new ErrorMessageHandler();
		handler.setServerHostName(hostName );
		//サーバのタイプを登録 
		handler.setInspectionBaseType(serverText);
		return handler.createErrorMessage(errorCode);
	}
	/**
	 * Builds a message with neither host nor server type, used where no server is involved.
	 */
	private ErrorMessage _makeErrorMessage(int errorCode){
		return _makeErrorMessage(null,null,errorCode);
	}

	private ErrorMessage _makeErrorMessageWithCommonMultiString(int errorCode){
		ErrorMessageHandler handler = new ErrorMessageHandler();
		return handler.createErrorMessageWithCommonMultiString(errorCode);
	}
	
	/**
	 * Builds an executer tied to the postflight server; buildPageIDCExecuter is the same for the
	 * page server, and both share executerMap_.
	 */
	public synchronized IDCExecuter buildExecuter(String procJobTaskID){
		_writeNotice("procJobTaskID = "+procJobTaskID,"buildExecuter");
		IDCExecuter executer = new IDCExecuter(idcProperties_,serverName_,serverConnector_,"Impose Inspection");
		executerMap_.put(procJobTaskID , executer);
		return executer;
	}
	
	
	/***********
	[概要]
		>>ページ画像用のIDCEXecuterの作成
	***********/
	
	
	public synchronized IDCExecuter buildPageIDCExecuter(String procJobTaskID){
		_writeNotice("procJobTaskID = "+procJobTaskID,"buildPageIDCExecuter");
		IDCExecuter executer = new IDCExecuter(idcProperties_,pageInspectServerName_,pageInspectServerConnector_,"Page Inspection");
		executerMap_.put(procJobTaskID , executer);
		return executer;
	}
	
	/***********
	[概要]
		>>reason を文字列のメッセージとして終了処理に渡す
	***********/
	
	
	public synchronized void exitExecuter(int taskID , int result , int resultDetail , int subTaskID , byte[] reason ){
		// Decodes the bytes with the platform default charset; a null reason would fail here, so
		// callers with no reason use the four-argument overload.
		String error = new String(reason);
		_writeNotice("Call Method.","exitExecuter(param 5)");
		_exitExecuter(taskID , result , resultDetail ,  subTaskID ,  error);
	}
	
	public synchronized void exitExecuter(int taskID , int result , int resultDetail , int subTaskID ){
		_writeNotice("Call Method.","exitExecuter(param 4)");
		 _exitExecuter(taskID , result , resultDetail ,  subTaskID ,  null);
	}

	
	/**
	 * Looks up by the executer's own task ID, not by map key. Example: with "A" holding task 5 and
	 * "B" holding task 7, taskID 7 exits B's executer with the given codes and removes "B". If
	 * nothing matches, the call returns without logging.
	 */
	private void _exitExecuter(int taskID , int result , int resultDetail , int subTaskID , String info){
		_writeNotice("/TaskID="+taskID+"/ErrorCode="+result+"/ExitCode="+resultDetail+"/SubTaskID="+subTaskID,"_exitExecuter");
		_writeNotice("/Message="+info,"_exitExecuter");
		
		Collection entries = executerMap_.values();
		// An empty map means no executer can match, so the call logs a warning and stops.
		if(0 == entries.size()){ 
			_writeWarning("Unknown params.","_exitExecuter");
			return; 
		}
		// Iterates over an array copy, so removing the matched entry inside the loop does not
		// disturb the iteration.
		IDCExecuter[] executers = (IDCExecuter[]) entries.toArray(new IDCExecuter[entries.size()]);
		if( null == executers || 0 == executers.length){ return; }
		for(int i=0; i<executers.length; i++){
			if(taskID != executers[i].getTaskID()){ continue; }
			String procJobTaskID = executers[i].getProcJobTaskID();
			executers[i].exit(result , resultDetail , info);
			executerMap_.remove(procJobTaskID);
			_writeNotice("End. ProcJobTaskID = "+procJobTaskID,"_exitExecuter");
			// Stops at the first match, so at most one executer exits per call.
			return;
		}
	}
	
	/**
	 * Takes the entry out of executerMap_ under the same lock as the build and exit methods, but
	 * runs abortQueue, which may wait to retry, outside it.
	 */
	public boolean abortExecuter(String procJobTaskID){
		IDCExecuter executer;
		synchronized(this){
			executer = (IDCExecuter)executerMap_.get(procJobTaskID);
			// A missing key counts as success, so repeating an abort or aborting after exit also
			// returns true.
			if(null == executer){ return true; }	//既に処理を終了している場合もtrue
			executerMap_.remove(procJobTaskID);
		}
		return executer.abortQueue();
	}

	/**
	 * Each log line goes both to the shared logger and to LogWriterHolder; _writeWarning and
	 * _writeError follow the same pattern.
	 */
	private void _writeNotice(String message,String method){
		LoggerHolder.getLogger().notice(new LogMessage(message,method,CLASS_NAME));
		LogWriterHolder.notice(message,method,CLASS_NAME);
	}
	private void _writeWarning(String message,String method){
		LoggerHolder.getLogger().warning(new LogMessage(message,method,CLASS_NAME));
		LogWriterHolder.warning(message,method,CLASS_NAME);
	}
	private void _writeError(String message,String method){
		LoggerHolder.getLogger().error(new LogMessage(message,method,CLASS_NAME));
		LogWriterHolder.error(message,method,CLASS_NAME);
	}
	/**
	 * Throwables are printed to standard error and sent to LogWriterHolder only, not to the
	 * LoggerHolder logger.
	 */
	private void _writeThrowing(Throwable e,String method){
		e.printStackTrace();
		LogWriterHolder.throwing(e,method,CLASS_NAME);
	}
}
