/*
 * Groups ProcessControllerHashMapPool instances by pool name, so a controller is addressed by pool
 * name plus key and a whole group can be stopped at once; abort calls with an unknown name return
 * quietly.
 */
package jp.co.pelvalix.ins.util.process;

import java.util.HashMap;

public class ProcessControllerTreeHashMapPool {

	private HashMap poolList_ = new HashMap();
	
	public void addProcessController(String poolName, String key, ProcessController controller) {
		ProcessControllerHashMapPool pool = getProcessControllerPool(poolName);
		if (null == pool) {
			pool = new ProcessControllerHashMapPool();
		}
		pool.addProcessController(key, controller);
		poolList_.put(poolName, pool);
	}
	
	public void abort(String poolName, String key) {
		ProcessControllerHashMapPool pool = getProcessControllerPool(poolName);
		if (null == pool) {
			return;
		}
		pool.abortProcessController(key);
	}
	
	public ProcessControllerHashMapPool getProcessControllerPool(String poolName) {
		return (ProcessControllerHashMapPool)poolList_.get(poolName);
	}

	/**
	 * Destroys every process in the named pool and empties it, but the empty pool stays registered
	 * until removePool.
	 */
	public void abort(String poolName) {
		ProcessControllerHashMapPool pool = getProcessControllerPool(poolName);
		if (null == pool) {
			return;
		}
		pool.abortAll();
	}
	
	public void removePool(String poolName) {
		poolList_.remove(poolName);
	}
}
