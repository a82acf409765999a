/*
 * Consumer that casts each accepted object to the preview touch callback and asks it to zoom in;
 * any other type throws ClassCastException.
 */
package camera.actions;

import com.dortavex.autodetect.camera.oppocamera.CameraPreviewController;

import java.util.function.Consumer;

public final class ZoomInAction implements Consumer {
    @Override
    public final void accept(Object callback) {
        ((CameraPreviewController.PreviewTouchCallback) callback).onZoomIn();
    }
}
