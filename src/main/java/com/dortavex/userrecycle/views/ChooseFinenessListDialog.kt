/*
 * Shows a bottom sheet listing the appearFinenessList and functionFinenessList entries of a
 * FinenessListBean taken from the arguments. onCreateDialog reads the bean and the cancel setting
 * and pins the window full-width to the screen bottom. onCreateView inflates the container layout.
 * onViewCreated then adds one row per entry to the matching section and wires the close and
 * confirm buttons to listeners that receive this dialog.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.bean.reponse.FinenessListBean
import com.dortavex.userrecycle.databinding.DialogFinenessListBinding
import com.dortavex.userrecycle.databinding.ItemFinenessListBinding
import com.gyf.immersionbar.ImmersionBar
import ui.listeners.FinenessCloseClickListener
import ui.listeners.FinenessConfirmClickListener

class ChooseFinenessListDialog : BaseDialogFragment() {

    lateinit var binding: DialogFinenessListBinding
    /**
     * Holds both entry lists. It is null when the argument is missing or of another type, and then
     * no rows are added.
     */
    private var detectBean: FinenessListBean? = null
    /**
     * Applied to both outside-touch and back-press cancel; it is false unless the argument says
     * otherwise.
     */
    private var cancelable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cancelable = arguments?.getBoolean("key_cancel_able", false) ?: false
        detectBean = arguments?.getSerializable("key_detect_bean") as? FinenessListBean
        arguments?.getInt("key_skip_flag", NO_FLAG)
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // WRAP_CONTENT height with BOTTOM gravity sizes the sheet to its rows and docks it to
            // the bottom of the screen.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        dialog.setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding = DialogFinenessListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A section is made visible only when its list has entries; a null or empty list leaves
        // the section as the layout defines it.
        detectBean?.let{ finenessBean->
            finenessBean.appearFinenessList?.let{list->
                if(list.isNotEmpty()){
                    binding.appearLayout.visibility = View.VISIBLE
                    for (dto in list){
                        // Passing the section as parent with attachToRoot false gives the row that
                        // parent's layout params, and addView then attaches it exactly once.
                        val childBinding = ItemFinenessListBinding.inflate(LayoutInflater.from(context), binding.appearLayout, false)
                        // A null name or remark is shown as "--".
                        childBinding.title.text = dto.name ?: "--"
                        childBinding.textView.text = dto.remark ?: "--"
                        binding.appearLayout.addView(childBinding.root)
                    }
                }
            }
        }
        // Repeats the same steps for the function list, adding rows into functionLayout.
        detectBean?.let{ listBean->
            listBean.functionFinenessList?.let{list->
                if(list.isNotEmpty()){
                    binding.functionLayout.visibility = View.VISIBLE
                    for (dto in list){
                        val childBinding = ItemFinenessListBinding.inflate(LayoutInflater.from(context), binding.functionLayout, false)
                        childBinding.title.text = dto.name ?: "--"
                        childBinding.textView.text = dto.remark ?: "--"
                        binding.functionLayout.addView(childBinding.root)
                    }
                }
            }
        }

        // Both buttons receive this dialog and the value 2; the click behaviour lives in the
        // listener classes.
        binding.closeButton.setOnClickListener(FinenessCloseClickListener(this,
            2
        ))
        binding.confirmButton.setOnClickListener(FinenessConfirmClickListener(this,
            2
        ))
    }

    companion object {
        const val NO_FLAG = 0
    }

}
