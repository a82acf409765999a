/*
 * Handles the device-match response: when it carries data, it configures the shared camera from
 * the adapted camera parameter and stores the touch function type in a static constant before
 * telling the view. When the data is missing it reports the response code instead, and either way
 * a call on the shared main model follows.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.CameraCfg;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

public final class DeviceMatchObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public DeviceMatchObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onDeviceMatchFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<ResponseAndroidDeviceInfo> response = (ResultBean<ResponseAndroidDeviceInfo>) data;
        //打印
        DetectBotUtil.log( "请求/dortavex_erp/detect/phoneDetection/androidMatchInfo接口", "MainHomePresenter请求之后" );
        // The view is notified only after the camera configuration and touch type are set, so its
        // handler can read them; with no view attached these settings are skipped too.
        if ( presenter.getView() != null && response != null && response.getData() != null )
        {
            //设置相机参数
            String cameraParam = response.getData().getAdaptedCameraParam();
            CameraCfg cameraCfg = CameraCfg.json2Obj( cameraParam );
            CameraInterface.getInstance().setCameraCfg( cameraCfg );
            Constants.touchFunctionType = response.getData().getTouchFunctionType();
            presenter.getView().onDeviceMatchSuccess( response );
        }
        else if ( presenter.getView() != null && response != null )
        {
            // Reached when the response arrived but its data is null; a null response enters
            // neither branch.
            presenter.getView().onMatchCodeError( response.getCode() );
        }
        ( (MainModel) ModelProvider.getModel() ).getAndroidDeviceInfoVO();
    }
}
