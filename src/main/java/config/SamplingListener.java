package config;

import keys.Marker;

/** Listens to a sampling key of a config session for the plugin that registered it. */
public final class SamplingListener {

    public final ConfigSession session;
    /** Whether the session already held a value when the listener was registered. */
    public final boolean hadValue;
    public final Marker<String> callback;

    public SamplingListener(ConfigSession session, boolean hadValue, Marker<String> callback) {
        this.session = session;
        this.hadValue = hadValue;
        this.callback = callback;
    }
}
