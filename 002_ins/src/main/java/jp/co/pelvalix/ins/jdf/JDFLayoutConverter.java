/*
 * Converts JDF attribute strings (space-separated numbers for transformation matrices, boxes and
 * media dimensions) into the layout model: output information, bleed values, and page objects with
 * clip, trim and content boxes. Every numeric string is parsed through _getDoubleArray. Four-value
 * boxes become Page corners and sizes through _convertToMatrix. Most converters return null when a
 * string is missing or does not parse, and callers are expected to check for it. The class keeps
 * no mutable state, only constants, so any sequence of calls on one instance gives the same
 * results.
 */
package jp.co.pelvalix.ins.jdf;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.ins.common.layout.Bleed;
import jp.co.pelvalix.ins.common.layout.Box;
import jp.co.pelvalix.ins.common.layout.GripperDirection;
import jp.co.pelvalix.ins.common.layout.LayoutOutputInformation;
import jp.co.pelvalix.ins.common.layout.Page;
import jp.co.pelvalix.ins.common.layout.PageBleed;
import jp.co.pelvalix.ins.common.layout.PageObject;
import jp.co.pelvalix.ins.common.layout.RotationAngle;
import jp.co.pelvalix.ins.imp.common.DoubleRect;
import jp.co.pelvalix.ins.imp.common.ImpAffineTransform;
import jp.co.pelvalix.ins.imp.common.TrfArithmeticException;
import jp.co.pelvalix.ins.util.Calculator;
import jp.co.pelvalix.ins.util.StringFormatter;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * JDFレイアウトコンバータークラスです。 <br />
 */
public class JDFLayoutConverter {

    private static final String CLASS_NAME =
            JDFLayoutConverter.class.getName();

    /**
     * Expected token counts for the three string shapes parsed here. A CTM has six values, and
     * indices 4 and 5 are the fifth and sixth values, which the film converters' Javadoc calls e
     * and f. A box has left, bottom, right and top. A dimension has X then Y.
     */
    private static final int CTM_TOKEN_COUNT = 6;
    private static final int BOX_TOKEN_COUNT = 4;
    private static final int DIMENSION_TOKEN_COUNT = 2;

    /**
     * Every parsed attribute is split on this one-space delimiter.
     */
    private static final String TOKEN_DELIM = " ";


    /**
     * contentPageBoxAngle 計算なしの場合のLayoutInformation情報を返却する。
     * @param info 追加パラメータ情報
     * @param page 元となるPage情報
     * @return 逆変換済みの情報が返却される
     */
    public LayoutOutputInformation convertTargetLayoutOutputInformationForNoLayout(
            JDFProcessReader info, Page page) {
        // Passes an angle of 0, so the reference angle depends only on the page's own rotation
        // value.
        return this.convertRefLayoutOutputInformationForNoLayout(info, page, 0);
    }

