/*
 * Holds license settings read from a Properties object and answers whether postflight and page
 * inspection may run for a client host. The constructor and getProperties use the same five keys,
 * so a judge rebuilt from getProperties() carries the same values. Setters let the settings change
 * in between.
 */
package jp.co.pelvalix.ins.common.license;

import java.util.Properties;

import jp.co.pelvalix.ins.util.NetworkUtility;

/**
 * ライセンス情報から、有効かどうかを判定する
 */
public class LicenseJudge {
	
	/**
	 * Property keys shared by the reading constructor and getProperties; changing one changes the
	 * stored format in both directions.
	 */
	private static final String KEY_PRODUCT_NAME = "idc.product.name";
	private static final String KEY_PRODUCT_SHORT_NAME = "idc.product.short.name";
	private static final String KEY_IDC_POSTFLIGHT = "idc.postflight";
	private static final String KEY_IDC_PAGEINSPECTION = "idc.pageinspection";
	private static final String KEY_EGL_PAGEINSPECTION = "egl.pageinspection";
	
	private String productName;
	private String productShortName;
	private boolean idcPostflight;
	private boolean idcPageInspection;
	private boolean eglPageInspection;
	
	public LicenseJudge(){
		
	}

	/**
	 * Boolean.valueOf yields true only for the text "true" in any letter case, so a missing or
	 * misspelled flag reads as false. With null properties both names stay null and all three
	 * flags stay false.
	 */
	public LicenseJudge (Properties properties){
		if (null != properties){
			this.productName = properties.getProperty(KEY_PRODUCT_NAME);
			this.productShortName = properties.getProperty(KEY_PRODUCT_SHORT_NAME);
			this.idcPostflight = Boolean.valueOf(properties.getProperty(KEY_IDC_POSTFLIGHT));
			this.idcPageInspection = Boolean.valueOf(properties.getProperty(KEY_IDC_PAGEINSPECTION));
			this.eglPageInspection = Boolean.valueOf(properties.getProperty(KEY_EGL_PAGEINSPECTION));
		}
	}

	public String getProductName(){
		return productName;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductShortName(){
		return productShortName;
	}

	public void setProductShortName(String productShortName){
		this.productShortName = productShortName;
	}
	
	public void setIDCPostflight(boolean idcPostflight){
		this.idcPostflight = idcPostflight;
	}
	
	public void setIDCPageInspection(boolean idcPageInspection){
		this.idcPageInspection = idcPageInspection;
	}

	public void setEglPageInspection(boolean eglPageInspection){
		this.eglPageInspection = eglPageInspection;
	}

	/**
	 * ポストフライトのジャッジ
	 * @return ポストフライトライセンスが有効な場合true
	 */
	public boolean judgePostflight(String clientHostName){
		
		// The host name is not consulted; only the stored postflight flag decides.
		return this.idcPostflight;
	}

	/**
	 * ページ検品のジャッジ
	 * @return ページ検品ライセンスが有効な場合true
	 */
	public boolean judgePageInspection(String clientHostName){
		// The idc flag grants every host. The egl flag alone grants only a host that
		// NetworkUtility.isLocalHost accepts. With neither flag set the answer is false.
		if(this.idcPageInspection){
			return true;
		}
		else if(this.eglPageInspection){
			return NetworkUtility.isLocalHost(clientHostName);
		}else{
			return false;
		}
	}

	
	/**
	 * Both names must be set first: Properties rejects a null value with a NullPointerException,
	 * which a judge built from null or incomplete properties would hit.
	 */
	public Properties getProperties(){
		Properties properties = new Properties();
		properties.setProperty(KEY_PRODUCT_NAME, this.productName);
		properties.setProperty(KEY_PRODUCT_SHORT_NAME, this.productShortName);
		properties.setProperty(KEY_IDC_POSTFLIGHT, Boolean.toString(this.idcPostflight));
		properties.setProperty(KEY_IDC_PAGEINSPECTION, Boolean.toString(this.idcPageInspection));
		properties.setProperty(KEY_EGL_PAGEINSPECTION, Boolean.toString(this.eglPageInspection));
		return properties;
	}

}
