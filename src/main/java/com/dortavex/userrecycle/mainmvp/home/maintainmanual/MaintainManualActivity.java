/*
 * Lets the user review and adjust the answer options of one detection result's questions, then
 * uploads the choices. initData reads the DetectResultBean and a mode from the Intent. It builds
 * the items from JSON saved in SharedPreferences under a key made of inspection code, title and
 * mode, or, when nothing is saved, from the result's child questions with default selections.
 * Tapping the bottom bar saves the list under that key and starts an upload. The upload's
 * callback, chosen by mode, records a status, posts an event and finishes the screen. The back
 * button and back key both send a close event instead.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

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
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MaintainManualAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import eventbus.EventDispatcher;

/**
 * 手动维修回收
 */
public class MaintainManualActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * The adapter receives this list instance, and the same instance is saved, uploaded and read
     * by the upload callbacks when they post their events.
     */
    public List<CameraShootBean> shootItems = new ArrayList<>();

    public DetectResultBean detectResult;

    /**
     * In onClick, only 1, 2 and 3 lead to an upload; any other value only saves the list.
     */
    public int mode = 1;

    /**
     * For example, inspection code "Q1", title "Screen" and mode 2 give "Q1_Screen_2", so each
     * mode keeps its own saved answers.
     */
    public String spKey = "";

    /**
     * Wraps the code and params in an EventCallback and posts it on the default EventDispatcher.
     */
    public static void postEvent(MaintainManualActivity activity, int eventCode, Object[] params) {
        EventCallback callback = new EventCallback(eventCode, params);
        EventDispatcher.getDefault().post(callback);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_maintain_2;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.maintain);

        // The caller must supply this extra; its title is read below without a null check.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("MaintainManualActivity_key");

        // Without this extra the screen runs in mode 1.
        mode = getIntent().getIntExtra("MaintainManualActivity_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build().linearLayoutMgr();

        spKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_"
                        + detectResult.getTitle() + "_" + mode;

        // A non-empty saved string takes priority, so once the bottom bar has been tapped for this
        // key, the defaults below are not rebuilt.
        String json = (String) SpUtil.get(this, spKey, "");
        if (!TextUtils.isEmpty(json)) {
            // 从sp读取数据
            shootItems = GsonUtil.fromJson(json, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            // A null or empty child list leaves shootItems empty, and the bottom bar then starts
            // no upload.
            if (detectResult.getChild() != null && detectResult.getChild().size() > 0) {
                for (int i = 0; i < detectResult.getChild().size(); i++) {
                    String askName = detectResult.getChild().get(i).getQuestionName();
                    int multipleChoice = detectResult.getChild().get(i).getMultipleChoice();
                    CameraShootBean item = new CameraShootBean();
                    item.setKey(detectResult.getChild().get(i).getKey());
                    item.setTitle(askName);
                    item.setInfo(detectResult.getChild().get(i).getInfo());
                    item.setMultipleChoice(multipleChoice);
                    item.setQuestionDesc(detectResult.getChild().get(i).getQuestionDesc());
                    List<ResponseOptionDBean> options = detectResult.getChild().get(i).getData();

                    String title1 = detectResult.getChild().get(i).getQuestionName();
                    // A question without options is still added as an item, just without content.
                    if (options != null && options.size() > 0) {
                        List<CameraShootBean.CameraShootBean2> contents = new ArrayList<>();
                        // tempIndex remembers the latest option that was auto-selected because
                        // isNormal is 1, so that a later "unknown" option can undo it. Once such
                        // an option is chosen, noInfo stops later normal options from being
                        // auto-selected.
                        int tempIndex = -1;
                        boolean noInfo = false;
                        for (int j = 0; j < options.size(); j++) {
                            CameraShootBean.CameraShootBean2 item2 = item.new CameraShootBean2();

                            String optD = options.get(j).getOptionName();
                            String title2 = options.get(j).getOptionName();
                            item2.setContent(optD);
                            // The "unknown" rule applies only when the question has info text, its
                            // name contains the no_functional_defects_or_abnormalities string, and
                            // the option name contains the unknown string.
                            if (!TextUtils.isEmpty(item.getInfo()) && !TextUtils.isEmpty(title1) && title1.contains(getString(R.string.no_functional_defects_or_abnormalities))
                                    && !TextUtils.isEmpty(title2) && title2.contains(getString(R.string.unknown))) {
                                noInfo = true;
                                item2.setSelect(true);
                                // Only the most recent normal option is cleared. With options
                                // [normal A, normal B, unknown C], A is selected, then B
                                // (tempIndex 1), then C is selected and B is cleared, leaving A
                                // and C selected.
                                if (tempIndex > -1) {
                                    if (contents.size() > tempIndex) {
                                        contents.get(tempIndex).setSelect(false);
                                    }
                                }
                                tempIndex = -1;
                            } else {
                                int isNormal = options.get(j).getIsNormal();
                                if (isNormal == 1) {
                                    if (!noInfo) {
                                        item2.setSelect(true);
                                    }
                                    tempIndex = j;
                                }
                            }
                            // isNormal and the option id are copied onto every option, selected or
                            // not.
                            item2.setIsNormal(options.get(j).getIsNormal());
                            item2.setOptionId(options.get(j).getOptionId());
                            contents.add(item2);
                        }

                        item.setContent(contents);
                    }
                    shootItems.add(item);
                }
            }
        }

        MaintainManualAdapter adapter = new MaintainManualAdapter(this, shootItems);
        mRv.setAdapter(adapter);
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @OnClick({R.id.iv_back, R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom:
                // Disabling the bar prevents a second upload from starting while the first runs;
                // each callback then finishes the activity.
                v.setEnabled(false);

                // Saved before the mode check, so the answers persist even if no upload starts or
                // the upload fails.
                SpUtil.put(this, spKey, GsonUtil.toJson(shootItems));
                // Mode 1 uses requestMultiDetectResult10 with UploadCallback and marks only the
                // first store. Mode 2 uses the same request with UploadResetCallback and also sets
                // the second store to -1. Mode 3 uses requestMultiDetectResult10Batch with
                // BatchUploadCallback.
                if (mode == 1) {
                    if (shootItems.size() > 0) {
                        // Evaluated at tap time and captured by the callback, which uses it to
                        // pick event 173 or 174.
                        boolean isNormal = Utils.isNormal(shootItems);
                        // The key holds 1 while the upload runs; the callback later sets it to 0
                        // on failure or removes it on success.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", 1);
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult10(logTag,
                                new UploadCallback(this, isNormal),
                                shootItems, mode, 0);
                    }

                } else if (mode == 2) {
                    if (shootItems.size() > 0) {
                        boolean isNormal = Utils.isNormal(shootItems);
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", 1);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("maintenanceAppleSwitch", -1);
                        RequestUploadDetectResultHelper.requestMultiDetectResult10(logTag,
                                new UploadResetCallback(this, isNormal),
                                shootItems, mode, 0);
                    }

                } else if (mode == 3) {
                    if (shootItems.size() > 0) {
                        boolean isNormal = Utils.isNormal(shootItems);
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", 1);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("maintenanceAppleSwitch", -1);
                        RequestUploadDetectResultHelper.requestMultiDetectResult10Batch(logTag,
                                new BatchUploadCallback(this, isNormal),
                                shootItems, mode, 0);
                    }

                }
                break;
            case R.id.iv_back:
                v.setEnabled(false);
                // Same path as the hardware back key in onKeyDown.
                sendCloseEvent(true);

                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and
        // sendCloseEvent does the closing instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }

    /**
     * Reports true, while checkFaceIdState above is overridden to do nothing.
     */
    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

}
