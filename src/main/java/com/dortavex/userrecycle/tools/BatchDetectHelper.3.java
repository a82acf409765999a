package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.media.h_2;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.e_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FlashlightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.TitleActivity;
import com.dortavex.userrecycle.mainmvp.home.flashlightdetect.FlashlightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.screen.ScreenActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.ChooseCameraResultDialog;
import com.dortavex.userrecycle.views.HintDialog2;
import com.dortavex.userrecycle.views.NfcDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z6.c_2;

public class BatchDetectHelper implements Serializable {

    private AudioRecorder audioRecordChecker;
    private XActivity activity;
    private BatchDetectHelperHandler mHandler;
    private OnBatchDetectStatusChangeCallback mOnDetectStatusChangeCallback;
    private DetectResultBean mBean;
    private int mIndex = -1;
    private int mOptionId = -1;
    private MediaPlayer mPlayer;
    private File outputImage;

    private boolean mIsManualOperation = false;
    private Uri imageUri;

    private int uploadResultOption;
    private String uploadType;

    private NfcDialog.ConfirmCallback mNfcCancel;
    private NfcDialog.CancelCallback mNfcEnsure;
    private NfcDialog mNfcDialog;
    private HintDialog2.Callback mSIMHintDialogCallback;
    private HintDialog2.CancelCallback mSIMCancelCallback;
    private HintDialog2 mSIMHitDialog;

    private ToastHintDialog mHint;

    private String screenShotFilePath = "";
    private List<ResponseOptionDBean> data;

    /**
     * Marks every option of mBean's data as not matching (-1), then sets those whose isNormal
     * equals beanResult to 0. The outcome replaces all earlier marks, so a second call with
     * another result fully overwrites the first. Nothing happens, and no callback fires, when
     * mBean is null.
     */
    private void saveDetectResult(int beanResult, final String filePath) {
        if (mBean != null) {
            List<ResponseOptionDBean> children = mBean.getData();
            if (children != null && children.size() > 0) {
                for (int i = 0; i < children.size(); i++) {
                    ResponseOptionDBean child = children.get(i);
                    child.setAlreadyDetect(-1);
                    if (child.getIsNormal() == beanResult) {
                        child.setAlreadyDetect(0);
                    }
                }
            }

            // An empty or null path keeps the screenshot path already on the bean.
            // setBeanResultAndSendMessage below still overwrites it with screenShotFilePath.
            if (!TextUtils.isEmpty(filePath))
                mBean.setScreenShotFilePath(filePath);
            // Only a result of exactly 1 counts as "正常". Any other value, including 0, -1 or an
            // unexpected code, is treated as "不正常".
            String detectStatu = beanResult == 1 ? "正常" : "不正常";
            setBeanResultAndSendMessage(detectStatu);
            // Listeners are told only after the status has been set and the event sent, so
            // onDetectFinish sees the final status.
            if (mOnDetectStatusChangeCallback != null)
                mOnDetectStatusChangeCallback.onDetectFinish(mBean, mIndex);
        }
    }

    /**
     * Expects the event payload to hold the code result at index 0, a list or a String at 1, and a
     * Boolean at 2. A missing element throws ArrayIndexOutOfBoundsException, and a wrong type
     * throws ClassCastException, even when mBean is null.
     */
    private void saveDetectResult2(EventCallback callback) {
        int beanResult = (int) callback.getMessage()[0];
        Object list = callback.getMessage()[1];
        Boolean frontCameraIsBad = (Boolean) callback.getMessage()[2];
        if (mBean != null) {
            mBean.setCodeResult(beanResult);
            // A String in slot 1 means there is no list, so the bean's list is cleared instead of
            // being cast.
            if (list instanceof String) {
                mBean.setList(null);
            } else {
                mBean.setList((List) list);
            }
            mBean.setFrontCameraIsBad(frontCameraIsBad);
            // The camera key in slot 3 is optional. Shorter payloads leave the previous key
            // untouched.
            if (callback.getMessage().length > 3) {
                String key = (String) callback.getMessage()[3];
                mBean.setCameraKey(key);
            }
        }
    }

    private void saveDetectResult3(List<String> keyandoptionIdlist) {

        if (mBean != null) {
            mBean.setKeyAndOptionId(keyandoptionIdlist);
        }
    }

    /**
     * A String payload clears the bean's data to null. Any other object is cast without checking
     * its element type.
     */
    private void saveDetectResult4(EventCallback callback) {
        Object list = callback.getMessage()[0];
        List<ResponseOptionDBean> mlist = null;
        if (!(list instanceof String)) {
            mlist = (List<ResponseOptionDBean>) list;
        }
        if (mBean != null) {
            mBean.setData(mlist);
        }
    }

