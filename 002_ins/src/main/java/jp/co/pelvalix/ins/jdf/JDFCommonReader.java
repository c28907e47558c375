/*
 * Reads values from a JDF document by building path strings rooted at /:JDF and passing them to
 * the inherited getStringValue and getStringValues. getDocumentInputLayoutElement walks the nested
 * RunList elements under the RunList with a given ID. It takes each LogicalPage, then each RunPage
 * beneath it, and turns every pair into a DocumentInputLayoutElement that carries its
 * SourceTrimBox and an ord. getPartRunPageLayoutElement rebuilds that list and looks up one entry
 * by ord. getLayoutReader hands the inherited reader_ to a new JDFLayoutReader.
 */
package jp.co.pelvalix.ins.jdf;

import java.util.ArrayList;

/**
 * The class to read the JDF Document.
 * 
 */
public class JDFCommonReader extends JDFReader {

	private static final String JDF_ROOT = "/:JDF";

	private static final String ATTR_ID = JDF_ROOT + "/@ID";

	private static final String ATTR_JOB_NAME = JDF_ROOT + "/@scr:JobName";

	private static final String TAG_RESOURCE_POOL = JDF_ROOT + "/:ResourcePool";

	private static final String TAG_RESOURCE_LINK_POOL = JDF_ROOT + "/:ResourceLinkPool";

	//--------------------------------------------
	// Method for read
	//--------------------------------------------
	public JDFLayoutReader getLayoutReader(String jobPartId,
			String jobPartIdKey, String jobPartType) {
		// The new reader gets this object's inherited reader_, together with the job part values
		// exactly as passed.
		return new JDFLayoutReader(reader_, jobPartId,
				jobPartIdKey, jobPartType);
	}

	public JDFLayoutReader getLayoutReader(String jobPartId,
			String jobPartIdKey, String jobPartType,
			DocumentInputLayoutElement[] docInputLayoutElements) {
		return new JDFLayoutReader(reader_, jobPartId,
				jobPartIdKey, jobPartType, docInputLayoutElements);
	}

	/**
	 * Analyze the node DocumentInput/LayoutElement.
	 * @param runlistId
	 * @return
	 */
	public DocumentInputLayoutElement[]
		getDocumentInputLayoutElement(String runlistId) {

		// runlistId is placed between double quotes unchanged, so it must not itself contain a
		// double quote.
		String rLIndent1Name = TAG_RESOURCE_POOL 	+ "/:RunList"
										+ "[@ID=\"" + runlistId + "\"]";
		String rLIndent2Name = rLIndent1Name	+ "/:RunList";

		//--- Attribute value of LogicalPage
		String[] logicalPages = super.getStringValues(
				rLIndent2Name 		+ "/@LogicalPage");

		ArrayList<DocumentInputLayoutElement> logicalPageList = new ArrayList<DocumentInputLayoutElement>();
		for (int logicalCnt = 0; logicalCnt < logicalPages.length;
					logicalCnt++) {

			// Integer.parseInt throws NumberFormatException if a LogicalPage value is not a plain
			// integer.
			int logicalPage = Integer.parseInt(logicalPages[logicalCnt]);
			String rLIndent3Name = rLIndent2Name
					+ "[@LogicalPage=\"" + logicalPages[logicalCnt] + "\"]"
					+ "/:RunList";

			//--- Attribute value of RunPage
			String[] runPages = super.getStringValues(
					rLIndent3Name + "/@RunPage");

			for (int runPageCnt = 0; runPageCnt < runPages.length;
						runPageCnt++) {

				int runPage = Integer.parseInt(runPages[runPageCnt]);

				String leName = rLIndent3Name
						 	  + "[@RunPage=\"" + runPages[runPageCnt] + "\"]"
							  + "/:LayoutElement";

				//--- Attribute value of SourceTrimBox
				String sourceTrimBox = super.getStringValues(
						leName + "/@SourceTrimBox")[0];

				// ord is the sum of the two numbers. For example, LogicalPage 2 and RunPage 3 give
				// 5, and LogicalPage 1 and RunPage 4 also give 5.
				int ord = logicalPage + runPage;


				DocumentInputLayoutElement docInputLayoutElement
					= new DocumentInputLayoutElement();

				docInputLayoutElement.setLogicalPage(logicalPage);
				docInputLayoutElement.setRunPage(runPage);
				docInputLayoutElement.setOrd(ord);
				docInputLayoutElement.setSourceTrimBox(sourceTrimBox);

				logicalPageList.add(docInputLayoutElement);
			}
		}

		DocumentInputLayoutElement[] docInputLayoutElements
			= new DocumentInputLayoutElement[logicalPageList.size()];
		logicalPageList.toArray(docInputLayoutElements);

		return docInputLayoutElements;
	}

	public DocumentInputLayoutElement getPartRunPageLayoutElement(String runlistId, String ordString) {
		int ord = Integer.parseInt(ordString);

		// The whole run list is walked again on each call, and nothing is cached.
		DocumentInputLayoutElement[] docInputLayoutElements
				= getDocumentInputLayoutElement(runlistId);

		DocumentInputLayoutElement pageDocInputLayoutElement = null;
		// Returns the first element in walk order whose ord matches, so of two pairs with the same
		// sum the earlier one wins. Returns null when no element matches or the list is empty.
		for (int cnt=0; cnt<docInputLayoutElements.length;cnt++) {
			if (docInputLayoutElements[cnt].getOrd() == ord) {
				pageDocInputLayoutElement = docInputLayoutElements[cnt];
				break;
			}
		}

		return pageDocInputLayoutElement;
	}

	//--------------------------------------------
	// Method for Attribute 
	//--------------------------------------------
	public String getID() {
		return super.getStringValue(ATTR_ID);
	}

	public String getJobName() {
		return super.getStringValue(ATTR_JOB_NAME);
	}
}
