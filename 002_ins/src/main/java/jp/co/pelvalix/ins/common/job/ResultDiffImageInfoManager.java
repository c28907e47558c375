/*
 * Builds the list of diff-image entries for one inspection job, then renames those image files to
 * names that encode the result. getResultDiffImageInfo derives the job's result-info file and
 * diff-image folder from the viewer-info path and loads per-page results through
 * InspectionResultFile. It turns each file in the folder into a ResultDiffImageInfo: page files
 * get the result of their page index, and at most one impose file gets the combined job result.
 * renameDiffImageFileName calls it, builds each new name with the private formatters and renames
 * the files one by one. Malformed input makes the lookup return null and the rename return false.
 */
package jp.co.pelvalix.ins.common.job;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import jp.co.pelvalix.ins.util.FileUtility;

/**
 * Every member is static and the class keeps no state between calls, so the two public methods can
 * be called in any order.
 */
public class ResultDiffImageInfoManager {

    /** separator for file path */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");

    /**
     * 差分画像情報取得処理(ビューワ情報ファイルのフルパスより)
     * @param strViewerInfoPath  ビューワ情報ファイルのフルパス
     * @return  差分画像情報一覧
     */
    public static ResultDiffImageInfo[] getResultDiffImageInfo(String strViewerInfoPath){
        // Raw list holding ResultDiffImageInfo elements; it is turned into a typed array on
        // return.
        ArrayList listResultDiffImageInfo = null;
        ResultDiffImageInfo resultDiffImageInfo = null;
        ResultDiffImageInfo impDiffImage = null;
        // Used as flags rather than counts: the impose flag rejects a second impose file, and the
        // page flag rejects a folder that has no page file.
        int intImpFileNum = 0;
        int intPageFileNum = 0;
        // 判定結果 0:OK 1:NG 2:基準無
        int intResultForOutput = 0;
        // A null or empty path returns null before any string search is made.
        if(null==strViewerInfoPath || "".equals(strViewerInfoPath)){
            return null;
        }
        
        // The job root is everything before the last occurrence of the viewer-info relative path;
        // both derived paths are built by appending other relative paths to that root.
        int intPathIndex = strViewerInfoPath.lastIndexOf(JobDirectoryManager.getViewerInfoRelativePath());
        if(-1 == intPathIndex){
            return null;
        }
        
        // 結果情報ファイルのフルパス取得
        String strResultInfoPath = strViewerInfoPath.substring(0, intPathIndex) + JobDirectoryManager.getResultResultInfoRelativePath();
        // 差分画像ディレクトリのフルパス取得
        String strDiffImageDirPath = strViewerInfoPath.substring(0, intPathIndex) + JobDirectoryManager.getResultDiffDirRelativePath();
        
        // 結果情報ファイルよりページ毎の結果を取得
        InspectionResultFile inspectionResultFile = new InspectionResultFile();
        // Per-page results must be loaded before the folder is read, because each page file looks
        // up its result by index.
        boolean blnResult = inspectionResultFile.loadInspectionResultFile(strResultInfoPath);
        if(!blnResult){
            return null;
        }

        // 差分画像情報設定
        listResultDiffImageInfo = new ArrayList();
        
        // Created up front, but added to the list only if an impose file turns up.
        impDiffImage = new ResultDiffImageInfo();
        
        // 差分画像ディレクトリよりファイル一覧を取得し、ファイルより差分画像情報を作成する
        File diffImageDir = new File(strDiffImageDirPath);
        // listFiles returns null when the folder does not exist or is not a directory, and that
        // ends the lookup.
        File diffImageFileList[] = diffImageDir.listFiles();
        if(null == diffImageFileList){
            return null;
        }

        // ファイル一覧を参照する
        for(int i=0 ; i<diffImageFileList.length ; i++){
            // フォルダが混入していたらエラー
            if(!diffImageFileList[i].isFile()){
                return null;
            }
            String strFileName = diffImageFileList[i].getName();
            
            // 差分画像の種別を判別する
            // 面付け差分画像の場合
            if(-1 != strFileName.indexOf("Impose")){
                // 差分画像が重複
                if(0!=intImpFileNum){
                    return null;
                }
                // Only presence is recorded, so the duplicate check above trips on the second
                // impose file.
                intImpFileNum = 1;

                // The impose entry uses page number 0 and page index 0; its result is set after
                // the loop, once every page has been seen.
                impDiffImage.setDiffImageType_("Impose");
                impDiffImage.setPageNo_(0);
                impDiffImage.setPageIndex_(0);
                impDiffImage.setDiffImageFilePath_(strDiffImageDirPath+FILE_SEPARATOR+strFileName);
            // ページ画像の場合
            } else {
                // 面付け差分画像でもページ画像でもない場合はエラー
                if(-1 == strFileName.indexOf(DIFFIMAGE_FILE_PAGE)){
                    return null;
                }
                // Any one page file is enough to pass the check after the loop.
                intPageFileNum = 1;
                
                resultDiffImageInfo = new ResultDiffImageInfo();

                // ファイル名からページNo及び結果を取得する
                int intPageFirstUnderBar = strFileName.indexOf("_", strFileName.indexOf(DIFFIMAGE_FILE_PAGE));
                // Both underscores are required; a name with nothing after the page part returns
                // null.
                if(-1 == intPageFirstUnderBar){
                    return null;
                }
                int intPageSecondUnderBar = strFileName.indexOf("_", intPageFirstUnderBar+1);
                if(-1 == intPageSecondUnderBar){
                    return null;
                }
                // The first underscore is searched from where "Page" starts. For example, in
                // "xPage_3-12_a.tif" the text between the first two underscores is "3-12", which
                // gives page index 3 and page number 12.
                String strPageName = strFileName.substring(intPageFirstUnderBar + 1, intPageSecondUnderBar);
                String[] strPage = strPageName.split("-");
                // Fewer than two hyphen-separated parts return null; any parts after the second
                // are ignored.
                if(null == strPage || strPage.length < 2){
                    return null;
                }
                int intPageIndex,intPageNo;
                // A non-numeric part makes parseInt throw, and the catch below turns that into a
                // null result.
                try {
                    intPageIndex = Integer.parseInt(strPage[0]);
                    intPageNo = Integer.parseInt(strPage[1]);
                }
                catch(Exception e) {
                    return null;
                }
                // The page index, not the page number, is the key into the result file.
                int intResult = inspectionResultFile.getInspectionResult(intPageIndex);
                // ページインデックスが取得できなかった場合はエラー
                if(-1 == intResult){
                    return null;
                }
                
                // Page entries store their own page result, while the impose entry receives the
                // combined result.
                resultDiffImageInfo.setDiffImageType_("Page");
                resultDiffImageInfo.setPageResult_(intResult);
                resultDiffImageInfo.setPageNo_(intPageNo);
                resultDiffImageInfo.setPageIndex_(intPageIndex);
                resultDiffImageInfo.setDiffImageFilePath_(strDiffImageDirPath+FILE_SEPARATOR+strFileName);

                // List に格納
                listResultDiffImageInfo.add(resultDiffImageInfo);

                // ページ結果からジョブ終了結果を取得する
                if(2 == intResultForOutput){
                    // Once the combined result is no-reference (2), only NG (1) can replace it.
                    if(1 == intResult){
                        intResultForOutput = intResult;
                    }
                }
                else if(0 == intResultForOutput){
                    // Starting from OK (0), either NG or no-reference replaces it. For example,
                    // page results 0, 2, 1 move the value 0 → 2 → 1, while results 1 then 2 leave
                    // it at 1, because NG is never replaced.
                    if((1 == intResult)||(2 == intResult)){
                        intResultForOutput = intResult;
                    }
                }
            }
        }
        
        // ページ画像がない場合はエラー
        if(0==intPageFileNum){
            return null;
        }

        // 面付け差分画像が存在する場合はリストに追加する
        if(0 != intImpFileNum){
            // 差分画像の差分有無結果はジョブ終了結果とする
            impDiffImage.setPageResult_(intResultForOutput);
            // The impose entry is appended after all page entries, so when it exists it is the
            // last element.
            listResultDiffImageInfo.add(impDiffImage);
        }
        
        // Page entries keep the order given by listFiles, which the platform does not guarantee to
        // be sorted.
        return (ResultDiffImageInfo[])listResultDiffImageInfo.toArray(new ResultDiffImageInfo[listResultDiffImageInfo.size()]);
    }
    
