package com.dortavex.userrecycle.mainmvp.home.newmicrophone;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelperUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.MicrophoneDetectView;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 手动操作--新麦克风检测: each microphone the item lists (one child per key) is recorded in
 * turn and played back; when the playback reaches 100% the operator chooses the result in the
 * choose dialog (MicrophoneProgressListener). Each microphone's recording and choice go to the
 * run's helper as event 269 (DetectHelper replaces the child in the item and uploads it under the
 * microphone's key); with the last one the helper records the item's result and hands it on.
 */
public class NewMicrophoneManualDetectActivity extends XActivity {

    /**
     * Receives playback progress, 0 to 100.
     */
    public interface ProgressCallback {
        void onProgress(int percent);
    }

    public DetectResultBean detectResultBean;
    /** Key of the microphone under test. */
    public String key = "";
    public DetectResultChildBean currentChild;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Map<String, MicrophoneDetectView> detectViews = new LinkedHashMap<>();
    public AudioRecorder audioRecorder;
    public MediaPlayer player;
    public File recordFile;

    /**
     * Shows percent on the row of key; values outside 0..100 are clamped.
     */
    public static void updateProgress(int percent, NewMicrophoneManualDetectActivity activity, String key) {
        MicrophoneDetectView view = activity.detectViews.get(key);
        if (view != null) {
            view.setProgress(Math.max(0, Math.min(100, percent)));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_microphone_manual_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout content = findViewById(R.id.ll_content);
        ivClose.setOnClickListener(v -> close(v));
        detectResultBean = (DetectResultBean) getIntent().getSerializableExtra("EXTRA_BEAN");
        if (detectResultBean != null) {
            tvTitle.setText(detectResultBean.getTitle());
        }
        if (detectResultBean == null || detectResultBean.getChild() == null) {
            return;
        }
        // One row per microphone key, in the order the item lists them.
        for (DetectResultChildBean child : detectResultBean.getChild()) {
            if (TextUtils.isEmpty(child.getKey()) || detectViews.containsKey(child.getKey())) {
                continue;
            }
            MicrophoneDetectView view = new MicrophoneDetectView(this);
            view.setTitle(child.getQuestionName());
            Map<String, String> errors = new HashMap<>();
            if (child.getData() != null) {
                for (ResponseOptionDBean option : child.getData()) {
                    errors.put(String.valueOf(option.getOptionId()), option.getOptionName());
                }
            }
            view.setErrorMaps(errors);
            view.updateStatus(MicrophoneDetectView.DetectStatus.WAITING, null);
            String childKey = child.getKey();
            view.setOnViewClickListener(() -> {
                key = childKey;
                prepareManualDetect();
                startManualDetect();
            });
            detectViews.put(childKey, view);
            content.addView(view);
        }
        if (!detectViews.isEmpty()) {
            key = detectViews.keySet().iterator().next();
            prepareManualDetect();
            // Started once the screen is up, as the other manual screens do.
            handler.postDelayed(this::startManualDetect, 500L);
        }
    }

    /**
     * Stops whatever runs and puts the row of key back to its start.
     */
    public final void prepareManualDetect() {
        handler.removeCallbacksAndMessages(null);
        stopAudio();
        MicrophoneDetectView view = detectViews.get(key);
        if (view != null) {
            view.setProgress(0);
            view.updateStatus(MicrophoneDetectView.DetectStatus.PREPARE, null);
        }
    }

    /**
     * Records the microphone of key for Constants.AUDIO_RECORD_DETECT_TIME, then plays the
     * recording back.
     */
    public final void startManualDetect() {
        MicrophoneDetectView view = detectViews.get(key);
        if (view == null) {
            return;
        }
        final String recordKey = key;
        view.updateStatus(MicrophoneDetectView.DetectStatus.RECORDING, null);
        recordFile = DetectHelperUtils.initWavFile();
        audioRecorder = new AudioRecorder();
        audioRecorder.setFilePath(recordFile);
        final long start = System.currentTimeMillis();
        final int time = Constants.AUDIO_RECORD_DETECT_TIME;
        handler.post(new Runnable() {
            @Override
            public void run() {
                int percent = (int) ((System.currentTimeMillis() - start) * 100 / time);
                if (percent < 100) {
                    updateProgress(percent, NewMicrophoneManualDetectActivity.this, recordKey);
                    handler.postDelayed(this, time / 20);
                }
            }
        });
        // The result comes on the recording thread; the playback starts on the main thread.
        audioRecorder.micStartRecording(0, audioSourceOf(recordKey), null,
                result -> handler.post(() -> onRecorded(recordKey, result)), time, 0, 1);
    }

    private int audioSourceOf(String microphoneKey) {
        if ("microphoneBackSwitch".equals(microphoneKey)) {
            return MediaRecorder.AudioSource.CAMCORDER;
        } else if ("microphoneBottomSwitch".equals(microphoneKey)) {
            return MediaRecorder.AudioSource.MIC;
        }
        return DetectHelperUtils.isNotSupportAudioSource() ? MediaRecorder.AudioSource.CAMCORDER
                : MediaRecorder.AudioSource.VOICE_RECOGNITION;
    }

    private void onRecorded(String recordKey, int result) {
        Logger.d(logTag + ",onRecorded,key=" + recordKey + ",result=" + result);
        if (isFinishing() || !recordKey.equals(key)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        MicrophoneDetectView view = detectViews.get(recordKey);
        view.updateStatus(MicrophoneDetectView.DetectStatus.PLAYING, null);
        // The recognizer's verdict (0 normal, 1 abnormal) is what the choose dialog preselects; a
        // recording that failed (-1, -4) is played as a demo, with nothing preselected.
        for (DetectResultChildBean child : detectResultBean.getChild()) {
            if (recordKey.equals(child.getKey())) {
                child.setNormalResult(result == 0);
            }
        }
        ProgressCallback callback = new MicrophoneProgressListener(result == 0 || result == 1 ? 1 : 0,
                this, detectResultBean.getOperationId());
        try {
            player = new MediaPlayer();
            player.setDataSource(recordFile.getAbsolutePath());
            player.setOnCompletionListener(mp -> callback.onProgress(100));
            player.prepare();
            player.start();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying() && player.getDuration() > 0) {
                        int percent = player.getCurrentPosition() * 100 / player.getDuration();
                        if (percent < 100) {
                            callback.onProgress(percent);
                        }
                        handler.postDelayed(this, 100L);
                    }
                }
            });
        } catch (Exception e) {
            Logger.d(logTag + ",play failed: " + e);
            callback.onProgress(100);
        }
    }

    /**
     * Playback is over: the row shows a full bar and waits for the operator's choice.
     */
    public final void finishProgress() {
        handler.removeCallbacksAndMessages(null);
        stopAudio();
        updateProgress(100, this, key);
        MicrophoneDetectView view = detectViews.get(key);
        if (view != null) {
            view.updateStatus(MicrophoneDetectView.DetectStatus.WAITING, null);
        }
    }

    /**
     * The operator's choice for currentChild: shown on its row and sent to the run's helper with
     * the recording; then the next microphone without a result is tested, or, when all have one,
     * the screen closes.
     */
    public final void onChildResult(String machineDetecId, List<? extends ResponseOptionDBean> options) {
        if (currentChild == null || options == null) {
            return;
        }
        boolean normal = true;
        StringBuilder abnormalIds = new StringBuilder();
        StringBuilder chooseIds = new StringBuilder();
        for (ResponseOptionDBean option : options) {
            if (chooseIds.length() > 0) {
                chooseIds.append(",");
            }
            chooseIds.append(option.getOptionId());
            if (option.getIsNormal() != 1) {
                normal = false;
                if (abnormalIds.length() > 0) {
                    abnormalIds.append(",");
                }
                abnormalIds.append(option.getOptionId());
            }
        }
        currentChild.setResultData(new ArrayList<>(options));
        currentChild.setNormalResult(normal);
        currentChild.setFilePath(recordFile.getAbsolutePath());
        currentChild.setResultStr(chooseIds.toString());
        MicrophoneDetectView view = detectViews.get(currentChild.getKey());
        if (view != null) {
            view.updateStatus(normal ? MicrophoneDetectView.DetectStatus.NORMAL
                    : MicrophoneDetectView.DetectStatus.ABNORMAL, abnormalIds.toString());
        }
        DetectResultChildBean next = null;
        boolean allNormal = true;
        for (DetectResultChildBean child : detectResultBean.getChild()) {
            if (detectViews.containsKey(child.getKey())) {
                if (child.getResultData() == null) {
                    next = next == null ? child : next;
                } else {
                    allNormal &= child.isNormalResult();
                }
            }
        }
        // [child, every microphone done, all normal, re-detect of a finished item]
        EventBus.getDefault().post(new EventCallback(269, currentChild, next == null, allNormal, false));
        if (next != null) {
            key = next.getKey();
            prepareManualDetect();
            handler.postDelayed(this::startManualDetect, 500L);
            return;
        }
        handler.postDelayed(this::finish, 500L);
    }

    public final void showHintToast(String content) {
        showToastHint(content);
    }

    private void close(View view) {
        if (BatchDetectHelper.isInBatchDetect()) {
            BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> sendCloseEvent(true));
            return;
        }
        view.setEnabled(false);
        sendCloseEvent(true);
    }

    private void stopAudio() {
        if (audioRecorder != null) {
            // stopRecording releases the recorder; cancelRecord then keeps its thread from
            // reporting a result.
            audioRecorder.stopRecording();
            audioRecorder.cancelRecord();
            audioRecorder = null;
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        stopAudio();
    }
}
