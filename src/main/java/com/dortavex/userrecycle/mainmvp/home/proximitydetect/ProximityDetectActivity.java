/*
 * Runs a proximity sensor check screen: it reports that the check has started, listens to the
 * proximity sensor, and marks the sensor normal once both a near reading and a far reading have
 * been seen. When event 30 arrives through onEventCallback, the pass or fail result is uploaded
 * and the screen finishes. The event's message then supplies the next detect items, and the check
 * jumps to the next one. The close and fail buttons upload a fail instead. The near/far flags,
 * isNormal and resultPosted are shared between the activity and its sensor listener. The static
 * uiHandler carries UI updates and the delayed release used on one device model.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitydetect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

@ActivityRoute
public class ProximityDetectActivity extends XActivity {
  @BindView(R.id.iv_detection)
  ImageView mIvDetection;
  @BindView(R.id.iv_left_sign)
  ImageView mIvLeftSign;
  @BindView(R.id.iv_right_sign)
  ImageView mIvRightSign;
  @BindView(R.id.tips)
  TextView tips;
  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.tv_title)
  TextView mTvTitle;

  public PowerManager.WakeLock wakeLock = null;
  public SensorManager sensorManager;
  public ProximitySensorListener sensorListener;
  /**
   * Set by the sensor listener on a far (non-zero) and a near (zero) reading; both must be true,
   * in either order, for the check to pass.
   */
  public boolean farDetected = false;
  public boolean nearDetected = false;
  /**
   * Set only in pDistanceNormal; chooses the success or fail event that is sent for event 268.
   */
  public boolean isNormal = false;
  /**
   * Makes sure pDistanceNormal is posted only once, even though sensor events keep arriving after
   * both readings.
   */
  public boolean resultPosted;
  public int detectType = 1;//detectType==2时另一个距离传感器检测
  public String operationKey;//最后上报结果用
  public boolean closeClicked = false;//用来拦截重复点击关闭按钮
  /**
   * Static so the nested sensor listener can reach it; onDestroy clears it only if it still
   * belongs to that same instance.
   */
  public static ProximityHandler uiHandler;

  /**
   * Any message it receives drops every pending message and runnable, then releases the sensor and
   * wake lock.
   */
  public final class ProximityHandler extends Handler {
    public final WeakReference<ProximityDetectActivity> activityRef;

    /**
     * The activity is held weakly, so a delayed message queued on the static handler does not keep
     * a finished activity reachable.
     */
    ProximityHandler() {
      activityRef = new WeakReference<>(ProximityDetectActivity.this);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      ProximityDetectActivity activity = activityRef.get();
      Logger.d("ProximityDetectActivity--mIsOff=false");
      // Clearing the queue first means the several delayed messages queued by successive readings
      // end in a single release.
      removeCallbacksAndMessages(null);
      activity.releaseSensorAndWakeLock();
    }
  }

  @SuppressLint("InvalidWakeLockTag")
  @Override
  public void initData(Bundle savedInstanceState) {
    // Any value other than 1 selects the second sensor's keys and event names; operationKey is
    // later the key for the stored and uploaded result.
    detectType = getIntent().getIntExtra("ProximityDetectType", 1);
    operationKey = detectType == 1
        ? "proximitySensorSwitch" : "anotherDistanceSensorSwitch";
    mIvClose.setBackgroundResource(R.mipmap.bot_detect_result_failure);
    mTvTitle.setText(R.string.proximity_title);
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    // 获得电源管理器对象
    PowerManager localPowerManager;
    localPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    // A proximity screen-off wake lock turns the screen off while the sensor reads near; it is
    // only acquired in the listener, and only for one device model.
    wakeLock = localPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "hahahaha");
    // Reports that the check has started, with the key, name and event chosen by detectType.
    DetectBean detectBean = new DetectBean();
    DetectBean.DetectInteriorBean detectInteriorBean = detectBean.new DetectInteriorBean();
    if (detectType == 1) {
      detectInteriorBean.setOperationKey("proximitySensorSwitch");
      detectInteriorBean.setOperationName("距离传感器");
      detectBean.setData(detectInteriorBean);
      detectBean.setEvent("AppProximitySensor");
    } else {
      detectInteriorBean.setOperationKey("anotherDistanceSensorSwitch");
      detectInteriorBean.setOperationName("距离传感器2");
      detectBean.setData(detectInteriorBean);
      detectBean.setEvent("anotherDistanceSensorEvent");
    }
    DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());

    // Created on the thread that runs initData, so runnables the listener posts to it run on that
    // thread's looper.
    uiHandler = new ProximityHandler();
    sensorListener = new ProximitySensorListener(this);
    // onResume registers the same listener again, and onPause unregisters it.
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_UI);
  }

  @Override
  public Object createPresenter() {
    return null;
  }

  @Override
  public void onEventCallback(EventCallback backcall) {
    Logger.d("ProximityDetectActivity,onEventBusCall,event.getId()" + backcall.getId() + ",msg--" + backcall.getMessage());
    // Event 30 ends the check. Pass or fail is decided only by whether both readings were seen,
    // not by isNormal.
    if (backcall.getId() == 30) {
      disableNfc();
      // Only a pass releases here; in both cases finish leads to onPause, which also releases the
      // sensor and wake lock.
      if (farDetected && nearDetected) {
        Logger.d("距离传感器判断为正常");
        uploadDetectResult(1);
        releaseSensorAndWakeLock();
      } else {
        Logger.d("距离传感器判断为异常");
        uploadDetectResult(0);
      }
      finish();
      // This still runs after finish, because finish only schedules the close; the first message
      // argument must be JSON for MultiResultDataBean.
      String msg = (String) backcall.getMessage()[0];
      Logger.d("ProximityDetectActivity,onEventBusCall,msg--" + msg);
      Gson gson = new Gson();
      MultiResultDataBean mrdb = gson.fromJson(msg, MultiResultDataBean.class);
      String nextDetectItemKey = mrdb.getData().getNextDetectItemKey();
      List<AppKeyFuctionDetectItem> data = mrdb.getData().getNextDetectItemData();
      ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(data);
      DetectHelper helper = DetectBotUtil.obtainDetectHelper();
      // With no helper, the next item list is stored but no jump happens.
      if (helper != null) {
        helper.jumpDetectItem(nextDetectItemKey);
      }
    } else if (backcall.getId() == 268) {
      DetectBean detectBean = new DetectBean();
      DetectBean.DetectInteriorBean detectInteriorBean = detectBean.new DetectInteriorBean();
      detectInteriorBean.setOperationKey(operationKey);
      detectInteriorBean.setOperationName("上报距离传感器检测结果");
      detectBean.setData(detectInteriorBean);
      detectBean.setEvent(isNormal ? "distanceIdentifySuccessEvent" : "distanceIdentifyFailEvent");
      DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }
  }

  @Override
  public void setupStatusBar() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(true);
    immersionBar.statusBarColor(R.color.white);
    immersionBar.fitsSystemWindows(true);
    immersionBar.fullScreen(false);
    immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
    immersionBar.init();
  }

  public static class ProximitySensorListener implements SensorEventListener {
    public final ProximityDetectActivity detectActivity;

    public ProximitySensorListener(ProximityDetectActivity detectActivity) {
      this.detectActivity = detectActivity;
    }

    /**
     * Runs through uiHandler, so the text and colour change happen on that handler's thread.
     */
    public static void pDistanceNormal(ProximitySensorListener ctx) {
      ProximityDetectActivity activity = ctx.detectActivity;
      activity.isNormal = true;
      activity.tips.setText("距离传感器正常！");
      activity.tips.setTextColor(Color.GREEN);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
      float[] val = sensorEvent.values;
      if (val == null) {
        Logger.d("该设备不具有距离传感器");
        return;
      }

      if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
        // Exactly 0 counts as near; any other value counts as far. For example, readings 5.0 then
        // 0.0 set farDetected and then nearDetected, and the check passes on the second reading.
        if (sensorEvent.values[0] == 0) {
          Logger.d("距离传感器满足贴近手机时状态，当前值为" + sensorEvent.values[0]);
          detectActivity.nearDetected = true;
          // When Constants.phoneName matches one model string, each near or far reading also
          // queues a release after 2000 ms; the first such message to fire releases the sensor and
          // wake lock.
          if (Constants.phoneName.equals("XIAOMI Mi 12 5G")) {
            if (uiHandler != null) {
              Logger.d("ProximityDetectActivity---mH != null");
              uiHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
              Logger.d("ProximityDetectActivity---mH == null");
            }
          }
        } else {
          Logger.d("距离传感器满足远离手机时状态,当前值为" + sensorEvent.values[0]);
          detectActivity.farDetected = true;
          if (Constants.phoneName.equals("XIAOMI Mi 12 5G")) {
            if (uiHandler != null) {
              uiHandler.sendEmptyMessageDelayed(0, 2000);
            }
          }
        }
      }
      // On that model the wake lock is acquired on the first reading, and the isHeld check stops
      // it being acquired again.
      if (Constants.phoneName.equals("XIAOMI Mi 12 5G")) {
        if (detectActivity.wakeLock.isHeld()) {//是否持有wakeLock
          Logger.d(detectActivity.logTag + "--执行代码7");
        } else {
          detectActivity.wakeLock.acquire();
          Logger.d(detectActivity.logTag + "--执行代码8");
        }
      }
      // Both flags stay true once set, so after a pass, later readings reach this check and
      // resultPosted skips them.
      if (detectActivity.nearDetected && detectActivity.farDetected) {
        if (!detectActivity.resultPosted) {
          detectActivity.resultPosted = true;
          uiHandler.post(() -> pDistanceNormal(this));
        }
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
  }

  /**
   * Called from onPause, from event 30 on a pass, and from the handler. setReferenceCounted(false)
   * makes one release drop the lock however many times it was acquired.
   */
  public void releaseSensorAndWakeLock() {
    sensorManager.unregisterListener(sensorListener);
    if (wakeLock != null) {
      wakeLock.setReferenceCounted(false);
      wakeLock.release();
      Logger.d("ProximityDetectActivity--执行释放了吗--release");
    } else {
      Logger.d("ProximityDetectActivity--localWakeLock==null");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_distance_detect;
  }

  /**
   * Stores the result with status -1 under operationKey before the request. Success removes the
   * record; failure marks it status 0 and keeps it. The screen only finishes from these callbacks
   * when the close button started the upload.
   */
  public void uploadDetectResult(int result) {
    UploadResultBean urb = new UploadResultBean();
    urb.setStatus(-1);
    urb.setResult(result);
    urb.setTag(logTag);
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(operationKey, urb);
    RequestUploadDetectResultHelper.requestUploadDetectResult(result, logTag, operationKey, new RequestUploadDetectResultHelper.CallBack() {
      @Override
      public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(operationKey);
        if (closeClicked) {
          finishWithCloseEvents();
        }
      }

      @Override
      public void onFail(int failCode) {
        Logger.d(logTag + ",onFail==" + failCode);
        UploadResultBean saved = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(operationKey);
        if (saved != null) {
          saved.setStatus(0);
        }
        if (closeClicked) {
          finishWithCloseEvents();
        }
      }
    });
  }

  /**
   * The close button uploads a fail once and finishes when the upload reports back. The fail
   * button can upload a fail any number of times and never finishes the screen.
   */
  @OnClick({R.id.bt_upload_fail, R.id.iv_close})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:// handles failure result
        // closeClicked is never reset, so later close taps are ignored even after the upload
        // fails.
        if (closeClicked) return;
        closeClicked = true;
        Logger.d("uploadFailIfBroke,mIsNormal==" + isNormal);
        uploadDetectResult(0);
        break;
      case R.id.bt_upload_fail:
        Logger.d("uploadFailIfBroke,mIsNormal==" + isNormal);
        uploadDetectResult(0);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A later instance may have replaced the static handler; checking the reference stops this
    // instance from clearing the newer one.
    if (uiHandler != null && uiHandler.activityRef.get() == this) {
      uiHandler.removeCallbacksAndMessages(null);
      uiHandler = null;
    }
  }

  @Override
  public void onPause() {
    // Leaving the screen releases the sensor and wake lock and drops pending messages; onResume
    // registers the sensor again.
    releaseSensorAndWakeLock();
    if (uiHandler != null) {
      uiHandler.removeCallbacksAndMessages(null);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    enableNfc();
    super.onResume();
    // Registration is skipped if initData has not yet set the manager and listener.
    if (sensorManager != null && sensorListener != null) {
      sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_UI);
    }
  }
}
