/*
 * Reports the result of permission request 1004 to HomeActivity. A denial reports false and
 * rechecks accessibility only if it is enabled, without refreshing permission state. A full grant
 * counts it, reports true and rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi

/** 请求码1004的权限申请结果回调 */
class HomePermission1004Callback(private val activity: HomeActivity) : PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        activity.onPermissionResult(1004, false, doNotAskAgain)
        if (AccessibilityApi.AccessibilityState.isEnabled) {
            activity.checkAccessibility()
        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        // A partial grant (all false) is neither counted nor reported.
        if (all) {
            activity.permissionCount++
            activity.onPermissionResult(1004, true, false)
            activity.checkAccessibility()
        }
    }
}
