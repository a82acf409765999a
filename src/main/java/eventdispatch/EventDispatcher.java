package eventdispatch;

/**
 * The app's event bus under this name: the same subscribers as {@link eventbus.EventBus}.
 */
public class EventDispatcher extends eventbus.EventBus {
    private static volatile EventDispatcher instance;

    public static EventDispatcher getDefault() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public static EventDispatcher getInstance() {
        return getDefault();
    }
}
