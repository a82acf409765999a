package g1;

/**
 * 相机打开/关闭的回调;默认什么也不做
 */
public abstract class LogWriter {
    public void onCameraOpened() {
    }

    public void onCameraClosed() {
    }
}
