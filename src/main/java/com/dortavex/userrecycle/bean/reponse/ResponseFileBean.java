/*
 * Describes one stored file: its original name, size, creation time, content type, MD5 text,
 * preview URL, prefix and key. Accessors copy values in and out unchanged, and toString prints all
 * eight fields for logs.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ResponseFileBean implements Serializable {
    private String originalFilename;
    /**
     * An int tops out at 2,147,483,647, so a size up to about 2 GiB fits.
     */
    private int size;
    /**
     * Kept as text, so any date parsing is left to the caller.
     */
    private String createTime;
    private String contentType;
    /**
     * Stored as a string exactly as given; the class neither computes nor checks the digest.
     */
    private String md5;
    private String previewUrl;
    private String prefix;
    private String key;

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order and quotes each String. size is printed
        // unquoted as a number.
        return "ResponseFileBean{" +
                "originalFilename='" + originalFilename + '\'' +
                ", size=" + size +
                ", createTime='" + createTime + '\'' +
                ", contentType='" + contentType + '\'' +
                ", md5='" + md5 + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", prefix='" + prefix + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
