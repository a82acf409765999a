/*
 * Callback interface with a no-argument start hook and an Event2 hook.
 */
package listener;

import event.Event2;

public interface StateListener {
    void onStart();

    void onEvent(Event2 e);
}
