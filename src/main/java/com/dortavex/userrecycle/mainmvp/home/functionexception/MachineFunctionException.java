/*
 * Shows a screen for a detect step whose function is unavailable, and on start reports which
 * camera check led here. initData hides the title and registers with EventDispatcher. When the
 * intent extra camera_switch_other_type is frontCameraOtherSwitch or rearCameraOtherSwitch (case
 * ignored), it builds a DetectBean and uploads it as JSON. Reply events then reach
 * onEventCallback, which reads the next detect item key from the JSON and hands it to the shared
 * DetectHelper. Registration in initData is paired with unregistration in onDestroy.
 */
package com.dortavex.userrecycle.mainmvp.home.functionexception;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import events.EventDispatcher;

/**
 *  功能不可用界面
 */
public class MachineFunctionException extends XActivity {

    @BindView(R.id.iv_back_onto_item)
    ImageView mIvClose;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * getStringExtra can set this to null when the extra is missing; the TextUtils.isEmpty checks
     * cover both null and empty, so nothing is uploaded then.
     */
    public String cameraSwitchType = "";

    @Override
    public final int getLayoutId() {
        return 2131558507;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setVisibility(View.GONE);
        // Registering ahead of the upload below means this screen is already listening when a
        // reply event is posted.
        EventDispatcher.getDefault().register(this);
        //检测触发类型
        cameraSwitchType = getIntent().getStringExtra("camera_switch_other_type");
        // Any other value sends nothing; the two branches differ only in operation key, operation
        // name and event string.
        if(!TextUtils.isEmpty(cameraSwitchType) && cameraSwitchType.equalsIgnoreCase("frontCameraOtherSwitch")){
            // DetectInteriorBean is an inner class, so it has to be created through an existing
            // DetectBean instance.
            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
            interiorBean.setOperationKey("frontCameraOtherSwitch");
            interiorBean.setOperationName("App前置摄像头其他功能检测完成");
            detectBean.setData(interiorBean);
            detectBean.setEvent("AppFrontCameraOther");
            String toJson2 = DetectBotUtil.toJson2(detectBean, true);
            DetectBotUtil.upload(toJson2, this.getClass());
        }else if(!TextUtils.isEmpty(cameraSwitchType) && cameraSwitchType.equalsIgnoreCase("rearCameraOtherSwitch")){
            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
            interiorBean.setOperationKey("rearCameraOtherSwitch");
            interiorBean.setOperationName("App后置摄像头其他功能检测完成");
            detectBean.setData(interiorBean);
            detectBean.setEvent("AppRearCameraOther");
            String toJson2 = DetectBotUtil.toJson2(detectBean, true);
            DetectBotUtil.upload(toJson2, this.getClass());
        }

    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        // Ids 44 and 45 close this screen before moving to the next item, while 46 and 47 jump
        // without finishing, leaving this activity open.
        if(event.getId() == 44){
            // Element 0 must be a String of JSON; another type throws ClassCastException, and a
            // parsed bean without a data object throws NullPointerException at getData().
            String message = (String) event.getMessage()[0];
            ResultDataBean resultDataBean = new Gson().fromJson(message, ResultDataBean.class);
            // finish() only schedules the close, so the lines after it still run and can start the
            // next item.
            finish();
            final String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            //再次跳转检测项,继续检测
            if(detectHelper != null){
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }else if(event.getId() == 45){

            String message = (String) event.getMessage()[0];
            ResultDataBean resultDataBean = new Gson().fromJson(message, ResultDataBean.class);
            finish();
            final String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            //再次跳转检测项,继续检测
            if(detectHelper != null){
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }else if(event.getId() == 46){

            String message = (String) event.getMessage()[0];
            ResultDataBean resultDataBean = new Gson().fromJson(message, ResultDataBean.class);
            final String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            //再次跳转检测项,继续检测
            if(detectHelper != null){
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }else if(event.getId() == 47){

            String message = (String) event.getMessage()[0];
            ResultDataBean resultDataBean = new Gson().fromJson(message, ResultDataBean.class);
            final String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            //再次跳转检测项,继续检测
            if(detectHelper != null){
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }

    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        // Dark status-bar icons on a fixed colour; fitsSystemWindows pads the layout so it does
        // not sit under the status bar.
        statusBarConfig.statusBarDarkFont(true)
                .statusBarColor(2131099997)
                .fitsSystemWindows(true);//解决状态栏和布局重叠问题
        statusBarConfig.fullScreen(false);//不延伸到导航栏
        statusBarConfig.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();//隐藏导航栏
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching a destroyed activity.
        EventDispatcher.getDefault().unregister(this);
    }
}
