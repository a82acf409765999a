package com.dortavex.userrecycle.utils;

/**
 * Text helpers for showing values that may be missing.
 */
public class StringUtil {

    /**
     * @return the text, or "" for null
     */
    public static String null2Empty(String text) {
        return text == null ? "" : text;
    }
}
