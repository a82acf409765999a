package listener;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;

import java.util.Collections;

/**
 * One option button of the camera result screen (single choice): the option travels in the
 * button's tag and is uploaded as the chosen result.
 */
public final class OptionButtonClickListener implements View.OnClickListener {
    public final CameraDetectChooseActivity activity;

    public OptionButtonClickListener(CameraDetectChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ResponseOptionDBean) {
            activity.uploadChosenOptions(Collections.singletonList((ResponseOptionDBean) tag));
        }
    }
}
