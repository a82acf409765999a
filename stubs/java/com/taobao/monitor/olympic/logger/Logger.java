// Stand-in for Taobao Olympic's Logger (Alibaba APM, not on Maven Central): the debug switch.
package com.taobao.monitor.olympic.logger;

public class Logger {

    private static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
