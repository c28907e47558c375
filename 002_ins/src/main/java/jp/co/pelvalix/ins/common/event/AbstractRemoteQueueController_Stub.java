/*
 * Acts as the client-side proxy for IDCRemoteQueueController: each method forwards its call
 * through the RemoteRef held by RemoteStub and returns the decoded reply. The static initializer
 * checks whether RemoteRef has the four-argument invoke(Remote, Method, Object[], long). If so,
 * calls pass a reflected interface Method and a per-method hash. If not, calls use newCall with an
 * operation index and the interface hash, then write the arguments, call invoke, read the reply
 * and call done. RuntimeException and RemoteException pass through unchanged, and any other
 * exception becomes UnexpectedException.
 */
package jp.co.pelvalix.ins.common.event;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;

import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.queue.EntryParameter;

/**
 * STUB class.
 */
public final 
class AbstractRemoteQueueController_Stub
    extends RemoteStub
    implements Remote, IDCRemoteQueueController
{
    /**
     * In the index-based path, the position in this array is the operation number sent; its order
     * must equal the skeleton's.
     */
    private final static Operation[] operations = {
	new Operation("java.lang.String entryQueue(jp.co.pelvalix.ins.common.queue.EntryParameter)"),
	new Operation("java.util.Properties getIDCLisenseInfo()"),
	new Operation("jp.co.pelvalix.ins.common.conf.Version getSystemVersion()"),
	new Operation("void removeQueue(java.lang.String)"),
	new Operation("boolean watchServerAlive()")
    };
    
    /**
     * Sent with every index-based call; the skeleton rejects a different value with
     * SkeletonMismatchException.
     */
    private final static long interfaceHash = 5761967433183395841L;
    
    /**
     * Fixed so that a serialized stub can be read back against this class.
     */
    private final static long serialVersionUID = 2;
    
    /**
     * Set once in the static initializer and read by every method to choose the call path.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_entryQueue_0;
    private static java.lang.reflect.Method $method_getIDCLisenseInfo_1;
    private static java.lang.reflect.Method $method_getSystemVersion_2;
    private static java.lang.reflect.Method $method_removeQueue_3;
    private static java.lang.reflect.Method $method_watchServerAlive_4;
    
    /**
     * Class objects are filled in lazily by classForName the first time each is needed, then
     * reused.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class idcRemoteQueueControllerClass;
    static Class entryParameterClass;
    static Class stringClass;
    
    static {
	try {
	    // Looked up only to test whether the reflective invoke exists; the Method is not kept.
	    java.lang.reflect.Method $method = (remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).
		getMethod("invoke", new Class[] {
		    (remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))), 
		    (methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))),
		    (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))),
		    long.class
		});
	    // Set before the interface methods are looked up, so if any of those lookups throws
	    // NoSuchMethodException the catch resets it to false.
	    useNewInvoke = true;
	    // Resolved on the interface rather than the implementation, since the Method object passed
	    // to invoke names the remote operation.
	    $method_entryQueue_0 = 
		(idcRemoteQueueControllerClass != null ? idcRemoteQueueControllerClass : (idcRemoteQueueControllerClass = classForName("jp.co.pelvalix.ins.common.event.IDCRemoteQueueController"))).
		getMethod("entryQueue", new Class[] {
		    (entryParameterClass != null ? entryParameterClass : (entryParameterClass = classForName("jp.co.pelvalix.ins.common.queue.EntryParameter")))
		});
	    $method_getIDCLisenseInfo_1 =
		(idcRemoteQueueControllerClass != null ? idcRemoteQueueControllerClass : (idcRemoteQueueControllerClass = classForName("jp.co.pelvalix.ins.common.event.IDCRemoteQueueController"))).
		getMethod("getIDCLisenseInfo", new Class[] {});
	    $method_getSystemVersion_2 =
		(idcRemoteQueueControllerClass != null ? idcRemoteQueueControllerClass : (idcRemoteQueueControllerClass = classForName("jp.co.pelvalix.ins.common.event.IDCRemoteQueueController"))).
		getMethod("getSystemVersion", new Class[] {});
	    $method_removeQueue_3 =
		(idcRemoteQueueControllerClass != null ? idcRemoteQueueControllerClass : (idcRemoteQueueControllerClass = classForName("jp.co.pelvalix.ins.common.event.IDCRemoteQueueController"))).
		getMethod("removeQueue", new Class[] {
		    (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
		});
	    $method_watchServerAlive_4 =
		(idcRemoteQueueControllerClass != null ? idcRemoteQueueControllerClass : (idcRemoteQueueControllerClass = classForName("jp.co.pelvalix.ins.common.event.IDCRemoteQueueController"))).
		getMethod("watchServerAlive", new Class[] {});
	} catch (NoSuchMethodException e) {
	    // Any missing method sends every call down the index-based path.
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public AbstractRemoteQueueController_Stub() {
	// Leaves ref null, so a stub built this way cannot make calls until it has a reference.
	super();
    }
    public AbstractRemoteQueueController_Stub(RemoteRef ref) {
	// Every remote method sends its call through this reference.
	super(ref);
    }
    
    public String entryQueue(jp.co.pelvalix.ins.common.queue.EntryParameter $param_EntryParameter_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The skeleton maps this hash to operation 0; the argument array holds the method
		// parameters in declared order.
		Object $result = ref.invoke(this, $method_entryQueue_0, new Object[] {
		    $param_EntryParameter_1
		}, 2648908420718490481L);
		return ((String) $result);
	    } else {
		// Operation 0 plus the interface hash; the argument must be written to the output stream
		// before invoke sends the call.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out;
		    out = call.getOutputStream();
		    out.writeObject($param_EntryParameter_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		// Sends the call and waits for the reply; an exception thrown on the server is rethrown
		// from here.
		ref.invoke(call);
		try {
		    ObjectInput in;
		    in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((String) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // Releases the call whether reading succeeded, failed or the cast threw.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // The interface declares no other checked exception, so anything else is wrapped to keep
	    // within the RemoteException throws clause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Properties getIDCLisenseInfo()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// A no-argument method passes null in place of an argument array.
		Object $result = ref.invoke(this, $method_getIDCLisenseInfo_1, null, 2210113082340088883L);
		return ((Properties) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in;
		    in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((Properties) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public Version getSystemVersion()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getSystemVersion_2, null, 5405494274880529396L);
		return ((Version) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in;
		    in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((Version) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void removeQueue(String $param_String_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_removeQueue_3, new Object[] {
		$param_String_1
		}, -5472917595063298443L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out;
		    out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// There is no reply to read, so done follows invoke directly.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public boolean watchServerAlive()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_watchServerAlive_4, null, -2224375281869689107L);
		// The reflective invoke hands back the boolean boxed as Boolean, which is unboxed here.
		return ((Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in;
		    in = call.getInputStream();
		    // The index-based path reads a raw boolean, matching the skeleton's writeBoolean.
		    boolean result = in.readBoolean();
		    return result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * クラスを、その文字列名を使用して返します。
     */
    static Class classForName(String s) {
    	try {
    		// Uses the class loader of this stub class.
    		return Class.forName(s);
    	} catch (ClassNotFoundException e) {
    		// Turns the checked exception into an Error so the static initializer needs no extra
    		// catch; a missing class then fails initialization of the stub class.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
