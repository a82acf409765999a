package host;

import android.app.Application;

import hostimpl.HostImpl;

/**
 * Where the Application leaves itself, its state and its host implementation at start-up.
 */
public final class HostManager {
    public static Application application;
    public static HostState hostState;
    public static HostImpl impl;
}
