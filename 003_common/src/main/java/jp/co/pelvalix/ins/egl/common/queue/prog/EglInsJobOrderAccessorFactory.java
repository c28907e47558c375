/*
 * Holds one JVM-wide InsJobOrderAccessor, created lazily under the class lock on the first call
 * that gives a non-null path.
 */
package jp.co.pelvalix.ins.egl.common.queue.prog;

import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderAccessor;

/**
 * EGLプログラムでJobOrderAccessor を取得するためのクラスです。
 * このクラスはJVMではシングルトンとします。
 */
public class EglInsJobOrderAccessorFactory {

	/**
	 * このクラスはJVMではシングルトンとするため、非staticフィールドは禁止
	 * これはクラスを最初に作成されたときだけ有効
	 */
	public static InsJobOrderAccessor insJobOrderAccessor__;

	/**
	 * アクセサーの取得
	 * 
	 * @param insJobOrderPath jobOrderファイルのパス
	 * 
	 * @return InsJobOrderAccessor
	 */
	public synchronized static InsJobOrderAccessor getAccessor(
		final String insJobOrderPath) {

		// A null path returns null and leaves the shared accessor uncreated.
		if (null == insJobOrderPath) {
			return null;
		}

		// JVMで1回だけインスタンし、あとはおなじものを返す
		if (null == insJobOrderAccessor__) {
			// Later calls get this same instance even when they pass a different path.
			insJobOrderAccessor__ = new EglInsJobOrderAccessor(insJobOrderPath);
		}

		return insJobOrderAccessor__;
	}

}
