package androidx.activity.result;

import android.app.Dialog;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectRecordsPresenter;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.adapter.PopupWindowAdapter;

/**
 * The detection screen's "more" menu: closes the menu, then the records of this phone, its device
 * information, or saving the detection state.
 */
public final class DetectMoreMenuListener implements PopupWindowAdapter.OnItemSelectListener {

    public final DetectActivity activity;

    public DetectMoreMenuListener(DetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item) {
        ItemPopupWindow popup = activity.morePopup;
        if (popup != null) {
            popup.dismiss();
        }
        if (item.equals(activity.getString(R.string.nowdetectinfo))) {
            showLoading();
            ((DetectRecordsPresenter) activity.getPresenter()).loadRecords();
        } else if (item.equals(activity.getString(R.string.phonefault))) {
            showLoading();
            ((DetectRecordsPresenter) activity.getPresenter()).loadDeviceInfo();
        } else if (item.equals(activity.getString(R.string.savedetectinfo))) {
            activity.saveState();
        }
    }

    private void showLoading() {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
