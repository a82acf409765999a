package com.dortavex.userrecycle.views;

import com.dortavex.userrecycle.R;

/**
 * Hands BaseDialog a null context and style 0; it declares no fields.
 */
public class SimCardHintDialog extends BaseDialog {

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
