package com.dortavex.userrecycle.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

/**
 * Small helpers shared by the upload code and the upgrade check.
 */
public class CommonUtils {

    /**
     * @return the app's version code, or 0 when it cannot be read
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A manual check made after the machine check is filed under the machine check's record
     * number: when the request carries none, the model's current record number is set.
     */
    public static void setDetectRecordNoForRearManualDetect(RequestUploadDetectResult request) {
        if (request == null || !TextUtils.isEmpty(request.getDetectRecordNo())) {
            return;
        }
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        if (!TextUtils.isEmpty(detectRecordNo)) {
            request.setDetectRecordNo(detectRecordNo);
        }
    }
}
