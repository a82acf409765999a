package config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import transport.ConfigRequest;

/**
 * The config of one namespace; its values are kept in the preferences "emas_<namespace>_sample"
 * (for "crash": emas_crash_sample, where OlympicPlugin reads its sampling rate).
 */
public final class ConfigSession {

    public final String namespace;
    public final ConfigRequest request;
    public Application application;

    public ConfigSession(String appKey, String namespace) {
        this.namespace = namespace;
        this.request = new ConfigRequest(appKey, namespace);
    }

    public void attach(Application application) {
        this.application = application;
    }

    /** The stored value of key if it has the given type, else null. */
    public Object getConfig(String key, Class<?> type) {
        Context context = application != null ? application : request.context;
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("emas_" + namespace + "_sample", Context.MODE_PRIVATE);
        Object value = preferences.getAll().get(key);
        return type.isInstance(value) ? value : null;
    }
}
