/*
 * Hands out EGL accessors for reference-image tables. buildAccessor keeps one accessor per key in
 * a static map, reusing it and repointing it at the given path. buildReader makes a fresh accessor
 * that is not kept, and removeAccessor drops a key. Only the two synchronized methods touch the
 * map.
 */
package jp.co.pelvalix.ins.egl.common.image.ref;

import java.util.HashMap;

import jp.co.pelvalix.ins.common.image.ref.RefImageTableAccessor;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableAccessorManager;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReader;
import jp.co.pelvalix.ins.util.FileUtility;

/**
 * あらだげ EGLモジュール用の RefImageTableAccessorManager
 *
 * @see RefImageTableAccessorManager
 */
public class EglRefImageTableAccessorManager extends RefImageTableAccessorManager {

    /**
     * Maps key to accessor; an entry stays until removeAccessor is called for its key.
     */
    private static HashMap accessorMap__ = new HashMap();

    public synchronized static RefImageTableAccessor buildAccessor(String a_strKey,
            String a_strRefImageTablePath) {
        // A null key or path returns null and leaves the map unchanged.
        if (null == a_strKey) {
            return null;
        }

        if (null == a_strRefImageTablePath) {
            return null;
        }

        RefImageTableAccessor accessor = (RefImageTableAccessor) accessorMap__.get(a_strKey);
        if (null == accessor) {
            accessor = new EglRefImageTableAccessor(a_strRefImageTablePath);
            accessorMap__.put(a_strKey, accessor);
        } else {
            // An existing accessor is returned with its path switched, so every holder of that key
            // sees the new path.
            accessor.setRefImageTablePath(a_strRefImageTablePath);
        }

        return accessor;
    }

    public static RefImageTableReader buildReader(String a_strRefImageTablePath) {

        // A missing file yields an accessor built without a path rather than null.
        if (false == FileUtility.existsFile(a_strRefImageTablePath)) {
            return new EglRefImageTableAccessor();
        } else {
            return new EglRefImageTableAccessor(a_strRefImageTablePath);
        }
    }

    public synchronized static void removeAccessor(String a_strKey) {
        accessorMap__.remove(a_strKey);
    }

}
