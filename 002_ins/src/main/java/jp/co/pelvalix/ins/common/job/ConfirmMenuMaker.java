/*
 * Builds a confirmation menu, a ConfirmationInfo wrapping a Layout, from two JDF files and saves
 * it under the job database directory. makeConfirmMenu parses the source JDF with JDFRootReader to
 * get the process named by the parameter, its run-list output reference and its mark-output flag.
 * It then parses the task JDF with JDFProcessReader to get a JDFLayoutReader. The Layout is filled
 * from both readers and saved through ConfirmationInfoAccessor. A failed parse throws
 * InvalidConfirmMenuParamException; a failed save is logged and returns false.
 */
package jp.co.pelvalix.ins.common.job;

import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.common.layout.Bleed;
import jp.co.pelvalix.ins.common.layout.cfm.ConfirmationInfoAccessor;
import jp.co.pelvalix.ins.jdf.JDFLayoutConverter;
import jp.co.pelvalix.ins.jdf.JDFLayoutReader;
import jp.co.pelvalix.ins.jdf.JDFProcessReader;
import jp.co.pelvalix.ins.jdf.JDFRootReader;
import jp.co.pelvalix.ins.rlx.layout.cfm.ConfirmationInfo;
import jp.co.pelvalix.ins.rlx.layout.cfm.Layout;
import jp.co.pelvalix.ins.util.StringFormatter;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * 得样タスクチケットからそのタスク（と設定）に対応した得样が実施される前に
 * 必要な得样メニュー（JDF）を作成する。
 *
 */
public class ConfirmMenuMaker {

	private static final String CLASS_NAME = ConfirmMenuMaker.class.getName();
	/**
	 * Root of the job database; together with the confirmation ID it decides where the menu file
	 * is written.
	 */
	private String jobDBPath_;
	
	public ConfirmMenuMaker(String in_jobDBPath){
		jobDBPath_ = in_jobDBPath; //得样ジョブデータベース
	}
	
