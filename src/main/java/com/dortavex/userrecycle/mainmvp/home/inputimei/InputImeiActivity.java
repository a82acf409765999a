/*
 * Lets the user supply a device IMEI by typing it, pasting it, or having a phone photo recognized,
 * then stores it in preferences and opens QRCodeActivity. A text watcher keeps bandIMEI as the
 * trimmed field text, cuts it to 17 characters and marks it submittable from 14 on. Photos come
 * either from the newest MediaStore image, kept only when last modified under 7 days ago, or from
 * a gallery pick; the pick sets fromActivityResult so that onResume stops replacing it. The upload
 * tap sends the file at once or hands it to a save thread, and saveUriImage and saveFileImage
 * re-encode the image and post the new path to the static ImeiHandler, which starts the upload on
 * the UI thread. showFileResult turns an upload's preview URL into a recognition request and
 * showCheckResult writes a recognized IMEI into the field, while the isDoing and isCommiting flags
 * block repeated taps until a callback or a delayed handler message clears them.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimei;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestCheckImage;
import com.dortavex.userrecycle.camera.cabinet.utils.FileUtil;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.MediaUtils;
import com.dortavex.userrecycle.views.ImageDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskTxtLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.TxtFormatStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.imagecheck.CheckImageObserver;
import app.imagecheck.CheckImagePresenter;
import app.imagecheck.CheckImageView;
import app.imagecheck.FileUploadObserver;
import app.imagecheck.GeneratedCaptureSaveThread;
import app.imagecheck.Image2SaveThread;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dialog.LoadingDialog2;

/**
 * @Des 输入IMEI
 */
public class InputImeiActivity extends XActivity<CheckImagePresenter> implements CheckImageView {

    /**
     * The IMEI field; its text watcher in initData keeps bandIMEI and writeIMEISize in step with
     * what it shows, and it starts unfocusable so the keyboard stays hidden on entry.
     */
    @BindView(R.id.et_input_imei)
    EditText mEtInputImei;

    @BindView(R.id.tv_shuangxin)
    TextView mShuangXinTv;

    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @BindView(R.id.tv_affix)
    TextView mTvAffix;

    @BindView(R.id.view_line_iv_add_01)
    View mViewLineIvAdd01;

    @BindView(R.id.tv_title_imei)
    TextView mTitleImei;
    @BindView(R.id.tv_buttom)
    View mTvButtom;

    // 输入的IMEI长度是否满足要求
    public boolean writeIMEISize = false;
    /**
     * Trimmed text of the field, at most 17 characters once the watcher has run; the commit tap
     * validates and stores this value, not the raw EditText text.
     */
    public String bandIMEI;

    //是否正在执行识别
    public boolean isDoing = false;
    /**
     * Non-cancelable dialog shown by the commit tap; nothing here hides it before the commit
     * finishes the activity, and onDestroy dismisses it.
     */
    public LoadingDialog2 loadingDialog2;
    /**
     * Read by the paste tap and set to null in onDestroy.
     */
    public ClipboardManager clipboardManager;
    // 是否显示识别图片的弹框
    public boolean isImeiImageDialogShowing = false;
    //是否允许粘贴，只有图片上传之后才能点击粘贴按钮
    public boolean canClickAffixBtn = false;
    /**
     * Kept current by NetworkReceiver; it starts true, so a commit is allowed before the first
     * connectivity broadcast arrives.
     */
    public boolean networkAviable = true;
    // 记录是否正在提交状态
    public boolean isCommiting = false;
    /**
     * Created lazily by showToastHint and kept showing while a save thread runs; handler codes 1,
     * 2 and 5 and onDestroy dismiss it.
     */
    public ToastHintDialog toastDialog;
    /**
     * Static so the static save helpers can post back to the UI thread; onDestroy nulls it when it
     * belongs to that instance, after which those helpers silently send nothing.
     */
    public static ImeiHandler imeiHandler;

    /**
     * Content URI of the last image considered: getLatestPhotoPath sets it for each row it visits,
     * and a gallery pick sets it to the picked URI. saveUriImage reads from it, and previews fall
     * back to it when the path cannot be decoded into a bitmap.
     */
    public Uri imageUri;

    /**
     * Registered at the end of initData and unregistered in onDestroy.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Copy of imeiImagePath used for the refresh tap's preview; it is set to null together with
     * imeiImagePath when the newest photo is too old.
     */
    public String photoPath = "";

