package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.views.ChooseAppearanceResultDialog;

/**
 * The appearance row a ChooseAppearanceResultDialog edits: the result screen's edit callback and
 * the row's child data, which the confirm click updates and redraws.
 */
public final class AppearanceResultListener implements ChooseAppearanceResultDialog.AppearanceChoice {
    public final Object callback;
    public final Object childData;

    public AppearanceResultListener(Object callback, Object childData) {
        this.callback = callback;
        this.childData = childData;
    }
}
