package com.dortavex.userrecycle.views;

/**
 * Hands BaseDialog a null context and style 0; it declares no fields.
 */
public class TelephoneReceiverSelectDialog extends BaseDialog {

    protected TelephoneReceiverSelectDialog() {
        super(null, 0);
    }
}
