// Stand-in for Taobao Olympic's ActivityManagerProxy (Alibaba APM, not on Maven Central): the
// stand-in installs no proxy; it only keeps the one instance and its flag.
package com.taobao.monitor.olympic.common;

public class ActivityManagerProxy {

    private static ActivityManagerProxy instance;
    public final boolean hook;

    private ActivityManagerProxy(boolean hook) {
        this.hook = hook;
    }

    public static synchronized ActivityManagerProxy instance(boolean hook) {
        if (instance == null) {
            instance = new ActivityManagerProxy(hook);
        }
        return instance;
    }
}
