/*
 * Wraps one of four deferred actions chosen by kind. Kind 0 calls CameraInterface.runScheduled,
 * kind 1 finishes a SpeakerPlayAudioManualActivity, and kind 2 calls
 * ProximitySensorListener.pDistanceNormal. Any other kind, including negative ones, finishes a
 * VibrationManualDetectActivity.
 */
package com.dortavex.userrecycle.camera.cabinet;

import android.app.Activity;

import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.proximitydetect.ProximityDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect.VibrationManualDetectActivity;

public final class TaskRunnable implements java.lang.Runnable {
	public final int kind;
	public final Object target;
	/**
	 * Arguments come in the order target, then kind, the reverse of DualArgRunnable's constructor.
	 */
	public TaskRunnable(Object obj, int i)  {
		this.kind = i;
		this.target = obj;
	}
	@Override
	public final void run() {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0:
				CameraInterface.runScheduled((CameraInterface) obj);
				return;
			case 1:
				// The cast to the concrete activity class throws if kind 1 is paired with a
				// different activity, even though only finish is called.
				Activity activity = (SpeakerPlayAudioManualActivity) obj;
				activity.finish();
				return;
			case 2:
				ProximityDetectActivity.ProximitySensorListener.pDistanceNormal((ProximityDetectActivity.ProximitySensorListener) obj);
				return;
			default:
				VibrationManualDetectActivity vibrationManualDetectActivity = (VibrationManualDetectActivity) obj;
				vibrationManualDetectActivity.finish();
				return;
		}
	}
}
