package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import androidx.appcompat.app.NetworkRetryWrapper;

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
import com.google.common.base.FileUploadBody;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.upload2.UploadCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.reponse.DetectedItemList;
import com.dortavex.userrecycle.bean.request.RequestUploadCustomDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import java.util.ArrayList;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import java.util.Map;
import com.dortavex.userrecycle.bean.request.RequestUploadCameraFocusRecord;
import com.dortavex.userrecycle.views.adapter.CattoChildAdapter;

public abstract class RequestUploadDetectResultHelper {

    /**
     * Log prefix for the private helpers that log with TAG. Its text differs from the class name,
     * and several public methods pass the same literal directly as their tag argument instead of
     * this constant, so changing it here does not change those logs.
     */
    public static final String TAG = "BatchUploadDetectResultHelper";
    /**
     * Index into the current DetectResultBean's getKeyAndOptionId list while uploadSensor walks
     * it, one entry per request. It is static and shared by every caller: uploadSensor resets it
     * to 0, uploadSensorDetect advances it only after a 200 response, and a failure leaves it on
     * the entry that failed. Starting uploadSensor again while a chain is running moves that chain
     * back to the first entry.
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
     * Error value for a request that ended on the observer's onFail path. The request methods pass
     * the literal 1000, which equals this constant, so a caller can tell a transport-level failure
     * from a code returned by the server in its response.
     */
    public static final int ERROR_CODE = 1000;

