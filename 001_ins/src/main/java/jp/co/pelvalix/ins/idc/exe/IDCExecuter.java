/*
 * Registers one inspection document entry on a remote event queue over RMI, then blocks the
 * calling thread in entry() until exit() or abortQueue() puts a finished code into the volatile
 * exitCode field. entry() first validates the parameters and fills the ID fields. A nonzero
 * compulsory exit code from the client properties answers locally without contacting the server.
 * Otherwise it fetches the queue controller and enqueues, retrying once after 5 seconds. It then
 * starts the alive watcher and polls every 2 seconds. exit() runs on a different thread from the
 * waiting one, so the exit and error fields are shared between the two.
 */
package jp.co.pelvalix.ins.idc.exe;

import java.rmi.RemoteException;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.conf.ErrorCode;
import jp.co.pelvalix.ins.common.conf.ExitCode;
import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.common.queue.EntryParameter;
import jp.co.pelvalix.ins.egl.err.ErrorMessage;
import jp.co.pelvalix.ins.egl.err.ErrorMessageException;
import jp.co.pelvalix.ins.egl.err.ErrorMessageHandler;
import jp.co.pelvalix.ins.idc.exe.conf.IDCClientProperties;
import jp.co.pelvalix.ins.util.FileUtility;
import jp.co.pelvalix.ins.util.RMIServerConnector;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 検査ドキュメント登録の処理本体を行います。<br>
 */
public class IDCExecuter {

    /**
     * クラス名。
     */
    private static final String CLASS_NAME = IDCExecuter.class.getName();

    /**
     * エントリID
     */
    private String entryID;

    /**
     * ステータス
     */
    private String status;

    /**
     * 処理ジョブID
     */
    private String procJobID;

    /**
     * 処理タスクID
     */
    private String procJobTaskID;

    /**
     * タスクID
     */
    private int taskID;

    /**
     * ホスト名
     */
    private String serverHostName;

    /**
     * 検査ドキュメントタイプ
     */
    private String inspectionBaseType;

    /**
     * 終了コード
     */
    private volatile int exitCode = ExitCode.CODE_IN_PROGRESS;

    /**
     * エラーコード
     */
    private volatile int errorCode = ErrorCode.CODE_NORMAL_END;

    /**
     * イベント実行時のエラーメッセージ。
     */
    private volatile String message;

    /**
     * クライアントPropertyオブジェクト。
     */
    private IDCClientProperties idcProperties_;

    /**
     * RMI接続を管理するオブジェクト。
     */
    private RMIServerConnector rmiServerConnector_;

    /**
     * 検査ドキュメント登録処理イベントキューコントローラークラス
     */     
    private IDCRemoteQueueController remoteObject_;    

    /**
     * 処理終了時のエラーメッセージ。
     */	
    private ErrorMessage errorMessage_;

    /**
     * コンストラクタ。
     * <p>
     * 外部からEGLプロパティＩＦをセットします。
     * </p>
     * 
     * @param idcProperties_ クライアントプロパティ
     * @param serverHostName 処理サーバーのホスト名
     * @param rmiServerConnector_ RMI接続オブジェクト
     * @param inspectionBaseType 検査ドキュメントタイプ
     */
    public IDCExecuter(IDCClientProperties idcProperties_,
                       String              serverHostName,
                       RMIServerConnector  rmiServerConnector_,
                       String              inspectionBaseType) {

        // Only stores the collaborators; remoteObject_, entryID and the job ID fields stay null
        // until entry() runs.
        this.idcProperties_       = idcProperties_;
        this.rmiServerConnector_  = rmiServerConnector_;
        this.serverHostName       = serverHostName;
        this.inspectionBaseType   = inspectionBaseType;

    }

    /**
     * 検査ドキュメント登録の処理終了時にこのイベントが発行されます。<br>
     * イベントに対してアプリケーションは何か処理をしても構いません。
     * 
     * @param errorCode エラーコード。0の場合エラーなし。1以上の値はエラーあり
     * @param exitCode 終了コード
     * @param message エラーメッセージ
     */
    public void exit(int errorCode,int exitCode,String message) {

        // Stores the values that the wait loop in entry() polls; exitCode is written last, so the
        // loop that sees it also sees the error code and message.
        this.errorCode = errorCode;
        this.message = message;
        this.exitCode = exitCode;

    }

