/*
 * Shows the shell appearance photos of a detection result in a list and turns the user's choices
 * into a pass or fail outcome. initData reads the DetectResultBean from the launching intent, sets
 * the title, and builds the CameraShootBean list that fills the adapter and is also kept in
 * shootBeans. Tapping the bottom bar runs checkIsNormal over that list, posts the matching
 * EventBus event, stores -1 under appearanceRecognitionSwitch, uploads the list and finishes. The
 * close icon and the back key both call sendCloseEvent(true) instead.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.mainmvp.home.shellappearancemanual.ManualAppearanceResetCallback;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.ShellAppearanceAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShellAppearanceActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * detectResult is set in initData. shootBeans starts as an empty list, so onClick can test its
     * size even if initData never replaced it.
     */
    public DetectResultBean detectResult;
    public List<CameraShootBean> shootBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131558547;
    }

    @Override
    public void initData(Bundle bundle) {
        // This fixed title resource is replaced when the result carries a non-empty title of its
        // own.
        mTvTitle.setText(2131886409);
        // Precondition: the launching intent must carry the bean under this key, because the next
        // line dereferences it right away.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("ShellAppearanceActivity_key");
        Logger.d("ShellAppearanceActivity--initData,mBean==" + detectResult.toString());

        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        LayoutManagerTool.setManager(new LayoutManagerTool.Builder(this, mRv), false, 1);
        List<CameraShootBean> content2 = Utils.createList(detectResult);
        // shootBeans keeps the same list instance that is handed to the adapter, and onClick later
        // reads each item's select and normal flags from it.
        shootBeans = content2;
        ShellAppearanceAdapter shellAppearanceAdapter = new ShellAppearanceAdapter(this, content2);
        mRv.setAdapter(shellAppearanceAdapter);
        setImmersiveBar();
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }

    @OnClick({R.id.iv_close, R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                sendCloseEvent(true);
                break;
            case R.id.rl_bottom:
                // Disabling the bar blocks a second submission while the activity finishes. With
                // an empty list, nothing is posted or uploaded and the screen just closes.
                v.setEnabled(false);
                if (shootBeans.size() > 0) {
                    boolean mShellAppearanceResult = checkIsNormal(shootBeans);
                    // Event 169 is posted when checkIsNormal passes, and 170 otherwise.
                    if (mShellAppearanceResult) {
                        EventCallback mEventBusMsg = new EventCallback(169);
                        EventBus.getDefault().post(mEventBusMsg);
                    } else {
                        EventCallback mEventBusMsg = new EventCallback(170);
                        EventBus.getDefault().post(mEventBusMsg);
                    }
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSwitch", -1);
                    RequestUploadDetectResultHelper.requestMultiDetectResult8("ShellAppearanceActivity--", new ManualAppearanceResetCallback(),
                            shootBeans);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Null or empty input counts as a fail. With one image, the check passes if any of its items
     * is both selected and has getIsNormal() equal to 1. With several images, every image needs
     * such an item. Example: with three images where the first two have a selected normal item and
     * the third has none selected, the method returns false when i reaches 2. If all three have
     * one, m ends at 3 and the method returns true.
     */
    private boolean checkIsNormal(List<CameraShootBean> shootBeans) {
        int m = 0;
        if (shootBeans == null || shootBeans.size() <= 0) {
            return false;
        }
        if (shootBeans.size() == 1) {
            //一个图
            for (int i = 0; i < shootBeans.size(); i++) {
                List<CameraShootBean.CameraShootBean2> item2s = shootBeans.get(i).getContent();
                for (int k = 0; k < item2s.size(); k++) {
                    boolean isSelect = item2s.get(k).isSelect();
                    int isNormal = item2s.get(k).getIsNormal();
                    if (isSelect && isNormal == 1) {
                        return true;
                    }
                }
            }
        } else {
            //多张图
            for (int i = 0; i < shootBeans.size(); i++) {
                List<CameraShootBean.CameraShootBean2> item2s = shootBeans.get(i).getContent();
                boolean flag = false;
                for (int k = 0; k < item2s.size(); k++) {
                    boolean isSelect = item2s.get(k).isSelect();
                    int isNormal = item2s.get(k).getIsNormal();
                    if (isSelect && isNormal == 1) {
                        flag = true;
                        m++;
                        break;
                    }
                }
                if (!flag) {
                    return false;
                }
            }
            //逐一遍历完,如果m==shootBeans.size(),说明全部都是对号,则返回true
            //如果back|top等图片只有一个叉,则返回false
            if (m == shootBeans.size()) {
                return true;
            }
        }
        return false;
    }

    //手机返回键关闭事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never handles it and closing
        // goes through sendCloseEvent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
