/*
 * Text values for a job's RIP type: normal, extended, mixed, before RIP, and unknown. The class
 * holds only these constants.
 */
package jp.co.pelvalix.ins.common.conf;

/**
 * ジョブのRIPタイプの設定値
 */
public class RipType {
	public static final String RIPTYPE_CNV = "CNV";							//通常RIP
	public static final String RIPTYPE_ADV = "ADV";							//拡張RIP
	public static final String RIPTYPE_ADVCNV = "ADVCNV";					//混在
	public static final String RIPTYPE_NONE = "NONE";						//RIP前
	public static final String RIPTYPE_UNKNOWN = "UNKNOWN";					//不正
}
