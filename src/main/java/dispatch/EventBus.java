package dispatch;

/**
 * The app's event bus under this name: the same subscribers as {@link eventbus.EventBus}.
 */
public class EventBus extends eventbus.EventBus {
    private static volatile EventBus instance;

    public static EventBus getDefault() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getInstance() {
        return getDefault();
    }
}
