package jp.co.pelvalix.ins.common.layout;

import java.math.BigDecimal;

/**
 * Java on JDF の Layout: PageObject　internal class Page <br>
 * Page オブジェクトは PDF のページのレイアウトで使われるページクラスとして
 * Java on JDFの Layout 要素の PageObject のなかの ClipBox, TrimBox, ContentBox
 * で共通に使われるクラスとして使われる。
 * 
 */
public class Page {

	/**
	 * ページ番号
	 */
	private int pageNo;

	/**
	 * ページ回転値
	 */
	private int pageRotateValue;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox左上角位置X
	 * 
	 */
	private BigDecimal leftTopX;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox左上角位置Y
	 * 
	 */
	private BigDecimal leftTopY;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox左下角位置X
	 */
	private BigDecimal leftBottomX;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox左下角位置Y
	 */
	private BigDecimal leftBottomY;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox右下角位置X
	 */
	private BigDecimal rightBottomX;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox右下角位置Y
	 */
	private BigDecimal rightBottomY;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox右上角位置X
	 */
	private BigDecimal rightTopX;

	/**
	 * PDFライブラリにより得られる実際のPDFから得られるboundingbox右上角位置Y
	 */
	private BigDecimal rightTopY;

	/**
	 * ページの横幅
	 */
	private BigDecimal pageSizeX;

	/**
	 * ページの縦幅
	 */
	private BigDecimal pageSizeY;

	/**
	 * pageMatrix_: マトリックス X座標。
	 */
	private int pageMatrixX;

	/**
	 * pageMatrix_ : マトリックス Y座標。
	 */
	private int pageMatrixY;

	/**
	 * Prints only the bottom-left and top-right corners. The other two corners, the top-left ones
	 * and the matrix values are omitted.
	 */
	public String getMessage() {
		String pageStr =  "pageNo:" + pageNo
				+ "/rotation:" + pageRotateValue + "/";
		// A null corner appears as the text "null", as string concatenation writes null.
		pageStr = pageStr + "Box("
				+ leftBottomX + ", " + leftBottomY
				+ ", " + rightTopX + ", " + rightTopY
				+ ")" + "/";
		// ↑ boundingbox の左下角、右上角の2つの頂点を 値にもつ。
		pageStr = pageStr + "Size("
				+ pageSizeX + ", " + pageSizeY + ")";
		// ↑ 幅、高さの2つの値を もつ。
		return pageStr;
	}

	/**
	 * @return pageRotateValue
	 */
	public int getPageRotateValue() {
		return pageRotateValue;
	}

	/**
	 * @param pageRotateValue
	 *            セットする pageRotateValue
	 */
	public void setPageRotateValue(int pageRotateValue) {
		this.pageRotateValue = pageRotateValue;
	}

	/**
	 * @return leftBottomX
	 */
	public BigDecimal getLeftBottomX() {
		return leftBottomX;
	}

	/**
	 * @param leftBottomX
	 *            セットする leftBottomX
	 */
	public void setLeftBottomX(BigDecimal leftBottomX) {
		this.leftBottomX = leftBottomX;
	}

	/**
	 * @return leftBottomY
	 */
	public BigDecimal getLeftBottomY() {
		return leftBottomY;
	}

	/**
	 * @param leftBottomY
	 *            セットする leftBottomY
	 */
	public void setLeftBottomY(BigDecimal leftBottomY) {
		this.leftBottomY = leftBottomY;
	}

	/**
	 * @return leftTopX
	 */
	public BigDecimal getLeftTopX() {
		return leftTopX;
	}

	/**
	 * @param leftTopX
	 *            セットする leftTopX
	 */
	public void setLeftTopX(BigDecimal leftTopX) {
		this.leftTopX = leftTopX;
	}

	/**
	 * @return leftTopY
	 */
	public BigDecimal getLeftTopY() {
		return leftTopY;
	}

	/**
	 * @param leftTopY
	 *            セットする leftTopY
	 */
	public void setLeftTopY(BigDecimal leftTopY) {
		this.leftTopY = leftTopY;
	}

	/**
	 * @return pageNo
	 */
	public int getPageNo() {
		return pageNo;
	}

	/**
	 * @param pageNo
	 *            セットする pageNo
	 */
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * @return pageSizeX
	 */
	public BigDecimal getPageSizeX() {
		return pageSizeX;
	}

	/**
	 * @param pageSizeX
	 *            セットする pageSizeX
	 */
	public void setPageSizeX(BigDecimal pageSizeX) {
		this.pageSizeX = pageSizeX;
	}

	/**
	 * @return pageSizeY
	 */
	public BigDecimal getPageSizeY() {
		return pageSizeY;
	}

	/**
	 * @param pageSizeY
	 *            セットする pageSizeY
	 */
	public void setPageSizeY(BigDecimal pageSizeY) {
		this.pageSizeY = pageSizeY;
	}

	/**
	 * @return rightBottomX
	 */
	public BigDecimal getRightBottomX() {
		return rightBottomX;
	}

	/**
	 * @param rightBottomX
	 *            セットする rightBottomX
	 */
	public void setRightBottomX(BigDecimal rightBottomX) {
		this.rightBottomX = rightBottomX;
	}

	/**
	 * @return rightBottomY
	 */
	public BigDecimal getRightBottomY() {
		return rightBottomY;
	}

	/**
	 * @param rightBottomY
	 *            セットする rightBottomY
	 */
	public void setRightBottomY(BigDecimal rightBottomY) {
		this.rightBottomY = rightBottomY;
	}

	/**
	 * @return rightTopX
	 */
	public BigDecimal getRightTopX() {
		return rightTopX;
	}

	/**
	 * @param rightTopX
	 *            セットする rightTopX
	 */
	public void setRightTopX(BigDecimal rightTopX) {
		this.rightTopX = rightTopX;
	}

	/**
	 * @return rightTopY
	 */
	public BigDecimal getRightTopY() {
		return rightTopY;
	}

	/**
	 * @param rightTopY
	 *            セットする rightTopY
	 */
	public void setRightTopY(BigDecimal rightTopY) {
		this.rightTopY = rightTopY;
	}

	/**
	 * @return pageMatrixX
	 */
	public int getPageMatrixX() {
		return pageMatrixX;
	}

	/**
	 * @param pageMatrixX
	 *            セットする pageMatrixX
	 */
	public void setPageMatrixX(int pageMatrixX) {
		this.pageMatrixX = pageMatrixX;
	}

	/**
	 * @return pageMatrixY
	 */
	public int getPageMatrixY() {
		return pageMatrixY;
	}

	/**
	 * @param pageMatrixY
	 *            セットする pageMatrixY
	 */
	public void setPageMatrixY(int pageMatrixY) {
		this.pageMatrixY = pageMatrixY;
	}

}
