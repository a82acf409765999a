/*
 * Dialog that supplies the telephone receiver select layout, passes BaseDialog a null context and
 * style 0, and sets up no views.
 */
package com.dortavex.userrecycle.views;

import com.dortavex.userrecycle.R;

public class TelephoneReceiverSelectDialog extends BaseDialog {

    protected TelephoneReceiverSelectDialog() {
        super(null, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_telephone_receiver_select;
    }

    @Override
    public void initViews() {
    }
}
