/*
 * Confirm-button counterpart to the close listener, with the same mWhat values. The camera screen
 * uploads its result and finishes, the microphone code shows the helper's popup from the clicked
 * view, and the fineness list and server dialogs are dismissed.
 */
package ui.listeners

import android.view.View
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity
import com.dortavex.userrecycle.tools.EpPopWindowHelper
import com.dortavex.userrecycle.views.ChooseFinenessListDialog
import com.dortavex.userrecycle.views.ChooseServerDialog

class FinenessConfirmClickListener(private val mTarget: Any, private val mWhat: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mWhat) {
            CAMERA_FINE -> {
                val activity = mTarget as CameraDetectFrontManualActivity
                activity.uploadResultAndFinish()
            }
            MIC_FINE -> {
                val popUtil: EpPopWindowHelper = mTarget as EpPopWindowHelper
                EpPopWindowHelper.showPopupFromClick(popUtil, v)
            }
            CHOOSE_FINE_LIST -> {
                val fragment = mTarget as ChooseFinenessListDialog
                fragment.dismiss()
            }
            else -> {
                // Unlike the close listener, any other code here only dismisses the server dialog,
                // without saving a choice or restarting.
                val dialog = mTarget as ChooseServerDialog

                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val CAMERA_FINE = 0
        private const val MIC_FINE = 1
        private const val CHOOSE_FINE_LIST = 2
    }
}
