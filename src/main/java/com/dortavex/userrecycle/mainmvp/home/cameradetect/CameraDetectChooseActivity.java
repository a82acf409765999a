/*
 * Shows the image captured during a camera check and lets the user mark that camera as normal or
 * abnormal, then uploads the choice and closes. initData reads the DetectResultBean and flags from
 * the intent and picks the title from the picture source. It also scales the captured bitmap, then
 * finds the child item whose key names a camera switch and builds either a two-entry text bar or
 * one normal and up to three abnormal option buttons. uploadChosenOptions marks a pending entry in
 * the shared MainModel upload map and builds a RequestUploadDetectResult whose record fields
 * depend on skipFlag. On success or failure it posts an event with the joined option ids and
 * finishes. rearCamera and frontElevating are set in initData and choose both the map key and the
 * request field, so initData must run before any upload.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.BitmapUtils;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import dialog.LoadingDialog2;
import events.EventDispatcher;
import listener.AbnormalOptionClickListener;
import batchexit.ExitBatchDetectCallback;
import ui.listeners.DescriptionClickListener;
import listener.OptionButtonClickListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 摄像头选择检测结果
 * */
public class CameraDetectChooseActivity extends XActivity {

    /**
     * Zero value used in three ways: as the first argument to the option and exit listeners, as
     * the failure status written to the upload map, and as the first event parameter for an
     * abnormal result.
     */
    public static final int NONE = 0;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.btn_normal)
    Button btnNormal;
    @BindView(R.id.btn_abnormal_first)
    Button btnAbnormalFirst;
    @BindView(R.id.btn_abnormal_second)
    Button btnAbnormalSecond;
    @BindView(R.id.btn_abnormal_third)
    Button btnAbnormalThird;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_bottom)
    ViewGroup llBottom;
    @BindView(R.id.ll_bottom_single_top)
    ViewGroup llBottomSingleTop;
    @BindView(R.id.ll_bottom_single_center)
    ViewGroup llBottomSingleCenter;


    /**
     * Read from the intent in initData and may be null, in which case no option views or listeners
     * are set up.
     */
    public DetectResultBean detectResult;
    /**
     * Values 1 to 4 select the recheck flag, record number and detect type in the upload request;
     * it stays 1 when the intent carries no flag.
     */
    public int skipFlag = 1;
    /**
     * Chooses between the rear and front map key and request field during upload.
     */
    public boolean rearCamera = false;
    /**
     * Only consulted when rearCamera is false; set from each matching child key, so the last
     * matching child decides it.
     */
    public boolean frontElevating = false;


    /**
     * Wraps the event code and parameters in an EventCallback and posts it on the shared
     * EventDispatcher instance.
     */
    public static void postEventCallback(CameraDetectChooseActivity activity, int what, Object[] params) {
        EventCallback callback = new EventCallback(what, params);
        EventDispatcher.getInstance().post(callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_detect_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Cast from the serializable extra; a missing extra leaves this null and skips the option
        // setup below.
        detectResult = (DetectResultBean)getIntent().getSerializableExtra("CameraDetectChooseActivity_key");
        Logger.d(logTag + " --- ChooseBean:" + GsonUtil.toJson(detectResult));

        // The preview comes from the CameraInterface singleton rather than the intent; a null
        // image leaves the ImageView unset.
        Bitmap image = CameraInterface.getInstance().getCaptureImage();

        // 跳转标识：决定上传时的复检标记与检测类型
        skipFlag = getIntent().getIntExtra("key_skip_flag", 1);

        // A missing extra defaults to 32, so it is treated as the front camera.
        int pictureSource = getIntent().getIntExtra("key_picture_source", 32);
        if (pictureSource == 32) {
            rearCamera = false;
            //前置摄像头
            tvTitle.setText(getString(R.string.txt_camera_front_title));
        } else {
            rearCamera = true;
            //后置摄像头
            tvTitle.setText(getString(R.string.txt_camera_rear_title));
        }

        if (image != null) {
            Bitmap bitmapNew = BitmapUtils.compressBitmapByScreenWidth(image, this);
            // Exceptions from measuring or displaying the scaled bitmap are only logged, so a bad
            // image leaves the preview empty instead of stopping initData.
            try {
                // Compares aspect against 3:4, for example 1080x1920 gives 480 > 360 and crops to
                // fill, while 1080x1440 gives 360 = 360 and fits inside the view.
                if (((double) bitmapNew.getHeight()) / 4d > ((double) bitmapNew.getWidth()) / 3d) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // 显示图片
                imageView.setImageBitmap(bitmapNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every child with one of the three camera switch keys configures the views; if several
        // match, later ones overwrite the buttons, listeners and frontElevating.
        if (detectResult != null && detectResult.getChild() != null && detectResult.getChild().size() > 0) {
            for (int i = 0; i < detectResult.getChild().size(); i++) {
                String key = detectResult.getChild().get(i).getKey();
                if (!TextUtils.isEmpty(key) && (key.equals("frontCameraSwitch") || key.equals("frontElevatingCameraSwitch") || key.equals("rearCameraSwitch"))) {

                    frontElevating = key.equals("frontElevatingCameraSwitch");

                    DetectResultChildBean bean = detectResult.getChild().get(i);

                    // Multiple choice shows the text bar, with a null option list treated as
                    // empty.
                    if (bean.getMultipleChoice() == 1) {
                        List<ResponseOptionDBean> data = bean.getData() != null ? bean.getData() : new ArrayList<>();
                        llBottom.setVisibility(View.VISIBLE);
                        List<ResponseOptionDBean> abnormalData = new ArrayList<>();
                        List<ResponseOptionDBean> normalData = new ArrayList<>();
                        for (int k = 0; k < data.size(); k++) {
                            ResponseOptionDBean option = data.get(k);
                            // Only isNormal == 1 counts as normal; any other value goes to the
                            // abnormal list.
                            if (option.getIsNormal() == 1) {
                                normalData.add(option);
                            } else {
                                abnormalData.add(option);
                            }
                        }
                        // Listeners are attached only when at least one option exists; otherwise
                        // the two texts stay without listeners and a hint is shown.
                        if (data.size() > 0) {
                            tvNormal.setOnClickListener(new DescriptionClickListener(NONE, this, normalData));
                            tvAbnormal.setOnClickListener(new AbnormalOptionClickListener(NONE, this, abnormalData));
                        } else {
                            showHintToast(getString(R.string.txt_data_error_no_option));
                        }
                    } else {
                        List<ResponseOptionDBean> data = bean.getData();
                        llBottom.setVisibility(View.GONE);
                        llBottomSingleTop.setVisibility(View.VISIBLE);
                        llBottomSingleCenter.setVisibility(View.VISIBLE);
                        if (data != null && data.size() > 0) {
                            // Counts abnormal buttons already filled, from 0 to 3.
                            int temp = 0;
                            for (int k = 0; k < data.size(); k++) {
                                // The listener gets only the activity; the chosen option travels
                                // as the button's tag.
                                OptionButtonClickListener optionButtonClickListener = new OptionButtonClickListener(this);
                                ResponseOptionDBean option = data.get(k);
                                if (option.getIsNormal() == 1) {
                                    // Each normal option reuses btnNormal, so the last normal
                                    // option before the loop stops is the one shown.
                                    btnNormal.setText(option.getOptionName());
                                    btnNormal.setTag(option);
                                    btnNormal.setVisibility(View.VISIBLE);
                                    btnNormal.setOnClickListener(optionButtonClickListener);
                                    Logger.d(logTag + "--显示正常");
                                } else if (temp == 0) {
                                    btnAbnormalFirst.setText(option.getOptionName());
                                    btnAbnormalFirst.setTag(option);
                                    btnAbnormalFirst.setVisibility(View.VISIBLE);
                                    btnAbnormalFirst.setOnClickListener(optionButtonClickListener);
                                    temp = temp + 1;
                                    Logger.d(logTag + "--显示异常1");
                                } else if (temp == 1) {
                                    btnAbnormalSecond.setText(option.getOptionName());
                                    btnAbnormalSecond.setTag(option);
                                    btnAbnormalSecond.setVisibility(View.VISIBLE);
                                    btnAbnormalSecond.setOnClickListener(optionButtonClickListener);
                                    temp = temp + 1;
                                    Logger.d(logTag + "--显示异常2");
                                } else if (temp == 2) {
                                    btnAbnormalThird.setText(option.getOptionName());
                                    btnAbnormalThird.setTag(option);
                                    btnAbnormalThird.setVisibility(View.VISIBLE);
                                    btnAbnormalThird.setOnClickListener(optionButtonClickListener);
                                    temp = temp + 1;
                                    Logger.d(logTag + "--显示异常3");
                                } else {
                                    // Stops the whole loop at a fourth abnormal option, so for
                                    // options abnormal A, B, C, D then normal E, E never gets a
                                    // button.
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }

        // Built once here and made non-cancelable so the user cannot dismiss it while an upload is
        // running.
        LoadingDialog2.LoadingDialogBuilder builder =
                new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    /**
     * 上传选择的正常或者异常的选项
     */
    public void uploadChosenOptions(List<ResponseOptionDBean> optionList) {

        // Marks this camera's result as pending with 1 before the request; success removes the
        // entry and failure sets it to NONE, and a null map skips all three.
        if ( ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null){
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()
                    .put(rearCamera ? "rearCameraDetection" : "frontCameraDetection", 1);
        }

        if (loadingDialog != null && (!loadingDialog.isShowing())) {
            loadingDialog.show();
        }

        boolean isNormal = false;

        // The first option alone decides normal or abnormal, so optionList must contain at least
        // one entry.
        if (optionList.get(0).getIsNormal() == 1) {
            isNormal = true;
        }

        RequestUploadDetectResult request = new RequestUploadDetectResult();
        request.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());

        //设置人工检测单号
        String otherManualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // Joins option ids with commas in list order, for example ids 12 and 15 give "12,15".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < optionList.size(); i++) {
            ResponseOptionDBean option = optionList.get(i);
            if (ids.toString().length() > 0) {
                ids.append(",");
            }
            ids.append(option.getOptionId());
        }
        // Rear takes precedence over the elevating front camera, which takes precedence over the
        // plain front camera.
        if (rearCamera) {
            request.setRearCameraSwitch(ids.toString());
        } else if (frontElevating) {
            request.setFrontElevatingCameraSwitch(ids.toString());
        }else {
            request.setFrontCameraSwitch(ids.toString());
        }
        String inspectionNormalSn = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();

        // Flags 1 and 2 use type 0 with a manual record number from preferences, and 2 also marks
        // a recheck. Flags 3 and 4 use type 2 with the model's record number, and 4 also marks a
        // recheck. Any other value leaves these fields unset.
        if(skipFlag == 2){
            String manualRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            request.setRecheck(true);
            request.setManualDetectRecordNo(manualRecordNo);
            request.setDetectType(0);
        } else if (skipFlag == 1){
            request.setRecheck(false);
            request.setManualDetectRecordNo(otherManualDetectRecordNo);
            request.setDetectType(0);
        }else if(skipFlag == 3){
            request.setRecheck(false);
            request.setDetectRecordNo(inspectionNormalSn);
            request.setDetectType(2);

        } else if (skipFlag == 4) {
            request.setRecheck(true);
            request.setDetectRecordNo(inspectionNormalSn);
            request.setDetectType(2);
        }

        // Runs after the skipFlag fields are set, so it sees the final record numbers and type.
        CommonUtils.setDetectRecordNoForRearManualDetect(request);

        // Effectively final copy so the anonymous observer can read it.
        boolean finalIsNormal = isNormal;
        // The request runs on an IO thread and both callbacks run on the main thread, so they may
        // touch views and the dialog directly.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService
                .uploadDetectResult(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver() {

                    @Override
                    public void onSuccess(Object data) {

                        ResultBean resultBean = (ResultBean)data;

                        if ( ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null){
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()
                                    .remove(rearCamera ? "rearCameraDetection" : "frontCameraDetection");
                        }

                        // Normal results post event 233 with 1, abnormal ones post 234 with NONE;
                        // both carry the joined ids and rearCamera.
                        if (finalIsNormal) {
                            postEventCallback(CameraDetectChooseActivity.this, 233,
                                    new Object[]{1, ids.toString(), rearCamera});
                        } else {
                            postEventCallback(CameraDetectChooseActivity.this, 234,
                                    new Object[]{NONE, ids.toString(), rearCamera});
                        }

                        // The null check also covers a callback arriving after onDestroy has
                        // cleared the dialog.
                        if (loadingDialog != null && (loadingDialog.isShowing())) {
                            loadingDialog.dismiss();
                        }
                        finish();

                    }

                    @Override
                    public void onFail(Throwable e) {

                        // Failure still posts the same event and finishes; only the upload map
                        // entry differs, being set to NONE instead of removed.
                        if ( ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null){
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()
                                    .put(rearCamera ? "rearCameraDetection" : "frontCameraDetection", NONE);
                        }

                        if (finalIsNormal) {
                            postEventCallback(CameraDetectChooseActivity.this, 233,
                                    new Object[]{1, ids.toString(), rearCamera});
                        } else {
                            postEventCallback(CameraDetectChooseActivity.this, 234,
                                    new Object[]{NONE, ids.toString(), rearCamera});
                        }

                        if (loadingDialog != null && (loadingDialog.isShowing())) {
                            loadingDialog.dismiss();
                        }
                        finish();
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        // During a batch detect, closing goes through the helper's exit dialog; otherwise it sends
        // the close event at once.
        if (view.getId() == R.id.iv_close) {
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(new ExitBatchDetectCallback(NONE, this, view));
            } else {
                sendCloseEvent(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the window, and nulling it makes later
        // upload callbacks skip the dismiss.
        if (loadingDialog != null && (loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed: during a batch detect it does nothing, otherwise it closes
            // the same way as the close button.
            case KeyEvent.KEYCODE_BACK:
                if (BatchDetectHelper.isInBatchDetect()) {
                    return true;
                }
                sendCloseEvent(true);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(logTag + "--onResume()");
    }
}
