/*
 * Relays the result of a repeated detect-result upload to the activity's uploadCallback, and tags
 * a success with the code captured at construction.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class MachineUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    public final MachineDetectListTotalityActivity activity;
    public final String code;

    public MachineUploadCallback(MachineDetectListTotalityActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onFail(int errorCode) {
        // The error code is not passed on. If uploadCallback is null, both outcomes do nothing.
        if (null != activity.uploadCallback) {
            activity.uploadCallback.onAgainUploadFail();
        }

    }

    @Override
    public final void onSuccess() {
        if (null != activity.uploadCallback) {
            activity.uploadCallback.onAgainUploadSuccess(code);
        }
    }
}
