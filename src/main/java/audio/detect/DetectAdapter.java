/*
 * Presenter that adds nothing to BasePresenter; upload callbacks keep it as owner.
 */
package audio.detect;

import presenter.BasePresenter;

public final class DetectAdapter extends BasePresenter<Object> {


    public DetectAdapter() {
        super();
    }
}
