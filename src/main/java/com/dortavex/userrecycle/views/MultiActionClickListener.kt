/*
 * Handles clicks for a confirm dialog, the fineness dialog and an image adapter, selected by
 * actionType. Because fragment is typed Any, a value that doesn't match the chosen branch throws
 * ClassCastException.
 */
package com.dortavex.userrecycle.views

import android.view.View
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.views.adapter.MachineDetectResultImageAdapter

class MultiActionClickListener( private val fragment: Any, private val actionType: Int):
    View.OnClickListener {

        override fun onClick(v: View) {

            when (actionType) {

                1 -> {
                    //确定取消按钮
                    val f = fragment as ConfirmDialog
                    // The cancel path reports false to the callback before any dismissal.
                    f.callback?.invoke(false)
                    if (f.hideAfterClickButton) {
                        f.dismissAllowingStateLoss()
                    }
                }

                0 -> {
                    //精细化审核
                    val f = fragment as ChooseFinenessResultDialog
                    f.dismiss()

                }

                else -> {
                    // The adapter's context must be an XActivity, otherwise the cast below throws
                    // instead of showing the hint toast.
                    val context = (fragment as MachineDetectResultImageAdapter).context
                    val errorMsg =context.getString(2131887085)
                    (context as XActivity<*>).showHintToast(errorMsg)
                }

            }
        }
}
