/*
 * Reports the result of permission request 1007 to HomeActivity. A denial reports false and
 * rechecks accessibility only if it is enabled, without refreshing permission state. A full grant
 * counts it, reports true and rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi

/** 请求码1007的权限申请结果回调 */
class HomePermission1007Callback(private val activity: HomeActivity) : PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        activity.onPermissionResult(1007, false, doNotAskAgain)
        if (AccessibilityApi.AccessibilityState.isEnabled) {
            activity.checkAccessibility()
        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        // Only a full grant counts; all false skips the whole block.
        if (all) {
            activity.permissionCount++
            activity.onPermissionResult(1007, true, false)
            activity.checkAccessibility()
        }
    }
}