    /**
     * ContentPageBoxAngle計算ありの場合のLayoutInformation情報を返却する。
     * @param info 追加パラメータ情報
     * @param page 元となるPage情報
     * @param contentPageBoxAngle
     * @return LayoutOutputInformation
     */
    public LayoutOutputInformation convertRefLayoutOutputInformationForNoLayout(
            JDFProcessReader info, Page page, int contentPageBoxAngle) {
        // Builds output information straight from a Page, with no CTM or media string read. The
        // output size is the page size, and the base point is always the origin.
        final String METHOD_NAME = "convertRefLayoutOutputInformationForNoLayout";

        int orientation  = info.getOrientation();

        int outputAngle = RotationAngle.convertJDFRotateType(info.getRotation());

        int pageRotateValue = page.getPageRotateValue();

        LogWriterHolder.notice(page.getMessage(), METHOD_NAME, CLASS_NAME);
        LogWriterHolder.notice("contentPageBoxAngle = " + contentPageBoxAngle, METHOD_NAME, CLASS_NAME);
        // The reference output angle combines the caller's content angle with the page's rotation
        // value. It is the only value here that contentPageBoxAngle affects.
        int refOutputRotation = RotationAngle.reverseRefOutputAngle(contentPageBoxAngle , pageRotateValue);
        LogWriterHolder.notice("refOutputRotation         = " + refOutputRotation, METHOD_NAME, CLASS_NAME);
        LogWriterHolder.notice("orientation               = " + orientation, METHOD_NAME, CLASS_NAME);
        LogWriterHolder.notice("rotationValue             = " + outputAngle, METHOD_NAME, CLASS_NAME);
        LogWriterHolder.notice("targetcontentPageBoxAngle = " + pageRotateValue, METHOD_NAME, CLASS_NAME);
        LogWriterHolder.notice("contentPageBoxAngle       = " + contentPageBoxAngle, METHOD_NAME, CLASS_NAME);

        BigDecimal width  = page.getPageSizeX();
        BigDecimal height = page.getPageSizeY();

        LayoutOutputInformation layoutInfo = new LayoutOutputInformation();
        layoutInfo.setOrientation(orientation);
        layoutInfo.setOutputAngle(outputAngle);
        layoutInfo.setRefOutputAngle(refOutputRotation);
        // new BigDecimal(0.0) is an exact zero, so both base coordinates compare equal to
        // BigDecimal.ZERO.
        layoutInfo.setBasePointX(new BigDecimal(0.0));
        layoutInfo.setBasePointY(new BigDecimal(0.0));
        // The page's BigDecimal sizes are passed as they are, unswapped, whatever the orientation
        // or output angle.
        layoutInfo.setOutputSizeX(width);
        layoutInfo.setOutputSizeY(height);

        LogWriterHolder.debug(layoutInfo.getMessage(), METHOD_NAME, CLASS_NAME);

        return layoutInfo;
    }

    /**
     * LayoutOutputInformationを作成する
     *
     * @param info processReader
     * @return LayoutOutputInformation
     */
    public LayoutOutputInformation convertLayoutOutputInformation(JDFProcessReader info) {

        // LayoutReaderの取得
        JDFLayoutReader layoutReader = info.getLayoutReader();

        // Both CTMs are read up front even though the film-output branch ignores plateCTM.
        String filmCTM  = layoutReader.getTransferCurveSetFilmCTM();
        String plateCTM = layoutReader.getTransferCurveSetPlateCTM();

        // 基準点の算出
        BigDecimal basePointX = new BigDecimal(0.0);
        BigDecimal basePointY = new BigDecimal(0.0);

        // 出稿種別により基準点の算出元を変える。
        if (info.isPlateOutput()) {
                basePointX = this.convertPlateOutputBasePointX(filmCTM, plateCTM);
                basePointY = this.convertPlateOutputBasePointY(filmCTM, plateCTM);
        } else if (info.isFilmOutput() || info.isDividedOutput()) {
                basePointX = this.convertFilmOutputBasePointX(filmCTM);
                basePointY = this.convertFilmOutputBasePointY(filmCTM);
        }

        // 出稿サイズの算出
        String mediaDimension = layoutReader.getMediaDimension();
        // Stays null unless the media dimension is absent.
        String surfaceContentsBox = null;

        BigDecimal outputSizeX = null;
        BigDecimal outputSizeY = null;

        // mediaDimensionが存在する場合はmediaDimensionを優先
        if (null != mediaDimension) {
                outputSizeX = this.convertOutputSizeX(mediaDimension);
                outputSizeY = this.convertOutputSizeY(mediaDimension);
        } else {

            // mediaDimensionが無い場合、surfaceContentBoxを利用
            surfaceContentsBox = layoutReader.getSurfaceContentsBox();
            // Here the size is the box's right and top values, not right minus left. So "0 0 595
            // 842" gives 595 by 842, but "10 10 595 842" also gives 595 by 842.
            outputSizeX = this.convertForImportJDFOutputSizeX(surfaceContentsBox);
            outputSizeY = this.convertForImportJDFOutputSizeY(surfaceContentsBox);
        }

        // 向き・回転・くわえ方向の取得
        int orientation  = info.getOrientation();
        int rotationValue = RotationAngle.convertJDFRotateType(info.getRotation());
        info.isMirrorAround();
        // Unlike the no-layout path, this path sets a gripper direction but no reference output
        // angle.
        int gripperDirection = GripperDirection.getDirectionByInt(layoutReader.getGripperDirection());

        // LayoutOutputInformationの作成
        LayoutOutputInformation layoutInfo = new LayoutOutputInformation();
        layoutInfo.setOrientation(orientation);
        layoutInfo.setOutputAngle(rotationValue);
        layoutInfo.setBasePointX(basePointX);
        layoutInfo.setBasePointY(basePointY);
        layoutInfo.setOutputSizeX(outputSizeX);
        layoutInfo.setOutputSizeY(outputSizeY);
        layoutInfo.setGripperDirection(gripperDirection);

        return layoutInfo;
    }

