/*
 * Runs a call-function check screen. On start it begins phone signal listening, uploads a start
 * message and asks for call permissions. It then reacts to bus events that carry the next detect
 * item, trigger the SIM and signal check, or report a hang-up. A failed check or a close tap goes
 * through setAbnormalResult, which saves a result of 0 in MainModel and uploads it. The uploadDone
 * and closeClicked flags make finishWithCloseEvents run only once both the upload callback and a
 * close tap have happened, in either order, and back key presses are consumed so the back button
 * does not leave the screen.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.autoapi.ActShowCallback;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

import bus.EventBus;

import login.LoginView;

import permission.PermissionHelper;

public class CallPhoneActivity2 extends XActivity implements ActShowCallback {

  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  /**
   * Static, so it is shared by all instances of the activity; each initData replaces it and
   * onDestroy clears it.
   */
  public static CallHandler callHandler;
  /**
   * Guard so reportCallSuccess uploads its message at most once per activity instance.
   */
  public boolean callSuccessReported;
  /**
   * Set by the first setAbnormalResult so the result of 0 is uploaded once; later calls can only
   * lead to finishing.
   */
  public boolean abnormalReported;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_manual_call_phone2;
  }

  @Override
  public final Object createPresenter() {
    return null;
  }

  /**
   * True between onResume and onStop; isShow reports it through ActShowCallback.
   */
  public boolean resumed2;

  @Override
  public final void initData(Bundle savedInstanceState) {
    mIvClose.setBackgroundResource(R.drawable.btn_bg_pay_cancel);
    mTvTitle.setText(R.string.call_phone_title);
    EventBus.getInstance().register(this);
    TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
    callHandler = new CallHandler();
    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

    // Listening starts here, before any event 193 asks PhoneSignalDetector for signal validity and
    // SIM state.
    PhoneSignalDetector.getInstance().startListening(this);
    new AudioRecorder();


    DetectBean detectBean = new DetectBean();
    // Every upload in this class uses the "callFunctionSwitch" key. This start message passes true
    // to toJson, while the failure and hang-up messages pass false.
    DetectMessageHelper.fillRobotMessage(detectBean, "callFunctionSwitch", "通话功能", "AppCallEvent");
    String msg = DetectBotUtil.toJson(detectBean, true);
    DetectBotUtil.upload(msg, getClass());


    // Both permissions are requested together when either is missing; PermissionCallback ignores
    // the outcome, so the screen carries on either way.
    boolean isAllGranted = PermissionHelper.isGranted(this,
      Manifest.permission.ANSWER_PHONE_CALLS,
      Manifest.permission.READ_PHONE_STATE);
    if (!isAllGranted) {
      PermissionHelper permissionHelper = new PermissionHelper(this);
      permissionHelper.addPermission(Manifest.permission.ANSWER_PHONE_CALLS);
      permissionHelper.addPermission(Manifest.permission.READ_PHONE_STATE);
      permissionHelper.request(new PermissionCallback());
    }

  }


  @Override
  public final boolean isShow() {
    return resumed2;
  }

  @OnClick({R.id.iv_close})
  public void onClick(View view) {
    // Repeated taps are no-ops. The first tap marks the close request and then either starts the
    // abnormal upload or, if that upload has already returned, finishes.
    if (closeClicked) return;
    closeClicked = true;
    setAbnormalResult();
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Returning true for the back key keeps it from reaching onBackPressed or any default
    // handling.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public final void onBackPressed() {
    // Empty override as a second guard against back navigation.
    return;
  }


  @Override
  public final void onResume() {
    super.onResume();
    resumed2 = true;
  }

  @Override
  public final void onStop() {
    super.onStop();
    resumed2 = false;
  }

  public final class CallHandler extends Handler {
    public CallHandler() {
      WeakReference<CallPhoneActivity2> mActivityWeakReference = new WeakReference<>(CallPhoneActivity2.this);
    }

    @Override
    public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {

      }
    }
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Unregistering stops onEvent from being delivered to a destroyed activity.
    EventBus.getInstance().unregister(this);
    if (callHandler != null) {
      // Drops every pending message and callback before the static reference is cleared.
      callHandler.removeCallbacksAndMessages(null);
      callHandler = null;
    }
  }

  @Override
  public final void onEvent(EventCallback event) {
    // Event 190 carries a JSON string in its first message slot. It is parsed into
    // MultiResultDataBean, and its next detect item key goes to the DetectHelper if one exists.
    if (event.getId() == 190) {
      Object[] objects = event.getMessage();
      String json = (String) objects[0];
      MultiResultDataBean multiResultDataBean = new Gson().fromJson(json, MultiResultDataBean.class);
      String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
      DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
      if (detectHelper != null) {
        detectHelper.jumpDetectItem(nextDetectItemKey);
      }
    } else if (event.getId() == 193) {
      // Event 193 runs the check. A valid signal without a ready SIM, or an invalid signal,
      // reports failure, shows a toast and records the abnormal result; otherwise detection starts
      // with a LoginView.
      if (PhoneSignalDetector.getInstance().checkSignalValid(this)) {
        boolean isSimReady = PhoneSignalDetector.getInstance().isSimReady(this);
        if (!isSimReady) {
          reportCallFailure();
          String msg = "请插入手机卡后测试拨打电话";
          Toast.makeText(CallPhoneActivity2.this, msg, Toast.LENGTH_SHORT).show();
          Logger.d("CallPhoneActivity2-----无Sim卡");
          setAbnormalResult();
          return;
        }
        PhoneSignalDetector.getInstance().startDetection(this, new LoginView(CallPhoneActivity2.this, 0));
      } else {
        reportCallFailure();
        // The toast appends PhoneSignalDetector's lastMessage so the user sees the detector's own
        // reason.
        String msg = "电话通讯功能异常:" + PhoneSignalDetector.getInstance().lastMessage;
        Toast.makeText(CallPhoneActivity2.this, msg, Toast.LENGTH_SHORT).show();
        Logger.d("CallPhoneActivity2--", "电话通讯功能异常: " + PhoneSignalDetector.getInstance().lastMessage);
        setAbnormalResult();
      }

    } else if (event.getId() == 219) {
      // Event 219 only uploads a hang-up message and leaves all result flags unchanged.
      DetectBean detectBean = new DetectBean();
      DetectMessageHelper.fillRobotMessage(detectBean, "callFunctionSwitch", "通话功能挂断", "AndroidNoHangUpEvent");
      String msg = DetectBotUtil.toJson(detectBean, false);
      DetectBotUtil.upload(msg, getClass());
    }
  }

  public final void reportCallSuccess() {
    // The flag is set before the upload, so a second call returns at once even while the first
    // upload is still running.
    if (callSuccessReported) return;
    callSuccessReported = true;
    DetectBean detectBean = new DetectBean();
    DetectMessageHelper.fillRobotMessage(detectBean, "callFunctionSwitch", "电话已拨通", "AndroidPhoneCallSuccessEvent");
    String msg = DetectBotUtil.toJson2(detectBean, true);
    DetectBotUtil.upload(msg, getClass());
  }

  /**
   * Unlike reportCallSuccess it has no guard, so each failing 193 event uploads another failure
   * message.
   */
  public final void reportCallFailure() {
    DetectBean detectBean = new DetectBean();
    DetectMessageHelper.fillRobotMessage(detectBean, "callFunctionSwitch", "通话功能异常", "AndroidPhoneCallFailEvent");
    String msg = DetectBotUtil.toJson(detectBean, false);
    DetectBotUtil.upload(msg, getClass());
  }

  /**
   * The first call uploads result 0. Any later call finishes the screen only if a close tap has
   * been made and the upload has completed; otherwise it returns and leaves finishing to the
   * upload callback.
   */
  public final void setAbnormalResult() {
    Logger.d("CallPhoneActivity2--", "电话通讯功能异常: --setAbnormalResult");
    if (abnormalReported) {
      if (closeClicked && uploadDone) finishWithCloseEvents();
      return;
    }
    abnormalReported = true;
    uploadResult(0);
  }

  /**
   * Set by the first close tap. The upload callbacks check it, so a tap made while the upload is
   * pending finishes the screen when the upload returns.
   */
  public boolean closeClicked = false;

  /**
   * Set by either upload callback, success or failure, so a later close tap can finish at once.
   */
  private boolean uploadDone = false;

  /**
   * Before the request it stores an UploadResultBean with status -1 and a -1 entry in MainModel
   * under "callFunctionSwitch", so the result stays saved until a callback settles it.
   */
  public final void uploadResult(int result) {
    UploadResultBean fireBean = new UploadResultBean();
    fireBean.setStatus(-1);
    fireBean.setTag("CallPhoneActivity2--");
    fireBean.setResult(result);
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("callFunctionSwitch", fireBean);
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("callFunctionSwitch", -1);
    RequestUploadDetectResultHelper.requestUploadDetectResult(result, "CallPhoneActivity2--", "callFunctionSwitch", new RequestUploadDetectResultHelper.CallBack() {
      @Override
      public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("callFunctionSwitch");
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4("callFunctionSwitch");
        uploadDone = true;
        if (closeClicked) finishWithCloseEvents();
      }

      @Override
      public void onFail(int code) {
        // On failure the saved bean is kept and fetched back through UploadStateRecorder.record,
        // and its status moves from -1 to 0.
        UploadResultBean fireBean = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0,
          (MainModel) ModelProvider.getModel(), "callFunctionSwitch"))
          .getSavaDetectItemsUploadResult4().get("callFunctionSwitch");
        fireBean.setStatus(0);
        // The upload counts as done either way, so a close tap already made now finishes the
        // screen.
        uploadDone = true;
        if (closeClicked) finishWithCloseEvents();
      }
    });
  }


}
