/*
 * Runs a manual speaker test: a test tone loops on the music stream through the loudspeaker while
 * the user marks the result as abnormal, moves on, or closes. Playback starts on every resume,
 * restarts once with a new player 200 ms after the first resume, and stops in onStop and before
 * any exit or option dialog. The shared player field is nulled by stopPlayback, so every path
 * creates a new player before calling startSpeakerPlayback. The abnormal option dialog reports
 * back by posting event 147, with the chosen options, then finishing; its cancel posts event 237,
 * and onEventCallback restarts playback when that id arrives. The next button posts event 146 and
 * finishes after 500 ms.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.orhanobut.logger.Logger;

import java.util.List;

import app.upload2.OptionSelectListener;

@ActivityRoute
public class SpeakerPlayAudioManualActivity extends XActivity {
    public final static int DEFAULT_CODE = 0;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    /**
     * Makes the next button act only once, because the finish is delayed.
     */
    public boolean nextClicked = false;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public AudioManager audioManager;
    /**
     * Makes close act only once outside batch detection; onDestroy sets it back to false.
     */
    public boolean exitRequested = false;
    public AbnormalSelectDialog selectDialog;
    /**
     * Options from the intent's result bean; null when that extra is missing, and then passed to
     * the dialog as null.
     */
    public List<ResponseOptionDBean> options;
    public OptionSelectListener optionCallback;
    /**
     * Makes sure startPlayTask is scheduled only on the first resume.
     */
    public boolean firstResume2 = true;
    /**
     * Checks once a second, reposting itself until the player exists and is playing, then shows a
     * toast.
     */
    public final Runnable playCheckTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                Logger.d("扬声器播放中");
                Toast.makeText(SpeakerPlayAudioManualActivity.this, "扬声器播放中", Toast.LENGTH_SHORT).show();
            } else {
                Logger.d("扬声器播放中未播放");
                handler.postDelayed(playCheckTask, 1000);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_headphone_play_audio_manual;
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.selector_close_bg);
        mTvTitle.setText(R.string.detect_speaker);
        mediaPlayer = new MediaPlayer();
        handler = new Handler();
        // The hint shrinks to 12sp for three listed device names; for any other non-empty name,
        // the post waits until after layout so getLeft is valid, then shrinks the hint only if its
        // left edge is under 28 px. An empty name changes nothing.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            if (Constants.phoneName.equals("HONOR 畅玩30 Plus 5G") || Constants.phoneName.equals("HONOR Play5T") || Constants.phoneName.equals("HONOR 畅玩40 5G")) {
                mTvHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                mTvHint2.post(new Runnable() {
                    @Override
                    public void run() {
                        int left = mTvHint2.getLeft();
                        if (left < 28) {
                            mTvHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                        Logger.d(logTag + "--left=" + left);
                    }
                });
            }
        }
        Intent intent = getIntent();
        intent.getBooleanExtra("SpeakerPlayAudioManualActivity_KEY", false);
        DetectResultBean detectResultBean = (DetectResultBean) intent.getSerializableExtra("SpeakerPlayAudioManualActivity_KEY2");
        if (detectResultBean != null) {
            options = detectResultBean.getData();
        }
        optionCallback = new OptionSelectListener() {
            @Override
            public void onOptionsLoaded(List<ResponseOptionDBean> responseOptionDBeans) {
                // The static flag is read into the dialog's resetFlags each time it is shown, so
                // every later dialog gets false.
                Constants.sFirstStartSpeakerPlayAudioManual = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(147, responseOptionDBeans));//通知调用者扬声器异常
                handler.postDelayed(() -> finish(), 500);
            }

            @Override
            public void cancel() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(237));
            }
        };
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final void onEventCallback(@NonNull EventCallback event) {
        // Event 237 follows the dialog's cancel; btn_second released the player before showing the
        // dialog, so a new one is created here.
        if (event.getId() == 237) {
            //启动mediaplayer
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            startSpeakerPlayback();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_second, R.id.btn_third})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // In batch detection the exit dialog's callback does the same teardown, and
            // exitRequested is never set on this path.
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> {
                    restoreAudioRoute();
                    stopPlayback();
                    sendCloseEvent(true);
                });
                return;
            }
            if (exitRequested) return;
            exitRequested = true;
            // restoreAudioRoute must run before stopPlayback, which nulls audioManager; in the
            // reverse order the route change would be skipped.
            restoreAudioRoute();
            stopPlayback();
            sendCloseEvent(true);
        } else if (id == R.id.btn_second) {
            restoreAudioRoute();
            stopPlayback();
            // The dialog is created once and reused; options, callback and resetFlags are
            // refreshed each time it is shown.
            if (selectDialog == null) {
                selectDialog = new AbnormalSelectDialog(this);
                selectDialog.tag2 = "扬声器异常选择弹窗";
            }
            if (!selectDialog.isShowing()) {
                selectDialog.options = options;
                selectDialog.callback = optionCallback;
                selectDialog.resetFlags = Constants.sFirstStartSpeakerPlayAudioManual;
                selectDialog.show();
            }
        } else if (id == R.id.btn_third) {
            if (nextClicked) return;
            nextClicked = true;
            restoreAudioRoute();
            stopPlayback();
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(146));
            handler.postDelayed(() -> finish(), 500);
        }
    }

    /**
     * Releases the current player and plays again on a new one; onStop removes it and sets it to
     * null.
     */
    public Runnable startPlayTask = new Runnable() {
        @Override
        public void run() {
            stopPlayback();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            startSpeakerPlayback();
        }
    };

    /**
     * Needs a non-null player that has no data source yet; every caller first creates one when the
     * field is null.
     */
    public final void startSpeakerPlayback() {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Flag 1 is FLAG_SHOW_UI, so the system volume panel appears while the music
                // stream is set to its maximum.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 1);
                // The volume is read back only for the log line.
                int nCurVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.d(logTag + "--获取播放的音量=" + nCurVolume + ",获取最大音量=" + maxVolume);
                audioManager.setMode(AudioManager.MODE_NORMAL);//音频模式（普通模式）
                audioManager.setSpeakerphoneOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.speaker_test_loop);
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.setVolume(1f, 1f);
                mediaPlayer.setLooping(true);//循环播放
                mediaPlayer.setOnCompletionListener(new app.upload.PlaybackCompletionListener());
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to in-call mode with speakerphone off and the voice-call stream at maximum; once
     * stopPlayback has cleared audioManager, it does nothing.
     */
    public final void restoreAudioRoute() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setMode(AudioManager.MODE_IN_CALL);//音频模式,通话模式
            audioManager.setSpeakerphoneOn(false);//听筒
        }
    }

    /**
     * Releases the player without changing the audio route; a second call only logs.
     */
    public final void stopPlayback() {
        Logger.d("扬声器停止播放");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Until startSpeakerPlayback fetches the manager again, restoreAudioRoute has no effect.
        audioManager = null;
    }


    //------------life
    @Override
    public final void onResume() {
        super.onResume();
        // After onStop has released the player, a new one is created so startSpeakerPlayback can
        // load the tone.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        startSpeakerPlayback();
        // On the first resume the tone started above is restarted on a new player 200 ms later,
        // via startPlayTask.
        if (firstResume2) {
            firstResume2 = false;
            if (handler != null && startPlayTask != null) {
                handler.postDelayed(startPlayTask, 200);
            }
        }
        adjustBottomHeight(mLlButtom);
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopPlayback();
        if (handler != null) {
            if (startPlayTask != null) {
                // Setting startPlayTask to null means no later resume can schedule it, even though
                // firstResume2 already blocks that.
                handler.removeCallbacks(startPlayTask);
                startPlayTask = null;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: during batch detection it does nothing; otherwise it tears down
        // like close, without the exitRequested check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            restoreAudioRoute();
            stopPlayback();
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        exitRequested = false;
        optionCallback = null;
        // Any shown option dialog is dismissed before the reference is dropped.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        selectDialog = null;
    }
    //------------life-----end
}
