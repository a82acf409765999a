package listener;

import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.adapter.RecyclerViewAdapter;

/**
 * Tap on a row of the manual detect list: marks the run's detect type and starts that item.
 */
public final class AdapterItemClickListener implements RecyclerViewAdapter.OnItemClickListener {
    public final ManualDetectActivity activity;
    public final int detectType;

    public AdapterItemClickListener(ManualDetectActivity activity, int detectType) {
        this.activity = activity;
        this.detectType = detectType;
    }

    @Override
    public final void onItemClick(int position) {
        Constants.DETECT_TYPE = String.valueOf(detectType);
        activity.manualDetect(position);
    }
}
