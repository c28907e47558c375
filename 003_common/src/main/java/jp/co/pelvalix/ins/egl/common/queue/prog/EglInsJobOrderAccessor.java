/*
 * Extends InsJobOrderAccessor so that its log output goes through the logger returned by
 * LoggerHolder, in the same way as the other wrapper classes here. The factory and the log manager
 * build accessors with the path-only constructor. The stream constructor lets a reader be built
 * from an already opened source, such as an HTTP response body.
 */
package jp.co.pelvalix.ins.egl.common.queue.prog;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderAccessor;

import org.xml.sax.SAXException;

/**
 * このクラスは、InsJobOrderAccessorが参照する
 * Loggerの違いを吸収するラッパーです。
 * writeXXXXメソッドをオーバーライドし、
 * 固有のLoggerを使用してログ出力を行います。
 */
public class EglInsJobOrderAccessor extends InsJobOrderAccessor {

	/**
	 * クラス名
	 */
	private static final String CLASS_NAME =
		EglInsJobOrderAccessor.class.getName();

	/**
	 * 
	 * コンストラクタ
	 * @param insJobOrderPath jobOrderファイルのパス
	 */
	public EglInsJobOrderAccessor(final String insJobOrderPath) {
		super(insJobOrderPath);
	}

	public EglInsJobOrderAccessor(
		String insJobOrderPath,
		InputStream inputStream
	)
		throws
			IOException,
			SAXException,
			ParserConfigurationException {
		// The parent's I/O, SAX and parser configuration exceptions pass unchanged to the caller.
		// In buildReaderbyURL each of them becomes a null result, and that method closes the
		// stream itself.
		super(insJobOrderPath, inputStream);
	}

	/**
	 * 
	 * デバッグログの出力処理
	 */
	@Override
	protected void writeDebug(String message, String method) {
		// Every entry carries this subclass's name as its class rather than the parent's.
		LoggerHolder.getLogger().debug(
			new LogMessage(message, method, CLASS_NAME));
	}

	/**
	 * 
	 * 通常ログの出力処理
	 */
	@Override
	protected void writeNotice(String message, String method) {
		LoggerHolder.getLogger().notice(
			new LogMessage(message, method, CLASS_NAME));
	}

	/**
	 * 
	 * 注意ログの出力処理
	 */
	@Override
	protected void writeWarning(String message, String method) {
		LoggerHolder.getLogger().warning(
			new LogMessage(message, method, CLASS_NAME));
	}

	/**
	 * 
	 * エラーログの出力処理
	 */
	@Override
	protected void writeError(String message, String method) {
		LoggerHolder.getLogger().error(
			new LogMessage(message, method, CLASS_NAME));
	}

}