    /**
     * Restores the quality inspection code and sets up logging when the model lacks that code,
     * then builds the dialogs, the IMEI watcher, the handler and the network receiver. Views are
     * touched here, so the handler created below belongs to the UI thread.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        // The preference lookup and the logging setup run only when the model holds no quality
        // inspection code yet.
        if (TextUtils.isEmpty(((MainModel) ModelProvider.getModel()).getQualityInspectionCode())) {
            String qualityInspectionCode = UserRecycleApplication.getStringPref("QUALITY_INSPECTION_CODE_SP");
            ((MainModel) ModelProvider.getModel()).setQualityInspectionCode(qualityInspectionCode);

            File newestFile = FileUtil.getLatestTxtFile(Constants.PATH_LOG);
            // A newest .txt file in PATH_LOG whose name holds the fixed prefix plus today's date
            // means logging was already set up today; otherwise a console adapter and a disk
            // adapter writing a file of that very name are added.
            if (newestFile != null && newestFile.getName().contains("92902000531" + "_" + UserRecycleApplication.getTodayDate())) {
                Logger.d("已经存在日志文件");
            } else {
                PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                        .showThreadInfo(false)
                        .build();

                Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
                // Disk entries carry one method frame with no offset and no thread info, written
                // under PATH_LOG with the same prefix and date that the check above looks for.
                TxtFormatStrategy formatStrategy1 = TxtFormatStrategy.newBuilder()
                        .methodOffset(0)
                        .methodCount(1)
                        .showThreadInfo(false)
                        .folder(Constants.PATH_LOG)
                        .name("92902000531" + "_" + UserRecycleApplication.getTodayDate())
                        .build();
                Logger.addLogAdapter(new DiskTxtLogAdapter(formatStrategy1));
                Logger.d("version :2.1.12");
                Logger.d("Android版本 :" + DetectBotUtil.getOsVersion());
                UserRecycleApplication.ensureScreenCapDir();
                UserRecycleApplication.ensureAudioDir();

                int mScreenHeight = UserRecycleApplication.screenHeight;
                int mScreenWidth = UserRecycleApplication.screenWidth;
                Logger.d("手机分辨率，mScreenWidth==" + mScreenWidth + ",mScreenHeight==" + mScreenHeight);
            }
        }
        "LoginActivity".equals(getIntent().getStringExtra("skip_activity"));

        getIntent().getIntExtra("InputImeiActivity_key", 1);

        mTvTitle.setText(R.string.input_imei_01);
        // Both loading dialogs ignore back presses and outside touches, so every path that shows
        // one has to dismiss it in code: loadingDialog covers upload and recognition,
        // loadingDialog2 covers the commit.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1;
        builder.message = "上传识别中...";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        LoadingDialog2.LoadingDialogBuilder builder2 = new LoadingDialog2.LoadingDialogBuilder(this);
        builder2.style = 1;
        builder2.message = "加载中...";
        loadingDialog2 = builder2.build();
        loadingDialog2.setCancelable(false);
        loadingDialog2.setCanceledOnTouchOutside(false);

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        mEtInputImei.addTextChangedListener(new TextWatcher() {

            // Runs on each edit, including the setText calls made by paste, recognition and the
            // 17-character cut below.
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                String editTxt = s.toString().trim();
                bandIMEI = editTxt;
                // Example: a 15-digit IMEI passes, so commit gets the active background and the
                // text turns black; 13 characters leave commit inactive and turn the text red.
                if (!TextUtils.isEmpty(bandIMEI) && bandIMEI.length() >= 14) {
                    writeIMEISize = true;
                    mTvCommit.setBackgroundResource(R.drawable.black_solid_btn);
                    mEtInputImei.setTextColor(getResources().getColor(R.color.black));
                    // Example: pasting 18 digits keeps the first 17 and calls setText, which runs
                    // this method again with 17 characters; that pass is in range, so nothing is
                    // cut a second time.
                    if (bandIMEI.length() > 17) {
                        bandIMEI = bandIMEI.substring(0, 17);
                        mEtInputImei.setText(bandIMEI);
                    }
                    // The cursor is moved to the end because setText would otherwise leave it at
                    // the start.
                    mEtInputImei.setSelection(bandIMEI.length());
                } else {
                    writeIMEISize = false;
                    mTvCommit.setBackgroundResource(R.drawable.btn_background_no_click);
                    mEtInputImei.setTextColor(getResources().getColor(R.color.colorRed));
                    if (TextUtils.isEmpty(bandIMEI)) {
                        mEtInputImei.setSelection(0);
                    } else {
                        mEtInputImei.setSelection(bandIMEI.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Needed so onEventCallback receives ids 208 and 291; onDestroy unregisters it.
        EventBusUtil.register(this);
        // Replaces any handler left by an earlier instance, so static save helpers report to this
        // activity from now on.
        imeiHandler = new ImeiHandler(this);

        // 输入框先不获取焦点，让标题获取焦点并隐藏软键盘
        mEtInputImei.setFocusable(false);
        mEtInputImei.setFocusableInTouchMode(false);

        mTitleImei.setFocusable(true);
        mTitleImei.setFocusableInTouchMode(true);
        mTitleImei.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEtInputImei.getWindowToken(), 0);


        // Posting waits for layout, since the measured width is zero before it; the title's left
        // margin is then set to the width of the line view.
        mViewLineIvAdd01.post(new Runnable() {

            @Override
            public void run() {
                int viewLineIvAdd01Width = mViewLineIvAdd01.getMeasuredWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleImei.getLayoutParams();
                params.leftMargin = viewLineIvAdd01Width;
                mTitleImei.setLayoutParams(params);
            }
        });

        // Listens for both the connectivity change and the Wi-Fi state change broadcasts.
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_input_imei;
    }

    @Override
    public final Object createPresenter() {
        return new CheckImagePresenter();
    }

    /**
     * Id 208 clears the help-dialog flag so the help tap can open it again; id 291 closes the
     * screen. Other ids are ignored.
     */
    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        if (eventCallback.getId() == 208) {
            isImeiImageDialogShowing = false;
        } else if (eventCallback.getId() == 291) {
            finish();
        }
    }

    /**
     * Turns on the paste button in both branches. With a response, its preview URL goes into a
     * RequestCheckImage sent through phoneGetImg; the work runs on the IO scheduler with the
     * observer on the main thread. The loading dialog and isDoing stay set here, so they remain
     * until a check callback clears them.
     */
    @Override
    public final void showFileResult(ResponseFileBean fileResponseBean) {
        canClickAffixBtn = true;
        if (fileResponseBean != null) {
            String imageUrl = fileResponseBean.getPreviewUrl();
            fileResponseBean.getPreviewUrl();
            // 调用提交识别接口
            CheckImagePresenter presenter = getPresenter();
            RequestCheckImage requestCheckImage = new RequestCheckImage();
            requestCheckImage.setPhoneImeiImg(imageUrl);
            androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.phoneGetImg(requestCheckImage))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckImageObserver(presenter));

        } else {
            // With no response, the dialog goes away, a retry hint is shown, isDoing is cleared
            // and focus moves to the field so the user can type instead.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Logger.d("上传文件失败！请重新上传");

            showHintToast(getString(R.string.input_imei_11));
            isDoing = false;
            focusImeiInput();
        }
    }

    /**
     * Always clears isDoing and the loading dialog first. With code 200 and a positive result the
     * recognized IMEI is written into the field, which runs the text watcher and so updates
     * bandIMEI and writeIMEISize. A negative result or any other code stores "0" under
     * machine_base_band_is_commit and shows the server's message; code 200 with no data changes
     * nothing further.
     */
    @Override
    public final void showCheckResult(ResultBean<ResponseCheckImg> resultBean) {
        isDoing = false;
        Logger.d("InputImeiActivity--执行失败了吗--9999");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        //如果后台返回是200，那么说明后台处理完成了。
        if (resultBean.getCode() == 200) {

            if (resultBean.getData() != null) {
                boolean result = resultBean.getData().isResult();
                if (result) {
                    //imei的值
                    imeiResult = resultBean.getData().getImei();
                    // Focus moves first so the IMEI lands in a field the user can edit at once.
                    focusImeiInput();
                    mEtInputImei.setText(imeiResult);
                } else {
                    focusImeiInput();
                    UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
                    showHintToast(resultBean.getData().getInfo());
                }
            }
        } else {
            UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
            showHintToast(resultBean.getMsg());
        }
    }

    /**
     * Unlike the file-failure path with a null response, this one does not move focus to the
     * field.
     */
    @Override
    public final void showCheckFailed() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showHintToast(getString(R.string.error_check));
        isDoing = false;
    }

    /**
     * Clears the busy state so another upload tap is accepted.
     */
    @Override
    public final void showFileFailed() {
        Logger.d("InputImeiActivity--执行失败了吗--");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showHintToast(getString(R.string.input_imei_11));
        isDoing = false;
    }

    @Override
    public final void checkFaceIdState() {

    }

    /**
     * Only sends message 1, so worker threads can call it; the handler shows the hint on its own
     * thread. Once onDestroy has cleared the handler the call does nothing.
     */
    public final void notifyImeiError() {
        if (imeiHandler != null) {
            imeiHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Reverses the setup from initData: the title gives up focusability, then the field becomes
     * focusable and takes focus.
     */
    public final void focusImeiInput() {
        mTitleImei.setFocusable(false);
        mTitleImei.setFocusableInTouchMode(false);
        mEtInputImei.setFocusable(true);
        mEtInputImei.setFocusableInTouchMode(true);
        mEtInputImei.requestFocus();
    }

    /**
     * Handles request code 5 from the add-image tap and resolves the picked URI to a file path.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册选择图片返回，设置标志为true，避免onResume重新读取最新图片
        if (requestCode == 5) {
            if (data != null) {
                // Set before the path is resolved, so even a failed pick stops onResume from
                // swapping in the newest photo until the refresh tap clears it.
                fromActivityResult = true;
                Uri uri = data.getData();
                String imeiImagePath = null;
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    // 如果是document类型的Uri，则通过document id处理
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Example: media document id "image:1234" gives id "1234" and selection
                    // "_id=1234" against external images.
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        String id = docId.split(":")[1];//解析出数字格式的id
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        imeiImagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // Download document ids are parsed as a long; a non-numeric id leaves the
                        // path unresolved.
                        try {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            imeiImagePath = queryImagePath(contentUri, null);
                        } catch (NumberFormatException e) {
                            imeiImagePath = null;
                        }
                    }

                } else if ("content".equals(uri.getScheme())) {
                    //如果是content类型的Uri，则使用普通方式处理
                    imeiImagePath = queryImagePath(uri, null);
                }
                // Set even when no path was found; onResume reads and clears it.
                isChoosePhotoAlbum = true;
                if (imeiImagePath != null) {
                    Logger.d("InputImeiActivity----displayImage--imeiImagePath");
                    this.imeiImagePath = imeiImagePath;
                    // When the file cannot be decoded the preview is loaded from the URI instead.
                    Bitmap bitmap = BitmapFactory.decodeFile(imeiImagePath);
                    imageUri = uri;
                    if (bitmap == null) {
                        mIvAdd.setImageURI(uri);
                    } else {
                        mIvAdd.setImageBitmap(bitmap);
                    }
                } else {
                    showHintToast("failed to get image");
                }
            } else {
                Toast.makeText(this, "data==null", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    public final String queryImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first matching row, or null when the query gives no
        // cursor or no rows; the cursor is always closed when present.
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Path of the image the upload tap sends; set by onResume, the refresh tap, a gallery pick,
     * and set to null when the newest photo is too old.
     */
    public String imeiImagePath = "";
    /**
     * Last IMEI returned by recognition; also written into the field.
     */
    public String imeiResult = "";
    // 最新图片是否在7天之内
    public boolean isPhotoBool = false;

    /**
     * Each case guards itself with its own flag (canClickAffixBtn, writeIMEISize and isCommiting,
     * isDoing, isImeiImageDialogShowing) before acting.
     */
    @OnClick({R.id.tv_affix, R.id.tv_commit, R.id.llback_ll, R.id.iv_add, 2131363082, R.id.tv_shuangxin, 2131362335})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:// 返回
                finish();
                break;
            case R.id.iv_add:// 相册选择
                // Request code 5 must match the check in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_affix:// 粘贴
                // Paste stays off until showFileResult has run once.
                if (!canClickAffixBtn) {
                    return;
                }
                Logger.d("InputImeiActivity----点击了粘贴");
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    Logger.d("InputImeiActivity----点击了粘贴22");
                    if (clipData != null && clipData.getItemCount() > 0) {
                        // 从数据集中获取（粘贴）第一条文本数据
                        CharSequence text = clipData.getItemAt(0).getText();
                        if (text != null) {
                            // Only the first clip item's text is used; a clip item with no text is
                            // ignored. The field is cleared first, then the text is set, so the
                            // watcher runs on the new value.
                            mEtInputImei.setText("");
                            mEtInputImei.setText(text.toString());
                            Logger.d("InputImeiActivity----点击了粘贴33");
                        }
                    }
                }
                break;
            // Guards run in order: too-short input returns silently without locking; otherwise
            // isCommiting is set and each rejection shows a hint and schedules code 4 after 3
            // seconds, so the button stays locked for those 3 seconds.
            case R.id.tv_commit:// 提交
                // 判断输入IMEI是否正确
                Logger.d("InputImeiActivity----执行提交0");
                if (!writeIMEISize) {
                    return;
                }
                if (isCommiting) {
                    return;
                }
                isCommiting = true;
                if (TextUtils.isEmpty(bandIMEI)) {
                    showHintToast(getString(R.string.input_imei_19));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3 * 1000);
                    }
                    Logger.d("InputImeiActivity----执行提交1");
                    return;
                }
                // Example: "12345678901234" (14 characters) passes this check; 13 characters would
                // not.
                if (bandIMEI.length() < 14) {
                    showHintToast(getString(R.string.input_imei_20));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3 * 1000);
                    }
                    Logger.d("InputImeiActivity----执行提交2");
                    return;
                }
                if (bandIMEI.length() > 17) {
                    showHintToast(getString(R.string.input_imei_21));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3 * 1000);
                    }
                    Logger.d("InputImeiActivity----执行提交3");
                    return;
                }
                // Uses the flag kept by NetworkReceiver rather than querying the network here.
                if (!networkAviable) {
                    showHintToast(getString(R.string.network_connect_error));
                    if (imeiHandler != null) {
                        imeiHandler.sendEmptyMessageDelayed(4, 3 * 1000);
                    }
                    Logger.d("InputImeiActivity----执行提交4");
                    return;
                }
                if ((loadingDialog2 != null) && (!loadingDialog2.isShowing())) {
                    loadingDialog2.show();
                }
                Logger.d("InputImeiActivity----执行提交5");
                // The unlock is scheduled on success too, in case the screen is still open when it
                // fires.
                if (imeiHandler != null) {
                    imeiHandler.sendEmptyMessageDelayed(4, 3 * 1000);
                }
                // IMEI保存到本地
                Logger.d("保存Imei");
                // Saved under key_imei_1 before leaving, so the stored value is the validated
                // bandIMEI.
                UserRecycleApplication.putStringPref("key_imei_1", bandIMEI);
                // After 500 ms QRCodeActivity opens and this activity finishes; if it is destroyed
                // first, onDestroy removes this runnable along with the handler's other work.
                imeiHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 跳转到开机页面
                        Intent mainIntent = new Intent(InputImeiActivity.this, QRCodeActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                }, 500);
                break;
            // Refresh: clears both gallery flags, reloads the newest photo and repeats onResume's
            // date check, but previews it at full size.
            case R.id.shuangSim_tv:// 刷新，获取最新图片
                // Only this tap ends a gallery pick, so later resumes refresh the photo again.
                fromActivityResult = false;
                isChoosePhotoAlbum = false;
                imeiImagePath = getLatestPhotoPath(this);
                photoPath = imeiImagePath;
                String timePhoto = getFileCreateTime(imeiImagePath);

                // Nothing here sets isPhotoBool back to false, so once it is true later refreshes
                // skip the date check and keep whatever newest photo is found.
                if (!isPhotoBool) {//为false
                    checkPhotoDate(timePhoto);
                }
                // A photo that failed the check leaves no path, so the upload tap then shows the
                // "no image" hint.
                if (!isPhotoBool) {
                    imeiImagePath = null;
                    photoPath = null;
                }
                if (isPhotoBool) {
                    //获取最新照片成功就显示，否则获取默认图片
                    if (!TextUtils.isEmpty(photoPath)) {
                        // If the file cannot be decoded, the preview uses the URI that
                        // getLatestPhotoPath set for the same row.
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        if (bitmap == null) {
                            mIvAdd.setImageURI(imageUri);
                        } else {
                            mIvAdd.setImageBitmap(bitmap);
                        }
                    } else {
                        // A passing date with an empty path still shows the default add-image
                        // picture.
                        Resources res = getResources();
                        Bitmap bittemp = BitmapFactory.decodeResource(res, R.mipmap.add_imei_bg);
                        mIvAdd.setImageBitmap(bittemp);
                    }
                } else {
                    //获取最新照片失败了就显示默认图片
                    Resources res = getResources();
                    Bitmap bittemp = BitmapFactory.decodeResource(res, R.mipmap.add_imei_bg);
                    mIvAdd.setImageBitmap(bittemp);

                }
                break;
            case R.id.shuangSim_tv_extra:// 上传照片识别
                // isDoing blocks repeat uploads; handler messages or the check callbacks clear it.
                if (isDoing) {
                    return;
                }
                isDoing = true;
                // Example: the newest photo is 10 days old, so imeiImagePath is null and this
                // branch runs; code 0 reaches the handler's default branch after 3 seconds and
                // clears isDoing.
                if (TextUtils.isEmpty(imeiImagePath)) {
                    showHintToast(getString(R.string.input_imei_18));
                    imeiHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                    return;
                }
                Logger.d("InputImeiActivity----imeiImagePath=" + imeiImagePath);
                // Three routes: a file that cannot be decoded goes to Image2SaveThread, a
                // decodable file with no MIME type goes to GeneratedCaptureSaveThread, and
                // anything else is uploaded directly.
                File file = new File(imeiImagePath);
                Bitmap bt = BitmapFactory.decodeFile(imeiImagePath);
                if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                    // The save threads report back through ImeiHandler, whose codes 2 and 5 upload
                    // the re-encoded file and whose code 1 shows an error.
                    if (bt == null) {
                        showToastHint();
                        new Image2SaveThread(this).start();
                    } else {
                        Logger.d("file.getAbsolutePath()!=null");
                        if (TextUtils.isEmpty(MediaUtils.getMimeType(file.getAbsolutePath()))) {
                            Logger.d("MediaUtils.getMimeType(file.getAbsolutePath())) == null");
                            new GeneratedCaptureSaveThread(this).start();
                            showToastHint();

                        } else {
                            uploadImage(imeiImagePath);
                        }
                    }
                } else {
                    uploadImage(imeiImagePath);
                }
                break;
            case R.id.iv_option:// 查看图片识别的帮助信息
                // Held true until event 208 arrives, so repeated taps open one dialog at a time.
                if (isImeiImageDialogShowing) {
                    return;
                }
                isImeiImageDialogShowing = true;
                ImageDialog imageDialog = new ImageDialog(this);
                imageDialog.imageResId = R.drawable.ic_imei_image_01;
                imageDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Called from a worker thread. Reads the image through imageUri instead of a file path,
     * re-encodes it at quality 100 into filePath/fileName and posts code 5 with the new path. Any
     * decode or write failure, or a missing URI target, goes to notifyImeiError.
     */
    public static void saveUriImage(InputImeiActivity activity,
                                    String filePath, String fileName, Bitmap.CompressFormat format) {
        // The stream comes from imageUri, so this works even when imeiImagePath is not readable as
        // a plain file.
        InputStream inputStream;
        try {
            inputStream = activity.getContentResolver().openInputStream(activity.imageUri);
        } catch (FileNotFoundException e) {
            activity.notifyImeiError();
            return;
        }

        // A null bitmap here means the URI content could not be decoded, which ends in
        // notifyImeiError.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

        if (bitmap != null) {
            File file = new File(filePath);
            // 声明一个文件输出流
            FileOutputStream fileOutputStream;
            try {
                // Missing directories are created and an existing target file is overwritten.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 目标文件
                File imeiFile = new File(file, fileName);
                if (!imeiFile.exists()) {
                    imeiFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(imeiFile);
                // 保存信息到imeifile文件里
                bitmap.compress(format, 100, fileOutputStream);
                // 刷新此缓冲的输出流，以将所有缓存的字节写入到底层流中。
                fileOutputStream.flush();
                fileOutputStream.close();
                // The posted path is plain concatenation, so filePath must end with a separator;
                // example "/sdcard/imei/" + "a.jpg" matches the written file, while "/sdcard/imei"
                // would give "/sdcard/imeia.jpg".
                String imeiImagePath = filePath + fileName;
                // If the handler was cleared by onDestroy, the written file is never uploaded.
                if (imeiHandler != null) {
                    Message message = Message.obtain();
                    message.obj = imeiImagePath;
                    message.what = 5;
                    imeiHandler.sendMessage(message);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                activity.notifyImeiError();
            } catch (IOException e) {
                e.printStackTrace();
                activity.notifyImeiError();
            }
        } else {
            activity.notifyImeiError();
        }
    }

    /**
     * Decodes activity.imeiImagePath, re-encodes it at quality 100 into filePath/fileName and
     * posts code 2 with the new path; a decode or write failure goes to notifyImeiError. Codes 2
     * and 5 take the same upload path in ImeiHandler.
     */
    public static void saveFileImage(InputImeiActivity activity,
                                     String filePath, String fileName, Bitmap.CompressFormat format) {
        Bitmap bitmap = BitmapFactory.decodeFile(activity.imeiImagePath);
        if (bitmap != null) {
            File file = new File(filePath);
            // 声明一个文件输出流
            FileOutputStream fileOutputStream;
            try {
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 目标文件
                File imeiFile = new File(file, fileName);
                if (!imeiFile.exists()) {
                    imeiFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(imeiFile);
                // 保存信息到imeifile文件里
                bitmap.compress(format, 100, fileOutputStream);
                // 刷新此缓冲的输出流，以将所有缓存的字节写入到底层流中。
                fileOutputStream.flush();
                fileOutputStream.close();
                // Same rule as in saveUriImage: filePath needs a trailing separator for this path
                // to name the written file.
                String imeiImagePath = filePath + fileName;
                if (imeiHandler != null) {
                    Message message = Message.obtain();
                    message.obj = imeiImagePath;
                    message.what = 2;
                    imeiHandler.sendMessage(message);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                activity.notifyImeiError();
            } catch (IOException e) {
                e.printStackTrace();
                activity.notifyImeiError();
            }
        } else {
            activity.notifyImeiError();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        unregisterReceiver(networkReceiver);

        // Only this instance's own handler is cleared, so a newer instance's handler survives;
        // clearing it also drops the pending commit navigation, unlock and upload messages.
        if (imeiHandler != null && imeiHandler.mActivity.get() == this) {
            imeiHandler.removeCallbacksAndMessages(null);
            imeiHandler = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        clipboardManager = null;
    }

    /**
     * Unless a photo was picked from the gallery, reloads the newest photo and keeps it only if it
     * is under 7 days old. fromActivityResult stays set until the refresh tap, so every resume
     * after a pick is skipped.
     */
    @Override
    public final void onResume() {
        // Skipped entirely while fromActivityResult is set, so a picked image is not replaced.
        super.onResume();
        if (!fromActivityResult) {
            imeiImagePath = getLatestPhotoPath(this);
            photoPath = imeiImagePath;
            String timePhoto = getFileCreateTime(imeiImagePath);
            // The date check runs only while isPhotoBool is false; once true it stays true here as
            // well.
            if (!isPhotoBool) {
                checkPhotoDate(timePhoto);
            }

            if (!isPhotoBool) {
                imeiImagePath = null;
                photoPath = null;
            }

        }

        if (!fromActivityResult) {
            if (isPhotoBool) {
                if (!TextUtils.isEmpty(imeiImagePath)) {
                    // 这里压缩一下图片
                    String path = imeiImagePath;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // Decodes at half width and half height, for example a 4000x3000 photo as
                    // 2000x1500, to keep the preview's memory low.
                    opts.inSampleSize = 2;// 压缩图片
                    Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                    Logger.d("InputImeiActivity--onResume,bitmap==" + bitmap + ",photoImagePath=" + path + ",isChoosePhotoAlbum=" + isChoosePhotoAlbum);
                    // A photo picked from the album takes priority: its preview set in
                    // onActivityResult is kept (a pick also skips this block until the refresh
                    // tap clears both flags).
                    if (isChoosePhotoAlbum) {
                        isChoosePhotoAlbum = false;
                        return;
                    }
                    // A failed decode falls back to the URI from getLatestPhotoPath.
                    if (bitmap == null) {
                        mIvAdd.setImageURI(imageUri);
                    } else {
                        mIvAdd.setImageBitmap(bitmap);
                    }
                }
            } else {
                // A photo older than 7 days leaves the current preview untouched; no photo, an
                // empty date or a parse failure shows the default picture.
                if (!isPhotoTimeGreater7) {
                    Resources res = getResources();
                    Bitmap bittemp = BitmapFactory.decodeResource(res, R.mipmap.add_imei_bg);
                    mIvAdd.setImageBitmap(bittemp);
                }
            }
        }
        Logger.d("InputImeiActivity----onResume==");
    }

    /**
     * Rows are ordered by _ID descending, so the most recently added images come first; the first
     * row whose file exists on disk wins, and the result is empty when none does. imageUri is
     * reassigned for every row visited, so it ends on the returned row or on the last row checked.
     */
    public final String getLatestPhotoPath(Context context) {
        String result = "";
        String[] IMAGE_PROJECTION = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATE_TAKEN};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor.getCount() < 1) {
            cursor.close();
            return result;
        }
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String sourcefilepath = cursor.getString(index);
            final File f = new File(sourcefilepath);
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            if (f.exists()) {
                result = f.getPath();
                System.out.println("f.getPath() = " + result);
                Logger.d("f.getPath() = " + result);
                break;
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Sets isPhotoBool only when the photo's time lies from 0 up to 7 days before now; a future
     * time or an older one sets isPhotoTimeGreater7 instead. An empty time or a parse failure
     * leaves both flags false.
     */
    public final void checkPhotoDate(String timePhoto) {
        isPhotoTimeGreater7 = false;
        if (TextUtils.isEmpty(timePhoto)) {
            isPhotoBool = false;
            Toast.makeText(this, "timePhoto为空", Toast.LENGTH_SHORT).show();
            return;
        }
        long day = 0;
        Date dateNow = new Date(System.currentTimeMillis());//获取当前时间

        // Now is formatted and parsed back with the same pattern as getFileCreateTime, so both
        // times are compared at whole-second precision.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String timenow = formatter.format(dateNow);
        isPhotoBool = false;
        try {
            Date end;
            end = formatter.parse(timenow);

            Date start = formatter.parse(timePhoto);
            // Example: a photo modified 3 days ago gives 259200 seconds, below the 604800-second
            // limit, so it is kept; one modified 8 days ago gives 691200 and is rejected.
            day = (end.getTime() - start.getTime()) / 1000;//秒级

            if (day >= 0 && day < 7 * 24 * 3600) {
                isPhotoBool = true;
                Logger.d("InputImeiActivity----imeiImagePath111=" + imeiImagePath);
                Toast.makeText(this, "获取到小于7天", Toast.LENGTH_SHORT).show();
            } else {
                isPhotoBool = false;
                isPhotoTimeGreater7 = true;
                Toast.makeText(this, "获取到大于7天", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            isPhotoBool = false;
            Toast.makeText(this, "ParseException异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set only by checkPhotoDate; onResume uses it to leave the preview alone for a photo that is
     * too old.
     */
    public boolean isPhotoTimeGreater7 = false;
    // 是否从相册选择了图片
    public boolean isChoosePhotoAlbum = false;
    // 相册选择图片返回标志
    public boolean fromActivityResult = false;


    /**
     * Returns the file's last-modified time, not a creation time, in the pattern checkPhotoDate
     * parses; a missing file gives null. Any exception sets isPhotoBool to true, which makes
     * callers skip the date check.
     */
    public final String getFileCreateTime(String imagepath) {
        String createTime = null;
        FileInputStream fis = null;
        try {
            File file = new File(imagepath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                createTime = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date(file.lastModified()));
                Logger.d("InputImeiActivity--文件文件创建时间" + createTime);

            }
        } catch (Exception ignored) {
            isPhotoBool = true;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return createTime;
    }


    /**
     * Builds the dialog once and reuses it; autoDismiss is off, so it stays until handler codes 1,
     * 2 or 5 or onDestroy dismiss it.
     */
    public final void showToastHint() {
        if (toastDialog == null) {
            toastDialog = new ToastHintDialog(this);
            toastDialog.autoDismiss = false;
            toastDialog.message = getString(R.string.input_imei_37);
            toastDialog.textColor = getResources().getColor(R.color.msg_hint_color);
        }
        if (!toastDialog.isShowing()) {
            toastDialog.show();
        }
    }

    /**
     * 图片上传
     *
     * @param filePath 图片地址
     */
    public final void uploadImage(String filePath) {
        // Shows the upload dialog; showFileResult or showFileFailed are the callbacks that hide it
        // again.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        CheckImagePresenter presenter = getPresenter();
        File file = new File(filePath);
        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        // The multipart form field is named "file" and carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The request runs on the IO scheduler and FileUploadObserver is notified on the main
        // thread, so view updates in the callbacks need no extra posting.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadObserver(presenter));
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed screen alive; every
     * branch that touches the activity checks it for null first.
     */
    public static final class ImeiHandler extends Handler {
        public final WeakReference<InputImeiActivity> mActivity;

        public ImeiHandler(InputImeiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            InputImeiActivity activity = mActivity.get();
            // Codes: 1 shows the recognition error, 2 and 5 upload the saved file, 3 makes the
            // field focusable, 4 ends the commit lock, 6 and 7 show exception toasts, and any
            // other code, such as 0, just clears isDoing.
            switch (msg.what) {
                default:// 重置识别状态
                    if (activity != null) {
                        activity.isDoing = false;
                    }
                    break;
                // Sent by notifyImeiError when a save helper fails.
                case 1:
                    if (activity != null) {
                        activity.isDoing = false;
                        if (activity.toastDialog != null && activity.toastDialog.isShowing()) {
                            activity.toastDialog.dismiss();
                        }
                        activity.showHintToast(activity.getString(R.string.input_imei_26));
                        activity.focusImeiInput();
                    }
                    break;
                // Clears isDoing before uploadImage, so the upload tap is accepted again while
                // this upload is still running.
                case 2:
                    if (activity != null) {
                        String imagePath = (String) msg.obj;
                        activity.isDoing = false;
                        if (activity.toastDialog != null && activity.toastDialog.isShowing()) {
                            activity.toastDialog.dismiss();
                        }
                        activity.uploadImage(imagePath);
                    }
                    break;
                case 3:// 允许点击EditText
                    if (activity != null) {
                        activity.mEtInputImei.setFocusable(true);
                        activity.mEtInputImei.setFocusableInTouchMode(true);
                    }
                    break;
                // Posted 3 seconds after each commit tap that got past the length check.
                case 4:
                    if (activity != null) {
                        activity.isCommiting = false;
                    }
                    break;
                // Result of saveUriImage; handled the same way as code 2.
                case 5:
                    if (activity != null) {
                        activity.isDoing = false;
                        if (activity.toastDialog != null && activity.toastDialog.isShowing()) {
                            activity.toastDialog.dismiss();
                        }
                        String imagePath = (String) msg.obj;
                        activity.uploadImage(imagePath);
                    }
                    break;
                case 6:
                    Toast.makeText(activity, "FileNotFoundException", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(activity, "IOException", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Inner class, so each broadcast writes this activity's networkAviable directly.
     */
    public final class NetworkReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null here, which counts as disconnected.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean aviable = networkInfo != null && networkInfo.isConnected();
            if (aviable) {
                Logger.d("InputImeiActivity----,onReceive,网络连接==");
                networkAviable = true;
            } else {
                Logger.d("InputImeiActivity----,onReceive,网络断开==");
                networkAviable = false;
            }
        }

    }
}
