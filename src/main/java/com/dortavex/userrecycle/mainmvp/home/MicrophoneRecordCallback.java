/*
 * Serves several callback interfaces with one class, where type and the two untyped objects decide
 * what each call means. For a microphone result, type 2 stores an earpiece result, uploads the
 * recorded file, releases audio and schedules a follow-up on the activity. Any other type reports
 * a front-microphone result to the detect helper. For analytics events, types 4 and 5 report
 * metadata and audio-enabled events and any other type reports a decoder release, while onExit
 * ends the headphone test. The caller must pair type with matching objects, or the casts throw.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio.HeadphonePlayAudioActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.MicrophoneDetectResultListener;
import com.dortavex.userrecycle.utils.MediaUtils;
import com.dortavex.userrecycle.views.ChooseAppearanceResultDialog;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.upload.DetectPresenter;
import app.upload.EarpieceResultUploader;

public final class MicrophoneRecordCallback implements BatchDetectHelper.OnExitBatchCallback, ChooseAppearanceResultDialog.AppearanceChoice, MicrophoneDetectResultListener, ListenerSet.Event {
    public final Object object1;
    public final Object object2;
    /**
     * Chooses the branch in detectResult and invoke. onExit ignores it and always expects object1
     * to be the headphone activity.
     */
    public final int type;

    public MicrophoneRecordCallback(int type, Object object1, Object object2) {
        this.type = type;
        this.object1 = object1;
        this.object2 = object2;
    }

    @Override
    public final void detectResult(int result) {
        int i = type;
        switch (i) {
            // default is listed first but runs only for types other than 2.
            default:
                DetectHelper.onManualFrontMicrophoneResult((DetectHelper) object1, (File) object2, result);
                return;
            case 2:
                HeadphonePlayAudioActivity activity = (HeadphonePlayAudioActivity) object1;
                File audioFile = (File) object2;

                DetectPresenter presenter = activity.getPresenter();
                UploadResultBean uploadResultBean = new UploadResultBean();
                // Status -1 and the result are saved locally under earpieceSwitch before the
                // upload starts, so the saved entry exists whatever the request's outcome.
                uploadResultBean.setStatus(-1);
                uploadResultBean.setResult(result);
                uploadResultBean.setFile(audioFile);
                MainModel mainModel = (MainModel) ModelProvider.getModel();
                mainModel.putSavaDetectItemsUploadResult4("earpieceSwitch", uploadResultBean);
                // The MIME type found from the file path sets the part's content type, and the
                // file is sent as form field file under its own name.
                String mimeType = MediaUtils.getMimeType(audioFile.getAbsolutePath());
                MediaType mediaType = MediaType.parse(mimeType);
                RequestBody requestBody = RequestBody.create(mediaType, audioFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", audioFile.getName(), requestBody);
                DortavexApi instance = DortavexApi.getInstance();
                // The request runs on the io scheduler and reports on the main thread, where
                // EarpieceResultUploader receives the presenter and the result.
                androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, instance.mService.botUpload(part))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EarpieceResultUploader(presenter, result));

                // Audio is released right after subscribing, without waiting for the upload to
                // finish.
                activity.releaseAudio();

                // The follow-up is posted on the activity's static messageHandler and runs one
                // second later.
                HeadphonePlayAudioActivity.messageHandler.postDelayed(new androidx.core.app.DelayedFollowUpTask(activity, 5), 1000L);
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (type) {
            default:
                ((AnalyticsListener) listener).onAudioDecoderReleased((AnalyticsListener.EventTime) object1, (String) object2);
                return;
            // Type 4 reports a metadata change, and type 5 below reports that the audio renderer
            // was enabled.
            case 4:
                ((AnalyticsListener) listener).onMediaMetadataChanged((AnalyticsListener.EventTime) object1, (MediaMetadata) object2);
                return;
            case 5:
                ((AnalyticsListener) listener).onAudioEnabled((AnalyticsListener.EventTime) object1, (DecoderCounters) object2);
        }
    }

    @Override
    public final void onExit() {
        HeadphonePlayAudioManualActivity activity = (HeadphonePlayAudioManualActivity) object1;
        View view = (View) object2;
        // Does the same as the activity's non-batch close branch: disables the view, stops
        // playback, then sends the close event.
        view.setEnabled(false);
        activity.stopPlayback();
        activity.sendCloseEvent(true);
    }
}
