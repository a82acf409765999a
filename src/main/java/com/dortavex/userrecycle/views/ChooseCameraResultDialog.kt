/*
 * Shows a full-screen dialog that lists the rear camera options from a DetectResultBean and
 * uploads the ids the user picks as a detection result. Launcher.show packs the bean, a skip flag
 * and a cancelable value of false into the arguments, and onCreateDialog reads them back.
 * onViewCreated then builds the list from the child entry keyed rearCameraSwitch. In single-choice
 * mode a tap goes straight to submitRearCameraResult, which fills a RequestUploadDetectResult
 * according to the skip flag and uploads it on the io scheduler. UploadResultObserver then posts
 * the outcome through EventBus on the main thread and dismisses the dialog.
 */
package com.dortavex.userrecycle.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.NetworkRetryWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.bean.DetectResultBean
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult
import com.dortavex.userrecycle.databinding.DialogChooseCameraResultBinding
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.mainmvp.home.qualitytest.QualityTestClickListener
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.net.DortavexApi
import com.dortavex.userrecycle.utils.CommonUtils
import com.dortavex.userrecycle.utils.SpUtil
import com.dortavex.userrecycle.views.adapter.CameraMutliOptionAdapter
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ChooseCameraResultDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView, and read by onViewCreated, so it must not be touched before the view
     * exists.
     */
    lateinit var binding: DialogChooseCameraResultBinding
    /**
     * Source of the options; it also receives the joined option ids in chooseId when a result is
     * submitted.
     */
    private var detectBean: DetectResultBean? = null
    /**
     * Applied in onCreateDialog to both outside touches and back-press cancel; Launcher always
     * passes false.
     */
    private var cancelable = false

    /**
     * Decides which record number, recheck flag and detect type submitRearCameraResult puts on the
     * request.
     */
    private var skipFlag: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cancelable = arguments?.getBoolean("key_cancel_able", false) ?: false
        detectBean = arguments?.getSerializable("key_detect_bean") as? DetectResultBean
        // A missing key gives NO_FLAG (0), but a missing arguments bundle gives 1. With 0, none of
        // the branches in submitRearCameraResult match, so those request fields stay unset.
        skipFlag = arguments?.getInt("key_skip_flag", NO_FLAG) ?: 1
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // Removing the padding and using MATCH_PARENT in both directions makes the dialog fill the
        // screen; the attributes are assigned back so the window applies them.
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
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
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        binding = DialogChooseCameraResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scans every child entry and configures the list only for entries keyed rearCameraSwitch
        // that have at least one option. A null bean, a null or empty child list, or no match
        // leaves resultList without an adapter. If several entries match, each later one replaces
        // the adapter set by the earlier one.
        detectBean?.let { bean ->
            bean.child?.let { child ->
                if (child.size > 0) {
                    for (index in child.indices) {
                        if (!TextUtils.isEmpty(bean.child[index].key) && bean.child[index].key == "rearCameraSwitch") {

                            val data = bean.child[index]
                            val children = data.data

                            if (null != children && children.size > 0) {

                                if (data.multipleChoice == 1) { // multiChoiceCamera

                                    // The third argument is true and no select listener is passed,
                                    // so taps report nothing back to this dialog; the messageText
                                    // listener is handed the adapter and so has access to the
                                    // selection.
                                    val adapter = CameraMutliOptionAdapter(children, context, true, null)
                                    binding.resultList.layoutManager =
                                        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                                    binding.resultList.adapter = adapter

                                    binding.contentLayout.visibility = View.VISIBLE

                                    // NO_FLAG is passed here, not the skipFlag read from the
                                    // arguments.
                                    binding.titleText.setOnClickListener(ChooseDialogClickListener(this,
                                        NO_FLAG
                                    ))
                                    binding.messageText.setOnClickListener(
                                        QualityTestClickListener(1, adapter, this)
                                    )

                                } else { // singleChoiceCamera
                                    // Each selection callback uploads the chosen list and
                                    // dismisses at once, so contentLayout and its views are hidden
                                    // in this mode.
                                    val adapter = CameraMutliOptionAdapter(children, context, false,
                                        object : CameraMutliOptionAdapter.OptionSelectListener {
                                            override fun onSelect(list: List<ResponseOptionDBean>?, holder: RecyclerView.ViewHolder?) {
                                                // The list must be non-null and non-empty, because
                                                // both the !! here and list[0] in
                                                // submitRearCameraResult throw otherwise.
                                                submitRearCameraResult(list!!)
                                                // Dismisses right after starting the upload, without
                                                // waiting for it; UploadResultObserver calls
                                                // dismissAllowingStateLoss again when the request
                                                // ends.
                                                dismissAllowingStateLoss()
                                            }
                                        })

                                    binding.resultList.layoutManager =
                                        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                                    binding.resultList.adapter = adapter

                                    binding.contentLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Joins the option ids, builds the upload request according to skipFlag and sends it; the
     * caller must pass a non-empty list. The Disposable returned by subscribe is not kept, so
     * nothing in this class cancels the upload.
     */
    @SuppressLint("CheckResult")
    fun submitRearCameraResult(list: List<ResponseOptionDBean>) {
        // Builds a comma-separated id list: options with optionId 3 and 7 give "3,7", and a single
        // option gives just its id.
        val stringBuilder = StringBuilder()
        list.forEach {
            if (stringBuilder.toString().isEmpty())
                stringBuilder.append(it.optionId)
            else
                stringBuilder.append(",").append(it.optionId)
        }
        // Stores the same joined ids on the bean read from the arguments.
        detectBean?.chooseId = stringBuilder.toString()
        // only the first selected option decides which result event is posted
        val hasError = list[0].isNormal == 1

        val requestUpload = RequestUploadDetectResult()
        // The order code comes from the MainModel returned by ModelProvider, not from the bean.
        requestUpload.detectOrderId = (ModelProvider.getModel() as MainModel).qualityInspectionCode
        // Used only in the skipFlag 1 branch; a key that was never saved yields an empty string.
        val manualDetectRecordNo = SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "") as String
        requestUpload.rearCameraSwitch = stringBuilder.toString()

        // Used by flags 3 and 4 only.
        val oldDetectRecordNo = (ModelProvider.getModel() as MainModel).detectRecordNo
        // Flags 1 and 2 set detectType 0 and a manualDetectRecordNo from SpUtil, and 2 marks a
        // recheck. Flags 3 and 4 set detectType 2 and the model's detectRecordNo, and 4 marks a
        // recheck. Any other value, such as NO_FLAG, sets none of these fields.
        if (skipFlag == 2) {
            val manual_detect_record_no =  SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "") as String
            requestUpload.manualDetectRecordNo = manual_detect_record_no
            requestUpload.isRecheck = true
            requestUpload.detectType=0
        } else if (skipFlag == 1) {
            requestUpload.isRecheck = false
            requestUpload.manualDetectRecordNo = manualDetectRecordNo
            requestUpload.detectType=0
        } else if (skipFlag == 4) {
            requestUpload.detectRecordNo = oldDetectRecordNo
            requestUpload.detectType = 2
            requestUpload.isRecheck = true
        } else if (skipFlag == 3) {
            requestUpload.detectRecordNo=oldDetectRecordNo
            requestUpload.isRecheck = false
            requestUpload.detectType=2
        }
        // Runs after the branch above, on the fully filled request and before the upload call is
        // built.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUpload)
        // Work runs on the io scheduler and results come back on the main thread. There
        // UploadResultObserver gets hasError and the same builder of joined ids.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUpload))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadResultObserver(hasError,this,stringBuilder))
    }

    /**
     * Opens the dialog. The argument keys it writes are the ones onCreateDialog reads, so renaming
     * a key on one side requires renaming it on the other.
     */
    object Launcher {
        @JvmStatic
        fun show(fm: FragmentManager, bean: DetectResultBean, skip_flag: Int) {
            val dialog = ChooseCameraResultDialog()
            dialog.arguments = bundleOf(
                "key_cancel_able" to false,
                "key_detect_bean" to bean,
                "key_skip_flag" to skip_flag
            )
            // Tagged with the class name, so a lookup by that tag finds this dialog.
            dialog.show(fm, ChooseCameraResultDialog::class.java.name)
        }
    }

    companion object {
        /**
         * Default skip flag when the key is missing; it matches none of the branches in
         * submitRearCameraResult.
         */
        const val NO_FLAG = 0
        /**
         * Wraps the code and arguments in an EventCallback and posts it on the default EventBus,
         * where any registered subscriber receives it.
         */
        internal fun postEvent(dialog: ChooseCameraResultDialog, code: Int, vararg args: Any?) {
            val callback = EventCallback(code, *args)
            EventBus.getDefault().post(callback)
        }
    }

}
