/*
 * Handles the reply to the key-function detect-result upload. It records the outcome under
 * "keyFunctions" in the shared model's upload-result stores.
 */
package keyfunction;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class UploadDetectResultObserver extends RetrofitObserver<ResultBean> {

    public UploadDetectResultObserver() {
    }


    @Override
    public void onSuccess(ResultBean bean) {
        // Only code 200 counts as success, and it removes the entry from the second store rather
        // than setting it. Any other code marks the item 0.
        if (bean.getCode() == 200) {
            ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("keyFunctions");
        } else {
            // The first map may be null, so it is written only when present. The second store is
            // written regardless.
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A network failure is recorded exactly like a non-200 reply.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
        }
        ((MainModel)ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
    }

}
