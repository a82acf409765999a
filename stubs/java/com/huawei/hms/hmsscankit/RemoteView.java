// Stand-in for Huawei HMS Scan Kit's RemoteView (not on Maven Central): a camera view that decodes
// codes in its preview frames with ZXing and hands them to an OnResultCallback.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final SurfaceView surfaceView;
    private Camera camera;
    private SurfaceHolder holder;
    private OnResultCallback callback;
    private boolean light;
    /** After a result in single-scan mode, frames are skipped until resumeContinuouslyScan(). */
    private boolean paused;

    RemoteView(Context context, Rect boundingBox, boolean continuouslyScan) {
        super(context);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera != null) {
            camera.setPreviewCallback(this);
            startPreview();
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        light = false;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(light ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        light = !light;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    private void startPreview() {
        try {
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
            camera.startPreview();
        } catch (Exception e) {
            // the view stays empty when the camera cannot preview
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    /** Decodes one NV21 frame of the preview; the part inside the bounding box is read. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (paused || callback == null || data == null) {
            return;
        }
        int width;
        int height;
        if (cam != null) {
            Camera.Size size = cam.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
        } else {
            int side = (int) Math.sqrt(data.length / 1.5);
            width = side;
            height = side;
        }
        Rect crop = new Rect(0, 0, width, height);
        if (boundingBox != null && getWidth() > 0 && getHeight() > 0) {
            Rect scaled = new Rect(boundingBox.left * width / getWidth(), boundingBox.top * height / getHeight(),
                    boundingBox.right * width / getWidth(), boundingBox.bottom * height / getHeight());
            if (crop.intersect(scaled) && crop.width() > 0 && crop.height() > 0) {
                // crop now holds the box inside the frame
            } else {
                crop.set(0, 0, width, height);
            }
        }
        String text = decode(data, width, height, crop);
        if (text == null) {
            return;
        }
        if (!continuouslyScan) {
            paused = true;
        }
        callback.onResult(new HmsScan[]{new HmsScan(text)});
    }

    private String decode(byte[] data, int width, int height, Rect crop) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public static class Builder {

        private Context context;
        private Rect boundingBox;
        private boolean continuouslyScan;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** Every format ZXing reads is scanned, whatever is asked. */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, continuouslyScan);
        }
    }
}
