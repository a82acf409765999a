package storage;

import java.util.HashMap;
import java.util.Map;

import config.ConfigSession;

/** One config session per app key and namespace. */
public final class ConfigStore {

    private static final Map<String, ConfigSession> SESSIONS = new HashMap<>();

    private ConfigStore() {
    }

    public static synchronized ConfigSession get(String appKey, String namespace) {
        String id = appKey + ":" + namespace;
        ConfigSession session = SESSIONS.get(id);
        if (session == null) {
            session = new ConfigSession(appKey, namespace);
            SESSIONS.put(id, session);
        }
        return session;
    }
}
