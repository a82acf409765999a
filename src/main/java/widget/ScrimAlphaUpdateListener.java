/*
 * Copies each animated integer value into the collapsing top bar's scrim alpha, frame by frame.
 */
package widget;

import android.animation.ValueAnimator;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public final class ScrimAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final QMUICollapsingTopBarLayout layout;

    public ScrimAlphaUpdateListener(QMUICollapsingTopBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Integer values, or this cast throws ClassCastException.
        int value = (int) animation.getAnimatedValue();
        layout.setScrimAlpha(value);
    }
}
