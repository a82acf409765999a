/*
 * Shows a compass image that turns against the device heading and marks a side as done when the
 * user has faced it. initData registers an inner listener for orientation events. Each event
 * rotates the image and may set leftAligned or rightAligned. Once both are set, the image snaps
 * back to zero and both flags are cleared. onDestroy unregisters the listener, and the back key is
 * swallowed so the screen cannot be left with it.
 */
package com.dortavex.userrecycle.mainmvp.home.compassdetect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

public class CompassDetectActivity extends XActivity {
    public SensorManager sensorManager;
    public CompassSensorListener sensorListener;
    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;
    /**
     * Both flags persist across events, so the two headings can be reached in either order and at
     * different times.
     */
    public boolean leftAligned = false;
    public boolean rightAligned = false;
    /**
     * The angle of the last rotation applied. Each new animation starts from here, so the image
     * turns on from where it was left.
     */
    public float currentAngle = 0.0f;

    @Override
    public Object createPresenter() {
        // No presenter is used; the screen reacts to the sensor directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compass_detect;
    }

    @Override
    public void initData(Bundle bundle) {
        mIvDetection.setImageResource(R.mipmap.icon_compass_rotate);
        sensorListener = new CompassSensorListener();
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // SENSOR_DELAY_UI paces events for redrawing a view. If any step here throws, the
            // catch removes the listener when a manager was obtained, and the screen then gets no
            // updates.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        } catch (Exception e) {
            if (sensorManager != null) {
                if (sensorListener != null) {
                    sensorManager.unregisterListener(sensorListener);
                    sensorManager = null;
                    sensorListener = null;
                }
            }
        }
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

    /**
     * 禁用手机按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true marks the press as handled, so the activity is not closed by it.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final class CompassSensorListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float x = event.values[0];
                // Maps heading x to the opposite turn, kept within 0 to 360; adding 720 keeps the
                // value positive before the modulo. For example, x = 90 gives 630 % 360 = 270, x =
                // 270 gives 450 % 360 = 90, and x = 0 gives 0.
                float offset = -1 * x + 720;
                offset = offset % 360;
                Animation rotateAnimation = new RotateAnimation(currentAngle, offset, mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                // A 1 ms duration with setFillAfter makes the turn effectively immediate and holds
                // the image at its final angle instead of springing back.
                rotateAnimation.setDuration(1);
                rotateAnimation.setFillAfter(true);
                mIvDetection.startAnimation(rotateAnimation);
                currentAngle = offset;

                // Offset 269 to 271 corresponds to headings 89 to 91, and offset 89 to 91 below
                // corresponds to headings 269 to 271.
                if (offset >= 269 && offset <= 271) {
                    leftAligned = true;
                    mIvLeftSign.setImageResource(R.mipmap.icon_compass_success);
                }
                if (offset >= 89 && offset <= 91) {
                    rightAligned = true;
                    mIvRightSign.setImageResource(R.mipmap.icon_compass_success);
                }
                // When both sides are reached, the image returns to 0 and the flags reset. The
                // sign icons keep their success image, since nothing here sets them back.
                if (rightAligned && leftAligned) {
                    Animation mAnimation = new RotateAnimation(currentAngle, 0, mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                    mAnimation.setDuration(1);
                    mAnimation.setFillAfter(true);
                    mIvDetection.startAnimation(mAnimation);
                    currentAngle = 0.0f;
                    leftAligned = false;
                    rightAligned = false;
                }
            }
        }

    }
}
