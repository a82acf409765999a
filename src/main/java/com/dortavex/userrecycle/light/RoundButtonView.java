/*
 * Flash page that inflates a round-button layout, keeps its container and exposes its button as
 * the control button, filling its parent with centred vertical content. refresh is empty, so flash
 * changes leave its look unchanged.
 */
package com.dortavex.userrecycle.light;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dortavex.userrecycle.R;

public class RoundButtonView extends AbstractFlashView {
    public LinearLayout container;

    public RoundButtonView(Context context) {
        super(context);
    }

    public RoundButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void refresh(){
    }

    @Override
    public final void initView(Context context){
        // On this freshly built, childless view the lookup finds nothing unless the view's own id
        // matches, so the root is null and the inflated layout is returned unattached; addView
        // below attaches it.
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.button_roundstyle, (LinearLayout)this.findViewById(R.id.layout_button_roundstyle));
        setControlButton((Button)this.container.findViewById(R.id.button_roundstyleButton));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(this.container);
    }
}
