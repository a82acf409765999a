/*
 * Handles close clicks for several screens, where mWhat decides how mTarget is cast and what
 * closing means. On the camera screen it leaves or exits batch detection, and on the microphone
 * screen it re-runs manual detection. For the fineness list it dismisses the dialog. Any other
 * code switches the server and restarts from the splash screen.
 */
package ui.listeners

import android.content.Intent
import android.view.View
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.net.DortavexApi
import com.dortavex.userrecycle.tools.BatchDetectHelper
import com.dortavex.userrecycle.utils.SpUtil
import com.dortavex.userrecycle.views.ChooseFinenessListDialog
import com.dortavex.userrecycle.views.ChooseServerDialog

class FinenessCloseClickListener(private val mTarget: Any, private val mWhat: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mWhat) {
            CAMERA_FINE -> {
                val activity = mTarget as CameraDetectFrontManualActivity
                // During batch detection, closing goes through the batch exit dialog, with a
                // callback bound to this activity, instead of sending the close event directly.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance()
                        .showExitBatchDetectDialog(androidx.constraintlayout.core.state.ExitBatchAndMenuCallback(activity))
                } else {
                    activity.sendCloseEvent(true)
                }
            }
            MIC_FINE -> {
                val activity = mTarget as NewMicrophoneManualDetectActivity
                // Closing here does not leave the screen; it prepares and starts manual detection
                // again on the same activity.
                activity.prepareManualDetect()
                activity.startManualDetect()
            }
            CHOOSE_FINE_LIST -> {
                val fragment = mTarget as ChooseFinenessListDialog
                fragment.dismiss()
            }
            else -> {
                val dialog = mTarget as ChooseServerDialog
                val selectedIndex = dialog.selectedIndex
                var addressKey = ""
                // Maps the dialog's selected index to one of three base addresses.
                when (selectedIndex) {
                    0 -> addressKey = "http://test-server.example"
                    1 -> addressKey = "https://client-server.example/"
                    2 -> addressKey = "https://main-server.example/"
                }
                // Saves the server choice, clears saved data, restarts from SplashActivity with
                // SplashActivity_KEY set to true, then recreates the DortavexApi instance.
                SpUtil.put(UserRecycleApplication.instance, "server_address", addressKey)
                (ModelProvider.getModel() as MainModel).clearSpData2(UserRecycleApplication.instance)
                val intent = Intent(dialog.context, SplashActivity::class.java)
                intent.putExtra("SplashActivity_KEY", true)
                dialog.startActivity(intent)
                DortavexApi.createNewInstance()

                // The dialog is dismissed only after the new activity has started, and allowing
                // state loss avoids a failure if the host has already saved its state.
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
