package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import com.dortavex.userrecycle.tools.BatchDetectHelper;

/**
 * Exit confirmed in the batch-detect exit dialog of FlashlightManualDetectActivity: the close view
 * is disabled and the screen sends its close event, as a close outside batch detection does.
 */
public final class LoginView implements BatchDetectHelper.OnExitBatchCallback {
    public final FlashlightManualDetectActivity activity;
    public final View view;

    public LoginView(FlashlightManualDetectActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onExit() {
        view.setEnabled(false);
        activity.sendCloseEvent(true);
    }
}
