/*
 * Reports the result of permission request 1002 to HomeActivity. A denial reports false, refreshes
 * permission state and rechecks accessibility only if it is enabled. A full grant counts it,
 * reports true and rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi

/** 请求码1002的权限申请结果回调 */
class HomePermission1002Callback(private val activity: HomeActivity) : PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        activity.onPermissionResult(1002, false, doNotAskAgain)
        activity.refreshPermissionState()
        if (AccessibilityApi.AccessibilityState.isEnabled) {
            activity.checkAccessibility()
        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        // A partial grant (all false) is ignored, leaving permissionCount unchanged.
        if (all) {
            activity.permissionCount++
            activity.onPermissionResult(1002, true, false)
            activity.checkAccessibility()
        }
    }
}