    /**
     * 仕上がり線の作成<p>
     * BoxオブジェクトのXY値の差での仕上がり線を算出する。
     *
     * @param mediaBox
     * @param trimBox
     * @return Bleed
     */
    public Bleed convertBleed(String mediaBox, String trimBox) {

        // Either box may come back null when its string does not parse into four values, and null
        // is then returned.
        Box media = this._convertBox(mediaBox);
        Box trim = this._convertBox(trimBox);
        if (null == media || null == trim) {
            return null;
        }

        // 仕上がり線は各Box値のXY値差
        double trimTop = trim.getRightTopY() - media.getRightTopY();
        // Each side is the trim edge minus the media edge measured outward, so a trim box inside
        // the media box gives negative values. For example, media "0 0 100 200" and trim "10 10 90
        // 190" give top 190-200 = -10, bottom 0-10 = -10, left 0-10 = -10 and right 90-100 = -10.
        double trimBottom = media.getLeftBottomY() - trim.getLeftBottomY();
        double trimLeft = media.getLeftBottomX() - trim.getLeftBottomX();
        double trimRight = trim.getRightTopX() - media.getRightTopX();

        // Every string conversion in this class passes the same argument 5 to Calculator.
        String top = Calculator.toStringFromDouble(trimTop, 5);
        String right = Calculator.toStringFromDouble(trimRight, 5);
        String bottom = Calculator.toStringFromDouble(trimBottom, 5);
        String left = Calculator.toStringFromDouble(trimLeft, 5);

        Bleed bleed = new Bleed();
        bleed.setTop(top);
        bleed.setRight(right);
        bleed.setBottom(bottom);
        bleed.setLeft(left);

        return bleed;
    }

    /**
     * Maps the four parsed values in the order left-bottom X, left-bottom Y, right-top X,
     * right-top Y. It returns null when the string is missing or does not give four values.
     */
    private Box _convertBox(String boxStr) {

        double[] boxdata = this._getDoubleArray(boxStr, BOX_TOKEN_COUNT);
        if (null == boxdata) {
            return null;
        }

        Box box = new Box();
        box.setLeftBottomX(boxdata[0]);
        box.setLeftBottomY(boxdata[1]);
        box.setRightTopX(boxdata[2]);
        box.setRightTopY(boxdata[3]);

        return box;
    }

    /**
     * PaperSizeXを算出する
     *
     * @param mediaBox
     * @return String
     */
    public String convertPaperSizeXByString(String mediaBox) {

        // The width is right minus left; "10 20 110 220" gives 100. The box is used without a null
        // check, so the string must parse into four values.
        Box box = this._convertBox(mediaBox);
        double xdistance = box.getRightTopX() - box.getLeftBottomX();
        return Calculator.toStringFromDouble(xdistance, 5);
    }

    /**
     * PaperSizeYを算出する
     *
     * @param mediaBox
     * @return String
     */
    public String convertPaperSizeYByString(String mediaBox) {

        // The height is top minus bottom; "10 20 110 220" gives 200. As with X, the string must
        // parse.
        Box box = this._convertBox(mediaBox);
        double ydistance = box.getRightTopY() - box.getLeftBottomY();
        return Calculator.toStringFromDouble(ydistance, 5);
    }

    /**
     * OutputSizeXを算出する
     *
     * @param mediaBoxString
     * @return String
     */
    public String convertOutputSizeXByString(String mediaBoxString) {
        // Despite the parameter name, the string is read as a two-value media dimension, not a
        // box. X is the first value.
        BigDecimal result = this.convertOutputSizeX(mediaBoxString);
        return Calculator.toStringFromBigDecimal(result, 5);
    }

