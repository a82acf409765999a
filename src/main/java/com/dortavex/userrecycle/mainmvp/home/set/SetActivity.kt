/*
 * Builds a settings screen from three lists of SetBean rows, each shown by its own SetAdapter in a
 * NoScrollRecyclerView. Row taps arrive as event-bus callbacks rather than direct listeners.
 * initData must run first: it fills the lists, adapters, language dialog and loading dialog, and
 * registers with the event bus; onDestroy undoes the registration and stops the log helper.
 * Tapping the log row starts an upload behind a non-cancelable loading dialog that stays until
 * event 243 arrives. Both that event and onResume set logSent on every adapter. Header views open
 * the manual, the phone screen, or, after repeated taps, a server chooser.
 */
package com.dortavex.userrecycle.mainmvp.home.set

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.ListLogHelper

import butterknife.BindView
import butterknife.OnClick

import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.bean.SetBean
import com.dortavex.userrecycle.eventbus.EventBusUtil
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.mainmvp.home.callphone.CallPhoneActivity
import com.dortavex.userrecycle.mainmvp.home.cameradetallmanual.CameraDetallManualActivity
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity
import com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo.QualityInspectionPersonnelInfoActivity
import com.dortavex.userrecycle.tools.LayoutManagerTool
import com.dortavex.userrecycle.tools.LogHelper
import com.dortavex.userrecycle.utils.Constants
import com.dortavex.userrecycle.utils.SpUtil
import com.dortavex.userrecycle.views.ChooseServerDialog
import com.dortavex.userrecycle.views.HintCameraDialog
import com.dortavex.userrecycle.views.LanguageDialog
import com.dortavex.userrecycle.views.NoScrollRecyclerView
import com.dortavex.userrecycle.views.adapter.SetAdapter

import dialog.LoadingDialog2

import java.util.ArrayList

import mvp.BasePresenter

/**
 * @description 设置界面
 */
class SetActivity : XActivity<BasePresenter<*>>() {
    @BindView(R.id.tv_1)
    lateinit var mTv1: TextView

    @BindView(R.id.tv_2)
    lateinit var mTv2: TextView

    @BindView(R.id.tv_3)
    lateinit var mTv3: TextView

    @BindView(R.id.rv_1)
    lateinit var mRv1: NoScrollRecyclerView

    @BindView(R.id.rv_2)
    lateinit var mRv2: NoScrollRecyclerView

    @BindView(R.id.rv_3)
    lateinit var mRv3: NoScrollRecyclerView

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    /**
     * Row data for the three sections: the first holds the user row, the second the
     * problem-feedback row, the third the version, language, log and market-name rows.
     */
    lateinit var items1: ArrayList<SetBean>
    lateinit var items2: ArrayList<SetBean>
    lateinit var items3: ArrayList<SetBean>

    var adapter1: SetAdapter? = null
    var adapter2: SetAdapter? = null
    var adapter3: SetAdapter? = null
    lateinit var rightDefault: String
    var logHelper: LogHelper? = null
    /**
     * Counts taps on the third header view toward opening the server chooser; it is reset to zero
     * when the chooser opens.
     */
    var clickCount = 0

    lateinit var languageDialog: LanguageDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_set
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTvTitle.setText(R.string.str_set)
        items1 = ArrayList()

        var setBean: SetBean? = SetBean()
        setBean!!.leftContent = getString(R.string.user_info) //用户信息
        // Shows the user name stored in preferences, or empty text when none is saved.
        setBean.rightContent = SpUtil.get(this@SetActivity, "userName", "") as String
        items1.add(setBean!!)

        items2 = ArrayList()
        setBean = SetBean()
        setBean.leftContent = getString(R.string.str_set_problemcommit)
        setBean.rightContent = null
        items2.add(setBean)

        items3 = ArrayList()
        setBean = SetBean()
        setBean.leftContent = getString(R.string.str_set_versionstatus)
        setBean.rightContent = "2.1.12"
        setBean.isShowImage = false
        items3.add(setBean)

        setBean = SetBean()
        setBean.leftContent = getString(R.string.str_language)
        setBean.rightContent = getString(R.string.str_language_chinese)

        items3.add(setBean)

        setBean = SetBean()
        setBean.leftContent = getString(R.string.app_name_sub)
        setBean.rightContent = null
        setBean.isShowImage = false
        // Only this row sets isShowLog, so adapter3 is the adapter that renders the log entry.
        setBean.isShowLog = true
        items3.add(setBean)

        setBean = SetBean()
        setBean!!.leftContent = getString(R.string.market_name)
        // TextUtils.isEmpty is also true for null, so this turns a missing market name into a
        // non-null string before it is copied into the row.
        if (TextUtils.isEmpty(Constants.sMarketName))
            Constants.sMarketName = ""

        setBean!!.rightContent = Constants.sMarketName
        setBean!!.isShowImage = false
        items3.add(setBean)

