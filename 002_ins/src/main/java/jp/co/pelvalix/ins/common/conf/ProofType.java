/*
 * Holds the two proof type names, Final and Client, that InspectionMode.getRefImageProofType
 * returns.
 */
package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    校正種別
 *********************************************************/
public class ProofType {

	public static final String PROOF_FINAL = "Final";
	public static final String PROOF_CLIENT = "Client";
	
	private ProofType() {
		
	}
	
}
