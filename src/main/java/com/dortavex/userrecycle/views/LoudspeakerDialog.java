package com.dortavex.userrecycle.views;

import com.dortavex.userrecycle.R;

/**
 * Binds no views and has no behavior; it passes a null context and a zero theme to BaseDialog.
 */
public class LoudspeakerDialog extends BaseDialog {

    protected LoudspeakerDialog() {
        super(null, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loudspeaker;
    }

    @Override
    public void initViews() {
    }
}
