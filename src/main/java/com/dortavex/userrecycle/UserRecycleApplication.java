package com.dortavex.userrecycle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortavex.autodetect.camera.NativeCameraUtils;
import com.dortavex.autodetect.core.api.AccessibilityApi;
import com.dortavex.autodetect.services.AutoDetectAccessibilityService;
import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.utils.AppUtils;
import com.taobao.tao.log.TLogInitializer;
import com.tencent.bugly.crashreport.CrashReport;

import bus.BusCore;
import crash.CrashHandleCallback;
import crash.CrashInfo;
import dispatch.EventDispatcher;
import ha.AdapterConfig;
import ha.GlobalConfig;
import ha.PluginType;
import hacallback.ActivityCallbacks;
import halog.LogLevel;
import hamonitor.ActivityTracker;
import app.ha.CrashReporterPlugin;
import app.ha.NetworkMonitorPlugin;
import plugin.Plugin;
import plugin.StartParams;
import hastate.ActivityStateMonitor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import host.HostLifecycle;
import host.HostManager;
import host.HostState;

import permission.PermissionHelper;

/**
 * Application entry point that sets up crash reporting, the event bus, host state, the foreground
 * service and the monitoring plugins.
 */
public class UserRecycleApplication extends Application {
    public static final Gson gson = new Gson();
    public static UserRecycleApplication instance;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int spareIntA = 0;
    public static int spareIntB = 0;
    public static int spareIntC = 0;
    public static boolean initialized = false;


    public int activityCount = 0;
    public UserRecycleApplication() {
    }
    /**
     * The preference helpers read instance, so they can only be used after onCreate has set it.
     */
    public static boolean getBooleanPref (String key) {
        Context ctx = UserRecycleApplication.instance;
        SharedPreferences sp = ctx.getSharedPreferences("DetectBotAndroidSp", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static String getTodayDate() {
        Date currentTime = new Date(System.currentTimeMillis());
        // Gives dates such as "2024-05-01". The locale is fixed, so the digits do not depend on
        // the device language.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return formatter.format(currentTime);
    }
    public static String getStringPref (String key) {
        Context ctx = UserRecycleApplication.instance;
        SharedPreferences sp = ctx.getSharedPreferences("DetectBotAndroidSp", Context.MODE_PRIVATE);
        // A missing key returns "" rather than null.
        return sp.getString(key, "");
    }

    public static void ensureAudioDir() {
        // When external storage is not mounted, no folder is created and the method returns
        // without reporting it.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return ;
        }
        File file = new File(Constants.PATH_AUDIO_WAV_FILE);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so a directory that fails to be created goes
            // unnoticed.
            file.mkdirs();
        }
    }