    private void saveDetectResult5(Map<String, String> keys, final String filePath) {
        if (mBean != null) {

            mBean.setMap(keys);
            mBean.setScreenShotFilePath(filePath);

        }
    }

    /**
     * Payload index 0 must be an Integer and index 1 a String, or the casts throw.
     */
    private void saveDetectResultContainChooseId(EventCallback callback) {
        int beanResult = (int) callback.getMessage()[0];
        String str = (String) callback.getMessage()[1];
        if (mBean != null) {
            mBean.setCodeResult(beanResult);
            mBean.setChooseId(str);
        }
    }

    private void screen() {
        Intent intent = new Intent(activity, ScreenActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 发送消息
     */
    private void sendHandleMessage(int what, Object obj, long delayMills) {
        // Messages are dropped silently while no handler is attached.
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            mHandler.sendMessageDelayed(message, delayMills);
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage(int what, Object... obj) {
        // Posts on the event bus rather than the handler, so delivery does not depend on mHandler.
        EventCallback ev = new EventCallback(what, obj);
        c_2.b().e(ev);
    }

    private void sendUnsupportDetectItemMsg(String itemKey) {
        DetectBean bean = new DetectBean();
        DetectBean.DetectInteriorBean dataItem = bean.new DetectInteriorBean();
        dataItem.setOperationKey(itemKey);
        bean.setData(dataItem);
        String msg = DetectBotUtil.toJson4(bean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }

    /**
     * 结果设置
     */
    private void setBeanResultAndSendMessage(String statu) {
        // Reset before the lookup, so a status with no matching option leaves mOptionId at -1
        // instead of a stale id.
        mOptionId = -1;
        e_2.e(new StringBuilder("执行setBeanResultAndSendMessage--mIndex="), mIndex);
        if (mBean != null) {
            Logger.d("--setBeanResultAndSendMessage--title=" + mBean.getTitle() + ",statu=" + statu);
            findOptionId(statu);
            mBean.setDetectStatu(statu);
            // Always replaces the bean's screenshot path with the helper's field, even when the
            // field is the initial "".
            mBean.setScreenShotFilePath(screenShotFilePath);
        } else {
            Logger.d("--setBeanResultAndSendMessage--bean=null");
        }

        // Stores the status and index joined by a comma, for example "正常,3" for index 3.
        Constants.sHandleNext = h_2.b(statu, ",").append(mIndex).toString();

        // Detect type "5" sends event 17 with no index. Every other type sends event 4 carrying
        // mIndex.
        if (Constants.DETECT_TYPE.equals("5")) {
            sendMessage(17);
        } else {
            sendMessage(4, mIndex);
        }
    }

    /**
     * Sets one upload request's order id, record number and type 2 before the key-specific URLs,
     * then uploads it. The same preview URL is used for every key name found in key.
     */
    private void setKeyScreenCapUrl(String key, ResponseFileBean fileBean, RequestUploadDetectResult uploadBatchDetectResultBean) {

        uploadBatchDetectResultBean.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        uploadBatchDetectResultBean.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        uploadBatchDetectResultBean.setDetectType(2);
        //音量上下及电源开关
        if (!TextUtils.isEmpty(key)) {
            // Uses contains rather than equals, so one combined key string can fill several of the
            // three URLs at once.
            if (key.contains("volumeUpButtonSwitch")) {
                uploadBatchDetectResultBean.setVolumeUpButtonSwitchUrl(fileBean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                uploadBatchDetectResultBean.setVolumeDownButtonSwitchUrl(fileBean.getPreviewUrl());
            }
            if (key.contains("powerKeySwitch")) {
                uploadBatchDetectResultBean.setPowerKeySwitchUrl(fileBean.getPreviewUrl());
            }
        }

        CommonUtils.setDetectRecordNoForRearManualDetect(uploadBatchDetectResultBean);

        DortavexApi.getInstance().mService.uploadDetectResult(uploadBatchDetectResultBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>(){

                    @Override
                    public void onSuccess(ResultBean<String> result) {
                        // Only code 200 clears the pending "keyFunctions" entry. Any other code
                        // records it as failed with 0, the same as a network failure.
                        if (result.getCode() == 200) {
                            ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("keyFunctions");
                        } else {
                            // The first map may be null, so it is updated only when present. The
                            // second store is always written.
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                            }
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        HashMap<String, Integer> uploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
                        Integer failedResult = 0;
                        if (uploadResult != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", failedResult);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", failedResult);

                    }
                });


    }

    private void setNetResult(String httpUrl, int result, String detectKey) {
        // Resets the retry counter before each new batch upload. The item is marked -1 as pending
        // until the upload callback changes it.
        uploadCount = 0;
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(detectKey, -1);
        uploadDetectResultBatch(result, detectKey);
    }

    private void setVolumeUpDetectActivityResult(String result, String httpUrl, String getValue) {
        DetectBotUtil.log("BatchDetectHelper", "result1="+result+",result2="+httpUrl);
    }

    private void startTitleAct(String code) {
        Intent intent = new Intent(activity, TitleActivity.class);
        intent.putExtra("key_title", code);
        activity.startActivity(intent);
    }

    private void startWaitingAct(int resultType) {
        Intent intent = new Intent(activity, BatchWaitingActivity.class);
        intent.putExtra("key_result_type", resultType);
        activity.startActivity(intent);
    }

    private void showChooseCameraResultDialog() {
        // Result type 4 is used when the owner is the batch totality list screen, and 3 otherwise.
        int resultType = (activity instanceof BatchDetectListTotalityActivity) ? 4 : 3;

        Activity topActivity = FinishActivityManager.getManager().currentActivity();
        // Calls mBean.getChild() while logging, so a null mBean throws here before any dialog is
        // shown.
        Logger.d("showChooseCameraResultDialog--" + topActivity+" mBean:"+mBean+"  Child: "+ GsonUtil.toJson(mBean.getChild()));
        // The dialog needs a support fragment manager. When the top activity is missing or not an
        // AppCompatActivity, nothing is shown.
        if (topActivity != null && topActivity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) topActivity;
            Logger.d("showChooseCameraResultDialog--" + topActivity + " showDialog:");
            ChooseCameraResultDialog.Launcher.show(compatActivity.getSupportFragmentManager(), mBean, resultType);
        }
    }

    private void stopAudioRecordChecker() {
        // Clears the field after stopping, so later calls do nothing and a new recorder must be
        // created.
        if (audioRecordChecker != null) {
            audioRecordChecker.stopRecording2();
            audioRecordChecker = null;
        }
    }

    private void stopPlaying() {
        // stop() is called only while playing. release() and clearing the field follow in either
        // case, and any exception is swallowed and logged.
        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                mPlayer.release();
                mPlayer = null;
            }

        } catch (Exception e) {
            Logger.d("BatchDetectHelper--,stopPlaying发生异常--");
        }
        Logger.d("BatchDetectHelper--,stopPlaying");
    }

    public interface OnBatchDetectStatusChangeCallback {
        void onDetectFinish(DetectResultBean bean, int index);
    }

    private void showNfcDialog() {

        // The dialog and its callbacks are built once and reused. Later calls only show it again
        // if it is hidden.
        if (mNfcDialog == null) {
            mNfcDialog = new NfcDialog(activity);
            mNfcDialog.customColorEnabled = true;
            mNfcDialog.customColor = UserRecycleApplication.instance.getResources().getColor(R.color.green);
            mNfcDialog.title = UserRecycleApplication.instance.getString(R.string.have_prompt);
            mNfcDialog.content = UserRecycleApplication.instance.getString(R.string.switch_off_hint);
            mNfcDialog.confirmText = UserRecycleApplication.instance.getString(R.string.ensure);
            mNfcDialog.cancelText = UserRecycleApplication.instance.getString(R.string.cancel);
            // Despite the field names, confirm opens the system NFC settings and cancel posts
            // event 70.
            mNfcCancel = new NfcDialog.ConfirmCallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    activity.startActivity(intent);
                }
            };


            mNfcEnsure = new NfcDialog.CancelCallback() {
                @Override
                public void cancelCallback() {

                    EventCallback callback = new EventCallback(70);
                    c_2.b().e(callback);
                }
            };


            mNfcDialog.confirmCallback = mNfcCancel;
            mNfcDialog.cancelCallback = mNfcEnsure;

            mNfcDialog.cancelEnabled = true;

        }

        if (!mNfcDialog.isShowing()) {

            mNfcDialog.show();
        }
    }

