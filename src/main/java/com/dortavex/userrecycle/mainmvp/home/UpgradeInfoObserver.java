/*
 * Delivers the upgrade-info response to HomePresenter's view. A result carrying data goes to
 * onUpgradeSuccess as an UpgradeBean. A null result, a result without data and a network failure
 * all end in onUpgradeFail. With no attached view, nothing is called.
 */
package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.UpgradeBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class UpgradeInfoObserver extends RetrofitObserver {
    public final HomePresenter presenter;

    public UpgradeInfoObserver(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().onUpgradeFail();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean result = (ResultBean) obj;
        if (presenter.getView() != null && result != null && result.getData() != null) {
            presenter.getView().onUpgradeSuccess((UpgradeBean) result.getData());
        } else if (presenter.getView() != null) {
            presenter.getView().onUpgradeFail();
        }
    }
}
