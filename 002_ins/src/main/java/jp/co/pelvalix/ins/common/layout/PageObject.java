package jp.co.pelvalix.ins.common.layout;

/**
 * Holds one page's number, its rotation, its three boxes and its bleed. Every reference field may
 * be null until it is set.
 */
public class PageObject {

	private int pageNo;

	private int pageRotateValue;

	/**
	 * ClipBox: PageBox内の描画領域をクリップするためのクリップ領域矩形
	 */
	private Page clipBox;

	/**
	 * TrimBox: 各ページのサイズを定義する矩形
	 */
	private Page trimBox;

	/**
	 * ContentBox: 描画領域となる矩形
	 */
	private Page contentBox;

	/**
	 * ブリード領域の定義
	 */
	private PageBleed pageBleed;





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
	 * @return clipBox
	 */
	public Page getClipBox() {
		return clipBox;
	}

	/**
	 * @param clipBox
	 *            セットする clipBox
	 */
	public void setClipBox(Page clipBox) {
		this.clipBox = clipBox;
	}

	/**
	 * @return contentBox
	 */
	public Page getContentBox() {
		return contentBox;
	}

	/**
	 * @param contentBox
	 *            セットする contentBox
	 */
	public void setContentBox(Page contentBox) {
		this.contentBox = contentBox;
	}

	/**
	 * @return pageBleed
	 */
	public PageBleed getPageBleed() {
		return pageBleed;
	}

	/**
	 * @param pageBleed
	 *            セットする pageBleed
	 */
	public void setPageBleed(PageBleed pageBleed) {
		this.pageBleed = pageBleed;
	}

	/**
	 * @return trimBox
	 */
	public Page getTrimBox() {
		return trimBox;
	}

	/**
	 * @param trimBox
	 *            セットする trimBox
	 */
	public void setTrimBox(Page trimBox) {
		this.trimBox = trimBox;
	}


}
