/*
 * Insertion-ordered string map with chainable puts. It can also carry the FileInfo it belongs to.
 */
package app.model;

import java.util.LinkedHashMap;

import files.FileInfo;

public final class FileMap extends LinkedHashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public FileInfo fileInfo;

    /**
     * Returns this, so calls chain, for example map.set("a", "1").set("b", "2").
     */
    public FileMap set(String key, String value) {
        put(key, value);
        return this;
    }
}
