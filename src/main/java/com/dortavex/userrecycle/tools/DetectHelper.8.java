package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.MachineDetectRecordNoBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceTypeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.TouchManualMainDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.TouchManualSecondDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.List;

import z6.c_2;

public class DetectHelper implements Serializable {

    private XActivity activity;
    private DetectResultBean mBean;
    private DetectResultBean mDetectResultBean;
    private DetectBean mDetectBean;
    private List<ResponseOptionDBean> data;
    private ProtagonistDialog mProtagonistDialog;
    private AssistantDialog mAssistantDialog;
    private DetectBean mJumpPageDetectBean;
    private DetectHelperHandler mHandler;

    private boolean mIsStartCharge;
    private boolean mIsStartHeadphone;
    private boolean mIsStartKeyFunctions;
    private boolean mIsStartHeadphonePlayAudioManual;
    private boolean mIsStartScreenAppearanceManualActivity;
    private boolean mIsStartCallFunctionManualActivity;
    private boolean mIsDisplayDetect;

    private boolean isReceiveMachineDetectRecord;
    private boolean isPauseDetect;

    private int mIndex = -1;
    private String mState;

    /**
     * 当前待检测项的key值
     */
    private String mNextDetectItemKey;

    /**
     * A false flag only logs. Nothing retries, so a later call with true is needed to begin the
     * automatic run.
     */
    public void startAutoDetect(boolean flag) {
        if (flag) {
            Logger.d("检测项拉取成功，开始自动检测");
            // Message 23 starts the automatic detection sequence in the handler.
            mHandler.sendEmptyMessage(23);
        } else {
            Logger.d("检测项拉取失败，等待中...");
        }
    }

    public void onMessageResponseClient(String msg, int why) {

        Logger.d("--DetectHelper--onMessageResponseClient--msg=" + msg);

        // The same payload is parsed twice, once as a single-result bean and once as a
        // multi-result bean, because different events carry their data in different shapes.
        DetectBean publicDetectBean = new Gson().fromJson(msg, DetectBean.class);
        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg, MultiResultDataBean.class);
        // The next-item key list is stored in the model before any null check below, so it is
        // updated even when the message is later dropped for a missing data block or operation id.
        if (multiResultDataBean != null && multiResultDataBean.getData() != null) {
            List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
        }

        if (publicDetectBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectBean为空");
            return;
        }

        DetectBean.DetectInteriorBean interiorBean = publicDetectBean.getData();
        if (interiorBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectInteriorBean为空");
            return;
        }

        String operationIdLocal = interiorBean.getOperationId();
        if (TextUtils.isEmpty(operationIdLocal)) {
            Logger.d("--DetectHelper--onMessageResponseClient--operationName为空");
            return;
        }

        String eventStr = publicDetectBean.getEvent();
        int type = publicDetectBean.getType();

        Logger.d("--DetectHelper--onMessageResponseClient--eventStr==" + eventStr + ",operationIdLocal==" + operationIdLocal + ",type=" + type);

        if (TextUtils.isEmpty(operationIdLocal)) {
            DetectBotUtil.log("DetectHelper", "operationIdLocal=null");
            return;
        }

