package androidx.recyclerview.widget;

import com.dortavex.userrecycle.model.BaseModel;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

/** Records an item's upload state and hands back the shared model. */
public final class UploadStateRecorder {

    private UploadStateRecorder() {
    }

    /** state: -1 while the upload runs, 0 when it failed. */
    public static BaseModel record(int state, MainModel model, String key) {
        model.putSavaDetectItemsUploadResult2(key, state);
        return ModelProvider.getModel();
    }
}
