package hostimpl;

import android.app.Activity;

import host.HostLifecycle;

/**
 * The host implementation handed to HostManager: answers with the activity in front.
 */
public final class HostImpl {

    public Activity getTopActivity() {
        HostLifecycle lifecycle = HostLifecycle.instance;
        return lifecycle == null ? null : lifecycle.topActivity.get();
    }
}
