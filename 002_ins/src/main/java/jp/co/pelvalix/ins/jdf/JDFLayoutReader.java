/*
 * Reads layout values for one surface of a JDF document through XPath queries built from the
 * layout, surface and marks RunList IDs given at construction. Most getters first resolve the
 * surface's Side and its parent Sheet's Name from the surface ID, then insert those into longer
 * paths under the Layout or TransferCurvePool, so every call repeats those lookups. Content and
 * mark objects are read once and kept in fields, and the page filter and mark-type checks work on
 * those cached arrays. Each content object takes its source trim box from the
 * DocumentInputLayoutElement array passed in, matched by Ord.
 */
package jp.co.pelvalix.ins.jdf;

import java.util.ArrayList;

import jp.co.pelvalix.ins.util.NodeWrapper;
import jp.co.pelvalix.ins.util.XPathReader;

/**
 * Layoutに関するJDFデータを取得するクラス
 * 
 */
public class JDFLayoutReader extends JDFReader {
	/** ルートJDF */
	private static final String ROOT_JDF = "/:JDF";
	/** XPath リソースプール/Layout */
	private static final String TAG_LAYOUT = "/:JDF/:ResourcePool/:Layout";
	/** スクリーンAttr 面付方向 */
	private static final String ATTR_BINDING_DIRECTION = "/@scr:BindingDirection";
	/** XPath リソースプール/Layout //TransferCurvePool */
	private static final String TAG_TRANSFER_CURVE_POOL_3 = "/:JDF/:ResourcePool/:Layout/:TransferCurvePool/:TransferCurvePool/:TransferCurvePool";
	/** XPath TransferCurveSet */
	private static final String TAG_TRANSER_CURVE_SET = "/:TransferCurveSet";
	/** XPath TransferCurveSetAttr NameがPlate */
	private static final String ATTR_NAME_PLATE = "[@Name=\"Plate\"]";
	/** XPath TransferCurveSet Name */
	private static final String ATTR_NAME_FILM = "[@Name=\"Film\"]";
	/** TransferCurveSetのPlateのCTM */
	private static final String ATTR_TRANSER_CURVE_SET_CTM_PLATE = TAG_TRANSER_CURVE_SET + ATTR_NAME_PLATE + "/@CTM";
	/** TransferCurveSetのFilmのCTM */
	private static final String ATTR_TRANSER_CURVE_SET_CTM_FILM = TAG_TRANSER_CURVE_SET + ATTR_NAME_FILM + "/@CTM";
	/** XPath シグネチャ */
	private static final String TAG_SIGNATURE = "/:JDF/:ResourcePool/:Layout/:Signature";
	/** XPath シート */
	private static final String TAG_SHEET = "/:JDF/:ResourcePool/:Layout/:Signature/:Sheet";
	/** XPath Sheet Attr スクリーン重複シートインデックス */
	private static final String ATTR_SHEET_INDEX = "/@scr:SheetIndex";
	/** XPath Media */
	private static final String TAG_MEDIA_2 = "/:Media/:Media";
	/** XPath Media Attr サイズ */
	private static final String ATTR_MEDIA_DIMENSION = "/@Dimension";
	/** XPath Media Attr 咥え尻マージン */
	private static final String ATTR_GRIPPER_WIDTH = "/@scr:GripperWidth";
	/** XPath Media Attr 咥え尻位置 */
	private static final String ATTR_GRIPPER_DIRECTION = "/@scr:GripperDirection";
	/** XPath SURFACE */
	private static final String TAG_SURFACE = "/:JDF/:ResourcePool/:Layout/:Signature/:Sheet/:Surface";
	/** SurfaceAttr A/B面 */
	private static final String ATTR_SIDE = "/@Side";
	/** A/B面矩形 */
	private static final String ATTR_SURFACE_CONTENTS_BOX = "/@SurfaceContentsBox";
	/** XPath SurfaceのAttr ノンペーパードロップ */
	private static final String ATTR_BLEED_BOX = "/@scr:BleedBox";
	/** XPath PaperFrame */
	private static final String TAG_PAPER_FRAME = "/scr:PaperFrame";
	/** XPath PaperFrameのAttr PaperBox */
	private static final String ATTR_PAPER_BOX = TAG_PAPER_FRAME + "/@scr:PaperBox";
	/** XPath ContentObject */
	private static final String TAG_CONTENT_OBJECT = "/:ContentObject";
	/** XPath MarkObject */
	private static final String TAG_MARK_OBJECT = "/:MarkObject";
	/** content objectの属性CTM */
	private static final String NODE_ATTR_CONTENT_OBJECT_CTM = "@CTM";
	/** content objectのある属性clipbox */
	private static final String NODE_ATTR_CLIP_BOX = "@ClipBox";
	/** content objectのある属性scr:PageOrd */
	private static final String NODE_ATTR_PAGE_ORD = "@scr:PageOrd";
	/** content objectのある属性scr:PageLocation */
	private static final String NODE_ATTR_PAGE_LOCATION = "@scr:PageLocation";
	/** content objectのある属性scr:AssignStatus */
	private static final String NODE_ATTR_ASSIGN_STATUS = "@scr:AssignStatus";
	/** content objectの属性scr:TrimBox */
	private static final String NODE_ATTR_TRIM_BOX = "@scr:TrimBox";
	/** content objectの属性Ord */
	private static final String NODE_ATTR_ORD = "@Ord";

