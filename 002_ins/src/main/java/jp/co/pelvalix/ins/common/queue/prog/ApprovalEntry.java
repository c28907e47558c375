/*
 * Holds the fields of one approval request record as plain strings: the processing job task it
 * belongs to, the fcServerIPAddress, the approval ID and URL, and the approver. Setters store
 * values unchecked, so any field may be null; the class does no parsing itself.
 */
package jp.co.pelvalix.ins.common.queue.prog;

/**
 * IFormC.prog保存の承認依頼の1レコードに対応するクラス
 *
 */
public class ApprovalEntry {
	private String procJobTaskID;
	private String fcServerIPAddress;
	private String approvalID;
	private String approvalURL;
	private String approver;

	public String getApprovalID() {
		return approvalID;
	}

	public void setApprovalID(String approvalID) {
		this.approvalID = approvalID;
	}

	public String getApprovalURL() {
		return approvalURL;
	}

	public void setApprovalURL(String approvalURL) {
		this.approvalURL = approvalURL;
	}

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getFcServerIPAddress() {
		return fcServerIPAddress;
	}

	public void setFcServerIPAddress(String fcServerIPAddress) {
		this.fcServerIPAddress = fcServerIPAddress;
	}

	public String getProcJobTaskID() {
		return procJobTaskID;
	}

	public void setProcJobTaskID(String procJobTaskID) {
		this.procJobTaskID = procJobTaskID;
	}

}
