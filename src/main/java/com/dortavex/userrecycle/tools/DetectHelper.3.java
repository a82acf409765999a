package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FlashlightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.flashlightdetect.FlashlightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.screen.ScreenActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ChooseCameraResultDialog;
import com.dortavex.userrecycle.views.ConfirmDialog;
import com.dortavex.userrecycle.views.HintDialog2;
import com.dortavex.userrecycle.views.NfcDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z6.c_2;

public class DetectHelper implements Serializable {
    private AudioRecorder audioRecordChecker;
    private List<ResponseOptionDBean> data;
    private DetectResultBean mBean;
    private ToastHintDialog mHint;
    private NfcDialog.ConfirmCallback mNfcCancel;
    private NfcDialog mNfcDialog;
    private NfcDialog.CancelCallback mNfcEnsure;
    private MediaPlayer mPlayer;
    private HintDialog2.CancelCallback mSIMCancelCallback;
    private HintDialog2.Callback mSIMHintDialogCallback;
    private HintDialog2 mSIMHitDialog;
    private int uploadResultOption;
    private String uploadType;
    private int mIndex = -1;
    private int mOptionId;
    private boolean mIsManualOperation;
    private String screenShotFilePath;
    private int uploadCount;
    private XActivity activity;
    private DetectHelperHandler mHandler;

