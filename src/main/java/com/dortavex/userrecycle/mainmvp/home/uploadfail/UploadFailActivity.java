/*
 * Shows a screen for retrying a failed upload. A tap on the upload button shows a loading dialog,
 * arms a five-minute timeout in TimeoutHandler and starts UploadHelper.uploadFail. Results come
 * back through the UploadCallBack and UploadFinishListener built in initData. On finish, the
 * stored order number is checked with checkAiFinish on an io thread, and the result goes to
 * CheckAiFinishObserver on the main thread. If the timeout fires first, uploadTimedOut makes late
 * success and finish callbacks be ignored for five seconds. NetworkChangeReceiver keeps
 * networkConnected current, and back navigation is blocked except through the close icon.
 */
package com.dortavex.userrecycle.mainmvp.home.uploadfail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.NetworkRetryWrapper;
import androidx.fragment.app.ListLogHelper;

import app.upload2.UploadCallBack;
import app.upload2.UploadFinishListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.UploadHelper;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.LoadingDialog3;

import observer.CheckAiFinishObserver;

import java.lang.ref.WeakReference;

public class UploadFailActivity extends XActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title_common)
    TextView mTvTitleCommon;

    /**
     * Registered in initData and unregistered in onDestroy. Its onReceive writes networkConnected,
     * which the upload button checks before starting.
     */
    public UploadFailActivity.NetworkChangeReceiver networkReceiver;

    /**
     * Drives the upload timeout in two steps. Message 1 fires 300000 ms (five minutes) after the
     * latest upload tap, and message 2 clears the ignore flag 5000 ms after that. The activity is
     * held through a WeakReference, so a pending delayed message does not keep it reachable; once
     * the reference is cleared, both cases do nothing.
     */
    public static final class TimeoutHandler extends Handler {
        public final WeakReference<UploadFailActivity> activityRef;

        public TimeoutHandler(UploadFailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UploadFailActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        // 上传超时，5秒内忽略上传回调
                        activity.uploadTimedOut = true;
                        // Schedules message 2 to reopen the callbacks after five seconds. Until
                        // then, onAgainUploadSuccess and onDone return early.
                        sendEmptyMessageDelayed(2, 5000);

                        // Closes the dialog shown at the upload tap, then shows the same fail hint
                        // that onAgainUploadFail uses.
                        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.showHintToast(activity.getString(R.string.main_upload_fail_hint_2));
                    }
                    break;
                case 2:
                    if (activity != null) {
                        activity.uploadTimedOut = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public UploadHelper uploadHelper;
    /**
     * Starts true so the first tap is allowed before any connectivity broadcast arrives. Only
     * NetworkChangeReceiver changes it afterwards.
     */
    public boolean networkConnected = true;
    /**
     * Set by message 1 and cleared by message 2 of TimeoutHandler. While it is true, success and
     * finish callbacks are logged and dropped.
     */
    public boolean uploadTimedOut = false;
    public LoadingDialog3 loadingDialog;
    /**
     * Static, so one handler is shared across instances. initData replaces it, and onDestroy
     * removes its pending messages and clears it.
     */
    public static TimeoutHandler timeoutHandler;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_upload_fail;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Swaps the back arrow for a close icon and blanks the title text.
        mIvTitleBack.setBackgroundResource(R.drawable.white_close_32);
        mTvTitleCommon.setText("");

        // The failure path dismisses the dialog and shows the hint whatever uploadTimedOut holds.
        // Only the success and finish paths check the flag.
        UploadCallBack uploadCallBack = new UploadCallBack() {
            @Override
            public void onAgainUploadFail() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showHintToast(getString(R.string.main_upload_fail_hint_2));
            }

            @Override
            public void onAgainUploadSuccess(String orderNo) {
                // Dropped during the five-second window after a timeout, so a late success does
                // not act on a screen that already reported failure.
                if (uploadTimedOut) {
                    ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--onAgainUploadSuccess上传超时");
                    return;
                }
                if (uploadHelper != null) {
                    uploadHelper.onAgainUploadSuccess(orderNo);
                }
            }
        };

        UploadFinishListener finishListener = new UploadFinishListener() {
            @Override
            public void onDone() {
                if (uploadTimedOut) {
                    ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--onAgainUploadFail上传超时");
                    return;
                }

                // Reads the order number saved under key order_no. It falls back to an empty
                // string when none is stored.
                String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
                // Wraps the checkAiFinish request in NetworkRetryWrapper with arguments 1 and 0.
                // The request runs on the io scheduler, and CheckAiFinishObserver receives the
                // result on the main thread.
                NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAiFinish(orderNo))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CheckAiFinishObserver(UploadFailActivity.this));
            }
        };

        // Kept in a field so onClick can start uploads and onDestroy can drop it.
        uploadHelper = new UploadHelper(uploadCallBack, finishListener);

        loadingDialog = new LoadingDialog3(this);
        loadingDialog.message = getString(R.string.main_upload_hint_2);

        networkReceiver = new UploadFailActivity.NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for both the general connectivity action and wifi state changes. Each broadcast
        // recomputes networkConnected from the active network.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        // Because the field is static, a new handler replaces any left by an earlier instance.
        timeoutHandler = new UploadFailActivity.TimeoutHandler(this);
    }

    @Override
    public final void onBackPressed() {
        // The back press is consumed and only logged, so the screen can be left only through the
        // close icon.
        ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--禁止左滑关闭屏幕");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_uploadFail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                // Disabled at once so a second tap cannot post the event or call finish again.
                v.setEnabled(false);
                // Posts event id 214 on the default EventBus before finishing, for subscribers to
                // react to leaving this screen.
                EventCallback event = new EventCallback(214);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.btn_uploadFail:
                // Without a connection the upload is refused with a hint, and no dialog or timeout
                // is started.
                if (!networkConnected) {
                    showHintToast(getString(R.string.ai_result_fail_hint_2));
                    return;
                }

                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                // Any pending message 1 from an earlier tap is removed first, so the five-minute
                // window restarts from the latest tap.
                if (timeoutHandler != null) {
                    if (timeoutHandler.hasMessages(1)) {
                        timeoutHandler.removeMessages(1);
                    }
                    timeoutHandler.sendEmptyMessageDelayed(1, 300000);
                }

                if (uploadHelper != null) {
                    // Starts the actual retry. Its outcome arrives through the callbacks passed to
                    // UploadHelper in initData.
                    uploadHelper.uploadFail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        unregisterReceiver(networkReceiver);
        uploadHelper = null;

        if (timeoutHandler != null) {
            // 移除所有消息
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner class, so it can write networkConnected of the enclosing activity directly.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // A null active network counts as disconnected.
            boolean isConnect = networkInfo != null && networkInfo.isConnected();

            if (isConnect) {
                networkConnected = true;
            } else {
                networkConnected = false;
            }
        }
    }
}
