/*
 * Locates the client configuration directory, derives the paths of the default, editable and
 * version-check properties files in it, and loads them. Both constructors settle the directory and
 * then call _checkProperties, so the three paths are ready before loadProperties or
 * loadVersionCheckProperties runs. loadProperties layers the editable file over the shared
 * defaults and falls back to the defaults whenever the editable file is missing or rejected, while
 * a missing default file is fatal. Every notice and error goes to both the logger and the log
 * writer.
 */
package jp.co.pelvalix.ins.idc.exe.conf;

import java.io.File;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.conf.IllegalPropertiesException;
import jp.co.pelvalix.ins.common.conf.NotFoundPropertiesException;
import jp.co.pelvalix.ins.common.conf.VersionCheckProperties;
import jp.co.pelvalix.ins.util.FileUtility;
import jp.co.pelvalix.ins.util.log.LogWriterHolder;

public class IDCClientConfigurator {
   
    private static final String CLASS_NAME = IDCClientConfigurator.class.getName();
    
    /**
     * Relative to the working directory; forward slashes name folders on both platforms.
     */
    private static final String CONFIG_DIR = "./config/idcconfig/";
    
    private String idcConfigDir_;
    private String defaultIDCPropertiesPath_;
    private String customizedIDCProperties_;
    private String versionCheckProperties_;
	
    public IDCClientConfigurator() {

        idcConfigDir_ = CONFIG_DIR;

        // Fall back to the directory next to the file named by "egl.prop"
        if (null == FileUtility.checkDirectoryExistence(idcConfigDir_)) {
	        String eglPropPath = System.getProperty("egl.prop");
	        File eglPropFile = new File(eglPropPath);
	        String eglPropDir = eglPropFile.getParent();
	        // A file at "C:\\egl\\egl.prop" gives "C:\\egl/idcconfig/".
	        idcConfigDir_ = eglPropDir + "/idcconfig/";
	        _writeNotice("SystemProperties/eglProp  : " + eglPropPath, "IDCClientConfigurator()");
	        _writeNotice("configDir: " + eglPropDir, "IDCClientConfigurator()");
        }
        _checkProperties();
    }
    
    /**
     * The given directory is used as is and must end with a separator, since file names are
     * appended directly; for example "/opt/idc/" yields "/opt/idc/IDC.properties".
     */
    public IDCClientConfigurator(String idcConfigDir) {
        this.idcConfigDir_ = idcConfigDir;
        _checkProperties();
    }
    
    /**
     * Only builds the paths and logs them with an existence flag for each; a missing file is not
     * treated as an error here but later, when loading.
     */
    private void _checkProperties() {
        defaultIDCPropertiesPath_ = idcConfigDir_ + DefaultIDCClientProperties.DEFAULT_PROPERTIES_NAME;
        customizedIDCProperties_ = idcConfigDir_ + IDCClientProperties.PROPERTIES_NAME;
        versionCheckProperties_ = idcConfigDir_ + VersionCheckProperties.VERSION_PROPERTIES_NAME;
		_writeNotice("idcconfig: " + idcConfigDir_, "_checkProperties");
        _writeNotice("defaultIDCProperties      : " + defaultIDCPropertiesPath_ + " / " + FileUtility.existsFile(defaultIDCPropertiesPath_), "_checkProperties");
        _writeNotice("customizedIDCProperties   : " + customizedIDCProperties_ + " / " + FileUtility.existsFile(customizedIDCProperties_), "_checkProperties");
        _writeNotice("versionCheckProperties    : " + versionCheckProperties_ + " / " + FileUtility.existsFile(versionCheckProperties_), "_checkProperties");
    }

    /**
     * Returns the editable properties when both files load, otherwise the default ones; throws
     * NotFoundPropertiesException when the default file cannot be loaded.
     */
    public IDCClientProperties loadProperties() throws NotFoundPropertiesException, IllegalPropertiesException{
        
        // The shared default instance is loaded again from the default file on each call.
        IDCClientProperties defaultIDCProperties = DefaultIDCClientProperties.getDefaultInstance();
        _writeNotice("Loading default properties... " + defaultIDCPropertiesPath_, "loadProperties" );
        boolean isLoaded = defaultIDCProperties.loadProperties(defaultIDCPropertiesPath_);
        if (false == isLoaded) {
			_writeError("Failed to load default properties.", "loadProperties");
			throw new NotFoundPropertiesException();
        }
        
        // Without usable editable properties the defaults are returned
        IDCClientProperties idcClientProperties = IDCClientProperties.getInstance(defaultIDCProperties);
        // The editable instance is the IDCClientProperties singleton, built from the defaults only
        // when it is first created; later calls reuse the same object whatever argument is passed.
        try {
            _writeNotice("Loading editable properties... " + customizedIDCProperties_, "loadProperties");
            isLoaded = idcClientProperties.loadProperties(customizedIDCProperties_);
            if (false == isLoaded) {
                _writeNotice("Editable properties not found. Default is used.", "loadProperties");
                // A false return and either exception all lead to the same fallback: the defaults
                // are returned and the problem is logged only as a notice.
                return defaultIDCProperties;
            }
        } catch (NotFoundPropertiesException e) {
			_writeNotice("Editable properties not found. Default is used.", "loadProperties");
			return defaultIDCProperties;
        } catch (IllegalPropertiesException e) {
			_writeNotice("Editable properties is illegal. Default is used.", "loadProperties");
			return defaultIDCProperties;
        }       
        return idcClientProperties;
    }
    
    
	/**
	 * Returns null, after logging an error, when the version file does not exist; otherwise builds
	 * a new VersionCheckProperties from that path on each call.
	 */
	public VersionCheckProperties loadVersionCheckProperties() {
	    File versionFile = new File(versionCheckProperties_);
	    _writeNotice("Absolute Path    : " + versionFile.getAbsoluteFile(), "loadVersionCheckProperties");
	    _writeNotice("Version File Path: " + versionCheckProperties_, "loadVersionCheckProperties");
	    if (false == FileUtility.existsFile(versionCheckProperties_)) {
	        _writeError("File does not exists.", "loadVersionCheckProperties");
	        return null;
	    }
	    
	    VersionCheckProperties versionCheckProperties = new VersionCheckProperties(versionCheckProperties_);
	    return versionCheckProperties;
	}
	
	/**
	 * Each helper writes to both logging channels under this class name; the throwing variant
	 * writes only to the log writer.
	 */
	private void _writeNotice(String msg, String methodName) {
		LoggerHolder.getLogger().notice(new LogMessage(msg, methodName, CLASS_NAME));
		LogWriterHolder.notice(msg, methodName, CLASS_NAME);
	}
	private void _writeWarning(String msg, String methodName) {
		LoggerHolder.getLogger().warning(new LogMessage(msg, methodName, CLASS_NAME));
		LogWriterHolder.warning(msg, methodName, CLASS_NAME);
	}
	private void _writeError(String msg, String methodName) {
		LoggerHolder.getLogger().error(new LogMessage(msg, methodName, CLASS_NAME));
		LogWriterHolder.error(msg, methodName, CLASS_NAME);
	}
	private void _writeThrowing(Throwable e, String methodName) {
		LogWriterHolder.throwing(e, methodName, CLASS_NAME);
	}

}
