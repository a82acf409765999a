/*
 * Runs one microphone check screen. It reports that the screen has opened, then reacts to bus
 * events that start a recording for a chosen microphone, stop that recording, and move on to the
 * next check item. currentSwitchKey is the state these events share: it is set when a recording
 * starts and read when it stops, while the handler defers work onto its looper. updateMicStatus
 * switches the front, back or bottom row between its pass look and its fail look. The back key is
 * swallowed, so leaving the screen goes through the close icon.
 */
package com.dortavex.userrecycle.mainmvp.home.audioplay;

import android.os.Bundle;
import android.os.Handler;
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
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

import audio.detect.DetectAdapter;
import audio.detect.DispatchRunnable;
import route.ActivityRoute;

@ActivityRoute
public class AudioSourcePlayActivity extends XActivity {

    public static final int INITIAL_STATE = 0;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_abnormal_microphone_back)
    LinearLayout mLlAbnormalBack;
    @BindView(R.id.ll_normal_microphone_back)
    LinearLayout mLlNormalBack;
    @BindView(R.id.ll_normal_microphone_buttom)
    LinearLayout mLlNormalButtom;
    @BindView(R.id.tv_detect_microphone_back)
    TextView mTvDetectBack;
    @BindView(R.id.tv_detect_microphone_buttom)
    TextView mTvDetectButtom;
    @BindView(R.id.tv_microphone_hint)
    TextView mTvHint;
    @BindView(R.id.tv_detect_microphone_front)
    TextView mTvDetectFront;
    @BindView(R.id.ll_abnormal_microphone_front)
    LinearLayout mLlAbnormalFront;
    @BindView(R.id.ll_normal_microphone_front)
    LinearLayout mLlNormalFront;
    @BindView(R.id.ll_abnormal_microphone_buttom)
    LinearLayout mLlAbnormalButtom;

    /**
     * Created in initData; the stop event calls stopCurrentRecording on it.
     */
    public AudioRecorder audioRecorder = null;// 录音工具

    /**
     * Bound to the looper of the thread that runs initData, so onEventCallback relies on initData
     * having run before any event arrives.
     */
    public Handler handler;

    /**
     * 检测项的集合
     */
    public List<AppKeyFuctionDetectItem> detectItemList;

    /**
     * 当前检测的switch item的键值
     */
    public String currentSwitchKey = "microphoneBottomSwitch";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flag is raised here and lowered in onPause, and onResume does not raise it again, so
        // after one pause it stays false while this screen is still open.
        Constants.sAudioSourcePlay = true;

        // A snapshot of the model's item list. Event 37 stores a new list in the model but does
        // not refresh this field.
        detectItemList = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();

        handler = new Handler();

        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(2131886244);

        audioRecorder = new AudioRecorder();

        // 上报检测项
        DetectBean detectBean = new DetectBean();
        // DetectInteriorBean is an inner class, so it has to be created through an existing
        // DetectBean instance.
        DetectBean.DetectInteriorBean detectInteriorBean = detectBean.new
                DetectInteriorBean();
        detectInteriorBean.setOperationKey("microphoneSwitch");
        detectInteriorBean.setOperationName("麦克风");
        detectBean.setData(detectInteriorBean);
        detectBean.setEvent("AppMicrophone");
        Logger.d("AudioSourcePlay录音结束，跳转到下一个页面");
        // Reports the microphone item with event AppMicrophone as soon as the screen is set up,
        // before any recording starts.
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }

    @Override
    public Object createPresenter() {
        // This screen's presenter is a DetectAdapter.
        return new DetectAdapter();
    }

    @Override
    public int getLayoutId() {
        return 2131558437;
    }

    @Override
    public void onResume() {
        super.onResume();
        enableNfc();
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.sAudioSourcePlay = false;
    }
    @Override
    public void onEventCallback(final EventCallback event) {
        Logger.d("AudioSourcePlayActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event
                .getMessage());
        // Event 36 starts a recording: message[0] holds a JSON result and message[1] names the
        // microphone to use. A message array shorter than two entries throws, and so does a slot
        // that is not a String.
        if (event.getId() == 36) {
            String msg = (String) event.getMessage()[0]; // 主机开始录音返回的数据
            String appEvent = (String) event.getMessage()[1];
            Logger.d("AudioSourcePlayActivity,onEventBusCall,msg--" + msg);
            Gson gson = new Gson();
            ResultDataBean resultDataBean =  gson.fromJson(msg, ResultDataBean.class);
            Toast.makeText(AudioSourcePlayActivity.this, "接收到主控的消息，开始录音", Toast.LENGTH_SHORT).show();
            Logger.d("AudioSourcePlay接收到主控的消息，开始录音");
            // An unrecognised appEvent keeps the previous key, so if the first event is unknown
            // the recording uses the bottom microphone default.
            if ("AppRecordMicFrontEvent".equals(appEvent)) {
                currentSwitchKey = "microphoneFrontSwitch";
            } else if ("AppRecordMicBackEvent".equals(appEvent)) {
                currentSwitchKey = "microphoneBackSwitch";
            } else if ("AppRecordMicBottomEvent".equals(appEvent)) {
                currentSwitchKey = "microphoneBottomSwitch";
            }

            // 上报准备完成，开始录音
            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean detectInteriorBean = detectBean.new
                    DetectInteriorBean();
            detectInteriorBean.setOperationKey("microphoneSwitch");
            detectInteriorBean.setOperationName("准备完成");
            detectBean.setData(detectInteriorBean);
            detectBean.setEvent("AppMicStartEvent");
            DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());

            // The key is copied before posting so the runnable keeps this value even if a later
            // event changes the field. A delay of 0 still defers the start until this callback has
            // returned.
            String currentKey = this.currentSwitchKey;
            Runnable runnable = new DispatchRunnable(0, this, currentKey);
            handler.postDelayed(runnable, 0);
        } else if (event.getId() == 267) {
            Logger.d("AudioSourcePlayActivity,onEventBusCall 停止录音：" + currentSwitchKey);
            // Stops the recording first, then posts the follow-up task 200 ms later on the same
            // handler, so it runs after any work already queued.
            audioRecorder.stopCurrentRecording();
            Runnable runnable = new androidx.core.app.DelayedFollowUpTask(this, 2);
            handler.postDelayed(runnable, 200);
        } else if (event.getId() == 37) {
            // Event 37 answers a request for the next item; its JSON carries the next key and the
            // item list for that key.
            String msg = (String) event.getMessage()[0]; // 请求下个检测项后，获取到要检测的key
            dismissLoading();
            Logger.d("AudioSourcePlayActivity,onEventBusCall,msg--" + msg);

            Gson gson = new Gson();
            MultiResultDataBean multiResultDataBean = gson.fromJson(msg, MultiResultDataBean.class);
            String nextKey = multiResultDataBean.getData().getNextDetectItemKey();// 下个检测项的key
            List<AppKeyFuctionDetectItem> resultDetectItemList = multiResultDataBean.getData()
                    .getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(resultDetectItemList);
            // 找到工具类，并跳转到该检测项
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // With no helper available, the new list is still stored in the model, but no jump
            // happens and this screen stays open.
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(nextKey);
            }
        }
    }


    /**
     * A true result shows the hint, gives the row's text the first string and hides its normal
     * layout (GONE). For example, ("microphoneBackSwitch", false) makes the hint INVISIBLE, sets
     * mTvDetectBack to 2131887077 and shows mLlNormalBack. The abnormal layouts are never touched
     * here, and an unknown key changes only the hint.
     */
    public void updateMicStatus(String key, boolean result) {
        mTvHint.setVisibility(result ? View.VISIBLE : View.INVISIBLE);
        switch (key) {
            case "microphoneFrontSwitch":
                mTvDetectFront.setText(result ? 2131887076 : 2131887077);
                mLlNormalFront.setVisibility(result ? View.GONE : View.VISIBLE);
                break;

            case "microphoneBackSwitch":
                mTvDetectBack.setText(result ? 2131887076 : 2131887077);
                mLlNormalBack.setVisibility(result ? View.GONE : View.VISIBLE);
                break;

            case "microphoneBottomSwitch":
                mTvDetectButtom.setText(result ? 2131887076 : 2131887077);
                mLlNormalButtom.setVisibility(result ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * The close icon is the way out, because onKeyDown swallows the back key.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishWithCloseEvents();
            default:
                break;
        }
    }

    /**
     * Returning true consumes every back press, so the back key never finishes this activity. All
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
