/*
 * Handles detection messages passed through from the backend. Each JSON message is parsed, any
 * next-item list and appearance record number are cached in MainModel, and
 * AppearanceDetectActivity is opened if it is not already the current activity. The event name is
 * then turned into a MessageBus event code, with the raw message as the payload. The helper is a
 * lazily created singleton, and init must supply an Activity before messages arrive because that
 * Activity is used to launch the detection screen.
 */
package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;

import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MachineDetectRecordNoBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

import bus.MessageBus;

public class PhotoDetectHelper {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile PhotoDetectHelper instance = null;
    private Activity mActivity;

    private PhotoDetectHelper() {
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads from both creating one.
     */
    public static PhotoDetectHelper getInstance() {
        if (instance == null) {
            synchronized (PhotoDetectHelper.class) {
                if (instance == null) {
                    instance = new PhotoDetectHelper();
                }
            }
        }
        return instance;
    }

    private void sendMessage(int what, Object... message) {
        EventCallback event = new EventCallback(what, message);
        MessageBus.getDefault().post(event);
    }

    /**
     * Reports back through DetectBotUtil that the record number arrived, as a
     * DetectListSuccessEvent whose data carries the key machineDetectRecordNo.
     */
    private void sendPullDetectListSuccessMsg() {
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("machineDetectRecordNo");
        data.setOperationName("拉取清单成功");
        detectBean.setData(data);
        detectBean.setEvent("DetectListSuccessEvent");
        String message = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(message, this.getClass());
    }


    /**
     * Stores the Activity used as the launch context; if the screen has to be started before this
     * is called, mActivity is null and startActivity throws NullPointerException.
     */
    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * 后台消息，透传
     */
    public void onMessageResponseClient(String msg, int port) {
        Logger.d("--PhotoDetectHelper--onMessageResponseClient--msg=" + msg);
        // The same JSON is read as two shapes: DetectBean for the event and operation data, and
        // MultiResultDataBean for the optional next-item fields.
        DetectBean baseDetectBean = new Gson().fromJson(msg, DetectBean.class);
        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg, MultiResultDataBean.class);
        boolean hasMultiData = multiResultDataBean != null && multiResultDataBean.getData() != null;
        if (hasMultiData) {
            // The list is passed to the setter whenever a data object is present, even when
            // getNextDetectItemData returns null.
            List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList = multiResultDataBean.getData().getNextDetectItemData();
            //缓存功能检测列表
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(appKeyFuctionDetectItemList);
        }
        if (baseDetectBean != null) {
            DetectBean.DetectInteriorBean detectInteriorBean = baseDetectBean.getData();
            // A message without a data object stops here, with no screen launch and no event.
            if (detectInteriorBean != null) {
                String opinionId = detectInteriorBean.getOperationId();
                String event = baseDetectBean.getEvent();
                String mNextKey = hasMultiData ? multiResultDataBean.getData().getNextDetectItemKey() : null;

                // This runs for every message that has data, including events that match none of
                // the branches below.
                if (!(FinishActivityManager.getManager().currentActivity() instanceof AppearanceDetectActivity)) {
                    mActivity.startActivity(new Intent(mActivity, AppearanceDetectActivity.class));
                }
                if (event.equalsIgnoreCase("AppMachineDetectRecordNoEvent")) {
                    // A third parse of the same message, this time reading the record number
                    // through MachineDetectRecordNoBean.
                    String machineDetectRecordNo = new Gson().fromJson(msg, MachineDetectRecordNoBean.class).getData().getDetectRecordNo();
                    //缓存外观检测记录编号
                    ((MainModel) ModelProvider.getModel()).setAppearanceDetectRecordNo(machineDetectRecordNo);
                    //拉取清单成功
                    sendPullDetectListSuccessMsg();
                } else {
                    // The first six names are matched ignoring case and the last three only in
                    // exact case; for example, jumptowhitescreen still maps to 50, but
                    // PhotoDetectFinishEvent matches nothing and is dropped.
                    if (event.equalsIgnoreCase("jumpToWhiteScreen")) {
                        sendMessage(50, msg);
                    } else if (event.equalsIgnoreCase("jumpToGrayScreen")) {
                        sendMessage(51, msg);
                    } else if (event.equalsIgnoreCase("jumpToYellowScreen")) {
                        sendMessage(52, msg);
                    } else if (event.equalsIgnoreCase("jumpToCloseScreen")) {
                        sendMessage(53, msg);
                    } else if (event.equalsIgnoreCase("screenAppearanceResultEvent")) {
                        sendMessage(54, msg);
                    } else if (event.equalsIgnoreCase("jumpToPunchEvent")) {
                        sendMessage(55, msg);
                    } else if (event.equals("photoDetectFinishEvent")) {
                        sendMessage(56, msg);
                    } else if (event.equals("photoDetectingEvent")) {
                        sendMessage(57, msg);
                    } else if (event.equals("photoDetectFailEvent")) {
                        sendMessage(58, msg);
                    }
                }
            }
        }
    }


}
