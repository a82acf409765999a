/*
 * Runs a batch touch test on a TouchPadView5 and reports its outcome. Completion is detected two
 * ways that share touchCompleted: a DetectMessageHandler poll asks the pad every second whether
 * all cells are touched, and bus event 133 signals it too. Whichever comes first queues
 * DO_TOUCH_HTTP. The next button opens an AbnormalSelectDialog whose listener, guarded by
 * resultSent, queues START_NEXT_DETECT with the chosen options. Both messages request a screen
 * capture only while resultPending is false, so only the first gets through while it stays set. On
 * Android Q and later, a fold-state message resizes a spacer view and resets or restarts the pad
 * when a display cutout appears or disappears.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import annotation.ActivityRoute;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import app.upload2.OptionSelectListener;

import java.util.List;

/**
 * 当前适用于有凹口屏的设备触摸详情检测
 *
 * @see Utils
 * @see TouchPadView5
 */
@ActivityRoute
public class TouchBatchDetectActivity extends XActivity {

    @BindView(R.id.tpv)
    TouchPadView5 mTpv;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.cl)
    ConstraintLayout mCl;
    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;
    /**
     * Set by whichever of event 133 or the poll sees completion first, so those paths queue
     * DO_TOUCH_HTTP only once.
     */
    public boolean touchCompleted = false;
    /**
     * Ensures onResume posts LayoutAdjustTask only on the first resume.
     */
    public boolean firstResume3 = true;
    /**
     * 顶部高度
     */
    public int topOffset = 0;
    /**
     * Created on the first click and then reused; onDestroy dismisses and drops it.
     */
    public AbnormalSelectDialog abnormalDialog;
    /**
     * Created in initData; onDestroy removes all its messages and sets it to null.
     */
    public DetectMessageHandler messageHandler;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * 防止多次通知结果
     */
    public boolean resultSent = false;
    /**
     * 刘海屏状态，0默认，1展开，2折叠
     */
    public int cutoutState = 0;
    /**
     * 折叠屏上一次展开/折叠 状态
     */
    public int lastCutoutState = -1;
    /**
     * 截屏异步添加消息阻塞标志
     */
    public boolean resultPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_touch_batch_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (messageHandler == null) {
            messageHandler = new DetectMessageHandler();
        }
        // Reuses any existing handler. The literal 5 is CHECK_ALL_TOUCHED, so the first completion
        // check runs one second after start.
        messageHandler.sendEmptyMessageDelayed(5, 1000);

        // 底部按钮向上偏移
        mRlButtom.post(() -> {
            // Bottom margin is the pad's offset plus half of any amount by which three offsets
            // exceed the bar's height. Example: offset 40 and bar height 60 give (120-60)/2=30, so
            // the margin is 70. A bar height of 150 gives -15, which is ignored, so the margin is
            // 40.
            int measuredHeight = mRlButtom.getMeasuredHeight();
            int offset = mTpv.offset * 3;
            int tailingHeiht = (offset - measuredHeight) / 2;
            int bottomHeight = mTpv.offset;
            if (tailingHeiht > 0) {
                bottomHeight = bottomHeight + tailingHeiht;
            }
            ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) mRlButtom.getLayoutParams();
            ll.bottomMargin = bottomHeight;
            mRlButtom.setLayoutParams(ll);
            // The bar is made visible only after its margin is set.
            mRlButtom.setVisibility(View.VISIBLE);
        });

        View contentView = getWindow().getDecorView();
        // Logs the decor view's height once layout has run.
        contentView.post(new MeasureHeightTask(contentView));

        // Options for the abnormal dialog come from the launching intent; without that extra,
        // options stays null.
        DetectResultBean detectResultBean =
                (DetectResultBean) getIntent().getSerializableExtra("TouchBatchDetectActivity_KEY2");
        if (detectResultBean != null) {
            options = detectResultBean.getData();
        }
        resultListener = new OptionSelectListener() {
            @Override
            public void onOptionsLoaded(List<ResponseOptionDBean> selectedOptions) {
                // The first-start flag is cleared on every selection, including a repeated one
                // that returns just below.
                Constants.sFirstStartTouch = false;
                if (resultSent) {
                    return;
                }
                // Only the first selection gets through until onDestroy resets resultSent. The
                // selected options travel to START_NEXT_DETECT as msg.obj.
                resultSent = true;
                Message msg = Message.obtain();
                msg.what = DetectMessageHandler.START_NEXT_DETECT;
                msg.obj = selectedOptions;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void cancel() {
            }
        };
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void checkFaceIdState() {

    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    public List<ResponseOptionDBean> options;
    public OptionSelectListener resultListener;

    @Override
    public void onEventCallback(EventCallback event) {
        if (event.getId() == 133) {
            /*触摸采集完成，触发判定*/
            DetectBotUtil.log(TouchBatchDetectActivity.class.getSimpleName(), "触摸已完成--");
            // Event 105 is posted on every event 133, before the touchCompleted check.
            EventCallback message = new EventCallback(105);
            org.greenrobot.eventbus.EventBus.getDefault().post(message);

            if (!touchCompleted) {
                if (messageHandler != null) {
                    // Removes the pending poll so it cannot also report completion.
                    messageHandler.removeMessages(DetectMessageHandler.CHECK_ALL_TOUCHED);
                }
                touchCompleted = true;
                messageHandler.sendEmptyMessage(DetectMessageHandler.DO_TOUCH_HTTP);
            }
        }
    }

    @Override
    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void setupStatusBar() {
        // Phones matched by isLocationAdapterPhone get the full immersive bar. Other phones get a
        // dark-font status bar in colorPrimary with the navigation bar hidden, but only when
        // Constants.sHangs is set; otherwise nothing changes here.
        if (DetectBotUtil.isLocationAdapterPhone()) {
            Logger.d(TouchBatchDetectActivity.class.getSimpleName() + "执行隐藏虚拟按键，并且全屏--");
            setImmersiveBar();
        } else {
            if (Constants.sHangs) {
                Logger.d(TouchBatchDetectActivity.class.getSimpleName() + "执行隐藏虚拟按键，显示状态栏--");
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(true);
                immersionBar.statusBarColor(com.dortavex.userrecycle.R.color.colorPrimary);//设置颜色
                immersionBar.fitsSystemWindows(true);
                immersionBar.fullScreen(true);
                immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
                immersionBar.init();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Only logs; because super is not called, back does not close the test.
        DetectBotUtil.log(TouchBatchDetectActivity.class.getSimpleName(), "\u7981\u6b62\u5de6\u53f3\u6ed1\u52a8");
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        // The dialog is built once. Options and listener are reassigned before every show so it
        // uses the current values, and a click while it is showing is ignored.
        if (abnormalDialog == null) {
            abnormalDialog = new AbnormalSelectDialog(this);
            abnormalDialog.tag2 = "触摸异常选择弹窗";
        }
        if (!abnormalDialog.isShowing()) {
            abnormalDialog.options = options;
            abnormalDialog.callback = resultListener;
            abnormalDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Removing every queued message stops the one-second poll and keeps queued capture
            // requests from running after destroy.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        resultSent = false;
        resultListener = null;
        if (abnormalDialog != null) {
            abnormalDialog.dismiss();
        }
        abnormalDialog = null;
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed with no other action.
                return true;
        }

        return super.onKeyDown(keycode, e);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume3) {
            firstResume3 = false;

            // The post defers LayoutAdjustTask until the pad has been laid out; the height logged
            // below can still be 0 on the first resume.
            mTpv.post(new LayoutAdjustTask(this));
        }
        Logger.d(TouchBatchDetectActivity.class.getSimpleName() + "--MeasuredHeight2=" + mTpv.getMeasuredHeight());
        // Immersive mode is reapplied on every resume for these phones, not only at creation.
        if (DetectBotUtil.isLocationAdapterPhone()) {
            setImmersiveBar();
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates it, which is the main
     * thread when built in initData. The message codes are private to this class.
     */
    public final class DetectMessageHandler extends Handler {
        /**
         * 开始下一项检测
         */
        private static final int START_NEXT_DETECT = 2;
        /**
         * 折叠相关
         */
        private static final int FOLD_STATE = 3;
        /**
         * 触发跳转下一个检测项
         */
        private static final int DO_TOUCH_HTTP = 1;
        /**
         * 检测是否全部被触摸
         */
        private static final int CHECK_ALL_TOUCHED = 5;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Re-arms itself every second until the pad reports all cells touched; a null pad
                // ends the poll.
                case CHECK_ALL_TOUCHED:
                    if (mTpv != null) {
                        if (mTpv.checkAllTouched()) {
                            // touchCompleted stops event 133 and the poll from both queuing
                            // DO_TOUCH_HTTP.
                            if (!touchCompleted) {
                                touchCompleted = true;
                                messageHandler.sendEmptyMessage(DetectMessageHandler.DO_TOUCH_HTTP);
                            }
                        } else {
                            this.sendEmptyMessageDelayed(5, 1000);
                        }
                    }
                    break;
                case FOLD_STATE:
                    // Display.getCutout needs API 29, which matches updateCutoutState's
                    // RequiresApi.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        updateCutoutState();
                    }
                    break;
                case START_NEXT_DETECT:
                    // resultPending is shared with DO_TOUCH_HTTP. The first of the two to arrive
                    // sends its capture with 104 and the options; later messages of either kind
                    // return early.
                    if (resultPending) {
                        return;
                    }
                    resultPending = true;
                    sendScreenCapMessage(8, 50L,
                            Constants.PATH_SCREEN_CAP, 104, msg.obj);
                    break;
                case DO_TOUCH_HTTP:
                    if (resultPending) {
                        return;
                    }
                    resultPending = true;
                    // Same capture request, with 105 and no options.
                    sendScreenCapMessage(8, 50L,
                            Constants.PATH_SCREEN_CAP, 105);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 每次折叠状态更新时更新布局
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void updateCutoutState() {
        // A display with no cutout maps to state 1, and a display with a cutout maps to state 2.
        WindowManager windowManager = (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager.getDefaultDisplay().getCutout() == null) {
            cutoutState = 1;
        } else {
            cutoutState = 2;
        }
        // lastCutoutState starts at -1, so the first call always lays out; later calls act only
        // when the state flips.
        if (lastCutoutState != cutoutState) {
            lastCutoutState = cutoutState;
            // Utils.compute runs first, and the pad width is then taken from
            // UserRecycleApplication.spareIntB.
            Utils.getInstance(this).compute(this);
            mTpv.setWidth(UserRecycleApplication.spareIntB);
            if (2 == cutoutState) {
                Logger.d(TouchBatchDetectActivity.class.getSimpleName() + "--折叠屏处于折叠状态");
                // topOffset is the screen height the pad does not use; for example, a 2000 screen
                // and an 1800 pad give 200. If the pad is as tall as the screen or taller,
                // spareIntA is subtracted instead.
                if (UserRecycleApplication.screenHeight > mTpv.getMeasuredHeight()) {
                    topOffset = UserRecycleApplication.screenHeight - mTpv.getMeasuredHeight();
                } else {
                    topOffset = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
                }

                // The spacer takes topOffset as its height, then the pad is reset for the folded
                // layout.
                setViewHeight(topOffset);
                mTpv.reset();
            } else if (1 == cutoutState) {
                Logger.d(TouchBatchDetectActivity.class.getSimpleName() + "--折叠屏处于展开状态");
                // Unfolded: the spacer collapses to 0 and the pad is restarted rather than reset.
                setViewHeight(0);
                mTpv.restart();
            }
        }
    }

    public void setViewHeight(int height) {
        // Calls the base setupStatusBar, skipping this class's override, before sizing the spacer.
        // The spacer is made visible even at height 0.
        super.setupStatusBar();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mView.setVisibility(View.VISIBLE);
    }

}
