/*
 * Shows the liquid crystal detection results passed in by intent as a list, and on confirm decides
 * pass or fail from the list's selections. initData reads the serialized DetectResultBean, builds
 * cameraShootBeans from it and gives that same list to the adapter. onClick later reads isSelect
 * from those same list objects. The bottom bar posts a pass or fail event, stores -1 for the
 * switch key, uploads the list and finishes. The on-screen back button and the hardware back key
 * both call sendCloseEvent(true).
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.DetectUploadCallBack;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.LiquidCrystalShowAdapter;


import java.util.ArrayList;
import java.util.List;

/**
 * 液晶屏检测结果展示页
 */
public class LiquidCrystalShowActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Starts empty so that size() works before initData runs; initData replaces it with the list
     * built from the intent's result.
     */
    public List<CameraShootBean> cameraShootBeans = new ArrayList<>();
    public DetectResultBean detectResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liquid_crystal_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.txt_liquid_crystal_detect_result);
        // The caller must put a DetectResultBean under this key; with no extra, detectResult is
        // null and getTitle throws NullPointerException.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("LiquidCrystalShowActivity_key");
        String title = detectResult.getTitle();
        // The default title set above stays unless the result carries a non-empty title of its
        // own.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRv), false, 1);
        cameraShootBeans = Utils.createList(detectResult);
        // The adapter gets this same list reference, which onClick scans for selected items.
        mRv.setAdapter(new LiquidCrystalShowAdapter(this, cameraShootBeans));
        setImmersiveBar();
    }

    @Override
    public Object createPresenter() {
        // No presenter: this screen makes its own post and upload calls from onClick.
        return null;
    }

    @OnClick({R.id.btn_back, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
                // Disables the bottom bar at once so that further taps during the check and upload
                // do nothing; the activity finishes right after.
                view.setEnabled(false);
                // With an empty list nothing is posted or uploaded, and the screen just finishes.
                if (cameraShootBeans.size() > 0) {
                    // Ends true only when every group has at least one item that is both selected
                    // and has isNormal equal to 1.
                    boolean isAllSelectedNormalOne = false;
                    if (cameraShootBeans != null && cameraShootBeans.size() > 0) {
                        // A single group passes as soon as any one of its items is selected and
                        // normal.
                        if (cameraShootBeans.size() == 1) {
                            List<CameraShootBean.CameraShootBean2> cameraShootBean2s = cameraShootBeans.get(0).getContent();
                            for (int j = 0; j < cameraShootBean2s.size(); j++) {
                                CameraShootBean.CameraShootBean2 cameraShootBean2 = cameraShootBean2s.get(j);
                                //存在一个勾选的项并当前为正常的符号
                                if (cameraShootBean2.isSelect() && cameraShootBean2.getIsNormal() == 1) {
                                    isAllSelectedNormalOne = true;
                                    break;
                                }
                            }
                        } else {
                            // Counts the groups that have a selected normal item. The scan stops
                            // at the first group that has none, so the count can never reach the
                            // total. Example: three groups, the second lacking one, gives a count
                            // of 1, not 3, so the check fails.
                            int needCountSelectNormal = 0;
                            for (int i = 0; i < cameraShootBeans.size(); i++) {
                                List<CameraShootBean.CameraShootBean2> cameraShootBean2s = cameraShootBeans.get(i).getContent();
                                // Stays true unless this group holds a selected normal item, and
                                // true ends the outer loop.
                                boolean isIndexSelectedNormaleEntity = true;
                                for (int j = 0; j < cameraShootBean2s.size(); j++) {
                                    CameraShootBean.CameraShootBean2 cameraShootBean2 = cameraShootBean2s.get(j);
                                    //存在一个勾选的项并当前为正常的符号
                                    if (cameraShootBean2.isSelect() && cameraShootBean2.getIsNormal() == 1) {
                                        isIndexSelectedNormaleEntity = false;
                                        needCountSelectNormal++;
                                        break;
                                    }
                                }
                                //某一组没有勾选到正常的符号，则跳出循环，走不通过逻辑
                                if (isIndexSelectedNormaleEntity) {
                                    break;
                                }
                            }
                            //走通过逻辑
                            if (needCountSelectNormal == cameraShootBeans.size()) {
                                isAllSelectedNormalOne = true;
                            }
                        }
                    }
                    // EventCallback 165 means every group passed; 166 means at least one did not.
                    if (isAllSelectedNormalOne) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(165));
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(166));
                    }
                    //默认
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch", -1);

                    // Uploads the whole list under the same switch key that was just reset to -1.
                    RequestUploadDetectResultHelper.requestMultiDetectResult6(logTag, new DetectUploadCallBack("liquidCrystalRecognitionSwitch"), cameraShootBeans);
                }
                // Runs whether or not the list was empty, so the bottom bar always closes the
                // screen.
                finish();
                break;
            case R.id.btn_back:
                sendCloseEvent(true);
                break;
        }
    }

    /**
     * Returns true for the back key so the system's own back handling does not run;
     * sendCloseEvent(true) runs in its place, as for the on-screen back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //选择结果返回上一页
                sendCloseEvent(true);
                return true;
        }
        // All other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the bottom bar height is set again each
        // time the screen returns.
        adjustBottomHeight(mRlBottom);
    }
}
