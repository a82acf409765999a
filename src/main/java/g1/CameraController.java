package g1;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.dortavex.userrecycle.views.TextureRenderView;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

import v2.PreviewSize;

/**
 * 旧版相机(android.hardware.Camera)的管理:按朝向打开相机,预览到 TextureRenderView,
 * 设置闪光灯与对焦方式
 */
public class CameraController {
    /** 朝向:0 后置,1 前置 */
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public final LogWriter listener;
    public final TextureRenderView viewHelper;

    public Camera camera;
    public Camera.Parameters parameters;
    public Camera.PreviewCallback previewCallback;
    public int orientation;
    public boolean isFirst = true;

    private int facing = -1;
    private int flash;
    private int focus;
    private PreviewSize previewSize;

    public CameraController(LogWriter listener, TextureRenderView viewHelper) {
        this.listener = listener;
        this.viewHelper = viewHelper;
    }

    public synchronized PreviewSize getPreviewSize() {
        return previewSize;
    }

    /**
     * 换到指定朝向的相机(已打开的相机先关闭)
     */
    public synchronized void setFacing(int facing) {
        if (this.facing == facing && camera != null) {
            return;
        }
        this.facing = facing;
        stop();
        start();
    }

    /**
     * 闪光灯:0 关,1 开,2 自动,3 常亮
     */
    public synchronized void setFlash(int flash) {
        this.flash = flash;
        applyParameters();
    }

    /**
     * 对焦:0 固定,1 连续对焦,2 点击对焦
     */
    public synchronized void setFocus(int focus) {
        this.focus = focus;
        applyParameters();
    }

    public synchronized void start() {
        int cameraId = findCameraId(facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        if (cameraId < 0) {
            Logger.d("CameraController--no camera for facing " + facing);
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Logger.d("CameraController--open failed: " + e.getMessage());
            camera = null;
            return;
        }
        parameters = camera.getParameters();
        Camera.Size size = largest(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewSize = new PreviewSize(size.width, size.height);
        }
        applyParameters();
        try {
            SurfaceTexture texture = viewHelper != null ? viewHelper.textureView.getSurfaceTexture() : null;
            if (texture != null) {
                camera.setPreviewTexture(texture);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (previewCallback != null) {
            camera.setPreviewCallback(previewCallback);
        }
        camera.startPreview();
        listener.onCameraOpened();
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            parameters = null;
            listener.onCameraClosed();
        }
    }

    private void applyParameters() {
        if (camera == null || parameters == null) {
            return;
        }
        String flashMode;
        switch (flash) {
            case 1:
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case 2:
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case 3:
                flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            default:
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        String focusMode;
        switch (focus) {
            case 1:
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                break;
            case 2:
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                break;
            default:
                focusMode = Camera.Parameters.FOCUS_MODE_FIXED;
                break;
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);
    }

    private static int findCameraId(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return i;
            }
        }
        return -1;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || (long) s.width * s.height > (long) best.width * best.height) {
                    best = s;
                }
            }
        }
        return best;
    }
}
