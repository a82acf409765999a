package com.dortavex.userrecycle.mainmvp.home.login;

import mvp.BasePresenter;

/**
 * 使用人员登录业务处理层
 */
public final class LoginPresenter extends BasePresenter<LoginView> {
}
