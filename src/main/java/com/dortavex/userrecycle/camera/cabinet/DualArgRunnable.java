/*
 * Wraps one of two deferred calls in a Runnable: kind 0 calls CameraInterface.runTakePicture with
 * the target and argument, and any other kind calls DetectHelper.dispatchOpenSystemCamera. Both
 * objects are cast only when run executes, so a kind paired with the wrong object types throws
 * ClassCastException then.
 */
package com.dortavex.userrecycle.camera.cabinet;

import android.content.Intent;

import com.dortavex.userrecycle.tools.DetectHelper;

public final class DualArgRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object argument;

	public DualArgRunnable(int i, Object obj, Object obj2) {
		this.kind = i;
		this.target = obj;
		this.argument = obj2;
	}

	@Override
	public final void run() {
		int i = this.kind;
		Object obj = this.argument;
		Object obj2 = this.target;
		switch (i) {
			case 0:
				CameraInterface.runTakePicture((CameraInterface) obj2, (CameraInterface.TakePictureCallback) obj);
				return;
			default:
				DetectHelper.dispatchOpenSystemCamera((DetectHelper) obj2, (Intent) obj);
				return;
		}
	}
}
