/*
 * Shows a full-screen list of response options in multi-select or single-select mode and returns
 * the selected ones to a DialogListener. MultiLauncher puts the mode and list into the arguments
 * and sets the listener. onCreateDialog reads them back, and onViewCreated builds the matching
 * adapter, fills the titles and wires two buttons. The title text cancels and the subtitle text
 * confirms, passing the options whose select flag is set. selectOption changes selection from
 * outside through whichever adapter the mode created.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean
import com.dortavex.userrecycle.databinding.DialogChooseMultiResultBinding
import com.dortavex.userrecycle.views.adapter.ChooseMutliOptionAdapter
import com.dortavex.userrecycle.views.adapter.ChooseSingleOptionAdapter
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger

class ChooseMultiResultDialog : BaseDialogFragment() {
    private lateinit var binding: DialogChooseMultiResultBinding

    /**
     * Defaults used only until onCreateDialog replaces them from the arguments.
     */
    private var isMulti = true
    private var cancelable: Boolean = false

    private var options: List<ResponseOptionDBean>? = null
    /**
     * A plain field, not stored in the arguments, so only the instance built and configured in
     * code has it; a recreated dialog confirms without calling anyone.
     */
    var listener: DialogListener<ResponseOptionDBean>? = null

    private var multiAdapter: ChooseMutliOptionAdapter? = null
    private var singleAdapter: ChooseSingleOptionAdapter? = null

    /**
     * Read in onViewCreated, so they must be set before the view is created. An empty value falls
     * back to a string resource for the title and hides the subtitle view.
     */
    var title: String = ""
    var subtitle: String = ""

    /**
     * Works only after onViewCreated has built the adapter for the current mode; before that, the
     * null adapter makes this a no-op. The index must be within the adapter's options.
     */
    fun selectOption(index: Int) {
        if (isMulti) {
            multiAdapter?.run {
                // Example: options A (normal), B (normal) and C (abnormal); selecting index 2
                // marks C and clears A and B. Selecting A instead would clear only C and leave B
                // as it was.
                val selectedOp = this.options[index]
                selectedOp.setmIsSelect(true)
                val isNormal = selectedOp.isNormal
                // Deselect every option that belongs to the other group (normal vs. abnormal)
                for (i in this.options.indices) {
                    if (this.options[i].isNormal != isNormal) {
                        this.options[i].setmIsSelect(false)
                    }
                }
                this.notifyDataSetChanged()
            }
        } else {
            singleAdapter?.run {
                // In single mode only the given option is marked; no other option is changed here.
                this.options[index].setmIsSelect(true)
                this.notifyDataSetChanged()
            }
        }
    }

    var cancelListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cancelable = arguments?.getBoolean("key_cancel_able") ?: false
        // With no arguments, the mode stays multi-select.
        isMulti = arguments?.getBoolean("key_is_multi") ?: true

        // An unchecked cast that yields null when the key is missing or the value is not a list.
        options = arguments?.getSerializable("key_detect_bean_list") as? List<ResponseOptionDBean>
        val skipFlag = arguments?.getInt("key_skip_flag")

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fills the whole window and centers the content, unlike the bottom sheet used for
            // fineness.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
        dialog.setCanceledOnTouchOutside(cancelable)
        isCancelable = cancelable
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            init()
        }
        val view = inflater.inflate(R.layout.dialog_choose_multi_result, container, false)
        binding = DialogChooseMultiResultBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("isMultiChoose:$isMulti")
        if (isMulti) {
            // options must be non-null here, so the dialog has to be created with the list
            // argument, as MultiLauncher does.
            multiAdapter = ChooseMutliOptionAdapter(options!!, context)
            if (TextUtils.isEmpty(title)) {
                val t = resources.getString(R.string.str_multi_content_title)
                binding.primaryText.text = t
            } else {
                binding.primaryText.text = title
            }
            if (TextUtils.isEmpty(subtitle)) {
                binding.secondaryText.visibility = View.GONE
            } else {
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.text = subtitle
            }
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.resultList.layoutManager = layoutManager
            binding.resultList.adapter = multiAdapter
            binding.contentLayout.visibility = View.VISIBLE

            // Dismisses first and then passes the clicked view to cancelListener;
            // DialogListener.onCancel is not called here.
            binding.titleText.setOnClickListener {
                dismiss()
                cancelListener?.onClick(it)
            }
            binding.subtitleText.setOnClickListener {
                // Passes only the flagged options, which may be an empty list, and calls the
                // listener before the dialog is dismissed.
                listener?.onEnsure(multiAdapter!!.options.filter { option -> option.ismIsSelect() })
                dismiss()
            }
        } else {
            singleAdapter = ChooseSingleOptionAdapter(options!!, context)
            if (TextUtils.isEmpty(title)) {
                val t = resources.getString(R.string.str_single_content_title)
                binding.primaryText.text = t
            } else {
                binding.primaryText.text = title
            }
            if (TextUtils.isEmpty(subtitle)) {
                binding.secondaryText.visibility = View.GONE
            } else {
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.text = subtitle
            }
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.resultList.layoutManager = layoutManager
            binding.resultList.adapter = singleAdapter
            binding.contentLayout.visibility = View.VISIBLE

            binding.titleText.setOnClickListener {
                dismiss()
                cancelListener?.onClick(it)
            }
            binding.subtitleText.setOnClickListener {
                listener?.onEnsure(singleAdapter!!.options.filter { option -> option.ismIsSelect() })
                dismiss()
            }
        }
    }

    /**
     * Same as assigning cancelListener directly; passing null removes the cancel callback.
     */
    fun setOnCancel(cancel: View.OnClickListener?) {
        this.cancelListener = cancel
    }

    object MultiLauncher {
        @JvmStatic
        fun show(
            fm: FragmentManager,
            list: List<ResponseOptionDBean>,
            isMulti: Boolean,
            listener: DialogListener<ResponseOptionDBean>
        ): ChooseMultiResultDialog {
            val resultDialog = ChooseMultiResultDialog()
            val args = bundleOf(
                "key_cancel_able" to false,
                "key_is_multi" to isMulti,
                "key_detect_bean_list" to list,
                "key_skip_flag" to 1
            )

            // The listener is set before show, so it is already in place when the view is created
            // and the buttons are wired.
            resultDialog.let {
                it.listener = listener
                it.arguments = args
                it.show(fm, ChooseMultiResultDialog::class.java.name)
            }

            return resultDialog
        }

    }

    /**
     * Declared contravariant, so a listener for a supertype of the option type can be passed where
     * ResponseOptionDBean is expected.
     */
    interface DialogListener<in T> {
        fun onEnsure(selectedList: List<T>?)

        fun onCancel()
    }
}
