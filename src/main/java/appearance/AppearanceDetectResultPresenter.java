package appearance;

import mvp.BasePresenter;

/**
 * Presenter of the appearance result screen; the request's observer hands the answer to its view.
 */
public final class AppearanceDetectResultPresenter extends BasePresenter<AppearanceDetectResultView> {
}
