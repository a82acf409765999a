package callbacks;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;

import java.util.List;

/**
 * The operator's choice for the microphone just played back on the new microphone screen; the
 * screen records it for its current child and goes on (machineDetecId is the item's key).
 */
public final class ChoiceCallback implements ChooseMultiResultDialog.DialogListener<ResponseOptionDBean> {
    public final NewMicrophoneManualDetectActivity activity;
    public final String machineDetecId;

    public ChoiceCallback(NewMicrophoneManualDetectActivity activity, String machineDetecId) {
        this.activity = activity;
        this.machineDetecId = machineDetecId;
    }

    @Override
    public final void onEnsure(List<? extends ResponseOptionDBean> selectedOptions) {
        activity.onChildResult(machineDetecId, selectedOptions);
    }

    @Override
    public final void onCancel() {
    }
}