    /**
     * 差分画像ファイル名変更処理(ビューワ情報ファイルのフルパスより)
     * @param strViewerInfoPath ビューワ情報ファイルのフルパス
     * @param intSignatureNo    署名NO.
     * @param intSheetSide      表裏指定
     * @param strJobId          ジョブID
     * @return boolean 変更結果 true/false
     */
    public static boolean renameDiffImageFileName(String strViewerInfoPath, int intSignatureNo, int intSheetSide, String strJobId){
        ResultDiffImageInfo resultDiffImageInfo[] = null;
        String strImposeDiffImageFileName = null;
        String strPageDiffImageFileName = null;
        String strDiffImagefileParentFolder = null;
        
        // 差分画像情報の取得
        resultDiffImageInfo = getResultDiffImageInfo(strViewerInfoPath);
        // A null lookup means some folder, file name or result check failed, and nothing has been
        // renamed at that point.
        if(null==resultDiffImageInfo){
            return false;
        }
        
        // 差分画像ファイルをリネームする
        for(int i=0 ; i<resultDiffImageInfo.length ; i++){
            // Despite its name, this variable holds page entries as well as the impose entry.
            ResultDiffImageInfo impDiffImage = resultDiffImageInfo[i];
            
            // 差分画像ファイルのフルパスを取得
            String strDiffImagefileFullPath = impDiffImage.getDiffImageFilePath_();
            // 差分画像ファイルの親ディレクトリのフルパスを取得
            strDiffImagefileParentFolder = FileUtility.getAncesterPath(strDiffImagefileFullPath);
            // A trailing separator is ensured so that concat joins folder and new name into a full
            // path.
            if(!strDiffImagefileParentFolder.endsWith(FILE_SEPARATOR)){
                strDiffImagefileParentFolder = strDiffImagefileParentFolder.concat(FILE_SEPARATOR);
            }
            
            // 面付け差分ファイルの場合
            if("Impose".equals(impDiffImage.getDiffImageType_())){
                // 差分画像ファイル名を取得
                strImposeDiffImageFileName = getImposeDiffImageFileName(intSignatureNo,
                        intSheetSide,
                        impDiffImage.getPageResult_(),
                        strJobId);
                // A null name comes from an empty job id or from an out-of-range signature, side
                // or result.
                if(null == strImposeDiffImageFileName){
                    return false;
                }
                // ファイルをリネームする
                boolean blnResult = FileUtility.rename(strDiffImagefileFullPath,
                                                        strDiffImagefileParentFolder.concat(strImposeDiffImageFileName));
                // A failed rename stops the loop at once; files renamed before it keep their new
                // names.
                if(!blnResult){
                    return false;
                }
            }
            // ページ差分ファイルの場合
            else if("Page".equals(impDiffImage.getDiffImageType_())){
                // 差分画像ファイル名を取得
                strPageDiffImageFileName = getPageDiffImageFileName(impDiffImage.getPageNo_(),
                        impDiffImage.getPageResult_(),
                        impDiffImage.getPageIndex_(),
                        strJobId);
                // A null name comes from an empty job id, a page index below 1, a page number
                // below 1 or an out-of-range result.
                if(null == strPageDiffImageFileName){
                    return false;
                }
                // ファイルをリネームする
                boolean blnResult = FileUtility.rename(strDiffImagefileFullPath,
                                                        strDiffImagefileParentFolder.concat(strPageDiffImageFileName));
                // Same stop-on-first-failure rule as for the impose file, with no undo of earlier
                // renames.
                if(!blnResult){
                    return false;
                }
            }
        }
        // Reached only when every entry of type Impose or Page was renamed; entries of any other
        // type are passed over.
        return true;
    }
    
