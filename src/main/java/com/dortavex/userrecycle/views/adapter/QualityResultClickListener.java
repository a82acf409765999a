/*
 * Toggles the showRv flag of one DetectFunctionResultList entry on each click and refreshes every
 * row of the QualityResultAdapter so the flag is rebound. Two clicks return the entry to its
 * starting state.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;

public final class QualityResultClickListener implements View.OnClickListener {
    public final QualityResultAdapter adapter;
    public final DetectFunctionResultList list;

    public QualityResultClickListener(QualityResultAdapter adapter, DetectFunctionResultList list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        this.list.setShowRv(!this.list.isShowRv());
        this.adapter.notifyDataSetChanged();
    }
}
