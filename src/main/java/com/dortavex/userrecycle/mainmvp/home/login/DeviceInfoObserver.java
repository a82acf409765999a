/*
 * Handles the reply to the device matching request sent by LoginPresenter.androidMatchInfo. A
 * reply that carries data installs the camera configuration parsed from it and sets the global
 * touch function type, then notifies the view. A reply without data goes to onDeviceInfoError
 * instead, with the message when there is one. A failed call goes to onDeviceInfoFail. Nothing is
 * reported once the presenter has no view.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.CameraCfg;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

/**
 * 设备信息请求观察者
 */
public class DeviceInfoObserver extends RetrofitObserver<ResultBean<ResponseAndroidDeviceInfo>> {
	public final LoginPresenter presenter;

	public DeviceInfoObserver(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail(Throwable t) {
		if (presenter.getView() != null) {
			presenter.getView().onDeviceInfoFail();
		}
	}

	@Override
	public void onSuccess(ResultBean<ResponseAndroidDeviceInfo> bean) {
		DetectBotUtil.log("请求/dortavex_erp/detect/phoneDetection/androidMatchInfo接口",  "LoginPresenter请求之后");
		if (presenter.getView() != null && bean != null && bean.getData() != null) {
			// The camera configuration and touch type are applied before onDeviceInfoResult runs,
			// so the view already sees them in place.
			CameraCfg cameraCfg = CameraCfg.json2Obj(bean.getData().getAdaptedCameraParam());
			CameraInterface.getInstance().setCameraCfg(cameraCfg);
			Constants.touchFunctionType = bean.getData().getTouchFunctionType();
			presenter.getView().onDeviceInfoResult(bean);
		} else if (presenter.getView() != null) {
			presenter.getView().onDeviceInfoError(bean != null ? bean.getMsg() : null);
		}
	}
}
