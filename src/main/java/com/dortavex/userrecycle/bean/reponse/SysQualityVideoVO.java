/*
 * Carries one video entry of a quality record: its own id, the related article number, quality id
 * and quality number, source and type codes, and the video's name and URL, each exposed through a
 * getter and setter with no logic.
 */
package com.dortavex.userrecycle.bean.reponse;

public class SysQualityVideoVO {

    /**
     * The numeric fields use Long wrappers, so each can be null when absent instead of defaulting
     * to 0. Callers that unbox them must check for null first or get a NullPointerException.
     */
    private Long id;
    private String articlesNo;
    private Long qualityId;
    private String qualityNo;
    private Long source;
    private Long type;
    private String videoName;
    private String videoUrl;

    public String getArticlesNo() {
        return articlesNo;
    }

    public Long getQualityId() {
        return qualityId;
    }

    public String getQualityNo() {
        return qualityNo;
    }

    public Long getSource() {
        return source;
    }

    public Long getType() {
        return type;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The id accessors are spelled getid and setid with a lowercase i, and callers must use these
     * exact names.
     */
    public Long getid() {
        return id;
    }

    public void setArticlesNo(String articlesNo) {
        this.articlesNo = articlesNo;
    }

    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
    }

    public void setQualityNo(String qualityNo) {
        this.qualityNo = qualityNo;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setid(Long id) {
        this.id = id;
    }
}
