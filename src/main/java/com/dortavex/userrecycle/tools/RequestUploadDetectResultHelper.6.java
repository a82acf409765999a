package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadCustomDetectResult;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

import callback.UploadCallBack;
import java.util.ArrayList;
import java.util.List;

public abstract class RequestUploadDetectResultHelper {

    /**
     * 上传检测结果
     *
     * @param resultOption 选项结果
     * @param logTag       日志TAG
     * @param optionId     选项ID
     * @param callBack     回调
     * @param detectType   检测类型
     */
    public static void requestUploadPreItemsDetectResult(int resultOption, String logTag, String optionId, CallBack callBack, int detectType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        // The stored manual record number defaults to an empty string when nothing was saved, so
        // the request never receives null from this lookup.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        Logger.d(logTag + ",requestUploadPreItemsDetectResult,resultOption=" + resultOption + ",manualDetectRecordNo=" + manualDetectRecordNo);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(detectType);
        // The option fields are filled after the order and record numbers and before the
        // record-number adjustment below. The upload therefore carries every field set so far.
        getPreDetectOptionId(requestUploadDetectResult, resultOption, optionId);
        // This runs after every other field is set, just before the request is sent.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {

                    @Override
                    public void onFail(Throwable obj) {
                        // 1000 is the code this helper reports for any transport or observer
                        // failure. Callers therefore get either that, a non-200 server code, or
                        // onSuccess.
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> resultBean) {
                        int code = resultBean.getCode();
                        // Only 200 counts as success. Any other server code goes to onFail
                        // unchanged.
                        if (code == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(code);
                        }
                    }
                });

    }


    public static void requestUploadSelectedOptionBatch(int resultOption, String logTag, String optionId, CallBack callBack, Boolean batchDetectSecond, int uploadType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        // This is an unboxed Boolean, so a null batchDetectSecond throws here. The recheck lookup
        // runs only on the second batch pass.
        if (batchDetectSecond) {
            List<DetectResultBean> batchDetectTotalList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
            for (int i = 0; i < batchDetectTotalList.size(); i++) {
                DetectResultBean detectResultBean = batchDetectTotalList.get(i);
                int type = detectResultBean.getType();
                // The call order means option_id must not be null, because equals is called on it
                // rather than on optionId.
                String option_id = detectResultBean.getOperationId();
                // The recheck flag is true only when an entry matches optionId and has type 3; the
                // loop breaks there so no later entry can reset it. An earlier non-matching entry
                // sets it to false first, and the match then overwrites that. If the total list is
                // empty, setRecheck is never called and the request keeps its default.
                if (option_id.equals(optionId) && type == 3) {
                    requestUploadDetectResult.setRecheck(true);
                    break;
                }
                // This runs for every entry checked before a match, so with no match at all the
                // flag ends as false.
                requestUploadDetectResult.setRecheck(false);
            }
        }

        // The batch path always uploads detect type 2, whatever the caller's context is.
        requestUploadDetectResult.setDetectType(2);
        setOptionId(requestUploadDetectResult, resultOption, optionId);
        requestUploadDetectResult.setUploadType(uploadType);
        // As in the single upload, this runs last, so it sees the fully built request.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // Same mapping as the single upload: a thrown error becomes 1000 and a non-200
                // server code is passed through as is.
                callBack.onFail(1000);

            }

            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                int code = resultBean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }


    /**
     * This maps a camera operation id to its URL field and marks the request as a recordSwitch
     * upload. The ids must match exactly. An unknown id changes nothing, including the function
     * type.
     */
    private static void setCameraOtherUrl(RequestUploadDetectResult requestUploadDetectResult, String operationId, ResponseFileBean responseFileBean) {
        switch (operationId) {
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("recordSwitch");
                break;
            case "frontCameraRedBoardSwitch":
                requestUploadDetectResult.setFrontCameraRedBoardSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("recordSwitch");
                break;
            case "rearCameraRedBoardSwitch":
                requestUploadDetectResult.setRearCameraRedBoardSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("recordSwitch");
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("recordSwitch");
                break;
        }

    }

    /**
     * This is the mainSwitch counterpart of setCameraOtherUrl. It also accepts the two ids ending
     * in SwitchUrl for the main front and rear cameras. An unmatched id leaves the request
     * untouched.
     */
    private static void setCameraUrl(RequestUploadDetectResult requestUploadDetectResult, String operationId, ResponseFileBean responseFileBean) {
        switch (operationId) {
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "rearCameraSwitchUrl":
                requestUploadDetectResult.setRearCameraSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "frontCameraRedBoardSwitch":
                requestUploadDetectResult.setFrontCameraRedBoardSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "rearCameraRedBoardSwitch":
                requestUploadDetectResult.setRearCameraRedBoardSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "frontCameraSwitchUrl":
                requestUploadDetectResult.setFrontCameraSwitchUrl(responseFileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
        }

    }


    /**
     * Every question is added even when none of its options is selected, and then it carries an
     * empty option list. Only options with isSelect true are copied, in their original order.
     */
    private static void setCustomMultiResult(RequestUploadCustomDetectResult requestUploadDetectResult, List<CameraShootBean> cameraShootBeans) {
        ArrayList<RequestUploadCustomDetectResult.CustomQuestionListDTO> customQuestionListDTOS = new ArrayList<>();
        for (int i = 0; i < cameraShootBeans.size(); i++) {
            RequestUploadCustomDetectResult.CustomQuestionListDTO customQuestionListDTO = new RequestUploadCustomDetectResult.CustomQuestionListDTO();
            CameraShootBean cameraShootBean = cameraShootBeans.get(i);
            List<CameraShootBean.CameraShootBean2> content = cameraShootBean.getContent();
            customQuestionListDTO.setCustomQuestionName(cameraShootBean.getTitle());
            customQuestionListDTO.setCustomQuestionId(cameraShootBean.getId());
            ArrayList<RequestUploadCustomDetectResult.CustomQuestionListDTO.CustomOptionListDTO> optionListDTOS = new ArrayList<>();
            for (int j = 0; j < content.size(); j++) {
                CameraShootBean.CameraShootBean2 cameraShootBean2 = content.get(j);
                // This stays null for unselected options, which are never added to the list.
                RequestUploadCustomDetectResult.CustomQuestionListDTO.CustomOptionListDTO customOptionListDTO1 = null;
                if (cameraShootBean2.isSelect()) {
                    customOptionListDTO1 = new RequestUploadCustomDetectResult.CustomQuestionListDTO.CustomOptionListDTO();
                    customOptionListDTO1.setCustomOptionId(cameraShootBean2.getOptionId());
                    customOptionListDTO1.setCustomOptionName(cameraShootBean2.getContent());
                    optionListDTOS.add(customOptionListDTO1);
                }
            }
            customQuestionListDTO.setCustomOptionList(optionListDTOS);
            customQuestionListDTOS.add(customQuestionListDTO);
        }
        requestUploadDetectResult.setCustomQuestionList(customQuestionListDTOS);
    }

    /**
     * The keys here mostly end in Url and so differ from the camera helpers' ids. For example,
     * rearCameraOtherSwitchUrl matches here, while rearCameraOtherSwitch matches only in
     * setCameraUrl and setCameraOtherUrl. Camera keys also set the mainSwitch function type. The
     * other keys leave it as it was.
     */
    private static void setCommonFileUrl(RequestUploadDetectResult requestUploadDetectResult, String operationId, ResponseFileBean fileBean) {
        switch (operationId) {
            case "powerKeySwitchUrl":
                requestUploadDetectResult.setPowerKeySwitchUrl(fileBean.getPreviewUrl());
                break;
            case "lightSensorSwitchUrl":
                requestUploadDetectResult.setLightSensorSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "rearCameraSwitchUrl":
                requestUploadDetectResult.setRearCameraSwitchUrl(fileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "microphoneBottomSwitchUrl":
                requestUploadDetectResult.setMicrophoneBottomSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "volumeUpButtonSwitchUrl":
                requestUploadDetectResult.setVolumeUpButtonSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "rearCameraOtherSwitchUrl":
                requestUploadDetectResult.setRearCameraOtherSwitchUrl(fileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "wirelessChargingSwitchUrl":
                requestUploadDetectResult.setWirelessChargingSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "frontCameraOtherSwitchUrl":
                requestUploadDetectResult.setFrontCameraOtherSwitchUrl(fileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "touchFunctionSecondaryScreenSwitchUrl":
                requestUploadDetectResult.setTouchFunctionSecondaryScreenSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "wiredChargingUrl":
                requestUploadDetectResult.setWiredChargingUrl(fileBean.getPreviewUrl());
                break;
            case "touchFunctionHomeScreenSwitchUrl":
                requestUploadDetectResult.setTouchFunctionHomeScreenSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "fingerprintSwitchUrl":
                requestUploadDetectResult.setFingerprintSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "volumeDownButtonSwitchUrl":
                requestUploadDetectResult.setVolumeDownButtonSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "touchFunctionSwitchUrl":
                requestUploadDetectResult.setTouchFunctionSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "frontCameraSwitchUrl":
                requestUploadDetectResult.setFrontCameraSwitchUrl(fileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
            case "multiTouchSwitchUrl":
                requestUploadDetectResult.setMultiTouchSwitchUrl(fileBean.getPreviewUrl());
                break;
            case "frontElevatingCameraSwitch":
                requestUploadDetectResult.setFrontElevatingCameraSwitchUrl(fileBean.getPreviewUrl());
                requestUploadDetectResult.setCameraFunctionType("mainSwitch");
                break;
        }
    }

    /**
     * Each setKey variant writes resultId into the one field named by operationId. The match is
     * exact and case-sensitive. An unknown id is ignored, and a null operationId throws.
     */
    private static void setKey(RequestUploadDetectResult requestUploadDetectResult, String operationId, String resultId) {
        if (operationId.equals("screenCrush")) {
            requestUploadDetectResult.setScreenCrush(resultId);
        } else if (operationId.equals("screenDeepScratches")) {
            requestUploadDetectResult.setScreenDeepScratches(resultId);
        } else if (operationId.equals("screenShallowScratch")) {
            requestUploadDetectResult.setScreenShallowScratch(resultId);
        } else if (operationId.equals("screenOther")) {
            requestUploadDetectResult.setScreenOther(resultId);
        } else if (operationId.equals("screenPaintPeeling")) {
            requestUploadDetectResult.setScreenPaintPeeling(resultId);
        } else if (operationId.equals("scratchSwitch")) {
            requestUploadDetectResult.setScratchSwitch(resultId);
        } else if (operationId.equals("bracketSwitch")) {
            requestUploadDetectResult.setBracketSwitch(resultId);
        } else if (operationId.equals("secondaryScreenScratchSwitch")) {
            requestUploadDetectResult.setSecondaryScreenScratchSwitch(resultId);
        } else if (operationId.equals("secondaryScreenBracketSwitch")) {
            requestUploadDetectResult.setSecondaryScreenBracketSwitch(resultId);
        } else if (operationId.equals("secondaryScreenCrackSwitch")) {
            requestUploadDetectResult.setSecondaryScreenCrackSwitch(resultId);
        } else if (operationId.equals("secondaryScreenInternalDisplayPeelingSwitch")) {
            requestUploadDetectResult.setSecondaryScreenInternalDisplayPeelingSwitch(resultId);
        } else if (operationId.equals("secondaryScreenCreaseSwitch")) {
            requestUploadDetectResult.setSecondaryScreenCreaseSwitch(resultId);
        } else if (operationId.equals("hingeSituationSwitch")) {
            requestUploadDetectResult.setHingeSituationSwitch(resultId);
        } else if (operationId.equals("foldingScreenProtectorSituationSwitch")) {
            requestUploadDetectResult.setFoldingScreenProtectorSituationSwitch(resultId);
        } else if (operationId.equals("missingCrackEngravingSwitch")) {
            requestUploadDetectResult.setMissingCrackEngravingSwitch(resultId);
        } else if (operationId.equals("volumeUpButtonResilienceSwitch")) {
            requestUploadDetectResult.setVolumeUpButtonResilienceSwitch(resultId);
        } else if (operationId.equals("volumeDownButtonResilienceSwitch")) {
            requestUploadDetectResult.setVolumeDownButtonResilienceSwitch(resultId);
        } else if (operationId.equals("powerKeyResilienceSwitch")) {
            requestUploadDetectResult.setPowerKeyResilienceSwitch(resultId);
        }
    }

    /**
     * This covers the liquid crystal and secondary screen LCD ids. It follows the same
     * exact-match, ignore-unknown rule as setKey.
     */
    private static void setKey2(RequestUploadDetectResult requestUploadDetectResult, String operationId, String resultId) {

        if (operationId.equals("liquidCrystalBubble")) {
            requestUploadDetectResult.setLiquidCrystalBubble(resultId);
        } else if (operationId.equals("liquidCrystalAgingMarks")) {
            requestUploadDetectResult.setLiquidCrystalAgingMarks(resultId);
        } else if (operationId.equals("liquidCrystalDeadPixels")) {
            requestUploadDetectResult.setLiquidCrystalDeadPixels(resultId);
        } else if (operationId.equals("liquidCrystalHighlights")) {
            requestUploadDetectResult.setLiquidCrystalHighlights(resultId);
        } else if (operationId.equals("liquidCrystalAshFeed")) {
            requestUploadDetectResult.setLiquidCrystalAshFeed(resultId);
        } else if (operationId.equals("liquidCrystalBrightSpot")) {
            requestUploadDetectResult.setLiquidCrystalBrightSpot(resultId);
        } else if (operationId.equals("liquidCrystalPatch")) {
            requestUploadDetectResult.setLiquidCrystalPatch(resultId);
        } else if (operationId.equals("liquidCrystalLeakage")) {
            requestUploadDetectResult.setLiquidCrystalLeakage(resultId);
        } else if (operationId.equals("liquidCrystalOther")) {
            requestUploadDetectResult.setLiquidCrystalOther(resultId);
        } else if (operationId.equals("colorDifferenceSwitch")) {
            requestUploadDetectResult.setColorDifferenceSwitch(resultId);
        } else if (operationId.equals("imageBleedSwitch")) {
            requestUploadDetectResult.setImageBleedSwitch(resultId);
        } else if (operationId.equals("pressureDamageSwitch")) {
            requestUploadDetectResult.setPressureDamageSwitch(resultId);
        } else if (operationId.equals("lineScreenSwitch")) {
            requestUploadDetectResult.setLineScreenSwitch(resultId);
        } else if (operationId.equals("displayAbnormalitySwitch")) {
            requestUploadDetectResult.setDisplayAbnormalitySwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdColorDifferenceSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdColorDifferenceSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdHighlightSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdHighlightSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdDustEntrySwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdDustEntrySwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdBubbleSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdBubbleSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdImagePenetrationSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdImagePenetrationSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdBadPointSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdBadPointSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdPressureDamageSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdPressureDamageSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdLineScreenSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdLineScreenSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdLiquidLeakageSwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdLiquidLeakageSwitch(resultId);
        } else if (operationId.equals("secondaryScreenLcdDisplayAbnormalitySwitch")) {
            requestUploadDetectResult.setSecondaryScreenLcdDisplayAbnormalitySwitch(resultId);
        }
    }

    /**
     * This covers the backboard and housing ids. backboardAudioGrille is also accepted by setKey9
     * with the same effect.
     */
    private static void setKey7(RequestUploadDetectResult requestUploadDetectResult, String operationId, String resultId) {
        if (operationId.equals("backboardAudioGrille")) {
            requestUploadDetectResult.setBackboardAudioGrille(resultId);
        } else if (operationId.equals("backboardCrush")) {
            requestUploadDetectResult.setBackboardCrush(resultId);
        } else if (operationId.equals("backboardDegum")) {
            requestUploadDetectResult.setBackboardDegum(resultId);
        } else if (operationId.equals("housingOther")) {
            requestUploadDetectResult.setHousingOther(resultId);
        } else if (operationId.equals("housingScratch")) {
            requestUploadDetectResult.setHousingScratch(resultId);
        } else if (operationId.equals("housingWear")) {
            requestUploadDetectResult.setHousingWear(resultId);
        } else if (operationId.equals("housingDeformation")) {
            requestUploadDetectResult.setHousingDeformation(resultId);
        } else if (operationId.equals("housingJogging")) {
            requestUploadDetectResult.setHousingJogging(resultId);
        } else if (operationId.equals("backboardLettering")) {
            requestUploadDetectResult.setBackboardLettering(resultId);
        } else if (operationId.equals("oxidationPeelingSwitch")) {
            requestUploadDetectResult.setOxidationPeelingSwitch(resultId);
        } else if (operationId.equals("degummingSwitch")) {
            requestUploadDetectResult.setDegummingSwitch(resultId);
        } else if (operationId.equals("missingCrackEngravingSwitch")) {
            requestUploadDetectResult.setMissingCrackEngravingSwitch(resultId);
        }
    }

    /**
     * The repair ids here are shared with setKey10. This one adds the camera and call switches
     * instead of the boot and security switches.
     */
    private static void setKeyAll(RequestUploadDetectResult requestUploadDetectResult, String operationId, String resultId) {
        if (operationId.equals("repairCase")) {
            requestUploadDetectResult.setRepairCase(resultId);
        } else if (operationId.equals("motherboardRepair")) {
            requestUploadDetectResult.setMotherboardRepair(resultId);
        } else if (operationId.equals("frontCameraRepair")) {
            requestUploadDetectResult.setFrontCameraRepair(resultId);
        } else if (operationId.equals("rearCameraRepair")) {
            requestUploadDetectResult.setRearCameraRepair(resultId);
        } else if (operationId.equals("batteryRepair")) {
            requestUploadDetectResult.setBatteryRepair(resultId);
        } else if (operationId.equals("screenRepair")) {
            requestUploadDetectResult.setScreenRepair(resultId);
        } else if (operationId.equals("housingRepair")) {
            requestUploadDetectResult.setHousingRepair(resultId);
        } else if (operationId.equals("fingerprintRepair")) {
            requestUploadDetectResult.setFingerprintRepair(resultId);
        } else if (operationId.equals("cpuRepair")) {
            requestUploadDetectResult.setCpuRepair(resultId);
        } else if (operationId.equals("secondaryScreenRepair")) {
            requestUploadDetectResult.setSecondaryScreenRepair(resultId);
        } else if (operationId.equals("frontCameraSwitch")) {
            requestUploadDetectResult.setFrontCameraSwitch(resultId);
        } else if (operationId.equals("rearCameraSwitch")) {
            requestUploadDetectResult.setRearCameraSwitch(resultId);
        } else if (operationId.equals("callFunctionSwitch")) {
            requestUploadDetectResult.setCallFunctionSwitch(resultId);
        }
    }

    /**
     * The first ten branches duplicate setKeyAll. The remaining branches cover boot, reset, lock,
     * serial number, spare parts and water checks.
     */
    private static void setKey10(RequestUploadDetectResult requestUploadDetectResult, String operationId, String resultId) {
        if (operationId.equals("repairCase")) {
            requestUploadDetectResult.setRepairCase(resultId);
        } else if (operationId.equals("motherboardRepair")) {
            requestUploadDetectResult.setMotherboardRepair(resultId);
        } else if (operationId.equals("frontCameraRepair")) {
            requestUploadDetectResult.setFrontCameraRepair(resultId);
        } else if (operationId.equals("rearCameraRepair")) {
            requestUploadDetectResult.setRearCameraRepair(resultId);
        } else if (operationId.equals("batteryRepair")) {
            requestUploadDetectResult.setBatteryRepair(resultId);
        } else if (operationId.equals("screenRepair")) {
            requestUploadDetectResult.setScreenRepair(resultId);
        } else if (operationId.equals("housingRepair")) {
            requestUploadDetectResult.setHousingRepair(resultId);
        } else if (operationId.equals("fingerprintRepair")) {
            requestUploadDetectResult.setFingerprintRepair(resultId);
        } else if (operationId.equals("cpuRepair")) {
            requestUploadDetectResult.setCpuRepair(resultId);
        } else if (operationId.equals("secondaryScreenRepair")) {
            requestUploadDetectResult.setSecondaryScreenRepair(resultId);
        } else if (operationId.equals("bootStatusSwitch")) {
            requestUploadDetectResult.setBootStatusSwitch(resultId);
        } else if (operationId.equals("factoryResetSituationSwitch")) {
            requestUploadDetectResult.setFactoryResetSituationSwitch(resultId);
        } else if (operationId.equals("lockScreenPasswordSwitch")) {
            requestUploadDetectResult.setLockScreenPasswordSwitch(resultId);
        } else if (operationId.equals("serialNumberImeiSwitch")) {
            requestUploadDetectResult.setSerialNumberImeiSwitch(resultId);
        } else if (operationId.equals("sparePartsSituation")) {
            requestUploadDetectResult.setSparePartsSituation(resultId);
        } else if (operationId.equals("waterInflowSwitch")) {
            requestUploadDetectResult.setWaterInflowSwitch(resultId);
        }
    }

    /**
     * The parameter holds an operation id and follows the same exact-match rule as the other
     * setKey helpers.
     */
    private static void setKey9(RequestUploadDetectResult requestUploadDetectResult, String black, String resultId) {
        if (black.equals("flashLamp")) {
            requestUploadDetectResult.setFlashLamp(resultId);
        } else if (black.equals("frontCamera")) {
            requestUploadDetectResult.setFrontCamera(resultId);
        } else if (black.equals("rearCamera")) {
            requestUploadDetectResult.setRearCamera(resultId);
        } else if (black.equals("backboardAudioGrille")) {
            requestUploadDetectResult.setBackboardAudioGrille(resultId);
        }
    }

    // Uploads the screen capture URL for the volume key checks and reports the result to uploadCallBack
    private static void setKeyScreenCapUrl(String key, ResponseFileBean responseFileBean, RequestUploadDetectResult requestUploadDetectResult, UploadCallBack uploadCallBack) {
        // The order and record numbers are always taken from the current model, overriding
        // whatever the caller put on the request.
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        ((MainModel) ModelProvider.getModel()).getDetectType();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        // Detect type is always 1 here, whatever the model holds. The other public uploads use the
        // caller's value or 2.
        requestUploadDetectResult.setDetectType(1);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        // An empty or null key skips both URL setters, but the upload below still goes out with
        // only the order and record numbers filled.
        if (!TextUtils.isEmpty(key)) {
            // These are substring checks, not equals, and they are not exclusive. A key containing
            // both names sets both URLs to the same preview URL.
            if (key.contains("volumeUpButtonSwitch")) {
                requestUploadDetectResult.setVolumeUpButtonSwitchUrl(responseFileBean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                requestUploadDetectResult.setVolumeDownButtonSwitchUrl(responseFileBean.getPreviewUrl());
            }
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        // Unlike the other uploads, this call is subscribed directly without the f_2.d wrapper.
        // Success is reported without looking at the result code.
        DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // A transport failure maps to onAgainUploadFail with no code. The server's code is
                // never seen here.
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                // uploadCallBack may be null, and then the result is dropped silently. On success
                // the key is passed back so the caller can tell which capture finished.
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }
        });
    }



    /**
     * onFail gets either 1000 for a failed call or the server's non-200 code.
     */
    public interface CallBack {

        void onSuccess();

        void onFail(int detectFlag);
    }

}
