/*
 * Shows a device quality-inspection report in Chinese and English and lets the user switch between
 * them. initData records the report type in preferences and reads it back to request the report,
 * requests the inspection videos, and sets up the lists and a one-time layout listener for
 * wide-screen padding. showGroupResult stores both language versions and renders the Chinese one
 * through showReport. showVideoList and showFineness render their own results, and onLoadFailed
 * handles failed loads. enReport, zhReport and currentReport are the shared state that the
 * language button, the QR-code button and showReport depend on, and every back path posts an
 * EventBus event before the screen closes.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.NetworkRetryWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.dortavex.autodetect.core.viewhelper.CustomSpanTextView
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.bean.ResultBean
import com.dortavex.userrecycle.bean.reponse.FinenessListBean
import com.dortavex.userrecycle.bean.reponse.NewDetectReportBean
import com.dortavex.userrecycle.bean.reponse.NewQualityResultGroupBean
import com.dortavex.userrecycle.bean.reponse.SysQualityVideoVO
import com.dortavex.userrecycle.bean.request.RequestQualityVideosBean
import com.dortavex.userrecycle.eventbus.EventBusUtil
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity
import com.dortavex.userrecycle.mainmvp.home.myreport.MyReportBarCode
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.net.DortavexApi
import com.dortavex.userrecycle.tools.DeviceInfoDividerGridItemDecoration
import com.dortavex.userrecycle.tools.LayoutManagerTool
import com.dortavex.userrecycle.utils.Constants
import com.dortavex.userrecycle.utils.FinishActivityManager
import com.dortavex.userrecycle.utils.SpUtil
import com.dortavex.userrecycle.utils.StringUtil
import com.dortavex.userrecycle.views.ChooseFinenessListDialog
import com.dortavex.userrecycle.views.NoScrollRecyclerView
import com.dortavex.userrecycle.views.adapter.DeviceBaseInfoAdapter
import com.dortavex.userrecycle.views.adapter.NewQualityResultAdapter
import com.dortavex.userrecycle.views.adapter.PhotoAndVideoAdapter
import com.orhanobut.logger.Logger

import dialog.LoadingDialog2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import qualityreport.FinenessInfoClickListener
import app.quality.QualityInfoPresenter
import app.quality.QualityInfoView
import app.quality.QualityResultObserver
import app.quality.VideoListObserver


/**
 * The presenter comes from createPresenter. The screen stays hidden behind progressDialog until a
 * report with code 200 arrives in showGroupResult.
 */
class NewQualityReportActivity : XActivity<QualityInfoPresenter>(), QualityInfoView {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Only showGroupResult sets enReport and zhReport. showReport treats a bean as English only
     * when it is this same object, so an equal copy would render in Chinese.
     */
    var enReport: NewDetectReportBean? = null
    var zhReport: NewDetectReportBean? = null
    /**
     * currentReport is the report on screen. The language button swaps it between zhReport and
     * enReport, and the QR-code button passes it on.
     */
    var currentReport: NewDetectReportBean? = null

    @BindView(com.dortavex.userrecycle.R.id.scrollView)
    lateinit var scrollView: ScrollView

    @BindView(R.id.ivHead)
    lateinit var ivHead: ImageView

