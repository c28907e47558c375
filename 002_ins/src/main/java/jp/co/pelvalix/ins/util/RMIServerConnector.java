package jp.co.pelvalix.ins.util;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

/**
 * Builds RMI URLs from a fixed port and server host, and looks up remote objects by binder name,
 * optionally retrying after a pause. Lookup failures are logged and become a null result rather
 * than exceptions, so callers must test for null.
 */
public class RMIServerConnector {

    private static final String CLASS_NAME
        = RMIServerConnector.class.getName();
    
    /**
     * Milliseconds to wait before each retry in the short retry overload; with a retry count of 1
     * there are two lookups in all.
     */
    private static final int DEFAULT_RETRY_INTERVAL = 5000;
    private static final int DEFAULT_RETRY_COUNT = 1;

    private int port_ = 0;
    private String serverName_ = "";

    public RMIServerConnector(
        int		port, 
        String	serverName
    ) {
        port_ = port;
        serverName_ = serverName;
    }
    
    public String getServerURL(
        String	binderName
    ) {
        if (null == binderName) {
            return null;
        }
        if ((null == serverName_) || ("".equals(serverName_))) {
            return null;
        }
        String ipAddr = NetworkUtility.getIPAddress(serverName_);
        String rmiURL = "rmi://" + ipAddr + ":" + port_ + "/" + binderName;
        return rmiURL;
    }

    /**
     * The argument is used as the binder name in the URL, not as a host.
     */
    public Remote getRemoteObjectByServerName(
        String	serverName
    ) {
        String serverURL = this.getServerURL(serverName);
        if (null == serverURL) {
            return null;
        }
        writeNotice("ServerURL: " + serverURL, "getRemoteObjectByServerName");
        return this.getRemoteObjectByURL(serverURL);
    }
    
    public Remote retryGetRemoteObjectByServerName(
        String	serverName
    ) {
        return this.retryGetRemoteObjectByServerName(serverName, DEFAULT_RETRY_INTERVAL, DEFAULT_RETRY_COUNT);
    }

    public Remote retryGetRemoteObjectByServerName(
        String	serverName,
        int		retryInterval, 
        int		retryCount
    ) {
        // Checked up front so an unusable URL returns null at once, without waiting through the
        // retries.
        String serverURL = this.getServerURL(serverName);
        if (null == serverURL) {
            return null;
        }
        
        Remote remoteObj = getRemoteObjectByServerName(serverName);
        if (null != remoteObj) {
            return remoteObj;
        }
        
        // Makes up to retryCount more lookups, each after sleeping retryInterval ms; e.g. 3
        // retries at 5000 ms wait at most 15 s beyond the first try. An interrupted sleep skips
        // that attempt's lookup but still counts it.
        for (int cnt = 0; cnt < retryCount; cnt++) {
            try {
                Thread.sleep(retryInterval);
                remoteObj = getRemoteObjectByServerName(serverName);
                if (null == remoteObj) {
                    continue;
                }
                return remoteObj;
            } catch (InterruptedException e) {
            }
        }
        return remoteObj;
    }

    /**
     * Failures of the three checked kinds from Naming.lookup are logged and leave the result null;
     * a NotBoundException also logs the URL.
     */
    public Remote getRemoteObjectByURL(
        String	url
    ) {
        Remote remoteObj = null;
        try {
            remoteObj = Naming.lookup(url);
        } catch (NotBoundException e) {
            StringBuffer sb = new StringBuffer();
            sb.append("Server Name is not Binded. URL = ");
            sb.append(url);
            writeError(sb.toString(), "getRemoteObjectByURL");
            writeThrowing(e, "getRemoteObjectByURL");
        } catch (MalformedURLException e) {
            writeThrowing(e, "getRemoteObjectByURL");
        } catch (RemoteException e) {
            writeThrowing(e, "getRemoteObjectByURL");
        }
        return remoteObj;
    }
    protected void writeNotice(
        String	message, 
        String	methodName
    ) {
        LogWriterHolder.notice(message, methodName, CLASS_NAME);
    }
    
    protected void writeError(
        String	message, 
        String	methodName
    ) {
        LogWriterHolder.error(message, methodName, CLASS_NAME);
    }
    
    protected void writeThrowing(
        Throwable throwable,
        String methodName
    ) {
        LogWriterHolder.throwing(throwable, methodName, CLASS_NAME);
    }
}
