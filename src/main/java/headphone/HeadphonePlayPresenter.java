package headphone;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2.HeadphonePlayAudioActivity2;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.google.gson.JsonObject;

import java.io.File;

import app.upload.UploadResultRemover;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the speaker screen driven by the main controller (HeadphonePlayAudioActivity2).
 */
public final class HeadphonePlayPresenter extends BasePresenter<HeadphonePlayAudioActivity2> {
    /** The entry uploadRecording stores the result under. */
    public static final String KEY = "speakerDetectResult";

    /**
     * Uploads the speaker recording, then posts its preview URL and the result as speakerPath and
     * speakerResult, as the earpiece upload does; the stored entry is removed on success and gets
     * status 0 on failure.
     */
    public final void uploadBot(File file, int statusCode) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/x-wav"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        DortavexApi.getInstance().mService.botUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onFail(Throwable e) {
                        setFailed();
                    }

                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> result) {
                        MainModel model = (MainModel) ModelProvider.getModel();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("detectOrderId", model.getQualityInspectionCode());
                        jsonObject.addProperty("recordNo", model.getDetectRecordNo());
                        jsonObject.addProperty("speakerPath", result.getData().getPreviewUrl());
                        jsonObject.addProperty("speakerResult", String.valueOf(statusCode));
                        DortavexApi.getInstance().mService.checkAuto(jsonObject)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UploadResultRemover(KEY));
                    }
                });
    }

    private void setFailed() {
        UploadResultBean bean = ((MainModel) ModelProvider.getModel())
                .getSavaDetectItemsUploadResult4().get(KEY);
        if (bean != null) {
            bean.setStatus(0);
        }
    }
}
