/*
 * Minimal queue contract whose poll may throw a checked exception, unlike the narrowed
 * PollableQueue.
 */
package queue;

public interface SimpleQueue<T> {

  boolean offer(T value);

  T poll()
      throws Exception;

  boolean isEmpty();

  void clear();
}
