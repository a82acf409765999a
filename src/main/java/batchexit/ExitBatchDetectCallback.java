package batchexit;

import android.view.View;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;

/**
 * Exit confirmed in the batch-detect exit dialog of a manual screen: the close view is disabled
 * and the screen sends its close event and finishes, as a close outside batch detection does.
 * type is the screen's own mode and is kept only for its log.
 */
public final class ExitBatchDetectCallback implements BatchDetectHelper.OnExitBatchCallback {
    public final int type;
    public final XActivity activity;
    public final View view;

    public ExitBatchDetectCallback(int type, XActivity activity, View view) {
        this.type = type;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onExit() {
        view.setEnabled(false);
        activity.sendCloseEvent(true);
    }
}
