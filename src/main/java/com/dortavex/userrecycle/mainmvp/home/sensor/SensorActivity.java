/*
 * Runs a sensor check screen for whichever of four items the model's detection list names:
 * compass, gravity, gyroscope and accelerometer. initData registers one listener per configured
 * key. The compass and gravity listeners pass their events through the static SensorHandler, while
 * the gyroscope and accelerometer listeners handle theirs in place. When a listener sees the
 * motion it wants, markItemDetected flags that item's options in childBeans. The handler's
 * once-a-second poll posts the combined result and closes the screen once every item is flagged.
 * An event with id 215 uploads each item's 0 or 1 state and moves on to the next detection item
 * named in the event's JSON.
 */
package com.dortavex.userrecycle.mainmvp.home.sensor;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.support.v4.media.LabelLogger;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.SensorAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import bus.EventBus;

@ActivityRoute
public class SensorActivity extends XActivity {
    /**
     * One entry per detection item, shown by sensorAdapter; each item's options carry
     * alreadyDetect and isNormal flags that markItemDetected writes and the handler's poll reads.
     */
    public final ArrayList<DetectResultChildBean> childBeans = new ArrayList<>();
    /**
     * Must be set before markItemDetected runs, since that method calls notifyDataSetChanged on
     * it.
     */
    public SensorAdapter sensorAdapter;

    /**
     * These three views show the gravity vector's x, y and z to two decimals.
     */
    @BindView(R.id.tv_x)
    TextView mTvX;
    @BindView(R.id.tv_y)
    TextView mTvY;
    @BindView(R.id.tv_z)
    TextView mTvZ;
    @BindView(R.id.rv_detection_sub_object)
    NoScrollRecyclerView mRv;
    /**
     * Rotated by GyroscopeListener to follow the integrated turn about the z axis.
     */
    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    /**
     * Shows the compass azimuth in whole degrees.
     */
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * One SensorManager and listener pair per item; each pair is set only when its key is in
     * appKeyItems, and is unregistered and nulled in onDestroy.
     */
    public SensorManager compassManager;
    public CompassListener compassListener;
    public SensorManager gravityManager;
    public GravityListener gravityListener;
    public SensorManager gyroscopeManager;
    public GyroscopeListener gyroscopeListener;
    public SensorManager accelerationManager;
    public AccelerationListener accelerationListener;
    /**
     * Static so the static markItemDetected path and every listener reach the same handler; each
     * initData replaces it, and listeners check it for null before posting.
     */
    public static SensorHandler messageHandler;
    /**
     * Gate that allows GravityListener at most one pending gravity message: the listener clears it
     * when posting and the handler sets it again after updating the text.
     */
    public boolean sensorReady = true;
    /**
     * Rebuilt on every poll with one "key,optionId" string per finished item.
     */
    public final ArrayList resultItems = new ArrayList();
    /**
     * True when the number of finished options with isNormal 1 equals the item count; set to false
     * while childBeans is empty.
     */
    public boolean allNormal = false;
    /**
     * Starts true; while it is false the compass case re-registers the listener, and onDestroy
     * unregisters the compass only while it is true.
     */
    public boolean compassActive = true;
    /**
     * Last gravity vector, written only by the handler's gravity case.
     */
    public float gravityX = 0.0F;
    public float gravityY = 0.0F;
    public float gravityZ = 0.0F;
    /**
     * Detection list captured in initData; it decides which sensors are registered, uploaded and
     * unregistered.
     */
    public List<AppKeyFuctionDetectItem> appKeyItems;
    /**
     * Each state stays 0 until its sensor reports a usable reading, then becomes 1;
     * onEventCallback uploads these values as they stand.
     */
    public int compassState;
    public int gravityState;
    public int gyroscopeState;
    public int accelerationState;


    // what 1: poll the detection results, 2: gravity reading, 3: compass reading
    public static final class SensorHandler extends Handler {
        /**
         * Held weakly so a delayed message does not keep a destroyed activity alive; once the
         * reference is cleared the poll stops rescheduling and the sensor cases do nothing.
         */
        public final WeakReference<SensorActivity> activityRef;