    @BindView(R.id.detectImage)
    lateinit var ivDetectImage: ImageView

    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.ll_content)
    lateinit var mLlContent: LinearLayout

    @BindView(com.dortavex.userrecycle.R.id.line)
    lateinit var mLine: View

    /**
     * mCl1 is nullable, but applyContentPadding dereferences it with !!, so the binding must
     * succeed before the layout listener fires.
     */
    @JvmField
    @BindView(R.id.cl_1)
    var mCl1: ConstraintLayout? = null

    @BindView(R.id.rv)
    lateinit var mRv: NoScrollRecyclerView

    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.tv_little_text)
    lateinit var tvLittleText: TextView

    @BindView(R.id.rv_device_info)
    lateinit var mRvDeviceInfo: NoScrollRecyclerView

    @BindView(R.id.iv_fold)
    lateinit var ivFold: ImageView

    @BindView(R.id.ll_fold)
    lateinit var llFold: LinearLayout

    @BindView(R.id.tv_fold)
    lateinit var tvFold: TextView

    @BindView(R.id.rv_photo_and_video)
    lateinit var mRvPhotoAndVideo: RecyclerView

    @BindView(R.id.cl_photo_video)
    lateinit var clPhotoVideo: ConstraintLayout

    @BindView(R.id.tv_photo_count)
    lateinit var tvPhotoCount: TextView

    @BindView(R.id.tv_fineness)
    lateinit var tvFineness: CustomSpanTextView

    @BindView(R.id.iv_qr_code)
    lateinit var ivQrCode: ImageView

    @BindView(R.id.ivFold)
    lateinit var ivFinenessInfo: ImageView

    @BindView(R.id.iv_language)
    lateinit var ivLanguage: ImageView

    @BindView(R.id.mClVideo)
    lateinit var mClVideo: ConstraintLayout

    @BindView(R.id.mRvQualityVideo)
    lateinit var mRvQualityVideo: RecyclerView

    @BindView(R.id.mTvTitle)
    lateinit var mTvTitle: TextView

    /**
     * progressDialog is built in initData and dismissed on a report result, on load failure and in
     * onDestroy.
     */
    var progressDialog: LoadingDialog2? = null
    /**
     * reportType comes from the intent extra and defaults to 1. Values 1, 2 and 3 choose the
     * preferences written in initData and the header images; any other value takes the fallback
     * branches.
     */
    var reportType = 1
    var cachedVideoList: ArrayList<Any>? = ArrayList()
    /**
     * netExceptionShown makes onLoadFailed open the error screen only once per resume. onResume
     * sets it back to false.
     */
    var netExceptionShown: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_quality_report
    }

    /**
     * The report type preference must be written before the report request, because the request
     * reads it back. For example, reportType 2 stores "0", and the request then calls getReportV3
     * with 0.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mTvTitle.setText(R.string.quality_report)
        FinishActivityManager.getManager().finishActivity(MachineDetectListTotalityActivity::class.java)
        FinishActivityManager.getManager().finishActivity(ManualDetectActivity::class.java)

        // The content stays invisible until showGroupResult receives a report with code 200.
        scrollView.visibility = View.INVISIBLE
        reportType = intent.getIntExtra("quality_report_activity_key", 1)

        val builder = LoadingDialog2.LoadingDialogBuilder(this@NewQualityReportActivity)
        builder.type = 1
        builder.message = ""
        progressDialog = builder.build()
        // The dialog cannot be cancelled, so it stays up until a result or failure dismisses it.
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)

        // Only 1, 2 and 3 write preferences. Any other type leaves key_quality_report_type at its
        // previous value, and that old value then drives the request.
        when (reportType) {
            1 -> {
                UserRecycleApplication.putStringPref(
                    "quality_report_activity_page",
                    Constants.QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN
                )
                UserRecycleApplication.putStringPref(
                    "key_quality_report_type",
                    "1"
                )
            }
            2 -> {
                UserRecycleApplication.putStringPref(
                    "quality_report_activity_page",
                    Constants.MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN
                )
                UserRecycleApplication.putStringPref(
                    "key_quality_report_type",
                    "0"
                )
            }
            3 -> {
                UserRecycleApplication.putStringPref(
                    "quality_report_activity_page",
                    Constants.BATCH_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN
                )
                UserRecycleApplication.putStringPref(
                    "key_quality_report_type",
                    "2"
                )
            }
        }
        UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "")
        UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "")

        // The activity registers for events before the requests start, and onDestroy unregisters
        // it.
        EventBusUtil.register(this)
        this.progressDialog?.show()

        val orderNo = SpUtil.get(UserRecycleApplication.instance, "order_no", "") as String?

        // request the quality report for the stored report type
        val reportPresenter = this.getPresenter() as QualityInfoPresenter
        val qualityInspectionCode = (ModelProvider.getModel() as MainModel).qualityInspectionCode
        val reportTypeStr = UserRecycleApplication.getStringPref("key_quality_report_type")
        // The report is requested only when the stored type is non-empty. Integer.valueOf throws
        // NumberFormatException on a non-numeric value.
        if (!TextUtils.isEmpty(reportTypeStr)) {
            val intValue = Integer.valueOf(reportTypeStr)
            // The work is subscribed on the io scheduler and observed on the main thread, so the
            // results can update views.
            NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getReportV3(qualityInspectionCode, intValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QualityResultObserver(reportPresenter))
        }

        // request the quality videos
        val videoPresenter = this.getPresenter() as QualityInfoPresenter
        val videoInspectionCode = (ModelProvider.getModel() as MainModel).qualityInspectionCode
        // The video request uses the same inspection code as the report request.
        val requestBean = RequestQualityVideosBean()
        requestBean.setQualityNo(videoInspectionCode)
        requestBean.setSource(1L)
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getQualityVideoList(requestBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoListObserver(videoPresenter))

        LayoutManagerTool.Builder(this, this.mRv)
            .canScroll(false)
            .size(1)
            .build()
            .linearLayoutMgr()

        // The device info grid has 3 columns, so the 9-item fold threshold in showReport equals
        // three full rows.
        val gridLayoutManager: LinearLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        this.mRvDeviceInfo.addItemDecoration(DeviceInfoDividerGridItemDecoration())
        this.mRvDeviceInfo.layoutManager = gridLayoutManager

        this.mRvPhotoAndVideo.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The inspection videos are laid out in a 4-column grid.
        this.mRvQualityVideo.layoutManager = GridLayoutManager(this, 4)

        // Runs once: the header sizing it posts lays the views out again, which would call it again.
        mLlContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Screens narrower than 1800 px get no padding. Wider screens use mLine's measured
            // width, or 60 when it has not been measured yet; a 2560 px screen with mLine measured
            // at 0 gets padding 60.
            override fun onGlobalLayout() {
                mLlContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val screenWidth = applicationContext.resources.displayMetrics.widthPixels
                if (screenWidth < 1800) {
                    applyContentPadding(0)
                } else {
                    val padding = if (mLine.measuredWidth > 0) mLine.measuredWidth else 60
                    applyContentPadding(padding)
                }
            }
        })
    }

    /**
     * This dismisses the base class's loadingDialog, not progressDialog. Only a successful,
     * non-null result with code 200 opens the dialog; it receives the data and cannot be
     * cancelled. Every other outcome shows a toast with the server or error message.
     */
    override fun showFineness(success: Boolean, bean: ResultBean<FinenessListBean>?, errorMsg: String?) {
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (success) {
            if (bean == null) {
                showHintToast(getString(R.string.net_exception))
                return
            }
            if (bean.code == 200) {
                val data = bean.data
                val dialog = ChooseFinenessListDialog()
                dialog.arguments = bundleOf("key_cancel_able" to false, "key_detect_bean" to data)
                dialog.show(supportFragmentManager, ChooseFinenessListDialog::class.java.name)
            } else {
                showHintToast(bean.msg)
            }
        } else {
            showHintToast(errorMsg)
        }
    }

    /**
     * The URL of each returned video is collected into the grid, and the section is shown. It is
     * hidden when the call failed or the list is null or empty.
     */
    override fun showVideoList(success: Boolean, bean: ResultBean<List<SysQualityVideoVO>>) {
        val data = bean.data
        if (success && data != null && data.isNotEmpty()) {
            val videoUrls = ArrayList<String>()
            for (vo in data) {
                videoUrls.add(vo.videoUrl)
            }
            mClVideo.visibility = View.VISIBLE
            val adapter = PhotoAndVideoAdapter(this@NewQualityReportActivity, videoUrls)
            mRvQualityVideo.adapter = adapter
        } else {
            mClVideo.visibility = View.GONE
        }
    }

    override fun createPresenter(): Any {
        return QualityInfoPresenter()
    }

    override fun shouldCheckMainModel(): Boolean {
        return false
    }

    override fun checkFaceIdState() {
    }

    override fun onEventCallback(callback: EventCallback?) {
    }

    /**
     * 显示检测结果
     */
    fun showReport(bean: NewDetectReportBean) {
        // Identity with enReport decides the language for every part below: the code label, the
        // images, the result adapter and the photo count.
        val isEnglish = bean === enReport

        tvTime.text = bean.detectEndTime

        // 成色
        val finenessReportVO = bean.finenessReportVO
        // When finenessReportVO is null, tvFineness keeps whatever text and visibility it already
        // had. When both names are empty, it is hidden.
        if (finenessReportVO != null) {
            if (TextUtils.isEmpty(finenessReportVO.appearFinenessName)
                && TextUtils.isEmpty(finenessReportVO.functionFinenessName)
            ) {
                tvFineness.visibility = View.GONE
            } else {
                tvFineness.visibility = View.VISIBLE
                // A null or empty name becomes "-", which marks that grade as missing, so its
                // label is left out of the text below.
                var appearFinenessName: String = finenessReportVO.appearFinenessName ?: "-"
                var functionFinenessName: String = finenessReportVO.functionFinenessName ?: "-"
                val highlightColor = Color.parseColor("#D5F55F")
                // The sizes are in px, using the system display metrics. At density 2, maxWidth is
                // 440, charWidth 32 and valueTextSize 52. Names of lengths 5 and 4 give 208 +
                // 10×32 = 528, which exceeds 440 and switches to multi-line. Lengths 1 and 1 give
                // 304, which stays on one line.
                val maxWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 220.0f, Resources.getSystem().displayMetrics
                ).toInt()
                val charWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                ).toInt()
                val valueTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 26f, Resources.getSystem().displayMetrics
                ).toInt()
                if (TextUtils.isEmpty(appearFinenessName)) {
                    appearFinenessName = "-"
                }
                if (TextUtils.isEmpty(functionFinenessName)) {
                    functionFinenessName = "-"
                }
                // put labels and values on separate lines when one line would be too wide
                val multiLine = maxWidth <
                        valueTextSize * 4 + (functionFinenessName.length + appearFinenessName.length + 1) * charWidth
                val textBuilder = StringBuilder()
                // The multi-line form puts each label and value on its own line. The single-line
                // form joins "label value" pairs and adds the bullet separator only when both
                // grades are present.
                if (multiLine) {
                    if (appearFinenessName != "-") {
                        textBuilder.append(tvFineness.resources.getString(R.string.appearance_fineness))
                        textBuilder.append("\n")
                        textBuilder.append(appearFinenessName)
                        textBuilder.append("\n")
                    }
                    if (functionFinenessName != "-") {
                        textBuilder.append(tvFineness.resources.getString(R.string.function_fineness))
                        textBuilder.append("\n")
                        textBuilder.append(functionFinenessName)
                    }
                } else {
                    if (appearFinenessName != "-") {
                        textBuilder.append(tvFineness.resources.getString(R.string.appearance_fineness))
                        textBuilder.append(" ")
                        textBuilder.append(appearFinenessName)
                        if (functionFinenessName != "-") {
                            textBuilder.append(" \u2022 ")
                        }
                    }
                    if (functionFinenessName != "-") {
                        textBuilder.append(tvFineness.resources.getString(R.string.function_fineness))
                        textBuilder.append(" ")
                        textBuilder.append(functionFinenessName)
                    }
                }
                val text = textBuilder.toString()
                val spannable = SpannableStringBuilder(text)
                // Both names, including a "-" placeholder, are searched in the composed text. Each
                // match gets the larger size and bold style.
                val names = ArrayList<String>()
                names.add(appearFinenessName)
                names.add(functionFinenessName)
                // The highlight background runs from the start of the text up to the
                // second-to-last character.
                spannable.setSpan(
                    CustomSpanTextView.BackgroundSpan(highlightColor), 0, text.length - 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // searchStart is shared by both names and only moves forward. The function name is
                // therefore searched only after the last match of the appearance name.
                var searchStart = 0
                for (name in names) {
                    while (searchStart < text.length) {
                        val index = text.indexOf(name, searchStart)
                        if (index < 0) {
                            break
                        }
                        spannable.setSpan(
                            CustomSpanTextView.TextSizeSpan(valueTextSize.toFloat()), index, name.length + index,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD), index, name.length + index,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Moving past the match lets the while loop find later occurrences. When
                        // indexOf finds none, the loop ends.
                        searchStart = name.length + index
                    }
                }
                tvFineness.text = spannable
                tvFineness.requestLayout()
                // The info icon and its click listener are added only when the flag is true.
                if (finenessReportVO.hasPlatformFinenessTemp == true) {
                    ivFinenessInfo.visibility = View.VISIBLE
                    ivFinenessInfo.setOnClickListener(FinenessInfoClickListener(this, 0))
                }
            }
        }

        // 检测编号
        var headerImageResource: Int
        val detectImageResource: Int
        // The English images are the same img_auto_report_en for every report type. The Chinese
        // images vary by type, and unknown types fall back to auto-report drawables.
        if (isEnglish) {
            Logger.d("是英文")
            tvCode.text = resources.getString(R.string.detect_code_en) + bean.detectNo
            when (reportType) {
                1 -> {
                    headerImageResource = R.drawable.icon_auto_report_head
                    detectImageResource = R.drawable.img_auto_report_en
                }
                2 -> {
                    headerImageResource = R.drawable.icon_manual_report_head
                    detectImageResource = R.drawable.img_auto_report_en
                }
                3 -> {
                    headerImageResource = R.drawable.icon_batch_detect_report_head
                    detectImageResource = R.drawable.img_auto_report_en
                }
                else -> {
                    headerImageResource = R.drawable.icon_auto_report_head
                    detectImageResource = R.drawable.img_auto_report_en
                }
            }
        } else {
            Logger.d("是中文")
            tvCode.text = resources.getString(R.string.detect_code) + bean.detectNo
            when (reportType) {
                1 -> {
                    headerImageResource = R.drawable.icon_auto_report_head_chinese
                    detectImageResource = R.drawable.img_auto_report_chinese
                }
                2 -> {
                    headerImageResource = R.drawable.icon_manual_report_head_chinese
                    detectImageResource = R.drawable.img_manual_report_chinese
                }
                3 -> {
                    headerImageResource = R.drawable.icon_batch_detect_report_head_chinese
                    detectImageResource = R.drawable.img_manual_report_chinese
                }
                else -> {
                    headerImageResource = R.drawable.icon_auto_report_head
                    detectImageResource = R.drawable.icon_auto_report_head
                }
            }
        }
        ivDetectImage.setImageResource(detectImageResource)

        // The height-to-width ratio of the header drawable is posted to ivHead's message queue, so
        // it runs after the current layout pass.
        val headerDrawable = resources.getDrawable(headerImageResource)
        val headerRatio = headerDrawable.intrinsicHeight.toFloat() / headerDrawable.intrinsicWidth.toFloat()
        ivHead.post(HeadImageHeightTask(this, headerRatio))

        // A new adapter replaces the old one on every call, so switching language rebuilds the
        // result list.
        val adapter = NewQualityResultAdapter(this, bean, isEnglish)
        mRv.adapter = adapter

        // Entries are routed by appDisplayArea. Area 3 goes to the grid. Area 1 values are joined
        // with spaces into tvPhone; for example, "X" and "Y" become "X Y". Area 2 becomes
        // "title:value" lines in tvLittleText, with a null value shown as empty. Entries in other
        // areas are dropped.
        val result = bean.deviceBaseInfo
        if (result != null && result.size > 0) {
            val displayInfo = ArrayList<NewDetectReportBean.DeviceBaseInfo>()
            val topInfoBuilder = StringBuilder()
            val bottomInfoBuilder = StringBuilder()
            for (i in result.indices) {
                val info = result[i]
                if (3L == info.appDisplayArea) {
                    displayInfo.add(info)
                } else if (1L == info.appDisplayArea) {
                    if (!TextUtils.isEmpty(topInfoBuilder)) {
                        topInfoBuilder.append(" ")
                    }
                    topInfoBuilder.append(info.valueStr)
                } else if (2L == info.appDisplayArea) {
                    if (!TextUtils.isEmpty(bottomInfoBuilder)) {
                        bottomInfoBuilder.append("\n")
                    }
                    bottomInfoBuilder.append(info.title + ":" + StringUtil.null2Empty(info.valueStr))
                }
            }
            tvPhone.text = topInfoBuilder
            tvLittleText.text = bottomInfoBuilder

            val deviceInfoAdapter = DeviceBaseInfoAdapter(this@NewQualityReportActivity, displayInfo)
            mRvDeviceInfo.adapter = deviceInfoAdapter
            Logger.d("设置展开")
            // The fold control appears only when more than 9 grid items exist. Its listener
            // receives the adapter so it can expand or collapse the list.
            if (displayInfo.size > 9) {
                llFold.visibility = View.VISIBLE
                llFold.setOnClickListener(QualityTestClickListener(0, this, deviceInfoAdapter))
            }
        }

        // The photo count is a bare number in English and is wrapped in Chinese words otherwise.
        // With no media, both the section and the list are hidden.
        val videosAndPhotos = bean.phoneMediaList
        if (videosAndPhotos != null && videosAndPhotos.size > 0) {
            clPhotoVideo.visibility = View.VISIBLE
            val photoAdapter = PhotoAndVideoAdapter(this@NewQualityReportActivity, videosAndPhotos)
            tvPhotoCount.visibility = View.VISIBLE
            if (isEnglish) {
                tvPhotoCount.text = "" + videosAndPhotos.size
            } else {
                tvPhotoCount.text = "共" + videosAndPhotos.size + "张"
            }
            mRvPhotoAndVideo.adapter = photoAdapter
            mRvPhotoAndVideo.visibility = View.VISIBLE
        } else {
            clPhotoVideo.visibility = View.GONE
            mRvPhotoAndVideo.visibility = View.GONE
        }
    }

    /**
     * The loading dialog is closed whichever way this ends. With code 200, both language versions
     * are stored and the Chinese one is shown first. A missing Chinese version shows bean.msg as a
     * toast, and the content stays visible but empty.
     */
    override fun showGroupResult(bean: ResultBean<NewQualityResultGroupBean>) {
        progressDialog?.dismiss()
        if (bean.code == 200) {
            scrollView.visibility = View.VISIBLE
            enReport = bean.data.enGroup
            zhReport = bean.data.zhGroup
            currentReport = zhReport
            val report = zhReport
            if (report == null) {
                Toast.makeText(this@NewQualityReportActivity, bean.msg, Toast.LENGTH_SHORT).show()
                return
            }
            showReport(report)
        } else {
            Toast.makeText(this@NewQualityReportActivity, bean.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The same horizontal padding is applied to the five content sections. The header is then
     * resized using the drawable chosen by reportType alone.
     */
    fun applyContentPadding(padding: Int) {
        mRvDeviceInfo.setPadding(padding, 0, padding, 0)
        mCl1!!.setPadding(padding, 0, padding, 0)
        llFold.setPadding(padding, 0, padding, 0)
        clPhotoVideo.setPadding(padding, 0, padding, 0)
        mRv.setPadding(padding, 0, padding, 0)

        var headerImageResource: Int
        when (reportType) {
            // Here, unlike showReport, the language is not checked when choosing the header
            // drawable.
            1 -> headerImageResource = R.drawable.icon_auto_report_head_chinese
            2 -> headerImageResource = R.drawable.icon_manual_report_head_chinese
            3 -> headerImageResource = R.drawable.icon_batch_detect_report_head_chinese
            else -> headerImageResource = R.drawable.icon_auto_report_head
        }
        val headerDrawable = resources.getDrawable(headerImageResource)
        val headerRatio = headerDrawable.intrinsicHeight.toFloat() / headerDrawable.intrinsicWidth.toFloat()
        ivHead.post(HeadImageResizeTask(this@NewQualityReportActivity, headerRatio, headerImageResource))
    }

    /**
     * The EventCallback is posted before super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        val callback = EventCallback(214)
        org.greenrobot.eventbus.EventBus.getDefault().post(callback)
        super.onBackPressed()
    }

    /**
     * 事件监听
     */
    @OnClick(R.id.iv_language, R.id.iv_qr_code, R.id.iv_back)
    fun onClick(view: View) {
        val id = view.id
        // iv_language switches language, iv_qr_code opens the barcode screen and iv_back posts the
        // back event and finishes.
        if (id == R.id.iv_language) {
            // Toggles by identity between the two reports; if the other report is null the switch
            // does nothing.
            val nextReport = (if (currentReport === zhReport) {
                enReport
            } else {
                zhReport
            }) ?: return
            currentReport = nextReport
            showReport(nextReport)
        } else if (id == R.id.iv_qr_code) {
            val intent = Intent(
                this@NewQualityReportActivity,
                MyReportBarCode::class.java
            )
            // The barcode screen receives whichever language version is currently shown.
            intent.putExtra("MyReportBarCode_KEY", currentReport)
            startActivity(intent)
        } else if (id == R.id.iv_back) {
            val callback = EventCallback(214)
            org.greenrobot.eventbus.EventBus.getDefault().post(callback)
            finish()
        }
    }

    /**
     * The cached list is cleared and nulled, so a second onDestroy-style path does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        EventBusUtil.unregister(this)
        if (cachedVideoList != null) {
            cachedVideoList?.clear()
            cachedVideoList = null
        }
    }

    /**
     * The back key posts the same event as onBackPressed and finishes directly, before the
     * superclass handles the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val callback = EventCallback(214)
            org.greenrobot.eventbus.EventBus.getDefault().post(callback)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flag lets a failure after the user returns open the error screen again.
        netExceptionShown = false
    }

    /**
     * The first failure since resume opens NetExceptionActivity with extra 12. A later failure
     * before the next resume posts EventCallback 188 instead. So two failures without a resume
     * give one screen, then one event.
     */
    override fun onLoadFailed() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        if (netExceptionShown) {
            val callback = EventCallback(188)
            org.greenrobot.eventbus.EventBus.getDefault().post(callback)
        } else {
            netExceptionShown = true
            val intent = Intent(this@NewQualityReportActivity, NetExceptionActivity::class.java)
            intent.putExtra("NetExceptionActivity_key", 12)
            startActivity(intent)
        }
    }
}
