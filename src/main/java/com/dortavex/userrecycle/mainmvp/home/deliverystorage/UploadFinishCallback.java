/*
 * When uploads finish, schedules message 1, the AI-status check, 10 seconds later, but only while
 * the activity's handler still exists.
 */
package com.dortavex.userrecycle.mainmvp.home.deliverystorage;

import app.upload2.UploadFinishListener;

public final class UploadFinishCallback implements UploadFinishListener {
    @Override
    public final void onDone() {
        if (DeliveryStorageActivity.sHandler != null) {
            DeliveryStorageActivity.sHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        }
    }
}