        public SensorHandler(SensorActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            SensorActivity activity = null;
            activity = this.activityRef.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        ArrayList resultBeans = activity.childBeans;
                        ArrayList resultItems = activity.resultItems;
                        boolean allFinished = false;
                        int totalBeanSize;
                        int normalCount;
                        int finishedCount = 0;
                        // An empty list leaves allFinished false, so the poll keeps running every
                        // second until items arrive.
                        if (resultBeans != null && resultBeans.size() > 0) {
                            resultItems.clear();
                            normalCount = 0;

                            // Because of the break, each item counts only its first option with
                            // alreadyDetect 0. markItemDetected sets that flag to 0 only on
                            // options whose isNormal is 1.
                            for(totalBeanSize = 0; totalBeanSize < resultBeans.size(); ++totalBeanSize) {
                                DetectResultChildBean subBean = (DetectResultChildBean) resultBeans.get(totalBeanSize);
                                String operationKey = subBean.getKey();
                                if (subBean.getData() != null && subBean.getData().size() > 0) {
                                    for (int i = 0; i < subBean.getData().size(); i++) {
                                        ResponseOptionDBean dBean = subBean.getData().get(i);
                                        if (dBean.getAlreadyDetect() == 0) {
                                            finishedCount++;
                                            resultItems.add(operationKey + "," + dBean.getOptionId());
                                            if (dBean.getIsNormal() == 1) {
                                                normalCount++;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // Example: four items, three finished and all three normal, give
                            // normalCount 3 against size 4. allNormal is then false and the poll
                            // runs again in one second.
                            totalBeanSize = resultBeans.size();
                            activity.allNormal = normalCount == totalBeanSize;
                            if (finishedCount == resultBeans.size()) {
                                allFinished = true;
                            }
                        } else {
                            activity.allNormal = false;
                        }

                        if (allFinished) {
                            // Posts event id 155 with allNormal and the "key,optionId" list, then
                            // closes the screen without rescheduling.
                            com.dortavex.userrecycle.eventbus.event.EventCallback resultEvent = new com.dortavex.userrecycle.eventbus.event.EventCallback(155, activity.allNormal, resultItems);
                            EventBus.getDefault().post(resultEvent);
                            activity.finish();
                        } else if (messageHandler != null) {
                            // Otherwise polls again one second later through the shared handler.
                            messageHandler.sendEmptyMessageDelayed(1, 1000L);
                        }

                    }
                    break;
                case 2:
                    // Gravity messages arrive at most once per 500 ms because GravityListener
                    // posts only while sensorReady is set.
                    DecimalFormat df_gravity = new DecimalFormat("#0.00");
                    SensorEvent event1 = (SensorEvent) msg.obj;
                    if (activity != null) {
                        activity.gravityX = event1.values[0];
                        activity.gravityY = event1.values[1];
                        activity.gravityZ = event1.values[2];
                        // Any non-zero axis counts as a working gravity sensor; later readings
                        // never set gravityState back to 0.
                        if (activity.gravityX != 0.0F || activity.gravityY != 0.0F || activity.gravityZ != 0.0F){
                            this.activityRef.get().gravityState = 1;
                            Log.i("WWW", "重力传感器正常");
                        }
                        activity.mTvX.setText("" + df_gravity.format((double) activity.gravityX));
                        activity.mTvY.setText("" + df_gravity.format((double) activity.gravityY));
                        activity.mTvZ.setText("" + df_gravity.format((double) activity.gravityZ));
                        // Re-opens the gate so the next gravity event can be posted.
                        activity.sensorReady = true;
                    }
                    break;
                case 3:
                    // The heading state lives on the listener; once onDestroy nulls it, late
                    // compass messages are ignored.
                    if (activity != null && activity.compassListener != null) {
                        SensorEvent event = (SensorEvent) msg.obj;
                        // Only orientation events are handled, matching the sensor type registered
                        // in initData.
                        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                            // Reverses the azimuth into 0 to 360: an azimuth of 90 gives (720 -
                            // 90) % 360 = 270, and 270 gives 450 % 360 = 90.
                            float currentAngle = (720.0F + event.values[0] * -1.0F) % 360.0F;
                            float degrees = event.values[0];
                            activity.mTvHint.setText((int) degrees + "°");
                            activity.compassListener.currentDirection = currentAngle;
                            // Once a previous heading is non-zero, any change between two readings
                            // sets both flags together, so the item is marked on that reading
                            // without either band being reached.
                            if (activity.compassListener.oldDirection != 0.0F && activity.compassListener.oldDirection != currentAngle) {
                                activity.compassListener.reachedWest = true;
                                activity.compassListener.reachedEast = true;
                                if (activity.compassListener.needsLog) {
                                    activity.compassListener.needsLog = false;
                                    Logger.d(activity.logTag + "--mOlodDirection=" + activity.compassListener.oldDirection + ",mCurrentDirection=" + activity.compassListener.currentDirection);
                                }
                            }

                            // Saved before the band checks and before the reset below, so
                            // oldDirection keeps the latest heading even after a detection.
                            activity.compassListener.oldDirection = activity.compassListener.currentDirection;
                            // Bands of plus or minus one degree around 270 and 90 set the west and
                            // east flags independently, so they can be reached on different
                            // readings.
                            if (currentAngle >= 269.0F && currentAngle <= 271.0F) {
                                activity.compassListener.reachedWest = true;
                            }

                            if (currentAngle >= 89.0F && currentAngle <= 91.0F) {
                                activity.compassListener.reachedEast = true;
                            }
                            activity.compassState = 1;
                            Log.i("WWW", "数字指南针正常");

                            // With both flags set, they are cleared and the compass item's normal
                            // options are marked for the poll to pick up.
                            if (activity.compassListener.reachedEast && activity.compassListener.reachedWest) {
                                activity.compassListener.currentDirection = 0.0F;
                                activity.compassListener.reachedWest = false;
                                activity.compassListener.reachedEast = false;

                                markItemDetected(activity, "compassSensorSwitch");
                            }

                            // Re-registers at UI rate only when compassActive is false, then sets
                            // it so this happens once.
                            if (!activity.compassActive) {
                                if (activity.compassManager != null && activity.compassListener != null) {
                                    activity.compassActive = true;
                                    Sensor m = activity.compassManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                                    activity.compassManager.registerListener(activity.compassListener, m, SensorManager.SENSOR_DELAY_UI);
                                }
                            }
                        }
                    }
            }

        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_detection_sensor;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The handler must exist before any listener is registered, because every listener posts
        // to it; the first poll fires one second later.
        messageHandler = new SensorHandler(this);
        messageHandler.sendEmptyMessageDelayed(1, 1000L);

        // The adapter shares the childBeans list, so markItemDetected only has to notify it after
        // changing options.
        sensorAdapter = new SensorAdapter(this, childBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager1);
        mRv.setAdapter(sensorAdapter);

        mTvTitle.setText(R.string.sensor_test);
        mIvClose.setBackgroundResource(R.drawable.ic_hardware_detection_close);

        // Each key in the model's current detection list enables one sensor; keys other than the
        // four known ones are ignored.
        appKeyItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
        if (null != appKeyItems && appKeyItems.size() > 0) {
            for (AppKeyFuctionDetectItem appKeyItem : appKeyItems) {
                if ("compassSensorSwitch".equals(appKeyItem.getOperationKey())) {
                    compassListener = new CompassListener();
                    try {
                        compassManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
                        // Any exception from lookup or registration is dropped, leaving the
                        // listener unregistered and compassState at 0.
                        Sensor m = compassManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                        // The compass registers on the orientation sensor. CompassListener sets
                        // compassState and forwards each event to the handler's message 3 path.
                        compassManager.registerListener(compassListener, m, SensorManager.SENSOR_DELAY_NORMAL);
                    } catch (Exception e) {

                    }
                } else if ("gravitySensorSwitch".equals(appKeyItem.getOperationKey())){
                    gravityListener = new GravityListener();

                    try {
                        gravityManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
                        Sensor gZ = gravityManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                        // A missing gravity sensor leaves gravityState at 0 and registers nothing.
                        if (gZ == null) {
                            Logger.d(logTag + "--没有重力传感器吗");
                            gravityState = 0;
                        } else {
                            Logger.d(logTag + "--有重力传感器");
                            gravityManager.registerListener(gravityListener, gZ, SensorManager.SENSOR_DELAY_NORMAL);
                        }
                    } catch (Exception e) {
                        Logger.d("--GyroscopeDetectActivity--异常");
                    }
                } else if ("gyroscopeSensorSwitch".equals(appKeyItem.getOperationKey())){
                    gyroscopeListener = new GyroscopeListener();

                    try {
                        gyroscopeManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
                        // The gyroscope lookup has no null check; an exception from it or from
                        // registration is only logged.
                        Sensor gZ = gyroscopeManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                        gyroscopeManager.registerListener(gyroscopeListener, gZ, SensorManager.SENSOR_DELAY_NORMAL);
                    } catch (Exception e) {
                        Logger.d("--GyroscopeDetectActivity--异常");
                    }
                } else if ("accelerationSensorSwitch".equals(appKeyItem.getOperationKey())){
                    accelerationListener = new AccelerationListener();

                    try {
                        accelerationManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
                        Sensor gZ = accelerationManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                        accelerationManager.registerListener(accelerationListener, gZ, SensorManager.SENSOR_DELAY_NORMAL);
                    } catch (Exception e) {
                        // On failure the accelerometer listener is unregistered and both fields
                        // are nulled, so onDestroy skips this sensor.
                        if (null != accelerationManager && null != accelerationListener) {
                            accelerationManager.unregisterListener(accelerationListener);
                            accelerationManager = null;
                            accelerationListener = null;
                        }
                    }
                }

            }
        }

        // Reports entry to this screen by uploading a detection bot message as JSON, tagged with
        // this class.
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "senSorSwitch", "四项传感器页面已跳转", "senSorEvent");
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), this.getClass());
    }



