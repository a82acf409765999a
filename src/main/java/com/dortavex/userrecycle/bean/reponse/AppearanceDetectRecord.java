/*
 * Carries a check number, a numeric check status with a separate text form, and paging and sort
 * values as plain fields, each with a getter and setter that store and return values unchanged.
 */
package com.dortavex.userrecycle.bean.reponse;

public class AppearanceDetectRecord {

    private String checkNo;
    /**
     * checkStatus and checkStatusStr are set independently, and nothing here derives the text from
     * the number, so the two can disagree. An unset checkStatus reads 0.
     */
    private int checkStatus;
    private String checkStatusStr;
    /**
     * pageSize and pageNum default to 0, and their setters accept any int.
     */
    private int pageSize;
    private int pageNum;
    private String  orderByColumn;
    private String isAsc;


    public String getCheckNo() {
        return checkNo;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public String getIsAsc() {
        return isAsc;
    }

    public String getOrderByColumn() {
        return orderByColumn;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
