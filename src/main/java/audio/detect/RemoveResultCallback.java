/*
 * Observer for the detection report request that settles the stored upload result for one
 * microphone name: failure keeps the entry with status 0, success deletes it.
 */
package audio.detect;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.RetrofitObserver;

public  final class RemoveResultCallback extends RetrofitObserver {

    public final String name;

    @Override
    public void onFail(Throwable e) {
        // The entry must still exist under name; it was stored before the upload began.
        UploadResultBean bean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(name);
        bean.setStatus(0);
    }

    @Override
    public void onSuccess(Object result) {
        ResultBean botUpResult = (ResultBean)result;
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(name);

    }

    public RemoveResultCallback(String name) {
        this.name = name;
    }
}
