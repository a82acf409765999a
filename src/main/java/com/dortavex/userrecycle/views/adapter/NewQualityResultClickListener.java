/*
 * Flips the tapped report group's showRv flag and redraws every row, so each tap switches that
 * group between its two display states and leaves other groups as they were.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.NewDetectReportBean;

public final class NewQualityResultClickListener implements View.OnClickListener {
    public final NewQualityResultAdapter adapter;
    public final NewDetectReportBean.DetectFunctionResultList list;

    public NewQualityResultClickListener(final NewQualityResultAdapter adapter, final NewDetectReportBean.DetectFunctionResultList list) {
        super();
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(final View view) {
        this.list.setShowRv(!this.list.isShowRv());
        this.adapter.notifyDataSetChanged();
    }
}
