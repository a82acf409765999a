/*
 * Runs a feedback form where the user picks one of four problem categories, writes a description
 * capped at 100 characters, and attaches up to four images in slots that are revealed one after
 * another. On commit the input is checked, and the image paths are queued in slot order. Each
 * image is uploaded in turn, and the returned keys are joined with "|" and sent with the category
 * and text through the presenter. The paths, the selectedImages map, the upload queue and the key
 * accumulator are shared between the click handlers, the picker result and the upload callbacks. A
 * static weak handler runs delayed work: focus hand-over, fixing slot widths, measuring slot
 * sizes, re-enabling the commit button and closing the page.
 */
package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.MediaUtils;
import com.orhanobut.logger.Logger;

import feedback.LoginView;
import feedback.ProblemCommitPresenter;
import feedback.UploadObserver;
import dialog.LoadingDialog2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the view callbacks that the upload and commit flow reports back to. These are
 * onFileUploaded, onCommitResult, onFailure and onNetworkError, and each one ends in either the
 * next step of the chain or an error toast.
 */
public class ProblemCommitActivity extends XActivity implements LoginView {

    /**
     * 问题输入框最大长度
     */
    public final int maxLength = 100;
    /**
     * 问题分类：1~4，0表示未选择
     */
    public int problemType = 0;
    /**
     * 当前选中的上传图片的位置
     */
    public int currentSlot = 0;

    /**
     * 待上传图片的文件路径
     */
    public final ArrayList<String> pendingPaths = new ArrayList<>();

    /**
     * 图片路径
     */
    public String imagePath1, imagePath2, imagePath3, imagePath4;

    /**
     * 测量得到的宽度之和
     */
    public int measuredWidthSum = 0;

    /**
     * 已选中的图片，键为图片所在位置
     */
    public final HashMap<Integer, String> selectedImages = new HashMap<>();

    /**
     * 已上传的keys
     */
    public String uploadedKeys;

    /**
     * Measured size of slot 1, filled by handler message 4. decodeSampled uses it as the decode
     * target, and setImageSize applies it to an ImageView that holds an image. It stays 0 until
     * the message runs, and then neither scaling nor resizing happens.
     */
    public int slotWidth = 0;
    public int slotHeight = 0;
    /**
     * Size of the empty-slot ImageView, also captured by message 4. setImageSize restores it
     * whenever a slot goes back to the add placeholder.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_detect_error)
    ImageView mIvDetectError;
    @BindView(R.id.rl_detect_error)
    RelativeLayout mRlDetectError;
    @BindView(R.id.tv_detect_error)
    TextView mTvDetectError;
    @BindView(R.id.iv_routine_bug)
    ImageView mIvRoutineBug;
    @BindView(R.id.rl_routine_bug)
    RelativeLayout mRlRoutineBug;
    @BindView(R.id.tv_routine_bug)
    TextView mTvRoutineBug;
    @BindView(R.id.iv_option)
    ImageView mIvOption;
    @BindView(R.id.rl_option)
    RelativeLayout mRlOption;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    @BindView(R.id.rl_other)
    RelativeLayout mRlOther;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.tv_hint_buttom)
    TextView mTvHintButtom;
    @BindView(R.id.iv_upload1)
    ImageView mIvUpload1;
    @BindView(R.id.iv_upload1_close)
    View mIvUpload1Close;
    @BindView(R.id.rl_upload1)
    RelativeLayout mRlUpload1;
    @BindView(R.id.line_upload2)
    View mLineUpload2;
    @BindView(R.id.iv_upload2)
    ImageView mIvUpload2;
    @BindView(R.id.iv_upload2_close)
    View mIvUpload2Close;
    @BindView(R.id.rl_upload2)
    RelativeLayout mRlUpload2;
    @BindView(R.id.line_upload3)
    View mLineUpload3;
    @BindView(R.id.iv_upload3)
    ImageView mIvUpload3;
    @BindView(R.id.iv_upload3_close)
    View mIvUpload3Close;
    @BindView(R.id.rl_upload3)
    RelativeLayout mRlUpload3;
    @BindView(R.id.line_upload4)
    View mLineUpload4;
    @BindView(R.id.iv_upload4)
    ImageView mIvUpload4;
    @BindView(R.id.iv_upload4_close)
    View mIvUpload4Close;
    @BindView(R.id.rl_upload4)
    RelativeLayout mRlUpload4;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Static, so it holds only the handler of the most recently created screen. onDestroy clears
     * it, and that is why every send checks it for null first.
     */
    public static WeakActivityHandler weakHandler;//handler类