	/** XPath RunList */
	private static final String TAG_RUNLIST = "/:JDF/:ResourcePool/:RunList";

	/** 面ID */
	private String surfaceID_;
	/** マークRunListid */
	private String marksRunListID_;
	/** layoutID */
	private String layoutID_;
	/** DocumentInputLayoutElement一覧 */
	private DocumentInputLayoutElement[] documentInputLayoutElements_;
	/** コンテントオブジェクト。 */
	private ContentObject[] contentObjects_;
	/** マークオブジェクト。 */
	private MarkObject[] markObject_;

	/**
	 * コンストラクタ
	 * 
	 * @param jdfData_
	 * @param layoutID_
	 * @param surfaceID_
	 * @param marksRunListID_
	 */
	protected JDFLayoutReader(XPathReader jdfData_, String layoutID_, String surfaceID_, String marksRunListID_) {
		// reader_ is declared in the superclass; getContentObject and getMarkObject query it
		// directly for node lists.
		reader_ = jdfData_;
		this.surfaceID_ = surfaceID_;
		this.marksRunListID_ = marksRunListID_;
		// This constructor leaves documentInputLayoutElements_ null, so every content object keeps
		// the "0 0 0 0" source trim box and getDocumentInputLayoutElementSourceTrimBox throws
		// NullPointerException.
		this.layoutID_ = layoutID_;

	}

	/**
	 * コンストラクタ
	 * 
	 * @param jdfData_
	 * @param layoutID_
	 * @param surfaceID_
	 * @param marksRunListID_
	 * @param documentInputLayoutElements_
	 */
	protected JDFLayoutReader(XPathReader jdfData_, String layoutID_, String surfaceID_, String marksRunListID_,
			DocumentInputLayoutElement[] documentInputLayoutElements_) {
		reader_ = jdfData_;
		this.surfaceID_ = surfaceID_;
		this.marksRunListID_ = marksRunListID_;
		this.layoutID_ = layoutID_;
		this.documentInputLayoutElements_ = documentInputLayoutElements_;
	}

	/**
	 * シート名を取得します。
	 * 
	 * @return シート名
	 */
	public String getSheetName() {
		// The surface is matched by ID under any Layout, not only layoutID_, and the Name is read
		// from its parent Sheet; sheet-based getters below all depend on this value.
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + "/parent:::Sheet" + "/@Name";
		return super.getStringValue(xpath);
	}

	/**
	 * 面付け方向を取得します。
	 * 
	 * @return 面付け方向
	 */
	public String getBindingDirection() {
		// For example, layoutID_ "L1" gives
		// /:JDF/:ResourcePool/:Layout[@ID="L1"]/@scr:BindingDirection.
		String xpath = TAG_LAYOUT + "[@ID=\"" + layoutID_ + "\"]" + ATTR_BINDING_DIRECTION;
		return getStringValue(xpath);
	}

	/**
	 * カーブセット（PlateのCTM）を取得します。
	 * 
	 * @return カーブセット
	 */
	public String getTransferCurveSetPlateCTM() {
		String sheetName = getSheetName();
		String side = getSide();
		// Selects the third-level TransferCurvePool by sheet name, then its TransferCurvePool
		// child by Side, then the set named Plate; for sheet "S1" and side "Front" the tail is
		// [@SheetName="S1"]/:TransferCurvePool[@Side="Front"]/:TransferCurveSet[@Name="Plate"]/@CTM.
		String xpath = TAG_TRANSFER_CURVE_POOL_3 + "[@SheetName=\"" + sheetName + "\"]" + "/:TransferCurvePool"
				+ "[@Side=\"" + side + "\"]" + ATTR_TRANSER_CURVE_SET_CTM_PLATE;
		return getStringValue(xpath);
	}

