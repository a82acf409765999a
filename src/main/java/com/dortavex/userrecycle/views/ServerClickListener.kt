/*
 * A click stores index 2 as the dialog's selection and then redraws its selection state.
 */
package com.dortavex.userrecycle.views

import android.view.View

class ServerClickListener(val serverDialog: ChooseServerDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        serverDialog.selectedIndex = 2
        serverDialog.updateSelectionUi()
    }
}
