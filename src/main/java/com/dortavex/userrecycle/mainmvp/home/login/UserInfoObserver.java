/*
 * Forwards the user info request's outcome to the presenter's view. A failed call becomes
 * onRequestFail, the same callback that login failures use, and any reply goes to onUserInfoResult
 * without checks. Nothing happens once the view is gone.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseUserBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * 用户信息请求观察者
 */
public class UserInfoObserver extends RetrofitObserver<ResultBean<ReponseUserBean>> {
	public final LoginPresenter presenter;

	public UserInfoObserver(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail(Throwable t) {
		if (presenter.getView() != null) {
			presenter.getView().onRequestFail();
		}
	}

	@Override
	public void onSuccess(ResultBean<ReponseUserBean> bean) {
		if (presenter.getView() != null) {
			presenter.getView().onUserInfoResult(bean);
		}
	}
}
