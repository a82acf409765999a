package android.support.v4.media;

/** Logs tag followed by message (as f_2.f). */
public final class MediaLogger {

    private MediaLogger() {
    }

    public static void log(String tag, String message) {
        f_2.f(tag, message);
    }
}
