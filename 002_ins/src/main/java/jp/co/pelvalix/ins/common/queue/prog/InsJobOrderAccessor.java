/*
 * Keeps a job order tree of three entry sections (in progress, waiting for approval, completed) in
 * memory, read from and written to one XML file through the RelaxerUtility base class. A new entry
 * is checked, filled with derived paths and IDs, and added to InProgress; waitForApproval later
 * moves it to WaitForApproval with approval and result data, and completed log entries are kept
 * apart in Completed. Entries are matched by a global ID built from the task ID and FC server
 * address, by print job ID plus FC server address, or by a sheet ID built from signature number
 * and side. Every public method that changes a section is synchronized and ends by writing the
 * whole tree back through _save, while the read-only lookups take no lock. The section getters
 * create a missing section on first use, so the other methods never receive a null section.
 */
package jp.co.pelvalix.ins.common.queue.prog;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.common.job.JobDirectoryManager;
import jp.co.pelvalix.ins.common.layout.SurfaceSide;
import jp.co.pelvalix.ins.rlx.queue.prog.Completed;
import jp.co.pelvalix.ins.rlx.queue.prog.InProgress;
import jp.co.pelvalix.ins.rlx.queue.prog.InsJobEntry;
import jp.co.pelvalix.ins.rlx.queue.prog.InsJobOrder;
import jp.co.pelvalix.ins.rlx.queue.prog.WaitForApproval;
import jp.co.pelvalix.ins.rlx.queue.record.InsJobRecord;
import jp.co.pelvalix.ins.util.RelaxerUtility;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

import org.xml.sax.SAXException;

/**
 * 印刷物データ用処理状況ファイルjoborder.xmlにアクセスするためのクラス．
 */