    /**
     * OutputSizeYを算出する
     *
     * @param mediaBoxString
     * @return String
     */
    public String convertOutputSizeYByString(String mediaBoxString) {

        BigDecimal result = this.convertOutputSizeY(mediaBoxString);
        return Calculator.toStringFromBigDecimal(result, 5);
    }

    /**
     * OutputSizeXを算出する
     *
     * @param mediaBoxString
     * @return BigDecimal
     */
    public BigDecimal convertOutputSizeX(String mediaBoxString) {
        // Index 0 selects the first of the two dimension values.
        return this._convertMediaDimension(mediaBoxString, 0);
    }

    /**
     * OutputSizeYを算出する
     *
     * @param mediaBoxString
     * @return BigDecimal
     */
    public BigDecimal convertOutputSizeY(String mediaBoxString) {
        // Index 1 selects the second dimension value.
        return this._convertMediaDimension(mediaBoxString, 1);
    }

    /**
     * Shared by the X and Y size converters. The index must be 0 or 1 because only two values are
     * parsed.
     */
    private BigDecimal _convertMediaDimension(String mediaBoxStr, int index) {

        double[] mediaData = this._getDoubleArray(mediaBoxStr, DIMENSION_TOKEN_COUNT);
        if (null == mediaData) {
            return null;
        }

        // new BigDecimal(double) keeps the exact binary value of the double, so a parsed 0.1
        // becomes 0.1000000000000000055511151231257827..., not 0.1.
        return new BigDecimal(mediaData[index]);
    }

    /**
     * OutputSizeXを算出する
     * (For Import Job)<br />
     * Importジョブにてmediasizeが取得できない場合、surfacecontentboxのrightが出力サイズXとなる
     * @param surfaceContentBoxStr
     * @return BigDecimal
     */
    public BigDecimal convertForImportJDFOutputSizeX(String surfaceContentBoxStr) {

        // Index 2 is the box's right X.
        return this._convertSurfaceContentsBox(surfaceContentBoxStr, 2);
    }

    /**
     * String form of the right X of a surface contents box, with the same formatting argument as
     * the other string converters.
     */
    public String convertForImportJDFOutputSizeXByString(String surfaceContentBoxString) {
        BigDecimal result = this.convertForImportJDFOutputSizeX(surfaceContentBoxString);
        return Calculator.toStringFromBigDecimal(result, 5);
    }

    /**
     * OutputSizeYを算出する
     * (For Import Job)<br />
     * Importジョブにてmediasizeが取得できない場合、surfacecontentboxのtopが出力サイズYとなる
     *
     * @param surfaceContentBoxStr
     * @return BigDecimal
     */
    public BigDecimal convertForImportJDFOutputSizeY(String surfaceContentBoxStr) {

        // Index 3 is the box's top Y.
        return this._convertSurfaceContentsBox(surfaceContentBoxStr, 3);
    }

    /**
     * String form of the top Y of a surface contents box.
     */
    public String convertForImportJDFOutputSizeYByString(String surfaceContentBoxString) {
        BigDecimal result = this.convertForImportJDFOutputSizeY(surfaceContentBoxString);
        return Calculator.toStringFromBigDecimal(result, 5);
    }

    /**
     * The index selects one of the four box values, here 2 or 3.
     */
    private BigDecimal _convertSurfaceContentsBox(String surfaceContentBoxString , int index) {

        double[] boxData = this._getDoubleArray(surfaceContentBoxString, BOX_TOKEN_COUNT);

        // A string that does not parse into four values gives null, as in the other converters.
        if (null == boxData) {
            return null;
        }
        return new BigDecimal(boxData[ index ]);
    }


    /**
     * 基準点Xを算出する(プレート出稿)。
     *
     * @param filmCTM
     * @param plateCTM
     * @return BigDecimal
     */
    public BigDecimal convertPlateOutputBasePointX(String filmCTM, String plateCTM) {
        return this._convertPlateOutputBasePoint(filmCTM,plateCTM, 4);
    }