        adapter1 = SetAdapter(this@SetActivity, items1)
        ListLogHelper.setLinearList(LayoutManagerTool.Builder(this@SetActivity, mRv1), false, 1)

        mRv1.adapter = adapter1

        adapter2 = SetAdapter(this@SetActivity, items2)
        ListLogHelper.setLinearList(LayoutManagerTool.Builder(this@SetActivity, mRv2), false, 1)

        mRv2.adapter = adapter2

        adapter3 = SetAdapter(this@SetActivity, items3)

        ListLogHelper.setLinearList(LayoutManagerTool.Builder(this@SetActivity, mRv3), false, 1)

        mRv3.adapter = adapter3

        rightDefault = getString(R.string.str_language_chinese)
        languageDialog = LanguageDialog(this)
        languageDialog.listener = object : LanguageDialog.LanguageCallback {
            override fun ensure(string: String) {
            }

            override fun dismiss() {
            }
        }
        // Registration comes after the setup above because onEventCallback uses the adapters and
        // dialogs built here.
        EventBusUtil.register(this)
        val builder = LoadingDialog2.LoadingDialogBuilder(this)
        builder.type = 1
        builder.message = getString(R.string.commiting_data)

        loadingDialog = builder.build()
        // Neither back nor outside taps close it, so once a log upload starts it stays until event
        // 243 dismisses it.
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setCanceledOnTouchOutside(false)
    }

    override fun createPresenter(): Any? {
        return null
    }

    override fun shouldCheckMainModel(): Boolean {
        return false
    }

    override fun checkFaceIdState() {
    }

    override fun onEventCallback(event: EventCallback) {
        // Event 201 carries the tapped row's left label as its first message element. The action
        // is chosen by comparing that label to the same string resources used as leftContent in
        // initData, so a label that matches none of them does nothing.
        if (event.id == 201) {
            val any: Any? = event.message[0]
            if (any == null) return
            val str = any as String
            if (str == getString(R.string.str_set_problemcommit)) {
                // 问题反馈
                startActivity(Intent(this@SetActivity, ProblemCommitActivity::class.java))
            } else if (str == getString(R.string.user_info)) {
                // 添加测试人员信息
                startActivity(
                    Intent(
                        this@SetActivity,
                        QualityInspectionPersonnelInfoActivity::class.java
                    )
                )
            } else if (str == getString(R.string.str_language)) {
                // 语言
                if (!languageDialog.isShowing) languageDialog.show()
            } else if (str == getString(R.string.app_name_sub)) {
                // The loading dialog is shown only if it is not already visible, so repeated taps
                // on the log row don't stack dialogs.
                loadingDialog?.let {
                    if (!it.isShowing)
                        it.show()
                }
                // 日志
                if (logHelper == null) {
                    // Created once and reused; each tap on the log row calls startUpdateLog again
                    // on the same helper until onDestroy tears it down.
                    logHelper = LogHelper()
                }
                logHelper?.startUpdateLog()
            }
        } else if (event.id == 230) {
            finish()
        } else if (event.id == 243) {
            // Event 243 ends the upload flow: the first message element is cast to String and
            // shown in a HintCameraDialog, then all three adapters get logSent, and only adapter3
            // is refreshed because it alone holds the log row.
            loadingDialog?.dismiss()
            val errorMsg = event.message[0] as String
            val hintCameraDialog = HintCameraDialog(this)
            hintCameraDialog.content = errorMsg
            hintCameraDialog.show()

            adapter1?.logSent = true
            adapter2?.logSent = true
            adapter3?.logSent = true
            adapter3?.notifyDataSetChanged()
        }
    }

    @OnClick(R.id.iv_close, R.id.first, R.id.second, R.id.third)
    fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_close -> finish()
            R.id.third -> {
                // Worked count: taps one to six raise clickCount from 0 to 6, and the seventh tap
                // finds 6, resets it and opens a ChooseServerDialog marked non-cancelable with
                // skip flag 1.
                if (clickCount == 6) {
                    clickCount = 0
                    val fm = getSupportFragmentManager()
                    val dialog = ChooseServerDialog()
                    dialog.arguments = bundleOf("key_cancel_able" to false, "key_skip_flag" to 1)
                    dialog.show(fm, ChooseServerDialog::class.java.name)
                } else {
                    clickCount++
                }
            }
            R.id.first -> {
                val intent = Intent(this, CameraDetallManualActivity::class.java)
                intent.putExtra("CameraDetallManualActivity_key_3", true)
                startActivity(intent)
            }
            R.id.second -> {
                startActivity(Intent(this, CallPhoneActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops event callbacks from reaching the finishing
        // activity, and destroyThread runs on the helper before the reference is dropped.
        EventBusUtil.unregister(this)
        if (logHelper != null) {
            logHelper?.destroyThread()
            logHelper = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Every return to this screen sets logSent on all adapters and redraws adapter3, the one
        // holding the log row.
        adapter1?.logSent = true
        adapter2?.logSent = true
        adapter3?.logSent = true
        adapter3?.notifyDataSetChanged()
    }
}
