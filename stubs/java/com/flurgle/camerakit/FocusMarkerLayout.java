// Stand-in for CameraKit's FocusMarkerLayout (com.flurgle:camerakit, not on Maven Central): an
// overlay that shows a focus ring where the preview was tapped and fades it out.
package com.flurgle.camerakit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

public class FocusMarkerLayout extends FrameLayout {

    private final View marker;
    private final int size;

    public FocusMarkerLayout(Context context) {
        super(context);
        size = (int) (64 * context.getResources().getDisplayMetrics().density);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(Math.max(1, size / 24), Color.WHITE);
        marker = new View(context);
        marker.setBackground(ring);
        marker.setAlpha(0f);
        addView(marker, new LayoutParams(size, size));
    }

    /** Centres the ring on (x, y) in this layout and lets it shrink in, then fade. */
    public void focus(float x, float y) {
        marker.setTranslationX(x - size / 2f);
        marker.setTranslationY(y - size / 2f);
        marker.animate().cancel();
        marker.setScaleX(1.36f);
        marker.setScaleY(1.36f);
        marker.setAlpha(1f);
        marker.animate().scaleX(1f).scaleY(1f).setDuration(330)
                .withEndAction(() -> marker.animate().alpha(0f).setStartDelay(750).setDuration(800).start())
                .start();
    }
}
