/*
 * Creates RefImageTableAccessor instances exposed only through the read-oriented
 * RefImageTableReader interface. Each call builds a new accessor, separate from those cached by
 * RefImageTableAccessorManager.
 */
package jp.co.pelvalix.ins.common.image.ref;

import jp.co.pelvalix.ins.util.FileUtility;

/**
 * 参照印面イメージセットリーダーファクトリークラス.<br>
 * 
 * 参照印面イメージセットリーダーのインスタンスを生成する.<br>
 * 
 * 
 */
public class RefImageTableReaderFactory {

    /**
     * 参照印面イメージセットインスタンスを生成する.<br>
     * 
     * @param refImageTablePath
     *            参照印面イメージセットファイルパス
     * @return 参照画像セットリーダーインタフェース
     */
    public static RefImageTableReader newInstance(
            String refImageTablePath) {
        // Returns null if FileUtility reports that the file does not exist, so callers must handle
        // null.
        if (false == FileUtility.existsFile(refImageTablePath)) {
            return null;
        }
        return (new RefImageTableAccessor(refImageTablePath));
    }

    /**
     * 参照印面イメージセットインスタンスを生成する.<br>
     * 
     * @return 参照画像セットリーダーインタフェース
     */
    public static RefImageTableReader newInstance() {
        // Gives an accessor with an empty table and no path.
        return (new RefImageTableAccessor());
    }
}