    private void showSimHintDialog() {
        // Built once and reused. Confirm leads on to the call hint, and cancel records the call
        // function as failed.
        if (mSIMHitDialog == null) {
            mSIMHitDialog = new HintDialog2(activity);
            mSIMHitDialog.customColorEnabled = true;
            mSIMHitDialog.customColor = UserRecycleApplication.instance.getResources().getColor(R.color.green);
            mSIMHitDialog.title = UserRecycleApplication.instance.getString(R.string.unkown);
            mSIMHitDialog.content = UserRecycleApplication.instance.getString(R.string.sim_normal_hint);
            mSIMHitDialog.confirmText = UserRecycleApplication.instance.getString(2131886166);
            mSIMHitDialog.cancelText = UserRecycleApplication.instance.getString(R.string.failure);
            mSIMHintDialogCallback = new HintDialog2.Callback() {
                @Override
                public void callback() {
                    showHint();
                }
            };
            mSIMCancelCallback = new HintDialog2.CancelCallback() {
                @Override
                public void cancelCallback() {
                    // Manual operation uses the batch upload path, and other runs use the
                    // single-item upload. In both cases the item is then marked "不正常".
                    if (mIsManualOperation) {
                        uploadDetectResultBatch(0, "callFunctionSwitch");
                    } else {
                        uploadDetectResult(0, "callFunctionSwitch");
                    }
                    setBeanResultAndSendMessage("不正常");
                }
            };
            mSIMHitDialog.confirmCallback = mSIMHintDialogCallback;
            mSIMHitDialog.cancelCallback = mSIMCancelCallback;
            mSIMHitDialog.cancelEnabled = true;
        }

        if (!mSIMHitDialog.isShowing()) {

            mSIMHitDialog.show();
        }
    }

