/*
 * Runs a full-screen touch test in which the user draws across a grid of cells on the
 * TouchPadView5, and reports the result. The views are bound by TouchDetectActivity_ViewBinding.
 * initData builds the loading dialogs and uploads a start log, and the first onResume posts
 * TouchDetectLayoutTask to the pad so it runs after the current UI-thread work. The start view and
 * the back key both send the screen-cap message with value 0, while the upload view turns touched
 * cells into start and end touch pairs for each drawn line. onEventCallback handles event ids 10,
 * 216, 7 and -200: it stores results in MainModel, uploads untouched cells or hides the loading
 * dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.request.RequestTouchBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.LoadingDialog;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import dialog.LoadingDialog2;
import presenter.TouchDetectPresenter;
import route.ActivityRoute;

/**
 * 全屏 手指屏幕测试 activity
 */
@ActivityRoute
public class TouchDetectActivity extends XActivity {

    @BindView(R.id.mTpv)
    TouchPadView5 mTpv;
    @BindView(R.id.mTvUpload)
    TextView mTvUpload;
    @BindView(R.id.mRlParent)
    RelativeLayout mRlParent;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mTvTopHint)
    TextView mTvTopHint;
    public int mPendingHeight = 0;
    public int mNotchHeight = 0;

    /**
     * Created in initData, hidden on events 7 and -200, and dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog8;
    public int mLastIndex = -1;

    /**
     * Cleared on the first onResume so TouchDetectLayoutTask is posted only once per activity
     * instance.
     */
    public boolean isFirstResume = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_touch_detect;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        loadingDialog8 = new LoadingDialog(TouchDetectActivity.this, getString(R.string.detection_loading));

        // The inherited loadingDialog is built separately, with style 1 and the uploading message;
        // loadingDialog8 above uses the detection-loading text.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1;
        builder.message = getString(R.string.text_hint_uploading);
        loadingDialog = builder.build();
        //设置点击返回按钮不消失
        loadingDialog.setCancelable(false);
        //设置点击屏幕不消失
        loadingDialog.setCanceledOnTouchOutside(false);

        //上报事件日志：填入操作 key、操作名称和事件名
        DetectBean bean2 = new DetectBean();
        DetectMessageHelper.fillRobotMessage(bean2, "touchFunctionSwitch", "触摸功能", "AppTouch");
        String jsonString = DetectBotUtil.toJson(bean2, true);
        Logger.i("TouchDetectActivity", jsonString);
        DetectBotUtil.upload(jsonString, this.getClass());

        Window window = this.getWindow();
        final View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Posting defers the height log until the UI thread reaches it after initData.
        decorView.post(new ParentHeightLogger(decorView));
    }

    @Override
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds, so the pad can
        // be laid out under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public final void setupStatusBar() {
        // Location-adapter phones take setImmersiveBar. Otherwise only sHangs phones get the white
        // status bar with dark font and a hidden navigation bar, and all other phones keep the
        // default bars.
        boolean locationAdapterPhone = DetectBotUtil.isLocationAdapterPhone();
        if (locationAdapterPhone) {
            setImmersiveBar();
        } else if (Constants.sHangs) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.color_ffffff);
            immersionBar.fitsSystemWindows(true);
            immersionBar.fullScreen(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            immersionBar.init();
        }
    }

    /**
     * 设置占位 View 的高度并显示
     */
    public final void setViewHeight(int notchHeight) {
        // Calls XActivity's setupStatusBar, skipping this class's override above.
        super.setupStatusBar();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        layoutParams.height = notchHeight;
        mView.setLayoutParams(layoutParams);
        mView.setVisibility(View.VISIBLE);

    }

    //禁用Back键的方法
    @Override
    public final void onBackPressed() {
        // Back presses only log, so the screen is not closed this way; the back key itself is
        // consumed earlier by onKeyDown.
        DetectBotUtil.log("TouchDetectActivity", "禁止左右滑动");
    }


    @OnClick(R.id.mTvStart)
    public void onClick(View v) {
        // Sends value 0, as the back key does; only the id 10 event sends 1, and only when
        // mTpv.allTouched is true.
        sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "touchFunctionSwitch", 0);
    }

    @OnClick(R.id.mTvUpload)
    public void onClick2(View v) {
        if (mTpv == null) {
            return;
        }
        // patchKeys is rebuilt from scratch on each upload click, so repeated clicks do not stack
        // duplicate lines.
        mTpv.patchKeys.clear();
        boolean isLine0 = false;
        boolean isLine1 = false;
        boolean isLine2 = false;
        boolean isLine3 = false;
        boolean isLine4 = false;
        boolean isLine5 = false;
        boolean isLine6 = false;
        boolean isLine7 = false;
        // 每条划线路径只记录一次其首尾格子
        for (int i = 0; i < mTpv.cellCount; i++) {
            // The index tests treat the grid as 9 columns by 17 rows, cells 0 to 152. The else-if
            // chain gives each touched cell to the first line whose flag is still false and whose
            // test it passes. For example, cell 58 (58 % 9 == 4) marks the middle column 13 to
            // 139, while cell 76 is excluded there and marks row 73 to 79 instead.
            if (mTpv.cellStates[i] == 1) {
                if (!isLine0 && i >= 0 && i <= 8) {
                    mTpv.patchKeys.add(mTpv.cellKeys[0] + "-" + mTpv.cellKeys[8]);
                    isLine0 = true;
                } else if (!isLine1 && i >= 144 && i <= 152) {
                    mTpv.patchKeys.add(mTpv.cellKeys[144] + "-" + mTpv.cellKeys[152]);
                    isLine1 = true;
                } else if (!isLine2 && i >= 9 && i <= 135 && i % 9 == 0) {
                    mTpv.patchKeys.add(mTpv.cellKeys[9] + "-" + mTpv.cellKeys[135]);
                    isLine2 = true;
                } else if (!isLine3 && i >= 17 && i <= 143 && i % 9 == 8) {
                    mTpv.patchKeys.add(mTpv.cellKeys[17] + "-" + mTpv.cellKeys[143]);
                    isLine3 = true;
                } else if (!isLine4 && i >= 13 && i <= 139 && i != 76 && i != 49 && i != 103 && i % 9 == 4) {
                    mTpv.patchKeys.add(mTpv.cellKeys[13] + "-" + mTpv.cellKeys[139]);
                    isLine4 = true;
                } else if (!isLine5 && i >= 73 && i <= 79) {
                    mTpv.patchKeys.add(mTpv.cellKeys[73] + "-" + mTpv.cellKeys[79]);
                    isLine5 = true;
                } else if (!isLine6 && i >= 46 && i <= 52) {
                    mTpv.patchKeys.add(mTpv.cellKeys[46] + "-" + mTpv.cellKeys[52]);
                    isLine6 = true;
                } else if (!isLine7 && i >= 100 && i <= 106) {
                    // This pair is stored with cell 106 first and 100 second, the reverse order of
                    // the other rows.
                    mTpv.patchKeys.add(mTpv.cellKeys[106] + "-" + mTpv.cellKeys[100]);
                    isLine7 = true;
                }
            }
        }

        ArrayList<String> allPatchKeys = mTpv.patchKeys;
        // If no line was touched there are no patch keys, so the upload stops after logging.
        if (allPatchKeys == null || allPatchKeys.size() == 0) {
            DetectBotUtil.log("触摸检测", "没有可触摸的路径");
            return;
        }

        ArrayList<ArrayList<RequestTouchBean>> lines = new ArrayList<>();
        for (int i = 0; i < allPatchKeys.size(); i++) {
            String lineKeys = allPatchKeys.get(i);
            if (TextUtils.isEmpty(lineKeys)) {
                DetectBotUtil.log("触摸检测", "保存的触摸路径为空");
                continue;
            }
            // Each key is "start-end", and each half is split on commas into x and y below; a key
            // without both halves is skipped.
            String[] patchKeys = lineKeys.split("-");
            if (patchKeys == null || patchKeys.length <= 1) {
                DetectBotUtil.log("触摸检测", "保存的触摸路径为空2");
                continue;
            }
            ArrayList<RequestTouchBean> touches = new ArrayList<>();
            String[] lineStartKey = patchKeys[0].split(",");
            String[] lineEndKey = patchKeys[1].split(",");
            // If the start key has no comma-separated y, both the start and the end touch fall
            // back to -1000, -1000 placeholders, which keeps two entries per line.
            if (lineStartKey == null || lineStartKey.length < 2) {
                DetectBotUtil.log("触摸检测", "保存的触摸路径为空3");
                RequestTouchBean nextEndTouch = new RequestTouchBean(-1000, -1000, getString(R.string.status_left));
                touches.add(nextEndTouch);
                RequestTouchBean nextEndTouch2 = new RequestTouchBean(-1000, -1000, getString(R.string.status_end));
                touches.add(nextEndTouch2);
            } else {

                //划线开始坐标
                String formalX = lineStartKey[0];
                String formalY = lineStartKey[1];
                if (TextUtils.isEmpty(formalX) || TextUtils.isEmpty(formalY)) {
                    DetectBotUtil.log("触摸检测", "保存的触摸路径为空4");
                    RequestTouchBean startTouch2 = new RequestTouchBean(-1000, -1000, getString(R.string.status_left));
                    touches.add(startTouch2);
                } else if (formalX.equals("*") || formalY.equals("*")) {
                    DetectBotUtil.log("触摸检测", "保存的触摸路径为空5");
                    RequestTouchBean startTouch2 = new RequestTouchBean(-1000, -1000, getString(R.string.status_left));
                    touches.add(startTouch2);
                } else {
                    int x = Integer.parseInt(formalX);
                    int y = Integer.parseInt(formalY);
                    RequestTouchBean startTouch2 = new RequestTouchBean(x, y, getString(R.string.status_left));
                    touches.add(startTouch2);
                }

                //划线结束坐标
                String formalX2 = lineEndKey[0];
                String formalY2 = lineEndKey[1];
                if (TextUtils.isEmpty(formalX2) || TextUtils.isEmpty(formalY2)) {
                    DetectBotUtil.log("触摸检测", "保存的触摸路径为空6");
                    RequestTouchBean nextEndTouch2 = new RequestTouchBean(-1000, -1000, getString(R.string.status_end));
                    touches.add(nextEndTouch2);
                } else if (formalX2.equals("*") || formalY2.equals("*")) {
                    DetectBotUtil.log("触摸检测", "保存的触摸路径为空7");
                    RequestTouchBean nextEndTouch2 = new RequestTouchBean(-1000, -1000, getString(R.string.status_end));
                    touches.add(nextEndTouch2);
                } else {
                    int x = Integer.parseInt(formalX2);
                    int y = Integer.parseInt(formalY2);
                    RequestTouchBean nextEndTouch2 = new RequestTouchBean(x, y, getString(R.string.status_end));
                    touches.add(nextEndTouch2);
                }

            }
            // Each line that passed the split check adds exactly one list: a status_left touch
            // followed by a status_end touch.
            lines.add(touches);
        }

        if (lines.size() > 0) {
            DetectBotUtil.log("触摸检测", "--mDetectBean=null");
        }

    }

    /**
     * 重置
     */
    public void onClick6(View view) {
        if (mTpv == null) {
            return;
        }
        // Rebuilds the grid, then sets needsInit and needsRedraw and calls invalidate() so the pad
        // draws again.
        mTpv.initGrid();
        mTpv.needsInit = true;
        mTpv.needsRedraw = true;
        mTpv.invalidate();
    }

    @Override
    public final Object createPresenter() {
        return new TouchDetectPresenter();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing rather than hiding removes the dialog window when the activity is destroyed.
        if (loadingDialog8 != null) {
            loadingDialog8.dismiss();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run; value 0
        // is reported instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "touchFunctionSwitch", 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @param event EventBus event
     */
    @Override
    public final void onEventCallback(EventCallback event) {

        Logger.d("TouchDetectActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());

        if (event.getId() == 10) {
            // allTouched is read first in this branch and decides whether 1 or 0 is sent below.
            boolean isNormal = mTpv.allTouched;
            Logger.d("TouchDetectActivity,onEventBusCall,event.getId(),isNormal==" + isNormal + ",code==" + 0);
            // The first message element must be the JSON string; it is stored raw in MainModel,
            // then parsed for the next item key and its item list.
            String json = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).setTouchDetectResultMsg(json);
            Gson gson = new Gson();
            MultiResultDataBean multiResultDataBean = gson.fromJson(json, MultiResultDataBean.class);
            String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);


            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            if (isNormal) {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "touchFunctionSwitch", 1);
            } else {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "touchFunctionSwitch", 0);
            }
            // JumpDetectTask with the next item key is posted to run 500 ms later, after the
            // screen-cap call above.
            mTvUpload.postDelayed(new JumpDetectTask(detectHelper, nextDetectItemKey), 500);
        } else if (event.getId() == 216) {
            // Event 216 uploads the pad's untouched-cell text as the message of a TouchJudgeEvent
            // log.
            String unTouchPatch = mTpv.getUnTouchPatch();
            DetectBean bean2 = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean2 = bean2.new DetectInteriorBean();
            interiorBean2.setOperationKey("touchFunctionSwitch");
            interiorBean2.setOperationName("触摸功能，未滑到的格子");
            bean2.setData(interiorBean2);
            bean2.setMsg(unTouchPatch);
            bean2.setEvent("TouchJudgeEvent");
            String jsonString3 = GsonUtil.toJson(bean2);
            Logger.i("TouchDetectActivity", jsonString3);
            DetectBotUtil.upload(jsonString3, this.getClass());
        } else if (event.getId() == 7) {

            if (loadingDialog8 != null) {
                // hide() keeps the dialog object; it is dismissed only in onDestroy.
                loadingDialog8.hide();
            }
        } else if (event.getId() == -200) {
            if (loadingDialog8 != null) {
                loadingDialog8.hide();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            // isFirstResume is cleared before posting, so later resumes never post the task again.
            mTpv.post(new TouchDetectLayoutTask(this));
        }
        Logger.d("TouchDetectActivity--MeasuredHeight2=" + mTpv.getMeasuredHeight());
        // Location-adapter phones reapply the immersive bar on every resume, not only the first.
        if (DetectBotUtil.isLocationAdapterPhone()) {
            setImmersiveBar();
        }
    }
}
