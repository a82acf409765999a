/*
 * An empty View with no drawing or state; both shorter constructors chain to the three-argument
 * one, which only calls super.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FinenessView extends View {
    public FinenessView(Context context) {
        this(context, null);
    }

    public FinenessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinenessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
