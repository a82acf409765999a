/*
 * Renders a barcode for a fixed string into the report screen's image view at that view's measured
 * width and height, so it must run after the view has been measured; a null bitmap leaves the view
 * unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home.myreport;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.utils.QRCodeUtils;

public final class ReportBarCodeRenderer implements Runnable {

    public final MyReportBarCode reportActivity;

    public ReportBarCodeRenderer(MyReportBarCode activity) {
        this.reportActivity = activity;
    }

    @Override
    public final void run() {
        Bitmap barcodeBitmap = QRCodeUtils.getBarcodeBitmap("123456", reportActivity.mReportBarCodeIv.getMeasuredWidth(), reportActivity.mReportBarCodeIv.getMeasuredHeight());
        if (barcodeBitmap != null) {
            reportActivity.mReportBarCodeIv.setImageBitmap(barcodeBitmap);
        }
    }
}
