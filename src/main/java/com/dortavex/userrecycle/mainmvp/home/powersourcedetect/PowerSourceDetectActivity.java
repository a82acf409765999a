/*
 * Runs the power-key check of a device detection flow and reports pass (1) or fail (0) for the
 * item key "powerKeySwitch". On start it registers for EventBus events and screen on/off
 * broadcasts, and uploads an event describing the item. A power key press, a screen-on broadcast
 * or the activity pausing reports a pass. Tapping close first, or event 38 arriving before any
 * press, reports a fail. The key, screen, pause and close paths check actionHandled so they send
 * at most one result between them. Event 38 then moves the flow to the next detection item.
 */
package com.dortavex.userrecycle.mainmvp.home.powersourcedetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class PowerSourceDetectActivity extends XActivity {
    /**
     * Result code for a failed check, as sent by the close path.
     */
    public static final int ZERO = 0;

    @BindView(R.id.title_back_iv)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * keyPressed records that a press was seen. actionHandled records that a result was already
     * sent by the key, screen, pause or close path. closeRequested records that the screen should
     * finish once the close-triggered upload answers.
     */
    public boolean keyPressed = false;
    public boolean actionHandled = false;
    public boolean closeRequested = false;
    public ScreenStateReceiver screenReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_source_detect;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(2131886259);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // The receiver acts only on screen-on; screen-off broadcasts are just logged.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        screenReceiver = new ScreenStateReceiver();
        registerReceiver(screenReceiver, filter);

        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean interiorBean = detectBean.new DetectInteriorBean();
        interiorBean.setOperationKey("powerKeySwitch");
        interiorBean.setOperationName("电源键功能");
        detectBean.setData(interiorBean);
        detectBean.setEvent("AppPowerButton");
        String json = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(json, this.getClass());
    }

    @OnClick({R.id.title_back_iv})
    public void onClick(View view) {

        // A first tap with nothing reported uploads a fail and leaves finishing to the upload
        // callback. Once a result exists, a tap finishes at once.
        int id = view.getId();
        if (id == R.id.title_back_iv) {
            if (actionHandled) {
                finishWithCloseEvents();
            } else {
                if (closeRequested) {
                    return;
                }

                closeRequested = true;
                actionHandled = true;
                uploadResult(ZERO);
            }
        }
    }

    public final class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d(logTag + action);

            // The screen turning on counts as a working power key
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                Logger.d(logTag + "onReceive,Intent.ACTION_SCREEN_ON===");

                keyPressed = true;
                if (!actionHandled) {
                    actionHandled = true;
                    uploadResult(1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes both registrations made in initData.
        unregisterReceiver(screenReceiver);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventCallback(EventCallback event) {
        Logger.d("PowerSourceDetectActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());

        // Event 38 carries a JSON result as its first message element. If no press was seen, a
        // fail is uploaded first, even when a result was already sent. The result's next item key
        // then goes to the detect helper when one exists.
        if (event.getId() == 38) {
            if (!keyPressed) {
                actionHandled = true;
                uploadResult(0);
            }

            String json = (String) event.getMessage()[0];
            Logger.d("PowerSourceDetectActivity,onEventBusCall,msg--" + json);
            ResultDataBean resultDataBean = new Gson().fromJson(json, ResultDataBean.class);
            String nextDetectItemKey = resultDataBean.getData().getNextDetectItemKey();
            DetectHelper mHelper = DetectBotUtil.obtainDetectHelper();

            if (mHelper != null) {
                Logger.d("mHelper != null--nextDetectItemKey=" + nextDetectItemKey);

                mHelper.jumpDetectItem(nextDetectItemKey);
            } else {
                Logger.d("mHelper == null--nextDetectItemKey=" + nextDetectItemKey);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both the power key and the back key are consumed by returning true, so back does not
        // close this screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            Logger.d("TAG电源键已按压");
            keyPressed = true;
            if (!actionHandled) {
                actionHandled = true;
                uploadResult(1);
            }

            return true;
        }
        //返回
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground before any result counts as a pass, and the key is also marked as
        // pressed.
        if (!actionHandled) {
            actionHandled = true;
            keyPressed = true;
            uploadResult(1);
        }
    }

    /**
     * Stores a pending UploadResultBean with status -1 in the model's map before the request. The
     * failure callback finds it there and sets status 0, while success removes it and posts event
     * 109 carrying the result. Either callback finishes the screen when a close was requested.
     */
    public final void uploadResult(int result) {
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(result);
        uploadResultBean.setTag(logTag);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("powerKeySwitch", uploadResultBean);

        RequestUploadDetectResultHelper.requestUploadDetectResult(result, logTag, "powerKeySwitch", new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int resultCode) {
                //网络请求请求失败
                Toast.makeText(PowerSourceDetectActivity.this, getString(2131886302), Toast.LENGTH_SHORT).show();
                UploadResultBean savaDetectItemsUploadResultBean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get("powerKeySwitch");
                if (savaDetectItemsUploadResultBean != null) {
                    savaDetectItemsUploadResultBean.setStatus(0);
                }
                if (closeRequested) {
                    finishWithCloseEvents();
                }
            }

            @Override
            public void onSuccess() {
                //网络请求请求成功
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4("powerKeySwitch");
                EventCallback event109 = new EventCallback(109, result);
                org.greenrobot.eventbus.EventBus.getDefault().post(event109);

                if (closeRequested) {
                    finishWithCloseEvents();
                }
            }
        });
    }
}
