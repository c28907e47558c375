/*
 * Joins a time ID and a host ID with an underscore, so "T1" and "H2" give "T1_H2". A null part is
 * appended as "null".
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    グローバルID生成クラス 
 *********************************************************/
public class GlobalID {

	public static String getGlobalID(String timeID, String hostID) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(timeID);
		buffer.append("_");
		buffer.append(hostID);
		return buffer.toString();
	}

}
