package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.views.QualityInspectionInvalidDialog;

/**
 * Listener the home screen gives the invalid-order dialog: on confirm the dialog clears the saved
 * detection data and re-matches the device through this screen's presenter.
 */
public final class HomeClearListener implements QualityInspectionInvalidDialog.QualityInspectionInvalidListener
{

    public final XActivity this$0;

    public HomeClearListener( XActivity activity )
    {
        this.this$0 = activity;
    }
}
