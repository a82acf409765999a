/*
 * Callable whose call narrows Callable's signature to throw no checked exception.
 */
package queue;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {

  @Override
  T call();
}
