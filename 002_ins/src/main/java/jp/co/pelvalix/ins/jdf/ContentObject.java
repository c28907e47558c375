/*
 * Holds the scr:AssignStatus, scr:IsSpread, scr:PageLocation and scr:SpreadIndex values of a
 * ContentObject as plain strings, and a page number as an int, in addition to what PlacedObject
 * carries. Each getter and setter reads or replaces one value with no check or conversion.
 */
package jp.co.pelvalix.ins.jdf;

/**
 * The class to wrap the ContentObject Node.
 * 
 */
public class ContentObject extends PlacedObject {

	/** scr:AssignStatus */
	private String scrAssignStatus;

	/** scr:IsSpread */
	private String scrIsSpread;

	/** scr:PageLocation */
	private String scrPageLocation;

	/** PageNo */
	private int pageNo;

	/** scr:SpreadIndex */
	private String scrSpreadIndex;

	public String getScrAssignStatus() {
		return scrAssignStatus;
	}

	public void setScrAssignStatus(String scrAssignStatus) {
		this.scrAssignStatus = scrAssignStatus;
	}

	public String getScrIsSpread() {
		return scrIsSpread;
	}

	public void setScrIsSpread(String scrIsSpread) {
		this.scrIsSpread = scrIsSpread;
	}

	public String getScrPageLocation() {
		return scrPageLocation;
	}

	public void setScrPageLocation(String scrPageLocation) {
		this.scrPageLocation = scrPageLocation;
	}

	/**
	 * Unlike the String fields, which stay null until they are set, pageNo reads as 0 before
	 * setPageNo is called.
	 */
	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getScrSpreadIndex() {
		return scrSpreadIndex;
	}

	public void setScrSpreadIndex(String scrSpreadIndex) {
		this.scrSpreadIndex = scrSpreadIndex;
	}
}
