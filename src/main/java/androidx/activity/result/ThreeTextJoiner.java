package androidx.activity.result;

/** Three texts joined. */
public final class ThreeTextJoiner {

    private ThreeTextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
