/*
 * Handles the reply to an earpiece file upload and then posts the earpiece check result. On
 * success it hides the loading view if one is attached, then builds a JSON body from the uploaded
 * file's preview URL, the stored result code, and the inspection code and record number held in
 * MainModel. It sends that body through checkAuto, with an UploadResultRemover handling the reply.
 * If this upload or the second call fails, the "earpieceSwitch" entry in MainModel's upload result
 * map gets status 0.
 */
package app.upload;

import androidx.appcompat.app.NetworkRetryWrapper;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.google.gson.JsonObject;

public final class EarpieceResultUploader extends RetrofitObserver {
    public final DetectPresenter view;
    public final String key;
    public final int result;

    public EarpieceResultUploader(DetectPresenter view, int result) {
        this.view = view;
        this.key = "earpieceSwitch";
        this.result = result;
    }

    /**
     * Assumes the map already holds an "earpieceSwitch" entry; if get returns null, this throws
     * NullPointerException.
     */
    @Override
    public final void onFail(Throwable e) {
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(key).setStatus(0);
    }

    @Override
    public final void onSuccess(Object result) {
        final ResultBean r = (ResultBean) result;
        // The presenter may have no view attached, and then the loading call is skipped.
        if (view.getView() != null) {
            view.getView().dismissLoading();
        }
        // The reply's data must be a ResponseFileBean; its preview URL becomes earpiecePath.
        final String previewUrl = ((ResponseFileBean) r.getData()).getPreviewUrl();
        // The int result is sent as text, for example 1 becomes "1".
        final String earpieceResult = String.valueOf(this.result);
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("detectOrderId", qualityInspectionCode);
        jsonObject.addProperty("recordNo", detectRecordNo);
        jsonObject.addProperty("earpiecePath", previewUrl);
        jsonObject.addProperty("earpieceResult", earpieceResult);
        // The request runs on the io scheduler and its reply arrives on the main thread, where
        // UploadResultRemover clears or marks the same key.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadResultRemover(key));
    }
}
