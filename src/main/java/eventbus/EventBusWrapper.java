package eventbus;

/**
 * The app's event bus under this name: the same subscribers as {@link eventbus.EventBus}.
 */
public class EventBusWrapper extends eventbus.EventBus {
    private static volatile EventBusWrapper instance;

    public static EventBusWrapper getDefault() {
        if (instance == null) {
            synchronized (EventBusWrapper.class) {
                if (instance == null) {
                    instance = new EventBusWrapper();
                }
            }
        }
        return instance;
    }

    public static EventBusWrapper getInstance() {
        return getDefault();
    }
}
