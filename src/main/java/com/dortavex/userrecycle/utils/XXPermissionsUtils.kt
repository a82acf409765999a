/*
 * Wraps PermissionHelper so that callers get a single Boolean callback. The callback receives true
 * when every permission is already granted or when the request reports all of them granted, and
 * false on a partial grant or a denial. checkStoragePermission only checks the three media-read
 * permissions against the application instance and never prompts.
 */
package com.dortavex.userrecycle.utils

import android.content.Context
import com.dortavex.userrecycle.UserRecycleApplication
import permission.PermissionHelper
import permission.PermissionResultListener

class XXPermissionsUtils {

    companion object {
        @JvmStatic
        fun checkPermissionGrant(
            activity: Context,
            permissions: Array<String>,
            callback: (Boolean) -> Unit
        ) {
            val permissionList: ArrayList<String> = arrayListOf<String>().apply {
                addAll(permissions)
            }
            // A request is started only when some permission is still missing. Otherwise the
            // callback runs immediately and synchronously in the else branch.
            if (!PermissionHelper.isGranted(activity, permissionList)) {
                PermissionHelper(activity).apply {
                    addPermission(ArrayList<String>().apply {
                        addAll(permissions)
                    })
                }.request(object : PermissionResultListener {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        // A partial grant counts as a failure, so callers see true only when all
                        // requested permissions were granted.
                        if (allGranted) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        neverAskAgain: Boolean
                    ) {
                        callback.invoke(false)
                    }


                })
            } else {
                callback.invoke(true)
            }
        }

        /**
         * Because it uses the application instance and not an Activity, this can only report the
         * current state and cannot show a permission prompt.
         */
        @JvmStatic
        fun checkStoragePermission() = PermissionHelper.isGranted(
            UserRecycleApplication.instance,
            arrayListOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            )
        )
    }
}
