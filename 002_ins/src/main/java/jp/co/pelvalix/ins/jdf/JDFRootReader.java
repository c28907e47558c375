/*
 * Reads a root JDF through the inherited reader. It hands out process readers rooted at the top
 * JDF node, and it finds the ID of the nested JDF whose ResourceLinkPool has an input RunListLink
 * referring to a given reference.
 */
package jp.co.pelvalix.ins.jdf;

/**
 * JDFドキュメント情報を扱うクラス。
 */
public class JDFRootReader extends JDFCommonReader {
    
    final private static String JDF_ROOT = "/:JDF";
    final private static String TASK_JDF = JDF_ROOT + "/:JDF";
    final private static String RESOURCE_LINK_POOL = TASK_JDF + "/:ResourceLinkPool";
    final private static String RUN_LIST_LINK = RESOURCE_LINK_POOL + "/:RunListLink";

    public JDFRootReader(){
        super();
    }

    /**
     *　@param jdfId 対象JDFのID
     */
    public JDFProcessReader getJDFProcessReader(String jdfId) {
        JDFProcessReader jdfProcessReader = new JDFProcessReader(reader_,jdfId,JDF_ROOT);
        return jdfProcessReader;
    }

    /**
     *	指定refIdをInputとして保有するRecordingProcessのIDを返却する
     */
    public String getRecorderProcessID(String refId) {
        //-- RunListLink にセットされているref（JDF配下のブロックのRunListIDがrRef）検索
        StringBuffer path = new StringBuffer(RUN_LIST_LINK)
                                    .append("[@Usage=").append('"');
        path.append("Input");
        path.append('"');
        path.append("]").append("[@rRef=").append('"');
        path.append(refId);
        path.append('"').append("]");

        //-- RunListLinkの親(ResourceLinkPool)の親JDFのIDを取得
        path.append("/parent:::ResourceLinkPool")
                .append("/parent:::JDF")
            .append("/@ID");

        // For refId R the finished expression is
        // /:JDF/:JDF/:ResourceLinkPool/:RunListLink[@Usage="Input"][@rRef="R"]/parent:::ResourceLinkPool/parent:::JDF/@ID,
        // climbing from the link back to its owning JDF.
        return super.getStringValue(path.toString());
    }

}
