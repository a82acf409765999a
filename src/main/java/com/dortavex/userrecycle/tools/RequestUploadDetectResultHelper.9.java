package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadCameraFocusRecord;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.adapter.CattoChildAdapter;
import com.orhanobut.logger.Logger;

import callback.UploadCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.appcompat.app.f_2;
import com.google.common.base.a_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Static helpers that send detection results for re-upload, each reporting the outcome to an
 * UploadCallBack through onAgainUploadSuccess(key) or onAgainUploadFail(). Every UploadCallBack
 * argument may be null; all paths check for it before calling.
 */
public abstract class RequestUploadDetectResultHelper {
    /**
     * This is the position in the sensor key list during one sensor upload chain. It is shared by
     * all callers, so two sensor chains running at once would advance the same counter.
     */
    private static int sSensorIndex = 0;

    /**
     * Success is reported under the caller's uploadKey, not under type. This lets a caller track
     * an item whose key differs from the type string.
     */
    public static void requestUploadDetectResult(UploadResultBean bean, String type, UploadCallBack uploadCallBack, String uploadKey) {
        requestUploadDetectResult(bean.getResult(), bean.getTag(), type, new CallBack() {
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
        });
    }

    /**
     * Success is reported under type, because this overload has no separate upload key.
     */
    public static void requestUploadDetectResult(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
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
        // The pending video is registered before any network call, so it stays tracked if the
        // process is interrupted. The key has the form "uploadKey,cameraType,2"; for example,
        // "frontCameraSwitch,1,2". Every callback below must rebuild exactly that string.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setParentKey(type);
        uploadResultBean.setFilePath(filePath);
        // Status -1 means not yet uploaded. Both failure paths set it to 0, and success removes
        // the entry.
        uploadResultBean.setStatus(-1);//视频文件未上传的状态
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().put(uploadKey + "," + cameraType + ",2", uploadResultBean);

        Logger.d("RequestUploadDetectResultHelper--上传录制视频--filePath=" + filePath);
        File file = new File(filePath);
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Results are delivered on the main thread, but the nested record upload below has no
        // observeOn. Its callbacks therefore run on the worker thread and touch the shared map
        // from there.
        f_2.d(3, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        Logger.d("BatchUploadDetectResultHelper上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        RequestUploadCameraFocusRecord requestUploadCameraFocusRecord = new RequestUploadCameraFocusRecord();
                        final String realVideoUrl = bean.getData().getPreviewUrl();
                        // Long.valueOf throws NumberFormatException if the inspection code is not
                        // numeric. That would happen inside onSuccess, after the file is already
                        // uploaded.
                        requestUploadCameraFocusRecord.setDetectOrderId(Long.valueOf(((MainModel) ModelProvider.getModel()).getQualityInspectionCode()));
                        requestUploadCameraFocusRecord.setRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
                        requestUploadCameraFocusRecord.setKey(uploadKey);
                        // Only the exact key "frontCameraSwitch" selects the front path. Any other
                        // key, including "frontCameraOtherSwitch", stores the URL as the rear
                        // camera path.
                        if ("frontCameraSwitch".equals(uploadKey)) {
                            requestUploadCameraFocusRecord.setFrontCameraRecordPath(realVideoUrl);
                        } else {
                            requestUploadCameraFocusRecord.setRearCameraRecordPath(realVideoUrl);
                        }
                        f_2.d(3, 0, DortavexApi.getInstance().mService.uploadCameraFocusCardRecord(requestUploadCameraFocusRecord))
                                .subscribeOn(Schedulers.io())
                                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                                    // If the file upload worked but saving the record fails, the
                                    // entry is kept with status 0. The video can then be retried
                                    // later.
                                    @Override
                                    public void onFail(Throwable e) {
                                        Logger.d("录像上传失败1");
                                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                                .get(uploadKey + "," + cameraType + ",2").setStatus(0);
                                    }

                                    // The entry is removed only after both the file and the record
                                    // are accepted.
                                    @Override
                                    public void onSuccess(ResultBean<String> stringResultBean) {
                                        Logger.d("录像上传成功");
                                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3()
                                                .remove(uploadKey + "," + cameraType + ",2");
                                    }
                                });
                    }

