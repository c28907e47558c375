/*
 * Hands out one shared InsJobOrderAccessor: the first non-null path creates it, later paths are
 * ignored, and a null path returns null without creating anything.
 */
package jp.co.pelvalix.ins.common.queue.prog;

/**
 * InsJobOrderAccessorアクセサ を管理する
 */
public class InsJobOrderAccessorFactory {
    
    
    public static InsJobOrderAccessor insJobOrderAccessor__;
    
    /** アクセサーを取得する */
    public synchronized static InsJobOrderAccessor getAccessor(String insJobOrderPath){
        if(null == insJobOrderPath) return null;
        if(null == insJobOrderAccessor__){
            insJobOrderAccessor__ = new InsJobOrderAccessor(insJobOrderPath);
        }
        return insJobOrderAccessor__;
    }
}
