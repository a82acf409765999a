package upload;

import android.widget.Toast;

import com.dortavex.userrecycle.mainmvp.home.gyroscopedetect.GyroscopeDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.orhanobut.logger.Logger;

/**
 * Outcome of a result upload. Without an activity it is the SIM screen's upload: the pending
 * "simCardDetection" entry is removed on success and marked 0 (to resend) on failure. With the
 * gyroscope screen a failure is shown to the operator.
 */
public final class UploadResultCallback implements RequestUploadDetectResultHelper.CallBack {
    public final GyroscopeDetectActivity activity;

    public UploadResultCallback() {
        this(null);
    }

    public UploadResultCallback(GyroscopeDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (activity == null) {
            ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("simCardDetection");
        }
    }

    @Override
    public final void onFail(int code) {
        Logger.d("UploadResultCallback,onFail==" + code);
        if (activity == null) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("simCardDetection", 0);
        } else {
            Toast.makeText(activity, "上传检测结果失败", Toast.LENGTH_SHORT).show();
        }
    }
}
