/*
 * Plays a looping test tone through the loudspeaker when a control message arrives, then stops it
 * and hands over to the next detection item when a result message arrives. initData registers on
 * the event bus, creates the player and handler, and reports an opening detect event. In
 * onEventCallback, event 41 fetches the audio manager and sets up the voice-call stream, then
 * loops a raw resource. Event 42 parses a JSON result, stores the next item list in the shared
 * model and asks the detect helper to jump to the next item. stopPlayback releases the player and
 * clears both the player and audioManager fields, and onStop, event 42 and uploadRecording all
 * call it.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.upload.PlaybackCompletionListener;
import headphone.HeadphonePlayPresenter;

/**
 * 扬声器检测：收到主控的消息后使用MediaPlayer循环播放检测音频。
 */
public class HeadphonePlayAudioActivity2 extends XActivity {
    public final static int DEFAULT_CODE = 0;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public AudioRecorder audioRecorder = null;
    /**
     * Null after stopPlayback has released it; event 41 creates a new player in that case instead
     * of calling reset.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set only while event 41 configures playback; stopPlayback checks it before resetting the
     * stream, then clears it.
     */
    public AudioManager audioManager;
    public MessageHandler handler;
    /**
     * Checks once a second until the player reports playing, then shows a toast; it reposts itself
     * through handler, so it stops only when playback starts or onDestroy removes the handler's
     * callbacks.
     */
    public final Runnable speakerCheckTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                Logger.d("扬声器播放中");
                Toast.makeText(HeadphonePlayAudioActivity2.this, "扬声器播放中", Toast.LENGTH_SHORT).show();
            } else {
                Logger.d("扬声器播放中未播放");
                handler.postDelayed(speakerCheckTask, 1000);
            }
        }
    };
    /**
     * Set by the first close tap; later taps during the 2000 ms before finishWithCloseEvents runs
     * send no second finish report.
     */
    public boolean closeRequested = false;

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.selector_close_bg);
        mTvTitle.setText(R.string.detect_speaker);
        // Paired with the unregister call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        audioRecorder = new AudioRecorder();
        mediaPlayer = new MediaPlayer();
        handler = new MessageHandler();

        //----bot
        DetectBean detectBean = new DetectBean();
        // DetectInteriorBean is an inner class, so it must be created through an existing
        // DetectBean instance.
        DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
        interiorBean.setOperationKey("speakerSwitch");
        interiorBean.setOperationName("扬声器");
        detectBean.setData(interiorBean);
        detectBean.setEvent("AppSpeaker");
        String json = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(json, getClass());
        //----bot end
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_headphone_play_audio;
    }

    @Override
    public final void onEventCallback(@NonNull EventCallback event) {
        Logger.d("HeadphonePlayAudioActivity2,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());
        // Event 41 starts playback. setDataSource may be called only once per player, so the
        // player is reset first, or created again if stopPlayback has released it.
        if (event.getId() == 41) {//来自主控的消息，开始播放音频
            try {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Flags 0 sets the voice-call stream to its maximum without showing the volume
                    // panel; the player below plays on this same stream.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                    audioManager.setMode(AudioManager.MODE_NORMAL);//音频模式（普通模式）
                    // Speakerphone on sends the voice-call stream to the loudspeaker rather than
                    // the earpiece.
                    audioManager.setSpeakerphoneOn(true);
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.speaker_test_450Hz);
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    } else {
                        mediaPlayer.reset();
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.setVolume(1f, 1f);
                    mediaPlayer.setLooping(true);//循环播放
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                    // An IOException from setDataSource or prepare skips start, leaving no sound;
                    // the toast and report below still run because they sit outside the try.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "接收到主控的消息，扬声器开始播放声音", Toast.LENGTH_SHORT).show();

            //----bot
            DetectBean detectBean1 = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean1 = detectBean1.new DetectInteriorBean();
            interiorBean1.setOperationKey("speakerSwitch");
            detectBean1.setData(interiorBean1);
            detectBean1.setEvent("speakerDetectByMainEvent");
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean1, true), getClass());
            //----bot end
        } else if (event.getId() == 42) {
            // The first message element must be the JSON string; any other type throws
            // ClassCastException here.
            Object objs = event.getMessage()[0];
            String msg = (String) objs;
            dismissLoading();
            Logger.d("HeadphonePlayAudioActivity2,onEventBusCall,msg--" + msg);
            // Playback is released before parsing, so the tone stops even if the JSON handling
            // below throws.
            stopPlayback();
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, and the getData call below would then
            // throw.
            MultiResultDataBean resultBean = gson.fromJson(msg, MultiResultDataBean.class);
            String detectKey = resultBean.getData().getNextDetectItemKey();
            final List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList = resultBean.getData().getNextDetectItemData();
            MainModel model = (MainModel) ModelProvider.getModel();
            // The list is stored on the shared model before jumpDetectItem is called.
            model.setAppKeyFuctionDetectItemList(appKeyFuctionDetectItemList);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // With no helper, playback has stopped but the activity stays open.
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(detectKey);
            }
        }
    }

    @Override
    public final HeadphonePlayPresenter createPresenter() {
        return new HeadphonePlayPresenter();
    }

    /**
     * Saves the result under a fixed key in the shared model, passes the file and code to the
     * presenter, stops playback, then finishes one second later.
     */
    public final void uploadRecording(File file, int statusCode) {
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(statusCode);
        uploadResultBean.setFile(file);
        MainModel model = (MainModel) ModelProvider.getModel();
        model.putSavaDetectItemsUploadResult4("speakerDetectResult", uploadResultBean);
        HeadphonePlayPresenter presenter = (HeadphonePlayPresenter) getPresenter();
        presenter.uploadBot(file, statusCode);
        stopPlayback();
        // If onDestroy runs first, it removes this pending finish along with all other callbacks.
        handler.postDelayed(() -> finish(), 1000);
    }

    public final void sendFinishEvent() {
        //----bot
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
        interiorBean.setOperationKey("speakerSwitch");
        detectBean.setData(interiorBean);
        detectBean.setEvent("AppSpeakerDetectFinishEvent");
        String json = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(json, getClass());
        //----bot end
    }

    /**
     * Calling it again does nothing more: with both fields already null, both branches are
     * skipped.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The field is nulled after release, so later calls and event 41 never reuse a
            // released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioManager != null) {
            // Sets the voice-call stream back to its maximum and the mode to normal; speakerphone
            // is left as event 41 set it.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        audioManager = null;
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            if (closeRequested) return;
            closeRequested = true;
            //通知主控，扬声器检测结束
            sendFinishEvent();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithCloseEvents();
                }
            }, 2000);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the delayed finish tasks and any pending speakerCheckTask repost before the
            // handler is cleared.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        enableNfc();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Nothing in onResume starts the tone again, so after a stop only a new event 41 restarts
        // playback.
        stopPlayback();
    }

    /**
     * Used only for delayed runnables; the no-argument constructor ties it to the looper of the
     * thread that runs initData.
     */
    public final class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }
}
