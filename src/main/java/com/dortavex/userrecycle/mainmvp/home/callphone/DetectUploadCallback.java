package com.dortavex.userrecycle.mainmvp.home.callphone;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.orhanobut.logger.Logger;

/**
 * Outcome of the call-function answers uploaded by CallFunctionManualActivity in a detection run
 * (upload type 1). The result itself went out as event 198/199 before the upload, so the outcome
 * is only logged.
 */
public final class DetectUploadCallback implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        Logger.d("CallFunctionManualActivity,upload type 1,onSuccess");
    }

    @Override
    public final void onFail(int errNo) {
        Logger.d("CallFunctionManualActivity,upload type 1,onFail==" + errNo);
    }
}
