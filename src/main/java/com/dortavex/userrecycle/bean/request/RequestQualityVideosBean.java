/*
 * Request payload with a numeric source, quality and article number strings, and a quality id,
 * each exposed through a plain getter and setter.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestQualityVideosBean implements Serializable {

    /**
     * Primitive long, so an unset source reads as 0 rather than null.
     */
    private long source;
    private String qualityNo;
    private String articlesNo;
   /**
    * Boxed Long, unlike source, so getQualityId returns null until setQualityId is called.
    */
   private Long qualityId;

    public Long getQualityId() {
        return qualityId;
    }

    public String getArticlesNo() {
        return articlesNo;
    }

    public String getQualityNo() {
        return qualityNo;
    }

    public long getSource() {
        return source;
    }

    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
    }

    public void setArticlesNo(String articlesNo) {
        this.articlesNo = articlesNo;
    }

    public void setQualityNo(String qualityNo) {
        this.qualityNo = qualityNo;
    }

    public void setSource(long source) {
        this.source = source;
    }
}
