/*
 * Render view backed by a TextureView inflated into the given parent. Its surface listener records
 * the surface size, re-applies the video size and rotation transform, and resets and re-applies
 * the surface when the render callback's SurfaceController has a player. setVideoSize stores the
 * size, posts a VideoSizeTask and sets the SurfaceTexture buffer size when a texture exists.
 * updateTransform maps the corners for a 90 or 270 degree rotation and uses the identity matrix
 * otherwise.
 */
package com.dortavex.userrecycle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dortavex.userrecycle.R;

import render.BaseRenderView;
import render.RenderCallback;
import render.SurfaceController;
import render.VideoSizeTask;

@TargetApi(14)
public final class TextureRenderView extends BaseRenderView {

    public final TextureView textureView;
    public int rotation;

    public TextureRenderView(Context context, ViewGroup data) {
        // With a non-null root, View.inflate attaches the layout to data and returns data itself,
        // so findViewById searches the whole parent.
        View view = View.inflate(context, 2131558852, data);
        textureView = view.findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                // Calling setVideoSize again with the stored size pushes it to the new
                // SurfaceTexture's buffer and posts the sizing task again.
                setVideoSize(videoWidth, videoHeight);
                updateTransform();
                // renderCallback must be a RenderCallback with a non-null controller by the time a
                // surface appears, or this line throws.
                SurfaceController controller = ((RenderCallback) renderCallback).controller;
                if (null != controller.player) {
                    controller.resetSurface();
                    controller.applySurface();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                setVideoSize(videoWidth, videoHeight);
                updateTransform();
                SurfaceController controller = ((RenderCallback) renderCallback).controller;
                if (null != controller.player) {
                    controller.resetSurface();
                    controller.applySurface();
                }
                // setVideoSize runs a second time after the controller work, which posts another
                // VideoSizeTask.
                setVideoSize(videoWidth, videoHeight);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Zero sizes mark that there is no surface, and returning true lets the
                // TextureView release the SurfaceTexture itself.
                surfaceWidth = 0;
                surfaceHeight = 0;
                setVideoSize(videoWidth, videoHeight);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }


    //set the size
    @Override
    @TargetApi(15)
    public final void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        // The sizing work runs later from the view's message queue, after this call returns.
        VideoSizeTask task = new VideoSizeTask(this, videoWidth, videoHeight);
        TextureView textureView = this.textureView;
        textureView.post(task);

        // Before the surface exists, getSurfaceTexture returns null, so only the stored size and
        // the posted task take effect.
        if (null != textureView.getSurfaceTexture()) {
            textureView.getSurfaceTexture().setDefaultBufferSize(videoWidth, videoHeight);
        }
    }

    //rotates the video frame by 90 or 270 degrees
    public final void updateTransform() {
        final Matrix matrix = new Matrix();
        int rotation = this.rotation;
        // Java's % keeps the sign, so -90 % 180 is -90 and a rotation of -90 gets the identity
        // matrix, like 0 and 180.
        if (rotation % 180 == 90) {
            int width = surfaceWidth;
            int height = surfaceHeight;
            float[] src = new float[]{0f, 0f, width, 0, 0f, height, width, height};
            // For exactly 90, top-left maps to bottom-left and top-right to top-left. Any other
            // match, such as 270, maps top-left to top-right and bottom-left to top-left.
            float[] dst = (rotation == 90) ?
                    new float[]{0f, height, 0f, 0f, width, height, width, 0f} :
                    new float[]{width, 0f, width, height, 0f, 0f, 0f, height};

            // The four corners map onto the corners of the same width-by-height box, so the turned
            // frame is stretched to fill the surface.
            matrix.setPolyToPoly(src, 0, dst, 0, 4);
        }
        // The identity matrix used for unrotated frames also clears any earlier transform.
        textureView.setTransform(matrix);
    }
}