    /**
     * エラーメッセージを取得します。
     * 
     * @return エラーメッセージ
     */
    public ErrorMessage getErrorMessage() {

        // A nonzero compulsory error code from the properties overrides errorMessage_. Otherwise
        // errorMessage_ is set only when entry() returned normally with a nonzero errorCode, and
        // is null in every other case.
        int compExeERC = idcProperties_.getCompulsoryExeErrorCode();
        if(0 == compExeERC) {
            return errorMessage_;
        }else {
            return _makeErrorMessageWithCommonMultiString(compExeERC);
        }

    }


    /**
     * 検査ドキュメント登録の処理を実行します。
     * 
     * @param entryParameter エントリパラメータ
     * @return EGL終了コード
     * @throws ErrorMessageException エラーメッセージ例外
     */
    public int entry(EntryParameter entryParameter) throws ErrorMessageException {

            // Validation runs before any remote call and also fills procJobID, procJobTaskID and
            // taskID, which the getters and the alive-check log read.
            _checkEntryParameter(entryParameter);
            
            //強制終了モードの確認
            int compExitCode = idcProperties_.getCompulsoryExitCode();
            if(0 != compExitCode) {
                // Compulsory mode never contacts the server, so remoteObject_ and entryID stay
                // null and a later abortQueue() returns false.
                return _executeCompulsoryMode(compExitCode,entryParameter);
            }

            // The controller is kept in the field, not a local, because abortQueue() later uses it
            // to remove the entry.
            remoteObject_ = (IDCRemoteQueueController)
            rmiServerConnector_.retryGetRemoteObjectByServerName(IDCRemoteQueueController.REMOTE_SERVER_NAME);


            //RMIを使用しエントリーの登録ライブラリへメソッド実行を渡す
            _entry(remoteObject_,entryParameter);


            //サーバとの接続死活管理の開始
            IDCAliveWatcher.getInstance().setAlive(rmiServerConnector_);

            //終了コードが設定されるまで待機
            while(true){
                // Polls until exit() or abortQueue() sets exitCode; while it is still -1 each pass
                // sleeps 2 s in _watchAlive and checks the server. Codes 0, 7, 99, 1 and 2 end the
                // wait, 100 throws with the errorCode that exit() stored, and any other code also
                // ends the wait and is returned as it came.
                if( ExitCode.CODE_IN_PROGRESS == exitCode) {
                    // If the server is found dead, _watchAlive throws out of entry() while
                    // exitCode is still the in-progress value.
                    _watchAlive();
                }else if( ExitCode.CODE_NORMAL_END == exitCode
                        || ExitCode.CODE_WAIT_FOR_APPROVAL_END == exitCode
                        || ExitCode.CODE_CANCEL_END == exitCode
                        || ExitCode.CODE_PAGE_SAME_NORMAL_END == exitCode
                        || ExitCode.CODE_PAGE_DIFF_NORMAL_END == exitCode ) {
                    break;
                }else if(ExitCode.CODE_ERROR == exitCode){
                    // The message is built from the errorCode that exit() stored, and it also
                    // carries the message text that exit() stored.
                    throw new ErrorMessageException(_makeErrorMessage(errorCode));
                }else{
                    // Unrecognised codes passed to exit() are not treated as errors; they leave
                    // the loop and are returned to the caller unchanged.
                    break;
                }
            }

            _writeNotice("Return Code="+exitCode,"entry");

            // A finished code can still come with a nonzero errorCode, for example a cancel end
            // with an error. The code is returned rather than thrown, and the message is kept for
            // getErrorMessage().
            if(ErrorCode.CODE_NORMAL_END!=errorCode) {
                errorMessage_ = _makeErrorMessage(errorCode);
            }

            return exitCode;
    }



