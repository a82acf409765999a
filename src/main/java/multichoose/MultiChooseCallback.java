package multichoose;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.camera.cabinet.TaskRunnable;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.dataconnect.DataConnectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect.VibrationManualDetectActivity;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The abnormal options chosen in the multi-choose dialog of a manual screen. type 0: the data
 * connection screen (event 179), type 2: the vibration screen (event 136). The event carries
 * code result 0 and the chosen option ids joined by commas, as the normal button's event carries
 * the first normal option.
 */
public final class MultiChooseCallback implements ChooseMultiResultDialog.DialogListener<ResponseOptionDBean> {
    public final Object activity;
    public final int type;

    public MultiChooseCallback(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onEnsure(List<? extends ResponseOptionDBean> selectedOptions) {
        StringBuilder ids = new StringBuilder();
        for (ResponseOptionDBean option : selectedOptions) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(option.getOptionId());
        }
        if (type == 2) {
            VibrationManualDetectActivity vibrationActivity = (VibrationManualDetectActivity) activity;
            EventBus.getDefault().post(new EventCallback(136, 0, ids.toString()));
            vibrationActivity.handler.postDelayed(new TaskRunnable(vibrationActivity, 3), 500L);
        } else {
            DataConnectActivity dataConnectActivity = (DataConnectActivity) activity;
            EventBus.getDefault().post(new EventCallback(179, 0, ids.toString()));
            dataConnectActivity.finish();
        }
    }

    @Override
    public final void onCancel() {
    }
}
