/*
 * Queue whose poll narrows the parent signature to throw no checked exception.
 */
package queue;

public interface PollableQueue<T> extends SimpleQueue<T> {

  @Override
  T poll();
}