	/**
	 * カーブセット（FilmのCTM）を取得します。
	 * 
	 * @return カーブセット
	 */
	public String getTransferCurveSetFilmCTM() {
		String sheetName = getSheetName();
		String side = getSide();
		// Same path as the Plate getter except the TransferCurveSet is the one named Film.
		String xpath = TAG_TRANSFER_CURVE_POOL_3 + "[@SheetName=\"" + sheetName + "\"]" + "/:TransferCurvePool"
				+ "[@Side=\"" + side + "\"]" + ATTR_TRANSER_CURVE_SET_CTM_FILM;
		return getStringValue(xpath);
	}

	/**
	 * スクリーン重複シートインデックスを取得します。
	 * 
	 * @return SheetIndex（スクリーン重複シートインデックス）
	 */
	public int getSheetIndex() {
		String sheetName = getSheetName();
		// The sheet name from the surface lookup links the surface ID to the Sheet under layoutID_
		// whose scr:SheetIndex is read.
		String xpath = TAG_LAYOUT + "[@ID=\"" + layoutID_ + "\"]" + "/:Signature/:Sheet" + "[@Name=\"" + sheetName
				+ "\"]" + ATTR_SHEET_INDEX;
		return getIntValue(xpath);
	}

	/**
	 * シグネチャ番号を取得します。
	 * 
	 * @return シグネチャ番号（シートインデックス + 1）
	 */
	public int getSignatureNo() {
		// Shifts the index to a 1-based number, e.g. scr:SheetIndex 0 gives signature 1.
		return getSheetIndex() + 1;
	}

	/**
	 * シートサイズを取得します。
	 * 
	 * @return シートサイズ
	 */
	public String getMediaDimension() {
		String sheetName = getSheetName();
		String side = getSide();
		// Media is reached through a nested Media/Media pair and filtered by the surface's Side,
		// so each side of a sheet can have its own Dimension.
		String xpath = TAG_LAYOUT + "[@ID=\"" + layoutID_ + "\"]" + "/:Signature/:Sheet" + "[@Name=\"" + sheetName
				+ "\"]" + TAG_MEDIA_2 + "[@Side=\"" + side + "\"]" + ATTR_MEDIA_DIMENSION;
		return getStringValue(xpath);
	}

	/**
	 * A/B面を取得します。
	 * 
	 * @return A/B面
	 */
	public String getSide() {
		// Side is read from the surface element itself; the sheet-and-side getters put this value
		// into their Side predicates.
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + ATTR_SIDE;
		return getStringValue(xpath);
	}

	/**
	 * SurfaceのSurfaceContentsBoxを取得します。
	 * 
	 * @return SurfaceのSurfaceContentsBoxを取得
	 */
	public String getSurfaceContentsBox() {
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + ATTR_SURFACE_CONTENTS_BOX;
		return getStringValue(xpath);
	}

	/**
	 * Surfaceのノンペーパードロップを取得します（紙枠）。
	 * 
	 * @return ノンペーパードロップ
	 */
	public String getBleedBox() {
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + ATTR_BLEED_BOX;
		return getStringValue(xpath);
	}

	/**
	 * PaperFrameのコンテントボックスを取得します（紙枠）。
	 * 
	 * @return PaperFrameのコンテントボックス
	 */
	public String getPaperBox() {
		// PaperBox sits on the scr:PaperFrame child of the surface, not on the surface itself.
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + ATTR_PAPER_BOX;
		return getStringValue(xpath);
	}

