/*
 * Runs a manual check of four device sensors and reports the outcome: an
 * accelerometer-plus-magnetometer compass, gravity, gyroscope and accelerometer. initData takes a
 * DetectResultBean from the intent, copies its child items into the list shown by SensorAdapter,
 * and starts each sensor check. Each check ends in updateDetectResult with 1 (pass) or 0 (fail). A
 * fail comes either at once, when the sensor is missing, or from a timeout message (7, 8, 9 or 10)
 * that the shared static SensorHandler delivers 5000 ms later. Message 1 polls every second. Once
 * every child has a detected option, it posts event 155 with the overall verdict and closes the
 * screen.
 */
package com.dortavex.userrecycle.mainmvp.home.sensormanual;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.TagLogHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.ListLogHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.SensorAdapter;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import annotation.ActivityRoute;

/**
 * 传感器
 */
@ActivityRoute
public class SensorManualActivity extends XActivity {
    /**
     * Static, so the listeners and the handler's own runnables reach it without a reference to the
     * activity. It is created in initData and cleared in onDestroy only while it still belongs to
     * this instance. Most senders check it for null first.
     */
    public static SensorHandler sensorHandler;
    /**
     * Static, so it outlives this activity instance. Once set, later zero-magnitude gravity
     * readings no longer schedule message 8. No shown code resets it to false.
     */
    public static boolean zeroGravityReported = false;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mTvHint)
    TextView mTvHint;
    @BindView(R.id.mIv1)
    ImageView mIv1;
    @BindView(R.id.mIv2)
    ImageView mIv2;
    @BindView(R.id.mIv3)
    ImageView mIv3;
    @BindView(R.id.mTvX)
    TextView mTvX;
    @BindView(R.id.mTvY)
    TextView mTvY;
    @BindView(R.id.mTvZ)
    TextView mTvZ;
    @BindView(R.id.mIvDetection)
    ImageView mIvDetection;
    @BindView(R.id.mRv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.mLl1)
    LinearLayout mLl1;
    @BindView(R.id.mLl2)
    LinearLayout mLl2;

    @BindView(R.id.mLl3)
    LinearLayout mLl3;
    public SensorAdapter adapter;
    public DetectResultBean detectResult;
    public final ArrayList<DetectResultChildBean> childItems = new ArrayList<>();
    /**
     * Throttle gate for GravityListener. It lets one event through and is reopened only after case
     * 2 handles that event, so at most one gravity message is pending at a time.
     */
    public boolean gravityReady = true;

    /**
     * Rebuilt on each message-1 poll as "key,optionId" strings, one for each child that has a
     * detected option. It is then sent as-is in event 155.
     */
    public final ArrayList<String> detectedResults = new ArrayList<>();
    public boolean allNormal = false;
    /**
     * Cleared by event 154 and set again by message 4 about 600 ms later, or by onResume. Only
     * GravityListener reads it.
     */
    public boolean canDetect = true;
    public SensorManager compassSensorManager;
    public SensorManager gravitySensorManager;
    public SensorManager gyroscopeSensorManager;
    public CompassListener compassListener;
    public Sensor accelerometerSensor;
    public Sensor magneticSensor;
    /**
     * Each of the three timeout flags ensures that its sensor's 5000 ms timeout is scheduled at
     * most once, by the first event that does not pass.
     */
    public boolean compassTimeoutScheduled = false;
    public boolean gyroTimeoutScheduled = false;
    public GravityListener gravityListener;
    public GyroscopeListener gyroscopeListener;
    /**
     * Both flags must be true before CompassListener computes an orientation. Each flag is set by
     * the first reading from its own sensor.
     */
    public boolean hasAccelerometerData = false;
    public boolean hasMagneticData = false;
    public final float[] accelerometerValues = new float[3];
    public final float[] magneticValues = new float[3];
    public final float[] orientationAngles = new float[3];
    /**
     * Row-major 3x3 matrices, sized 9 as SensorManager.getRotationMatrix expects.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] inclinationMatrix = new float[9];
    /**
     * Once a done flag is true, that sensor's listener ignores further events and its timeout case
     * returns early. Whichever comes first, pass or timeout fail, therefore decides the result.
     */
    public boolean compassDone = false;
    public boolean gyroDone = false;
    public boolean accelDone = false;
    public SensorManager accelerationSensorManager;
    public AccelerationListener accelerationListener;
    public boolean accelTimeoutScheduled = false;
    /**
     * Latest gravity vector, written only in handler case 2 and shown there to two decimals.
     */
    public float gravityX = 0.0f;
    public float gravityY = 0.0f;
    public float gravityZ = 0.0f;
    public float azimuth, pitch, roll;

    //平行地磁
    private void compass() {
        // One listener is registered on both the accelerometer and the magnetic sensor. If either
        // sensor is missing, the check fails at once and nothing is registered. The timeout
        // (message 7) is scheduled by the listener on its first event, not here.
        compassListener = new CompassListener();
        // 1. 初始化传感器管理器
        compassSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerSensor = compassSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = compassSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // 2. 检查传感器可用性
        if (accelerometerSensor == null || magneticSensor == null) {
            updateDetectResult(0, "compassSensorSwitch");
            return;
        }

        // 3. 注册监听器
        compassSensorManager.registerListener(
                compassListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
        );
        compassSensorManager.registerListener(
                compassListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_NORMAL
        );

    }


    /**
     * Registers at GAME rate and then schedules message 8 at 5000 ms. Message 8 fails the check
     * unless a non-zero reading in case 2 removes it first. Gravity has no done flag, so a later
     * non-zero reading still overwrites a fail with a pass. A missing sensor fails at once and
     * returns before any timeout is scheduled.
     */
    private void gravity() {
        String tag = logTag + "--重力传感器，执行1111";
        Logger.d(tag);
        gravityListener = new GravityListener();
        try {
            gravitySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

            Sensor gravitySensor = gravitySensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravitySensor == null) {
                Logger.d(logTag + "--没有重力传感器吗");
                updateDetectResult(0, "gravitySensorSwitch");
                return;
            } else {
                gravitySensorManager.registerListener(gravityListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
            }
        } catch (Exception e) {
            Logger.d("--GyroscopeDetectActivity--异常");
        }
        TagLogHelper.log(logTag, "--重力传感器，执行2222");
        //显示的确定结果
        if (sensorHandler != null) {
            TagLogHelper.log(logTag, "--重力传感器，H开始插入信息");
            // initData creates sensorHandler before calling gravity(), so on that path this branch
            // is taken.
            sensorHandler.sendEmptyMessageDelayed(8, 5000);
        } else {
            TagLogHelper.log(logTag, "--重力传感器，H为空");
        }
    }

    //陀螺仪
    private void gyroscope() {
        // A missing sensor fails at once. Otherwise the check waits: the listener passes it by
        // setting gyroDone, or message 9 fails it after 5000 ms.
        gyroscopeListener = new GyroscopeListener();
        try {
            gyroscopeSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor gyroscopeSensor = gyroscopeSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (gyroscopeSensor == null) {
                updateDetectResult(0, "gyroscopeSensorSwitch");
            } else {
                //没有合适条件，就一直等
                gyroscopeSensorManager.registerListener(gyroscopeListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);

                // The listener can also schedule message 9. The hasMessages check keeps the two
                // paths from queuing it twice.
                if (sensorHandler != null && !sensorHandler.hasMessages(9)) {
                    //显示的确定结果
                    sensorHandler.sendEmptyMessageDelayed(9, 5000);
                }
            }
        } catch (Exception e) {
            Logger.d("--GyroscopeDetectActivity--异常");
        }


    }

    /**
     * Uses its own manager and listener, separate from compass() even though both read the
     * accelerometer. On an exception it unregisters and nulls both, which makes onDestroy skip
     * this sensor. The timeout (message 10) is scheduled by the listener.
     */
    private void accelerationSensor() {
        accelerationListener = new AccelerationListener();
        try {
            accelerationSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerationSensor = accelerationSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerationSensor == null) {
                //说明传感器不是正常的，其它说的正常状态，也肯定是不正常的
                updateDetectResult(0, "accelerationSensorSwitch");
            } else {
                accelerationSensorManager.registerListener(accelerationListener, accelerationSensor, SensorManager.SENSOR_DELAY_UI);
            }
        } catch (Exception e) {
            if (accelerationSensorManager != null && accelerationListener != null) {
                accelerationSensorManager.unregisterListener(accelerationListener);
                accelerationSensorManager = null;
                accelerationListener = null;
            }
        }
    }

    @Override
    public final Object createPresenter() {
        // No presenter is used; all logic lives in the activity and its handler.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sensor_manual;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The handler must exist before the sensor setup below, because those calls and their
        // listeners post to it. Message 1 starts the one-second completion poll.
        sensorHandler = new SensorHandler(this);
        sensorHandler.sendEmptyMessageDelayed(1, 1000);
        Intent intent = getIntent();
        // The extra is required, because getChild is called on the result without a null check.
        detectResult = (DetectResultBean) intent.getSerializableExtra("SensorManualActivity_KEY");
        List<DetectResultChildBean> childBeans = detectResult.getChild();

        // childItems holds the same bean objects that updateDetectResult marks, so changed options
        // appear in the list after notifyDataSetChanged.
        if (childBeans != null && detectResult.getChild().size() > 0) {
            for (int i = 0; i < detectResult.getChild().size(); i++) {
                childItems.add(detectResult.getChild().get(i));
            }
        }

        adapter = new SensorAdapter(this, childItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.mRv.setLayoutManager(layoutManager);
        this.mRv.setAdapter(adapter);

        // These calls run after the adapter is set, because a missing sensor triggers
        // updateDetectResult, which calls adapter.notifyDataSetChanged straight away.
        this.compass();
        this.gravity();
        this.gyroscope();
        this.accelerationSensor();

        // Falls back to the default title unless the bean carries a non-empty questionName.
        mTvTitle.setText(R.string.toy_title);
        String title = detectResult.getQuestionName();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        mIvClose.setBackgroundResource(R.mipmap.challenge_reset);
    }

    /**
     * Event 154 is a manual override with message [key, result]. It turns off canDetect so gravity
     * updates pause, writes the given result, and schedules message 4 to turn detection back on
     * 600 ms later. A null key ignores the event.
     */
    @Override
    public final void onEventCallback(EventCallback event) {
        if (event.getId() == 154) {
            Object objectResult = event.getMessage()[0];
            if (objectResult != null) {
                //disabled
                this.canDetect = false;
                // Unboxes the Integer at index 1; a non-Integer there would throw
                // ClassCastException.
                int result = (int) event.getMessage()[1];
                String key = (String) event.getMessage()[0];
                this.updateDetectResult(result, key);
                if (sensorHandler != null) {
                    sensorHandler.sendEmptyMessageDelayed(4, 600);
                }
            }
        }
    }

    /**
     * Finds the first child whose key equals keyValue. It sets every option's alreadyDetect to -1,
     * then sets 0 on each option whose isNormal matches result. Example: result 1 with options
     * isNormal [1, 0] gives alreadyDetect [0, -1]. A result other than 0 or 1 leaves all of them
     * at -1. An empty or unmatched key changes nothing and skips the refresh.
     */
    public final void updateDetectResult(int result, String keyValue) {
        boolean resetFlag = false;
        for (int i = 0; i < childItems.size(); i++) {
            DetectResultChildBean childBean = childItems.get(i);

            String key = childBean.getKey();
            if (!TextUtils.isEmpty(keyValue) && keyValue.equals(key)) {
                List<ResponseOptionDBean> options = childBean.getData();
                if (options != null && options.size() > 0) {
                    for (int j = 0; j < options.size(); j++) {
                        ResponseOptionDBean option = options.get(j);
                        option.setAlreadyDetect(-1); //有数据就都改为无
                        if (result == 1 && option.getIsNormal() == 1) {
                            option.setAlreadyDetect(0);
                        } else if (result == 0 && option.getIsNormal() == 0) {
                            option.setAlreadyDetect(0);
                            Logger.d(logTag + "--执行setResult--key=" + keyValue);
                        }
                    }
                }
                resetFlag = true;
                // Only the first child with the matching key is updated.
                break;
            }
        }
        if (resetFlag) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Close asks for confirmation during batch detection and otherwise closes at once. The start
     * button posts event 112 with the text "不正常" and finishes the activity without sending a close
     * event.
     */
    @OnClick({R.id.iv_close, R.id.tv_please_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new BatchDetectHelper.OnExitBatchCallback() {
                        @Override
                        public void onExit() {
                            sendCloseEvent(true);
                        }
                    });
                } else {
                    sendCloseEvent(true);
                }
                break;
            case R.id.tv_please_start:
                EventCallback event = new EventCallback(112, "不正常");
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Each listener is unregistered from the manager it was registered on, and both references
        // are nulled so a repeat of this cleanup does nothing.
        if (accelerationSensorManager != null && accelerationListener != null) {
            accelerationSensorManager.unregisterListener(accelerationListener);
            accelerationSensorManager = null;
            accelerationListener = null;
        }
        if (gravitySensorManager != null && gravityListener != null) {
            gravitySensorManager.unregisterListener(gravityListener);
            gravitySensorManager = null;
            gravityListener = null;
        }

        if (gyroscopeSensorManager != null && gyroscopeListener != null) {
            gyroscopeSensorManager.unregisterListener(gyroscopeListener);
            gyroscopeSensorManager = null;
            gyroscopeListener = null;
        }

        if (compassListener != null) {
            compassSensorManager.unregisterListener(compassListener);
            compassSensorManager = null;
            compassListener = null;
        }

        // The static handler is cleared only if its weak reference points at this instance, so a
        // newer instance's handler and messages are left alone.
        if (sensorHandler != null && sensorHandler.activityRef.get() == this) {
            sensorHandler.removeCallbacksAndMessages(null);
            sensorHandler = null;
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // During batch detection the back key is consumed and does nothing. Otherwise it closes
        // the screen the same way the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {
                // 批量检测中禁用返回键
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turns detection back on after the activity resumes, in case event 154 had turned it off.
        canDetect = true;
    }

    /**
     * Static, holding only a weak reference, so pending delayed messages do not keep a destroyed
     * activity alive. Message codes: 1 poll, 2 gravity reading, 4 re-enable detection, 7/8/9/10
     * timeouts for compass, gravity, gyroscope and accelerometer. Inside this class, sensorHandler
     * is the outer static field.
     */
    public static final class SensorHandler extends Handler {
        public final WeakReference<SensorManualActivity> activityRef;

        public SensorHandler(SensorManualActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            String results;

            SensorManualActivity activity = activityRef.get();
            switch (msg.what) {
                // Completion poll. For each child, the first option with alreadyDetect 0 counts as
                // detected and adds "key,optionId". It also counts as normal when isNormal is 1.
                // Example: 4 children with 3 detected leaves allDetected false, so the poll
                // repeats in 1000 ms.
                case 1:
                    if (activity != null) {
                        ArrayList<DetectResultChildBean> childItems = activity.childItems;
                        ArrayList<String> detectedResults = activity.detectedResults;
                        boolean allDetected = false;
                        if (childItems != null && childItems.size() > 0) {
                            detectedResults.clear();
                            int normalCount = 0;
                            int detectedCount = 0;
                            for (int i = 0; i < childItems.size(); i++) {
                                DetectResultChildBean childBean = childItems.get(i);
                                String key = childBean.getKey();
                                if (childBean.getData() != null && childBean.getData().size() > 0) {
                                    for (int j = 0; j < childBean.getData().size(); j++) {
                                        ResponseOptionDBean option = childBean.getData().get(j);
                                        if (option.getAlreadyDetect() == 0) {
                                            detectedCount++;
                                            int result = option.getOptionId();
                                            results = key + "," + result;
                                            detectedResults.add(results);
                                            if (option.getIsNormal() == 1) {
                                                normalCount++;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // True only when every child's first detected option is normal.
                            // Undetected children count against it.
                            activity.allNormal = normalCount == childItems.size();
                            allDetected = detectedCount == childItems.size();
                        } else {
                            // With no children, allDetected stays false, so the poll keeps
                            // rescheduling itself.
                            activity.allNormal = false;
                        }
                        if (allDetected) {
                            // Sends the verdict and the activity's own detectedResults list.
                            EventCallback callback = new EventCallback(155, activity.allNormal, detectedResults);
                            org.greenrobot.eventbus.EventBus.getDefault().post(callback);
                            //关闭当前界面
                            if (sensorHandler != null) {
                                sensorHandler.removeCallbacksAndMessages(1);
                                // Closes 500 ms after the verdict event is posted.
                                sensorHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.sendCloseEvent(true);
                                    }
                                }, 500);
                            }
                        } else {
                            if (sensorHandler != null) {
                                sensorHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }
                    break;
                case 8:
                    //重力传感器在规定时间，如果存在的话，则数据是0的话，什么都不显示。
                    // 如果一直是0就表示存在，但是不正常。
                    Logger.d("activity--执行重力传感器插入信息了吗888");
                    // Gravity timeout: it arrives only if no non-zero reading removed message 8
                    // within 5000 ms.
                    if (activity != null) {
                        ListLogHelper.appendAndLog(new StringBuilder(), activity.logTag, "执行重力传感器插入信息了吗");
                        activity.updateDetectResult(0, "gravitySensorSwitch");
                    }
                    break;
                case 9:
                    if (activity != null) {
                        // A return here skips the rest of handleMessage, which has the same effect
                        // as break. A gyroscope pass that already happened stands.
                        if (activity.gyroDone) return;
                        activity.updateDetectResult(0, "gyroscopeSensorSwitch");
                        activity.gyroDone = true;
                    }
                    break;
                case 10:
                    if (activity != null) {
                        if (activity.accelDone) return;
                        activity.updateDetectResult(0, "accelerationSensorSwitch");
                        activity.accelDone = true;
                    }
                    break;
                case 2:
                    // msg.obj is the SensorEvent that GravityListener posted 500 ms earlier.
                    // Example: values (0, 0, 9.81) have magnitude 9.81, so the screen shows
                    // "0.00", "0.00", "9.81" and the check passes. A zero magnitude shows zeros
                    // and schedules message 8 at most once per process.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    SensorEvent event = (SensorEvent) msg.obj;
                    if (activity != null) {
                        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                            activity.gravityX = event.values[0];//重力加速度 X轴
                            activity.gravityY = event.values[1];//重力加速度 Y轴
                            activity.gravityZ = event.values[2];//重力加速度 Z轴
                            double zero = Math.sqrt(activity.gravityX * activity.gravityX + activity.gravityY * activity.gravityY + activity.gravityZ * activity.gravityZ);
                            if (zero == 0.0) {
                                activity.mTvX.setText("0");
                                activity.mTvY.setText("0");
                                activity.mTvZ.setText("0");
                                if (!zeroGravityReported) {
                                    zeroGravityReported = true;
                                    sensorHandler.sendEmptyMessageDelayed(8, 5000);
                                }
                            } else {
                                // A non-zero reading cancels the pending gravity timeout so it
                                // cannot turn the pass into a fail.
                                if (sensorHandler != null && sensorHandler.hasMessages(8)) {
                                    sensorHandler.removeMessages(8);
                                }
                                activity.mTvX.setText("" + df.format(activity.gravityX));
                                activity.mTvY.setText("" + df.format(activity.gravityY));
                                activity.mTvZ.setText("" + df.format(activity.gravityZ));
                                activity.updateDetectResult(1, "gravitySensorSwitch");
                            }
                            // Reopens the gate so GravityListener can forward its next event.
                            activity.gravityReady = true;
                        }
                    }


                    break;
                case 3:
                    if (activity != null) {
                    }
                    break;
                case 4:
                    // Sent 600 ms after event 154 to turn gravity detection back on.
                    if (activity != null) {
                        activity.canDetect = true;
                    }
                    break;

                case 5:
                    if (activity != null) {
                    }
                    break;

                case 6:
                {
                    if (activity != null) {
                    }
                }
                break;

                // Compass timeout: it fails the check unless both sensors have already delivered
                // data.
                case 7: {   //磁力超时
                    if (activity != null) {
                        if (activity.compassDone) return;
                        activity.updateDetectResult(0, "compassSensorSwitch");
                        activity.compassDone = true;
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards a gravity event to the handler only while canDetect and gravityReady are true. It
     * closes the gate itself, so readings are handled one at a time, each at least 500 ms after it
     * arrived.
     */
    public final class GravityListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (canDetect && gravityReady) {
                gravityReady = false;
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = event;
                if (sensorHandler != null) {
                    sensorHandler.sendMessageDelayed(msg, 500);
                }
            }
        }
    }

    public final class GyroscopeListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Gyroscope values are angular speeds in rad/s. The first event with every axis at 10
            // or less in absolute value passes. Example: (0.02, -0.01, 0.0) passes, while (12, 0,
            // 0) schedules the timeout instead.
            if (!gyroDone) {
                float threshold = 10f;//数值变化过大，有晃动 ，则不存在

                boolean ok = true;//是否没有晃动
                if (Math.abs(event.values[0]) > threshold || Math.abs(event.values[1]) > threshold || Math.abs(event.values[2]) > threshold) {
                    ok = false;
                }
                //如果过了，设置完成
                if (ok) {
                    gyroDone = true;
                    ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--出示结果");
                    updateDetectResult(1, "gyroscopeSensorSwitch");
                } else {
                    if (!gyroTimeoutScheduled) {
                        ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行超时");
                        gyroTimeoutScheduled = true;
                        if (sensorHandler != null && !sensorHandler.hasMessages(9)) {
                            //显示的确定结果
                            sensorHandler.sendEmptyMessageDelayed(9, 5000);
                        }
                    }
                    ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--数值过大");
                }
            } else {
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行到这里了吗--onSensorChanged");
            }
        }
    }

    /**
     * The last* fields hold the previous absolute value per axis. The changed* flags stay set once
     * an axis has moved, until the check passes.
     */
    public final class AccelerationListener implements SensorEventListener {
        public float lastX = 0.0f;
        public float lastY = 0.0f;
        public float lastZ = 0.0f;
        public float currentX;
        public float currentY;
        public float currentZ;
        public boolean changedX = false;
        public boolean changedY = false;
        public boolean changedZ = false;

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }


        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (accelDone) return;
            float[] values = event.values;
            //加速传感器
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //对加速值取绝对值
                currentX = Math.abs(values[0]);
                currentY = Math.abs(values[1]);
                currentZ = Math.abs(values[2]);
                // Because last* starts at 0, the first reading never counts as a change, and
                // neither does a reading whose previous absolute value was exactly 0. Example: |x|
                // 0.10 then 0.12 sets changedX. All three axes must change, though not in the same
                // event.
                if (lastX != 0 && lastX != currentX) {
                    changedX = true;
                }
                lastX = currentX;
                if (lastY != 0 && lastY != currentY) {
                    changedY = true;
                }
                lastY = currentY;
                if (lastZ != 0 && lastZ != currentZ) {
                    changedZ = true;
                }
                lastZ = currentZ;
                if (changedX && changedY && changedZ) {
                    accelDone = true;
                    changedX = false;
                    changedY = false;
                    changedZ = false;
                    updateDetectResult(1, "accelerationSensorSwitch");
                } else {
                    if (!accelTimeoutScheduled) {
                        accelTimeoutScheduled = true;
                        // The first event that does not pass schedules message 10, which fails the
                        // check after 5000 ms unless a pass comes first.
                        sensorHandler.sendEmptyMessageDelayed(10, 5000);
                    }
                }
            }
        }
    }

    /**
     * Copies the latest values from each of the two sensors. As soon as it has at least one
     * reading from both, it computes the orientation, shows the azimuth and passes the check. The
     * first event always sets only one flag, so it schedules timeout 7.
     */
    public final class CompassListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (compassDone) {
                return;
            }
            Sensor sensor = event.sensor;
            if (sensor == accelerometerSensor) {
                System.arraycopy(event.values, 0, accelerometerValues, 0, event.values.length);
                hasAccelerometerData = true;
            } else if (sensor == magneticSensor) {
                System.arraycopy(event.values, 0, magneticValues, 0, event.values.length);
                hasMagneticData = true;
            }
            if (hasAccelerometerData && hasMagneticData) {
                compassDone = true;
                if (sensorHandler != null) {
                    sensorHandler.removeCallbacksAndMessages(7);
                }
                // 计算旋转矩阵
                SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                        accelerometerValues, magneticValues);

                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // 4. 转换角度（弧度 → 角度）
                azimuth = (float) Math.toDegrees(orientationAngles[0]);
                pitch = (float) Math.toDegrees(orientationAngles[1]);
                roll = (float) Math.toDegrees(orientationAngles[2]);

                // 5. 输出结果(可选)
                Log.d(logTag, "Azimuth: " + azimuth
                        + "Pitch: " + pitch
                        + "Roll: " + roll);
                // Example: azimuth -123.6 rounds to -124 and is shown as "124°".
                mTvHint.setText(Math.abs(Math.round(azimuth)) + "°");

                updateDetectResult(1, "compassSensorSwitch");
            } else {
                // Only the first event that arrives before both readings are present schedules the
                // 5000 ms compass timeout.
                if (!compassDone && !compassTimeoutScheduled) {
                    compassTimeoutScheduled = true;
                    if (sensorHandler != null) {
                        sensorHandler.sendEmptyMessageDelayed(7, 5000);
                    }
                }
            }
        }
    }
}
