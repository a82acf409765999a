/*
 * Decides whether the device charges fast by sampling battery broadcasts while plugged in, then
 * posts one result event and finishes. ChargeStateReceiver reads voltage and current from each
 * broadcast, tracks peak power and current samples, and passes charging or full states to
 * handleChargeStatus or handleChargeFull. On AC, early charging reports schedule a one-second
 * ChargeHandler message that re-registers the receiver for a fresh reading. The fourth report
 * decides from peak power, an earlier static result or the average current. onDestroy undoes the
 * registration and the handler.
 */
package com.dortavex.userrecycle.mainmvp.home.fastcharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.TagLogHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;

import events.EventDispatcher;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 快充
 */
public class FastChargeActivity extends XActivity {
    /**
     * Static, so a true value set by one instance is still seen by later instances in the same
     * process unless it is reassigned; handleChargeStatus reads it together with
     * Constants.sCharging.
     */
    public static boolean fastChargeSupported = false;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * BroadcastReceiver
     */
    public ChargeStateReceiver chargeReceiver;
    /**
     * IntentFilter
     */
    public IntentFilter chargeFilter;
    /**
     * Static and replaced by each initData; onDestroy nulls it, so the receiver and
     * handleChargeStatus null-check it before scheduling or cancelling.
     */
    public static ChargeHandler chargeHandler;
    /**
     * 记录放入充电线后，真实测到的最大功率
     */
    public double maxPower = 0.0;

    /**
     * 是否在充电
     */
    public boolean charging = false;

    /**
     * 检测次数
     */
    public int chargeCheckCount = 0;

    /**
     * 广播接收延时回调控制
     */
    public boolean canScheduleCheck = true;

    /**
     * 广播接收是否取消注册
     */
    public boolean receiverUnregistered = false;
    /**
     * 避免重复返回结果
     */
    public boolean finishing = false;

    /**
     * Raw list of absolute current readings, one added per broadcast; nulling it after a decision
     * or in onDestroy stops sampling, because the receiver adds only while the list is non-null.
     */
    public ArrayList currentSamples = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_charge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        chargeHandler = new ChargeHandler(this);

        // 注册接收，实时监听充电状态变化
        chargeReceiver = new ChargeStateReceiver();
        chargeFilter = new IntentFilter();
        chargeFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        chargeFilter.addAction(Intent.ACTION_BATTERY_LOW);
        chargeFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        chargeFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
        // without waiting for a change; ChargeHandler relies on this for each re-registration.
        registerReceiver(chargeReceiver, chargeFilter);

        // The hint row appears only when Constants.maximumPower has text, which is placed before
        // the hint string; otherwise the row keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(Constants.maximumPower)) {
            mTvHint2.setText(Constants.maximumPower + getString(R.string.project_fast_charge_hint));
            mLlHint.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(R.string.project_fast_charge_title);

