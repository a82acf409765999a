/*
 * Runs a five-point multi-touch check. initData creates the handler, publishes it in static
 * sHandler, uploads an "AppMultiTouch" event for the multiTouchSwitch item and turns on screencap
 * mode in FivePointView. onEventCallback handles id 26, a JSON result naming the next item, by
 * storing that item data in MainModel and sending message 1 (normal) or 2 (abnormal) based on the
 * drawing state; it handles id 231 by taking a screenshot and keeping its path. The handler posts
 * enableRunnable or disableRunnable 50 ms later; each one uploads the result with the screenshot
 * file once a path exists, or requests a screenshot first.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.FivePointView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import screencap.ScreenCapCallback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 多点触控检测（multiTouchSwitch）
 */
@ActivityRoute
public class FiveTouchDetectActivity2 extends XActivity{

    /**
     * Static so the runnables and handleMessage can reach it; onDestroy clears it only while it
     * still points at this instance's handler.
     */
    public static MessageHandler sHandler;

    /** The handler created by this instance. */
    private MessageHandler mHandler;

    @BindView(R.id.five_point_view)
    FivePointView mFivePointView;
    @BindView(R.id.tv_abnormal)
    TextView mTvAbnormal;

    /** 下一项检测key */
    public String nextDetectItemKey;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_five_touch_detect2;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mHandler = new MessageHandler(this);
        // The runnables and handleMessage post through sHandler, not mHandler, so it must be set
        // before any event arrives.
        sHandler = mHandler;
        Intent intent = getIntent();
        // The extra is keyed "FiveTouchDetectActivity2_key" and defaults to 1; only 2 shows the
        // abnormal label.
        int bot1State = intent.getIntExtra(FiveTouchDetectActivity2.class.getSimpleName() + "_key", 1);
        if (bot1State == 2){
            mTvAbnormal.setVisibility(View.VISIBLE);
        }

        DetectBean detectDataBean = new DetectBean();
        // DetectInteriorBean is an inner class, so it is created through the detectDataBean
        // instance.
        DetectBean.DetectInteriorBean interiorBean = detectDataBean.new DetectInteriorBean();
        interiorBean.setOperationKey("multiTouchSwitch");
        interiorBean.setOperationName("多点触控");
        detectDataBean.setData(interiorBean);
        detectDataBean.setEvent("AppMultiTouch");
        String jsonString = DetectBotUtil.toJson(detectDataBean, true);
        // The serialized event is passed, together with this class, to upload.
        DetectBotUtil.upload(jsonString,getClass());
        setImmersiveBar();

