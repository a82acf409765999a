/*
 * Holds a shared instance and two pool sizes derived from the processor count at class load. It
 * also provides an Executor that posts each runnable to the Android main looper.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
	public static final int CORE_POOL_SIZE;
    public static final TaskExecutors instance = new TaskExecutors();
	public static final int MAX_POOL_SIZE;
	
    public final MainThreadExecutor mainThreadExecutor;
    
    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }
    
    public static final class MainThreadExecutor implements Executor {
		@Override
        public final void execute(final Runnable runnable) {
            // A new Handler is created per call, and the runnable always runs later on the main
            // thread, even when execute is called from it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
    public TaskExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }
}
