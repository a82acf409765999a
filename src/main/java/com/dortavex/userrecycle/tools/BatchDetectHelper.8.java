package com.dortavex.userrecycle.tools;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SelectDialogUtils;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import subscriber.EventSubscribe;

/**
 * Routes detection result events to the current item's result bean and to the batch upload calls,
 * keyed by the numeric event id. Which item a branch touches is fixed by the item key string it
 * passes, not by any field of the event.
 */
public class BatchDetectHelper implements Serializable {

    /**
     * Static, so it is shared by every instance. It is passed as the finish flag to each
     * commonUploadFileBatch call made here.
     */
    public static boolean mIsFinishBatchDetect = false;
    private DetectResultBean mBean;
    /**
     * Holds the last result string set by the recorder branch, either "正常" or "不正常".
     */
    private String mState = null;
    private XActivity activity;
    private DetectBean mDetectBean;
    private BatchDetectHelperHandler mHandler;
    /**
     * Cleared to an empty string whenever an NFC result or the NFC return event arrives.
     */
    private String mKey = "";
    private boolean mIsStartCharge = false;
    private boolean mIsStartHeadphone = false;
    private boolean mIsStartHeadphonePlayAudioManual = false;
    private boolean mIsStartScreenAppearanceManualActivity = false;
    private boolean mIsStartCallFunctionManualActivity = false;
    private boolean mIsDisplayDetect = false;

    private String proxityDetectKey = "";
    private String screenShotFilePath = "";
    private boolean isNfcReturn = false;
    private boolean isNfcStart = false;
    /**
     * Reset to zero only when the GPS event clears pending handler messages and starts that
     * upload.
     */
    private int uploadCount = 0;
    /**
     * This is a field, not a local, because the recorder-bottom branch assigns it while testing
     * for null. It keeps the last option list read there.
     */
    private List<ResponseOptionDBean> data;