    /**
     * 強制終了モード.
     * 
     * @param compulsoryExitCode 強制終了モードコード
     * @param entryParameter エントリパラメータ
     * @return イベント終了コード(未定義のモードは-1)
     * @throws ErrorMessageException エラーメッセージ例外
     */
    private int _executeCompulsoryMode(int compulsoryExitCode, EntryParameter entryParameter)
    throws ErrorMessageException {

        _writeNotice("ExitMode = "+compulsoryExitCode, "_executeCompulsoryMode");

        // Modes 1 and 2 return at once with no queue entry and no server contact.
        if(compulsoryExitCode == 1) {
            _writeNotice("Normal end.","_executeCompulsoryMode");
            return ExitCode.CODE_NORMAL_END;
        }
        else if(compulsoryExitCode == 2) {
        	_writeNotice("WaitForApproval end.","_executeCompulsoryMode");
        	return ExitCode.CODE_WAIT_FOR_APPROVAL_END;
        }
        else if(compulsoryExitCode == 3) {
            // Uses the same property that getErrorMessage() checks. For example, mode 3 with error
            // code 5 in the properties throws a message built for code 5.
            int errorCode = idcProperties_.getCompulsoryExeErrorCode();
            _writeNotice("Error end. ErrorCode="+errorCode,"_executeCompulsoryMode");
            throw new ErrorMessageException(_makeErrorMessageWithCommonMultiString(errorCode));
        }else if(compulsoryExitCode == 4) {
        	// Modes 4 and 5 first write a placeholder result file so the inspection screen has
        	// something to open, then return the matching page-inspection code.
        	_makeVirtualResult(entryParameter);
            _writeNotice("Page Inspect - Same Normal end.","_executeCompulsoryMode");
        	return ExitCode.CODE_PAGE_SAME_NORMAL_END;
        }else if(compulsoryExitCode == 5) 	        
        {
            _makeVirtualResult(entryParameter);
            _writeNotice("Page Inspect - Diff Normal end.","_executeCompulsoryMode");
            return ExitCode.CODE_PAGE_DIFF_NORMAL_END;	        	
        }else {
            _writeNotice("Not defined Exit Mode.","_executeCompulsoryMode");
            // An undefined mode is not an error; the caller simply receives -1.
            return -1;
        }

    }

    /**
     * 強制終了モードにより検査画面を開くための疑似結果ファイルを作成します。
     * <p>
     * 指定された結果ファイル格納ルートフォルダ下に、EntryParameterに指定された処理ジョブタスクIDと送信元IPアドレスから
     * グローバルIDを求め、それを名前としたフォルダを生成後、固定のファイル名でファイルを生成
     * </p>
     * 
     * @param entryParameter エントリパラメータ
     */
    private void _makeVirtualResult(EntryParameter entryParameter) {

        String resultFolderPath = entryParameter.getResultDirPath();

        //フォルダ名にグローバルIDを使用する
        String taskID = GlobalID.getGlobalID(entryParameter.getProcJobTaskID(), entryParameter.getSenderIPAddress());

        // Paths are joined with backslashes. For example, a root of C:\res and a global ID G give
        // C:\res\G\ViewerInfoFile.ivi.
        String resultPath = resultFolderPath+"\\"+taskID;
        String filePath = resultPath+"\\"+"ViewerInfoFile.ivi";

        //フォルダ作成
        FileUtility.setupDirectory(resultPath);

        //ファイル書き込み
        FileUtility.writeFile(filePath, "produced by Compulsory Mode");

        _writeNotice("Virtual Result made. "+ resultPath, "_makeVirtualResult");
    }


    /**
     * 検査ドキュメント登録処理エントリーパラメータのチェック<br>
     * 処理ジョブID、処理ジョブタスクID、タスクIDを確認します。
     * 
     * @param entryParameter エントリパラメータ
     * @throws ErrorMessageException 不正なパラメータの場合
     */
    private void _checkEntryParameter(EntryParameter entryParameter)
    throws ErrorMessageException {

        //nullチェック
        if(null == entryParameter ) {
            // The null check comes first so the getter calls below cannot throw
            // NullPointerException.
            _writeError("EntryParameter Null.","_checkEntryParameter");
            throw new ErrorMessageException(_makeErrorMessage(ErrorCode.CODE_NO_ENTRY_INFO));
        }

        //ProcJobID
        procJobID = entryParameter.getProcJobID();
        
        // Only null is rejected; an empty ID passes. Fields assigned before a failing check keep
        // their values.
        if(null == procJobID)    {            
            _writeError("No ProcJobID.","_checkEntryParameter");
            throw new ErrorMessageException(_makeErrorMessage(ErrorCode.CODE_NO_ENTRY_INFO));
        }

        //ProcJobTaskID
        procJobTaskID = entryParameter.getProcJobTaskID();
        if(null == procJobTaskID)    {
            _writeError("No ProcJobTaskID.","_checkEntryParameter");
            throw new ErrorMessageException(_makeErrorMessage(ErrorCode.CODE_NO_ENTRY_INFO));
        }

        //TaskID
        taskID = entryParameter.getTaskID();
        // The task ID must be 1 or more, so 0 and negative values are rejected.
        if( 1 > taskID) {
            _writeError("No TaskID.","_checkEntryParameter");
            throw new ErrorMessageException(_makeErrorMessage(ErrorCode.CODE_NO_ENTRY_INFO));
        }


        //メッセージログ
        _writeNotice(entryParameter.getMessage(), "_checkEntryParameter");

    }


