/*
 * Routes a cancel-style click by type and casts the target to match; a mismatched target throws
 * ClassCastException.
 */
package com.dortavex.userrecycle.views

import android.view.View
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.views.adapter.MachineDetectResultTextAdapter

class MultiCancelListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 dismisses the ChooseMultiResultDialog first and then forwards the click to
            // cancelListener, if one is set.
            0 -> {
                val dialog: ChooseMultiResultDialog = target as ChooseMultiResultDialog
                dialog.dismissAllowingStateLoss()
                if (dialog.cancelListener !== null) {
                    dialog.cancelListener!!.onClick(v)
                }
            }
            // Type 1 posts EventCallback(213) on the default EventBus, forwards the click to
            // rightClickListener, and only then dismisses the KtWifiAutoDialog.
            1 -> {
                val dialog: KtWifiAutoDialog = target as KtWifiAutoDialog
                val event: EventCallback = EventCallback(213)
                org.greenrobot.eventbus.EventBus.getDefault().post(event)
                if (dialog.rightClickListener !== null) {
                    dialog.rightClickListener!!.onClick(v)
                }
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // Any other type shows the png_image_use_somnet hint through the adapter's
                // context, which must be an XActivity.
                val adapter: MachineDetectResultTextAdapter = target as MachineDetectResultTextAdapter
                val hint: String = adapter.context.getString(R.string.png_image_use_somnet)
                (adapter.context as XActivity<*>).showHintToast(hint)
            }
        }
    }
}
