/*
 * Presenter bound to the IMEI view type, adding nothing to its base.
 */
package syrodor.presenter;

import mvp.BasePresenter;

public final class ImeiPresenter extends BasePresenter<ImeiView> {
}
