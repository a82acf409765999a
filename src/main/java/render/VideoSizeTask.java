package render;

import android.view.TextureView;
import android.view.ViewGroup;

import com.dortavex.userrecycle.views.TextureRenderView;

/**
 * Sizes the texture view to the largest rectangle of the video's aspect ratio that fits the
 * surface, e.g. a 640x480 video on a 1000x1000 surface gives 1000x750. Posted to the view, so it
 * runs after layout.
 */
public final class VideoSizeTask implements Runnable {
    public final TextureRenderView view;
    public final int videoWidth;
    public final int videoHeight;

    public VideoSizeTask(TextureRenderView view, int videoWidth, int videoHeight) {
        this.view = view;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public void run() {
        int surfaceWidth = view.surfaceWidth;
        int surfaceHeight = view.surfaceHeight;
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        int width = surfaceWidth;
        int height = (int) ((long) surfaceWidth * videoHeight / videoWidth);
        if (height > surfaceHeight) {
            height = surfaceHeight;
            width = (int) ((long) surfaceHeight * videoWidth / videoHeight);
        }
        TextureView textureView = view.textureView;
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        if (params != null && (params.width != width || params.height != height)) {
            params.width = width;
            params.height = height;
            textureView.setLayoutParams(params);
        }
    }
}