                    // get() returns null if the entry was already removed, which would make
                    // setStatus throw. The entry is put at the start of this method, so that only
                    // happens if another upload for the same key finished first.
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
        // This is the same bookkeeping as uploadVideoOtherFile, under the same map key. filePath
        // is stored but never sent: only the record is uploaded, with an empty recording path.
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
        // This compares against "frontCameraOtherSwitch", not "frontCameraSwitch". Any other key
        // clears the rear path.
        if ("frontCameraOtherSwitch".equals(uploadKey)) {
            requestUploadCameraFocusRecord.setFrontCameraRecordPath("");
        } else {
            requestUploadCameraFocusRecord.setRearCameraRecordPath("");
        }
        // Like the nested call in uploadVideoOtherFile, this has no observeOn, so map updates
        // happen on the worker thread.
        f_2.d(3, 0, DortavexApi.getInstance().mService.uploadCameraFocusCardRecord(requestUploadCameraFocusRecord))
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

    /**
     * This is private and has no callers in this class. autoDetect is passed to getManualOptionId,
     * which fills in the option fields. flag is only logged.
     */
    private static void uploadCameraDetectResult(String uploadKey, int flag, boolean autoDetect,
                                                 UploadCallBack uploadCallBack) {
        Logger.d("BatchUploadDetectResultHelper,uploadCameraDetectResult,key=" + uploadKey + ",optionId=" + flag);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        // The default is "". An empty record number is sent as is when nothing was saved.
        String detectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        getManualOptionId(requestUploadDetectResult, autoDetect);
        requestUploadDetectResult.setRecheck(false);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);
        requestUploadDetectResult.setManualDetectRecordNo(detectRecordNo);
        // This runs after the manual record number is set, so the helper can replace it for rear
        // manual detection.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        // The first argument is 1 here and 3 for the video calls. Keep each value as it is when
        // copying a chain.
        f_2.d(1, 0,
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


    /**
     * This uploads the receiver audio file first. Once it succeeds, checkAudio is given the
     * returned preview URL and the stored result as a string.
     */
    public static void uploadTelephoneReceiver(UploadResultBean bean, String uploadKey,
                                               UploadCallBack uploadCallBack) {
        // bean.getFile() must not be null; file.getName() would throw before any request is made.
        File file = bean.getFile();
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        int result = bean.getResult();
        f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(body))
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
        // The first entry not yet detected (alreadyDetect == 0) gives its isNormal value. If the
        // list is empty or none qualify, 0 is sent.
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
        // The trailing 1 is the same value passed by every re-upload path in this class except
        // uploadLoudspeaker, which passes 0.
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

    /**
     * Nothing is uploaded, and neither callback fires, when the bean is null or has no data. A
     * caller waiting on the callback would then wait forever.
     */
    public static void uploadcardHolder(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                        String uploadKey, int type) {
        if (detectResultBean != null && detectResultBean.getData() != null && detectResultBean.getData().size() > 0) {
            // CattoChildAdapter.selectedContents is static state. It reflects the adapter's
            // current selection, not anything stored in detectResultBean.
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
        // Unlike uploadcardHolder, the selection comes from the saved bean, and bean.getTag() is
        // used as the log tag.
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

    /**
     * This differs from uploadOtherDetect: it sends optionId, not isNormal, and assigns it before
     * the check. If no entry has alreadyDetect == 0, the last entry's optionId is used. An empty
     * list sends 0.
     */
    public static void uploadTelephoneReceiver(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                               String uploadKey, XActivity xActivity) {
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
        // The detection type from the bean is passed through as the last argument.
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

    /**
     * The selection logic is the same as uploadTelephoneReceiver(DetectResultBean, ...). The only
     * difference is the 0 before type.
     */
    public static void uploadLoudspeaker(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                         String uploadKey, XActivity xActivity) {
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

    /**
     * This is null-safe for the bean. It picks the first not-yet-detected entry's isNormal the
     * same way uploadOtherDetect does, defaulting to 0.
     */
    public static void uploadMoveNetDetection(DetectResultBean detectResultBean, String uploadKey,
                                              UploadCallBack uploadCallBack) {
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


    /**
     * uploadSim and uploadWifi are identical. Both report success under type.
     */
    public static void uploadSim(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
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

    /**
     * This reuses the generic result upload, so success is reported under type.
     */
    public static void uploadProximity(UploadResultBean bean, String type, UploadCallBack uploadCallBack) {
        requestUploadDetectResult(bean, type, uploadCallBack);
    }

    //先上传截图文件，成功后再上传检测结果
    private static void uploadKeyScreenCapDetect(String uploadKey, String filePath,
                                                 RequestUploadDetectResult requestUploadDetectResult,
                                                 UploadCallBack uploadCallBack, XActivity xActivity) {
        // This is private and has no callers in this class. It is the first step of a two-step
        // upload: the screenshot must be stored before the result can refer to it.
        DetectBotUtil.log(true, "BatchUploadDetectResultHelper", "uploadKeyScreenCapDetect,filePath==" + filePath);
        File file = new File(filePath);
        RequestBody requestFile = a_2.b(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        DetectBotUtil.log(true, "BatchUploadDetectResultHelper",
                                "uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        // The server's file data is handed on, not the local path, so the result
                        // refers to the uploaded copy.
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

    /**
     * If the bean is null or has no camera shots, the method returns silently and neither callback
     * fires.
     */
    public static void uploadScreenAppearanceRecognition(DetectResultBean bean, UploadCallBack uploadCallBack,
                                                         String uploadKey, int type) {
        if (bean == null) {
            return;
        }
        List<CameraShootBean> listCameraShootBean = bean.getList();
        if (listCameraShootBean != null && listCameraShootBean.size() > 0) {
            requestMultiDetectResult3Batch("BatchUploadDetectResultHelper", new CallBack() {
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

    /**
     * This resets the shared index so the chain starts from the first key. Starting a second chain
     * before the first ends restarts both from 0.
     */
    public static void uploadSensor(DetectResultBean bean,
                                    final UploadCallBack uploadCallBack, final XActivity xActivity) {
        sSensorIndex = 0;
        uploadSensor2(bean,
                uploadCallBack, xActivity);
    }

    /**
     * Each call uploads one "key,optionId" entry. The next entry is sent only after the server
     * answers 200, so entries go one at a time and in order.
     */
    private static void uploadSensor2(DetectResultBean bean,
                                      final UploadCallBack uploadCallBack, final XActivity xActivity) {
        if (bean == null) {
            return;
        }
        final List<String> listKeyOptionId = bean.getKeyAndOptionId();
        // If the list is missing or the index is past its end, the method stops without calling
        // either callback.
        if (listKeyOptionId == null || sSensorIndex >= listKeyOptionId.size()) {
            return;
        }
        String keyOptionId = listKeyOptionId.get(sSensorIndex);
        // The limit -1 keeps empty trailing fields. For example, "gyroscopeSensorSwitch," gives
        // ["gyroscopeSensorSwitch", ""], which then maps to -1.
        String[] result = keyOptionId.split(",", -1);
        // An entry without a comma is skipped, but the index is not advanced. The chain stops
        // there, and no callback fires.
        if (result.length > 1) {
            String key = result[0];
            String optionId = result[1];
            // An empty option becomes -1. A value that is not numeric throws
            // NumberFormatException.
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
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String otherManualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // MachineDetectListTotalityActivity uses "manual_detect_record_no". Every other activity
        // uses "other_manual_detect_record_no". Both default to "".
        requestUploadDetectResult.setManualDetectRecordNo(xActivity instanceof MachineDetectListTotalityActivity
                ? (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "") : otherManualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(1);
        // An empty or unknown key still sends a request, just without any sensor field set.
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
        // This must stay after setManualDetectRecordNo so the rear manual detection helper can
        // change the value.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        f_2.d(1, 0,
                DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onSuccess(ResultBean<String> resultBean) {
                        // Only code 200 advances the chain. Any other code ends it with
                        // onAgainUploadFail, and no retry is made.
                        if (resultBean.getCode() == 200) {
                            sSensorIndex++;
                            // size is the list length captured when this step started. The whole
                            // sensor group reports success once, under bean.getOperationId().
                            if (sSensorIndex < size) {
                                uploadSensor2(bean,
                                        uploadCallBack, xActivity);
                            } else {
                                if (uploadCallBack != null) {
                                    String uploadKey = bean.getOperationId();
                                    uploadCallBack.onAgainUploadSuccess(uploadKey);
                                }
                            }
                        } else {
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

    /**
     * onFail receives an int code. The wrappers in this class ignore it and map both outcomes onto
     * UploadCallBack.
     */
    public interface CallBack {
        void onFail(int code);

        void onSuccess();
    }
}
