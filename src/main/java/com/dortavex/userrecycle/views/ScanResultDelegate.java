/*
 * Holds a QRCodeView as a CameraPreview2.CameraPreviewDelegate and adds no methods of its own.
 */
package com.dortavex.userrecycle.views;

import com.dortavex.userrecycle.qrcode.CameraPreview2;

public final class ScanResultDelegate implements CameraPreview2.CameraPreviewDelegate {

    public final QRCodeView qrCodeView;

    public ScanResultDelegate(QRCodeView view) {
        this.qrCodeView = view;
    }
}
