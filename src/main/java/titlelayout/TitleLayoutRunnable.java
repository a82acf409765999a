package titlelayout;

import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;

/**
 * Run after layout on phones that lay out the title themselves: leaves the status bar's height
 * above the records screen's content.
 */
public final class TitleLayoutRunnable implements Runnable {
    public final DetectRecordsActivity activity;

    public TitleLayoutRunnable(DetectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.fitStatusBarHeight();
    }
}
