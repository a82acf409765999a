/*
 * QRCodeView that decodes with a ZXing MultiFormatReader, creating a fresh reader in
 * setDecodeHints and loading the hint set that matches barcodeType. ONE_DIMENSION, TWO_DIMENSION,
 * ONLY_QR_CODE, ONLY_CODE_128, ONLY_EAN_13 and HIGH_FREQUENCY each map to their own DecodeHints
 * entry. CUSTOM sets null hints, and any other value gets ALL.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.MultiFormatReader;

import scanner.BarcodeType;
import scanner.DecodeHints;

public class ZXingView extends QRCodeView {
    /**
     * The decoder that takes the hints. No initializer: the super constructor calls
     * setDecodeHints before this class's field initializers would run.
     */
    public MultiFormatReader multiFormatReader;

    public ZXingView(Context context, AttributeSet attributeSet) {
        // Delegates with a default style attribute of 0.
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setDecodeHints() {
        // The reader is kept, so the hints for barcodeType reach the decoder.
        multiFormatReader = new MultiFormatReader();
        BarcodeType typea = BarcodeType.ONE_DIMENSION;
        BarcodeType typeb = this.barcodeType;
        // Comparing enums with == also works when barcodeType is null, and a null value falls
        // through to ALL.
        if (typea == typeb) {
            multiFormatReader.setHints(DecodeHints.ONE_DIMENSION);
        } else if (typeb == BarcodeType.TWO_DIMENSION) {
            multiFormatReader.setHints(DecodeHints.TWO_DIMENSION);
        } else if (typeb == BarcodeType.ONLY_QR_CODE) {
            multiFormatReader.setHints(DecodeHints.QR_CODE);
        } else if (typeb == BarcodeType.ONLY_CODE_128) {
            multiFormatReader.setHints(DecodeHints.CODE_128);
        } else if (typeb == BarcodeType.ONLY_EAN_13) {
            multiFormatReader.setHints(DecodeHints.EAN_13);
        } else if (typeb == BarcodeType.HIGH_FREQUENCY) {
            multiFormatReader.setHints(DecodeHints.HIGH_FREQUENCY);
        } else if (typeb == BarcodeType.CUSTOM) {
            // CUSTOM passes null, so no hint map is given to the reader.
            multiFormatReader.setHints(null);
        } else {
            // This branch covers any barcodeType not matched above.
            multiFormatReader.setHints(DecodeHints.ALL);
        }
    }
}
