package jp.co.pelvalix.ins.common.socket;

/**
 * リクエストコードクラス
 */
public class RequestCode
{
  /** APPR(Appove Request) */
  public static final int CODE_APPR = 0x41505052;    // "APPR"
  
  /** RERR(Repair Error) */
  public static final int CODE_RERR = 0x52455252;    // "RERR"

  /** STAT(State Upload) */
  public static final int CODE_STAT = 0x53544154;    // "STAT"

  /** IEND(Ins End) */
  public static final int CODE_IEND = 0x49454e44;    // "IEND"

	/** EXIT */
  public static final int CODE_EXIT = 0x00000000;    // "EXIT"

  /** PROG === 1347571527 */
  public static final int CODE_PROG = 0x50524f47;    // "PROG"




  /** 
	 * 後処理ソケットエントリのサポート
	 */    
  // 正常終了
  public static final int CTL_TASK_NORMAL_END = 20;
  
  // 異常終了
  public static final int CTL_TASK_ABNORMAL_END = 21;
  
  // 強制終了
  public static final int CTL_TASK_FORCED_END = 22;
  
  // ERROR終了
  public static final int CTL_TASK_ERROR_END = 23;
  

  /** 承認OK */
  public static final int APPR_OK = 0;

  /** 承認NG */
  public static final int APPR_NG = 1;

  /**
   * <!-- コンストラクタ ダミーコンストラクタの為特に処理は行わない -->
   */
  private RequestCode()
  {
    super();
  }
}
