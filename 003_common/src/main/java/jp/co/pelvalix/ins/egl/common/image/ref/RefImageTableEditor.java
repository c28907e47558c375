/*
 * Holds a reference-image table obtained through a reader from the factory and edits it in memory.
 * Pages can be looked up and replaced by ID, and the distinct directory IDs and the first page's
 * JDF path can be queried. The table is written out as UTF-8 XML. A page-number list set by
 * setPageNoList drives the edit that outputRefImageTable applies when given edit flags: listed
 * pages are rebuilt from the reader's Final and Client images, and all other pages are removed.
 * The edit works on the held table itself, so writing with flags changes the editor's state, while
 * mergeRefImage writes the table unedited.
 */
package jp.co.pelvalix.ins.egl.common.image.ref;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.egl.util.FileUtil;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReader;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReaderFactory;
import jp.co.pelvalix.ins.rlx.image.ref.Client;
import jp.co.pelvalix.ins.rlx.image.ref.Final;
import jp.co.pelvalix.ins.rlx.image.ref.Page;
import jp.co.pelvalix.ins.rlx.image.ref.RefImage;
import jp.co.pelvalix.ins.rlx.image.ref.RefImageTable;
import jp.co.pelvalix.pia.ticket.TicketProcessCategoryMap;

/**
 * <p>ファイル名     : RefImageTableEditor</p>
 * <p>パッケージ名   : jp.co.pelvalix.ins.egl.common.image.ref</p>
 * <p>クラス概要     : このクラスは、RefImageTableを編集するクラスです。</p>
 *
 */
public class RefImageTableEditor implements Cloneable {

    public static final String REFIMAGETABLE = "RefImageTable";

    /**
     * Source of the table and, during the edit, of each listed page's Final and Client images,
     * looked up by page number.
     */
    private RefImageTableReader mRefImageTableReader = null;

    //ページ番号リスト
    private ArrayList mArrPageNo = null;

    //refImagetable
    private RefImageTable mRefImageTable = null;

    /**
     * 空の参照画像テーブルを生成するConstructor
     */
    public RefImageTableEditor() {
        // The page list holds page numbers as decimal strings, and getPageNoList and
        // getEditedRefImageTable parse them back with Integer.valueOf. The table is the empty
        // reader's own, so the edit finds the images of pages added later.
        mRefImageTableReader = RefImageTableReaderFactory.newInstance();
        mRefImageTable = mRefImageTableReader.getRefImageTable();
        mArrPageNo = new ArrayList();
    }

    /**
     * 参照画像テーブルファイルを読み込むConstructor
     * 読み込めない場合は空の参照画像テーブルを生成する。
     * 
     * @param a_oPath 既存のRefImageTableのパス
     */
    public RefImageTableEditor(File a_oPath) {
        mArrPageNo = new ArrayList();
        // If the factory returns null, the empty table of a reader without a file is used, as in
        // the no-argument constructor.
        mRefImageTableReader = RefImageTableReaderFactory.newInstance(a_oPath.getPath());
        if (null == mRefImageTableReader) {
            mRefImageTableReader = RefImageTableReaderFactory.newInstance();
            mRefImageTable = mRefImageTableReader.getRefImageTable();
        } else {
            mRefImageTable = mRefImageTableReader.getRefImageTable();
        }
    }

    /**
     * 参照画像テーブルファイルを読み込むConstructor
     *
     * @param a_oPath 既存のRefImageTableのパス
     * @throws FileNotFoundException 既存のRefImageTableが存在しない
     * @throws ParserConfigurationException 既存のRefImageTableが解析できない
     */
    public RefImageTableEditor(String a_oPath) throws FileNotFoundException, ParserConfigurationException {
        mArrPageNo = new ArrayList();
        mRefImageTableReader = RefImageTableReaderFactory.newInstance(a_oPath);
        // Unlike the File constructor, a missing reader is an error here rather than a fallback to
        // an empty table.
        if (null == mRefImageTableReader) {
            LoggerHolder.getLogger().warning(new LogMessage("File doesn't exist.", "RefImageTableEditor", "RefImageTableEditor"));
            throw new FileNotFoundException();
        } 
        mRefImageTable = mRefImageTableReader.getRefImageTable(); 
        // A reader that yields no table is reported as a parse failure, so an editor built by this
        // constructor holds a non-null table.
        if (null == mRefImageTable) {
            LoggerHolder.getLogger().warning(new LogMessage("Failed in the analysis of the file.", "RefImageTableEditor", "RefImageTableEditor"));
            throw new ParserConfigurationException();
        }
    }

