/*
 * Keeps one InsJobOrderAccessor per log ID. The first request for an ID creates it, and later
 * requests reuse it but repoint it at the latest path. remove forgets the ID, so the next request
 * builds a fresh accessor.
 */
package jp.co.pelvalix.ins.common.queue.prog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InsJobOrderLogManager {
    
    /**
     * Both methods are also synchronized on the class, so lookup and insert happen as one step.
     */
    private static Map accessorMap__     = Collections.synchronizedMap(new HashMap());

    /**
     * InsJobOrder　アクセサーを取得する
     * @param logId
     * @param path
     * @return ログIDに対応するアクセサー
     */
    public static synchronized InsJobOrderAccessor getLogAccessor(
            String logId,
            String path) {
        if (null == logId)
            return null;

        if (null == path)
            return null;

        InsJobOrderAccessor accessor = (InsJobOrderAccessor) accessorMap__
                .get(logId);
        if (null == accessor) {
            accessor = new InsJobOrderAccessor(path);
            accessorMap__.put(logId, accessor);
        } else {
            accessor.setInsJobOrderPath(path);
        }
        return accessor;
    }
    

    public static synchronized void remove(String logId){
        accessorMap__.remove(logId);
    }

}
