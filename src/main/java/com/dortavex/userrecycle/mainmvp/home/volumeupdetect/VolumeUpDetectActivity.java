/*
 * Runs the volume-key check step of a detection flow, reacting to volume up and volume down
 * presses. The first press of each key records the option marked normal for that key. When the
 * step ends, through the close icon, the back key or event 31, finishDetect records the faulty
 * option for any key not pressed and schedules a screenshot through the handler. uploadScreenCap
 * stores a pending UploadResultBean under detectKey in the shared MainModel and uploads the image.
 * UploadFileObserver then sends the detection result, and UploadResultObserver removes or re-marks
 * that entry. Option groups come from the JSON cached in SpUtil under bot_all_list; without it no
 * option ids are recorded.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.DashedLine;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VolumeUpDetectActivity extends XActivity {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_normal_add)
    LinearLayout mLlNormalAdd;
    @BindView(R.id.tv_detect_add)
    TextView mTvDetectAdd;
    @BindView(R.id.tv_detect_decrease)
    TextView mTvDetectDecrease;
    @BindView(R.id.ll_normal_secrease)
    LinearLayout mLlNormalSecrease;
    @BindView(R.id.dl)
    DashedLine mDl;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;

    /**
     * Set by the first press of each key and read when the step closes, both to pick the answer
     * sent with event 24 and to tell finishDetect whether a faulty option is still needed.
     */
    public boolean volumeUpPressed = false;
    public boolean volumeDownPressed = false;
    /**
     * Press counters; only a count of 0 triggers the option lookup, so later presses just
     * increment and change nothing else.
     */
    public int volumeUpPressCount = 0;
    public int volumeDownPressCount = 0;
    /**
     * Created in initData with the no-argument Handler constructor, so it is bound to the looper
     * of the thread running initData, and posted runnables run there.
     */
    public DelayHandler handler = null;
    /**
     * Key of this detection item from the launching intent; it names the model entry the upload
     * observers update and chooses which press flag the close icon reports.
     */
    public String detectKey;
    /**
     * Option ids to upload, keyed by the option item key found in optionGroups; the load methods
     * put at most one entry per key direction.
     */
    public final HashMap<String, Integer> keyValueMap = new HashMap<>();
    public List<ResponseOptionQCDBean> optionGroups;
    /**
     * Set when the close icon is tapped; it blocks a second close and tells UploadFileObserver to
     * finish the activity when its reply arrives.
     */
    public boolean exiting = false;
    public final ScreenCapRunnable screenCapRunnable = new ScreenCapRunnable();
    public final ScreenCapRetryRunnable screenCapRetryRunnable = new ScreenCapRetryRunnable();
    /**
     * Latches that stop the load methods after their first match, so the first option recorded for
     * each key is kept for the rest of the screen's life.
     */
    public boolean volumeUpDone;
    public boolean volumeDownDone;
    public ScreenOffReceiver screenOffReceiver;
    /**
     * Key of the detection item to open after event 31, read from that event's payload.
     */
    public String nextDetectItemKey;

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volume_up_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        detectKey = getIntent().getStringExtra("VolumeUpDetectActivity_KEY2");
        // Guarded so a repeat call keeps the existing handler and the runnables already posted on
        // it.
        if (handler == null) {
            handler = new DelayHandler();
        }
        // Paired with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mIvClose.setBackgroundResource(R.mipmap.out_icon);
        mTvTitle.setText(R.string.quality_detect_xitizanting);
        // Reports this item to the detection bot as JSON built from the filled DetectBean.
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "appKeySwitch", "按键功能", "AppKeyFunction");
        String json = DetectBotUtil.toJson(detectBean, true);
        DetectBotUtil.upload(json, this.getClass());
        // Builds a loading dialog of type 1 with an empty message and stores it in the inherited
        // loadingDialog field; the user cannot cancel it by back or by an outside touch.
        dialog.LoadingDialog2.LoadingDialogBuilder dialogBuilder = new dialog.LoadingDialog2.LoadingDialogBuilder(this);
        dialogBuilder.type = 1;
        dialogBuilder.message = "";
        loadingDialog = dialogBuilder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // An empty preference leaves optionGroups null; then the load methods record nothing and
        // the upload carries no option ids.
        String json1 = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
        if (!TextUtils.isEmpty(json1)) {
            optionGroups = GsonUtil.fromJson(json1, new OptionGroupListToken().getType());
        }
        // The receiver only logs screen-off and is unregistered in onDestroy.
        IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenOffReceiver = new ScreenOffReceiver();
        registerReceiver(screenOffReceiver, screenOffFilter);
        // keyType 2 hides the dashed line and the second row, and keyType 3 hides the line and the
        // first row; any other value leaves both rows shown.
        int keyType = ((MainModel) ModelProvider.getModel()).getKeyType();
        if (keyType == 2) {
            mDl.setVisibility(View.GONE);
            mLl2.setVisibility(View.GONE);
        } else if (keyType == 3) {
            mDl.setVisibility(View.GONE);
            mLl1.setVisibility(View.GONE);
            // Posted so the margin is halved once, after the view is attached; for example, a top
            // margin of 40 px becomes 20 px.
            mLl2.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLl2.getLayoutParams();
                    layoutParams.topMargin = layoutParams.topMargin / 2;
                    mLl2.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Without this guard a second tap would post event 24 again and schedule a second
                // screenshot.
                if (exiting) return;
                exiting = true;
                // The item's answer, its key pressed or not, goes to the run's helper (event 24).
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(24, detectKey, "",
                        (detectKey.equals("volumeUpButtonSwitch") ? volumeUpPressed : volumeDownPressed) ? "正常" : "不正常"));
                // Runs after the event is posted, so the press flags sent with it are the ones the
                // faulty-option lookup then reads.
                finishDetect();
                break;
            case R.id.tv_confirm:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every registration from initData is undone here, and pending screenshot runnables are
        // removed so they do not run after destruction.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unregisterReceiver(screenOffReceiver);
        if (handler != null) {
            handler.removeCallbacks(screenCapRunnable);
            handler.removeCallbacks(screenCapRetryRunnable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the step without setting exiting and returns true, so the default back
        // handling does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDetect();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // The first press shows the normal row and hides the prompt text, then records the
            // normal option (mode 1); later presses skip the lookup because the count is above 0.
            volumeUpPressed = true;
            mLlNormalAdd.setVisibility(View.VISIBLE);
            mTvDetectAdd.setVisibility(View.GONE);
            if (volumeUpPressCount < 1) {
                loadVolumeUpOptions(1);
            }
            volumeUpPressCount++;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeDownPressed = true;
            mLlNormalSecrease.setVisibility(View.VISIBLE);
            mTvDetectDecrease.setVisibility(View.GONE);
            if (volumeDownPressCount < 1) {
                loadVolumeDownOptions(1);
            }
            volumeDownPressCount++;
        }
        // Volume keys are passed on to the superclass rather than consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventCallback(EventCallback callback) {
        Logger.d("VolumeUpDetectActivity,onEventBusCall,event.getId()" + callback.getId()+",msg--"+callback.getMessage());
        // Event 31 ends the step; its first message element is a MultiResultDataBean in JSON. The
        // next item list from it is stored in the model, and the helper, when one exists, jumps to
        // the next item key.
        if (callback.getId() == 31) {
            finishDetect();
            String multiResultDataBeanStr = (String) callback.getMessage()[0];
            MultiResultDataBean multiResultDataBean = new Gson().fromJson(multiResultDataBeanStr, MultiResultDataBean.class);
            nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            Logger.d("VolumeUpDetectActivity,onEventBusCall,multiResultDataBean=="+multiResultDataBean.toString());
            List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(nextDetectItemKey);
            }
        }
    }

    // mode 1 records the option of a working key, mode 2 the option of a faulty one
    public void loadVolumeUpOptions(int mode) {
        // Walks every group and every item whose key contains volumeUpButtonSwitch, and records
        // the first option matching the mode. For example, options {id 11, isNormal 1} and {id 12,
        // isNormal 0} give 11 in mode 1 and 12 in mode 2. Once volumeUpDone is set, any later call
        // records nothing.
        if (optionGroups != null) {
            for (int i = 0; i < optionGroups.size(); i++) {
                ResponseOptionQCDBean responseOptionQCDBean = optionGroups.get(i);
                List<ResponseOptionQLBean> datas = responseOptionQCDBean.getData();
                for (int j = 0; j < datas.size(); j++) {
                    ResponseOptionQLBean responseOptionQLBean = datas.get(j);
                    String responseOptionQLBeanKey = responseOptionQLBean.getKey();
                    List<ResponseOptionDBean> responseOptionDBeanList = responseOptionQLBean.getData();
                    if (responseOptionQLBeanKey.contains("volumeUpButtonSwitch")) {
                        for (int k = 0; k < responseOptionDBeanList.size(); k++) {
                            ResponseOptionDBean responseOptionDBean = responseOptionDBeanList.get(k);
                            if (mode == 1 && responseOptionDBean.getIsNormal() == 1) {
                                if (!volumeUpDone) {
                                    volumeUpDone = true;
                                    // Stored under the item's own key, which may hold more than
                                    // the volumeUpButtonSwitch text matched above.
                                    keyValueMap.put(responseOptionQLBeanKey, responseOptionDBean.getOptionId());
                                }
                            } else if (mode == 2 && responseOptionDBean.getIsNormal() == 0) {
                                if (!volumeUpDone) {
                                    volumeUpDone = true;
                                    keyValueMap.put(responseOptionQLBeanKey, responseOptionDBean.getOptionId());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void loadVolumeDownOptions(int mode) {
        // Mirrors loadVolumeUpOptions for items whose key contains volumeDownButtonSwitch,
        // latching on volumeDownDone instead.
        if (optionGroups != null) {
            for (int i = 0; i < optionGroups.size(); i++) {
                ResponseOptionQCDBean responseOptionQCDBean = optionGroups.get(i);
                List<ResponseOptionQLBean> datas = responseOptionQCDBean.getData();
                for (int j = 0; j < datas.size(); j++) {
                    ResponseOptionQLBean responseOptionQLBean = datas.get(j);
                    String responseOptionQLBeanKey = responseOptionQLBean.getKey();
                    List<ResponseOptionDBean> responseOptionDBeanList = responseOptionQLBean.getData();
                    if (responseOptionQLBeanKey.contains("volumeDownButtonSwitch")) {
                        for (int k = 0; k < responseOptionDBeanList.size(); k++) {
                            ResponseOptionDBean responseOptionDBean = responseOptionDBeanList.get(k);
                            if (mode == 1 && responseOptionDBean.getIsNormal() == 1) {
                                if (!volumeDownDone) {
                                    volumeDownDone = true;
                                    keyValueMap.put(responseOptionQLBeanKey, responseOptionDBean.getOptionId());
                                }
                            } else if (mode == 2 && responseOptionDBean.getIsNormal() == 0) {
                                if (!volumeDownDone) {
                                    volumeDownDone = true;
                                    keyValueMap.put(responseOptionQLBeanKey, responseOptionDBean.getOptionId());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void finishDetect() {
        // Only keys never pressed get their faulty option (mode 2); a pressed key already has its
        // normal option from its first press.
        if (!volumeUpPressed) {
            loadVolumeUpOptions(2);
        }
        if (!volumeDownPressed) {
            loadVolumeDownOptions(2);
        }
        // The screenshot runs 50 ms later on the handler's looper and starts the upload chain;
        // each call schedules its own capture.
        handler.postDelayed(screenCapRunnable, 50);
    }

    /**
     * Maps message what 1 to the screenshot runnable and what 2 to the retry runnable, each
     * delayed 50 ms; other values are ignored.
     */
    public final class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handler.postDelayed(screenCapRunnable, 50);
            } else if (msg.what == 2) {
                handler.postDelayed(screenCapRetryRunnable, 50);
            }
        }
    }

    /**
     * Captures the screen to image.png under the screenshot directory and hands the file path to
     * uploadScreenCap; only the success callback is handled.
     */
    private class ScreenCapRunnable implements Runnable {
        @Override
        public void run() {
            String rootDir = Constants.PATH_SCREEN_CAP;
            DetectBotUtil.screencap(VolumeUpDetectActivity.this, rootDir, "image.png", new screencap.ScreenCapCallback() {
                @Override
                public void onScreenCapSuccess(String filePath) {
                    uploadScreenCap(VolumeUpDetectActivity.this, filePath);
                }
            });
        }
    }

    /**
     * Does the same capture and upload as ScreenCapRunnable, kept as a separate instance so the
     * two can be posted and removed independently.
     */
    private class ScreenCapRetryRunnable implements Runnable {
        @Override
        public void run() {
            String rootDir = Constants.PATH_SCREEN_CAP;
            DetectBotUtil.screencap(VolumeUpDetectActivity.this, rootDir, "image.png", new screencap.ScreenCapCallback() {
                @Override
                public void onScreenCapSuccess(String filePath) {
                    uploadScreenCap(VolumeUpDetectActivity.this, filePath);
                }
            });
        }
    }

    /**
     * Static, so it takes the activity explicitly. It turns keyValueMap into request fields and an
     * upload key, records a pending result, then uploads the screenshot.
     */
    public static void uploadScreenCap(VolumeUpDetectActivity activity, String filePath) {
        StringBuilder sb = new StringBuilder();
        RequestUploadDetectResult resultRequest = new RequestUploadDetectResult();
        // Builds uploadKey as key=value pairs with no separator, in HashMap order. For example,
        // {volumeUpButtonSwitch=11, volumeDownButtonSwitch=21} can give
        // volumeUpButtonSwitch=11volumeDownButtonSwitch=21. Only exact key matches set the
        // request's switch fields.
        for (Map.Entry<String, Integer> entry : activity.keyValueMap.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            if (key.equals("volumeUpButtonSwitch")) {
                resultRequest.setVolumeUpButtonSwitch("" + value);
            } else if (key.equals("volumeDownButtonSwitch")) {
                resultRequest.setVolumeDownButtonSwitch("" + value);
            }
        }
        String uploadKey = sb.toString();
        // The pending entry gets status -1 and is stored under detectKey before the upload starts,
        // so the observers can find it with map.get and then remove it or set status 0.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setFilePath(filePath);
        uploadResultBean.setStatus(-1);
        uploadResultBean.setParentKey(uploadKey);
        uploadResultBean.setRequestUploadDetectResult(resultRequest);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(activity.detectKey, uploadResultBean);
        File file = new File(filePath);
        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The multipart part is named file. The wrapped call runs on the io scheduler, and
        // UploadFileObserver handles its reply on the main thread with the same request object to
        // complete.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadFileObserver(activity, uploadKey, resultRequest));
    }

    /**
     * Only logs when the screen turns off; other actions are ignored.
     */
    public final class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                Logger.d("VolumeUpDetectActivity----OFF===");
            }
        }
    }
}