    /**
     * ページ番号リストを指定する。
     * 
     * @param a_oPageNoList ページ番号
     */
    public void setPageNoList(int[] a_oPageNoList) {
        // A null array leaves the current list unchanged; an empty array clears it.
        if (null != a_oPageNoList) {
            mArrPageNo.clear();
            for (int i = 0; i < a_oPageNoList.length; i++) {
                mArrPageNo.add(String.valueOf(a_oPageNoList[i]));
            }
        }
    }

    /**
     * ページ番号リストを取得する。
     * 
     * @return pageNoList ページ番号
     */
    public int[] getPageNoList() {
        // Returns a new array on each call, with order and duplicates kept; for example, after
        // setPageNoList({3, 1, 3}) it yields {3, 1, 3}.
        int[] pageNoList = new int[mArrPageNo.size()];
        for (int i = 0; i < mArrPageNo.size(); i++) {
            pageNoList[i] = Integer.valueOf(mArrPageNo.get(i).toString()).intValue();
        }
        return pageNoList;
    }

    /**
     * RefImageTable内の全ページに係るRefImageディレクトリーID
     * のリストを重複なしで取得する。
     *
     * @return RefImageディレクトリーIDのリスト
     */
    public String[] getDirectoryIDList() {
        // Insertion order is kept: for each page in table order, the Final's directory ID and then
        // the Client's is added if not yet seen.
        ArrayList directoryIDList = new ArrayList();

        if (null != mRefImageTable) {
            Page[] pageList = mRefImageTable.getPage();

            for (int i = 0; i < pageList.length; i++) {
                // Each present Final and Client must carry a RefImage with a non-null directory
                // ID, since both are dereferenced.
                Final pageFinal= pageList[i].getFinal();
                if (null != pageFinal) {
                    String directoryID = pageFinal.getRefImage().getDirectoryID();
                    boolean containFlag = false;
                    // A linear search keeps the list free of duplicates; for example, two pages
                    // with Final IDs A and B and a Client ID of A give {A, B}.
                    for (int j = 0; j < directoryIDList.size(); j++) {
                        if (directoryID.equals(directoryIDList.get(j))) {
                            containFlag = true;
                            break;
                        }
                    }
                    if (!containFlag) {
                        directoryIDList.add(directoryID);
                    }
                }

                // The same check repeats for the Client image of the same page.
                Client pageClient= pageList[i].getClient();
                if (null != pageClient) {
                    String directoryID = pageClient.getRefImage().getDirectoryID();
                    boolean containFlag = false;
                    for (int j = 0; j < directoryIDList.size(); j++) {
                        if (directoryID.equals(directoryIDList.get(j))) {
                            containFlag = true;
                            break;
                        }
                    }
                    if (!containFlag) {
                        directoryIDList.add(directoryID);
                    }
                }
            }
        }

        // An editor with no table yields an empty array, not null.
        return (String[])directoryIDList.toArray(new String[0]);
    }

    /**
     * 指定RefImageディレクトリー内における最初のページのJDF文書のパスを取得する。
     *
     * @param a_oParentPath RefImageディレクトリーのパス
     * @return JDF文書のパス。a_oParentPath が null、ページが無い、または最初のページに参照画像が無い場合には null
     */
    public String getJDFFilePath(String a_oParentPath) {
        String jdfFilePath = null;

        // Takes only the first page, preferring Final over Client.
        if (null != a_oParentPath && null != mRefImageTable && 0 < mRefImageTable.sizePage()) {
            RefImage refImage = null;

            Page oPage = mRefImageTable.getPage(0);
            Final pageFinal= oPage.getFinal();
            if (null != pageFinal) {
                refImage = pageFinal.getRefImage();
            } else {
                Client pageClient = oPage.getClient();
                if (null != pageClient) {
                    refImage = pageClient.getRefImage();
                }
            }
            if (null != refImage) {
                // The JDF path is resolved against the parent directory; for example, parent /ref
                // and JDF path d1/a.jdf give /ref/d1/a.jdf.
                jdfFilePath = (new File(a_oParentPath, refImage.getJDFPath())).getPath();
            }
        }

        return jdfFilePath;
    }

