/*
 * Shows a borderless dialog with hidden system bars that reports a Wi-Fi connection and offers two
 * buttons and a close icon. show2 creates the instance, stores the two listeners and wifiName
 * directly as fields, puts only the cancel flag into the arguments, and shows the dialog.
 * onViewCreated hides the bars, wires each button to run its listener and then dismiss, and
 * appends wifiName to the success text when it is non-empty. Unlike the cancel flag, the listeners
 * and wifiName are not kept in the arguments bundle.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.databinding.DialogWifiAutoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * WIFI 自动填充
 **/
class KtWifiAutoDialog : BaseDialogFragment() {
    lateinit var binding: DialogWifiAutoBinding
    var leftClickListener: View.OnClickListener? = null
    var rightClickListener: View.OnClickListener? = null
    private var cancelable: Boolean = false
    var wifiName: String? = null

    /**
     *@Description  创建对话框视图
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing key reads as false, so the dialog ignores outside touches and the back key
        // unless true is passed.
        cancelable = arguments?.getBoolean("key_cancel_able") ?: false
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0) //设置填充为0 左右就没有间距了
            // A colour value of 0 is fully transparent, so only the layout's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(0))
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT //设置全屏，没有间距
                // Height is left unchanged, so it keeps whatever the dialog window already uses.
                gravity = Gravity.CENTER
            }
        }
        dialog.setCanceledOnTouchOutside(cancelable)//对话框取消
        this.isCancelable = cancelable //是否可点击取消
        return dialog
    }

    /**
     *@Description 创建视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogWifiAutoBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the dialog full screen and hides both the status and navigation bars while it is
        // shown.
        ImmersionBar.with(this).apply {
            fullScreen(true)
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
        binding.apply {
            // The close icon dismisses without invoking either listener.
            closeImage.setOnClickListener { dismiss() }
            // The listener runs first, and the dialog closes even when no listener was supplied.
            leftButton.setOnClickListener {
                leftClickListener?.onClick(it)
                dismiss()
            }
            rightButton.setOnClickListener {
                rightClickListener?.onClick(it)
                dismiss()
            }
            // isEmpty treats null as empty. For example, wifiName "Home" gives the
            // connect_wifi_success string followed by "Home", while null or "" leaves the layout's
            // text.
            if (!TextUtils.isEmpty(wifiName)) {
                messageText.text = getString(R.string.connect_wifi_success).plus(wifiName)
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun show2(
            fm: FragmentManager,
            leftClickListener: View.OnClickListener?,
            rightClickListener: View.OnClickListener?, wifiName: String
        ): KtWifiAutoDialog {
            val dialog = KtWifiAutoDialog()

            // Only the cancel flag travels in the bundle; the listeners and wifiName are assigned
            // as fields before show.
            val bundle = bundleOf("key_cancel_able" to false) // 创建 bundle 并设置值
            dialog.leftClickListener = leftClickListener
            dialog.rightClickListener = rightClickListener
            dialog.arguments = bundle
            dialog.wifiName = wifiName
            dialog.show(fm, KtWifiAutoDialog::class.java.name)
            return dialog
        }
    }
}
