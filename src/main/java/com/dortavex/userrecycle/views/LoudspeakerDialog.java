package com.dortavex.userrecycle.views;

/**
 * Has no layout or behavior; it passes a null context and a zero theme to BaseDialog.
 */
public class LoudspeakerDialog extends BaseDialog {

    protected LoudspeakerDialog() {
        super(null, 0);
    }
}
