/*
 * Runs a manual headphone test screen. While resumed, it listens for headset plug broadcasts and
 * plays a looping tone on the alarm stream when headphones are plugged in or the play button is
 * tapped, and it stops the tone on unplug or pause. Confirm and cancel each post an EventCallback
 * on the default EventBus and then finish, while close and Back go through the base class's
 * sendCloseEvent. The receiver lives from onResume to onPause, and boolean flags make each button
 * act once per instance.
 */
package com.dortavex.userrecycle.mainmvp.home.headphonesmanual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class HeadphonesManualActivity extends XActivity {

    /**
     * Created lazily by startPlaying, then released and set to null by stopPlaying, so null means
     * no player is prepared or playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Guards the play button: a tap or a plug-in event sets it true so that later taps are
     * ignored, and onResume or the completion listener sets it back to false.
     */
    public boolean hasPlayed = false;
    /**
     * These one-shot flags cover confirm, cancel and close, so a second tap before the screen goes
     * away posts no second event; onDestroy clears them.
     */
    public boolean confirmClicked = false;
    public boolean cancelClicked = false;
    public boolean closeClicked = false;

    // 设备状态
    public static final int UNPLUGGED_STATE = 0;

    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_headphones_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.button_close_selector);
        mTvTitle.setText(R.string.headphone_test);
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    // 创建耳机广播接收器实例
    public final HeadsetReceiver headsetReceiver = new HeadsetReceiver();

    /**
     * Safe to call while a player already exists; an existing player is reset before its source is
     * set again.
     */
    public final void startPlaying() {
        // Reusing an existing player after reset avoids creating a second MediaPlayer when
        // playback starts twice, for example after a tap and then a plug event.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        // The stream type has to be set before prepare for it to take effect.
        mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_ALARM);
        try {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.earphone_detect_tone_48000hz_16bit);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    hasPlayed = false;
                }
            });
            mediaPlayer.setDataSource(this, uri);
            // prepare is synchronous, so the tone is ready to start once it returns.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Looping keeps the tone going until stopPlaying is called.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public final void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Release frees the native player, and nulling the field makes the next startPlaying
            // build a new one instead of touching a released object.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Logger.d(logTag + ",stopPlaying");
    }

    // --- Lifecycle ---
    @Override
    public final void onResume() {
        super.onResume();
        // This re-enables the play button each time the screen returns, since onPause stopped any
        // tone.
        hasPlayed = false;
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current plug
        // state at once: with headphones already in, the tone starts on resume. This call is
        // paired with the unregister in onPause.
        registerReceiver(headsetReceiver, filter);
        adjustBottomHeight(mLlButtom);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.btn_play, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // 防止连点
                if (closeClicked) {
                    return;
                }
                closeClicked = true;
                // Close does not finish the screen here; like Back, it hands off to
                // sendCloseEvent.
                sendCloseEvent(true);
                break;
            case R.id.tv_confirm:
                if (confirmClicked) {
                    return;
                }
                confirmClicked = true;
                // Confirm posts event code 149 and cancel posts 148, and each then finishes the
                // screen.
                EventBus.getDefault().post(new EventCallback(149));
                finish();
                break;
            case R.id.tv_cancel:
                // 防止连点
                if (cancelClicked) {
                    return;
                }
                cancelClicked = true;
                EventBus.getDefault().post(new EventCallback(148));
                finish();
                break;
            case R.id.btn_play:
                // A tap is ignored while a tone is already started by a tap or by a plug-in event.
                if (hasPlayed) {
                    Logger.d(logTag + "--已经点击过图标了");
                    return;
                }
                hasPlayed = true;
                startPlaying();
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        confirmClicked = false;
        cancelClicked = false;
        closeClicked = false;
    }

    /**
     * 拦截 Back 键
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the default handling that finishes the activity does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * State 1 marks the tone as played and starts it, and state 0 stops it. Any other value,
     * including the -1 default when the extra is absent, is ignored. While the brightness dialog
     * is showing with a callback, the event only notifies that callback, but a plug-in still sets
     * hasPlayed first.
     */
    private final class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                int state = intent.getIntExtra("state", -1);
                if (state == 1) {
                    Logger.d("HeadphonesActivity---" + "耳机已插入");
                    hasPlayed = true;
                    if (brightnessDialog != null && brightnessDialog.isShowing() && brightnessCallback != null) {
                        brightnessCallback.onDialogDismissed();
                        return;
                    }
                    startPlaying();
                } else if (state == UNPLUGGED_STATE) {
                    Logger.d("HeadphonesActivity---" + "耳机已拔出");
                    if (brightnessDialog != null && brightnessDialog.isShowing() && brightnessCallback != null) {
                        brightnessCallback.onDialogDismissed();
                        return;
                    }
                    stopPlaying();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here keeps the onResume registration balanced, because unregistering a
        // receiver that is not registered throws IllegalArgumentException. Stopping the tone keeps
        // it from playing while the screen is not in front.
        unregisterReceiver(headsetReceiver);
        stopPlaying(); // 暂停时也停止播放
    }
}
