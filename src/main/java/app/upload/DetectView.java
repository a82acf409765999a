/*
 * View contract for DetectPresenter whose only own method lets an upload callback hide a loading
 * indicator.
 */
package app.upload;

import mvp.BaseView;

public interface DetectView extends BaseView<DetectPresenter> {

    void dismissLoading();
}
