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
import com.dortavex.userrecycle.mainmvp.home.cameradetallmanual.CameraRightClickListener
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.Collections

/**
 * Full-width, content-height dialog that renders the detectBean text as HTML in a WebView;
 * dismissed only through its text button unless KEY_CANCEL_ABLE is true.
 */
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
        // Read before super.onCreateDialog so the cancel flags below use the launched values; a
        // missing arguments bundle leaves the dialog non-cancelable.
        cancelable = arguments?.getBoolean(KEY_CANCEL_ABLE) ?: false
        detectBean = arguments?.getString(KEY_DETECT_BEAN, "")
        // The skip flag is read but its value is never stored or used.
        arguments?.getInt(KEY_SKIP_FLAG)
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
        // Both touch-outside and back-press cancel follow the same flag, so the two cannot
        // disagree.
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
        // Parse the description text line by line into a document tree and render it as HTML
        val blockParserFactories = ArrayList<Any?>()
        val delimiterProcessors = ArrayList<w6.a_2>()
        val postProcessors = ArrayList<u6.c_2>()
        val includeSourceSpans = u6.a_2.NONE
        val items = ArrayList<Any?>()
        items.addAll(blockParserFactories)
        for (type in q6.g_2.r) {
            items.add(q6.g_2.s[type])
        }
        val cameraListener= CameraRightClickListener()
        q6.l_2(r3.t_2(delimiterProcessors, Collections.emptyMap()))
        val render = y6.f_2(y6.f_2.b_2())
        // A missing detectBean fails here rather than rendering an empty page; an empty string is
        // allowed and produces an empty document.
        val input = detectBean ?: throw NullPointerException("input must not be null")
        val documentParser = q6.g_2(items, cameraListener, delimiterProcessors, includeSourceSpans)

        // Splits the input into lines, treating "\n", "\r" and "\r\n" each as one break; for
        // "a\r\nb" the lines are "a" and "b".
        var lineStart = 0
        while (true) {
            val length = input.length
            var lineBreak = lineStart
            while (true) {
                if (lineBreak >= length) {
                    lineBreak = -1
                    break
                }
                val ch = input[lineBreak]
                if (ch == '\n' || ch == '\r') {
                    break
                }
                lineBreak++
            }
            if (lineBreak == -1) {
                break
            }
            documentParser.i(input.substring(lineStart, lineBreak))
            lineStart = lineBreak + 1
            // A "\r" directly followed by "\n" is one break, so skip both characters instead of
            // feeding an empty line.
            if (lineStart < input.length && input[lineBreak] == '\r' && input[lineStart] == '\n') {
                lineStart = lineBreak + 2
            }
        }
        // The text after the last break is fed only if non-empty, so "a\n" yields just "a"; input
        // without any break is fed whole.
        if (input.length > 0 && (lineStart == 0 || lineStart < input.length)) {
            documentParser.i(input.substring(lineStart))
        }
        // Closes all still-open blocks before inline parsing, which needs the finished block tree.
        documentParser.f(documentParser.p.size)
        val inlineParser = q6.l_2(r3.t_2(documentParser.l, documentParser.o))
        // Inline content is parsed only after every line is in, since link definitions gathered
        // from the blocks are passed to the inline parser.
        for (blockParser in documentParser.q as List<v6.c_2>) {
            blockParser.i(inlineParser)
        }
        var document: t6.r_2? = documentParser.n.a
        // With an empty postProcessors list the document is the parsed tree unchanged.
        for (postProcessor in postProcessors) {
            document = postProcessor.process()
        }
        if (document == null) {
            throw NullPointerException("node must not be null")
        }
        val builder = StringBuilder()
        render.c_2(y6.g_2(builder)).a(document)
        val html = builder.toString()

        // Declaring UTF-8 in the MIME type keeps non-ASCII text from being shown with the wrong
        // encoding.
        binding.webView.loadData(html, "text/html; charset=UTF-8", null);

        // Action 1 of DialogClickListener falls into its dismiss branch.
        binding.textView.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
    }

    class Launcher {
        companion object {
            /**
             * Always launched non-cancelable; the tag is the class name so callers can look it up
             * in fm.
             */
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