    /**
     * RefImageTableを出力する。
     * 
     * @param a_oPath ファイルのパス
     * @param a_arrEditFlag a_oPageNo に対する RefImageTableを編集の情報
     * @param a_strJDFName JDFファイル名
     * @return 出力の成功の真偽値
     */
    public boolean outputRefImageTable(String a_oPath, String[] a_arrEditFlag, String a_strJDFName) {
        //出力の成功の真偽値
        boolean bSuccess = false;

        // A null path returns false without touching any file.
        if (null != a_oPath) {
            File refImageFile = new File(a_oPath);
            // The file must be created by FileUtil.createNewFile before anything is written; if
            // that fails, the method returns false.
            if (FileUtil.createNewFile(refImageFile, true)) {
                FileOutputStream fos = null;

                //出力文書 (編集後のRefImageTable)
                RefImageTable outputDocument = mRefImageTable;
    
                //RefImageFileの編集
                if (null != a_arrEditFlag) {
                    // a_arrEditFlag must hold at least two entries, process type then subtype,
                    // because indexes 0 and 1 are read. The edit changes the held table itself, so
                    // a later call without flags writes the edited pages.
                    outputDocument = getEditedRefImageTable(a_arrEditFlag, a_strJDFName);
                }
    
                //XML宣言
                StringBuffer docHeader = new StringBuffer();
    
                // The declaration names UTF-8 to match the encoding used for the document body
                // below.
                docHeader.append("<?xml version='1.0' encoding='");
                docHeader.append("UTF-8");
                docHeader.append("' ?>");
    
                // Any exception from the writes, including one raised when the table is null, is
                // caught and leaves bSuccess false, so the finally block deletes the partial file.
                try {
                    //ファイルの作成
                    fos = new FileOutputStream(a_oPath);
    
                    //XML宣言の出力
                    fos.write(docHeader.toString().getBytes());
                    //XMLテキスト表現の出力
                    fos.write(outputDocument.makeTextDocument().getBytes("UTF-8"));
    
                    fos.flush();
    
                    // Set only after both writes and the flush have completed.
                    bSuccess = true;
                } catch (Exception e) {
                    bSuccess = false;
                    LoggerHolder.getLogger().warning(new LogMessage("Failed in the output of the file.",
                            "outputRefImageTable", "RefImageTableEditor"));
                } finally {
                    //終了処理
                    try {
                        if (null != fos) {
                            fos.close();
                        }
    
                        //ファイルを出力されなかった場合に空のファイルを消す
                        if (!bSuccess) {
                            String msg;
                            // Deletion is attempted only on failure, and the log records whether
                            // the file was actually removed.
                            boolean delSuccess = FileUtil.deleteFile(a_oPath);
                            msg = a_oPath + " was deleted.";
    
                            if (!delSuccess) {
                                msg = "Failed in the deletion of " + a_oPath + ".";
                            }
    
                            LoggerHolder.getLogger().warning(new LogMessage(msg,
                                    "outputRefImageTable", "RefImageTableEditor"));
                        }
    
                    } catch (IOException ioe) {
                        // A close failure keeps the result of the write; a file whose write failed
                        // is still deleted.
                        if (!bSuccess) {
                            FileUtil.deleteFile(a_oPath);
                        }
                        LoggerHolder.getLogger().warning(new LogMessage("Failed in the close of FileOutputStream.",
                                "outputRefImageTable", "RefImageTableEditor"));
                    }
                }
            }
        }

        return bSuccess;
    }

