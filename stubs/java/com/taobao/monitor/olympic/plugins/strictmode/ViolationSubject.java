// Stand-in for Taobao Olympic's ViolationSubject (Alibaba APM, not on Maven Central): keeps the
// observer that violations would be reported to.
package com.taobao.monitor.olympic.plugins.strictmode;

public class ViolationSubject {

    public interface Observer {
    }

    private static final ViolationSubject INSTANCE = new ViolationSubject();
    private Observer observer;

    public static ViolationSubject instance() {
        return INSTANCE;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public Observer getObserver() {
        return observer;
    }
}