	/**
	 * 得样タスクチケットからそのタスク（と設定）に対応した得样メニュー（JDF)を
	 * 作成する。
	 * @param in_confirmMenuParam
	 * @return 得样メニューの保存に成功した場合true
	 * @throws InvalidConfirmMenuParamException JDFの読み込みに失敗した場合
	 */
	public boolean makeConfirmMenu(ConfirmMenuParam in_confirmMenuParam) 
	throws InvalidConfirmMenuParamException{
		
		String host = in_confirmMenuParam.getHost();

		//タスクID
		String taskID = in_confirmMenuParam.getTaskID();
		
		//得样元となるJDFパス
		//例：tmp/Inspection/TaskID/Sep_Job.jdf
		String originalJDFPath = in_confirmMenuParam.getOriginalJDFPath();
		
		//得样メニュー（JDF）のId
		String processID = in_confirmMenuParam.getProcessID();
		
		//得样メニュー（JDF）の面順ID
		String surfaceID = in_confirmMenuParam.getSurfaceID();
		
		//得样メニュー（JDF）の配置ID
		String layoutID = in_confirmMenuParam.getLayoutID();

		//1. 得样元JDFを読み込む
		//	なるべく得样元JDF内で得样メニュー（JDF）を作成するのに必要な情報を探す
		//	RunListLinkOutputRRef
		//	OutputMarks
		
		//jdfルートからjdfRootReaderインスタンスを作成
		JDFRootReader jdfRootReader = new JDFRootReader();
		// parseJDF reports failure by returning false, so it is checked before any process lookup
		// is made on the parsed tree.
		boolean result = jdfRootReader.parseJDF( originalJDFPath );

		// On failure the path goes both to the log and to stderr, and the exception stops the
		// method before anything is saved.
		if (result == false){
			writeError("OriginalJDF = " + originalJDFPath,"makeConfirmMenu");
			System.err.println("file=" + originalJDFPath);
			throw new InvalidConfirmMenuParamException();
		}

		//得样元JDFからプロセスリーダーを取得する
		JDFProcessReader pReader = jdfRootReader.getJDFProcessReader( processID );
		//出力先RunListの参照とマーク出力の有無を取得する
		String runListLinkOutputRRef = pReader.getRunListLinkOutputRRef();
		
		// Decides later whether the mark flags are copied from the layout reader or all forced to
		// false.
		boolean outputMarks = pReader.getOutputMarks();
		
		pReader.getMarksRunListID();
		
		//2. タスクJDF(タスクチケット)を読み込む

		String taskJDFPath = in_confirmMenuParam.getTaskJDFPath();
		
		//jdfProcessReaderインスタンスを作成
		JDFProcessReader jdfProcessReader = new JDFProcessReader();
		// The task ticket is a separate file; only its layout reader is used, and it supplies the
		// sheet geometry and mark presence.
		result = jdfProcessReader.parseJDF( taskJDFPath );

		if (result == false){
			writeError("TaskJDF = " + taskJDFPath,"makeConfirmMenu");
			System.err.println("file=" + taskJDFPath);
			throw new InvalidConfirmMenuParamException();
		}

		//JDFLayoutReaderインスタンスの取得
		JDFLayoutReader jdfLayoutReader = jdfProcessReader.getLayoutReader();
		
		//3. 得样メニュー（JDF）にマークを付ける
		
		JDFLayoutConverter jdfLayoutConverter = new JDFLayoutConverter();
		
		//Layoutのインスタンスを作成
		Layout layout = new Layout();
		
		//confirmationID(globalID)を作成
		String confirmationID = GlobalID.getGlobalID( taskID, host);
		// The same ID is passed to JobDirectoryManager below to derive the save path, so equal
		// task ID and host values lead to the same menu file.
		layout.setConfirmationID( confirmationID );
		
		String magazineName = null;
		
		//読み込んだ得样元JDFにJDF/Processタグでレコーダーのタグがあるか。
		//あればもらう。
		String recorderProcessID = jdfRootReader.getRecorderProcessID( runListLinkOutputRRef );

		// The recorder process is found through the run-list output reference; when there is none,
		// the magazine name is never set on the layout.
		if ( null != recorderProcessID){
			JDFProcessReader recorderProcessReader = jdfRootReader.getJDFProcessReader( recorderProcessID );
			magazineName = recorderProcessReader.getRecorderMagazineName();
			layout.setRECOriginalMagazineName( magazineName );
		}
	
		// Job name, template name and confirmation ID are set whether or not a layout ID was
		// given; the geometry and mark fields that follow are only filled for a non-empty layout
		// ID.
		layout.setJobName(jdfRootReader.getJobName());
		
		//tagTMネームの保存
		layout.setImpostionTemplate(in_confirmMenuParam.getImpositionTemplate());
		
		//配置IDが指定されている場合のみレイアウト情報を設定する
		if((null != layoutID) && (!"".equals(layoutID))){
			//フレームワークレイアウトを設定する
			//面順
			layout.setSignatureNo( jdfLayoutReader.getSignatureNo() );
			//SIDE
			layout.setSide( jdfLayoutReader.getSide() );
			//BindingDirection
			layout.setBindingDirection( jdfLayoutReader.getBindingDirection() );

			//***原点出力:Box
			//<PlateSize attribute="CropBox" XSize="300.0" YSize="400.0"/>
			String surfaceContentsBox = jdfLayoutReader.getSurfaceContentsBox();
			
			//***基準出力:Box
			String mediaDimension = jdfLayoutReader.getMediaDimension();
			
			//基準出力：Boxがなかった場合は原点出力：Boxを基準に得样する
			if(null == mediaDimension){
				// Without a media dimension, the plate size falls back to the surface contents
				// box, read through the import-specific converters rather than the output-size
				// ones used below.
				String tmpWidth = jdfLayoutConverter.convertForImportJDFOutputSizeXByString( surfaceContentsBox );
				String tmpHeight = jdfLayoutConverter.convertForImportJDFOutputSizeYByString( surfaceContentsBox );
				layout.setPlateSize( StringFormatter.makeToken( tmpWidth, tmpHeight ) );
			}else{
				//Plate向けの出力の場合のみJDF値を使う
				if(pReader.isPlateOutput()){
					// A media dimension is only used for plate output; for other output the plate
					// size stays unset.
					String tmpWidth = jdfLayoutConverter.convertOutputSizeXByString( mediaDimension );
					String tmpHeight = jdfLayoutConverter.convertOutputSizeYByString( mediaDimension );
					layout.setPlateSize( StringFormatter.makeToken( tmpWidth, tmpHeight ) );
				}
			}
			
			
			//***用紙サイズ
			String paperBox = jdfLayoutReader.getPaperBox();
			// Paper size is only written when the task JDF carries a paper box.
			if(null != paperBox){
				String tmpWidth= jdfLayoutConverter.convertPaperSizeXByString( paperBox );
				String tmpHeight= jdfLayoutConverter.convertPaperSizeYByString( paperBox );
				layout.setPaperSize( StringFormatter.makeToken (tmpWidth, tmpHeight ) );
			}
			
			String bleedBox = jdfLayoutReader.getBleedBox();

			if( null != bleedBox ){
				// Bleed is computed from both the surface contents box and the bleed box, and its
				// four sides are copied one by one into the layout.
				Bleed bleed = jdfLayoutConverter.convertBleed( surfaceContentsBox, bleedBox );
				String top = bleed.getTop();
				String bottom = bleed.getBottom();
				String left = bleed.getLeft();
				String right = bleed.getRight();
				layout.setBleedTop( top );
				layout.setBleedBottom( bottom );
				layout.setBleedLeft( left );
				layout.setBleedRight( right );
			}
			
			String gripperDirection = jdfLayoutReader.getGripperDirection();
			// The null-safe equals lets a null direction reach the null check; gripper width is
			// saved only for a direction that is present and not "None".
			if(!"None".equals(gripperDirection) && null != gripperDirection){
				//GripperWidthを保存
				layout.setGripperWidth( jdfLayoutReader.getGripperWidth() );
			}


		//マーク情報
		//得样対象のマーク情報があったら保存
			if(outputMarks){
				//SCRRegiserMark
				layout.setSCRRegisterMark(jdfLayoutReader.existsSCRRegisterMark());
				//Nombre
				layout.setNomble(jdfLayoutReader.existsNombre());
				//SignatureCollationMark（折丁合わせマーク）
				layout.setSignatureCollationMark(jdfLayoutReader.existsSignatureCollationMark());
				//SCRPrinterMark（枚葉スキャナ用マーク）
				layout.setSCRPrinterMark(jdfLayoutReader.existsSCRPrinterMark());
				//SimpleAccessory（貼付物マーク）
				layout.setSimpleAccessory(jdfLayoutReader.existsSimpleAccessory());
			
			//得样対象のマーク情報がなかったらマーク情報を削除(全てfalseにセットする)
			}else{
				// Every mark flag is cleared explicitly, so a menu without mark output never
				// carries mark settings.
				layout.setSCRRegisterMark(false);
				layout.setNomble(false);
				layout.setSignatureCollationMark(false);
				layout.setSCRPrinterMark(false);
				layout.setSimpleAccessory(false);
			}
		}
		
		//confirmationInfoのインスタンスにlayoutをセットする
		ConfirmationInfo confirmationInfo = new ConfirmationInfo();
		confirmationInfo.setLayout(layout);

        //4. 得样メニュー（JDF）をファイル保存する
		
		ConfirmationInfoAccessor
		confirmationInfoAccessor = new ConfirmationInfoAccessor();

		String confirmMenu = JobDirectoryManager
		.getLogRecordPath( jobDBPath_, confirmationID );
		confirmMenu = JobDirectoryManager
		.getConfirmationMenuPath( jobDBPath_, confirmationID );
		// The file is written to the confirmation menu path; its boolean result is the method's
		// own result.
		boolean isSuccess = confirmationInfoAccessor
		.save( confirmationInfo, confirmMenu );

		if ( false == isSuccess){
			writeError( "Failed to make " + confirmMenu, "makeConfirmMenu");
			return false;
		}

		return true;
	}
	
	

