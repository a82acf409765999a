package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseLoginBean;
import com.dortavex.userrecycle.bean.reponse.ReponseUserBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;

import mvp.BaseView;

/**
 * 使用人员登录View
 */
public interface LoginView extends BaseView<LoginPresenter> {

    /**
     * 登录接口访问成功
     *
     * @param bean
     */
    void onLoginSuccess(ResultBean<ReponseLoginBean> bean);

    /**
     * 登录接口访问失败
     */
    void onLoginFailed();

    /**
     * 获取用户信息接口访问成功
     *
     * @param bean
     */
    void onUserInfoSuccess(ResultBean<ReponseUserBean> bean);

    /**
     * 获取用户信息接口访问失败
     */
    void onUserInfoFailed();

    /**
     * 获取设备信息接口访问成功
     *
     * @param bean
     */
    void onDeviceInfoSuccess(ResultBean<ResponseAndroidDeviceInfo> bean);

    /**
     * 获取设备信息接口访问失败
     */
    void onDeviceInfoFailed();

    /**
     * 请求失败或者其他异常情况
     *
     * @param msg
     */
    void showErrorMessage(String msg);
}
