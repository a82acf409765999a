/*
 * Holds the user on a waiting screen until pending detection upload results are sent, then moves
 * on to an AI-recognition check or to the upload-failure screen. initData looks at two result maps
 * in the shared MainModel. If both are empty, it schedules message 1 after 10 seconds. Otherwise
 * it schedules message 2 as a 5-minute deadline and asks UploadHelper to upload again. The static
 * sHandler is shared with UploadFinishCallback and the retry callbacks, so it must exist before
 * uploads report back, and it is nulled in onDestroy. Back presses are swallowed, so the title
 * close button is the only way out.
 */
package com.dortavex.userrecycle.mainmvp.home.deliverystorage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.TagLogHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.uploadfail.UploadFailActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.UploadHelper;
import com.dortavex.userrecycle.utils.SpUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import observer.CheckAiFinishObserver;
import app.upload2.UploadCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DeliveryStorageActivity extends XActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title_common)
    TextView mTvTitleCommon;
    public UploadHelper uploadHelper;

    /**
     * Static so UploadFinishCallback can post to it without a reference to the activity; it is
     * null before initData and after onDestroy, and every poster checks for null.
     */
    public static UiHandler sHandler;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_delivery_storage;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvTitleBack.setBackgroundResource(R.drawable.ic_close);
        mTvTitleCommon.setText("");

        // Created before UploadHelper starts work, so a failure or finish callback fired during
        // uploadFail already finds a handler.
        sHandler = new UiHandler(this);

        uploadHelper = new UploadHelper(new UploadCallBack() {
            @Override
            public final void onAgainUploadSuccess(String data) {
                if (uploadHelper != null) {
                    uploadHelper.onAgainUploadSuccess(data);
                }
            }

            @Override
            public final void onAgainUploadFail() {
                // A failed retry forces message 2 after 10 seconds, while the 5-minute deadline
                // may still be queued; whichever arrives first finishes the activity.
                if (sHandler != null) {
                    //再次上传失败，只能强制跳转到上传失败界面
                    sHandler.sendEmptyMessageDelayed(2, 10 * 1000);
                }
            }
        }, new UploadFinishCallback());
        HashMap<String, UploadResultBean> detectItemsUploadResult4 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4();
        // Nothing is pending only when both map 4 and map 3 are empty; a single entry in either
        // sends the flow to the retry branch.
        if (detectItemsUploadResult4.size() == 0 && ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size() == 0) {
            //数据上传完毕
            if (sHandler != null) {
                sHandler.sendEmptyMessageDelayed(1, 10 * 1000);
            }
            TagLogHelper.log(logTag, "--数据上传完毕，10秒后进行跳转");
        } else {
            //还有未上传的数据
            if (sHandler != null) {
                // This deadline is not cancelled when uploads finish, so it is removed only by
                // removeCallbacksAndMessages in onDestroy.
                sHandler.sendEmptyMessageDelayed(2, 5 * 60 * 1000);
            }
            if (uploadHelper != null) {
                uploadHelper.uploadFail();
            }
            TagLogHelper.log(logTag, "--还有未上传的数据，正在上传");
        }
    }

    /**
     * Holds the activity weakly so that delayed messages do not keep a finished activity alive; a
     * message that arrives after the activity is gone does nothing.
     */
    public static final class UiHandler extends Handler {
        public final WeakReference<DeliveryStorageActivity> activityRef;

        public UiHandler(DeliveryStorageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DeliveryStorageActivity activity = this.activityRef.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        // Reads the saved order number from shared preferences. The AI-status
                        // request then runs on the IO scheduler, and its result reaches
                        // CheckAiFinishObserver on the main thread.
                        String order_no = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
                        //查询Ai识别情况
                        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAiFinish(order_no))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new CheckAiFinishObserver(activity));
                    }
                    break;
                case 2:
                    if (activity != null) {
                        // Message 2 replaces this screen with UploadFailActivity, so the user
                        // cannot come back to it with back navigation.
                        Intent intent = new Intent(activity, UploadFailActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
            }
        }
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorDeviceLight);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        // The navigation bar is hidden, which together with the back overrides keeps the user on
        // this screen.
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public final void onBackPressed() {
        // The back gesture only logs and does not call super, so the activity stays open.
        ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--禁止左滑关闭屏幕");
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            // Disabled right away so a second tap cannot post the event twice before finish takes
            // effect.
            view.setEnabled(false);

            //清除缓存数据
            MainModel mainModel = (MainModel) ModelProvider.getModel();
            if (mainModel != null) {
                // Only map 4 is cleared here; map 3 is left as it is.
                HashMap<String, UploadResultBean> savaDetectItemsUploadResult4 = mainModel.getSavaDetectItemsUploadResult4();
                if (savaDetectItemsUploadResult4 != null) {
                    savaDetectItemsUploadResult4.clear();
                }
            }

            //发送事件
            EventCallback callback = new EventCallback(214);
            // Event code 214 goes to subscribers on the default EventBus before this screen
            // closes.
            org.greenrobot.eventbus.EventBus.getDefault().post(callback);


            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sHandler != null) {
            // Drops both the pending message 1 and the 5-minute deadline, so UploadFailActivity
            // cannot open after destruction; nulling the handler turns later upload callbacks into
            // no-ops.
            sHandler.removeCallbacksAndMessages(null);
            sHandler = null;
        }
        if (uploadHelper != null) {
            uploadHelper.clearData();
            uploadHelper = null;
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key stops the base class from closing the screen.
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);
    }

}