    /**
     * 基準点Yを算出する(プレート出稿)
     *
     * @param filmCTM
     * @param plateCTM
     * @return BigDecimal
     */
    public BigDecimal convertPlateOutputBasePointY(String filmCTM, String plateCTM) {
        return this._convertPlateOutputBasePoint(filmCTM,plateCTM, 5);
    }

    /**
     * The film CTM is parsed and checked before the plate CTM, and either failing gives null. The
     * two translations are added as doubles before conversion to BigDecimal.
     */
    private BigDecimal _convertPlateOutputBasePoint(String filmCTM, String plateCTM, int index) {

        double[] filmCtm  = this._getDoubleArray(filmCTM, CTM_TOKEN_COUNT);
        if (null == filmCtm) {
            return null;
        }
        double filmPoint = filmCtm[ index ];

        double[] plateCtm  = this._getDoubleArray(plateCTM, CTM_TOKEN_COUNT);
        if (null == plateCtm) {
            return null;
        }
        double platePoint = plateCtm[ index ];

        return new BigDecimal(filmPoint + platePoint);

    }

    /**
     * 基準点Xを算出する(フィルム出稿)。
     * filmCTMのeを返却する。
     *
     * @param filmCTM
     * @return BigDecimal
     */
    public BigDecimal convertFilmOutputBasePointX(String filmCTM) {
        return this._convertFilmOutputBasePoint(filmCTM, 4);
    }

    /**
     * 基準点Yを算出する(フィルム出稿)。
     * filmCTMのfを返却する。
     *
     * @param filmCTM
     * @return BigDecimal
     */
    public BigDecimal convertFilmOutputBasePointY(String filmCTM) {
        return this._convertFilmOutputBasePoint(filmCTM, 5);
    }

    /**
     * Returns the chosen translation of the film CTM alone. A CTM that does not give six values
     * yields null.
     */
    private BigDecimal _convertFilmOutputBasePoint(String filmCTM , int index) {

        double[] filmCtm  = this._getDoubleArray(filmCTM, CTM_TOKEN_COUNT);
        if (null == filmCtm) {
            return null;
        }

        return new BigDecimal(filmCtm[ index ]);

    }

    /**
     * The text argument is logged in the method-name position, next to the page's message.
     */
    private void _printPageInfo(Page page, String str) {
        LogWriterHolder.debug(page.getMessage(), str, CLASS_NAME);
    }

    /**
     * ContentObjectからOffsetの考慮した左下基準のPageを構築する。
     *
     * @param contentObj ContentObject配列
     * @return PageObject配列
     */
    public PageObject[] convertContentObjectByLeftBottomOffset(ContentObject[] contentObj) {

        // The raw list holds one result per input element, in input order.
        List newPages = new ArrayList();

        for (int i = 0; i < contentObj.length; i++) {
            // Each entry may be null when its CTM or a box does not parse or its rotation cannot
            // be computed, and such nulls are kept in the returned array at the same index.
            newPages.add(this.convertContentObjectByLeftBottomOffset(contentObj[i]));
        }

        // The returned array always has the same length as the input array.
        return (PageObject[]) newPages.toArray(new PageObject[newPages.size()]);

    }

