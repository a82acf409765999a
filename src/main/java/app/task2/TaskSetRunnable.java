package app.task2;

import java.util.concurrent.Callable;

import task.TaskSource;

/**
 * Runs a Callable and completes the TaskSource's task with its return value, or calls setFailed
 * when an exception is thrown.
 */
public final class TaskSetRunnable implements Runnable {
	public final TaskSource taskSource;
	public final Callable callable;
	
	public TaskSetRunnable(TaskSource tcs, Callable callable) {
        this.taskSource = tcs;
        this.callable = callable;
    }
	
	@Override
	public final void run() {
        try {
            Object result = callable.call();
            // Requires taskSource.task to be a TaskImpl.
            TaskImpl task = (TaskImpl) taskSource.task;
            // the first result wins; later ones are ignored
            synchronized (task.lock) {
                if (!task.completed) {
                    task.completed = true;
                    task.result = result;
                    // notifyAll wakes any thread waiting on the task's lock. Listeners then run
                    // while that lock is still held.
                    task.lock.notifyAll();
                    task.notifyCompletionListeners();
                }
            }
        } catch(Exception e) {
            taskSource.setFailed();
        }
    }
}
