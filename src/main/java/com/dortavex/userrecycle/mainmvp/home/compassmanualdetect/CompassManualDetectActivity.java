/*
 * Runs the same heading test as the plain compass screen, but reports its outcome through EventBus
 * and then closes. Orientation events turn the compass image and set a flag for each side. When
 * both sides have been faced, it posts an EventCallback with code 120 and finishes. A skip, a back
 * press or a failure to register the sensor listener instead posts code 121 and finishes.
 * onDestroy unregisters the listener whichever way the screen ends.
 */
package com.dortavex.userrecycle.mainmvp.home.compassmanualdetect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import org.greenrobot.eventbus.EventBus;

public class CompassManualDetectActivity extends XActivity {
    public SensorManager sensorManager;
    public CompassManualSensorListener sensorListener;
    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;
    public boolean leftAligned = false;
    public boolean rightAligned = false;
    /**
     * The start angle of the next rotation, updated after every event and reset to 0 when both
     * sides are done.
     */
    public float currentAngle = 0.0f;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compass_manual_detect;
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void checkFaceIdState() {

    }

    @Override
    public void initData(Bundle bundle) {
        mIvDetection.setImageResource(R.mipmap.icon_compass_rotate);
        sensorListener = new CompassManualSensorListener();
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // If obtaining the manager or registering throws, the catch unregisters whatever was
            // set up, then posts code 121 and closes, the same result as a skip.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        } catch (Exception e) {
            if (sensorManager != null) {
                if (sensorListener != null) {
                    sensorManager.unregisterListener(sensorListener);
                    sensorManager = null;
                    sensorListener = null;
                }
            }
            EventCallback event = new EventCallback(121);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @OnClick({R.id.tv_skip})
    public void onClick(View view) {
        // Posts the same code 121 as back and failed setup, not the 120 sent when both sides are
        // reached; the post comes before finish so subscribers receive it as the screen closes.
        EventCallback event = new EventCallback(121);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            if (sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
                sensorListener = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back is handled like skip. The block falls through to return true, so the
                // default back handling does not also run.
                EventCallback callback = new EventCallback(121);
                EventBus.getDefault().post(callback);
                finish();
            }
            return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final class CompassManualSensorListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float x = event.values[0];
                // Uses offset = (720 - x) % 360. For example, heading 90 gives 270, and heading
                // 0.5 gives 719.5 % 360 = 359.5.
                float offset = -1 * x + 720;
                offset = offset % 360;
                Animation rotateAnimation = new RotateAnimation(currentAngle, offset, mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                // A 1 ms duration with fill-after applies the turn at once and holds it.
                rotateAnimation.setDuration(1);
                rotateAnimation.setFillAfter(true);
                mIvDetection.startAnimation(rotateAnimation);
                currentAngle = offset;

                // Offset 269 to 271 matches headings 89 to 91, and offset 89 to 91 below matches
                // headings 269 to 271. Each flag stays set once reached, so the order does not
                // matter.
                if (offset >= 269 && offset <= 271) {
                    leftAligned = true;
                    mIvLeftSign.setImageResource(R.mipmap.icon_compass_success);
                }
                if (offset >= 89 && offset <= 91) {
                    rightAligned = true;
                    mIvRightSign.setImageResource(R.mipmap.icon_compass_success);
                }
                if (rightAligned && leftAligned) {
                    // With both sides reached, code 120 is posted first, then the image and flags
                    // are reset and the screen finishes. The listener stays registered until
                    // onDestroy removes it.
                    EventCallback event1 = new EventCallback(120);
                    EventBus.getDefault().post(event1);
                    Animation mAnimation = new RotateAnimation(currentAngle, 0, mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                    mAnimation.setDuration(1);
                    mAnimation.setFillAfter(true);
                    mIvDetection.startAnimation(mAnimation);
                    currentAngle = 0.0f;
                    leftAligned = false;
                    rightAligned = false;
                    finish();
                }
            }
        }

    }
}
