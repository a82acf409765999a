package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.media.h_2;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.MachineDetectRecordNoBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchAutoDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.TouchManualMainDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.TouchManualSecondDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ConfirmDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 批量检测 逻辑
 */

public class BatchDetectHelper implements Serializable {
    private XActivity activity;
    private List<ResponseOptionDBean> data;

    private OnBatchDetectStatusChangeCallback mOnDetectStatusChangeCallback;
    private AssistantDialog mAssistantDialog;
    private ProtagonistDialog mProtagonistDialog;

    private String mState = null;
    private DetectResultBean mBean;
    private DetectResultBean mDetectResultBean; // 检测结果json对象
    private DetectBean mDetectBean; // 检测参数json对象
    private String mNextDetectItemKey;

    private int mIndex = -1;

    private boolean mIsCharge = false;

    private BatchDetectHelperHandler mHandler;

    /**
     * Static, so it is shared by every helper instance and outlives any single activity.
     */
    public static boolean mIsStartBatchDetect;//是否开始进行批量检测请求

    public void onMessageResponseClient(String msgFromServer, int resultCode) {
        Logger.d("--BatchDetectHelper--onMessageResponseClient--msg=" + msgFromServer);
        DetectBean detectBean = new Gson().fromJson(msgFromServer, DetectBean.class);
        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msgFromServer, MultiResultDataBean.class);

        //APP端接收服务器下发的下一步骤去哪个页面
        List<AppKeyFuctionDetectItem> appKeyFuctionDetectItem = multiResultDataBean.getData().getNextDetectItemData();
        //根据检测需求清单获取对应操作项检测流程;并存起来
        MainModel model = (MainModel) ModelProvider.getModel();
        // The next-step list is stored before the null checks below, so it is updated even when
        // the message carries no usable DetectBean data.
        model.setAppKeyFuctionDetectItemList(appKeyFuctionDetectItem);
        if (detectBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectBean为空");
            return;
        }
        DetectBean.DetectInteriorBean resultBean = detectBean.getData();
        if (resultBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectInteriorBean为空");
            return;
        }
        String operationIdLocal = resultBean.getOperationId();
        String eventStr = detectBean.getEvent();
        int type = detectBean.getType();

        Logger.d("--BatchDetectHelper--onMessageResponseClient--eventStr=="+eventStr+",operationIdLocal==" + operationIdLocal + ",type=" + type);

