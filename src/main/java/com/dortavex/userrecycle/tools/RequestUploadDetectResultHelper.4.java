package com.dortavex.userrecycle.tools;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.DetectedItemList;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Static helpers that build a detect result request for one inspection page, send it, and map the
 * reply onto CallBack.
 */
public abstract class RequestUploadDetectResultHelper {
    /**
     * Receives the outcome of one upload; onFail gets either the server code or 1000 for a failed
     * call.
     */
    public interface CallBack {
        void onSuccess();

        void onFail(int code);
    }

    /**
     * 屏幕外观检测
     */
    public static void requestMultiDetectResult3(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult3,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        // Defaults to an empty string when nothing is stored, so the request carries "" rather
        // than null.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        // Only page type 2 consults the detect lists; every other page type sends recheck as
        // false.
        if (pageType == 2) {
            // Assumes the model already holds a detect total list on page type 2; a null bean
            // throws here before any request is sent.
            DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
            List<DetectedItemList> detectedItemList = detectTotalListBean.getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList != null && detectedItemList.size() > 0) {
                    DetectedItemList detectedItemList1 = detectedItemList.get(0);
                    int type = detectedItemList1.getType();
                    String key = detectedItemList1.getKey();
                    // Only the first detected item decides the recheck flag here; later detected
                    // items are never read, so the list order from the model matters.
                    if (key.equals("screenAppearanceRecognitionSwitch") || key.equals("screenAppearanceRecognitionSpecialSwitch")) {
                        // Type 3 on a matching key marks the upload as a recheck; any other type,
                        // or a non-matching key, sends false.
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
                    // A pending item can only raise the flag to true, never clear it; the first
                    // match with type 3 stops the scan, so an earlier false from the detected list
                    // is overridden.
                    if (key.equals("screenAppearanceRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            // On page type 2 the record number from "manual_detect_record_no" replaces the one
            // read earlier from "other_manual_detect_record_no"; on any other page type the
            // earlier value is kept.
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(tag + ",requestMultiDetectResult3,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        // The detect type read from the model above is only logged; the request always carries 0
        // here.
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult3(requestUploadDetectResult, cameraShootBeanList);
        // Runs after the result list is filled so it sees the completed request before it is sent.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable throwable) {
                        // Transport errors and exceptions are reported as code 1000, so callers
                        // cannot tell them apart from one another by code.
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> resultBean) {
                        int code = resultBean.getCode();
                        // Only a body code of 200 counts as success; any other code from a
                        // delivered response is passed through unchanged to onFail.
                        if (code == 200) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(code);
                        }
                    }
                });
    }

    /**
     * Batch variant of the screen appearance upload: takes the record number from the model
     * instead of stored preferences and sets no recheck flag or manual record number; pageType is
     * only logged.
     */
    public static void requestMultiDetectResult3Batch(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(tag + ",requestMultiDetectResult3,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        // Batch uploads are keyed by the model's detect record number rather than the stored
        // manual record number.
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        Logger.d("RequestUploadDetectResultHelper--requestMultiDetectResult3Batch=" + detectRecordNo);
        requestUploadDetectResult.setDetectType(2); // 2：批量手动质检
        requestUploadDetectResult.setUploadType(uploadType);
        setMultiResult3(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Sends the type 4 results with the stored "manual_detect_record_no" and no page-type logic,
     * so the recheck flag is never set here.
     */
    public static void requestMultiDetectResult4(String tag, final CallBack callBack, List<CameraShootBean> cameraShootBeanList) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        // Unlike the paged variants, this always reads "manual_detect_record_no" and never the
        // "other_" key.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        Logger.d(tag + ",requestMultiDetectResult4,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult4(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
                    // Only the first detected item is checked; a liquid crystal key with type 3
                    // sets recheck, anything else clears it.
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
            if (notDetectItemList != null && notDetectItemList.size() > 0) {
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    NotDetectItemList notDetectItemList1 = notDetectItemList.get(i);
                    int type = notDetectItemList1.getType();
                    String key = notDetectItemList1.getKey();
                    // Either liquid crystal key with type 3 in the pending list forces recheck to
                    // true, overriding the detected-list result.
                    if (key.equals("liquidCrystalRecognitionSwitch") || key.equals("liquidCrystalRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            // Page type 2 replaces the "other_" record number with the one stored under
            // "manual_detect_record_no".
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        // Upload type is set before the page-type-independent fields; its position relative to the
        // result list does not change the outcome.
        requestUploadDetectResult.setUploadType(uploadType);
        Logger.d(tag + ",requestMultiDetectResult5,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        setMultiResult5(requestUploadDetectResult, cameraShootBeanList);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Batch variant of the LCD upload: uses the model's detect record number and detect type 2,
     * with no recheck flag and no manual record number; pageType and uploadType are not written
     * into the request.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Sends the type 6 results with the stored "manual_detect_record_no"; there is no page type,
     * so no recheck flag is written.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Builds and sends the type 7 upload; on page type 2 the recheck flag comes from the screen
     * appearance and appearance special switch keys.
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
                    // The screen appearance key sets recheck regardless of type, while the
                    // appearance special key needs type 3; all other first items clear it.
                    if (key.equals("screenAppearanceRecognitionSwitch") || (key.equals("appearanceRecognitionSpecialSwitch") && type == 3)) {
                        requestUploadDetectResult.setRecheck(true);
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
                    // Only the appearance special key with type 3 in the pending list can force
                    // recheck to true.
                    if (key.equals("appearanceRecognitionSpecialSwitch")) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            // Page type 2 replaces the "other_" record number with the one stored under
            // "manual_detect_record_no".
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Batch variant of the type 7 upload: uses the model's detect record number and detect type 2,
     * keeps uploadType, and sets no recheck flag.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Sends the type 8 results with the stored "manual_detect_record_no"; no page type is taken,
     * so recheck is never written.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Builds and sends the type 9 upload; on page type 2 the recheck flag comes from the screen
     * appearance and other appearance switch keys.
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
                    // The first detected item sets recheck only when its key matches one of the
                    // three switches and its type is 3.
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
                    // Either other appearance key with type 3 in the pending list forces recheck
                    // to true and ends the scan.
                    if (key.equals("otherAppearancesSpecialSwitch") || (key.equals("otherAppearancesSwitch"))) {
                        if (type == 3) {
                            requestUploadDetectResult.setRecheck(true);
                            break;
                        }
                    }
                }
            }
            // Page type 2 replaces the "other_" record number with the one stored under
            // "manual_detect_record_no".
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Batch variant of the type 9 upload: uses the model's detect record number and detect type 2,
     * with no recheck flag or manual record number; pageType and uploadType are not written into
     * the request.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
}
