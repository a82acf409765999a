package com.dortavex.userrecycle.mainmvp.home.callphone;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.orhanobut.logger.Logger;

/**
 * Outcome of the call-function answers uploaded by CallFunctionManualActivity in a manual detection
 * (upload type 2). The result itself went out as event 198/199 before the upload, so the outcome
 * is only logged.
 */
public final class ManualUploadCallback implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        Logger.d("CallFunctionManualActivity,upload type 2,onSuccess");
    }

    @Override
    public final void onFail(int errNo) {
        Logger.d("CallFunctionManualActivity,upload type 2,onFail==" + errNo);
    }
}
