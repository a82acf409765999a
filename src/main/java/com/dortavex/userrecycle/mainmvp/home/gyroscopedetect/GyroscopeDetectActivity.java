/*
 * Runs the gyroscope check, in which the phone must be turned about its z axis to roughly 90
 * degrees each way from where it started. initData registers SensorListener for gyroscope readings
 * at UI rate and uploads a DetectBean announcing the gyroscopeSensorSwitch item. SensorListener
 * integrates the z rotation rate into an angle, turns the dial image to follow it and marks each
 * side once its target band is reached. With both sides reached it resets its state and uploads
 * result 1. Event 35 carries the next item list, which is stored in MainModel before DetectHelper
 * jumps there; if result 1 was never sent, result 0 is sent first.
 */
package com.dortavex.userrecycle.mainmvp.home.gyroscopedetect;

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
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import route.ActivityRoute;
import upload.UploadResultCallback;

import java.util.List;

/**
 *  陀螺仪检测
 */
@ActivityRoute
public class GyroscopeDetectActivity extends XActivity {

    /**
     * Null after a registration failure or after onDestroy; the null checks in onDestroy rely on
     * this.
     */
    public SensorListener sensorListener;

    @BindView(R.id.iv_detection)
    ImageView mIvDetection;

    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;

    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;

    public SensorManager sensorManager;
    /**
     * Serves only as a has-previous-sample flag, where zero means none; the interval itself comes
     * from lastTimestampNanos, which keeps the full long precision that a float loses.
     */
    public float lastTimestamp = 0.0f;
    private long lastTimestampNanos = 0L;
    public boolean firstReading = true;
    /**
     * Accumulated rotation in radians per axis; only index 2, the z axis, is used.
     */
    public final float[] angles = new float[3];
    /**
     * Heading in degrees at the first integrated sample; every band test uses angle minus this, so
     * the starting heading does not matter.
     */
    public float initialAngle = 0.0f;
    public boolean leftAligned = false;
    public boolean rightAligned = false;
    /**
     * Set once result 1 has been sent, so event 35 does not also send result 0.
     */
    public boolean uploaded = false;
    /**
     * Rotation the dial was last left at, used as the start of the next animation so the image
     * turns on from where it stopped.
     */
    public float lastRotation = 0.0f;

