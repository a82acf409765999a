package bus;

/**
 * The app's event bus under this name: the same subscribers as {@link eventbus.EventBus}.
 */
public class SubscriberBus extends eventbus.EventBus {
    private static volatile SubscriberBus instance;

    public static SubscriberBus getDefault() {
        if (instance == null) {
            synchronized (SubscriberBus.class) {
                if (instance == null) {
                    instance = new SubscriberBus();
                }
            }
        }
        return instance;
    }

    public static SubscriberBus getInstance() {
        return getDefault();
    }
}
