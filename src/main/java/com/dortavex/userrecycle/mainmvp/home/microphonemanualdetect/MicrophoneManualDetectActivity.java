/*
 * Reads a detection result from the launching intent and, when one of its child items has the key
 * microphoneFrontSwitch, starts an AudioRecordChecker with a MicrophoneCheckCallback built on this
 * activity. The checker is held in audioChecker from initData until onStop, which stops its thread
 * and drops it.
 */
package com.dortavex.userrecycle.mainmvp.home.microphonemanualdetect;

import android.os.Bundle;
import android.text.TextUtils;

import audiocheck.MicrophoneCheckCallback;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.utils.AudioRecordChecker;

public class MicrophoneManualDetectActivity extends XActivity {

    @Override
    public final Object createPresenter() {
        return null;
    }

    public DetectResultBean detectResult;
    public AudioRecordChecker audioChecker;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The extra key is the simple class name plus "_key", i.e.
        // "MicrophoneManualDetectActivity_key". A missing extra leaves detectResult null, and
        // nothing is started.
        detectResult = (DetectResultBean)getIntent().getSerializableExtra(MicrophoneManualDetectActivity.class.getSimpleName() + "_key");
        if (detectResult != null && detectResult.getChild() != null && detectResult.getChild().size() > 0) {
            for (int i = 0; i < detectResult.getChild().size(); i++) {
                String key = detectResult.getChild().get(i).getKey();
                // The isEmpty test keeps a null key from reaching equals. The return after the
                // first match means duplicate entries still start only one checker.
                if(!TextUtils.isEmpty(key)&&key.equals("microphoneFrontSwitch")){
                    audioChecker = new AudioRecordChecker(this);
                    audioChecker.CheckAR(new MicrophoneCheckCallback(this), 1);
                    return;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Nulling the field after stopping makes any repeated onStop a no-op.
        if(audioChecker!=null) {
            audioChecker.stopThread();
            audioChecker = null;
        }
    }
}