	/**
	 * コンテントオブジェクトを取得します。
	 * 
	 * @return コンテントオブジェクト
	 */
	public ContentObject[] getContentObject() {
		// Only a non-null result is cached; when the surface has no ContentObject nodes, null is
		// returned and the query runs again on the next call.
		if (null != contentObjects_)
			return contentObjects_;
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + TAG_CONTENT_OBJECT;
		// Attribute names below start with "@" and no slash, since they are read relative to each
		// matched node.
		NodeWrapper[] folios = reader_.getNodeWapper(xpath);
		if (null == folios || 0 == folios.length)
			return null;
		ArrayList<ContentObject> list = new ArrayList<ContentObject>();
		for (int i = 0; i < folios.length; i++) {
			ContentObject temp = new ContentObject();

			temp.setPlacedObjectCTM(folios[i].getValue(NODE_ATTR_CONTENT_OBJECT_CTM));
			temp.setClipBox(folios[i].getValue(NODE_ATTR_CLIP_BOX));
			// PageOrd is 0-based in the document and stored 1-based; text that is not an integer
			// makes parseInt throw NumberFormatException.
			temp.setPageNo(_convertAssignedPage(folios[i].getValue(NODE_ATTR_PAGE_ORD)));
			temp.setScrPageLocation(folios[i].getValue(NODE_ATTR_PAGE_LOCATION));
			temp.setScrAssignStatus(folios[i].getValue(NODE_ATTR_ASSIGN_STATUS));
			temp.setScrTrimBox(folios[i].getValue(NODE_ATTR_TRIM_BOX));

			String key = folios[i].getValue(NODE_ATTR_ORD);
			temp.setOrd(key);

			String sourceTrimBox = "0 0 0 0";
			if (null != key) {
				// A missing Ord, or one that no element matches, keeps the "0 0 0 0" default; an
				// Ord that is not an integer makes parseInt throw NumberFormatException.
				DocumentInputLayoutElement element = getDocumentInputLayoutElement(Integer.parseInt(key));
				if (null != element) {
					sourceTrimBox = element.getSourceTrimBox();
				}
			}
			temp.setSourceTrimBox(sourceTrimBox);
			list.add(temp);
		}
		// Cached so that getContentObject(int) and later calls reuse the same objects.
		contentObjects_ = list.toArray(new ContentObject[list.size()]);
		return contentObjects_;
	}

	/**
	 * DocumentInputLayoutElementから原ページのトリムボックスを取得します。
	 * 
	 * @param ord
	 * @return 原ページのトリムボックス
	 */
	public String getDocumentInputLayoutElementSourceTrimBox(int ord) {
		// No null check: an ord with no matching element, or a null element array, throws
		// NullPointerException here.
		return getDocumentInputLayoutElement(ord).getSourceTrimBox();
	}

	/**
	 * DocumentInputLayoutElementを取得します。
	 * 
	 * @param ord
	 * @return 該当するDocumentInputLayoutElement、なければnull
	 */
	public DocumentInputLayoutElement getDocumentInputLayoutElement(int ord) {
		// Linear scan; if several elements share an Ord, the first in array order is returned.
		if (null == documentInputLayoutElements_)
			return null;
		for (int j = 0; j < documentInputLayoutElements_.length; j++) {
			if (ord == documentInputLayoutElements_[j].getOrd())
				return documentInputLayoutElements_[j];
		}
		return null;
	}

	/**
	 * 0オリジンのページ番号を1オリジンに変換します。
	 * 
	 * @param assignedPage
	 * @return 1オリジンのページ番号
	 */
	private int _convertAssignedPage(String assignedPage) {
		// For example "0" becomes 1 and "3" becomes 4.
		return Integer.parseInt(assignedPage) + 1;
	}

	/**
	 * 指定されたページ番号のコンテントオブジェクトを取得します。
	 * 
	 * @param pageNo
	 * @return コンテントオブジェクト
	 */
	public ContentObject[] getContentObject(int pageNo) {
		// pageNo is compared with the 1-based value set in getContentObject(), so page 1 matches
		// PageOrd "0".
		ContentObject[] temp = getContentObject();
		// Null only when the surface has no content objects at all; a pageNo that matches nothing
		// yields an empty array.
		if (null == temp)
			return null;
		ArrayList<ContentObject> list = new ArrayList<ContentObject>();

		for (int i = 0; i < temp.length; i++) {
			if (pageNo == temp[i].getPageNo()) {
				list.add(temp[i]);
			}
		}
		return list.toArray(new ContentObject[list.size()]);
	}

