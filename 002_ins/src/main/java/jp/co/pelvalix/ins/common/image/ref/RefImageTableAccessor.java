/*
 * Keeps one RefImageTable in memory, a list of pages where each page may hold a Final and a Client
 * entry wrapping a RefImage, and persists it to the file at refImageTablePath_ through the
 * RelaxerUtility base. Each update validates the incoming images and fills in derived fields,
 * places them on their pages, then writes the whole table. When an entry is replaced or removed,
 * its directory ID is queued in arrayNotRefImageList_ once no page refers to it any more;
 * getNotRefImageList drains that queue. The query methods count existence across page numbers or
 * compare timestamps and pass the codes to RefImageChecker. Mutating methods are synchronized on
 * the instance.
 */
package jp.co.pelvalix.ins.common.image.ref;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.rlx.image.ref.Client;
import jp.co.pelvalix.ins.rlx.image.ref.Final;
import jp.co.pelvalix.ins.rlx.image.ref.Page;
import jp.co.pelvalix.ins.rlx.image.ref.RefImage;
import jp.co.pelvalix.ins.rlx.image.ref.RefImageTable;
import jp.co.pelvalix.ins.util.RelaxerUtility;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

import org.xml.sax.SAXException;

/**
 * 参照画像セットアクセッククラス.<br>
 * 
 * 参照画像セットのファイル読み取り、ファイル作成などを行う.<br>
 * 
 * 
 */
