/*
 * Runs a task only once an XActivity is resumed, by polling through a Handler. runOnActivityShow
 * stores the target and posts a check. The check runs the task once the resumed flag is set,
 * re-posts itself every loopTime ms while the activity is paused, and stops once it is finishing
 * or destroyed. A new call replaces the pending task.
 */
package com.dortavex.userrecycle.utils;

import android.os.Handler;

import com.dortavex.userrecycle.basemvp.XActivity;

public class ActivityHelper {

    private Runnable runner;
    private long loopTime;
    private Handler mHandler;
    private XActivity activity;

    private Runnable checkRunner = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                // Removes any queued copy first, so two calls to runOnActivityShow leave only one
                // polling chain.
                mHandler.removeCallbacks(checkRunner);
                if (runner != null && activity!=null) {
                    if (activity.resumed) {
                        runner.run();
                    } else if (activity.isFinishing() || activity.isDestroyed()) {
                        // The activity will never resume, so stop polling and drop the references.
                        runner = null;
                        activity = null;
                    } else {
                        if (mHandler != null) {
                            mHandler.postDelayed(checkRunner, loopTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * The task runs at most once per call, because a resumed activity ends the chain without
     * re-posting.
     */
    public void runOnActivityShow(XActivity activity, Handler mHandler, long loopTime, Runnable runnable) {
        this.mHandler = mHandler;
        this.activity = activity;
        this.runner = runnable;
        this.loopTime = loopTime;
        if (this.mHandler != null) {
            this.mHandler.post(checkRunner);
        }
    }
}