    /**
     * 查找选项的id并设置到结果中
     */
    private static void getBatchDetectOptionId(RequestUploadDetectResult result,
                                               int resultOption, String type, boolean isTotal) {
        // Option lookup for batch detection. When isTotal is true the model's batch total list is
        // searched, otherwise the batch all list. Both callers pass the request's own isRecheck()
        // value, so a recheck upload resolves its option against the total list and a first upload
        // against the all list.
        List<DetectResultBean> detectList;
        if (isTotal) {
            detectList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
        } else {
            detectList = ((MainModel) ModelProvider.getModel()).getBatchAllDetectList();
        }
        // Logging only: for the multiTouchSwitch item the whole list is dumped together with the
        // requested flag. The lookup below runs the same way for every type.
        if (type.equals("multiTouchSwitch")) {
            Logger.d(resultOption + " <-- resultOption 全部检测项:" + detectList);
        }

        // For every bean whose operationId equals type, ignoring case, the first option whose
        // isNormal equals resultOption supplies the id. Example: options [isNormal 1 → id 11,
        // isNormal 0 → id 12] with resultOption 0 write id 12 under type. The break ends only the
        // inner loop, so a later bean with the same operationId can overwrite that id. If nothing
        // matches, the request is left unchanged.
        for (int i = 0; i < detectList.size(); i++) {
            DetectResultBean oBean = detectList.get(i);
            String operationId = oBean.getOperationId();
            List<ResponseOptionDBean> optionBeanList = oBean.getData();
            // The list match ignores case, but setOptionId switches on type exactly. So type must
            // be spelled as one of setOptionId's cases for the found id to reach the request.
            if (operationId.equalsIgnoreCase(type)) {
                for (int j = 0; j < optionBeanList.size(); j++) {
                    ResponseOptionDBean oBean2 = optionBeanList.get(j);
                    int isNormal = oBean2.getIsNormal();
                    if (resultOption == isNormal) {
                        setOptionId(result, oBean2.getOptionId(), type);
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
        // Resolves the option id from the JSON cached under the preference key "bot_all_list": a
        // list of groups, each holding items identified by getKey(), each item holding its
        // options. The string is parsed again on every call. An empty or missing string, or a null
        // result from GsonUtil.fromJson, leaves the request unchanged.
        Logger.d("getBotDetectOptionId,type==" + type + ",resultOption==" + resultOption);
        String botAllListJson = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
        if (!TextUtils.isEmpty(botAllListJson)) {
            List<ResponseOptionQCDBean> list = GsonUtil.fromJson(botAllListJson, new TypeToken<List<ResponseOptionQCDBean>>() {
            }.getType());
            if (list != null) {
                // All groups and all items are scanned. Inside an item whose key equals type,
                // ignoring case, the first option with isNormal equal to resultOption is written
                // through setOptionId. So resultOption is a normal/abnormal flag, not an id: with
                // options [isNormal 1 → id 7, isNormal 0 → id 8], resultOption 1 writes 7. A later
                // item with the same key in another group overwrites an earlier match.
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQCDBean qcBean = list.get(i);
                    List<ResponseOptionQLBean> qcList = qcBean.getData();
                    for (int j = 0; j < qcList.size(); j++) {
                        ResponseOptionQLBean qlBean = qcList.get(j);
                        String key = qlBean.getKey();
                        List<ResponseOptionDBean> leBeans = qlBean.getData();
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
        // Second step of commonUploadFile. operateId is the "...Url" key chosen from the uploaded
        // file and goes to requestCommonFileUploadResult as its type, which selects the URL field.
        // type is the item key and goes as its valueType, which drives the option lookup and the
        // recheck test. The upload type is fixed at 1, success is reported under the item key
        // rather than the URL key, and the error code is dropped on failure.
        Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + operateId);
        requestCommonFileUploadResult(TAG, operateId, type, new CallBack() {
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
        }, bean, xActivity, resultOption, 1);
    }

    /**
     * 上传机器检测结果
     */
    private static void commonMachineFileSuccessUpload(String tag, String operateId,
                                                       String type, ResponseFileBean bean,
                                                       int resultOption, UploadCallBack uploadCallBack) {
        // Second step of commonMachineUploadFile. operateId names the URL field and type the item
        // whose option is looked up in the model's bot detect list, where resultOption is matched
        // against isNormal. The UploadCallBack may be null, and failure codes are not forwarded to
        // it.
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
        // Second step of commonBatchUploadFile, with the same split as the machine variant:
        // operateId selects the URL field and type the item. The batch request looks the option up
        // in the model's bot detect list and sends detect type 2.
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
        // Second step of uploadFileImage. The arguments change roles on the way. operateId becomes
        // requestCameraPictrueUploadDetectResult's valueType, the JSON property that carries the
        // preview URL. pictureKey becomes its type, sent as cameraFunctionType. Success is
        // reported under key, which uploadFileImage fills with its last argument.
        Logger.d(TAG + "cameraSuccessTakeCaptureUpload,operateKey==" + operateId);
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
        // Second step of uploadFileVideo. operateId picks which camera URL field setCameraOtherUrl
        // fills, and success is reported under pictureKey, not under operateId.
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
        // Uploads a file and then submits the item's result with the file's URL. rBean must be
        // non-null, because getData() is called on it directly. The flag sent is the isNormal of
        // the first option not yet detected (getAlreadyDetect() == 0). With no such option, or no
        // options at all, it stays 0. Example: options [alreadyDetect 1 isNormal 0, alreadyDetect
        // 0 isNormal 1] give 1.
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + path);
        int resultOption = 0;
        List<ResponseOptionDBean> optionDBeans = rBean.getData();
        if (optionDBeans != null && optionDBeans.size() > 0) {
            for (int i = 0; i < optionDBeans.size(); i++) {
                ResponseOptionDBean oBean = optionDBeans.get(i);
                int detect = oBean.getAlreadyDetect();
                if (detect == 0) {
                    resultOption = oBean.getIsNormal();
                    break;
                }
            }
        }
        // resultOption is reassigned in the loop, so it is copied into a final local that the
        // anonymous observer below can capture.
        final int assignResultOption = resultOption;

        File file = new File(filePath);
        RequestBody requestFile = FileUploadBody.create(file, file);
        // The multipart part is named "file" and carries the local file name. Every file upload in
        // this class builds its part the same way before calling botUpload.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The botUpload call is passed through NetworkRetryWrapper.wrap(1, 0, ...) and subscribed
        // on the io scheduler, and its callbacks are delivered through
        // AndroidSchedulers.mainThread(). So the UploadCallBack and the follow-up result request
        // are started from the main thread.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        String operateKey;
                        // The URL key is chosen first from the server's original file name,
                        // compared ignoring case, and only then from path. So a front-camera photo
                        // uploaded for path "multiTouchSwitch" still fills frontCameraSwitchUrl,
                        // while the option is looked up for multiTouchSwitch.
                        if (bean.getData().getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                            operateKey = "frontCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                            operateKey = "rearCameraSwitchUrl";
                        } else if (bean.getData().getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                            operateKey = "touchFunctionSwitchUrl";
                        } else {
                            // Each recognised item key maps to the same key with "Url" appended,
                            // which is the form setCommonFileUrl understands. This list also
                            // covers microphoneBottomSwitch and the two touch-screen keys, which
                            // the machine and batch variants below do not map.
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
                                // powerKeySwitch has its own key, so its file URL is submitted
                                // under "powerKeySwitchUrl".
                                operateKey = "powerKeySwitchUrl";
                            } else if (path.equals("microphoneBottomSwitch")) {
                                operateKey = "microphoneBottomSwitchUrl";
                            } else {
                                // An unmatched path leaves operateKey empty. setCommonFileUrl has
                                // no case for "", so the result is still sent, but with no file
                                // URL attached.
                                operateKey = "";
                                if (path.equals("touchFunctionHomeScreenSwitch")) {
                                    operateKey = "touchFunctionHomeScreenSwitchUrl";
                                }
                                if (path.equals("touchFunctionSecondaryScreenSwitch")) {
                                    operateKey = "touchFunctionSecondaryScreenSwitchUrl";
                                }
                            }
                        }
                        // path serves twice: it is the key for the option lookup, and it is the
                        // key reported back to uploadCallBack on success.
                        commonFileSuccessUpload(operateKey, path, bean.getData(), xActivity, assignResultOption, uploadCallBack);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed file upload ends the flow here, and no result request is sent
                        // for the item.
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
        // The file path, log tag and flag are taken from the UploadResultBean instead of being
        // derived from options. They are copied into locals first because the observer's onSuccess
        // parameter is also named bean and hides this one inside the callback.
        final String TAG = bean.getTag();
        String filePath = bean.getFilePath();
        int resultOption = bean.getResult();
        Logger.d(TAG + "commonMachineUploadFile,filePath==" + filePath + ",type==" + path + ",resultOption=" + resultOption);


        File file = new File(filePath);
        RequestBody requestFile = FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Same wrapping, scheduler and main-thread delivery as commonUploadFile.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d(TAG + "commonMachineUploadFile，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        String operateKey;
                        // Same file-name-first choice as commonUploadFile. For path the recognised
                        // keys differ: touchFunctionSwitch is mapped, while microphoneBottomSwitch
                        // and the two touch-screen keys are not.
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
                                // powerKeySwitch has its own key, so its file URL is submitted
                                // under "powerKeySwitchUrl".
                                operateKey = "powerKeySwitchUrl";
                            } else {
                                // Unmatched items again get an empty key and therefore no URL
                                // field.
                                operateKey = "";
                                if (path.equals("touchFunctionSwitch")) {
                                    operateKey = "touchFunctionSwitchUrl";
                                }
                            }
                        }
                        // TAG and resultOption are the copies taken from the UploadResultBean
                        // before it was hidden. bean.getData() here is the response for the
                        // uploaded file.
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
        // Batch counterpart of commonMachineUploadFile. The file upload and the key choice are the
        // same; only the follow-up differs, sending detect type 2 through
        // requestCommonBatchFileUploadResult.
        final String TAG = bean.getTag();
        String filePath = bean.getFilePath();
        int resultOption = bean.getResult();
        Logger.d(TAG + "commonBatchUploadFile,filePath==" + filePath + ",type==" + path + ",resultOption=" + resultOption);

        File file = new File(filePath);
        RequestBody requestFile = FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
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
                                // powerKeySwitch has its own key, so its file URL is submitted
                                // under "powerKeySwitchUrl".
                                operateKey = "powerKeySwitchUrl";
                            } else {
                                operateKey = "";
                                if (path.equals("touchFunctionSwitch")) {
                                    operateKey = "touchFunctionSwitchUrl";
                                }
                            }
                        }
                        // Hands off to the batch submit. A failure in either the file step or the
                        // result step reaches uploadCallBack as onAgainUploadFail.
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
        // Submits the earpiece result to the checkAuto endpoint as a plain JsonObject. The order
        // id is the quality inspection code and the record number comes from the model, followed
        // by the audio URL and the result string. The response body is not inspected: any
        // onSuccess reports operateKey, unlike the request methods below that require code 200.
        String orderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", orderId);
        obj.addProperty("recordNo", recordNo);
        obj.addProperty("earpiecePath", earpiecePath);
        obj.addProperty("earpieceResult", earpieceResult);
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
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
     * 扬声器检测结果提交
     */
    public static void checkAudio2(String speakerPath, String speakerResult, final String operateKey, final UploadCallBack uploadCallBack) {
        // Speaker counterpart of checkAudio. The body has the same layout with speakerPath and
        // speakerResult instead of the earpiece fields, goes to the same checkAuto endpoint, and
        // success is reported without looking at the response code.
        String orderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", orderId);
        obj.addProperty("recordNo", recordNo);
        obj.addProperty("speakerPath", speakerPath);
        obj.addProperty("speakerResult", speakerResult);
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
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
        // Submits a microphone result to checkAuto. The key picks the field names:
        // "microphoneFrontSwitch" uses microphoneFrontPath and microphoneFrontResult, and the Back
        // and Bottom keys work the same way. Any other key sends only the order id and record
        // number. Example: key "microphoneBackSwitch", an empty switchResult and result 1 send
        // microphoneBackPath plus microphoneBackResult 1.
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        JsonObject obj = new JsonObject();
        obj.addProperty("detectOrderId", qualityInspectionCode);
        obj.addProperty("recordNo", recordNo);
        // A non-empty switchResult takes precedence. It is sent under a property named by the key
        // itself, and the numeric result field is then sent as 0 instead of the caller's result.
        boolean useSwitch = false;
        if (!TextUtils.isEmpty(switchResult)) {
            useSwitch = true;
        }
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
        // Success and failure are reported as in checkAudio, and the response code is not checked.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(obj))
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

    // Finds the option id of the given item in the cached "detect_list" and sets it on the result.
    private static void getBotDetectOptionId2(RequestUploadDetectResult result, int resultOption, String type) {
        // Same walk and matching as getBotDetectOptionId, over a different cached list. Only
        // requestUploadDetectResult8 calls it. An empty cache leaves the request unchanged, and a
        // later item with the same key overwrites an earlier match.
        Logger.d("getBotDetectOptionId,type==" + type + ",resultOption==" + resultOption);
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "detect_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQCDBean> list = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQCDBean>>() {}.getType());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    List<ResponseOptionQLBean> groupData = list.get(i).getData();
                    for (int j = 0; j < groupData.size(); j++) {
                        ResponseOptionQLBean item = groupData.get(j);
                        String key = item.getKey();
                        List<ResponseOptionDBean> options = item.getData();
                        if (key.equalsIgnoreCase(type)) {
                            for (int k = 0; k < options.size(); k++) {
                                ResponseOptionDBean option = options.get(k);
                                if (resultOption == option.getIsNormal()) {
                                    setOptionId(result, option.getOptionId(), type);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Returns the option id of the given item in the cached "bot_all_list", or 0 if none matches.
    private static int getBotDetectOptionIdValue(int resultOption, String type) {
        // Unlike the setter variants, the first match returns at once, so the earliest group wins
        // when several items share the key. Its only caller asks for the option whose isNormal is
        // 0.
        Logger.d("getBotDetectOptionIdValue,type==" + type + ",resultOption==" + resultOption);
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQCDBean> list = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQCDBean>>() {}.getType());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    List<ResponseOptionQLBean> groupData = list.get(i).getData();
                    for (int j = 0; j < groupData.size(); j++) {
                        ResponseOptionQLBean item = groupData.get(j);
                        String key = item.getKey();
                        List<ResponseOptionDBean> options = item.getData();
                        if (key.equalsIgnoreCase(type)) {
                            for (int k = 0; k < options.size(); k++) {
                                ResponseOptionDBean option = options.get(k);
                                if (resultOption == option.getIsNormal()) {
                                    return option.getOptionId();
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    // Finds the option id of the given operation in the bot detect list and sets it on the result.
    private static void getDetectOptionId(RequestUploadDetectResult result, int resultOption, String type) {
        // Searches the model's bot detect list, matching operationId ignoring case, and is used by
        // the machine and batch file submits. Only the inner loop breaks, so when operationIds
        // repeat, the last matching bean's option is the one written.
        List<DetectResultBean> botDetectList = ((MainModel) ModelProvider.getModel()).getBotDetectList();
        for (int i = 0; i < botDetectList.size(); i++) {
            DetectResultBean item = botDetectList.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            if (operationId.equalsIgnoreCase(type)) {
                for (int j = 0; j < options.size(); j++) {
                    ResponseOptionDBean option = options.get(j);
                    if (resultOption == option.getIsNormal()) {
                        setOptionId(result, option.getOptionId(), type);
                        break;
                    }
                }
            }
        }
    }

    // Finds the option id of a child item in the cached "manual_all_list" and sets it on the result.
    private static void getManualChildOptionId(RequestUploadDetectResult result, int resultOption, String parentKey,
            String childKey) {
        // The cache here is a flat list of items, each with children. Both the parent key and the
        // child key are compared exactly, including case, unlike the case-insensitive lookups
        // above. The id is written under childKey, so childKey must be one of setOptionId's cases.
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "manual_all_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQLBean> list = (List<ResponseOptionQLBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQLBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQLBean item = list.get(i);
                    if (item.getKey().equals(parentKey)) {
                        List<DetectResultChildBean> children = item.getChild();
                        if (children != null && children.size() > 0) {
                            for (int j = 0; j < children.size(); j++) {
                                DetectResultChildBean child = children.get(j);
                                String key = child.getKey();
                                List<ResponseOptionDBean> options = child.getData();
                                if (key.equals(childKey)) {
                                    for (int k = 0; k < options.size(); k++) {
                                        ResponseOptionDBean option = options.get(k);
                                        if (option.getIsNormal() == resultOption) {
                                            setOptionId(result, option.getOptionId(), childKey);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Finds the option id of the given operation in the manual detect list bean and sets it on the result.
    private static void getManualOperationOptionId(RequestUploadDetectResult result, int resultOption, String type) {
        // Same matching as getDetectOptionId, over the model's getDetectListBean list. It serves
        // the non-machine path of the common file submit and the operation-option submit.
        List<DetectResultBean> detectListBean = ((MainModel) ModelProvider.getModel()).getDetectListBean();
        for (int i = 0; i < detectListBean.size(); i++) {
            DetectResultBean item = detectListBean.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            if (operationId.equalsIgnoreCase(type)) {
                for (int j = 0; j < options.size(); j++) {
                    ResponseOptionDBean option = options.get(j);
                    if (resultOption == option.getIsNormal()) {
                        setOptionId(result, option.getOptionId(), type);
                        break;
                    }
                }
            }
        }
    }

    // Sets the camera switch option ids; the rear camera is always normal, the front one abnormal when asked.
    private static void getManualOptionId(RequestUploadDetectResult result, boolean isFrontAbnormal) {
        // Only the children under the "cameraDetection" parent are read, with exact key
        // comparison. A missing parent or child leaves that field unset. Within each child the
        // first option with the wanted isNormal value is taken, and its id is written through
        // setOptionCameraId.
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "manual_all_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQLBean> list = (List<ResponseOptionQLBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQLBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQLBean item = list.get(i);
                    if (item.getKey().equals("cameraDetection")) {
                        List<DetectResultChildBean> children = item.getChild();
                        if (children != null && children.size() > 0) {
                            for (int j = 0; j < children.size(); j++) {
                                DetectResultChildBean child = children.get(j);
                                String key = child.getKey();
                                List<ResponseOptionDBean> options = child.getData();
                                if (key.equals("rearCameraSwitch")) {
                                    for (int k = 0; k < options.size(); k++) {
                                        ResponseOptionDBean option = options.get(k);
                                        if (option.getIsNormal() == 1) {
                                            setOptionCameraId(result, option.getOptionId(), "rearCameraSwitch");
                                            break;
                                        }
                                    }
                                } else if (key.equals("frontCameraSwitch")) {
                                    for (int k = 0; k < options.size(); k++) {
                                        ResponseOptionDBean option = options.get(k);
                                        int isNormal = option.getIsNormal();
                                        if (isFrontAbnormal) {
                                            if (isNormal == 0) {
                                                setOptionCameraId(result, option.getOptionId(), "frontCameraSwitch");
                                                break;
                                            }
                                        } else if (isNormal == 1) {
                                            setOptionCameraId(result, option.getOptionId(), "frontCameraSwitch");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Finds the option id of the given operation in the manual detect list and sets it on the result.
    private static void getPreDetectOptionId(RequestUploadDetectResult result, int resultOption, String type) {
        // Same matching, over the model's getManualDetectList list.
        // requestUploadPreItemsDetectResult is its only caller.
        List<DetectResultBean> manualDetectList = ((MainModel) ModelProvider.getModel()).getManualDetectList();
        for (int i = 0; i < manualDetectList.size(); i++) {
            DetectResultBean item = manualDetectList.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            if (operationId.equalsIgnoreCase(type)) {
                for (int j = 0; j < options.size(); j++) {
                    ResponseOptionDBean option = options.get(j);
                    if (resultOption == option.getIsNormal()) {
                        setOptionId(result, option.getOptionId(), type);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reports a camera that could not be opened. The body posted is the JsonObject built below:
     * order id, record number, detect type 1, the camera's option id under the property named by
     * valueType, and type as cameraFunctionType. callBack is invoked without a null check, so it
     * must be non-null.
     */
    public static void requestCameraBoardOpenFailureDetectResult(Boolean isFront, String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(tag + ",requestCameraPictrueUploadDetectResult,qualityInspectionCode="
                + qualityInspectionCode + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType());
        //检测记录编码
        result.setDetectRecordNo(detectRecordNo);
        // Boxed, so the same value can go both to setDetectType and to JsonObject.addProperty,
        // which takes a Number.
        Integer detectType = 1;
        result.setDetectType(detectType);

        String key;
        // isFront is a Boolean, and unboxing a null here throws NullPointerException, so callers
        // must pass true or false.
        if (isFront.booleanValue()) {
            //前摄像头
            key = "frontCameraSwitch";
        } else {
            key = "rearCameraSwitch";
        }
        // Looks up the camera item's option whose isNormal is 0 in "bot_all_list". When none
        // matches, 0 is sent as the option id.
        int cameraOptionId = getBotDetectOptionIdValue(0, key);
        //摄像头款项检测结果设置
        JsonObject hashMap = new JsonObject();
        hashMap.addProperty("detectOrderId", qualityInspectionCode);
        hashMap.addProperty("detectRecordNo", detectRecordNo);
        hashMap.addProperty("detectType", detectType);
        // valueType is used as the JSON property name, so the id reaches the server under whatever
        // field name the caller supplies.
        hashMap.addProperty(valueType, cameraOptionId);
        hashMap.addProperty("cameraFunctionType", type);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
                                   // An observer failure becomes 1000 (ERROR_CODE), and a response
                                   // with any code other than 200 passes that code to onFail.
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
                           }
                );
    }

    /**
     * Submits a recorded-video URL for one of the secondary or red-board cameras.
     * setCameraOtherUrl fills the URL field chosen by type and marks cameraFunctionType
     * "recordSwitch". A type outside its four cases sends the request without a URL. The result
     * object itself is the body here, with detect type 1 and the model's record number.
     */
    public static void requestCameraOtherPictrueUploadDetectResult(String tag, String type, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(tag + ",requestCameraOtherPictrueUploadDetectResult,qualityInspectionCode="
                + qualityInspectionCode + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType());
        //检测记录编码
        result.setDetectRecordNo(detectRecordNo);
        result.setDetectType(1);
        setCameraOtherUrl(result, type, bean);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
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
                           }
                );
    }

    /**
     * Submits a camera photo URL as a JsonObject: the preview URL under the property named by
     * valueType and type as cameraFunctionType, plus order id, record number and detect type 1.
     * Example: valueType "rearCameraSwitchUrl" and type "mainSwitch" send "rearCameraSwitchUrl":
     * previewUrl and "cameraFunctionType": "mainSwitch". bean must be non-null, since its preview
     * URL is read directly.
     */
    public static void requestCameraPictrueUploadDetectResult(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(tag + ",requestCameraPictrueUploadDetectResult,qualityInspectionCode="
                + qualityInspectionCode + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType());
        //检测记录编码
        result.setDetectRecordNo(detectRecordNo);
        Integer detectType = 1;
        result.setDetectType(detectType);
        //摄像头款项检测结果设置
        JsonObject hashMap = new JsonObject();
        hashMap.addProperty("detectOrderId", qualityInspectionCode);
        hashMap.addProperty("detectRecordNo", detectRecordNo);
        hashMap.addProperty("detectType", detectType);
        hashMap.addProperty(valueType, bean.getPreviewUrl());
        hashMap.addProperty("cameraFunctionType", type);
        // setCameraUrl also fills the matching URL field on result. It recognises both plain
        // camera keys and the "rearCameraSwitchUrl" and "frontCameraSwitchUrl" forms.
        setCameraUrl(result, valueType, bean);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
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
                           }
                );
    }

    /**
     * Batch submit for a file item, with detect type 2 and the model's record number. valueType
     * selects the option, which is looked up by isNormal flag in the model's bot detect list; type
     * selects the URL field. All fields are assigned before the CommonUtils call and the request.
     */
    public static void requestCommonBatchFileUploadResult(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, int resultOption) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(tag + ",requestCommonBatchFileUploadResult,qualityInspectionCode=" + qualityInspectionCode + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",detectRecordNo=" + detectRecordNo);
        int detectType = 2;
        result.setDetectType(detectType);
        //检测记录编号
        result.setDetectRecordNo(detectRecordNo);
        getDetectOptionId(result, resultOption, valueType);
        setCommonFileUrl(result, type, bean);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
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
                           }
                );
    }

    /**
     * Submits a file item in manual or combined inspection, with detect type 0. Whether activity
     * is a MachineDetectListTotalityActivity decides three things: which preference holds the
     * record number, how recheck is decided, and where the option is looked up. A null activity
     * fails the instanceof test and takes the manual path.
     */
    public static void requestCommonFileUploadResult(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, XActivity activity, int resultOption, int uploadType) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        //其他质检详情人工检测记录编号
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // Machine path: record number from "manual_detect_record_no" and option from
        // "bot_all_list". Otherwise the record number comes from "other_manual_detect_record_no"
        // and the option from the model's detect list bean.
        boolean isMachine = activity instanceof MachineDetectListTotalityActivity;
        if (isMachine) {
            //人机协同机器检测记录编号
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(tag + ",requestCommonFileUploadResult,qualityInspectionCode=" + qualityInspectionCode
                + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",manualDetectRecordNo=" + manualDetectRecordNo);
        //人工检测记录编号
        result.setManualDetectRecordNo(manualDetectRecordNo);
        int detectType = 0;
        result.setDetectType(detectType);
        if (isMachine) {
            List<NotDetectItemList> notDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getNotDetectItemList();
            // When Constants.DETECT_TYPE is "5", recheck is always false. Otherwise it is true
            // only if the not-detected list has an entry whose key equals valueType and whose type
            // is 3.
            if (!Constants.DETECT_TYPE.equals("5")) {
                // The else branch clears recheck after every non-matching entry, and break stops
                // at a match, so the final value is true exactly when a match exists. Example:
                // entries [(A, 3), (valueType, 1)] end false, and [(valueType, 3), (B, 1)] end
                // true. An empty list leaves recheck as the new object had it.
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList itemList = notDetectItemList.get(i);
                    int type1 = itemList.getType();
                    if (itemList.getKey().equals(valueType) && type1 == 3) {
                        result.setRecheck(true);
                        break;
                    } else {
                        result.setRecheck(false);
                    }
                }
            } else {
                result.setRecheck(false);
            }
            getBotDetectOptionId(result, resultOption, valueType);
        } else {
            result.setRecheck(false);
            getManualOperationOptionId(result, resultOption, valueType);
        }
        // type names the URL field set from bean's preview URL. uploadType is passed through
        // unchanged.
        setCommonFileUrl(result, type, bean);
        result.setUploadType(uploadType);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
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
                           }
                );
    }

    /**
     * Same record-number and recheck rules as requestCommonFileUploadResult, but resultOption is
     * already an option id. On both paths it goes straight to setOptionId under valueType, with no
     * lookup.
     */
    public static void requestCommonFileUploadResult2(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, XActivity activity, int resultOption, int uploadType) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        //其他质检详情人工检测记录编号
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        boolean isMachine = activity instanceof MachineDetectListTotalityActivity;
        if (isMachine) {
            //人机协同机器检测记录编号
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(tag + ",requestCommonFileUploadResult,qualityInspectionCode=" + qualityInspectionCode
                + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",manualDetectRecordNo=" + manualDetectRecordNo);
        //人工检测记录编号
        result.setManualDetectRecordNo(manualDetectRecordNo);
        int detectType = 0;
        result.setDetectType(detectType);
        if (isMachine) {
            List<NotDetectItemList> notDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getNotDetectItemList();
            if (!Constants.DETECT_TYPE.equals("5")) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList itemList = notDetectItemList.get(i);
                    int type1 = itemList.getType();
                    if (itemList.getKey().equals(valueType) && type1 == 3) {
                        result.setRecheck(true);
                        break;
                    } else {
                        result.setRecheck(false);
                    }
                }
            } else {
                result.setRecheck(false);
            }
        } else {
            result.setRecheck(false);
        }

        // No isNormal lookup happens here, so a resultOption of 0 sends 0 as the id.
        setOptionId(result, resultOption, valueType);
        setCommonFileUrl(result, type, bean);
        result.setUploadType(uploadType);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               @Override
                               public void onFail(Throwable e) {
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
                           }
                );
    }

    //请求上传结果公共方法，单选、多选暂不处理
    public static void requestCommonMachineFileUploadResult(final String TAG, String dbKey, String key, final CallBack callBack, ResponseFileBean responseFileBean, int optionId) {

        // Machine submit for a file item, with detect type 1 and the model's record number.
        // Despite its name, optionId is a flag compared with isNormal in the model's bot detect
        // list; key selects the item and dbKey the URL field. No upload type is set.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //机器检测
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(TAG + ",requestCommonMachineFileUploadResult,qualityInspectionCode=" + qualityInspectionCode
                + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",detectRecordNo=" + detectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        getDetectOptionId(requestUploadDetectResult, optionId, key);
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //自定义，单选多选图片检测结果
    public static void requestMultiCustomDetectResult(final String TAG, final CallBack callBack, List<CameraShootBean> detectResults, int pageType, int refreshType) {
        // Submits answers to custom questions through uploadCustomDetectResult, with a
        // RequestUploadCustomDetectResult body. The inspection code is parsed with Integer.valueOf
        // for the order id, so a non-empty code must be numeric; an empty code leaves the order id
        // unset.
        Logger.d(TAG + ",requestMultiCustomDetectResult,pageType=" + pageType);
        RequestUploadCustomDetectResult requestUploadCustomDetectResult = new RequestUploadCustomDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        if (!TextUtils.isEmpty(qualityInspectionCode)) {
            requestUploadCustomDetectResult.setOrderId(Integer.valueOf(qualityInspectionCode));
        }
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // detectType is read only for the log; the value sent comes from pageType below.
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        //手动检测
        if (pageType == 2) {
            List<DetectedItemList> detectedItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                for (int i = 0; i < detectedItemList.size(); i++) {
                    DetectedItemList dBean = detectedItemList.get(i);
                    int type = dBean.getType();
                    String keyStr = dBean.getKey();
                }
            }
            // pageType 2 sends detect type 1 and switches the record number to
            // "manual_detect_record_no". pageType 3 sends 2 and pageType 1 sends 1. Any other
            // value leaves the detect type unset and keeps "other_manual_detect_record_no".
            requestUploadCustomDetectResult.setDetectType(1);
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else if (pageType == 3) {
            requestUploadCustomDetectResult.setDetectType(2);
        } else if (pageType == 1) {
            //机器检测
            requestUploadCustomDetectResult.setDetectType(1);
        }
        Logger.d(TAG + ",requestMultiCustomDetectResult,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);

        // The record number chosen above goes in recordNo, and setCustomMultiResult then turns the
        // selections into the question list.
        requestUploadCustomDetectResult.setRecordNo(manualDetectRecordNo);
        setCustomMultiResult(requestUploadCustomDetectResult, detectResults);

        //若此时为机器检测和单批检测结果页面
        if (FinishActivityManager.getManager().containActivity(MachineDetectResultActivity.class) || FinishActivityManager
                .getManager().containActivity(BatchDetectResultActivity.class)) {
            // When FinishActivityManager holds a machine or batch detection result screen, the
            // model's detect record number is sent as well, in addition to recordNo.
            requestUploadCustomDetectResult.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        }

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadCustomDetectResult(requestUploadCustomDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {

                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求单选/多选检测结果上传接口
    public static void requestMultiDetectResult(final String TAG, final CallBack callBack, List<String> keyList, int detectType) {
        // Submits the card-holder multiple choice. keyList holds the selected option names, which
        // are matched against the options DetectBotUtil returns for "cardHolderSwitch". The record
        // number comes from "manual_detect_record_no", and the detect type is the one given.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        Logger.d(TAG + ",requestMultiDetectResult,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType());
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(detectType);
        setMultiResult(requestUploadDetectResult, keyList);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();

                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求上传结果公共方法，单选、多选暂不处理
    public static void requestCommonFileUploadResultBatch(final String TAG, String dbKey, String key, final CallBack callBack, ResponseFileBean responseFileBean,
                                                          boolean recheckFlag, int optionId, int flag) {
        // Batch submit for a file item, with detect type 2 and the model's record number. optionId
        // is a flag matched against isNormal, key names the item, dbKey the URL field and flag the
        // upload type.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(2);
        // Recheck is computed only when recheckFlag is set: it is true exactly when the batch
        // total list has an entry whose operationId equals key and whose type is 3. Otherwise
        // recheck is not touched, and isRecheck() below returns the object's initial value.
        if (recheckFlag) {
            List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
            for (int i = 0; i < list.size(); i++) {
                DetectResultBean dBean = list.get(i);
                int type = dBean.getType();
                String keyStr = dBean.getOperationId();
                if (keyStr.equals(key) && type == 3) {
                    requestUploadDetectResult.setRecheck(true);
                    break;
                } else {
                    requestUploadDetectResult.setRecheck(false);
                }
            }
        }

        // Must come after the recheck step, because the recheck value picks the total list or the
        // all list for the option lookup.
        getBatchDetectOptionId(requestUploadDetectResult, optionId, key, requestUploadDetectResult.isRecheck());
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //批次请求10结果上传接口
    public static void requestMultiDetectResult10Batch(final String TAG, final CallBack callBack, List<CameraShootBean> detectResults, int pageType, int flag) {
        // Batch submit of the repair and device-status selections handled by setKey10, with detect
        // type 2 and the model's record number. pageType is only logged.
        Logger.d(TAG + ",requestMultiDetectResult10,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectType(2);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        setMultiResult10(requestUploadDetectResult, detectResults);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求10张结果上传接口
    public static void requestMultiDetectResult10(final String TAG, final CallBack callBack, List<CameraShootBean> detectResults, int pageType, int flag) {
        // Manual submit of the same setKey10 selections. With pageType 2, recheck comes from the
        // first detected item only: it is true when that item's key is
        // "screenAppearanceRecognitionSwitch" and its type is 3, and the record number is then
        // taken from "manual_detect_record_no". Other pageTypes send recheck false with
        // "other_manual_detect_record_no".
        Logger.d(TAG + ",requestMultiDetectResult10,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        //手动检测
        if (pageType == 2) {
            List<DetectedItemList> detectedItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList.size() > 0) {
                    DetectedItemList dBean = detectedItemList.get(0);
                    int type = dBean.getType();
                    String keyStr = dBean.getKey();
                    if (keyStr.equals("screenAppearanceRecognitionSwitch") && type == 3) {
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        Logger.d(TAG + ",requestMultiDetectResult10,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);

        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        // The detect type sent is always 0. The model's detectType read above appears only in the
        // log.
        requestUploadDetectResult.setDetectType(0);
        setMultiResult10(requestUploadDetectResult, detectResults);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求2结果上传接口
    public static void requestMultiDetectResult2(final String TAG, final CallBack callBack, List<String> detectResults,
                                                 List<ResponseOptionDBean> ops, int pageType, int flag) {
        // Card-holder submit that matches the selected option names against the caller's ops list
        // instead of the DetectBotUtil list. With pageType 2, recheck depends on the first
        // detected item being "cardHolderSwitch" with type 3.
        Logger.d(TAG + ",requestMultiDetectResult2,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        //手动检测
        if (pageType == 2) {
            List<DetectedItemList> detectedItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList.size() > 0) {
                    DetectedItemList dBean = detectedItemList.get(0);
                    int type = dBean.getType();
                    String keyStr = dBean.getKey();
                    if (keyStr.equals("cardHolderSwitch") && type == 3) {
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        Logger.d(TAG + ",requestMultiDetectResult2,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);

        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult2(requestUploadDetectResult, detectResults, ops);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //批次，请求2结果上传接口
    public static void requestMultiDetectResult2Batch(final String TAG, final CallBack callBack, List<String> detectResults, List<ResponseOptionDBean> ops, int pageType, int flag) {
        // Batch form of requestMultiDetectResult2, with detect type 2 and the model's record
        // number and no recheck or upload type. pageType appears only in the log.
        Logger.d(TAG + ",requestMultiDetectResult2,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectType(2);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        setMultiResult2(requestUploadDetectResult, detectResults, ops);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求上传结果公共方法，单选、多选暂不处理
    public static void requestCommonFileUploadResult2Batch(final String TAG, String dbKey, String key, final CallBack callBack, ResponseFileBean responseFileBean,
                                                           XActivity activity, int optionId, int flag) {
        // Batch file submit where optionId is already the id and is set directly under key. dbKey
        // picks the URL field and flag the upload type.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectType(2);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        setOptionId(requestUploadDetectResult, optionId, key);
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        requestUploadDetectResult.setUploadType(flag);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    //请求上传结果公共方法
    public static void requestCommonFileUploadResultMultiChoose(final String TAG, String dbKey, String key, final CallBack callBack,
                                                                ResponseFileBean responseFileBean, XActivity activity, String optionId, int flag,
                                                                boolean isBatchDetect) {
        // File submit whose option value is a string, such as several ids joined with commas.
        // setOptionCameraIdStr accepts it only for "dataConnectionFunctionality", "wiredCharging"
        // and "vibrationSensorSwitch". isBatchDetect selects the batch fields (model record
        // number, detect type 2, recheck untouched) or the manual fields and recheck rules of
        // requestCommonFileUploadResult.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        if (isBatchDetect) {
            final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
            requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
            requestUploadDetectResult.setDetectType(2);
        } else {
            String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
            if (activity instanceof MachineDetectListTotalityActivity) {
                manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            }
            Logger.d(TAG + ",requestCommonFileUploadResultMutliChoose,qualityInspectionCode=" + qualityInspectionCode
                    + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",manualDetectRecordNo=" + manualDetectRecordNo);
            requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
            requestUploadDetectResult.setDetectType(0);

            if (activity instanceof MachineDetectListTotalityActivity) {
                List<NotDetectItemList> list = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getNotDetectItemList();
                // DETECT_TYPE "5" forces recheck false. Otherwise the not-detected list decides,
                // as in requestCommonFileUploadResult, matching on key.
                if (Constants.DETECT_TYPE.equals("5")) {
                    requestUploadDetectResult.setRecheck(false);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        NotDetectItemList dBean = list.get(i);
                        int type = dBean.getType();
                        String keyStr = dBean.getKey();
                        if (keyStr.equals(key) && type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        } else {
                            requestUploadDetectResult.setRecheck(false);
                        }
                    }
                }
            } else {
                requestUploadDetectResult.setRecheck(false);
            }
        }

        setOptionCameraIdStr(requestUploadDetectResult, optionId, key);
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        if (errno == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(errno);
                        }
                    }
                });
    }

    /**
     * 屏幕外观检测
     */
    public static void requestMultiDetectResult3(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        // Screen-appearance submit. With pageType 2, recheck is decided in two steps. First, the
        // first detected item sets it from type 3 when its key is one of the two screen-appearance
        // keys, and clears it otherwise. Then any not-detected
        // "screenAppearanceRecognitionSpecialSwitch" with type 3 can raise it to true, but never
        // set it back to false.
        Logger.d(tag + ",requestMultiDetectResult3,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        if (pageType == 2) {
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<DetectedItemList> detectedItemList = detectTotalListBean.getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList != null && detectedItemList.size() > 0) {
                    DetectedItemList detectedItemList1 = detectedItemList.get(0);
                    int type = detectedItemList1.getType();
                    String key = detectedItemList1.getKey();
                    if (key.equals("screenAppearanceRecognitionSwitch") || key.equals("screenAppearanceRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                        } else {
                            requestUploadDetectResult.setRecheck(false);
                        }
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            // Example: a first detected item (screenAppearanceRecognitionSwitch, 1) clears
            // recheck, and then a not-detected (screenAppearanceRecognitionSpecialSwitch, 3) sets
            // it true.
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList notDetectItemList1 = notDetectItemList.get(i);
                    int type = notDetectItemList1.getType();
                    String key = notDetectItemList1.getKey();
                    if (key.equals("screenAppearanceRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(tag + ",requestMultiDetectResult3,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        // The detect type is always 0 here. setMultiResult3 writes each selection through setKey.
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult3(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Batch screen-appearance submit with the model's record number, detect type 2 and the upload
     * type, and no recheck logic. pageType appears only in the log.
     */
    public static void requestMultiDetectResult3Batch(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult3,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        Logger.d("RequestUploadDetectResultHelper--requestMultiDetectResult3Batch=" + detectRecordNo);
        requestUploadDetectResult.setDetectType(2); // 2：批量手动质检
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult3(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Submits the same setKey selections as requestMultiDetectResult3 with no recheck handling,
     * using "manual_detect_record_no" and detect type 0.
     */
    public static void requestMultiDetectResult4(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        Logger.d(tag + ",requestMultiDetectResult4,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult4(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * 液晶屏检测项
     */
    public static void requestMultiDetectResult5(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        // Liquid-crystal submit with the same two-step recheck as requestMultiDetectResult3,
        // applied to the liquid-crystal keys. Selections are written through setKey2.
        Logger.d(tag + ",requestMultiDetectResult5,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        if (pageType == 2) {
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<DetectedItemList> detectedItemList = detectTotalListBean.getDetectedItemList();
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList != null && detectedItemList.size() > 0) {
                    DetectedItemList detectedItemList1 = detectedItemList.get(0);
                    int type = detectedItemList1.getType();
                    String key = detectedItemList1.getKey();
                    if (key.equals("liquidCrystalRecognitionSwitch") || key.equals("liquidCrystalRecognitionSpecialSwitch") || key.equals("liquidCrystalRecognitionSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                        } else {
                            requestUploadDetectResult.setRecheck(false);
                        }
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            // A not-detected liquid-crystal entry with type 3 can only raise recheck to true; it
            // never clears a true value set by the first detected item.
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList notDetectItemList1 = notDetectItemList.get(i);
                    int type = notDetectItemList1.getType();
                    String key = notDetectItemList1.getKey();
                    if (key.equals("liquidCrystalRecognitionSwitch") || key.equals("liquidCrystalRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        requestUploadDetectResult.setUploadType(uploadType);
        Logger.d(tag + ",requestMultiDetectResult5,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult5(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Batch liquid-crystal submit with detect type 2 and the model's record number. Recheck is not
     * set.
     */
    public static void requestMultiDetectResult5Batch(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult5,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(2); // 2：批量手动质检
        setMultiResult5(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Submits setKey2 selections without recheck logic, with "manual_detect_record_no" and detect
     * type 0.
     */
    public static void requestMultiDetectResult6(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        Logger.d(tag + ",requestMultiDetectResult6,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult6(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Appearance submit written through setKey7. The first detected item sets or clears recheck,
     * and a not-detected "appearanceRecognitionSpecialSwitch" with type 3 can then only set it.
     */
    public static void requestMultiDetectResult7(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult7,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        if (pageType == 2) {
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<DetectedItemList> detectedItemList = detectTotalListBean.getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList != null && detectedItemList.size() > 0) {
                    DetectedItemList detectedItemList1 = detectedItemList.get(0);
                    int type = detectedItemList1.getType();
                    String key = detectedItemList1.getKey();
                    // The screen appearance key and the appearance special key set recheck only
                    // with type 3; all other first items clear it.
                    if ((key.equals("screenAppearanceRecognitionSwitch") || key.equals("appearanceRecognitionSpecialSwitch")) && type == 3) {
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            // Example: a first item (another key, 3) clears recheck, and then
            // (appearanceRecognitionSpecialSwitch, 3) in the not-detected list sets it true.
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList notDetectItemList1 = notDetectItemList.get(i);
                    int type = notDetectItemList1.getType();
                    String key = notDetectItemList1.getKey();
                    if (key.equals("appearanceRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(tag + ",requestMultiDetectResult7,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult7(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Batch form of requestMultiDetectResult7, with detect type 2, the model's record number and
     * the upload type, and no recheck logic.
     */
    public static void requestMultiDetectResult7Batch(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult7,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(2); // 2：批量手动质检
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult7(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Sends setKey7 selections without recheck logic, with detect type 0 and the record number
     * from "manual_detect_record_no".
     */
    public static void requestMultiDetectResult8(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        Logger.d(tag + ",requestMultiDetectResult8,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult8(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Other-appearance submit written through setKey9, with the same two-step recheck applied to
     * its own keys.
     */
    public static void requestMultiDetectResult9(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult9,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        if (pageType == 2) {
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<DetectedItemList> detectedItemList = detectTotalListBean.getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList != null && detectedItemList.size() > 0) {
                    DetectedItemList detectedItemList1 = detectedItemList.get(0);
                    int type = detectedItemList1.getType();
                    String key = detectedItemList1.getKey();
                    // Any of these three keys in the first detected item sets recheck from type 3;
                    // any other key clears it.
                    if (key.equals("screenAppearanceRecognitionSwitch") || (key.equals("otherAppearancesSpecialSwitch")) || (key.equals("otherAppearancesSwitch"))) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                        } else {
                            requestUploadDetectResult.setRecheck(false);
                        }
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList notDetectItemList1 = notDetectItemList.get(i);
                    int type = notDetectItemList1.getType();
                    String key = notDetectItemList1.getKey();
                    if (key.equals("otherAppearancesSpecialSwitch") || (key.equals("otherAppearancesSwitch"))) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        requestUploadDetectResult.setUploadType(uploadType);
        Logger.d(tag + ",requestMultiDetectResult9,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult9(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Batch form of requestMultiDetectResult9, with detect type 2 and no recheck logic.
     */
    public static void requestMultiDetectResult9Batch(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult9,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(2); // 2：批量手动质检
        setMultiResult9(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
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
     * Submits the selections written by setKeyAll: repairs, camera switches and the call function.
     * operateKey appears only in the log. With pageType 2, recheck follows the first not-detected
     * item's type and the record number comes from "manual_detect_record_no"; an empty
     * not-detected list leaves recheck unset.
     */
    public static void requestMultiDetectResultAll(String TAG, String operateKey, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(TAG + ",requestMultiDetectResultAll,pageType=" + pageType + ",operateKey=" + operateKey);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) (ModelProvider.getModel())).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) (ModelProvider.getModel())).getDetectType();
        if (pageType == 2) {
            List<NotDetectItemList> notDetectItemList = ((MainModel) (ModelProvider.getModel())).getDetectTotalListBean().getNotDetectItemList();
            // The first pending item decides whether this upload is a recheck
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                if (notDetectItemList.get(0).getType() == 3) {
                    requestUploadDetectResult.setRecheck(true);
                } else {
                    requestUploadDetectResult.setRecheck(false);
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(TAG + ",requestMultiDetectResultAll,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResultAll(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Same record-number and recheck rules as requestMultiDetectResultAll. Here setMultiResultAll2
     * joins every selection across all beans into the callFunctionSwitch field, and no upload type
     * is set.
     */
    public static void requestMultiDetectResultAll2(String TAG, String operateKey, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType) {
        Logger.d(TAG + ",requestMultiDetectResultAll2,pageType=" + pageType + ",operateKey=" + operateKey);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) (ModelProvider.getModel())).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) (ModelProvider.getModel())).getDetectType();
        if (pageType == 2) {
            List<NotDetectItemList> notDetectItemList = ((MainModel) (ModelProvider.getModel())).getDetectTotalListBean().getNotDetectItemList();
            // The first pending item decides whether this upload is a recheck
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                if (notDetectItemList.get(0).getType() == 3) {
                    requestUploadDetectResult.setRecheck(true);
                } else {
                    requestUploadDetectResult.setRecheck(false);
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(TAG + ",requestMultiDetectResultAll2,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResultAll2(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Submits an option id the caller already resolved; resultOption is set directly by
     * setOptionId. Recheck is true only for a MachineDetectListTotalityActivity when DETECT_TYPE
     * is not "5" and serviceType is 3. The record-number preference follows the same activity
     * test.
     */
    public static void requestUploadOperationOptionResult2(int resultOption, String TAG, String type, final CallBack callBack, XActivity activity, int uploadType, int serviceType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadOperationOptionResult,resultOption="+resultOption+",manualDetectRecordNo="+manualDetectRecordNo+",type=="+type);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        if (activity instanceof MachineDetectListTotalityActivity) {
            if (Constants.DETECT_TYPE.equals("5")){
                requestUploadDetectResult.setRecheck(false);
            }else {
                if (serviceType==3){
                    requestUploadDetectResult.setRecheck(true);
                }else {
                    requestUploadDetectResult.setRecheck(false);
                }
            }
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        setOptionId(requestUploadDetectResult,resultOption,type);
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Machine submit with detect type 1, where resultOption is a flag resolved through
     * "bot_all_list". The record number comes from the model and falls back to
     * "manual_detect_record_no" when empty. callBack may be null here, because both observer paths
     * check it.
     */
    public static void requestUploadDetectResult(int resultOption, String TAG, String type, final CallBack callBack) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String detectRecordNo = ((MainModel) (ModelProvider.getModel())).getDetectRecordNo();
        if (TextUtils.isEmpty(detectRecordNo)) {
            detectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadDetectResult,resultOption=" + resultOption + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) (ModelProvider.getModel())).getDetectType() + ",type=" + type);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        getBotDetectOptionId(requestUploadDetectResult, resultOption, type);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (callBack != null) {
                    callBack.onFail(1000);
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (callBack != null) {
                    if (code == 200) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFail(code);
                    }
                }
            }
        });
    }

    /**
     * Same as requestUploadDetectResult, except that the option is resolved from the "detect_list"
     * cache.
     */
    public static void requestUploadDetectResult8(int resultOption, String TAG, String type, final CallBack callBack) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String detectRecordNo = ((MainModel) (ModelProvider.getModel())).getDetectRecordNo();
        if (TextUtils.isEmpty(detectRecordNo)) {
            detectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadDetectResult,resultOption=" + resultOption + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) (ModelProvider.getModel())).getDetectType() + ",type=" + type);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        getBotDetectOptionId2(requestUploadDetectResult, resultOption, type);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (callBack != null) {
                    callBack.onFail(1000);
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (callBack != null) {
                    if (code == 200) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFail(code);
                    }
                }
            }
        });
    }


    /**
     * Submits a flag-based option result with detect type 0. For a
     * MachineDetectListTotalityActivity, the option is resolved from "bot_all_list" and recheck
     * from the not-detected list, which is forced false when DETECT_TYPE is "5". Otherwise recheck
     * is false and the option comes from the model's detect list bean.
     */
    public static void requestUploadOperationOptionResult(int resultOption, String TAG, String type, final CallBack callBack, XActivity activity, int uploadType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadOperationOptionResult,resultOption=" + resultOption + ",manualDetectRecordNo=" + manualDetectRecordNo + ",type==" + type);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        if (activity instanceof MachineDetectListTotalityActivity) {
            DetectTotalListBean detectTotalListBean = ((MainModel) (ModelProvider.getModel())).getDetectTotalListBean();
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            detectTotalListBean.getDetectedItemList();
            if (Constants.DETECT_TYPE.equals("5")){
                requestUploadDetectResult.setRecheck(false);
            }else {
                // setRecheck(false) runs after each non-matching entry and break stops at the
                // first match. So the result is true exactly when an entry has a key equal to type
                // and type 3, and an empty list leaves recheck unset.
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    String key = notDetectItemList.get(i).getKey();
                    int serviceType = notDetectItemList.get(i).getType();
                    if (key.equals(type) && serviceType == 3) {
                        requestUploadDetectResult.setRecheck(true);
                        break;
                    }
                    requestUploadDetectResult.setRecheck(false);
                }
            }
            getBotDetectOptionId(requestUploadDetectResult, resultOption, type);

        } else {
            requestUploadDetectResult.setRecheck(false);
            getManualOperationOptionId(requestUploadDetectResult, resultOption, type);
        }
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Submits the two SIM card results from childBeanList, where each child carries its key and
     * its options with their selection state. The record number and recheck follow the same
     * activity and DETECT_TYPE rules as requestUploadOperationOptionResult.
     */
    public static void requestUploadOperationOptionSIMResult(String TAG, String type, final CallBack callBack, XActivity activity, int uploadType, List<DetectResultChildBean> childBeanList) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadOperationOptionResult,resultOption=,manualDetectRecordNo=" + manualDetectRecordNo + ",type==");
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        if (activity instanceof MachineDetectListTotalityActivity) {
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<NotDetectItemList> notDetectItemList = detectTotalListBean.getNotDetectItemList();
            detectTotalListBean.getDetectedItemList();
            if (Constants.DETECT_TYPE.equals("5")){
                requestUploadDetectResult.setRecheck(false);
            }else {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    String key = notDetectItemList.get(i).getKey();
                    int serviceType = notDetectItemList.get(i).getType();
                    if (key.equals(type) && serviceType == 3) {
                        requestUploadDetectResult.setRecheck(true);
                        break;
                    }
                    requestUploadDetectResult.setRecheck(false);
                }
            }

        } else {
            requestUploadDetectResult.setRecheck(false);
        }


        // A selected normal option wins; otherwise the selected option ids are joined with commas
        for (int i = 0; i < childBeanList.size(); i++) {
            DetectResultChildBean childBean = childBeanList.get(i);
            String key = childBean.getKey();
            List<ResponseOptionDBean> data = childBean.getData();
            if (data == null) continue;
            // sim starts empty for every child. A child with a null option list, or with an empty
            // key, sets nothing.
            String sim = "";
            for (int j = 0; j < data.size(); j++) {
                ResponseOptionDBean option = data.get(j);
                if (TextUtils.isEmpty(key)) continue;
                if (key.equals("simCard1Switch")) {
                    if (option.getIsNormal() == 1 && option.ismIsSelect()) {
                        requestUploadDetectResult.setSimCard1Switch(option.getOptionId() + "");
                        break;
                    } else {
                        if (option.ismIsSelect()) {
                            sim += option.getOptionId() + ",";
                        }
                        // The joined string is written only at the last index, after the trailing
                        // comma is dropped. Example: options [id 5 selected isNormal 0, id 6
                        // selected isNormal 0, id 7 not selected] give "5,6". With nothing
                        // selected the field is set to "". If a selected normal option is reached,
                        // only its id is written and the ids collected so far are discarded.
                        if (j == data.size() - 1) {
                            if (sim.length() > 0) {
                                sim = sim.substring(0, sim.length() - 1);
                            }
                            requestUploadDetectResult.setSimCard1Switch(sim);
                        }

                    }
                } else if (!TextUtils.isEmpty(key) && key.equals("simCard2Switch")) {
                    if (option.getIsNormal() == 1 && option.ismIsSelect()) {
                        requestUploadDetectResult.setSimCard2Switch(option.getOptionId() + "");
                        break;
                    } else {
                        if (option.ismIsSelect()) {
                            sim += option.getOptionId() + ",";
                        }
                        if (j == data.size() - 1) {
                            if (sim.length() > 0) {
                                sim = sim.substring(0, sim.length() - 1);
                            }
                            requestUploadDetectResult.setSimCard2Switch(sim);
                        }
                    }
                }
            }
        }

        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Machine-mode submit of an option id the caller resolved, with detect type 1. Recheck is
     * always false, and the record number always comes from "other_manual_detect_record_no".
     */
    public static void requestUploadMachineOperationOptionResult(int resultOption, String TAG, String type, final CallBack callBack, XActivity activity, int uploadType, int serviceType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        Logger.d(TAG + "机器检测--type=" + type);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        requestUploadDetectResult.setRecheck(false);
        setOptionId(requestUploadDetectResult, resultOption, type);
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Submits a child option, sending the model's current detect type rather than a fixed one. In
     * machine mode the flag is resolved by the parent key type in "bot_all_list", and recheck
     * follows the not-detected list. Otherwise it is resolved by type and childType in
     * "manual_all_list", with recheck false.
     */
    public static void requestUploadChildOptionResult(int resultOption, String TAG, String type, String childType, final CallBack callBack, XActivity activity) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        int detectType = ((MainModel) (ModelProvider.getModel())).getDetectType();
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        boolean isMachineDetect = activity instanceof MachineDetectListTotalityActivity;
        if (isMachineDetect) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadOperationOptionResult,resultOption=" + resultOption + ",manualDetectRecordNo=" + manualDetectRecordNo + ",type=" + type + ",childType=" + childType + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(detectType);
        if (isMachineDetect) {
            List<NotDetectItemList> notDetectItemList = ((MainModel) (ModelProvider.getModel())).getDetectTotalListBean().getNotDetectItemList();
            if (Constants.DETECT_TYPE.equals("5")){
                requestUploadDetectResult.setRecheck(false);
            }else {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    String key = notDetectItemList.get(i).getKey();
                    int serviceType = notDetectItemList.get(i).getType();
                    if (key.equals(type) && serviceType == 3) {
                        requestUploadDetectResult.setRecheck(true);
                        break;
                    }
                    requestUploadDetectResult.setRecheck(false);
                }
            }


            // In machine mode the lookup uses only the parent key, so childType has no effect on
            // that path.
            getBotDetectOptionId(requestUploadDetectResult, resultOption, type);
        } else {
            requestUploadDetectResult.setRecheck(false);
            getManualChildOptionId(requestUploadDetectResult, resultOption, type, childType);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Batch submit of a flag-based option with detect type 2. isRecheck is unboxed, so it must not
     * be null. When it is true, recheck is computed from the batch total list, and that value then
     * selects the list getBatchDetectOptionId searches.
     */
    public static void requestUploadOperationOptionResultBatch(int resultOption, String TAG, String type, final CallBack callBack, Boolean isRecheck, int uploadType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        requestUploadDetectResult.setDetectRecordNo(((MainModel) (ModelProvider.getModel())).getDetectRecordNo());
        if (isRecheck) {
            List<DetectResultBean> batchDetectTotalList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();

            for (int i = 0; i < batchDetectTotalList.size(); i++) {
                int serviceType = batchDetectTotalList.get(i).getType();

                DetectResultBean detectResultBean = batchDetectTotalList.get(i);

                if (detectResultBean.getOperationId().equals(type) && serviceType == 3) {
                    requestUploadDetectResult.setRecheck(true);
                    break;
                }
                requestUploadDetectResult.setRecheck(false);
            }
        }
        requestUploadDetectResult.setDetectType(2);
        getBatchDetectOptionId(requestUploadDetectResult, resultOption, type, requestUploadDetectResult.isRecheck());
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> result) {
                        int code = result.getCode();
                        if (code == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(code);
                        }
                    }
                });
    }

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
        // Submits a flag-based result with the caller's detect type. optionId is the item key, not
        // an id: the id is looked up in the model's manual detect list by matching resultOption
        // against isNormal. The record number comes from "manual_detect_record_no".
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        Logger.d(logTag + ",requestUploadPreItemsDetectResult,resultOption=" + resultOption + ",manualDetectRecordNo=" + manualDetectRecordNo);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(detectType);
        getPreDetectOptionId(requestUploadDetectResult, resultOption, optionId);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {

                    @Override
                    public void onFail(Throwable obj) {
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
     * Batch submit where resultOption is the option id itself and optionId is the item key.
     * batchDetectSecond is unboxed and must not be null; when it is true, recheck is computed from
     * the batch total list.
     */
    public static void requestUploadSelectedOptionBatch(int resultOption, String logTag, String optionId, CallBack callBack, Boolean batchDetectSecond, int uploadType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        if (batchDetectSecond) {
            List<DetectResultBean> batchDetectTotalList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
            for (int i = 0; i < batchDetectTotalList.size(); i++) {
                DetectResultBean detectResultBean = batchDetectTotalList.get(i);
                int type = detectResultBean.getType();
                String option_id = detectResultBean.getOperationId();
                if (option_id.equals(optionId) && type == 3) {
                    requestUploadDetectResult.setRecheck(true);
                    break;
                }
                requestUploadDetectResult.setRecheck(false);
            }
        }

        requestUploadDetectResult.setDetectType(2);
        setOptionId(requestUploadDetectResult, resultOption, optionId);
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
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
     * Maps one of four camera keys to its URL field and marks cameraFunctionType "recordSwitch".
     * Other keys change nothing, and a null key throws NullPointerException in the switch.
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
     * Like setCameraOtherUrl, but it marks cameraFunctionType "mainSwitch". It accepts both plain
     * keys and the "rearCameraSwitchUrl" and "frontCameraSwitchUrl" forms.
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
     * Turns each CameraShootBean into a question with its title and id, and keeps only the
     * selected options, in list order. A question with no selection is still sent, with an empty
     * option list. Example: a question with option 3 selected and option 4 not selected sends one
     * option, 3.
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
     * Maps a "...Url" key to its URL field by copying the preview URL. Camera keys also mark
     * cameraFunctionType "mainSwitch", and "frontElevatingCameraSwitch" is matched without the
     * suffix. The empty key produced for unrecognised items matches no case and sets nothing.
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
     * Writes a screen-appearance or button-resilience selection string, either a single id or
     * comma-joined ids, into the field named by operationId. Unknown keys leave the request
     * unchanged. "missingCrackEngravingSwitch" is also handled by setKey7.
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
     * Same pattern for the liquid-crystal and secondary-screen LCD keys written by
     * setMultiResult5.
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
     * Same pattern for the housing and back-board keys written by setMultiResult7.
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
     * Same pattern for the repair keys, plus the front and rear camera switches and
     * callFunctionSwitch; used by setMultiResultAll.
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
     * Same ten repair keys as setKeyAll, followed by the boot, reset, lock, serial, spare-part and
     * water keys used by setMultiResult10.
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
     * Same pattern for the four keys used by setMultiResult9; black is the key being matched.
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
        // The order id, detect type 1 and record number are written onto the request the caller
        // built, replacing any earlier values. key is tested with contains, so a composite key
        // holding both volume names fills both URL fields with the same preview URL.
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        ((MainModel) ModelProvider.getModel()).getDetectType();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        requestUploadDetectResult.setDetectType(1);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("volumeUpButtonSwitch")) {
                requestUploadDetectResult.setVolumeUpButtonSwitchUrl(responseFileBean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                requestUploadDetectResult.setVolumeDownButtonSwitchUrl(responseFileBean.getPreviewUrl());
            }
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        // Unlike the other uploads, this call is subscribed directly without the NetworkRetryWrapper.wrap wrapper.
        // Success is reported without looking at the result code.
        DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }
        });
    }

    /**
     * Writes an option id into the field named by key. Some fields take an int and others a
     * string, so for the string fields the id is converted with String.valueOf. The
     * "...AutoSwitch" keys share the fields of their plain forms. Matching is exact and
     * case-sensitive: an unknown key does nothing, and a null key throws.
     */
    private static void setOptionId(RequestUploadDetectResult requestUploadDetectResult, int optionId ,String key){
        switch (key){
            case "touchFunctionSwitch":
                requestUploadDetectResult.setTouchFunctionSwitch(optionId);
                break;
            case "multiTouchSwitch":
                requestUploadDetectResult.setMultiTouchSwitch(optionId);
                break;
            case "compassSensorSwitch":
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "accelerationSensorSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "gyroscopeSensorSwitch":
                requestUploadDetectResult.setGyroscopeSensorSwitch(optionId);
                break;
            case "gravitySensorSwitch":
                requestUploadDetectResult.setGravitySensorSwitch(optionId);
                break;
            case "lightSensorSwitch":
                requestUploadDetectResult.setLightSensorSwitch(optionId);
                break;
            case "proximitySensorSwitch":
                requestUploadDetectResult.setProximitySensorSwitch(optionId);
                break;
            case "anotherDistanceSensorSwitch":
                requestUploadDetectResult.setAnotherDistanceSensorSwitch(optionId);
                break;
            case "speakerSwitch":
                requestUploadDetectResult.setSpeakerSwitch(optionId);
                break;
            case "microphoneBottomSwitch":
                requestUploadDetectResult.setMicrophoneBottomSwitch(optionId);
                break;
            case "microphoneFrontSwitch":
                requestUploadDetectResult.setMicrophoneFrontSwitch(optionId);
                break;
            case "microphoneBackSwitch":
                requestUploadDetectResult.setMicrophoneBackSwitch(optionId);
                break;
            case "earpieceSwitch":
                requestUploadDetectResult.setEarpieceSwitch(optionId);
                break;
            case "wifiSwitch":
                requestUploadDetectResult.setWifiSwitch(optionId);
                break;
            case "bluetoothSwitch":
                requestUploadDetectResult.setBluetoothSwitch(optionId);
                break;
            case "headphoneJackSwitch":
                requestUploadDetectResult.setHeadphoneJackSwitch(optionId);
                break;
            case "mobileNetworkSwitch":
                requestUploadDetectResult.setMobileNetworkSwitch(optionId);
                break;
            case "gpsSwitch":
                requestUploadDetectResult.setGpsSwitch(optionId);
                break;
            case "nfcSensorSwitch":
                requestUploadDetectResult.setNfcSensorSwitch(optionId);
                break;
            case "wirelessChargingSwitch":
                requestUploadDetectResult.setWirelessChargingSwitch(optionId);
                break;
            case "flashlightSwitch":
                requestUploadDetectResult.setFlashlightSwitch(optionId);
                break;
            case "fastChargingSwitch":
                requestUploadDetectResult.setFastChargingSwitch(optionId);
                break;
            case "fingerprintSwitch":
                requestUploadDetectResult.setFingerprintSwitch(optionId);
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitch(optionId);
                break;
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitch(optionId);
                break;
            case "faceidSwitch":
                requestUploadDetectResult.setFaceidSwitch(optionId);
                break;
            case "touchFunctionHomeScreenSwitch":
                requestUploadDetectResult.setTouchFunctionHomeScreenSwitch(optionId);
                break;
            case "touchFunctionSecondaryScreenSwitch":
                requestUploadDetectResult.setTouchFunctionSecondaryScreenSwitch(optionId);
                break;
            case "manualProximitySensorSwitch":
                requestUploadDetectResult.setManualProximitySensorSwitch(optionId);
                break;
            case "volumeUpButtonSwitch":
                requestUploadDetectResult.setVolumeUpButtonSwitch(String.valueOf(optionId));
                break;
            case "volumeDownButtonSwitch":
                requestUploadDetectResult.setVolumeDownButtonSwitch(String.valueOf(optionId));
                break;
            case "powerKeySwitch":
                requestUploadDetectResult.setPowerKeySwitch(String.valueOf(optionId));
                break;
            case "simCard1Switch":
                requestUploadDetectResult.setSimCard1Switch(String.valueOf(optionId));
                break;
            case "simCard2Switch":
                requestUploadDetectResult.setSimCard2Switch(String.valueOf(optionId));
                break;
            case "callFunctionSwitch":
                requestUploadDetectResult.setCallFunctionSwitch(String.valueOf(optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch(String.valueOf(optionId));
                break;
            case "dataConnectionFunctionality":
                requestUploadDetectResult.setDataConnectionFunctionality(String.valueOf(optionId));
                break;
            // The auto variant fills the same acceleration field as "accelerationSensorSwitch", so
            // whichever of the two is applied last is the one sent.
            case "accelerationSensorAutoSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "compassSensorAutoSwitch":
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "frontCameraSwitch":
                requestUploadDetectResult.setFrontCameraSwitch(String.valueOf(optionId));
                break;
            case "rearCameraSwitch":
                requestUploadDetectResult.setRearCameraSwitch(String.valueOf(optionId));
                break;
            case "rearPrimaryCameraSwitch":
                requestUploadDetectResult.setRearPrimaryCameraSwitch(String.valueOf(optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging(String.valueOf(optionId));
                break;
        }
    }

    /**
     * Narrower table used only by getManualOptionId. "C1203" fills the bottom microphone field.
     * Keys absent here, such as "microphoneBottomSwitch", do nothing.
     */
    private static void setOptionCameraId(RequestUploadDetectResult requestUploadDetectResult, int optionId ,String key){
        switch (key){
            case "gpsSwitch":
                requestUploadDetectResult.setGpsSwitch(optionId);
                break;
            case "C1203":
                requestUploadDetectResult.setMicrophoneBottomSwitch((optionId));
                break;
            case "multiTouchSwitch":
                requestUploadDetectResult.setMultiTouchSwitch(optionId);
                break;
            case "compassSensorAutoSwitch"://auto
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "accelerationSensorAutoSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "gyroscopeSensorSwitch":
                requestUploadDetectResult.setGyroscopeSensorSwitch(optionId);
                break;
            case "lightSensorSwitch":
                requestUploadDetectResult.setLightSensorSwitch(optionId);
                break;
            case "proximitySensorSwitch":
                requestUploadDetectResult.setProximitySensorSwitch(optionId);
                break;
            case "speakerSwitch":
                requestUploadDetectResult.setSpeakerSwitch(optionId);
                break;
            case "earpieceSwitch":
                requestUploadDetectResult.setEarpieceSwitch(optionId);
                break;
            case "wifiSwitch":
                requestUploadDetectResult.setWifiSwitch(optionId);
                break;
            case "bluetoothSwitch":
                requestUploadDetectResult.setBluetoothSwitch(optionId);
                break;
            case "headphoneJackSwitch":
                requestUploadDetectResult.setHeadphoneJackSwitch(optionId);
                break;
            case "mobileNetworkSwitch":
                requestUploadDetectResult.setMobileNetworkSwitch(optionId);
                break;
            case "nfcSensorSwitch":
                requestUploadDetectResult.setNfcSensorSwitch(optionId);
                break;
            case "wirelessChargingSwitch":
                requestUploadDetectResult.setWirelessChargingSwitch(optionId);
                break;
            case "flashlightSwitch":
                requestUploadDetectResult.setFlashlightSwitch(optionId);
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitch(optionId);
                break;
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitch(optionId);
                break;
            case "touchFunctionSwitch":
                requestUploadDetectResult.setTouchFunctionSwitch(optionId);
                break;
            case "volumeUpButtonSwitch":
                requestUploadDetectResult.setVolumeUpButtonSwitch(String.valueOf(optionId));
                break;
            case "volumeDownButtonSwitch":
                requestUploadDetectResult.setVolumeDownButtonSwitch(String.valueOf(optionId));
                break;
            case "powerKeySwitch":
                requestUploadDetectResult.setPowerKeySwitch(String.valueOf(optionId));
                break;
            case "simCard1Switch":
                requestUploadDetectResult.setSimCard1Switch(String.valueOf(optionId));
                break;
            case "simCard2Switch":
                requestUploadDetectResult.setSimCard2Switch(String.valueOf(optionId));
                break;
            case "callFunctionSwitch":
                requestUploadDetectResult.setCallFunctionSwitch(String.valueOf(optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch(String.valueOf(optionId));
                break;
            case "frontCameraSwitch":
                requestUploadDetectResult.setFrontCameraSwitch(String.valueOf(optionId));
                break;
            case "rearCameraSwitch":
                requestUploadDetectResult.setRearCameraSwitch(String.valueOf(optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging(String.valueOf(optionId));
                break;
        }
    }

    /**
     * String-valued counterpart for the three keys whose field accepts several ids. The string is
     * stored exactly as given, for example "12,15".
     */
    private static void setOptionCameraIdStr(RequestUploadDetectResult requestUploadDetectResult, String optionId ,String key){
        switch (key){
            case "dataConnectionFunctionality":
                requestUploadDetectResult.setDataConnectionFunctionality((optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging((optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch((optionId));
                break;
        }
    }


    /**
     * For each bean, a selected option with isNormal 1 ends the scan and only its id is written.
     * Otherwise every selected id is appended with a trailing comma. Example: selected ids 4 and
     * 9, both abnormal, write "4,9,"; 4 selected abnormal followed by 7 selected normal write "7".
     * No selection writes "".
     */
    private static void setMultiResultAll(RequestUploadDetectResult requestUploadDetectResult,
                                          List<CameraShootBean> mResponseDetectBotData) {

        String temp = "";

        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKeyAll(requestUploadDetectResult, key, temp);
            } else {
                setKeyAll(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Builds one string across all beans and writes it to callFunctionSwitch. Within a bean, a
     * selected normal option is appended without a comma and ends that bean's scan, and selected
     * abnormal ids are appended with trailing commas. Example for one bean: selected abnormal 3
     * and 5 give "3,5,"; a selected normal 8 reached first gives "8".
     */
    private static void setMultiResultAll2(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {

        StringBuilder multiStr = new StringBuilder();

        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();

            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                int id = bean2.getOptionId();

                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    multiStr.append(String.valueOf(id));
                    break;
                } else if (bean2.isSelect()) {
                    multiStr.append(id);
                    multiStr.append(",");
                }
            }
        }

        Logger.d("setMultiResultAll2==" + multiStr.toString());
        requestUploadDetectResult.setCallFunctionSwitch(multiStr.toString());
    }

    /**
     * An empty details list means nothing was picked, and the first option with isNormal 1 is
     * written; with no such option, nothing is set. Otherwise each picked name is matched,
     * ignoring case, against the option names, and the matching ids are appended with trailing
     * commas in the order of details. Example: details ["A", "B"] matching ids 21 and 22 write
     * "21,22,".
     */
    private static void setMultiResult(RequestUploadDetectResult requestUploadDetectResult, List<String> details) {

        StringBuilder multiStr = new StringBuilder();
        List<ResponseOptionDBean> dbeanList = DetectBotUtil.getCattoList("cardHolderSwitch");
        if (details != null && details.size() == 0) {
            for (int k = 0; k < dbeanList.size(); k++) {
                ResponseOptionDBean dbean = dbeanList.get(k);
                if (dbean.getIsNormal() == 1) {
                    requestUploadDetectResult.setCardHolderSwitch(String.valueOf(dbean.getOptionId()));
                    break;
                }
            }
        } else {
            for (int i = 0; i < details.size(); i++) {
                String title = details.get(i);
                for (int k = 0; k < dbeanList.size(); k++) {
                    ResponseOptionDBean dbean = dbeanList.get(k);
                    if (dbean.getOptionName().equalsIgnoreCase(title)) {
                        multiStr.append(dbean.getOptionId());
                        multiStr.append(",");
                    }
                }

            }
            Logger.d("setMultiResult==" + multiStr.toString());
            requestUploadDetectResult.setCardHolderSwitch(multiStr.toString());
        }
    }

    /**
     * Same as setMultiResult, but with the option list supplied by the caller instead of read from
     * DetectBotUtil.
     */
    private static void setMultiResult2(RequestUploadDetectResult requestUploadDetectResult, List<String> details,
                                        List<ResponseOptionDBean> dbeanList) {

        StringBuilder multiStr = new StringBuilder();

        if (details != null && details.size() == 0) {
            for (int k = 0; k < dbeanList.size(); k++) {
                ResponseOptionDBean dbean = dbeanList.get(k);
                if (dbean.getIsNormal() == 1) {
                    requestUploadDetectResult.setCardHolderSwitch(String.valueOf(dbean.getOptionId()));
                    break;
                }
            }
        } else {
            for (int i = 0; i < details.size(); i++) {
                String title = details.get(i);
                for (int k = 0; k < dbeanList.size(); k++) {
                    ResponseOptionDBean dbean = dbeanList.get(k);
                    if (dbean.getOptionName().equalsIgnoreCase(title)) {
                        multiStr.append(dbean.getOptionId());
                        multiStr.append(",");
                    }
                }

            }
            Logger.d("setMultiResult==" + multiStr.toString());
            requestUploadDetectResult.setCardHolderSwitch(multiStr.toString());
        }
    }

    /**
     * Same per-bean rule as setMultiResultAll, written through setKey. Beans with a null content
     * list are skipped.
     */
    private static void setMultiResult3(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            if (list == null) {
                continue;
            }
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                // temp is reassigned for each selected option, so when flag stays false it holds
                // the last selected id, but only multiStr is written.
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey(requestUploadDetectResult, key, temp);
            } else {
                setKey(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Same writes as setMultiResult3.
     */
    private static void setMultiResult4(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult3(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same per-bean rule as setMultiResult3, written through setKey2.
     */
    private static void setMultiResult5(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey2(requestUploadDetectResult, key, temp);
            } else {
                setKey2(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Same writes as setMultiResult5.
     */
    private static void setMultiResult6(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult5(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same per-bean rule, written through setKey7.
     */
    private static void setMultiResult7(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey7(requestUploadDetectResult, key, temp);
            } else {
                setKey7(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Same writes as setMultiResult7.
     */
    private static void setMultiResult8(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult7(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same per-bean rule, written through setKey9.
     */
    private static void setMultiResult9(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey9(requestUploadDetectResult, key, temp);
            } else {
                setKey9(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Same per-bean rule, written through setKey10.
     */
    private static void setMultiResult10(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey10(requestUploadDetectResult, key, temp);
            } else {
                setKey10(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * 上传语音识别重新检测结果
     */
    public static void uploadAudioFile(UploadResultBean uploadFileBean, String parentName, UploadCallBack
            uploadCallBack) {
        // Uploads a microphone recording and then submits it through checkAudioMachine.
        // getResult() supplies the numeric result and getSelectResult() the optional switch
        // result. parentName must be one of the three microphone keys for any path or result to be
        // sent.
        final File file = uploadFileBean.getFile();
        int again = uploadFileBean.getResult();

        //1. 构建文件的Request Body对象
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        //2. 使用RequestBody对象和真实的文件名构建Multipart.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        //实例化Api
        DortavexApi repositoryApi = DortavexApi.getInstance();
        //发送请求
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1,0,repositoryApi.mService.botUpload(part)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {

            @Override
            public void onFail(Throwable e) {
                if (null!=uploadCallBack){
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<ResponseFileBean> responseBaseBean) {
                // The preview URL of the uploaded file becomes the audio path. The UploadCallBack
                // is then reported by checkAudioMachine, not here.
                checkAudioMachine(parentName, responseBaseBean.getData().getPreviewUrl(), again,
                        uploadFileBean.getSelectResult(), uploadCallBack);
            }
        });

    }


    /**
     * Submits appearance selections through requestMultiDetectResult7, passing size as the page
     * type and 1 as the upload type; success reports parent. A null bean or an empty list returns
     * without any callback.
     */
    public static void uploadAppearanceRecognition(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                                    String parent, int size) {
        if (null != detectResultBean) {
            List<CameraShootBean> beanList = detectResultBean.getList();
            if (null != beanList && beanList.size() > 0) {
                requestMultiDetectResult7("BatchUploadDetectResultHelper", new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadSuccess(parent);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                }, beanList, size, 1);
            }

        }
    }

    /**
     * 上传蓝牙搜索结果
     *
     * @param detail 数据
     */
    public static void uploadBluetoothDetection(DetectResultBean detail, String key, UploadCallBack uploadCallBack) {
        // The flag is the isNormal of the first option not yet detected, or 0 if there is none,
        // and requestUploadDetectResult resolves it against "bot_all_list". Example: options
        // [alreadyDetect 0, isNormal 1] send flag 1.
        int normalId = 0;
        if (detail != null) {
            List<ResponseOptionDBean> responseOptionDBeanList = detail.getData();
            if (responseOptionDBeanList != null && responseOptionDBeanList.size() > 0) {
                for (int i = 0; i < responseOptionDBeanList.size(); i++) {
                    ResponseOptionDBean bean = responseOptionDBeanList.get(i);
                    if (bean.getAlreadyDetect() == 0) {
                        normalId = bean.getIsNormal();
                        break;
                    }
                }
            }
        }

        requestUploadDetectResult(normalId, "BatchUploadDetectResultHelper", key,
                new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    //上传检测结果
    private static void uploadCameraDetectResult(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack, int code) {
        // Submits a camera choice. getChooseId() is sent as a string in the rear switch for key
        // "rearCameraDetection" and in the front switch for any other key. With code 2, recheck
        // follows the first not-detected item's type and the record number comes from
        // "manual_detect_record_no". Any onSuccess reports success, whatever its code.
        Logger.d("BatchUploadDetectResultHelper,uploadCameraDetectResult,key=" + key + ",getChooseId=" + detectResultBean.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");

        if ("rearCameraDetection".equals(key)) {
            requestUploadDetectResult.setRearCameraSwitch(detectResultBean.getChooseId() + "");
        } else {
            requestUploadDetectResult.setFrontCameraSwitch(detectResultBean.getChooseId() + "");
        }

        //手动检测
        if (code == 2) {
            List<NotDetectItemList> totalNotDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean()
                    .getNotDetectItemList();

            if (totalNotDetectItemList != null && totalNotDetectItemList.size() > 0) {
                if (totalNotDetectItemList.size() > 0) {
                    NotDetectItemList notDetectItemList = totalNotDetectItemList.get(0);
                    if (notDetectItemList.getType() == 3) {
                        //复测
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            //记录号
            codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");

        } else {
            requestUploadDetectResult.setRecheck(false);
        }


        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);

        //记录号

        requestUploadDetectResult.setManualDetectRecordNo(codeStr);

        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }
        });


    }

    /**
     * Submits camera selections through requestMultiDetectResultAll with page type 1, so recheck
     * is false and the "other" record number is used. Nothing is sent, and no callback fires,
     * unless the list is non-empty and the camera key is set.
     */
    private static void uploadCameraDetectResult2(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key) {
        if (null != detectResultBean) {

            List<CameraShootBean> cameraShootBeans = detectResultBean.getList();
            String cameraKey = detectResultBean.getCameraKey();
            if (null != cameraShootBeans && cameraShootBeans.size() > 0 && !TextUtils.isEmpty(cameraKey)) {

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int which) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                };

                requestMultiDetectResultAll("BatchUploadDetectResultHelper", cameraKey, callBack, cameraShootBeans, 1, 1);
            }


        }
    }

    /**
     * 上传单镜头检测结果
     */
    public static void uploadCameraDetection(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // Delegates, passing taskType as the code that selects manual-detection handling when it
        // is 2.
        uploadCameraDetectResult(detectResultBean, key, uploadCallBack, taskType);
    }

    /**
     * 上传自定义检测结果
     */
    public static void uploadCustomDetectResult(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // Submits custom-question answers through requestMultiCustomDetectResult, with taskType as
        // the page type. An empty list produces no request and no callback.
        if (null != detectResultBean) {
            List<CameraShootBean> cameraShootBeans = detectResultBean.getList();
            if (null != cameraShootBeans && cameraShootBeans.size() > 0) {

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int which) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                };
                requestMultiCustomDetectResult("BatchUploadDetectResultHelper", callBack, cameraShootBeans, taskType, 1);
            }
        }
    }

    /**
     * 上传GPS检测结果
     */
    public static void uploadGpsDetection(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack) {


        int isNormal = 0;//取第一个未检测项的检测结果
        if (null != detectResultBean) {
            List<ResponseOptionDBean> data = detectResultBean.getData();

            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    ResponseOptionDBean responseOptionDBean = data.get(i);

                    if (responseOptionDBean.getAlreadyDetect() == 0) {
                        isNormal = responseOptionDBean.getIsNormal();
                        break;
                    }
                }
            }
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }

            @Override
            public void onFail(int which) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        };
        // Resolved against "bot_all_list" with detect type 1; success reports key.
        requestUploadDetectResult(isNormal, "BatchUploadDetectResultHelper", key, callBack);
    }

    /**
     * Same flag derivation as uploadGpsDetection, but resolved through
     * requestUploadPreItemsDetectResult against the model's manual detect list, with detect type
     * 1.
     */
    public static void uploadDetectWSResult(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack) {
        int isNormal = 0;//取第一个未检测项的检测结果
        if (null != detectResultBean) {
            List<ResponseOptionDBean> data = detectResultBean.getData();

            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    ResponseOptionDBean responseOptionDBean = data.get(i);

                    if (responseOptionDBean.getAlreadyDetect() == 0) {
                        isNormal = responseOptionDBean.getIsNormal();
                        break;
                    }
                }
            }
        }


        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }

            @Override
            public void onFail(int which) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        };
        requestUploadPreItemsDetectResult(isNormal, "BatchUploadDetectResultHelper", key, callBack, 1);
    }


    /**
     * 上传NFC检测结果
     */
    public static void uploadNfc(UploadResultBean bean, String key, UploadCallBack uploadCallBack) {
        // Uses the bean's result flag and tag, and reports success under key.
        requestUploadDetectResult(bean, key, uploadCallBack);
    }

    /**
     * 上传GPS检测结果
     */
    public static void uploadGpsDetection2(UploadResultBean bean, String key, UploadCallBack uploadCallBack) {
        requestUploadDetectResult(bean, key, uploadCallBack);
    }

    /**
     * 上传检测结果
     */
    public static void uploadMoveNetDetection(UploadResultBean bean, String key, UploadCallBack uploadCallBack) {

        // Submits the bean's result flag against the manual detect list with detect type 1,
        // reporting key on success.
        String tag = bean.getTag();
        int result = bean.getResult();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }

            @Override
            public void onFail(int which) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        };
        requestUploadPreItemsDetectResult(result, tag, key, callBack, 1);
    }


    /**
     * 上传多选检测结果
     */
    public static void uploadMultiChooseDetection(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType, int recheckType) {
        // Delegates, passing taskType as the code (2 means manual detection) and recheckType,
        // where 3 forces a recheck.
        uploadMultiOptionDetectResult(detectResultBean, key, uploadCallBack, taskType, recheckType);
    }


    /**
     * Submits a multiple-choice answer: getChooseId() is stored as a string by
     * setOptionCameraIdStr, so only that method's three keys have any effect. With code 2, recheck
     * first follows the first not-detected item's type, and then recheckType 3 forces it true.
     */
    private static void uploadMultiOptionDetectResult(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack, int code, int recheckType) {
        Logger.d("BatchUploadDetectResultHelper,uploadMultiOptionDetectResult,key=" + key + ",getChooseId=" + detectResultBean.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        //手动检测
        if (code == 2) {
            List<NotDetectItemList> totalNotDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean()
                    .getNotDetectItemList();

            if (totalNotDetectItemList != null && totalNotDetectItemList.size() > 0) {
                if (totalNotDetectItemList.size() > 0) {
                    NotDetectItemList notDetectItemList = totalNotDetectItemList.get(0);
                    if (notDetectItemList.getType() == 3) {
                        //复测
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }

            // Runs after the list check, so that recheckType 3 overrides a false value read from
            // the list.
            if (recheckType == 3) {
                //手动检测==复测
                requestUploadDetectResult.setRecheck(true);
            }

            codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);

        requestUploadDetectResult.setManualDetectRecordNo(codeStr);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        setOptionCameraIdStr(requestUploadDetectResult, detectResultBean.getChooseId(), key);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {

                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }

            }

            @Override
            public void onSuccess(ResultBean<String> bean) {


                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }


        });
    }


    /**
     * 批量上传选择型检测结果
     */
    public static void uploadMultiOptionDetectResultBatch(DetectResultBean req, String key, UploadCallBack uploadCallBack, int code) {
        // Batch form with detect type 2, the model's record number and upload type 1, storing the
        // choice string the same way.
        Logger.d("BatchUploadDetectResultHelper,uploadMultiOptionDetectResult,key=" + key + ",getChooseId=" + req.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(recordNo);
        requestUploadDetectResult.setDetectType(2);
        requestUploadDetectResult.setUploadType(1);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        setOptionCameraIdStr(requestUploadDetectResult, req.getChooseId(), key);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {

            @Override
            public void onFail(Throwable e) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }
        });
    }


    /**
     * 上传图片文件
     */
    public static void uploadFileImage(String imgPath, String childOperationKey, String parentOperationKey, UploadCallBack uploadCallBack, String parentOperationKey2) {
        // Uploads a camera photo and then submits its URL. childOperationKey becomes the JSON
        // property for the URL, parentOperationKey the cameraFunctionType, and parentOperationKey2
        // the key reported on success.
        Logger.d("BatchUploadDetectResultHelperuploadFile,filePath==" + imgPath);
        File file = new File(imgPath);

        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean) {
                //上传成功
                Logger.d("BatchUploadDetectResultHelper上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                RequestUploadDetectResultHelper.cameraSuccessTakeCaptureUpload2(childOperationKey, parentOperationKey, bean.getData(), uploadCallBack, parentOperationKey2);
            }

            @Override
            public void onFail(Throwable e) {
                //上传失败
                Logger.d("BatchUploadDetectResultHelper上传失败----uploadFile--onFail");
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        });
    }

    /**
     * 批量上传检测结果
     */
    public static void uploadFileVideo(String videoFilePath, String operationKey, UploadCallBack uploadCallBack, String operationKey2) {

        //上传文件
        File file = new File(videoFilePath);

        // Uploads a recorded video and submits its URL through setCameraOtherUrl under
        // operationKey; operationKey2 is reported on success.
        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean) {
                //上传成功
                Logger.d("BatchUploadDetectResultHelper上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());

                RequestUploadDetectResultHelper.cameraOtherSuccessTakeCaptureUpload(operationKey, bean.getData(), operationKey2, uploadCallBack);

            }

            @Override
            public void onFail(Throwable e) {
                //上传失败
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        });
    }

    /**
     * 批量上传检测结果
     *
     * @param uploadResultBean 含音频文件与检测结果
     */
    public static void uploadLoudspeaker(UploadResultBean uploadResultBean, String childOperationKey, UploadCallBack uploadCallBack) {

        // Uploads the speaker recording from the bean's File, then submits its URL with the
        // result, converted to a string, through checkAudio2.
        File file = uploadResultBean.getFile();

        int result = uploadResultBean.getResult();

        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean) {

                String previewUrl = bean.getData().getPreviewUrl();
                String code = String.valueOf(result);
                checkAudio2(previewUrl, code, childOperationKey, uploadCallBack);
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
     * 上传按键检测结果
     */
    public static void uploadKey(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, XActivity activity) {

        // Collects the button results from the bean's map and builds a composite key from the
        // entry names, each followed by "=", in the map's iteration order; the values are not part
        // of it. Example: entries volumeUpButtonSwitch and powerKeySwitch give
        // "volumeUpButtonSwitch=powerKeySwitch=". The same string later picks URL fields by
        // contains and is reported on success.
        StringBuilder sb = new StringBuilder();
        if (null != detectResultBean) {
            Map<String, String> execution = detectResultBean.getMap();
            String screenShotFilePath = detectResultBean.getScreenShotFilePath();

            RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
            for (Map.Entry<String, String> entry : execution.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key);
                sb.append("=");
                // Only the three button keys reach the request, but other entries still add their
                // names to the key.
                if (key.equals("volumeUpButtonSwitch")) {
                    requestUploadDetectResult.setVolumeUpButtonSwitch(value);
                } else if (key.equals("volumeDownButtonSwitch")) {
                    requestUploadDetectResult.setVolumeDownButtonSwitch(value);
                } else if (key.equals("powerKeySwitch")) {
                    requestUploadDetectResult.setPowerKeySwitch(value);
                }
            }

            String key = sb.toString();
            uploadKeyScreenCapDetect(key, screenShotFilePath, requestUploadDetectResult, uploadCallBack, activity);
        } else {
            // A null bean is only logged, and the UploadCallBack is not called.
            DetectBotUtil.log(true, "BatchUploadDetectResultHelper", "uploadKey--bean=null");
        }


    }

    /**
     * 上传截屏
     */
    public static void uploadKeyScreenCapDetect(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {

        // Uploads a screenshot, then fills the request object the bean carries with the URL in
        // setKeyScreenCapUrl; that object must be non-null. type is matched there by contains and
        // is reported on success.
        String filePath = bean.getFilePath();
        File file = new File(filePath);
        RequestUploadDetectResult requestUploadDetectResult = bean.getRequestUploadDetectResult();

        RequestBody photo_video1 = com.google.common.base.FileUploadBody.create(file, file);

        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), photo_video1);

        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean1) {
                RequestUploadDetectResultHelper.setKeyScreenCapUrl(type, bean1.getData(), requestUploadDetectResult, uploadCallBack);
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
     * Fills the caller's request after the screenshot upload. For a
     * MachineDetectListTotalityActivity the record number comes from "manual_detect_record_no" and
     * recheck is always true, without consulting any list; otherwise recheck is false. Success
     * requires code 200.
     */
    private static void uploadKeyScreenCapDetect2(String key, ResponseFileBean bean, RequestUploadDetectResult requestUploadDetectResult, UploadCallBack uploadCallBack, XActivity activity) {

        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        //查看全部
        if (activity instanceof MachineDetectListTotalityActivity) {
            codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            requestUploadDetectResult.setRecheck(true);
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setManualDetectRecordNo(codeStr);
        requestUploadDetectResult.setUploadType(1);

        // contains lets a composite key from uploadKey fill every matching URL field with the same
        // preview URL.
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("volumeUpButtonSwitch")) {
                requestUploadDetectResult.setVolumeUpButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                requestUploadDetectResult.setVolumeDownButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("powerKeySwitch")) {
                requestUploadDetectResult.setPowerKeySwitchUrl(bean.getPreviewUrl());
            }

        }

        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        // Subscribed directly, not through NetworkRetryWrapper.wrap, as in setKeyScreenCapUrl.
        DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                if (bean.getCode() == 200) {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadSuccess(key);
                    }
                } else {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadFail();
                    }
                }
            }
        });

    }

    /**
     * Submits liquid-crystal selections through requestMultiDetectResult5, with taskType as the
     * page type and upload type 1. An empty list produces no request and no callback.
     */
    public static void uploadLiquidCrystalRecognition(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        if (null != detectResultBean) {
            List<CameraShootBean> cameraShootBeans = detectResultBean.getList();
            if (null != cameraShootBeans && cameraShootBeans.size() > 0) {

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int which) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                };
                requestMultiDetectResult5("BatchUploadDetectResultHelper", callBack, cameraShootBeans, taskType, 1);
            }
        }
    }

    /**
     * 上传检测结果
     */
    public static void uploadOtherAppearances(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // Submits other-appearance selections through requestMultiDetectResult9 with taskType as
        // the page type and upload type 1; an empty list produces no callback.
        if (null != detectResultBean) {
            List<CameraShootBean> cameraShootBeans = detectResultBean.getList();
            if (null != cameraShootBeans && cameraShootBeans.size() > 0) {

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int which) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                };
                requestMultiDetectResult9("BatchUploadDetectResultHelper", callBack, cameraShootBeans, taskType, 1);
            }
        }
    }

    /**
     * 上传检测结果
     */
    public static void uploadMaintenanceApple(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // Submits the setKey10 selections through requestMultiDetectResult10 with taskType as the
        // page type and upload type 1; an empty list produces no callback.
        if (null != detectResultBean) {
            List<CameraShootBean> cameraShootBeans = detectResultBean.getList();
            if (null != cameraShootBeans && cameraShootBeans.size() > 0) {

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int which) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                };
                requestMultiDetectResult10("BatchUploadDetectResultHelper", callBack, cameraShootBeans, taskType, 1);
            }
        }
    }

    public static void requestUploadDetectResult(UploadResultBean bean, String type, UploadCallBack uploadCallBack, String uploadKey) {
        // Same as the three-argument overload below, except that success is reported under
        // uploadKey instead of type.
        requestUploadDetectResult(bean.getResult(), bean.getTag(), type, againCallBack(uploadCallBack, uploadKey));
    }

    /**
     * Sends again a camera that could not open, as requestCameraBoardOpenFailureDetectResult first
     * sent it (its value under valueType); success is reported under the caller's uploadKey.
     */
    public static void requestCameraBoardOpenFailureDetectResult(UploadResultBean bean, String valueType, UploadCallBack uploadCallBack, String uploadKey) {
        // The bean's isFrontCamera and getCameraFunctionType supply the camera side and the
        // cameraFunctionType, and its tag is used for logging.
        requestCameraBoardOpenFailureDetectResult(bean.isFrontCamera(), bean.getTag(), bean.getCameraFunctionType(), valueType,
                againCallBack(uploadCallBack, uploadKey));
    }

    /** Reports a sending-again's success under uploadKey, its failure as such. */
    private static CallBack againCallBack(UploadCallBack uploadCallBack, String uploadKey) {
        // A new adapter is made for each call. The server or failure code is discarded, so the
        // UploadCallBack cannot tell failures apart.
        return new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        };
    }

    public static void requestUploadDetectResult(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
        // The bean's result is a flag resolved against "bot_all_list", and success is reported
        // under type.
        requestUploadDetectResult(bean.getResult(), bean.getTag(), type, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        });
    }

    /**
     * 先上传录制视频文件
     */
    public static void uploadVideoOtherFile(String cameraType, String type, String uploadKey, String filePath) {
        // Registers a pending entry in the model's upload map before anything is sent, under the
        // key "uploadKey,cameraType,2"; for example uploadKey "frontCameraSwitch" and cameraType
        // "1" give "frontCameraSwitch,1,2". The entry is removed only when both the file upload
        // and the focus-record submit succeed. A failure in either step sets its status to 0 and
        // keeps it.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setParentKey(type);
        uploadResultBean.setFilePath(filePath);
        uploadResultBean.setStatus(-1);//视频文件未上传的状态
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().put(uploadKey + "," + cameraType + ",2", uploadResultBean);

        Logger.d("RequestUploadDetectResultHelper--上传录制视频--filePath=" + filePath);
        File file = new File(filePath);
        RequestBody requestFile = FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // This chain passes 3 as the first argument to NetworkRetryWrapper.wrap, where the other
        // uploads pass 1.
        NetworkRetryWrapper.wrap(3, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d("BatchUploadDetectResultHelper上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        RequestUploadCameraFocusRecord requestUploadCameraFocusRecord = new RequestUploadCameraFocusRecord();
                        final String realVideoUrl = bean.getData().getPreviewUrl();
                        // The inspection code is parsed with Long.valueOf, so it must be numeric.
                        // The URL goes to the front record path only when uploadKey equals
                        // "frontCameraSwitch", and to the rear record path otherwise.
                        requestUploadCameraFocusRecord.setDetectOrderId(Long.valueOf(((MainModel) ModelProvider.getModel()).getQualityInspectionCode()));
                        requestUploadCameraFocusRecord.setRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
                        requestUploadCameraFocusRecord.setKey(uploadKey);
                        if ("frontCameraSwitch".equals(uploadKey)) {
                            requestUploadCameraFocusRecord.setFrontCameraRecordPath(realVideoUrl);
                        } else {
                            requestUploadCameraFocusRecord.setRearCameraRecordPath(realVideoUrl);
                        }
                        // There is no observeOn here, so these callbacks are not moved to the main
                        // thread; they touch only the model map and the log.
                        NetworkRetryWrapper.wrap(3, 0, DortavexApi.getInstance().mService.uploadCameraFocusCardRecord(requestUploadCameraFocusRecord))
                                .subscribeOn(Schedulers.io())
                                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                                    @Override
                                    public void onFail(Throwable e) {
                                        Logger.d("录像上传失败1");
                                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                                .get(uploadKey + "," + cameraType + ",2").setStatus(0);
                                    }

                                    @Override
                                    public void onSuccess(ResultBean<String> stringResultBean) {
                                        Logger.d("录像上传成功");
                                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                                .remove(uploadKey + "," + cameraType + ",2");
                                    }
                                });
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.d("录像上传失败2");
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                .get(uploadKey + "," + cameraType + ",2").setStatus(0);
                    }
                });
    }

    //不上传视频文件，只上传录像记录，录像路径传空
    public static void uploadVideoOtherFile2(String cameraType, String type, String uploadKey, String filePath) {
        // Registers the same pending entry as uploadVideoOtherFile but uploads no file. The
        // focus-record request carries an empty path: the front path when uploadKey is
        // "frontCameraOtherSwitch", the rear path otherwise. The entry is removed on success and
        // marked with status 0 on failure.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setParentKey(type);
        uploadResultBean.setFilePath(filePath);
        uploadResultBean.setStatus(-1);//视频文件未上传的状态
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().put(uploadKey + "," + cameraType + ",2", uploadResultBean);
        Logger.d("uploadVideoOtherFile2--上传录制视频--filePath=" + filePath);

        RequestUploadCameraFocusRecord requestUploadCameraFocusRecord = new RequestUploadCameraFocusRecord();
        requestUploadCameraFocusRecord.setDetectOrderId(Long.valueOf(((MainModel) ModelProvider.getModel()).getQualityInspectionCode()));
        requestUploadCameraFocusRecord.setRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        requestUploadCameraFocusRecord.setKey(uploadKey);
        if ("frontCameraOtherSwitch".equals(uploadKey)) {
            requestUploadCameraFocusRecord.setFrontCameraRecordPath("");
        } else {
            requestUploadCameraFocusRecord.setRearCameraRecordPath("");
        }
        NetworkRetryWrapper.wrap(3, 0, DortavexApi.getInstance().mService.uploadCameraFocusCardRecord(requestUploadCameraFocusRecord))
                .subscribeOn(Schedulers.io())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        Logger.d("录像上传失败1");
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                .get(uploadKey + "," + cameraType + ",2").setStatus(0);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> stringResultBean) {
                        Logger.d("录像上传成功");
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                .remove(uploadKey + "," + cameraType + ",2");
                    }
                });
    }

    private static void uploadCameraDetectResult(String uploadKey, int flag, boolean autoDetect,
                                                 UploadCallBack uploadCallBack) {
        // Submits both camera switches from "manual_all_list" through getManualOptionId, with
        // autoDetect as the front-abnormal flag; flag appears only in the log. Recheck is false,
        // detect type 0, upload type 1, and the record number comes from
        // "other_manual_detect_record_no".
        Logger.d("BatchUploadDetectResultHelper,uploadCameraDetectResult,key=" + uploadKey + ",optionId=" + flag);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String detectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        getManualOptionId(requestUploadDetectResult, autoDetect);
        requestUploadDetectResult.setRecheck(false);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);
        requestUploadDetectResult.setManualDetectRecordNo(detectRecordNo);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        NetworkRetryWrapper.wrap(1, 0,
                DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onSuccess(ResultBean<String> resultBean) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadSuccess(uploadKey);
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


    public static void uploadTelephoneReceiver(UploadResultBean bean, String uploadKey,
                                               UploadCallBack uploadCallBack) {
        // Uploads the earpiece recording, then sends its URL and the bean's result through
        // checkAudio, which reports to uploadCallBack.
        File file = bean.getFile();
        RequestBody requestFile = FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        int result = bean.getResult();
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        checkAudio(bean.getData().getPreviewUrl(), String.valueOf(result), uploadKey, uploadCallBack);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    public static void uploadOtherDetect(DetectResultBean detectResultBean, String uploadKey, XActivity xActivity,
                                         UploadCallBack uploadCallBack) {
        // detectResultBean must be non-null, because getData() is called directly. The flag is the
        // isNormal of the first undetected option, or 0 if there is none, and
        // requestUploadOperationOptionResult resolves it with upload type 1.
        List<ResponseOptionDBean> list = detectResultBean.getData();
        int optionDValue = 0;
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                ResponseOptionDBean responseOptionDBean = list.get(j);
                if (responseOptionDBean.getAlreadyDetect() == 0) {
                    optionDValue = responseOptionDBean.getIsNormal();
                    break;
                }
            }
        }
        requestUploadOperationOptionResult(optionDValue, "BatchUploadDetectResultHelper", uploadKey, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, xActivity, 1);
    }

    public static void uploadcardHolder(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                        String uploadKey, int type) {
        if (detectResultBean != null && detectResultBean.getData() != null && detectResultBean.getData().size() > 0) {
            // The selected names come from the static CattoChildAdapter.selectedContents, so they
            // reflect whatever that adapter last recorded, not the bean. The bean's options supply
            // the ids, and type becomes the page type.
            List<String> selectedDetectItems = CattoChildAdapter.selectedContents;
            List<ResponseOptionDBean> resultOptionIdD = detectResultBean.getData();
            requestMultiDetectResult2("BatchUploadDetectResultHelper", new CallBack() {
                @Override
                public void onSuccess() {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadSuccess(uploadKey);
                    }
                }

                @Override
                public void onFail(int code) {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadFail();
                    }
                }
            }, selectedDetectItems, resultOptionIdD, type, 1);
        }
    }

    public static void uploadcardHolder2(UploadResultBean bean, UploadCallBack uploadCallBack, String uploadKey) {
        // Uses the names stored in the bean and submits them with detect type 1 through
        // requestMultiDetectResult.
        List<String> selectedDetectItems = bean.getContentList();
        requestMultiDetectResult(bean.getTag(), new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, selectedDetectItems, 1);
    }

    public static void uploadTelephoneReceiver(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                               String uploadKey, XActivity xActivity) {
        // Here the value is an option id, not a flag. The loop assigns each option's id and stops
        // after the first undetected one, so with no undetected option the last id is kept.
        // Example: [(id 31, detected), (id 32, undetected)] gives 32, [(31, detected), (33,
        // detected)] gives 33, and no options give 0. getType() becomes serviceType for the
        // recheck test.
        List<ResponseOptionDBean> list = detectResultBean.getData();
        int optionDValue = 0;
        int type = detectResultBean.getType();
        if (list != null) {
            for (int j = 0; j < detectResultBean.getData().size(); j++) {
                optionDValue = detectResultBean.getData().get(j).getOptionId();
                if (detectResultBean.getData().get(j).getAlreadyDetect() == 0) {
                    break;
                }
            }
        }
        // Upload type 1 is used for the earpiece; the loudspeaker variant below passes 0.
        requestUploadOperationOptionResult2(optionDValue, "BatchUploadDetectResultHelper", uploadKey, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, xActivity, 1, type);
    }

    public static void uploadLoudspeaker(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                         String uploadKey, XActivity xActivity) {
        // Same option-id selection as the DetectResultBean overload of uploadTelephoneReceiver,
        // submitted with upload type 0.
        List<ResponseOptionDBean> list = detectResultBean.getData();
        int optionDValue = 0;
        int type = detectResultBean.getType();
        if (list != null) {
            for (int j = 0; j < detectResultBean.getData().size(); j++) {
                optionDValue = detectResultBean.getData().get(j).getOptionId();
                if (detectResultBean.getData().get(j).getAlreadyDetect() == 0) {
                    break;
                }
            }
        }
        requestUploadOperationOptionResult2(optionDValue, "BatchUploadDetectResultHelper", uploadKey, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, xActivity, 0, type);
    }

    public static void uploadMoveNetDetection(DetectResultBean detectResultBean, String uploadKey,
                                              UploadCallBack uploadCallBack) {
        // The flag comes from the first undetected option, or is 0 when there is none or bean is
        // null, and is resolved against the manual detect list with detect type 1.
        int optionDValue = 0;
        if (detectResultBean != null) {
            List<ResponseOptionDBean> list = detectResultBean.getData();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    ResponseOptionDBean responseOptionDBean = list.get(j);
                    if (responseOptionDBean.getAlreadyDetect() == 0) {
                        optionDValue = responseOptionDBean.getIsNormal();
                        break;
                    }
                }
            }
        }
        requestUploadPreItemsDetectResult(optionDValue, "BatchUploadDetectResultHelper", uploadKey, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, 1);
    }


    public static void uploadSim(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
        // The bean's result flag is resolved against the manual detect list with detect type 1,
        // and the bean's tag is used as the log tag.
        requestUploadPreItemsDetectResult(bean.getResult(), bean.getTag(), type, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, 1);
    }

    public static void uploadWifi(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
        // Same as uploadSim, for the Wi-Fi item.
        requestUploadPreItemsDetectResult(bean.getResult(), bean.getTag(), type, new CallBack() {
            @Override
            public void onSuccess() {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(type);
                }
            }

            @Override
            public void onFail(int code) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }
        }, 1);
    }

    public static void uploadProximity(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
        // Resolved against "bot_all_list" through requestUploadDetectResult; success reports type.
        requestUploadDetectResult(bean, type, uploadCallBack);
    }

    //先上传截图文件，成功后再上传检测结果
    private static void uploadKeyScreenCapDetect(String uploadKey, String filePath,
                                                 RequestUploadDetectResult requestUploadDetectResult,
                                                 UploadCallBack uploadCallBack, XActivity xActivity) {
        // filePath must point at the screenshot. A failed file upload reports onAgainUploadFail,
        // and no result request is sent.
        DetectBotUtil.log(true, "BatchUploadDetectResultHelper", "uploadKeyScreenCapDetect,filePath==" + filePath);
        File file = new File(filePath);
        RequestBody requestFile = FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        DetectBotUtil.log(true, "BatchUploadDetectResultHelper",
                                "uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        uploadKeyScreenCapDetect2(uploadKey, bean.getData(), requestUploadDetectResult,
                                uploadCallBack, xActivity);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (uploadCallBack != null) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

    public static void uploadScreenAppearanceRecognition(DetectResultBean bean, UploadCallBack uploadCallBack,
                                                         String uploadKey, int type) {
        // A null bean returns with no callback, and so does an empty list. Otherwise the
        // selections go through requestMultiDetectResult3, with type as the page type and upload
        // type 1.
        if (bean == null) {
            return;
        }
        List<CameraShootBean> listCameraShootBean = bean.getList();
        if (listCameraShootBean != null && listCameraShootBean.size() > 0) {
            requestMultiDetectResult3("BatchUploadDetectResultHelper", new CallBack() {
                @Override
                public void onSuccess() {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadSuccess(uploadKey);
                    }
                }

                @Override
                public void onFail(int code) {
                    if (uploadCallBack != null) {
                        uploadCallBack.onAgainUploadFail();
                    }
                }
            }, listCameraShootBean, type, 1);
        }
    }

    public static void uploadSensor(DetectResultBean bean,
                                    final UploadCallBack uploadCallBack, final XActivity xActivity) {
        // Starts a sequential chain at the first entry. Each later entry is sent only after the
        // previous one returned code 200.
        sSensorIndex = 0;
        uploadSensor2(bean,
                uploadCallBack, xActivity);
    }

    private static void uploadSensor2(DetectResultBean bean,
                                      final UploadCallBack uploadCallBack, final XActivity xActivity) {
        if (bean == null) {
            return;
        }
        final List<String> listKeyOptionId = bean.getKeyAndOptionId();
        // The chain stops silently, without a callback, when the list is missing or the index has
        // moved past the end.
        if (listKeyOptionId == null || sSensorIndex >= listKeyOptionId.size()) {
            return;
        }
        String keyOptionId = listKeyOptionId.get(sSensorIndex);
        // split with limit -1 keeps a trailing empty field, so "compassSensorSwitch," gives an
        // empty option id and -1 is sent. An entry without a comma yields one field and ends the
        // chain with no callback, and a non-numeric id throws NumberFormatException.
        String[] result = keyOptionId.split(",", -1);
        if (result.length > 1) {
            String key = result[0];
            String optionId = result[1];
            int optionId2 = TextUtils.isEmpty(optionId) ? -1 : Integer.parseInt(optionId);
            uploadSensorDetect(key,
                    optionId2,
                    bean,
                    uploadCallBack,
                    listKeyOptionId.size(),
                    xActivity);
        }
    }

    private static void uploadSensorDetect(String key, int optionId2,
                                           final DetectResultBean bean,
                                           final UploadCallBack uploadCallBack,
                                           final int size,
                                           final XActivity xActivity) {
        // Sends one sensor entry with detect type 0 and upload type 1; the record-number
        // preference follows the activity test. Only the four sensor keys fill a field, and any
        // other key sends the request with no option.
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String otherManualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        requestUploadDetectResult.setManualDetectRecordNo(xActivity instanceof MachineDetectListTotalityActivity
                ? (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "") : otherManualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);
        if (!TextUtils.isEmpty(key)) {
            if (key.equals("compassSensorSwitch")) {
                requestUploadDetectResult.setCompassSensorSwitch(optionId2);
            } else if (key.equals("gravitySensorSwitch")) {
                requestUploadDetectResult.setGravitySensorSwitch(optionId2);
            } else if (key.equals("gyroscopeSensorSwitch")) {
                requestUploadDetectResult.setGyroscopeSensorSwitch(optionId2);
            } else if (key.equals("accelerationSensorSwitch")) {
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId2);
            }
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        NetworkRetryWrapper.wrap(1, 0,
                DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onSuccess(ResultBean<String> resultBean) {
                        if (resultBean.getCode() == 200) {
                            // The index advances only on code 200. Example with
                            // ["compassSensorSwitch,41", "gyroscopeSensorSwitch,52"]: index 0
                            // sends 41; on 200 the index becomes 1, which is less than size 2, so
                            // 52 is sent; on its 200 the index becomes 2 and success is reported.
                            sSensorIndex++;
                            if (sSensorIndex < size) {
                                uploadSensor2(bean,
                                        uploadCallBack, xActivity);
                            } else {
                                if (uploadCallBack != null) {
                                    // The whole chain reports success under the bean's operation
                                    // id, not under any sensor key.
                                    String uploadKey = bean.getOperationId();
                                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                                }
                            }
                        } else {
                            // A non-200 code stops the chain at the current index and reports
                            // failure, and the later entries are not sent.
                            if (uploadCallBack != null) {
                                uploadCallBack.onAgainUploadFail();
                            }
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
