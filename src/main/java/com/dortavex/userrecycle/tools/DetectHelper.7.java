package com.dortavex.userrecycle.tools;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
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

public class DetectHelper implements Serializable {
    private String proxityDetectKey;
    private XActivity activity;
    private boolean mIsStartCharge;//逻辑判断当前是否在检测充电端口正常与否
    private boolean mIsStartHeadphone;//逻辑判断当前是否是检测耳机接口是否正常
    private boolean mIsStartHeadphonePlayAudioManual;//听筒检测播放音乐中
    private boolean mIsStartScreenAppearanceManualActivity;
    private boolean mIsStartCallFunctionManualActivity;
    private boolean mIsDisplayDetect;
    private String mState;
    private List<ResponseOptionDBean> data;
    private boolean mIsManualOperation;
    private DetectHelperHandler mHandler;
    private String screenShotFilePath;
    private String mKey;
    private DetectResultBean mBean;
    private DetectBean mDetectBean;
    private int uploadCount;

    private boolean isNfcReturn;
    private boolean isNfcStart;
    private boolean isReceiveMachineDetectRecord;

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback object) {
        String result = "正常";
        if (object.getId() == 6) {
            Logger.d("DetectHelper---onEvent");
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 281) {
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
        } else if (object.getId() == 264) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[0]);
            }
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 265) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[0]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 271) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 272) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 8) {
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 12) {
            Logger.d("DetectHelper--id==" + object.getId());
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            setBeanResultAndSendMessage("正常");
            uploadCount = 0;
            if (mIsManualOperation) {
                uploadDetectResult6(1, "gpsSwitch");
            } else {
                uploadDetectResult5(1, "gpsSwitch");
            }
        } else if (object.getId() == 25) {
            Logger.d("DetectHelper--id==" + object.getId());
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            isReceiveMachineDetectRecord = false;
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
            if (mIsManualOperation) {
                uploadDetectResult6(1, "bluetoothSwitch");
            } else {
                uploadMachineDetectResult(1, "bluetoothSwitch");
            }
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 23) {
            if (object.getMessage().length > 1) {
                Object o = object.getMessage()[1];
                if (o != null && mDetectBean != null) {
                    mDetectBean.setEvent((String) o);
                }
                DetectBotUtil.log("DetectHelper", "EventCallback--" + "Constants.DETECT_RESULT_CALL_BACK_ID");

            }
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 24) {
            setVolumeUpDetectActivityResult((String) object.getMessage()[0], (String) object.getMessage()[1], (String) object.getMessage()[2]);
        } else if (object.getId() == 102) {//有线充电正常
            mIsStartCharge = false;
            String path = (String) object.getMessage()[0];
            saveDetectResult(1, path);
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "wiredCharging"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", 1);
            }
            MainModel.commonUploadFile(path, "wiredCharging", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 103) {//有线充电异常
            mIsStartCharge = false;
            String path = (String) object.getMessage()[0];
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
                mBean.setChooseId(SelectDialogUtils.getOptionIdString(data));
            }
            saveDetectResult(0, path);
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "wiredCharging"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", 1);
            }

            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "wiredCharging", mBean.getData());
            MainModel.commonUploadFileMultiChoose(path, "wiredCharging", activity, mBean.getChooseId(), false);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 226) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionSecondaryScreenSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 227) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(1, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionSecondaryScreenSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 228) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);

            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionHomeScreenSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 229) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);

            saveDetectResult(1, (String) object.getMessage()[0]);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFile((String) object.getMessage()[0], "touchFunctionHomeScreenSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 104) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "touchFunctionSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            int optionId = 0;
            if (Constants.touchFunctionType != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 0) {
                        optionId = data.get(i).getOptionId();
                        break;
                    }
                }
            } else {
                optionId = (int) object.getMessage()[2];
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "touchFunctionSwitch", mBean.getData());
            MainModel.commonUploadFile2(filePath, "touchFunctionSwitch", activity, optionId);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 105) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSwitch", -1);
            MainModel.commonUploadFile(filePath, "touchFunctionSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        }
        //多点触控
        else if (object.getId() == 106) {
            String filePath = (String) object.getMessage()[0];
            screenShotFilePath = filePath;
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(1, filePath);
            MainModel.commonUploadFile(filePath, "multiTouchSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 107) {
            String filePath = (String) object.getMessage()[0];
            screenShotFilePath = filePath;

            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(0, filePath);
            MainModel.commonUploadFile(filePath, "multiTouchSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 108) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 109) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 110) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "lightSensorSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 134) {
            saveDetectResult(0, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "lightSensorSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 111) {
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 112) {
            String lastString = (String) object.getMessage()[0];
            saveDetectResult(lastString.equals("正常") ? 1 : 0, null);
            setBeanResultAndSendMessage(lastString);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(proxityDetectKey, -1);

            uploadDetectResult6(lastString.equals("正常") ? 1 : 0, proxityDetectKey);
            return;
        } else if (object.getId() == 113) {
            mIsStartHeadphonePlayAudioManual = false;
            saveDetectResult(1, null);
            int optionId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    optionId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);

            uploadDetectResult7(optionId, "earpieceSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 114) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            mIsStartHeadphonePlayAudioManual = false;

            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            saveDetectResult(0, null);
            int optionId = 0;
            for (int i = 0; i < data.size(); i++) {
                optionId = data.get(i).getOptionId();
                if (data.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "earpieceSwitch", mBean.getData());
            uploadDetectResult7(optionId, "earpieceSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 115) {
            setBeanResultAndSendMessage("正常");
            uploadDetectResult6(1, "C1203");
        } else if (object.getId() == 116) {
            setBeanResultAndSendMessage("不正常");
            uploadDetectResult6(0, "C1203");
        } else if (object.getId() == 117) {
            setBeanResultAndSendMessage("正常");
            uploadDetectResult6(1, "vibrationSensorSwitch");
        } else if (object.getId() == 152) {
            setBeanResultAndSendMessage("不正常");
            uploadDetectResult6(0, "vibrationSensorSwitch");
        } else if (object.getId() == 184) {
            setBeanResultAndSendMessage("正常");
            uploadChildDetectResult(1, "microphoneDetection", "microphoneFrontSwitch");
        } else if (object.getId() == 185) {
            setBeanResultAndSendMessage("不正常");
            uploadChildDetectResult(0, "microphoneDetection", "microphoneFrontSwitch");
        } else if (object.getId() == 118) {//手电筒检测
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "flashlightSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 119) {//手电筒检测
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "flashlightSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 120) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 121) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 122) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 137) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 123) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 124) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 70) {//NFC检测
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
            saveDetectResult(0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResult6(0, "nfcSensorSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 71) {//NFC检测
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResult6(1, "nfcSensorSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 126) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 125) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 127) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 128) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 130) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 129) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 132) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 131) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 135) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "vibrationSensorSwitch", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 136) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "vibrationSensorSwitch", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 140) {
            saveDetectResult4(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 139) {
            saveDetectResult4(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 158) {
            setBeanResultAndSendMessage("未检测");
        } else if (object.getId() == 141) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 143) {
            saveDetectResult5((Map<String, String>) object.getMessage()[0], (String) object.getMessage()[1]);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[2]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 144) {
            Logger.d("按键成功的返回--DetectHelper");
            saveDetectResult5((Map<String, String>) object.getMessage()[0], (String) object.getMessage()[1]);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[2]);
            }

            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 146) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(1, null);
            int optionId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    optionId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            uploadDetectResult7(optionId, "speakerSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 147) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(0, null);
            int optionId = 0;
            for (int i = 0; i < data.size(); i++) {
                optionId = data.get(i).getOptionId();
                if (data.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "speakerSwitch", mBean.getData());
            uploadDetectResult7(optionId, "speakerSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 148) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "headphoneJackSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 149) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "headphoneJackSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 150) {
            String filePath = (String) object.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(1, filePath);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "wirelessChargingSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 151) {
            String filePath = (String) object.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(0, filePath);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "wirelessChargingSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 155) {
            boolean mlastFlag = (boolean) object.getMessage()[0];
            saveDetectResult3((List) object.getMessage()[1]);
            setBeanResultAndSendMessage(!mlastFlag ? "不正常" : result);
            uploadSensor((List) object.getMessage()[1]);
        } else if (object.getId() == 182) {
            saveDetectResult(1, null);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "fingerprintSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 183) {
            saveDetectResult(0, null);
            if (((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFile((String) object.getMessage()[0], "fingerprintSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 160) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
            mIsStartScreenAppearanceManualActivity = false;
        } else if (object.getId() == 159) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
            mIsStartScreenAppearanceManualActivity = false;
        } else if (object.getId() == 280) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 279) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 276) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 275) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 259) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 258) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 257) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 256) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 161) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 162) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 163) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
            mIsDisplayDetect = false;
        } else if (object.getId() == 164) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
            mIsDisplayDetect = false;
        } else if (object.getId() == 277) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 278) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 254) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 255) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 165) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 166) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 167) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 168) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 170) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 169) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 171) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 172) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 173) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 174) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 260) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 261) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 176) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 177) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 233) {
            saveDetectResultContainChooseId(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 234) {
            saveDetectResultContainChooseId(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 270) {
            // 重置所有子项的检测结果
            if (mBean != null) {
                for (DetectResultChildBean detectResultChildBean : mBean.getChild()) {
                    detectResultChildBean.setNormalResult(false);
                    detectResultChildBean.setResultStr("");
                    detectResultChildBean.setResultData(null);
                    detectResultChildBean.setFilePath(null);
                    detectResultChildBean.setNormalResult(false);
                }
                mBean.setDetectStatu("未检测");
            }
        } else if (object.getId() == 269) {
            // 单个子项的检测结果，替换到子列表并上传
            DetectResultChildBean bean = (DetectResultChildBean) object.getMessage()[0];
            if ((boolean) object.getMessage()[1]) {
                result = (boolean) object.getMessage()[2] == true ? "正常" : "不正常";
                if (!(boolean) object.getMessage()[3]) {
                    setBeanResultAndSendMessage(result);
                    saveDetectResult(result.equals("正常") ? 1 : 0, null);
                } else {
                    findOptionId(result);
                    mState = result;
                    mBean.setDetectStatu(result);
                    sendMessage(3);
                    saveDetectResult(result.equals("正常") ? 1 : 0, null);
                }
            }

            for (int i = 0; i < mBean.getChild().size(); i++) {
                if (mBean.getChild().get(i).getKey().equals(bean.getKey())) {
                    mBean.getChild().set(i, bean);
                }
            }


            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(bean.getKey(), -1);

            UploadHelper helper = new UploadHelper();
            helper.mediaUploadFile(bean.getFilePath(), bean.getKey(), null, bean.getResultStr(), activity, mBean == null ? 0 : mBean.getType());
        } else if (object.getId() == 178) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "dataConnectionFunctionality", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 179) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "dataConnectionFunctionality", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 194) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "faceidSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 195) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "faceidSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 198) {
            mIsStartCallFunctionManualActivity = false;
            saveDetectResult(1, null);
            uploadDetectResult6(1, "callFunctionSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 199) {
            mIsStartCallFunctionManualActivity = false;
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, null);
            final int[] optionId = {0};
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsNormal() == 0) {
                    optionId[0] = data.get(i).getOptionId();
                    break;
                }
            }
            ((MainModel) androidx.recyclerview.widget.a_2.a(-1, (MainModel) ModelProvider.getModel(), "callFunctionSwitch"))
                    .updateAbnormal(activity, "callFunctionSwitch", mBean.getData());
            uploadDetectResult7(optionId[0], "callFunctionSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 202) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            int optionId = 0;
            data = mBean.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 1) {
                        optionId = data.get(i).getOptionId();
                        break;
                    }
                }
            }

            MainModel.commonUploadFile2(filePath, "microphoneBottomSwitch", activity, optionId);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 203) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "microphoneBottomSwitch", mBean.getData());
            MainModel.commonUploadFile(filePath, "microphoneBottomSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 205) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "fastChargingSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 206) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "fastChargingSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 207) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } else if (object.getId() == 210) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 250) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 251) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 273) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 274) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        }
    }
}