    /**
     * 接收传递数据的事件
     *
     * @param event 事件
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback event) {
        // Ids are tested in one else-if chain, so only the first matching branch runs. A later
        // branch with a repeated id never runs.
        if (event.getId() == -200) {
            Logger.d("发送命令失败，断开连接并跳到中断页面");
            // Failure to send a command ends the session by disconnecting rather than retrying.
            disconnectNettyClient();
        } else if (event.getId() == 281) {
            // Marks NFC as returned without saving or uploading any result.
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
        } else if (event.getId() == 6) {
            Logger.d("BatchDetectHelper---onEvent");
        } else if (event.getId() == 264) {
            // The result message is sent even when mBean is null. Only the child list assignment
            // is guarded.
            if (mBean != null) {
                // message[0] must be a List of DetectResultChildBean, or the unchecked cast fails
                // later when the list is read.
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[0]);
            }
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 280) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 279) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 265) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[0]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 277) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 278) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 8) {
            // no action for this id
        } else if (event.getId() == 12) {
            Logger.d("BatchDetectHelper--id==" + event.getId());
            // Pending handler messages are dropped before the upload, so a queued timeout cannot
            // report this item a second time.
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
            // The counter restarts for each new GPS upload.
            uploadCount = 0;
            uploadDetectResultBatch(1, "gpsSwitch");
        } else if (event.getId() == 276) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 275) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 25) {
            Logger.d("BatchDetectHelper--id==" + event.getId());
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
            // The result is saved before the upload-result entry is reset to -1 and the upload
            // runs. The upload therefore sees the new state.
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
            uploadDetectResultBatch(1, "bluetoothSwitch");
        } else if (event.getId() == 23) {
            // message[1] is optional. With only one element nothing is done, not even the log
            // call.
            if (event.getMessage().length > 1) {
                Object bootString = event.getMessage()[1];
                if (null != bootString) {
                    if (mDetectBean != null) {
                        mDetectBean.setEvent((String) bootString);
                    }
                }
                DetectBotUtil.log("BatchDetectHelper", "EventCallback--Constants.DETECT_RESULT_CALL_BACK_ID");
            }
        } else if (event.getId() == 24) {
            // Expects three String elements. Fewer throw ArrayIndexOutOfBoundsException.
            setVolumeUpDetectActivityResult((String) event.getMessage()[0], (String) event.getMessage()[1], (String) event.getMessage()[2]);
        } else if (event.getId() == 102) {
            // The charging flag is cleared first, so a new charging test can start even if the
            // upload below fails.
            this.mIsStartCharge = false;
            String path = (String) event.getMessage()[0];
            saveDetectResult(1, path);
            // A pass is recorded as 1. The same value is stored in the result map and sent with
            // the upload.
            int selectResult = 1;
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "wiredCharging")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "wiredCharging", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 103) {
            this.mIsStartCharge = false;
            String path = (String) event.getMessage()[0];
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[1];
            // An empty option list keeps the bean's earlier data and choose id. mBean is not
            // null-checked here.
            if (option.size() > 0) {
                mBean.setData(option);
                mBean.setChooseId(SelectDialogUtils.getOptionIdString(option));
            }
            // The save happens after the options are copied in, so the saved state includes the
            // chosen abnormal options.
            saveDetectResult(0, path);
            int selectResult = 1;
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "wiredCharging")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", selectResult);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "wiredCharging", mBean.getData());
            MainModel.commonUploadFileMultiChoose(path, "wiredCharging", activity, mBean.getChooseId(), true);
            // The abnormal status is sent only after the upload call has been issued.
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 226) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            // Saved as a failure (0), yet the result map records 1 for this key. The map value
            // looks like a "has result" mark, not pass or fail.
            saveDetectResult(0, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            // This 0 is the upload outcome. The map below still gets 1.
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionSecondaryScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 227) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionSecondaryScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 228) {

            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);
            // Same split as the secondary screen: saved and uploaded as 0, while the map holds 1.
            saveDetectResult(0, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionHomeScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 229) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch((String) event.getMessage()[0], "touchFunctionHomeScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 104) {
            // The finish message goes out before the result is saved or uploaded.
            sendBatchItemDetectFinishMsg("touchFunctionSwitch", "", "触摸功能", 0);
            saveDetectResult(0, (String) event.getMessage()[0]);
            // message[1] must be a non-null option list. An empty list leaves mBean data as it
            // was.
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) event.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            String path = (String) event.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "touchFunctionSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            // Stays 0 if no option has isNormal == 0.
            int opId = 0;
            // When touchFunctionType is nonzero, the first abnormal option is used. When it is
            // zero, the id comes from message[2], which must be an Integer.
            if (Constants.touchFunctionType != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 0) {
                        opId = data.get(i).getOptionId();
                        break;
                    }
                }
            } else {
                // Unboxing throws if message[2] is null.
                opId = (Integer) event.getMessage()[2];
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "touchFunctionSwitch", mBean.getData());
            MainModel.commonUploadFile2Batch(path, "touchFunctionSwitch", activity, opId);

        } else if (event.getId() == 105) {
            sendBatchItemDetectFinishMsg("touchFunctionSwitch", "", "触摸功能", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", selectResult);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSwitch", -1);
            MainModel.commonUploadFileBatch(path, "touchFunctionSwitch", mIsFinishBatchDetect, selectResult);

        } else if (event.getId() == 106) {
            sendBatchItemDetectFinishMsg("multiTouchSwitch", "", "多点触控", 1);
            String path = (String) event.getMessage()[0];
            // Kept in a field so the screenshot path outlives this event.
            screenShotFilePath = path;
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(1, path);
            MainModel.commonUploadFileBatch(path, "multiTouchSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 107) {
            sendBatchItemDetectFinishMsg("multiTouchSwitch", "", "多点触控", 0);
            String path = (String) event.getMessage()[0];
            screenShotFilePath = path;
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(0, path);
            MainModel.commonUploadFileBatch(path, "multiTouchSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 108 || event.getId() == 109) {
            // no action for these ids
        } else if (event.getId() == 110) {
            sendBatchItemDetectFinishMsg("lightSensorSwitch", "", "光线传感器", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "lightSensorSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 134) {
            sendBatchItemDetectFinishMsg("lightSensorSwitch", "", "光线传感器", 0);
            saveDetectResult(0, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String path = (String) event.getMessage()[0];
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "lightSensorSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 111) {
            // no action for this id
        } else if (event.getId() == 112) {
            String path = (String) event.getMessage()[0];
            // message[0] carries the result text, not a file path. Any text other than "正常" counts
            // as a failure (0).
            saveDetectResult(path.equals("正常") ? 1 : 0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(proxityDetectKey, -1);
            uploadDetectResultBatch(path.equals("正常") ? 1 : 0, "proximitySensorSwitch");
            sendBatchItemDetectFinishMsg("proximitySensorSwitch", "", "距离传感器", path.equals("正常") ? 1 : 0);
        } else if (event.getId() == 113) {
            mIsStartHeadphonePlayAudioManual = false;
            saveDetectResult(1, null);
            // Ends as the id of the first normal option. If none is normal, it ends as the last
            // option's id. If there are no options, it stays 0.
            int selectOpId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    selectOpId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            uploadDetectSelectedOptionBatch(selectOpId, "earpieceSwitch");
            sendBatchItemDetectFinishMsg("earpieceSwitch", "", "听筒", 1);
        } else if (event.getId() == 114) {
            // Unlike the pass branch, this reads options from the event. message[0] must be a
            // non-null list.
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            mIsStartHeadphonePlayAudioManual = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            saveDetectResult(0, null);
            // Ends as the id of the first abnormal option, or the last option's id if none is
            // abnormal. Example: isNormal values [1,1,0] with ids [5,6,7] give 7. Values [1,1]
            // with ids [5,6] give 6.
            int selectOpId = 0;
            for (int i = 0; i < option.size(); i++) {
                selectOpId = option.get(i).getOptionId();
                if (option.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "earpieceSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "earpieceSwitch");
            sendBatchItemDetectFinishMsg("earpieceSwitch", "", "听筒", 0);
        } else if (event.getId() == 115) {
            // These result pairs upload only. They save nothing locally and send no message.
            uploadDetectResultBatch(1, "C1203");
        } else if (event.getId() == 116) {
            uploadDetectResultBatch(0, "C1203");
        } else if (event.getId() == 117) {
            uploadDetectResultBatch(1, "vibrationSensorSwitch");
        } else if (event.getId() == 152) {
            uploadDetectResultBatch(0, "vibrationSensorSwitch");
        } else if (event.getId() == 184) {
            uploadDetectResultBatch(1, "microphoneFrontSwitch");
        } else if (event.getId() == 185) {
            uploadDetectResultBatch(0, "microphoneFrontSwitch");
        } else if (event.getId() == 118) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "flashlightSwitch");
            sendBatchItemDetectFinishMsg("flashlightSwitch", "", "手电筒", 1);
        } else if (event.getId() == 119) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "flashlightSwitch");
            sendBatchItemDetectFinishMsg("flashlightSwitch", "", "手电筒", 0);
        } else if (event.getId() == 120 || event.getId() == 121) {
            // no action for these ids
        } else if (event.getId() == 259) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 258) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 122 || event.getId() == 137
                || event.getId() == 123 || event.getId() == 124) {
            // no action for these ids
        } else if (event.getId() == 70) {
            // The NFC flags are cleared before saving, so a late NFC start check sees the test as
            // finished.
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
            saveDetectResult(0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResultBatch(0, "nfcSensorSwitch");
            sendBatchItemDetectFinishMsg("nfcSensorSwitch", "", "NFC传感器", 0);
        } else if (event.getId() == 71) {
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResultBatch(1, "nfcSensorSwitch");
            sendBatchItemDetectFinishMsg("nfcSensorSwitch", "", "NFC传感器", 1);
        } else if (event.getId() == 126) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 125) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 127) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 128) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 130) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 129) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 132) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 131) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 135) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            // The choose id must be stored on mBean before the multi-choice upload reads it.
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "vibrationSensorSwitch");
            setBeanResultAndSendMessage("正常");
            sendBatchItemDetectFinishMsg("vibrationSensorSwitch", "", "振动传感器", 1);
        } else if (event.getId() == 136) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "vibrationSensorSwitch");
            setBeanResultAndSendMessage("不正常");
            sendBatchItemDetectFinishMsg("vibrationSensorSwitch", "", "振动传感器", 0);
        } else if (event.getId() == 140) {
            saveDetectResult4(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 139) {
            saveDetectResult4(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 158 || event.getId() == 141) {
            // no action for these ids
        } else if (event.getId() == 143) {
            sendBatchItemDetectFinishMsg("keyFunctions", "", "按键功能", 0);
            // The child list is at message[2]. message[0] is a String map and message[1] a String,
            // both passed to saveDetectResult5.
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[2]);
            }
            saveDetectResult5((Map<String, String>) event.getMessage()[0], (String) event.getMessage()[1]);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 144) {
            sendBatchItemDetectFinishMsg("keyFunctions", "", "按键功能", 1);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[2]);
            }
            Logger.d("按键成功的返回--BatchDetectHelper");
            saveDetectResult5((Map<String, String>) event.getMessage()[0], (String) event.getMessage()[1]);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 146) {
            sendBatchItemDetectFinishMsg("speakerSwitch", "", "扬声器", 1);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(1, null);
            int selectOpId = 0;
            // Same rule as the earpiece: first normal option, otherwise the last option, otherwise
            // 0.
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    selectOpId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            uploadDetectSelectedOptionBatch(selectOpId, "speakerSwitch");
        } else if (event.getId() == 147) {
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(0, null);
            int selectOpId = 0;
            // First abnormal option, otherwise the last option's id, otherwise 0.
            for (int i = 0; i < option.size(); i++) {
                selectOpId = option.get(i).getOptionId();
                if (option.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "speakerSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "speakerSwitch");
            sendBatchItemDetectFinishMsg("speakerSwitch", "", "扬声器", 0);
        } else if (event.getId() == 148) {
            // Clearing this flag allows the headphone test to be started again.
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "headphoneJackSwitch");
        } else if (event.getId() == 149) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "headphoneJackSwitch");
        } else if (event.getId() == 150) {
            String path = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(1, path);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "wirelessChargingSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 151) {
            String path = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(0, path);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "wirelessChargingSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 155) {
            // message[0] must be a non-null Boolean. It decides the text and the 0/1 sent in the
            // finish message.
            int result = ((Boolean) event.getMessage()[0]) ? 1 : 0;
            saveDetectResult3((List<String>) event.getMessage()[1]);
            // Uploads the same list that was just saved. The saved and uploaded sensor results
            // match.
            uploadSensor((List) event.getMessage()[1]);
            setBeanResultAndSendMessage(result == 0 ? "不正常" : "正常");
            sendBatchItemDetectFinishMsg("sensorDetection", "", "四项传感器页面已完成", result);
        } else if (event.getId() == 182) {
            saveDetectResult(1, null);
            String path = (String) event.getMessage()[0];
            // For fingerprint, the map gets 1 on both pass and fail. Only the upload value
            // differs.
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "fingerprintSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 183) {
            saveDetectResult(0, null);
            if (((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFileBatch((String) event.getMessage()[0], "fingerprintSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 160) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
            // The manual-activity flag is cleared only after the result is sent.
            this.mIsStartScreenAppearanceManualActivity = false;
        } else if (event.getId() == 159) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
            this.mIsStartScreenAppearanceManualActivity = false;
        } else if (event.getId() == 160) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 159) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 257) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 256) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 161 || event.getId() == 162) {
            // no action for these ids
        } else if (event.getId() == 163) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
            this.mIsDisplayDetect = false;
        } else if (event.getId() == 164) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
            this.mIsDisplayDetect = false;
        } else if (event.getId() == 254) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 255) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 165 || event.getId() == 166) {
            // no action for these ids
        } else if (event.getId() == 167) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 168) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 273) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 274) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 170 || event.getId() == 169) {
            // no action for these ids
        } else if (event.getId() == 171) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 172) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 271) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 272) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 173) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 174) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 260) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 261) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 176) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 177) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 233) {
            // message[2] chooses the item: true for rear camera, false for front. Null throws on
            // unboxing.
            Boolean isItem = (Boolean) event.getMessage()[2];
            saveDetectResultContainChooseId(event);
            setBeanResultAndSendMessage("正常");
            if (isItem) {
                sendBatchItemDetectFinishMsg("rearCameraDetection", "", "后置摄像头", 1);
            } else {
                sendBatchItemDetectFinishMsg("frontCameraDetection", "", "前置摄像头", 1);
            }
        } else if (event.getId() == 270) {
            if (mBean != null) {
                // mBean.getChild() must not be null here, or the loop throws.
                for (DetectResultChildBean item : mBean.getChild()) {
                    item.setNormalResult(false);
                    item.setResultStr("");
                    item.setResultData(null);
                    item.setFilePath(null);
                    item.setNormalResult(false);
                }
                // Puts the item back to untested after all children are cleared.
                mBean.setDetectStatu("未检测");
            }
        } else if (event.getId() == 269) {
            DetectResultChildBean recorderBean = (DetectResultChildBean) event.getMessage()[0];

            // Only when message[1] is true is a result applied. Otherwise just the child
            // replacement and upload below run.
            if ((boolean) event.getMessage()[1]) {
                boolean isNormal = ((boolean) event.getMessage()[2]);
                boolean state = (boolean) event.getMessage()[3];
                // With state false the status goes through the usual helper. With state true the
                // option is resolved and message 3 is sent directly.
                if (!state) {
                    setBeanResultAndSendMessage(isNormal ? "正常" : "不正常");
                    saveDetectResult((isNormal ? 1 : 0), null);
                } else {
                    findOptionId(isNormal ? "正常" : "不正常");
                    mState = (isNormal ? "正常" : "不正常");
                    mBean.setDetectStatu(isNormal ? "正常" : "不正常");
                    sendMessage(3);
                    saveDetectResult((isNormal ? 1 : 0), null);
                }
            }

            // This runs even when mBean is null and will throw. Every child with the same key is
            // replaced, not just the first.
            for (int i = 0; i < mBean.getChild().size(); i++) {
                if (mBean.getChild().get(i).getKey().equals(recorderBean.getKey())) {
                    mBean.getChild().set(i, recorderBean);
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(recorderBean.getKey(), -1);

            // The media type falls back to 0 when mBean is null, but the loop above has already
            // used mBean.
            MainModel.mediaUploadFileBatch(
                    recorderBean.getFilePath(),
                    recorderBean.getKey(), null,
                    recorderBean.getResultStr(),
                    activity,
                    mBean == null ? 0 : mBean.getType()
            );

        } else if (event.getId() == 234) {
            Boolean isItem = (Boolean) event.getMessage()[2];
            saveDetectResultContainChooseId(event);
            setBeanResultAndSendMessage("不正常");
            if (isItem) {
                sendBatchItemDetectFinishMsg("rearCameraDetection", "", "后置摄像头", 0);
            } else {
                sendBatchItemDetectFinishMsg("frontCameraDetection", "", "前置摄像头", 0);
            }
        } else if (event.getId() == 178) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "dataConnectionFunctionality");
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 179) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "dataConnectionFunctionality");
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 194) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "faceidSwitch");
        } else if (event.getId() == 195) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "faceidSwitch");
        } else if (event.getId() == 198) {
            this.mIsStartCallFunctionManualActivity = false;
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "callFunctionSwitch");
        } else if (event.getId() == 199) {
            this.mIsStartCallFunctionManualActivity = false;
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            saveDetectResult(0, null);
            int selectOpId = 0;
            // Stays 0 when no option is abnormal. This loop does not fall back to the last option.
            for (int j = 0; j < option.size(); j++) {
                if (option.get(j).getIsNormal() == 0) {
                    selectOpId = option.get(j).getOptionId();
                    break;
                }
            }
            ((MainModel) androidx.recyclerview.widget.a_2
                    .a(-1, (MainModel) ModelProvider.getModel(), "callFunctionSwitch"))
                    .updateAbnormal(activity, "callFunctionSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "callFunctionSwitch");
        } else if (event.getId() == 202) {

            sendBatchItemDetectFinishMsg("microphoneBottomSwitch", "", "录音检测", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String path = (String) event.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            int opId = 0;
            // Assigns the field and tests it in one step. The first normal option is used, or 0 if
            // there is none.
            if ((data = mBean.getData()) != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 1) {
                        opId = data.get(i).getOptionId();
                        break;
                    }
                }
            }
            MainModel.commonUploadFile2Batch(path, "microphoneBottomSwitch", activity, opId);
        } else if (event.getId() == 203) {
            sendBatchItemDetectFinishMsg("microphoneBottomSwitch", "", "录音检测", 0);
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[1];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            saveDetectResult(0, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String path = (String) event.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "microphoneBottomSwitch", mBean.getData());
            // Records 1 in the map but uploads 0. The failure is carried only in the upload
            // argument.
            MainModel.commonUploadFileBatch(path, "microphoneBottomSwitch",
                    mIsFinishBatchDetect, 0);
        } else if (event.getId() == 205) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "fastChargingSwitch");
        } else if (event.getId() == 206) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "fastChargingSwitch");
        } else if (event.getId() == 207) {
            // This only cancels pending handler work. No result is saved.
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
        } else if (event.getId() == 210) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 250) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 251) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        }
    }

}
