package manualinput;

import mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter beyond fixing the view type to ImeiView.
 */
public final class ManualInputPresenter extends BasePresenter<ImeiView> {
}
