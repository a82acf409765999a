package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

// Builds detect results and uploads them to the server.
public abstract class RequestUploadDetectResultHelper {

    // Finds the option id of the given item in the cached "detect_list" and sets it on the result.
    private static void getBotDetectOptionId2(RequestUploadDetectResult result, int resultOption, String type) {
        Logger.d("getBotDetectOptionId,type==" + type + ",resultOption==" + resultOption);
        // The cached list lives in shared preferences under "detect_list". When it is missing or
        // empty, result is left unchanged.
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "detect_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQCDBean> list = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQCDBean>>() {}.getType());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    List<ResponseOptionQLBean> groupData = list.get(i).getData();
                    // A group whose data list is null throws here. The cached JSON is expected to
                    // always carry data arrays.
                    for (int j = 0; j < groupData.size(); j++) {
                        ResponseOptionQLBean item = groupData.get(j);
                        String key = item.getKey();
                        List<ResponseOptionDBean> options = item.getData();
                        // Key comparison ignores case. A null key in the cached list throws here.
                        if (key.equalsIgnoreCase(type)) {
                            for (int k = 0; k < options.size(); k++) {
                                ResponseOptionDBean option = options.get(k);
                                // The match is on isNormal, not on optionId. resultOption is the
                                // normal/abnormal flag, and the first option with that flag wins.
                                // break only leaves the option loop, so a later group with the
                                // same key can set the id again.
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
        Logger.d("getBotDetectOptionIdValue,type==" + type + ",resultOption==" + resultOption);
        // This reads "bot_all_list" rather than "detect_list", which getBotDetectOptionId2 uses.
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
                        // Lookup is case-insensitive on key. The first option whose isNormal
                        // equals resultOption is returned at once, across all groups in cached
                        // order.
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
        // 0 is returned when the cache is empty, fails to parse, or has no match. Callers send 0
        // as the option id in that case.
        return 0;
    }

    // Finds the option id of the given operation in the bot detect list and sets it on the result.
    private static void getDetectOptionId(RequestUploadDetectResult result, int resultOption, String type) {
        // The model's bot detect list is assumed non-null. An operation id that is null in any
        // entry throws here.
        List<DetectResultBean> botDetectList = ((MainModel) ModelProvider.getModel()).getBotDetectList();
        for (int i = 0; i < botDetectList.size(); i++) {
            DetectResultBean item = botDetectList.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            // This is a case-insensitive match on operation id. break leaves only the option loop,
            // so a later entry with the same operation id overwrites the id set here.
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
        // When "manual_all_list" is empty or unparsable, no option id is set.
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "manual_all_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQLBean> list = (List<ResponseOptionQLBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQLBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQLBean item = list.get(i);
                    // The parent and child keys are matched with equals, which is case-sensitive,
                    // unlike the bot lookups above.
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
                                        // Only the first option of the matching child whose
                                        // isNormal equals resultOption is used.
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
        // The model's detect list bean must be non-null.
        List<DetectResultBean> detectListBean = ((MainModel) ModelProvider.getModel()).getDetectListBean();
        for (int i = 0; i < detectListBean.size(); i++) {
            DetectResultBean item = detectListBean.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            // The manual detect list bean from the model is searched. An empty list leaves the
            // option id on result unset.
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
        String json = (String) SpUtil.get(UserRecycleApplication.instance, "manual_all_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<ResponseOptionQLBean> list = (List<ResponseOptionQLBean>) GsonUtil.fromJson(json,
                    new TypeToken<List<ResponseOptionQLBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResponseOptionQLBean item = list.get(i);
                    // Only the "cameraDetection" group is read. Its children "rearCameraSwitch"
                    // and "frontCameraSwitch" are handled, and other children are ignored.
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
                                        // The rear switch always takes its normal option (isNormal
                                        // 1), whatever isFrontAbnormal says.
                                        if (option.getIsNormal() == 1) {
                                            setOptionCameraId(result, option.getOptionId(), "rearCameraSwitch");
                                            break;
                                        }
                                    }
                                } else if (key.equals("frontCameraSwitch")) {
                                    for (int k = 0; k < options.size(); k++) {
                                        ResponseOptionDBean option = options.get(k);
                                        int isNormal = option.getIsNormal();
                                        // The front switch takes its abnormal option (isNormal 0)
                                        // when isFrontAbnormal is set, and its normal option
                                        // (isNormal 1) otherwise.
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
        // The model's manual detect list must be non-null.
        List<DetectResultBean> manualDetectList = ((MainModel) ModelProvider.getModel()).getManualDetectList();
        for (int i = 0; i < manualDetectList.size(); i++) {
            DetectResultBean item = manualDetectList.get(i);
            String operationId = item.getOperationId();
            List<ResponseOptionDBean> options = item.getData();
            // The model's manual detect list is searched here, despite the method name. Matching
            // is case-insensitive on operation id.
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
        // Camera uploads always send detect type 1, whatever the model's current detect type is.
        // The model value is only logged.
        Integer detectType = 1;
        result.setDetectType(detectType);

        String key;
        // isFront is a Boolean, so a null value throws when it is unboxed here.
        if (isFront.booleanValue()) {
            //前摄像头
            key = "frontCameraSwitch";
        } else {
            key = "rearCameraSwitch";
        }
        // The option id is looked up with resultOption 0, so the abnormal option of the chosen
        // switch is always sent. If the cached "bot_all_list" has no match, 0 is sent as the
        // value.
        int cameraOptionId = getBotDetectOptionIdValue(0, key);
        //摄像头款项检测结果设置
        JsonObject hashMap = new JsonObject();
        hashMap.addProperty("detectOrderId", qualityInspectionCode);
        hashMap.addProperty("detectRecordNo", detectRecordNo);
        hashMap.addProperty("detectType", detectType);
        // The value is stored under the caller's valueType key, not under key. This means
        // valueType and isFront must agree for the server to read the right field.
        hashMap.addProperty(valueType, cameraOptionId);
        hashMap.addProperty("cameraFunctionType", type);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        // The JsonObject is uploaded, not result. Fields set on result here (including the record
        // number below) do not travel with this request.
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A network or parse failure is reported as code 1000, so callers
                               // cannot tell it apart from a server reply carrying 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // Only code 200 counts as success. Any other server code is
                                   // passed to onFail unchanged.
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
        // Here result itself is the request body. The URL fields set by setCameraOtherUrl and the
        // record number from CommonUtils are therefore part of the upload.
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A transport error is reported as code 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // A server code other than 200 is forwarded as is.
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
        // bean must not be null, because its preview URL is read here.
        hashMap.addProperty(valueType, bean.getPreviewUrl());
        hashMap.addProperty("cameraFunctionType", type);
        setCameraUrl(result, valueType, bean);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        // As in requestCameraBoardOpenFailureDetectResult, the JsonObject is what is sent. The
        // preview URL goes under valueType, while setCameraUrl only fills result, which is not
        // uploaded.
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A transport failure maps to code 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // Success needs code 200 in the response body, not just an HTTP
                                   // reply.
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

    public static void requestCommonBatchFileUploadResult(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, int resultOption) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        Logger.d(tag + ",requestCommonBatchFileUploadResult,qualityInspectionCode=" + qualityInspectionCode + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",detectRecordNo=" + detectRecordNo);
        // Batch uploads use detect type 2 and resolve the option id from the model's bot detect
        // list, matched on valueType.
        int detectType = 2;
        result.setDetectType(detectType);
        //检测记录编号
        result.setDetectRecordNo(detectRecordNo);
        // valueType is the operation id to look up. type only selects which URL field
        // setCommonFileUrl fills.
        getDetectOptionId(result, resultOption, valueType);
        setCommonFileUrl(result, type, bean);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A transport failure maps to code 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // Any code other than 200 goes to onFail.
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

    public static void requestCommonFileUploadResult(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, XActivity activity, int resultOption, int uploadType) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        //其他质检详情人工检测记录编号
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // Only a MachineDetectListTotalityActivity counts as machine mode. It switches the record
        // number source to "manual_detect_record_no" and the option lookup to the bot path.
        boolean isMachine = activity instanceof MachineDetectListTotalityActivity;
        if (isMachine) {
            //人机协同机器检测记录编号
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
        }
        Logger.d(tag + ",requestCommonFileUploadResult,qualityInspectionCode=" + qualityInspectionCode
                + ",detectType=" + ((MainModel) ModelProvider.getModel()).getDetectType() + ",manualDetectRecordNo=" + manualDetectRecordNo);
        //人工检测记录编号
        result.setManualDetectRecordNo(manualDetectRecordNo);
        // Detect type 0 is sent for these common file uploads. The camera uploads send 1 and the
        // batch upload sends 2.
        int detectType = 0;
        result.setDetectType(detectType);
        if (isMachine) {
            // Recheck is decided per item: it becomes true only when an entry's key equals
            // valueType and its type is 3, and the loop stops there. Every other entry before the
            // match sets it back to false. An empty not-detect list leaves recheck unset.
            List<NotDetectItemList> notDetectItemList = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean().getNotDetectItemList();
            // When Constants.DETECT_TYPE is "5", the not-detect list is never read and recheck is
            // always false.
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
            getBotDetectOptionId(result, resultOption, valueType);
        } else {
            // Outside machine mode recheck is always false, and the option id comes from the
            // manual detect list bean.
            result.setRecheck(false);
            getManualOperationOptionId(result, resultOption, valueType);
        }
        setCommonFileUrl(result, type, bean);
        // uploadType is copied through unchanged from the caller.
        result.setUploadType(uploadType);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A transport failure maps to code 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // Code 200 means success, and any other code is handed to
                                   // onFail.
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

    public static void requestCommonFileUploadResult2(String tag, String type, String valueType, final RequestUploadDetectResultHelper.CallBack callBack, ResponseFileBean bean, XActivity activity, int resultOption, int uploadType) {
        RequestUploadDetectResult result = new RequestUploadDetectResult();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        //质检单编码
        result.setDetectOrderId(qualityInspectionCode);
        //其他质检详情人工检测记录编号
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // Machine mode is chosen by the activity type, as in requestCommonFileUploadResult. It
        // selects which stored record number is sent.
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
            // This is the same recheck rule as in requestCommonFileUploadResult. A match needs the
            // exact key (case-sensitive) and type 3. Any other entry writes false until the first
            // match breaks the loop.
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

        // Unlike requestCommonFileUploadResult, resultOption is passed straight through as the
        // option id, with no lookup in a cached list. Callers must therefore pass an option id
        // here, not an isNormal flag.
        setOptionId(result, resultOption, valueType);
        setCommonFileUrl(result, type, bean);
        result.setUploadType(uploadType);
        //检测记录编号
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                               // A transport failure maps to code 1000.
                               @Override
                               public void onFail(Throwable e) {
                                   callBack.onFail(1000);
                               }

                               @Override
                               public void onSuccess(ResultBean<String> resultBean) {
                                   // Code 200 means success, and other codes are forwarded.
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
     * This is the result of one upload. onSuccess is called only on code 200. onFail gets either
     * the server code or 1000 for a failed request. Both run on the main thread.
     */
    public interface CallBack {
        // 上报结果成功
        void onSuccess();

        // 上报结果失败
        void onFail(int code);
    }
}