    /**
     * RefImageTableEditorクラスのクローンを作成する。
     * 
     * @return オブジェクトの参照
     */
    public Object clone() {
        RefImageTableEditor cloned = null;
        try {
            // super.clone copies fields by reference, so the clone shares the reader, which the
            // edit reads Final and Client images from.
            cloned = (RefImageTableEditor)super.clone();
            //浅い複写のため、インスタンスはすべて個別に複写
            cloned.mArrPageNo = (ArrayList)this.mArrPageNo.clone();
            // An editor from the File constructor with an unreadable table clones with none.
            if (null != this.mRefImageTable) {
                cloned.mRefImageTable = (RefImageTable)this.mRefImageTable.clone();
            }
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this path is not taken and the clone is returned.
            LoggerHolder.getLogger().notice(new LogMessage("Failed in making the clone.",
                    "clone", "RefImageTableEditor"));
        }
        return cloned;
    }

    /**
     * Linear search by page ID in table order; returns the first match, or null when the ID is
     * absent or there is no table.
     */
    public Page getPage(int a_nPageNo) {
        Page returnPage = null;

        if (null != mRefImageTable) {
            for (int i = 0; i < mRefImageTable.sizePage(); i++){
                Page oCurrentPage = mRefImageTable.getPage(i);
                if (a_nPageNo == oCurrentPage.getID()) {
                    returnPage = oCurrentPage;
                    break;
                }
            }
        }

        return returnPage;
    }

    /**
     * Page をPageの配列に追加する。
     * 同一ページ番号のPageが既に存在する場合 既存のPageを配列から削除し、
     * 引数のPageを格納する。
     * 
     * @param a_oPage ページ (nullは不可)
     * @return ページ番号が一致するPage。無ければnull。
     * @throws IllegalArgumentException a_oPage=null の場合
     */
    public Page addPage(Page a_oPage) throws IllegalArgumentException {
        Page returnPage = null;

        if (null == a_oPage) {
            LoggerHolder.getLogger().warning(new LogMessage("It was not added to Page.",
                    "addPage", "RefImageTableEditor"));

            throw new IllegalArgumentException();
        }

        // Only the first page with this ID is removed, so the table ends with at most one page per
        // ID only if it had no duplicate IDs before.
        returnPage = getPage(a_oPage.getID());

        if (null != returnPage) {
            mRefImageTable.removePage(returnPage);
        }

        mRefImageTable.addPage(a_oPage);

        // Returns the replaced page, or null when the ID was new.
        return returnPage;
    }

    /**
     * 参照画像テーブルを指定したファイルに出力する。
     * 
     * @param a_oPath 出力先の参照画像テーブルファイル 
     * @throws FileNotFoundException a_oPath=null の場合
     * @throws IOException 出力に失敗した場合
     */
    public void mergeRefImage(File a_oPath) throws IOException {
        // Writes the held table as it is: passing null flags skips the edit.
        if (null == a_oPath) {
            LoggerHolder.getLogger().warning(new LogMessage("The argument is illegal.",
                    "mergeRefImage", "RefImageTableEditor"));
            // A null path is reported as FileNotFoundException, a subclass of the declared
            // IOException.
            throw new FileNotFoundException();
        } else {
            if (!outputRefImageTable(a_oPath.getPath(), null, null)) {
                String errMsg = "Failed in the output of " + a_oPath.getPath() + ".";
                LoggerHolder.getLogger().warning(new LogMessage(errMsg,
                        "mergeRefImage", "RefImageTableEditor"));
                // A false result from outputRefImageTable, which has already deleted any partial
                // file, becomes an IOException.
                throw new IOException();
            }
        }
    }

