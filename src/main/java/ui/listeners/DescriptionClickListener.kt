/*
 * A single click listener whose action is chosen by mWhat. mTarget and mSource are cast to types
 * that depend on that code, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Codes 0 to 2 select specific branches, and any other value falls through to the
 * shell-appearance branch.
 */
package ui.listeners

import android.view.View
import android.widget.Toast
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity
import com.dortavex.userrecycle.views.ChooseMultiResultDialog
import com.dortavex.userrecycle.views.QuestionDescriptionDialog
import com.dortavex.userrecycle.views.adapter.ChooseMutliOptionAdapter
import com.dortavex.userrecycle.views.adapter.MaintainAdapter
import com.dortavex.userrecycle.views.adapter.ShellAppearanceAdapter

class DescriptionClickListener(
    private val mWhat: Int,
    private val mTarget: Any,
    private val mSource: Any
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mWhat) {
            IMAGE_DESPIC -> {
                val activity = mTarget as CameraDetectChooseActivity
                val imageList = mSource as List<ResponseOptionDBean>
                // Exactly one option is uploaded at once. Zero or several open the multi-choice
                // dialog, which uploads only on confirm; cancelling does nothing.
                if (imageList.size == 1) {
                    activity.uploadChosenOptions(imageList)
                } else {
                    ChooseMultiResultDialog.MultiLauncher.show(
                        activity.supportFragmentManager, imageList,
                        true, object : ChooseMultiResultDialog.DialogListener<ResponseOptionDBean> {
                            override fun onEnsure(selectedList: List<ResponseOptionDBean>?) {
                                activity.uploadChosenOptions(selectedList)
                            }

                            override fun onCancel() {}
                        }
                    )
                }
            }
            MULTI_CHOOSE_ENSURE -> {
                val adapter = mTarget as ChooseMutliOptionAdapter

                val dialog = mSource as ChooseMultiResultDialog
                // An empty selection shows a toast and leaves the dialog open. Otherwise the
                // listener, if set, receives the selection and the dialog closes, and allowing
                // state loss avoids a failure after the host has saved its state.
                if (adapter.getSelectedOptions().isEmpty()) {
                    Toast.makeText(
                        dialog.requireActivity(),
                        dialog.resources.getString(R.string.choose_at_least_1_option),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (dialog.listener != null) {
                        dialog.listener?.onEnsure(adapter.getSelectedOptions())
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
            M_ADAPTER -> {
                val adapter = mTarget as MaintainAdapter
                val s = mSource as String

                QuestionDescriptionDialog()
                // The adapter's context must be an XActivity, because its fragment manager hosts
                // the dialog that shows the text s.
                QuestionDescriptionDialog.Launcher.show(
                    (adapter.context as XActivity<*>).supportFragmentManager,
                    s
                )
            }
            else -> {
                // Reached for any mWhat other than 0, 1 or 2, and expects a ShellAppearanceAdapter
                // together with a String.
                val adapter = mTarget as ShellAppearanceAdapter
                val s = mSource as String

                QuestionDescriptionDialog()
                QuestionDescriptionDialog.Launcher.show(
                    (adapter.context as XActivity<*>).supportFragmentManager,
                    s
                )
            }
        }
    }

    /**
     * These codes are private, so callers outside the class pass the matching raw ints directly.
     */
    companion object {
        private const val IMAGE_DESPIC = 0
        private const val MULTI_CHOOSE_ENSURE = 1
        private const val M_ADAPTER = 2
    }
}
