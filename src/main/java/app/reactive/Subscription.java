/*
 * Handle a subscriber uses to request more items or cancel delivery.
 */
package app.reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