    /**
     * 検査ドキュメント登録の処理を中断します。
     * @return true:中断できた。false:中断できなかった。
     */
    public boolean abortQueue() {
        // exitCode is set before the removal is attempted, so the wait loop in entry() ends with
        // the cancel code even if removal fails. The boolean only reports the removal.
        exitCode = ExitCode.CODE_CANCEL_END;
        return _abortQueue();
    }

    /**
     * 内部用キュー中断メソッド
     * <p>
     * EntryIDを使用しエントリ削除をする<br>
     * 失敗時は一度だけ再試行し、失敗後 Falseを返す。
     * </p>
     * 
     * @return 中断成功 True / 中断失敗 False
     */
    private boolean _abortQueue() {

        // Before entry() has fetched the controller, or in compulsory mode, there is no queue to
        // remove the entry from.
        if(null == remoteObject_) {
            // This covers calls made before entry() fetched the controller and calls made after a
            // compulsory-mode entry.
            _writeWarning("No queue controller.","_abortQueue");
            return false;
        }

        try{
            // Removal uses the entryID returned by entryQueue. Only RemoteException is caught
            // here; other exceptions propagate to the caller of abortQueue().
            remoteObject_.removeQueue(entryID);
        }catch(RemoteException e) {
            //warning
            _writeWarning(e.getMessage(),"_abortQueue");

            //5秒待つ
            _sleepForRetry(5 *1000);


            //再実行
            try{
                // The second and last attempt, made after the 5-second wait; a failure here is
                // logged as an error rather than a warning.
                remoteObject_.removeQueue(entryID);
            }catch(RemoteException e1) {
                //リトライ失敗Error
                _writeError(e1.getMessage(),"_abortQueue");
                return false;
            }


        }

        _writeNotice("Aborted entryID = " + entryID,"_abortQueue");

        return true;

    }


    /**
     * 登録メソッド内部実行
     * RMIインタフェースを使用しイベントキューにアクセスします。<br>
     * アクセス失敗の場合５秒待ち、再アクセスを行います。<br>
     * 　一度だけ再試行し、失敗するとErrorMessageExceptionを投げます。
     * 
     * @param remoteObject_ RMIコントローラオブジェクト
     * @param entryParameter エントリパラメータ
     * @throws ErrorMessageException 内部エラーメッセージ例外
     */
    private void _entry(IDCRemoteQueueController remoteObject_,
            EntryParameter entryParameter) throws ErrorMessageException {

        // Unlike _abortQueue, this catches every Exception. The parameter shadows the field of the
        // same name.
        try {
            entryID = remoteObject_.entryQueue(entryParameter);
            _writeNotice("Finished entry. "+entryID, "_entry");
        }catch(Exception e) {
            //warning
            _writeWarning(e.getMessage(),"_entry");

            //5秒待つ
            _sleepForRetry(5 *1000);

            //再実行
            try {
                // A success on the retry is not logged as finished; the result only passes through
                // the null check below.
                entryID = remoteObject_.entryQueue(entryParameter);
            }catch(Exception e1) {
                //リトライ失敗Error
                ErrorMessage errMessage
                    = _makeErrorMessage(ErrorCode.CODE_QUEUE_ENTRY_FAILED);
                throw new ErrorMessageException(errMessage);
            }
        }

        // A null ID from either attempt is reported with the same queue-entry-failed code as a
        // thrown exception.
        if(null == entryID) {
            ErrorMessage errMessage
                = _makeErrorMessage(ErrorCode.CODE_QUEUE_ENTRY_FAILED);
            throw new ErrorMessageException(errMessage);
        }

    }


