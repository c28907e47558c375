/*
 * Builds and caches job-order accessors. getLogAccessor keeps one accessor per job-order key in a
 * static map until removeAccessor drops it, and it updates that accessor's path on each lookup.
 * buildReader and buildReaderbyURL make a fresh, uncached reader on each call; the URL version
 * reads it from an HTTP response. Every method is static and synchronized on the class, so the
 * get-then-put in getLogAccessor cannot race.
 */
package jp.co.pelvalix.ins.egl.common.queue.prog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderAccessor;
import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderReader;

import org.xml.sax.SAXException;

/**
 * jobOrderのログを管理するクラスです。
 */
public class EglInsJobOrderLogManager {
	/**
	 * HTTP
	 */
	private static final String HTTP = "http:";

	/**
	 * ジョブオーダーキーごとのアクセサのマップ
	 */
	private static Map accessorMap__ = 
						Collections.synchronizedMap(new HashMap());

	/**
	 * 
	 * アクセサを返します。
	 * @param jobOrderKey ジョブオーダーキー
	 * @param insJobOrderPath ジョブオーダーのパス
	 * @return ジョブオーダー・ロガー
	 */
	public synchronized static InsJobOrderAccessor getLogAccessor(
							String jobOrderKey, 
							String insJobOrderPath
	) {
		// If either argument is null, the method returns null without touching the map.
		if (null == jobOrderKey) {
			return null;
		}
		if (null == insJobOrderPath) {
			return null;
		}
		
		// マップから取得
		InsJobOrderAccessor accessor = (InsJobOrderAccessor) 
					accessorMap__.get(jobOrderKey);
		// マップに存在しない場合は新しく生成してマップに入れる
		if (null == accessor) {
			// A new key gets a fresh accessor stored under it. For a known key the accessor is
			// kept and only its path is replaced, so key A with path p1 and then with p2 returns
			// one object, now set to p2.
			accessor = new EglInsJobOrderAccessor(insJobOrderPath);
			accessorMap__.put(jobOrderKey, accessor);
		} else {
		// 存在していた場合はパスをセット
			accessor.setInsJobOrderPath(insJobOrderPath);
		}
		
		// アクセサの返却
		return accessor;
	}
	
	/**
	 * 
	 * リーダーを返します。
	 * @param insJobOrderPath ジョブオーダーのパス
	 * @return InsJobOrderReader ジョブオーダーリーダー
	 */
	public synchronized static InsJobOrderReader buildReader(
							String insJobOrderPath
	) {
		// The reader is not stored in the map, so each call yields a separate reader.
		return new EglInsJobOrderAccessor(insJobOrderPath);
	}

	/**
	 * 
	 * リーダーを返します。（URL指定）
	 * @param insJobOrderUrl ジョブオーダーのURL
	 * @return InsJobOrderReader ジョブオーダーリーダー
	 */
	public synchronized static InsJobOrderReader buildReaderbyURL(
							String insJobOrderUrl
	) {
		InsJobOrderReader reader = null;

		// URLがNULLチェック
		if (null == insJobOrderUrl || 
				"".equals(insJobOrderUrl)) {
			return null;
		}
		// URLがhttpで始まっているかチェック
		if (!insJobOrderUrl.startsWith(HTTP)) {
			return null;
		}

		// 指定されたURL先のInputStreamを取得
		InputStream inputStream = null;
		HttpURLConnection http = null;
		try {
			URL url = new URL(insJobOrderUrl);
			http = (HttpURLConnection) url.openConnection();
			inputStream = http.getInputStream();
			reader = new EglInsJobOrderAccessor(
										insJobOrderUrl,
										inputStream
			);
			inputStream.close();
			http.disconnect();
		} catch (IOException e) {
			// Any connect, read or parse failure gives null instead of an exception, and the
			// finally block still releases the stream and the connection.
			return null;
		} catch (SAXException e) {
			return null;
		} catch (ParserConfigurationException e) {
			return null;
		} finally {
			// 読込失敗時もストリームと接続を閉じる
			try {
				if (null != inputStream) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
			if (null != http) {
				http.disconnect();
			}
		}
		// リーダーを返却
		return reader;
	}
	
	/**
	 * 
	 * 指定したジョブオーダーのアクセサを削除します。
	 * @param jobOrderKey ジョブオーダーキー
	 */
	public synchronized static void removeAccessor(
							String jobOrderKey
	) {
		// After removal, the next getLogAccessor call with this key builds a new accessor; an
		// unknown key changes nothing.
		accessorMap__.remove(jobOrderKey);
	}
	
}
