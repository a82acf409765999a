/*
 * Callbacks the home screen implements for its presenter's requests: UpgradeInfoObserver calls the
 * two upgrade methods, and AndroidMatchObserver calls the three device-match methods.
 */
package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.UpgradeBean;

import mvp.BaseView;

public interface HomeView extends BaseView<HomePresenter> {
    void onUpgradeFail();

    void onUpgradeSuccess(UpgradeBean bean);

    void onAndroidMatchFail();

    void onAndroidMatchSuccess(ResultBean<ResponseAndroidDeviceInfo> result);

    void onAndroidMatchError(int code);
}