public class RefImageTableAccessor extends RelaxerUtility implements
        RefImageTableReader {

    /**
     * Used as the class tag for every log call and for the console trace in _compareContentTime.
     */
    private static final String CLASS_NAME = RefImageTableAccessor.class.getName();

    /** 参照画像セットのバージョン. */
    private static final String SCHEMA_VERSION = "1.00";

    /** 参照画像セットの絶対パス. */
    private String refImageTablePath_ = null;

    /** 参照画像セット. */
    private RefImageTable refImageTable_ = null;

    /**
     * Queue of directory IDs that no page refers to any more. _existsDirectoryID and removeAllPage
     * append to it, and getNotRefImageList empties it. Entries are appended without checking for
     * IDs already queued.
     */
    private ArrayList arrayNotRefImageList_ = new ArrayList();

    /**
     * コンストラクタ.<br>
     * <p>
     * 引数なしの場合には作成のみとし、版も中身も作らない
     * </p>
     */
    protected RefImageTableAccessor() {
        super();
        // Without a path, _save returns false until setRefImageTablePath supplies one. This table
        // also gets no schema version.
        refImageTable_ = new RefImageTable();
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param refImageTablePath
     *            RefImageTable ファイルの絶対パス
     */
    protected RefImageTableAccessor(String refImageTablePath) {
        refImageTablePath_ = refImageTablePath;
        RefImageTable refImageTable = new RefImageTable();
        // The version is set on the default table before it is handed to setupRelaxerObject with
        // the path; whatever that call returns becomes the working table.
        refImageTable.setVersion(SCHEMA_VERSION);
        refImageTable_ = (RefImageTable) super.setupRelaxerObject(
                refImageTable, refImageTablePath_);
    }

    /**
     * Changes only the target path; the in-memory table is kept. The next _save therefore writes
     * the current table to the new path unless load is called first.
     */
    public void setRefImageTablePath(String refImageTablePath) {
        refImageTablePath_ = refImageTablePath;
    }

    public boolean load() {
        // Replaces the in-memory table with what the base class reads from the path. On failure
        // the table becomes null, and _save then returns false.
        refImageTable_ = (RefImageTable)super.getRelaxerObject(refImageTablePath_);
        return (null == refImageTable_) ? false : true;
    }
    
    /**
     * 値に対応するRefImageTableファイルを取得する.<br>
     * 
     * @return RefImageTable ファイルの名前
     */
    public String getRefImageTablePath() {
        return this.refImageTablePath_;
    }

    /**
     * 最終形参照画像の存在状況を取得する.<br>
     * 対応する指定ページ番号の参照画像が最終形参照画像で存在しているどうかを判定する
     * 
     * @param refPageNo
     *            参照画像のあるページ番号 >= 0
     * @return 最終形有無(true/false)
     */
    public boolean existsFinalRefImage(int refPageNo) {
        // True only when the page exists, has a Final, and that Final holds a RefImage; see
        // getFinalRefImage.
        RefImage finalRefImage = this.getFinalRefImage(refPageNo);
        if (null == finalRefImage) {
            return (false);
        } else {
            return (true);
        }
    }

    /**
     * 客先確認用参照画像の存在状況を取得する.<br>
     * 対応する指定ページ番号の参照画像が客先確認用参照画像で存在しているどうかを判定する
     * 
     * @param refPageNo
     *            参照画像のあるページ番号 >= 0
     * @return 客先確認用有無(true/false)
     */
    public boolean existsClientRefImage(int refPageNo) {
        // Same rule as existsFinalRefImage, but for the Client slot.
        RefImage clientRefImage = this.getClientRefImage(refPageNo);
        if (null == clientRefImage) {
            return (false);
        } else {
            return (true);
        }
    }

    /**
     * 最終形参照画像の存在状況を取得する.<br>
     * RefImageStatus#NULL_ARG はRefPageNosがnullおよび空配列の場合に返る.<br>
     * RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST,RefImageStatus#NOT_ALL_EXIST
     * は引数配列の値に対して、それぞれ存在するもの、一部のみ存在するもの、一つも存在しないものの判定結果とする
     * 
     * @param refPageNos
     *            ページ番号リスト
     * @return 最終形の有無結果
     */
    public int existFinalRefImage(int[] refPageNos) {
        // A null or empty list gives NULL_ARG (-1), which RefImageChecker turns into
        // STATUS_INVALID_PARAM.
        if (null == refPageNos || 0 == refPageNos.length) {
            // 参照したいリストがない場合は未定義
            return (RefImageStatus.NULL_ARG);
        }
        int countExist = 0;
        // Each array element is counted separately, so duplicates count twice. For example, {1, 2,
        // 3} with finals on pages 1 and 3 gives 2 of 3 and SOME_EXIST, and {1, 1} with a final on
        // page 1 gives 2 of 2 and ALL_EXIST.
        for (int i = 0; i < refPageNos.length; i++) {
            if (this.existsFinalRefImage(refPageNos[i])) {
                countExist++;
            }
        }
        return (_checkExistance(countExist, refPageNos.length));
    }

    /**
     * 客先確認用参照画像の存在状況を取得する.<br>
     * RefImageStatus#NULL_ARG はRefPageNosがnullおよび空配列の場合に返る.<br>
     * RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST,RefImageStatus#NOT_ALL_EXIST
     * は引数配列の値にたいして、それぞれ存在するもの、一部のみ存在するもの、一つも存在しないものの判定結果とする
     * 
     * @param refPageNos
     *            ページ番号リスト
     * @return 客先確認用の有無結果
     */
    public int existClientRefImage(int[] refPageNos) {
        if (null == refPageNos || 0 == refPageNos.length) {
            // 参照したいリストがない場合は未定義
            return (RefImageStatus.NULL_ARG);
        }
        // Same counting as existFinalRefImage, applied to client images.
        int countExist = 0;
        for (int i = 0; i < refPageNos.length; i++) {
            if (this.existsClientRefImage(refPageNos[i])) {
                countExist++;
            }
        }
        return (_checkExistance(countExist, refPageNos.length));
    }

    /**
     * 参照画像の一部あるかすべてかない状態の判断.
     * 
     * @param exist
     * @param totalLen
     * @return 参照画像すべてある場合、一部のみある場合、一つも無い場合を表す定数
     *             (RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST,RefImageStatus#NOT_ALL_EXIST)
     */
    private int _checkExistance(int exist, int totalLen) {
        // Zero is tested first, so totalLen 0 would also give NOT_ALL_EXIST. Both callers exclude
        // empty input before reaching this.
        if (0 == exist) {
            return RefImageStatus.NOT_ALL_EXIST;
        } else if (exist == totalLen) {
            return RefImageStatus.ALL_EXIST;
        } else {
            return RefImageStatus.SOME_EXIST;
        }
    }

    /**
     * 最終形参照画像を設定する.<br>
     * 
     * @param finalRefImages
     *            引数配列
     * @throws InvalidRefImageException
     *             不正な参照画像が渡された場合
     * @return 保存状態(true/false)
     */
    public synchronized boolean updateFinalProof(RefImage[] finalRefImages)
            throws InvalidRefImageException {
        // The array version validates each element just before placing it. If element i fails,
        // elements 0 to i-1 are already in the in-memory table but the file is not saved, because
        // the exception skips _save.
        if (null == finalRefImages || 0 == finalRefImages.length) {
            throw new InvalidRefImageException();
        }
        for (int i = 0; i < finalRefImages.length; i++) {
            _initialize(finalRefImages[i]);
            _setFinalProof(finalRefImages[i]);
        }
        return this._save();
    }

    /**
     * 最終形参照画像を設定する.<br>
     * 
     * @param finalRefImage
     *            参照画像
     * @throws InvalidRefImageException
     *             参照画像が不正の場合
     * @return 保存状態(true/false)
     */
    public synchronized boolean updateFinalProof(RefImage finalRefImage)
            throws InvalidRefImageException {
        // A null image is rejected by _initialize with InvalidRefImageException before anything is
        // changed.
        _initialize(finalRefImage);
        _setFinalProof(finalRefImage);
        return this._save();
    }

    /**
     * 引数のRefImageに必要な情報を入れる.<br>
     * TaskID,ServerIPAddress などを検証し、DirectoryID,JDFPath,ColorInfoPath および LastUpdate を設定する
     * 
     * @param refImage
     *            対象の参照画像
     * @return 設定後の参照画像
     * @throws InvalidRefImageException
     *             不正な参照画像が渡された場合
     * 
     */
    private RefImage _initialize(RefImage refImage)
            throws InvalidRefImageException {

        // Checks run in a fixed order and stop at the first failure: null image, page number,
        // EntryID, TaskID, ServerIPAddress, then RefImageBaseName. The argument is filled in place
        // and the same object is returned.
        if (null == refImage) {
            throw new InvalidRefImageException();
        }

        int refPageNo = refImage.getRefPageNo();
        writeNotice("refPageNo       :" + refPageNo, "_initialize");
        // Page numbers must be 1 or greater; 0 and negative numbers are rejected.
        if (0 >= refPageNo) {
            throw new InvalidRefImageException();
        }

        String entryID = refImage.getEntryID();
        if (null == entryID) {
            throw new InvalidRefImageException();
        }
        writeNotice("EntryID         : " + entryID, "_initialize");

        String taskID = refImage.getTaskID();
        if (null == taskID) {
            throw new InvalidRefImageException();
        }
        writeNotice("TaskID          : " + taskID, "_initialize");

        String serverIPAddress = refImage.getServerIPAddress();
        if (null == serverIPAddress) {
            throw new InvalidRefImageException();
        }
        writeNotice("ServerIPAddress : " + serverIPAddress, "_initialize");

        String refBaseName = refImage.getRefImageBaseName();
        if (null == refBaseName) {
            throw new InvalidRefImageException();
        }
        writeNotice("RefImageBaseName: " + refBaseName, "_initialize");

        // TaskID and ServerIPAddress together yield the directory ID that also serves as the
        // reference key in _existsDirectoryID and getAllDirectoryID.
        String directoryID = GlobalID.getGlobalID(taskID, serverIPAddress);
        refImage.setDirectoryID(directoryID);
        writeNotice("DirectoryID     : " + directoryID, "_initialize");

        // Paths are relative to the directory ID and use a backslash separator. For directory ID
        // D, the result is D\D.jdf, and for base name B the colour file below is D\B_DTI.txt.
        String jdfPath = directoryID + "\\" + directoryID + ".jdf";
        refImage.setJDFPath(jdfPath);
        writeNotice("JDFPath         : " + jdfPath, "_initialize");

        String colorInfoPath = directoryID + "\\" + refBaseName
                + "_DTI.txt";
        refImage.setColorInfoPath(colorInfoPath);
        writeNotice("ColorInfoPath   : " + colorInfoPath, "_initialize");

        // The update time is the moment of initialisation in milliseconds and is set on every
        // update, even when the image is re-registered unchanged.
        long contentLastUpdate = System.currentTimeMillis();
        refImage.setLastUpdate(contentLastUpdate);
        writeNotice("LastUpdate      : " + contentLastUpdate, "_initialize");

        return refImage;
    }

    /**
     * 参照画像セットに参照画像情報を保持する.<br>
     * 
     * @param refImage
     *            参照画像(値をもつもの)
     * 
     */
    private void _setFinalProof(RefImage refImage) {

        int refPageNo = refImage.getRefPageNo();
        // The old entry must be read before it is replaced, because it is no longer reachable
        // afterwards.
        Final oldFinal = _getFinal(refPageNo);

        Final newFinal = new Final();
        newFinal.setRefImage(refImage);

        Page page = this._getPage(refPageNo);
        // Pages are created on demand with their ID set to the page number, so _getPage finds them
        // on the next lookup.
        if (page == null) { // ページ単位の情報がなければ追加
            writeNotice("Create new page. PageNo = " + refPageNo,
                    "setFinalProof");
            page = new Page();
            page.setID(refPageNo);
            this.refImageTable_.addPage(page);
        }
        page.setFinal(newFinal);

        if (null == oldFinal) {
            return;
        }

        // The check runs after the new Final is attached, so the old entry no longer counts as a
        // reference. If the new image has the same directory ID, that ID stays referenced and is
        // not queued.
        this._existsDirectoryID(oldFinal.getRefImage());
    }

    /**
     * 参照画像セットから参照されなくなったディレクトリIDの一覧を取得し、一覧をクリアする.<br>
     * 
     * @return 参照されなくなったディレクトリIDの配列
     */
    public synchronized String[] getNotRefImageList() {
        // Copies the queue into an array and then clears it. A second call with no changes in
        // between returns an empty array.
        String[] notRefImage = new String[this.arrayNotRefImageList_.size()];
        notRefImage = (String[]) this.arrayNotRefImageList_
                .toArray(notRefImage);
        this.arrayNotRefImageList_.clear();
        return notRefImage;
    }

    /**
     * ページから最終形・クライアント参照画像を外し、参照されなくなったディレクトリIDを記録する.<br>
     * 
     * @param page
     *            対象ページ
     */
    private void _existDirectoryID(Page page) {
        // Each slot is detached before its ID is checked so that it does not count as its own
        // reference. The client stays attached during the final's check, so an ID shared by both
        // is queued only once, after the client is gone. The page is still in the table at this
        // point.
        Final refFinal = page.getFinal();
        if (null != refFinal) {
            RefImage finalImage = refFinal.getRefImage();
            page.setFinal(null);
            this._existsDirectoryID(finalImage);
        }
        Client client = page.getClient();
        if (null != client) {
            RefImage clientImage = client.getRefImage();
            page.setClient(null);
            this._existsDirectoryID(clientImage);
        }
    }

    /**
     * 参照画像のディレクトリIDが参照画像セット内で参照されていなければ、未参照リストに追加する.<br>
     * 
     * @param refImage
     *            参照画像オブジェクト
     */
    private void _existsDirectoryID(RefImage refImage) {
        // Scans every page's Final and Client and stops at the first image with the same directory
        // ID. An image or ID that is null is never queued.
        if (null == refImage) {
            return;
        }
        String exproofID = refImage.getDirectoryID();
        if (null == exproofID) {
            return;
        }
        Page[] page = this.refImageTable_.getPage();
        for (int i = 0; i < page.length; i++) {
            Final finalImage = page[i].getFinal();
            if (null != finalImage) {
                RefImage realfinalImage = finalImage.getRefImage();
                if (null != realfinalImage) {
                    if (exproofID.equals(realfinalImage.getDirectoryID())) {
                        return;
                    }
                }
            }
            Client client = page[i].getClient();
            if (null != client) {
                RefImage realclientImage = client.getRefImage();
                if (null != realclientImage) {
                    if (exproofID.equals(realclientImage.getDirectoryID())) {
                        return;
                    }
                }
            }
        }
        arrayNotRefImageList_.add(exproofID);
    }

    /**
     * 引数で渡される参照画像の配列内の情報を元に 参照画像セットに対して「クライアント参照」を情報として保持する.<br>
     * このメソッドでは、自動的に「最終形参照」もこの版に書き換える.
     * 
     * @param clientRefImages
     *            参照画像の配列(値をもつもの)
     * @return 保存結果(true/false)
     * @throws InvalidRefImageException
     *             不正な参照画像が渡された場合
     */
    public synchronized boolean updateClientProof(
            RefImage[] clientRefImages) throws InvalidRefImageException {

        if (null == clientRefImages || 0 == clientRefImages.length) {
            throw new InvalidRefImageException();
        }

        // The same RefImage object is placed in both the Client and the Final slot of its page.
        // Example: the old client has directory A, the old final also has A, and the new image has
        // C. After the client is set, A is still held by the final, so it is not queued. After the
        // final is set, A is queued.
        for (int i = 0; i < clientRefImages.length; i++) {
            this._initialize(clientRefImages[i]);
            this._setClientProof(clientRefImages[i]);
            this._setFinalProof(clientRefImages[i]);
        }
        return this._save();
    }

    /**
     * 引数で渡される参照画像を元に 参照画像セットに対して「クライアント参照」を情報として保持する.<br>
     * このメソッドでは、自動的に「最終形参照」もこの版に書き換える.
     * 
     * @param clientRefImage
     *            参照画像(値をもつもの)
     * @return 保存結果(true/false)
     * @throws InvalidRefImageException
     *             不正な参照画像が渡された場合
     */
    public synchronized boolean updateClientProof(
            RefImage clientRefImage) throws InvalidRefImageException {

        // Same sequence as the array version, for a single image: validate, set the client, set
        // the final, then save.
        this._initialize(clientRefImage);
        this._setClientProof(clientRefImage);
        this._setFinalProof(clientRefImage);
        return this._save();
    }

    /**
     * Mirrors _setFinalProof for the Client slot: it creates the page if needed, then queues the
     * old client's directory ID if nothing else refers to it.
     */
    private void _setClientProof(RefImage refImage) {

        int refPageNo = refImage.getRefPageNo();
        Client oldClient = this._getClient(refPageNo);

        Client newClient = new Client();
        newClient.setRefImage(refImage);

        Page page = this._getPage(refPageNo);
        if (page == null) { // ページ単位の情報がなければ追加
            writeNotice("Create new page. PageNo = " + refPageNo,
                    "_setClientProof");
            page = new Page();
            page.setID(refPageNo);
            this.refImageTable_.addPage(page);
        }
        page.setClient(newClient);

        if (null == oldClient) {
            return;
        }

        this._existsDirectoryID(oldClient.getRefImage());
    }

    /**
     * 既存ファイルには上書きでファイルに出力する.<br>
     * 
     * @return 出力結果
     */
    private boolean _save() {
        // Returns false without writing when there is no table, for example after a failed load,
        // or when no path has been set.
        if (null == this.refImageTable_) {
            return false;
        }
        if (null == this.refImageTablePath_) {
            return false;
        }
        return super.saveRelaxerObject(this.refImageTable_,
                this.refImageTablePath_);
    }

    /**
     * 対応する指定ページ番号の参照画像が最終形参照画像であるか取得する.<br>
     * 存在しない場合は、nullを返す.
     * 
     * @param refPageNo
     *            対応する指定ページ番号
     * @return 最終形参照画像
     */
    public RefImage getFinalRefImage(int refPageNo) {
        // Returns null in three cases: no page with that number, a page without a Final, or a
        // Final without an image.
        Final refFinal = this._getFinal(refPageNo);
        if (null == refFinal) {
            return null;
        } else {
            return refFinal.getRefImage();
        }
    }

    /**
     * 対応する指定ページ番号最終形の版情報を取得する.<br>
     * 存在しない場合は、nullを返す.
     * 
     * @param refPageNo
     *            対応する指定ページ番号
     * @return 最終形の版情報
     */
    private Final _getFinal(int refPageNo) {
        Page refPage = this._getPage(refPageNo);
        if (null == refPage) {
            return null;
        } else {
            return refPage.getFinal();
        }
    }

    /**
     * 対応する指定ページ番号のクライアント参照画像版情報を取得する.<br>
     * 存在しない場合は、nullを返す.
     * 
     * @param refPageNo
     *            対応する指定ページ番号
     * @return クライアント参照画像の版情報
     */
    private Client _getClient(int refPageNo) {
        Page refPage = this._getPage(refPageNo);
        if (null == refPage) {
            return null;
        } else {
            return refPage.getClient();
        }
    }

    /**
     * 対応ページを指定していされたページ番号の参照版を取得する.<br>
     * 
     * @param refPageNo
     *            対応する指定ページ番号
     * @return 対応する参照画像の版情報
     */
    private Page _getPage(int refPageNo) {
        // Linear search by page ID. If two pages share an ID, the first one wins, and a null or
        // empty page array gives null.
        Page[] page = this.refImageTable_.getPage();
        if (null == page || 0 == page.length) {
            return null;
        }

        for (int i = 0; i < page.length; i++) {
            if (refPageNo == page[i].getID()) {
                writeDebug("Already exists. PageNo : " + refPageNo,
                        "_getPage");
                return page[i];
            }
        }
        return null;
    }

    /**
     * 対応する指定ページ番号の参照画像がクライアント参照画像であるか取得する.<br>
     * 存在しない場合は、nullを返す.
     * 
     * @param refPageNo
     *            対応する指定ページ番号
     * @return クライアント参照画像
     */
    public RefImage getClientRefImage(int refPageNo) {
        Client refClient = this._getClient(refPageNo);
        if (null == refClient) {
            return null;
        } else {
            return refClient.getRefImage();
        }
    }

    /**
     * 引数のページ番号にあたるPageを削除する.<br>
     * 参照情報を削除するだけであって、それが参照している本体のファイルを削除するわけではない.
     * 
     * @param refPageNo
     *            対応ページのページ番号
     * @return 保存結果(true/false)
     */
    public synchronized boolean removePage(int refPageNo) {
        // A page that is missing counts as success and does not rewrite the file.
        Page refPage = this._getPage(refPageNo);
        if (null == refPage) {
            // 削除済みでも成功にする
            return (true);
        }
        // The page's IDs are released while the page is still in the table, then the page is
        // removed and the file saved. The referenced image files themselves are not touched.
        this._existDirectoryID(refPage);
        this.refImageTable_.removePage(refPage);
        return this._save();
    }

    /**
     * 参照画像モードチェック.<br>
     * 
     * 参照画像セットの指定ページ番号群に対して、現在の対応状況に対して チェックモード種別によってチェック結果を返す.
     * 
     * @param mode
     *            チェックモード種別
     *            ("AutoApproval", "ManualApproval" または "CorrectionCheck")
     * @param refPageNos
     *            ページ番号リスト
     * @return チェック結果
     */
    public CheckResult checkMode(String mode, int[] refPageNos) {

        // A null mode, or a null or empty page list, returns null rather than an invalid-parameter
        // CheckResult, so callers must check for null.
        if (null == mode) {
            return null;
        }
        if (null == refPageNos || 0 == refPageNos.length) {
            return null;
        }
        // Both the final and the client existence are computed on every call, though
        // RefImageChecker uses only one of them depending on the mode.
        return (RefImageChecker.checkMode(mode, this.existFinalRefImage(refPageNos),
                this.existClientRefImage(refPageNos)));
    }

    /**
     * 参照画像版状態チェック.<br>
     * 
     * 参照画像セットの指定ページ番号群に対して、現在の対応状況に対して 校正券選択する参照画像の版の種類によってチェック結果を返す
     * 
     * @param proofType
     *            校正券選択する参照画像の版 ("Final" または "Client")
     * @param refPageNos
     *            ページ番号リスト
     * @return チェック結果
     */
    public CheckResult checkProofUse(String proofType, int[] refPageNos) {

        if (null == proofType) {
            return null;
        }
        if (null == refPageNos || 0 == refPageNos.length) {
            return null;
        }
        return (RefImageChecker.checkProofUse(proofType,
                this.existFinalRefImage(refPageNos),
                this.existClientRefImage(refPageNos)));
    }

    /**
     * 編集データ確認の更新日時共通チェックを呼び出す.<br>
     * 
     * @param mode
     *            参照画像モード
     * @param refPageNo
     *            参照画像ページ番号
     * @param currentTime
     *            現在の更新刷の最終更新時刻
     * @return 判定結果
     */
    public CheckResult checkContentDate(String mode, int refPageNo,
            long currentTime) {
        // Only the mode is checked here; a page without a reference simply yields
        // COMPARE_NO_REF_IMAGE for that slot.
        if (null == mode) {
            return null;
        }
        return (RefImageChecker.checkDifferentContent(mode,
                this.compareFinalRefContentTime(refPageNo, currentTime),
                this.compareClientRefContentTime(refPageNo, currentTime)));
    }

    /**
     * 最終形参照画像の更新日時と現在刷の更新日時を比較する.<br>
     * 
     * @param refPageNo
     *            参照画像ページ番号
     * @param currentTime
     *            現刷の最終画像更新時刻
     * @return RefImageStatus#COMPARE_NO_REF_IMAGE, RefImageStatus#COMPARE_OLDER_CONTENT,
     *         RefImageStatus#COMPARE_SAME_CONTENT または RefImageStatus#COMPARE_NEWER_CONTENT
     */
    public int compareFinalRefContentTime(int refPageNo,
            long currentTime) {
        return (this._compareContentTime(currentTime, this
                .getFinalRefImage(refPageNo)));

    }

    /**
     * クライアント参照画像の更新日時と現在刷の更新日時を比較する.<br>
     * 
     * @param refPageNo
     *            参照画像ページ番号
     * @param currentTime
     *            現刷の最終画像更新時刻
     * @return RefImageStatus#COMPARE_NO_REF_IMAGE, RefImageStatus#COMPARE_OLDER_CONTENT,
     *         RefImageStatus#COMPARE_SAME_CONTENT または RefImageStatus#COMPARE_NEWER_CONTENT
     */
    public int compareClientRefContentTime(int refPageNo,
            long currentTime) {
        return (this._compareContentTime(currentTime, this
                .getClientRefImage(refPageNo)));
    }

    /**
     * 引数の刷の最終更新時刻とその刷が対応する参照画像の更新刷と同じ版かを比較する.<br>
     * 
     * @param currentTime
     *            現在の更新刷の最終更新時刻
     * @param refImage
     *            参照画像
     * @return RefImageStatus#COMPARE_NO_REF_IMAGE: 比較対象なし、 RefImageStatus#COMPARE_SAME_CONTENT: 同じコンテンツ、
     *         RefImageStatus#COMPARE_OLDER_CONTENT: 現刷が古いコンテンツ, RefImageStatus#COMPARE_NEWER_CONTENT: 現刷が新しいコンテンツ
     */
    private int _compareContentTime(long currentTime, RefImage refImage) {

        // A missing reference gives COMPARE_NO_REF_IMAGE (10), which the approval modes treat as
        // OK.
        if (null == refImage) {
            return (RefImageStatus.COMPARE_NO_REF_IMAGE);
        }

        // This trace goes to standard output, not through the LogWriterHolder helpers below.
        System.out.println(CLASS_NAME + "/RefPageNo:"
                + refImage.getRefPageNo() + "CurrentContentTime: "
                + currentTime + "/" + "RefImageContent:"
                + refImage.getContentLastUpdate() + "#_compareContentTime");
        // The comparison is exact. For example, with a reference content time of 1500, a current
        // time of 1000 gives OLDER (14), 1500 gives SAME (11), and 2000 gives NEWER (15).
        if (currentTime < refImage.getContentLastUpdate()) {
            return (RefImageStatus.COMPARE_OLDER_CONTENT);
        }

        if (currentTime == refImage.getContentLastUpdate()) {
            return (RefImageStatus.COMPARE_SAME_CONTENT);
        }

        return (RefImageStatus.COMPARE_NEWER_CONTENT);
    }

    /**
     * すべての参照画像情報を削除する.<br>
     * 
     * @return 保存結果(true/false)
     */
    public synchronized boolean removeAllPage() {

        // If getAllDirectoryID returns null, whether because there are no pages or because no page
        // holds an image, this returns true without clearing or saving.
        String[] allDirectoryID = this.getAllDirectoryID();
        if (null == allDirectoryID) {
            return (true);
        }
        for (int i = 0; i < allDirectoryID.length; i++) {
            // Every directory ID is queued without the per-ID reference check, because all pages
            // are about to be cleared.
            this.arrayNotRefImageList_.add(allDirectoryID[i]);
        }

        this.refImageTable_.clearPage();
        return this._save();
    }

    /**
     * 参照画像にある値に対しての directoryID をすべて取得する.<br>
     * 
     * @return 参照画像にある directoryID のリスト.
     */
    public String[] getAllDirectoryID() {
        Page[] page = this.refImageTable_.getPage();
        if (null == page) {
            return null;
        }

        // The set removes duplicates when a page's client and final share a directory. Order is
        // not preserved, and a null directory ID on an image can enter the set.
        Set directoryID = new HashSet();
        for (int i = 0; i < page.length; i++) {
            Client client = page[i].getClient();
            if (null != client) {
                RefImage realClientImage = client.getRefImage();
                if (null != realClientImage) {
                    directoryID.add(realClientImage.getDirectoryID());
                }
            }
            Final finalImage = page[i].getFinal();
            if (null != finalImage) {
                RefImage realFinalImage = finalImage.getRefImage();
                if (null != realFinalImage) {
                    directoryID.add(realFinalImage.getDirectoryID());
                }
            }
        }
        // An empty result is reported as null, not as an empty array; removeAllPage relies on
        // this.
        if (0 == directoryID.size()) {
            return (null);
        }
        return (String[]) directoryID
                .toArray(new String[directoryID.size()]);
    }

    /**
     * 参照画像セットのXMLファイルを出力する.<br>
     * 
     * @param destObject
     *            対象結果オブジェクト
     * @param out
     *            結果ファイルの出力
     */
    protected void saveXML(Object destObject, PrintWriter out) {
        ((RefImageTable) destObject).makeTextElement(out);
    }

    /**
     * 参照画像セット情報を読み取る.<br>
     * 
     * @param destObject
     *            読み込むファイルのパス
     * @throws ParserConfigurationException
     *             XMLファイルのロードで不正な場合
     * @throws SAXException
     *             XMLファイルのロードで不正な場合
     * @throws IOException
     *             XMLファイルのロードで不正な場合
     */
    protected Object loadRelaxerObject(String destObject)
            throws IOException, ParserConfigurationException,
            SAXException {
        // Builds the table by parsing the file at the given path; parse and IO errors propagate to
        // the caller.
        return (new RefImageTable(destObject));
    }

    /**
     * デバッグメッセージを出力する.<br>
     * 
     * @param msg
     *            デバッグメッセージ
     * @param method
     *            呼び出しメソッド名
     */
    protected void writeDebug(String msg, String method) {
        // All log helpers pass CLASS_NAME as the class tag, with the calling method name supplied
        // by the caller.
        LogWriterHolder.debug(msg, method, CLASS_NAME);
    }

    /**
     * NOTICEメッセージを出力する.<br>
     * 
     * @param msg
     *            NOTICEメッセージ
     * @param method
     *            呼び出しメソッド名
     */
    protected void writeNotice(String msg, String method) {
        LogWriterHolder.notice(msg, method, CLASS_NAME);
    }

    /**
     * WARNINGメッセージを出力する.<br>
     * 
     * @param msg
     *            WARNINGメッセージ
     * @param method
     *            呼び出しメソッド名
     */
    protected void writeWarning(String msg, String method) {
        LogWriterHolder.warning(msg, method, CLASS_NAME);
    }

    /**
     * エラーメッセージを出力する.<br>
     * 
     * @param msg
     *            エラーメッセージ
     * @param method
     *            呼び出しメソッド名
     */
    protected void writeError(String msg, String method) {
        LogWriterHolder.error(msg, method, CLASS_NAME);
    }

    /**
     * 参照画像セットを取得する.<br>
     * 
     * @return 参照画像セット
     */
    public RefImageTable getRefImageTable() {
        // Returns the field itself, so changes made through it are written by the next _save.
        return this.refImageTable_;
    }

}
