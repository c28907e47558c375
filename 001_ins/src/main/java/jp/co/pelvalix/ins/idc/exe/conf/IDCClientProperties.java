/*
 * Stores the IDC client settings as typed values under fixed keys in the inherited properties_
 * table, read and written through PropertiesUtility. One process-wide instance is created from a
 * pattern SystemProperties on the first getInstance(SystemProperties) call and returned by both
 * getInstance methods afterwards; getInstance() returns null until then. The integer setters are
 * protected, so only this class, subclasses such as the default-properties class, and the package
 * can assign them, whereas the host-name setters are public.
 */
package jp.co.pelvalix.ins.idc.exe.conf;

import jp.co.pelvalix.ins.common.conf.SystemProperties;
import jp.co.pelvalix.ins.util.PropertiesUtility;

public class IDCClientProperties extends SystemProperties {

	private static final String PROPERTIES_IDENTIFIER = "#IDCService Client(1.00)";

	public static final String PROPERTIES_NAME = "IDC.properties";
	
	/**
	 * Fallback value handed to PropertiesUtility by every integer getter below.
	 */
	static public final int DEFAULT_VALUE = -1;
	
	private static final String KEY_SERVER_HOST_NAME = "idc.server.host.name";
	private static final String KEY_SERVER_HOST_PORT = "idc.server.host.port";
	private static final String KEY_SERVER_POLLING_INTERVAL = "idc.server.polling.interval";
	private static final String KEY_COMPULSORY_EXIT_CODE = "idc.compulsory.exit.code";
	private static final String KEY_COMPULSORY_EXE_ERROR_CODE = "idc.compulsory.exe.error.code";
	private static final String KEY_SERVER_CHECK_MODE = "idc.server.check.mode";
	private static final String KEY_COMPULSORY_SERVER_CHECK_ERROR_CODE = "idc.compulsory.server.check.error.code";
	private static final String KEY_PAGE_SERVER_HOST_NAME = "idc.page.server.host.name";
	
	/**
	 * Set once by getInstance(SystemProperties) and never replaced, so a pattern passed on a later
	 * call is ignored.
	 */
	private static IDCClientProperties idcClientProperties__;
	
	protected IDCClientProperties() {}
	
	protected String getIdentifier() {
		return PROPERTIES_IDENTIFIER;
	}
	
	/**
	 * @param properties
	 */
	private IDCClientProperties(SystemProperties properties) {
		super(properties);
	}
	
	/**
	 * The pattern is used only when no instance exists yet; for example, calling with A and then
	 * with B returns the instance built from A both times.
	 */
	public synchronized static IDCClientProperties getInstance(SystemProperties patternProperties) {
		if (null == idcClientProperties__) {
			idcClientProperties__ = new IDCClientProperties(patternProperties);
		}
		return idcClientProperties__;
	}
	
	public synchronized static IDCClientProperties getInstance() {
		return idcClientProperties__;
	}
	
	
	/**
	 * Null is rejected with false before the table is touched, unlike setPageServerHostName, which
	 * passes null on to PropertiesUtility.
	 */
	public boolean setServerHostName(String serverHostName) {
		if (null == serverHostName) {
			return false;
		}
		return PropertiesUtility.setStringValue(properties_, KEY_SERVER_HOST_NAME, serverHostName);
	}
	/**
	 * String getters pass null as their fallback where the integer getters pass DEFAULT_VALUE.
	 */
	public String getServerHostName() {
		return PropertiesUtility.getStringValue(properties_, KEY_SERVER_HOST_NAME, null);
	}
	
	/**
	 * Protected like the other integer setters; each returns whatever PropertiesUtility reports
	 * for the write.
	 */
	protected boolean setServerHostPort(int serverHostPort) {
		return PropertiesUtility.setIntValue(properties_, KEY_SERVER_HOST_PORT, serverHostPort);
	}
	public int getServerHostPort() {
		return PropertiesUtility.getIntValue(properties_, KEY_SERVER_HOST_PORT, DEFAULT_VALUE);
	}
	
	protected boolean setServerPollingInterval(int serverPollingInterval) {
		return PropertiesUtility.setIntValue(properties_, KEY_SERVER_POLLING_INTERVAL, serverPollingInterval);
	}
	public int getServerPollingInterval() {
		return PropertiesUtility.getIntValue(properties_, KEY_SERVER_POLLING_INTERVAL, DEFAULT_VALUE);
	}
	
	protected boolean setCompulsoryExitCode(int compulsoryExitCode) {
		return PropertiesUtility.setIntValue(properties_, KEY_COMPULSORY_EXIT_CODE, compulsoryExitCode);
	}
	public int getCompulsoryExitCode() {
		return PropertiesUtility.getIntValue(properties_, KEY_COMPULSORY_EXIT_CODE, DEFAULT_VALUE);
	}
	
	protected boolean setCompulsoryExeErrorCode(int compulsoryExeErrorCode) {
		return PropertiesUtility.setIntValue(properties_, KEY_COMPULSORY_EXE_ERROR_CODE, compulsoryExeErrorCode);
	}
	public int getCompulsoryExeErrorCode() {
		return PropertiesUtility.getIntValue(properties_, KEY_COMPULSORY_EXE_ERROR_CODE, DEFAULT_VALUE);
	}
	
	protected boolean setServerCheckMode(int serverCheckMode) {
		return PropertiesUtility.setIntValue(properties_, KEY_SERVER_CHECK_MODE, serverCheckMode);
	}
	public int getServerCheckMode() {
		return PropertiesUtility.getIntValue(properties_, KEY_SERVER_CHECK_MODE, DEFAULT_VALUE);
	}	
	
	protected boolean setCompulsoryServerCheckErrorCode(int compulsoryServerCheckErrorCode) {
		return PropertiesUtility.setIntValue(properties_, KEY_COMPULSORY_SERVER_CHECK_ERROR_CODE, compulsoryServerCheckErrorCode);
	}
	public int getCompulsoryServerCheckErrorCode() {
		return PropertiesUtility.getIntValue(properties_, KEY_COMPULSORY_SERVER_CHECK_ERROR_CODE, DEFAULT_VALUE);
	}	
	
	public boolean setPageServerHostName(String pageServerHostName) {
		return PropertiesUtility.setStringValue(properties_, KEY_PAGE_SERVER_HOST_NAME, pageServerHostName);
	}
	public String getPageServerHostName() {
		return PropertiesUtility.getStringValue(properties_, KEY_PAGE_SERVER_HOST_NAME, null);
	}	

}
