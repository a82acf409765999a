package androidx.activity.result;

/** Three texts joined. */
public final class c_2 {

    private c_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
