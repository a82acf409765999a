/*
 * Sends the login screen's three network calls, each run on an IO thread with its result observed
 * on the main thread. Each call gets its own observer that reports back through this presenter's
 * view: LoginObserver for login, UserInfoObserver for the user lookup and DeviceInfoObserver for
 * device matching.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.bean.request.AndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.OutAndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;

import mvp.BasePresenter;

/**
 * 使用人员登录业务处理层
 */
public final class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 用扫到（或输入）的质检码登录；检测单号取模型中保存的单号。
     */
    public final void requestLogin(String imgNo) {
        RequestLoginBean body = new RequestLoginBean();
        body.setImgNo(imgNo);
        // The detection number is read from the shared MainModel at call time, so it must be
        // stored there before login is requested.
        body.setDetectNo(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        DortavexApi.getInstance().mService.login(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this));
    }

    /**
     * 登录成功后查询当前用户
     */
    public final void getUserInfo() {
        DortavexApi.getInstance().mService.obtainUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    /**
     * 上报本机信息，取回与之匹配的机型配置
     */
    public final void androidMatchInfo(AndroidDeviceInfoVO info) {
        OutAndroidDeviceInfoVO body = new OutAndroidDeviceInfoVO();
        // The device info is wrapped in an outer request object rather than sent as the body
        // directly.
        body.setAndroidDeviceInfoVO(info);
        DortavexApi.getInstance().mService.obtainPhoneInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeviceInfoObserver(this));
    }
}
