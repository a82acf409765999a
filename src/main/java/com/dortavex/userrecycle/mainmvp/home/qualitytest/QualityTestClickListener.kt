/*
 * Handles clicks for several quality-test screens through one listener whose mode decides two
 * things: what target and payload are, and what action runs. Mode 0 toggles the detail section of
 * a NewQualityReportActivity. Mode 1 submits the camera options chosen in a dialog. Every other
 * mode opens a QuestionDescriptionDialog for a URL carried as payload. Target and payload are
 * stored untyped and cast on each click, so the caller must pair each mode with the matching types
 * or the click throws ClassCastException.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest

import android.view.View
import android.widget.Toast

import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.views.ChooseCameraResultDialog
import com.dortavex.userrecycle.views.QuestionDescriptionDialog
import com.dortavex.userrecycle.views.adapter.CameraMutliOptionAdapter
import com.dortavex.userrecycle.views.adapter.DeviceBaseInfoAdapter
import com.dortavex.userrecycle.views.adapter.KeyFunctionAdapter
import com.dortavex.userrecycle.views.adapter.OtherAppearanceAdapter

class QualityTestClickListener(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                val target: NewQualityReportActivity = target as NewQualityReportActivity
                val adapter = payload as DeviceBaseInfoAdapter
                val tvDetail = target.resources.getString(R.string.str_detail)

                // The label text is the only state here: if it reads the detail string, the
                // section expands (collapse label, up arrow, isFlag true), otherwise it folds back
                // (detail label, right arrow, isFlag false), so the label must stay in step with
                // the adapter.
                if (target.tvFold.text.toString() == tvDetail) {
                    target.tvFold.text = target.resources.getString(R.string.str_collapse)
                    target.ivFold.setImageResource(R.drawable.ic_up)
                    adapter.isFlag = true
                    adapter.notifyDataSetChanged()
                } else {
                    target.tvFold.text = tvDetail
                    target.ivFold.setImageResource(R.drawable.ic_right)
                    adapter.isFlag = false
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val target: CameraMutliOptionAdapter = target as CameraMutliOptionAdapter
                val dialog = payload as ChooseCameraResultDialog
                // An empty selection only shows a toast and leaves the dialog open. A non-empty
                // one keeps just the ResponseOptionDBean entries, submits them and dismisses with
                // state loss allowed, so the dialog still closes after the host has saved its
                // state.
                val selectedOptions = target.getSelectedOptions()
                if (selectedOptions.isEmpty()) {
                    Toast.makeText(
                        dialog.requireActivity(),
                        dialog.resources.getString(R.string.please_select_rear_camera_result),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    dialog.submitRearCameraResult(selectedOptions.filterIsInstance<ResponseOptionDBean>())
                    dialog.dismissAllowingStateLoss()
                }
            }
            2 -> {
                val target:KeyFunctionAdapter = target as KeyFunctionAdapter
                val savedUrl = payload as String
                QuestionDescriptionDialog()
                QuestionDescriptionDialog.Launcher.show(
                    (target.context as XActivity<*>).supportFragmentManager,
                    savedUrl
                )
            }
            else -> {
                // Any mode besides 0, 1 and 2 lands here, so the target must be an
                // OtherAppearanceAdapter whose context is an XActivity, because that activity's
                // fragment manager hosts the dialog.
                val target:OtherAppearanceAdapter = target as OtherAppearanceAdapter
                val savedUrl = payload as String
                QuestionDescriptionDialog()
                QuestionDescriptionDialog.Launcher.show(
                    (target.context as XActivity<*>).supportFragmentManager,
                    savedUrl
                )
            }
        }
    }
}
