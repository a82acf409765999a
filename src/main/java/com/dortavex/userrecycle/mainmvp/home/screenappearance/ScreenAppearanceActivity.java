/*
 * Lets the user mark screen appearance options and then reports the result. On opening it reads a
 * DetectResultBean from the intent. It restores the option list saved in shared preferences under
 * a key built from the quality inspection code and the title, or builds a fresh list from the
 * bean, and shows it in a non-scrolling list. Tapping the bottom bar saves the list under the same
 * key and posts event 161 when every item has a selected normal option, or 162 otherwise. It then
 * records a pending upload and sends the list through RequestUploadDetectResultHelper before
 * closing, while the close icon and the back key send a close event instead.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearance;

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
import com.dortavex.userrecycle.views.adapter.ScreenAppearanceAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import bus.EventDispatcher;

public class ScreenAppearanceActivity extends XActivity {
    /**
     * Read from the intent in initData under "ScreenAppearanceActivity_key"; its title can replace
     * the page title and forms part of the cache key.
     */
    public DetectResultBean detectResult;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Replaced in initData by the cached or freshly built list, then handed to the adapter and
     * later saved and judged in onClick.
     */
    public List<CameraShootBean> cameraShoots = new ArrayList<>();
    /**
     * Preferences key for the cached list, set in initData before any read or write.
     */
    public String spKey = "";

    @Override
    public final Object createPresenter() {
        // No presenter: the page works with the model and helpers directly.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_screen_appreance;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the back key sends the same close event as the close icon
        // and returns true, so super.onKeyDown does not run.
        if (keyCode == 4) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Default title, replaced below when the bean carries a non-empty one.
        this.mTvTitle.setText(R.string.screen_appearance);
        this.detectResult = (DetectResultBean) getIntent().getSerializableExtra("ScreenAppearanceActivity_key");
        String name = this.detectResult.getTitle();
        if (!TextUtils.isEmpty(name)) {
            this.mTvTitle.setText(name);
        }
        // Single-column layout manager with scrolling turned off.
        new LayoutManagerTool.Builder(this, this.mRv).canScroll(false).size(1).build().linearLayoutMgr();
        MainModel model = (MainModel) ModelProvider.getModel();
        String qualityInspectionCode = model.getQualityInspectionCode();
        StringBuilder sb = new StringBuilder();
        // Builds the cache key: for example, code "QC7" and title "Screen" give "QC7_Screen_0", so
        // each inspection code and title pair has its own saved list.
        sb.append(qualityInspectionCode).append("_").append(this.detectResult.getTitle()).append("_0");
        this.spKey = sb.toString();
        // The empty default means nothing is cached yet; a non-empty value is parsed back into the
        // list saved last time.
        String jsonCache = (String) SpUtil.get(this, this.spKey, "");
        if (!TextUtils.isEmpty(jsonCache)) {
            this.cameraShoots = (List) GsonUtil.fromJson(jsonCache, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            // With no cache, the list is built from the detect result bean.
            this.cameraShoots = Utils.createList(this.detectResult);
        }
        ScreenAppearanceAdapter adapter = new ScreenAppearanceAdapter(this, this.cameraShoots);
        this.mRv.setAdapter(adapter);
        setImmersiveBar();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bottom bar height is adjusted again on every resume, not only on creation.
        adjustBottomHeight(this.mRlBottom);
    }

    @OnClick({R.id.iv_close, R.id.rl_bottom})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_close) {
            if (id == R.id.rl_bottom) {
                // With an empty list nothing is saved, judged or uploaded; the page just finishes.
                if (this.cameraShoots.size() > 0) {
                    // Saves the current choices first, so reopening the page for the same key
                    // shows them again.
                    SpUtil.put(this, this.spKey, GsonUtil.toJson(this.cameraShoots));
                    List<CameraShootBean> list = this.cameraShoots;
                    boolean isAllSelect = list != null && list.size() > 0;
                    if (isAllSelect) {
                        if (this.cameraShoots.size() == 1) {
                            // A single item counts as normal once any of its selected options is normal
                            isAllSelect = false;
                            for (int i = 0; i < this.cameraShoots.size(); i++) {
                                List<CameraShootBean.CameraShootBean2> beans = this.cameraShoots.get(i).getContent();
                                for (int j = 0; j < beans.size(); j++) {
                                    CameraShootBean.CameraShootBean2 cameraShootBean = beans.get(j);
                                    if (cameraShootBean.isSelect() && cameraShootBean.getIsNormal() == 1) {
                                        isAllSelect = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With several items, each item needs at least one selected option
                            // whose isNormal is 1; the first item without one clears the result
                            // and stops the scan. Example: with three items where the second has
                            // only abnormal selections, normalSum reaches 1 and the result is
                            // false.
                            int normalSum = 0;
                            for (int i2 = 0; i2 < this.cameraShoots.size(); i2++) {
                                List<CameraShootBean.CameraShootBean2> beans2 = this.cameraShoots.get(i2).getContent();
                                boolean isSingleNormal = true;
                                for (int j2 = 0; j2 < beans2.size(); j2++) {
                                    CameraShootBean.CameraShootBean2 cameraShootBean2 = beans2.get(j2);
                                    if (cameraShootBean2.isSelect() && cameraShootBean2.getIsNormal() == 1) {
                                        normalSum++;
                                        isSingleNormal = false;
                                        break;
                                    }
                                }
                                if (isSingleNormal) {
                                    isAllSelect = false;
                                    break;
                                }
                            }
                            // normalSum counts items that have a selected normal option, so it
                            // equals the item count only when no item failed.
                            if (normalSum != this.cameraShoots.size()) {
                                isAllSelect = false;
                            }
                        }
                    }
                    // 161 means every item was judged normal and 162 means at least one was not;
                    // the outcome goes out through EventDispatcher.
                    if (isAllSelect) {
                        EventCallback eventCallback2 = new EventCallback(161);
                        EventDispatcher.getDefault().post(eventCallback2);
                    } else {
                        EventCallback eventCallback3 = new EventCallback(162);
                        EventDispatcher.getDefault().post(eventCallback3);
                    }
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("screenAppearanceRecognitionSwitch", -1);
                    // The page finishes right after starting the upload, so the upload's outcome
                    // is recorded only through the model by the callback.
                    RequestUploadDetectResultHelper.requestMultiDetectResult4(this.logTag, new ScreenAppearanceUploadCallback(), this.cameraShoots);
                }
                // Finishes whether or not the list had any items.
                finish();
                return;
            }
            // Any other id does nothing; only the two ids in @OnClick are bound to this method.
            return;
        }
        // The close icon sends the same close event as the back key, without saving or uploading.
        sendCloseEvent(true);
    }
}
