package crash;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the device model and the app version to each crash report.
 */
public final class CrashHandleCallback extends CrashReport.CrashHandleCallback {
    public final String deviceModel;

    public CrashHandleCallback(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceModel", deviceModel);
        map.put("appVersion", CrashInfo.appVersion);
        return map;
    }
}
