/*
 * Wraps two typed objects, modelVO as ReponseDeviceInfoMVBean and androidDeviceInfoVO as
 * AndroidDeviceInfoVOReponseDeviceInfoBean, each null until its setter runs, with Serializable
 * support and plain accessors.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ReponseDeviceInfoBean implements Serializable {
    private ReponseDeviceInfoMVBean modelVO;
    private AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO;

    public AndroidDeviceInfoVOReponseDeviceInfoBean getAndroidDeviceInfoVO() {
        return androidDeviceInfoVO;
    }

    public ReponseDeviceInfoMVBean getModelVO() {
        return modelVO;
    }

    public void setAndroidDeviceInfoVO(AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO) {
        this.androidDeviceInfoVO = androidDeviceInfoVO;
    }

    public void setModelVO(ReponseDeviceInfoMVBean modelVO) {
        this.modelVO = modelVO;
    }

    /**
     * Prints androidDeviceInfoVO first, then modelVO, each through its own toString, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "ReponseDeviceInfoBean{" +
                "androidDeviceInfoVO=" + androidDeviceInfoVO +
                ", modelVO=" + modelVO +
                '}';
    }
}
