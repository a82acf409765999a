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
     * 登录接口返回（成功或带错误码）
     */
    void onLoginResult(ResultBean<ReponseLoginBean> result);

    /**
     * 获取用户信息接口返回
     */
    void onUserInfoResult(ResultBean<ReponseUserBean> result);

    /**
     * 登录或用户信息接口访问失败
     */
    void onRequestFail();

    /**
     * 获取设备信息接口访问成功
     */
    void onDeviceInfoResult(ResultBean<ResponseAndroidDeviceInfo> result);

    /**
     * 获取设备信息接口访问失败
     */
    void onDeviceInfoFail();

    /**
     * 设备信息返回了，但没有可用的数据
     */
    void onDeviceInfoError(String msg);

    /**
     * 加载失败
     */
    void onLoadFailed();
}
