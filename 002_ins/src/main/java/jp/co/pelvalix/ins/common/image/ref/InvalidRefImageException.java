/*
 * Checked exception, carrying no message, that the accessor's update methods throw when the given
 * reference images fail validation.
 */
package jp.co.pelvalix.ins.common.image.ref;

/**
 * 参照画像セット不正例外クラス.<br>
 * 
 * 参照画像セットに不備がある場合にスローする.
 * 
 * 
 * 
 */
public class InvalidRefImageException extends Exception {

    /** コンストラクタ.<br>
     * 
     */
    protected InvalidRefImageException() {
        super();
    }
}
