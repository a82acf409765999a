package com.dortavex.autodetect.core.api

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import com.dortavex.autodetect.core.PageScope

/**
 * Base of the app's accessibility service: keeps the running service in [service] for the
 * auto-detect actions and reports each new front page to [onPageUpdate].
 */
abstract class AccessibilityApi : AccessibilityService() {

    /** When false, page updates are not reported. */
    open val enabled: Boolean = true

    var currentScope: PageScope? = null
        private set

    open fun onPageUpdate(currentScope: PageScope) {}

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null || event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return
        }
        val pkg = event.packageName?.toString() ?: return
        val page = event.className?.toString() ?: ""
        val scope = PageScope(pkg, page)
        if (scope != currentScope) {
            currentScope = scope
            if (enabled) {
                onPageUpdate(scope)
            }
        }
    }

    override fun onInterrupt() {}

    /** Whether the app's accessibility service is running. */
    object AccessibilityState {
        @JvmStatic
        val isEnabled: Boolean
            get() = service != null
    }

    companion object {
        /** The running service, set by the service itself in onCreate and cleared in onDestroy. */
        @JvmField
        var service: AccessibilityApi? = null

        /** The service class the app declares (for the settings screen and checks). */
        @JvmField
        var serviceClass: Class<*>? = null

        /** The service class that performs gestures. */
        @JvmField
        var gestureServiceClass: Class<*>? = null

        @JvmField
        val state = AccessibilityState
    }
}
