package com.dortavex.userrecycle.utils.permiss;

/**
 * String helpers.
 */
public final class StrUtil {
    private StrUtil() {
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
