/*
 * Observer for a result upload. It removes the given key from MainModel's upload result map on
 * success and sets that entry's status to 0 on failure, so an entry remains only when its upload
 * did not go through.
 */
package app.upload;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class UploadResultRemover extends RetrofitObserver {
    public final String key;

    public UploadResultRemover(String key) {
        this.key = key;
    }

    /**
     * On failure the entry stays with status 0; if the key is missing, get returns null and this
     * throws NullPointerException.
     */
    @Override
    public final void onFail(Throwable e) {
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(key).setStatus(0);
    }

    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException if the reply is not a ResultBean, and then the key is not
        // removed.
        final ResultBean r = ((ResultBean) result);
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(key);
    }
}
