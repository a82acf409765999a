/*
 * Drives the launch screen. initData sets a static dial number, posts a DelayedFollowUpTask on a
 * Handler to run one second later, and copies the saved order number into the shared MainModel.
 * onResume measures the display and stores its sizes and density in static fields. Both onCreate
 * overloads guard against a second copy of this activity when it is relaunched into an existing
 * task. onDestroy clears the handler so the delayed task cannot run after the activity is gone.
 */
package com.dortavex.userrecycle.mainmvp.home.splash

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.app.DelayedFollowUpTask

import butterknife.BindView

import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.basemvp.XActivity
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.utils.Constants
import com.dortavex.userrecycle.utils.DetectBotUtil
import com.dortavex.userrecycle.utils.SpUtil

import presenter.SplashPresenter

/**
 * @description 闪屏页
 */
class SplashActivity : XActivity<SplashPresenter>() {
    @JvmField
    @BindView(R.id.mLlParent)
    var mLlParent: LinearLayout? = null
    var delayHandler: Handler? = null
    /**
     * True when this launch is a duplicate; it is set in onCreate before super runs and reported
     * through shouldFinishOnCreate.
     */
    var redirectFlag = false

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData(savedInstanceState: Bundle?) {
        Constants.sNumberToDial = "114"
        delayHandler =Handler()
        delayHandler!!.postDelayed(
            DelayedFollowUpTask(this, 7),
            1000
        )

        // Restores the order number saved in preferences into MainModel.qualityInspectionCode,
        // using the default string when nothing is saved.
        var orderNo = SpUtil.get(UserRecycleApplication.instance, "order_no", "") as String
        (ModelProvider.getModel() as MainModel).qualityInspectionCode = orderNo
    }

    override fun createPresenter(): Any? {
        return SplashPresenter()
    }

    override fun shouldCheckMainModel(): Boolean {
        return false
    }

    override fun shouldFinishOnCreate(): Boolean {
        return redirectFlag
    }

    override fun setPortrait() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, and the orientation
        // is locked to portrait.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    public override fun onCreate(savedInstanceState: Bundle?, persisTable: PersistableBundle?) {
        // A launch carrying SplashActivity_KEY set to true skips the check. Any other launch
        // finishes at once, without calling super, if the intent brought an existing task forward
        // or this activity is not the task root.
        if (!intent.getBooleanExtra("SplashActivity_KEY", false)) {
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 || !isTaskRoot) {
                finish()
                return
            }
        }
        super.onCreate(savedInstanceState, persisTable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Same test as the persistable overload, but it only raises redirectFlag, and does so
        // before super.onCreate so the flag is already set while the base class creates the
        // activity.
        if (!intent.getBooleanExtra("SplashActivity_KEY", false)) {
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 || !isTaskRoot) {
                redirectFlag = true
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (delayHandler != null) {
            // Passing null removes every pending callback and message, including the follow-up
            // task posted in initData.
            delayHandler!!.removeCallbacksAndMessages(null)
            delayHandler = null
        }
    }

    override fun onResume() {
        super.onResume()
        val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        // getRealSize gives the full display in pixels, including system decorations. spareIntA
        // starts from that height and then loses the status bar height, so 2400 minus 96 gives
        // 2304.
        display.getRealSize(point)
        UserRecycleApplication.screenHeight = point.y
        UserRecycleApplication.screenWidth = point.x
        UserRecycleApplication.spareIntA = UserRecycleApplication.screenHeight
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val isUsePhysicalNavigationBar =
            DetectBotUtil.checkNavigationBarShow(this@SplashActivity, window)
        (ModelProvider.getModel() as MainModel).notchScreen = isUsePhysicalNavigationBar
        UserRecycleApplication.spareIntA = UserRecycleApplication.spareIntA - statusBarHeight
        // 获取底部导航栏的高度
        val resourceIdBottom =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Stores the platform navigation_bar_height dimension in pixels, whether or not the bar is
        // shown.
        Constants.sBottomHeight = resources.getDimensionPixelSize(resourceIdBottom)

        //获取屏幕密度
         val dm =  DisplayMetrics();
        //获取窗口管理
        windowManager.defaultDisplay.getMetrics(dm)
        //获取屏幕密度
        val density = dm.density
        // density is the display scale factor, for example 3.0 on a 480 dpi screen, where 160 dpi
        // gives 1.0.
        Constants.density = density
    }

    companion object {
        const val NO_ACTION = 0
    }
}
