/*
 * Shows why a detection run was interrupted and offers three ways forward: retry the pending
 * uploads, open the QR code screen, or return to the home screen. initData takes the reason from
 * the launching intent's exceptionOut extra, or from the saved key_machine_interrupt preference
 * when that extra is empty, and connects an UploadHelper to two callbacks. The upload button
 * either hands pending results to UploadHelper or, with none pending, calls checkAiFinish
 * directly. A finished upload also ends in checkAiFinish, whose server reply reaches
 * AiFinishObserver through the DetectInterruptVM LiveData. The home button and the back key both
 * leave the same way.
 */
package com.dortavex.userrecycle.mainmvp.home.detectinterrupt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.NetworkRetryWrapper;
import androidx.lifecycle.ViewModelProvider;

import aifinish.AiFinishObserver;
import aifinish.ViewModelUpdater;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.basemvvm.MultiValueLD;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.mainmvp.home.uploadfail.UploadFailActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.UploadHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.LoadingDialog3;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.upload2.UploadCallBack;
import app.upload2.UploadFinishListener;

/**
 * 检测中断页面：显示中断原因，可重新上传、扫码或返回首页
 */
public class DetectInterruptActivity extends XActivity {
    public static final int INDEX_ZERO = 0;

    /**
     * Time in milliseconds of the last accepted click; onClick compares against it and updates it
     * only when a click is accepted.
     */
    public long lastClickTime = 0;
    /**
     * Shown by the upload button with the number of pending results; the inherited loadingDialog
     * is a separate dialog built in initData.
     */
    public LoadingDialog3 loadingDialog9;

    @BindView(R.id.tv_reason)
    TextView mTvReason;

    public DetectInterruptVM viewModel;
    public UploadHelper uploadHelper;
    /**
     * A failed retry replaces this screen with UploadFailActivity, while a success passes its tag
     * back to the helper that started the upload.
     */
    private UploadCallBack mUploadCallBack = new UploadCallBack() {
        @Override
        public void onAgainUploadFail() {
            startActivity(new Intent(DetectInterruptActivity.this, UploadFailActivity.class));
            finish();
        }

        @Override
        public void onAgainUploadSuccess(String tag) {
            if (uploadHelper != null) uploadHelper.onAgainUploadSuccess(tag);
        }
    };
    /**
     * When the helper reports it is done, the flow continues with the same server check the upload
     * button uses when nothing is pending.
     */
    private UploadFinishListener listener = new UploadFinishListener() {
        @Override
        public void onDone() {
            checkAiFinish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_detect_interrupt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the inherited loadingDialog with style 1 and an empty message, and makes it
        // impossible to dismiss by back or by an outside tap.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1;
        builder.message = "";
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog9 = new LoadingDialog3(this);
        final Intent intent = getIntent();

        if (intent != null) {
            String msg = intent.getStringExtra("exceptionOut");
            String reason = "";

            // With no extra, for example when the screen is opened again later, the reason comes
            // from the last saved event name, defaulting to "".
            if (TextUtils.isEmpty(msg)) {
                String msgEvent = SpUtil.get(this, "key_machine_interrupt", "").toString();
                reason = getExceptionReason(msgEvent);
            } else {
                reason = getExceptionReason(msg);

                // Saving the event name lets a later launch without the extra show the same
                // reason.
                SpUtil.put(this, "key_machine_interrupt", msg);

                UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", Constants.MACHINE_INTERRUPT_ACTIVITY_PAGE_OPEN);
            }

            mTvReason.setText(reason);
        }

        // The helper is created last, after both callbacks exist, because it receives them in its
        // constructor.
        viewModel = new ViewModelProvider(this).get(DetectInterruptVM.class);
        uploadHelper = new UploadHelper(mUploadCallBack, listener);
    }

    @Override
    public void checkFaceIdState() {

    }

    public void checkAiFinish() {
        // The LiveData is created lazily so the subscribe call and the observe call below both
        // have a holder to work with.
        if (null == viewModel.uploadResult)
            viewModel.uploadResult = new MultiValueLD<>();

        // The order number comes from shared preferences and defaults to "" when none is saved.
        String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        // The request runs on the io scheduler and its result is delivered on the main thread to
        // ViewModelUpdater, which holds the view model.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAiFinish(orderNo))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelUpdater(viewModel));

        // AiFinishObserver is tied to this activity's lifecycle and receives every value posted to
        // uploadResult.
        viewModel.uploadResult.observe(this, new AiFinishObserver(this));
    }

    /**
     * Maps the three known event names to reasons 1 to 3; any other value, including null or "",
     * gives reason 4.
     */
    public String getExceptionReason(final String msg) {
        if ("ExceptionOutMachineErrorEvent".equals(msg))
            return getString(R.string.interrupt_reason_1);
        else if ("ExceptionOutEmergencyEvent".equals(msg))
            return getString(R.string.interrupt_reason_2);
        else if ("ExceptionOutAppTimeOutEvent".equals(msg))
            return getString(R.string.interrupt_reason_3);
        else
            return getString(R.string.interrupt_reason_4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every activity result is also passed to the BatchDetectHelper
        // singleton.
        BatchDetectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    @OnClick({R.id.btn_upload, R.id.btn_qr_code, R.id.btn_home})
    public void onClick(View v) {
        // Debounce example: a click at 1000 ms is accepted, one at 2500 ms is ignored because 1500
        // < 2000, and one at 3100 ms is accepted.
        if ((System.currentTimeMillis() - lastClickTime) < 2000) return;
        lastClickTime = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.btn_upload:
                MainModel model = (MainModel) ModelProvider.getModel();
                model.setLockScreen(false);
                // Pending count is the sum of both saved result lists; for example, 2 and 3
                // pending give sizeAll 5, which goes into the dialog message.
                int size4 = model.getSavaDetectItemsUploadResult4().size();
                int sizeAll = model.getSavaDetectItemsUploadResult3().size() + size4;
                if (sizeAll != 0) {
                    loadingDialog9.show();
                    loadingDialog9.message = String.format(getString(R.string.detect_item_upload_alert), sizeAll + "");

                    // The outcome arrives through mUploadCallBack and listener, not through a
                    // return value.
                    if (uploadHelper != null) uploadHelper.uploadFail();
                } else {
                    checkAiFinish();
                }

                break;
            case R.id.btn_qr_code:
                startActivity(new Intent(this, QRCodeActivity.class));

                // Opening the QR screen clears the page-open preference to "", whereas the home
                // button and the back key set it to the open value.
                UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", "");

                finish();
                break;
            case R.id.btn_home:
                Logger.d("从检测中断页面返回");
                UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", Constants.MACHINE_INTERRUPT_ACTIVITY_PAGE_OPEN);
                startActivity(new Intent(DetectInterruptActivity.this, MainHomeActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the helper and dropping the reference makes the null checks in the callbacks
        // and in onClick skip any further helper calls.
        if (uploadHelper != null) {
            uploadHelper.clearData();
            uploadHelper = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a dialog that is showing is dismissed; the reference is dropped whether or not it
        // was showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit as the home button and returns true so the default back
        // handling does not also run; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d("从检测中断页面返回");
            UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", Constants.MACHINE_INTERRUPT_ACTIVITY_PAGE_OPEN);
            startActivity(new Intent(DetectInterruptActivity.this, MainHomeActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
