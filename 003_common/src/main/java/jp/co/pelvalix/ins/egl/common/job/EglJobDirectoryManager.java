/*
 * Extends JobDirectoryManager so that its log output goes through the logger returned by
 * LoggerHolder. Each of the four write methods wraps the message and the calling method name in a
 * LogMessage, tags it with this class's fully qualified name, and sends it at debug, notice,
 * warning or error level.
 */
package jp.co.pelvalix.ins.egl.common.job;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.job.JobDirectoryManager;

/**
 * このクラスは、JobDirectoryManagerが参照する
 * Loggerの違いを吸収するラッパーです。
 * writeXXXXメソッドをオーバーライドし、
 * 固有のLoggerを使用してログ出力を行います。
 */
public class EglJobDirectoryManager extends JobDirectoryManager {

	/**
	 * クラス名
	 */
	private static final String CLASS_NAME =
		EglJobDirectoryManager.class.getName();

	/**
	 * 
	 * コンストラクタ
	 */
	public EglJobDirectoryManager(final String targetLang) {
		// The target language goes straight to the parent, and this class adds no state of its
		// own.
		super(targetLang);
	}

	protected void writeDebug(String message, String method) {
		LoggerHolder.getLogger().debug(
			new LogMessage(message, method, CLASS_NAME));
	}

	protected void writeNotice(String message, String method) {
		LoggerHolder.getLogger().notice(
			new LogMessage(message, method, CLASS_NAME));
	}

	protected void writeWarning(String message, String method) {
		LoggerHolder.getLogger().warning(
			new LogMessage(message, method, CLASS_NAME));
	}

	protected void writeError(String message, String method) {
		LoggerHolder.getLogger().error(
			new LogMessage(message, method, CLASS_NAME));
	}

}
