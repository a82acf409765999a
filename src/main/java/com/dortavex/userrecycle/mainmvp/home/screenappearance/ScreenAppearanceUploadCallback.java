/*
 * Settles the pending upload mark that ScreenAppearanceActivity stores for
 * "screenAppearanceRecognitionSwitch": success removes it from MainModel, and failure replaces the
 * earlier -1 with 0.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearance;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ScreenAppearanceUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("screenAppearanceRecognitionSwitch");
    }

    /**
     * The failure code is not used.
     */
    @Override
    public final void onFail(int code) {
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("screenAppearanceRecognitionSwitch", 0);
    }
}
