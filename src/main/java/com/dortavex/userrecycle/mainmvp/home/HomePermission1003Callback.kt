/*
 * Reports the result of permission request 1003 to HomeActivity. A denial reports false, refreshes
 * permission state and rechecks accessibility only if it is enabled. A full grant counts it,
 * reports true and rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi

/** 请求码1003的权限申请结果回调 */
class HomePermission1003Callback(private val activity: HomeActivity) : PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        activity.onPermissionResult(1003, false, doNotAskAgain)
        activity.refreshPermissionState()
        if (AccessibilityApi.AccessibilityState.isEnabled) {
            activity.checkAccessibility()
        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        // Only a grant of every requested permission counts; all false skips the whole block.
        if (all) {
            activity.permissionCount++
            activity.onPermissionResult(1003, true, false)

            activity.checkAccessibility()
        }
    }
}
