/*
 * Screen that tests the phone's volume and power keys for one detection question. initData reads a
 * DetectResultBean from the intent and shows its child items. Pressing volume up, volume down or
 * power, or the screen turning on or being unlocked, marks the normal option of the child with the
 * matching key through selectOptionByKey. refreshSubmitState enables submit only once every child
 * has a selection. Submit then takes a screenshot, and a handler message clears the in-progress
 * flag 1.5 seconds later.
 */
package com.dortavex.userrecycle.mainmvp.home.Keyfunction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.ExitBatchAndOptionCallback;

import butterknife.BindView;
import butterknife.OnClick;

import annotation.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.camera.cabinet.utils.DeviceUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.HintCameraDialog;
import com.dortavex.userrecycle.views.HintDialog3;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.KeyFunctionAdapter;
import com.orhanobut.logger.Logger;

import keyfunction.HintDialogKeyListener;

import java.lang.ref.WeakReference;
import java.util.List;

@ActivityRoute
public class KeyFunctionActivity extends XActivity {

    /**
     * Replaced in each initData; its pending messages are cleared in onStop and in onDestroy.
     */
    public static KeyFunctionHandler mHandler;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv)
    public NoScrollRecyclerView mRv;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * The question passed in under KeyFunctionActivity_key; it is null when the extra is absent,
     * and then mChildList stays null too.
     */
    public DetectResultBean mDetectResult;
    /**
     * One child per tested key; each child has a key and a list of options with isNormal and
     * selected flags.
     */
    public List<DetectResultChildBean> mChildList;
    public KeyFunctionAdapter mAdapter;
    /**
     * True only while every child has a selected option; it is set by refreshSubmitState and read
     * by onClick.
     */
    public boolean mSubmitEnabled = false;
    /**
     * 0为关闭，1为音量-，2为音量+，3为电源键
     */
    public int mKeyType = 0;
    /**
     * At most one hint dialog is kept: selectOptionByKey dismisses the showing one before creating
     * the next, and onPause dismisses it.
     */
    public HintDialog3 mHintDialog = null;

    /**
     * Created on the first submit press without a full selection, and reused afterwards.
     */
    public HintCameraDialog mCameraDialog;
    /**
     * 表示manual进入还是auto进入的
     */
    public int mManualType;

    /**
     * Activity是否在前台
     */
    public boolean mResumed;
    /**
     * Blocks repeat submits from the moment a screenshot is taken until the
     * MESSAGE_STATE_INDICATION_MENU message resets it.
     */
    public boolean mSubmitting = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_key_function;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDetectResult = (DetectResultBean) getIntent().getSerializableExtra("KeyFunctionActivity_key");
        mTvTitle.setText(R.string.back_key_function);

        // Defaults to 1 when the extra is absent.
        mManualType = getIntent().getIntExtra("KeyFunctionActivity_key2", 1);
        Logger.d(logTag + "--mCattoManualType=" + mManualType);

        int key3 = getIntent().getIntExtra("KeyFunctionActivity_key3", 1);
        mIvClose.setBackgroundResource(R.drawable.device_btn_close);

        String questionName = null;
        // Without a DetectResultBean, the title stays at the default string and the adapter
        // receives a null list.
        if (mDetectResult != null) {
            questionName = mDetectResult.getQuestionName();
            mChildList = mDetectResult.getChild();
        }
        if (!TextUtils.isEmpty(questionName)) {
            mTvTitle.setText(questionName);
        }
        new LayoutManagerTool.Builder(this, mRv)
                .canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();
        mAdapter = new KeyFunctionAdapter(this, mChildList);
        mRv.setAdapter(mAdapter);

        // The handler and the receiver are set up before the first refreshSubmitState, which sets
        // the button look from any selections already present in the passed children.
        mHandler = new KeyFunctionHandler(this);

        mScreenReceiver = new ScreenStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mScreenReceiver, filter);
        refreshSubmitState();
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {//提交
            // Without a full selection, the press only shows a 2.5-second hint and submits
            // nothing.
            if (!mSubmitEnabled) {//未选择
                if (mCameraDialog == null) {
                    mCameraDialog = new HintCameraDialog(this);
                    mCameraDialog.timeoutMillis = 2500L;
                    mCameraDialog.textColor = getResources().getColor(R.color.color_999999);
                    mCameraDialog.content = getString(R.string.tip_identify_please_test_hint_function);
                }
                if (!mCameraDialog.isShowing()) {
                    mCameraDialog.show();
                }
            } else {
                // A second press inside the 1.5-second window after a submit returns here.
                if (mSubmitting){
                    return;
                }
                mSubmitting = true;
                takeScreenshot();

                if (mHandler != null) {
                    // After 1500 ms the handler clears mSubmitting, so submit works again.
                    mHandler.sendEmptyMessageDelayed(KeyFunctionHandler.MESSAGE_STATE_INDICATION_MENU, 1500);
                }
            }
        }
    }

    public void takeScreenshot() {
        // Saves the screen as image.png under Constants.PATH_SCREEN_CAP, handing ScreenCapCallback
        // this activity.
        DetectBotUtil.screencap(this, Constants.PATH_SCREEN_CAP, "image.png", new ScreenCapCallback(this));
    }

    @OnClick(R.id.iv_close)
    public void onClick2(View v) {
        if (v.getId() == R.id.iv_close) {//关闭
            // During batch detection, closing goes through the exit-batch dialog instead of
            // closing at once.
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(new ExitBatchAndOptionCallback(this));
            } else {
                sendCloseEvent(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mScreenReceiver);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; during batch detection it does nothing at all.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {//批量检测不允许手动退出
                return true;
            } else {
                sendCloseEvent(true);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            Logger.d("设置音量 + 正常");
            mKeyType = 2;
            // The volume branches return the result of super.onKeyDown rather than consuming the
            // event.
            selectOptionByKey("volumeUpButtonSwitch");
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Logger.d("设置音量 - 正常");
            mKeyType = 1;
            selectOptionByKey("volumeDownButtonSwitch");
        } else if (keyCode == KeyEvent.KEYCODE_POWER && DeviceUtil.isSamsung()) {
            Logger.d("执行了电源键按键");
            mKeyType = 3;
            selectOptionByKey("powerKeySwitch");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that onEventCallback ignores events while the screen is not in front.
        mResumed = false;
        if (mHintDialog != null && mHintDialog.isShowing()) {
            mHintDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer half of the maximum, so a maximum of 15 gives 7; flag 0 changes the volume
        // without showing the system volume panel.
        int streamVolume = streamMaxVolume / 2;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            // Removes every pending message, including any scheduled
            // MESSAGE_STATE_INDICATION_MENU.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onEventCallback(EventCallback event) {
        // Only event id 263 triggers a refresh, and only while the activity is resumed.
        if (mResumed && event.getId() == 263) {
            refreshSubmitState();
        }
    }

    /**
     * Recomputes mSubmitEnabled and the submit background: submit is enabled when the list is
     * non-empty and every child has at least one selected option. Example: two children where only
     * the first has a selected option give false and the gray shape. With a null mChildList
     * nothing changes, so submit keeps its previous state.
     */
    public void refreshSubmitState() {
        boolean has;
        if (mChildList != null) {
            // An empty list starts as false, so submit stays disabled when there is nothing to
            // test.
            has = !mChildList.isEmpty();
            for (int i = 0; i < mChildList.size(); i++) {
                List<ResponseOptionDBean> list = mChildList.get(i).getData();
                boolean isSelect = false;
                // A child whose data list is null counts as having no selection.
                for (int j = 0; list != null && j < list.size(); j++) {
                    if (list.get(j).ismIsSelect()) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    has = false;
                    break;
                }
            }
            if (has) {
                mTvSubmit.setBackgroundResource(R.drawable.commit_button_shape);
                mSubmitEnabled = true;
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.commit_button_gray_shape);
                mSubmitEnabled = false;
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so a queued message does not keep it reachable;
     * each case checks for a cleared reference before acting.
     */
    public static final class KeyFunctionHandler extends Handler {

        final static int MESSAGE_STATE_MENU_DELAY_HOME = 1;
        final static int MESSAGE_STATE_FINISH = 2;
        final static int MESSAGE_STATE_INDICATION_MENU = 3;

        public final WeakReference<KeyFunctionActivity> activityRef;

        public KeyFunctionHandler(KeyFunctionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_STATE_MENU_DELAY_HOME://截屏
                    KeyFunctionActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.takeScreenshot();
                    }
                    break;
                case MESSAGE_STATE_FINISH://关闭此界面
                    final KeyFunctionActivity activity2 = activityRef.get();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                    break;
                case MESSAGE_STATE_INDICATION_MENU://重置提交状态
                    KeyFunctionActivity finsh_indication_menu = activityRef.get();
                    if (finsh_indication_menu != null) {
                        finsh_indication_menu.mSubmitting = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public ScreenStatusReceiver mScreenReceiver;

    /**
     * Treats the screen turning on, or the user unlocking, as a working power key and selects the
     * powerKeySwitch option; screen off is received but ignored. As an inner class, it writes the
     * activity's mKeyType directly.
     */
    public final class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, ",ScreenStatusReceiver(),电源键正常==");
                mKeyType = 3;
                selectOptionByKey("powerKeySwitch");
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, ",ScreenStatusReceiver(),屏幕解锁==");
                mKeyType = 3;
                selectOptionByKey("powerKeySwitch");
            }
        }
    }

    /**
     * Marks the result for the first child whose key equals key2. Each option with isNormal 1 that
     * is not yet selected becomes selected and shows a 2-second hint naming the question, and
     * every other option is deselected. Options that are already selected and normal are left as
     * they are, so repeated presses show no new hint.
     */
    public void selectOptionByKey(String key2) {
        if (mChildList != null) {
            for (int i = 0; i < mChildList.size(); i++) {
                DetectResultChildBean child = mChildList.get(i);
                List<ResponseOptionDBean> list = child.getData();
                String key = child.getKey();
                if (!TextUtils.isEmpty(key) && key.equals(key2) && list != null) {//找到第i层
                    for (int j = 0; j < list.size(); j++) {//第j个选项
                        ResponseOptionDBean data = list.get(j);
                        // Example: an unselected normal option and a selected abnormal option
                        // become a selected normal option and an unselected abnormal one.
                        if (data.getIsNormal() == 1 && !data.ismIsSelect()) {
                            data.setmIsSelect(true);
                            String questionName = child.getQuestionName();
                            if (!TextUtils.isEmpty(questionName)) {
                                // Only one hint is on screen at a time, because the previous
                                // dialog is closed before the new one is built.
                                if (mHintDialog != null && mHintDialog.isShowing()) {
                                    mHintDialog.dismiss();
                                }
                                final String showStr = getString(R.string.tip_identify_function_hint_suffix_front)
                                        + questionName;
                                mHintDialog = new HintDialog3(this);
                                mHintDialog.delayMillis = 2000L;
                                mHintDialog.content = showStr;
                                // Key events on the dialog go to a HintDialogKeyListener given
                                // this activity.
                                mHintDialog.setOnKeyListener(new HintDialogKeyListener(this));
                                mHintDialog.show();
                            }
                        } else if (data.getIsNormal() != 1) {
                            data.setmIsSelect(false);
                        }
                    }
                    // Only the first matching child is updated.
                    break;
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // The adapter redraw and the submit-state refresh run even when no child matched.
            refreshSubmitState();
        }
    }
}