    /**
     * 面付け基準の差分画像ファイル名取得処理
     * @param intSignatureNo 署名No.
     * @param intSheetSide   表裏指定
     * @param intResult      判定結果
     * @param strJobId       ジョブID
     * @return 差分画像ファイル名
     */
    private static String getImposeDiffImageFileName(
            int intSignatureNo,
            int intSheetSide,
            int intResult,
            String strJobId){
        String strSignatureNo = null;
        String strSheetSide = null;
        String strResult = null;
        
        if( null == strJobId || "".equals(strJobId) ){
            return null;
        }
        
        // 署名NO.文字列取得
        strSignatureNo = getSignatureNoStr(intSignatureNo);
        // 表裏指定文字列取得
        strSheetSide = getSheetSideStr(intSheetSide);
        // 判定結果文字列取得
        strResult = getResultStr(intResult);
        
        // The name is rejected if a signature below 1, a side outside -1..2 or a result outside
        // 0..2 produced null.
        if(null == strSignatureNo || null == strSheetSide || null == strResult){
            return null;
        }
        
        // 面付け差分画像ファイル名
        return DIFFIMAGE_FILE_IMPOSE
                +"_"
                +strSignatureNo
                +strSheetSide
                +"_"
                +strResult
                +"_" 
                +strJobId+".tif";
    }
    
