/*
 * Screen listing three label and value rows, user name, user code and tenant name, read from
 * SpUtil storage. initData builds the row list and hands it to the adapter on the RecyclerView.
 * The back button closes the screen and the logout text opens ExitLoginDialog, and no presenter is
 * created.
 */
package com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.SetBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ExitLoginDialog;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.QualityInspectionPersonnelInfoAdapter;

import java.util.ArrayList;

public class QualityInspectionPersonnelInfoActivity extends XActivity {

    @BindView(R.id.tv_title_common)
    TextView mTvTitleCommon;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;

    public ArrayList dataList;
    public QualityInspectionPersonnelInfoAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quality_inspection_personnel_info;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitleCommon.setText(R.string.label_daily_info);

        // Rows appear in the order they are added: user name, user code, tenant name.
        dataList = new ArrayList();
        SetBean userNameBean = new SetBean();
        userNameBean.setLeftContent(getString(R.string.tip_username));
        userNameBean.setRightContent((String) SpUtil.get(this, "userName", ""));
        dataList.add(userNameBean);

        SetBean userCodeBean = new SetBean();
        userCodeBean.setLeftContent(getString(R.string.tip_user_code));
        // Missing keys fall back to the defaults given here, 0 for the ids; the (int) casts need
        // SpUtil.get to return an Integer, or a ClassCastException is thrown.
        int userId = (int) SpUtil.get(this, "userId", 0);
        // 用户编号 = 租户ID + 六位补零的用户ID
        userCodeBean.setRightContent((int) SpUtil.get(this, "tenantId", 0) + String.format("%06d", userId));
        dataList.add(userCodeBean);

        SetBean tenantNameBean = new SetBean();
        tenantNameBean.setLeftContent(getString(R.string.label_tenant_name));
        tenantNameBean.setRightContent((String) SpUtil.get(this, "tenantName", ""));
        dataList.add(tenantNameBean);

        adapter = new QualityInspectionPersonnelInfoAdapter(this, dataList);
        // mRv is set up through a LayoutManagerTool.Builder before the adapter is set on it.
        ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRv), false, 1);
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_exit_login})
    public void onClick(View view) {
        // Only the two bound ids are handled; any other id matches no case and is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit_login:
                new ExitLoginDialog(this).show();
                break;
        }
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final Object createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }
}
