package com.dortavex.userrecycle.views;

/**
 * Hands BaseDialog a null context and style 0; it declares no fields.
 */
public class SimCardHintDialog extends BaseDialog {

    protected SimCardHintDialog() {
        super(null, 0);
    }
}
