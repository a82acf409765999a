/*
 * Pushes each animated integer value into the progress bar as its progress and redraws the bar
 * each frame.
 */
package widget;

import android.animation.ValueAnimator;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final QMUIProgressBar progressBar;

    public ProgressAnimatorUpdateListener(QMUIProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Integer values, or this cast throws ClassCastException.
        int value = (int) animation.getAnimatedValue();
        progressBar.setProgress(value, false);
        progressBar.invalidate();
    }
}
