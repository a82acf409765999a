package com.dortavex.userrecycle.mainmvp.home.chargedetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.orhanobut.logger.Logger;

/**
 * Wired-charge check, started for result 117: a charger plugged in (AC or USB, charging or full)
 * finishes with result 2 (normal); closing the screen without one finishes with result 1
 * (abnormal).
 */
public class ChargeDetectActivity extends XActivity {
    public static final int RESULT_ABNORMAL = 1;
    public static final int RESULT_NORMAL = 2;

    public BatteryReceiver receiver;
    public boolean resultSet = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_charge_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("有线充电检测");
        ivClose.setOnClickListener(v -> finishWithResult(RESULT_ABNORMAL));
        receiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is sticky, so a charger already plugged in is seen at once.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            Logger.d(logTag + ",status=" + status + ",plugged=" + plugged);
            boolean wired = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
            if (wired && (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)) {
                finishWithResult(RESULT_NORMAL);
            }
        }
    }

    public final void finishWithResult(int result) {
        if (resultSet) {
            return;
        }
        resultSet = true;
        releaseReceiver();
        setResult(result);
        finish();
    }

    public final void releaseReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(RESULT_ABNORMAL);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseReceiver();
    }
}
