/*
 * Picks its click action by type. With type 0 the target is a ConfirmDialog: its callback receives
 * true, and the dialog is then dismissed if hideAfterClickButton is set. Any other type treats the
 * target as a MachineDetectResultImageAdapter and shows a hint toast through its context, which
 * must be an XActivity.
 */
package com.dortavex.userrecycle.views

import android.view.View
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.views.adapter.MachineDetectResultImageAdapter

class IndexedActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                val dialog: ConfirmDialog = target as ConfirmDialog
                if (dialog.callback !== null) {
                    dialog.callback!!.invoke(true)
                }
                if (dialog.hideAfterClickButton) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                val adapter: MachineDetectResultImageAdapter = target as MachineDetectResultImageAdapter
                val hint: String = adapter.context.getString(2131887086)
                (adapter.context as XActivity<*>).showHintToast(hint)
            }
        }
    }
}
