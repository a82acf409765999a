package com.dortavex.userrecycle.camera.cabinet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortavex.autodetect.camera.AutoFitTextureView;
import com.dortavex.userrecycle.camera.cabinet.listener.ErrorListener;

/**
 * 柜机摄像头预览控件:内含预览用的 AutoFitTextureView,交给 CameraInterface 使用;
 * 摄像头的打开、拍照与录像由 CameraInterface 和各个 CameraChecker 完成
 */
public class CameraView extends FrameLayout {
    /** 只拍照 */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** 只录像 */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** 拍照和录像 */
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final AutoFitTextureView mTextureView;
    private int mFeatures = BUTTON_STATE_BOTH;
    private String mSaveVideoPath;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new AutoFitTextureView(context);
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CameraInterface.getInstance().Setup(context, mTextureView);
    }

    public AutoFitTextureView getTextureView() {
        return mTextureView;
    }

    /**
     * 录像文件的保存路径
     */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
        CameraInterface.getInstance().setSaveVideoFilePath(path);
    }

    public String getSaveVideoPath() {
        return mSaveVideoPath;
    }

    /**
     * 支持的功能:BUTTON_STATE_ONLY_CAPTURE、BUTTON_STATE_ONLY_RECORDER 或 BUTTON_STATE_BOTH
     */
    public void setFeatures(int features) {
        mFeatures = features;
    }

    public int getFeatures() {
        return mFeatures;
    }

    /**
     * 录像码率
     */
    public void setMediaQuality(int quality) {
        CameraInterface.getInstance().setMediaQuality(quality);
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        CameraInterface.getInstance().setErrorLinsenter(errorLisenter);
    }

    /**
     * 页面恢复:重新绑定预览控件,监听方向
     */
    public void onResume() {
        CameraInterface.getInstance().Setup(getContext(), mTextureView);
        CameraInterface.getInstance().registerSensorManager(getContext());
    }

    /**
     * 页面暂停:关闭摄像头
     */
    public void onPause() {
        CameraInterface.getInstance().unregisterSensorManager(getContext());
        CameraInterface.getInstance().stop();
    }

    /**
     * 页面暂停但不关闭摄像头
     */
    public void onPauseNotClose() {
        CameraInterface.getInstance().unregisterSensorManager(getContext());
    }
}