public class InsJobOrderAccessor
extends RelaxerUtility
implements InsJobOrderReader {  
  /**
   * クラス名．
   */
  private static final String CLASS_NAME = InsJobOrderAccessor.class.getName();



  /**
   * XML形式のバージョン．
   */
  private static final String SHEMA_VERSION = "1.00";


  
  /**
   * Target file for load and _save; when null, _save returns false without writing anything.
   */
  private String insJobOrderPath_;



  /**
   * Root of the in-memory tree that all sections hang from; load replaces it, and a null result
   * from load makes later _save calls report failure.
   */
  private InsJobOrder insJobOrder_;


  
  /**
   * コンストラクタ．
   * @param insJobOrderPath_ joborder.xmlファイルの実パス．
   */
  protected InsJobOrderAccessor( String insJobOrderPath_ ) {
    // The path is kept first so the base class and later saves use the same file.
    this.insJobOrderPath_ = insJobOrderPath_;

    // An empty order stamped with the schema version "1.00" is handed to setupRelaxerObject, and
    // whatever that returns becomes the working tree.
    InsJobOrder insJobOrder = new InsJobOrder();
    insJobOrder.setVersion( SHEMA_VERSION );

    this.insJobOrder_ 
      = (InsJobOrder)super.setupRelaxerObject( insJobOrder,
                                                       insJobOrderPath_ );
  }



  /**
   * コンストラクタ．
   */
  protected InsJobOrderAccessor( String insJobOrderPath_,
                        InputStream in ) 
  throws IOException,
         SAXException,
         ParserConfigurationException {
    // The tree is parsed from the stream rather than the file, and the path is only kept for later
    // load and save calls.
    this.insJobOrderPath_ = insJobOrderPath_;
    insJobOrder_ = new InsJobOrder( in );
  }



  /**
   * joborder.xmlファイルへの実パスを設定する．
   * @param insJobOrderPath_ joborder.xmlファイルの実パス．
   */
  public void setInsJobOrderPath( String insJobOrderPath_ ) {
    // Only redirects later load and _save calls; the tree already in memory is neither reloaded
    // nor written here.
    this.insJobOrderPath_ = insJobOrderPath_;
  }


  
  /**
   * joborder.xmlファイルから内部へデータをロードする．
   * @return true ロード成功．
   *         false ロード失敗．
   */
  public boolean load() {
    // Replaces the tree wholesale, so any unsaved in-memory changes are dropped; a null result
    // from the base class is reported as false.
    insJobOrder_ 
      = (InsJobOrder)super.getRelaxerObject( insJobOrderPath_ );
    if ( null == insJobOrder_ ) {
      return false;
    }
    return true;
  }
  
  
  
  /**
   * joborder.xmlファイルへの実パスを取得する．
   * @return joborder.xmlファイルへの実パス．
   */
  public String getInsJobOrderPath() {
    return insJobOrderPath_;
  }



  /**
   * joborder.xmlファイルのInProgressにエントリを追加する．
   * @return true 正常終了．
   *         false 異常終了．
   */
  public synchronized boolean entry( InsJobEntry entry )
  throws InvalidInsJobEntryException {
    // Runs before the duplicate check because it rejects a null entry and an empty task ID or FC
    // address, which _checkDoubleEntry would otherwise use without checking.
    _initialize( entry );

    // Throws when the same global ID is already present in any of the three sections.
    _checkDoubleEntry( entry ); // 二重エントリチェック

    // The entry stays in InProgress in memory even when the save fails, so false only means the
    // file was not written.
    _getInProgress().addInsJobEntry( entry );
    return _save();
  }



  /**
   * joborder.xmlファイルのCompletedにエントリを追加する．
   * @param entry 処理結果．
   * @return true 正常終了．
   *         false 異常終了．
   */
  public synchronized boolean entryLog( InsJobEntry entry )
  throws InvalidInsJobEntryException {
    // Unlike entry, the entry is neither validated nor filled in here, so its global ID and sheet
    // ID are stored exactly as the caller set them; a null entry fails with NullPointerException
    // inside the duplicate check.
    _checkDoubleEntry( entry ); // 二重エントリチェック

    // Stamps the current time in milliseconds as the approval time.
    entry.setApprovalTime( System.currentTimeMillis() );

    _getCompleted().addInsJobEntry( entry );
    return _save();
  }



  /**
   * joborder.xmlファイルのCompletedに，存在するかどうかを返す．
   * @param signatureNo 面付番号．
   * @param side 表裏．
   * @return true 存在する．
   *         false 存在しない．
   */
  public boolean existsLogBySheet( String signatureNo,
      String side ) {
    // True as soon as at least one Completed entry carries the sheet ID built from these
    // arguments.
    _writeCallMethod( "existsLogBySheet(int signatureNo, String side)" );

    InsJobEntry[] insJobEntry 
    = _searchBySheetIDOfCompleted( _getSheetID( signatureNo, side ) );
    // The search returns null rather than an empty array when nothing matches, so the null test is
    // what decides the false result.
    if ( ( null == insJobEntry )
        || ( 0 == insJobEntry.length ) ) {
      return false;
    }
    return true;
  }
  
  
  
  /**
   * joborder.xmlファイルのCompletedに，存在するかどうかを返す．
   * @param signatureNo 面付番号．
   * @param isFront 表の場合はtrue．
   * @return true 存在する．
   *         false 存在しない．
   */
  public boolean existsLogBySheet( String signatureNo,
      boolean isFront ) {
    
    // Converts the flag to the Front or Back constant and reuses the string overload.
    _writeCallMethod( "existsLogBySheet(int signatureNo, boolean isFront)" );
    
    return existsLogBySheet( signatureNo, _getSide( isFront ) );
    
  }



  /**
   * joborder.xmlファイルのCompletedにある指定された面付番号，表裏に対応するエントリを削除する．
   * @param signatureNo 面付番号．
   * @param side 表裏．
   * @return true 正常終了．
   *         false 異常終了．
   */
  public synchronized boolean removeLogBySheet( String signatureNo,
      String side ) {
    
    // No match is treated as success: true is returned and the file is not written.
    _writeCallMethod( "removeLogBySheet(int signatureNo, String side)" );
    
    InsJobEntry[] insJobEntry 
      = _searchBySheetIDOfCompleted( _getSheetID( signatureNo, side ) );
    if ( null == insJobEntry ) {
      return true;
    }

    // Every Completed entry with the sheet ID is removed, not just the first, and each removal is
    // logged with its global ID.
    Completed completed = _getCompleted();
    for ( int i = 0; i < insJobEntry.length; i++ ) {
      completed.removeInsJobEntry( insJobEntry[ i ] );
      writeNotice( "Removed EntryLog : " + insJobEntry[ i ].getGlobalID(),
                   "" );
    }
    
    // The removals stay in memory even if this save fails.
    return _save();
    
  }
  
  
  
  /**
   * joborder.xmlファイルのCompletedにある指定された面付番号，表裏に対応するエントリを削除する．
   * @param signatureNo 面付番号．
   * @param isFront 表の場合はtrue．
   * @return true 正常終了．
   *         false 異常終了．
   */
  public synchronized boolean removeLogBySheet( String signatureNo,
      boolean isFront ) {
    
    // Calling the synchronized string overload while already holding the lock works because Java
    // monitors are reentrant.
    _writeCallMethod( "removeLogBySheet(int signatureNo, boolean isFront)" );
    
    return removeLogBySheet( signatureNo, _getSide( isFront ) );
    
  }
  
  
  
  /**
   * isFrontの値を受けて，sideを判断する．
   * @param isFront 表の場合はtrue．
   * @return 表の場合は"Front"．裏の場合は"Back"を返す．
   */
  private String _getSide( boolean isFront ) {
    // Maps only the flag, so the result is always one of the two SurfaceSide constants and never
    // null.
    String side = null;
    if ( isFront ) {
      side = SurfaceSide.SIDE_STRING_FRONT;
    } else {
      side = SurfaceSide.SIDE_STRING_BACK;
    }

    return side;
  }



  /**
   * joborder.xmlファイルのCompletedに存在するGlobalIDを返す．
   * @param signatureNo 面付番号．
   * @param side 表裏．
   * @return joborder.xmlファイルのCompletedに存在するGlobalIDの配列．
   *         データがない場合はnullを返す．
   */
  public String[] getGlobalIDBySheet( String signatureNo,
      String side ) {
    
    // Returns null, not an empty array, when Completed holds no entry for the sheet.
    _writeCallMethod( "getGlobalIDBySheet" );
    
    InsJobEntry[] insJobEntry 
    = _searchBySheetIDOfCompleted( _getSheetID( signatureNo, side ) );
    if ( ( null == insJobEntry ) 
         || ( 0 == insJobEntry.length ) ) {
      writeNotice( "SheetID = " + "/ Not exists.",
                   "getGlobalIDBySheet" );
      return null;
    }

    // Global IDs are collected in the order the entries appear in Completed.
    ArrayList globalID = new ArrayList();
    for ( int i = 0; i < insJobEntry.length; i++ ) {
      globalID.add( insJobEntry[ i ].getGlobalID() );
    }

    return (String[])globalID.toArray( new String[ globalID.size() ] );
  }



  /**
   * _getCompleted creates an empty Completed section if the tree has none, so the search never
   * receives a null section.
   */
  private InsJobEntry[] _searchBySheetIDOfCompleted( String sheetID ) {
    return _searchBySheetID( sheetID, _getCompleted().getInsJobEntry() );
  }



  /**
   * 引数のjp.co.screen.ins.common.queue.prog.InsJobEntryの配列から，シート番号がsheetIDに一致するものを探す．
   * @return 一致するjp.co.screen.ins.common.queue.prog.InsJobEntryの配列
   *         一致するデータが無い場合はnull．
   */
  private InsJobEntry[] _searchBySheetID( String sheetID,
                                           InsJobEntry[] insJobEntry ) {
    // Linear scan with exact string equality; callers get null instead of an empty array when
    // nothing matches.
    ArrayList foundInsJobEntry = new ArrayList();
    for ( int i = 0; i < insJobEntry.length; i++ ) {
      if ( sheetID.equals( insJobEntry[ i ].getSheetID() ) ) {
        foundInsJobEntry.add( insJobEntry[ i ] );
      }
    }

    if ( 0 == foundInsJobEntry.size() ) {
      return null;
    } else {
      return (InsJobEntry[])foundInsJobEntry.toArray( new InsJobEntry[ foundInsJobEntry.size() ] );
    } 
  }



  /**
   * joborder.xmlファイルのCompletedにある全てのエントリを削除する．
   */
  public synchronized boolean removeAllLog() {
    // Clears only Completed; InProgress and WaitForApproval are left untouched.
    _writeCallMethod( "removeAllLog" );
    _getCompleted().clearInsJobEntry();
    return _save();
  }



  /**
   * 二重にエントリしていないかチェックする．
   * @param entry
   * @throws InvalidInsJobEntryException
   */
  private void _checkDoubleEntry( InsJobEntry entry ) 
  throws InvalidInsJobEntryException {
    // Uses the same key as _initialize and waitForApproval, so an entry is identified by its task
    // ID and FC server address together.
    String globalID = GlobalID.getGlobalID( entry.getProcJobTaskID(),
                                            entry.getFCServerIPAddress() );

     // Each section is checked in turn and all three hits raise the same exception, so the caller
     // cannot tell which section held the duplicate.
     InsJobEntry insJobEntry
      = _searchByGlobalIDOfInProgress( globalID );
    if ( null != insJobEntry ) {
      throw new InvalidInsJobEntryException();
    }

    insJobEntry
      = _searchByGlobalIDOfWaitForApproval( globalID );
    if ( null != insJobEntry ) {
      throw new InvalidInsJobEntryException();
    }

    insJobEntry
      = _searchByGlobalIDOfCompleted( globalID );
    if ( null != insJobEntry ) {
      throw new InvalidInsJobEntryException();
    }
  }



  /**
   * エントリ情報にwebserver側へアクセスするための情報を追加し，エラーチェックする．
   * @param entry
   * @throws InvalidInsJobEntryException
   */
  private InsJobEntry _initialize( InsJobEntry entry ) 
  throws InvalidInsJobEntryException {
    // Required fields must be non-null and non-empty; each accepted value is logged as a notice.
    if ( null == entry ) {
      throw new InvalidInsJobEntryException();
    }

    String jobName = entry.getJobName();
    if ( ( null == jobName )
         || ( "".equals( jobName ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "JobName          : " + jobName,
                   "_initialize" );
    }
    
    String jobCategory = entry.getJobCategory();
    if ( ( null == jobCategory )
         || ( "".equals( jobCategory ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "JobCategory      : " + jobCategory,
                   "_initialize" );
    }

    String jobAncesterPath = entry.getJobAncesterPath();
    if ( ( null == jobAncesterPath )
         || ( "".equals( jobAncesterPath ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "JobAncesterPath  : " + jobAncesterPath,
                   "_initialize" );
    }

    String jobAncesterURL = entry.getJobAncesterURL();
    if ( ( null == jobAncesterURL )
         || ( "".equals( jobAncesterURL ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "JobAncesterURL   : " + jobAncesterURL,
                   "_initialize" );
    }

    // The job server is only logged, so null or empty values are accepted.
    String jobServer = entry.getJobServer();
    writeNotice( "JobServer        : " + jobServer,
                 "_initialize" );

    // The signature number is not checked; a null value ends up as the text "null" at the front of
    // the sheet ID.
    String signatureNo = entry.getSignatureNo();
    writeNotice( "SignatureNo      : " + signatureNo,
                 "_initialize" );

    String side = entry.getSide();
    // Side is checked for null only, so an empty side passes.
    if ( null == side ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "Side             : " + side,
                   "_initialize" );
    }
    // 表裏を"Front"または"Back"に揃えて設定する．
    if ( SurfaceSide.isFront( side ) ) {
      // This rewrite happens before the later field checks, so an entry rejected further down may
      // already have had its side changed.
      entry.setSide( SurfaceSide.SIDE_STRING_FRONT );
    } else if ( SurfaceSide.isBack( side ) ) {
      // A side that is neither front nor back is left unchanged.
      entry.setSide( SurfaceSide.SIDE_STRING_BACK );
    }
    
    String mode = entry.getMode();
    if ( ( null == mode )
         || ( "".equals( mode ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "Mode             : " + mode,
                   "_initialize" );
    }

    String processType = entry.getProcessType();
    if ( ( null == processType )
         || ( "".equals( processType ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "ProcessType      : " + processType,
                   "_initialize" );
    }

    String procJobID = entry.getProcJobID();
    if ( ( null == procJobID )
         || ( "".equals( procJobID ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "ProcJobID        : " + procJobID,
                   "_initialize" );
    }

    String procJobTaskID = entry.getProcJobTaskID();
    if ( ( null == procJobTaskID )
         || ( "".equals( procJobTaskID ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "ProcJobTaskID    : " + procJobTaskID,
                   "_initialize" );
    }
    
    String processID = entry.getProcessID();
    if ( ( null == processID )
         || ( "".equals( processID ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "ProcessID        : " + processID,
                   "_initialize" );
    } 
    
    String fcServerIPAddress = entry.getFCServerIPAddress();
    if ( ( null == fcServerIPAddress )
         || ( "".equals( fcServerIPAddress ) ) ) {
      throw new InvalidInsJobEntryException();
    } else {
      writeNotice( "fcServerIPAddress: " + fcServerIPAddress,
                   "_initialize" );
    }

    // Same global ID that _checkDoubleEntry computes for this entry.
    String globalID 
      = GlobalID.getGlobalID( procJobTaskID, fcServerIPAddress ); 
    writeNotice( "GlobalID         : " + globalID,
                 "_initialize" );
    
    // The middle path and URL are shared settings, while the three relative locations below are
    // derived from the global ID.
    String resultMiddlePath 
      = JobDirectoryManager.getResultMiddlePath();
    writeNotice( "ResultMiddlePath : " + resultMiddlePath, "_initialize" );

    String resultMiddleURL 
      = JobDirectoryManager.getResultMiddleURL();
    writeNotice( "ResultMiddleURL  : " + resultMiddleURL,
                 "_initialize" );
    
    String confirmationMenuRelativeURL
      = JobDirectoryManager.getConfirmationMenuRelativeURL( globalID );
    writeNotice( "ConfirmationInfo : "
                   + confirmationMenuRelativeURL , "_initialize" );

    String viewerInfoFile
      = JobDirectoryManager.getViewerInfoRelativePath( globalID );
    writeNotice( "ViewerInfoFile   : " + viewerInfoFile, "_initialize" );

    String resultLogFile
      = JobDirectoryManager.getResultRecordRelativeURL( globalID );
    writeNotice( "ResultLogFile    : " + resultLogFile, "_initialize" );
    
    // The derived values are written only after every check has passed, so an entry that is
    // rejected does not receive them.
    entry.setGlobalID( globalID );
    entry.setResultMiddlePath( resultMiddlePath );
    entry.setResultMiddleURL( resultMiddleURL );
    entry.setConfirmationInfoFile( confirmationMenuRelativeURL );
    entry.setViewerInfoFile( viewerInfoFile );
    entry.setResultLogFile( resultLogFile );

    // シートIDの設定．
    String sheetID 
      = _getSheetID( signatureNo, side );
    writeNotice( "SheetID          : " + sheetID, "_initialize" );
    entry.setSheetID( sheetID );

    // The same object is returned after being changed in place; entry ignores this return value.
    return entry;
  }

  
  
  /**
   * Produces "<signatureNo>-<formatted side>"; storing and searching both call this method, so
   * both use the same side formatting.
   */
  private String _getSheetID( String signatureNo, String side ) {
    String newSide = SurfaceSide.formatSide( side );
    
    return signatureNo + "-" + newSide;
  }
  

  
  /**
   * AdCIS at process側へ渡すためのデータをInProgressからWaitForApprovalへ変更する．
   * @param approvalEntry
   * @return true 正常終了．
   *         false 異常終了．
   * @throws InvalidApprovalEntryException
   * @throws NotFoundEntryException
   */
  public synchronized boolean waitForApproval( ApprovalEntry approvalEntry,
                                               InsJobRecord insJobRecord ) 
  throws InvalidApprovalEntryException,
         NotFoundEntryException {
    
    // 異常チェック
    // 不正なAdCIS at process側の情報チェック
    _checkApprovalEntry( approvalEntry );

    // 別のAdCIS at process側のためのエントリが存在するかチェック
    String globalID 
      = GlobalID.getGlobalID( approvalEntry.getProcJobTaskID(),
                              approvalEntry.getFcServerIPAddress() );
    // An entry already waiting under this global ID is rejected before InProgress is consulted.
    InsJobEntry checkEntry
      = _searchByGlobalIDOfWaitForApproval( globalID );
    if ( null != checkEntry ) {
      throw new InvalidApprovalEntryException();
    }

    // 該当する処理が終了したデータ存在するかチェック
    InsJobEntry insJobEntry
      = _searchByGlobalIDOfInProgress( globalID );
    // Only an entry still in InProgress can move to WaitForApproval.
    if ( null == insJobEntry ) {
      throw new NotFoundEntryException();
    }

    // Removal also stamps the result's last update time, before the entry is enriched and
    // re-added.
    _removeFromInProgress( insJobEntry );
    
    // The approval data comes from the already checked approval entry, and the result data from
    // the job record.
    String approvalID = approvalEntry.getApprovalID();
    String approvalURL = approvalEntry.getApprovalURL();
    String approver = approvalEntry.getApprover();
    
    String result = insJobRecord.getResult();
    boolean diff = insJobRecord.getDiff();
    String resultInfo = insJobRecord.getResultInfo();
    
    insJobEntry.setApprovalTaskID( approvalID );
    insJobEntry.setApprovalURL( approvalURL );
    insJobEntry.setApprover( approver );

    insJobEntry.setResult( result );
    insJobEntry.setDiff( diff );
    insJobEntry.setResultInfo( resultInfo );

    // The same entry object moves between sections; if the save fails the move still stands in
    // memory.
    _getWaitForApproval().addInsJobEntry( insJobEntry );
    
    return _save();
  }



  
  /**
   * joborder.xmlファイルのWaitForApprovalから該当するエントリを除く．
   * @param procJobTaskID
   * @param fcServerIPAddress
   * @return jp.co.pelvalix.ins.common.queue.prog.InsJobEntry
   */
  public synchronized InsJobEntry removeFromWaitForApproval( String procJobTaskID,
                                                  String fcServerIPAddress )
  throws NotFoundEntryException {

    // A null argument gives null without throwing, the same result as a failed save, so null alone
    // does not show which case happened.
    _writeCallMethod( "removeFromWaitForApproval" );

    if ( null == procJobTaskID ) {
      return null;
    }
    if ( null == fcServerIPAddress ) {
      return null;
    }
    String globalID
      = GlobalID.getGlobalID( procJobTaskID, fcServerIPAddress );
    InsJobEntry insJobEntry
      = _searchByGlobalIDOfWaitForApproval( globalID );
    // Unlike the null-argument case, a missing entry is reported by an exception.
    if ( null == insJobEntry ) {
      throw new NotFoundEntryException();
    }
    
    // The removal is kept in memory even when the save fails and null is returned.
    _getWaitForApproval().removeInsJobEntry( insJobEntry );
    
    if ( false == _save() ) {
      return null;
    }
    return insJobEntry;
  }
 
  
  
  
  /**
   * joborder.xmlファイルのInProgressから該当するエントリを除く．
   * @param procJobTaskID
   * @param fcServerIPAddress
   * @return jp.co.pelvalix.ins.common.queue.prog.InsJobEntry
   */
  public synchronized 
    InsJobEntry removeFromInProgress( String procJobTaskID,
                                          String fcServerIPAddress )
    throws NotFoundEntryException {
      
    // Same contract as removeFromWaitForApproval: null for null arguments or a failed save, and an
    // exception when nothing matches.
    _writeCallMethod( "removeFromInProgress" );
      
    if ( null == procJobTaskID ) {
      return null;
    }
    if ( null == fcServerIPAddress ) {
      return null;
    }
    String globalID
      = GlobalID.getGlobalID( procJobTaskID, fcServerIPAddress );
    InsJobEntry insJobEntry
      = _searchByGlobalIDOfInProgress( globalID );
    if ( null == insJobEntry ) {
      throw new NotFoundEntryException();
    }
    
    // Goes through _removeFromInProgress, so the removed entry also gets its result last update
    // time set.
    _removeFromInProgress( insJobEntry );

    // As in removeFromWaitForApproval, a save failure returns null.
    if ( false == _save() ) {
      return null;
    }
      
    return insJobEntry;
  }

      
  
  /**
   * 指定された印刷ジョブIDのエントリがジョブオーダに存在するかを返す．
   * @param procJobID 印刷ジョブID．
   * @return true 存在する．
   *         false 存在しない．
   */
  public boolean existsByProcJobID( String procJobID,
                                    String fcServerIPAddress ) {
    // Looks only at InProgress and WaitForApproval, never Completed; both arguments must be
    // non-null because the search calls equals on them.
    writeNotice( procJobID + "/" + fcServerIPAddress, "existsByProcJobID" );

    InsJobEntry[] inprogressEntry
      = _searchByProcJobIDOfInProgress( procJobID, fcServerIPAddress );

    InsJobEntry[] waitingApprovalEntry
      = _searchByProcJobIDOfWaitForApproval( procJobID, fcServerIPAddress );

    if ( ( null != inprogressEntry )
         || ( null != waitingApprovalEntry ) ) {
      return true;
    }

    return false;
  }


  
  /**
   * 指定された印刷ジョブIDのエントリをジョブオーダから削除する．
   * @param procJobID 印刷ジョブID．
   * @return 削除したエントリ．
   * @throws NotFoundEntryException 削除対象が無い場合．
   */
  public synchronized
    InsJobEntry[] removeByProcJobIDOfRunning( String procJobID,
                                    String fcServerIPAddress )
    throws NotFoundEntryException {
              
    // Each helper saves on its own, so the file may be written twice in one call.
    _writeCallMethod( "removeByProcJobIDOfRunning" );
              
    InsJobEntry[] inprogressEntry
      = _removeByProcJobIDOfInProgress( procJobID, fcServerIPAddress );
    
    InsJobEntry[] waitingApprovalEntry
      = _removeByProcJobIDOfWaitForApproval( procJobID, fcServerIPAddress );
    
    // Throws only when neither section yields anything; a match in either one is enough to
    // continue.
    if ( ( null == inprogressEntry ) 
          && ( null == waitingApprovalEntry ) ) {
      throw new NotFoundEntryException();
    }

    // In-progress matches come first in the result, followed by the waiting ones.
    ArrayList foundInProgress = new ArrayList();
    if ( null != inprogressEntry ) {
      for ( int i = 0; i < inprogressEntry.length; i++ ) {
        foundInProgress.add( inprogressEntry[ i ] );
      }
    }
    if ( null != waitingApprovalEntry ) {
      for ( int i = 0; i < waitingApprovalEntry.length; i++ ) {
        foundInProgress.add( waitingApprovalEntry[ i ] );
      }
    }
    
    return (InsJobEntry[])foundInProgress.toArray( new InsJobEntry[ foundInProgress.size() ] );
  }

    
  
  /**
   * 指定された印刷ジョブIDのエントリがInProgressに存在するかを返す．
   * @param procJobID 印刷ジョブID．
   * @return true もしくは false
   */
  public boolean existsByProcJobIDOfInProgress( String procJobID,
                                                String fcServerIPAddress ) {
    // Matches on both the print job ID and the FC server address; a non-null result always holds
    // at least one entry.
    InsJobEntry[] inprogressEntry
      = _searchByProcJobIDOfInProgress( procJobID, fcServerIPAddress );

    if ( null != inprogressEntry ) {
      return true;
    }
    return false;
  }



  /**
   * 指定された印刷ジョブIDのエントリをInProgressから削除する．
   * @param procJobID 印刷ジョブID．
   * @return 削除したエントリ．
   *         削除対象が無い場合はnull．
   */
  public synchronized
    InsJobEntry[] removeByProcJobIDOfInProgress( String procJobID,
                                                 String fcServerIPAddress ) {
    // Public entry point that adds the lock and the call log around the shared helper.
    _writeCallMethod( "removeByProcJobIDOfInProgress" );
    return _removeByProcJobIDOfInProgress( procJobID, fcServerIPAddress );
  }

    
  
  /**
   * Returns null both when nothing matches and when the save fails after the entries were already
   * removed from memory; removal here does not stamp the result last update time.
   */
  private InsJobEntry[] _removeByProcJobIDOfInProgress( String procJobID,
                                                        String fcServerIPAddress ) {   
    InsJobEntry[] foundInProgress
      = _searchByProcJobIDOfInProgress( procJobID, fcServerIPAddress );

    if ( ( null == foundInProgress )
         || ( 0 == foundInProgress.length ) ) {
      return null;
    }
    
    InProgress inProgress = _getInProgress();
    
    for ( int i = 0; i < foundInProgress.length; i++ ) {
      inProgress.removeInsJobEntry( foundInProgress[ i ] );
    }

    if ( false == _save() ) {
      return null;
    }
    
    return foundInProgress;
  }


  
  /**
   * The _save result is not checked here, so the removed entries are returned whether or not the
   * file was written.
   */
  private InsJobEntry[] _removeByProcJobIDOfWaitForApproval( String procJobID,
                                                             String fcServerIPAddress ) {
    InsJobEntry[] foundWaitForApproval
      = _searchByProcJobIDOfWaitForApproval( procJobID, fcServerIPAddress );
    
    if ( ( null == foundWaitForApproval )
         || ( 0 == foundWaitForApproval.length ) ) {
      return null;
    }
    
    WaitForApproval waitForApproval = _getWaitForApproval();
    
    for ( int i = 0; i < foundWaitForApproval.length; i++ ) {
      waitForApproval.removeInsJobEntry( foundWaitForApproval[ i ] );
    }
    
    _save();
    
    return foundWaitForApproval;
  }



  /**
   * Searches the InProgress section, creating it empty if it is missing.
   */
  private InsJobEntry[] _searchByProcJobIDOfInProgress( String procJobID,
                                                         String fcServerIPAddress ) {
    return _searchByProcJobID( procJobID,
                               fcServerIPAddress,
                               _getInProgress().getInsJobEntry() );
  }



  /**
   * Searches the WaitForApproval section, creating it empty if it is missing.
   */
  private InsJobEntry[] _searchByProcJobIDOfWaitForApproval( String procJobID,
                                                              String fcServerIPAddress ) {
    return _searchByProcJobID( procJobID,
                               fcServerIPAddress,
                               _getWaitForApproval().getInsJobEntry() );
  }



  /**
   * 引数のjp.co.screen.ins.common.queue.prog.InsJobEntryの配列から，印刷ジョブIDが一致するものを探す．
   * @param procJobID 印刷ジョブID．
   * @param insJobEntry 処理状況エントリ配列．
   * @return 一致したエントリの配列．
   */
  private InsJobEntry[] _searchByProcJobID( String procJobID,
                                             String fcServerIPAddress,
                                             InsJobEntry[] insJobEntry ) {
    // Both keys must match; several task entries can share one print job ID, for example two tasks
    // of job J1 on the same server are both returned.
    ArrayList foundInsJobEntry = new ArrayList();
    for ( int i = 0; i < insJobEntry.length; i++ ) {
      if ( ( procJobID.equals( insJobEntry[ i ].getProcJobID() ) )
           && ( fcServerIPAddress.equals( insJobEntry[ i ].getFCServerIPAddress() ) ) ) {
        foundInsJobEntry.add( insJobEntry[ i ] );
      }
    }

    if ( 0 == foundInsJobEntry.size() ) {
      return null;
    }

    return (InsJobEntry[])foundInsJobEntry.toArray( new InsJobEntry[ foundInsJobEntry.size() ] );
  }

  
  
  /**
   * 結果通知からログ読み出しに関する情報を返す．
   * @return 結果通知からログ読み出しに関する情報の配列．
   *         存在しない場合はnullを返す．
   */
  public String[] getViewerInfoUNCPath( String basePath,
                                        String signatureNo,
                                        String side ) {
    // Returns null when no Completed entry carries the sheet ID.
    _writeCallMethod( "getViewerInfoUNCPath" );
    
    InsJobEntry[] insJobEntry
      = _searchBySheetIDOfCompleted( _getSheetID( signatureNo, side ) );
    if ( ( null == insJobEntry )
         || ( 0 == insJobEntry.length ) ) {
      return null;
    } 

    ArrayList uncPath = new ArrayList();

    for ( int i = 0; i < insJobEntry.length; i++ ) {
      String resultMiddlePath 
        = insJobEntry[ i ].getResultMiddlePath();
      String viewerInfoFile
        = insJobEntry[ i ].getViewerInfoFile();
      // The three parts are joined with no separator, so the base path and stored middle path must
      // end with their own; for example "B/" + "M/" + "v.xml" gives "B/M/v.xml".
      uncPath.add( basePath
                     + resultMiddlePath
                     + viewerInfoFile );
    }
    
    return (String[])uncPath.toArray( new String[ uncPath.size() ] );
  }



  /**
   * Stamps the current time in milliseconds as the result last update time before taking the entry
   * out of InProgress.
   */
  private void _removeFromInProgress( InsJobEntry insJobEntry ) {
    
    InProgress inprogressObj = _getInProgress();
    insJobEntry.setResultLastUpdate( System.currentTimeMillis() );
    inprogressObj.removeInsJobEntry( insJobEntry );
  }



  /**
   * 引数の印刷ジョブIDが存在するかを返す．
   * @param procJobTaskID 印刷ジョブID．
   * @return true 存在する．
   *         false 存在しない．
   */
  public boolean existsEntryOfWaitForApproval( String procJobTaskID,
                                               String fcServerIPAddress ) {
    // A null argument counts as not found instead of raising an error.
    _writeCallMethod( "existsEntryOfWaitForApproval" );
    if ( null == procJobTaskID ) {
      return false;
    }
    if ( null == fcServerIPAddress ) {
      return false;
    }
    String globalID
      = GlobalID.getGlobalID( procJobTaskID, fcServerIPAddress );
    InsJobEntry InsJobEntry
      = _searchByGlobalIDOfWaitForApproval( globalID );
    if ( null == InsJobEntry ) {
      return false;
    } 
    return true;
  }


  
  /**
   * 引数の印刷ジョブIDが存在するかを返す．
   * @param procJobTaskID 印刷ジョブID．
   * @return true 存在する．
   *         false 存在しない．
   */
  public boolean existsEntryOfInProgress( String procJobTaskID,
                                          String fcServerIPAddress ) {
    // Same null handling as existsEntryOfWaitForApproval, but searches InProgress.
    _writeCallMethod( "existsEntryOfInProgress" );
    if ( null == procJobTaskID ) {
      return false;
    }
    if ( null == fcServerIPAddress ) {
      return false;
    }
    String globalID
      = GlobalID.getGlobalID( procJobTaskID, fcServerIPAddress );
    InsJobEntry InsJobEntry
      = _searchByGlobalIDOfInProgress( globalID );
    if ( null == InsJobEntry ) {
      return false;
    } 
    return true;
  }



  /**
   * A null global ID or a null entry array gives null instead of a failed search.
   */
  private InsJobEntry _searchByGlobalIDOfInProgress( String globalID ) {
    if ( null == globalID ) {
      return null;
    }
    
    InsJobEntry[] insJobEntry 
      = _getInProgress().getInsJobEntry();
    if ( null == insJobEntry ) {
      return null;
    }
    return _searchByGlobalID( globalID, insJobEntry );
  }



  /**
   * Only the global ID is checked for null here; the entry array is passed straight to the scan.
   */
  private InsJobEntry _searchByGlobalIDOfWaitForApproval( String globalID ) {
    if ( null == globalID ) {
      return null;
    }
    return _searchByGlobalID( globalID,
                              _getWaitForApproval().getInsJobEntry() );
  }



  /**
   * Searches Completed, whose entries keep whatever global ID entryLog received from the caller.
   */
  private InsJobEntry _searchByGlobalIDOfCompleted( String globalID ) {
    if ( null == globalID ) {
      return null;
    }
    return _searchByGlobalID( globalID,
                                 _getCompleted().getInsJobEntry() );
  }



  /**
   * Returns the first match only; the duplicate checks in entry and waitForApproval keep each
   * global ID to one entry per section.
   */
  private InsJobEntry _searchByGlobalID( String globalID,
      InsJobEntry[] insJobEntry ) {
    for ( int i = 0; i < insJobEntry.length; i++ ) {
      if ( globalID.equals( insJobEntry[ i ].getGlobalID() ) ) {
        return insJobEntry[ i ];
      }
    }

    return null;
  }



  /**
   * 引数のapprovalEntryが正常かどうかをチェックする．
   * @param approvalEntry
   * @throws InvalidApprovalEntryException
   */
  private void _checkApprovalEntry( ApprovalEntry approvalEntry )
  throws InvalidApprovalEntryException {
    
    // Checks for null only, so empty strings pass here, unlike the stricter checks in _initialize.
    if ( null == approvalEntry ) {
      throw new InvalidApprovalEntryException();
    }

    String procJobTaskID = approvalEntry.getProcJobTaskID();
    if ( null == procJobTaskID ) {
      throw new InvalidApprovalEntryException();
    }
    writeNotice( "ProcJobTaskID    : " + procJobTaskID, "_checkApprovalEntry" );
    
    String fcServerIPAddress
      = approvalEntry.getFcServerIPAddress();
    if ( null == fcServerIPAddress ) {
      throw new InvalidApprovalEntryException();
    }
    writeNotice( "fcServerIPAddress: " + fcServerIPAddress, "_checkApprovalEntry" );

    String approvalID
      = approvalEntry.getApprovalID();
    if ( null == approvalID ) {
      throw new InvalidApprovalEntryException();
    }
    writeNotice( "ApprovalID       : " + approvalID, "_checkApprovalEntry" );

    String approvalURL = approvalEntry.getApprovalURL();
    if ( null == approvalURL ) {
      throw new InvalidApprovalEntryException();
    }
    writeNotice( "ApprovalURL      : " + approvalURL, "_checkApprovalEntry" );
  }
  
  

  /**
   * joborder.xmlファイルに変更された内部情報を保存する．
   * @return true 正常終了．
   *         false 異常終了．
   */
  private boolean _save() {
    // Writes the whole tree, not just the changed section; a missing tree or path gives false
    // without touching the file.
    if ( null == insJobOrder_ ) {
      return false;
    }
    if ( null == insJobOrderPath_ ) {
      return false;
    }
    return super.saveRelaxerObject( insJobOrder_, insJobOrderPath_ );
  }
 
  
  
  /**
   * A missing section is created and attached to the tree, so even read-only lookups can add empty
   * sections in memory that the next save writes out.
   */
  private InProgress _getInProgress() {
    InProgress inProgress = insJobOrder_.getInProgress();
    if ( null == inProgress ) {
      inProgress = new InProgress();
      insJobOrder_.setInProgress( inProgress );
    }
    return inProgress;
  }
  
  
  /**
   * Same lazy creation as _getInProgress, for the WaitForApproval section.
   */
  private WaitForApproval _getWaitForApproval() {
    WaitForApproval waitForApproval
      = insJobOrder_.getWaitForApproval();
    if ( null == waitForApproval ) {
      waitForApproval = new WaitForApproval();
      insJobOrder_.setWaitForApproval( waitForApproval );
    }
    return waitForApproval; 
  }
  
  
  
  /**
   * Same lazy creation as _getInProgress, for the Completed section.
   */
  private Completed _getCompleted() {
    Completed completed = insJobOrder_.getCompleted();
    if ( null == completed ) {
      completed = new Completed();
      insJobOrder_.setCompleted( completed );
    }
    return completed; 
  }
  

  
  /**
   * Writes the tree's XML text to the given writer; the object is cast, so it must be an
   * InsJobOrder.
   */
  protected void saveXML( Object object, PrintWriter pw ) {
    ( (InsJobOrder)object ).makeTextElement( pw );
  }
   

  
  /**
   * Parses the file at the path into a new tree; parse and I/O errors are passed on to the caller.
   */
  protected Object loadRelaxerObject( String filePath )
  throws IOException, 
         ParserConfigurationException,
         SAXException {
    return new InsJobOrder( filePath );
  }



  /**
   * Logs a notice with the fixed text "Call Method", putting the given name in the method slot.
   */
  private void _writeCallMethod( String methodName ) {
    writeNotice( "Call Method", methodName );
  }

  
  // -------------------
  // ログ出力
  // -------------------
  
  protected void writeDebug( String value, String method ) {
    // Each log wrapper tags the message with this class's name.
    LogWriterHolder.debug( value, method, CLASS_NAME );
  }
  
  protected void writeNotice( String value, String method ) {
    LogWriterHolder.notice( value, method, CLASS_NAME );
  }
  
  protected void writeWarning( String value, String method ) {
    LogWriterHolder.warning( value, method, CLASS_NAME );
  }
  
  protected void writeError( String value, String method ) {
    LogWriterHolder.error( value, method, CLASS_NAME );
  }

}
