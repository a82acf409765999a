/*
 * Queue that can also negotiate fusion: requestFusion takes a requested mode and returns an int.
 */
package queue;

public interface FusedQueue<T> extends SimpleQueue<T> {

  int requestFusion(int mode);
}
