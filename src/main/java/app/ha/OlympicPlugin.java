/*
 * Starts stability monitoring once, provided a context is given. It first loads per-type sampling
 * ratios: from shared preferences or a built-in default, then from the remote "crash" config
 * session. A listener on that session watches for changes. It then installs thread, VM and
 * performance detection policies, which log violations only in debug. The static samplingRatios
 * map is swapped whole on each valid parse.
 */
package app.ha;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.monitor.olympic.OlympicPerformanceCompat;
import com.taobao.monitor.olympic.OlympicThreadCompat;
import com.taobao.monitor.olympic.OlympicVmCompat;
import com.taobao.monitor.olympic.common.ActivityManagerProxy;
import com.taobao.monitor.olympic.common.Global;
import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.ConfigSession;
import config.SamplingListener;
import ha.GlobalConfig;
import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;
import sampling.SamplingRatio;
import storage.ConfigStore;
import transport.ConfigRequest;

/**
 * 奥运会稳定性质量监控
 */
public final class OlympicPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /** 各类型的采样率，取自最近一次有效的采样配置 */
    public static volatile HashMap<String, SamplingRatio> samplingRatios = new HashMap<>();

    @Override
    public void start(StartParams params) {

        Context context = params.context;
        if (context != null) {
            try {
                // The flag is set before either step runs, so if an exception is caught below,
                // start will not try again.
                if (this.initialized.compareAndSet(false, true)) {
                    // 初始化采样配置
                    initCrashSampling(params);
                    // 启动奥运会
                    initOlympic(context);
                }
            } catch (Exception e) {
                android.util.Log.i("AliHaAdapter", "init olympic exception. "+e.getMessage());
            }
        } else {
            android.util.Log.i("AliHaAdapter", "init olympic failed. context is null.");
        }
    }

    /**
     * Assumes a non-null context, which start checks. The locally saved value, or the default, is
     * parsed first. A value from the session then overrides it.
     */
    public final void initCrashSampling(StartParams params) {

        Context context = params.context;

        // 采样率
        String defaultCrashSamplingRate = "{" +
                "\"filterConfigs\":[" +
                "{\"type\":\"HA_RESOURCE_LEAK\",\"ratio\":[1000,1]}," +
                "{\"type\":\"HA_MAIN_THREAD_IO\",\"ratio\":[500,1]}," +
                "{\"type\":\"HA_BIG_BITMAP\",\"ratio\":[200,1]}," +
                "{\"type\":\"HA_MAIN_THREAD_BLOCK\",\"ratio\":[100,1]}," +
                "{\"type\":\"HA_MEM_LEAK\",\"ratio\":[50,1]}" +
                "]}";

        // 奥运会采样率初始化
        String crashSamplingRate = context.getSharedPreferences("emas_crash_sample",
                Context.MODE_PRIVATE).
                getString("crash_sampling_rate", defaultCrashSamplingRate);

        // With the default text, each type gets an entry, for example HA_MEM_LEAK with total 50
        // and kept 1.
        parseSamplingConfig(crashSamplingRate);

        // 开始监听配置变更
        final ConfigSession session = ConfigStore.get(params.appKey, "crash");
        String appSecret = params.appSecret;

        ConfigRequest request = session.request;
        request.headers.appSecret = appSecret;
        request.queries.appSecret = appSecret;
        request.context = params.context;

        session.attach(params.application);

        SamplingCallback callback = new SamplingCallback(this, params);
        // hasSampling becomes true whenever the session holds any value, even an empty string,
        // though an empty string is not parsed.
        Object sampling = session.getConfig("crash_sampling_rate", String.class);
        boolean hasSampling = false;
        if (sampling != null) {
            String samplingText = (String) sampling;
            if (!TextUtils.isEmpty(samplingText)) {
                parseSamplingConfig(samplingText);
            }
            hasSampling = true;
        }

        SamplingListener listener = new SamplingListener(session, hasSampling, callback);
        // The listener is given the session and whether a value already existed, along with the
        // callback.
        request.register(request.key("crash_sampling_rate"), listener, true);
    }


    /**
     * Builds a fresh map and publishes it only at the end, so readers never see a half-filled map.
     * If the text is empty, has no filterConfigs, or is malformed, the previous map is kept.
     */
    public static void parseSamplingConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject root = new JSONObject(data);
            JSONArray filterConfigs = root.optJSONArray("filterConfigs");
            // An empty or missing array returns without touching samplingRatios. An array whose
            // items are all invalid still replaces it with an empty map.
            if (filterConfigs == null || filterConfigs.length() <= 0) {
                return;
            }


            HashMap<String, SamplingRatio> map = new HashMap<>();
            int n = filterConfigs.length();
            for (int i = 0; i != n; i++) {
                JSONObject item = filterConfigs.optJSONObject(i);
                if (item != null) {

                    String type = item.optString("type");
                    JSONArray ratio = item.optJSONArray("ratio");

                    // Items without a type, or whose ratio is not exactly two elements, are
                    // skipped. For example, ratio [1] drops the item.
                    boolean unlegal = TextUtils.isEmpty(type) || ratio == null || ratio.length() != 2;
                    if (unlegal) {
                        continue;
                    }
                    SamplingRatio sampling = new SamplingRatio();
                    String status = ratio.toString();
                    // If either element is not numeric, getInt throws a JSONException. That
                    // abandons the whole parse, and the old map stays.
                    int value1 = ratio.getInt(0);
                    int value2 = ratio.getInt(1);
                    sampling.total = value1;
                    sampling.kept = value2;
                    // A duplicate type replaces the earlier entry.
                    map.put(type, sampling);
                }
            }
            // The field is volatile, so other threads reading it after this assignment see the new
            // map.
            samplingRatios = map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The global context is set before any policy is built. Each of the three policy builders adds
     * penaltyLog only when the global debug flag is on.
     */
    public static void initOlympic(Context context) {

        Global.instance().setContext(context);
        ActivityManagerProxy.instance(false);
        Logger.setDebug(GlobalConfig.getInstance().debug);

        ViolationSubject.instance().setObserver(new OlympicViolationObserver());

        OlympicThreadCompat.Policy.Builder policyThreadBuilder = new OlympicThreadCompat.Policy.Builder();
        policyThreadBuilder
                .detectCustomSlowCalls()
                .detectResourceMismatches()
                .detectUnbufferedIo();
        if (GlobalConfig.getInstance().debug) {
            policyThreadBuilder.penaltyLog();
        }
        OlympicThreadCompat.setPolicy(policyThreadBuilder.build());

        OlympicVmCompat.Policy.Builder policyVmCompatBuilder = new OlympicVmCompat.Policy.Builder();
        policyVmCompatBuilder
                .detectNonSdkApiUsage()
                .detectContentUriWithoutPermission()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectLeakedSqlLiteObjects();
        if (GlobalConfig.getInstance().debug) {
            policyVmCompatBuilder.penaltyLog();
        }
        OlympicVmCompat.setPolicy(policyVmCompatBuilder.build());


        OlympicPerformanceCompat.Policy.Builder performanceBuilder = new OlympicPerformanceCompat.Policy.Builder();
        performanceBuilder
                .detectActivityLeaked()
                .detectMainThreadBlocked()
                .detectMultiBindService()
                .detectMultiRegisterReceiver()
                .detectOverBitmap();
        if (GlobalConfig.getInstance().debug) {
            performanceBuilder.penaltyLog();
        }
        OlympicPerformanceCompat.setPerformancePolicy(performanceBuilder.build());
    }

    @Override
    public String getName() {
        return PluginType.olympic.name();
    }
}
