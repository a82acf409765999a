package app.ha;

import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

/**
 * 奥运会监控策略执行后会有回调，目前并不处理
 */
public final class OlympicViolationObserver implements ViolationSubject.Observer {
}
