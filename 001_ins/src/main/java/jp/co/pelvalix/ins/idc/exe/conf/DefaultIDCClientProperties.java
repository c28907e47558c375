/*
 * Supplies the baseline client settings in two forms: one shared, lazily created instance that the
 * configurator fills from the default properties file, and fresh instances on demand filled from
 * the constants below. Both go through the private constructor, which runs the inherited
 * initializeProperties before anything is set.
 */
package jp.co.pelvalix.ins.idc.exe.conf;

public class DefaultIDCClientProperties extends IDCClientProperties {

	public static final String DEFAULT_PROPERTIES_NAME = "IDC.properties.default";

	private static final String DEFAULT_SERVER_HOST_NAME = "";

	private static final int DEFAULT_SERVER_HOST_PORT = 50008;
	
	private static final int DEFAULT_SERVER_POLLING_INTERVAL = 30000;
	
	private static final int DEFAULT_COMPULSORY_EXIT_CODE = 0;
	
	private static final int DEFAULT_COMPULSORY_EXE_ERROR_CODE = 0;

	private static final int DEFAULT_SERVER_CHECK_MODE = 0;

	private static final int DEFAULT_COMPULSORY_SERVER_CHECK_ERROR_CODE = 0;

	private static final int DEFAULT_PAGE_SERVER_AUTO_DETECT = 0;

	private static final String DEFAULT_PAGE_SERVER_HOST_NAME = "";

	/**
	 * Created on the first getDefaultInstance call and kept for the process; it is not filled by
	 * _setDefault, so its values come from whatever is loaded into it afterwards.
	 */
	private static DefaultIDCClientProperties defaultSystemProperties__;

	private DefaultIDCClientProperties() {
	    super.initializeProperties();
	}
	
	/**
	 * Fills every property with its built-in default value.
	 */
	private void _setDefault() {
		setServerHostName(DEFAULT_SERVER_HOST_NAME);
		setServerHostPort(DEFAULT_SERVER_HOST_PORT);
		setServerPollingInterval(DEFAULT_SERVER_POLLING_INTERVAL);
		setCompulsoryExitCode(DEFAULT_COMPULSORY_EXIT_CODE);
		setCompulsoryExeErrorCode(DEFAULT_COMPULSORY_EXE_ERROR_CODE);
		setServerCheckMode(DEFAULT_SERVER_CHECK_MODE);
		setCompulsoryServerCheckErrorCode(DEFAULT_COMPULSORY_SERVER_CHECK_ERROR_CODE);
		setPageServerHostName(DEFAULT_PAGE_SERVER_HOST_NAME);
	}
	
	public synchronized static DefaultIDCClientProperties getDefaultInstance() {
		if (null == defaultSystemProperties__) {
			defaultSystemProperties__ = new DefaultIDCClientProperties();
		}
		return defaultSystemProperties__;
	}
	
	/**
	 * Returns a new instance filled with the built-in defaults.
	 */
	public synchronized static DefaultIDCClientProperties getInstanceForPost() {
		// Not cached: each call returns a distinct object, so changes to one never reach the
		// shared default instance or another post instance.
		DefaultIDCClientProperties postSystemProperties =
			new DefaultIDCClientProperties();
		
		postSystemProperties._setDefault();
		return postSystemProperties;
	}
}
