/*
 * Loads the job execution log record of one job and task when constructed. It locates the file
 * from the file server path and the global ID built from the two IDs.
 */
package jp.co.pelvalix.ins.common.queue.record;

import jp.co.pelvalix.ins.common.conf.GlobalID;
import jp.co.pelvalix.ins.common.job.JobDirectoryManager;
import jp.co.pelvalix.ins.rlx.queue.record.InsJobRecord;

/**
 * InsJobのログファイル（ＩＤＣ検品ジョブ実行ログ）を取り扱うクラス。
 */
public class InsJobRecordReader {

    private InsJobRecord insJobRecord_;
    /**
     * コンストラクタ
     *
     */
    public InsJobRecordReader(String fileServerPath, String jobId, String taskId){
        
        String path = JobDirectoryManager.getLogRecordPath(
                fileServerPath,
                GlobalID.getGlobalID(jobId, taskId));
        // Any failure to read is swallowed and leaves the record null, so callers of
        // getInsJobRecord must check for null.
        try{
        insJobRecord_ = new InsJobRecord(path);
        }catch(Exception e){
            //ファイルが読み込めなかった場合
        }
    }

    public InsJobRecord getInsJobRecord() {
        return insJobRecord_;
    }

}
