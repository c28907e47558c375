/*
 * Holds ProcessController instances under string keys so callers can look them up, drop them, or
 * destroy their processes one at a time or all together; abortAll destroys each held process
 * before emptying the map.
 */
package jp.co.pelvalix.ins.util.process;

import java.util.HashMap;

public class ProcessControllerHashMapPool {

	private HashMap pool_ = new HashMap();
	
	public void addProcessController(String key, ProcessController controller) {
		pool_.put(key, controller);
	}

	public boolean existsProcessController() {
		return (null != pool_ && 0 != pool_.size());
	}
	
	public ProcessController getProcessController(String key) {
		return (ProcessController)pool_.get(key);
	}
	
	public void removeProcessController(String key) {
		pool_.remove(key);
	}
	
	public void abortProcessController(String key) {
		ProcessController controller = (ProcessController)pool_.get(key);
		if (null == controller) {
			return;
		}
		controller.abort();
	}

	public ProcessController[] getAll() {
		ProcessController[] pollFunc = new ProcessController[pool_.size()];
		// toArray fills the presized array when it fits, so the result has one slot per pooled
		// controller.
		pollFunc = (ProcessController[])pool_.values().toArray(pollFunc);
		return pollFunc;
	}
	
	public void abortAll() {
		ProcessController[] pollFunc = getAll();
		
		for (int i = 0; pollFunc.length > i; i++) {
			pollFunc[i].abort();
		}
		
		pool_.clear();
	}
	
}
