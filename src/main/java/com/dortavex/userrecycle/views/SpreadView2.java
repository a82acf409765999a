/*
 * Pulses the view by running an endless scale-and-fade AnimationSet on it whenever
 * setVisibilitySpread makes it visible. The animateStart and animateEnd attributes from the
 * SpreadView styleable choose which set runs. The start set grows from 1.4x to 1.8x while fading
 * from 0.5 to 0.1. The end set grows from 1x to 1.4x while fading from 1 to 0.5. Both last 800 ms
 * around the view's centre, and any other visibility, or detaching, stops the animation and drops
 * both sets.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;

import app.upload2.DrawStyleListener;

import com.dortavex.userrecycle.R;

public class SpreadView2 extends View implements DrawStyleListener {
    public boolean animateEnd;
    public AnimationSet endAnimationSet;
    public boolean animateStart;
    public AnimationSet startAnimationSet;

    /**
     * Reads no attributes, so both flags stay false and setVisibilitySpread only changes
     * visibility.
     */
    public SpreadView2(Context context) {
        super(context);

    }

    /**
     * Both branches call the same clearAnimation, which stops whatever animation is attached to
     * the view; nulling the sets afterwards makes the next visible call build a new one.
     */
    public final void clearAnimations() {
        if (startAnimationSet != null) {
            clearAnimation();
        }
        if (endAnimationSet != null) {
            clearAnimation();
        }
        endAnimationSet = null;
        startAnimationSet = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating animation once the view leaves the window.
        clearAnimations();
    }

    public SpreadView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        this.animateStart = ta.getBoolean(R.styleable.SpreadView_animateStart, false);
        this.animateEnd = ta.getBoolean(R.styleable.SpreadView_animateEnd, false);
    }

    @Override
    public void setVisibilitySpread(int visible) {
        setVisibility(visible);
        // animateStart is checked first, so when both flags are true only the start set runs.
        if (visible == VISIBLE) {
            if (animateStart) {
                // clearAnimations has just nulled both sets, so the null check below always passes
                // and each visible call builds a fresh set.
                clearAnimations();
                if (startAnimationSet == null) {
                    startAnimationSet = new AnimationSet(true);
                    // RELATIVE_TO_SELF 0.5 on both axes puts the scale pivot at the view's centre.
                    Animation scaleAnimation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);
                    Animation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
                    scaleAnimation.setDuration(800);
                    scaleAnimation.setRepeatCount(Animation.INFINITE);
                    alphaAnimation.setRepeatCount(Animation.INFINITE);
                    // Setting the duration on the set also gives the alpha animation, which has
                    // none of its own, the same 800 ms.
                    startAnimationSet.setDuration(800);
                    startAnimationSet.addAnimation(scaleAnimation);
                    startAnimationSet.addAnimation(alphaAnimation);
                    startAnimation(startAnimationSet);
                }

            } else if (animateEnd) {
                clearAnimations();
                if (endAnimationSet == null) {
                    endAnimationSet = new AnimationSet(true);
                    Animation scaleAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);
                    Animation alphaAnimation = new AlphaAnimation(1f, 0.5f);
                    scaleAnimation.setDuration(800);
                    scaleAnimation.setRepeatCount(Animation.INFINITE);
                    alphaAnimation.setRepeatCount(Animation.INFINITE);
                    endAnimationSet.setDuration(800);
                    endAnimationSet.addAnimation(scaleAnimation);
                    endAnimationSet.addAnimation(alphaAnimation);
                    startAnimation(endAnimationSet);
                }
            }

        } else {
            // Any visibility other than VISIBLE stops the pulse.
            clearAnimations();
        }
    }

    @Override
    public void setPaintColor(int color) {


    }

}
