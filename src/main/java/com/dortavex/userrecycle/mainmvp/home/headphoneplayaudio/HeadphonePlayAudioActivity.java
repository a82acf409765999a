/*
 * Runs the earpiece-playback step of a detection flow driven by EventBus events. initData sets up
 * the screen, registers with EventBus and uploads an entry message through DetectBotUtil.
 * onEventCallback handles two ids: for 39 it schedules a playback stop after 1 s and a close after
 * 5 s, and for 40 it parses the returned JSON, stores the next item list in MainModel and jumps to
 * that item through DetectHelper. The close and retest buttons upload a finish report and close
 * 1.5 s later, guarded so this happens only once. A static MessageHandler carries the delayed
 * work, and onDestroy clears it and unregisters from EventBus.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

import app.upload.DetectPresenter;
import app.upload.DetectView;
import org.greenrobot.eventbus.EventBus;

public class HeadphonePlayAudioActivity extends XActivity<DetectPresenter> implements DetectView {
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_loudspeaker)
    TextView mTvLoudspeaker;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    public AudioManager audioManager;
    public AudioRecorder audioRecorder = null;
    public MediaPlayer mediaPlayer;
    /**
     * Read from the HeadphonePlayAudioActivity_key extra with a default of 1; a value of 2 shows
     * the loudspeaker option, the bottom bar and a different hint.
     */
    public int launchMode;
    /**
     * Static, but it holds the activity only weakly, and onDestroy clears it only when it belongs
     * to the instance being destroyed, so a newer instance's handler is kept.
     */
    public static MessageHandler messageHandler;

    /**
     * Set on the first close or retest click so that later clicks return early and the finish
     * report is uploaded only once.
     */
    public boolean isClosing = false;

    /**
     * Weakly references the activity so queued messages don't keep it alive. Runnables posted with
     * postDelayed run directly and never reach handleMessage. Only sent Messages reach it, and
     * those must carry an Integer in obj because obj is unboxed before playback is stopped.
     */
    public static final class MessageHandler extends Handler {
        public final WeakReference<HeadphonePlayAudioActivity> activityWeakReference;

        public MessageHandler(HeadphonePlayAudioActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final HeadphonePlayAudioActivity activity = activityWeakReference.get();
            int code = (Integer) msg.obj;
            activity.stopAudioPlayer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_headphone_play_audio;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.icon_finish );
        mTvTitle.setText(R.string.headphone_play_audio);
        // Registration happens before any event can be delivered, and onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        messageHandler = new MessageHandler(this);
        audioRecorder = new AudioRecorder();
        mediaPlayer = new MediaPlayer();
        launchMode = getIntent().getIntExtra("HeadphonePlayAudioActivity_key", 1);
        if (launchMode == 2) {
            mTvLoudspeaker.setVisibility(View.VISIBLE);
            mLlButtom.setVisibility(View.VISIBLE);
            mTvHint.setText(R.string.headphone_play_audio_good);
        }
        DetectBean detectBean = new DetectBean();
        // The entry message is built and uploaded on every initData call, tagged with this class,
        // before any event is handled.
        DetectMessageHelper.fillRobotMessage(detectBean, "earpieceSwitch", "听筒", "AppEarpiece");
        String sendData = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(sendData, this.getClass());
    }


    /**
     * Builds a DetectBean with operation key earpiecePlay and event AppEarpieceDetectFinishEvent,
     * serialises it with DetectBotUtil.toJson and uploads it; onClick calls it once per close.
     */
    public void reportEarpieceFinish() {
        /*发送给bot*/
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean dataTwo = detectBean.new DetectInteriorBean();
        dataTwo.setOperationKey("earpiecePlay");
        detectBean.setData(dataTwo);
        detectBean.setEvent("AppEarpieceDetectFinishEvent");
        String sendResultData = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(sendResultData, this.getClass());
    }

    @Override
    public Object createPresenter() {
        return new DetectPresenter();
    }

    /**
     * 蓝牙指令响应事件响应此方法
     *
     * @param event
     */
    @Override
    public void onEventCallback(EventCallback event) {
        Logger.d("HeadphonePlayAudioActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());
        switch (event.getId()) {

            /*主手机发的指令 开始播放声音*/
            case 39:
                Toast.makeText(this, "接收到主控的消息，听筒开始播放声音", Toast.LENGTH_SHORT).show();
                Logger.d(logTag + "--接收到主控的消息，听筒开始播放声音33333");
                // Recreated if null so that the two delayed tasks below can be posted.
                if (messageHandler == null) {
                    messageHandler = new MessageHandler(this);
                }
                // Both delays count from now: playback stops after 1000 ms and the screen closes
                // after 5000 ms, and both are dropped if onDestroy removes this handler's
                // callbacks first.
                messageHandler.postDelayed(() -> {
                    stopAudioPlayer();
                }, 1000L);

                messageHandler.postDelayed(() -> {
                    finishWithCloseEvents();
                }, 5000L);

                /* 上传进入听筒播放页面状态 */
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean dataOne = detectBean.new DetectInteriorBean();
                dataOne.setOperationKey("earpiecePlay");
                detectBean.setData(dataOne);
                detectBean.setEvent("earpieceDetectByMainEvent");
                String sendDate = DetectBotUtil.toJson(detectBean, true);
                DetectBotUtil.upload(sendDate, this.getClass());

                break;
            case 40:
                // Event 40 carries the JSON reply as the first message element; it is parsed into
                // MultiResultDataBean, whose data supplies the next item key and list.
                String botMsg = (String) event.getMessage()[0];
                dismissLoading();
                Logger.d("HeadphonePlayAudioActivity,onEventBusCall,msg--" + botMsg);
                // Stops and releases the MediaPlayer before moving on to the next item.
                releaseAudio();
                Gson gson = new Gson();
                MultiResultDataBean multiResultDataBean = gson.fromJson(botMsg, MultiResultDataBean.class);
                String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();

                List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
                MainModel mainModel = (MainModel) ModelProvider.getModel();
                // The next item list is stored in the shared MainModel from ModelProvider before
                // the jump.
                mainModel.setAppKeyFuctionDetectItemList(nextDetectItemData);

                DetectHelper mHelper = DetectBotUtil.obtainDetectHelper();
                // If no DetectHelper is available, the next key is only logged and the flow does
                // not advance from here.
                if (mHelper != null) {
                    Logger.d(logTag + "--mHelper！= null--nextDetectItemKey=" + nextDetectItemKey);
                    mHelper.jumpDetectItem(nextDetectItemKey);
                } else {
                    Logger.d(logTag + "--mHelper == null--nextDetectItemKey=" + nextDetectItemKey);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delegates to DetectBotUtil.stopMediaPlayer rather than acting on this activity's mediaPlayer
     * field.
     */
    private void stopAudioPlayer() {
        DetectBotUtil.stopMediaPlayer();
    }


    /**
     * 释放资源
     */
    public void releaseAudio() {
        // Runs from both onPause and event 40; after the first call both fields are null, so later
        // calls do nothing. When an AudioManager is set, it restores the voice-call stream to its
        // maximum volume and the normal audio mode.
        if (audioManager != null) {
            //还原最大值
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        audioManager = null;
        if (mediaPlayer != null) {
            // stop() is called only while playing, and release() follows in either case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @OnClick({R.id.iv_close, R.id.btn_retest, R.id.tv_loudspeaker})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and retest share this path.
            case R.id.iv_close:
            case R.id.btn_retest:
                if (isClosing) {
                    return;
                }
                isClosing = true;

                // The report is uploaded before the delayed close, while the activity still
                // exists.
                reportEarpieceFinish();

                if (messageHandler == null) {
                    messageHandler = new MessageHandler(this);
                }
                if (messageHandler != null) {
                    // Closing is delayed by 1.5 s after the report is sent.
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishWithCloseEvents();
                        }
                    }, 1500);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the handler created by this instance is cleared; its pending stop and close tasks
        // are removed so they don't run after destruction.
        if (messageHandler != null && messageHandler.activityWeakReference.get() == this) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and only stops playback, so the screen leaves through close,
        // retest or the delayed close of event 39.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DetectBotUtil.stopMediaPlayer();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Configures ImmersionBar with dark status-bar icons on a transparent bar, content fitted to
     * system windows and the navigation bar hidden; init() applies these settings.
     */
    @Override
    public void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        enableNfc();
    }

    /**
     * Audio is released whenever the screen leaves the foreground, and onResume does not recreate
     * the player, so mediaPlayer stays null afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseAudio();
    }

    /**
     * Left empty, so the call from event 40 has no effect here.
     */
    @Override
    public void dismissLoading() {

    }
}