    /**
     * ページ基準の差分画像ファイル名取得処理
     * @param intPageNo    ページNo(1始まり)
     * @param intResult    判定結果
     * @param intPageIndex ページインデックス
     * @param strJobId     ジョブID
     * @return 差分画像ファイル名
     */
    private static String getPageDiffImageFileName(
            int intPageNo, int intResult, int intPageIndex,
            String strJobId){
        String strPageNo = null;
        String strResult = null;
        String strPageIndex = null;
        
        if( null == strJobId || "".equals(strJobId) ){
            return null;
        }
        // The page index must be 1 or more; the range of the page number is checked in
        // getPageNoStr.
        if(intPageIndex < 1){
            return null;
        }
        
        // ページインデックス文字列
        strPageIndex = Integer.toString(intPageIndex);
        // ページNo.文字列取得
        strPageNo = getPageNoStr(intPageNo);
        // 判定結果文字列取得
        strResult = getResultStr(intResult);

        // Example: page 7, result 0, index 2 and job "J1" produce "Page007_OK_2_J1.tif"; the index
        // is written without padding.
        if(null == strPageNo || null == strResult){
            return null;
        }

        // 差分画像ファイル名(ページ基準)
        return DIFFIMAGE_FILE_PAGE
                +strPageNo
                +"_" 
                +strResult
                +"_"
                +strPageIndex
                +"_"
                +strJobId+".tif";
    }
    
    /**
     * 署名NO.文字列変換
     * @param intSignatureNo 署名NO.
     * @return 署名NO.文字列（10未満は2桁に0埋め）
     */
    private static String getSignatureNoStr(int intSignatureNo){
        String strSignatureNo = "";
        
        // Signature numbers below 1 have no string form, so null is returned.
        if( intSignatureNo < 1 ){
            return null;
        }
        
        // Numbers 1 to 9 are padded to two digits (3 → "03"); 10 and above are written as they are
        // (12 → "12").
        if (intSignatureNo < 10) {
            DecimalFormat form = new DecimalFormat("00");
            strSignatureNo = form.format(intSignatureNo);
        } else {
            strSignatureNo = Integer.toString(intSignatureNo);
        }
        return strSignatureNo;
    }
    
    /**
     * 表裏指定文字列変換
     * @param intSheetSide 表裏指定
     * @return 表裏指定の文字列
     */
    private static String getSheetSideStr(int intSheetSide){
        String strSheetSide = "";
        
        // -1 passes this check but matches no branch below, so it keeps the initial value and adds
        // no side letters to the name.
        if( intSheetSide < -1 || 2 < intSheetSide ){
            return null;
        }

        // 0 means front, 1 back and 2 both sides.
        if (intSheetSide == 0) {
            strSheetSide = "F";
        } else if (intSheetSide == 1) {
            strSheetSide = "B";
        } else if (intSheetSide == 2) {
            strSheetSide = "FB";
        }
        return strSheetSide;
    }

    /**
     * ページ番号文字列変換
     * @param intPageNo ページ番号
     * @return ページ番号文字列（100未満は3桁に0埋め）
     */
    private static String getPageNoStr(int intPageNo){
        String strPageNo = "";
        
        // Page numbers below 1 return null, and the file name is then rejected.
        if( intPageNo < 1 ){
            return null;
        }
        
        // Numbers 1 to 99 are padded to three digits (7 → "007", 42 → "042"); 100 and above are
        // written unpadded.
        if (intPageNo < 100) {
            DecimalFormat form = new DecimalFormat("000");
            strPageNo = form.format(intPageNo);
        } else {
            strPageNo = Integer.toString(intPageNo);
        }
        return strPageNo;
    }
    
    /**
     * 判定結果文字列変換
     * @param intResult 判定結果
     * @return 判定結果の文字列
     */
    private static String getResultStr(int intResult){
        String strResult = "";
        
        // Only 0 (OK), 1 (NG) and 2 (no reference) have strings; any other value returns null.
        if( intResult < 0 || 2 < intResult ){
            return null;
        }
        
        if(intResult==0){
            strResult = DIFFIMAGE_FILE_SAME;
        }
        else if(intResult==1){
            strResult = DIFFIMAGE_FILE_DIFFERENT;
        }
        else if(intResult==2){
            strResult = DIFFIMAGE_FILE_NOREF;
        }
        return strResult;
    }
    
    /** 面付け画像ファイル名先頭部分 */
    private static final String DIFFIMAGE_FILE_IMPOSE = "Imp";
    /** ページ画像ファイル名先頭部分 */
    private static final String DIFFIMAGE_FILE_PAGE = "Page";
    /** 表側差分有の結果文字列 */
    private static final String DIFFIMAGE_FILE_FRONT = "F";
    /** 裏側差分有の結果文字列 */
    private static final String DIFFIMAGE_FILE_BACK = "B";
    /** 両面 */
    private static final String DIFFIMAGE_FILE_FRONTBACK = "FB";
    /** 差分無の結果文字列 */
    private static final String DIFFIMAGE_FILE_SAME = "OK";
    /** 差分有の結果文字列 */
    private static final String DIFFIMAGE_FILE_DIFFERENT = "NG";
    /** 基準無の結果文字列 */
    private static final String DIFFIMAGE_FILE_NOREF = "NO";

}
