/*
 * Builds a full-screen confirmation dialog with an optional title and content and up to two
 * buttons. It reports the choice through callback: true for the right button, false for the left.
 * Launcher.show packs every setting into the arguments bundle, onCreateDialog unpacks them into
 * the fields, and onViewCreated applies them to the views and attaches the two listener classes.
 * Because the settings live in the arguments, they are restored with the fragment. callback is a
 * plain field that the caller sets on the returned instance. hideAfterClickButton decides whether
 * a button press also dismisses the dialog.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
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
import com.dortavex.userrecycle.databinding.DialogConfirmBinding
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger

class ConfirmDialog : BaseDialogFragment() {
    lateinit var binding: DialogConfirmBinding
    /**
     * These defaults are overwritten in onCreateDialog before any view reads them.
     */
    var showLeftButton = true //展示左侧按钮
    var showRightButton = true //展示右侧按钮
    var rightButtonText: String = "确定" //右侧按钮文案
    var leftButtonText: String = "取消" //左侧按钮文案
    var title: String = "确定弹窗"
    var content: String = ""
    /**
     * When null, a button press only dismisses, or does nothing if hideAfterClickButton is false.
     */
    var callback: ((Boolean) -> Unit)? = null

    //左右按钮
    var hideAfterClickButton: Boolean = true //左右按钮消失 如果要自定义触发事件 可置为false

    /**
     * cancelable 对话框取消
     */
    private var cancelable: Boolean = false


    /**
     *@Description  创建对话框视图
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // String keys fall back when missing because getString returns null. Boolean keys missing
        // from a present bundle read as false, so the true fallbacks below apply only when
        // arguments itself is null.
        cancelable = arguments?.getBoolean("key_cancel_able") ?: false
        showLeftButton = arguments?.getBoolean("key_left_button_visible") ?: true
        showRightButton = arguments?.getBoolean("key_right_button_visible") ?: true
        rightButtonText = arguments?.getString("key_right_button_text") ?: "确定"
        leftButtonText = arguments?.getString("key_left_button_text") ?: "取消"
        title = arguments?.getString("key_title") ?: "确认弹窗"
        content = arguments?.getString("key_content") ?: ""
        hideAfterClickButton = arguments?.getBoolean("key_hide_after_click_btn") ?: true
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0) //设置填充为0 左右就没有间距了
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT //设置全屏，没有间距
                // Unlike a wrap-content dialog, the window fills both dimensions, and the layout
                // controls where the content sits inside it.
                height = WindowManager.LayoutParams.MATCH_PARENT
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
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        return DialogConfirmBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            titleText.apply {
                text = title
                // An empty title hides the view entirely: title "" gives GONE, title "Delete?"
                // gives VISIBLE.
                visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            } //标题
            contentText.apply {
                text = content
                visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            } //内容
            leftButton.apply {
                visibility = if (showLeftButton) View.VISIBLE else View.GONE
                text = leftButtonText
                // The left button reports false through MultiActionClickListener.
                setOnClickListener(MultiActionClickListener(this@ConfirmDialog))
            } //取消
            rightButton.apply {
                visibility = if (showRightButton) View.VISIBLE else View.GONE
                text = rightButtonText
                setOnClickListener(ConfirmRightClickListener(this@ConfirmDialog))
            }//确定
            // The divider between the buttons is kept only when both buttons show; hiding either
            // one removes it.
            if (!showRightButton || !showLeftButton) {
                lineView.visibility = View.GONE //分割线隐藏
            }
        }
    }

    /**
     * 确认框事件监听
     */
    inner class ConfirmRightClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
        /**
         * The callback runs before dismiss, so the caller's code executes while the dialog is
         * still attached.
         */
        override fun onClick(v: View?) {
            dialog.callback?.invoke(true)
            if (hideAfterClickButton) {
                dismiss()
            }
        }
    }

    /**
     * 左侧按钮事件监听
     */
    inner class MultiActionClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null callback is skipped, and the press still dismisses when hideAfterClickButton
            // is true.
            dialog.callback?.invoke(false)
            if (hideAfterClickButton) {
                dismiss()
            }
        }
    }

    /**
     * 弹出确认框
     */
    object Launcher {
        /**
         *  visibleLeft 是否展示左侧按钮
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            title: String, content: String, leftText: String, rightText: String, visibleLeft: Boolean
        ): ConfirmDialog {
            val dialog = ConfirmDialog()
            // Launcher always makes the dialog non-cancelable, keeps the right button visible and
            // dismisses on either button; only the left button's visibility is left to the caller.
            val bundle = bundleOf(
                "key_cancel_able" to false,
                "key_left_button_visible" to visibleLeft,
                "key_right_button_visible" to true,
                "key_left_button_text" to leftText,
                "key_right_button_text" to rightText,
                "key_title" to title,
                "key_content" to content,
                "key_hide_after_click_btn" to true
            )
            Logger.d("弹出 DialogConfirmBinding")

            dialog.arguments = bundle
            // show commits the fragment transaction, and onCreateDialog reads the bundle later. A
            // callback assigned on the returned instance right after this call is therefore in
            // place before any click.
            dialog.show(fm, ConfirmDialog::class.java.name)
            return dialog
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
