/*
 * Computes absolute paths for inspection work directories under a base directory. The base is set
 * by the String constructor, or replaced by getInsRootPathFormTaskTciket, and all later
 * base-relative paths use whichever base was set last. With the default constructor the base is
 * null, and new File(null, child) then resolves the child against the working directory. The
 * task-ticket helpers climb three parent levels to reach the job directory and append Record or
 * Public.
 */
package jp.co.pelvalix.ins.common.job;

import java.io.File;

/**
 * 得样が行う得样ディレクトリのパスを
 * 一元管理する。
 *
 */
public class InspectionDirectory {
	//ログクラス用にクラス名を定義
	private static final String CLASS_NAME = InspectionDirectory.class.getName();

	// File separator character
	private static final String FILE_SEPARATOR
	= System.getProperty("file.separator");

	// Inspectionディレクトリ
	private static final String INS_DIR = "Inspection";

	// 結情報の保存された保存ディレクトリ
	private static final String INS_RESULT_DIR = "Result";

	//基準画像が保存された保存ディレクトリ
	private static final String INS_REFERENCE_DIR = "Reference";

	//DTI出力元腹格納先ディレクト
	private static final String INS_TMP_DIR = "tmp";
	
	//DTI出力用一時ディレクト
	private static final String INS_TEMP_DIR = "temp";
	
	// 得样画像データ種別
	private static final String INSPECTION_FILE_SPEC_BASE_NAME_OF_FILE = "InsImage";

	//jdfProcJob格納ディレクト名を設定
	private static final String PROCJOB_RECORD_DIR = "Record";
	private static final String PROCJOB_PUBLICDIR = "Public";

	//得样条件json格納ディレクトリ
	private static final String RIPPARAM_KEY_DTIOUTPUTPATH = "**DTI_OutputPath";
	private static final String RIPPARAM_KEY_DTIOUTPUT_TEMP_PATH = "**DTI_OutputTempPath";
	
	/** 得样ディレクトリのベースディレクトリ */
	private File mBaseDir;

	private String mBasePath;

	/**
	 * デフォルトコンストラクタ
	 */
	public InspectionDirectory(){

	}
	/**
	 * Construct InspectionDir class
	 * @param baseDir ベースディレクトリ
	 */
	public InspectionDirectory(String baseDir)
	{
		createBaseDir(baseDir);
	}

	/**
	 * 得样ディレクトリのベースディレクトリを設定する。
	 * @param baseDir 得样ディレクトリのベースディレクトリ
	 */
	private void createBaseDir(String baseDir)
	{
		mBaseDir = new File(baseDir);
		// mBasePath keeps the absolute form of the base given to the constructor; it is not
		// updated when the task-ticket method changes mBaseDir.
		mBasePath = mBaseDir.getAbsolutePath();
	}

	/**
	 * DTI出力先ディレクトリパスを取得する。
	 *   ====> {baseDir}/tmp/Inspection
	 * @return DTI出力先ディレクトリパス
	 */
	public String getStdDTIOutputPath(){

		StringBuffer buf = new StringBuffer();

		buf.append(INS_TMP_DIR);
		buf.append(FILE_SEPARATOR);
		buf.append(INS_DIR);

		// Example: with base "/data" and "/" as separator this returns "/data/tmp/Inspection".
		return new File(mBaseDir, buf.toString()).getAbsolutePath();

	}
	
	/**
	 * DTI出力先ディレクトリパスを取得する。
	 *   ====> {baseDir}/tmp/Inspection/{prefix}_{stdPath}
	 * @param stdPath 識別子
	 * @param prefix 接頭辞
	 * @return DTI出力先ディレクトリパス（下線「_」で結合）
	 */
	public String getStdDTIOutputPath(String stdPath, String prefix){

		StringBuffer buf = new StringBuffer();

		buf.append(INS_TMP_DIR);
		buf.append(FILE_SEPARATOR);
		buf.append(INS_DIR);
		buf.append(FILE_SEPARATOR);
		// Example: stdPath "123" and prefix "DTI" give "/data/tmp/Inspection/DTI_123".
		buf.append(getUniqeStr(stdPath, prefix));

		return new File(mBaseDir, buf.toString()).getAbsolutePath();

	}
	
	public String getStdDTIOutputTempPath(String stdPath, String prefix){

		String path = getStdDTIOutputPath(stdPath, prefix);
		
		// Continuing the example, the result is "/data/tmp/Inspection/DTI_123/temp".
		return new File(path, INS_TEMP_DIR).getAbsolutePath();
	}
	
	
	/**
	 * 基準画像データディレクトリパスを取得する。
	 * @return 基準画像データディレクトリパス
	 */
	public String getRefDirPath()
	{
		// Example: base "/data" gives "/data/Inspection/Reference".
		return new File(new File(getInsRootPath()), INS_REFERENCE_DIR).getAbsolutePath();
	}

	/**
	 * 基準画像データディレクトリパスを取得する。
	 * @return 基準画像データディレクトリパス
	 */
	public String getRefDirPath(String insRootPath)
	{
		// This variant takes the inspection root directly and does not depend on mBaseDir.
		return new File(new File(insRootPath), INS_REFERENCE_DIR).getAbsolutePath();
	}

