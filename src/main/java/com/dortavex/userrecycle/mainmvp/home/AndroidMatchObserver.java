/*
 * Handles the response of the Android device-match request for HomePresenter's view. On success
 * with data, it builds a CameraCfg from the adapted camera parameter string and installs it on the
 * CameraInterface singleton. It then copies the touch function type into the shared Constants
 * field, and only after that calls onAndroidMatchSuccess, so the view already sees the new
 * settings. A result without data reports its code through onAndroidMatchError, and a network
 * failure reports onAndroidMatchFail.
 */
package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.CameraCfg;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

public final class AndroidMatchObserver extends RetrofitObserver {
    public final HomePresenter presenter;

    public AndroidMatchObserver(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        // getView() is null-checked here, as in onSuccess.
        if (presenter.getView() != null) {
            presenter.getView().onAndroidMatchFail();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean result = (ResultBean) obj;
        DetectBotUtil.log("请求/dortavex_erp/detect/phoneDetection/androidMatchInfo接口", "HomePresenter请求之后");
        // The view check guards the whole update: with no attached view, the camera config and the
        // touch type are not applied either.
        if (presenter.getView() != null && result != null && result.getData() != null) {
            CameraCfg cameraCfg = CameraCfg.json2Obj(((ResponseAndroidDeviceInfo) result.getData()).getAdaptedCameraParam());
            final CameraInterface cameraInterface = CameraInterface.getInstance();
            cameraInterface.setCameraCfg(cameraCfg);
            Constants.touchFunctionType = ((ResponseAndroidDeviceInfo) result.getData()).getTouchFunctionType();
            presenter.getView().onAndroidMatchSuccess(result);
        } else if (presenter.getView() != null) {
            // This branch also runs when result is null, and then the view is told the request failed.
            if (result != null) {
                presenter.getView().onAndroidMatchError(result.getCode());
            } else {
                presenter.getView().onAndroidMatchFail();
            }
        }
    }
}
