package bus;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * LiveEventBus's settings as the Application sets them: start() applies them.
 */
public final class BusCore {
    public boolean alwaysActive;
    public boolean autoClear;

    public static final class Holder {
        public static final BusCore INSTANCE = new BusCore();
    }

    public void start() {
        LiveEventBus.config().lifecycleObserverAlwaysActive(alwaysActive).autoClear(autoClear);
    }
}
