/*
 * Runs the manual shake check. The first accelerometer reading above 18 m/s² on any axis plays the
 * shake animation, stops listening, posts EventCallback 123 and closes the screen. Every other way
 * out posts EventCallback 124 and closes instead: a failure while registering the sensor, a tap on
 * notDetected, or the back key. sensorManager and shakeListener link initData, the listener and
 * onDestroy, and each path that unregisters also nulls them so later paths skip that step.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect;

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
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import eventbus.EventDispatcher;

public class AcceleratorManualDetectActivity extends XActivity {


    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;


    @Override
    public int getLayoutId() {
        return R.layout.activity_accelerator_manual_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Made before the try, so a failure after registration can still be undone in the catch.
        shakeListener = new ShakeListener();

        try {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER); //当前sensor类型为加速度
            sensorManager.registerListener(shakeListener, accelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI); //给sensormanager 注册加速度监听器，该监听器在摇动触发时会调用自己的onsensorChanged()方法
        } catch (Exception e) {
            // Any exception here ends the check: the listener is removed if both fields are set,
            // 124 is posted, and the activity finishes from within initData.
            if (sensorManager != null && shakeListener != null) {
                sensorManager.unregisterListener(shakeListener);
                sensorManager = null;
                shakeListener = null;
            }
            EventCallback eventCallback = new EventCallback(124);
            EventDispatcher.getDefault().post(eventCallback);
            finish();
        }
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * A tap reports 124 and finishes without unregistering here; onDestroy removes the sensor
     * listener afterwards.
     */
    @OnClick({R.id.notDetected})
    public void onClick(View v) {
        EventCallback eventCallback = new EventCallback(124);
        EventDispatcher.getDefault().post(eventCallback);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports the same 124 as the notDetected button and is consumed, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventCallback eventCallback = new EventCallback(124);
            EventDispatcher.getDefault().post(eventCallback);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after every finish path; on the shake and failure paths the fields are already
        // null, so nothing is unregistered twice.
        if (sensorManager != null && shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager = null;
            shakeListener = null;
        }
    }

    /**
     * Also read inside ShakeListener, which clears it after a detected shake.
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
                // Same threshold as the automatic screen: for example, |-19.2| on the x axis
                // exceeds 18 and ends the check.
                if ((Math.abs(values[0]) > 18) || (Math.abs(values[1]) > 18) || (Math.abs(values[2]) > 18)) {
                    AnimationSet set = new AnimationSet(true);
                    final int animationDurationMillis = 100;
                    final int animationDurationMillis2 = 200;
                    final int animationDurationMillis3 = 100;
                    // The three steps move the view left by 0.2 of its width in 100 ms, across to
                    // +0.2 in 200 ms, then back to rest in 100 ms, 400 ms in all.
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                            -.2f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(animationDurationMillis);

                    TranslateAnimation animation2 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -.2f, Animation.RELATIVE_TO_SELF,
                            .2f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation2.setDuration(animationDurationMillis2);
                    animation2.setStartOffset(animationDurationMillis);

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

                    // finish() is called right after the 400 ms shake animation starts, so the
                    // animation may not be seen. The listener is unregistered first, so further
                    // readings do not post 123 again.
                    if (sensorManager != null && shakeListener != null) {
                        sensorManager.unregisterListener(shakeListener);
                        sensorManager = null;
                        shakeListener = null;
                    }
                    // 123 is posted only from this branch, and 124 only from the failure, click
                    // and back paths.
                    EventCallback eventCallback = new EventCallback(123);
                    EventDispatcher.getDefault().post(eventCallback);
                    finish();
                }
            }
        }
    }

    /**
     * Reports true for isFaceIdActivity. Below, checkFaceIdState is replaced with an empty body,
     * so the base XActivity implementation of that method does not run here.
     */
    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void checkFaceIdState() {

    }
}
