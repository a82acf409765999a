package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import androidx.appcompat.app.f_2;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAudioCheck;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.common.base.a_2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import callback.UploadCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers that upload a detection file, map it to a server field key, and submit the
 * detection result. All outcomes are reported through UploadCallBack; a null callback silently
 * drops them.
 */
public abstract class RequestUploadDetectResultHelper {

    public static final String TAG = "BatchUploadDetectResultHelper";
    /**
     * Static state is shared by every caller of this helper.
     */
    private static int sSensorIndex;

    /**
     * 直接上传结果的回调
     */
    public interface CallBack {
        /**
         * 上传结果成功
         */
        void onSuccess();

        /**
         * 上传结果失败
         */
        void onFail(int errNo);
    }

    /**
     * Shared error number for CallBack.onFail.
     */
    public static final int ERROR_CODE = 1000;

    /**
     * 查找选项的id并设置到结果中
     */
    private static void getBatchDetectOptionId(RequestUploadDetectResult result,
                                               int resultOption, String type, boolean isTotal) {
        // Chooses between the total list and the full batch list. Both come from the shared
        // MainModel, which is cast unchecked.
        List<DetectResultBean> detectList;
        if (isTotal) {
            detectList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
        } else {
            detectList = ((MainModel) ModelProvider.getModel()).getBatchAllDetectList();
        }
        // Extra logging only for multiTouchSwitch; it has no effect on the lookup.
        if (type.equals("multiTouchSwitch")) {
            Logger.d(resultOption + " <-- resultOption 全部检测项:" + detectList);
        }

        for (int i = 0; i < detectList.size(); i++) {
            DetectResultBean oBean = detectList.get(i);
            String operationId = oBean.getOperationId();
            List<ResponseOptionDBean> optionBeanList = oBean.getData();
            // Operation ids compare without regard to case. Every matching entry is scanned, so a
            // later duplicate entry can overwrite the option id set by an earlier one.
            if (operationId.equalsIgnoreCase(type)) {
                for (int j = 0; j < optionBeanList.size(); j++) {
                    ResponseOptionDBean oBean2 = optionBeanList.get(j);
                    int isNormal = oBean2.getIsNormal();
                    if (resultOption == isNormal) {
                        setOptionId(result, oBean2.getOptionId(), type);
                        // This break leaves only the inner loop; the first option whose isNormal
                        // equals resultOption wins within each entry.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 查找选项的id并设置到结果中
     */
    private static void getBotDetectOptionId(RequestUploadDetectResult result, int resultOption, String type) {
        Logger.d("getBotDetectOptionId,type==" + type + ",resultOption==" + resultOption);
        // The option tree is read from the "bot_all_list" preference as JSON. An empty value, or
        // JSON that parses to null, leaves result unchanged.
        String botAllListJson = (String) SpUtil.get(UserRecycleApplication.appContext, "bot_all_list", "");
        if (!TextUtils.isEmpty(botAllListJson)) {
            List<ResponseOptionQCDBean> list = GsonUtil.fromJson(botAllListJson, new TypeToken<List<ResponseOptionQCDBean>>() {
            }.getType());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQCDBean qcBean = list.get(i);
                    List<ResponseOptionQLBean> qcList = qcBean.getData();
                    for (int j = 0; j < qcList.size(); j++) {
                        ResponseOptionQLBean qlBean = qcList.get(j);
                        String key = qlBean.getKey();
                        List<ResponseOptionDBean> leBeans = qlBean.getData();
                        // A key that is null throws here, as do null child lists. As in the batch
                        // lookup, every matching key is visited and the last match sets the id.
                        if (key.equalsIgnoreCase(type)) {
                            for (int k = 0; k < leBeans.size(); k++) {
                                ResponseOptionDBean oBean = leBeans.get(k);
                                int isNormal = oBean.getIsNormal();
                                if (resultOption == isNormal) {
                                    setOptionId(result, oBean.getOptionId(), type);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传检测结果
     */
    private static void commonFileSuccessUpload(String operateId, final String type,
                                                ResponseFileBean bean, XActivity xActivity,
                                                int resultOption, UploadCallBack uploadCallBack) {
        Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + operateId);
        // The trailing 1 is passed through to the upload request; its meaning is defined by
        // requestCommonFileUploadResult.
        requestCommonFileUploadResult(TAG, operateId, type, new CallBack() {
            @Override
            public void onSuccess() {
                // Success reports the type (the detection path), not the URL key, so callers can
                // tell which item finished.
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int errNo) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, bean, xActivity, resultOption, 1);
    }

    /**
     * 上传机器检测结果
     */
    private static void commonMachineFileSuccessUpload(String tag, String operateId,
                                                       String type, ResponseFileBean bean,
                                                       int resultOption, UploadCallBack uploadCallBack) {
        Logger.d(tag + "commonMachineFileSuccessUpload,operateKey==" + operateId);
        requestCommonMachineFileUploadResult(tag, operateId, type, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int errNo) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, bean, resultOption);
    }

    /**
     * 上传批量检测结果
     */
    private static void commonBatchFileSuccessUpload(String tag, String operateId,
                                                     final String type, ResponseFileBean bean,
                                                     int resultOption, UploadCallBack uploadCallBack) {
        Logger.d(tag + "commonBatchFileSuccessUpload,operateKey==" + operateId);
        requestCommonBatchFileUploadResult(tag, operateId, type, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int errNo) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, bean, resultOption);
    }

    /**
     * 上传摄像头拍照的检测结果
     */
    private static void cameraSuccessTakeCaptureUpload2(String operateId,
                                                        String pictureKey, ResponseFileBean bean,
                                                        final UploadCallBack uploadCallBack, final String key) {
        Logger.d(TAG + "cameraSuccessTakeCaptureUpload,operateKey==" + operateId);
        // Success reports the separate key argument rather than pictureKey or operateId.
        requestCameraPictrueUploadDetectResult(TAG, pictureKey, operateId, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }

            @Override
            public void onFail(int errNo) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, bean);
    }

    /**
     * 上传其他摄像头拍照的检测结果
     */
    private static void cameraOtherSuccessTakeCaptureUpload(String operateId,
                                                            ResponseFileBean bean, String pictureKey,
                                                            final UploadCallBack uploadCallBack) {
        Logger.d(TAG + "cameraOtherSuccessTakeCaptureUpload,operateKey==" + operateId);
        requestCameraOtherPictrueUploadDetectResult(TAG, operateId, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(pictureKey);
                }
            }

            @Override
            public void onFail(int errNo) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, bean);
    }

    /**
     * 上传文件，成功后提交检测结果
     */
    public static void commonUploadFile(String filePath, String path, XActivity xActivity,
                                        DetectResultBean rBean, final UploadCallBack uploadCallBack) {
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + path);
        // Default 0 is kept when rData is null or empty, or when no option has alreadyDetect == 0.
        int resultOption = 0;
        List<ResponseOptionDBean> optionDBeans = rBean.getData();
        if (optionDBeans != null && optionDBeans.size() > 0) {
            // The first option not yet detected (alreadyDetect == 0) decides the result; later
            // options are ignored. Example: options with alreadyDetect [1, 0, 0] and isNormal [2,
            // 1, 0] give resultOption 1.
            for (int i = 0; i < optionDBeans.size(); i++) {
                ResponseOptionDBean oBean = optionDBeans.get(i);
                int detect = oBean.getAlreadyDetect();
                if (detect == 0) {
                    resultOption = oBean.getIsNormal();
                    break;
                }
            }
        }
        // Copied to a final local so the anonymous observer below can capture it.
        final int assignResultOption = resultOption;

        File file = new File(filePath);
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The upload runs on the IO scheduler and results are delivered on the main thread, so
        // UploadCallBack methods are invoked on the UI thread.
        f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        // bean.getData() is dereferenced without a null check, so a success
                        // response with no data throws inside onSuccess and no callback fires.
                        Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        String operateKey;
                        // The name the server reports for the uploaded file takes priority over
                        // the path argument: any file named frontCameraPhoto.jpg,
                        // backCameraPhoto.jpg or manual_touch_screencap.png gets its camera or
                        // touch key whatever path was passed. The comparison ignores case, and a
                        // null name throws here.
                        if (bean.getData().getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                            operateKey = "frontCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                            operateKey = "rearCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                            operateKey = "touchFunctionSwitchUrl";
                        } else {
                            // The path chain uses equals, so it is case-sensitive, while the
                            // filename checks above ignore case. Only this variant knows
                            // microphoneBottomSwitch and the two touch-screen keys.
                            if (path.equals("multiTouchSwitch")) {
                                operateKey = "multiTouchSwitchUrl";
                            } else if (path.equals("lightSensorSwitch")) {
                                operateKey = "lightSensorSwitchUrl";
                            } else if (path.equals("fingerprintSwitch")) {
                                operateKey = "fingerprintSwitchUrl";
                            } else if (path.equals("wirelessChargingSwitch")) {
                                operateKey = "wirelessChargingSwitchUrl";
                            } else if (path.equals("wiredCharging")) {
                                operateKey = "wiredChargingUrl";
                            } else if (path.equals("volumeUpButtonSwitch")) {
                                operateKey = "volumeUpButtonSwitchUrl";
                            } else if (path.equals("volumeDownButtonSwitch")) {
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else if (path.equals("powerKeySwitch")) {
                                // powerKeySwitch maps to the same key as volumeDownButtonSwitch,
                                // so its file URL is submitted under "volumeDownButtonSwitchUrl".
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else if (path.equals("microphoneBottomSwitch")) {
                                operateKey = "microphoneBottomSwitchUrl";
                            } else {
                                // An unmatched path leaves operateKey empty, and the result is
                                // still submitted with that empty key.
                                operateKey = "";
                                // These two checks are independent ifs rather than an else-if
                                // chain; because the strings differ, at most one can match.
                                if (path.equals("touchFunctionHomeScreenSwitch")) {
                                    operateKey = "touchFunctionHomeScreenSwitchUrl";
                                }
                                if (path.equals("touchFunctionSecondaryScreenSwitch")) {
                                    operateKey = "touchFunctionSecondaryScreenSwitchUrl";
                                }
                            }
                        }
                        // The file upload and the result submission are two requests in sequence.
                        // A failure in the second reaches uploadCallBack as onAgainUploadFail, the
                        // same signal as a failed file upload.
                        commonFileSuccessUpload(operateKey, path, bean.getData(), xActivity, assignResultOption, uploadCallBack);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    /**
     * 上传机器的检测结果
     */
    public static void commonMachineUploadFile(final UploadResultBean bean, final String path,
                                               final UploadCallBack uploadCallBack) {
        // This local TAG shadows the class constant, so log lines use the tag carried by the bean.
        final String TAG = bean.getTag();
        String filePath = bean.getFilePath();
        int resultOption = bean.getResult();
        Logger.d(TAG + "commonMachineUploadFile,filePath==" + filePath + ",type==" + path + ",resultOption=" + resultOption);


        File file = new File(filePath);
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d(TAG + "commonMachineUploadFile，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        String operateKey;
                        if (bean.getData().getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                            operateKey = "frontCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                            operateKey = "rearCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                            operateKey = "touchFunctionSwitchUrl";
                        } else {

                            if (path.equals("multiTouchSwitch")) {
                                operateKey = "multiTouchSwitchUrl";
                            } else if (path.equals("lightSensorSwitch")) {
                                operateKey = "lightSensorSwitchUrl";
                            } else if (path.equals("fingerprintSwitch")) {
                                operateKey = "fingerprintSwitchUrl";
                            } else if (path.equals("wirelessChargingSwitch")) {
                                operateKey = "wirelessChargingSwitchUrl";
                            } else if (path.equals("wiredCharging")) {
                                operateKey = "wiredChargingUrl";
                            } else if (path.equals("volumeUpButtonSwitch")) {
                                operateKey = "volumeUpButtonSwitchUrl";
                            } else if (path.equals("volumeDownButtonSwitch")) {
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else if (path.equals("powerKeySwitch")) {
                                // powerKeySwitch maps to the same key as volumeDownButtonSwitch,
                                // so its file URL is submitted under "volumeDownButtonSwitchUrl".
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else {
                                // An unmatched path leaves operateKey empty. This variant
                                // recognises touchFunctionSwitch but not microphoneBottomSwitch or
                                // the home/secondary screen keys that commonUploadFile handles.
                                operateKey = "";
                                if (path.equals("touchFunctionSwitch")) {
                                    operateKey = "touchFunctionSwitchUrl";
                                }
                            }
                        }
                        commonMachineFileSuccessUpload(TAG, operateKey, path, bean.getData(), resultOption, uploadCallBack);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    /**
     * 上传批量检测的结果
     */
    public static void commonBatchUploadFile(final UploadResultBean bean, final String path,
                                             final UploadCallBack uploadCallBack) {
        final String TAG = bean.getTag();
        String filePath = bean.getFilePath();
        int resultOption = bean.getResult();
        Logger.d(TAG + "commonBatchUploadFile,filePath==" + filePath + ",type==" + path + ",resultOption=" + resultOption);

        File file = new File(filePath);
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d(TAG + "commonBatchUploadFile，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        String operateKey;
                        if (bean.getData().getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                            operateKey = "frontCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                            operateKey = "rearCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                            operateKey = "touchFunctionSwitchUrl";
                        } else {
                            if (path.equals("multiTouchSwitch")) {
                                operateKey = "multiTouchSwitchUrl";
                            } else if (path.equals("lightSensorSwitch")) {
                                operateKey = "lightSensorSwitchUrl";
                            } else if (path.equals("fingerprintSwitch")) {
                                operateKey = "fingerprintSwitchUrl";
                            } else if (path.equals("wirelessChargingSwitch")) {
                                operateKey = "wirelessChargingSwitchUrl";
                            } else if (path.equals("wiredCharging")) {
                                operateKey = "wiredChargingUrl";
                            } else if (path.equals("volumeUpButtonSwitch")) {
                                operateKey = "volumeUpButtonSwitchUrl";
                            } else if (path.equals("volumeDownButtonSwitch")) {
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else if (path.equals("powerKeySwitch")) {
                                // powerKeySwitch maps to the same key as volumeDownButtonSwitch,
                                // so its file URL is submitted under "volumeDownButtonSwitchUrl".
                                operateKey = "volumeDownButtonSwitchUrl";
                            } else {
                                // An unmatched path leaves operateKey empty. The mapping table
                                // here is the same as in commonMachineUploadFile; a new detection
                                // key has to be added to all three upload methods.
                                operateKey = "";
                                if (path.equals("touchFunctionSwitch")) {
                                    operateKey = "touchFunctionSwitchUrl";
                                }
                            }
                        }
                        commonBatchFileSuccessUpload(TAG, operateKey, path, bean.getData(), resultOption, uploadCallBack);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    /**
     * 听筒检测结果提交
     */
    public static void checkAudio(String earpiecePath, String earpieceResult, final String operateKey, final UploadCallBack uploadCallBack) {
        // Both ids are read from MainModel when the call is made, so they must already be set
        // before submitting.
        String orderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", orderId);
        obj.addProperty("recordNo", recordNo);
        obj.addProperty("earpiecePath", earpiecePath);
        obj.addProperty("earpieceResult", earpieceResult);
        // checkAudio, checkAudio2 and checkAudioMachine all post to the same checkAuto endpoint;
        // only the JSON field names tell the server which component the result belongs to.
        f_2.d(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseAudioCheck>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseAudioCheck> responseAudioCheckResultBean) {

                        // The response body is not inspected. Reaching onSuccess alone counts as
                        // an accepted submission.
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(operateKey);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });

    }

    /**
     * 扬声器检测结果提交
     */
    public static void checkAudio2(String speakerPath, String speakerResult, final String operateKey, final UploadCallBack uploadCallBack) {
        String orderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", orderId);
        obj.addProperty("recordNo", recordNo);
        obj.addProperty("speakerPath", speakerPath);
        obj.addProperty("speakerResult", speakerResult);
        f_2.d(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseAudioCheck>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseAudioCheck> responseAudioCheckResultBean) {

                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(operateKey);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });

    }

    /**
     * 麦克风检测结果提交
     */
    public static void checkAudioMachine(String microphoneOperateKey, String audioPath, int result, String switchResult, final UploadCallBack uploadCallBack) {
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", qualityInspectionCode);
        obj.addProperty("recordNo", recordNo);
        // A non-empty switchResult takes precedence over result: it is sent under the operate key
        // itself, and the component result is forced to 0.
        boolean useSwitch = false;
        if (!TextUtils.isEmpty(switchResult)) {
            useSwitch = true;
        }
        // Only the front, back and bottom microphone keys add fields. Any other key sends just the
        // order and record ids and still reports success under that key.
        if ("microphoneFrontSwitch".equals(microphoneOperateKey)) {
            obj.addProperty("microphoneFrontPath", audioPath);
            if (useSwitch) {
                obj.addProperty(microphoneOperateKey, switchResult);
                obj.addProperty("microphoneFrontResult", 0);
            } else {
                obj.addProperty("microphoneFrontResult", result);
            }

        } else if ("microphoneBackSwitch".equals(microphoneOperateKey)) {
            obj.addProperty("microphoneBackPath", audioPath);
            if (useSwitch) {
                obj.addProperty(microphoneOperateKey, switchResult);
                obj.addProperty("microphoneBackResult", 0);
            } else {
                obj.addProperty("microphoneBackResult", result);
            }

        } else if ("microphoneBottomSwitch".equals(microphoneOperateKey)) {
            obj.addProperty("microphoneBottomPath", audioPath);
            if (useSwitch) {
                obj.addProperty(microphoneOperateKey, switchResult);
                obj.addProperty("microphoneBottomResult", 0);
            } else {
                obj.addProperty("microphoneBottomResult", result);
            }

        }
        f_2.d(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseAudioCheck>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseAudioCheck> responseAudioCheckResultBean) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(microphoneOperateKey);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });

    }


}
