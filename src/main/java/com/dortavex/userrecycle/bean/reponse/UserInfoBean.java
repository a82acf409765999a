/*
 * Holds a user's avatar and nick name together with a nested settings object that pairs three
 * detection ints with a Wi-Fi string each. The outer and nested classes both implement
 * Serializable. Java serialization of the outer object walks into tenantAppManageVO, and that
 * would throw NotSerializableException if the nested type were not serializable.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String avatar;
    private String nickName;
    /**
     * Can be null when no nested settings were supplied, in which case getTenantAppManageVO
     * returns null and callers must check before reading the flags.
     */
    private TenantAppManageVODTO tenantAppManageVO;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public TenantAppManageVODTO getTenantAppManageVO() {
        return tenantAppManageVO;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTenantAppManageVO(TenantAppManageVODTO tenantAppManageVO) {
        this.tenantAppManageVO = tenantAppManageVO;
    }

    /**
     * As a static nested class it holds no reference to an enclosing UserInfoBean, so it can be
     * created on its own.
     */
    public static class TenantAppManageVODTO implements Serializable {

        /**
         * Each detection int is declared next to the Wi-Fi String that follows it. The ints
         * default to 0 when never set, and the bean enforces no rule linking a flag to its string.
         */
        private int integratedDetection;
        private String integratedDetectionWifi;
        private int machineDetection;
        private String machineDetectionWifi;
        private int photoBoxDetection;
        private String photoBoxDetectionWifi;

        public int getIntegratedDetection() {
            return integratedDetection;
        }

        public String getIntegratedDetectionWifi() {
            return integratedDetectionWifi;
        }

        public int getMachineDetection() {
            return machineDetection;
        }

        public String getMachineDetectionWifi() {
            return machineDetectionWifi;
        }

        public int getPhotoBoxDetection() {
            return photoBoxDetection;
        }

        public String getPhotoBoxDetectionWifi() {
            return photoBoxDetectionWifi;
        }

        public void setIntegratedDetection(int integratedDetection) {
            this.integratedDetection = integratedDetection;
        }

        public void setIntegratedDetectionWifi(String integratedDetectionWifi) {
            this.integratedDetectionWifi = integratedDetectionWifi;
        }

        public void setMachineDetection(int machineDetection) {
            this.machineDetection = machineDetection;
        }

        public void setMachineDetectionWifi(String machineDetectionWifi) {
            this.machineDetectionWifi = machineDetectionWifi;
        }

        public void setPhotoBoxDetection(int photoBoxDetection) {
            this.photoBoxDetection = photoBoxDetection;
        }

        public void setPhotoBoxDetectionWifi(String photoBoxDetectionWifi) {
            this.photoBoxDetectionWifi = photoBoxDetectionWifi;
        }
    }
}
