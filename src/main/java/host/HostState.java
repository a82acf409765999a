package host;

import android.app.Application;

/**
 * The host app as the start-up recorded it.
 */
public final class HostState {
    public Application application;
}
