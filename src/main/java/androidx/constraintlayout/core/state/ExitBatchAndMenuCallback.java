package androidx.constraintlayout.core.state;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.set.SetActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.adapter.PopupWindowAdapter;

/**
 * A screen's callbacks: leaving a batch detection closes the screen; a pick in the manual
 * detection screen's "more" menu closes the menu and opens the settings for "setTest".
 */
public final class ExitBatchAndMenuCallback implements BatchDetectHelper.OnExitBatchCallback, PopupWindowAdapter.OnItemSelectListener {

    public final XActivity activity;

    public ExitBatchAndMenuCallback(XActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.sendCloseEvent(true);
    }

    @Override
    public void onItemClick(String item) {
        ManualDetectActivity manual = (ManualDetectActivity) activity;
        ItemPopupWindow popup = manual.mPopupMenu;
        if (popup != null) {
            popup.dismiss();
        }
        if (item.equals(manual.getString(R.string.setTest))) {
            manual.startActivity(new Intent(manual, SetActivity.class));
        }
    }
}
