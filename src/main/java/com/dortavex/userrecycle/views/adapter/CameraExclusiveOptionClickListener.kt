/*
 * Handles a tap on one option of a CameraMutliOptionAdapter. In multi-select mode it toggles that
 * option; in single-select mode it passes the tapped option alone to the adapter's listener, and
 * does nothing if there is none.
 */
package com.dortavex.userrecycle.views.adapter

import android.view.View
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean

class CameraExclusiveOptionClickListener(val adapter: CameraMutliOptionAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val multi: Boolean = adapter.multiSelect
        val options: MutableList<ResponseOptionDBean> = adapter.options
        if (multi) {
            val selected: Boolean = !options.get(position).ismIsSelect()
            options.get(position).setmIsSelect(selected)
            // Only a new selection clears others: every option whose isNormal is 1 is deselected,
            // so selecting an option with isNormal 0 drops any selected isNormal 1 options.
            // Deselecting changes nothing else.
            if (selected) {
                for (option: ResponseOptionDBean in options) {
                    val normal: Int = option.isNormal
                    if (normal == 1) {
                        option.setmIsSelect(false)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            if (adapter.listener !== null) {
                val option: ResponseOptionDBean = options.get(position)
                // the listener is the dialog's lambda: it submits the result and closes the dialog
                val selectedOptions: MutableList<ResponseOptionDBean> = mutableListOf()
                selectedOptions.add(option)
                adapter.listener.onSelect(selectedOptions, null)
            }
        }
    }
}
