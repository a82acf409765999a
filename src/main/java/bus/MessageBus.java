package bus;

/**
 * The app's event bus under this name: the same subscribers as {@link eventbus.EventBus}.
 */
public class MessageBus extends eventbus.EventBus {
    private static volatile MessageBus instance;

    public static MessageBus getDefault() {
        if (instance == null) {
            synchronized (MessageBus.class) {
                if (instance == null) {
                    instance = new MessageBus();
                }
            }
        }
        return instance;
    }

    public static MessageBus getInstance() {
        return getDefault();
    }
}