        mFivePointView.setScreencapImage(true);
    }

    @OnClick(R.id.tv_abnormal)
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onEventCallback(EventCallback callback) {
        if(callback.getId() == 26){
            Object[] objs = callback.getMessage();
            // The first element of the message array is expected to be the JSON string of a
            // MultiResultDataBean.
            String message = (String) objs[0];
            Logger.d("FiveTouchDetectActivity2--onEventBusCall,msg=" + message);
            Gson gson = new Gson();
            MultiResultDataBean multiResultDataBean= gson.fromJson(message, MultiResultDataBean.class);

            nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> detectDataBeanList = multiResultDataBean.getData().getNextDetectItemData();
            //设置列表数据
            MainModel mainModel = (MainModel) ModelProvider.getModel();
            mainModel.setAppKeyFuctionDetectItemList(detectDataBeanList);
            if(mFivePointView != null){

                // The check counts as finished when the view is full, when pointList has at least
                // 5 points, or when drawCount is at least 5. For example, 3 points with drawCount
                // 5 is finished, but a null list with drawCount 4 is not.
                boolean fivePointViewFinish = false;
                if(mFivePointView.isFull){
                    fivePointViewFinish = true;
                }else{
                    if((mFivePointView.pointList != null && mFivePointView.pointList.size() >= 5 )
                            || mFivePointView.drawCount >= 5){
                        fivePointViewFinish = true;
                    }
                }
                Logger.d("FiveTouchDetectActivity2--,fivePointViewFinish=" + fivePointViewFinish + ",nextDetectItemKey=" + nextDetectItemKey);

                // The jump to the next item happens before the result message is sent, whatever
                // the outcome; it is skipped if no helper is available.
                DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
                if(detectHelper != null){
                    detectHelper.jumpDetectItem(nextDetectItemKey);
                }

                if (fivePointViewFinish) {
                    sHandler.sendEmptyMessage(1);
                } else {
                    sHandler.sendEmptyMessage(2);
                }
            }
        }else if(callback.getId() == 231){
            //截屏
            DetectBotUtil.screencap(this, Constants.PATH_SCREEN_CAP, "image.png", new ScreenCapCallback() {
                @Override
                public void onScreenCapSuccess(String filePath) {
                    screenCapPath = filePath;
                }
            });
        }
    }

    /**
     * Maps what 1 to enableRunnable and what 2 to disableRunnable, each posted 50 ms later; any
     * other value is ignored.
     */
    public final class MessageHandler extends Handler {
        public MessageHandler(FiveTouchDetectActivity2 activity){
            new WeakReference<FiveTouchDetectActivity2>(activity);
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://绘点成功 提交正常异常
                    sHandler.postDelayed(enableRunnable, 50);
                    break;
                case 2://绘点不足5点 系统判定异常
                    sHandler.postDelayed(disableRunnable, 50);
                    break;
            }
        }
    }

    /** 截图路径 */
    public String screenCapPath = null;

    /**
     * 正常
     */
    public final Runnable enableRunnable = new Runnable() {
        @Override
        public void run() {
            FiveTouchDetectActivity2 activity = FiveTouchDetectActivity2.this;
            // With no path yet, a screenshot is requested with result 1 instead of an upload. With
            // a path, the result is stored and then the file is uploaded, both under
            // "multiTouchSwitch".
            if(TextUtils.isEmpty(screenCapPath)){
                sendScreenCapMessageWithKey(0,Constants.PATH_SCREEN_CAP,"multiTouchSwitch", 1);
            }else{
                uploadDetectResult(activity,1);
                MainModel.commonMachineUploadFile(screenCapPath,"multiTouchSwitch", 1);
            }
        }
    };


    /**
     * 異常
     */
    public final Runnable disableRunnable = new Runnable() {
        @Override
        public void run() {
            FiveTouchDetectActivity2 activity = FiveTouchDetectActivity2.this;
            // Same flow as enableRunnable, but with result 0.
            if(TextUtils.isEmpty(screenCapPath)){
                sendScreenCapMessageWithKey(0,Constants.PATH_SCREEN_CAP,"multiTouchSwitch", 0);
            }else{
                uploadDetectResult(activity,0);
                MainModel.commonMachineUploadFile(screenCapPath,"multiTouchSwitch", 0);
            }
        }
    };


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(sHandler != null){
            // The runnables were posted through sHandler, so they are removed from it to keep them
            // from running after destroy.
            sHandler.removeCallbacks(enableRunnable);
            sHandler.removeCallbacks(disableRunnable);
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only if it still points to this instance's handler, so a
            // newer instance's handler is kept.
            if(sHandler == mHandler){
                sHandler = null;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上传检测结果
     *
     * @param result 检测结果 0：异常 1：正常
     */
    public static void uploadDetectResult(FiveTouchDetectActivity2 detectHelper,int result){
        // Status is fixed at -1; the result and the current screenCapPath are saved in MainModel
        // under "multiTouchSwitch".
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(result);
        uploadResultBean.setFilePath(detectHelper.screenCapPath);

        MainModel mainModel = (MainModel) ModelProvider.getModel();
        mainModel.putSavaDetectItemsUploadResult4("multiTouchSwitch", uploadResultBean);
    }
}
