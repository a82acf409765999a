/*
 * Runs the manual wireless charging check. initData registers a battery receiver, and the first
 * wireless charging or full state it sees latches charging, unregisters the receiver and sends a
 * screen-capture message with 150. Pressing the action button instead unregisters and sends one
 * with 151. The close button and key back unregister and send a close event. Every exit path
 * shares releaseReceiver, which nulls the receiver so repeated calls unregister only once.
 */
package com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.utils.Constants;

public class WirelessChargeManualDetectActivity extends XActivity {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;

    @Override
    public final int getLayoutId() {
        return 2131558568;
    }
    /**
     * clicked makes the action button count once, and detectDone does the same for the close
     * button; onDestroy resets both.
     */
    public boolean clicked = false;
    public boolean detectDone = false;
    @Override
    public final void initData(Bundle savedInstanceState) {

        mIvClose.setBackgroundResource(2131231111);

        mTvTitle.setText(2131886224);

        receiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //动态注册BatteryReceiver
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        // Because the battery-changed broadcast is sticky, the current state arrives right after
        // registering, so a phone already charging wirelessly passes at once.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public final void checkFaceIdState(){

    }


    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlButtom);
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    public BatteryReceiver receiver;
    public boolean charging = false;
    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            intent.getAction();
            //获取充电状态和电源类型
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            switch(status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    //充电状态未知
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    //正在充电状态
                    if (plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        return;
                    }
                    // The charging check keeps the 150 message to a single send even if another
                    // broadcast is delivered.
                    if (charging) {
                        return;
                    }
                    charging = true;
                    // Unregistering stops further battery broadcasts once the result is known.
                    releaseReceiver();
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 150);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    // 未充电状态
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    //接通电源但未充电
                    break;
                // Handled the same as charging, so a full battery on a wireless charger also
                // passes.
                case BatteryManager.BATTERY_STATUS_FULL:
                    //充满电状态
                    if (plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        return;
                    }
                    if (charging) {
                        return;
                    }
                    charging = true;
                    releaseReceiver();
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 150);
                    break;
            }
        }
    }


    public final void releaseReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_action})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_action) {
            // Only the first tap counts. Releasing the receiver means a later charge cannot send a
            // 150 message after the 151 one.
            if (clicked)
                return;
            clicked = true;

            releaseReceiver();

            sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 151);

        } else if (view.getId() == R.id.iv_close) {
            // detectDone lets the close button send sendCloseEvent(true) only once.
            if (detectDone) {
                return;
            }
            detectDone = true;

            releaseReceiver();

            sendCloseEvent(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseReceiver does nothing here if an earlier path already unregistered.
        releaseReceiver();
        clicked = false;
        detectDone = false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the close button but has no detectDone guard. It returns true so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseReceiver();
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
