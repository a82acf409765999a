/*
 * Accessibility service that is always enabled, publishes itself in AccessibilityApi.service while
 * alive and logs each page scope update.
 */
package com.dortavex.autodetect.services

import android.util.Log

import com.dortavex.autodetect.core.PageScope
import com.dortavex.autodetect.core.api.AccessibilityApi

/**
 * 自动获取的无障碍服务
 */
class AutoDetectAccessibilityService : AccessibilityApi() {

    // enabled by defaults
    override val enabled: Boolean = true

    override fun onPageUpdate(currentScope: PageScope) {
        Log.d("AutoDetectAccessibilityService", "onPageUpdate: $currentScope")
    }

    override fun onCreate() {
        // Assigned before super.onCreate and cleared before super.onDestroy, so the static
        // reference spans the whole base lifecycle.
        AccessibilityApi.service = this
        super.onCreate()
    }

    override fun onDestroy() {
        AccessibilityApi.service = null
        super.onDestroy()
    }
}
