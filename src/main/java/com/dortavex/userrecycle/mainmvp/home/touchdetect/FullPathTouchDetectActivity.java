/*
 * Runs a full-path touch test on a NewTouchPadView. On start it builds two loading dialogs,
 * uploads a robot message for the touch item, logs the decor view's height after layout and gives
 * the pad a callback. After that, bus events drive it. Event 10 carries a JSON string, which is
 * stored in MainModel; a screen capture is then requested with a 1 or 0 flag taken from the pad's
 * isNormal, and JumpDetectTask moves to the next item 500 ms later. Event 216 uploads the pad's
 * untouched cells, events 7 and -200 hide the exit dialog, and back presses are swallowed.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import annotation.ActivityRoute;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.LoadingDialog;
import com.dortavex.userrecycle.views.NewTouchPadView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import presenter.TouchDetectPresenter;

import java.util.List;

/**
 * 触摸全路径检测
 */
@ActivityRoute
public class FullPathTouchDetectActivity extends XActivity {

    @BindView(R.id.tpv)
    NewTouchPadView mTpv;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    @BindView(R.id.view)
    View mView;
    /**
     * Dialog holding the exiting-app text. It is separate from the inherited loadingDialog built
     * in initData, is hidden on events 7 and -200, and is dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_path_touch_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog7 = new LoadingDialog(this, getString(R.string.string_exiting_app));
        // The inherited loadingDialog is built as type 1 with the preparing text. It is made
        // non-cancelable, so neither back nor a tap outside can close it.
        LoadingDialog2.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog2.LoadingDialogBuilder(
            this);
        loadingDialogBuilder.type = 1;
        loadingDialogBuilder.message = getString(R.string.preparing_for_detection);
        loadingDialog = loadingDialogBuilder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Reports the touch item as a robot message, serialises it with the true flag and uploads
        // it tagged with this class.
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "touchFunctionSwitch", "\u89e6\u6478\u529f\u80fd", "AppTouch");
        String json = DetectBotUtil.toJson(detectBean, true);
        Logger.i(FullPathTouchDetectActivity.class.getSimpleName(), json);
        DetectBotUtil.upload(json, getClass());

        View contentView = getWindow().getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Posting defers the read until after a layout pass; a measured height read before layout
        // would be 0.
        contentView.post(new ParentHeightLogTask(contentView));

        // PadCallbackImpl declares no members of its own.
        mTpv.setCallback(new PadCallbackImpl());
    }

    @Override
    public Object createPresenter() {
        return new TouchDetectPresenter();
    }

    @Override
    public void onEventCallback(EventCallback event) {
        Logger.d("FullPathTouchDetectActivity,onEventBusCall," +
            "event.getId()" + event.getId() +
            ",msg--" + event.getMessage());

        // Event 10 expects its first message element to be a JSON String; any other type fails the
        // cast on the next line.
        if (event.getId() == 10) {
            boolean isNormal = mTpv.getIsNormal();
            Logger.d("FullPathTouchDetectActivity,onEventBusCall,event.getId(),isNormal==" + isNormal + ",code==0");
            String jsonData = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).setTouchDetectResultMsg(jsonData);
            // Gson returns null for an empty string, which the null check below covers.
            MultiResultDataBean bean = new Gson().fromJson(jsonData, MultiResultDataBean.class);
            if (bean == null || bean.getData() == null) {
                return;
            }
            String lastItemKey = bean.getData().getNextDetectItemKey();
            // The next item list is handed to the model even when it is null.
            List<AppKeyFuctionDetectItem> noticesBeanList = bean.getData()
                .getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(
                noticesBeanList);
            // May be null; JumpDetectTask checks for that before jumping.
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // Both branches use the touchFunctionSwitch key; only the last argument differs, 1
            // when the pad reports normal and 0 otherwise.
            if (isNormal) {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP,
                        "touchFunctionSwitch", 1);
            } else {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP,
                        "touchFunctionSwitch", 0);
            }
            // Jumps to lastItemKey 500 ms later on the pad's UI queue; the key is null if the bean
            // omits it.
            mTpv.postDelayed(new JumpDetectTask(detectHelper, lastItemKey), 500);

        } else if (event.getId() == 216) {
            // Event 216: the pad's text for the cells that were never swiped becomes the msg of a
            // TouchJudgeEvent upload.
            String mUnTouchPatch = mTpv.getUnTouchPatch();

            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean detectInteriorBean = detectBean.new DetectInteriorBean();
            detectInteriorBean.setOperationKey("touchFunctionSwitch");
            detectInteriorBean.setOperationName("触摸功能，未滑到的格子");
            detectBean.setData(detectInteriorBean);
            detectBean.setMsg(mUnTouchPatch);
            detectBean.setEvent("TouchJudgeEvent");
            // Built field by field rather than through fillRobotMessage, so the untouched-cell
            // text can go in msg.
            String json = GsonUtil.toJson(detectBean);
            Logger.i(FullPathTouchDetectActivity.class.getSimpleName(), json);
            DetectBotUtil.upload(json, getClass());
        } else if (event.getId() == 7) {
            // Events 7 and -200 do the same thing; the null check covers an event that arrives
            // before initData.
            if (null != loadingDialog7) {
                loadingDialog7.hide();
            }
        } else if (event.getId() == -200) {
            if (null != loadingDialog7) {
                loadingDialog7.hide();
            }
        }
    }

    @Override
    public void setPortrait() {
        // Locks portrait, and FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen
        // decorations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void setupStatusBar() {
        setImmersiveBar();
    }

    @Override
    public void onBackPressed() {
        // Only logs; because super is not called, the system back action does not finish this
        // screen.
        DetectBotUtil.log(FullPathTouchDetectActivity.class.getSimpleName(), "\u7981\u6b62\u5de6\u53f3\u6ed1\u52a8");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses dismiss rather than hide, so the dialog window is released together with the
        // activity.
        if (null != loadingDialog7) {
            loadingDialog7.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and reported as a capture with flag 0, the same value the
                // not-normal branch of event 10 sends.
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP,
                        "touchFunctionSwitch", 0);
                return true;
        }

        return super.onKeyDown(keycode, e);
    }

}
