/*
 * Turns touches on a camera preview into callbacks. Events with two or more pointers fire zoom in
 * or zoom out as the pinch distance grows or shrinks. Single-pointer events go to gestureDetector,
 * whose tap and long-press handlers report only touches inside previewSize. updatePreviewSize
 * derives that area and topOffset, so context and viewWidth must be set before it runs.
 */
package com.dortavex.autodetect.camera.oppocamera;

import android.content.Context;
import android.os.Build;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Optional;

import camera.actions.ZoomInAction;
import camera.actions.ZoomOutAction;

public final class PreviewTouchController implements View.OnTouchListener {
    public CameraPreviewController.PreviewTouchCallback listener = null;
    public float lastPinchDistance = 0.0f;
    public boolean enabled = false;

    class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        public TouchGestureListener() {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Taps are ignored until both a callback and a preview size exist, and they count only
            // within previewSize; a point exactly on its edge still counts.
            if (!(listener == null || PreviewTouchController.this.previewSize == null)) {
                if (Float.compare(x, (float) previewSize.getWidth()) <= 0 && Float.compare(y, (float) previewSize.getHeight()) <= 0) {
                    listener.onSingleTap();
                }
            }
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (!(listener == null || PreviewTouchController.this.previewSize == null)) {
                if (Float.compare(x, (float) previewSize.getWidth()) <= 0 && Float.compare(y, (float) previewSize.getHeight()) <= 0) {
                    listener.onLongPress();
                }
            }
        }
    }

    public final TouchGestureListener gestureListener = new TouchGestureListener();
    public int topOffset = 0;

    public int viewWidth = 0;
    public Size previewSize = null;
    public Context context;
    public GestureDetector gestureDetector = null;

    public final boolean updatePreviewSize(ArrayList list) {
        // Scales the first size to the view width, for example 1920x1080 with viewWidth 1080 gives
        // 1920. Integer division truncates, and a zero height throws.
        int width = (((Size) list.get(0)).getWidth() * this.viewWidth) / ((Size) list.get(0)).getHeight();
        // Any ratio up to about 1.788 gets the offset, including 16:9 and 4:3. The offset is 35dp
        // rounded to pixels plus a ninth of viewWidth.
        if ((((double) ((Size) list.get(0)).getWidth()) / ((Size) list.get(0)).getHeight()) - 1.777777777777778d <= 0.01d) {
            topOffset = ((int) ((context.getResources().getDisplayMetrics().density * 35.0f) + 0.5f)) + (this.viewWidth / 9);
        } else {
            topOffset = 0;
        }
        // With one size, or a first size wider than the second, the scaled height is kept;
        // otherwise it doubles. Returns true only when previewSize actually changes.
        if (list.size() == 1 || ((Size) list.get(0)).getWidth() > ((Size) list.get(1)).getWidth()) {
            Size size = new Size(this.viewWidth, width);
            if (size.equals(previewSize)) {
                return false;
            }
            previewSize = size;
            return true;
        }
        Size size2 = new Size(this.viewWidth, width * 2);
        if (size2.equals(previewSize)) {
            return false;
        }
        previewSize = size2;
        return true;
    }

    public void setOnPreviewChangeListener(CameraPreviewController.PreviewChangeListener previewChangeListener) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Uses the straight-line distance between the first two pointers. The first such event
        // only records it, because lastPinchDistance starts at 0, and an unchanged distance fires
        // nothing.
        if (motionEvent.getPointerCount() > 1) {
            float dx = Math.abs(motionEvent.getX(0) - motionEvent.getX(1));
            float dy = Math.abs(motionEvent.getY(0) - motionEvent.getY(1));
            float distance = (float) Math.sqrt((dx * dx) + (dy * dy));
            // Optional is available only from API 24, so older devices just track the distance.
            if (Build.VERSION.SDK_INT >= 24 && 0.0f != lastPinchDistance) {
                if (Float.compare(distance, lastPinchDistance) > 0) {
                    Optional.ofNullable(listener).ifPresent(new ZoomInAction());
                } else if (Float.compare(distance, lastPinchDistance) < 0) {
                    Optional.ofNullable(listener).ifPresent(new ZoomOutAction());
                }
            }
            lastPinchDistance = distance;
        } else {
            // gestureDetector starts null and must be assigned before any single-pointer event
            // arrives.
            gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }
}