	/**
	 * 得样結果XMLファイル格納先ディレクトリパスを取得する。
	 * @return 得样結果XMLファイル格納先ディレクトリパス
	 */
	public String getResultDirPath()
	{
		//{baseDir}/Inspection/Result
		return new File(new File(getInsRootPath()), INS_RESULT_DIR).getAbsolutePath();
	}

	/**
	 * 得样ディレクトリのパスを取得する。<br>
	 * パスは「<code>{baseDir}/Inspection</code>」となる。
	 * @return 得样ディレクトリのパス
	 */
	public String getInsRootPath()
	{
		//{baseDir}/Inspection
		return new File(mBaseDir, INS_DIR).getAbsolutePath();
	}
	
	/**
	 * タスクチケットパスから得样ディレクトリのベースディレクトリを取得する。<br>
	 * 作成されたディレクトリのパスは「<code>{baseDir}/Inspection</code>」となる。
	 * @param taskTicketFile タスクチケットパス
	 */
	public String getInsRootPathFormTaskTciket(File taskTicketFile)
	{
		//.../ProcJobBaseDir/Documents/PublicJob/{taskID}/TaskTicketDocument.xml
		mBaseDir = taskTicketFile.getParentFile().getParentFile().getParentFile();
		// Three getParentFile calls on ".../Documents/PublicJob/T1/TaskTicketDocument.xml" give
		// ".../Documents", so this returns ".../Documents/Inspection". Because it replaces
		// mBaseDir, every later base-relative path uses this new base.
		return getInsRootPath();
	}

	private String getUniqeStr(String id, String prefix)
	{
		StringBuffer buf = new StringBuffer();
		// Prefix comes first, joined by an underscore; a null argument is appended as the text
		// "null" by StringBuffer.
		buf.append(prefix);
		buf.append("_");
		buf.append(id);

		return buf.toString();
	}

	/**
     * JDFProcJobのRecordディレクトリパスを取得
	 * @param procJobBaseFile ProcJobディレクトリパス
	 * @return String JDFProcJobのRecordディレクトリパス
	 */
    public String getProcJobRecordDirPath(File procJobBaseFile){
		return new File(procJobBaseFile, PROCJOB_RECORD_DIR).getAbsolutePath();
	}

    /**
     * JDFProcJobのPublicディレクトリパスを取得
     * @param procJobBaseFile ProcJobディレクトリパス
     * @return String JDFProcJobのPublicディレクトリパス
     */
    public String getProcJobPublicDirPath(File procJobBaseFile){
    	return new File(procJobBaseFile, PROCJOB_PUBLICDIR).getAbsolutePath();
    }
    
    /**
     * DTI動作用条件チケットからProc*Jobのレコードディレクトリパスを取得
     * @param dtiTaskTicket DTI動作用条件チケットのパス
     * @return レコードディレクトリパス
     */
	public String getRecordDirPathFromTaskTicketPath(String dtiTaskTicket) {
		
		// Same three-level climb as the inspection-root method, then "Record" is appended.
		return getProcJobRecordDirPath(new File(dtiTaskTicket).getParentFile().getParentFile().getParentFile());
	}
	
	/**
	 * DTI動作用条件チケットからProc*JobのPublicディレクトリパスを取得
	 * @param dtiTaskTicket DTI動作用条件チケットのパス
	 * @return Publicディレクトリパス
	 */
	public String getPublicDirPathFromTaskTicketPath(String dtiTaskTicket) {
		
		return getProcJobPublicDirPath(new File(dtiTaskTicket).getParentFile().getParentFile().getParentFile());
	}

	
	
    /**
     * 得样条件JSONファイルの格納されたディレクトリパスを取得
     * @param dtiTaskTicket
     * @return 親ディレクトリパス
     */
	public String getInsParamsRootDir(String dtiTaskTicket) {
		
		return getParent(dtiTaskTicket);
	}
	
    /**
     * 得样条件JSONファイルの格納されたディレクトリパスを取得
     * jdfLinkRef優先
     * @param dtiTaskTicket
     * @param jdfLinkRef
     * @return 親ディレクトリパス（両方nullの場合はnull）
     */
	public String getInsParamsRootURL(String dtiTaskTicket, String jdfLinkRef) {	
		
		String jsonPath = null;
		
		// Only both-null returns null early. A non-empty jdfLinkRef wins over the ticket path. If
		// the ticket is null and jdfLinkRef is empty, new File(null) throws NullPointerException;
		// it is printed and the method returns null.
		if(dtiTaskTicket == null && jdfLinkRef == null){
			return jsonPath;
		}
		
		try{
			if(jdfLinkRef != null && !jdfLinkRef.equals("")){
				jsonPath = new File(jdfLinkRef).getParent();
			}else{
				jsonPath = new File(dtiTaskTicket).getParent();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return jsonPath;
	}

    /**
     * Returns null for a null path, and also when File.getParent finds no parent, as for a bare
     * file name.
     */
    public String getParent(String filePath){
    	
    	if(filePath == null){
    		return null;
    	}else {
    		return new File(filePath).getParent();
    	}
    }
    
    
}