    /**
     * Marks every option whose isNormal equals normalValue as detected (0) and all others as not
     * detected (-1). Each option is reset to -1 before the check, so none keeps a flag from an
     * earlier run. An empty or null screenshot path leaves the stored path as it was, while a null
     * mBean makes the whole call do nothing.
     */
    private void saveDetectResult(int normalValue, String screenShotPath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            List<ResponseOptionDBean> data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    ResponseOptionDBean bean = data.get(index);
                    bean.setAlreadyDetect(-1);
                    if (bean.getIsNormal() == normalValue) {
                        bean.setAlreadyDetect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(screenShotPath)) {
                this.mBean.setScreenShotFilePath(screenShotPath);
            }
        }
    }

    private void saveDetectResult2(EventCallback callback) {
        // Message layout: [0] Integer result code, [1] a List or a String, [2] Boolean
        // front-camera flag, [3] an optional String camera key. A non-Integer at [0] or a
        // non-Boolean at [2] throws ClassCastException.
        int codeResult = (Integer) callback.getMessage()[0];
        Object value = callback.getMessage()[1];
        Boolean frontCameraIsBad = (Boolean) callback.getMessage()[2];
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setCodeResult(codeResult);
            // A String in slot 1 stands for no list, so the bean's list is cleared rather than
            // cast.
            if (value instanceof String) {
                this.mBean.setList(null);
            } else {
                this.mBean.setList((List) value);
            }
            this.mBean.setFrontCameraIsBad(frontCameraIsBad);
            // The camera key is read only when the message carries a fourth element; otherwise the
            // bean keeps its earlier key.
            if (callback.getMessage().length > 3) {
                String cameraKey = (String) callback.getMessage()[3];
                this.mBean.setCameraKey(cameraKey);
            }
        }
    }

    private void saveDetectResult3(List<String> keys) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setKeyAndOptionId(keys);
        }
    }

    private void saveDetectResult4(EventCallback callback) {
        Object first = callback.getMessage()[0];
        // A String in the first slot means no data, so the bean's data is set to null. Anything
        // else is cast to List, which throws if it is some other type.
        List list = !(first instanceof String) ? (List) first : null;
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setData(list);
        }
    }

    /**
     * Unlike saveDetectResult, this stores the path even when it is null or empty, overwriting any
     * earlier screenshot path.
     */
    private void saveDetectResult5(Map<String, String> map, String screenShotFilePath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setMap(map);
            this.mBean.setScreenShotFilePath(screenShotFilePath);
        }
    }

    /**
     * The body matches saveDetectResult: options whose isNormal equals normalValue become 0 and
     * all others -1. A path is kept only when it is non-empty.
     */
    private void saveDetectResultAndSetOptionsId(int normalValue, String screenShotPath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            List<ResponseOptionDBean> data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    ResponseOptionDBean bean = data.get(index);
                    bean.setAlreadyDetect(-1);
                    if (bean.getIsNormal() == normalValue) {
                        bean.setAlreadyDetect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(screenShotPath)) {
                this.mBean.setScreenShotFilePath(screenShotPath);
            }
        }
    }

    /**
     * Message layout: [0] Integer result code, [1] String choose id.
     */
    private void saveDetectResultContainChooseId(EventCallback callback) {
        int codeResult = (Integer) callback.getMessage()[0];
        String chooseId = (String) callback.getMessage()[1];
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setCodeResult(codeResult);
            this.mBean.setChooseId(chooseId);
        }
    }

    private void screen() {
        Intent intent = new Intent(activity, ScreenActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Messages are dropped without notice when no handler is attached. Message.obtain reuses
     * pooled instances instead of allocating.
     */
    private void sendHandleMessage(int what, Object obj, long delayMillis) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            mHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Posts an EventCallback with this code and these arguments on the shared event bus.
     */
    private void sendMessage(int what, Object... args) {
        EventCallback callback = new EventCallback(what, args);
        c_2.b().e(callback);
    }

    /**
     * mOptionId is reset to -1 before findOptionId runs, so a status with no matching option
     * leaves it at -1 rather than at the previous item's id. Constants.sHandleNext records
     * "status,index" for the next-step handling. DETECT_TYPE "5" sends event 17 with no index;
     * every other type sends event 4 with mIndex. Both events go out even when mBean is null.
     */
    private void setBeanResultAndSendMessage(String status) {
        mOptionId = -1;
        androidx.activity.e_2.e(new StringBuilder("\u6267\u884csetBeanResultAndSendMessage--mIndex="), mIndex);
        if (mBean != null) {
            Logger.d("--setBeanResultAndSendMessage--title=" + mBean.getTitle() + ",statu=" + status);
            findOptionId(status);
            mBean.setDetectStatu(status);
            mBean.setScreenShotFilePath(screenShotFilePath);
        } else {
            Logger.d("--setBeanResultAndSendMessage--bean=null");
        }
        Constants.sHandleNext = android.support.v4.media.h_2.b(status, ",").append(mIndex).toString();
        if (Constants.DETECT_TYPE.equals("5")) {
            sendMessage(17);
        } else {
            sendMessage(4, mIndex);
        }
    }

    /**
     * The record number comes from the "manual_detect_record_no" preference on
     * MachineDetectListTotalityActivity, which also marks the upload as a recheck. Otherwise it
     * comes from "other_manual_detect_record_no". Both default to an empty string.
     */
    private void setKeyScreenCapUrl(String key, ResponseFileBean bean, RequestUploadDetectResult result) {
        result.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String recordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            recordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            result.setRecheck(true);
        } else {
            result.setRecheck(false);
        }
        result.setDetectType(0);
        result.setManualDetectRecordNo(recordNo);
        // A key can name several buttons at once, so each check is independent and one preview URL
        // can fill more than one field.
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("volumeUpButtonSwitch")) {
                result.setVolumeUpButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                result.setVolumeDownButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("powerKeySwitch")) {
                result.setPowerKeySwitchUrl(bean.getPreviewUrl());
            }
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        // The upload runs on the scheduler io.reactivex.schedulers.Schedulers.io() and results are handled on the scheduler from
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        DortavexApi.getInstance().mService.uploadDetectResult(result).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // On failure "keyFunctions" is set to 0 in both upload-result stores. The first
                // store is written only if it exists.
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel())
                        .getSavaDetectItemsUploadResult();
                Integer integer = 0;
                if (savaDetectItemsUploadResult != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", integer);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", integer);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                // Only code 200 counts as success and clears the pending "keyFunctions" entry. Any
                // other code is recorded as failed (0), like a network failure.
                if (bean.getCode() == 200) {
                    ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("keyFunctions");
                } else {
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                    }
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
                }
            }
        });
    }

    /**
     * Resets the retry counter and sends the UI result first. It then marks the item pending (-1)
     * in store 2 before uploading through the manual or the automatic path.
     */
    private void setNetResult(String status, int result, String type) {
        uploadCount = 0;
        setBeanResultAndSendMessage(status);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(type, -1);
        if (mIsManualOperation) {
            uploadDetectResult6(result, type);
        } else {
            uploadDetectResult3(result, type);
        }
    }

    private void setVolumeUpDetectActivityResult(String result1, String result2, String status) {
        DetectBotUtil.log("DetectHelper", "result1=" + result1 + ",result2=" + result2);
        setBeanResultAndSendMessage(status);
    }

    /**
     * cameraType is 2 on MachineDetectListTotalityActivity and 1 elsewhere. The dialog is shown on
     * the current foreground activity when it is an XActivity, and on the helper's own activity
     * otherwise.
     */
    private void showChooseCameraResultDialog() {
        int cameraType;
        if (this.activity instanceof MachineDetectListTotalityActivity) {
            cameraType = 2;
        } else {
            cameraType = 1;
        }
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity instanceof XActivity) {
            int flag = ChooseCameraResultDialog.NO_FLAG;
            ChooseCameraResultDialog.Launcher.show(((XActivity) activity).getSupportFragmentManager(), mBean, cameraType);
        } else {
            int flag = ChooseCameraResultDialog.NO_FLAG;
            ChooseCameraResultDialog.Launcher.show(this.activity.getSupportFragmentManager(), mBean, cameraType);
        }
    }

    /**
     * The dialog is created once and reused. Its callback is reassigned on every call, and it is
     * shown only if it is not already visible, which prevents stacking.
     */
    private void showHint() {
        if (mHint == null) {
            (mHint = new ToastHintDialog(activity)).message = activity.getString(2131886522);
            mHint.duration = 2000L;
        }
        mHint.callback = new ToastHintDialog.ToastHintCallback() {
            @Override
            public void callback() {
                DetectHelper.this.callPhone();
            }
        };
        if (!mHint.isShowing()) {
            mHint.show();
        }
    }

    /**
     * The NFC dialog is built once. Its confirm action opens the system NFC settings, and its
     * cancel action posts event 70. The field names mNfcCancel and mNfcEnsure are swapped relative
     * to the roles they are assigned.
     */
    private void showNfcDialog() {
        if (this.mNfcDialog == null) {
            NfcDialog dialog = new NfcDialog(activity);
            this.mNfcDialog = dialog;
            dialog.boldTitle = true;
            dialog.textColor = UserRecycleApplication.instance.getResources().getColor(2131099726);
            this.mNfcDialog.title = UserRecycleApplication.instance.getString(2131886121);
            this.mNfcDialog.content = UserRecycleApplication.instance.getString(2131886610);
            this.mNfcDialog.cancelText = UserRecycleApplication.instance.getString(2131886163);
            this.mNfcDialog.ensureText = UserRecycleApplication.instance.getString(2131886427);
            mNfcCancel = new NfcDialog.ConfirmCallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent("android.settings.NFC_SETTINGS");
                    DetectHelper.this.activity.startActivity(intent);
                }
            };
            NfcDialog.CancelCallback cancelCallback = mNfcEnsure = new NfcDialog.CancelCallback() {
                @Override
                public void cancelCallback() {
                    EventCallback callback = new EventCallback(70);
                    c_2.b().e(callback);
                }
            };
            NfcDialog mNfcDialog = this.mNfcDialog;
            mNfcDialog.ensureCallback = mNfcCancel;
            mNfcDialog.cancelCallback = cancelCallback;
            mNfcDialog.immersive = true;
        }
        if (!this.mNfcDialog.isShowing()) {
            this.mNfcDialog.show();
        }
    }

    private void showSimHintDialog() {
        if (this.mSIMHitDialog == null) {
            HintDialog2 dialog = new HintDialog2(activity);
            this.mSIMHitDialog = dialog;
            dialog.titleBold = true;
            dialog.cancelTextColor = UserRecycleApplication.instance.getResources().getColor(2131099726);
            this.mSIMHitDialog.title = UserRecycleApplication.instance.getString(2131887000);
            this.mSIMHitDialog.content = UserRecycleApplication.instance.getString(2131886999);
            this.mSIMHitDialog.cancelText = UserRecycleApplication.instance.getString(2131886166);
            this.mSIMHitDialog.ensureText = UserRecycleApplication.instance.getString(2131887001);
            mSIMHintDialogCallback = new HintDialog2.Callback() {
                @Override
                public void callback() {
                    DetectHelper.this.showHint();
                }
            };
            HintDialog2.CancelCallback cancelCallback = mSIMCancelCallback = new HintDialog2.CancelCallback() {
                @Override
                public void cancelCallback() {
                    if (DetectHelper.this.mIsManualOperation) {
                        DetectHelper.this.uploadDetectResult6(0, "callFunctionSwitch");
                    } else {
                        DetectHelper.this.uploadDetectResult(0, "callFunctionSwitch");
                    }
                    DetectHelper.this.setBeanResultAndSendMessage("\u4e0d\u6b63\u5e38");
                }
            };
            HintDialog2 mSIMHitDialog = this.mSIMHitDialog;
            mSIMHitDialog.callback = mSIMHintDialogCallback;
            mSIMHitDialog.cancelCallback = cancelCallback;
            mSIMHitDialog.fullScreen = true;
        }
        if (!this.mSIMHitDialog.isShowing()) {
            this.mSIMHitDialog.show();
        }
    }

    private void showTakePhotoDialog() {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        String titleText = activity.getString(2131887127);
        String contentText = activity.getString(2131886702);
        String rightText = activity.getString(2131887095);
        int defaultIndex = ConfirmDialog.DEFAULT_INDEX;
        DetectHelper helper = this;
        ConfirmDialog.Launcher.show(supportFragmentManager, titleText, contentText, "", rightText, false).callback = b1 -> helper._lambda$showTakePhotoDialog$10(b1);
    }

    /**
     * The recorder reference is cleared after stopping, so a second call does nothing.
     */
    private void stopAudioRecordChecker() {
        AudioRecorder audioRecordChecker = this.audioRecordChecker;
        if (audioRecordChecker != null) {
            audioRecordChecker.stopRecording2();
            this.audioRecordChecker = null;
        }
    }

    /**
     * The player is always released and nulled when present, stopping it first only while it
     * plays. Exceptions from a player in an invalid state are logged rather than thrown.
     */
    private void stopPlaying() {
        try {
            MediaPlayer mPlayer = this.mPlayer;
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    this.mPlayer.stop();
                }
                this.mPlayer.release();
                this.mPlayer = null;
            }
        } catch (Exception e) {
            Logger.d("DetectHelper--,stopPlaying\u53d1\u751f\u5f02\u5e38--");
        }
        Logger.d("DetectHelper--,stopPlaying");
    }

    /**
     * Returns null instead of throwing when the class is absent.
     */
    private Class<?> tryClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Looks only at methods declared on clazz itself, not inherited ones. Any lookup failure
     * yields null.
     */
    private Method tryGetMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            return clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (Exception e) {
            return null;
        }
    }

    // Exceptions thrown by the invoked method are rethrown; reflection failures yield null.
    private <T> T tryInvoke(Method method, Object target, Object... args) {
        try {
            return (T) method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The isOn argument is unused. The result comes back under request code 14.
     */
    private void updateFlashLight(boolean isOn) {
        Intent intent = new Intent(activity, FlashlightDetectActivity.class);
        activity.startActivityForResult(intent, 14);
    }

    private void updateFlashLightManual() {
        Intent intent = new Intent(activity, FlashlightManualDetectActivity.class);
        activity.startActivity(intent);
    }

    private void uploadChildDetectResult(int resultCode, String parentType, String childType) {
        RequestUploadDetectResultHelper.requestUploadChildOptionResult(resultCode, "DetectHelper--", parentType, childType,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {}

            @Override
            public void onSuccess() {}
        }, activity);
    }

    /**
     * Shows a toast on failure and sets the stored UploadResultBean status to 0. It expects an
     * entry for type in store 4, since .get(type) is dereferenced without a null check.
     */
    private void uploadDetectResult(int uploadResultOption, String type) {
        this.uploadResultOption = uploadResultOption;
        uploadType = type;
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(uploadResultOption, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                Toast.makeText(DetectHelper.this.activity, "\u4e0a\u4f20\u68c0\u6d4b\u7ed3\u679c\u5931\u8d25", 0).show();
                ((UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type)).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * Records a pending (-1) UploadResultBean in store 4 before the request, so the failure
     * callback always finds an entry to mark 0. On success the entries in both stores are removed.
     */
    private void uploadDetectResult2(int uploadResultOption, String type) {
        this.uploadResultOption = uploadResultOption;
        uploadType = type;
        UploadResultBean bean = new UploadResultBean();
        bean.setStatus(-1);
        bean.setResult(uploadResultOption);
        bean.setTag("DetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, bean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(uploadResultOption, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                ((UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type)).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * Like uploadDetectResult2, but the bean carries no tag and no helper fields are updated.
     */
    private void uploadDetectResult3(int result, String type) {
        UploadResultBean bean = new UploadResultBean();
        bean.setStatus(-1);
        bean.setResult(result);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, bean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                ((UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type)).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * This upload's outcome is ignored and no store entries are touched.
     */
    private void uploadDetectResult5(int result, String type) {
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {}

            @Override
            public void onSuccess() {}
        }, 0);
    }

    /**
     * Manual-operation upload. In store 1 the type is 1 while in flight, 0 on failure, and removed
     * on success. Store 2 gets 0 on failure and is cleared on success.
     */
    private void uploadDetectResult6(int result, String type) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, 1);
        }
        RequestUploadDetectResultHelper.requestUploadOperationOptionResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel())
                        .getSavaDetectItemsUploadResult();
                Integer integer = 0;
                if (savaDetectItemsUploadResult != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, integer);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(type, integer);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(type);
                }
            }
        }, activity, 0);
    }
}
