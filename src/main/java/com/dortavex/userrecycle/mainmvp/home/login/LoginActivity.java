/*
 * Runs the login screen: a QR code is scanned with the camera, or a code is typed in a dialog, and
 * it is sent as a login request. Success then leads through three server calls, each started from
 * the previous call's result callback: login, user info, then device matching. The results are
 * saved to shared preferences and the shared model before the main home screen opens. Two static
 * handlers run timed loops that watch the network and the scan-restart flag. Shared boolean flags
 * make sure the main, network-error and system-error screens are each opened only once, and the
 * error flags are re-armed on every resume.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseLoginBean;
import com.dortavex.userrecycle.bean.reponse.ReponseUserBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.request.AndroidDeviceInfoVO;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.mainmvp.home.systemexception.SystemExceptionActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.WifiUtil;
import com.dortavex.userrecycle.utils.XXPermissionsUtils;
import com.dortavex.userrecycle.views.BoxMaskView;
import com.dortavex.userrecycle.views.InputJobNumberDialog;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskTxtLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.TxtFormatStrategy;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dialog.LoadingDialog2;

public class LoginActivity extends XActivity<LoginPresenter> implements LoginView {

    /**
     * Expiry value from the login response, kept until device matching succeeds and then written
     * into "key_time" next to a timestamp.
     */
    int expiresIn;
    @BindView(R.id.mBtnInput)
    Button mBtnInput;
    /**
     * Stays null until the camera permission is granted, because the view is only built inside the
     * permission callback; hence the null check before resuming the scan.
     */
    RemoteView scanView;
    @BindView(R.id.flContainer)
    FrameLayout fl;
    @BindView(R.id.scanbar)
    ImageView scanbar;
    private InputJobNumberDialog jobNumberDialog;
    /**
     * Guards the input button against opening a second dialog. It is set before the dialog is
     * built and cleared only by the dialog's cancel or ensure callback.
     */
    boolean inputDialogShown = false;
    /**
     * Kept as a field so onDestroy can remove it from the title view's queue if it has not run
     * yet.
     */
    TitleOffsetRunnable titleOffsetRunnable;
    @BindView(R.id.mRlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.mTvQrcode)
    TextView mTvQrcode;


    /**
     * A second tap on the input button does nothing while inputDialogShown is set; the dialog's
     * cancel and ensure clear it.
     */
    @OnClick({R.id.btn_back, R.id.btn_input, R.id.btn_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:

                break;
            case R.id.btn_input:

                Logger.d(logTag + "--点击了输入框了吗");
                if (inputDialogShown) {
                    return;
                }
                Log.d(logTag, "--点击了输入框");
                inputDialogShown = true;
                // A new dialog is built on each open. The field holds only the latest one, so
                // onDestroy can dismiss it.
                jobNumberDialog = new InputJobNumberDialog(LoginActivity.this);
                jobNumberDialog.listener = new InputJobNumberDialog.JobNumberCallback() {
                    @Override
                    public void onBackgroundClick() {
                    }

                    @Override
                    public void cancel() {
                        // inputDialogOpened is cleared along with the guard flag because
                        // ScanRestartHandler reads it to decide whether the scan may restart.
                        inputDialogShown = false;
                        inputDialogOpened = false;
                    }

                    // The typed code takes the place of a scanned one and goes through the same
                    // login request.
                    @Override
                    public void ensure(String s) {
                        inputDialogShown = false;
                        inputDialogOpened = false;
                        imgNo = s;
                        mTvQrcode.setText("扫描结果为：" + imgNo);
                        requestLogin();
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onTextChange() {
                    }
                };
                // Set before show() so the scan-restart loop already sees the dialog as open while
                // it is appearing.
                inputDialogOpened = true;
                jobNumberDialog.show();


                break;

            case R.id.btn_device:
                Toast.makeText(LoginActivity.this, "触摸了屏幕", Toast.LENGTH_SHORT).show();


                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Object createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public void checkFaceIdState() {

    }

    @Override
    public void onUserInfoResult(ResultBean<ReponseUserBean> result) {
        // Third stage of the chain. On code 200 the user fields are saved when present, and device
        // matching starts even if the data is null. Any 500 opens the system-error screen, and
        // every other code shows the server message.
        if (result.getCode() == 200) {
            ReponseUserBean userBean = result.getData();
            if (userBean != null) {
                SpUtil.put(UserRecycleApplication.instance, "userId", userBean.getUserId());
                SpUtil.put(UserRecycleApplication.instance, "userName", userBean.getUserName());
                SpUtil.put(UserRecycleApplication.instance, "tenantId", userBean.getTenantId());
                SpUtil.put(UserRecycleApplication.instance, "tenantName", userBean.getTenantName());
            }


            // The loading dialog stays up here; requestPhoneInfo or the device-info callbacks are
            // what dismiss it.
            requestPhoneInfo();
        } else if (result.getCode() == 500) {
            dismissLoading();
            goSystemException();
        } else {
            dismissLoading();
            Toast.makeText(LoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginResult(ResultBean<ReponseLoginBean> result) {
        // Second stage. Code 200 with data stores the access token and expiry, then asks for user
        // info. Code 200 with no data drops the loading dialog and resumes scanning so another
        // code can be read.
        if (result.getCode() == 200) {
            ReponseLoginBean data = result.getData();
            if (data != null) {

                // The token is saved before getUserInfo is called, so the next request can read it
                // from preferences.
                UserRecycleApplication.putStringPref("key_access_token", result.getData().getAccess_token());

                int expiresIn = data.getExpires_in();
                this.expiresIn = expiresIn;


                getPresenter().getUserInfo();

            } else {
                dismissLoading();
                // A null scanView means the camera was never set up, for example when a typed code
                // was used without camera permission.
                if (scanView != null) {
                    scanView.resumeContinuouslyScan();
                }
            }
        } else if (result.getCode() == 500 && !TextUtils.isEmpty(result.getErrorCode())
                && result.getErrorCode().equals("E0001")) {
            dismissLoading();
            goSystemException();
        } else {
            // Reached for every code other than 200, including a 500 whose error code is empty or
            // anything but "E0001".
            dismissLoading();
            Toast.makeText(LoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used when the request itself fails rather than returning a code; it is handled as a network
     * problem.
     */
    @Override
    public void onRequestFail() {
        dismissLoading();
        goNetException();
    }

    /**
     * Clearing loginSuccess together with the dialog lets ScanRestartHandler clear its restart
     * flag on its next pass.
     */
    public void dismissLoading() {
        loginSuccess = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The loading dialog is shown only if it is not already up. Its visibility also serves as the
     * in-flight marker that makes the scan callback ignore new results.
     */
    public void requestLogin() {

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Sends whatever is in imgNo, whether it came from a scan, from the input dialog, or from
        // a retry event.
        getPresenter().requestLogin(imgNo);

    }

    /**
     * Last stage before the main screen. It collects the phone's details and asks the server to
     * match the device, but only when an IMEI was obtained.
     */
    public void requestPhoneInfo() {
        AndroidDeviceInfoVO androidDeviceInfoVO = ValueSettingHelper.obtainPhoneInfo(LoginActivity.this, true);

        if (lastClickTime == 0) {
            lastClickTime = new Date().getTime();
        } else {
            currentClickTime = new Date().getTime();
            long l = currentClickTime - lastClickTime;
            Log.d("onclick", "点击的时间" + l);
            lastClickTime = currentClickTime;

            if (currentClickTime - lastClickTime < 1000) {

                lastClickTime = 0;

            }
        }

        // With an empty IMEI no request is made; the loading dialog is dismissed and no message is
        // shown.
        if (!TextUtils.isEmpty(androidDeviceInfoVO.getImei())) {
            LoginPresenter presenter = getPresenter();
            presenter.androidMatchInfo(androidDeviceInfoVO);
        } else {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onDeviceInfoError(String msg) {
        Toast.makeText(LoginActivity.this, "获取手机信息失败," + msg, Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Unlike onDeviceInfoError, which only shows the message, this case also opens the
     * network-error screen.
     */
    @Override
    public void onDeviceInfoFail() {
        Toast.makeText(LoginActivity.this, "获取手机信息失败 ", Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        goNetException();
    }

    /**
     * Sets loginSuccess even when mainStarted blocks the launch, so the scan-restart loop stops
     * clearing its flag. finish() removes this screen from the back stack.
     */
    private void goMainHome() {
        loginSuccess = true;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (mainStarted) {//避免重复Main首页
            return;
        }

        mainStarted = true;
        Intent intent = new Intent(LoginActivity.this, MainHomeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * The flag is reset in onResume, so the error screen opens at most once each time this screen
     * is in the foreground. The periodic check and the broadcast receiver can both call this
     * without opening it twice.
     */
    private void goNetException() {
        if (netExceptionShown) {
            return;
        }
        netExceptionShown = true;

        Intent intent = new Intent(LoginActivity.this, NetExceptionActivity.class);
        intent.putExtra("NetExceptionActivity_key", 4);
        startActivity(intent);
    }

    /**
     * Same one-shot pattern as goNetException. The flag is also reset by the retry event with id
     * 242.
     */
    private void goSystemException() {
        if (systemExceptionShown) {
            return;
        }

        systemExceptionShown = true;

        Intent intent = new Intent(LoginActivity.this, SystemExceptionActivity.class);
        startActivity(intent);
    }

    /**
     * Static, so each new LoginActivity replaces them in initData and onDestroy nulls them. The
     * handlers hold the activity only through a WeakReference.
     */
    private static WifiCheckHandler mainHandler2;
    private static ScanRestartHandler scanRestartHandler;

    /**
     * Code last scanned or typed. It starts empty and is overwritten by each scan result or dialog
     * entry.
     */
    String imgNo = "";
    private long lastClickTime = 0, currentClickTime = 0;


    /**
     * Moves the title bar down by four fifths of the status bar height, rounded down to a multiple
     * of four. For example, 63 px gives 63/5 = 12, then 12*4 = 48 px. It is posted to the view so
     * it runs after layout.
     */
    public final class TitleOffsetRunnable implements Runnable {
        @Override
        public void run() {
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeightPixel = getResources().getDimensionPixelSize(statusBarId);
            int measuredHeight = mRlTitle.getMeasuredHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRlTitle.getLayoutParams();
            layoutParams.topMargin = (statusHeightPixel / 5) * 4;
            mRlTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * Repeating network check. A "what" of 4 or 5 checks the connection type while the screen is
     * resumed and reschedules itself every 1000 ms. A "what" of 1 opens the main screen.
     */
    private static final class WifiCheckHandler extends Handler {
        private WeakReference<LoginActivity> activityRef;

        WifiCheckHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LoginActivity activity = null;
            if (activityRef != null) {
                activity = activityRef.get();
            }

            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        activity.goMainHome();
                    }
                    break;
                case 4:
                case 5:
                    if (activity != null) {
                        // The check is skipped while paused, so a drop seen in the background does
                        // not open the error screen; the loop keeps ticking so the check resumes
                        // on return.
                        if (activity.resumed4) {
                            int netType = WifiUtil.connectNetType2(activity);
                            if (netType == 0) {
                                activity.goNetException();
                            }
                        }
                        //每秒中的网络判断
                        if (mainHandler2 != null) {
                            // The loop ends once onDestroy nulls mainHandler2, or once the weak
                            // reference is cleared and the activity is null.
                            mainHandler2.sendEmptyMessageDelayed(5, 1000);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Every 4000 ms it clears restartingScan. That happens only when no input dialog is open, the
     * loading dialog exists and is hidden, login has not succeeded, and the screen is resumed. The
     * "what" value is ignored, so the first message (0) and the repeats (3) act the same.
     */
    private static final class ScanRestartHandler extends Handler {
        private WeakReference<LoginActivity> activityRef;

        ScanRestartHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LoginActivity activity = null;
            if (activityRef != null) {
                activity = activityRef.get();
            }

            if (activity != null) {
                if (activity.restartingScan && !activity.inputDialogOpened) {
                    //待重启扫码、没有打开输入框、加载框未显示、未登录成功并且界面在前台时，清除重启标记
                    if (activity.loadingDialog != null) {
                        if (!activity.loadingDialog.isShowing() && !activity.loginSuccess) {
                            if (activity.resumed4) {
                                activity.restartingScan = false;
                                Logger.d("LoginActivity--正在重启扫码框");
                            }
                        }
                    }
                }

                // Rescheduling happens only while the activity is still reachable, so clearing the
                // weak reference in onDestroy stops the loop.
                sendEmptyMessageDelayed(3, 4000);
            }
        }
    }


    /**
     * Registered for connectivity changes and Wi-Fi state changes. Any broadcast that finds no
     * connected active network opens the network-error screen, which the one-shot flag keeps from
     * stacking.
     */
    final class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
            boolean isConnected = (networkInfo != null && networkInfo.isConnected());
            if (!isConnected) {
                Logger.d(logTag + ",onReceive,网络断开==");
                goNetException();
            }
        }
    }

    /**
     * Read and cleared by ScanRestartHandler.
     */
    boolean restartingScan = false;
    boolean inputDialogOpened = false;
    /**
     * True once the main screen has been requested. dismissLoading puts it back to false.
     */
    private boolean loginSuccess = false;

    /**
     * Prevents a second MainHomeActivity launch if goMainHome is reached twice.
     */
    private boolean mainStarted = false;

    private NetworkReceiver networkReceiver = null;

    private boolean netExceptionShown = false;


    /**
     * Setup order: the non-cancelable loading dialog, both handler loops, one-time logger setup,
     * the network receiver, the title offset, and then the camera permission request that builds
     * the scanner.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";

        loadingDialog = builder.build();
        // The dialog cannot be dismissed by the user, so only the result callbacks close it.
        loadingDialog.setCancelable(false);//不可取消
        loadingDialog.setCanceledOnTouchOutside(false);

        mainHandler2 = new WifiCheckHandler(this);
        scanRestartHandler = new ScanRestartHandler(this);
        // This local shadows the imgNo field. The stored order number goes only into the model,
        // and the field keeps its value.
        String imgNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode(imgNo);

        // Starts the scan-restart loop one second after setup.
        scanRestartHandler.sendEmptyMessageDelayed(0, 1000);


        // Constants.initLogger is a process-wide flag, so the console and disk log adapters are
        // added once even when this screen is recreated.
        if (!Constants.initLogger) {
            Constants.initLogger = true;


            PrettyFormatStrategy androidLogAdapter = PrettyFormatStrategy.newBuilder().showThreadInfo(false).build();
            AndroidLogAdapter adapter = new AndroidLogAdapter(androidLogAdapter);
            Logger.addLogAdapter(adapter);


            // Each day's log file name joins a fixed prefix with today's date, so logs are split
            // by day under Constants.PATH_LOG.
            TxtFormatStrategy txtFormatStrategy = TxtFormatStrategy.newBuilder()
                    .showThreadInfo(false)  //（可选）是否显示线程信息。默认值为 true。
                    .methodCount(1)
                    .methodOffset(0)
                    .folder(Constants.PATH_LOG)
                    .name("92902000531_" + UserRecycleApplication.getTodayDate())
                    .build();
            Logger.addLogAdapter(new DiskTxtLogAdapter(txtFormatStrategy));

            Logger.d("version :2.1.12");
            Logger.d("Android版本 :" + DetectBotUtil.getOsVersion());

            UserRecycleApplication.ensureScreenCapDir();
            UserRecycleApplication.ensureAudioDir();

            int mScreenHeight = UserRecycleApplication.screenHeight;
            int mScreenWidth = UserRecycleApplication.screenWidth;

            Logger.d("手机分辨率，mScreenWidth==" + mScreenWidth + ",mScreenHeight==" + mScreenHeight);
        }

        WifiUtil.isWifiEnabled(getApplicationContext());

        // Guarded so the receiver is registered only once; onDestroy unregisters it and nulls the
        // field.
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            filter.addAction("android.net.wifi.STATE_CHANGE");
            registerReceiver(networkReceiver, filter);
        }

        // Starts the network check loop right away with message 5.
        mainHandler2.sendEmptyMessageDelayed(5, 0);

        titleOffsetRunnable = new TitleOffsetRunnable();
        mRlTitle.post(titleOffsetRunnable);


        // Everything that needs the camera is inside this callback. If permission is refused, only
        // a toast is shown, scanView stays null and the code can only be typed.
        XXPermissionsUtils.checkPermissionGrant(LoginActivity.this, new String[]{Manifest.permission.CAMERA}, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                boolean grant = result;

                if (grant) {
                    DisplayMetrics outDisplayMetrics = getResources().getDisplayMetrics();
                    int widthPixels = outDisplayMetrics.widthPixels;

                    // The scan box is a 180 dp square, centered horizontally, 250 dp from the top.
                    // For example, density 2 and width 1080 give a side of 360, left 540-180=360,
                    // right 720, top 500 and bottom 860.
                    int scanQuestionLayoutWidth = (int) (outDisplayMetrics.density * 180);
                    int scanQuestionLayoutHeight = scanQuestionLayoutWidth;
                    int marginHead = (int) (outDisplayMetrics.density * 250);

                    Rect rect = new Rect();
                    rect.left = widthPixels / 2 - scanQuestionLayoutWidth / 2;
                    rect.right = widthPixels / 2 + scanQuestionLayoutWidth / 2;

                    rect.top = marginHead;
                    rect.bottom = marginHead + scanQuestionLayoutHeight;

                    // Continuous scan mode keeps the camera decoding after each result. The same
                    // rect bounds both decoding and the mask drawn below.
                    scanView = new RemoteView.Builder().setContext(LoginActivity.this).setBoundingBox(rect).setContinuouslyScan(true).setFormat(0, 0).build();

                    scanView.onCreate(savedInstanceState);


                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    fl.addView(scanView, params);

                    // Index 0 of flashIcons and flashTexts is the light-off state and index 1 is
                    // light-on. The initial index comes from the current light status.
                    int pos = scanView.getLightStatus() ? 1 : 0;
                    ivFlash.setImageResource(flashIcons[pos]);
                    tvFlash.setText(flashTexts[pos]);

                    llFlash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new state is worked out before switching, so the icon and text
                            // match the state after the toggle.
                            boolean newStatus = !scanView.getLightStatus();
                            scanView.switchLight();
                            int pos = newStatus ? 1 : 0;
                            ivFlash.setImageResource(flashIcons[pos]);
                            tvFlash.setText(flashTexts[pos]);

                        }
                    });

                    mMaskLayout.setmMaskPaintColor(Color.parseColor("#B3000000"));
                    // The mask takes the same rect as the scanner, so the clear window lines up
                    // with the decoding area.
                    mMaskLayout.setScanBox(rect);


                    // The scan line moves vertically from 0 to 0.9 of the parent's height over
                    // 3000 ms, then reverses, forever, at constant speed.
                    TranslateAnimation translateAnim = new TranslateAnimation(
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,

                            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f
                    );
                    translateAnim.setDuration(3000);

                    //设置动画执行次数
                    translateAnim.setRepeatCount(Animation.INFINITE);
                    translateAnim.setRepeatMode(Animation.REVERSE);

                    //设置线性推进插值器
                    translateAnim.setInterpolator(new LinearInterpolator());
                    scanbar.setAnimation(translateAnim);

                    scanView.setOnResultCallback(new OnResultCallback() {
                        @Override
                        public void onResult(HmsScan[] result) {

                            //判空
                            if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {

                                Logger.d(logTag + "--" + result[0].getOriginalValue());
                                Logger.d(logTag + "--" + result[0].getOriginalValue());

                                // A visible loading dialog means a request is in flight, so
                                // further results are dropped until it is dismissed.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    return;
                                }

                                String imgNo = result[0].getOriginalValue();
                                LoginActivity.this.imgNo = imgNo;

                                Logger.d(logTag + "?--" + imgNo);
                                requestLogin();
                            } else {

                                // Empty or unreadable results resume scanning straight away. A
                                // readable result only resumes it later, when login returns no
                                // data.
                                scanView.resumeContinuouslyScan();

                            }
                        }
                    });

                    // Forwards each lifecycle step to the scanner, which needs these calls to open
                    // and release the camera. It is registered only when permission is granted.
                    getLifecycle().addObserver(new DefaultLifecycleObserver() {
                        @Override
                        public void onCreate(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onCreate(owner);
                        }

                        @Override
                        public void onStart(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onStart(owner);
                            scanView.onStart();
                        }

                        @Override
                        public void onResume(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onResume(owner);
                            scanView.onResume();
                        }

                        @Override
                        public void onPause(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onPause(owner);
                            scanView.onPause();
                        }

                        @Override
                        public void onStop(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onStop(owner);
                            scanView.onStop();
                        }

                        @Override
                        public void onDestroy(@NonNull LifecycleOwner owner) {
                            DefaultLifecycleObserver.super.onDestroy(owner);
                            scanView.onDestroy();
                        }
                    });
                } else {
                    Toast.makeText(LoginActivity.this, "相机权限申请失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
        // Registered here and unregistered in onDestroy, so onEventCallback receives events only
        // while this screen exists.
        EventBusUtil.register(LoginActivity.this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.d(logTag + "--onRequestPermissionsResult-requestCode=" + requestCode);

    }

    /**
     * Tears down what initData started: the dialog, both handler loops, the receiver, the pending
     * title runnable, the input dialog and the event bus registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (mainHandler2 != null) {
            // Clearing the weak reference before removing messages makes any handler pass already
            // running see a null activity and stop rescheduling.
            if (mainHandler2.activityRef != null) {
                mainHandler2.activityRef.clear();
                mainHandler2.activityRef = null;
            }

            // Removes every pending delayed message, ending the one-second network loop.
            mainHandler2.removeCallbacksAndMessages(null);
            mainHandler2 = null;
        }

        if (scanRestartHandler != null) {
            if (scanRestartHandler.activityRef != null) {
                scanRestartHandler.activityRef.clear();
                scanRestartHandler.activityRef = null;
            }

            scanRestartHandler.removeCallbacksAndMessages(null);
            scanRestartHandler = null;
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }


        if (titleOffsetRunnable != null) {
            mRlTitle.removeCallbacks(titleOffsetRunnable);
            titleOffsetRunnable = null;
        }


        if (jobNumberDialog != null) {
            jobNumberDialog.dismiss();
            jobNumberDialog = null;
        }


        EventBusUtil.unregister(this);
    }

    /**
     * 屏蔽back键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Both branches return true, so every key is consumed and none reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截home键
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return true;
    }

    /**
     * True between onResume and onPause. The network check and the scan-restart loop read it to
     * act only while the screen is in front.
     */
    private boolean resumed4 = false;

    @Override
    public void onPause() {
        super.onPause();
        resumed4 = false;
    }

    /**
     * Reset on each resume and by the retry event, so the system-error screen can reopen after the
     * user returns.
     */
    private boolean systemExceptionShown = false;

    /**
     * Re-arms both error flags so a later failure can show its screen again after the user comes
     * back.
     */
    @Override
    public void onResume() {
        Logger.d(logTag + "--执行onResume");
        super.onResume();
        netExceptionShown = false;
        resumed4 = true;


        systemExceptionShown = false;

    }


    /**
     * Indexed by light state: 0 for off and 1 for on. The text at each index is the action offered
     * next.
     */
    final int[] flashIcons = {R.drawable.bg_saoma_flash_off, R.drawable.bg_saoma_flash_on};
    final int[] flashTexts = {R.string.turn_on_flashlight, R.string.turn_off_flashlight};

    @BindView(R.id.ivFlash)
    ImageView ivFlash;
    @BindView(R.id.llFlash)
    LinearLayout llFlash;
    @BindView(R.id.tvFlash)
    TextView tvFlash;
    @BindView(R.id.mMaskLayout)
    BoxMaskView mMaskLayout;

    /**
     * Handled the same way as onRequestFail: drop the loading dialog and show the network-error
     * screen.
     */
    @Override
    public void onLoadFailed() {
        dismissLoading();
        goNetException();
    }


    /**
     * Event 242 re-arms the system-error screen and resends the last code. Event 4101 reruns
     * device matching only.
     */
    @Override
    public void onEventCallback(EventCallback callback) {
        if (callback.getId() == 242) {
            systemExceptionShown = false;
            requestLogin();
        } else if (callback.getId() == 4101) {
            requestPhoneInfo();
        }
    }

    /**
     * Final stage. The loading dialog is always dismissed first. Code 200 saves the order and
     * device data and opens the main screen, 500 opens the system-error screen, and other codes
     * show the message.
     */
    @Override
    public void onDeviceInfoResult(ResultBean<ResponseAndroidDeviceInfo> result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (result.getCode() == 200) {
            ResponseAndroidDeviceInfo data = result.getData();
            if (data != null) {
                Date currentTime = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
                String str = formatter.format(currentTime);
                StringBuilder sb = new StringBuilder();

                // Stored as the formatted time, a comma, then the expiry. For example, an expiry
                // of 7200 gives "yyyy-MM-dd-HH:mm:ss,7200" with the time filled in.
                sb.append(str).append(",").append(expiresIn);

                String string = sb.toString();

                DetectBotUtil.log(logTag, "str=" + string);

                SpUtil.put(UserRecycleApplication.instance, "key_time", string);

                Constants.detectAppStandbyTime = data.getDetectAppStandbyTime();

                // The comparison ignores case. A stored "ABC" against a server "abc" keeps the
                // saved data; an empty stored value always counts as a new order.
                String QualityInspectionCode = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
                Logger.d(logTag + ",qualityInspectionCode==" + QualityInspectionCode + ",bean.getOrderId()==" + data.getOrderId());
                if (TextUtils.isEmpty(QualityInspectionCode) || !QualityInspectionCode.equalsIgnoreCase(data.getOrderId())) {//订单号变了，就表示新订单
                    // A new order wipes every saved per-order list, page marker and flag, and the
                    // stored order number, then clears the model before the new order is written.
                    SpUtil.clearBatchData();
                    SpUtil.put(UserRecycleApplication.instance, "fail_upload_sp", "");
                    SpUtil.put(UserRecycleApplication.instance, "manual_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "bot_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "detect_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "manual_detect_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "card_holder_list", "");
                    UserRecycleApplication.putStringPref("", "");
                    SpUtil.put(UserRecycleApplication.instance, "manual_detect_record_no", "");
                    SpUtil.put(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
                    SpUtil.put(UserRecycleApplication.instance, "manual_detect_list_2", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_manual_detect_item", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_detect_item", "");
                    SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "");
                    UserRecycleApplication.putStringPref("", "");
                    UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
                    UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
                    UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_detect_total_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_total_not_detect_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_quality_report_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_total_finish_detect_list", "");
                    UserRecycleApplication.putStringPref("quality_report_activity_page", "");
                    UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", "");
                    UserRecycleApplication.putBooleanPref("key_machine_detect_recheck_result_back", false);
                    UserRecycleApplication.putBooleanPref("key_machine_detect_total_list_back", false);
                    UserRecycleApplication.putBooleanPref("key_machine_quality_report_back", false);
                    SpUtil.put(UserRecycleApplication.instance, "machine_detect_list_totality_key_detect_item", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_total_not_detect_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_total_finish_detect_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "key_machine_quality_report_list", "");
                    SpUtil.put(UserRecycleApplication.instance, "manual_all_list", "");
                    UserRecycleApplication.putStringPref("key_quality_report_type", "");

                    //将检测码清空
                    SpUtil.put(UserRecycleApplication.instance, "order_no", "");
                    MainModel model = (MainModel) ModelProvider.getModel();
                    model.clearData();
                }


                // Runs for every successful match, so preferences and the model always end up
                // holding the server's current order id.
                SpUtil.put(UserRecycleApplication.instance, "order_no", data.getOrderId());
                MainModel model = (MainModel) ModelProvider.getModel();
                model.setQualityInspectionCode(data.getOrderId());

                String imei = data.getImei();
                if (!TextUtils.isEmpty(imei)) {
                    // The global IMEI is overwritten only when the server sends a non-empty value.
                    ValueSettingHelper.Companion.setIMEI_CODE(imei);
                }

                String QualityInspectionCode2 = data.getOrderId();

                // Started on its own thread once the order id is saved in preferences and the
                // model.
                new QualityCodeWriter(LoginActivity.this, QualityInspectionCode2).start();
            }

            String baseBand = "";
            // The server's brand name is only checked for null; the name is built from the
            // device's own brand in upper case. For example, brand "huawei" and model "P40" give
            // "HUAWEI P40".
            if (data != null && data.getBrandName() != null && data.getModelName() != null) {
                String brand = Build.BRAND;
                String brandName = brand;
                if (!TextUtils.isEmpty(brand)) {
                    brandName = brand.toUpperCase();
                }
                baseBand = brandName + " " + data.getModelName();
                Constants.phoneName = baseBand;
            }
            ((MainModel) ModelProvider.getModel()).setResponseAndroidDeviceInfo(data);
            goMainHome();

        } else if (result.getCode() == 500) {
            // Here any 500 opens the system-error screen, with no check of the error code.
            goSystemException();
        } else {
            Toast.makeText(LoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


}
