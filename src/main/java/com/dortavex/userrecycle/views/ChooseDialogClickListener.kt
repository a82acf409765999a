/*
 * Routes a dialog button click by actionType, casting the given fragment to the dialog that value
 * expects: 0 closes a camera-result dialog, 1 sets index 1 as selected on a server dialog and
 * redraws it, and any other value confirms an upgrade dialog.
 */
package com.dortavex.userrecycle.views

import android.view.View
import com.dortavex.kbase.BaseDialogFragment

class ChooseDialogClickListener
    (private val fragment: BaseDialogFragment, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
         when (actionType) {
            0 -> {
                val f = fragment as ChooseCameraResultDialog
                f.dismissAllowingStateLoss()
            }
            1->{
                val f = fragment as ChooseServerDialog
                f.selectedIndex=1
                f.updateSelectionUi();
            }
            else -> {
                val f = fragment as UpgradeDialog
                f.confirmCallback?.invoke(true)
                if (f.hideAfterClickButton) {
                    f.dismissAllowingStateLoss()
                }
            }
        }
    }

}
