package com.dortavex.userrecycle.views;

import android.widget.TextView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;

/**
 * Hands BaseDialog a null context and style 0; its one field is the title that
 * SimCardHintDialog_ViewBinding binds.
 */
public class SimCardHintDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    protected SimCardHintDialog() {
        super(null, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint_sim_card;
    }

    @Override
    public void initViews() {
    }
}
