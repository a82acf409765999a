/*
 * Full-screen colour page used during a screen appearance check. It starts black, and events with
 * ids 50 to 53 switch the background to white, gray, yellow or black. Each change is reported
 * through DetectBotUtil.upload as a JSON DetectBean that carries an operation key, a status label
 * and an event name. Event 54 carries a JSON result naming the next detection item: its item list
 * goes into the shared MainModel, and then DetectHelper is asked to jump to that item. The back
 * button does nothing, and the power key is not passed to the default key handling.
 */
package com.dortavex.userrecycle.mainmvp.home.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import route.ActivityRoute;

import presenter.ScreenPresenter;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

@ActivityRoute
public class ScreenActivity extends XActivity {
    public FrameLayout backgroundLayout;

    @Override
    public final Object createPresenter() {
        return new ScreenPresenter();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Every event handler below changes only this layout's background colour.
        this.backgroundLayout = (FrameLayout) findViewById(R.id.layout_background);
        // Reports that the page was opened, then sets the initial black background.
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
        interiorBean.setOperationKey("backScreeningSwitch");
        interiorBean.setOperationName("外观检测页面已打开");
        detectBean.setData(interiorBean);
        detectBean.setEvent("visualInspectionEvent");
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
        this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBgBlack));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public final void initExtra() {
        // 1 is Window.FEATURE_NO_TITLE and 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN,
        // which hide the title bar and the status bar; the platform accepts a window feature only
        // before the content view is set.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Each id from 50 to 53 repaints the background, reports the new state and returns, so at
        // most one branch runs per event; ids other than 50 to 54 are ignored.
        if (eventCallback.getId() == 50) {
            this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBgWhite));
            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
            interiorBean.setOperationKey("screenAppearanceSwitch");
            interiorBean.setOperationName("外观检测白色页面已打开");
            detectBean.setData(interiorBean);
            detectBean.setEvent("jumpToWhiteScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
            return;
        }
        if (eventCallback.getId() == 51) {
            this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBgGray));
            DetectBean detectBean2 = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean2.new DetectInteriorBean();
            interiorBean.setOperationKey("screenAppearanceSwitch");
            interiorBean.setOperationName("外观检测灰色页面已打开");
            detectBean2.setData(interiorBean);
            detectBean2.setEvent("jumpToGrayScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean2, true), getClass());
            return;
        }
        if (eventCallback.getId() == 52) {
            this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBgYellow));
            DetectBean detectBean3 = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean3.new DetectInteriorBean();
            interiorBean.setOperationKey("screenAppearanceSwitch");
            interiorBean.setOperationName("外观检测黄色页面已打开");
            detectBean3.setData(interiorBean);
            detectBean3.setEvent("jumpToYellowScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean3, true), getClass());
            return;
        }
        if (eventCallback.getId() == 53) {
            // 53 repaints black, the colour the page opens with, and reports the screen as
            // switched off.
            this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBgBlack));
            DetectBean detectBean4 = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean4.new DetectInteriorBean();
            interiorBean.setOperationKey("screenAppearanceSwitch");
            interiorBean.setOperationName("外观检测已息屏");
            detectBean4.setData(interiorBean);
            detectBean4.setEvent("jumpToCloseScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean4, true), getClass());
            return;
        }
        if (eventCallback.getId() == 54) {
            // The first message element must be the result JSON string; a non-String element fails
            // the cast.
            String json = (String) eventCallback.getMessage()[0];
            Gson gson = new Gson();
            MultiResultDataBean resultDataBean = gson.fromJson(json, MultiResultDataBean.class);
            String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> nextDetectitemData = resultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectitemData);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // With no helper available the list is still stored, but no jump happens.
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }
    }

    @Override
    public final void setupStatusBar() {
        // Dark status-bar icons on a transparent bar, content padded to fit the system windows,
        // and the navigation bar hidden.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTransparent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    /**
     * Left empty so the back button cannot close the page.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs every key code, including codes later passed to the default handling.
        Log.i("CODE", "" + keyCode);
        // 26 is KeyEvent.KEYCODE_POWER; returning false without calling super keeps the power key
        // from the default handling, while every other key goes to super.
        if (keyCode == 26) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
