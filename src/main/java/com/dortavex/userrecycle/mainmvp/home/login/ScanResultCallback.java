/*
 * Receives scan results and takes the raw value of the first code as imgNo. It starts a login
 * unless the input dialog is open or a request is already running. Setting restartingScan here,
 * before the request, stops repeated results from sending a second login.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.content.Context;
import android.os.Vibrator;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;
import com.orhanobut.logger.Logger;

/**
 * 华为扫码回调监听
 */
public class ScanResultCallback implements OnResultCallback {

	public final LoginActivity target;

	public ScanResultCallback(LoginActivity target) {
		this.target = target;
	}

	@Override
	public void onResult(HmsScan[] results) {
		String realResult = "";
		// A null or empty result array, or an empty first value, is ignored.
		if (results != null && results.length > 0) {
			realResult = results[0].getOriginalValue();
			if (realResult.isEmpty()) {
				return;
			}
			// imgNo is stored even when a guard below returns, so it always holds the latest
			// non-empty scan.
			target.imgNo = realResult;

			androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), target.logTag, "还在识别？？？");

			if (target.inputDialogOpened) {
				android.support.v4.media.TagLogHelper.log(target.logTag, "输入框正在显示~~");
				return;
			}

			if (target.restartingScan) {
				android.support.v4.media.TagLogHelper.log(target.logTag, "正在请求接口---");
				return;
			}

			target.restartingScan = true;
			Logger.d(target.logTag + "-result:" + target.imgNo);
			target.setTitle("扫描结果为：" + target.imgNo);
			target.mTvQrcode.setText("扫描结果为：" + target.imgNo);
			((Vibrator) target.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);

			target.requestLogin();
		}
	}
}
