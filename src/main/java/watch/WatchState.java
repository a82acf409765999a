package watch;

/** Whether the Motu watch has been switched on in this process. */
public final class WatchState {

    private static volatile boolean enabled;

    private WatchState() {
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
