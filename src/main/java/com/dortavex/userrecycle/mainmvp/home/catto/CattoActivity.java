/*
 * Shows a selectable card-holder checklist and submits the chosen items. initData restores the
 * list from an SpUtil cache keyed by the inspection code, or builds it from the "cardHolderSwitch"
 * options of DetectBotUtil. It also clears the static selection list in CattoChildAdapter. Tapping
 * the bottom bar caches the list, stores a pending result in the model, and posts one of two
 * events based on the model's catto-normal flag. It then starts an upload reported to
 * CattoUploadCallback and finishes. Confirm and the back key instead send a close event.
 */
package com.dortavex.userrecycle.mainmvp.home.catto;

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
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.CattoAdapter;
import com.dortavex.userrecycle.views.adapter.CattoChildAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CattoActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    public List<CameraShootBean> cattoList = new ArrayList<>();

    /**
     * Filled in initData; the bottom-bar handler writes under the same key, so the next visit
     * reads back what was saved.
     */
    public String cacheKey = "";

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.catto);

        LayoutManagerTool manager = new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build();
        manager.linearLayoutMgr();

        String userId = ((MainModel)ModelProvider.getModel()).getQualityInspectionCode();
        // Example: an inspection code of "Q7" gives the key "Q7_卡托_0".
        cacheKey = userId + "_卡托_" + 0;
        String cacheJson = (String) SpUtil.get(this, cacheKey, "");
        // When a cache exists, DetectBotUtil is not asked and setCattoIsNormal is not called on
        // this path.
        if (!TextUtils.isEmpty(cacheJson)) {
            cattoList = GsonUtil.fromJson(cacheJson, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            cattoList = new ArrayList<>();
            List<ResponseOptionDBean> options = DetectBotUtil.getCattoList("cardHolderSwitch");
            CameraShootBean shootBean = new CameraShootBean();
            shootBean.setTitle(getString(R.string.label_catto));
            ArrayList<CameraShootBean.CameraShootBean2> arrayList = new ArrayList<>();
            // With null or empty options, cattoList stays empty and no group is added.
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    ResponseOptionDBean responseOptionDBean = options.get(i);
                    String optionName = responseOptionDBean.getOptionName();
                    int isNormal = responseOptionDBean.getIsNormal();
                    CameraShootBean.CameraShootBean2 cameraShootBean2 = shootBean.new CameraShootBean2();
                    cameraShootBean2.setContent(optionName);
                    // An option with isNormal 1 starts selected and sets the model's catto-normal
                    // flag to true. Nothing here ever sets it back to false.
                    if (isNormal == 1) {
                        ((MainModel)ModelProvider.getModel()).setCattoIsNormal(true);
                        cameraShootBean2.setSelect(true);
                    } else {
                        cameraShootBean2.setSelect(false);
                    }
                    arrayList.add(cameraShootBean2);
                }
                shootBean.setContent(arrayList);
                cattoList.add(shootBean);
            }
        }

        // selectedContents is a static list shared across adapter instances. Clearing it here
        // drops selections left over from an earlier visit before the new adapter fills it.
        List<String> contents = CattoChildAdapter.selectedContents;
        if (contents != null && contents.size() > 0) {
            contents.clear();
        }

        CattoAdapter adapter = new CattoAdapter(this, cattoList);
        mRv.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_catto;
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

    @OnClick({R.id.btn_confirm, R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom:
                //缓存此页面信息
                SpUtil.put(this, cacheKey, GsonUtil.toJson(cattoList));
                UploadResultBean resultBean = new UploadResultBean();
                // Status -1 marks the result as pending. CattoUploadCallback removes the entry on
                // success or sets status 0 on failure.
                resultBean.setStatus(-1);
                resultBean.setTag(logTag);
                resultBean.setContentList(CattoChildAdapter.selectedContents);

                ((MainModel)ModelProvider.getModel()).putSavaDetectItemsUploadResult4("cardHolderSwitch", resultBean);
                // The event posted depends on the flag set while building options, not on the
                // current selections.
                if (((MainModel)ModelProvider.getModel()).isCattoIsNormal()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(139, new Object[]{""}));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(140, new Object[]{""}));
                }

                // The request is started before finish(). Its outcome is handled by
                // CattoUploadCallback under the same "cardHolderSwitch" key used above.
                RequestUploadDetectResultHelper.requestMultiDetectResult(logTag, new CattoUploadCallback(), CattoChildAdapter.selectedContents, 0);

                finish();
                break;
            case R.id.btn_confirm:
                // Confirm skips caching and upload, sends the close event, then closes through
                // finishWithCloseEvents.
                sendCloseEvent(true);
                finishWithCloseEvents();
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            // Returning true consumes the key, so the default back handling does not run. Unlike
            // confirm, finishWithCloseEvents is not called here.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applied on every resume so the bottom bar height stays adjusted after returning to
        // this screen.
        adjustBottomHeight(mRlBottom);
    }
}
