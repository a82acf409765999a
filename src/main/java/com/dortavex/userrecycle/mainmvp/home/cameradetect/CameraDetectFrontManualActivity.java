package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.camera.cabinet.CameraView;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.orhanobut.logger.Logger;

import batchexit.ExitBatchDetectCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * 手动检测--前置摄像头: the front camera preview for the operator. Taking a photo hands it to
 * CameraDetectChooseActivity, where the operator picks the result. When the camera cannot be
 * opened the front camera is recorded as abnormal and the screen closes.
 */
public class CameraDetectFrontManualActivity extends XActivity implements View.OnClickListener {
    /** Event of an abnormal front camera result, as CameraDetectChooseActivity posts it. */
    public static final int EVENT_ABNORMAL = 234;

    public CameraView cameraView;
    public DetectResultBean detectResult;
    public int skipFlag = 1;
    public int lastErrorCode = 0;
    public boolean keepCameraOnPause = false;
    public boolean uploaded = false;
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_detect_front_manual;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readExtras(getIntent());
        // what 5: the camera named in obj could not be opened.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    Logger.d(logTag + "--摄像头无法打开:" + msg.obj + ",code==" + lastErrorCode);
                    uploadResultAndFinish();
                }
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getFacing() == 1 ? R.string.txt_camera_front_title : R.string.txt_camera_rear_title);

        cameraView = findViewById(R.id.cameraView);
        cameraView.setErrorLisenter(new CameraDetectErrorListener(this));
        CameraInterface.getInstance().setFacing(getFacing());
        // The camera opens once the preview surface exists.
        cameraView.getTextureView().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                CameraInterface.getInstance().start();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void readExtras(Intent intent) {
        detectResult = (DetectResultBean) intent.getSerializableExtra("CameraDetectFrontManualActivity_key");
        skipFlag = intent.getIntExtra("key_skip_flag", 1);
    }

    /** CameraInterface facing: 1 front. */
    public int getFacing() {
        return 1;
    }

    /** key_picture_source of CameraDetectChooseActivity: 32 front. */
    public int getPictureSource() {
        return 32;
    }

    public String getSwitchKey() {
        return "frontCameraSwitch";
    }

    /**
     * Takes the photo and opens the result choice for it.
     */
    public void takePhoto() {
        CameraInterface.getInstance().takePicture(new CameraInterface.TakePictureCallback() {
            @Override
            public void captureResult(Bitmap bitmap, boolean isVertical) {
                runOnUiThread(() -> openChooseActivity());
            }
        });
    }

    public void openChooseActivity() {
        Intent intent = new Intent(this, CameraDetectChooseActivity.class);
        intent.putExtra("CameraDetectChooseActivity_key", detectResult);
        intent.putExtra("key_picture_source", getPictureSource());
        intent.putExtra("key_skip_flag", skipFlag);
        startActivity(intent);
        finish();
    }

    /**
     * Records the front camera as abnormal: the abnormal option is uploaded and the detect helper
     * is told, which hands on to the next item; the screen then closes.
     */
    public void uploadResultAndFinish() {
        if (uploaded) {
            return;
        }
        uploaded = true;
        RequestUploadDetectResultHelper.requestUploadDetectResult(0, logTag, getSwitchKey(), null);
        EventBus.getDefault().post(new EventCallback(EVENT_ABNORMAL, 0, "", getFacing() != 1));
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(new ExitBatchDetectCallback(0, this, view));
            } else {
                sendCloseEvent(true);
            }
        } else if (view.getId() == R.id.btn_confirm) {
            view.setEnabled(false);
            takePhoto();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
        if (cameraView.getTextureView().isAvailable()) {
            CameraInterface.getInstance().start();
        }
    }

    @Override
    public void onPause() {
        if (keepCameraOnPause) {
            cameraView.onPauseNotClose();
        } else {
            cameraView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CameraInterface.getInstance().recycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!BatchDetectHelper.isInBatchDetect()) {
                sendCloseEvent(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
