/*
 * Wraps a single AndroidDeviceInfoVO under the androidDeviceInfoVO field, so the device data sits
 * one level down. Both classes are Serializable, so the wrapper serializes together with its
 * content.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class OutAndroidDeviceInfoVO implements Serializable {
    private AndroidDeviceInfoVO androidDeviceInfoVO;

    public AndroidDeviceInfoVO getAndroidDeviceInfoVO() {
        return androidDeviceInfoVO;
    }

    public void setAndroidDeviceInfoVO(AndroidDeviceInfoVO androidDeviceInfoVO) {
        this.androidDeviceInfoVO = androidDeviceInfoVO;
    }
}
