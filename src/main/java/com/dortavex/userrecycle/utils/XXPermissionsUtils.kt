package com.dortavex.userrecycle.utils

import android.content.Context
import com.dortavex.userrecycle.UserRecycleApplication
import app.config.b0_2
import app.config.e0_2
import app.config.h_2
import app.config.j_2

class XXPermissionsUtils {

    companion object {
        @JvmStatic
        fun checkPermissionGrant(
            activity: Context,
            permissions: Array<String>,
            callback: (Boolean) -> Unit
        ) {
            val permissionList: ArrayList<String> = arrayListOf<String>().apply {
                addAll(b0_2.b(*permissions))
            }
            // When every permission is already granted the callback fires synchronously and no
            // request is made.
            if (!j_2.a(activity, permissionList)) {
                e0_2(activity).apply {
                    b(ArrayList<String>().apply {
                        addAll(b0_2.b(*permissions))
                    })
                }.d(object : h_2 {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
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
                        // Any denial reports false, whether or not the user chose never to be
                        // asked again.
                        callback.invoke(false)
                    }


                })
            } else {
                callback.invoke(true)
            }
        }

        /**
         * Checks only the media read permissions, using the application instance, so it needs no
         * activity.
         */
        @JvmStatic
        fun checkStoragePermission() = j_2.a(
            UserRecycleApplication.instance,
            arrayListOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            )
        )
    }
}
