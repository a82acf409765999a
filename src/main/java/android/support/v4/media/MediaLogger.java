package android.support.v4.media;

/** Logs tag followed by message (as TagLogHelper.log). */
public final class MediaLogger {

    private MediaLogger() {
    }

    public static void log(String tag, String message) {
        TagLogHelper.log(tag, message);
    }
}
