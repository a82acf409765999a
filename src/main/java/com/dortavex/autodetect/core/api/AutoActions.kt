package com.dortavex.autodetect.core.api

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Key and touch actions through the running accessibility service; each returns false when the
 * service is not running or the action failed.
 */
object AutoActions {

    @JvmStatic
    fun pressBack(): Boolean =
        AccessibilityApi.service?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK) ?: false

    /** Clicks the first clickable node (or its clickable parent) showing [text] in the active window. */
    @JvmStatic
    fun clickText(text: String): Boolean {
        val root = AccessibilityApi.service?.rootInActiveWindow ?: return false
        for (node in root.findAccessibilityNodeInfosByText(text)) {
            var target: AccessibilityNodeInfo? = node
            while (target != null && !target.isClickable) {
                target = target.parent
            }
            if (target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                return true
            }
        }
        return false
    }
}
