/*
 * Provides an abstract DialogFragment base that guards when a dialog is shown and how its window
 * and listeners are set up. show drops the call instead of committing when the FragmentManager has
 * already saved state or been destroyed. onCreateDialog removes padding, makes the window
 * background transparent and non-focusable, and attaches a WindowShowListener. After the dialog
 * exists, onActivityCreated reaches into Dialog's private cancel, dismiss and show Message fields
 * by reflection and swaps each listener in Message.obj for a wrapper. Several members are final,
 * so subclasses cannot change this sequence.
 */
package com.dortavex.kbase

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import listeners.CancelListenerWrapper
import listeners.DismissListenerWrapper
import listeners.ShowListenerWrapper
import listeners.WindowShowListener
import com.orhanobut.logger.Logger

/**
 * 全局的Dialog直接调用DialogFragment.show(FragmentManager manager, String tag)方法时，
 * 可能发生Can not perform this action after onSaveInstanceState错误。
 * 这里重写show方法，FragmentManager已保存状态或已销毁时不再显示。
 */
abstract class BaseDialogFragment: DialogFragment() {
    /**
     * Simple class name of the runtime subclass, so log lines name the concrete dialog rather than
     * this base.
     */
    val logTag  = this.javaClass.simpleName
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    // 通过反射包装Dialog内部消息中的监听器，避免Fragment泄漏
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            try {
                // All three fields follow the same steps: read the Message, and swap its obj for a
                // wrapper only when obj is the matching listener type; a null or other obj is left
                // unchanged.
                var field = Dialog::class.java.getDeclaredField("mCancelMessage")
                field.isAccessible = true
                var msg = field.get(dialog)
                if (msg is Message && msg.obj != null) {
                    var lisenter = msg.obj
                    if (lisenter is DialogInterface.OnCancelListener) {
                        msg.obj = CancelListenerWrapper(lisenter)
                    }
                }
                field = Dialog::class.java.getDeclaredField("mDismissMessage")
                field.isAccessible = true
                msg = field.get(dialog)
                if (msg is Message && msg.obj != null) {
                    var lisenter = msg.obj
                    if (lisenter is DialogInterface.OnDismissListener) {
                        msg.obj = DismissListenerWrapper(lisenter)
                    }
                }
                field = Dialog::class.java.getDeclaredField("mShowMessage")
                field.isAccessible = true
                msg = field.get(dialog)
                if (msg is Message && msg.obj != null) {
                    var lisenter = msg.obj
                    if (lisenter is DialogInterface.OnShowListener) {
                        msg.obj = ShowListenerWrapper(lisenter)
                    }
                }
            } catch (e: Exception) {
                // A missing field or denied reflective access lands here and stops the remaining
                // swaps, so a failure on mCancelMessage leaves the dismiss and show listeners
                // unwrapped.
                Log.e("Dialog", "Fragment Leak")
                e.printStackTrace()
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The WindowShowListener set next replaces any show listener set on this dialog before
            // it.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.setOnShowListener(WindowShowListener(window))
        }

        Logger.d("${logTag}--执行onCreateDialog")
        return dialog
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // in either case the call does nothing and no dialog appears.
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }


}