        // Any new server message supersedes a pending delayed jump, so the queued what=101 message
        // is dropped before the event is handled; otherwise a stale waiting-page jump could fire
        // after the new step starts.
        mHandler.removeMessages(101);
        // Event names are compared case-insensitively; any event not matched here is treated as
        // "continue detection".
        if (eventStr.equalsIgnoreCase("AppBatchDetectRecordNoEvent")) {

            // Receiving the record number ends the "start request pending" state; the number is
            // kept both in the model and in preferences.
            mIsStartBatchDetect = false;
            MachineDetectRecordNoBean machineDetectRecordNoBean = new Gson().fromJson(msgFromServer, MachineDetectRecordNoBean.class);

            //机台检测记录号
            String mDetectRecordNo = machineDetectRecordNoBean.getData().getDetectRecordNo();

            model.setDetectRecordNo(mDetectRecordNo);
            UserRecycleApplication.putStringPref("machine_detect_record_no", mDetectRecordNo);

            sendMessage(4097, mDetectRecordNo);

        } else if (eventStr.equalsIgnoreCase("AppStopOrCancelEvent")) {
            // 停止或者取消
            Logger.d("停止或取消检测");
            disconnectNettyClient();
            // Tag 0 returns to the QR code page; any other tag returns to the waiting page with
            // jump type 102. The connection is closed before either jump.
            if (detectBean.getTag() == 0) {//跳主页面
                Intent i = new Intent(activity, QRCodeBatchActivity.class);
                activity.startActivity(i);
            } else {//跳等待页
                skipBatchWaitingActDelay(102);
            }

        } else if (eventStr.equalsIgnoreCase("AppPullRecheckEvent")) {
            mIsFinishBatchDetect = true;
            // 拉取复检
            Intent intent = new Intent(activity, BatchDetectResultActivity.class);
            activity.startActivity(intent);
            sendIsPreparePullRecheckMsg();
        } else {//继续检测

            String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            String operatioKey = multiResultDataBean.getData().getOperationKey();
            // An operation key with no next item key starts a new round: the auto-detect page is
            // closed, the start/finish flags are reset, and the operation key is used as the item
            // key.
            if (!TextUtils.isEmpty(operatioKey) && TextUtils.isEmpty(nextDetectItemKey)) {
                FinishActivityManager.getManager().finishActivity(BatchAutoDetectActivity.class);
                mIsFinishBatchDetect = false;
                mIsStartBatchDetect = true;
                nextDetectItemKey = operatioKey;
            }

            //获取下一个检测项
            mBean = model.getBatchDetectBean(nextDetectItemKey);

            // When the model has no bean for the key, the server is told the item is unsupported
            // and the page returns to waiting with jump type 103.
            if (mBean == null) {//检测项不存在
                sendUnsupportDetectItemMsg(nextDetectItemKey);
                skipBatchWaitingActDelay(103);
            } else {
                jumpBatchDetectItem(nextDetectItemKey);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each branch acts only when the first result is granted; an empty result array counts as
        // denied.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("“录音”已经授权---");
                detectRecord2();
            } else {
                Logger.d("“录音”没有授权---");
                Toast.makeText(activity, activity.getString(2131886554), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("拿到GPS权限");
                detectGps();
            } else {
                Toast.makeText(activity, activity.getString(2131886223), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode != 5 && requestCode != 6) {
            if (requestCode == 102) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 103) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 105 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectAccount();
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            Toast.makeText(activity, activity.getString(2131886234), Toast.LENGTH_SHORT).show();
        }
    }

    public void onResume() {
    }

    private long lastSendMsgMills;
    private String lastSendMsg = "";

    public void sendBatchItemDetectFinishMsg(String operationId, String detectResult, String event,int result) {
        //拉取复检时不再接受APP回复消息 防止重复拉取
        if (mIsFinishBatchDetect) return;

        DetectBean detectBean2 = new DetectBean();

        h_2.d(detectBean2, operationId, event, detectResult);
        String msg = DetectBotUtil.toJson2(detectBean2, true);

        // A message identical to the last one sent within 5000 ms is dropped; the same text after
        // 5 s, or any different text, goes out and resets the window.
        if (msg.equals(lastSendMsg) && System.currentTimeMillis() - lastSendMsgMills < 5 * 1000) {
            Logger.d("消息重复发送:" + msg);
            return;
        }

        lastSendMsg = msg;
        lastSendMsgMills = System.currentTimeMillis();

        DetectBotUtil.upload(msg, getClass());

        int mDisplayDetectIndex = result;
        // A result of 1 queues jump type 100; any other value queues 101. The jump is skipped when
        // the upload is suppressed as a duplicate or while recheck is being pulled.
        skipBatchWaitingActDelay(mDisplayDetectIndex == 1 ? 100 : 101);
    }

    public void setBean(DetectResultBean bean) {
        mBean = bean;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setFinishBatchDetect(boolean finishBatchDetect) {
        mIsFinishBatchDetect = finishBatchDetect;
    }

    private boolean mIsStartCharge = false;
    private boolean mIsStartHeadphone = false;
    private boolean mIsStartKeyFunctions = false;
    private boolean mIsStartHeadphonePlayAudioManual = false;
    private boolean mIsStartScreenAppearanceManualActivity = false;
    private boolean mIsStartCallFunctionManualActivity = false;

    private boolean mIsDisplayDetect = false;
    private boolean isPauseDetect = false;

    private void detection() {
        if (mBean != null) {
            String operationId = mBean.getOperationId();
            Logger.d("BatchDetectHelper---detection--operationId=" + operationId);
            // Before jumping to the item, the charge flag is reset so that the new item does not
            // inherit the previous item's state.
            mIsCharge = false;
            jumpDetectItem(operationId);
        }
    }

    public void sendIsPreparePullRecheckMsg() {
        DetectBean detectBean2 = new DetectBean();
        h_2.d(detectBean2, "", "开始拉取复检项", "AppPullRecheckEvent");
        String msg = DetectBotUtil.toJson(detectBean2, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }


    public void sendAutoDetectFinishMsg() {

        DetectBean detectBean = new DetectBean();
        h_2.d(detectBean, "batchDetectRecordNo", "拉类目+自检完成", "AppBatchDetectRecordNoEvent");

        String msg = DetectBotUtil.toJson2(detectBean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }

    public void sendFinishAllDetectMsg() {
        DetectBean detectBean = new DetectBean();
        h_2.d(detectBean, "", "APP完成检测", "AppFinishDetectEvent");
        String msg = DetectBotUtil.toJson2(detectBean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
        Logger.d("APP完成检测");
        disconnectNettyClient();
        // After the finish message, both static flags are cleared so that a new batch starts from
        // a clean state.
        mIsStartBatchDetect = false;
        mIsFinishBatchDetect = false;
    }

    /**
     * Static like mIsStartBatchDetect; it stays true from recheck pulling until all detection
     * finishes, the user exits, or setFinishBatchDetect resets it.
     */
    public static boolean mIsFinishBatchDetect=false;

    public void setOnBatchDetectStatusChangeCallback(OnBatchDetectStatusChangeCallback callback) {
        mOnDetectStatusChangeCallback = callback;
    }

    public void register() {
        //注册到EventBus
        EventBusUtil.register(this);
    }

    public void unregister() {
        EventBusUtil.unregister(this);
    }

    public void pauseDetect() {
        //取消发送延时消息
        if (mHandler != null) {
            // Passing null clears every pending callback and message on this handler, including
            // queued waiting-page jumps.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mBean != null)
            mBean.setDetectStatu(mState);
    }

    public void pauseDetect2() {
        mIsStartCharge = false;
        mIsStartHeadphone = false;
        mIsStartKeyFunctions = false;
        mIsStartHeadphonePlayAudioManual = false;
        mIsStartScreenAppearanceManualActivity = false;
        mIsStartCallFunctionManualActivity = false;
        mIsDisplayDetect = false;

        pauseDetect3();
    }

    public void pauseDetect3() {
        //取消发送延时消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mBean != null)
            mBean.setDetectStatu(mState);
    }

    public void pauseDetect(boolean isFinish) {
        //取消发送延时消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isFinish) {
            if (mBean != null)
                mBean.setDetectStatu(mState);
        }
        stopPlaying();
        // Set before the check below, so the microphone items always stop the audio checker here
        // and the Constants.isBackGround branch is never taken from this method.
        isPauseDetect = true;
        if (!TextUtils.isEmpty(mNextDetectItemKey)) {
            if (mNextDetectItemKey.equals("microphoneFrontSwitch") || mNextDetectItemKey.equals("microphoneBackSwitch")) {
                if (isPauseDetect) {
                    stopAudioRecordChecker();
                } else {
                    if (Constants.isBackGround) {
                        stopAudioRecordChecker();
                        Constants.isBackGround = false;
                    }
                }
            }
        }


    }

    public void recoverActivity() {
        if (!TextUtils.isEmpty(Constants.sTouchId)) {
            if (Constants.sTouchId.equals("touchFunctionHomeScreenSwitch")) {
                // The touch id is cleared before the check so that a later resume does not start
                // the same manual test again.
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("BatchDetectHelper----执行recoverActivity1");
                // 1800 is the threshold on spareIntB that decides which screen's touch test is
                // resumed: the main screen at or above it, the secondary screen below it.
                if (UserRecycleApplication.spareIntB >= 1800) {
                    if (mAssistantDialog != null) {
                        mAssistantDialog.dismiss();
                        mAssistantDialog = null;
                    }

                    Intent intent = new Intent(activity, TouchManualMainDetectActivity.class);
                    intent.putExtra("TouchManualMainDetectActivity_key", true);
                    activity.startActivity(intent);
                }
            } else if (Constants.sTouchId.equals("touchFunctionSecondaryScreenSwitch")) {
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("BatchDetectHelper----执行recoverActivity2");
                if (UserRecycleApplication.spareIntB < 1800) {
                    if (mProtagonistDialog != null) {
                        mProtagonistDialog.dismiss();
                        mProtagonistDialog = null;
                    }

                    Intent intent = new Intent(activity, TouchManualSecondDetectActivity.class);
                    intent.putExtra("TouchManualMainDetectActivity_key", true);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public interface OnBatchDetectStatusChangeCallback {
        void onDetectFinish(DetectResultBean bean, int positon);

    }

    public interface OnExitBatchCallback {//退出批量检测

        void onExit();
    }

    public void resetDetectResult() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        // A null or empty list is left as is; otherwise every item is set back to "未检测".
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void resetDetectResult2() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getDetectTotalList();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void resetDetectResult3() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.obtainDetectList();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void requestData() {
        // Nothing is uploaded unless both the parameter bean and the result bean are set.
        if (mDetectBean == null) {
            Logger.d("BatchDetectHelper--obtainData--mDetectBean为空");
            return;
        }
        if (mDetectResultBean == null) {
            Logger.d("BatchDetectHelper--obtainData--mDetectResultBean为空");
            return;
        }

        String msg = DetectBotUtil.toJson(mDetectBean, mDetectResultBean);
        DetectBotUtil.upload(msg, getClass());
    }

    public void obtainBean(int index) {
        mIndex = index;
        // Each DETECT_TYPE value "1" to "5" selects a different source for the bean at the index.
        // For any other value mBean is left unchanged, though mIndex is still updated.
        if (Constants.DETECT_TYPE.equalsIgnoreCase("1")) {
            mBean = getBean();
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("2")) {
            mBean = getManualBean();
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("3")) {

            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBatchListTotalBean(mIndex);
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("4")) {
            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBotDetectBean(mIndex);
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("5")) {
            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBatchExceptionListBean(mIndex);
        }
    }

    public void showExitBatchDetectDialog(OnExitBatchCallback callback) {
        Activity activity = FinishActivityManager.getManager().currentActivity();
        // The dialog needs a support FragmentManager, so nothing is shown if the current activity
        // is not an AppCompatActivity.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity currentActivity = (AppCompatActivity) activity;
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            String title = currentActivity.getString(R.string.reminder_str);
            String content = currentActivity.getString(R.string.is_exit_batch_detect_str);
            String buttonStr = currentActivity.getString(R.string.true_str);
            ConfirmDialog.Launcher.show(fm, "", title, content, buttonStr, true).callback = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    // Only a confirmation clears both static flags, returns to the QR code page
                    // and closes the connection; cancelling leaves the batch running.
                    if (value) {
                        if (callback != null) {
                            callback.onExit();
                        }
                        mIsStartBatchDetect = false;
                        mIsFinishBatchDetect = false;
                        Intent i = new Intent(currentActivity, QRCodeBatchActivity.class);
                        currentActivity.startActivity(i);
                        Logger.d("退出批量检测");
                        disconnectNettyClient();
                    }

                    return null;
                }
            };
        }

    }

    public void skipBatchWaitingActDelay(int what) {
        // 延时 300ms 发送跳转等待页的消息，obj 携带跳转类型
        Message message = mHandler.obtainMessage();
        // Every waiting-page jump shares what=101 so that a single removeMessages(101) cancels it;
        // the jump type travels in obj instead, e.g. 100, 101, 102 or 103.
        message.what = 101;
        message.obj = what;
        // The 300 ms delay leaves room for a server reply to cancel the jump through
        // removeMessages(101) before it fires.
        mHandler.sendMessageDelayed(message, 300L);
    }
}
