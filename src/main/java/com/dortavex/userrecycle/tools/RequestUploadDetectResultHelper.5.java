package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Static helpers that each build one RequestUploadDetectResult from the shared MainModel and
 * stored preferences, send it with uploadDetectResult, and report the outcome through a CallBack.
 */
public abstract class RequestUploadDetectResultHelper {
    /**
     * Every upload reports back through this. onSuccess means the server answered with code 200.
     * onFail gets either the server's own non-200 code or 1000 when the request itself failed.
     */
    public interface CallBack {
        void onSuccess();

        void onFail(int code);
    }

    /**
     * Uploads every shot in cameraShootBeanList in one request. pageType 2 takes the record number
     * stored under "manual_detect_record_no" and may mark the upload as a recheck. Any other
     * pageType uses "other_manual_detect_record_no" and is never a recheck.
     */
    public static void requestMultiDetectResultAll(String TAG, String operateKey, final CallBack callBack, List<CameraShootBean> cameraShootBeanList, int pageType, int uploadType) {
        Logger.d(TAG + ",requestMultiDetectResultAll,pageType=" + pageType + ",operateKey=" + operateKey);
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) (ModelProvider.getModel())).getQualityInspectionCode();
        requestUploadDetectResult.setDetectOrderId(qualityInspectionCode);
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // detectType is read only for the log line. The request always carries detect type 0.
        int detectType = ((MainModel) (ModelProvider.getModel())).getDetectType();
        // With pageType 2 and an empty or null pending list, setRecheck is not called, so the
        // request keeps whatever default it was built with.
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
            // This overrides the value read above, so the "other_" key only applies when pageType
            // is not 2.
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        } else {
            requestUploadDetectResult.setRecheck(false);
        }
        Logger.d(TAG + ",requestMultiDetectResultAll,qualityInspectionCode=" + qualityInspectionCode + ",manualDetectRecordNo=" + manualDetectRecordNo + ",detectType=" + detectType);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        requestUploadDetectResult.setUploadType(uploadType);
        // Results must be copied in before setDetectRecordNoForRearManualDetect runs, so that call
        // sees the finished request.
        setMultiResultAll(requestUploadDetectResult, cameraShootBeanList);
        // This runs last before sending, so whatever it sets on the request is not overwritten by
        // the steps above.
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // 1000 marks a transport or parse failure. It keeps that case apart from codes the
                // server returned.
                callBack.onFail(1000);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                int code = bean.getCode();
                // Only 200 counts as success. Any other server code is passed through so the
                // caller can react to it.
                if (code == 200) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail(code);
                }
            }
        });
    }

    /**
     * Same flow as requestMultiDetectResultAll, with two differences: results go through
     * setMultiResultAll2, and no upload type is set on the request.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads one chosen option. When called from MachineDetectListTotalityActivity, the caller's
     * serviceType decides the recheck flag: 3 means recheck, unless Constants.DETECT_TYPE is "5".
     * Any other activity is never a recheck.
     */
    public static void requestUploadOperationOptionResult2(int resultOption, String TAG, String type, final CallBack callBack, XActivity activity, int uploadType, int serviceType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // The record number comes from a different preference key depending on the calling screen.
        // The same check is repeated below for the recheck decision.
        if (activity instanceof MachineDetectListTotalityActivity) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadOperationOptionResult,resultOption="+resultOption+",manualDetectRecordNo="+manualDetectRecordNo+",type=="+type);
        requestUploadDetectResult.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetectResult.setDetectType(0);
        if (activity instanceof MachineDetectListTotalityActivity) {
            // DETECT_TYPE "5" forces a non-recheck upload whatever the serviceType.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads a bot detection result with detect type 1. It sets a detect record number, not a
     * manual one. callBack may be null here; the result is then dropped.
     */
    public static void requestUploadDetectResult(int resultOption, String TAG, String type, final CallBack callBack) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        String detectRecordNo = ((MainModel) (ModelProvider.getModel())).getDetectRecordNo();
        // The model's record number takes priority. The stored manual number is used only when the
        // model's value is null or empty.
        if (TextUtils.isEmpty(detectRecordNo)) {
            detectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(TAG + ",requestUploadDetectResult,resultOption=" + resultOption + ",detectRecordNo=" + detectRecordNo + ",detectType=" + ((MainModel) (ModelProvider.getModel())).getDetectType() + ",type=" + type);
        requestUploadDetectResult.setDetectRecordNo(detectRecordNo);
        requestUploadDetectResult.setDetectType(1);
        getBotDetectOptionId(requestUploadDetectResult, resultOption, type);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Same as requestUploadDetectResult except that the option id is filled by
     * getBotDetectOptionId2.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads a single option result. On MachineDetectListTotalityActivity the recheck flag comes
     * from the pending item whose key equals type, and the option id is filled as a bot result. On
     * other screens it is never a recheck, and the id is filled as a manual operation.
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
            // The return value is not used.
            detectTotalListBean.getDetectedItemList();
            if (Constants.DETECT_TYPE.equals("5")){
                requestUploadDetectResult.setRecheck(false);
            }else {
                // The flag is reset to false on each item that does not match. A match sets true
                // and stops the loop. So the outcome is true only if some pending item has this
                // key and type 3. With an empty list the flag is never set here.
                for (int i = 0; i < notDetectItemList.size(); i++) {
                    String key = notDetectItemList.get(i).getKey();
                    int serviceType = notDetectItemList.get(i).getType();
                    // key.equals is called on the item's key, so every pending item needs a
                    // non-null key.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads the SIM card switch results taken from childBeanList. Only keys "simCard1Switch" and
     * "simCard2Switch" are used; other keys are skipped. The recheck rules are the same as in
     * requestUploadOperationOptionResult.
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
            // Children without option data contribute nothing to the request.
            if (data == null) continue;
            // The accumulator is reset for each child, so the two SIM keys never mix their ids.
            String sim = "";
            for (int j = 0; j < data.size(); j++) {
                ResponseOptionDBean option = data.get(j);
                if (TextUtils.isEmpty(key)) continue;
                if (key.equals("simCard1Switch")) {
                    // A selected option marked normal ends the scan for this child. Its id is sent
                    // alone, and any ids gathered before it are discarded.
                    if (option.getIsNormal() == 1 && option.ismIsSelect()) {
                        requestUploadDetectResult.setSimCard1Switch(option.getOptionId() + "");
                        break;
                    } else {
                        if (option.ismIsSelect()) {
                            sim += option.getOptionId() + ",";
                        }
                        // The joined string is written only after the last option is seen.
                        // Example: with ids 3 and 5 selected and neither marked normal, "3,5,"
                        // becomes "3,5". With nothing selected, an empty string is sent.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads a machine detection option with detect type 1, never marked as a recheck. It always
     * uses "other_manual_detect_record_no", and the activity and serviceType arguments are not
     * read.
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
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads a child option. Unlike the other senders, it passes the model's current detectType
     * through unchanged. On the machine detect screen the child type is not used, and the id is
     * filled from resultOption and type only.
     */
    public static void requestUploadChildOptionResult(int resultOption, String TAG, String type, String childType, final CallBack callBack, XActivity activity) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        int detectType = ((MainModel) (ModelProvider.getModel())).getDetectType();
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // The same screen check picks the record number key, the recheck rule, and which option-id
        // filler runs.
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


            getBotDetectOptionId(requestUploadDetectResult, resultOption, type);
        } else {
            requestUploadDetectResult.setRecheck(false);
            getManualChildOptionId(requestUploadDetectResult, resultOption, type, childType);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
     * Uploads a batch detection result with detect type 2. isRecheck is unboxed, so it must not be
     * null. When it is false, setRecheck is not called before the option id is resolved.
     */
    public static void requestUploadOperationOptionResultBatch(int resultOption, String TAG, String type, final CallBack callBack, Boolean isRecheck, int uploadType) {
        RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) (ModelProvider.getModel())).getQualityInspectionCode());
        requestUploadDetectResult.setDetectRecordNo(((MainModel) (ModelProvider.getModel())).getDetectRecordNo());
        if (isRecheck) {
            List<DetectResultBean> batchDetectTotalList = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();

            // The flag ends true only when an entry's operation id equals type and that entry's
            // type is 3. An empty batch list leaves it unset.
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
        // This reads the flag back after the loop, so the recheck decision must come first.
        getBatchDetectOptionId(requestUploadDetectResult, resultOption, type, requestUploadDetectResult.isRecheck());
        requestUploadDetectResult.setUploadType(uploadType);
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult))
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
}