    @Override
    public final int getLayoutId() {
        return 2131558485;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvDetection.setImageResource(2131231145);
        //1.初始化SensorManager
        sensorListener = new SensorListener();
        // Any exception here unregisters and nulls the listener, so no samples arrive; the
        // announcement below is still uploaded.
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor esensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            //2.注册陀螺仪传感器，输出间隔为SENSOR_DELAY_UI
            sensorManager.registerListener(sensorListener, esensor, SensorManager.SENSOR_DELAY_UI);
        } catch (Exception e) {
            Logger.d("--GyroscopeDetectActivity--异常");
            if (sensorManager != null && sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
                sensorListener = null;
            }

        }


        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
        interiorBean.setOperationKey("gyroscopeSensorSwitch");
        interiorBean.setOperationName("陀螺仪");
        detectBean.setData(interiorBean);
        detectBean.setEvent("AppGyroscope");
        String toJson = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(toJson,this.getClass());
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        Logger.d("GyroscopeDetectActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());
        if (event.getId() == 35) {
            if (!uploaded) {
                UploadResultCallback uploadResultCallback = new UploadResultCallback(this);
                // Result 0 is reported only when the rotation test has not already reported 1.
                RequestUploadDetectResultHelper.requestUploadDetectResult(0, logTag, "gyroscopeSensorSwitch", uploadResultCallback);
            }
            // Element 0 must be a String of MultiResultDataBean JSON; its next item list replaces
            // the one in MainModel before the jump.
            String message = (String) event.getMessage()[0];
            Logger.d("GyroscopeDetectActivity,onEventBusCall,msg--" + message);
            MultiResultDataBean multiResultDataBean = new Gson().fromJson(message, MultiResultDataBean.class);
            final String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            final List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            //再次跳转检测项,继续检测
            if(detectHelper != null){
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }
    }

    @OnClick({  R.id.ll_skip_detect_item})
    public void onClick(View v) {

    }

    /**
     * Registered without a handler, so samples are delivered on the main thread and the listener
     * can update the views directly.
     */
    public final class SensorListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // The very first sample only records its timestamp at the end, since there is no
                // earlier one to measure an interval from.
                if (Math.abs(lastTimestamp) > 0) {
                    // 进行时间间隔换算（纳秒转秒）
                    float timeInterval = (event.timestamp - lastTimestampNanos) * 1e-09F;
                    // 对角位移进行累加运算
                    angles[2] += event.values[2] * timeInterval;
                    // Example: a z rate of 1.5 rad/s over 0.06 s adds 0.09 rad, about 5.16
                    // degrees.
                    float angle = (float) Math.toDegrees(angles[2]);
                    angle = angle % 360;  // 角度取模，结果在-360~360之间
                    // The first integrated angle becomes the zero point for all later comparisons.
                    if (firstReading) {
                        firstReading = false;
                        initialAngle = angle;
                    }
                    // The dial is drawn 14 degrees behind the relative angle; a 1 ms animation
                    // with fillAfter snaps the image to the new rotation and holds it there.
                    Animation animmm = new RotateAnimation(lastRotation, angle - initialAngle - 14.0f, mIvDetection.getWidth() / 2,
                            mIvDetection.getHeight() / 2);
                    animmm.setDuration(1);
                    animmm.setFillAfter(true);

                    mIvDetection.startAnimation(animmm);
                    lastRotation = angle - initialAngle - 14.0f;
                    // Each side accepts two bands because % keeps the sign, so +90 and -270 are
                    // the same heading. Example: initialAngle 10 and angle 98 give 88, which is
                    // inside 85..95, so left is marked.
                    if ((angle - initialAngle >= +85f && angle - initialAngle <= +95f) ||
                            (angle - initialAngle >= -275f && angle - initialAngle <= -265f)) {
                        leftAligned = true;
                        mIvLeftSign.setImageResource(2131230808);
                    }
                    // Right is the mirror case, near -90 or +270.
                    if ((angle - initialAngle >= -95f && angle - initialAngle <= -85f) ||
                            (angle - initialAngle >= 265f && angle - initialAngle <= 275f)) {
                        rightAligned = true;
                        mIvRightSign.setImageResource(2131230808);
                    }
                    // The sides may be reached in either order and in different samples; the flags
                    // stay set until this branch clears them.
                    if (leftAligned && rightAligned) {
                        Animation animm = new RotateAnimation(lastRotation, 0, mIvDetection.getWidth() / 2,
                                mIvDetection.getHeight() / 2);
                        animm.setDuration(1);
                        animm.setFillAfter(true);
                        mIvDetection.startAnimation(animm);
                        lastRotation = 0;
                        // Zeroing the integrated angle and both flags means a later pass must
                        // reach both bands again before result 1 is sent again.
                        angles[2] = 0;
                        lastTimestamp = 0;
                        leftAligned = false;
                        rightAligned = false;
                        UploadResultCallback uploadResultCallback = new UploadResultCallback(GyroscopeDetectActivity.this);
                        RequestUploadDetectResultHelper.requestUploadDetectResult(1, logTag, "gyroscopeSensorSwitch", uploadResultCallback);
                        // Set after the request so that event 35 skips sending result 0.
                        uploaded = true;
                    }
                }
            }
            // 将当前的时间戳记录到最后时间类型的变量中
            lastTimestamp = event.timestamp;
            // Recorded for every sample, including the first, so the next interval is measured
            // from here.
            lastTimestampNanos = event.timestamp;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the sensor from calling back into a destroyed activity; the null
        // checks skip this when registration already failed.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            sensorListener = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed, so this check cannot be left with the back key; other keys get the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
