/*
 * Runs an on-screen appearance check. The activity shows a full-screen colour view, changes its
 * colour and the window brightness on request, and reports each step by uploading a JSON
 * DetectBean through DetectBotUtil. Requests arrive two ways: as a detect id string in the
 * launching or redelivered intent, handled by handleIntent, and as numeric event callbacks,
 * handled by onEventCallback. Both paths change vColor and the window brightness, so whichever
 * runs last decides what the screen shows. vColor must be bound before either path runs.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import route.ActivityRoute;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

@ActivityRoute
public class AppearanceTypeDetectActivity extends XActivity {

    /**
     * This is the only bound view, and it fills the screen with the colour for the current step.
     */
    @BindView(2131363096)
    View vColor;

    @Override
    public final int getLayoutId() {
        return 2131558434;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The first request comes from the launch intent, and later ones arrive through
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    public final Object createPresenter() {
        // The activity uses no presenter.
        return null;
    }

    /**
     * For ids 50, 51 and 52, this sets 80 percent brightness and a colour, then uploads a robot
     * message built by fillRobotMessage. Ids 59 and 60 report through uploadDetect with
     * "screenRepairUVLightEvent" as the operation key. Any other id is logged and otherwise
     * ignored.
     */
    @Override
    public final void onEventCallback(EventCallback callback) {
        Logger.d("外观类型消息2:" + callback.getId());
        //液晶屏
        if (callback.getId() == 50) {
            setScreenBrightness(80);
            vColor.setBackgroundColor(getResources().getColor(2131099979));

            DetectBean bean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "liquidCrystalRecognitionSwitch", "外观检测白色页面已打开", "jumpToWhiteScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
        }else if (callback.getId() == 51){

            setScreenBrightness(80);
            vColor.setBackgroundColor(getResources().getColor(2131099978));

            DetectBean bean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "liquidCrystalRecognitionSwitch", "外观检测灰色页面已打开", "jumpToGrayScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
        }else if (callback.getId() == 52){

            setScreenBrightness(80);
            vColor.setBackgroundColor(getResources().getColor(2131099980));

            DetectBean bean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "liquidCrystalRecognitionSwitch", "外观检测黄色页面已打开", "jumpToYellowScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
        }else if (callback.getId() == 53){

            // Unlike the other branches, this one leaves brightness unchanged, so it stays at
            // whatever the previous step set.
            vColor.setBackgroundColor(getResources().getColor(2131099682));

            DetectBean bean = new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "liquidCrystalRecognitionSwitch", "外观检测已息屏", "jumpToCloseScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
        }else if (callback.getId() == 59){
            setScreenBrightness(80);
            vColor.setBackgroundColor(getResources().getColor(2131099997));

            uploadDetect("screenRepairUVLightEvent", "screenStripeFeatureEvent");
        }else if (callback.getId() == 60){
            // The screen is changed before the upload, so the report follows the change.
            resetScreen();
            uploadDetect("screenRepairUVLightEvent", "screenInnerRingEvent");
        }
    }

    @Override
    public final void setupStatusBar() {
        // A full screen with bars hidden lets the colour view cover the whole display.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    /**
     * A null or unknown extra matches no branch, because each comparison calls equals on the
     * literal, so only the log line runs. Each known id is sent back as the operation key together
     * with its own event name. Most branches call resetScreen first. The liquid crystal and UV
     * light ids upload without touching the screen, and the resolution id sets 80 percent
     * brightness and a colour instead.
     */
    public final void handleIntent(Intent intent){
        String id = intent.getStringExtra("extra_detect_id");
        Logger.d("外观类回复准备消息：" + id);
        if ("liquidCrystalRecognitionSwitch".equals(id)){//是否开启液晶屏识别

            uploadDetect(id, "liquidCrystalRecognitionEvent");
        }else if ("screenAppearanceRecognitionSwitch".equals(id)){//屏幕外观识别

            resetScreen();
            uploadDetect(id, "screenAppearanceRecognitionEvent");
        }else if ("borderRightLongSideSwitch".equals(id)){//边框右长
            resetScreen();
            uploadDetect(id, "borderRightLongSideEvent");
        }else if ("backplateAppearanceSwitch".equals(id)){//后盖外观

            resetScreen();
            uploadDetect(id, "backplateAppearanceEvent");
        }else if ("borderLeftLongSideSwitch".equals(id)){//边框左长

            resetScreen();
            uploadDetect(id, "borderLeftLongSideEvent");
        }else if ("backPanelReplacementSwitch".equals(id)){//是否更换后盖

            resetScreen();
            uploadDetect(id, "backPanelReplacementEvent");
        }else if ("bezelAppearanceRAngleSwitch".equals(id)){//边框角弧度

            resetScreen();
            uploadDetect(id, "bezelAppearanceRAngleEvent");
        }else if ("screenRepairDynamicIslandSwitch".equals(id)){//屏幕修复 灵动岛
            resetScreen();
            uploadDetect(id, "screenRepairDynamicIslandEvent");
        }else if ("screenRepairResolutionSwitch".equals(id)){//修复屏幕分辨率

            setScreenBrightness(80);
            vColor.setBackgroundColor(getResources().getColor(2131099979));

            uploadDetect(id, "screenRepairResolutionEvent");
        }else if ("borderBottomShortSideSwitch".equals(id)){//边框底部短边

            resetScreen();
            uploadDetect(id, "borderBottomShortSideEvent");
        }else if ("borderTopShortSideSwitch".equals(id)){//边框顶部短边
            resetScreen();
            uploadDetect(id, "borderTopShortSideEvent");
        }else if ("screenRepairUVLightSwitch".equals(id)){//屏幕修复 UV灯
           uploadDetect(id, "screenRepairUVLightEvent");
        }else if ("lightPathFeatureSwitch".equals(id)){//是否开启修复屏幕的 灯路异常特征
              resetScreen();
              uploadDetect(id, "lightPathFeatureEvent");
        }
    }

    /**
     * The operationKey goes into an inner DetectInteriorBean set as the bean's data, and the event
     * is set at the top level. The JSON is then uploaded along with this class. For example,
     * "borderTopShortSideSwitch" is uploaded with event "borderTopShortSideEvent".
     */
    public final void uploadDetect(String operationKey, String event){
        DetectBean bean = new DetectBean();
        // bean.new is required because DetectInteriorBean is a non-static inner class tied to its
        // outer DetectBean.
        DetectBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        interiorBean.setOperationKey(operationKey);
        bean.setData(interiorBean);
        bean.setEvent(event);
        DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
    }

    /**
     * Sets brightness 0 and the same colour that callback id 53 uses.
     */
    public final void resetScreen(){
        setScreenBrightness(0);
        vColor.setBackgroundColor(getResources().getColor(2131099682));
    }

    /**
     * 设置屏幕亮度： 0-100
     */
    public final void setScreenBrightness(int brightness) {
        // A value of -1 returns before touching the window, leaving the current brightness as it
        // is.
        if(brightness == -1){
            //跟随系统
            return;
        }

        // Any exception while reading or writing the window attributes is caught and ignored, so
        // callers never see it.
        try{
            Window localWindow = getWindow();
            WindowManager.LayoutParams params = localWindow.getAttributes();
            // The cast happens before the division so the value maps into 0.0 to 1.0 instead of
            // truncating: 80 gives 0.8f and 0 gives 0.0f.
            float f = (float) brightness / 100;
            params.screenBrightness = f;
            localWindow.setAttributes(params);
        }catch (Exception e){}
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("CODE", keyCode + "");
        // Key code 26 returns false without reaching super, so the superclass handling for that
        // key is skipped. Every other key goes to the superclass.
        if (keyCode == 26) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Runs handleIntent again, so a new detect id sent to the running instance is handled like
        // the launch one.
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