    /**
     * No presenter: the screen's logic lives in the activity, its handler and its listeners.
     */
    @Override
    public final Object createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_close})
    public void onClick(View air) {
        if (air.getId() == R.id.iv_close) {
            sendCloseEvent(true);
            finishWithCloseEvents();
        }

    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        Logger.d(logTag + ",onEventBusCall,id==" + eventCallback.getId() + "msg==" + eventCallback.getMessage());
        // Only id 215 is handled; the first element of its message must be a JSON string for
        // MultiResultDataBean.
        switch (eventCallback.getId()) {
            case 215:
                disableNfc();
                String msgGet = (String)eventCallback.getMessage()[0];
                LabelLogger.log("SensorActivity,onEventBusCall,msg--", msgGet);
                MultiResultDataBean multiResultDataBean;

                // Uploads one result per configured key before moving on; a sensor that never
                // reported uploads 0.
                if (null != appKeyItems && appKeyItems.size() > 0) {
                    for (AppKeyFuctionDetectItem appKeyItem : appKeyItems) {
                        if ("compassSensorSwitch".equals(appKeyItem.getOperationKey())) {
                            uploadResult(compassState, "compassSensorSwitch");
                        } else if ("gravitySensorSwitch".equals(appKeyItem.getOperationKey())){
                            uploadResult(gravityState, "gravitySensorSwitch");
                        } else if ("gyroscopeSensorSwitch".equals(appKeyItem.getOperationKey())){
                            uploadResult(gyroscopeState, "gyroscopeSensorSwitch");
                        } else if ("accelerationSensorSwitch".equals(appKeyItem.getOperationKey())){
                            uploadResult(accelerationState, "accelerationSensorSwitch");
                        }
                    }
                }

                // Parsed after the uploads. The next item list replaces the model's list, while
                // appKeyItems keeps this screen's list, so onDestroy still unregisters the sensors
                // that were registered.
                multiResultDataBean = (new Gson()).fromJson(msgGet, MultiResultDataBean.class);
                String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
                List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
                ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
                DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
                // The jump happens only when DetectBotUtil returns a helper.
                if (detectHelper != null) {
                    detectHelper.jumpDetectItem(nextDetectItemKey);
                }
                break;
        }
    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    /**
     * Holds the heading state that the handler's compass case reads and writes; the listener
     * itself only marks the sensor as working and forwards each event as message 3.
     */
    public final class CompassListener implements SensorEventListener {
        public float currentDirection;
        public boolean reachedWest = false;
        public boolean reachedEast = false;
        /**
         * 0 means no previous heading, so the first reading never triggers the change check.
         */
        public float oldDirection = 0.0F;
        /**
         * Lets the first heading change be logged once.
         */
        public boolean needsLog = true;

        @Override
        public final void onSensorChanged(SensorEvent event) {
            compassState = 1;
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = event;
            if (messageHandler != null) {
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Throttles gravity events: while a message is pending, sensorReady is false and new events
     * are dropped.
     */
    public final class GravityListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (sensorReady) {
                sensorReady = false;
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = event;
                if (messageHandler != null) {
                    messageHandler.sendMessageDelayed(msg, 500L);
                }
            }

        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public final class AccelerationListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerationState = 1;
                Log.i("WWW", "加速度传感器正常");
                // 18 m/s² on any axis is nearly twice standard gravity, so a device at rest never
                // passes; every event that passes calls markItemDetected again.
                if (Math.abs(x) > 18.0F || Math.abs(y) > 18.0F || Math.abs(z) > 18.0F) {
                    AnimationSet aniSet = new AnimationSet(true);
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(1, 0.0F, 1, -0.2F, 1, 0.0F, 1, 0.0F);
                    translateAnimation1.setDuration(100L);
                    aniSet.addAnimation(translateAnimation1);
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(1, -0.2F, 1, 0.2F, 1, 0.0F, 1, 0.0F);
                    translateAnimation2.setDuration(200L);
                    translateAnimation2.setStartOffset(100L);
                    aniSet.addAnimation(translateAnimation2);
                    TranslateAnimation translateAnimation3 = new TranslateAnimation(1, 0.2F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
                    translateAnimation3.setDuration(100L);
                    translateAnimation3.setStartOffset(300L);
                    aniSet.addAnimation(translateAnimation3);

                    markItemDetected(SensorActivity.this, "accelerationSensorSwitch");
                }
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Integrates the z-axis rate into an angle and turns the image with it. The item is marked
     * once the device has turned into both a positive and a negative band relative to its starting
     * angle.
     */
    public final class GyroscopeListener implements SensorEventListener {
        /**
         * Timestamp of the previous event in nanoseconds; while it is 0, an event only records its
         * time.
         */
        public float lastTimestamp = 0.0F;
        /**
         * Only index 2, the accumulated z rotation in radians, is used.
         */
        public final float[] orientation = new float[3];
        /**
         * startAngle is taken once, from the first integrated reading, and is not reset after a
         * detection.
         */
        public boolean firstRead = true;
        public float startAngle = 0.0F;
        public float currentRotation = 0.0F;
        public boolean reachedPositive = false;
        public boolean reachedNegative = false;

        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE && Math.abs(lastTimestamp) > 0.0F) {
                // Nanoseconds to seconds: events 20,000,000 ns apart give dt 0.02, and a z rate of
                // 1 rad/s then adds 0.02 rad, about 1.15 degrees.
                float dt = (event.timestamp - lastTimestamp) * 1.0E-9F;
                this.orientation[2] += event.values[2] * dt;
                // Java's % keeps the sign, so the angle lies between -360 and 360 rather than 0
                // and 360.
                float angle = (float) Math.toDegrees(this.orientation[2]) % 360.0F;
                if (this.firstRead) {
                    this.firstRead = false;
                    this.startAngle = angle;
                }

                // Each event starts a 1 ms animation from the last shown rotation to the new one,
                // kept by fill-after, so the image tracks the angle with the same 14 degree offset
                // on both ends.
                RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, angle - this.startAngle - 14.0F, mIvDetection.getWidth() / 2, mIvDetection.getHeight() / 2);
                rotateAnimation.setDuration(1L);
                rotateAnimation.setFillAfter(true);
                mIvDetection.startAnimation(rotateAnimation);
                this.currentRotation = angle - this.startAngle - 14.0F;
                gyroscopeState = 1;
                Log.i("WWW", "陀螺仪正常");
                // The second range of each test covers the same turn after passing a full circle.
                // Example: start 10 and angle 50 give 40, which is positive; a later angle of -100
                // gives -110, which is negative, and the item is marked.
                if (angle - this.startAngle >= 25.0F && angle - this.startAngle <= 95.0F || angle - this.startAngle >= -360.0F && angle - this.startAngle <= -265.0F) {
                    this.reachedPositive = true;
                }

                if (angle - this.startAngle >= -165.0F && angle - this.startAngle <= -85.0F || angle - this.startAngle >= 185.0F && angle - this.startAngle <= 275.0F) {
                    this.reachedNegative = true;
                }

                // Clears the integration and both flags so a further detection needs both turns
                // again; the timestamp is overwritten right after this block.
                if (this.reachedPositive && this.reachedNegative) {
                    this.currentRotation = 0.0F;
                    this.orientation[2] = 0.0F;
                    this.lastTimestamp = 0.0F;
                    this.reachedPositive = false;
                    this.reachedNegative = false;

                    markItemDetected(SensorActivity.this, "gyroscopeSensorSwitch");
                }
            }

            this.lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Marks the first item whose key matches: options with isNormal 1 get alreadyDetect 0, which
     * the poll counts as finished, and the rest get -1. It is static so the handler can pass the
     * activity it holds. An item with no normal option is never counted as finished, and the
     * adapter is refreshed only when a key matched.
     */
    public static void markItemDetected(SensorActivity activity, String operationKey) {
        boolean notify = false;
        for (int i = 0; i < activity.childBeans.size(); i++) {
            DetectResultChildBean childBean = activity.childBeans.get(i);
            String opeKey = childBean.getKey();
            if (!TextUtils.isEmpty(operationKey)
                    && !TextUtils.isEmpty(operationKey)
                    && operationKey.equals(opeKey)) {
                List<ResponseOptionDBean> responseOptionDBeans = childBean.getData();
                if (responseOptionDBeans != null && responseOptionDBeans.size() > 0) {
                    for (int j = 0; j < responseOptionDBeans.size(); j++) {
                        ResponseOptionDBean mResponseOptionDBean = responseOptionDBeans.get(j);
                        mResponseOptionDBean.setAlreadyDetect(-1);
                        if (mResponseOptionDBean.getIsNormal() == 1) {
                            mResponseOptionDBean.setAlreadyDetect(0);
                        }
                    }
                }
                notify = true;
                break;
            }
        }
        if (notify) {
            activity.sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores a pending record (status -1, result as given) under the key before the upload
     * request, so UploadCallback finds it: success removes the record and failure sets its status
     * to 0.
     */
    public final void uploadResult(final int status, String key) {
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(status);
        uploadResultBean.setTag(logTag);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(key, uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadDetectResult(status, logTag, key, new UploadCallback(key));
    }

    @Override
    public final void onResume() {
        super.onResume();
        enableNfc();
    }

    @Override
    public final void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        // NFC intents delivered to this screen are only logged.
        if ("android.nfc.action.NDEF_DISCOVERED".equals(paramIntent.getAction())) {
            Logger.i("NFC Filter");
        } else if ("android.nfc.action.TAG_DISCOVERED".equals(paramIntent.getAction())) {
            Logger.i("NFC Filter");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the back key: it sends the close event and consumes the key instead of letting the
        // default back handling run.
        if (keyCode == 4) {
            sendCloseEvent(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != appKeyItems && appKeyItems.size() > 0) {
            for (AppKeyFuctionDetectItem appKeyItem : appKeyItems) {
                if ("compassSensorSwitch".equals(appKeyItem.getOperationKey())) {
                    if (compassActive) {
                        if (compassManager != null && compassListener != null) {
                            compassManager.unregisterListener(compassListener);
                            compassManager = null;
                            compassListener = null;
                        }
                    }
                } else if ("gravitySensorSwitch".equals(appKeyItem.getOperationKey())){
                    if (gravityManager != null && gravityListener != null) {
                        gravityManager.unregisterListener(gravityListener);
                        gravityManager = null;
                        gravityListener = null;
                    }
                } else if ("gyroscopeSensorSwitch".equals(appKeyItem.getOperationKey())){
                    if (gyroscopeManager != null && gyroscopeListener != null) {
                        gyroscopeManager.unregisterListener(gyroscopeListener);
                        gyroscopeManager = null;
                        gyroscopeListener = null;
                    }
                } else if ("accelerationSensorSwitch".equals(appKeyItem.getOperationKey())){
                    if (accelerationManager != null && accelerationListener != null) {
                        accelerationManager.unregisterListener(accelerationListener);
                        accelerationManager = null;
                        accelerationListener = null;
                    }
                }
            }
        }
    }
}
