/*
 * Handles a confirm click for a RecyclerView adapter, with type choosing how adapter and data are
 * read. Both casts throw if the pair does not match the type.
 */
package com.dortavex.userrecycle.views

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.views.adapter.ChooseSingleOptionAdapter
import com.dortavex.userrecycle.views.adapter.ScreenAppearanceAdapter

class MultiConfirmListener(val adapter: RecyclerView.Adapter<*>, val data: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val singleAdapter: ChooseSingleOptionAdapter = adapter as ChooseSingleOptionAdapter
                val dialog: ChooseMultiResultDialog = data as ChooseMultiResultDialog
                // With nothing selected, a system-error toast appears and the dialog stays open.
                // Otherwise listener.onEnsure gets the selected options before the dialog is
                // dismissed.
                if (singleAdapter.selectedOptions.isEmpty()) {
                    Toast.makeText(dialog.requireActivity(), dialog.resources.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                } else {
                    if (dialog.listener !== null) {
                        dialog.listener!!.onEnsure(singleAdapter.selectedOptions)
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                // Other types take data as the description text and show it in a
                // QuestionDescriptionDialog on the activity's fragment manager; the adapter's
                // context must be an XActivity.
                val mul: ScreenAppearanceAdapter = adapter as ScreenAppearanceAdapter
                val desc: String = data as String
                QuestionDescriptionDialog()
                QuestionDescriptionDialog.Launcher.show(((mul.context as XActivity<*>).supportFragmentManager), desc)
            }
        }
    }
}
