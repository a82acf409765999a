/*
 * Insertion-ordered map of header names to values, with a chainable set method.
 */
package app.model;

import java.util.LinkedHashMap;

public final class HeaderMap extends LinkedHashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public HeaderMap set(String key, String value) {
        put(key, value);
        return this;
    }

}
