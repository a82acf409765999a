/*
 * Presenter with no members of its own that binds BasePresenter to DetectView, so uploaders such
 * as EarpieceResultUploader get a typed view.
 */
package app.upload;

import mvp.BasePresenter;

public final class DetectPresenter extends BasePresenter<DetectView> {

}
