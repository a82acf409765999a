/*
 * Runs a manual earpiece test: it loops a bundled clip on the voice-call stream at full volume
 * with the speakerphone off, and lets the user close, report an abnormality or exit. Playback
 * starts in onResume and whenever event 236 arrives, and stops in onPause and before each close,
 * exit or dialog. Because stopPlayback releases the player and nulls it, each restart path creates
 * a new MediaPlayer first. A static handler, replaced on each initData, carries the once-a-second
 * hint poll and the delayed exit follow-up. The abnormality dialog reuses the options read from
 * the launching intent and a ManualSelectCallback that reports back through EventBus.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.orhanobut.logger.Logger;

import eventbus.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class HeadphonePlayAudioManualActivity extends XActivity {

    /**
     * Static so the poll and delayed tasks can be posted without an activity reference. Each
     * initData replaces it, and onDestroy clears it only while it still belongs to this instance.
     */
    public static ActivityHandler handler;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_loudspeaker)
    TextView mTvLoudspeaker;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Kept between startPlayback and stopPlayback so the audio mode can be put back; null whenever
     * playback is stopped.
     */
    public AudioManager audioManager;
    /**
     * Null after stopPlayback releases it. startPlayback needs a fresh player, because
     * setDataSource is only valid in the idle state.
     */
    public MediaPlayer mediaPlayer;
    public ManualSelectCallback callback;
    public AbnormalSelectDialog abnormalDialog;
    /**
     * Taken from the launching intent's DetectResultBean; stays null when no bean was passed, and
     * is handed to the dialog as it is.
     */
    public List<ResponseOptionDBean> options;

    // Checks once a second until the earpiece playback runs, then shows the hint
    public final Runnable hintUpdater = new Runnable() {
        @Override
        public final void run() {
            HeadphonePlayAudioManualActivity activity = HeadphonePlayAudioManualActivity.this;
            MediaPlayer player = activity.mediaPlayer;
            if (player != null && player.isPlaying()) {
                Logger.d("听筒播放中");
                activity.mTvHint.setText(2131886239);
            } else {
                Logger.d("听筒未播放");
                // The chain ends only when playback is seen running or when onDestroy removes the
                // pending post.
                HeadphonePlayAudioManualActivity.handler.postDelayed(activity.hintUpdater, 1000L);
            }
        }
    };

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_headphone_play_audio_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.btn_exit);
        mTvTitle.setText(R.string.test_item_audio);
        EventBus.getDefault().register(this);
        // Must exist before startPlayback posts the hint poll to it.
        handler = new ActivityHandler(this);
        mediaPlayer = new MediaPlayer();

        Intent intent = getIntent();
        DetectResultBean bean = (DetectResultBean) intent.getSerializableExtra("HeadphonePlayAudioActivity_key");
        if (bean != null) {
            options = bean.getData();
        }
        callback = new ManualSelectCallback();
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        // Only id 236 is handled and any other event is ignored. The abnormality branch stops
        // playback before its dialog opens, so the player is usually null by the time this event
        // comes back.
        switch (event.getId()) {
            case 236:
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                startPlayback(this);
                break;
        }
    }

    public final void startPlayback(Context context) {
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Raises the voice-call stream to its maximum and shows the volume UI. It then
            // switches to communication mode with the speaker off, so the clip plays through the
            // earpiece.
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, AudioManager.FLAG_SHOW_UI);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);

            Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.test_headset_audio);
            mediaPlayer.setDataSource(this, path);
            mediaPlayer.setVolume(1.0f, 1.0f);
            // The stream type only takes effect when set before prepare, so this order matters.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            // While looping is on, the completion listener set below is not called.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new SpeakerPlaybackListener());
            mediaPlayer.start();
            // The hint poll starts one second after start. On an IOException nothing plays and the
            // poll is never posted.
            handler.postDelayed(hintUpdater, 1000L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run more than once, for example from a close path and then from onPause. After the first
     * call both fields are null, so later calls do nothing.
     */
    public final void stopPlayback() {
        if (audioManager != null) {
            // Restores normal audio mode. The voice-call volume is set to its maximum again with
            // no flags, so no volume UI appears.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        audioManager = null;

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // release frees the native player, and nulling the field makes every restart path
            // build a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * One handler serves the close icon, the abnormality view and the exit text, each wired
     * through its own listener class; the view's id picks the branch.
     */
    @OnClick({R.id.iv_close, 2131362917, R.id.tv_exit})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_close:
                // During batch detection a confirmation dialog comes first. On exit,
                // MicrophoneRecordCallback with type 0 disables the view, stops playback and sends
                // the close event.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new MicrophoneRecordCallback(0, this, view));
                } else {
                    view.setEnabled(false);
                    stopPlayback();
                    sendCloseEvent(true);
                }
                break;
            case 2131362917:
                // Playback stops before the dialog shows. If the callback's cancel runs, it posts
                // event 236, which restarts playback.
                stopPlayback();
                // The dialog is created once and reused, and the isShowing check keeps a second
                // tap from showing it again.
                if (abnormalDialog == null) {
                    abnormalDialog = new AbnormalSelectDialog(this);
                    abnormalDialog.tag2 = "听筒异常选择弹窗";
                }
                if (!abnormalDialog.isShowing()) {
                    abnormalDialog.options = options;
                    abnormalDialog.callback = callback;
                    // The flag passed here is the one ManualSelectCallback.onOptionsLoaded sets to
                    // false.
                    abnormalDialog.resetFlags = Constants.sFirstStartHeadphonePlayAudioManual;
                    abnormalDialog.show();
                }
                break;
            case R.id.tv_exit:
                view.setEnabled(false);
                stopPlayback();
                // Posts event 113, then queues a follow-up task on the static handler to run half
                // a second later.
                EventBus.getDefault().post(new EventCallback(113));
                handler.postDelayed(new androidx.core.app.DelayedFollowUpTask(this, 1), 500L);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // removeCallbacks runs whichever instance owns the handler, so this activity's poll is
        // cancelled even when a newer instance owns the static handler.
        if (handler != null) {
            handler.removeCallbacks(hintUpdater);
            if (handler.activityRef.get() == this) {
                // Removes every pending callback, including hintUpdater, before the static handler
                // is nulled. A handler created by a newer instance is left in place.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
        EventBus.getDefault().unregister(this);
        callback = null;
        // Dismissing keeps the dialog from outliving the activity's window.
        if (abnormalDialog != null) {
            abnormalDialog.dismiss();
        }
        abnormalDialog = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During batch detection the back key is consumed and does nothing, so the user has to
            // leave through the close icon.
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            stopPlayback();
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the sound each time the activity leaves the foreground; onResume starts it again.
        stopPlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Needed because onPause released the player and nulled the field.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        startPlayback(this);
        adjustBottomHeight(mLlButtom);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Holds the activity weakly so pending posts do not keep a destroyed activity alive.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<HeadphonePlayAudioManualActivity> activityRef;

        public ActivityHandler(HeadphonePlayAudioManualActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            HeadphonePlayAudioManualActivity activity = activityRef.get();

            // Expects msg.obj to be an Integer; a message without one throws during the cast or
            // the unboxing.
            int code = (Integer) msg.obj;
            DetectBotUtil.stopMediaPlayer();
        }
    }
}
