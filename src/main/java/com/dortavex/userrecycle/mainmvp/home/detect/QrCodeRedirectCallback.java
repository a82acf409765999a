/*
 * A Kotlin one-argument callback. Given true, it opens QRCodeBatchActivity from the batch-detect
 * screen and disconnects the helper's Netty client; given false, it does nothing.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.content.Intent;

import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;

import kotlin.jvm.functions.Function1;

public final class QrCodeRedirectCallback implements Function1 {

    public final BatchAutoDetectActivity activity;

    public QrCodeRedirectCallback(BatchAutoDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object isCancelable) {
        // The argument is unboxed as a Boolean, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException. detectHelper must be non-null on the true path.
        if ((Boolean) isCancelable) {
            activity.startActivity(new Intent(activity, QRCodeBatchActivity.class));
            activity.detectHelper.disconnectNettyClient();
        }
        // The return value carries no result; callers get null in both branches.
        return null;
    }
}
