/*
 * Base class for property sets read from files whose header must match the identifier each
 * subclass returns from getIdentifier. loadProperties can be called repeatedly: the first
 * successful load becomes the set, and later loads are merged into it by
 * PropertiesUtility.margeProperties. saveProperties passes the same identifier to the sorted save.
 */
package jp.co.pelvalix.ins.common.conf;

import java.util.Properties;

import jp.co.pelvalix.ins.util.FileUtility;
import jp.co.pelvalix.ins.util.PropertiesUtility;

/*********************************************************
 *    システムプロパティ抽象クラス
 *********************************************************/
public abstract class SystemProperties {

	private static final String PROPERTIES_IDENTIFIER = "#IDCService 1.00";

	protected Properties properties_;
	
	protected SystemProperties() {
		
	}

	/**
	 * Puts every entry of the base set into a new Properties, so later additions to either object
	 * do not reach the other. The base must already hold properties, because putAll of null throws
	 * NullPointerException.
	 */
	protected SystemProperties(SystemProperties baseProperties) {
		properties_ = new Properties();
		properties_.putAll(baseProperties.getProperties());
	}

	protected Properties getProperties() {
		return properties_;
	}
	
	protected void initializeProperties() {
		properties_ = new Properties();
	}
	
	public boolean loadProperties(String inputFilePath) throws NotFoundPropertiesException, IllegalPropertiesException {
		
		if (null == inputFilePath) {
			throw new NotFoundPropertiesException();
		}
		
		if (false == FileUtility.existsFile(inputFilePath)) {
			throw new NotFoundPropertiesException();
		}
		
		if (false == FileUtility.existsFileHeader(inputFilePath, getIdentifier())) {
			throw new IllegalPropertiesException();
		}
		
		Properties properties = PropertiesUtility.loadProperties(inputFilePath);
		
		// If the read or the merge fails, the method returns false and keeps the current set as it
		// was.
		if (null == properties) {
			return false;
		}
		else if (null == properties_) {
			properties_ = properties;
			return true;
		}
		
		Properties marged = PropertiesUtility.margeProperties(properties_, properties);
		
		if (null == marged) {
			return false;
		}
		
		properties_ = marged;
		
		return true;
	}
	
	public boolean saveProperties(String outputFilePath) {
		return PropertiesUtility.saveSortedProperties(properties_, outputFilePath, getIdentifier());
	}
	
	protected abstract String getIdentifier();
	
}
