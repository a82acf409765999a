package cleardata;

import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;

/**
 * Buttons of the confirm-clear-data dialog on the device-info screen: ensure clears the order's
 * detection data, cancel only closes the dialog.
 */
public final class ClearDataDialogListener {
    public final DevicesInfoActivity activity;

    public ClearDataDialogListener(DevicesInfoActivity activity) {
        this.activity = activity;
    }

    public void ensure() {
        activity.getPresenter().clearData();
    }

    public void cancel() {
    }
}
