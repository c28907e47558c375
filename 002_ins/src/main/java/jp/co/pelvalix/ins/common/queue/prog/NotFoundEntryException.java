package jp.co.pelvalix.ins.common.queue.prog;

/** エントリーの中に見つからなかった */
public class NotFoundEntryException extends Exception {

}
