/*
 * Runs pre-revision checks over a set of target sheets: for each extension type requested in the
 * process parameters it asks a reference-image table reader about the pages of every sheet and
 * gathers the matching sheets into a TicketCheckResult with a fixed status and message code.
 * checkAll drives the public check methods in a fixed order and keeps only results that list at
 * least one sheet. The reader chosen in the constructor is the only state and is shared by every
 * check.
 */
package jp.co.pelvalix.ins.common.ticket;

import java.util.ArrayList;

import jp.co.pelvalix.ins.common.image.ref.CheckResult;
import jp.co.pelvalix.ins.common.image.ref.RefImageStatus;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReader;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReaderFactory;

/**
 * <P>改訂時の処理前チェックを行う。</P>
 */
public class TicketChecker {
	
	/**EXT_TYPE_CRITERION*/
	private static final String EXT_TYPE_CRITERION = "PfiCriterion";
	
	/**EXT_TYPE_AUTO_APPROVAL*/
	private static final String EXT_TYPE_AUTO_APPROVAL = "PfiAutoApproval";
	
	/**EXT_TYPE_MANUAL_APPROVAL*/
	private static final String EXT_TYPE_MANUAL_APPROVAL = "PfiManualApproval";
	
	/**EXT_TYPE_CORRECTION_CHECK*/
	private static final String EXT_TYPE_CORRECTION_CHECK = "PfiCorrectionCheck";
	
	/**画像テーブル(DB)読み込みクラス*/
	private RefImageTableReader refImageTableReader_;
	
	/**
	 * コンストラクタ。
	 * @param refImageTableReader RefImageTableReader
	 */
	public TicketChecker(RefImageTableReader refImageTableReader) {
		// A null reader is replaced by one from RefImageTableReaderFactory; the field is not
		// reassigned after this, so every check uses the same reader.
		if (null == refImageTableReader) {
			this.refImageTableReader_ = RefImageTableReaderFactory.newInstance();
		} else {
			this.refImageTableReader_ = refImageTableReader;
		}
	}
	
