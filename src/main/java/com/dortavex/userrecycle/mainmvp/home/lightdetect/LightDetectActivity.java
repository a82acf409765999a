/*
 * Runs an automatic light-sensor check inside a detection flow. A sensor listener watches
 * readings, and a message handler turns sensor changes, timeouts and button clicks into
 * screen-capture result requests and a jump to the next detect item. The listener and the handler
 * share lightNormal, which flips to true on the first reading that differs from the one before and
 * is never set back to false. An event with id 27 supplies the JSON for the next item, starts a 5
 * s failure timeout while no change has been seen, and schedules the jump. Sensor and handler are
 * set up in initData and torn down in onDestroy.
 */
package com.dortavex.userrecycle.mainmvp.home.lightdetect;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 名称： 光线传感器检测
 */
@ActivityRoute
public class LightDetectActivity extends XActivity {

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
     * Both values start at 0, so a first non-zero reading already counts as a change, while a
     * first reading of exactly 0 does not.
     */
    public float lightValue = 0f;
    public float previousLightValue = 0f;

    /**
     * Static, so the listener and nested handler reach it without an outer reference; a newer
     * instance overwrites it and onDestroy clears it to null only while it belongs to that instance.
     */
    public static DetectHandler handler;
    /**
     * Set only by the listener. Messages 4 and 5 check it so that failure is reported only while
     * no change has been seen, and event 27 uses it to shorten the jump delay.
     */
    public boolean lightNormal = false;
    /**
     * JSON string taken from event 27 and parsed by message 6. A confirm click re-queues it
     * because it clears the handler's queue first.
     */
    public String pendingMessage = null;

    /**
     * Inner class, so it reads and writes the activity's fields and views directly.
     */
    public final class LightSensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The last reading is shifted before the new one is stored, because the comparison
            // below needs both. Example: readings 0, 0, 12 leave lightNormal false until 12
            // arrives, since 0 against the initial 0 is no change.
            previousLightValue = lightValue;
            lightValue = event.values[0];

            Log.i("TAG", lightValue + "");
            mTvHint2.setText(lightValue + "");
            // The !lightNormal check makes this run once. It cancels the pending failure timeout
            // (message 5) and posts message 3, which requests the capture with flag 1.
            if (previousLightValue != lightValue && !lightNormal){
                ListLogHelper.appendAndLog(new StringBuilder(), logTag, "光线传感器正常--");
                lightNormal = true;
                if ( handler != null){
                    handler.removeMessages(5);
                    handler.sendEmptyMessage(3);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public LightSensorListener sensorListener;

    @Override
    public int getLayoutId() {
        return 2131558499;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(2131886269);
        mIvClose.setBackgroundResource(2131231111);

        // Kept in a field so onDestroy can unregister the same instance.
        sensorListener = new LightSensorListener();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);

        handler = new DetectHandler(this);

        // Builds a detect record for the light-sensor item and uploads its JSON form together with
        // this class.
        DetectBean bean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(bean, "lightSensorSwitch", "光线传感器", "AppLightSensor");
        DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm drops every queued message, including the failure timeout and any
                // pending jump. It then posts message 4, which reports failure only if no change
                // has been seen, and re-queues the jump 1 s later so the jump still runs.
                if ( handler != null){
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(4);
                    if ( !TextUtils.isEmpty(pendingMessage) && handler != null)
                    {
                        Message msg = Message.obtain();
                        msg.obj = pendingMessage;
                        msg.what = 6;
                        handler.sendMessageDelayed(msg, 1000L);
                    }
                }
                break;
            case R.id.iv_close:
                sendCloseEvent(true);
                finishWithCloseEvents();
                break;
        }
    }

