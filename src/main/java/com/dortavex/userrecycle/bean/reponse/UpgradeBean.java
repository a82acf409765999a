/*
 * Maps an upgrade response onto Java fields, with Gson's SerializedName fixing each JSON key to
 * the text given in the annotation, so renaming a field does not change its key. Apart from the
 * accessors, isForcedUpgrade turns the nullable forcedUpgrade number into a yes/no answer.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.google.gson.annotations.SerializedName;

public class UpgradeBean {
    @SerializedName("versionNumber")
    private String versionNumber;
    @SerializedName("url")
    private String url;
    @SerializedName("notes")
    private String notes;
    @SerializedName("encrypt")
    private String encrypt;
    /**
     * realNumber and forcedUpgrade are Integer, so a key missing from the JSON leaves them null
     * rather than 0.
     */
    @SerializedName("realNumber")
    private Integer realNumber;
    @SerializedName("forcedUpgrade")
    private Integer forcedUpgrade;

    public String getEncrypt() {
        return encrypt;
    }

    public Integer getForcedUpgrade() {
        return forcedUpgrade;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getRealNumber() {
        return realNumber;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * Returns true only when forcedUpgrade is exactly 1. The null check runs before unboxing, so
     * null gives false without a NullPointerException, and values such as 0 or 2 also give false.
     */
    public Boolean isForcedUpgrade() {
        return forcedUpgrade != null && forcedUpgrade == 1;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setForcedUpgrade(Integer forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRealNumber(Integer realNumber) {
        this.realNumber = realNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        return "UpgradeBean{" +
                "versionNumber='" + versionNumber + '\'' +
                ", url='" + url + '\'' +
                ", notes='" + notes + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", realNumber=" + realNumber +
                ", forcedUpgrade=" + forcedUpgrade +
                '}';
    }
}
