package common;

import android.app.Application;

import com.dortavex.userrecycle.UserRecycleApplication;

/**
 * Gives code that holds no Context the running Application; it is set once the application's
 * onCreate has run.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Application getApp() {
        return UserRecycleApplication.instance;
    }
}
