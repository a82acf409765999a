package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectedItemList;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadCustomDetectResult;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Static helpers that build a detect-result request from the shared MainModel and saved
 * preferences, send it, and report through CallBack. Each upload follows the same shape: fill the
 * fields, run the rear manual-detect flag step, then send.
 */
public abstract class RequestUploadDetectResultHelper {

    //请求上传结果公共方法，单选、多选暂不处理
    public static void requestCommonMachineFileUploadResult(final String TAG, String dbKey, String key, final CallBack callBack, ResponseFileBean responseFileBean, int optionId) {

        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        //机器检测
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(TAG + ",requestCommonMachineFileUploadResult,qualityInspectionCode=" + qualityInspectionCode
                + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",detectRecordNo=" + detectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        // The option id is resolved before the file URL is attached, so both refer to the same
        // key.
        getDetectOptionId(requestUploadDetectResult, optionId, key);
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    // A transport or parsing failure never carries a server code. It is reported
                    // as 1000, so callers can tell it apart from codes returned by the server.
                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail(1000);
                    }

                    @Override
                    public void onSuccess(ResultBean<String> response) {
                        int errno = response.getCode();
                        // Only code 200 counts as success. Any other server code is passed through
                        // to onFail unchanged.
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
        Logger.d(TAG + ",requestMultiCustomDetectResult,pageType=" + pageType);
        RequestUploadCustomDetectResult requestUploadCustomDetectResult = new RequestUploadCustomDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        // The order id is sent as an integer. An empty code leaves it unset. A non-numeric code
        // makes Integer.valueOf throw a NumberFormatException before anything is sent.
        if (!TextUtils.isEmpty(qualityInspectionCode)) {
            requestUploadCustomDetectResult.setOrderId(Integer.valueOf(qualityInspectionCode));
        }
        // Default record number for pages other than manual detect. The preference falls back to
        // an empty string, never null.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "other_manual_detect_record_no", "");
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
            requestUploadCustomDetectResult.setDetectType(1);
            // The manual detect page swaps in the record number saved under the manual key,
            // replacing the default read above.
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "manual_detect_record_no", "");
        } else if (pageType == 3) {
            requestUploadCustomDetectResult.setDetectType(2);
        } else if (pageType == 1) {
            //机器检测
            requestUploadCustomDetectResult.setDetectType(1);
        }
        // detectType here is MainModel's value and is only logged. The request carries the value
        // chosen from pageType.
        Logger.d(TAG + ",requestMultiCustomDetectResult,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);

        requestUploadCustomDetectResult.setRecordNo(manualDetectRecordNo);
        setCustomMultiResult(requestUploadCustomDetectResult, detectResults);

        //若此时为机器检测和单批检测结果页面
        if (FinishActivityManager.getManager().containActivity(MachineDetectResultActivity.class) || FinishActivityManager
                .getManager().containActivity(BatchDetectResultActivity.class)) {
            // The machine record number is added only while a machine or batch result screen is
            // still open in the activity stack.
            requestUploadCustomDetectResult.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        }

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadCustomDetectResult(requestUploadCustomDetectResult))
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
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "manual_detect_record_no", "");
        Logger.d(TAG + ",requestMultiDetectResult,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType());
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(detectType);
        setMultiResult(requestUploadDetectResult, keyList);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(2);
        // The recheck flag is set only when the caller asks for it. Otherwise the request keeps
        // whatever recheck value it was built with.
        if (recheckFlag) {
            List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
            for (int i = 0; i < list.size(); i++) {
                DetectResultBean dBean = list.get(i);
                int type = dBean.getType();
                String keyStr = dBean.getOperationId();
                // Recheck is true only if an item with the same operation id and type 3 exists.
                // Each non-matching item resets the flag to false, and the loop stops at the first
                // match. An empty list leaves the flag untouched.
                if (keyStr.equals(key) && type == 3) {
                    requestUploadDetectResult.setRecheck(true);
                    break;
                } else {
                    requestUploadDetectResult.setRecheck(false);
                }
            }
        }

        // This reads the recheck value just decided, so it must stay below the loop.
        getBatchDetectOptionId(requestUploadDetectResult, optionId, key, requestUploadDetectResult.isRecheck());
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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

        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        Logger.d(TAG + ",requestMultiDetectResult10,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        //手动检测
        if (pageType == 2) {
            List<DetectedItemList> detectedItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                // Only the first detected item decides recheck. It is true when that item's key is
                // screenAppearanceRecognitionSwitch and its type is 3. A null or empty list leaves
                // recheck unset.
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
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }

        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        Logger.d(TAG + ",requestMultiDetectResult10,qualityInspectionCode=" + qualityInspectionCode
                + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);

        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        // Detect type 0 is sent no matter what MainModel reports. The local detectType is only
        // logged.
        requestUploadDetectResult.setDetectType(0);
        setMultiResult10(requestUploadDetectResult, detectResults);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        Logger.d(TAG + ",requestMultiDetectResult2,pageType=" + pageType);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "other_manual_detect_record_no", "");
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        //手动检测
        if (pageType == 2) {
            List<DetectedItemList> detectedItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getDetectedItemList();
            if (detectedItemList != null && detectedItemList.size() > 0) {
                if (detectedItemList.size() > 0) {
                    DetectedItemList dBean = detectedItemList.get(0);
                    int type = dBean.getType();
                    String keyStr = dBean.getKey();
                    // Recheck is true only when the first item's key matches this switch and its
                    // type is 3.
                    if (keyStr.equals("cardHolderSwitch") && type == 3) {
                        requestUploadDetectResult.setRecheck(true);
                    } else {
                        requestUploadDetectResult.setRecheck(false);
                    }
                }
            }
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "manual_detect_record_no", "");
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        if (isBatchDetect) {
            final String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
            requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
            requestUploadDetectResult.setDetectType(2);
        } else {
            String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "other_manual_detect_record_no", "");
            // Only the totality list screen uses the manual record number. Other screens use the
            // default key.
            if (activity instanceof MachineDetectListTotalityActivity) {
                manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.context, "manual_detect_record_no", "");
            }
            Logger.d(TAG + ",requestCommonFileUploadResultMutliChoose,qualityInspectionCode=" + qualityInspectionCode
                    + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",manualDetectRecordNo=" + manualDetectRecordNo);
            requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
            requestUploadDetectResult.setDetectType(0);

            if (activity instanceof MachineDetectListTotalityActivity) {
                List<NotDetectItemList> list = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getNotDetectItemList();
                // When Constants.DETECT_TYPE is "5", recheck is forced to false without scanning
                // the list.
                if (Constants.DETECT_TYPE.equals("5")) {
                    requestUploadDetectResult.setRecheck(false);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        NotDetectItemList dBean = list.get(i);
                        int type = dBean.getType();
                        String keyStr = dBean.getKey();
                        // Recheck is true only when a not-yet-detected item matches this key with
                        // type 3. Non-matches reset it to false, and the scan stops at the first
                        // match.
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

        // The option id and the file URL are set after the recheck and record-number branches.
        // They are set the same way for batch and non-batch uploads.
        setOptionCameraIdStr(requestUploadDetectResult, optionId, key);
        setCommonFileUrl(requestUploadDetectResult, dbKey, responseFileBean);
        //type:0:检测结果；1：过程图片
        requestUploadDetectResult.setUploadType(flag);
        //设置仓检手动检测标志
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
     * Result of one upload, delivered on the main thread. onFail receives the server code, or 1000
     * when the request itself failed.
     */
    public interface CallBack {
        //成功回调
        void onSuccess();

        //失败回调
        void onFail(int errno);
    }
}
