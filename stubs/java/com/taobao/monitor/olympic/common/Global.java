// Stand-in for Taobao Olympic (Alibaba APM, not on Maven Central): holds the application context.
package com.taobao.monitor.olympic.common;

import android.content.Context;

public class Global {

    private static final Global INSTANCE = new Global();
    private Context context;

    public static Global instance() {
        return INSTANCE;
    }

    public Global setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public Context context() {
        return context;
    }
}
