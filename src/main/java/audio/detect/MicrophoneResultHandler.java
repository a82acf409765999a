/*
 * Receives a microphone detection result, stores it in the shared model, uploads the recorded file
 * and refreshes the UI. The stored entry keyed by microphone name is later set to status 0 by a
 * failing callback, or removed once the final report succeeds. The same class also serves as a
 * player analytics event that forwards an audio input format change. The three fields are typed
 * Object because each use reads them as different types.
 */
package audio.detect;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.MicrophoneDetectResultListener;
import com.dortavex.userrecycle.utils.MediaUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.orhanobut.logger.Logger;

import com.dortavex.userrecycle.model.ModelProvider;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MicrophoneResultHandler implements MicrophoneDetectResultListener, ListenerSet.Event {


    public final Object activity;
    public final Object file;
    public final Object name;

    public MicrophoneResultHandler(Object activity, Object file, Object name) {
        this.activity = activity;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void detectResult(int result) {

        AudioSourcePlayActivity detectMicrophoneActivity = (AudioSourcePlayActivity) activity;
        File file1 = (File) file;
        String name1 = (String) name;
        DetectAdapter presenter = (DetectAdapter) detectMicrophoneActivity.getPresenter();

        UploadResultBean resultBean = new UploadResultBean();
        // Status -1 is written before any network call starts, so the entry exists when the
        // callbacks look it up.
        resultBean.setStatus(-1);
        resultBean.setFile(file1);
        resultBean.setResult(result);

        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(name1, resultBean);
        // The multipart part is named file and carries the file's own name and a MIME type taken
        // from its path.
        String mimeType = MediaUtils.getMimeType(file1.getAbsolutePath());

        okhttp3.RequestBody mFile =
                RequestBody.create(MediaType.parse(mimeType), file1);
        MultipartBody.Part fileBody =
                MultipartBody.Part.createFormData(
                        "file", file1.getName(), mFile);
        // Upload goes through the retry wrapper, runs on the IO scheduler and delivers its
        // callback on the main thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(fileBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadCallback(presenter, name1, result));

        // The status update is posted right away and does not wait for the upload to finish.
        detectMicrophoneActivity.runOnUiThread(new ActivityDispatchRunnable(0, detectMicrophoneActivity, name1));
        Logger.d("AudioSourcePlay" + name1 + "检测完成");
    }

    /**
     * In this use the fields hold event time, format and decoder reuse evaluation, and both
     * listener overloads are called in turn.
     */
    @Override
    public final void invoke(Object o) {

        ((AnalyticsListener) o).onAudioInputFormatChanged((AnalyticsListener.EventTime) activity, (Format) file);
        ((AnalyticsListener) o).onAudioInputFormatChanged((AnalyticsListener.EventTime) activity, (Format) file, (DecoderReuseEvaluation) name);


    }
}
