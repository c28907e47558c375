/*
 * Runs RMI calls on the server side for an AbstractRemoteQueueController. dispatch works out the
 * operation number, reads any argument from the call's input stream, releases that stream, calls
 * the matching public method on the target and writes the result to the result stream. Its
 * operation table, per-method hashes and interface hash must match those in
 * AbstractRemoteQueueController_Stub. The stub sends either a table index with the interface hash,
 * or a negative index with a method hash.
 */
package jp.co.pelvalix.ins.common.event;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Properties;

import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.queue.EntryParameter;

/**
 * SKEL class.
 */
public final 
class AbstractRemoteQueueController_Skel
    implements Skeleton
{
    /**
     * The array position is the operation number (entryQueue 0 through watchServerAlive 4); it
     * must match both the stub's table and the switch in dispatch.
     */
    private final static Operation[] operations = {
	new Operation("java.lang.String entryQueue(jp.co.pelvalix.ins.common.queue.EntryParameter)"),
	new Operation("java.util.Properties getIDCLisenseInfo()"),
	new Operation("jp.co.pelvalix.ins.common.conf.Version getSystemVersion()"),
	new Operation("void removeQueue(java.lang.String)"),
	new Operation("boolean watchServerAlive()")
    };
    
    /**
     * Checked against every call that arrives with a non-negative operation index.
     */
    private final static long interfaceHash = 5761967433183395841L;
    
    // no-op constructor
    public AbstractRemoteQueueController_Skel() {}
    
    public Operation[] getOperations() {
	// Returns a copy so that callers cannot change the shared table.
	return (Operation[]) operations.clone();
    }
    
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller sent a per-method hash; each hash is turned into its table
	// index, so -5472917595063298443L selects 3, removeQueue, and an unknown hash is rejected.
	if (opnum < 0) {
	    if (hash == 2648908420718490481L) opnum = 0;
	    else if (hash == 2210113082340088883L) opnum = 1;
	    else if (hash == 5405494274880529396L) opnum = 2;
	    else if (hash == -5472917595063298443L) opnum = 3;
	    else if (hash == -2224375281869689107L) opnum = 4;
	    else throw new UnmarshalException("invalid method hash");
	} else {
	    // Index-based calls must carry the same interface hash; any other value is rejected before
	    // the target is touched.
	    if (hash != 5761967433183395841L)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// Throws ClassCastException if the exported object is not an AbstractRemoteQueueController.
	AbstractRemoteQueueController server = (AbstractRemoteQueueController) obj;
	switch (opnum) {
	case 0: // entryQueue(EntryParameter)
	{
	    jp.co.pelvalix.ins.common.queue.EntryParameter $param_EntryParameter_1;
	    try {
		ObjectInput in;
		in = theCall.getInputStream();
		$param_EntryParameter_1 =
		    (jp.co.pelvalix.ins.common.queue.EntryParameter) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// The input stream is released whether or not reading succeeded, and before the server
		// method runs.
		theCall.releaseInputStream();
	    }
	    // If this call throws, dispatch exits before any result stream is opened.
	    String $result = server.entryQueue($param_EntryParameter_1);
	    try {
		// Passing true marks the reply as a normal return, not an exception.
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1: // getIDCLisenseInfo()
	{
	    // There are no arguments to read, so the input stream is released at once.
	    theCall.releaseInputStream();
	    Properties $result = server.getIDCLisenseInfo();
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}

	case 2: // getSystemVersion()
	{
	    theCall.releaseInputStream();
	    Version $result = server.getSystemVersion();
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 3: // removeQueue(String)
	{
	    String $param_String_1;
	    try {
		ObjectInput in;
		in = theCall.getInputStream();
		$param_String_1 =
		    (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    // A RemoteException from removeQueue leaves dispatch here, so no normal-return reply is
	    // started.
	    server.removeQueue($param_String_1);
	    try {
		// There is no value to write, but the result stream is still taken so that a normal-return
		// header is sent.
		ObjectOutput out = theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}

	case 4: // watchServerAlive()
	{
	    theCall.releaseInputStream();
	    boolean $result = server.watchServerAlive();
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		// The primitive is written with writeBoolean, which matches the stub's readBoolean.
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}

	default:
	    // Reached for any non-negative opnum above 4.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