    private void startSystemCamera(Activity activity) {
        // Any earlier capture is deleted first, so the camera writes into a fresh empty file. A
        // failed create is only printed, and the URI is still requested.
        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses the helper's activity field for the provider URI, but the activity passed in for
        // starting the capture with request code 124.
        imageUri = FileProvider.getUriForFile(this.activity, "com.dortavex.autodetect.provider", outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", imageUri);
        activity.startActivityForResult(intent, 124);
    }

    private void showHint() {
        if (mHint == null) {
            mHint = new ToastHintDialog(activity);
            mHint.message = activity.getString(R.string.detect_item_off_hook);
            mHint.duration = 2000;
        }
        // The callback is replaced on every call, even when the dialog was already built.
        mHint.callback = new ToastHintDialog.ToastHintCallback() {
            @Override
            public void callback() {
                callPhone();
            }
        };
        if (!mHint.isShowing()) {
            mHint.show();
        }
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
     * Only exceptions thrown by the invoked method itself are rethrown, wrapped in a
     * RuntimeException. Access or argument errors yield null.
     */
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
     * Looks up declared methods only, so inherited methods are not found. Any failure gives null.
     */
    private Method tryGetMethod(Class<?> targetClass, String methodName,
                                Class<?>... wantedParameters) {
        try {
            return targetClass.getDeclaredMethod(methodName, wantedParameters);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The flag is ignored, and the result comes back under request code 14.
     */
    private void updateFlashLight(boolean isManualFlashLightDetect) {
        Intent i = new Intent(activity, FlashlightDetectActivity.class);
        activity.startActivityForResult(i, 14);
    }

    private void updateFlashLightManual() {
        Intent i = new Intent(activity, FlashlightManualDetectActivity.class);
        activity.startActivity(i);
    }

    private int uploadCount = 0;

    private void uploadChildDetectResult(int result, String itemKey, String childKey) {
        RequestUploadDetectResultHelper.requestUploadChildOptionResult(result, "BatchDetectHelper--", itemKey, childKey, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorCode) {
            }
        }, activity);
    }

    /**
     * Stores the result and item name in fields before the request, so later code can see the last
     * upload attempted.
     */
    private void uploadDetectResult(int result, String itemName) {
        uploadResultOption = result;
        uploadType = itemName;
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "BatchDetectHelper--",itemName, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(itemName);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(itemName);

            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(activity, "上传检测结果失败", Toast.LENGTH_SHORT).show();
                ((UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), itemName)).getSavaDetectItemsUploadResult4().get(itemName)).setStatus(0);
            }
        }, 0);
    }

    private void uploadDetectResult2(int result, String itemName) {
        uploadResultOption = result;
        uploadType = itemName;
        // Registers a pending entry with status -1 before the request, so onFail always finds one
        // to set to 0 and onSuccess removes it.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(result);
        uploadResultBean.setTag("BatchDetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(itemName, uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "BatchDetectHelper--",itemName, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(itemName);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(itemName);

            }

            @Override
            public void onFail(int errorCode) {
                ((UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), itemName)).getSavaDetectItemsUploadResult4().get(itemName)).setStatus(0);
            }
        }, 0);
    }

}
