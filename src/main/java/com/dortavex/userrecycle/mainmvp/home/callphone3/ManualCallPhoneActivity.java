/*
 * Runs a manual call test screen. The call button dials 114 unless Constants.sNumberToDial is set,
 * after checking the SIM and permissions. The abnormal button either posts the preloaded options
 * on the bus or opens AbnormalSelectDialog, skip posts event 198 and closes, and close and the
 * back key call sendCloseEvent(true). The options and selection mode come from the
 * DetectResultBean in the intent, and a static CallHandler clears the dialing lock 3000 ms after
 * each call tap. onDestroy tears down the handler, signal listening, the call state receiver and
 * the dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone3;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.camera.cabinet.utils.DeviceUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.orhanobut.logger.Logger;

import bus.EventBus;

import app.upload2.OptionSelectListener;

import java.lang.ref.WeakReference;
import java.util.List;

import permission.PermissionHelper;

public class ManualCallPhoneActivity extends XActivity {

  /**
   * Static and shared by all instances; onDestroy clears it only if it still points at this
   * instance.
   */
  public static CallHandler callHandler;
  /**
   * Posts the chosen options as event 199 and clears Constants.sFirstStartCall. The abnormal
   * button uses it directly and also hands it to the dialog, and onDestroy nulls it.
   */
  public OptionSelectListener callback;
  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_hint)
  TextView mTvHint;
  @BindView(R.id.ll_buttom)
  LinearLayout mLlButtom;
  /**
   * Blocks repeat call taps until CallHandler's message 100 resets it, 3000 ms after the tap.
   */
  public boolean dialing = false;
  public TelephonyManager telephonyManager;
  public CallStateReceiver callStateReceiver;
  /**
   * Selection mode given to the dialog; stays 0 unless the intent's DetectResultBean supplies one.
   */
  public int multipleChoice = 0;
  public AbnormalSelectDialog abnormalDialog;
  public List<ResponseOptionDBean> options;
  public DetectResultBean detectResult;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_manual_call_phone;
  }

  @Override
  public final Object createPresenter() {
    return null;
  }

  @Override
  public final void initData(Bundle savedInstanceState) {
    mIvClose.setBackgroundResource(R.drawable.btn_bg_pay_cancel);
    mTvTitle.setText(R.string.call_phone_title);
    TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
    callHandler = new CallHandler(this);
    telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    boolean isAllGranted = PermissionHelper.isGranted(this,
      Manifest.permission.ANSWER_PHONE_CALLS,
      Manifest.permission.READ_PHONE_STATE);
    if (!isAllGranted) {
      PermissionHelper permissionHelper = new PermissionHelper(this);
      permissionHelper.addPermission(Manifest.permission.ANSWER_PHONE_CALLS);
      permissionHelper.addPermission(Manifest.permission.READ_PHONE_STATE);
      permissionHelper.request(new PermissionCallback());
    }

    DetectResultBean detectResultBean = (DetectResultBean) getIntent().getSerializableExtra("ManualCallPhoneActivity_KEY2");
    this.detectResult = detectResultBean;
    // Without the extra, options stays null and multipleChoice stays 0.
    if (detectResultBean != null) {
      this.options = detectResultBean.getData();
      multipleChoice = detectResultBean.getMultipleChoice();
    }
    callback = new OptionSelectListener() {
      @Override
      public void onOptionsLoaded(List<ResponseOptionDBean> responseOptionDBeans) {
        // Cleared when options are sent, so a dialog shown later from this screen gets resetFlags
        // false.
        Constants.sFirstStartCall = false;
        /**发送事件，上报数据*/
        EventCallback callback = new EventCallback(199, responseOptionDBeans);
        EventBus bus = EventBus.getInstance();
        bus.post(callback);
      }

      @Override
      public void cancel() {

      }
    };
    // The hint shows a number only when one is configured; the call button falls back to its own
    // default.
    if (!TextUtils.isEmpty(Constants.sNumberToDial)) {
      mTvHint.setText(getString(R.string.dialing) + " " + Constants.sNumberToDial);
    }
  }

  @OnClick({R.id.tv_call_phone, R.id.tv_abnormal,
    R.id.tv_skip, R.id.iv_close})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_abnormal:
        // When Utils.hasTwoData(options) holds, the options go straight through the callback and
        // the screen closes without showing the dialog.
        if (Utils.hasTwoData(options)) {
          if (callback != null) {
            callback.onOptionsLoaded(options);
          }
          finish();
          return;
        }
        // The dialog is created once and reused. tag2 and mode are set only at creation, while
        // options, callback and resetFlags are refreshed on each show.
        if (abnormalDialog == null) {
          abnormalDialog = new AbnormalSelectDialog(this);
          abnormalDialog.tag2 = "通话异常选择弹窗";
          abnormalDialog.mode = multipleChoice;
        }
        if (!abnormalDialog.isShowing()) {
          abnormalDialog.options = options;
          abnormalDialog.callback = callback;
          abnormalDialog.resetFlags = Constants.sFirstStartCall;
          abnormalDialog.show();
        }
        break;
      case R.id.tv_call_phone:
        // dialing is set before any check, so a tap that ends in a toast or a permission prompt
        // also locks the button until the delayed reset.
        if (dialing) return;
        dialing = true;
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A missing TelephonyManager, or a SIM state of absent or unknown, counts as no SIM; every
        // other state is treated as ready.
        boolean readySimCard = tm != null;
        if (tm != null) {
          int simState = tm.getSimState();
          switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
              readySimCard = false;
              break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
              readySimCard = false;
              break;
          }
        }
        String number = "114";
        if (!TextUtils.isEmpty(Constants.sNumberToDial)) {
          number = Constants.sNumberToDial;
        }
        if (readySimCard) {
          // Only one permission is asked per tap, READ_PHONE_STATE first and then CALL_PHONE.
          // onRequestPermissionsResult takes no action for request code 6, so the user taps again
          // to dial.
          if (!PermissionHelper.isGranted(ManualCallPhoneActivity.this, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 6);
          } else if (!PermissionHelper.isGranted(ManualCallPhoneActivity.this, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 6);
          } else {
            // The receiver is registered at most once per instance and unregistered in onDestroy.
            if (callStateReceiver == null) {
              callStateReceiver = new CallStateReceiver();
              IntentFilter filter = new IntentFilter();
              filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
              filter.addAction("android.intent.action.PHONE_STATE"); //如果是来电


              registerReceiver(callStateReceiver, filter);
            }

            // On these devices the dialer opens with the number filled in rather than placing the
            // call directly.
            if (DeviceUtil.isXiaoMi() || DeviceUtil.isBlackSharkForXiaoMi()) {
              Uri data = Uri.parse("tel:" + number);
              Intent intent = new Intent(Intent.ACTION_DIAL, data);
              startActivity(intent);
            } else {
              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_CALL);
              intent.setData(Uri.parse("tel:" + number));
              startActivity(intent);
            }
          }
        } else {
          Toast.makeText(this, getString(R.string.call_check_tip), Toast.LENGTH_SHORT).show();
        }

        // Queued after every call tap, whether or not a call went out, to clear dialing after 3000
        // ms.
        if (callHandler != null) {
          Message message = Message.obtain();
          message.what = 100;
          message.obj = 0;
          callHandler.sendMessageDelayed(message, 3000);
        }
        break;
      case R.id.tv_skip:
        // Disabling first keeps a second tap before finish from posting event 198 twice.
        view.setEnabled(false);
        EventCallback callback = new EventCallback(198);
        EventBus bus = EventBus.getInstance();
        bus.post(callback);
        finish();
        break;
      case R.id.iv_close:
        sendCloseEvent(true);
        break;

    }
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed and handled the same way as the close button.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      sendCloseEvent(true);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }



  public final void onBackPressedAction() {
  }

  public final boolean isFinishOnBackPressed() {
    return true;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The identity check matters because callHandler is static: a newer instance may have replaced
    // it, and clearing it would cancel that instance's pending reset.
    if (callHandler != null && callHandler.activityRef.get() == this) {
      callHandler.removeCallbacksAndMessages(null);
      callHandler = null;
    }
    // Pairs with startListening in onStart.
    PhoneSignalDetector.getInstance().stopListening();
    if (callStateReceiver != null) {
      unregisterReceiver(callStateReceiver);
      callStateReceiver = null;
    }
    telephonyManager = null;
    callback=null;
    if (abnormalDialog!=null) {
      // Dismissed so the dialog does not outlive the activity window.
      abnormalDialog.dismiss();
    }
    abnormalDialog=null;
  }

  /**
   * Static nested class with only a weak reference, so a queued delayed message does not keep a
   * finished activity alive.
   */
  public static final class CallHandler extends Handler {
    public final WeakReference<ManualCallPhoneActivity> activityRef;

    public CallHandler(ManualCallPhoneActivity motherActivity) {
      activityRef = new WeakReference<>(motherActivity);
    }

    @Override
    public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      int what = msg.what;
      switch (what) {
        // Message 100 is the 3000 ms reset queued by the call button.
        case 100:
          ManualCallPhoneActivity callPhoneActivity1 = activityRef.get();
          // The activity may already be gone when its handler was replaced by a newer instance.
          if (callPhoneActivity1 != null) {
            callPhoneActivity1.dialing = false;
          }
          break;
      }

    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only request code 1000 leads anywhere: if its first result is granted, ANSWER_PHONE_CALLS is
    // requested under code 1001.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      switch (requestCode) {
        case 1000:
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ANSWER_PHONE_CALLS}, 1001);
          break;
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The bottom button bar is passed to adjustBottomHeight on every resume.
    adjustBottomHeight(mLlButtom);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Listening restarts on every start, and onDestroy is where it stops.
    PhoneSignalDetector.getInstance().startListening(this);
  }

  /**
   * Inner class so it can read the activity's telephonyManager. It reads the current call state on
   * each broadcast instead of the intent extras, and only logs the idle and off-hook states.
   */
  public final class CallStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      int state = telephonyManager.getCallState();
      switch (state) {
        case TelephonyManager.CALL_STATE_IDLE:
          Logger.d("CallPhoneActivity----电话挂断");
          break;
        case TelephonyManager.CALL_STATE_RINGING:
          break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
          Logger.d("CallPhoneActivity---电话接通");
          break;
      }
    }
  }




}
