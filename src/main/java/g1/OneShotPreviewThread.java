package g1;

import android.hardware.Camera;

/**
 * 把下一帧预览数据交给回调一次(如扫码)
 */
public class OneShotPreviewThread extends Thread {
    private final CameraController controller;
    private final Camera.PreviewCallback callback;

    public OneShotPreviewThread(CameraController controller, Camera.PreviewCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (controller) {
            if (controller.camera != null) {
                try {
                    controller.camera.setOneShotPreviewCallback(callback);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
