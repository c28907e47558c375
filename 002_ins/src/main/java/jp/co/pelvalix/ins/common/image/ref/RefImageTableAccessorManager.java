/*
 * Caches one RefImageTableAccessor per page ID in a shared map, so callers asking with the same ID
 * work on the same in-memory table and queue. The static methods are synchronized, and the map is
 * also wrapped with synchronizedMap.
 */
package jp.co.pelvalix.ins.common.image.ref;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * RefImageTable用アクセッサマネージャクラス.<br>
 * 
 * 
 * 
 */
public class RefImageTableAccessorManager {

    /** 参照画像セットアクセッサマップ. */
    private static Map accessorMap__ = Collections
            .synchronizedMap(new HashMap());

    /**
     * 参照画像セットアクセッサを取得する.<br>
     * 
     * キーに対応するアクセッサがないときは新規作成し、あるときはパスを設定し直す.
     * 
     * @param pageID
     *            ページID
     * @param path
     *            参照イメージセットファイルパス
     * @return 参照画像セットアクセッサ
     */
    public static synchronized RefImageTableAccessor buildAccessor(
            String pageID, String path) {
        // A null page ID or path returns null and leaves the map unchanged.
        if (null == pageID) {
            return (null);
        }
        if (null == path) {
            return (null);
        }
        RefImageTableAccessor refImageTableAccessor = (RefImageTableAccessor) accessorMap__
                .get(pageID);
        if (null == refImageTableAccessor) {
            refImageTableAccessor = new RefImageTableAccessor(path);
            accessorMap__.put(pageID, refImageTableAccessor);
        } else {
            // A cached accessor keeps its in-memory table; only its save path changes, and no
            // reload happens here.
            refImageTableAccessor.setRefImageTablePath(path);
        }
        return (refImageTableAccessor);
    }

    /**
     * アクセッサを削除する.<br>
     * 
     * @param pageID
     *            ページID
     */
    public static synchronized void removeAccessor(String pageID) {
        // After removal, the next buildAccessor for this ID creates a new accessor from the path.
        accessorMap__.remove(pageID);
    }

}
