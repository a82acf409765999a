/*
 * Deferred step that asks a DetectHelper to jump to a given detect item key. A null helper makes
 * the run do nothing.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import com.dortavex.userrecycle.tools.DetectHelper;

public final class JumpDetectTask implements Runnable {
    private final DetectHelper helper;
    private final String detectItemKey;

    public JumpDetectTask(DetectHelper helper, String detectItemKey) {
        this.helper = helper;
        this.detectItemKey = detectItemKey;
    }

    @Override
    public final void run() {
        if (null != helper) {
            helper.jumpDetectItem(detectItemKey);
        }
    }
}
