/*
 * Callback contract for receiving items, then an error or completion.
 */
package app.reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription sub);
    void onNext(T item);
    void onError(Throwable err);
    void onComplete();
}