    public static void ensureScreenCapDir() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return ;
        }
        File file = new File(Constants.PATH_SCREEN_CAP);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void putBooleanPref(String key, boolean value) {
        Context ctx = UserRecycleApplication.instance;
        SharedPreferences sp = ctx.getSharedPreferences("DetectBotAndroidSp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSp = sp.edit();
        editorSp.putBoolean(key, value);
        // apply() writes asynchronously, and any failure is not reported to the caller.
        editorSp.apply();
    }
    public static void putStringPref(String key, String value) {
        Context ctx = UserRecycleApplication.instance;
        SharedPreferences sp = ctx.getSharedPreferences("DetectBotAndroidSp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSp = sp.edit();
        editorSp.putString(key, value);
        editorSp.apply();
    }
    @Override
    public void onCreate() {
        // Reset so that code reading the flag during startup does not see a value left from
        // earlier.
        initialized = false;
        super.onCreate();
        //ensure path is created/established
        Constants.initStorageDir(this);

        GlobalConfig globalConfig = GlobalConfig.getInstance();
        // The compareAndSet guard makes sure these lifecycle callbacks are registered only once.
        // Because the flag is set here, the same registration later in onCreate is skipped.
        if (globalConfig.started.compareAndSet(false, true)) {
            registerActivityLifecycleCallbacks(ActivityStateMonitor.getInstance());
            registerActivityLifecycleCallbacks(new ActivityCallbacks());
        }

        final String appVer = CrashInfo.appVersion;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        final String deviceModel = NativeCameraUtils.NativeDeviceModel();
        strategy.setDeviceModel(deviceModel);
        strategy.setCrashHandleCallback(new CrashHandleCallback(deviceModel));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);

        BusCore sdk = BusCore.Holder.INSTANCE;
        // These flags are set before start() so that start runs with them in effect.
        sdk.alwaysActive = true;
        sdk.autoClear = false;

        //remedy LiveEventBus initialization
        AppUtils.init((Application) getApplicationContext());

        sdk.start();

        hostimpl.HostImpl impl = new hostimpl.HostImpl();
        HostManager.application = this;
        HostManager.hostState = new HostState();
        HostState hostState = HostManager.hostState;
        hostState.application = HostManager.application;
        Application app = hostState.application;
        // Double-checked creation of the shared lifecycle instance.
        if (HostLifecycle.instance == null) {
            synchronized(HostLifecycle.class) {
                if (HostLifecycle.instance == null) {
                    HostLifecycle.instance = new HostLifecycle();
                }
            }
        }
        HostLifecycle lifecycle = HostLifecycle.instance;
        // app was set just above, so it is never null here.
        if (app != null) {
            app.registerActivityLifecycleCallbacks(lifecycle);
        }
        HostManager.impl = impl;

        {
            //adjust accessibility-state
            Context ctx = getApplicationContext();
            AccessibilityApi.AccessibilityState state = AccessibilityApi.state;
            AccessibilityApi.serviceClass = AutoDetectAccessibilityService.class;
            AccessibilityApi.gestureServiceClass = AutoDetectAccessibilityService.class;

            //start ForegroundService
            boolean running = ForegroundService.running;
            // The service is started only when no instance exists, so repeated onCreate calls do
            // not start another.
            if (ForegroundService.instance == null) {
                // Android 8+ needs startForegroundService for a service started in the background.
                // Since 13, without the notification permission it falls back to startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!PermissionHelper.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
                            //if post-notification is under regulation, ingore ForegroundService.
                            startService(new Intent(this, ForegroundService.class));
                        } else {
                            startForegroundService(new Intent(this, ForegroundService.class));
                        }
                    } else {
                        startForegroundService(new Intent(this, ForegroundService.class));
                    }
                } else {
                    //below android8.0.0 it needn't be a foreground service.
                    startService(new Intent(this, ForegroundService.class));
                }
            }

            Object[] objects = new Object[0];
            logging.AppLog.INSTANCE.e("AutoDetect already started", objects);
        }

        // instance is set only here, so the static preference helpers used before this line would
        // fail.
        instance = this;
        //Determine the width and height of the device in real pixels.
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        String deviceBrandAndModel = (String) SpUtil.get(this, "key_device_brand_and_model", "");
        AdapterConfig config = new AdapterConfig();
        config.appKey = "YOUR_APP_KEY";
        config.appVersion = "2.1.12";
        config.appSecret = "YOUR_APP_SECRET";
        config.channel = "mqc_test"; //channel
        config.userNick = deviceBrandAndModel;
        config.application = this;
        config.context = getApplicationContext();
        config.aliyunos = false;
        config.rsaPublicKey = "YOUR_RSA_PUBLIC_KEY"; //public-key
        globalConfig = GlobalConfig.getInstance();

        PluginType tlogPlugin = PluginType.tlog;
        // PluginType.tlog is never crashreporter or apm, so only tlog itself is added here.
        if (tlogPlugin != null && !globalConfig.plugins.contains(tlogPlugin)) {
            Log.w("AliHaAdapter", "plugin add to list success, plugin name is " + tlogPlugin.name());
            globalConfig.plugins.add(tlogPlugin);
            if (PluginType.crashreporter.equals(tlogPlugin)) {
                if (!globalConfig.plugins.contains(PluginType.olympic)) {
                    globalConfig.plugins.add(PluginType.olympic);
                }
                if (!globalConfig.plugins.contains(PluginType.watch)) {
                    globalConfig.plugins.add(PluginType.watch);
                }
            }

            if (PluginType.apm.equals(tlogPlugin) && !globalConfig.plugins.contains(PluginType.networkmonitor)) {
                globalConfig.plugins.add(PluginType.networkmonitor);
            }
        }

        globalConfig = GlobalConfig.getInstance();
        boolean isTLogDebug = true;
        TLogInitializer.getInstance().setDebugMode(isTLogDebug);
        hadebug.DebugSwitch.setDebug(isTLogDebug);
        globalConfig.debug = true;

        globalConfig = GlobalConfig.getInstance();
        {
            boolean startup = false;
            ArrayList<PluginType> plugins = globalConfig.plugins;
            // Each check logs its reason and leaves startup false, so no plugin starts.
            if (config.application == null) {
                Log.e("AliHaAdapter", "application is null ");
            } else if (config.context == null) {
                Log.e("AliHaAdapter", "context is null ");
            } else if (config.appKey == null || config.appSecret == null || config.appVersion == null) {
                Log.e("AliHaAdapter", "config is unlegal, ha plugin start failure  appKey is " + config.appKey + " appVersion is " + config.appVersion + " appSecret is " + (config.appSecret == null ? null : "***"));
            } else if (plugins.contains(tlogPlugin) && TextUtils.isEmpty(config.rsaPublicKey)) {
                Log.e("AliHaAdapter", "rsaPublicKey is empty ");
            } else {
                startup = true;
            }

            if (startup) {
                Application application = config.application;
                // Already true from the start of onCreate, so these callbacks are not registered a
                // second time.
                if (globalConfig.started.compareAndSet(false, true)) {
                    if (application != null) {
                        application.registerActivityLifecycleCallbacks(ActivityStateMonitor.getInstance());
                    }

                    application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
                }

                StartParams startParams = new StartParams();
                startParams.application = config.application;
                startParams.context = config.context;
                startParams.appKey = config.appKey;
                startParams.appSecret = config.appSecret;
                if (config.aliyunos) {
                    // appId is the appKey plus a platform suffix, for example "KEY@android".
                    startParams.appId = startParams.appKey + "@aliyunos";
                } else {
                    startParams.appId = startParams.appKey + "@android";
                }

                startParams.appVersion = config.appVersion;
                startParams.channel = config.channel;
                startParams.userNick = config.userNick;

                try {
                    // Without crashreporter, the send service is configured here by hand instead.
                    if (plugins.contains(PluginType.crashreporter)) {
                        CrashReporterPlugin crashReporterPlugin = new CrashReporterPlugin();
                        hamanager.PluginManager.startPlugin(startParams, crashReporterPlugin);
                    } else {
                        hasend.SendService sendService = hasend.SendService.INSTANCE;
                        Context applicationContext = startParams.context;
                        String appId = startParams.appId;
                        String appKey = startParams.appKey;
                        String appVersion = startParams.appVersion;
                        String channel = startParams.channel;
                        String nickName = startParams.userNick;
                        sendService.context = applicationContext;
                        sendService.appId = appId;
                        sendService.appKey = appKey;
                        sendService.appVersion = appVersion;
                        sendService.channel = channel;
                        sendService.userNick = nickName;
                        sendService.appSecret = startParams.appSecret;
                        Log.i("AliHaAdapter", "init send service success, appId is " + startParams.appId + " appKey is " + startParams.appKey + " appVersion is " + startParams.appVersion + " channel is " + startParams.channel + " userNick is " + startParams.userNick);
                    }

                    hasend.SendService.INSTANCE.state = 0;
                    {
                        Plugin p = null;

                        // Plugins are created in this fixed order and started in the order they
                        // were added.
                        PluginType p0 = PluginType.ut;
                        if (plugins.contains(p0)) {
                            p = plugin.factory.PluginFactory.createPlugin(p0);
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                        }
                        if (plugins.contains(tlogPlugin)) {
                            p = plugin.factory.PluginFactory.createPlugin(tlogPlugin);
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                            String rsaPublishKey = config.rsaPublicKey;
                            if (rsaPublishKey != null) {
                                TLogInitializer.getInstance().changeRsaPublishKey(rsaPublishKey);
                            }
                        }
                        PluginType t1 = PluginType.watch;
                        if (plugins.contains(t1)) {
                            p = plugin.factory.PluginFactory.createPlugin(t1);
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                        }
                        t1 = PluginType.apm;
                        if (plugins.contains(t1)) {
                            p = plugin.factory.PluginFactory.createPlugin(t1);
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                        }

                        t1 = PluginType.networkmonitor;
                        if (plugins.contains(t1)) {
                            p = plugin.factory.PluginFactory.createPlugin(t1);
                            // Only the network monitor gets the RSA key copied onto it.
                            if (p instanceof NetworkMonitorPlugin) {
                                ((NetworkMonitorPlugin) p).rsaPublicKey = config.rsaPublicKey;
                            }
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                        }

                        t1 = PluginType.olympic;
                        if (plugins.contains(t1)) {
                            p = plugin.factory.PluginFactory.createPlugin(t1);
                            hamanager.PluginManager.Holder.INSTANCE.addPlugin(p);
                        }
                    }
                    Iterator<Plugin> pluginIterator = hamanager.PluginManager.Holder.INSTANCE.plugins.iterator();
                    while (pluginIterator.hasNext()) {
                        Plugin i = pluginIterator.next();
                        hamanager.PluginManager.startPlugin(startParams, i);
                    }
                    startParams.application.registerActivityLifecycleCallbacks(new ActivityTracker());
                    globalConfig.onStarted(config);
                } catch (Exception e) {
                    Log.e("AliHaAdapter", "start plugin error ", e);
                }
            }

        }

        TLogInitializer.getInstance().updateLogLevel(LogLevel.DEBUG.name());

        //handle lifecycle-event
        this.registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // activityCount counts started activities that have not yet stopped.
                    activityCount++;
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {}
                @Override
                public void onActivityPaused(@NonNull Activity activity) {}
                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    activityCount--;
                    // 0 means the app has gone to the background. A stop caused by a configuration
                    // change is ignored, so rotation does not fire the event.
                    if (activityCount == 0 && !activity.isChangingConfigurations()) {
                        EventCallback callback = new EventCallback(287);
                        EventDispatcher.getDefault().post(callback);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {}
            }
        );
    }



}
