package jp.co.pelvalix.ins.common.queue.prog;

/** 承認依頼のエントリで形式エラーがあった場合 */
public class InvalidApprovalEntryException extends Exception {

}
