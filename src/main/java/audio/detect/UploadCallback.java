/*
 * Observer for the recording upload. On success it reports the file's preview URL and the
 * detection result to the server, then hands the stored entry to RemoveResultCallback. On failure
 * the stored entry keyed by name stays, with status 0.
 */
package audio.detect;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


public final class UploadCallback extends RetrofitObserver{


    public final DetectAdapter owner;

    public final String name;
    public final int result;

    public UploadCallback(
            DetectAdapter owner, String name, int result) {

        this.owner = owner;
        this.name = name;
        this.result = result;
    }

    @Override
    public void onFail(Throwable e) {
        UploadResultBean bean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(this.name);
        bean.setStatus(0);
    }

    @Override
    public void onSuccess(Object result) {
        // The response must be a ResultBean wrapping a ResponseFileBean; its preview URL becomes
        // the reported audio path.
        String resultPath = ((ResponseFileBean) ((ResultBean) result).getData()).getPreviewUrl();
        String audioPath = resultPath;
        owner.getClass();

        // Order code and record number come from the shared model and tie the report to the
        // current detection.
        String detectOrderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("detectOrderId", detectOrderId);
        jsonObject.addProperty("recordNo", recordNo);
        // Only the slot matching name gets path and result keys; for example microphoneBackSwitch
        // adds microphoneBackPath and microphoneBackResult, and other names send only the two ids.
        // this.result is the detection code, not the response parameter.
        if ("microphoneFrontSwitch".equals(name)) {
            jsonObject.addProperty("microphoneFrontPath", audioPath);
            jsonObject.addProperty("microphoneFrontResult", this.result);
        } else if ("microphoneBackSwitch".equals(name)) {
            jsonObject.addProperty("microphoneBackPath", audioPath);
            jsonObject.addProperty("microphoneBackResult", this.result);
        } else if ("microphoneBottomSwitch".equals(name)) {
            jsonObject.addProperty("microphoneBottomPath", audioPath);
            jsonObject.addProperty("microphoneBottomResult", this.result);
        }

        // The report uses the same retry, IO and main-thread setup as the upload.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveResultCallback(name));
    }
}
