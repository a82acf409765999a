package com.dortavex.userrecycle.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

/**
 * The MIME type of a file to upload, from its name.
 */
public class MediaUtils {

    /**
     * @return e.g. "video/mp4" for "a.mp4", or null when the extension is unknown
     */
    public static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type;
    }
}
