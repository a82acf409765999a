package android.support.v4.media;

/** Text followed by a number, as one string. */
public final class e_2 {

    private e_2() {
    }

    public static String b(String text, int value) {
        return text + value;
    }
}
