/*
 * Flash page built like the round style but from the simple-style layout; it keeps only the
 * button, not the inflated container, and its refresh is empty.
 */
package com.dortavex.userrecycle.light;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dortavex.userrecycle.R;

public class SimpleButtonView extends AbstractFlashView {
    public SimpleButtonView(Context context) {
        super(context);
    }

    public SimpleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void refresh(){
    }

    @Override
    public final void initView(Context context){
        // The lookup runs before any child is added, so the root is normally null and inflate
        // returns the layout unattached until addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.button_simplestyle, (ViewGroup)findViewById(R.id.layout_button_simplestyle));
        setControlButton((Button)view.findViewById(R.id.button_simplestyleButton));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // -1 in both dimensions is MATCH_PARENT.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        addView(view);
    }
}
