package jp.co.pelvalix.ins.common.queue.prog;

/** ＩＤＣジョブ（ＩＤＣ-ＤＢのジョブ）で形式エラーが検出された場合 */
public class InvalidInsJobEntryException extends Exception {

}
