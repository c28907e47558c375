/*
 * Maps inspection mode names and page revision names, as read from text, to integer codes and to
 * the proof type of the reference image. Every match uses equals on the constant, so it is exact
 * and case-sensitive. Null or unrecognised input never throws; it yields INT_UNKNOWN_VALUE (-1) or
 * null.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    検査モード
 *********************************************************/
public class InspectionMode {

	public static final String PROCESS_POSTFLIGHT = "Postflight";
	public static final String PROCESS_PAGE_INSPECTION = "scr:PageInspection";
	/**
	 * ページ検査申請用のプロセス名
	 */
	public static final String PROCESS_PAGE_INSPECTION_APPE = "scr:PageIns";
	
	public static final String MODE_AUTO_APPROVAL = "AutoApproval";
	public static final String MODE_MANUAL_APPROVAL = "ManualApproval";
	public static final String MODE_CORRECTION_CHECK = "CorrectionCheck";
	
	public static final int INT_MODE_AUTO_APPROVAL = 1;
	public static final int INT_MODE_MANUAL_APPROVAL = 2;
	public static final int INT_MODE_CORRECTION_CHECK = 3;
	public static final int INT_MODE_PAGE_INSPECTION = 4;
	
	public static final String PAGE_REVISION_FIRST = "first";
	public static final String PAGE_REVISION_LATEST = "latest";
	
	public static final int INT_PAGE_REVISION_FIRST = 0;
	public static final int INT_PAGE_REVISION_LATEST = 1;
	
	public static final int INT_UNKNOWN_VALUE = -1;
	
	private InspectionMode() {
		
	}
	
	/**
	 * Auto and manual approval compare against the final proof, and correction check compares
	 * against the client proof. Page inspection names and any other value return null, so callers
	 * must handle null.
	 */
	public static String getRefImageProofType(String mode) {
		if (MODE_AUTO_APPROVAL.equals(mode) || MODE_MANUAL_APPROVAL.equals(mode)) {
			return ProofType.PROOF_FINAL;
		}
		else if (MODE_CORRECTION_CHECK.equals(mode)) {
			return ProofType.PROOF_CLIENT;
		}
		return null;
	}
	
	/**
	 * Both page inspection process names map to 4. PROCESS_POSTFLIGHT is not matched here and
	 * gives -1.
	 */
	public static int toIntMode(String mode) {
		if (MODE_AUTO_APPROVAL.equals(mode)) return INT_MODE_AUTO_APPROVAL;
		else if (MODE_MANUAL_APPROVAL.equals(mode)) return INT_MODE_MANUAL_APPROVAL;
		else if (MODE_CORRECTION_CHECK.equals(mode)) return INT_MODE_CORRECTION_CHECK;
		else if (PROCESS_PAGE_INSPECTION.equals(mode) || 
				PROCESS_PAGE_INSPECTION_APPE.equals(mode)){
			return INT_MODE_PAGE_INSPECTION;
		}
		return INT_UNKNOWN_VALUE;
	}
	
	/**
	 * "latest" gives 1, but "Latest" gives -1 because the comparison is case-sensitive.
	 */
	public static int toIntPageRevision(String revision) {
		if (PAGE_REVISION_FIRST.equals(revision)) {
			return INT_PAGE_REVISION_FIRST;
		}
		else if(PAGE_REVISION_LATEST.equals(revision)) {
			return INT_PAGE_REVISION_LATEST;
		}
		return INT_UNKNOWN_VALUE;
	}
	
}
