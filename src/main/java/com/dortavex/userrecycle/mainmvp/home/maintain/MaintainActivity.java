/*
 * Shows a non-scrolling list of maintenance items built from a DetectResultBean passed in the
 * launching Intent. initData reads that extra and replaces the default title when the result
 * carries a non-empty one. It then sets up the list's layout manager, converts the result into
 * CameraShootBean rows with Utils.createList and hands them to MaintainAdapter. onResume adjusts
 * the bottom bar height each time the screen comes back, and no presenter is created.
 */
package com.dortavex.userrecycle.mainmvp.home.maintain;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MaintainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修
 */
public class MaintainActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Replaced by the list from Utils.createList in initData, so this empty list only exists until
     * then.
     */
    public List<CameraShootBean> shootItems = new ArrayList<>();

    public DetectResultBean detectResult;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_maintain_1;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.maintain);

        // The caller must put a DetectResultBean under this key, because the next line calls
        // getTitle on it directly.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("MaintainActivity_key");
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // The layout manager is configured with scrolling turned off before the adapter is
        // attached below.
        new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build().linearLayoutMgr();

        shootItems = Utils.createList(detectResult);

        MaintainAdapter adapter = new MaintainAdapter(this, shootItems);
        mRv.setAdapter(adapter);

        setImmersiveBar();
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the bottom bar height is recomputed after
        // returning from other screens.
        adjustBottomHeight(mRlBottom);
    }
}
