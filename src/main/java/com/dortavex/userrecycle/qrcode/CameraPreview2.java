/*
 * Hosts a camera preview inside a FrameLayout. The constructor reads styled attributes, builds a
 * relay listener, a TextureRenderView and a CameraController, then pushes each setting into the
 * controller. An orientation helper, enabled only while the view is attached, feeds screen
 * rotation into both the controller and the render view's transform. A FocusMarkerLayout child
 * draws tap markers and forwards every touch to the texture view. setCamera binds an opened Camera
 * and, on the first binding, starts a one-shot preview callback into the QR code view reached
 * through the delegate; onMeasure can size one side from the camera's preview aspect ratio.
 */
package com.dortavex.userrecycle.qrcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.core.view.ViewCompat;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.views.QRCodeView;
import com.dortavex.userrecycle.views.ScanResultDelegate;
import com.dortavex.userrecycle.views.TextureRenderView;
import com.flurgle.camerakit.FocusMarkerLayout;

import g1.CameraController;
import g1.LogWriter;
import g1.OneShotPreviewThread;

import s2.CameraRotationHelper;

import v2.OrientationHelper;
import v2.PreviewSize;

/**
 * 自定义预览view方案
 */

public class CameraPreview2 extends FrameLayout {

    public Camera camera;

    public CameraController cameraController;      //控制相机的管理类

    /**
     * Stays false until the first non-null Camera reaches setCamera; it then picks between
     * starting the preview callback and requesting a relayout.
     */
    public boolean cameraBound = false;
    public int facing = 1;
    public int flash;
    public int focus;
    public int videoQuality;
    public int method;
    public int zoom;
    public int permissions;
    public CameraListenerRelay cameraListener;
    /**
     * When true, onMeasure derives a wrap_content side from the camera preview size instead of the
     * normal FrameLayout measurement.
     */
    public boolean fixAspectRatio;
    public CameraPreviewDelegate delegate;

    public TextureRenderView viewHelper;

    public OrientationHelper orientationListener;

    public CameraPreview2(Context context) {
        this(context, null);
    }

