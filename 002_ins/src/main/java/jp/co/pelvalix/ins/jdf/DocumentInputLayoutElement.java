package jp.co.pelvalix.ins.jdf;

/**
 * The class to hold the information of
 * DocumentInput LayoutElement.
 * 
 */
public class DocumentInputLayoutElement {

	/**
	 * ord.
	 */
	private int ord;

	/**
	 * LogicalPage.
	 */
	private int logicalPage;

	/**
	 * RunPage.
	 */
	private int runPage;

	/**
	 * SourceTrimBox.
	 */
	private String sourceTrimBox;

	/**
	 * Get ord.
	 * 
	 * @return
	 */
	public int getOrd() {
		// Holds the sum of LogicalPage and RunPage when filled by JDFCommonReader, so the value
		// alone does not identify one pair.
		return ord;
	}

	/**
	 * Set ord.
	 * 
	 * @param ord
	 */
	public void setOrd(int ord) {
		this.ord = ord;
	}

	/**
	 * Get LogicalPage
	 * 
	 * @return
	 */
	public int getLogicalPage() {
		return logicalPage;
	}

	/**
	 * Set LogicalPage.
	 * 
	 * @param logicalPage
	 */
	public void setLogicalPage(int logicalPage) {
		// LogicalPage and RunPage are the parsed integer attributes of the nested RunList nodes.
		this.logicalPage = logicalPage;
	}

	/**
	 * Get RunPage
	 * 
	 * @return
	 */
	public int getRunPage() {
		return runPage;
	}

	/**
	 * Set RunPage
	 * 
	 * @param runPage
	 */
	public void setRunPage(int runPage) {
		this.runPage = runPage;
	}

	/**
	 * Get SourceTrimBox.
	 * 
	 * @return
	 */
	public String getSourceTrimBox() {
		// Holds the text of the first SourceTrimBox attribute found, unparsed.
		return sourceTrimBox;
	}

	/**
	 * Set SourceTrimBox.
	 * @param sourceTrimBox
	 */
	public void setSourceTrimBox(String sourceTrimBox) {
		this.sourceTrimBox = sourceTrimBox;
	}
}
