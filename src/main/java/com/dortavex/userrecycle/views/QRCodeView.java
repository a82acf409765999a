package com.dortavex.userrecycle.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortavex.userrecycle.qrcode.CameraPreview2;

import scanner.BarcodeType;

/**
 * Scan view: a camera preview whose frames come back one at a time through onPreviewFrame;
 * subclasses set the decode hints for barcodeType.
 */
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    public BarcodeType barcodeType = BarcodeType.HIGH_FREQUENCY;
    public CameraPreview2 cameraPreview;

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        cameraPreview = new CameraPreview2(context, attributeSet);
        cameraPreview.setDelegate(new ScanResultDelegate(this));
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setDecodeHints();
    }

    public abstract void setDecodeHints();

    /**
     * Asks for the next frame, so the preview keeps delivering frames one at a time.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (cameraPreview != null) {
            cameraPreview.setOneShotPreviewCallback(this);
        }
    }
}
