/*
 * Lets the user fill in an IMEI by typing or pasting it, or by uploading a screenshot that the
 * server reads. The upload runs as a chain: the upload case in onClick sends the picked image,
 * onFileUploaded asks the server to check the image, onCheckImgResult then requests the manual
 * classification, and onManualClassificationResult puts the IMEI from the check into the input.
 * Each request goes through NetworkRetryWrapper on an io thread, with results observed on the main
 * thread, and the steps share imagePath, imei and the loading dialog. Committing posts an
 * EventCallback and closes the screen, but only while the input holds non-blank text.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimeimanual;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.media.TextJoiner;
import android.support.v4.media.LabelLogger;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionCMBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.request.RequestCheckImage;
import com.dortavex.userrecycle.bean.request.RequestOptionBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.HomeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import dialog.LoadingDialog2;
import manualinput.BotUploadObserver;
import manualinput.CheckImageObserver;
import manualinput.ImeiView;
import manualinput.ManualClassificationObserver;
import manualinput.ManualInputPresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ManualInputImeiActivity extends XActivity<ManualInputPresenter> implements ImeiView {
    /**
     * Static so that onDestroy can reach it; it holds the activity only weakly and is cleared on
     * destroy.
     */
    public static ActivityHandler delayHandler;
    @BindView(R.id.et_input_imei)
    EditText mEtInputImei;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_shuangXin)
    TextView mShuangXinTv;
    @BindView(R.id.title_imei)
    TextView mTitleImei;
    @BindView(R.id.tv_affix)
    TextView mTvAffix;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public ClipboardManager clipboardManager;
    /**
     * True when the trimmed input is non-empty; the commit case does nothing while it is false.
     */
    public boolean hasInput = false;
    /**
     * Path of the image chosen in the picker, empty until onActivityResult resolves one; the
     * upload case refuses to run while it is empty.
     */
    public String imagePath = "";
    public String inputImei;
    /**
     * IMEI that the image check read from the screenshot; it is copied into the input only after
     * classification succeeds.
     */
    public String imei = "";

    /**
     * A static nested class that holds a WeakReference does not keep the activity reachable while
     * a delayed message waits in the queue.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<ManualInputImeiActivity> activityRef;

        public ActivityHandler(ManualInputImeiActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManualInputImeiActivity activity = this.activityRef.get();
        }
    }

    @Override
    public final ManualInputPresenter createPresenter() {
        return new ManualInputPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_manual_input;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        this.mTvTitle.setText(2131886319);
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "上传识别中...";
        this.loadingDialog = builder.build();
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Keeps hasInput and the commit button's background in step with the text. For "  " the
        // trimmed value is empty, so hasInput is false and the grey background is used; for " 3567
        // " it becomes "3567", hasInput is true and the theme background is set.
        this.mEtInputImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ManualInputImeiActivity manualInputImeiActivity = ManualInputImeiActivity.this;
                manualInputImeiActivity.inputImei = s.toString().trim();
                if (!TextUtils.isEmpty(ManualInputImeiActivity.this.inputImei) && ManualInputImeiActivity.this.inputImei.length() > 0) {
                    ManualInputImeiActivity.this.hasInput = true;
                    ManualInputImeiActivity.this.mTvCommit.setBackgroundResource(R.drawable.bg_shape_20_theme_color);
                    return;
                }
                ManualInputImeiActivity.this.hasInput = false;
                ManualInputImeiActivity.this.mTvCommit.setBackgroundResource(R.drawable.bg_shape_20_cccccc);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EventBusUtil.register(this);
        delayHandler = new ActivityHandler(this);
        delayHandler.sendEmptyMessageDelayed(0, 1000L);
        // The input cannot take focus and the title takes it instead, with the soft keyboard
        // hidden, so no keyboard appears on entry; onManualClassificationResult moves focus back.
        this.mEtInputImei.setFocusable(false);
        this.mEtInputImei.setFocusableInTouchMode(false);
        this.mTitleImei.setFocusable(true);
        this.mTitleImei.setFocusableInTouchMode(true);
        this.mTitleImei.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mEtInputImei.getWindowToken(), 0);
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final void onFileUploaded(ResponseFileBean responseFileBean) {
        // A null response counts as a failed upload, which hides the dialog and shows a toast;
        // otherwise the preview URL is sent for checking together with a manual record number.
        if (responseFileBean != null) {
            String imgUrl = responseFileBean.getPreviewUrl();
            ManualInputPresenter presenter = getPresenter();
            RequestCheckImage requestCheckImage = new RequestCheckImage();
            // Page type "1" takes the record number from the shared MainModel; any other type
            // reads it from saved preferences, falling back to an empty string.
            if (Constants.DETECT_PAGE_TYPE.equals("1")) {
                requestCheckImage.setManualNo(((MainModel) ModelProvider.getModel()).getManualDetectRecordNo());
            } else {
                requestCheckImage.setManualNo((String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", ""));
            }
            requestCheckImage.setPhoneImeiImg(imgUrl);
            NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkImage(requestCheckImage)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CheckImageObserver(presenter));
            return;
        }
        this.loadingDialog.hide();
        Logger.d("上传文件失败！请重新上传");
        Toast.makeText(this, "上传文件失败！请重新上传", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCheckImgResult(ResultBean<ResponseCheckImg> result) {
        // A non-200 code hides the dialog, shows the server message and opens HomeActivity without
        // finishing this screen.
        if (result.getCode() != 200) {
            Logger.d(((XActivity) this).logTag + ",checkImgSuccess,fail==" + result.getMsg());
            this.loadingDialog.hide();
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, HomeActivity.class));
        } else if (result.getData() != null) {
            // A 200 reply whose result flag is false means the image was rejected: its info text
            // is shown and the chain stops here.
            if (!result.getData().isResult()) {
                String failedResult = result.getData().getInfo();
                Logger.d(((XActivity) this).logTag + ",checkImgSuccess,fail==" + failedResult);
                this.loadingDialog.hide();
                Toast.makeText(this, failedResult, Toast.LENGTH_SHORT).show();
                return;
            }
            // Kept until classification answers; the input is filled only after that.
            this.imei = result.getData().getImei();
            ManualInputPresenter presenter = getPresenter();
            DetectBotUtil.log("请求/dortavex_erp/detect/phoneDetection/detectionManualClassification接口",
                    "MainHomePresenter请求之前");
            RequestOptionBean requestOptionBean = new RequestOptionBean();
            // The classification request is keyed by the quality inspection code from MainModel,
            // not by the IMEI.
            requestOptionBean.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
            NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestManualClassification(requestOptionBean))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ManualClassificationObserver(presenter));
        }
    }

    @Override
    public final void onManualClassificationResult(ResultBean<ReponseManualClassificationBean> result) {
        // Hidden before the code is checked, so any reply, successful or not, ends the loading
        // state.
        this.loadingDialog.hide();
        if (result.getCode() == 200) {
            ReponseManualClassificationBean reponseManualClassificationBean = result.getData();
            if (reponseManualClassificationBean != null) {
                List<ResponseOptionQLBean> questionList = reponseManualClassificationBean.getQuestionList();
                if (questionList != null) {
                    // Only the first question with a non-empty number to dial is used; that number
                    // is written to the static Constants.sNumberToDial and later questions are not
                    // read.
                    for (int i = 0; i < questionList.size(); i++) {
                        ResponseOptionQLBean responseOptionQLBean = questionList.get(i);
                        ResponseOptionCMBean coordinatesMap = responseOptionQLBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            String numberToDial = coordinatesMap.getNumberToDial();
                            if (!TextUtils.isEmpty(numberToDial)) {
                                Constants.sNumberToDial = numberToDial;
                                break;
                            }
                        }
                    }
                }
            }
            // Focus moves from the title back to the input so it can be edited.
            this.mTitleImei.setFocusable(false);
            this.mTitleImei.setFocusableInTouchMode(false);
            this.mEtInputImei.setFocusable(true);
            this.mEtInputImei.setFocusableInTouchMode(true);
            this.mEtInputImei.requestFocus();
            // Null data leaves basebandSwitch null.
            Integer basebandSwitch = reponseManualClassificationBean != null ? reponseManualClassificationBean.getBasebandSwitch() : null;
            Logger.d(((XActivity) this).logTag + ",requestManualClassificationResult,basebandSwitch=" + basebandSwitch);
            UserRecycleApplication.putStringPref("", String.valueOf(basebandSwitch));
            // Setting the text fires the watcher, so a non-empty IMEI enables the commit case.
            this.mEtInputImei.setText(this.imei);
            return;
        }
        Logger.d(((XActivity) this).logTag + ",requestManualClassificationResult,msg=" + result.getMsg());
    }

    /**
     * Returns the "_data" column of the first matching row, or null when the query returns no
     * cursor, no rows or no "_data" column. The cursor is always closed.
     */
    public final String getFilePathFromUri(Uri uri, String selection) {
        String path = null;
        // All columns are requested and no selection arguments are passed, so any id must already
        // be part of the selection string.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex("_data");
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath;
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5, the code the picker case uses, is handled; a result that comes back
        // with no data intent is ignored.
        if (requestCode == 5 && data != null) {
            Uri uri = data.getData();
            if (DocumentsContract.isDocumentUri(this, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Media document ids have the form type:id, so for "image:42" the part after the
                // colon, 42, is used to query the external images table by _id.
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];
                    String selection = TextJoiner.join("_id=", id);
                    filePath = getFilePathFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // A downloads document id is parsed as a long. A non-numeric id is queried
                    // through the document uri itself.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId).longValue());
                        filePath = getFilePathFromUri(contentUri, null);
                    } catch (NumberFormatException e) {
                        filePath = getFilePathFromUri(uri, null);
                    }
                } else {
                    filePath = null;
                }
            } else if ("content".equals(uri.getScheme())) {
                // A plain content uri is queried directly; any other scheme, such as file, or an
                // unknown document authority gives a null path and the failure toast.
                filePath = getFilePathFromUri(uri, null);
            } else {
                filePath = null;
            }
            LabelLogger.log("displayImage,imagePath==", filePath);
            if (filePath != null) {
                this.imagePath = filePath;
                // The file is decoded at full size into the add image as a preview; imagePath, set
                // just before, is what the upload case later sends.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                this.mIvAdd.setImageBitmap(bitmap);
                return;
            }
            Toast.makeText(this, "failed to get image", Toast.LENGTH_SHORT).show();
        }
    }

    @RequiresApi(api = 24)
    @OnClick({R.id.tv_affix, R.id.tv_commit, R.id.iv_back, R.id.iv_add, R.id.tv_upload, R.id.tv_shuangXin})
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each case returns, and an id with no case falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.add_iv:
                // Opens a picker for any image type; the result comes back in onActivityResult
                // under request code 5.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                startActivityForResult(intent, 5);
                return;
            case R.id.back_iv:
                finish();
                return;
            case R.id.affix_tv:
                // Pasting takes only the text of the first clip item; an empty clipboard, a clip
                // with no items or an item without text leaves the input unchanged.
                if (!this.clipboardManager.hasPrimaryClip()) {
                    return;
                }
                ClipData clipData = this.clipboardManager.getPrimaryClip();
                if (clipData == null || clipData.getItemCount() <= 0) {
                    return;
                }
                CharSequence characterSequence = clipData.getItemAt(0).getText();
                if (characterSequence == null) {
                    return;
                }
                // The input is cleared and then set, so the watcher runs for both values and ends
                // on the pasted text.
                this.mEtInputImei.setText("");
                this.mEtInputImei.setText(characterSequence.toString());
                return;
            case R.id.commit_tv:
                if (!this.hasInput) {
                    return;
                }
                // Posts event code 138 on the default EventBus and then finishes; the typed text
                // is not attached to the event.
                EventCallback callback = new EventCallback(138);
                org.greenrobot.eventbus.EventBus.getDefault().post(callback);
                finish();
                return;
            case R.id.tv_help:
                // Upload needs a picked image path. The loading dialog is shown here and hidden
                // when the upload or check fails, or in onManualClassificationResult.
                if (TextUtils.isEmpty(this.imagePath)) {
                    Toast.makeText(this, "请先按步骤进行截图，预览选择图片，再上传！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Shown before the request starts, so the user cannot interact while the upload,
                // check and classification run.
                this.loadingDialog.show();
                ManualInputPresenter presenter = getPresenter();
                File file = new File(this.imagePath);
                RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
                // The image goes up as a single multipart part named "file", carrying the file's
                // own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BotUploadObserver(presenter));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering and clearing the handler's queue keep EventBus events and the pending
        // delayed message from reaching a destroyed activity; delayHandler is reset so that a
        // later instance starts fresh.
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityHandler activityHandler = delayHandler;
        if (activityHandler != null) {
            activityHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }
}
