/*
 * Shows one detection item's check entries as a non-scrolling list and turns the user's choices
 * into a result event and an upload. initData reads the item and a mode number from the intent. It
 * restores a previously saved list from preferences, or builds a fresh one from the item, and
 * hands that list to the adapter. When the bottom bar is tapped, the list is saved, an event
 * reports whether every item is normal, and an upload starts with the callback for the mode. Then
 * the screen closes, and the callbacks update only the shared model. The back key and the camera
 * button both call sendCloseEvent(true) instead.
 */
package com.dortavex.userrecycle.mainmvp.home.otherfunction;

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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherFunctionActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    /**
     * Filled from an intent extra in initData; supplies the title and, when nothing is saved, the
     * source of the list items.
     */
    public DetectResultBean detectResult;
    /**
     * The list the adapter displays; it is saved as JSON under storageKey, read by isAllNormal and
     * passed to the upload.
     */
    public List<CameraShootBean> shootList = new ArrayList<>();

    /**
     * Picks the upload path on the bottom tap: 1, 2 or 3 each start a request, any other value
     * only saves and closes; it defaults to 1 when the extra is absent.
     */
    public int type = 1;

    private HashMap<String, Boolean> avoidOpenMap = new HashMap<>();

    /**
     * 本地保存检测列表用的key
     */
    public String storageKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_other_function;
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

    @Override
    public final void initData(Bundle savedInstanceState) {
        // A default title that the detect result's title replaces when that title is non-empty.
        mTvTitle.setText(R.string.xiangneizice);
        // getTitle is called on this right away, so the intent must carry this extra.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("OtherFunctionActivity_key");
        type = getIntent().getIntExtra("OtherFunctionActivity_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // One column, linear, with scrolling turned off.
        new LayoutManagerTool.Builder(this, mRv)
                .canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();
        // The key joins inspection code, title and type, so each combination keeps its own saved
        // list; for example code "A1", title "T" and type 2 give "A1_T_2".
        storageKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + type;
        String savedListString = (String) SpUtil.get(OtherFunctionActivity.this, storageKey, "");
        // A saved list takes priority, so choices made earlier come back when the same key is
        // reopened.
        if (!TextUtils.isEmpty(savedListString)) {
            shootList = GsonUtil.fromJson(savedListString, new TypeToken<ArrayList<CameraShootBean>>() {
             }.getType());
        } else {
            shootList = Utils.createList(detectResult);
        }
        // The adapter is given shootList itself, so isAllNormal and the save in onClick read the
        // same objects it displays.
        ScreenAppearanceManualAdapter adapter = new ScreenAppearanceManualAdapter(this, shootList);
        mRv.setAdapter(adapter);
    }

    /**
     * 判断各项目是否都正常
     */
    public final boolean isAllNormal() {
        // A null or empty list never counts as all normal.
        if (shootList == null || shootList.size() <= 0) {
            return false;
        }
        //单项目
        if (shootList.size() == 1) {
            for (int i = 0; i < shootList.size(); i++) {
                CameraShootBean cameraShootBean = shootList.get(i);
                List<CameraShootBean.CameraShootBean2> content = cameraShootBean.getContent();
                for (int j = 0; j < content.size(); j++) {
                    CameraShootBean.CameraShootBean2 bean2 = content.get(j);
                    if (bean2.isSelect() && bean2.getIsNormal() == 1) {
                        return true;
                    }
                }
            }
            return false;
        }
        //多项目
        int j = 0;
        for (int i = 0; i < shootList.size(); i++) {
            CameraShootBean cameraShootBean = shootList.get(i);
            List<CameraShootBean.CameraShootBean2> content = cameraShootBean.getContent();
            boolean isHave = true;
            for (int k = 0; k < content.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = content.get(k);
                if (bean2.isSelect() && bean2.getIsNormal() == 1) {
                    isHave = false;
                    j++;
                    break;
                }
            }
            if (isHave) {
                return false;
            }
        }
        if (j == shootList.size()) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the event type and its arguments in an EventCallback and posts it on the default
     * EventBus.
     */
    public final void postEvent(int eventType, Object... objects) {
        EventCallback eventCallback = new EventCallback(eventType, objects);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
    }


    @OnClick({R.id.btn_camera, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
                // Disabling the bar first keeps a second tap from saving and uploading again
                // before finish takes effect.
                view.setEnabled(false);
                // Saving happens before the type check, so choices persist even for an empty list
                // or an unknown type.
                SpUtil.put(OtherFunctionActivity.this, storageKey, GsonUtil.toJson(shootList));
                if (type == 1) {
                    if (shootList.size() > 0) {
                        boolean allNormal = isAllNormal();
                        // Sets otherFunctionSwitch to 1 in the shared map; the callback later sets
                        // it to 0 on failure or removes it on success.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherFunctionSwitch", 1);
                        }
                        // Event 258 carries 1 when all items are normal, otherwise event 259
                        // carries 0; both also pass the list, false and an empty string.
                        if (allNormal) {
                            postEvent(258, 1, shootList, false, "");
                        } else {
                            postEvent(259, 0, shootList, false, "");
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new OtherFunctionSwitchCallBack(), shootList, type, 0);
                    }
                } else if (type == 2) {
                    if (shootList.size() > 0) {
                        boolean allNormal = isAllNormal();
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherFunctionSwitch", -1);
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherFunctionSwitch", 1);
                        }
                        if (allNormal) {
                            postEvent(258, 1, shootList, false, "");
                        } else {
                            postEvent(259, 0, shootList, false, "");
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new OtherFunctionDetectCallBack(), shootList, type, 0);
                    }
                } else if (type == 3) {
                    if (shootList.size() > 0) {
                        boolean allNormal = isAllNormal();
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherFunctionSwitch", -1);
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherFunctionSwitch", 1);
                        }
                        if (allNormal) {
                            postEvent(258, 1, shootList, false, "");
                        } else {
                            postEvent(259, 0, shootList, false, "");
                        }
                        // Type 3 alone uses the batch request and the batch callback.
                        RequestUploadDetectResultHelper.requestMultiDetectResult3Batch(logTag, new OtherFunctionBatchCallBack(), shootList, type, 0);
                    }
                }
                // finish does not wait for the upload.
                finish();
                break;
            case R.id.btn_camera:
                // Unlike the bottom bar, this saves nothing and starts no upload.
                view.setEnabled(false);
                sendCloseEvent(true);
                break;
            default:
                break;
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default back handling, so sendCloseEvent decides how
        // the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on every resume, not only at creation.
        adjustBottomHeight(mRlBottom);
    }
}