    /**
     * ContentObjectからOffsetの考慮した左下基準のPageを構築する。
     *
     * @param contentObject ContentObject
     * @return PageObject ページ情報
     */
    public PageObject convertContentObjectByLeftBottomOffset(ContentObject contentObject) {

        final String METHOD_NAME = "convertContentObjectByLeftBottomOffset";

        int pageNo = contentObject.getPageNo();

        String placedObjectCTM = contentObject.getPlacedObjectCTM();

        // The placed object's CTM positions the content's source trim box. Without six values
        // nothing else can be built, so null is returned first.
        double[] ctmArray = this._getDoubleArray(placedObjectCTM, CTM_TOKEN_COUNT);
        if (null == ctmArray) {
            return null;
        }

        ImpAffineTransform transform = ImpAffineTransform.valueOf(ctmArray);

        // getRefPageRotate 用
        int pageRotateValue = 0;
        try {
            // The casting to int truncates any fractional degree toward zero before the angle is
            // mapped to a rotation type.
            pageRotateValue = (int) transform.getRotateDeg();

            LogWriterHolder.debug("pageRotateDegree: " + pageRotateValue, METHOD_NAME, CLASS_NAME);

            pageRotateValue = RotationAngle.convertRotateType(pageRotateValue);
            LogWriterHolder.debug("pageRotateValue : " + pageRotateValue, METHOD_NAME, CLASS_NAME);

        } catch (TrfArithmeticException te) {
            // 回転角が取得できない場合はnullを返却する
            return null;
        }


        // getRefContentBox
        String contentSourceTrimBoxStr = contentObject.getSourceTrimBox();

        // Like the CTM above, a box that does not parse into four values gives null.
        double[] contentSourceTrimBox = this._getDoubleArray(contentSourceTrimBoxStr, BOX_TOKEN_COUNT);
        if (null == contentSourceTrimBox) {
            return null;
        }
        DoubleRect contentRect = new DoubleRect(contentSourceTrimBox[0]
                                              , contentSourceTrimBox[1]
                                              , contentSourceTrimBox[2]
                                              , contentSourceTrimBox[3]);

        // After transforming the source trim box by the CTM, its minimum and maximum corners give
        // the content box in the CTM's target coordinates. So a rotated placement still yields an
        // upright left-bottom/right-top box. The clip and trim boxes below are not transformed;
        // they are used as given.
        DoubleRect baseContent = transform.transform(contentRect);
        double[] contentBox = new double[BOX_TOKEN_COUNT];
        contentBox[0] = baseContent.getMinX();
        contentBox[1] = baseContent.getMinY();
        contentBox[2] = baseContent.getMaxX();
        contentBox[3] = baseContent.getMaxY();
        LogWriterHolder.debug("PageNo:" + pageNo + "/Rotation:"
                            + pageRotateValue + "/contentSourceTrimBox:" + contentSourceTrimBoxStr, METHOD_NAME, CLASS_NAME);

        LogWriterHolder.debug("ContentBox/"+ contentBox[0] + " " + contentBox[1] + " "
                            + contentBox[2] + " " + contentBox[3] , METHOD_NAME, CLASS_NAME);

        // Content, clip and trim pages all carry the same page number and rotation type taken from
        // the CTM.
        Page contentPage = this._convertToMatrix(contentBox);
        contentPage.setPageNo(pageNo);
        contentPage.setPageRotateValue(pageRotateValue);

        // getRefClipBox
        String clipBoxStr = contentObject.getClipBox();

        double[] clipBox = this._getDoubleArray(clipBoxStr, BOX_TOKEN_COUNT);
        if (null == clipBox) {
            return null;
        }

        Page clipPage = this._convertToMatrix(clipBox);
        clipPage.setPageNo(pageNo);
        clipPage.setPageRotateValue(pageRotateValue);

        // getRefTrimBox (ScrTrimBox)
        String srcTrimBoxStr = contentObject.getScrTrimBox();

        // When ScrTrimBox is absent the clip box is used as the trim box, which makes every bleed
        // side zero.
        if (null == srcTrimBoxStr) {
            srcTrimBoxStr = contentObject.getClipBox();
        }

        double[] trimBox = this._getDoubleArray(srcTrimBoxStr, BOX_TOKEN_COUNT);
        if (null == trimBox) {
            return null;
        }

        Page trimPage = this._convertToMatrix(trimBox);
        trimPage.setPageNo(pageNo);
        trimPage.setPageRotateValue(pageRotateValue);

        // getRefBleed
        double bleedTop    = clipBox[3] - trimBox[3];
        double bleedLeft   = trimBox[0] - clipBox[0];
        double bleedBottom = trimBox[1] - clipBox[1];
        double bleedRight  = clipBox[2] - trimBox[2];

        PageBleed pageBleed = new PageBleed();
        pageBleed.setPageRotation(pageRotateValue);
        pageBleed.setTop(bleedTop);
        pageBleed.setLeft(bleedLeft);
        pageBleed.setBottom(bleedBottom);
        pageBleed.setRight(bleedRight);

        PageObject pageObj = new PageObject();
        pageObj.setPageNo(pageNo);
        pageObj.setPageRotateValue(pageRotateValue);
        pageObj.setClipBox(clipPage);
        pageObj.setTrimBox(trimPage);
        pageObj.setContentBox(contentPage);
        pageObj.setPageBleed(pageBleed);

        return pageObj;
    }

