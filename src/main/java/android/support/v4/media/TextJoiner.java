package android.support.v4.media;

/** Two texts joined. */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
