/*
 * Base for the app's MVP screens: it fixes portrait orientation, status bar styling, screen-on and
 * default font scale, registers the screen with FinishActivityManager and, outside HomeActivity,
 * with MainModel, lazily attaches the presenter and undoes all of it in onDestroy. EventBus
 * subscription lasts from onResume to onPause and only for classes with an ActivityRoute
 * annotation; EventCallbacks reach subclasses through onEventCallback. MainHandler drives the
 * brightness dialog and resets the eventSent guard, ScreenCapHandler turns queued ScreenCapBean
 * messages into DetectBotUtil.screencap calls, and ManualDetectActivity screens also track
 * Constants.sCharging from battery broadcasts.
 */
package com.dortavex.userrecycle.basemvp;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import annotation.ActivityRoute;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ScreenCapBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.eventbus.event.ExceptionEvent;
import com.dortavex.userrecycle.eventbus.event.LoginExpireEvent;
import com.dortavex.userrecycle.mainmvp.home.FaceIdActivity;
import com.dortavex.userrecycle.mainmvp.home.HomeActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.views.ScreenBrightnessDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import java.util.List;

import kotlinx.coroutines.ScreenBindingHolder;

import listener.ActivityListener;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.EventScreenCapCallback;
import mvp.KeyScreenCapCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 *
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class XActivity<P extends BasePresenter> extends AppCompatActivity
        implements BaseView<P>, ActivityListener {

    /**
     * 用于打印Activity的生命周期回调
     */
    public final String logTag = "Activity--" + getClass().getSimpleName();

    public static final int sDefaultFlag = 0;
    // Recreated on demand in onResume, onPause and onDestroy whenever it is null; onDestroy sets
    // it back to null at the end.
    public ScreenBindingHolder dataBinding;
    // Created lazily by getPresenter and set to null in onDestroy after detachView.
    public P presenter;
    public LoadingDialog2 loadingDialog;

    // Lets onResume ask MainModel to finish other activities only on the first resume of this
    // instance; it flips to false after that.
    public boolean firstResume = true;
    // True between onResume and onPause; read by isActivityResumed and by the charging receiver.
    public boolean resumed = false;

    public Unbinder unbinder;
    // Holds the view height that adjustBottomHeight measures on its first run; measureNeeded then
    // stays false, so later calls reuse this value instead of measuring again.
    public int bottomPaddingHeight = 0;
    public boolean measureNeeded = true;
    public final boolean needImmersive = true;
    public boolean needStatusBar = true;
    // Defaults to 180 seconds; onCreate replaces it with Constants.detectAppStandbyTime when that
    // value is positive.
    public int detectStandbySeconds = 60 * 3;

    // Created and registered only for ManualDetectActivity; onDestroy unregisters it under the
    // same instanceof test.
    public ChargingReceiver chargingReceiver;
    public IntentFilter batteryFilter;

    public int extraTopPadding = 0;
    public View contentRootView;
    // Guard shared by onResume and onWindowFocusChanged so their block runs once, until
    // MainHandler message 5 clears it a second later or onStop resets it.
    public boolean eventSent = false;

    public MainHandler mainHandler;
    public ScreenBrightnessDialog brightnessDialog;
    public ScreenBrightnessCallback brightnessCallback;
    // Points at this screen from onCreate until onDestroy sets it to null.
    public XActivity currentActivity;
    // Null after onDestroy; every poster checks it, so no capture or delayed finish is queued on a
    // destroyed screen.
    public ScreenCapHandler screenCapHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested and the initExtra hook runs before super.onCreate, so both take
        // effect ahead of layout inflation and initData.
        setPortrait();
        initExtra();
        super.onCreate(savedInstanceState);
        Logger.d(logTag, "onCreate()");
        FinishActivityManager.getManager().addActivity(this);
        if (needImmersive) {
            setupStatusBar();
        }
        keepScreenOn();

        // finish only marks the screen for closing; the rest of onCreate still runs, so views and
        // registrations are still set up and later undone in onDestroy.
        if (shouldFinishOnCreate()) {
            finish();
        }

        // A subclass whose getLayoutId returns 0 or less gets no content view and no ButterKnife
        // binding, so unbinder stays null.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
        }

        // Null when the layout has no view with id content_root; fitStatusBarHeight checks for
        // that before using it.
        contentRootView = findViewById(R.id.content_root);

        initData(savedInstanceState);

        // The screen is added to MainModel only while its DetectActivity list is null or empty;
        // onResume and onDestroy apply the same test before finishing others or removing this one.
        if (shouldCheckMainModel()) {
            MainModel mainModel = (MainModel) ModelProvider.getModel();
            List<DetectActivity> listDetectActivity = mainModel.getListDetectActivity();
            if (listDetectActivity == null || listDetectActivity.size() == 0) {
                mainModel.addActivity(this);
            }
        }
        // For example a detectAppStandbyTime of 0 keeps 180, while 300 replaces it with 300.
        detectStandbySeconds = Constants.detectAppStandbyTime > 0
                ? Constants.detectAppStandbyTime : detectStandbySeconds;
        mainHandler = new MainHandler();
        brightnessCallback = new ScreenBrightnessCallback();

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so right after registration the receiver
        // is handed the current battery state.
        if (this instanceof ManualDetectActivity) {
            chargingReceiver = new ChargingReceiver();
            batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
            batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(chargingReceiver, batteryFilter);
        }
        currentActivity = this;
        // Created after initData, so a sendScreenCapMessage call made from initData finds the
        // handler null and queues nothing.
        screenCapHandler = new ScreenCapHandler();
    }

    // Stops the foreground NFC dispatch set up by enableNfc; does nothing on devices without an
    // adapter.
    public final void disableNfc() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    // Routes NFC intents to this screen while it is in front, via a PendingIntent that targets the
    // same class with FLAG_ACTIVITY_SINGLE_TOP so the running instance receives them; skipped when
    // there is no adapter or NFC is switched off.
    public final void enableNfc() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            IntentFilter[] filters = {new IntentFilter("android.nfc.action.NDEF_DISCOVERED"),
                    new IntentFilter("android.nfc.action.TAG_DISCOVERED"),
                    new IntentFilter("android.nfc.action.TECH_DISCOVERED"),
                    new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED"),
                    new IntentFilter("android.nfc.action.PREFERRED_PAYMENT_CHANGED"),
                    new IntentFilter("android.nfc.action.TRANSACTION_DETECTED")};
            try {
                PendingIntent pendingIntent;
                // From Android 12 (S) a PendingIntent must declare mutability, so FLAG_MUTABLE
                // is passed there so the system can add the tag extras; older versions take 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 1,
                            new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                            PendingIntent.FLAG_MUTABLE);
                } else {
                    Logger.d(logTag + ",enableNfc==");
                    pendingIntent = PendingIntent.getActivity(this, 1,
                            new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                }
                // Any exception from building the PendingIntent or enabling dispatch is only
                // logged, so the screen carries on without foreground dispatch.
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, null);
            } catch (Exception e) {
                Logger.d(logTag + ",Exception==" + e);
            }
        }
    }

    // Creates the presenter on first use through createPresenter and attaches this view; a null
    // result is returned as is and tried again on the next call.
    public final P getPresenter() {
        if (presenter == null) {
            presenter = (P) createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    // Posts EventCallback id 145 on the default bus and, when asked, finishes this screen 500 ms
    // later through screenCapHandler; no finish is queued once that handler has been cleared in
    // onDestroy.
    public void sendCloseEvent(boolean needFinished) {
        EventCallback eventCallback = new EventCallback(145);
        EventBus.getDefault().post(eventCallback);
        if (needFinished) {
            if (screenCapHandler != null) {
                screenCapHandler.postDelayed(this::finish, 500L);
            }
        }
    }

    public void checkFaceIdState() {
        boolean isFaceId = this instanceof FaceIdActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        checkFaceIdState();
        Log.d(logTag, "onStart()");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus and onResume share the eventSent guard: whichever comes first queues
        // message 5, and the other does nothing until that message clears the flag a second later.
        if (hasFocus) {
            if (!eventSent) {
                eventSent = true;
                if (Constants.sCloseActivity && !(this instanceof DetectActivity)
                        && !(this instanceof ManualDetectActivity)) {
                    boolean isTotality = this instanceof MachineDetectListTotalityActivity;
                }
                if (mainHandler != null) {
                    // 1秒后允许再次处理
                    mainHandler.sendEmptyMessageDelayed(5, 1000L);
                }
            }
        } else {
            // Losing focus while the brightness dialog is showing is only logged; nothing else
            // changes.
            if (brightnessDialog != null && brightnessDialog.isShowing()) {
                Logger.d(logTag + "--" + "onWindowFocusChanged--"
                        + "ScreenBrightnessDialog显示失去焦点");
            }
        }
    }

    // Posts event ids 214 and then 247 on the default bus, in that order, before finishing this
    // screen.
    public final void finishWithCloseEvents() {
        EventCallback detectActivityEventCallback = new EventCallback(214);
        EventCallback closeEventCallback = new EventCallback(247);
        EventBus.getDefault().post(detectActivityEventCallback);
        EventBus.getDefault().post(closeEventCallback);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * @return 是否启动时终止此页面
     */
    public boolean shouldFinishOnCreate() {
        return false;
    }

    @Override
    public void onStop() {
        // Clearing eventSent here lets the next onResume or focus gain run the guarded block at
        // once, without waiting for message 5.
        super.onStop();
        Logger.d(logTag + "--onStop");
        checkFaceIdState();
        eventSent = false;
    }

    public final boolean isActivityResumed() {
        return resumed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only routed classes subscribe; registering here and unregistering in onPause means
        // events reach a screen only while it is resumed.
        if (isRouted()) {
            EventBusUtil.register(this);
        }
        resumed = true;
        if (dataBinding == null) {
            dataBinding = new ScreenBindingHolder();
        }
        // Only on the first resume, only for non-Home screens and only while MainModel holds no
        // DetectActivity, MainModel is asked to finish the other activities it tracks.
        if (shouldCheckMainModel() && firstResume) {
            firstResume = !firstResume;
            MainModel mainModel = (MainModel) ModelProvider.getModel();
            List<DetectActivity> listDetectActivity = mainModel.getListDetectActivity();
            if (listDetectActivity == null || listDetectActivity.size() == 0) {
                mainModel.finishOtherActivity(this);
            }
        }
        if (!eventSent) {
            eventSent = true;
            if (Constants.sCloseActivity && !(this instanceof DetectActivity)
                    && !(this instanceof ManualDetectActivity)) {
                boolean isTotality = this instanceof MachineDetectListTotalityActivity;
            }
            if (mainHandler != null) {
                mainHandler.sendEmptyMessageDelayed(5, 1000L);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataBinding == null) {
            dataBinding = new ScreenBindingHolder();
        }
        Logger.d(logTag + "--onPause()");
        if (isRouted()) {
            EventBusUtil.unregister(this);
        }
        resumed = false;
    }

    /**
     * The route annotation stands under two packages; either one marks a routed screen.
     */
    public final boolean isRouted() {
        return getClass().isAnnotationPresent(ActivityRoute.class)
                || getClass().isAnnotationPresent(route.ActivityRoute.class);
    }

    // Hook for subclasses; onEvent forwards every EventCallback delivered on the main thread while
    // this routed screen is subscribed.
    public void onEventCallback(EventCallback eventCallback) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback eventCallback) {
        onEventCallback(eventCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginExpireEvent(LoginExpireEvent loginExpireEvent) {
        // finish is called before startActivity; the launch still happens because finish only
        // schedules the close.
        Logger.d(logTag + "," + "onLoginExpireEvent==");
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExceptionEvent(ExceptionEvent exceptionEvent) {
        Logger.d(logTag + "," + "onExceptionEvent==");
        // Shows the error text carried by the event as a short toast on this screen.
        Toast.makeText(XActivity.this, exceptionEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        return super.onTouchEvent(event);
    }

    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void restoreBrightness() {
        // restoreBrightness and cancelBrightness both end in dismissBrightnessDialog through the
        // callback, so the dialog closes and sCloseActivity is reset if it was showing.
        if (brightnessCallback != null) {
            brightnessCallback.onDialogDismissed();
        }
    }

    @Override
    public final void cancelBrightness() {
        if (brightnessCallback != null) {
            brightnessCallback.onDialogDismissed();
        }
    }

    public void bindUI(View rootView) {
        // The rootView argument is not used; ButterKnife binds against this activity and the
        // returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 是否检查主model的工具类，Home界面内部默认不需要检查
     *
     * @return 默认应该检查
     */
    public boolean shouldCheckMainModel() {
        return !(this instanceof HomeActivity);
    }

    /**
     * 是否是FaceId识别页面
     *
     * @return 默认不是
     */
    public boolean isFaceIdActivity() {
        return this instanceof FaceIdActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        ((MainModel) ModelProvider.getModel()).setDialogAttachActivity(null);
        // getPresenter creates a presenter here if none existed yet, only for it to be detached
        // right away.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        if (dataBinding == null) {
            dataBinding = new ScreenBindingHolder();
        }
        presenter = null;
        dataBinding = null;
        Log.d(logTag, "onDestroy()");
        // Uses the same DetectActivity test that guarded adding the screen in onCreate before
        // removing it from MainModel.
        if (shouldCheckMainModel()) {
            MainModel mainModel = (MainModel) ModelProvider.getModel();
            List<DetectActivity> listDetectActivity = mainModel.getListDetectActivity();
            if (listDetectActivity == null || listDetectActivity.size() == 0) {
                mainModel.removeActivity(this);
            }
        }
        if ((loadingDialog != null) && (loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // Removing all callbacks and messages and then nulling mainHandler stops pending messages
        // 3, 4 and 5, including the 200 ms polling of message 4.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.d(logTag + "--removeCallbacksAndMessages");
            mainHandler = null;
        }
        dismissBrightnessDialog();
        // Unregistered under the same instanceof test that registered the receiver in onCreate.
        if (this instanceof ManualDetectActivity) {
            unregisterReceiver(chargingReceiver);
        }
        // Drops queued captures and any delayed finish; ScreenCapCallback and sendCloseEvent check
        // for null before posting to this handler.
        if (screenCapHandler != null) {
            screenCapHandler.removeCallbacksAndMessages(null);
            screenCapHandler = null;
        }
        FinishActivityManager.getManager().removeActivity(this);
        Logger.d(logTag + "--" + "onDestroy");
    }

    /**
     * 提供一个框架预留方法，在{@link #initData(Bundle)}之前调用
     */
    public void initExtra() {

    }

    /**
     * 初始化原生沉浸式状态栏和导航栏
     */
    public void setupStatusBar() {
        // Dark status bar text on colorBackground, with the content fitted inside the system
        // windows and no full-screen layout.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.colorBackground);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.fullScreen(false);
        mImmersionBar.init();
    }

    /**
     * 初始化原生沉浸式导航栏
     */
    public void setImmersiveBar() {
        // Full-screen layout with both the status bar and the navigation bar hidden, applied only
        // for screens that call this themselves.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fullScreen(true);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        mImmersionBar.init();
    }

    public void keepScreenOn() {
        // FLAG_KEEP_SCREEN_ON keeps the display on for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 根据是否有底部导航栏调整视图高度
     */
    public final void adjustBottomHeight(View view) {
        // Runs after the view is laid out, so the measured height is final. Nothing changes when
        // hasNotBottom2 holds; otherwise sBottomHeight is added only when a navigation bar is
        // judged present. For example a screen height of 1800 plus sBottomHeight 120 gives 1920,
        // which does not exceed an app screenHeight of 1920, so the height becomes measured + 120;
        // with 1920 + 120 = 2040 it stays at the measured value.
        view.post(() -> {
            if (measureNeeded) {
                int measuredHeight = view.getMeasuredHeight();
                measureNeeded = false;
                bottomPaddingHeight = measuredHeight;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (!DetectBotUtil.hasNotBottom2(Constants.phoneName)) {
                if (DetectBotUtil.hasNotBottom(Constants.phoneName, XActivity.this)) {
                    layoutParams.height = bottomPaddingHeight;
                    view.setLayoutParams(layoutParams);
                    Logger.d(logTag + "--没有底部导航栏");
                } else if (DetectBotUtil.getScreenHeight(XActivity.this) + Constants.sBottomHeight
                        > UserRecycleApplication.screenHeight) {
                    layoutParams.height = bottomPaddingHeight;
                    view.setLayoutParams(layoutParams);
                    Logger.d(logTag + "--没有底部导航栏");
                } else {
                    layoutParams.height = Constants.sBottomHeight + bottomPaddingHeight;
                    view.setLayoutParams(layoutParams);
                    Logger.d(logTag + "--有底部导航栏");
                }
            }
        });
    }

    /**
     * 给顶部视图留出状态栏的高度
     */
    public final void fitStatusBarHeight() {
        if (contentRootView != null) {
            ViewGroup.LayoutParams layoutParams = contentRootView.getLayoutParams();
            // For example screenHeight 1920, spareIntA 1840 and extraTopPadding 0 give a root
            // height of 80 and a top padding of 80.
            layoutParams.height = UserRecycleApplication.screenHeight
                    - UserRecycleApplication.spareIntA + extraTopPadding;
            contentRootView.setLayoutParams(layoutParams);
            contentRootView.setPadding(0,
                    UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA, 0, 0);
        }
    }

    public final void setContentTopPadding(int topPadding) {
        ((ViewGroup) findViewById(android.R.id.content)).setPadding(0, topPadding, 0, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public final Resources getResources() {//禁止字体大小随系统设置改变
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults(); // 获取默认的全局配置  fontScale为1.0
        // setToDefaults resets every configuration field, not only fontScale, and this runs on
        // every getResources call, so fontScale is always 1.0 whatever the system font size.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public final void showToastHint(String content) {
        // A new ToastHintDialog is built on each call, with its text coloured colorBackground.
        ToastHintDialog toastHintDialog = new ToastHintDialog(this);
        toastHintDialog.message = content;
        toastHintDialog.textColor = getResources().getColor(R.color.colorBackground);
        toastHintDialog.show();
    }

    /**
     * The same hint as showToastHint, under the name the screens and listeners call.
     */
    public void showHintToast(String content) {
        showToastHint(content);
    }

    /**
     * Closes the screen's loading dialog when it is showing.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissBrightnessDialog() {
        // sCloseActivity is reset only when a showing dialog is dismissed; the reference is
        // dropped either way, so MainHandler message 3 builds a fresh dialog next time.
        if (brightnessDialog != null && brightnessDialog.isShowing()) {
            brightnessDialog.dismiss();
            Constants.sCloseActivity = false;
        }
        brightnessDialog = null;
    }

    // Wraps path, event id and only the first extra object in a ScreenCapBean and queues it under
    // the given what; ScreenCapHandler acts on 6 and 8 and drops any other value.
    public final void sendScreenCapMessage(int what, long delayMillis, String path, int eventId,
                                           Object... objects) {
        if (screenCapHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            ScreenCapBean screenCapBean = new ScreenCapBean();
            screenCapBean.setPath(path);
            screenCapBean.setEventId(eventId);
            if (objects != null && objects.length > 0) {
                screenCapBean.setObjects(objects[0]);
            }
            message.obj = screenCapBean;
            screenCapHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    public final void sendScreenCapMessageWithKey(long delayMillis, String path, String key,
                                                  int netCode) {
        if (screenCapHandler != null) {
            Message message = Message.obtain();
            // Always uses what 7, so the capture goes through KeyScreenCapCallback with netCode as
            // its result id and key as its key.
            message.what = 7;
            ScreenCapBean screenCapBean = new ScreenCapBean();
            screenCapBean.setPath(path);
            screenCapBean.setKey(key);
            screenCapBean.setResultId(netCode);
            message.obj = screenCapBean;
            screenCapHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    // Created in onCreate, so it runs on the main looper. Each case casts message.obj to
    // ScreenCapBean, so only messages built by the two senders above belong here; only what 6 also
    // finishes this screen afterwards, through ScreenCapCallback.
    public final class ScreenCapHandler extends Handler {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            ScreenCapBean screenCapBean;
            switch (message.what) {
                case 6:
                    screenCapBean = (ScreenCapBean) message.obj;
                    DetectBotUtil.screencap(XActivity.this, screenCapBean.getPath(), null,
                            new ScreenCapCallback(XActivity.this, screenCapBean.getObjects(),
                                    screenCapBean.getEventId()));
                    break;
                case 7:
                    screenCapBean = (ScreenCapBean) message.obj;
                    DetectBotUtil.screencap(XActivity.this, screenCapBean.getPath(), null,
                            new KeyScreenCapCallback(screenCapBean.getResultId(), screenCapBean.getKey()));
                    break;
                case 8:
                    screenCapBean = (ScreenCapBean) message.obj;
                    DetectBotUtil.screencap(XActivity.this, screenCapBean.getPath(), null,
                            new EventScreenCapCallback(screenCapBean.getObjects(), screenCapBean.getEventId()));
                    break;
                default:
                    break;
            }
        }
    }

    // Message 1 forwards at once to 3; message 3 either closes a FaceIdActivity or shows the
    // single brightness dialog; message 4 polls every 200 ms until the screen goes off; message 5
    // clears eventSent.
    public final class MainHandler extends Handler {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    Logger.d(logTag + "--执行WHAT_1了吗");
                    // mainHandler is null after onDestroy, so no follow-up message is sent then.
                    if (mainHandler != null) {
                        mainHandler.sendEmptyMessageDelayed(3, 0L);
                    }
                    break;
                case 3:
                    // FaceIdActivity screens set sCloseActivity, post id 145 and finish 500 ms
                    // later instead of showing the dialog.
                    if (isFaceIdActivity()) {
                        Constants.sCloseActivity = true;
                        sendCloseEvent(true);
                        return;
                    }
                    if (brightnessDialog == null) {
                        brightnessDialog = new ScreenBrightnessDialog(XActivity.this);
                        brightnessDialog.callback = brightnessCallback;
                    }
                    if (!brightnessDialog.isShowing()) {
                        Logger.d(logTag + "--显示ScreenBrightnessDialog");
                        brightnessDialog.show();
                    }
                    break;
                case 4:
                    // 屏幕熄灭后关闭亮度弹窗，否则继续轮询
                    if (!((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive()) {
                        if (brightnessCallback != null) {
                            brightnessCallback.onDialogDismissed();
                        }
                        dismissBrightnessDialog();
                    } else if (mainHandler != null) {
                        mainHandler.sendEmptyMessageDelayed(4, 200L);
                    }
                    break;
                case 5:
                    eventSent = false;
                    break;
                default:
                    break;
            }
        }
    }

    // Dismissal reported by the dialog lands in dismissBrightnessDialog, the same path
    // restoreBrightness and cancelBrightness take.
    public final class ScreenBrightnessCallback implements ScreenBrightnessDialog.BrightnessCallback {

        public final void onDialogDismissed() {
            dismissBrightnessDialog();
        }
    }

    // Power disconnection clears Constants.sCharging; a battery status of charging or full sets
    // it, and any other status, or a missing one read as -1, leaves it unchanged.
    public final class ChargingReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int batteryStatus = intent.getIntExtra("status", -1);
            if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                Log.i(logTag, "--断开数据线");
                if (resumed) {

                }
                Constants.sCharging = false;
            } else {
                switch (batteryStatus) {
                    case BatteryManager.BATTERY_STATUS_CHARGING: {
                        Log.i(logTag, "--正在充电");
                        if (resumed) {
                            if (Constants.sCharging) {
                                if (brightnessDialog != null && brightnessDialog.isShowing()) {

                                } else {

                                }
                            } else {

                            }
                        }
                        Constants.sCharging = true;
                        break;
                    }
                    case BatteryManager.BATTERY_STATUS_FULL: {
                        Log.i(logTag, "--已经充满");
                        if (resumed) {
                            if (Constants.sCharging) {
                                if (brightnessDialog != null && brightnessDialog.isShowing()) {

                                } else {

                                }
                            } else {

                            }
                        }
                        Constants.sCharging = true;
                        break;
                    }
                }
            }
        }
    }
}
