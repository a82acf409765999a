package com.dortavex.userrecycle.views.adapter;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

/**
 * Summary list of a machine run: the same rows as the batch list, from the model's total list.
 */
public class DetectListTotalRecyclerViewAdapter extends BatchDetectListTotalRecyclerViewAdapter {

    public DetectListTotalRecyclerViewAdapter(XActivity context) {
        super(context, ((MainModel) ModelProvider.getModel()).getDetectTotalList());
    }
}
