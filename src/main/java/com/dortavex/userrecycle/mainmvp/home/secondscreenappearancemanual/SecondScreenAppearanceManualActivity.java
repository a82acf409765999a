/*
 * Shows a detection result's items as a non-scrolling list of options, then saves and reports the
 * user's picks. initData reads the result and a screen type from the intent, builds a cache key,
 * and restores earlier picks from SpUtil under that key or builds fresh rows. The bottom button
 * stores the list, asks allItemsNormal for a verdict, posts it on EventBus, marks the model's
 * upload-result map and starts an upload whose callback settles that mark. The close button and
 * the back key both call sendCloseEvent(true).
 */
package com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual;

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
import com.dortavex.userrecycle.bean.CameraShootBean.CameraShootBean2;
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SecondScreenAppearanceManualActivity extends XActivity {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.mRlBottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.mRl)
    RelativeLayout mRl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_second_screen_appearance_manual;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    /**
     * Set from the intent in initData and dereferenced there at once, so the launching intent must
     * carry this extra.
     */
    public DetectResultBean detectResult ;
    /**
     * The adapter is handed this list instance; onClick serializes and judges whatever state it
     * holds at tap time.
     */
    public List<CameraShootBean> items = new ArrayList<>();
    /**
     * Picks the submit branch in onClick: 1, 2 and 3 each upload differently, and any other value
     * only saves and finishes.
     */
    public int screenType = 1;
    /**
     * Empty until initData builds it; this screen's picks are loaded and saved under this SpUtil
     * key.
     */
    public String cacheKey = "";

    public SecondScreenAppearanceManualActivity() {
        new HashMap<>();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(2131886591);
         detectResult = (DetectResultBean) getIntent().getSerializableExtra("SecondScreenAppearanceManualActivity_key");
         screenType = getIntent().getIntExtra("SecondScreenAppearanceManualActivity_key_2", 1);
        String Title = detectResult.getTitle();
        if (!TextUtils.isEmpty(Title)) {
            mTvTitle.setText(Title);
        }

        LayoutManagerTool managerTool = new LayoutManagerTool.Builder(SecondScreenAppearanceManualActivity.this, mRv)
                .canScroll(false)  //是否可滚动
                .size(1).build();

        managerTool.linearLayoutMgr();
        MainModel mainModel = (MainModel) ModelProvider.getModel();
        String dataPath = mainModel.getQualityInspectionCode();

        // Example: code A100, title Front and type 2 give A100_Front_2, so each inspection, title
        // and screen type keeps its own saved picks.
        cacheKey = dataPath + "_" + detectResult.getTitle() + "_" + screenType;
        String itemsStr = (String) SpUtil.get(SecondScreenAppearanceManualActivity.this, cacheKey, "");


        if (!TextUtils.isEmpty(itemsStr)) {
            // The TypeToken keeps the element type through erasure, so Gson builds CameraShootBean
            // objects.
            items = GsonUtil.fromJson(itemsStr, new TypeToken<ArrayList<CameraShootBean>>(){}.getType());
        } else {
            items = Utils.createList(detectResult);
        }


        final ScreenAppearanceManualAdapter adapter = new ScreenAppearanceManualAdapter(SecondScreenAppearanceManualActivity.this, items);
        mRv.setAdapter(adapter);



    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @OnClick({R.id.mRlBottom, R.id.btn_close})
    public void onClick(View view) {
        int i1 = view.getId();
        if (i1 == R.id.mRlBottom) {
            // Disabled at once so a repeated tap cannot save, post and upload a second time before
            // finish takes effect.
            view.setEnabled(false);
            // Saved before any branching, so the next visit with the same cacheKey restores these
            // picks even when the list is empty or screenType is unknown.
            SpUtil.put(SecondScreenAppearanceManualActivity.this, cacheKey, GsonUtil.toJson(items));
            if (screenType == 1) {
            boolean defective;
            // An empty list skips the event and the upload, yet the screen still finishes.
            if (items.size() > 0) {
                // True posts event 256 with 1 and false posts 257 with 0; both also carry items,
                // false and an empty string.
                defective = allItemsNormal();
                // Set to 1 before the upload; SecondaryAppearanceUploadCallback removes it on
                // success or sets 0 on failure. With a null map nothing is marked.
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryScreenAppearanceRecognitionSwitch", 1);
                }
                if (defective) {
                    postEvent(256, 1, items, false, "");
                } else {
                    postEvent(257, 0, items, false, "");
                }
                RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new SecondaryAppearanceUploadCallback(), items, screenType, 0);
            }
            } else if (screenType == 2) {
                boolean defective;
                if (items.size() > 0) {
                    defective = allItemsNormal();
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryScreenAppearanceRecognitionSwitch", -1);
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryScreenAppearanceRecognitionSwitch", 1);
                    }
                    if (defective) {
                        postEvent(256, 1, items, false, "");
                    } else {
                        postEvent(257, 0, items, false, "");
                    }
                    RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new SecondaryAppearancePersistCallback(), items, screenType, 0);
                }
            } else if (screenType == 3) {
                boolean defective;
                if (items.size() > 0) {
                    defective = allItemsNormal();
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryScreenAppearanceRecognitionSwitch", -1);
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        // Type 3 marks the same key that its callback clears.
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryScreenAppearanceRecognitionSwitch", 1);
                    }
                    if (defective) {
                        postEvent(256, 1, items, false, "");
                    } else {
                        postEvent(257, 0, items, false, "");
                    }
                    // Type 3 matches type 2 except for the batch request and its own callback.
                    RequestUploadDetectResultHelper.requestMultiDetectResult3Batch(logTag, new SecondaryAppearanceBatchPersistCallback(), items, screenType, 0);
                }
            }

            // Reached for every screenType and for empty lists, so the screen closes whether or
            // not an upload was started.
            finish();
        } else if (i1 == R.id.btn_close) {
            view.setEnabled(false);
            sendCloseEvent(true);
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handled like the close button, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);


    }




    //每一项是否都选中了正常选项
    public final boolean allItemsNormal() {
        // The result is true when the picks mark items with getIsNormal() == 1: for a single item,
        // when any selected option has it; for several items, only when every item has one.
        boolean defective = false;
        if (items != null && items.size() > 0) {
            if (items.size() == 1) {
                for (int i1 = 0; i1 < items.size(); i1++) {
                    List<CameraShootBean2> cameraShootBean2List = items.get(i1).getContent();
                    for (int j1 = 0; j1 < cameraShootBean2List.size(); j1++) {
                        CameraShootBean2 cameraShootBean2 = cameraShootBean2List.get(j1);
                        if (cameraShootBean2.isSelect()) {
                            if (cameraShootBean2.getIsNormal() == 1) {
                                defective = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                // count tallies items with a selected option where getIsNormal() == 1. Example:
                // three items where only the first two have one gives count 2 and a break at the
                // third, so false.
                int count = 0;
                for (int i1 = 0; i1 < items.size(); i1++) {
                    List<CameraShootBean2> cameraShootBean2List = items.get(i1).getContent();
                    boolean all = true;
                    for (int j1 = 0; j1 < cameraShootBean2List.size(); j1++) {
                        CameraShootBean2 cameraShootBean2 = cameraShootBean2List.get(j1);
                        if (cameraShootBean2.isSelect()) {
                            if (cameraShootBean2.getIsNormal() == 1) {
                                all = false;
                                count += 1;
                                break;
                            }
                        }
                    }
                    if (all) {  //该项没有选中正常选项
                        defective = false;
                        break;
                    }
                }
                if (count == items.size()) { //所有项都选中了正常选项
                    defective = true;
                }
            }
        }
        return defective;
    }

    /**
     * Wraps the type and payload in one EventCallback and posts it on the default EventBus.
     */
    public final void postEvent(int type, Object... objs) {
        EventCallback event = new EventCallback(type, objs);
        EventBus.getDefault().post(event);
    }


}
