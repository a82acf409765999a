/*
 * Upload callback for mode 2. Like the mode 1 callback, it removes the physicalKeyResilienceSwitch
 * entry on success and writes 0 on failure. It also applies the same change to a second store
 * through MainModel's methods ending in 2.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ResilienceSwitchStoreCallBack implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("physicalKeyResilienceSwitch");
        // The map update below is skipped when the map is null; the call to the second store just
        // before it is not.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("physicalKeyResilienceSwitch");
        }
    }

    @Override
    public final void onFail(int test) {
        // Here the map is written first, and the second store is set to 0 afterwards in every
        // case.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("physicalKeyResilienceSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("physicalKeyResilienceSwitch", 0);
    }

}
