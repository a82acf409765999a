/*
 * Presents a full-width, centred dialog offering three server addresses and records the pick under
 * the "server_address" key through SpUtil. onCreateDialog reads the cancel flag from the arguments
 * and onCreateView inflates the binding. onViewCreated then reads the stored address to seed
 * selectedIndex and the note text, and wires the buttons. selectedIndex is the shared state: each
 * button click writes it and the matching address, then updateSelectionUi repaints all three
 * buttons from it. binding must be assigned in onCreateView before onViewCreated or
 * updateSelectionUi run.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.databinding.DialogChooseServiceBinding
import com.dortavex.userrecycle.utils.SpUtil
import com.gyf.immersionbar.ImmersionBar
import common.AppContextHolder

class ChooseServerDialog : BaseDialogFragment() {
    private var cancelable: Boolean = false
    /**
     * -1 means no stored address matched; only the values 0, 1 and 2 highlight a button.
     */
    var selectedIndex = -1
    lateinit var binding: DialogChooseServiceBinding


    /**
     *@Description  创建对话框视图
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bundle.getBoolean yields false for a missing key, so the dialog stays non-cancelable
        // unless the caller passes true.
        cancelable = arguments?.getBoolean("key_cancel_able") ?: false
        arguments?.getInt("key_skip_flag") //读取后未使用
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0) //设置填充为0 左右就没有间距了
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT //设置全屏，没有间距
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        // Touches outside the dialog and the back key follow the same flag, so both either close
        // the dialog or are ignored together.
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
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        return DialogChooseServiceBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the empty default, none of the three branches below match, so selectedIndex stays
        // -1 and noteText keeps its layout text.
        val serverAddress =
            SpUtil.get(UserRecycleApplication.instance, "server_address", "")

        // Comparison is exact, including any trailing slash, so an address stored in another form
        // selects nothing.
        if (serverAddress == "http://test.server.example") {
            selectedIndex = 0//第一个服务器选中
            binding.noteText.text = getString(R.string.current_server) + getString(R.string.tips_taxi_erp)
        } else if (serverAddress == "https://client.server.example/") {
            selectedIndex = 1//第二个服务器选中
            binding.noteText.text = getString(R.string.current_server) + getString(R.string.tips_zrb_erp)
        } else if (serverAddress == "https://erp.server.example/") {
            selectedIndex = 2//第三个服务器选中
            binding.noteText.text = getString(R.string.current_server) + getString(R.string.tips_taxi_warehouse)
        }

        // The address is saved at click time, before any dismiss, so closing the dialog afterwards
        // keeps the new choice; noteText is not refreshed here and still shows the address from
        // when the dialog opened.
        binding.thirdButton.setOnClickListener {
            selectedIndex = 0
            SpUtil.put(UserRecycleApplication.instance, "server_address", "http://test.server.example")
            updateSelectionUi()
        }
        binding.firstButton.setOnClickListener {
            selectedIndex = 1
            SpUtil.put(UserRecycleApplication.instance, "server_address", "https://client.server.example/")
            updateSelectionUi()
        }
        binding.secondButton.setOnClickListener {
            selectedIndex = 2
            SpUtil.put(UserRecycleApplication.instance, "server_address", "https://erp.server.example/")
            updateSelectionUi()
        }
        // Tapping the message or the title closes the dialog even when it was made non-cancelable.
        binding.messageText.setOnClickListener { dismiss() }
        binding.titleText.setOnClickListener { dismiss() }
        // Paints the initial state from the stored address, so a matching server is highlighted as
        // soon as the dialog opens.
        updateSelectionUi()
    }

    /**
     *@Description 根据选中项刷新按钮文字颜色与背景
     */
    fun updateSelectionUi() {
        // Both colours are read on every call, and then each button is set from selectedIndex
        // independently.
        val defaultTextColor = AppContextHolder.getApp().resources.getColor(R.color.c3)
        val selectedTextColor = AppContextHolder.getApp().resources.getColor(R.color.main_color)
        // Example: with selectedIndex 2, secondButton gets main_color and check_true while the
        // other two get c3 and check_false; with -1, all three get the defaults.
        binding.thirdButton.apply {
            setTextColor(if (selectedIndex == 0) selectedTextColor else defaultTextColor)
            setBackgroundResource(if (selectedIndex == 0) R.drawable.check_true else R.drawable.check_false)
        }
        binding.firstButton.apply {
            setTextColor(if (selectedIndex == 1) selectedTextColor else defaultTextColor)
            setBackgroundResource(if (selectedIndex == 1) R.drawable.check_true else R.drawable.check_false)
        }
        binding.secondButton.apply {
            setTextColor(if (selectedIndex == 2) selectedTextColor else defaultTextColor)
            setBackgroundResource(if (selectedIndex == 2) R.drawable.check_true else R.drawable.check_false)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