    @Override
    public final int getLayoutId() {
        return R.layout.activity_problem_commit;
    }

    @Override
    public final Object createPresenter() {
        // The presenter is cast back from getPresenter() for commitProblem and for upload
        // callbacks, so this type must match those casts.
        return new ProblemCommitPresenter();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.introducing_to_feedback);

        // 构建 Dialog
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1; // 设置样式
        builder.message = ""; // 设置提示信息
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false); // 禁止点击返回键取消
        loadingDialog.setCanceledOnTouchOutside(false); // 禁止点击外部取消

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A paste that would exceed the limit is cut back. For example, 130 characters
                // lose the range 100 to 130 and the counter shows "100/100". The delete fires this
                // callback again at length 100, and the else branch then writes the same text.
                int number = s.length();
                if (number > maxLength) {
                    s.delete(maxLength, number);
                    mTvHintButtom.setText(maxLength + "/100");
                } else {
                    mTvHintButtom.setText(number + "/100");
                }
            }
        });

        // The input starts non-focusable and focus is parked on the title, so the keyboard does
        // not open on entry. Message 0, one second later, makes the input focusable again and
        // moves focus to it.
        mEt.setFocusable(false);
        mEt.setFocusableInTouchMode(false);
        mTvTitle.setFocusable(true);
        mTvTitle.setFocusableInTouchMode(true);
        mTvTitle.requestFocus();  //初始时让标题获得焦点

        // 强制关闭软键盘，而不需要点击屏幕其他地方
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);

        weakHandler = new WeakActivityHandler(ProblemCommitActivity.this);
        // No case in the handler matches 0, so it runs the default branch, which performs the
        // focus hand-over.
        weakHandler.sendEmptyMessageDelayed(0, 1000); // 延迟1000ms执行setFocusable

        // 累加测量得到的宽度并打印
        mLineUpload2.post(new Runnable() {
            @Override
            public void run() {
                // post runs after the first layout pass, so getMeasuredWidth returns a real value
                // here. The sum is only logged.
                measuredWidthSum += mLineUpload2.getMeasuredWidth();
                Logger.d(logTag + "--mLineUpload2-MeasuredWidth=" + measuredWidthSum);
            }
        });

        mRlUpload2.post(new Runnable() {
            @Override
            public void run() {
                measuredWidthSum += mRlUpload2.getMeasuredWidth();
                Logger.d(logTag + "--mRlUpload2-MeasuredWidth=" + measuredWidthSum);
            }
        });

        // Message 3 copies the measured width of slot 2 and of its divider to all slots and
        // dividers. Message 4 then reads the resulting slot size. Message 4 is delayed longer so
        // that it measures after the widths are fixed.
        weakHandler.sendEmptyMessageDelayed(3, 500); // 延迟500ms执行，让View的wrap_content实际宽度生效后再获取
        weakHandler.sendEmptyMessageDelayed(4, 800); // 延迟800ms执行，让View的wrap_content实际宽度生效后再获取

        // Focus is taken from the input a second time with the cursor hidden, and then given to
        // the back button. This replaces the title as the initial focus owner until message 0
        // runs.
        mEt.setFocusable(false);
        mEt.setFocusableInTouchMode(false);
        mEt.setCursorVisible(false); //光标不显示
        //提前关闭键盘、再设置获取焦点等属性
        mIvBack.setFocusable(true);  //可获得焦点
        mIvBack.setFocusableInTouchMode(true);  //设置触摸生效
        mIvBack.requestFocus();  //初始时让ImageView获得焦点

        // 触摸输入框时显示光标
        mEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEt.setCursorVisible(true); // 设定光标显示
                return false;
            }
        });
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void onFailure() {
        // Takes the same error path as a network error: the dialog is closed, a toast is shown and
        // the commit button is enabled again.
        showError(getString(R.string.grid_loading_error));
    }

    /**
     * 关闭加载框、提示信息并恢复提交按钮
     *
     * @param message 提示信息
     */
    public final void showError(String message) {
        // The check lets this be called on validation or upload failure whether or not the dialog
        // was shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Commit disabled the button on tap. Every failure path that ends here enables it again so
        // the user can retry.
        mTvCommit.setEnabled(true);
    }

    @OnClick({R.id.iv_back, R.id.rl_detect_error, R.id.rl_routine_bug, R.id.rl_option, R.id.rl_other,
            R.id.tv_commit, R.id.rl_upload1, R.id.rl_upload2, R.id.rl_upload3, R.id.rl_upload4,
            R.id.iv_upload1_close, R.id.iv_upload4_close, R.id.iv_upload2_close, R.id.iv_upload3_close})
    public void onClick(View view) {
        // One handler serves the back button, the four category rows, the commit button, the four
        // slot containers and their four close buttons.
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.rl_detect_error:
                // Categories 1 to 4 follow the row order: detect error, routine bug, option,
                // other.
                problemType = 1;
                selectProblemType(view.getId());
                break;
            case R.id.rl_routine_bug:
                problemType = 2;
                selectProblemType(view.getId());
                break;
            case R.id.rl_option:
                problemType = 3;
                selectProblemType(view.getId());
                break;
            case R.id.rl_other:
                problemType = 4;
                selectProblemType(view.getId());
                break;
            case R.id.tv_commit:
                //提交
                mTvCommit.setEnabled(false);

                if (problemType == 0) {
                    Toast.makeText(this, getString(R.string.not_determined_questions), Toast.LENGTH_SHORT).show();
                    if (weakHandler != null) {
                        weakHandler.sendEmptyMessageDelayed(1, 3000); // 3秒后恢复提交按钮
                    }
                } else if (TextUtils.isEmpty(mEt.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.question_describe_cannot_empty), Toast.LENGTH_SHORT).show();
                    if (weakHandler != null) {
                        weakHandler.sendEmptyMessageDelayed(1, 3000); // 3秒后恢复提交按钮
                    }
                } else {
                    // The queue is rebuilt from scratch, so paths left over from a failed earlier
                    // attempt are dropped. Empty slots are skipped.
                    pendingPaths.clear();

                    uploadedKeys = "";
                    if (!TextUtils.isEmpty(imagePath1)) {
                        pendingPaths.add(imagePath1);
                    }
                    if (!TextUtils.isEmpty(imagePath2)) {
                        pendingPaths.add(imagePath2);
                    }
                    if (!TextUtils.isEmpty(imagePath3)) {
                        pendingPaths.add(imagePath3);
                    }
                    if (!TextUtils.isEmpty(imagePath4)) {
                        pendingPaths.add(imagePath4);
                    }

                    // 显示加载框
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }

                    // With images, the commit call is deferred to onFileUploaded and happens after
                    // the last upload. Without images, the commit is sent at once with an empty
                    // key string.
                    if (pendingPaths.size() > 0) {
                        uploadImage();
                    } else {
                        ((ProblemCommitPresenter) getPresenter()).commitProblem(ProblemCommitActivity.this, uploadedKeys, problemType + "", mEt.getText().toString().trim());
                    }
                }

                break;
            case R.id.rl_upload1:
                // Slots 2 to 4 are hidden until the slot before them gets an image. The visibility
                // check ignores clicks on a slot that is not shown.
                if (view.getVisibility() == View.VISIBLE) {
                    currentSlot = 1;
                    // The request code is the slot number. onActivityResult accepts only codes 1
                    // to 4.
                    openImagePicker(1);
                }
                break;
            case R.id.rl_upload2:
                if (view.getVisibility() == View.VISIBLE) {
                    currentSlot = 2;
                    openImagePicker(2);
                }
                break;
            case R.id.rl_upload3:
                if (view.getVisibility() == View.VISIBLE) {
                    currentSlot = 3;
                    openImagePicker(3);
                }
                break;
            case R.id.rl_upload4:
                if (view.getVisibility() == View.VISIBLE) {
                    currentSlot = 4;
                    openImagePicker(4);
                }
                break;
            case R.id.iv_upload1_close:
                // Removing the first image shifts each later path down one slot and redraws the
                // moved bitmaps. The branch depends on how many images are held. With three images
                // A, B and C the paths become B, C and "". Key 3 is removed, slot 3 shows the add
                // placeholder, and slot 4 is hidden.
                if (selectedImages.size() == 4) {

                    // With four images, slot 4 is not hidden. It stays visible as the add
                    // placeholder because it is now the next free slot.
                    imagePath1 = imagePath2;
                    imagePath2 = imagePath3;
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    selectedImages.remove(4);

                    Bitmap bitmap3 = decodeSampled(imagePath3);
                    mIvUpload3.setImageBitmap(bitmap3);
                    Bitmap bitmap2 = decodeSampled(imagePath2);
                    mIvUpload2.setImageBitmap(bitmap2);
                    Bitmap bitmap = decodeSampled(imagePath1);
                    mIvUpload1.setImageBitmap(bitmap);
                    mIvUpload4Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload4, imageWidth, imageHeight);
                    mIvUpload4.setImageDrawable(getDrawable(R.drawable.add_upload));

                    Logger.d(logTag + "--有4张图片，删除第一次");
                } else if (selectedImages.size() == 3) {

                    imagePath1 = imagePath2;
                    imagePath2 = imagePath3;
                    imagePath3 = "";
                    selectedImages.remove(3);

                    Bitmap bitmap2 = decodeSampled(imagePath2);
                    mIvUpload2.setImageBitmap(bitmap2);
                    Bitmap bitmap = decodeSampled(imagePath1);
                    mIvUpload1.setImageBitmap(bitmap);
                    mIvUpload3Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload3, imageWidth, imageHeight);
                    mIvUpload3.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload4.setVisibility(View.GONE);
                    mLineUpload4.setVisibility(View.GONE);

                    Logger.d(logTag + "--有3张图片，删除第一张");
                } else if (selectedImages.size() == 2) {

                    imagePath1 = imagePath2;
                    imagePath2 = "";
                    selectedImages.remove(2);

                    Bitmap bitmap = decodeSampled(imagePath1);
                    mIvUpload1.setImageBitmap(bitmap);
                    mIvUpload2Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload2, imageWidth, imageHeight);
                    mIvUpload2.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload3.setVisibility(View.GONE);
                    mLineUpload3.setVisibility(View.GONE);

                    Logger.d(logTag + "--有2张图片，删除第一张");
                } else if (selectedImages.size() == 1) {

                    // With a single image, slot 1 returns to the placeholder at the empty size,
                    // and slot 2 with its divider is hidden again.
                    imagePath1 = "";
                    selectedImages.remove(1);

                    mIvUpload1Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload1, imageWidth, imageHeight);
                    mIvUpload1.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload2.setVisibility(View.GONE);
                    mLineUpload2.setVisibility(View.GONE);

                    Logger.d(logTag + "--有1张图片，删除第一张");
                }
                break;
            case R.id.iv_upload2_close:
                // Removing the second image shifts only slots 3 and 4 down. Slot 1 is untouched.
                if (selectedImages.size() == 4) {

                    imagePath2 = imagePath3;
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    selectedImages.remove(4);

                    Bitmap bitmap3 = decodeSampled(imagePath3);
                    mIvUpload3.setImageBitmap(bitmap3);
                    Bitmap bitmap2 = decodeSampled(imagePath2);
                    mIvUpload2.setImageBitmap(bitmap2);
                    mIvUpload4Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload4, imageWidth, imageHeight);
                    mIvUpload4.setImageDrawable(getDrawable(R.drawable.add_upload));

                    Logger.d(logTag + "--有4张图片，删除第二张");
                } else if (selectedImages.size() == 3) {

                    imagePath2 = imagePath3;
                    imagePath3 = "";
                    selectedImages.remove(3);

                    Bitmap bitmap2 = decodeSampled(imagePath2);
                    mIvUpload2.setImageBitmap(bitmap2);
                    mIvUpload3Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload3, imageWidth, imageHeight);
                    mIvUpload3.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload4.setVisibility(View.GONE);
                    mLineUpload4.setVisibility(View.GONE);

                    Logger.d(logTag + "--有3张图片，删除第二张");
                } else if (selectedImages.size() == 2) {

                    // With two images the second is the last one, so it is cleared without
                    // shifting and slot 3 is hidden.
                    selectedImages.remove(2);
                    imagePath2 = "";

                    mIvUpload2Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload2, imageWidth, imageHeight);
                    mIvUpload2.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload3.setVisibility(View.GONE);
                    mLineUpload3.setVisibility(View.GONE);

                    Logger.d(logTag + "--有2张图片，删除第二张");
                }
                break;
            case R.id.iv_upload3_close:
                // Any count other than four is handled as the three-image case. That case clears
                // slot 3 and hides slot 4.
                if (selectedImages.size() == 4) {

                    // With four images, slot 4's path moves into slot 3, and slot 4 stays visible
                    // as the empty placeholder.
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    selectedImages.remove(4);

                    Bitmap bitmap3 = decodeSampled(imagePath3);
                    mIvUpload3.setImageBitmap(bitmap3);
                    mIvUpload4Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload4, imageWidth, imageHeight);
                    mIvUpload4.setImageDrawable(getDrawable(R.drawable.add_upload));

                    Logger.d(logTag + "--有4张图片，删除第三张");
                } else {

                    imagePath3 = "";
                    selectedImages.remove(3);

                    mIvUpload3Close.setVisibility(View.GONE);
                    setImageSize(mIvUpload3, imageWidth, imageHeight);
                    mIvUpload3.setImageDrawable(getDrawable(R.drawable.add_upload));

                    mRlUpload4.setVisibility(View.GONE);
                    mLineUpload4.setVisibility(View.GONE);

                    Logger.d(logTag + "--有3张图片，删除第三张");
                }
                break;
            case R.id.iv_upload4_close:

                // The fourth slot can only have a close button when all four are filled. It is
                // reset to the placeholder and kept visible, since no later slot exists to hide.
                imagePath4 = "";
                selectedImages.remove(4);

                mIvUpload4Close.setVisibility(View.GONE);
                setImageSize(mIvUpload4, imageWidth, imageHeight);
                mIvUpload4.setImageDrawable(getDrawable(R.drawable.add_upload));

                Logger.d(logTag + "--有4张图片，删除第四张");

                break;
        }
    }

    /**
     * 修改选中问题类型的UI
     *
     * @param resId 问题类型
     */
    public final void selectProblemType(int resId) {
        // Highlights the row whose id equals resId and resets the other three, using background,
        // text color and icon. An id matching no row resets all four.
        mRlDetectError.setBackgroundResource(resId == R.id.rl_detect_error ?
                R.drawable.problem_type_select : R.drawable.problem_type_unselect);
        mTvDetectError.setTextColor(resId == R.id.rl_detect_error ?
                getResources().getColor(R.color.text_000) : getResources().getColor(R.color._666));
        mIvDetectError.setBackgroundResource(resId == R.id.rl_detect_error ?
                R.drawable.ic_problem_detect_select : R.drawable.ic_problem_detect_unselect);

        mRlRoutineBug.setBackgroundResource(resId == R.id.rl_routine_bug ?
                R.drawable.problem_type_select : R.drawable.problem_type_unselect);
        mTvRoutineBug.setTextColor(resId == R.id.rl_routine_bug ?
                getResources().getColor(R.color.text_000) : getResources().getColor(R.color._666));
        mIvRoutineBug.setBackgroundResource(resId == R.id.rl_routine_bug ?
                R.drawable.ic_problem_routine_select : R.drawable.ic_problem_routine_unselect);

        mRlOption.setBackgroundResource(resId == R.id.rl_option ?
                R.drawable.problem_type_select : R.drawable.problem_type_unselect);
        mTvOption.setTextColor(resId == R.id.rl_option ?
                getResources().getColor(R.color.text_000) : getResources().getColor(R.color._666));
        mIvOption.setBackgroundResource(resId == R.id.rl_option ?
                R.drawable.ic_problem_option_select : R.drawable.ic_problem_option_unselect);

        mRlOther.setBackgroundResource(resId == R.id.rl_other ?
                R.drawable.problem_type_select : R.drawable.problem_type_unselect);
        mTvOther.setTextColor(resId == R.id.rl_other ?
                getResources().getColor(R.color.text_000) : getResources().getColor(R.color._666));
        mIvOther.setBackgroundResource(resId == R.id.rl_other ?
                R.drawable.ic_problem_other_select : R.drawable.ic_problem_other_unselect);
    }

    /**
     * 打开图片选择器
     *
     * @param requestCode 请求码
     */
    public final void openImagePicker(int requestCode) {
        // A generic get-content picker limited to images. The result comes back through
        // onActivityResult with the same request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four codes are handled the same way, because the target slot is taken from
        // currentSlot. resultCode is not checked, so a cancelled pick arrives with null data,
        // finds no path and is only logged.
        if (requestCode == 1) {
            handleImageResult(data);
        } else if (requestCode == 2) {
            handleImageResult(data);
        } else if (requestCode == 3) {
            handleImageResult(data);
        } else if (requestCode == 4) {
            handleImageResult(data);
        }
    }

    /**
     * 处理图片选择结果
     *
     * @param data 回调数据
     */
    public final void handleImageResult(Intent data) {
        // Resolves a picked uri to a file path by querying the DATA column. This works three ways:
        // media documents through the images table, download documents through public downloads,
        // and plain content uris directly. Any other uri leaves the path null.
        String imagePath = null;
        Uri uri = data != null ? data.getData() : null;
        if (uri != null) {
            if (DocumentsContract.isDocumentUri(this, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids have the form "type:number", and the part after the colon
                    // becomes an _ID selection. For example, "image:42" gives "_id=42".
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Numeric download document ids are parsed as a long; other ids are queried
                    // through the document uri itself.
                    try {
                        // Long.valueOf throws NumberFormatException when the document id is not
                        // purely numeric. The catch then queries the document uri itself.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = queryImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        imagePath = queryImagePath(uri, null);
                    }
                }
            } else if ("content".equals(uri.getScheme())) {
                imagePath = queryImagePath(uri, null);
            }
        }
        if (!TextUtils.isEmpty(imagePath)) {

            // The file is decoded with a sample size chosen from the measured slot size.
            Bitmap bitmap = decodeSampled(imagePath);

            // Filling slot n reveals slot n+1 as a placeholder only when that slot has no path.
            // Replacing an image in a filled slot therefore leaves the following slot as it is.
            // The filled ImageView is then grown to the measured slot size.
            if (currentSlot == 1) {
                imagePath1 = imagePath;
                mIvUpload1Close.setVisibility(View.VISIBLE);
                // Putting an existing key again on replacement keeps the map size, and so the
                // close-handler branch, unchanged.
                selectedImages.put(currentSlot, imagePath);

                if (TextUtils.isEmpty(imagePath2)) {
                    setImageSize(mIvUpload2, imageWidth, imageHeight);
                    mIvUpload2.setImageDrawable(getDrawable(R.drawable.add_upload));
                    mLineUpload2.setVisibility(View.VISIBLE);
                    mRlUpload2.setVisibility(View.VISIBLE);
                }

                setImageSize(mIvUpload1, slotWidth, slotHeight);
                mIvUpload1.setImageBitmap(bitmap);
            } else if (currentSlot == 2) {
                imagePath2 = imagePath;
                mIvUpload2Close.setVisibility(View.VISIBLE);
                selectedImages.put(currentSlot, imagePath);

                if (TextUtils.isEmpty(imagePath3)) {
                    setImageSize(mIvUpload3, imageWidth, imageHeight);
                    mIvUpload3.setImageDrawable(getDrawable(R.drawable.add_upload));
                    mLineUpload3.setVisibility(View.VISIBLE);
                    mRlUpload3.setVisibility(View.VISIBLE);
                }
                setImageSize(mIvUpload2, slotWidth, slotHeight);
                mIvUpload2.setImageBitmap(bitmap);
            } else if (currentSlot == 3) {
                imagePath3 = imagePath;
                mIvUpload3Close.setVisibility(View.VISIBLE);
                selectedImages.put(currentSlot, imagePath);

                if (TextUtils.isEmpty(imagePath4)) {
                    setImageSize(mIvUpload4, imageWidth, imageHeight);
                    mIvUpload4.setImageDrawable(getDrawable(R.drawable.add_upload));
                    mLineUpload4.setVisibility(View.VISIBLE);
                    mRlUpload4.setVisibility(View.VISIBLE);
                }
                setImageSize(mIvUpload3, slotWidth, slotHeight);
                mIvUpload3.setImageBitmap(bitmap);
            } else if (currentSlot == 4) {
                imagePath4 = imagePath;
                mIvUpload4Close.setVisibility(View.VISIBLE);
                selectedImages.put(currentSlot, imagePath);

                setImageSize(mIvUpload4, slotWidth, slotHeight);
                mIvUpload4.setImageBitmap(bitmap);
            }
        } else {
            Logger.d(logTag + "--failed to get image");
        }
    }

    /**
     * 根据Uri和可选的selection条件查询图片路径
     *
     * @param uri       图片的Uri
     * @param selection 查询条件
     * @return 图片路径
     */
    @SuppressLint("Range")
    public final String queryImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first row. The result is null when the resolver gives no
        // cursor or the cursor has no rows.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        String imagePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 if DATA is absent; the path then stays null.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
            // The cursor is closed on every path that opened it, including when no row or no
            // column was found.
            cursor.close();
        }
        return imagePath;
    }

    /**
     * The first pass reads only the image bounds. The sample size then doubles while the image
     * halved once more still covers the slot in both dimensions. For example, 4000x3000 into a
     * 300x300 slot goes 1, 2, 4, 8 and stops because 4000/16 = 250 < 300, so it decodes at
     * 500x375. Before the slot is measured the factor stays 1.
     */
    private Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (slotWidth > 0 && slotHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= slotWidth && options.outHeight / (sampleSize * 2) >= slotHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public final void onFileUploaded(ResultBean<ResponseFileBean> bean) {

        // Any non-200 code, missing data or empty key ends the chain in showError, using the
        // server message or a fallback string. Paths that were not uploaded stay queued until the
        // next commit rebuilds the queue.
        String errorTips = bean.getMsg();
        int showCode = bean.getCode();
        if (showCode == 200) {
            ResponseFileBean dataBean = bean.getData();
            if (dataBean != null) {
                String key = dataBean.getKey();
                if (!TextUtils.isEmpty(key)) {

                    // Keys are kept in upload order, which is slot order, because the queue is
                    // built that way and consumed from its head.
                    uploadedKeys += key + "|";

                    if (pendingPaths.size() > 0) {
                        // The head is removed only now, after success. uploadImage always reads
                        // index 0, so this step is what advances to the next path.
                        pendingPaths.remove(0);
                    }

                    if (pendingPaths.size() > 0) {
                        uploadImage();
                    } else {
                        if (!TextUtils.isEmpty(uploadedKeys)) {
                            // Drops the final "|" so the presenter receives keys joined only
                            // between entries.
                            uploadedKeys = uploadedKeys.substring(0, uploadedKeys.length() - 1);
                        }
                        ((ProblemCommitPresenter) getPresenter()).commitProblem(ProblemCommitActivity.this, uploadedKeys, problemType + "", mEt.getText().toString().trim());
                    }
                } else {
                    if (TextUtils.isEmpty(errorTips)) {
                        errorTips = getString(R.string.grid_loading_error);
                    }
                    showError(errorTips);
                }
            } else {
                if (TextUtils.isEmpty(errorTips)) {
                    errorTips = getString(R.string.grid_loading_error);
                }
                showError(errorTips);
            }
        } else {
            if (TextUtils.isEmpty(errorTips)) {
                errorTips = getString(R.string.grid_loading_error);
            }
            showError(errorTips);
        }
    }

    @Override
    public final void onCommitResult(ResultBean<Object> bean) {

        // 关闭加载框
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        String errorTips = bean.getMsg();
        int showCode = bean.getCode();
        if (showCode == 200) {
            Toast.makeText(this, getString(R.string.otp_sent_successfully), Toast.LENGTH_SHORT).show();
            if (weakHandler != null) {
                // The commit button stays disabled through the three-second wait, so the form
                // can't be sent twice before message 2 closes the page.
                weakHandler.sendEmptyMessageDelayed(2, 3000); // 3秒后关闭页面
            }
        } else {
            mTvCommit.setEnabled(true);

            if (TextUtils.isEmpty(errorTips)) {
                errorTips = getString(R.string.grid_loading_error);
            }
            Toast.makeText(this, errorTips, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImage() {
        // Uploads only the head of the queue and leaves it in place. onFileUploaded removes it and
        // calls this again for the next path, so uploads run one at a time.
        String imagePath = pendingPaths.get(0);
        ProblemCommitPresenter presenter = (ProblemCommitPresenter) getPresenter();
        File file = new File(imagePath);
        Logger.d("ProblemCommitPresenter--uploadImage--imagePath=" + imagePath);
        // The MIME type comes from the file path, and the part is sent under the form field name
        // "file" with the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse(MediaUtils.getMimeType(file.getAbsolutePath())), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The request runs on the IO scheduler and its result is delivered on the main thread. The
        // view callbacks it leads to touch widgets directly.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadObserver(presenter));
    }

    @Override
    public final void onNetworkError() {
        showError(getString(R.string.grid_loading_error));
    }

    @Override
    public final void onDestroy() {
        // Removes every pending delayed message, such as a close or re-enable, and clears the
        // static field so later null checks skip sending.
        super.onDestroy();

        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
            weakHandler = null;
        }

        pendingPaths.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }

    /**
     * Holds the screen only weakly, so a delayed message does not keep a finished screen alive.
     * Each case checks for a null reference before touching widgets.
     */
    public static final class WeakActivityHandler extends Handler {

        // 持有 Activity 的弱引用
        public final WeakReference<ProblemCommitActivity> activityRef;

        public WeakActivityHandler(ProblemCommitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            ProblemCommitActivity activity = activityRef.get();
            switch (msg.what) {
                // Handles message 0 and any other unlisted code. It takes focus from the title and
                // gives it to the input, ending the delayed focus hand-over begun in initData.
                default:
                    if (activity != null) {
                        activity.mTvTitle.setFocusable(false);
                        activity.mTvTitle.setFocusableInTouchMode(false);
                        activity.mEt.setFocusable(true);
                        activity.mEt.setFocusableInTouchMode(true);
                        activity.mEt.requestFocus();
                    }
                    break;
                // Sent three seconds after a validation toast to let the user try committing
                // again.
                case 1:
                    if (activity != null) {
                        activity.mTvCommit.setEnabled(true);
                    }
                    break;
                case 2:
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                // Copies the measured width of slot 2 to all four slot containers, and the width
                // of the first divider to all three dividers. Weight is set to 0 so these widths
                // are fixed. Later slots, which start hidden, then match the first.
                case 3:

                    if (activity != null) {
                        // 分隔线宽度
                        int width = activity.mLineUpload2.getMeasuredWidth();

                        // 上传框宽度
                        int width1 = activity.mRlUpload2.getMeasuredWidth();
                        LinearLayout.LayoutParams paramsRlUpload1 = (LinearLayout.LayoutParams) activity.mRlUpload1.getLayoutParams();
                        paramsRlUpload1.width = width1;
                        paramsRlUpload1.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mRlUpload1.setLayoutParams(paramsRlUpload1);

                        LinearLayout.LayoutParams paramsRlUpload2 = (LinearLayout.LayoutParams) activity.mRlUpload2.getLayoutParams();
                        paramsRlUpload2.width = width1;
                        paramsRlUpload2.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mRlUpload2.setLayoutParams(paramsRlUpload2);

                        LinearLayout.LayoutParams paramsRlUpload3 = (LinearLayout.LayoutParams) activity.mRlUpload3.getLayoutParams();
                        paramsRlUpload3.width = width1;
                        paramsRlUpload3.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mRlUpload3.setLayoutParams(paramsRlUpload3);

                        LinearLayout.LayoutParams paramsRlUpload4 = (LinearLayout.LayoutParams) activity.mRlUpload4.getLayoutParams();
                        paramsRlUpload4.width = width1;
                        paramsRlUpload4.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mRlUpload4.setLayoutParams(paramsRlUpload4);

                        LinearLayout.LayoutParams linParamsLLUpload1 = (LinearLayout.LayoutParams) activity.mLineUpload2.getLayoutParams();
                        linParamsLLUpload1.width = width;
                        linParamsLLUpload1.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mLineUpload2.setLayoutParams(linParamsLLUpload1);

                        LinearLayout.LayoutParams linParamsLLUpload2 = (LinearLayout.LayoutParams) activity.mLineUpload3.getLayoutParams();
                        linParamsLLUpload2.width = width;
                        linParamsLLUpload2.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mLineUpload3.setLayoutParams(linParamsLLUpload2);

                        LinearLayout.LayoutParams linParamsLLUpload3 = (LinearLayout.LayoutParams) activity.mLineUpload4.getLayoutParams();
                        linParamsLLUpload3.width = width;
                        linParamsLLUpload3.weight = 0.0f; // Set weight to 0 if you are using explicit width
                        activity.mLineUpload4.setLayoutParams(linParamsLLUpload3);
                    }

                    break;
                case 4:

                    // Captures the container and ImageView size of slot 1 after message 3 has
                    // fixed the widths. These sizes drive bitmap sampling and ImageView resizing
                    // from then on.
                    if (activity != null) {
                        activity.slotWidth = activity.mRlUpload1.getMeasuredWidth();
                        activity.slotHeight = activity.mRlUpload1.getMeasuredHeight();
                        activity.imageWidth = activity.mIvUpload1.getMeasuredWidth();
                        activity.imageHeight = activity.mIvUpload1.getMeasuredHeight();
                    }
                    break;
                case 5:
                    // Makes the input focusable again without requesting focus, unlike the default
                    // branch.
                    if (activity != null) {
                        activity.mEt.setFocusable(true);
                        activity.mEt.setFocusableInTouchMode(true);
                    }
                    break;
            }
        }
    }

    /**
     * 设置 ImageView 的固定大小
     *
     * @param imageView ImageView
     * @param width     宽度
     * @param height    高度
     */
    public static void setImageSize(ImageView imageView, int width, int height) {
        // A zero width or height leaves the view as laid out, which is the case before message 4
        // has measured. The cast requires the ImageView's parent to be a RelativeLayout.
        if (width != 0 && height != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;

            // 设置大小后，更新布局
            imageView.setLayoutParams(layoutParams);
        }
    }
}