    /**
     * Rebuilds the table for the page-number list: each page whose ID is listed is replaced by a
     * new page built from the reader's Final and Client images for that number, with the flags
     * applied, and every unlisted page is removed. An empty list removes all pages.
     */
    private RefImageTable getEditedRefImageTable(String[] a_arrEditFlag, String a_strJDFName) {
        //出力文書 (編集後のRefImageTable)
        RefImageTable outputDocument = mRefImageTable;

        if (null != mRefImageTable) {
            Page[] oPageList = mRefImageTable.getPage();

            // The length is fixed before the loop, so pages added inside it are not visited.
            int oPageListLength = oPageList.length;
            for (int i = 0; i < oPageListLength; i++) {
                boolean delPage = true;

                for (int j = 0; j < mArrPageNo.size(); j++) {
                    // Page numbers are parsed back from the strings stored by setPageNoList; a
                    // number listed twice still rebuilds the page once, because of the break
                    // below.
                    int pageNo = Integer.valueOf(mArrPageNo.get(j).toString()).intValue();

                    if (oPageList[i].getID() == pageNo) {
                        Page oNewPage = new Page();
                        int id = pageNo;

                        //Finalが存在する場合の編集
                        if (mRefImageTableReader.existsFinalRefImage(pageNo)) {
                            // The image comes from the reader by page number, not from the table
                            // page being replaced.
                            RefImage oRefImage = mRefImageTableReader.getFinalRefImage(pageNo);

                            //処理種別を指定
                            if (null != a_arrEditFlag[0] && !"".equals(a_arrEditFlag[0])){
                                oRefImage.setProcessType(a_arrEditFlag[0]);
                            }

                            //処理内容を指定
                            if (null != a_arrEditFlag[1] && !"".equals(a_arrEditFlag[1])){
                                oRefImage.setSubType(a_arrEditFlag[1]);
                            }

                            //処理種別により異なる処理
                            if (TicketProcessCategoryMap.TYPES_OUTLINEPDF[0].equals(a_arrEditFlag[0])
                                || TicketProcessCategoryMap.TYPES_RIPedPDF[0].equals(a_arrEditFlag[0])){
                                oRefImage.setTaskJDFPath((new File(oRefImage.getDirectoryID(), a_strJDFName)).getPath());
                                id = 1;
                            }

                            Final oNewFinal = new Final();

                            oNewFinal.setRefImage(oRefImage);

                            oNewPage.setFinal(oNewFinal);
                        }

                        //Clientが存在する場合の編集
                        if (mRefImageTableReader.existsClientRefImage(pageNo)) {
                            // The Client image gets the same edits as the Final image and can also
                            // set the ID to 1.
                            RefImage oRefImage = mRefImageTableReader.getClientRefImage(pageNo);

                            //処理種別を指定
                            if (null != a_arrEditFlag[0] && !"".equals(a_arrEditFlag[0])){
                                oRefImage.setProcessType(a_arrEditFlag[0]);
                            }

                            //処理内容を指定
                            if (null != a_arrEditFlag[1] && !"".equals(a_arrEditFlag[1])){
                                oRefImage.setSubType(a_arrEditFlag[1]);
                            }

                            //処理種別により異なる処理
                            if (TicketProcessCategoryMap.TYPES_OUTLINEPDF[0].equals(a_arrEditFlag[0])
                                || TicketProcessCategoryMap.TYPES_RIPedPDF[0].equals(a_arrEditFlag[0])){
                                oRefImage.setTaskJDFPath((new File(oRefImage.getDirectoryID(), a_strJDFName)).getPath());
                                id = 1;
                            }

                            Client oNewClient = new Client();

                            oNewClient.setRefImage(oRefImage);

                            oNewPage.setClient(oNewClient);
                        }

                        // 既存ページを除去: only after both lookups, which read the same table.
                        outputDocument.removePage(oPageList[i]);

                        //ページを追加
                        oNewPage.setID(id);

                        // A listed page with neither image in the reader is still replaced, by an
                        // empty page carrying the listed ID.
                        outputDocument.addPage(oNewPage);

                        delPage = false;
                        break;
                    }
                }

                // Unlisted pages are dropped; for example, table pages 1, 2 and 3 with list {2}
                // leave only the rebuilt page 2.
                if (delPage) {
                    //ページ番号リストに存在しないページを除去
                    outputDocument.removePage(oPageList[i]);
                }
            }
        }

        // This is the same object as the held table, now edited in place.
        return outputDocument;
    }
}
