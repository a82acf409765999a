/*
 * Callbacks that receive the session and message when an operation succeeds or fails; either may
 * throw ListenerException.
 */
package app.identity;

public interface ResultListener<T extends Message2> {
    void onSuccess(Session session, T message) throws ListenerException;

    void onFailure(Session session, T message) throws ListenerException;
}