    /**
     * Copies the page's corners and sizes into a new Page. The rotation value is not copied. Only
     * the content box is set on the result; clip box, trim box, bleed and rotation stay at the
     * PageObject defaults.
     */
    public PageObject convertRefContentForNoLayout(Page page) {

        int pageNo = page.getPageNo();
        Page cloneRefPage = new Page();
        cloneRefPage.setPageNo(pageNo);
        cloneRefPage.setLeftBottomX(page.getLeftBottomX());
        cloneRefPage.setLeftBottomY(page.getLeftBottomY());
        cloneRefPage.setLeftTopX(page.getLeftTopX());
        cloneRefPage.setLeftTopY(page.getLeftTopY());
        cloneRefPage.setRightBottomX(page.getRightBottomX());
        cloneRefPage.setRightBottomY(page.getRightBottomY());
        cloneRefPage.setRightTopX(page.getRightTopX());
        cloneRefPage.setRightTopY(page.getRightTopY());
        cloneRefPage.setPageSizeX(page.getPageSizeX());
        cloneRefPage.setPageSizeY(page.getPageSizeY());

        PageObject newPageObject = new PageObject();
        newPageObject.setPageNo(pageNo);
        newPageObject.setContentBox(cloneRefPage);

        return newPageObject;
    }

    /**
     * NOLAYOUTの場合のPageを構築する。
     * RunListのDocumentInputに対応するPartRunPageLayoutElementのSourceTrimBoxを利用する。
     * @param info
     * @return Page
     */
    public Page convertForNoLayout(JDFProcessReader info) {
        // The layout element is found by the run list's DocumentInput rRef together with its part
        // run page.
        String rref = info.getRunListLinkDocumentInputRRef();
        DocumentInputLayoutElement refLayoutInfo = info.getPartRunPageLayoutElement(rref, info.getRunListLinkDocumentInputPartRunPage());
        String sourceTrimBoxString = refLayoutInfo.getSourceTrimBox();
        // The result goes straight into _convertToMatrix, which indexes the array, so the source
        // trim box must parse into four values.
        double[] box = this._getDoubleArray(sourceTrimBoxString , BOX_TOKEN_COUNT);
        Page page = this._convertToMatrix(box);
        return page;
    }

