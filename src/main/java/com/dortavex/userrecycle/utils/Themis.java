package com.dortavex.userrecycle.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * CPU facts read from the kernel's cpufreq files.
 */
public class Themis {

    /**
     * @return the highest maximum frequency of all cores in kHz, or -1 when none can be read
     */
    public static long getCPUMaxFreqKHz() {
        long max = -1;
        for (int i = 0; ; i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (!file.exists()) {
                break;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                long freq = Long.parseLong(reader.readLine().trim());
                if (freq > max) {
                    max = freq;
                }
            } catch (Exception e) {
                // unreadable core: skip it
            }
        }
        return max;
    }
}
