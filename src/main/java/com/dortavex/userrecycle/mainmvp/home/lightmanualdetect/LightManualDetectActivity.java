/*
 * Runs a hand-driven light-sensor check in which a sensor listener sets flags and a message
 * handler turns them into at most one success or failure capture request. A non-zero reading that
 * differs from the previous one marks the sensor ready, and a 3 s poll then reports success once
 * the screen is resumed. A reading that rounds to zero, a 5 s timeout with no sample, or the
 * confirm button leads to failure instead. Success and failure both stop the sensor and null the
 * static handler, which ends every later step. Pause drops the timers and resume re-arms them.
 */
package com.dortavex.userrecycle.mainmvp.home.lightmanualdetect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;

import java.lang.ref.WeakReference;

/**
 * 名称： 光线传感器检测
 */

public class LightManualDetectActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.tv_hint2)
    TextView mTvHint2;

    @BindView(R.id.rl_button)
    RelativeLayout mRlButtom;

    public SensorManager sensorManager;
    /**
     * Defaults to 0, so a first non-zero reading counts as a change.
     */
    public float lightValue;
    public float previousLightValue;
    /**
     * Set once a non-zero reading differs from the previous one; the poll (message 1) waits for
     * this flag.
     */
    public boolean sensorReady = false;
    /**
     * Stays true until a sample reaches the first-sample block of onSensorChanged. While it is
     * true, each resume arms the 5 s no-sensor timeout (message 6).
     */
    public boolean timeoutEnabled = true;

    /**
     * One-shot guards for the two buttons, reset in onDestroy.
     */
    public boolean confirmClicked = false;
    public boolean closeClicked = false;
    /**
     * Limits the zero-reading failure path to the first sample that rounds to zero.
     */
    public boolean zeroReported = false;
    public boolean firstSample = true;

    public final class ManualSensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            previousLightValue = lightValue;
            lightValue = event.values[0];

            Log.i("TAG", lightValue + "");
            // Math.round decides what counts as zero: 0.4 rounds to 0 and 0.5 rounds to 1.
            int intValue = Math.round(lightValue);
            mTvHint2.setText(lightValue + "");
            // First zero: cancel all pending work, including the poll and the timeout, and
            // schedule failure in 5 s. The early return skips the first-sample block, so
            // timeoutEnabled stays true and a later resume re-arms the timeout.
            if (intValue == 0 && !zeroReported) {
                zeroReported = true;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(5, 5000);
                }
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--这里执行插入信息了吗00");
                return;
            } else if (previousLightValue != lightValue && intValue != 0) {
                if (handler != null) {
                    handler.removeMessages(5);
                    sensorReady = true;
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessageDelayed(1, 0);
                    }
                }
            }
            // the first sample cancels the no-sensor timeout
            if (firstSample) {
                firstSample = false;
                timeoutEnabled = false;
                if (handler != null) {
                    handler.removeMessages(6);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public ManualSensorListener sensorListener;

    /**
     * Static, so both inner classes and onDestroy reach it. Cases 3 and 4 set it to null, which
     * turns off every later handler != null check.
     */
    public static ManualDetectHandler handler;

    @Override
    public int getLayoutId() {
        return 2131558500;
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void checkFaceIdState() {

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(2131886269);
        mIvClose.setBackgroundResource(2131231111);

        sensorListener = new ManualSensorListener();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);

        handler = new ManualDetectHandler(this);
        // First poll after 3 s; the first onResume finds it queued and does not add another.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    public void stopSensor() {
        // Nulling both fields makes repeat calls from messages 3 and 4 and from onDestroy do
        // nothing.
        if (null != sensorListener && null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener = null;
            sensorManager = null;
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm counts only once and goes straight to failure message 4, whatever the
                // sensor has shown.
                if (confirmClicked) {
                    return;
                }
                confirmClicked = true;
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
                break;
            case R.id.iv_close:
                // During a batch run, close opens an exit dialog with a callback on this activity
                // and can be pressed again. Outside a batch run, it sends the close event only
                // once.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new androidx.constraintlayout.core.state.ExitBatchAndMenuCallback(this));
                } else {
                    if (closeClicked) {
                        return;
                    }
                    closeClicked = true;
                    sendCloseEvent(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSensor();
        // Clearing the static handler and its queue means no result can be sent after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        confirmClicked = false;
        closeClicked = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In a batch run, back is consumed with no action; otherwise it sends the close event.
            // In both cases returning true skips the default back handling.
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timeout and poll are dropped while paused; onResume re-arms the poll, and the timeout
        // until the first sample arrives.
        if (null != handler) {
            handler.removeMessages(6);
            handler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustBottomHeight(mRlButtom);
        if (null != handler && timeoutEnabled) {
            handler.sendEmptyMessageDelayed(6, 5000);
        }
        // The hasMessages check keeps a single poll in flight.
        if (null != handler && !handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * Reads flags through activityRef, but posts most follow-ups through the static field, so
     * queued chains stop once case 3 or 4 sets that field to null.
     */
    public final class ManualDetectHandler extends Handler {
        public final WeakReference<LightManualDetectActivity> activityRef;

        public ManualDetectHandler(LightManualDetectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LightManualDetectActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    // report success once the sensor changed and the screen is in front
                    if (activity != null) {
                        // Ready but not resumed, or not ready yet: both cases check again in 3 s.
                        if (activity.sensorReady) {
                            if (activity.resumed) {
                                if (handler != null) {
                                    handler.sendEmptyMessage(3);
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1, 3000);
                                }
                            }
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, 3000);
                            }
                        }

                    }
                    break;
                case 6:
                    // Timeout with no sample hands over to the failure path on this handler
                    // instance.
                    sendEmptyMessage(5);
                    break;
                case 5:
                    // report failure once the screen is in front
                    if (activity != null) {
                        if (activity.resumed) {
                            if (handler != null) {
                                handler.sendEmptyMessage(4);
                            }
                        } else {
                            if (handler != null) {
                                // Checks again every 500 ms while not resumed; onPause does not
                                // remove this message.
                                handler.sendEmptyMessageDelayed(5, 500);
                            }
                        }
                    }
                    break;
                case 3:
                    // Success: stop the sensor and drop every queued message before nulling the
                    // handler, so a queued 4 or 5 cannot follow.
                    if (handler != null) {
                        stopSensor();
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 110);
                    }
                    break;
                case 4:
                    // Failure mirrors case 3 with a different last argument. Whichever of 3 or 4
                    // runs first wins, and the other then finds handler null.
                    if (handler != null) {
                        stopSensor();
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 134);
                    }
                    break;
            }
        }
    }
}