    /**
     * ClipBoxとContentBoxからRefページサイズの考慮した左下原点の各BoxPageを構築する。(For ContentObject)
     *
     * @param targetClipBox ClipBoxのPage
     * @param targetContentBox ContentBoxのPage
     * @return PageObject ページ情報
     */
    public PageObject convertRefContentSizeByLeftBottomOffset(Page targetClipBox, Page targetContentBox) {

        // Moves the clip box so that the content box's left-bottom becomes the origin. The content
        // box becomes (0, 0, width, height). For example, content at (100, 50) sized 200 by 300
        // with a clip at (95, 45) sized 210 by 310 gives clip (-5, -5, 205, 305) and content (0,
        // 0, 200, 300).
        final String METHOD_NAME = "convertRefContentSizeByLeftBottomOffset";

        int pageRotateValue = targetContentBox.getPageRotateValue();

        LogWriterHolder.debug("targetClipBox   :" + targetClipBox.getMessage() , METHOD_NAME, CLASS_NAME);
        LogWriterHolder.debug("targetContentBox:" + targetContentBox.getMessage() , METHOD_NAME, CLASS_NAME);

        BigDecimal targetLBX = targetContentBox.getLeftBottomX();
        BigDecimal targetLBY = targetContentBox.getLeftBottomY();
        // Page size, not the right-top corner, is read here, so these values act as width and
        // height.
        BigDecimal targetRTX = targetContentBox.getPageSizeX();
        BigDecimal targetRTY = targetContentBox.getPageSizeY();

        double beforeLBX = targetLBX.doubleValue();
        double beforeLBY = targetLBY.doubleValue();
        double beforeRTX = targetRTX.doubleValue();
        double beforeRTY = targetRTY.doubleValue();

        BigDecimal clipLBX = targetClipBox.getLeftBottomX();
        BigDecimal clipLBY = targetClipBox.getLeftBottomY();
        BigDecimal clipRTX = targetClipBox.getPageSizeX();
        BigDecimal clipRTY = targetClipBox.getPageSizeY();

        double clipLBXDouble = clipLBX.doubleValue();

        double clipLBYDouble = clipLBY.doubleValue();
        double clipRTXDouble = clipRTX.doubleValue();
        double clipRTYDouble = clipRTY.doubleValue();

        double leftBottomX = clipLBXDouble - beforeLBX ;
        double leftBottomY = clipLBYDouble - beforeLBY ;
        double rightTopX =  leftBottomX + clipRTXDouble;
        double rightTopY =  leftBottomY + clipRTYDouble ;


        double clipDoubleArray[] = new double[4];
        clipDoubleArray[0] = leftBottomX;
        clipDoubleArray[1] = leftBottomY;
        clipDoubleArray[2] = rightTopX;
        clipDoubleArray[3] = rightTopY;

        Page clipPage = this._convertToMatrix(clipDoubleArray);
        clipPage.setPageNo(targetClipBox.getPageNo());
        clipPage.setPageRotateValue(pageRotateValue);

        double contentDoubleArray[] = new double[4];
        contentDoubleArray[0] = 0.0;
        contentDoubleArray[1] = 0.0;
        contentDoubleArray[2] = beforeRTX;
        contentDoubleArray[3] = beforeRTY;

        Page contentPage = this._convertToMatrix(contentDoubleArray);
        contentPage.setPageNo(targetContentBox.getPageNo());
        contentPage.setPageRotateValue(pageRotateValue);

        PageObject pageObj = new PageObject();
        pageObj.setPageNo(targetContentBox.getPageNo());
        pageObj.setPageRotateValue(pageRotateValue);
        pageObj.setContentBox(contentPage);
        pageObj.setClipBox(clipPage);
        // The trim box is the same Page instance as the content box, so a change through one
        // reference shows through the other.
        pageObj.setTrimBox(contentPage);

        return pageObj;
    }

    /**
     * Expects at least four values ordered left, bottom, right, top. It fills all four corners
     * from those two X and two Y values, so the page is axis-aligned. Sizes are right minus left
     * and top minus bottom, which are negative if the box is inverted.
     */
    private Page _convertToMatrix(double[] box) {

        Page newPage = new Page();

        BigDecimal leftX = new BigDecimal(box[0]);
        BigDecimal bottomY = new BigDecimal(box[1]);
        BigDecimal rightX = new BigDecimal(box[2]);
        BigDecimal topY = new BigDecimal(box[3]);

        BigDecimal pageSizeX = this._getDistance(leftX, rightX);
        BigDecimal pageSizeY = this._getDistance(bottomY, topY);

        newPage.setLeftBottomX(leftX);
        newPage.setLeftBottomY(bottomY);
        newPage.setLeftTopX(leftX);
        newPage.setLeftTopY(topY);

        newPage.setRightBottomX(rightX);
        newPage.setRightBottomY(bottomY);
        newPage.setRightTopX(rightX);
        newPage.setRightTopY(topY);

        newPage.setPageSizeX(pageSizeX);
        newPage.setPageSizeY(pageSizeY);

        return newPage;
    }

    /**
     * Returns the second argument minus the first, so argument order sets the sign.
     */
    private BigDecimal _getDistance(BigDecimal x , BigDecimal y) {
        return y.subtract(x);
    }

    /**
     * Tokens are split on a single space and the expected count is passed to the parser; callers
     * treat a null result, also given for a missing string, as a string that could not be parsed.
     */
    private double[] _getDoubleArray( String content , int count) {
        if (null == content) {
            return null;
        }
        return StringFormatter.toDoubleArray(content , count , TOKEN_DELIM) ;
    }
}