	/**
	 * マークオブジェクトを取得します。
	 * 
	 * @return マークオブジェクト
	 */
	public MarkObject[] getMarkObject() {
		// As with content objects, only a non-null array is cached, so a surface without marks is
		// queried again each time.
		if (null != markObject_)
			return markObject_;
		String xpath = TAG_SURFACE + "[@ID=\"" + surfaceID_ + "\"]" + TAG_MARK_OBJECT;
		NodeWrapper[] folios = reader_.getNodeWapper(xpath);
		if (null == folios || 0 == folios.length)
			return null;
		ArrayList<MarkObject> list = new ArrayList<MarkObject>();
		for (int i = 0; i < folios.length; i++) {
			MarkObject temp = new MarkObject();
			String key = folios[i].getValue(NODE_ATTR_ORD);
			temp.setOrd(key);
			// Each mark's Ord is used as RunPage to find a nested RunList under the marks RunList;
			// Ord "2" ends in [@RunPage="2"]/:LayoutElement/@scr:MarkType, and this means one
			// extra query per mark.
			temp.setScrMarkType(getStringValue(TAG_RUNLIST + "[@ID=\"" + marksRunListID_ + "\"]" + "/:RunList" + "/:RunList"
					+"[@RunPage=\"" + key + "\"]" + "/:LayoutElement" + "/@scr:MarkType"));
			list.add(temp);
		}
		// Cached array is shared by every exists* check, so the RunList lookups run only on the
		// first call.
		markObject_ = list.toArray(new MarkObject[list.size()]);
		return markObject_;
	}

	/**
	 * レジスターマークが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsSCRRegisterMark() {
		// Each exists* method passes a fixed mark-type string that must equal the scr:MarkType
		// value exactly.
		return _existsMarkType("SCRRegisterMark");
	}

	/**
	 * スクリーンプリンタマークが含まれているかチェックします
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsSCRPrinterMark() {
		return _existsMarkType("SCRPrinterMark");
	}

	/**
	 * インフォメーションストリングが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsInformationString() {
		return _existsMarkType("InformationString");
	}

	/**
	 * ノンブルが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsNombre() {
		return _existsMarkType("Nombre");
	}

	/**
	 * シグネチャコレーションマークが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsSignatureCollationMark() {
		return _existsMarkType("SignatureCollationMark");
	}

	/**
	 * カラーバーが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsColorBar() {
		return _existsMarkType("ColorBar");
	}

	/**
	 * シンプルアクセサリが含まれているかチェックします。
	 * 
	 * @return 含まれているtrue
	 */
	public boolean existsSimpleAccessory() {
		return _existsMarkType("SimpleAccesory");
	}

	/**
	 * 含まれているマークオブジェクトの種類に指定された種類が含まれているかチェックします。
	 * 
	 * @param markType
	 *            チェックするMarkType
	 * @return 含まれているtrue
	 */
	private boolean _existsMarkType(String markType) {
		// Returns false when the surface has no mark objects, because getMarkObject returns null
		// then.
		MarkObject[] temp = getMarkObject();
		if (null == temp)
			return false;
		for (int i = 0; i < temp.length; i++) {
			// equals is called on the argument, so a mark whose type lookup gave null never
			// matches and raises no exception.
			if (markType.equals(temp[i].getScrMarkType()))
				return true;
		}
		return false;
	}

	/**
	 * 咥え尻マージンを取得します。
	 * 
	 * @return 咥え尻マージン
	 */
	public String getGripperWidth() {
		String sheetName = getSheetName();
		String side = getSide();
		// Same Sheet and Media path as getMediaDimension, reading scr:GripperWidth instead of
		// Dimension.
		String xpath = TAG_LAYOUT + "[@ID=\"" + layoutID_ + "\"]" + "/:Signature/:Sheet" + "[@Name=\"" + sheetName
				+ "\"]" + TAG_MEDIA_2 + "[@Side=\"" + side + "\"]" + ATTR_GRIPPER_WIDTH;
		return getStringValue(xpath);
	}

	/**
	 * 用紙の流し方向を取得します。
	 * 
	 * @return 用紙の流し方向
	 */
	public String getGripperDirection() {
		String sheetName = getSheetName();
		String side = getSide();
		// Same Sheet and Media path as getGripperWidth, reading scr:GripperDirection for the
		// surface's Side.
		String xpath = TAG_LAYOUT + "[@ID=\"" + layoutID_ + "\"]" + "/:Signature/:Sheet" + "[@Name=\"" + sheetName
				+ "\"]" + TAG_MEDIA_2 + "[@Side=\"" + side + "\"]" + ATTR_GRIPPER_DIRECTION;
		return getStringValue(xpath);
	}

}