        double d = 0;
        FileReader fileReader;
        try {
            // Reads the sysfs current once and divides it by 1E6, so 1500000 becomes 1.5; the
            // value is only logged, and it stays 0 if the file cannot be read.
            fileReader = new FileReader("/sys/class/power_supply/battery/current_now");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            d = Integer.parseInt(bufferedReader.readLine()) / 1E6;
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.d(logTag + "获取平均电流=" + d);
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void checkFaceIdState() {
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    /**
     * 统一发送结果并关闭Activity，避免重复触发
     * @param resultCode 结果事件码
     */
    public void postResultAndFinish(int resultCode) {

        // The first call sets finishing; later calls, such as a tv5 click after an automatic
        // decision, return without posting a second event.
        if (finishing) {
            return;
        }
        finishing = true;

        EventCallback content = new EventCallback(resultCode);
        EventDispatcher.getDefault().post(content);

        finish();
    }

    @OnClick({R.id.title_iv_close, R.id.tv5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_close:
                sendCloseEvent(true);
                break;
            case R.id.tv5:
                // Posts 206, the code the not-supported paths use, through the same once-only
                // guard.
                postResultAndFinish(206);
                break;
        }
    }

    /**
     * Handle for charge
     */
    public static final class ChargeHandler extends Handler {

        /**
         * 弱引用
         */
        public final WeakReference<FastChargeActivity> activityRef;

        public ChargeHandler(FastChargeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only while charging is true; a disconnect clears it and removes pending
            // messages, so a stale re-check does nothing.
            if (activityRef.get().charging) {
                // reset
                activityRef.get().unregisterChargeReceiver();
                activityRef.get().canScheduleCheck = true;
                activityRef.get().registerReceiver(activityRef.get().chargeReceiver, activityRef.get().chargeFilter);
                activityRef.get().receiverUnregistered = false;
            }
        }
    }

    /**
     * 统一处理充电中状态逻辑。
     */
    public static void handleChargeStatus(FastChargeActivity chargeActivity, boolean acCharge) {
        if (acCharge) {
            chargeActivity.charging = true;
            // Counts AC charging reports since the count was last reset; the first three only
            // schedule re-checks, and the fourth makes the decision.
            chargeActivity.chargeCheckCount++;
            TagLogHelper.log(chargeActivity.logTag, "--用插头充电线充电，正在充电");
            if (chargeActivity.chargeCheckCount >= 4) {
                TagLogHelper.log(chargeActivity.logTag, "--用插头充电线充电，执行detectStatusCharging");
                // Clearing the flag first makes unregisterChargeReceiver call unregisterReceiver,
                // so no further reports arrive during the decision.
                chargeActivity.receiverUnregistered = false;
                chargeActivity.unregisterChargeReceiver();

                // maxPower is voltage in mV times current in µA divided by 1E6, for example 4000 *
                // 500000 / 1E6 = 2000, which is milliwatts, so it is compared in watts here.
                if (chargeActivity.maxPower / 1000 >= 2) {
                    // For example, a peak of 9000 mV times 1500000 µA gives 13500, which is 13.5
                    // after the division, so support is reported with 205.
                    fastChargeSupported = true;
                    chargeActivity.mTv4.setText("是否支持快充？支持");
                    chargeActivity.postResultAndFinish(205);
                } else if (fastChargeSupported && Constants.sCharging) {
                    // An earlier true result in this process also gives 205 when
                    // Constants.sCharging is set, even if this run's peak is below the bar.
                    chargeActivity.postResultAndFinish(205);
                } else {
                    boolean isMaxCurent = false;
                    if (chargeActivity.currentSamples != null) {
                        // Integer mean of the samples: 600000, 400000 and 800000 sum to 1800000
                        // and average 600000, and 600000 / 1000 = 600 passes; an average of 499999
                        // gives 499 and fails.
                        int mMaxCurent = 0;
                        int curentTotle = 0;
                        for (int i = 0; i < chargeActivity.currentSamples.size(); i++) {
                            curentTotle += (int) chargeActivity.currentSamples.get(i);
                        }
                        mMaxCurent = curentTotle / chargeActivity.currentSamples.size();
                        chargeActivity.currentSamples.clear();
                        chargeActivity.currentSamples = null;
                        // The average is in microamps and is compared in milliamps against the
                        // 500 threshold.
                        isMaxCurent = mMaxCurent / 1000 >= 500;
                    }

                    if (isMaxCurent) {
                        TagLogHelper.log(chargeActivity.logTag, "--用插头充电线充电，执行500---");
                        //判读电流
                        fastChargeSupported = true;
                        chargeActivity.postResultAndFinish(205);
                    } else {
                        //不支持
                        chargeActivity.mTv4.setText("是否支持快充？不支持");
                        chargeActivity.postResultAndFinish(206);
                    }

                }

                // Clears the samples on the peak-power and earlier-result paths, which did not
                // average them.
                if (chargeActivity.currentSamples != null) {
                    chargeActivity.currentSamples.clear();
                    chargeActivity.currentSamples = null;
                }
            } else {
                // 延时一秒后重新注册广播，继续检测
                if (chargeActivity.canScheduleCheck) {
                    // Allows one pending re-check: the flag turns false here and ChargeHandler
                    // turns it back on, so reports within that second are counted but schedule
                    // nothing.
                    chargeActivity.canScheduleCheck = false;
                    if (chargeHandler != null) {
                        chargeHandler.sendEmptyMessageDelayed(0, 1000L);
                    }
                }
            }
        } else {
            // Any plug state other than AC or 0, such as USB, wireless or a missing extra read as
            // -1, ends the test at once with 206.
            TagLogHelper.log(chargeActivity.logTag, "--用USB线充电，正在充电");
            chargeActivity.receiverUnregistered = false;
            chargeActivity.unregisterChargeReceiver();
            //结束界面，文案，返回不支持
            chargeActivity.mTv4.setText("是否支持快充？不支持");
            chargeActivity.postResultAndFinish(206);
        }
    }

    /**
     * 统一处理 BATTERY_STATUS_FULL 逻辑。
     */
    public static void handleChargeFull(FastChargeActivity chargeActivity, boolean acCharge) {
        if (acCharge) {
            // 已经充满 充满支持快充
            fastChargeSupported = true;
            TagLogHelper.log(chargeActivity.logTag, "--用插头充电线充电，已充满");

            // A full battery on AC reports support with 205 without any sampling, after resetting
            // the count and the charging flag.
            chargeActivity.chargeCheckCount = 0;
            chargeActivity.charging = false;
            //结束界面，文案，返回支持
            chargeActivity.mTv4.setText("是否支持快充？支持");
            chargeActivity.receiverUnregistered = false;
            chargeActivity.unregisterChargeReceiver();
            chargeActivity.postResultAndFinish(205);
        } else {
            TagLogHelper.log(chargeActivity.logTag, "--用USB线充电，已充满");
            chargeActivity.receiverUnregistered = false;
            chargeActivity.unregisterChargeReceiver();

            chargeActivity.mTv4.setText("是否支持快充？不支持");
            //结束界面，文案，返回不支持
            chargeActivity.postResultAndFinish(206);
        }
    }

    public void unregisterChargeReceiver() {
        // Repeat calls skip unregisterReceiver because of the flag, which is set even when
        // chargeReceiver is null; callers that clear the flag first force the call.
        if (!receiverUnregistered && chargeReceiver != null) {
            unregisterReceiver(chargeReceiver);
        }
        receiverUnregistered = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing charging makes any ChargeHandler message that still runs skip re-registering;
        // removing pending messages and nulling the static handler keeps a delayed re-check away
        // from this destroyed activity.
        charging = false;
        unregisterChargeReceiver();
        chargeReceiver = null;
        if (chargeHandler != null) {
            chargeHandler.removeCallbacksAndMessages(null);
            chargeHandler = null;
        }
        if (currentSamples != null) {
            currentSamples.clear();
            currentSamples = null;
        }
    }

    /**
     * BroadcastReceiver for charge
     */
    public final class ChargeStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当前充电状态
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // 充电线连接状态 ; 无线充电状态
            int batteryChargeState = intent
                    .getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // 当前电量
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            mTv2.setText("当前电压=" + voltage);
            BatteryManager mBatteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
            int ampere = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

            mTv.setText("当前电流=" + ampere);
            Logger.d("当前电流=" +ampere);
            // Computed from the signed current before the sign flip, so a negative reading gives
            // negative power that cannot raise maxPower above its starting 0; the samples store
            // the magnitude.
            double power = Double.valueOf(voltage)
                    * Double.valueOf(ampere) / 1E6;
            if (power > maxPower) {
                maxPower = power;
            }
            mTv3.setText("当前电功率=" + power);
            //充电线连接状态 计算后的功率 充电状态
            Logger.d(logTag + "--batteryChargeState="+batteryChargeState+",power="+power+",status="+status);
            if (ampere < 0) {
                ampere = -1 * ampere;
            }

            if (currentSamples != null) {
                currentSamples.add(ampere);
            }
            // A plug value of 0 is handled like AC; USB, wireless and a missing extra (-1) are
            // not.
            boolean acCharge = batteryChargeState == BatteryManager.BATTERY_PLUGGED_AC
                    || batteryChargeState == 0;
            // A disconnect resets counting and cancels any pending re-check without posting a
            // result, so the next plug-in starts again from zero.
            if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                // 断开整个事件
                TagLogHelper.log(logTag, "--处理充电断开事件");
                charging = false;
                canScheduleCheck = true;
                chargeCheckCount = 0;
                if (chargeHandler != null) {
                    chargeHandler.removeCallbacksAndMessages(null);
                }
            } else {
                // Status 10 is handled like BATTERY_STATUS_CHARGING; statuses other than these and
                // FULL are sampled but otherwise ignored.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == 10) {
                    //充电中
                    if (DetectBotUtil.isChargeSpecialModel()) {//特殊机型
                        handleChargeStatus(FastChargeActivity.this, acCharge);
                    } else {
                        handleChargeStatus(FastChargeActivity.this, acCharge);
                    }
                } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                   //充满
                    if (DetectBotUtil.isChargeSpecialModel()) {//特殊机型
                        handleChargeFull(FastChargeActivity.this, acCharge);
                    } else {
                        handleChargeFull(FastChargeActivity.this, acCharge);
                    }
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        sendCloseEvent(true);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }
}
