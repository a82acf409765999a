/*
 * Toggles the camera flash as a torch through the legacy Camera API. Each tap on the switch image
 * either opens the camera and sets torch mode, or stops the preview and releases the camera, and
 * then flips flashOn. onCreate turns the torch on at start. Leaving with back sets closeOnStop so
 * that onStop turns the torch off, and onDestroy turns it off if it is still on.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dortavex.userrecycle.R;

import route.ActivityRoute;

@ActivityRoute
public class Main2Activity extends Activity implements View.OnClickListener {

    /**
     * Static, so the image view is shared by every instance of this activity.
     */
    public static ImageView switchImage;
    public boolean flashOn = false;
    public boolean closeOnStop = false;
    public Camera camera;

    /**
     * Camera.open with no id opens the first back-facing camera; the camera is kept in camera so
     * turnOffFlashlight can release it.
     */
    public final void turnOnFlashlight() {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    public final void turnOffFlashlight() {
        Log.d("MainActivity", "closeFlashlight: ");
        // If no camera is held, one is opened only so that it can be stopped and released.
        if (camera == null) {
            camera = Camera.open();
        }
        camera.stopPreview();
        // camera still refers to the released object until the next turnOnFlashlight replaces it.
        camera.release();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Log.d("MainActivity", "onBackPressed: ");
        closeOnStop = true;

    }

    @Override
    public void onClick(View v) {
        if (flashOn) {
            turnOffFlashlight();
        } else {
            turnOnFlashlight();
        }
        // flashOn is flipped after the call, so it describes the state this tap has just produced.
        flashOn = !flashOn;
    }

    @Override
    public final void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_main2);
        switchImage = (ImageView) findViewById(R.id.switchImage);
        switchImage.setOnClickListener(this);

        try {
            // The manager is never obtained, so this always ends in the fallback below
            CameraManager mCameraManager = null;
            mCameraManager.setTorchMode("0", true);
        } catch (Exception e) {
            Log.e("MainActivity", "Couldn't initialize.", e);
            turnOnFlashlight();
            flashOn = true;
            // The image is set to the on state to match flashOn.
            switchImage.setImageResource(R.drawable.torch_on);
            Log.d("MainActivity", "onCreate: imageStatues  " + flashOn);


        }
    }

    @Override
    public final void onDestroy() {
        Log.d("MainActivity", "onDestroy: mCameraManagernull");
        // Skips the release when the torch is off, because onStop may already have turned it off
        // and cleared flashOn.
        if (flashOn) {
            turnOffFlashlight();
        }
        super.onDestroy();
        Log.d("MainActivity", "onDestroy: 2");

    }


    @Override
    public final void onPostResume() {
        Log.d("MainActivity", "onPostResume: ");
        super.onPostResume();
    }

    @Override
    public final void onRestart() {
        Log.d("MainActivity", "onRestart: ");
        super.onRestart();
    }

    @Override
    public final void onStop() {
        Log.d("MainActivity", "onStop: ");
        if (closeOnStop) {
            if (flashOn) {
                turnOffFlashlight();
                flashOn = false;
            }
            // Resets the flag so that a later stop, for example when switching apps, leaves the
            // torch as it is.
            closeOnStop = !closeOnStop;
        }
        super.onStop();
    }
}
