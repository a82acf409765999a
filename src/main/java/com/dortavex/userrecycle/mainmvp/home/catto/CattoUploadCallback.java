/*
 * Updates the pending card-holder result that CattoActivity stored in the model under
 * "cardHolderSwitch", once its upload finishes.
 */
package com.dortavex.userrecycle.mainmvp.home.catto;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class CattoUploadCallback implements RequestUploadDetectResultHelper.CallBack{

    @Override
    public final void onSuccess() {
        ((MainModel)ModelProvider.getModel()).removeSavaDetectItemsUploadResult4("cardHolderSwitch");
    }

    @Override
    public final void onFail(int type) {
        // Relies on the entry CattoActivity stored before starting the request. Status moves from
        // -1 to 0 to record the failure.
        UploadResultBean resultBean = ((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get("cardHolderSwitch");
        resultBean.setStatus(0);
    }
}
