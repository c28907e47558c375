/*
 * Caches one JDFProcessReader per JDF path in a map, so a path is parsed on its first request and
 * later requests return the stored reader. A failed parse returns null and stores nothing, so that
 * path is parsed again next time.
 */
package jp.co.pelvalix.ins.jdf;

import java.util.HashMap;

/**
 * JDFは初回のみパースしコレクションに格納、次回以降は格納済みのリーダーを返す（参照だけ）
 */
public class JDFReaderCollection {

    private HashMap jdfReaderCollection_ = new HashMap();

    /**
     * 同期処理は行っていないので、使う場所によっては同期対応が必要。
     */
    public JDFProcessReader getJDFProcessReader(String jdfPath){
        if(null == jdfPath) return null;
        JDFProcessReader reader = (JDFProcessReader)jdfReaderCollection_.get(jdfPath);

        if(null != reader){
            return reader;
        } else {
            reader = new JDFProcessReader();
            if(false == reader.parseJDF(jdfPath)){
                return null;
            }
            jdfReaderCollection_.put(jdfPath,reader);

            return reader;
        }
    }
}