    /**
     * サーバ死活チェックを実行します。
     * <p>
     * 一定間隔待機した後にサーバの死活を確認します。
     * </p>
     * @throws ErrorMessageException サーバが停止している場合
     */
    private void _watchAlive() throws ErrorMessageException {

        try {

            //定数Interval(msec)数字大きいほど検知は遅いが負荷軽い?
            int AliveCheckInterval = 2000;
            // The full sleep happens even if exit() sets a code meanwhile, so the end of
            // processing is noticed up to 2 seconds late.
            Thread.sleep(AliveCheckInterval);

            //globalWatcherClass
            IDCAliveWatcher watcher = IDCAliveWatcher.getInstance();
            _writeNotice(watcher.toString(),"_watchAlive");

            //checking Service Alive
            _writeNotice("watching whether service is available. " +
                         "interval = "+ AliveCheckInterval +
                         "/" +"ID = "+this.procJobTaskID,"_watchAlive");

            // A dead server ends entry() with a device-not-found error; the wait does not
            // continue.
            if(false == watcher.isServerAlive(rmiServerConnector_)) {
                ErrorMessage errMessage = _makeErrorMessage(ErrorCode.CODE_NOT_FOUND_DEVICE);
                throw new ErrorMessageException(errMessage);
            }

        }catch(InterruptedException e) {
        	// An interrupted sleep is only logged; the method returns normally and the wait loop
        	// polls again.
        	LogWriterHolder.throwing(e, "_watchAlive", CLASS_NAME);
        }
    }

    /**
     * エラーメッセージ発行メソッドです。<br>
     * 　スレッドが使用することを考慮しローカル変数を使用しています。
     * 
     * @param errType 例外種別
     * @return エラーメッセージ	 
     */
    private ErrorMessage _makeErrorMessage(int errType) {

        ErrorMessage errMessage;

        // A new handler is built on each call. It carries the current entryID, host, document type
        // and the message text from exit(); entryID is null if the failure came before enqueueing.
        ErrorMessageHandler handler = new ErrorMessageHandler();
        handler.setEntryID(this.entryID);
        handler.setServerHostName(this.serverHostName);
        handler.setInspectionBaseType(this.inspectionBaseType);
        handler.setMultiMessage(this.message);
        errMessage = handler.createErrorMessage(errType);

        return errMessage;

    }
    
    /**
     * 任意のコードからメッセージ多言語化のための共通文字列を
     * 持つエラーメッセージクラス作成する。<p>
     * 指定のコードはエラーでの終了なので通常0は指定できません。
     * </p>
     * @param errorCode　エラーコード
     * @return　エラーメッセージ
     */
    private ErrorMessage _makeErrorMessageWithCommonMultiString(int errorCode) {        
        // Unlike _makeErrorMessage, no entry ID, host, type or message text is attached to this
        // message.
        return new ErrorMessageHandler().createErrorMessageWithCommonMultiString(errorCode);               
    }

    /**
     * 再試行前に待機するメソッド
     * @param millisecond 待機時間(ミリ秒単位、未使用。常に5秒待機)
     */
    private void _sleepForRetry(int millisecond) {

        try{
            Thread.sleep(5 *1000);
        }catch(InterruptedException e5) {
            // An interrupt is logged and the method returns early, so the retry may happen in
            // under 5 seconds.
            _writeError(e5.getMessage(),"_sleepForRetry");
        }

    }


    private void _writeDebug(String message,String methodName) {
        // Each log helper writes the same text to both the LoggerHolder logger and
        // LogWriterHolder.
        LoggerHolder.getLogger().debug(new LogMessage(message,methodName,CLASS_NAME));
        LogWriterHolder.debug(message, methodName, CLASS_NAME);
    }
    private void _writeNotice(String message,String methodName) {
        LoggerHolder.getLogger().notice(new LogMessage(message,methodName,CLASS_NAME));
        LogWriterHolder.notice(message, methodName, CLASS_NAME);
    }
    private void _writeWarning(String message,String methodName) {
        LoggerHolder.getLogger().warning(new LogMessage(message,methodName,CLASS_NAME));
        LogWriterHolder.warning(message, methodName, CLASS_NAME);
    }
    private void _writeError(String message,String methodName) {
        LoggerHolder.getLogger().error(new LogMessage(message,methodName,CLASS_NAME));
        LogWriterHolder.error(message, methodName, CLASS_NAME);
    }
    private void _writeThrowing(Throwable e,String methodName) {
        // Unlike the other helpers, this one writes only to LogWriterHolder.
        LogWriterHolder.throwing(e, methodName, CLASS_NAME);
    }


    /**
     * 処理ジョブIDを取得します。
     * @return 処理ジョブID
     */
    public String getProcJobID(){
        // Null until entry() has run _checkEntryParameter.
        return this.procJobID;
    }

    /**
     * 処理ジョブタスクIDを取得します。
     * @return 処理ジョブタスクID
     */
    public String getProcJobTaskID(){
        return this.procJobTaskID;

    }

    /**
     * タスクIDを取得します。
     * @return タスクID
     */
    public int getTaskID(){
        // Zero until entry() has read it from the parameters.
        return this.taskID;
    }

}
