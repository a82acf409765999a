/*
 * Sets the progress bar's h flag to true while an animation runs and back to false when the
 * animation ends.
 */
package widget;

import android.animation.Animator;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final QMUIProgressBar progressBar;

    public ProgressAnimatorListener(QMUIProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        progressBar.h = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressBar.h = false;
    }

    /**
     * Cancel leaves h unchanged. Android animators call onAnimationEnd after a cancel, so h is
     * still cleared.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
