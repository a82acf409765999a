package com.dortavex.autodetect.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.dortavex.autodetect.camera.oppocamera.CameraPreviewController;

import java.util.LinkedHashMap;
import java.util.Map;

public class AutoFitTextureView extends TextureView implements CameraPreviewController {
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    private int mSensorOrientation = 0;
    private PreviewChangeListener mPreviewChangeListener;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Records the width:height ratio of the camera preview shown in this view and lays it out
     * again. Negative sizes are refused.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // The parent measure runs first, then both dimensions are overridden so the view fits
        // the recorded ratio inside the size its parent offers, or fills it if no ratio is set.
        super.onMeasure(i, i2);
        int width = MeasureSpec.getSize(i);
        int height = MeasureSpec.getSize(i2);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if ((long) width * mRatioHeight < (long) height * mRatioWidth) {
            setMeasuredDimension(width, (int) ((long) width * mRatioHeight / mRatioWidth));
        } else {
            setMeasuredDimension((int) ((long) height * mRatioWidth / mRatioHeight), height);
        }
    }

    /**
     * One preview surface per key, drawn into this view's SurfaceTexture at the size given for
     * that key. Empty while the view has no SurfaceTexture yet.
     */
    @Override
    public Map<String, Surface> buildSurface(LinkedHashMap<String, Size> linkedHashMap, Handler handler) {
        Map<String, Surface> surfaces = new LinkedHashMap<>();
        SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) {
            return surfaces;
        }
        for (Map.Entry<String, Size> entry : linkedHashMap.entrySet()) {
            Size size = entry.getValue();
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            surfaces.put(entry.getKey(), new Surface(texture));
        }
        return surfaces;
    }

    @Override
    public void setOnPreviewChangeListener(PreviewChangeListener previewChangeListener) {
        mPreviewChangeListener = previewChangeListener;
    }

    @Override
    public void setSensorOrientation(int i) {
        mSensorOrientation = i;
    }

    @Override
    public int getSensorOrientation() {
        return mSensorOrientation;
    }
}