    /**
     * 相机预览view
     */
    public CameraPreview2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Without attributes the fields keep their initializer values (facing 1, the rest 0 or
        // false), and those values are still pushed through the setters below.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CameraPreview2, 0, 0);
            try {
                facing = a.getInteger(3, 0);
                flash = a.getInteger(4, 0);
                focus = a.getInteger(5, 1);
                method = a.getInteger(8, 0);
                zoom = a.getInteger(13, 0);
                permissions = a.getInteger(9, 0);
                videoQuality = a.getInteger(12, 0);
                a.getInteger(6, 100);
                a.getBoolean(1, false);
                fixAspectRatio = a.getBoolean(0, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }
        cameraListener = new CameraListenerRelay();
        viewHelper = new TextureRenderView(context, this);               //不使用SurfaceView使用TextureView
        // The controller gets the relay rather than an outside listener, so camera callbacks
        // always pass through CameraListenerRelay.
        cameraController = new CameraController(cameraListener, viewHelper);

        // The setters must run after the controller exists, because flash, focus and facing call
        // into it; the facing change is applied on a separate thread.
        setFacing(facing);
        setFlash(flash);
        setFocus(focus);
        setMethod(method);
        setZoom(zoom);
        setPermissions(permissions);
        setVideoQuality(videoQuality);

        // Each rotation change updates the controller's orientation and the render view's
        // rotation, then recomputes the view transform so the preview stays upright.
        this.orientationListener = new OrientationHelper(context) {
            @Override
            public final void onSimpleOrientationChanged(int simpleOrientation) {
                cameraController.orientation = simpleOrientation;
                viewHelper.rotation = simpleOrientation;
                viewHelper.updateTransform();
            }
        };

        FocusMarkerLayout focusMarkerLayout = new FocusMarkerLayout(getContext());
        addView(focusMarkerLayout);
        focusMarkerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击对焦模式下，抬起时显示对焦标记
                if (event.getAction() == MotionEvent.ACTION_UP && focus == 3) {
                    float x = event.getX();
                    float y = event.getY();
                    focusMarkerLayout.focus(x, y);
                }
                // Every event is forwarded, not only ACTION_UP; returning true consumes
                // ACTION_DOWN, which is what lets this layout receive the later ACTION_UP at all.
                viewHelper.textureView.dispatchTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * 此处为相机本身的预览尺寸，非布局中预览view的大小
     */
    public PreviewSize getPreviewSize() {
        return cameraController != null ? cameraController.getPreviewSize() : null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Display display;
        if (ViewCompat.isAttachedToWindow(this)) {
            display = DisplayManagerCompat.getInstance(UserRecycleApplication.instance).getDisplay(Display.DEFAULT_DISPLAY);
        } else {
            display = null;
        }
        orientationListener.display = display;
        orientationListener.orientationEventListener.enable();
        // The current display rotation is pushed right away, so the transform is correct before
        // the sensor reports any change.
        orientationListener.onSimpleOrientationChanged(OrientationHelper.DISPLAY_ORIENTATIONS.get(display.getRotation()));
    }

    @Override
    public final void onDetachedFromWindow() {
        // The sensor listener is disabled before the display is cleared, so the callback stops
        // running before the display reference is dropped.
        orientationListener.orientationEventListener.disable();
        orientationListener.display = null;
        super.onDetachedFromWindow();
    }

    // 宽或高为 wrap_content 时，按相机预览尺寸的比例计算另一边
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed ratio, or before the camera reports a preview size, measurement falls
        // back to the parent's rules.
        if (!fixAspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        PreviewSize previewSize = getPreviewSize();
        if (previewSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        int previewWidth = previewSize.width;/*相机的size*/
        int previewHeight = previewSize.height;
        // Example: a 1920x1080 preview with a measured height of 540 gives width 1920 * (540 /
        // 1080) = 960, passed on as EXACTLY.
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = (int) (previewWidth *
                    ((float) MeasureSpec.getSize(heightMeasureSpec) / previewHeight));
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int height = (int) (previewHeight *
                    ((float) MeasureSpec.getSize(widthMeasureSpec) / previewWidth));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    //-----------------------------------------本地设置各项参数-----------------------------------------//

    /*camera设置*/
    public void setCamera(Camera cameradraw) {
        this.camera = cameradraw;
        if (cameradraw != null) {

            // The display orientation is reapplied for every non-null camera, not only the first
            // one.
            new CameraRotationHelper(getContext()).setDisplayOrientation(camera);

            //通知新相机参数界面变化
            if (cameraBound) {
                // A later camera may have a different preview size, so a relayout makes onMeasure
                // recompute the aspect ratio.
                requestLayout();
            } else {
                try {
                    // Set before the delegate call, so even if that call throws, the next camera
                    // takes the relayout path instead of retrying.
                    cameraBound = true;
                    if (delegate != null) {
                        QRCodeView qrCodeView = ((ScanResultDelegate) delegate).qrCodeView;
                        CameraPreview2 preview = qrCodeView.cameraPreview;
                        if (preview != null) {
                            preview.setOneShotPreviewCallback(qrCodeView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setCameraListener(LogWriter cameraListener) {
        this.cameraListener.listener = cameraListener;
    }

    public void setDelegate(CameraPreviewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
        Runnable setter = new Runnable() {
            @Override
            public void run() {
                cameraController.setFacing(facing);
            }
        };
        // The controller change happens off the calling thread, so the facing field is updated
        // before the controller applies it.
        new Thread(setter).start();
    }

    public void setFlash(int flash) {
        this.flash = flash;
        cameraController.setFlash(flash);
    }

    public void setFocus(int focus) {
        this.focus = focus;
        // Value 3 is stored as is, so onTouch still shows the marker, but the controller receives
        // 2.
        if (focus == 3)
            cameraController.setFocus(2);
        else
            cameraController.setFocus(focus);

    }

    public void setIsFirst2(boolean isFirst) {
        if (cameraController != null) {
            cameraController.isFirst = isFirst;
        }
    }

    /**
     * 当前不支持
     */
    public void setMethod(int method) {
        this.method = method;
    }

    //处理视频的预览，发送数据到 onPreviewFrame(byte[],Camera)
    public void setOneShotPreviewCallback(Camera.PreviewCallback previewCallback) {
        if (cameraController != null) {
            // A new thread is started for each request, so the controller work does not run on the
            // caller's thread.
            new OneShotPreviewThread(cameraController, previewCallback).start();
        }
    }

    // 每次按最大缩放值的五分之一放大或缩小
    public void setParam(final boolean zoomIn) {
        if (cameraController != null) {
            // Zooming is skipped when the controller has no parameters yet or the camera reports
            // no zoom support.
            if (cameraController.parameters == null || !cameraController.parameters.isZoomSupported()) {
                return;
            }
            int maxZoom = cameraController.parameters.getMaxZoom();
            int curZoom = cameraController.parameters.getZoom();
            // Example: maxZoom 30 gives part 6; zooming in from 24 reaches 30, and at 30 the check
            // 30 < 30 fails, so zoom stays. Zooming out from 6 returns to 0.
            int part = maxZoom / 5;


            if (zoomIn && curZoom < part * 5) {
                curZoom += part;
            } else if (!zoomIn && curZoom > 0) {
                curZoom -= part;

            }
            cameraController.parameters.setZoom(curZoom);
            // The changed parameters are written back to the camera, since editing the Parameters
            // object alone does not change the zoom.
            cameraController.camera.setParameters(cameraController.parameters);

        }

    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        // Stored on the controller directly, with no check for null or an open camera.
        this.cameraController.previewCallback = previewCallback;
    }

    /**
     * 当前不支持
     */
    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * 当前不支持
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /* 转发相机回调，未设置监听时交给默认实现 */
    public final class CameraListenerRelay extends LogWriter {

        public LogWriter listener;

        @Override
        public final void onCameraOpened() {
            (listener == null ? new LoginView() : listener).onCameraOpened();
        }

        @Override
        public final void onCameraClosed() {
            (listener == null ? new LoginView() : listener).onCameraClosed();
        }


    }

    public interface CameraPreviewDelegate {
    }
}
