/*
 * Shows a description written as Markdown in a centered, full-width dialog by rendering it to HTML
 * with commonmark and loading it into a WebView. Launcher.show packs the text and flags into the
 * fragment arguments. onCreateDialog reads them back before the view exists, and onViewCreated
 * renders the text and wires the close button. When shown through Launcher, back presses and
 * outside taps cannot cancel the dialog, so clicking the text view is what closes it.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.databinding.DialogQuestionDescriptionBinding
import com.gyf.immersionbar.ImmersionBar
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

class QuestionDescriptionDialog : BaseDialogFragment() {

    companion object{
        private const val KEY_CANCEL_ABLE = "key_cancel_able"
        private const val KEY_DETECT_BEAN = "key_detect_bean"
        private const val KEY_SKIP_FLAG = "key_skip_flag"
    }

    private var cancelable: Boolean = false
    private lateinit var binding: DialogQuestionDescriptionBinding

    private var detectBean :String?=null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing key leave the dialog non-cancelable.
        cancelable = arguments?.getBoolean(KEY_CANCEL_ABLE) ?: false
        // This is null only when the fragment has no arguments; a missing key gives an empty
        // string.
        detectBean = arguments?.getString(KEY_DETECT_BEAN, "")
        arguments?.getInt(KEY_SKIP_FLAG)
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Width fills the screen while height follows the content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
        // Outside touches and the back key both follow the same flag.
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
        binding =
            DialogQuestionDescriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Parse the description text (Markdown) into a document tree and render it as HTML
        // A missing detectBean fails here rather than rendering an empty page; an empty string is
        // allowed and produces an empty document.
        val input = detectBean ?: throw NullPointerException("input must not be null")
        val document = Parser.builder().build().parse(input)
        val html = HtmlRenderer.builder().build().render(document)

        // The HTML comes from the rendered string rather than a URL, and UTF-8 keeps non-ASCII
        // text intact.
        binding.webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null);

        // Action type 1 falls into DialogClickListener's else branch, which just dismisses this
        // dialog.
        binding.textView.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
    }

    /**
     * Always shows the dialog as non-cancelable with skip flag 0, tagged with this class's name.
     */
    class Launcher {
        companion object {
            @JvmStatic
            fun show(fm: FragmentManager, detectBean: String) {
                val dialog = QuestionDescriptionDialog()
                dialog.arguments = bundleOf(
                    KEY_CANCEL_ABLE to false,
                    KEY_DETECT_BEAN to detectBean,
                    KEY_SKIP_FLAG to 0
                )
                dialog.show(
                    fm,
                    QuestionDescriptionDialog::class.java.name
                )
            }

        }
    }
}
