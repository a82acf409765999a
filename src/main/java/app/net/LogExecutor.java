/*
 * Runs logging work on one background thread and keeps overflow for a later retry. Tasks go to a
 * single-thread pool with a bounded queue. When that queue is full, the rejection handler parks
 * the task in pendingTasks, and a separate one-thread scheduler drains that list back into the
 * pool at a fixed rate. The constructor starts both executors and the repeating drain, so creating
 * the shared instance starts them.
 */
package app.net;

import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogExecutor {
    public static LogExecutor instance = new LogExecutor();
    public final ThreadPoolExecutor executor;
    /**
     * Touched from the rejection handler and the scheduler thread while holding its own lock.
     */
    public final LinkedList pendingTasks = new LinkedList();
    public final ScheduledFuture<?> scheduledTask;
    public final ScheduledExecutorService scheduler;

    public LogExecutor() {
        // Rejected tasks are kept for later; beyond 200 the oldest one is dropped
        RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
            @Override  // java.util.concurrent.RejectedExecutionHandler
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor pool) {
                LogExecutor owner = LogExecutor.this;
                synchronized(owner.pendingTasks) {
                    if(owner.pendingTasks.size() >= 200) {
                        // Dropping from the head caps the list at 200: with 200 held, the next
                        // rejected task evicts the oldest.
                        owner.pendingTasks.poll();
                    }
                    owner.pendingTasks.offer(runnable);
                }
            }
        };
        this.scheduler = Executors.newScheduledThreadPool(1);
        // One worker and 500 queue slots: once a task is running and 500 wait, the next submission
        // is rejected.
        this.executor = new ThreadPoolExecutor(1, 1, 5000L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(500), new LogThreadFactory(), rejectionHandler);
        // Once a second one kept task is handed back to the executor
        this.scheduledTask = this.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                LogExecutor owner = LogExecutor.this;
                Runnable task;
                synchronized(owner.pendingTasks) {
                    task = (Runnable)owner.pendingTasks.poll();
                }
                // If the pool is still full, execute sends the task back through the rejection
                // handler to the tail of the list.
                if(task != null) {
                    owner.executor.execute(task);
                }
            }
        }, 0L, 1000L, TimeUnit.MILLISECONDS);
    }
}
