package transport;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The request of one config namespace: its credentials and the listeners of its keys. */
public final class ConfigRequest {

    public static final class Params {
        public String appSecret;
    }

    public final String appKey;
    public final String namespace;
    public final Params headers = new Params();
    public final Params queries = new Params();
    public Context context;
    public final Map<String, List<Object>> listeners = new LinkedHashMap<>();

    public ConfigRequest(String appKey, String namespace) {
        this.appKey = appKey;
        this.namespace = namespace;
    }

    /** The full key of a config name in this namespace. */
    public String key(String name) {
        return namespace + "." + name;
    }

    /** hasValue: whether the listener has already seen a value of the key. */
    public synchronized void register(String key, Object listener, boolean hasValue) {
        List<Object> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }
}