	/**
	 * 選択された拡張機能に対して必要なチェックの結果を返す。
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param processParams 拡張機能タイプ
	 * @return TicketCheckResult[]
	 */
	public TicketCheckResult[] checkAll(TargetSheet[] targetSheet, ProcessParam[] processParams) {
		// Results are appended in a fixed order: criterion, auto approval (no final, then some
		// final), manual approval (same pair), correction check (no client, then some client), and
		// last the content-update checks for auto then manual approval. Example: with only
		// PfiAutoApproval requested, up to three results come back, from the two existence checks
		// and then the content-update check, and any that flagged no sheet is dropped.
		ArrayList results = new ArrayList();
		//基準チェック
		if (this.existsCriterion(processParams)) {
			// Every check here uses STATUS_WARNING, so only the message code tells the returned
			// results apart.
			TicketCheckResult result = this.checkSaveRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_REF_IMAGE_UPDATE_CONFIRM);
			if (result.existTargetSheet()) {
				results.add(result);
			}
		}
		//自動承認
		if (this.existsAutoApproval(processParams)) {
			TicketCheckResult result = this.checkInspectionModeIfNoFinalRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_AUTO_APPROVAL_NO_FINAL);
			if (result.existTargetSheet()) {
				results.add(result);
			}
			// Both auto-approval checks read final reference images, one keeping sheets whose
			// lookup is NOT_ALL_EXIST and one keeping SOME_EXIST, so a sheet lands in at most one
			// of the two.
			TicketCheckResult result1101 = this.checkInspectionModeIfSomeFinalRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_AUTO_APPROVAL_SOME_FINAL);
			if (result1101.existTargetSheet()) {
				results.add(result1101);
			}
		}
		//手動承認
		if (this.existsManualApproval(processParams)) {
			// Manual approval repeats the auto-approval pair with its own message codes; if both
			// types are requested, each sheet is looked up again and can appear under both.
			TicketCheckResult result = this.checkInspectionModeIfNoFinalRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_MANUAL_APPROVAL_NO_FINAL);
			if (result.existTargetSheet()) {
				results.add(result);
			}
			TicketCheckResult result1201 = this.checkInspectionModeIfSomeFinalRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_MANUAL_APPROVAL_SOME_FINAL);
			if (result1201.existTargetSheet()) {
				results.add(result1201);
			}
		}
		//訂正チェック
		if (this.existsCorrectionCheck(processParams)) {
			// Correction check reads the client reference images instead of the final ones, with
			// the same NOT_ALL_EXIST and SOME_EXIST split.
			TicketCheckResult result = this.checkInspectionModeIfNoClientRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_CORRECTION_CHECK_NO_CLIENT);
			if (result.existTargetSheet()) {
				results.add(result);
			}
			TicketCheckResult result1301 = this.checkInspectionModeIfSomeClientRefImage(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_CORRECTION_CHECK_SOME_CLIENT);
			if (result1301.existTargetSheet()) {
				results.add(result1301);
			}
		}
		//最終画像情報更新チェック
		if (this.existsAutoApproval(processParams)) {
			// The content-update checks run after all existence checks, so their results come last
			// in the array.
			TicketCheckResult result = this.checkFinalContentUpdate(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_AUTO_APPROVAL_DIFF_FINAL_CONTENT);
			if (result.existTargetSheet()) {
				results.add(result);
			}
		}
		if (this.existsManualApproval(processParams)) {
			TicketCheckResult result = this.checkFinalContentUpdate(targetSheet, CheckResult.STATUS_WARNING, CheckResult.WARNING_MANUAL_APPROVAL_DIFF_FINAL_CONTENT);
			if (result.existTargetSheet()) {
				results.add(result);
			}
		}
		// An empty array, not null, is returned when no check is requested or none flagged a
		// sheet.
		return (TicketCheckResult[])results.toArray(new TicketCheckResult[results.size()]);
	}
	
	/**
	 * 引数で指定された拡張種類が存在するか否かを返す。
	 * @param type 拡張種類
	 * @param processParams 改訂時に指定した拡張種別群
	 * @return boolean 処理可能か否か
	 */
	private boolean _existsExtType(String type, ProcessParam[] processParams) {
		// Matches by equals on the requested type, so a ProcessParam whose extension type is null
		// does not match and duplicates change nothing; an empty array gives false, and
		// processParams itself must not be null.
		boolean result = false;
		for (int i = 0; i < processParams.length; i++) {
			if (type.equals(processParams[i].getExtensionType())) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * 基準機能があるかないかを判断する。
	 * @param processParams 改訂時に指定した拡張種別群
	 * @return boolean 存在の有無
	 */
	public boolean existsCriterion(ProcessParam[] processParams) {
		return this._existsExtType(EXT_TYPE_CRITERION, processParams);
	}
	
	/**
	 * 自動承認機能があるかないかを判断する。
	 * @param processParams 改訂時に指定した拡張種別群
	 * @return boolean 存在の有無
	 */
	public boolean existsAutoApproval(ProcessParam[] processParams) {
		return this._existsExtType(EXT_TYPE_AUTO_APPROVAL, processParams);
	}
	
	/**
	 * 手動承認機能があるかないかを判断する。
	 * @param processParams 改訂時に指定した拡張種別群
	 * @return boolean 存在の有無
	 */
	public boolean existsManualApproval(ProcessParam[] processParams) {
		return this._existsExtType(EXT_TYPE_MANUAL_APPROVAL, processParams);
	}
	
	/**
	 * 訂正チェック機能があるかないかを判断する。
	 * @param processParams 改訂時に指定した拡張種別群
	 * @return boolean 存在の有無
	 */
	public boolean existsCorrectionCheck(ProcessParam[] processParams) {
		return this._existsExtType(EXT_TYPE_CORRECTION_CHECK, processParams);
	}
	
	/**
	 * 基準保存チェックを行う。
	 * [Input]対象シート群
	 * [Output]以下の画像のいずれかが存在する場合、その中身を返す
	 * ・基準未保存
	 * ・基準準備中
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 基準保存チェック結果
	 */
	public TicketCheckResult checkSaveRefImage(TargetSheet[] targetSheet, int status, int messageCode) {
		// The result starts empty with the given status and code, and sheets are added in input
		// order; an empty targetSheet array gives a result whose existTargetSheet is false.
		TicketCheckResult result = new TicketCheckResult(status, messageCode);
		for (int i = 0; i < targetSheet.length; i++) {
			// getPageNo maps the sheet's TargetPage array to page numbers, so setTargetPage must
			// have been called on every sheet first, or this throws NullPointerException.
			int[] pageNo = targetSheet[i].getPageNo();
			// The lookup answers for all of the sheet's pages at once; the sheet is listed when it
			// reports ALL_EXIST or SOME_EXIST, and any other status leaves it out.
			int exist = this.refImageTableReader_.existFinalRefImage(pageNo);
			//存在しないまたは、存在するが基準保存していない場合のみ、失敗とする。
			if (RefImageStatus.ALL_EXIST == exist|| RefImageStatus.SOME_EXIST == exist) {
				result.addTargetSheet(targetSheet[i]);
			}
		}
		return result;
	}
	
	/**
	 * 自動承認モード可否のチェックし、最終画像が存在しない場合に返す。
	 * [Input]対象シート群
	 * [Output]以下の状態で無い場合失敗。その中身を返す
	 * ・自動承認モードでかつ最終画像が存在しない
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 自動承認モード可否のチェック結果
	 */
	public TicketCheckResult checkInspectionModeIfNoFinalRefImage(TargetSheet[] targetSheet, int status, int messageCode) {
		// Keeps the sheets whose final-image lookup equals NOT_ALL_EXIST.
		return this._checkInspectionModeFinal(targetSheet, RefImageStatus.NOT_ALL_EXIST, status, messageCode);
	}
	
	/**
	 * 自動承認モード可否のチェックし、最終画像が存在する場合に返す。
	 * [Input]対象シート群
	 * [Output]以下の状態で無い場合失敗。その中身を返す
	 * ・自動承認モードでかつ最終画像が存在する
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 自動承認モード可否のチェック結果
	 */
	public TicketCheckResult checkInspectionModeIfSomeFinalRefImage(TargetSheet[] targetSheet, int status, int messageCode) {
		// Keeps the sheets whose final-image lookup equals SOME_EXIST, so a sheet whose lookup is
		// ALL_EXIST is flagged by neither this nor the NOT_ALL_EXIST check.
		return this._checkInspectionModeFinal(targetSheet, RefImageStatus.SOME_EXIST, status, messageCode);
	}
	
	/**
	 * 訂正モード可否のチェックし、クライアント画像が存在しない場合に返す。
	 * [Input]対象シート群
	 * [Output]以下の状態で無い場合失敗。その中身を返す
	 * ・訂正モードでかつクライアント画像が存在しない
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 訂正モード可否のチェック結果
	 */
	public TicketCheckResult checkInspectionModeIfNoClientRefImage(TargetSheet[] targetSheet, int status, int messageCode) {
		// Client-image counterpart of the NOT_ALL_EXIST final check; only the reader method
		// differs.
		return this._checkInspectionModeClient(targetSheet, RefImageStatus.NOT_ALL_EXIST, status, messageCode);
	}
	
	/**
	 * 訂正モード可否のチェックし、クライアント画像が存在する場合に返す。
	 * [Input]対象シート群
	 * [Output]以下の状態で無い場合失敗。その中身を返す
	 * ・訂正モードでかつクライアント画像が存在する
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 訂正モード可否のチェック結果
	 */
	public TicketCheckResult checkInspectionModeIfSomeClientRefImage(TargetSheet[] targetSheet, int status, int messageCode) {
		return this._checkInspectionModeClient(targetSheet, RefImageStatus.SOME_EXIST, status, messageCode);
	}
	
	/**
	 * 最終基準画像チェックし、指定の存在状態に一致するものを返す
	 * [Input]対象シート群、存在するか否か
	 * [Output]指定の存在状態に一致するものを返す
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param existence 存在するか否か(1:存在する、2:存在しない)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 最終基準画像チェック結果
	 */
	private TicketCheckResult _checkInspectionModeFinal(TargetSheet[] targetSheet, int existence, int status, int messageCode) {
		// Shared body of both final-image checks: one lookup per sheet, and the sheet is kept only
		// on an exact match with existence.
		TicketCheckResult result = new TicketCheckResult(status, messageCode);
		for (int i = 0; i < targetSheet.length; i++) {
			int[] pageNo = targetSheet[i].getPageNo();
			int exist = this.refImageTableReader_.existFinalRefImage(pageNo);
			if (existence == exist) {
				result.addTargetSheet(targetSheet[i]);
			}
		}
		return result;
	}
	
	/**
	 * クライアント画像チェックし、指定の存在状態に一致するものを返す
	 * [Input]対象シート群、存在するか否か
	 * [Output]指定の存在状態に一致するものを返す
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param existence 存在するか否か(1:存在する、2:存在しない)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult クライアント画像チェック結果
	 */
	private TicketCheckResult _checkInspectionModeClient(TargetSheet[] targetSheet, int existence, int status, int messageCode) {
		// Mirrors _checkInspectionModeFinal but calls existClientRefImage, so a change to the
		// matching rule belongs in both.
		TicketCheckResult result = new TicketCheckResult(status, messageCode);
		for (int i = 0; i < targetSheet.length; i++) {
			int[] pageNo = targetSheet[i].getPageNo();
			int exist = this.refImageTableReader_.existClientRefImage(pageNo);
			if (existence == exist) {
				result.addTargetSheet(targetSheet[i]);
			}
		}
		return result;
	}
	
	/**
	 * 最終基準画像更新チェックを行う。
	 * [Input]対象シート群
	 * [Output]状態が不正なコンテンツが存在する場合、その結果を返す
	 *　・最終基準画像が作成された時点でコンテンツが更新されている
	 * @param targetSheet 改訂範囲(対象シート)
	 * @param status TicketCheckResultのstatusを設定する
	 * @param messageCode TicketCheckResultのmessageCodeを設定する
	 * @return TicketCheckResult 最終基準画像更新チェック結果
	 */
	public TicketCheckResult checkFinalContentUpdate(TargetSheet[] targetSheet, int status, int messageCode) {
		// A sheet is flagged once if any of its pages fails; the result records the whole sheet,
		// not which pages failed.
		TicketCheckResult result = new TicketCheckResult(status, messageCode);
		//コンテンツ更新日時のチェックを行う
		for (int i = 0; i < targetSheet.length; i++) {
			// targetPagesOfSheet collects the failing pages of the current sheet, but only its
			// size is read, to decide whether the sheet is added.
			ArrayList targetPagesOfSheet = new ArrayList();
			TargetPage[] targetPage = targetSheet[i].getTargetPage();
			for (int j = 0; j < targetPage.length; j++) {
				int pageNo = targetPage[j].getPageNo();
				long cotentLastUpdate = targetPage[j].getCotentLastUpdate();
				// Each page is compared on its own against the content timestamp set on its
				// TargetPage; a timestamp never set is compared as 0.
				long exists = this.refImageTableReader_.compareFinalRefContentTime(pageNo, cotentLastUpdate);
				// A page fails when the comparison is neither COMPARE_NO_REF_IMAGE nor
				// COMPARE_SAME_CONTENT, so a page without a final image is not flagged. Example:
				// pages 3 and 4 of one sheet, with page 3 returning COMPARE_SAME_CONTENT and page
				// 4 another status, flag the sheet once.
				if (RefImageStatus.COMPARE_NO_REF_IMAGE != exists && RefImageStatus.COMPARE_SAME_CONTENT != exists) {
					//正しくないものが検出された場合、対象ページ群に登録する。
					targetPagesOfSheet.add(targetPage[j]);
				}
			}
			if (0 < targetPagesOfSheet.size()) {
				result.addTargetSheet(targetSheet[i]);
			}
		}
		return result;
	}
}