    @Override
    public void onEventCallback(EventCallback eventCallback) {
        // Event 27 carries the next item's JSON as the first element of its message array.
        if ( eventCallback.getId() == 27){
            //进行延迟检测_光线
            if ( handler != null && !lightNormal){
                // Failure timeout: if the sensor still has not changed after 5 s, message 5 posts
                // message 4.
                handler.sendEmptyMessageDelayed(5, 5000);
            }
            disableNfc();
            pendingMessage = (String)eventCallback.getMessage()[0];
            // The jump waits 1 s if the sensor already passed and 6 s otherwise, which lets the 5
            // s timeout report first. Example: with no change seen, message 5 runs at 5000 ms and
            // the jump at 6000 ms; with a change seen, the jump runs at 1000 ms and there is no
            // timeout.
            long delayed = 6000;
            if ( lightNormal){
                delayed = 1000;
                if ( handler != null){
                    handler.removeMessages(5);
                }
            }else{
                delayed = 6000;
            }
            // Without a message string, no jump is scheduled.
            if ( !TextUtils.isEmpty(pendingMessage) && handler != null)
            {
                Message msg = Message.obtain();
                msg.obj = pendingMessage;
                msg.what = 6;
                handler.sendMessageDelayed(msg, delayed);
            }
        }
    }

    @Override
    public void setupStatusBar() {
    /*
        沉浸式状态栏
     */
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Dark status-bar icons on a fixed colour, with content fitted below the system bars, not
        // full screen, and the navigation bar hidden; init applies these settings.
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099997);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops readings from writing to the views of a destroyed screen. Nulling
        // both fields makes a second call skip this block.
        if (null != sensorListener && null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener = null;
            sensorManager = null;
        }
        if ( handler  != null && handler.activityRef.get() == this){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the close event is sent and true is returned, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // NFC discovery intents are only logged; nothing else reacts to them here.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {

            Logger.i("NFC Filter");

        }else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Logger.i( "NFC Filter");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // NFC is enabled on every resume, and event 27 disables it.
        enableNfc();
        adjustBottomHeight(mRlButtom);
    }

    /**
     * Non-static inner class. Case 4 reads the creating activity's lightNormal directly, while the
     * other cases go through activityRef and the static handler field.
     */
    public final class DetectHandler extends Handler {
        public final WeakReference<LightDetectActivity> activityRef;

        public DetectHandler(LightDetectActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LightDetectActivity activity = activityRef.get();
            switch (msg.what){
                // Once the activity has been collected, no new poll is posted, so the loop ends.
                case 1:
                    // keep polling until the sensor has reported a change
                    if ( activity != null ){
                        if ( activity.lightNormal){
                            if ( handler != null){
                                handler.sendEmptyMessage(3);
                            }
                        }else{
                            if ( handler != null){
                                handler.sendEmptyMessageDelayed(1, 3000);
                            }
                        }
                    }
                    break;
                case 3:
                    // Capture request for the light-sensor key with flag 1 on the changed path;
                    // case 4 sends flag 0 instead.
                    sendScreenCapMessageWithKey(50L,
                            Constants.PATH_SCREEN_CAP,
                            "lightSensorSwitch", 1);
                    break;
                case 4:
                    // Checked here as well because a confirm click reaches this case directly, not
                    // through message 5.
                    if (!lightNormal){
                        sendScreenCapMessageWithKey(50L,
                                Constants.PATH_SCREEN_CAP,
                                "lightSensorSwitch", 0);
                    }
                    break;
                case 6:
                    // jump to the next detect item given in the pending message
                    if ( activity != null ){
                        String msg_ = (String)msg.obj;
                        Logger.d("LightDetectActivity,onEventBusCall,msg--"+msg_);
                        // Parses the pending JSON and stores the next item list in the shared
                        // model before asking the detect helper to jump. If there is no helper,
                        // the list is still stored but no jump happens.
                        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg_, MultiResultDataBean.class);
                        String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
                        List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();

                        ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
                        DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
                        if ( detectHelper != null){
                            detectHelper.jumpDetectItem(nextDetectItemKey);
                        }
                    }
                    break;
                case 5:
                    // Escalates to message 4 only while the sensor is still unproven, so a change
                    // that arrives just before the timeout wins.
                    if ( activity != null && !activity.lightNormal){
                        handler.sendEmptyMessage(4);
                    }
                    break;
            }
        }
    }
}
