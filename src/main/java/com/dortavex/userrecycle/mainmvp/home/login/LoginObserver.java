/*
 * Forwards the login request's outcome to the presenter's view. A failed call becomes
 * onRequestFail. Any reply, including a null or error result, goes to onLoginResult unchecked. If
 * the view is gone, the outcome is dropped.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseLoginBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * 登录信息请求观察者
 */
public class LoginObserver extends RetrofitObserver<ResultBean<ReponseLoginBean>> {
	public final LoginPresenter presenter;

	public LoginObserver(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	/*请求失败*/
	@Override
	public void onFail(Throwable t) {
		if (presenter.getView() != null) {
			presenter.getView().onRequestFail();
		}
	}

	/*请求成功*/
	@Override
	public void onSuccess(ResultBean<ReponseLoginBean> bean) {
		if (presenter.getView() != null) {
			presenter.getView().onLoginResult(bean);
		}
	}
}
