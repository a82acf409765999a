/*
 * Runs a manual gyroscope check in which the user turns the device about its screen-normal axis
 * until it has been about 90 degrees each way from where it started. initData registers
 * RotationSensorListener for the gyroscope. Each event integrates z-axis angular speed into an
 * angle, rotates the detection image to follow it, and lights the left or right sign when the
 * relative angle enters that side's band. Once both signs are lit, the image is reset, an
 * EventCallback with id 122 is posted on EventBus and the screen finishes. Leaving by the back key
 * or the go-back button posts id 137 instead, and onDestroy unregisters the listener.
 */
package com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect;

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
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class GyroscopeManualDetectActivity extends XActivity {
    /**
     * Created in initData and registered with sensorManager; both are nulled together when
     * unregistering, in the failure path and in onDestroy.
     */
    public RotationSensorListener sensorListener;
    public SensorManager sensorManager;
    /**
     * Previous event's timestamp kept as a float; zero means there was no earlier event, so the
     * first event records timestamps and integrates nothing.
     */
    public float lastTimestamp = 0;
    /**
     * Previous event's timestamp in nanoseconds, kept as a long for the dT subtraction.
     */
    private long lastEventTimestamp = 0L;
    /**
     * True until the first integrated sample, whose angle is stored in initialAngle so that every
     * later angle is measured relative to it.
     */
    public boolean firstSample = true;
    /**
     * Accumulated rotation in radians; only index 2, the z axis, is ever written.
     */
    public final float[] gyroValues = new float[3];
    public float initialAngle = 0f;
    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;
    /**
     * Each flag is set once the relative angle enters its band and stays set until both are true;
     * then both are cleared together.
     */
    public boolean leftReached = false;
    public boolean rightReached = false;
    /**
     * Degrees the image was last rotated to, used as the start of the next RotateAnimation so that
     * each animation continues from the previous pose.
     */
    public float currentRotation = 0f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gyroscope_manual_detect;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mIvDetection.setImageResource(R.drawable.icon_gyroscope_detect );
        sensorListener = new RotationSensorListener();
        // Any exception while getting the service or registering is logged and swallowed; if the
        // manager and listener already exist, they are unregistered and nulled so onDestroy skips
        // them.
        try{
            sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
            Sensor mSensorGyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            sensorManager.registerListener(sensorListener, mSensorGyroscope, SensorManager.SENSOR_DELAY_UI);
        }catch (Exception e){
            Logger.d("--GyroscopeDetectActivity--异常");
            if (sensorManager != null && sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
                sensorListener = null;
            }
        }
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public boolean isFaceIdActivity(){
        return true;
    }

    @Override
    public void checkFaceIdState(){}

    /**
     * Bound to btn_go_back through the view binding; it posts id 137 and finishes, the same as the
     * back key.
     */
    @OnClick(R.id.btn_go_back)
    public void onClick(View view) {
        EventCallback event = new EventCallback(137);
        EventBus.getDefault().post(event);
        finish();
    }

    public final class RotationSensorListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int sensorType = event.sensor.getType();
            if (sensorType == Sensor.TYPE_GYROSCOPE) {
                // On the very first event lastTimestamp is still zero, so integration is skipped
                // and only the timestamps at the end of the method are recorded.
                if (Math.abs(lastTimestamp) > 0.0f) {
                    // Timestamps are in nanoseconds, so two events 60,000,000 ns apart give dT =
                    // 0.06 s.
                    final float dT = (event.timestamp - lastEventTimestamp) * (1.0f / 1000000000.0f);
                    // Integrates z-axis angular speed in rad/s over dT; at 1.5 rad/s for 0.06 s
                    // this adds 0.09 rad.
                    gyroValues[2] += event.values[2] * dT;
                    // Java's % keeps the sign, so angle lies in (-360, 360); for example, 1.6 rad
                    // gives about 91.7 degrees.
                    float angle = (float) Math.toDegrees(gyroValues[2]) % 360;
                    if (firstSample) {
                        firstSample = false;
                        initialAngle = angle;
                    }
                    // A 1 ms animation with fillAfter leaves the image at the new pose, rotating
                    // about its centre from currentRotation to the relative angle less a fixed 14
                    // degrees.
                    Animation animation = new RotateAnimation(
                            currentRotation,
                            angle - initialAngle  - 14 ,
                            mIvDetection.getWidth() / 2,
                            mIvDetection.getHeight() / 2
                    );
                    animation.setDuration(1);
                    animation.setFillAfter(true);
                    mIvDetection.startAnimation(animation);
                    currentRotation = angle - initialAngle - 14 ;
                    // Each side accepts two bands 360 degrees apart because angle wraps at ±360
                    // regardless of initialAngle; with initialAngle 10 and angle 100, the relative
                    // angle of 90 lights the left sign, and a relative -270 would too.
                    if ((angle - initialAngle >= 85 && angle - initialAngle <= 95)
                            || (angle - initialAngle >= -275 && angle - initialAngle <= -265)) {
                        leftReached = true;
                        mIvLeftSign.setImageResource(R.drawable.icon_gyro_sign_right );
                    }
                    // Mirror of the left check: a relative angle of -95..-85 or 265..275 degrees
                    // lights the right sign.
                    if ((angle - initialAngle >= -95 && angle - initialAngle <= -85)
                            || (angle - initialAngle >= 265 && angle - initialAngle <= 275)) {
                        rightReached = true;
                        mIvRightSign.setImageResource(R.drawable.icon_gyro_sign_right );
                    }
                    // With both sides reached, the image snaps back to 0, the integration state
                    // and flags are cleared, id 122 is posted and the screen finishes.
                    if (leftReached  && rightReached ) {
                        RotateAnimation animationBack = new RotateAnimation(currentRotation , 0,
                                mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                        animationBack.setDuration(1);
                        animationBack.setFillAfter(true);
                        mIvDetection.startAnimation(animationBack);
                        currentRotation = 0f;
                        gyroValues[2] = 0f;
                        lastTimestamp = 0f;
                        leftReached = false;
                        rightReached = false;
                        EventCallback callback = new EventCallback(122);
                        EventBus.getDefault().post(callback);
                        finish();
                    }
                }
            }
            // Recorded for every event, including the first, so the next dT spans exactly one
            // event gap.
            lastTimestamp = event.timestamp;
            lastEventTimestamp = event.timestamp;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further sensor callbacks into the destroyed activity; the null
        // checks cover the initData failure path, which has already cleared both fields.
        super.onDestroy();
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            sensorListener = null;
        }
    }

    /*点击返回键完成陀螺仪测试*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: it posts id 137 and finishes instead of using the default
        // back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            EventCallback callback = new EventCallback(137);
            EventBus.getDefault().post(callback);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
