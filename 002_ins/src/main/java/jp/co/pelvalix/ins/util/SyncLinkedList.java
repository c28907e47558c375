/*
 * Thread-safe FIFO list: producers call addLast and consumers call removeFirst, and every method
 * except size locks on the instance. removeFirst returns null on an empty list instead of
 * throwing, so a stored null can't be told apart from an empty list.
 */
package jp.co.pelvalix.ins.util;

import java.util.LinkedList;

public class SyncLinkedList {
    
    private LinkedList linkedList_ = null;
    
    public SyncLinkedList() {
        linkedList_ = new LinkedList();
    }
    
    public synchronized void addLast(
        Object	o
    ) {
        linkedList_.addLast(o);
    }
    
    public synchronized Object removeFirst() {
        if (false == _existsElement()) {
            return null;
        }
        return linkedList_.removeFirst();
    }
    
    public synchronized boolean remove(
        Object	o
    ) {
        boolean result;
        if (false == _existsElement()) {
            return false;
        }
        result = linkedList_.remove(o);
        return result;
    }
    
    public synchronized Object[] toArray() {
        Object[] retObjAry = new Object[linkedList_.size()];
        return linkedList_.toArray(retObjAry);
    }
    
    public synchronized String[] toArrayByString() {
        // The cast holds only while every element is a String; any other element makes toArray
        // throw ArrayStoreException.
        String[] retStrAry = new String[linkedList_.size()];
        return (String[]) linkedList_.toArray(retStrAry);
    }
    
    private boolean _existsElement() {
        return (0 < linkedList_.size());
    }
    
    public int size() {
        return linkedList_.size();
    }
}
