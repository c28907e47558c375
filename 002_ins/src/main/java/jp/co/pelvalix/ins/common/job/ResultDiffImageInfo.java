/*
 * Holds one difference-result page: its comparison image type, absolute page number, page order
 * index, page judgement result and the path of its difference image file. Plain getter and setter
 * pairs with no checks; int fields read 0 and strings null until set.
 */
package jp.co.pelvalix.ins.common.job;

/**
 * 
 * <b>差分結果ページ情報を格納する</b>
 * 
 *
 */
public class ResultDiffImageInfo {
    
    /**
     * The setter accepts any string; IMAGE_TYPE_PAGE and IMAGE_TYPE_IMPOSE are the named values.
     */
    private String  mDiffImageType_;
    
    /**
     * Absolute page number, kept apart from the page order index below.
     */
    private int     mPageNo_;
    
    private int     mPageIndex_;
    
    /**
     * Judgement code stored as given; this class attaches no meaning to the values.
     */
    private int     mPageResult_;
    
    /**
     * Stored as given; nothing here checks that the file exists.
     */
    private String  mDiffImageFilePath_;
    
    public static final String IMAGE_TYPE_PAGE   = "Page";

    public static final String IMAGE_TYPE_IMPOSE = "Impose";
    
    /**
     * 差分結果イメージファイルのパス
     * 
     * @return 差分結果イメージファイルのパス
     */
    public String getDiffImageFilePath_() {
        return mDiffImageFilePath_;
    }

    /**
     * @param diffImageFilePath 差分結果イメージファイルのパス
     */
    public void setDiffImageFilePath_(String diffImageFilePath) {
        mDiffImageFilePath_ = diffImageFilePath;
    }

    /**
     * 比較画像種別
     * 
     * @return 比較画像種別
     */
    public String getDiffImageType_() {
        return mDiffImageType_;
    }

    /**
     * @param diffImageType 比較画像種別
     */
    public void setDiffImageType_(String diffImageType) {
        mDiffImageType_ = diffImageType;
    }

    /**
     * 絶対ページ番号
     * 
     * @return 絶対ページ番号
     */
    public int getPageNo_() {
        return mPageNo_;
    }

    /**
     * @param pageno 絶対ページ番号
     */
    public void setPageNo_(int pageno) {
        mPageNo_ = pageno;
    }

    /**
     * ページ序列
     * 
     * @return ページ序列
     */
    public int getPageIndex_() {
        return mPageIndex_;
    }

    /**
     * @param pageIndex ページ序列
     */
    public void setPageIndex_(int pageIndex) {
        mPageIndex_ = pageIndex;
    }

    /**
     * ページの判定結果
     * 
     * @return ページの判定結果
     */
    public int getPageResult_() {
        return mPageResult_;
    }

    /**
     * @param pageResult ページの判定結果
     */
    public void setPageResult_(int pageResult) {
        mPageResult_ = pageResult;
    }
    
}
