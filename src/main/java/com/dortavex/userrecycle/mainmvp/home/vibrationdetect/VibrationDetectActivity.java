/*
 * Runs the basic vibration sensor test screen. On start it reports the page through DetectBotUtil
 * and may shrink the hint text. Event 244 starts a repeating pattern on the vibrator and reports
 * that vibration began. Event 33 stores the next detection items in MainModel and jumps to the
 * next item through DetectHelper. Button taps post event 117 or 152 on EventBus or close the
 * screen, and in this class the vibrator is cancelled only in onPause.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.media.DetectMessageHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.WaveformRepeatingFromSecond;
import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 振动传感器测试
 */
@ActivityRoute
public class VibrationDetectActivity extends XActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvClose;
    @BindView(R.id.tv_title_common)
    TextView mTvTitle;
    @BindView(R.id.btn_ys)
    Button mBtnYes;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Fetched in initData and used by event 244 and onPause.
     */
    public Vibrator vibrator;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vibration_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mIvClose.setBackgroundResource(R.drawable.white_close_32);
        mTvTitle.setText(R.string.vibrationdetect_title);

        // Read under this screen's own extra key, defaulting to 1. The value 2 shows the bottom
        // button row in place of the single button.
        int key = getIntent().getIntExtra("VibrationDetectActivity_key", 1);
        if (key == 2) {
            mBtnYes.setVisibility(View.GONE);
            mLlButtom.setVisibility(View.VISIBLE);
        }

        // 埋点：振动传感器测试页面 id: vibrationSensorSwitch
        DetectBean uploadBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(uploadBean, "vibrationSensorSwitch", "振动传感器", "AppVibrationSensor");
        DetectBotUtil.upload(DetectBotUtil.toJson(uploadBean, true), this.getClass());

        // Applies the same text-size rule as the advanced test. The four listed model names get
        // 14sp at once, and other models are measured after layout.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            // 这些机型直接使用14sp字号，其他机型按提示文字的位置决定
            if (Constants.phoneName.equals("HUAWEI 畅享10") || Constants.phoneName.equals("HONOR 30 5G")
                    || Constants.phoneName.equals("HONOR 畅玩30 Plus 5G") || Constants.phoneName.equals("HONOR Play5T")) {
                mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--textSize=14.0");
            } else {
                // Posted so getLeft is read after layout. A left offset below 28 px switches the
                // hint to 14sp.
                mTvHint.post(new Runnable() {
                    @Override
                    public void run() {
                        int leftMargin = mTvHint.getLeft();
                        if (leftMargin < 28) {
                            mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                        Logger.d(logTag + "--leftMargin=" + leftMargin);
                    }
                });
            }
        }
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        // Every event is logged before the id checks, and ids other than 33 and 244 do nothing
        // else.
        Logger.d("VibrationDetectActivity,onEventBusCall," + "event.getId()" + event.getId() + ",msg--" + event.getMessage());
        if (event.getId() == 33) {
            //收到下一个检测项
            final String msg = (String) event.getMessage()[0];
            disableNfc();
            Logger.d("VibrationDetectActivity,onEventBusCall," + "msg--" + msg);
            // The first message element must hold MultiResultDataBean JSON. Both the next item key
            // and the item list come from its data.
            MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg, MultiResultDataBean.class);
            String appKeyFuctionNextMark = multiResultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList = multiResultDataBean.getData().getNextDetectItemData();

            MainModel model = (MainModel) ModelProvider.getModel();
            // The list is stored before the jump so it is in place when the next item opens.
            model.setAppKeyFuctionDetectItemList(appKeyFuctionDetectItemList);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(appKeyFuctionNextMark);
            }
        } else if (event.getId() == 244) {
            // 埋点：APP开始振动 id: startVibrationEvent
            long[] pattern = { 1000, 1000, 1000, 1000, 1000 };
            // 参数意义： 第一位是代表停止的时间，第二位代表震动的时间，第三位代表停止时间，震动时间，停止时间，震动时间，停止时间，震动时间......
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                VibrationEffect vibrationEffect = WaveformRepeatingFromSecond.create(pattern);
                vibrator.vibrate(vibrationEffect, attr);
            } else {
                // 从下标1开始循环振动
                vibrator.vibrate(pattern, 1);
            }
            // 埋点：应用控制是否开始了振动事件 id:  startVibrationEvent
            DetectBean uploadBean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(uploadBean, "vibrationSensorSwitch", "APP开始振动", "startVibrationEvent");
            // Reported after the vibration call, with toJson2 as in the advanced test.
            DetectBotUtil.upload(DetectBotUtil.toJson2(uploadBean, true), this.getClass());
        }
    }

    /**
     * The five views map to three outcomes: btn_yes and tv_confirm post event 117, btn_action1 and
     * tv_option2 post 152, and iv_close sends a close event.
     */
    @OnClick({R.id.btn_yes, R.id.btn_action1, R.id.iv_close, R.id.tv_option2, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
            case R.id.tv_confirm:
                EventCallback event1 = new EventCallback(117);
                org.greenrobot.eventbus.EventBus.getDefault().post(event1);
                break;
            case R.id.btn_action1:
                EventCallback event2 = new EventCallback(152);
                org.greenrobot.eventbus.EventBus.getDefault().post(event2);
                break;
            case R.id.iv_close:
                //关闭页面
                sendCloseEvent(true);
                break;
            case R.id.tv_option2:
                EventCallback event3 = new EventCallback(152);
                org.greenrobot.eventbus.EventBus.getDefault().post(event3);
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key becomes a close event, and the activity does not finish itself here.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same bar setup as the advanced screen: dark icons, title bar colour, and the navigation bar
     * hidden.
     */
    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.titlebar_color);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling stops the repeating pattern started by event 244, which would otherwise
        // continue.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // NFC is enabled again each time the screen returns, and event 33 disables it before the
        // jump.
        enableNfc();
    }
}
