/*
 * Lets a user enter a device IMEI for the current quality inspection order and submit it, then
 * opens QRCodeBatchActivity. The IMEI can be typed, pasted, or recognized from a screenshot. A
 * screenshot is either the newest gallery photo, picked up on resume or on the refresh tap if it
 * was modified within the last seven days, or an image chosen in the picker. uploadImage sends it
 * to botUpload; showFileUploaded then passes the returned preview URL to checkImage, and
 * showCheckImgResult writes the recognized IMEI into the input, where the text watcher validates
 * it. Images that cannot be decoded or have no MIME type are re-encoded by the static save
 * methods, which post the new path to the static ImeiHandler so that the handler starts the
 * upload. The isProcessing and submitting flags block repeat taps until a callback or a delayed
 * handler message clears them, and NetworkReceiver keeps networkConnected current so submission is
 * refused while offline.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimeibatch;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.BatchRequestCheckImage;
import com.dortavex.userrecycle.bean.request.RequestImeiBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.MediaUtils;
import com.dortavex.userrecycle.views.ImageDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import syrodor.presenter.CheckImageObserver;
import syrodor.presenter.ImageSaveFromPathTask;
import syrodor.presenter.ImageSaveFromUriTask;
import syrodor.presenter.ImeiPresenter;
import syrodor.presenter.ImeiView;
import syrodor.presenter.SubmitImeiObserver;
import syrodor.presenter.UploadImageObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dialog.LoadingDialog2;

public class BatchInputImeiActivity extends XActivity<ImeiPresenter> implements ImeiView {

    @BindView(R.id.tv_affix)
    TextView mTvAffix;
    @BindView(R.id.view_buttom)
    View mTvButtom;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et_input_imei)
    EditText mEtInputImei;
    @BindView(R.id.tv_title_imei)
    TextView mTitleImei;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_line_iv_add_01)
    View mViewLineIvAdd01;
    @BindView(R.id.tv_shuangxin)
    TextView mShuangXinTv;
    /**
     * Trimmed field text, at most 17 characters, kept current by the text watcher; this is the
     * value submitted and later stored for the next screen.
     */
    public String imei;
    /**
     * True when the trimmed input has at least 14 characters; it only gates the submit tap, and
     * the submit branch applies its own stricter 15-character minimum.
     */
    public boolean imeiValid = false;
    /**
     * Image to upload; set by the resume scan, the refresh tap or a gallery pick, and nulled when
     * the newest photo is not recent.
     */
    public String imeiImagePath = "";
    public ClipboardManager clipboardManager;
    public String recognizedImei = ""; //从识别机器列表的图片中获取到的imei
    public boolean hasUploadedImage = false; //是否已经上传过图片
    public LoadingDialog2 progressDialog;
    /**
     * Set when an upload starts and cleared by every upload callback and by handler messages 0, 1,
     * 2 and 5, so a second upload tap while one is in flight returns early.
     */
    public boolean isProcessing = false;
    /**
     * Static so the static save methods can post to it; recreated in initData and nulled in
     * onDestroy, after which save results are silently dropped.
     */
    public static ImeiHandler imeiHandler;
    public NetworkReceiver networkReceiver;
    public boolean choosePhotoAlbum = false;
    public ToastHintDialog hintDialog;//点击提交前对话框提示
    /**
     * Guards against stacking ImageDialog instances; only event 208 in onEventCallback clears it.
     */
    public boolean imageDialogShowing = false;
    /**
     * Once true it is never re-checked, because both scans call checkPhotoRecent only while it is
     * false; a read error in getFileCreateTime also forces it true.
     */
    public boolean photoRecent = false;
    /**
     * Content URI of the current image, used as the preview fallback when the file path does not
     * decode and as the source stream for saveImageFromUri.
     */
    public Uri photoUri;
    /**
     * Preview URL returned by the upload; it is sent as the image URL on submit and stays empty if
     * no upload succeeded.
     */
    public String previewUrl = "";
    public String latestPhotoPath = "";
    public boolean pickedFromGallery = false;
    /**
     * Starts true so submit is allowed before the first connectivity broadcast arrives.
     */
    public boolean networkConnected = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_input_imei;
    }

    @Override
    public void checkFaceIdState() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        intent.getIntExtra("InputImeiActivity_key", 1);
        mTvTitle.setText(R.string.str_sm_recognition_text);

        // Shown by uploadImage and dismissed only by the upload and check callbacks; not
        // cancelable, so the user cannot leave it while a request is running.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1;
        builder.message = "上传识别中...";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Separate dialog for the IMEI submit request, dismissed by showSubmitResult or
        // showImeiError.
        LoadingDialog2.LoadingDialogBuilder builder2 = new LoadingDialog2.LoadingDialogBuilder(this);
        builder2.style = 1;
        builder2.message = "加载中...";
        progressDialog = builder2.build();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //剪切板，用于粘贴
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        mEtInputImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change recomputes imei and imeiValid and restyles the submit button and
                // text colour, so paste, recognition and typing all pass through the same rules.
                imei = s.toString().trim();
                if (!TextUtils.isEmpty(imei)) {
                    if (imei.length() >= 14) {
                        imeiValid = true;
                        mTvCommit.setBackgroundResource(R.drawable.shape_common_submit);
                        mEtInputImei.setTextColor(getResources().getColor(R.color.font_black));

                        // Example: a pasted 18-character value passes the 14 check, is cut to 17
                        // and written back; that setText calls this method again with 17
                        // characters, which only moves the cursor to the end.
                        if (imei.length() > 17) {
                            imei = imei.substring(0, 17);
                            mEtInputImei.setText(imei);
                        }
                        mEtInputImei.setSelection(imei.length());
                    } else {
                        imeiValid = false;
                        mTvCommit.setBackgroundResource(R.drawable.shape_common_gray_bg);
                        mEtInputImei.setTextColor(getResources().getColor(R.color.font_black_03));
                        mEtInputImei.setSelection(imei.length());
                    }
                } else {
                    // Whitespace-only input also lands here, because imei is trimmed before the
                    // emptiness check.
                    imeiValid = false;
                    mTvCommit.setBackgroundResource(R.drawable.shape_common_gray_bg);
                    mEtInputImei.setTextColor(getResources().getColor(R.color.font_black_03));
                    mEtInputImei.setSelection(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //注册订阅eventbus事件
        EventBusUtil.register(this);
        // A Handler built with no looper argument binds to the looper of the thread running
        // initData.
        imeiHandler = new ImeiHandler(this);
        // The field starts non-focusable and focus is parked on the title, so no keyboard appears;
        // focusImeiInput makes the field editable after a recognition attempt or an upload
        // failure.
        mEtInputImei.setFocusable(false);
        mEtInputImei.setFocusableInTouchMode(false);
        mTitleImei.setFocusable(true);
        mTitleImei.setFocusableInTouchMode(true);
        mTitleImei.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtInputImei.getWindowToken(), 0);

        //IMEI标题栏跟着+号标题栏偏移
        mViewLineIvAdd01.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the line's measured width is known; measured before
                // layout it would be zero and the title would not shift.
                int parentLeft = mViewLineIvAdd01.getMeasuredWidth();
                RelativeLayout.LayoutParams mAnswerLayoutParams = (RelativeLayout.LayoutParams) mTitleImei.getLayoutParams();
                mAnswerLayoutParams.leftMargin = parentLeft;
                mTitleImei.setLayoutParams(mAnswerLayoutParams);
            }
        });

        networkReceiver = new NetworkReceiver();
        // Both actions only refresh networkConnected; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public ImeiPresenter createPresenter() {
        return new ImeiPresenter();
    }

    @Override
    public void showSubmitResult(ResultBean<String> resultBean) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // On success the IMEI is saved for the next screen and the activity finishes, so
        // submitting is left set; any other code clears it so the user can retry at once.
        if (resultBean.getCode() == 200) {
            ValueSettingHelper.Companion.setIMEI_CODE(imei);
            Intent intentQRCode = new Intent(this, QRCodeBatchActivity.class);
            startActivity(intentQRCode);
            finish();
        } else {
            submitting = false;
            showHintToast(resultBean.getMsg());
        }
    }

    @Override
    public void onEventCallback(EventCallback eventCallback) {
        // Event 208 re-enables the example-image dialog guarded by imageDialogShowing.
        if (eventCallback.getId() == 208) {
            imageDialogShowing = false;
        }
    }

    /**
     * 上传图片回来的 第一步
     */
    @Override
    public void showFileUploaded(ResponseFileBean resultBean) {
        // Set even for a null response, because this flag is what enables the paste button after
        // any upload attempt.
        hasUploadedImage = true;
        if (resultBean != null) {
            String imageUrl = resultBean.getPreviewUrl();
            previewUrl = resultBean.getPreviewUrl();
            ImeiPresenter presenter = getPresenter();
            BatchRequestCheckImage checkImage = new BatchRequestCheckImage();
            // The quality inspection code from MainModel is sent as the order id of the check
            // request.
            String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
            checkImage.setPhoneImeiImg(imageUrl);
            checkImage.setOrderId(qualityInspectionCode);
            // The loading dialog shown by uploadImage stays up through this request until
            // showCheckImgResult or showCheckImgError dismisses it.
            NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkImage(checkImage)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckImageObserver(presenter));
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Logger.d("上传文件失败！请重新上传");
            showHintToast(getString(R.string.str_tips_upload_fail_2));
            isProcessing = false;
            focusImeiInput();
        }
    }

    /**
     * 上传图片回来的 第二步
     */
    @Override
    public void showCheckImgResult(ResultBean<ResponseCheckImg> resultBean) {
        // Cleared before anything else, so every outcome of the check allows another upload.
        isProcessing = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (resultBean.getCode() == 200) {
            if (resultBean.getData() != null) {
                if (resultBean.getData().isResult()) {
                    // Setting the text runs the watcher, so a recognized 15 to 17 character IMEI
                    // enables submit directly, and a longer one is cut to 17.
                    recognizedImei = resultBean.getData().getImei();
                    focusImeiInput();
                    mEtInputImei.setText(recognizedImei);
                } else {
                    focusImeiInput();
                    // A failed recognition and a non-200 reply both store "0" under
                    // machine_base_band_is_commit.
                    UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
                    showHintToast(resultBean.getData().getInfo());
                }
            }
        } else {
            UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
            // Non-200 replies show the server message twice, as a system toast and as the app
            // hint.
            Toast.makeText(this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
            showHintToast(resultBean.getMsg());
        }
    }

    @Override
    public void showUploadError() {
        // Unlike the null-response branch of showFileUploaded, this path leaves focus on the
        // title, so the field stays non-editable.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showHintToast(getString(R.string.str_tips_upload_fail_2));
        isProcessing = false;
    }


    @Override
    public void showCheckImgError() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showHintToast(getString(R.string.str_tips_commit_failed_02));
        isProcessing = false;
    }

    @Override
    public void showImeiError() {
        // Clears submitting at once, whereas validation failures keep the button blocked for three
        // seconds.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        submitting = false;
        showHintToast(getString(R.string.tips_empty_network));
    }

    @OnClick({R.id.tv_affix, R.id.tv_commit, R.id.iv_back, R.id.iv_add, R.id.tv_tips_choose_img, R.id.tv_shuangxin, R.id.iv_question_mark_03})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affix:
                // Paste works only after an upload attempt has set hasUploadedImage.
                if (hasUploadedImage) {
                    Logger.d("InputImeiActivity----点击了粘贴");
                    //如果有复制的文字 就粘贴到EditText 里面
                    if (clipboardManager.hasPrimaryClip()) {
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        Logger.d("InputImeiActivity----点击了粘贴22");
                        if (primaryClip != null && primaryClip.getItemCount() > 0) {
                            CharSequence charSequence = primaryClip.getItemAt(0).getText();
                            if (charSequence != null) {
                                // The pasted text goes through the watcher, so values over 17
                                // characters are truncated and values under 14 leave submit
                                // disabled.
                                mEtInputImei.setText("");
                                mEtInputImei.setText(charSequence.toString());
                            }

                            Logger.d("InputImeiActivity----点击了粘贴33");
                        }
                    }
                }
                break;
            case R.id.tv_commit:
                // Checked before submitting is set, so taps on a disabled button leave no state
                // behind.
                if (!imeiValid) return;

                if (submitting) return;
                // Set before validation; each rejecting branch posts message 4 with a 3000 ms
                // delay to clear it, so the button ignores taps for three seconds after a
                // rejection.
                submitting = true;

                //提交
                if (TextUtils.isEmpty(imei)) {
                    showHintToast(getString(R.string.tips_imei_cannot_be_empty));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else if (imei.length() < 15) {
                    showHintToast(getString(R.string.tips_imei_incorrect));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else if (imei.length() > 17) {
                    showHintToast(getString(R.string.str_tips_imei_01));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else if (!networkConnected) {
                    showHintToast(getString(R.string.str_tips_network_error_imei));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else {
                    //提交Imei
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    ImeiPresenter presenter = getPresenter();
                    RequestImeiBean requestImeiBean = new RequestImeiBean();
                    // The id is parsed with Integer.valueOf, so a non-empty inspection code must
                    // be numeric; an empty code leaves the id unset.
                    if (!TextUtils.isEmpty(((MainModel) ModelProvider.getModel()).getQualityInspectionCode())) {
                        requestImeiBean.setId(Integer.valueOf(((MainModel) ModelProvider.getModel()).getQualityInspectionCode()));
                    }
                    requestImeiBean.setImei(imei);
                    requestImeiBean.setManualNo(null);
                    requestImeiBean.setIntegrated(true);
                    // previewUrl is still empty when no upload succeeded, so an IMEI entered
                    // without an image is sent with an empty image URL.
                    requestImeiBean.setImgUrl(previewUrl);
                    NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestSubmitImei(requestImeiBean)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitImeiObserver(presenter));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add: {
                // Request code 5 is the one onActivityResult handles.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");// 打开系统相册
                startActivityForResult(intent, 5);
                break;
            }
            case R.id.tv_upload: {
                if (isProcessing) return;
                isProcessing = true;
                if (TextUtils.isEmpty(imeiImagePath)) {
                    showHintToast(getString(R.string.tips_please_choose_image));
                    // Message 0 reaches the handler's default branch, which clears isProcessing
                    // three seconds later.
                    imeiHandler.sendEmptyMessageDelayed(0, 3000);
                    return;
                }
                Logger.d("InputImeiActivity----imeiImagePath=" + imeiImagePath);
                File file = new File(imeiImagePath);
                // A null decode means the path cannot be read directly, so a copy is made from
                // photoUri and uploaded once the copy's path reaches the handler as message 5.
                Bitmap bitmap = BitmapFactory.decodeFile(imeiImagePath);
                if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                    if (bitmap == null) {
                        //文件无法直接解码时，通过Uri另存一份再上传
                        showHintDialog();
                        new ImageSaveFromUriTask(this).start();
                        break;
                    }
                    Logger.d("file.getAbsolutePath()!=null");
                    // A file that decodes but has no MIME type for its path is re-encoded from
                    // that path, and the copy arrives as message 2.
                    if (TextUtils.isEmpty(MediaUtils.getMimeType(file.getAbsolutePath()))) {
                        Logger.d("MediaUtils.getMimeType(file.getAbsolutePath())) == null");
                        new ImageSaveFromPathTask(this).start();
                        showHintDialog();
                        break;
                    }
                }
                // Readable, typed files are uploaded as they are; isProcessing stays set until an
                // upload callback clears it.
                uploadImage(imeiImagePath);
                break;
            }
            case R.id.tv_shuangXin: {
                // Clearing both pick flags lets the next onResume rescan; the scan below repeats
                // the one in onResume.
                pickedFromGallery = false;
                choosePhotoAlbum = false;
                String latestPhotoPath = findLatestPhotoPath(this);
                imeiImagePath = latestPhotoPath;
                this.latestPhotoPath = latestPhotoPath;
                String timePhoto = getFileCreateTime(latestPhotoPath);
                // A photo once found recent skips the age check on later scans.
                if (!photoRecent) {
                    checkPhotoRecent(timePhoto);
                }
                if (!photoRecent) {
                    imeiImagePath = null;
                    this.latestPhotoPath = null;
                }
                if (photoRecent && !TextUtils.isEmpty(this.latestPhotoPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(this.latestPhotoPath);
                    // Falls back to the URI that findLatestPhotoPath set for this photo.
                    if (bitmap == null) {
                        mIvAdd.setImageURI(photoUri);
                    } else {
                        mIvAdd.setImageBitmap(bitmap);
                    }
                } else {
                    // When no recent photo was found, imeiImagePath was nulled above and the
                    // add-photo placeholder is shown.
                    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_add_photo);
                    mIvAdd.setImageBitmap(bitmap);
                }
                break;
            }
            case R.id.iv_extra: {
                if (imageDialogShowing) return;
                imageDialogShowing = true;
                ImageDialog dialog = new ImageDialog(this);
                dialog.imageResId = R.drawable.img_tu_pian_distinguish;
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Message 1 makes the handler clear isProcessing, close the hint dialog, show the upload
     * failure and unlock the input.
     */
    public void sendFailMessage(){
        if (imeiHandler!=null) {
            imeiHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Decodes photoUri, writes it at quality 100 in the given format to parent/name, creating
     * folders and the file as needed, and posts the path as message 5; a decode or write failure
     * sends message 1 instead.
     */
    public static void saveImageFromUri(BatchInputImeiActivity activity, String parent, String name, Bitmap.CompressFormat formatType) {
        InputStream imgOut = null;
        try {
            imgOut = activity.getContentResolver().openInputStream(activity.photoUri);
        } catch (FileNotFoundException e) {
            // A missing source is rethrown as an unchecked exception rather than reported through
            // sendFailMessage.
            throw new RuntimeException(e);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(imgOut);

        if (bitmap != null) {
            File appDir = new File(parent);
            try {
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                File file = new File(appDir, name);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(formatType, 100, fos);
                fos.flush();
                fos.close();
                // The posted path is parent and name joined with no separator, so it names the
                // written file only when parent ends with one.
                String filePath = parent + name;
                if (imeiHandler != null) {
                    Message message = Message.obtain();
                    message.obj = filePath;
                    message.what = 5;
                    imeiHandler.sendMessage(message);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                activity.sendFailMessage();
            } catch (IOException e) {
                e.printStackTrace();
                activity.sendFailMessage();
            }
        }else {
            activity.sendFailMessage();
        }
    }

    /**
     * Same write as saveImageFromUri, but the source is the file at imeiImagePath and success is
     * posted as message 2.
     */
    public static void saveImageFromPath(BatchInputImeiActivity activity, String parent, String name, Bitmap.CompressFormat formatType) {
        Bitmap bitmap = BitmapFactory.decodeFile(activity.imeiImagePath);
        if (bitmap != null) {
            File appDir = new File(parent);
            try {
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                File file = new File(appDir, name);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(formatType, 100, fos);
                fos.flush();
                fos.close();
                String filePath = parent + name;
                if (imeiHandler != null) {
                    Message message = Message.obtain();
                    message.obj = filePath;
                    message.what = 2;
                    imeiHandler.sendMessage(message);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                activity.sendFailMessage();
            } catch (IOException e) {
                e.printStackTrace();
                activity.sendFailMessage();
            }
        }else{
            activity.sendFailMessage();
        }
    }

    //从相册获取图片之后回调的方法。
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result counts only when data is non-null.
        if (requestCode == 5) {
            if (data != null) {
                pickedFromGallery = true;
                Uri uri = data.getData();
                String imgPath = null;
                // Document URIs are resolved by provider authority; for any other authority
                // imgPath stays null.
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // Example: a document id "image:42" yields "42" and the selection "_id=42"
                        // on the external images table.
                        String id = docId.split(":")[1];
                        String selection = MediaStore.Images.Media._ID + "=";
                        imgPath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection+id);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // The downloads provider's document id is either a raw file path or a
                        // numeric row id; any other id leaves the path unset.
                        if (docId.startsWith("raw:")) {
                            // Strips the four-character "raw:" prefix, e.g.
                            // "raw:/sdcard/Download/a.jpg" becomes "/sdcard/Download/a.jpg".
                            imgPath = docId.substring(4);
                        } else if (TextUtils.isDigitsOnly(docId)) {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            imgPath = queryImagePath(contentUri,null);
                        }
                    }
                } else if ("content".equals(uri.getScheme())) {
                    // Plain content URIs are queried directly; URIs with any other scheme leave
                    // imgPath null and end in the failure toast.
                    imgPath = queryImagePath(uri, null);
                }
                // Set even when no path is found, because it only records that the picker returned
                // data.
                choosePhotoAlbum = true;
                if (imgPath!=null){
                    Logger.d("InputImeiActivity----displayImage--imeiImagePath");
                    imeiImagePath = imgPath;
                    Bitmap bitmap = BitmapFactory.decodeFile(imeiImagePath);
                    // Stored so that later previews and saveImageFromUri can fall back to the URI
                    // when the path does not decode.
                    photoUri = uri;
                    if (bitmap == null) {
                        mIvAdd.setImageURI(uri);
                    } else {
                        mIvAdd.setImageBitmap(bitmap);
                    }
                }else{
                    showHintToast("failed to get image");
                }
            } else {
                Toast.makeText(this, "data==null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor
     * or no rows.
     */
    public String queryImagePath(Uri uri, String selection) {
        String imageInfo = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imageInfo = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imageInfo;
    }

    /**
     * Walks images newest id first and returns the first row whose file exists on disk, or "" when
     * none does.
     */
    public String findLatestPhotoPath(Context context){
        Cursor cursor;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.ImageColumns.DATE_TAKEN};
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor.getCount() < 1){
            cursor.close();
            return "";
        }
        while(cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            File f = new File(name);
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            // Updated on every row visited, so when a path is returned photoUri points to that
            // same image.
            photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,id);
            if(f.exists()) {
                String path = f.getPath();
                System.out.println("f.getPath() = " + path);
                Logger.d("f.getPath() = " + path);
                cursor.close();
                return path;
            }
        }
        cursor.close();
        return "";
    }

    public boolean photoExpired = false;

    /**
     * Sets photoRecent when the photo time is between zero and seven days before now, and sets
     * photoExpired when it is outside that window; an empty or unparsable time makes it not
     * recent.
     */
    public void checkPhotoRecent(String timePhoto) {
        photoExpired = false;
        if (TextUtils.isEmpty(timePhoto)) {
            this.photoRecent = false;
            Toast.makeText(this, "timePhoto为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Date nDate = new Date(System.currentTimeMillis());
        // Both times are formatted or parsed with the same pattern, so they are compared at
        // one-second precision.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String timeNow = sdf.format(nDate);
        photoRecent = false;
        try {
            Date photoDate = sdf.parse(timeNow);
            Date nowDate = sdf.parse(timePhoto);
            // photoDate holds the current time and nowDate the photo time, so timeGap is the
            // photo's age; e.g. a photo modified three days ago gives 259200 seconds, which is
            // under 604800 (7 × 86400), while a future time gives a negative gap and counts as
            // expired.
            long timeGap = (photoDate.getTime() - nowDate.getTime()) / 1000;
            if (timeGap >= 0 && timeGap < 604800) {
                photoRecent = true;
                Logger.d("InputImeiActivity----imeiImagePath111=" + imeiImagePath);
                Toast.makeText(this, "获取到小于7天", Toast.LENGTH_SHORT).show();
            }else{
                // photoExpired keeps onResume from replacing the current preview with the
                // placeholder.
                photoExpired = true;
                Toast.makeText(this, "获取到大于7天", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            photoRecent = false;
            Toast.makeText(this, "ParseException异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the file's last-modified time in the pattern checkPhotoRecent parses, or null when
     * the file does not exist, e.g. for the "" that findLatestPhotoPath returns.
     */
    public String getFileCreateTime(String outPhoto) {
        String createTime = null;
        FileInputStream fis = null;
        try {
            File file = new File(outPhoto);
            if (file.exists()) {
                fis = new FileInputStream(file);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
                // Uses lastModified, since java.io.File offers no creation time.
                createTime = sdf.format(new Date(file.lastModified()));
                Logger.d("InputImeiActivity--文件文件创建时间" + createTime);
            }
        } catch (Exception e) {
            //读取出错时按近期照片处理
            photoRecent = true;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }

        }

        return createTime;
    }

    /**
     * The dialog is built once and reused; it does not dismiss itself, so handler messages 1, 2
     * and 5 close it.
     */
    public void showHintDialog() {
        if (hintDialog == null) {
            hintDialog = new ToastHintDialog(this);
            hintDialog.autoDismiss = false;
            hintDialog.message = getString(R.string.tips_recognition_02);
            hintDialog.textColor = getResources().getColor(R.color.font_black_plain);
        }
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    public boolean submitting = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        unregisterReceiver(networkReceiver);
        if (imeiHandler != null) {
            // Drops all pending messages, including delayed 0 and 4, and nulls the static
            // reference so save results that arrive later are ignored.
            imeiHandler.removeCallbacksAndMessages(null);
            imeiHandler = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        clipboardManager = null;
    }

    /**
     * Moves focus from the title to the IMEI field and makes the field editable, reversing the
     * initial setup in initData.
     */
    public void focusImeiInput() {
        mTitleImei.setFocusable(false);
        mTitleImei.setFocusableInTouchMode(false);

        mEtInputImei.setFocusable(true);
        mEtInputImei.setFocusableInTouchMode(true);
        mEtInputImei.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from the gallery, onActivityResult has already set the chosen image.
        // Skipping the rescan keeps the latest camera-roll photo from replacing that choice. The
        // flag stays set until the refresh tap, so every resume after a pick is skipped.
        if (!pickedFromGallery) {
            // Same scan as the refresh tap: the newest existing image becomes the upload candidate
            // unless it is older than seven days.
            String latestPhotoPath = findLatestPhotoPath(this);
            imeiImagePath = latestPhotoPath;
            this.latestPhotoPath = latestPhotoPath;
            String timePhoto = getFileCreateTime(latestPhotoPath);
            if (!photoRecent) {
                checkPhotoRecent(timePhoto);
            }
            if (!photoRecent) {
                imeiImagePath = null;
                this.latestPhotoPath = null;
            }
        }

        if (!pickedFromGallery) {
            if (photoRecent) {
                if (!TextUtils.isEmpty(imeiImagePath)) {
                    //按1/2尺寸解码预览图
                    BitmapFactory.Options thumbBitMapOptions = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and height, e.g. a 4000×3000 photo
                    // becomes 2000×1500, a quarter of the pixels.
                    thumbBitMapOptions.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(imeiImagePath, thumbBitMapOptions);
                    Logger.d("InputImeiActivity--onResume,bitmap==" + bitmap + ",photoImagePath=" + imeiImagePath + ",isChoosePhotoAlbum=" + choosePhotoAlbum);
                    if (choosePhotoAlbum) {
                        choosePhotoAlbum = false;
                        return;
                    }
                    if (bitmap == null) {
                        mIvAdd.setImageURI(photoUri);
                    } else {
                        mIvAdd.setImageBitmap(bitmap);
                    }
                }
            } else {
                // An expired photo leaves the current preview untouched; only an empty or
                // unreadable time shows the placeholder.
                if (!photoExpired) {
                    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_add_photo);
                    mIvAdd.setImageBitmap(bitmap);
                }
            }
        }
        Logger.d("InputImeiActivity----onResume==");
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // No active network counts as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                Logger.d("InputImeiActivity----,onReceive,网络连接==");
                networkConnected = true;
            } else {
                Logger.d("InputImeiActivity----,onReceive,网络断开==");
                networkConnected = false;
            }
        }
    }

    public static class ImeiHandler extends Handler {
        /**
         * Holds the activity weakly, so queued messages do not keep a destroyed activity in
         * memory; cases that use it check for null first.
         */
        public final WeakReference<BatchInputImeiActivity> activityWeakReference;
        public ImeiHandler(BatchInputImeiActivity batchInputImeiActivity) {
            this.activityWeakReference = new WeakReference<>(batchInputImeiActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BatchInputImeiActivity inputImeiActivity = activityWeakReference.get();
            switch (msg.what) {
                // Message 4, posted three seconds after a rejected submit, re-enables submission.
                case 4:
                    if (inputImeiActivity != null) {
                        inputImeiActivity.submitting = false;
                    }
                    break;
                // Message 3 makes the field editable without requesting focus.
                case 3:
                    if (inputImeiActivity != null){
                        inputImeiActivity.mEtInputImei.setFocusable(true);
                        inputImeiActivity.mEtInputImei.setFocusableInTouchMode(true);
                    }
                    break;
                // Messages 2 (from saveImageFromPath) and 5 (from saveImageFromUri) carry the
                // re-encoded file's path and start its upload.
                case 2:
                    if (inputImeiActivity != null) {
                        String imgUrl = (String) msg.obj;
                        inputImeiActivity.isProcessing = false;
                        if (inputImeiActivity.hintDialog != null && inputImeiActivity.hintDialog.isShowing()) {
                            inputImeiActivity.hintDialog.dismiss();
                        }
                        inputImeiActivity.uploadImage(imgUrl);
                    }
                    break;
                case 5:
                    if (inputImeiActivity != null) {
                        inputImeiActivity.isProcessing = false;
                        if (inputImeiActivity.hintDialog != null && inputImeiActivity.hintDialog.isShowing()) {
                            inputImeiActivity.hintDialog.dismiss();
                        }
                        inputImeiActivity.uploadImage((String)msg.obj);
                    }
                    break;
                // Message 1, from sendFailMessage, ends a failed re-encode.
                case 1:
                    if (inputImeiActivity != null) {
                        inputImeiActivity.isProcessing = false;
                        if (inputImeiActivity.hintDialog != null && inputImeiActivity.hintDialog.isShowing()) {
                            inputImeiActivity.hintDialog.dismiss();
                        }
                        inputImeiActivity.showHintToast(inputImeiActivity.getString(R.string.str_tips_upload_fail_1));
                        inputImeiActivity.focusImeiInput();
                    }
                    break;
                case 6:
                    Toast.makeText(inputImeiActivity, "FileNotFoundException", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(inputImeiActivity, "IOException", Toast.LENGTH_SHORT).show();
                    break;
                // Any other code, including the 0 posted for a missing image, only clears
                // isProcessing.
                default:
                    if (inputImeiActivity != null) {
                        inputImeiActivity.isProcessing = false;
                    }
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog and sends the file as a multipart form field named "file", which
     * carries the file's own name; the response goes to UploadImageObserver with the presenter.
     */
    public void uploadImage(String imgUrl){
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ImeiPresenter presenter = getPresenter();
        File file = new File(imgUrl);
        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadImageObserver(presenter));
    }

}
