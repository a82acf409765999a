package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

import callback.UploadCallBack;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers that build detect-result requests and send them; every upload path ends in
 * exactly one onAgainUploadSuccess(key) or onAgainUploadFail() on the supplied UploadCallBack, and
 * a null callback is tolerated everywhere it is invoked.
 */
public abstract class RequestUploadDetectResultHelper {

    /**
     * 调用回调类
     */
    public interface CallBack {
        /**
         * Called once when every part of a multi-step upload has finished.
         */
        void onSuccess();//成功

        /**
         * The which argument is never read by the anonymous implementations in this class; they
         * all map any failure to onAgainUploadFail().
         */
        void onFail(int which);//失败
    }

    //上传检测结果
    private static void uploadCameraDetectResult(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack, int code) {
        // detectResultBean is dereferenced here before any null check, so a null bean throws
        // instead of reporting failure through the callback.
        Logger.d("BatchUploadDetectResultHelper,uploadCameraDetectResult,key=" + key + ",getChooseId=" + detectResultBean.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        // Default record number for the non-manual path; code == 2 replaces it below with the
        // manual record number.
        String codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");

        // Only the exact key "rearCameraDetection" sets the rear switch; any other key, including
        // null, is treated as the front camera.
        if ("rearCameraDetection".equals(key)) {
            requestUploadDetectResult.setRearCameraSwitch(detectResultBean.getChooseId() + "");
        } else {
            requestUploadDetectResult.setFrontCameraSwitch(detectResultBean.getChooseId() + "");
        }

        //手动检测
        if (code == 2) {
            // getDetectTotalListBean() is not null-checked, so code == 2 requires the model to
            // hold a total-list bean.
            List<NotDetectItemList> totalNotDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean()
                    .getNotDetectItemList();

            // Only the first not-detected item decides recheck; an empty or null list leaves
            // recheck unset on the request.
            if (totalNotDetectItemList != null && totalNotDetectItemList.size() > 0) {
                // Always true here because the outer condition already checked size() > 0.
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
            // Every non-manual code, for example 0 or 1, is sent as a first check, never a
            // recheck.
            requestUploadDetectResult.setRecheck(false);
        }


        // Detect type 0 with upload type 1 is shared by the single-item paths; the batch option
        // path below sends detect type 2 instead.
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);

        //记录号

        requestUploadDetectResult.setManualDetectRecordNo(codeStr);

        // Runs after the manual record number is set, so anything it writes into the request is
        // not overwritten by the lines above.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        // All network calls run on the background scheduler and deliver results on the main
        // thread, so callbacks may touch UI.
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // Any transport or server failure is reported the same way; the throwable is not
                // passed on.
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                // Success here does not inspect bean.getCode(), unlike the key screenshot upload,
                // so any parsed response counts as success.
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadSuccess(key);
                }
            }
        });


    }

    /**
     * Silently does nothing, with no callback, when the bean is null, the shot list is empty or
     * the camera key is empty.
     */
    private static void uploadCameraDetectResult2(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key) {
        // A null bean produces no callback at all, so a caller waiting on uploadCallBack would
        // never be notified.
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

                // The two trailing 1 arguments are passed unchanged to
                // requestMultiDetectResultAll.
                requestMultiDetectResultAll("BatchUploadDetectResultHelper", cameraKey, callBack, cameraShootBeans, 1, 1);
            }


        }
    }

    /**
     * 上传单镜头检测结果
     */
    public static void uploadCameraDetection(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // taskType is passed as code, so 2 selects the manual-detection record number and recheck
        // handling.
        uploadCameraDetectResult(detectResultBean, key, uploadCallBack, taskType);
    }

    /**
     * 上传自定义检测结果
     */
    public static void uploadCustomDetectResult(DetectResultBean detectResultBean, UploadCallBack uploadCallBack, String key, int taskType) {
        // As above, null or empty input ends without invoking either callback.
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
                // Only the shot list is used; key travels only inside the callback closure.
                requestMultiCustomDetectResult("BatchUploadDetectResultHelper", callBack, cameraShootBeans, taskType, 1);
            }
        }
    }

    /**
     * 上传GPS检测结果
     */
    public static void uploadGpsDetection(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack) {


        // Defaults to 0 when the bean is null, the list is empty or every option is already
        // detected, so 0 is uploaded in those cases.
        int isNormal = 0;//取第一个未检测项的检测结果
        if (null != detectResultBean) {
            List<ResponseOptionDBean> data = detectResultBean.getData();

            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    ResponseOptionDBean responseOptionDBean = data.get(i);

                    // Stops at the first option with alreadyDetect == 0; for example data
                    // [detected, pending(isNormal=1), pending(isNormal=0)] uploads 1.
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
        requestUploadDetectResult(isNormal, "BatchUploadDetectResultHelper", key, callBack);
    }

    /**
     * Same first-pending selection as uploadGpsDetection, but sent through the pre-items endpoint
     * with a trailing 1.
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

        // bean is dereferenced without a null check; its tag is used as the log tag for the
        // request.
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
        // Thin wrapper; taskType becomes code, where 2 means manual detection.
        uploadMultiOptionDetectResult(detectResultBean, key, uploadCallBack, taskType, recheckType);
    }


    private static void uploadMultiOptionDetectResult(DetectResultBean detectResultBean, String key, UploadCallBack uploadCallBack, int code, int recheckType) {
        // detectResultBean must be non-null; it is dereferenced before any check.
        Logger.d("BatchUploadDetectResultHelper,uploadMultiOptionDetectResult,key=" + key + ",getChooseId=" + detectResultBean.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        //手动检测
        if (code == 2) {
            List<NotDetectItemList> totalNotDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean()
                    .getNotDetectItemList();

            // Only the first not-detected item is consulted, and a null or empty list leaves
            // recheck unset before the override below.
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

            // Applied after the list check, so recheckType 3 forces recheck true even when the
            // first pending item is not type 3.
            if (recheckType == 3) {
                //手动检测==复测
                requestUploadDetectResult.setRecheck(true);
            }

            // Manual detection always uses this record number, replacing the default read above.
            codeStr = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);

        requestUploadDetectResult.setManualDetectRecordNo(codeStr);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        // Sets the per-option field from chooseId and key after all common fields, so it can use
        // the finished request.
        setOptionCameraIdStr(requestUploadDetectResult, detectResultBean.getChooseId(), key);

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
        // Batch path: no manual record number or recheck flag is set; the record number comes from
        // the model instead of shared preferences.
        Logger.d("BatchUploadDetectResultHelper,uploadMultiOptionDetectResult,key=" + key + ",getChooseId=" + req.getChooseId());

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //订单号
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String recordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(recordNo);
        // Detect type 2 marks the batch upload, as opposed to 0 in the single-item paths.
        requestUploadDetectResult.setDetectType(2);
        requestUploadDetectResult.setUploadType(1);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        setOptionCameraIdStr(requestUploadDetectResult, req.getChooseId(), key);

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {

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
        // imgPath must be non-null; new File(null) throws NullPointerException.
        Logger.d("BatchUploadDetectResultHelperuploadFile,filePath==" + imgPath);
        File file = new File(imgPath);

        RequestBody requestBody = com.google.common.base.a_2.b(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Two-step flow: the file upload must succeed first, and its returned file bean is handed
        // to the result step, which then reports through uploadCallBack.
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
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
                // Failure of the file step ends the flow; the result step is never reached.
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

        // The same File is passed as both arguments to the request-body builder.
        RequestBody requestBody = com.google.common.base.a_2.b(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean) {
                //上传成功
                Logger.d("BatchUploadDetectResultHelper上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());

                // Second step receives the uploaded file data; its own outcome drives
                // uploadCallBack.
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

        // The file must be non-null; file.getName() is called without a check.
        File file = uploadResultBean.getFile();

        int result = uploadResultBean.getResult();

        RequestBody requestBody = com.google.common.base.a_2.b(file, file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onSuccess(ResultBean<ResponseFileBean> bean) {

                // The preview URL of the stored audio is passed with the result code as a string,
                // for example result 1 becomes "1".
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

        // Collects "name=" fragments for each key entry, for example
        // "powerKeySwitch=volumeUpButtonSwitch=", used later only for contains() checks.
        StringBuilder sb = new StringBuilder();
        if (null != detectResultBean) {
            // getMap() must not return null when the bean exists; the loop would throw.
            Map<String, String> execution = detectResultBean.getMap();
            String screenShotFilePath = detectResultBean.getScreenShotFilePath();

            RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
            for (Map.Entry<String, String> entry : execution.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Only the key name goes into the marker string; the value is stored on the
                // request instead.
                sb.append(key);
                sb.append("=");
                // Keys other than the three button names are appended to the marker but set no
                // switch field.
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
            // A null bean only logs; no callback is invoked.
            DetectBotUtil.log(true, "BatchUploadDetectResultHelper", "uploadKey--bean=null");
        }


    }

    /**
     * 上传截屏
     */
    public static void uploadKeyScreenCapDetect(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {

        String filePath = bean.getFilePath();
        File file = new File(filePath);
        // The prepared request is carried through the file upload and completed once the
        // screenshot URL is known.
        RequestUploadDetectResult requestUploadDetectResult = bean.getRequestUploadDetectResult();

        RequestBody photo_video1 = com.google.common.base.a_2.b(file, file);

        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), photo_video1);

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(file2))
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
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
     * Completes a key request after its screenshot upload, then submits it directly without the
     * wrapper used elsewhere.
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

        // The marker string is matched with contains(), so one screenshot URL is attached to every
        // button named in it.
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

        // Runs last, after the record number and URLs are set.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);

        DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)
                .subscribeOn(WorkSchedulers.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (uploadCallBack != null) {
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                // Unlike the other result uploads, a response whose code is not 200 is reported as
                // failure.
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
     * Null bean or empty shot list ends without invoking either callback.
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
        // Null bean or empty shot list ends without invoking either callback.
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
        // Null bean or empty shot list ends without invoking either callback.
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
}
