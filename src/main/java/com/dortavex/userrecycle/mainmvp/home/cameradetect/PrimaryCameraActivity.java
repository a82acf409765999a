package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import batchexit.ExitBatchDetectCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * 后置主摄像头 (rearPrimaryCameraSwitch): tells the cabinet that the rear main camera check has
 * started. The cabinet's result (event 235) names the next item; the operator may instead answer
 * with the buttons: yes records the camera as normal, each of the three others as abnormal.
 */
public class PrimaryCameraActivity extends XActivity {
    public ImageView mIvClose;
    public TextView mTvTitle;
    public Button mBtnYes;
    public LinearLayout mLlButtom;
    public TextView mTvHint;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_primary_camera;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("rearPrimaryCameraSwitch");
        data.setOperationName("后置主摄像头");
        detectBean.setEvent("AppRearPrimaryCamera");
        detectBean.setData(data);
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }

    @Override
    public final void onEventCallback(EventCallback callback) {
        // 235: the cabinet's rear main camera result, a JSON message naming the next item.
        if (callback.getId() == 235) {
            String msg = (String) callback.getMessage()[0];
            Logger.d(logTag + ",onEventCallback,msg--" + msg);
            ResultDataBean dataBean = new Gson().fromJson(msg, ResultDataBean.class);
            String nextKey = dataBean.getData().getNextDetectItemKey();
            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            if (helper != null && !TextUtils.isEmpty(nextKey)) {
                helper.jumpDetectItem(nextKey);
            }
            finish();
        }
    }

    /**
     * Records the operator's answer with the detect helper (event 8), which uploads it as the rear
     * main camera's option on the run's route and hands on to the next item.
     */
    public final void recordResult(String status) {
        EventCallback event = new EventCallback(8, status);
        EventBus.getDefault().post(event);
        finish();
    }

    public void onClick(View view) {
        if (view == mIvClose) {
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(new ExitBatchDetectCallback(0, this, view));
            } else {
                view.setEnabled(false);
                sendCloseEvent(true);
            }
        } else if (view == mBtnYes) {
            view.setEnabled(false);
            recordResult("正常");
        } else {
            view.setEnabled(false);
            recordResult("不正常");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mLlButtom);
    }
}
