/*
 * Shows an upgrade prompt that fills the whole window, with a version label, optional release
 * text, and confirm and cancel buttons. Settings come from fragment arguments read in
 * onCreateDialog and applied to the views in onViewCreated. confirmCallback and
 * hideAfterClickButton are public so click listeners can reach them. Confirming goes through
 * ChooseDialogClickListener, which calls confirmCallback with true and dismisses when
 * hideAfterClickButton is set.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.databinding.DialogUpgradeBinding
import com.gyf.immersionbar.ImmersionBar
import listener.DialogButtonClickListener

class UpgradeDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_CANCEL_ABLE = "key_cancel_able"
        private const val KEY_CONFIRM_BTN_VISIBLE = "key_confirm_button_visible"
        private const val KEY_CANCEL_BTN_VISIBLE = "key_cancel_button_visible"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_VERSION= "key_version"
        private const val KEY_HIDE_AFTER_BTN_CLICK = "key_hide_after_click_btn"
    }

    private lateinit var binding: DialogUpgradeBinding
    private var cancelable: Boolean = false
    private var confirmButtonVisible: Boolean = true
    private var cancelButtonVisible: Boolean = true
    private var content: String = ""
    private var version: String = ""
    /**
     * The confirm listener reads this, and onCreateDialog overwrites it from the arguments with a
     * default of true.
     */
    var hideAfterClickButton: Boolean = true

    /**
     * The caller sets this on the instance rather than through arguments; a null callback is
     * simply skipped on confirm.
     */
    var confirmCallback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments the dialog is non-cancelable, shows both buttons, has empty texts and
        // hides after a click.
        cancelable = arguments?.getBoolean(KEY_CANCEL_ABLE) ?: false
        confirmButtonVisible = arguments?.getBoolean(KEY_CONFIRM_BTN_VISIBLE, true) ?: true
        cancelButtonVisible = arguments?.getBoolean(KEY_CANCEL_BTN_VISIBLE, true) ?: true
        content = arguments?.getString(KEY_CONTENT) ?: ""
        version =arguments?.getString(KEY_VERSION)?:""
        hideAfterClickButton = arguments?.getBoolean(KEY_HIDE_AFTER_BTN_CLICK, true) ?: true

        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Unlike the question dialog, the height here also fills the screen.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
        dialog.setCanceledOnTouchOutside(cancelable)
        this.isCancelable = cancelable
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        binding = DialogUpgradeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvVersion.setText(version)
        binding.tvContent.setText(content)
        // Empty content hides the text block instead of leaving blank space.
        binding.tvContent.setVisibility(if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE)

        binding.tvCancel.setVisibility(if (cancelButtonVisible) View.VISIBLE else View.GONE)
        // Cancel and confirm use different listener classes, each with action type 2.
        binding.tvCancel.setOnClickListener(DialogButtonClickListener(this,2))

        binding.tvConfirm.setVisibility(if (confirmButtonVisible) View.VISIBLE else View.GONE)
        // Type 2 reaches ChooseDialogClickListener's else branch, so this fragment must stay an
        // UpgradeDialog.
        binding.tvConfirm.setOnClickListener(ChooseDialogClickListener(this,2))
    }

}
