package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import com.dortavex.userrecycle.tools.DetectHelper;

/**
 * Moves to the next detect item when run. A null helper makes it do nothing.
 */
public final class JumpDetectTask implements Runnable {

    public final DetectHelper helper;
    public final String itemKey;

    public JumpDetectTask(DetectHelper helper, String nextDetectItemKey) {
        this.helper = helper;
        this.itemKey = nextDetectItemKey;
    }

    @Override
    public final void run() {
        if (helper != null) {
            helper.jumpDetectItem(itemKey);
        }
    }
}
