/*
 * Presenter type bound to QualityInfoView; it adds nothing to BasePresenter.
 */
package app.quality;

import mvp.BasePresenter;

public final class QualityInfoPresenter extends BasePresenter<QualityInfoView> {

}
