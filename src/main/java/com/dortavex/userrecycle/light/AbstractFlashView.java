/*
 * Base for the swipeable flash pages. Every constructor calls the subclass's initView, which
 * builds the layout and stores the control button. refresh stays abstract so FlashlightController
 * can notify each page of flash changes. Because initView runs inside the super constructor,
 * subclass field initializers have not yet run when it executes.
 */
package com.dortavex.userrecycle.light;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class AbstractFlashView extends LinearLayout implements FlashlightController.FlashStateListener {
    public Button controlButton;

    public AbstractFlashView(Context context) {
        super(context);
        initView(context);
    }

    public AbstractFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AbstractFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public abstract void initView(Context context);

    public Button getControlButton() {
        return controlButton;
    }

    public void setControlButton(Button button) {
        controlButton = button;
    }

    @Override
    public abstract void refresh();
}
