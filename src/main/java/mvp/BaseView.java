package mvp;

import android.os.Bundle;

/**
 * A screen of the MVP part: gives its layout, sets up its data and makes its presenter.
 */
public interface BaseView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    /**
     * @return the presenter of this screen, or null if it has none
     */
    Object createPresenter();
}
