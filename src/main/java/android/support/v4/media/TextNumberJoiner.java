package android.support.v4.media;

/** Text followed by a number, as one string. */
public final class TextNumberJoiner {

    private TextNumberJoiner() {
    }

    public static String join(String text, int value) {
        return text + value;
    }
}