        // Operation ids C1240 and C1245 are checked before the event name, so these two messages
        // always go out as bus events 21 and 22 whatever their event string is.
        if (operationIdLocal.equals("C1240")) {
            EventCallback event = new EventCallback(21, publicDetectBean);
            c_2.b().e(event);
        } else if (operationIdLocal.equals("C1245")) {
            EventCallback event = new EventCallback(22, publicDetectBean);
            c_2.b().e(event);
        } else if (eventStr.equals("AppTouchDetectResultEvent")) {
            // The whole bean is kept so that the touch-result handler can read it later when it
            // moves to the next page.
            mJumpPageDetectBean = publicDetectBean;
            sendMessage(10, msg);
        } else if (eventStr.equals("TouchJudgeEvent")) {
            sendMessage(216, msg);
        } else if (eventStr.equals("AppCallDetectResultEvent")) {
            sendMessage(190, msg);
        } else if (eventStr.equals("AppCallEvent") && type == 0) {
            sendMessage(193, msg);
        } else if (eventStr.equals("judgeHangUpResultEvent")) {
            sendMessage(219, msg);
        } else if (eventStr.equals("AppMultiTouchDetectResultEvent")) {
            sendMessage(26, msg);
        } else if (eventStr.equals("AppKeyDetectResultEvent")) {
            sendMessage(31, msg);
        } else if (eventStr.equalsIgnoreCase("AppLightSensorDetectResultEvent")) {
            sendMessage(27, msg);
        } else if (eventStr.equalsIgnoreCase("AppNfcDetectResultEvent")) {
            sendMessage(29, msg);
        } else if (eventStr.equalsIgnoreCase("nfcIdentifyEvent")) {
            sendMessage(252, msg);
        } else if (eventStr.equalsIgnoreCase("AppProximitySensorDetectResultEvent")
                || eventStr.equalsIgnoreCase("anotherDistanceSensorResultEvent")) {
            sendMessage(30, msg);
        } else if (eventStr.equalsIgnoreCase("distanceIdentifyEvent")) {
            sendMessage(268, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeakerDetectResultEvent")) {
            sendMessage(32, msg);
        } else if (eventStr.equalsIgnoreCase("AppVibrationSensorDetectResultEvent")) {
            sendMessage(33, msg);
        } else if (eventStr.equalsIgnoreCase("startVibrationEvent")) {
            sendMessage(244, msg);
        } else if (eventStr.equalsIgnoreCase("rearPrimaryCameraResultEvent")) {
            sendMessage(235, msg);
        } else if (eventStr.equalsIgnoreCase("AppWirelessChargingDetectResultEvent")) {
            sendMessage(34, msg);
        } else if (eventStr.equalsIgnoreCase("wirelessIdentifyEvent")) {
            sendMessage(253, msg);
        } else if (eventStr.equalsIgnoreCase("AppGyroscopeSensorDetectResultEvent")) {
            sendMessage(35, msg);
        }else if (
                eventStr.equalsIgnoreCase("AppRecordMicFrontEvent")||
                eventStr.equalsIgnoreCase("AppRecordMicBackEvent")||
                eventStr.equalsIgnoreCase("AppRecordMicBottomEvent")
        ){
            // The event name is passed along because the three microphone positions share message
            // 36 and the handler must tell them apart.
            sendMessage(36, msg,eventStr);
        } else if (eventStr.equalsIgnoreCase("AppMicStopEvent")) {
            sendMessage(267, msg, eventStr);
        } else if (eventStr.equalsIgnoreCase("AppMicrophoneJumpNextPageEvent")) {
            sendMessage(37, msg);
        } else if (eventStr.equalsIgnoreCase("AppPowerKeyDetectResultEvent")) {
            sendMessage(38, msg);
        } else if (eventStr.equalsIgnoreCase("AppEarpiecePlay")) {
            sendMessage(39, msg);
        } else if (eventStr.equalsIgnoreCase("AppEarpiece")) {
            sendMessage(40, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeakerPlay")) {
            sendMessage(41, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeaker")) {
            sendMessage(42, msg);
        } else if (eventStr.equalsIgnoreCase("AppFlashLight")) {
            sendMessage(43, msg);
        } else if (eventStr.equalsIgnoreCase("senSorResultEvent")) {
            sendMessage(215, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraResultEvent")) {
            sendMessage(44, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCamera")) {
            sendMessage(48, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraResultEvent")) {
            sendMessage(45, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCamera")) {
            sendMessage(49, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOtherResultEvent")) {
            sendMessage(46, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOther")) {
            sendMessage(50, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherResultEvent")) {
            sendMessage(47, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOther")) {
            sendMessage(51, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOtherRed")) {
            sendMessage(217, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherRed")) {
            sendMessage(218, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherStartTakeCapture")) {
            // This event shares message 48 with AppFrontCamera, so both trigger the same handling.
            sendMessage(48, msg);
        } else if (eventStr.equalsIgnoreCase("AppPowerKeyDetectResultEvent")) {
            //开机键
            sendMessage(38, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToWhiteScreen")) {
            sendMessage(50, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToGrayScreen")) {
            sendMessage(51, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToYellowScreen")) {
            sendMessage(52, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToCloseScreen")) {
            sendMessage(53, msg);
        } else if (eventStr.equalsIgnoreCase("screenAppearanceResultEvent")) {
            sendMessage(54, msg);
        } else if (eventStr.equalsIgnoreCase("AppMachineDetectRecordNoEvent")) {
            // The record number is written to the model and to preferences before message 101 is
            // sent, so the handler and any later launch can both read it.
            MachineDetectRecordNoBean bean = new Gson().fromJson(msg, MachineDetectRecordNoBean.class);
            String detectRecordNo = bean.getData().getDetectRecordNo();
            ((MainModel) ModelProvider.getModel()).setDetectRecordNo(detectRecordNo);
            UserRecycleApplication.putStringPref("machine_detect_record_no", detectRecordNo);
            sendMessage(101, detectRecordNo);
            // This flag is set only after the record number has been stored and sent.
            isReceiveMachineDetectRecord = true;
        } else if (eventStr.equalsIgnoreCase("AGroupResultEvent")) {
            sendMessage(220);
        } else if (eventStr.equalsIgnoreCase("vibrationAdvancedResultEvent")) {
            sendMessage(33, msg);
        }else if (eventStr.equalsIgnoreCase("startVibrationAdvancedEvent")) {
            sendMessage(244, msg);
        }else if (
                eventStr.equalsIgnoreCase("screenAppearanceRecognitionResultEvent")||
                eventStr.equalsIgnoreCase("liquidCrystalRecognitionResultEvent")||
                eventStr.equalsIgnoreCase("borderLeftLongSideResultEvent")||
                eventStr.equalsIgnoreCase("borderRightLongSideResultEvent")||
                eventStr.equalsIgnoreCase("backplateAppearanceResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairDynamicIslandResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairResolutionResultEvent")||
                eventStr.equalsIgnoreCase("borderTopShortSideResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairUVLightResultEvent")||
                eventStr.equalsIgnoreCase("lightPathFeatureResultEvent")||
                eventStr.equalsIgnoreCase("backPanelReplacementResultEvent")||
                eventStr.equalsIgnoreCase("bezelAppearanceRAngleResultEvent")||
                eventStr.equalsIgnoreCase("borderBottomShortSideResultEvent")){
            // Appearance result events only advance the flow while the appearance detect screen is
            // in front. Otherwise they are logged and ignored.
            Activity currentActivity = FinishActivityManager.getManager().currentActivity();
            Logger.d("处理外观类跳转:"+eventStr);
            if(currentActivity instanceof AppearanceTypeDetectActivity){
                jumpDetectItem(multiResultDataBean.getData().getNextDetectItemKey());
            }
        }else if (eventStr.equalsIgnoreCase("screenStripeFeatureEvent")){
            sendMessage(59, msg);
        }else if (eventStr.equalsIgnoreCase("screenInnerRingEvent")){
            sendMessage(60, msg);
        } else {
            // Any event not named above is matched by operation id against the bot detect list.
            // Only the first match is handled, because of the break.
            List<DetectResultBean> botList = ((MainModel) ModelProvider.getModel()).getBotDetectList();
            if (botList != null && botList.size() > 0) {
                for (int i = 0; i < botList.size(); i++) {
                    // This field keeps the last item examined. After a match it is the matched
                    // item, and requestData later uploads it together with mDetectBean.
                    mDetectResultBean = botList.get(i);
                    String operationId = mDetectResultBean.getOperationId();
                    if (TextUtils.isEmpty(operationId)) continue;
                    if (operationId.equals(operationIdLocal)) {
                        mDetectBean = publicDetectBean;
                        Logger.d("--DetectHelper--onMessageResponseClient,mDetectBean--" + mDetectBean.toString());
                        // Inside DetectActivity the index is posted as bus event 19 so that the
                        // activity runs the item itself. Elsewhere the helper runs it directly.
                        if (activity instanceof DetectActivity) {
                            EventCallback event = new EventCallback(19, i);
                            c_2.b().e(event);
                        } else {
                            Logger.d("DetectHelper---for--detection(i)");
                            detection(i,"");
                        }
                        break;
                    }
                }
            }
        }
    }

    public void onResume() {
    }

    /**
     * Each request code maps to one detection. An empty grant array, as when the request is
     * cancelled, counts as a denial, and the current item is marked 不正常.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 4) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("拿到GPS权限");
                detectGps();
            } else {
                Toast.makeText(activity, activity.getString(2131886223), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("“录音”已经授权---");
                detectRecord2();
            } else {
                Logger.d("“录音”没有授权---");
                Toast.makeText(activity, activity.getString(2131886554), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectAccount();
            } else {
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 5 || requestCode == 6) {
            // Codes 5 and 6 both lead to the call test.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                Toast.makeText(activity, activity.getString(2131886234), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 102) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 103) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        }
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setBean(DetectResultBean bean) {
        mBean = bean;
    }

    public void register() {
        EventBusUtil.register(this);
    }

    public void unregister(){
        EventBusUtil.unregister(this);
    }

    /**
     * Both beans are set only when a message has matched a bot-list item, so before that first
     * match this call just logs and returns.
     */
    public void requestData() {

        if (mDetectBean == null) {
            Logger.d("DetectHelper--obtainData--mDetectBean为空");
            return;
        }

        if (mDetectResultBean == null) {
            Logger.d("DetectHelper--obtainData--mDetectResultBean为空");
            return;
        }

        String json = DetectBotUtil.toJson(mDetectBean, mDetectResultBean);
        DetectBotUtil.upload(json, getClass());
    }


    /**
     * Removing with a null token drops every pending message and callback, including queued
     * auto-detect steps. The current item's status is then restored from mState.
     */
    public void pauseDetect() {

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mBean != null)
            mBean.setDetectStatu(mState);

    }

    /**
     * This is the same as pauseDetect(), but it restores status only on request, and it also stops
     * playback and marks detection as paused.
     */
    public void pauseDetect(boolean resetStatus) {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (resetStatus) {
            if (mBean != null) {
                mBean.setDetectStatu(mState);
            }
        }
        stopPlaying();

        isPauseDetect = true;

        // isPauseDetect is set true just above, so for the two microphone switch items the
        // recorder checker is always stopped here.
        if (!TextUtils.isEmpty(mNextDetectItemKey)) {
            if (mNextDetectItemKey.equals("microphoneFrontSwitch") || mNextDetectItemKey.equals("microphoneBackSwitch")) {
                if (isPauseDetect) {
                    stopAudioRecordChecker();
                } else if (Constants.isBackGround) {
                    stopAudioRecordChecker();
                    Constants.isBackGround = false;
                }
            }
        }

    }
    /**
     * This clears every "already started" flag so each manual screen can be launched again, then
     * does the same as pauseDetect3().
     */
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

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mBean != null)
            mBean.setDetectStatu(mState);

    }

    /**
     * The three reset methods mark items 未检测 in different model lists: the main list, the total
     * list and the bot list. A null or empty list is left alone.
     */
    public void resetDetectResult() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                DetectResultBean detectResultBean = list.get(i);
                detectResultBean.setDetectStatu("未检测");
            }
        }
    }

    public void resetDetectResult2() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> detectTotalList = model.getDetectTotalList();
        if (detectTotalList != null && detectTotalList.size() > 0) {
            for (int i = 0; i < detectTotalList.size(); i++) {
                detectTotalList.get(i).setDetectStatu("未检测");
            }
        }
    }

    public void resetDetectResult3() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> botList = model.obtainDetectList();
        if (botList != null && botList.size() > 0) {
            for (int i = 0; i < botList.size(); i++) {
                botList.get(i).setDetectStatu("未检测");
            }
        }
    }

    /**
     * This resumes a touch test after the user returns. sTouchId is cleared first so the same test
     * is not launched twice.
     */
    public void recoverActivity() {

        if (!TextUtils.isEmpty(Constants.sTouchId)) {
            if (Constants.sTouchId.equals("touchFunctionHomeScreenSwitch")) {
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("DetectHelper----执行recoverActivity1");
                // The main-screen touch page opens only when spareIntB is at least 1800. Below
                // that, the id is consumed and nothing is launched.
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
                Logger.d("DetectHelper----执行recoverActivity2");
                // The secondary-screen page uses the opposite side of the same 1800 threshold.
                // Both pages receive the same extra key.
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

}
