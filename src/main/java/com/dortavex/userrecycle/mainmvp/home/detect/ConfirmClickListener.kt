/*
 * Closes the screen or dialog its type code selects when clicked: 0 finishes the activity, 1
 * dismisses the appearance dialog, 2 dismisses the multi-result dialog and then runs its cancel
 * listener, and any other value runs the KtWifiAutoDialog's left listener before dismissing it.
 */
package com.dortavex.userrecycle.mainmvp.home.detect

import android.view.View
import com.dortavex.userrecycle.views.ChooseAppearanceResultDialog
import com.dortavex.userrecycle.views.ChooseMultiResultDialog
import com.dortavex.userrecycle.views.KtWifiAutoDialog

class ConfirmClickListener(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // target must be of the class the type expects, or the cast throws ClassCastException.
        when (type) {
            0 -> (target as FullPathTouchManualActivity).finish()
            1 -> {

                (target as ChooseAppearanceResultDialog).dismissAllowingStateLoss()
            }
            2 -> {

                (target as ChooseMultiResultDialog).dismissAllowingStateLoss()
                target.cancelListener?.onClick(v)
            }
            else -> {

                (target as KtWifiAutoDialog).leftClickListener?.onClick(v)
                target.dismissAllowingStateLoss()
            }
        }
    }
}
