/*
 * Shows a bottom sheet of appearance and function fineness options and, on confirmation, opens the
 * quality report screen with a skip flag. The entry point is handleResult: it either opens the
 * report at once, shows a toast, or builds the dialog through showDialog and attaches a
 * ProceedListener. The dialog reads its bean, skip flag and cancelable setting from its arguments
 * in onCreateDialog, before onViewCreated fills the two lists. The report is opened either by the
 * listener or by the dialog's own fallback; the dialog is dismissed right after.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse
import com.dortavex.userrecycle.databinding.DialogFinenessChooseBinding
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.views.adapter.FinenessOptionAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref

class ChooseFinenessResultDialog : BaseDialogFragment() {

    private lateinit var binding: DialogFinenessChooseBinding

    private var cancelable = false
    private var detectBean: FinenessHitResponse? = null
    private var skipFlag = 0

    var proceedListener: ProceedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are read before super.onCreateDialog so the fields are set before any view
        // work. If they are missing, the dialog is not cancelable, the bean is null and the skip
        // flag is 0.
        cancelable = arguments?.getBoolean("key_cancel_able") ?: false
        detectBean = arguments?.getSerializable("key_detect_bean") as? FinenessHitResponse
        skipFlag = arguments?.getInt("key_skip_flag") ?: 0

        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the decor padding and pins the window to the bottom at full width, with height
        // following the content.
        dialog.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
        // With cancelable false, as showDialog passes it, neither an outside tap nor back closes
        // the dialog; only the icon or the title text does.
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
        val view = inflater.inflate(R.layout.dialog_fineness_choose, container, false)
        binding = DialogFinenessChooseBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appearAdapterExisted = Ref.BooleanRef()
        val funcAdapterExisted = Ref.BooleanRef()

        val appearAdapter = Ref.ObjectRef<FinenessOptionAdapter>()
        // A section is made visible only when its list is non-null and non-empty; otherwise it
        // keeps the visibility set in the layout.
        detectBean?.appearFinenessList?.let {
            if (it.isNotEmpty()) {
                binding.firstOptionLayout.visibility = View.VISIBLE
                appearAdapterExisted.element = true
                val layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                binding.firstList.layoutManager = layoutManager
                // toMutableList hands the adapter its own copy, so changes made by the adapter do
                // not reach the bean's list.
                val resultAdapter = FinenessOptionAdapter(requireActivity(), it.toMutableList())
                appearAdapter.element = resultAdapter
                binding.firstList.adapter = resultAdapter
            }
        }

        val funcAdapter = Ref.ObjectRef<FinenessOptionAdapter>()
        detectBean?.functionFinenessList?.let {
            if (it.isNotEmpty()) {
                binding.secondOptionLayout.visibility = View.VISIBLE
                funcAdapterExisted.element = true
                val layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                binding.secondList.layoutManager = layoutManager
                val resultAdapter = FinenessOptionAdapter(requireActivity(), it.toMutableList())
                funcAdapter.element = resultAdapter
                binding.secondList.adapter = resultAdapter
            }
        }

        // Closing by the icon notifies no listener, so no report is opened.
        binding.iconImage.setOnClickListener {
            dismiss()
        }

        // The title text acts as the continue button: it notifies before dismissing so the report
        // opens even though the dialog closes. A dialog recreated without its listener opens the
        // report itself with the skip flag kept in its arguments.
        binding.titleText.setOnClickListener {
            // onProceed returns Unit, which is non-null, so the elvis fallback runs only when
            // proceedListener is null.
            proceedListener?.onProceed()
                ?: openQualityReport(requireActivity() as AppCompatActivity, skipFlag)
            dismiss()
        }
    }

    companion object FinenessLauncher {
        fun showDialog(
            fm: FragmentManager,
            detectBean: FinenessHitResponse,
            skipFlag: Int
        ): ChooseFinenessResultDialog {
            // State travels in the arguments bundle, not in fields, so a recreated dialog can read
            // it again in onCreateDialog.
            val resultDialog = ChooseFinenessResultDialog()
            val args = bundleOf(
                "key_cancel_able" to false,
                "key_detect_bean" to detectBean,
                "key_skip_flag" to skipFlag
            )
            resultDialog.arguments = args
            resultDialog.show(fm, ChooseFinenessResultDialog::class.java.name)
            return resultDialog
        }

        fun openQualityReport(activity: AppCompatActivity, skipFlag: Int) {
            // The provided model must be a MainModel, or the cast throws.
            val model = ModelProvider.getModel() as MainModel
            val params = model.savaDetectItemsUploadResult
            val intent = Intent(activity, NewQualityReportActivity::class.java)
            intent.putExtra(
                "quality_report_activity_key",
                skipFlag
            )
            activity.startActivity(intent)
            // The shared upload-result collection is cleared after the launch is requested; if it
            // is null, the clear is skipped.
            params?.clear()
        }

        @JvmStatic
        fun handleResult(detectBean: FinenessHitResponse, context: AppCompatActivity, skipFlag: Int) {
            if (detectBean.isExist) {
                if (detectBean.isNeedSelect) {
                    try {
                        val dialog = showDialog(context.supportFragmentManager, detectBean, skipFlag)
                        // The listener is attached after show() has only queued the fragment
                        // transaction, so it is in place before any click can reach onProceed; it
                        // is not kept across recreation, where the restored dialog opens the
                        // report itself.
                        dialog.proceedListener = object : ProceedListener {
                            override fun onProceed() {
                                openQualityReport(context, skipFlag)
                            }

                        }
                    } catch (e: Exception) {
                        // A failure while showing is printed and swallowed, so this path opens no
                        // report.
                        e.printStackTrace()
                    }
                } else {
                    if (detectBean.isCannotProcess) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.str_recycle_cannot),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        openQualityReport(context, skipFlag)
                    }
                }
            } else {
                openQualityReport(context, skipFlag)
            }

        }
    }

    /**
     * Callback fired when the title text confirms; it replaces the dialog's own report launch.
     */
    interface ProceedListener {
        fun onProceed()
    }
}
