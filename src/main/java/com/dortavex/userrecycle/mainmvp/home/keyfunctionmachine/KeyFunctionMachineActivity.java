/*
 * Screen for a key resilience switch check. It shows CameraShootBean groups built from the
 * DetectResultBean passed in the intent and lets the user mark items in a recycler. On confirm it
 * saves the selections, reports pass or fail and uploads the result. initData must run first
 * because it fills detectResult, mode and saveKey, which onClick later reads. The list is stored
 * in SpUtil under saveKey, so reopening the same item for the same inspection code restores
 * earlier choices, and the mode extra picks which upload callback records the outcome in
 * MainModel.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.ScreenAppearanceManualAdapter;

import events.EventDispatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyFunctionMachineActivity extends XActivity {

    @BindView(R.id.title_tv)
    TextView mTvTitle;
    @BindView(R.id.recycle_view)
    NoScrollRecyclerView mRv;
    @BindView(R.id.buttonRl)
    RelativeLayout mRlBottom;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    /**
     * Read from the intent in initData; its title is used for both the header text and saveKey, so
     * the extra has to be supplied.
     */
    public DetectResultBean detectResult;

    /**
     * The adapter is given this same list instance, and onClick later saves, checks and uploads
     * it.
     */
    public List<CameraShootBean> cameraShootList = new ArrayList<>();

    /**
     * Only 1 and 2 start an upload in onClick; any other value just saves and closes.
     */
    public int mode = 1;
    /**
     * Joins inspection code, title and mode with underscores and appends logTag. For example, code
     * A1, title Keys and mode 2 give "A1_Keys_2" followed by logTag.
     */
    public String saveKey = "";

    public KeyFunctionMachineActivity() {
        new HashMap<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_funtion_test_12;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.key_resilience_switch_test);
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("KeyFunctionMachineActivity_key");
        // Defaults to 1 when the extra is missing.
        mode = getIntent().getIntExtra("KeyFunctionMachineActivity_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Scrolling is switched off on the recycler's layout manager.
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(this, mRv)
                .canScroll(false).size(1).build();
        layoutManagerTool.linearLayoutMgr();
        saveKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle()+"_" + mode + logTag;
        // A saved JSON list takes priority; a fresh list is built from detectResult only when
        // nothing is stored.
        String savaStr = (String) SpUtil.get(this, saveKey, "");
        if (!TextUtils.isEmpty(savaStr)) {
            // The TypeToken keeps the element type, so Gson returns CameraShootBean objects rather
            // than generic maps.
            Type type = new KeyFunctionMachineActivity$CameraShootListType().getType();
            cameraShootList = (List<CameraShootBean>) GsonUtil.fromJson(savaStr, type);
        } else {
            cameraShootList = Utils.createList(detectResult);
        }
        ScreenAppearanceManualAdapter adapter = new ScreenAppearanceManualAdapter(this, cameraShootList);
        mRv.setAdapter(adapter);
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    /**
     * Decides pass or fail from the selections. With one group, any selected item whose isNormal
     * is 1 passes. With several groups, each group needs such an item, and the first group without
     * one returns false. For example, [A selected normal, B selected abnormal] fails at B, while
     * [A normal, B normal] counts num 2, which equals size 2, and passes. A null or empty list
     * fails.
     */
    public final boolean isNormal2() {
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "有报错吗--isNormal()");
        if (cameraShootList != null && cameraShootList.size() > 0) {
            if (cameraShootList.size() == 1) {
                for (int i = 0; i < cameraShootList.size(); i++) {
                    List<CameraShootBean.CameraShootBean2> list = cameraShootList.get(i).getContent();
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            CameraShootBean.CameraShootBean2 cameraShootBean2 = list.get(j);
                            if (cameraShootBean2.isSelect() && cameraShootBean2.getIsNormal() == 1) {
                                return true;
                            }
                        }
                    }
                }

            } else {
                int num = 0;
                for (int i = 0; i < cameraShootList.size(); i++) {
                    List<CameraShootBean.CameraShootBean2> list = cameraShootList.get(i).getContent();
                    boolean isError = true;
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            CameraShootBean.CameraShootBean2 listBean = list.get(j);
                            if (listBean.isSelect() && listBean.getIsNormal() == 1) {
                                isError = false;
                                num++;
                                break;
                            }
                        }
                    }
                    if (isError) {
                        return false;
                    }
                }
                if (num == cameraShootList.size()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void postEvent(int eventId, Object... objs) {
        EventCallback eventCallback = new EventCallback(eventId, objs);
        EventDispatcher.getDefault().post(eventCallback);
    }


    /**
     * back_iv and buttonRl are each disabled on the first tap, which blocks a second close or
     * submission while the screen is going away.
     */
    @OnClick({R.id.back_iv, R.id.buttonRl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                view.setEnabled(false);
                sendCloseEvent(true);
                break;

            case R.id.buttonRl:
                view.setEnabled(false);
                // Saving happens before the mode check, so the selections are kept even when no
                // upload is made.
                SpUtil.put(this, saveKey, GsonUtil.toJson(cameraShootList));
                if (mode == 1) {
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = isNormal2();
                        // The entry is set to 1 before the upload starts. The callback then
                        // removes it on success or sets it to 0 on failure, so the map keeps an
                        // entry only while the upload is pending or after onFail.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("physicalKeyResilienceSwitch", 1);
                        }

                        if (isNormal) {
                            // Event 279 carries 1 when isNormal2 passes, and 280 carries 0
                            // otherwise; both also send the list, false and an empty string.
                            postEvent(279, 1, cameraShootList, false, "");
                        } else {
                            postEvent(280, 0, cameraShootList, false, "");
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ResilienceSwitchResetCallBack(), cameraShootList, mode, 0);
                    }
                } else if (mode == 2) {
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = isNormal2();
                        if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(),
                                "physicalKeyResilienceSwitch")).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("physicalKeyResilienceSwitch", 1);
                        }
                        if (isNormal) {
                            postEvent(279, 1, cameraShootList, false, "");
                        } else {
                            postEvent(280, 0, cameraShootList, false, "");
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ResilienceSwitchStoreCallBack(), cameraShootList, mode, 0);
                    }
                }
                // Reached for every mode, so confirming always closes the screen, even when the
                // list is empty.
                finish();
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through sendCloseEvent like back_iv, and returning true keeps
        // the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the bottom bar height is applied again after
        // returning to the screen.
        adjustBottomHeight(mRlBottom);
    }

}
