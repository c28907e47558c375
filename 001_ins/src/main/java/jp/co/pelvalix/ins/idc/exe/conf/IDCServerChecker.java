/*
 * Checks from the client side whether an IDC server can be reached over RMI and whether its
 * version and licenses suit the postflight or page-inspection features. Each constructor fills the
 * client properties, whose port is used for every connection, and the version-check properties
 * read from a config directory. Each check opens a new RMIServerConnector for the named server and
 * looks up the remote queue controller; the version checks then compare the server version against
 * the version-check properties and fill product and license details from the server's license
 * info. In the version checks, exceptions are printed and turned into a null result.
 */
package jp.co.pelvalix.ins.idc.exe.conf;

import java.rmi.ServerException;
import java.util.Properties;

import jp.co.pelvalix.ins.common.conf.IllegalPropertiesException;
import jp.co.pelvalix.ins.common.conf.NotFoundPropertiesException;
import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.conf.VersionCheckProperties;
import jp.co.pelvalix.ins.common.conf.VersionStatus;
import jp.co.pelvalix.ins.common.conf.VersionVerifiedResult;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.common.license.LicenseJudge;
import jp.co.pelvalix.ins.util.RMIServerConnector;

/**
 * IDCサーバーにRMIで接続して、接続できるかをチェックするクラス。
 * また、バージョンチェックも行う。
 */
public class IDCServerChecker {

	private static final String CLASS_NAME = IDCServerChecker.class.getName();

	private IDCClientProperties clientProperties_;
	private VersionCheckProperties versionCheckProperties_;

	public IDCServerChecker() throws NotFoundPropertiesException, IllegalPropertiesException {
		IDCClientConfigurator configurator = new IDCClientConfigurator();
		clientProperties_ = configurator.loadProperties();
		versionCheckProperties_ = configurator.loadVersionCheckProperties();
	}
	
	/**
	 * Client properties come from the default directory, but the version-check file comes from
	 * under propsBaseDir.
	 */
	public IDCServerChecker(String propsBaseDir) throws NotFoundPropertiesException, IllegalPropertiesException {
		IDCClientConfigurator configurator = new IDCClientConfigurator();
		clientProperties_ = configurator.loadProperties();
		_init(propsBaseDir);
	}

	/**
	 * Uses the given client properties as is and reads only the version-check file, from under
	 * propsBaseDir.
	 */
	public IDCServerChecker(IDCClientProperties clientProperties, String propsBaseDir) {
		clientProperties_ = clientProperties;
		_init(propsBaseDir);
	}
	
	/**
	 * versionCheckProperties_ ends up null when the version file is absent in that directory.
	 */
	private void _init(String propsBaseDir) {
		// A base "D:\\app" gives "D:\\app/config/idcconfig/".
		String idcconfig = propsBaseDir + "/config/idcconfig/";
		IDCClientConfigurator configurator = new IDCClientConfigurator(idcconfig);
		versionCheckProperties_ = configurator.loadVersionCheckProperties();
	}
	
	/**
	 * True only when the remote controller lookup returns a non-null object; the outcome is also
	 * printed.
	 */
	public boolean confirmConnection(String serverName) {
		int port = clientProperties_.getServerHostPort();
		RMIServerConnector rmiConnector = new RMIServerConnector(port, serverName);
		IDCRemoteQueueController remoteController = (IDCRemoteQueueController) rmiConnector.retryGetRemoteObjectByServerName(IDCRemoteQueueController.REMOTE_SERVER_NAME);
		System.out.println("ServerName:" + serverName + "/Connection: " + (null != remoteController));
		return (null != remoteController);
	}

	public VersionStatus verifyPostflightVersion(String serverName) {
	    VersionStatus versionStatus = null;
	    
		int port = clientProperties_.getServerHostPort();
		RMIServerConnector rmiConnector = new RMIServerConnector(port, serverName);
		// Any exception here, including one from _updateVersionStatus after the status was
		// computed, discards the status and returns null, so a license lookup failure hides a
		// successful version check. A lookup that yields no controller also ends here, since
		// getSystemVersion is then called on null.
		try {
		    IDCRemoteQueueController remoteController = (IDCRemoteQueueController) rmiConnector.retryGetRemoteObjectByServerName(IDCRemoteQueueController.REMOTE_SERVER_NAME);
		    Version serverVersion = remoteController.getSystemVersion();
	        VersionVerifiedResult versionVerifiedResult = new VersionVerifiedResult(versionCheckProperties_);
	        versionStatus = versionVerifiedResult.checkPostflightVersion(serverVersion);
			_updateVersionStatus(serverName, versionStatus, remoteController);
		} catch (Exception e) {
		    e.printStackTrace();
		    versionStatus = null;
		}
		return versionStatus;
	}

	public VersionStatus verifyPageInspectVersion(String serverName) {
	    VersionStatus versionStatus = null;
	    
		int port = clientProperties_.getServerHostPort();
		RMIServerConnector rmiConnector = new RMIServerConnector(port, serverName);
		// Same flow as verifyPostflightVersion, but the status comes from checkPageInspectVersion.
		try {
			IDCRemoteQueueController remoteController = (IDCRemoteQueueController) rmiConnector.retryGetRemoteObjectByServerName(IDCRemoteQueueController.REMOTE_SERVER_NAME);
		    Version serverVersion = remoteController.getSystemVersion();
	        VersionVerifiedResult versionVerifiedResult = new VersionVerifiedResult(versionCheckProperties_);
	        versionStatus = versionVerifiedResult.checkPageInspectVersion(serverVersion);
			_updateVersionStatus(serverName, versionStatus, remoteController);
		} catch (Exception e) {
		    e.printStackTrace();
		    versionStatus = null;
		}
		return versionStatus;
	}

	/**
	 * Leaves the license fields of versionStatus untouched when the server reports version "1.00";
	 * otherwise asks the server for license info and sets both product names and both license
	 * flags from LicenseJudge.
	 */
	private void _updateVersionStatus(String serverName, VersionStatus versionStatus, IDCRemoteQueueController remoteController) throws Exception {
		String currentVersion = versionStatus.getCurrentVersion();
		if ("1.00".equals(currentVersion)) {
			// Ver1.00サーバーの場合、ライセンス情報を取得できません。
			System.out.println("Server version is Ver.1.00. Could not retrieve license info.");
			return;
		}
		
		Properties licenseInfo = _getLicenseInfo(remoteController);
		LicenseJudge judge = new LicenseJudge(licenseInfo);

		versionStatus.setProductName(judge.getProductName());
		versionStatus.setProductShortName(judge.getProductShortName());
		versionStatus.setPostflightLicense(judge.judgePostflight(serverName));
		versionStatus.setPageInspectionLicense(judge.judgePageInspection(serverName));

		System.out.println("getProductName         : " + versionStatus.getProductName());
		System.out.println("getProductShortName    : " + versionStatus.getProductShortName());
		System.out.println("isPostflightLicense    : " + versionStatus.isPostflightLicense());
		System.out.println("isPageInspectionLicense: " + versionStatus.isPageInspectionLicense());
	}

	/**
	 * A ServerException is printed and yields null, which is then handed to LicenseJudge; any
	 * other exception propagates to the verify method and nulls its result.
	 */
	private Properties _getLicenseInfo(IDCRemoteQueueController remoteController) throws Exception {
		Properties licenseInfo = null;
		try {
			licenseInfo = remoteController.getIDCLisenseInfo();
		} catch (ServerException e) {
			System.out.println("This inspection server version does not implement the method \"getLicenseInfo\".");
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return licenseInfo;
	}
}
