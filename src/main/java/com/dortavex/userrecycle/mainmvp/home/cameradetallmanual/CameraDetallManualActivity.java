package com.dortavex.userrecycle.mainmvp.home.cameradetallmanual;

import android.content.Intent;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;

/**
 * 手动检测--后置摄像头: the same operator flow as the front camera screen, on the rear camera.
 * CameraDetallManualActivity_key_2 = 2 marks a start from the machine or batch list (a recheck);
 * CameraDetallManualActivity_key_3 marks a camera trial from the settings, which records nothing:
 * the photo only restarts the preview.
 */
public class CameraDetallManualActivity extends CameraDetectFrontManualActivity {
    public boolean trialOnly = false;

    @Override
    public void readExtras(Intent intent) {
        detectResult = (DetectResultBean) intent.getSerializableExtra("CameraDetallManualActivity_key");
        skipFlag = intent.getIntExtra("CameraDetallManualActivity_key_2", 1);
        trialOnly = intent.getBooleanExtra("CameraDetallManualActivity_key_3", false);
    }

    /** CameraInterface facing: 0 rear. */
    @Override
    public int getFacing() {
        return 0;
    }

    /** key_picture_source of CameraDetectChooseActivity: 16 rear. */
    @Override
    public int getPictureSource() {
        return 16;
    }

    @Override
    public String getSwitchKey() {
        return "rearCameraSwitch";
    }

    @Override
    public void openChooseActivity() {
        if (trialOnly) {
            cameraView.onPause();
            cameraView.onResume();
            com.dortavex.userrecycle.camera.cabinet.CameraInterface.getInstance().start();
            findViewById(com.dortavex.userrecycle.R.id.btn_confirm).setEnabled(true);
            return;
        }
        super.openChooseActivity();
    }

    @Override
    public void uploadResultAndFinish() {
        if (trialOnly) {
            finish();
            return;
        }
        super.uploadResultAndFinish();
    }
}
