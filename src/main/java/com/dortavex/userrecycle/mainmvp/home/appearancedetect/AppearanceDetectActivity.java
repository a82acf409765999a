/*
 * A full-screen appearance-detection screen driven by EventCallback ids. On open it uploads a
 * robot message through DetectBotUtil and leaves the colour view transparent. Ids 50 to 53 change
 * that view's colour and each upload a matching message. Id 54 stores the next detection items on
 * MainModel and jumps to the next item through DetectHelper, 55 reveals the finish panel, and 56
 * to 58 open result or waiting screens. Back is ignored, and the start-detect button asks for
 * confirmation in a dialog on whichever activity FinishActivityManager reports as current.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import appearance.ExitDetectConfirmListener;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.AppearanceWaitingActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.views.ConfirmDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.List;

@ActivityRoute
public class AppearanceDetectActivity extends XActivity {

    @BindView(R.id.v_color)
    View vColor;
    @BindView(R.id.cl_finish)
    ConstraintLayout clFinish;
    @Override
    public int getLayoutId() {
        return R.layout.activity_appearance_detect;
    }

    @Override
    public void initExtra() {
        // requestWindowFeature only takes effect before the content view is set, so this must stay
        // in a hook that runs before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏

    }

    @Override
    public void setupStatusBar() {
        // Besides the window flags, ImmersionBar is asked to hide both the status bar and the
        // navigation bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Each message is built the same way: a DetectBean filled with a message key, a text and
        // an event name, serialised by toJson(bean, true), then uploaded together with this class.
        DetectBean bean=new DetectBean();
        DetectMessageHelper.fillRobotMessage(bean, "backScreeningSwitch", "\u5916\u89c2\u68c0\u6d4b\u9875\u9762\u5df2\u6253\u5f00",
                "visualInspectionEvent");
        String msg= DetectBotUtil.toJson(bean,true);
        DetectBotUtil.upload(msg,this.getClass());


        // The colour view starts transparent and changes only when ids 50 to 53 arrive.
        vColor.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onEventCallback(EventCallback callback){
        // Ids 50, 51 and 52 each switch to one colour resource and upload a message with their own
        // event name, and 53 returns to transparent.
        if(callback.getId()== 50) {
            vColor.setBackgroundColor(getResources().getColor(R.color.detect_white));
            //上传机器人检测消息
            DetectBean bean=new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "appearanceDetection", "\u5916\u89c2\u68c0\u6d4b\u767d\u8272\u9875\u9762\u5df2\u6253\u5f00",
                    "jumpToWhiteScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean,true),this.getClass());

        }else if(callback.getId()== 51){
            vColor.setBackgroundColor(getResources().getColor(R.color.detect_gray));
            //上传机器人检测消息
            DetectBean bean=new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "appearanceDetection", "\u5916\u89c2\u68c0\u6d4b\u7070\u8272\u9875\u9762\u5df2\u6253\u5f00",
                    "jumpToGrayScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean,true),this.getClass());
        }else if(callback.getId()== 52){
            vColor.setBackgroundColor(getResources().getColor(R.color.detect_yellow));
            //上传机器人检测消息
            DetectBean bean=new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "appearanceDetection", "\u5916\u89c2\u68c0\u6d4b\u9ec4\u8272\u9875\u9762\u5df2\u6253\u5f00",
                    "jumpToYellowScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean,true),this.getClass());
        }else if(callback.getId()==53){
            vColor.setBackgroundColor(getResources().getColor(R.color.transparent));
            //上传机器人检测消息
            DetectBean bean=new DetectBean();
            DetectMessageHelper.fillRobotMessage(bean, "appearanceDetection", "\u5916\u89c2\u68c0\u6d4b\u5df2\u606f\u5c4f", "jumpToCloseScreen");
            DetectBotUtil.upload(DetectBotUtil.toJson(bean,true),this.getClass());
        }else if(callback.getId()==54){
            // Id 54 needs the first message element to be a String holding JSON for
            // MultiResultDataBean whose data carries the next item key and its items.
            String json=(String) callback.getMessage()[0];
            MultiResultDataBean bean=new Gson().fromJson(json,MultiResultDataBean.class);
            String nextKey=bean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> functionDetectItems=bean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(functionDetectItems);
            DetectHelper detectHelper=DetectBotUtil.obtainDetectHelper();
            // Without a helper the items are still stored, but no jump happens.
            if(detectHelper!=null) {
                detectHelper.jumpDetectItem(nextKey);
            }
        }else if(callback.getId()==55){
            clFinish.setVisibility(View.VISIBLE);
        }
        else if(callback.getId()==56) {
            Logger.d("拍照检测 检测中");
            // Ids 56 to 58 start a new screen without finishing this one, so it stays underneath.
            Intent intent = new Intent(this, AppearanceDetectResultActivity.class);
            startActivity(intent);
        }else if(callback.getId()==57){
            Intent intent=new Intent(this, AppearanceWaitingActivity.class);
            // Ids 57 and 58 open the same waiting screen and differ only in key_result_type, 102
            // versus 101.
            intent.putExtra("key_result_type",102);
            startActivity(intent);
        }else if(callback.getId()==58){
            Intent intent=new Intent(this,AppearanceWaitingActivity.class);
            intent.putExtra("key_result_type",101);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // back is disabled on this screen
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code is logged before it is handled.
        Log.i("CODE", keyCode+"");
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            // The power key returns false without reaching super, which reports the event as not
            // handled here.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick({R.id.btn_start_detect})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.btn_start_detect:
                // The dialog goes on the current top activity, which need not be this one, and
                // nothing is shown if that activity is not an AppCompatActivity.
                Activity activity = FinishActivityManager.getManager().currentActivity();
                if(activity instanceof AppCompatActivity){
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
                    ConfirmDialog mDialog = ConfirmDialog.Launcher.INSTANCE.show(supportFragmentManager, appCompatActivity.getString(R.string.exitstartdetect), appCompatActivity.getString(R.string.exitstartdetccontent), appCompatActivity.getString(R.string.cancel), appCompatActivity.getString(R.string.exitstartdetect),true);
                    // The listener is given this activity, so the answer to the dialog acts on
                    // this screen even when the dialog sits on another one.
                    mDialog.setCallback(new ExitDetectConfirmListener(this));

                }
                break;
        }
    }


}
