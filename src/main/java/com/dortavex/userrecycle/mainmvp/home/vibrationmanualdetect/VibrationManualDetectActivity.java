/*
 * Shows a "shake the item" screen that vibrates the device in a repeating pattern while it is in
 * the foreground, and lets the user close it or record a result. `initData` reads the detection
 * result from the intent, sets the title, optionally swaps the yes button for the bottom bar, and
 * adapts the hint text size. `onResume` posts `vibrateTask` on the shared `handler`, and `onPause`
 * clears that handler and cancels the vibrator, so vibration only runs between those two calls.
 * Clicks arrive through ButterKnife listeners in `onClick`, which closes the screen, opens a
 * choice dialog, or posts a confirm event followed by a delayed task.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.app.Service;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.WaveformRepeatingFromStart;
import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.camera.cabinet.TaskRunnable;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SelectDialogUtils;
import com.orhanobut.logger.Logger;

import batchexit.ExitBatchDetectCallback;
import multichoose.MultiChooseCallback;
import org.greenrobot.eventbus.EventBus;

public class VibrationManualDetectActivity extends XActivity {
    /**
     * Set only in `initData`, from the intent extra. It is handed to the choice dialog and to
     * `getNormalFirst`, so it is null whenever the caller omitted the extra.
     */
    public DetectResultBean detectResult;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_yes)
    Button mBtnYes;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    public final static int ZERO = 0;
    /**
     * Shared by `vibrateTask` and the delayed confirm task. `onPause` wipes it, so a confirm
     * `TaskRunnable` still pending when the screen pauses within 500 ms never runs.
     */
    public final Handler handler = new Handler();
    /**
     * Assigned each time `vibrateTask` runs and set back to null in `onPause`, so it is non-null
     * only while a vibration may be active.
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
        // The extra key is this class's simple name, so callers must put the bean under
        // "VibrationManualDetectActivity".
        this.detectResult = (DetectResultBean) getIntent().getSerializableExtra(VibrationManualDetectActivity.class.getSimpleName());
        mIvClose.setBackgroundResource(R.drawable.selector_recycle_close);
        mTvTitle.setText(R.string.please_shake_the_item);
        // The default is 1 when the extra is absent, so only an explicit 2 hides `btn_yes` and
        // shows the bottom bar.
        if (getIntent().getIntExtra("VibrationDetectActivity_key", 1) == 2){
            mBtnYes.setVisibility(View.GONE);
            mLlButtom.setVisibility(View.VISIBLE);
        }

        // When `phoneName` is empty or null, neither branch runs and the hint keeps its layout
        // size.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            if (Constants.phoneName.equals("HUAWEI 畅享10")||Constants.phoneName.equals("HONOR 30 5G")
                    ||Constants.phoneName.equals("HONOR 畅玩30 Plus 5G") ||Constants.phoneName.equals("HONOR Play5T") ||Constants.phoneName.equals("HONOR 畅玩40 5G")) {
                mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--textSize=14.0");
            } else {
                // The post defers the check until after layout, since before that `getLeft` would
                // still be 0 and always trigger the shrink. The value is in pixels: a left of 20
                // shrinks the text to 14sp, while 40 leaves the size unchanged.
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
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void keepScreenOn() {

    }

    @OnClick({R.id.btn_yes, R.id.btn_action1, R.id.iv_close, R.id.tv_option2, R.id.tv_confirm})
    public void onClick(View view) {
        // Only three of the five bound ids have a case here; clicks on `btn_yes` and `btn_action1`
        // reach no case and do nothing.
        switch (view.getId()){
            case R.id.iv_close:
                // During batch detection the exit dialog decides what happens and the button stays
                // enabled. Otherwise the button is disabled first so that a second tap cannot send
                // another close event.
                if (BatchDetectHelper.isInBatchDetect()) {//点击关闭按钮时,批量检测中
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new ExitBatchDetectCallback(ZERO, this, view));
                }else {
                    view.setEnabled(false);
                    sendCloseEvent(true);
                }
                break;
            case R.id.tv_option2:
                SelectDialogUtils.showMultiChooseDialog(getSupportFragmentManager(),detectResult,new MultiChooseCallback(this,2));

                break;
            case R.id.tv_confirm:
                // Disabling the view keeps the event 135 from being posted twice. The follow-up
                // `TaskRunnable` runs 500 ms later on `handler`, unless `onPause` clears it first.
                view.setEnabled(false);
                EventBus.getDefault().post(new EventCallback(135, 1, SelectDialogUtils.getNormalFirst(detectResult)));
                handler.postDelayed(new TaskRunnable(this, 3),500L);
                break;
        }

    }

    /**
     * 开始震动
     */
    public final Runnable vibrateTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Looked up from the application instance each run. Any exception here, such as a
                // null service, is caught and only logged, so a vibration failure never stops the
                // screen.
                vibrator = (Vibrator) UserRecycleApplication.instance.getSystemService(Service.VIBRATOR_SERVICE);
                boolean isVibrator = vibrator.hasVibrator();
                if (isVibrator) {
                    Logger.d(logTag + "Vibrator is available");
                    // 设置休眠、震动顺序数组,{停顿时间，震动时间，停顿时间，震动时间...}
                    final long[] pattern = {1000L, 1000L, 1000L, 1000L, 1000L};
                    // From API 26 the effect object and alarm-usage audio attributes are used;
                    // older devices take the legacy array call, where repeat index 0 loops the
                    // whole pattern from its start.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build();
                        final VibrationEffect vibrationEffect = WaveformRepeatingFromStart.create(pattern);
                        vibrator.vibrate(vibrationEffect, audioAttributes);
                    } else {
                        vibrator.vibrate(pattern, 0);
                    }
                } else {
                    Logger.d(logTag + "Vibrator is not available");
                }
            } catch (Exception e) {
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "Vibrator exception");
            }
        }
    };

    /**
     * @Description : 物理键 返回
     */

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. During batch detection it is simply ignored; otherwise it sends
        // the same close event as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {//批量检测中,不允许返回
                return true;
            }else {
                sendCloseEvent(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ListLogHelper.appendAndLog(new StringBuilder(), logTag, ",startVibrator==");
        // Posted on every resume, so coming back from the background restarts the vibration that
        // `onPause` cancelled.
        handler.post(vibrateTask);
        adjustBottomHeight(mLlButtom);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every pending runnable and message, including `vibrateTask` and any
        // delayed confirm task.
        if (handler != null) {
            //删除所有Callbacks和Messages
            handler.removeCallbacksAndMessages(null);
        }
        if (vibrator != null) {
            // Cancelling is required because the pattern repeats indefinitely and would otherwise
            // keep vibrating after the screen leaves the foreground.
            vibrator.cancel();
        }
        vibrator = null;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the handler again so that nothing posted after the last pause can run against a
        // destroyed activity.
        if (handler != null) {
            //删除所有Callbacks和Messages
            handler.removeCallbacksAndMessages(null);
        }
    }
}
