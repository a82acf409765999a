package androidx.fragment.app;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.views.adapter.OptionChooseAdapter;

/**
 * Holds a screen (field a) for its callbacks: leaving a batch detection closes the screen; as an
 * option callback the option adapter hands picks to the screen in a.
 */
public final class ExitBatchAndOptionCallback implements BatchDetectHelper.OnExitBatchCallback, OptionChooseAdapter.OptionChooseCallback {

    public final Object a;

    public ExitBatchAndOptionCallback(Object a) {
        this.a = a;
    }

    @Override
    public void onExit() {
        ((XActivity) a).sendCloseEvent(true);
    }
}
