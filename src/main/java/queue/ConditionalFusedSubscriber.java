/*
 * Joins the fusable queue contract with the releasable contract, adding no members.
 */
package queue;

public interface ConditionalFusedSubscriber<T> extends FusedQueue<T>, resource.Releasable {}
