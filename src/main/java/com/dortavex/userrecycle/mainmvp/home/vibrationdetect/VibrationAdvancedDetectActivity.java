/*
 * Runs the advanced vibration sensor test screen. On start it reports the page through
 * DetectBotUtil and may shrink the hint text to 14sp. Vibration begins only when event 244
 * arrives, which starts a VibrationLoopThread that keeps vibrating while the vibrating flag is
 * true. Event 33 parses the next detection item from JSON, stores its item list in MainModel and
 * hands its key to DetectHelper. onPause clears the flag and cancels the vibrator, the back key
 * goes through sendCloseEvent, and NFC is enabled on resume and disabled before moving to the next
 * item.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.content.Context;
import android.os.Bundle;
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

import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;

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
 * 振动传感器高级测试
 */
@ActivityRoute
public class VibrationAdvancedDetectActivity extends XActivity {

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

    public Vibrator vibrator;
    /**
     * The loop condition of VibrationLoopThread. It is written on the main thread and read on the
     * loop thread; event 244 sets it true and onPause sets it false.
     */
    public boolean vibrating = false;
    /**
     * Recreated on each event 244 and set to null in onPause.
     */
    public VibrationAdvancedDetectActivity.VibrationLoopThread loopThread;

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

        // The extra defaults to 1. Only the value 2 swaps the single confirm button for the bottom
        // button row.
        int key = getIntent().getIntExtra("VibrationAdvancedDetectActivity_key", 1);
        if (key == 2) {
            mBtnYes.setVisibility(View.GONE);
            mLlButtom.setVisibility(View.VISIBLE);
        }

        // 埋点：振动传感器测试页面 id: vibrationAdvancedSwitch
        DetectBean uploadBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(uploadBean, "vibrationAdvancedSwitch", "振动传感器", "vibrationAdvancedEvent");
        DetectBotUtil.upload(DetectBotUtil.toJson(uploadBean, true), this.getClass());
        // An empty phone name skips the size change entirely, so the layout's own text size stays.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            // 这些机型直接使用14sp字号，其他机型按提示文字的位置决定
            if (Constants.phoneName.equals("HUAWEI 畅享10") || Constants.phoneName.equals("HONOR 30 5G")
                    || Constants.phoneName.equals("HONOR 畅玩30 Plus 5G") || Constants.phoneName.equals("HONOR Play5T")) {
                mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--textSize=14.0");
            } else {
                // For other models the check is posted to the view so getLeft is read after
                // layout, when it holds the real position. A left position under 28 px shrinks the
                // text to 14sp.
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
        Logger.d("VibrationDetectActivity,onEventBusCall," + "event.getId()" + event.getId() + ",msg--" + event.getMessage());
        // Ids other than 33 and 244 are only logged.
        if (event.getId() == 33) {
            //收到下一个检测项
            final String msg = (String) event.getMessage()[0];
            disableNfc();
            Logger.d("VibrationDetectActivity,onEventBusCall," + "msg--" + msg);
            // Parses the first message element as MultiResultDataBean JSON. The next item's key
            // and its item list both come from getData.
            MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg, MultiResultDataBean.class);
            String appKeyFuctionNextMark = multiResultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList = multiResultDataBean.getData().getNextDetectItemData();

            MainModel model = (MainModel) ModelProvider.getModel();
            // The list is stored in the shared model before the jump, so it is in place when the
            // next item opens.
            model.setAppKeyFuctionDetectItemList(appKeyFuctionDetectItemList);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // With no DetectHelper available, the list is still stored but no jump happens.
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(appKeyFuctionNextMark);
            }
        } else if (event.getId() == 244) {
            // 开启振动循环线程 埋点：APP开始振动 id: startVibrationAdvancedEvent
            vibrating = true;
            // Each 244 event starts a new thread, and the field refers only to the newest one.
            loopThread = new VibrationAdvancedDetectActivity.VibrationLoopThread();
            loopThread.start();
            // 埋点：应用控制是否开始了振动事件 id:  startVibrationAdvancedEvent
            DetectBean uploadBean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(uploadBean, "vibrationAdvancedSwitch", "APP开始振动", "startVibrationAdvancedEvent");
            // This report is built with toJson2, while the page report in initData uses toJson.
            DetectBotUtil.upload(DetectBotUtil.toJson2(uploadBean, true), this.getClass());
        }
    }

    /**
     * An inner class, so it reads the activity's vibrating flag and vibrator directly. Each pass
     * requests a 500 ms vibration, then sleeps 500 ms before checking the flag again. The loop
     * ends at the first check after vibrating becomes false.
     */
    public final class VibrationLoopThread extends Thread {
        @Override
        public final void run() {
            super.run();
            // 死循环一直执行，直到 vibrating 为 false
            while (vibrating) {
                vibrator.vibrate(500);  // 震动500毫秒
                try {
                    sleep(500);       // 间隔500毫秒
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace, and the loop carries on while
                    // vibrating is true.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and turned into a close event instead of finishing directly.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setupStatusBar() {
        // Dark status bar icons on the title bar colour, content kept below the status bar, and
        // the navigation bar hidden.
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
        // Clearing the flag first lets the loop exit at its next check. cancel then stops any
        // vibration already running.
        vibrating = false;
        if (loopThread != null) {
            if (loopThread.isInterrupted()) {
                loopThread.interrupt();
            }
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        loopThread = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // NFC is re-enabled on every resume, and event 33 turns it off before moving to the next
        // item.
        enableNfc();
    }
}
