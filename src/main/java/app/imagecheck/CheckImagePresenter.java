/*
 * Adds nothing to BasePresenter; both observers reach their view through its getView().
 */
package app.imagecheck;

import mvp.BasePresenter;

public final class CheckImagePresenter extends BasePresenter<CheckImageView> {
}
