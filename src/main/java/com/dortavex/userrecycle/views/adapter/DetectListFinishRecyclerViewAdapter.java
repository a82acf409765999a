package com.dortavex.userrecycle.views.adapter;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

/**
 * Abnormal items of a machine run: the same rows as the batch list, from the model's exception
 * list and total list.
 */
public class DetectListFinishRecyclerViewAdapter extends BatchDetectListFinishRecyclerViewAdapter {

    public DetectListFinishRecyclerViewAdapter(XActivity context) {
        super(context, ((MainModel) ModelProvider.getModel()).getmExceptionResultList(),
                ((MainModel) ModelProvider.getModel()).getDetectTotalListBean());
    }
}
