/*
 * Read-side view of an InsJobOrder: loading, plus queries for viewer info UNC paths and for
 * whether logs exist for a sheet.
 */
package jp.co.pelvalix.ins.common.queue.prog;

/**
 * InsJobOrderの参照用インターフェース
 */
public interface InsJobOrderReader {
    public boolean load();
    public String[] getViewerInfoUNCPath(String sheetId,String viewerTypeId,String viewerConfigId);
    public boolean existsLogBySheet(String sheet,String viewerConfigId);
    public boolean existsLogBySheet(String sheet,boolean useDefault);
}
