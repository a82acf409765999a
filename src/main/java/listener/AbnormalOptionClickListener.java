package listener;

import android.view.View;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;
import com.dortavex.userrecycle.views.QuestionDescriptionDialog;
import com.dortavex.userrecycle.views.adapter.ShellAppearanceManualAdapter;

import java.util.List;

/**
 * what 0: the abnormal options of the camera result screen (mSource, a list); a single option is
 * uploaded at once, several are offered for a multiple choice first. Any other what: the question
 * description (mSource, a string) of a row of ShellAppearanceManualAdapter.
 */
public final class AbnormalOptionClickListener implements View.OnClickListener {
    public static final int CAMERA_ABNORMAL = 0;

    public final int mWhat;
    public final Object mTarget;
    public final Object mSource;

    public AbnormalOptionClickListener(int what, Object target, Object source) {
        this.mWhat = what;
        this.mTarget = target;
        this.mSource = source;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onClick(View v) {
        if (mWhat == CAMERA_ABNORMAL) {
            final CameraDetectChooseActivity activity = (CameraDetectChooseActivity) mTarget;
            List<ResponseOptionDBean> options = (List<ResponseOptionDBean>) mSource;
            if (options.size() == 1) {
                activity.uploadChosenOptions(options);
            } else {
                ChooseMultiResultDialog.MultiLauncher.INSTANCE.show(activity.getSupportFragmentManager(), options, true,
                        new ChooseMultiResultDialog.DialogListener<ResponseOptionDBean>() {
                            @Override
                            public void onEnsure(List selectedList) {
                                activity.uploadChosenOptions(selectedList);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        } else {
            ShellAppearanceManualAdapter adapter = (ShellAppearanceManualAdapter) mTarget;
            QuestionDescriptionDialog.Launcher.Companion.show(((XActivity) adapter.context).getSupportFragmentManager(), (String) mSource);
        }
    }
}
