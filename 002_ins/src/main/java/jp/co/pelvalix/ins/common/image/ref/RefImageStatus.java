/*
 * Constant holder for two separate code families. NULL_ARG through NOT_ALL_EXIST (-1 to 2) report
 * how many of a set of pages have reference images. The COMPARE_ codes (10 to 15) report how a
 * reference image relates to the current print. RefImageTableAccessor produces these values and
 * RefImageChecker consumes them.
 */
package jp.co.pelvalix.ins.common.image.ref;

/**
 * 参照画像有無管理クラス.<br>
 *  
 * 
 * 
 */
public class RefImageStatus {

    /**
     * 引数がNullであり、有無の判定ができない場合を表す.
     */
    public static final int NULL_ARG = -1;

    /**
     * すべて存在することを示す.
     */
    public static final int ALL_EXIST = 0;

    /**
     * 一部が存在することを示す.
     */
    public static final int SOME_EXIST = 1;

    /**
     * 一つも存在しないことを示す.
     */
    public static final int NOT_ALL_EXIST = 2;

    /**
     * 参照画像が存在しないことを表す.
     */
    public static final int COMPARE_NO_REF_IMAGE = 10;

    /**
     * 最終形がないが白紙指定であることを表す.
     */
    public static final int COMPARE_EXIST_WHITE = 13;

    /**
     * 最終形が既存のものと同じであることを表す.
     */
    public static final int COMPARE_SAME_CONTENT = 11;

    /**
     * 最終形が既存のものと違う内容であることを表す.
     */
    public static final int COMPARE_DIFFERENT_CONTENT = 12;

    /**
     * 各版毎の刷が現刷より古いことを表す.
     */
    public static final int COMPARE_OLDER_CONTENT = 14;

    /**
     * 版毎の刷が現刷より新しいことを表す.
     */
    public static final int COMPARE_NEWER_CONTENT = 15;

    /**
     * Private so that the class is used only for its constants and is never instantiated.
     */
    private RefImageStatus() {
    }

}
