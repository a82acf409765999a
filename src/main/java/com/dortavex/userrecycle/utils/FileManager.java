package com.dortavex.userrecycle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in log file names: each day's log file carries the date as "yyyy-MM-dd".
 */
public final class FileManager {
    private FileManager() {
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    /**
     * True when the file name carries today's date, e.g. "92902000531_2024-05-01.txt" on that day.
     */
    public static boolean isToday(String fileName) {
        return fileName != null && fileName.contains(getTodayDate());
    }
}
