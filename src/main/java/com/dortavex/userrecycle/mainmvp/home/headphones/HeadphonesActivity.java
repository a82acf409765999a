/*
 * Tests the headphone jack. While the activity is resumed, a receiver listens for headset-plug
 * broadcasts. On plug-in it plays a looping raw clip on the voice-call stream at maximum volume
 * with the speakerphone off, and on unplug it stops playback. The receiver and stopPlaying share
 * mediaPlayer, and both run on the main thread. onPause unregisters the receiver and stops
 * playback, and the buttons and the back key also stop the player or leave the screen.
 */
package com.dortavex.userrecycle.mainmvp.home.headphones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import annotation.ActivityRoute;

import androidx.fragment.app.ListLogHelper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

@ActivityRoute
public class HeadphonesActivity extends XActivity {
    /**
     * Null whenever nothing is playing, because stopPlaying releases and clears it and the
     * receiver creates a new one on the next plug-in.
     */
    public MediaPlayer mediaPlayer;
    public final HeadsetPlugReceiver headsetReceiver = new HeadsetPlugReceiver();
    /**
     * Matches the broadcast's "state" extra for an unplugged headset, where 1 means plugged.
     */
    public static final int stateUnplugged = 0;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_headphones;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.btn_back);
        mTvTitle.setText(R.string.button_lengjian);
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "headphoneJackSwitch", "耳机功能", "AppHeadphoneJack");
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }

    /**
     * Declared as an inner class so it can read and replace the activity's mediaPlayer.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The default of -1 for a missing extra matches neither branch, so such a
                // broadcast is ignored.
                int state = intent.getIntExtra("state", -1);
                if (state == 1) { // 耳机插入
                    Logger.d("HeadphonesActivity---耳机已插入");
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    } else {
                        // reset returns an existing player to the idle state, because
                        // setDataSource on a started player would throw IllegalStateException.
                        mediaPlayer.reset();
                    }
                    AudioManager audioManager = (AudioManager) currentActivity.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setSpeakerphoneOn(false); // 关闭扬声器

                    // Flag 0 sets the voice-call volume to its maximum without showing the volume
                    // UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            0);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);

                    try {
                        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.headset_right);
                        mediaPlayer.setDataSource(HeadphonesActivity.this, uri);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.setLooping(true); // 循环播放
                    mediaPlayer.start();
                } else if (state == stateUnplugged){
                    Logger.d("HeadphonesActivity---耳机已拔出");
                    stopPlaying();
                }
            }
        }
    }

    public final void stopPlaying() {
        // The null check lets this run safely after an unplug, a pause or a button press, even if
        // nothing was playing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Releases the native player after stopping it, and clearing the field makes the next
            // plug-in build a fresh one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ListLogHelper.appendAndLog(new StringBuilder(), logTag, ",stopPlaying");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts an EventCallback with code 128 on the default EventBus before finishing, and
        // returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventCallback eventCallback = new EventCallback(128);
            EventBus.getDefault().post(eventCallback);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(headsetReceiver);
        stopPlaying();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering immediately delivers the last
        // state, and a headset already plugged in starts playback on resume.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
        //设置广播有效
        registerReceiver(headsetReceiver, filter);
        adjustBottomHeight(mLlButtom);
    }

    @OnClick({R.id.btn_first,R.id.iv_close, R.id.btn_second,R.id.btn_third})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_first:
            case R.id.btn_second:
            case R.id.iv_close:
                stopPlaying();
                finishWithCloseEvents();
                break;
            // Only stops playback and keeps the screen open, and the receiver stays registered, so
            // a new plug-in event starts the clip again.
            case R.id.btn_third:
                stopPlaying();
                break;
        }
    }
}
