/*
 * Handles clicks on detection views by type code: 0 shows the touch eraser, hides the mask and
 * reapplies the immersive bar; 1 posts an EventCallback on the default EventBus, runs the dialog's
 * right listener and dismisses it; any other value shows the text_normal string as a hint toast.
 */
package com.dortavex.userrecycle.mainmvp.home.detect

import android.view.View
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.views.KtWifiAutoDialog
import com.dortavex.userrecycle.views.adapter.MachineDetectResultTextAdapter

class DetectViewClickListener(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                val activity = target as FullPathTouchManualActivity
                activity.touchEraserView.visibility = View.VISIBLE
                activity.clMask.visibility = View.GONE
                activity.setImmersiveBar()
            }
            1 -> {
                val dialog = target as KtWifiAutoDialog
                org.greenrobot.eventbus.EventBus.getDefault().post(EventCallback(213))
                dialog.rightClickListener?.onClick(v)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // The adapter's context is cast to XActivity to show the toast, so the adapter
                // must hold such an activity as its context.
                val context = (target as MachineDetectResultTextAdapter).context
                val string = context.getString(R.string.text_normal)
                (context as XActivity<*>).showHintToast(string)
            }
        }
    }


}
