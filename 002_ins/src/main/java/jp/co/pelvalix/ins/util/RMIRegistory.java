/*
 * Keeps one RMI registry per JVM, created on a port by the first call to getRegistory. Remote
 * objects are bound into it under URLs built by an RMIServerConnector for the local host and that
 * same port. addRemoteServer logs the URL and network details before rebinding.
 */
package jp.co.pelvalix.ins.util;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

public class RMIRegistory {
    private static final String CLASS_NAME = 
        RMIRegistory.class.getName();
    
    /**
     * Holds the single instance; it stays null until a registry has been created.
     */
    private static RMIRegistory rmiRegistry__ = null;

    private Registry registry_ = null;
    private RMIServerConnector rmiServerConnector_ = null;

    private RMIRegistory(
        Registry	registry, 
        int			port
    ) {
        registry_ = registry;
        String serverName = NetworkUtility.getLocalHostName();
        rmiServerConnector_ = new RMIServerConnector(port, serverName);
    }

    /**
     * Synchronized so only one caller can create the registry. Later calls return the existing
     * instance and ignore their port argument. If createRegistry throws RemoteException, the error
     * is logged and null is returned, so a later call tries again.
     */
    public synchronized static RMIRegistory getRegistory(
        int		port
    ) {
        if (null != rmiRegistry__) {
            return rmiRegistry__;
        }
        Registry registry;
        try {
            registry = LocateRegistry.createRegistry(port);
            rmiRegistry__ = new RMIRegistory(registry, port);
        } catch (RemoteException e) {
            LogWriterHolder.throwing(e, "getRegistory", CLASS_NAME);
        }
        return rmiRegistry__;
    }

    /**
     * Naming.rebind replaces any object already bound under the same name. Returns false for a
     * null remoteObject or when the bind fails with MalformedURLException or RemoteException.
     */
    public boolean addRemoteServer(
        String		remoteObjectName, 
        Remote		remoteObject
    ) {
        try {
            if (null == remoteObject) {
                return false;
            }
            String serverURL = rmiServerConnector_.getServerURL(remoteObjectName);
            writeNotice("Server URL = " + serverURL, "addRemoteServer");
            writeNotice(NetworkUtility.getLocalHostNetworkInfo(), "addRemoteServer");
            writeNotice(registry_.toString(), "addRemoteServer");
            try {
                Registry r = LocateRegistry.getRegistry(NetworkUtility.getLocalHostName(), 50008);
                writeNotice(r.toString(), "addRemoteServer");
            } catch (Exception e) {
            }
            Naming.rebind(serverURL, remoteObject);
        } catch (MalformedURLException e) {
            LogWriterHolder.throwing(e, "addRemoteServer", CLASS_NAME);
            return false;
        } catch (RemoteException e) {
            LogWriterHolder.throwing(e, "addRemoteServer", CLASS_NAME);
            return false;
        }
        return true;
    }
    protected void writeNotice(
        String	message, 
        String	methodName
    ) {
        LogWriterHolder.notice(message, methodName, CLASS_NAME);
    }
}