	/**
	 * Rejects a null parameter and a null or empty value in any field except taskJDFPath, throwing
	 * at the first bad field. Only when all pass is the parameter dump logged at notice level.
	 * Unlike makeConfirmMenu, which skips layout data for an empty layout ID, this check treats an
	 * empty layout ID as an error.
	 */
	private void _checkParam( ConfirmMenuParam in_confirmMenuParam )
	throws InvalidConfirmMenuParamException{
		if ( null == in_confirmMenuParam){
			throw new InvalidConfirmMenuParamException();
		}
		String host = in_confirmMenuParam.getHost();
		if ( (null == host) || ("".equals(host)) ){
			throw new InvalidConfirmMenuParamException();
		}

		//タスクID
		String taskID = in_confirmMenuParam.getTaskID();
		if ( (null == taskID) || ("".equals(taskID)) ){
			throw new InvalidConfirmMenuParamException();
		}
		
		//得样元となるJDFパス
		String originalJDFPath = in_confirmMenuParam.getOriginalJDFPath();
		if ( (null == originalJDFPath) || ("".equals(originalJDFPath)) ){
			throw new InvalidConfirmMenuParamException();
		}

		//得样メニュー（JDF）のId
		String processID = in_confirmMenuParam.getProcessID();
		if ( (null == processID) || ("".equals(processID)) ){
			throw new InvalidConfirmMenuParamException();
		}

		//得样メニュー（JDF）の面順ID
		String surfaceID = in_confirmMenuParam.getSurfaceID();
		if ( (null == surfaceID) || ("".equals(surfaceID)) ){
			throw new InvalidConfirmMenuParamException();
		}

		//得样メニュー（JDF）の配置ID
		String layoutID = in_confirmMenuParam.getLayoutID();
		if ( (null == layoutID) || ("".equals(layoutID)) ){
			throw new InvalidConfirmMenuParamException();
		}

		String impositionTemplate = in_confirmMenuParam.getImpositionTemplate();
		if ( (null == impositionTemplate) || ("".equals(impositionTemplate)) ){
			throw new InvalidConfirmMenuParamException();
		}
		
		writeNotice(in_confirmMenuParam.getMessage(), "_checkParam");
	}
	
	
	/**
	 * Each log helper passes CLASS_NAME so entries are tagged with this class and the calling
	 * method ID.
	 */
	protected void writeDebug( String in_message, String in_methodID ){
		LogWriterHolder.debug( in_message, in_methodID, CLASS_NAME );
	}

	protected void writeNotice( String in_message, String in_methodID ){
		LogWriterHolder.notice( in_message, in_methodID, CLASS_NAME );
	}

	protected void writeWarning( String in_message, String in_methodID ){
		LogWriterHolder.warning( in_message, in_methodID, CLASS_NAME );
	}

	protected void writeError( String in_message, String in_methodID ){
		LogWriterHolder.error( in_message, in_methodID, CLASS_NAME );
	}
	
	
}
