/*
 * Shows a shake screen that listens to the accelerometer and plays a short side-to-side animation
 * on mIvDetection whenever the reading on any axis exceeds 18 m/s² in magnitude. initData
 * registers ShakeListener with the SensorManager and onDestroy unregisters it; the two fields
 * carry that registration between the calls. The back key is swallowed, so it does not close the
 * screen.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratordetect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

public class AcceleratorDetectActivity extends XActivity {


    /**
     * Bound by AcceleratorDetectActivity_ViewBinding; only mIvDetection is animated here.
     */
    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accelerator_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before the try, so the catch can unregister it if registration throws partway.
        shakeListener = new ShakeListener();

        try {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER); //当前sensor类型为加速度
            sensorManager.registerListener(shakeListener, accelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI); //给sensormanager 注册加速度监听器，该监听器在摇动触发时会调用自己的onsensorChanged()方法
        } catch (Exception e) {
            // On failure the fields are cleared, so onDestroy later skips unregistering.
            if (sensorManager != null && shakeListener != null) {
                sensorManager.unregisterListener(shakeListener);
                sensorManager = null;
                shakeListener = null;
            }
        }
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick({R.id.notDetected})
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed without action: returning true keeps the default back handling from finishing
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops sensor callbacks from reaching a destroyed activity's views; nulling
        // the fields means a second pass does nothing.
        if (sensorManager != null && shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager = null;
            shakeListener = null;
        }
    }

    /**
     * Set in initData and cleared in onDestroy or the failure path; ShakeListener in this class
     * reads neither field.
     */
    public SensorManager sensorManager; //感应器管理器
    public ShakeListener shakeListener; //自定义的sensorListener 继承自sensorEventListener


    public final class ShakeListener implements SensorEventListener {  //继承自sensorEventListener的自定义listener

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int sensorType = event.sensor.getType();
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                // Values include gravity, so a phone at rest reads about 9.8 on one axis. A
                // reading such as (2.0, 19.5, 9.8) passes because |19.5| > 18. Each such reading
                // starts a new animation, replacing any that is still running.
                if ((Math.abs(values[0]) > 18) || (Math.abs(values[1]) > 18) || (Math.abs(values[2]) > 18)) {
                    // true makes the three steps share the set's interpolator.
                    AnimationSet set = new AnimationSet(true);
                    final int animationDurationMillis = 100;
                    final int animationDurationMillis2 = 200;
                    final int animationDurationMillis3 = 100;
                    // Moves from 0 to -0.2 of the view's own width over the first 100 ms, with no
                    // vertical movement.
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                            -.2f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(animationDurationMillis);

                    // Then swings from -0.2 to +0.2 over 200 ms, starting at 100 ms.
                    TranslateAnimation animation2 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -.2f, Animation.RELATIVE_TO_SELF,
                            .2f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation2.setDuration(animationDurationMillis2);
                    animation2.setStartOffset(animationDurationMillis);

                    // Returns from +0.2 to 0 over the last 100 ms, starting at 300 ms, so the
                    // whole shake lasts 400 ms and ends where it began.
                    TranslateAnimation animation3 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, .2f, Animation.RELATIVE_TO_SELF,
                            0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation3.setDuration(animationDurationMillis3);
                    animation3.setStartOffset(animationDurationMillis + animationDurationMillis2);

                    set.addAnimation(animation);
                    set.addAnimation(animation2);
                    set.addAnimation(animation3);
                    mIvDetection.startAnimation(set);
                }
            }
        }
    }
}
