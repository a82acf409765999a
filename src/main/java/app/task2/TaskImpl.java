/*
 * Task holding a result, a completion flag and a listener list, all guarded by lock.
 * TaskSetRunnable completes it, and notifyCompletionListeners then runs each listener in insertion
 * order while holding the lock.
 */
package app.task2;

import java.util.ArrayList;

import task.OnCompleteListener;
import task.Task;

public final class TaskImpl<TResult> extends Task<TResult> {
	public final Object lock;
	public TResult result;
	public boolean completed;
	
	public ArrayList<OnCompleteListener> completionListeners;
	
	public TaskImpl() {
		this.lock = new Object();
        this.completionListeners = new ArrayList<OnCompleteListener>();
    }
	
	public final void notifyCompletionListeners() {
		synchronized (lock) {
	        for(OnCompleteListener listener : completionListeners) {
	            // Checked exceptions are wrapped in RuntimeException. The first exception stops
	            // any remaining listeners from running.
	            try {
	               listener.onComplete();
	            } catch(RuntimeException re) {
	                throw re;
	            } catch(Exception e) {
	                throw new RuntimeException(e);
	            }
	        }
	        // Drops the listener list after one pass.
	        completionListeners = null;
		}
	}
}
