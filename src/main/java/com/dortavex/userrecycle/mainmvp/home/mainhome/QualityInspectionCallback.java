/*
 * When the quality-inspection-complete dialog invokes its callback, asks the activity's presenter
 * to clear the current order's detection data, whose outcome then arrives through
 * onDetectDataCleared.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.views.QualityInspectionCompleteDialog.QualityCompleteCallback;

public final class QualityInspectionCallback implements QualityCompleteCallback
{

    public final MainHomeActivity activity;

    public QualityInspectionCallback( MainHomeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void callback()
    {
        activity.getPresenter().clearDetectData();
    }
}
