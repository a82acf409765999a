/*
 * Serializable record of one device inspection run, flattened into mostly String fields plus
 * paging and sorting fields; every accessor just stores or returns its field, so nothing is
 * parsed, converted or checked here. Timestamps, durations, identifiers, status values and even
 * the model and device-info values are kept as raw text that callers must interpret. Only id,
 * pageSize and pageNum are ints and read 0 when never set; the two lists and all strings stay null
 * until set.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class MachineDetectResultBean implements Serializable {

    /**
     * An int, so an id that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    /**
     * Paging and sort fields sit beside the result fields; pageSize and pageNum are ints, while
     * orderByColumn and isAsc are free text with no check against the fields of this class.
     */
    private int pageSize;
    private int pageNum;
    private String createBy;
    /**
     * All time fields, including erpStartTime, erpEndTime, detectBeginTime and detectEndTime, are
     * Strings in whatever format the producer used, so comparing them as Strings orders them
     * character by character, not by time; parse them before any date arithmetic.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    private String orderByColumn;
    private String isAsc;
    private String erpStartTime;
    private String erpEndTime;
    private String detectNo;
    /**
     * status and isDelete are text, not enums or booleans, so any check must compare the exact
     * string the producer sent.
     */
    private String status;
    private String brandId;
    private String brandName;
    private String modelId;
    private String modelName;
    /**
     * Device identifiers are kept verbatim; no format check is applied to imei, macAddress or
     * ipAddress.
     */
    private String imei;
    private String macAddress;
    private String ipAddress;
    private String detectBeginTime;
    private String detectEndTime;
    /**
     * detectDuration is a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    private String detectDuration;
    /**
     * Three separate record numbers are carried side by side; each has its own accessor pair and
     * they are never compared with one another here.
     */
    private String detectRecordNo;
    private String manualDetectRecordNo;
    private String pureManualDetectRecordNo;
    private String detectBy;
    /**
     * machineDetectItem, detectItem and manualDetectItem are single Strings; if one holds several
     * items, splitting it is left to the reader.
     */
    private String machineDetectItem;
    private String detectItem;
    private String manualDetectItem;
    private String tenantId;
    private String isDelete;
    /**
     * modelVO and both device-info fields are typed String, so any nested structure arrives as
     * text and must be decoded by the caller.
     */
    private String modelVO;
    /**
     * This simple name resolves to the type DetectFunctionResultList of this package; the nested
     * NewDetectReportBean.DetectFunctionResultList is not in scope here without qualification, so
     * the two cannot be swapped without changing this declaration.
     */
    private List<DetectFunctionResultList> detectFunctionResultList;
    /**
     * Accessor names follow the field spelling, getIphoneDeviceinfoVO with a lower-case info
     * against getAndroidDeviceInfoVO, so code that looks them up by name must match each exactly.
     */
    private String iphoneDeviceinfoVO;
    private String androidDeviceInfoVO;
    /**
     * Despite its name this is one String, not a list; separating the ids is up to the caller.
     */
    private String recheckItemIdList;
    /**
     * Stored by reference like the other list, and the only field that toString leaves out.
     */
    private List<String> photoList;

    public String getAndroidDeviceInfoVO() {
        return androidDeviceInfoVO;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetectBeginTime() {
        return detectBeginTime;
    }

    public String getDetectBy() {
        return detectBy;
    }

    public String getDetectDuration() {
        return detectDuration;
    }

    public String getDetectEndTime() {
        return detectEndTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<DetectFunctionResultList> getDetectFunctionResultList() {
        return detectFunctionResultList;
    }

    public String getDetectItem() {
        return detectItem;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public String getDetectRecordNo() {
        return detectRecordNo;
    }

    public String getErpEndTime() {
        return erpEndTime;
    }

    public String getErpStartTime() {
        return erpStartTime;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIphoneDeviceinfoVO() {
        return iphoneDeviceinfoVO;
    }

    public String getIsAsc() {
        return isAsc;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMachineDetectItem() {
        return machineDetectItem;
    }

    public String getManualDetectItem() {
        return manualDetectItem;
    }

    public String getManualDetectRecordNo() {
        return manualDetectRecordNo;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelVO() {
        return modelVO;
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

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getPureManualDetectRecordNo() {
        return pureManualDetectRecordNo;
    }

    public String getRecheckItemIdList() {
        return recheckItemIdList;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAndroidDeviceInfoVO(String androidDeviceInfoVO) {
        this.androidDeviceInfoVO = androidDeviceInfoVO;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetectBeginTime(String detectBeginTime) {
        this.detectBeginTime = detectBeginTime;
    }

    public void setDetectBy(String detectBy) {
        this.detectBy = detectBy;
    }

    public void setDetectDuration(String detectDuration) {
        this.detectDuration = detectDuration;
    }

    public void setDetectEndTime(String detectEndTime) {
        this.detectEndTime = detectEndTime;
    }

    /**
     * Keeps the caller's list reference; passing null clears it, and later getter calls then
     * return null.
     */
    public void setDetectFunctionResultList(List<DetectFunctionResultList> detectFunctionResultList) {
        this.detectFunctionResultList = detectFunctionResultList;
    }

    public void setDetectItem(String detectItem) {
        this.detectItem = detectItem;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectRecordNo(String detectRecordNo) {
        this.detectRecordNo = detectRecordNo;
    }

    public void setErpEndTime(String erpEndTime) {
        this.erpEndTime = erpEndTime;
    }

    public void setErpStartTime(String erpStartTime) {
        this.erpStartTime = erpStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIphoneDeviceinfoVO(String iphoneDeviceinfoVO) {
        this.iphoneDeviceinfoVO = iphoneDeviceinfoVO;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMachineDetectItem(String machineDetectItem) {
        this.machineDetectItem = machineDetectItem;
    }

    public void setManualDetectItem(String manualDetectItem) {
        this.manualDetectItem = manualDetectItem;
    }

    public void setManualDetectRecordNo(String manualDetectRecordNo) {
        this.manualDetectRecordNo = manualDetectRecordNo;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelVO(String modelVO) {
        this.modelVO = modelVO;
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

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPureManualDetectRecordNo(String pureManualDetectRecordNo) {
        this.pureManualDetectRecordNo = pureManualDetectRecordNo;
    }

    public void setRecheckItemIdList(String recheckItemIdList) {
        this.recheckItemIdList = recheckItemIdList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Lists fields in a different order from their declarations, with the audit fields first and
     * id after erpEndTime; the result list is printed through the list's own toString, and
     * photoList is left out.
     */
    @Override
    public String toString() {
        return "MachineDetectResultBean{" +
                "createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", pageSize=" + pageSize +
                ", pageNum=" + pageNum +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", erpStartTime='" + erpStartTime + '\'' +
                ", erpEndTime='" + erpEndTime + '\'' +
                ", id=" + id +
                ", detectNo='" + detectNo + '\'' +
                ", status='" + status + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", modelName='" + modelName + '\'' +
                ", imei='" + imei + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", detectBeginTime='" + detectBeginTime + '\'' +
                ", detectEndTime='" + detectEndTime + '\'' +
                ", detectDuration='" + detectDuration + '\'' +
                ", detectRecordNo='" + detectRecordNo + '\'' +
                ", manualDetectRecordNo='" + manualDetectRecordNo + '\'' +
                ", pureManualDetectRecordNo='" + pureManualDetectRecordNo + '\'' +
                ", detectBy='" + detectBy + '\'' +
                ", machineDetectItem='" + machineDetectItem + '\'' +
                ", detectItem='" + detectItem + '\'' +
                ", manualDetectItem='" + manualDetectItem + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", modelVO='" + modelVO + '\'' +
                ", detectFunctionResultList=" + detectFunctionResultList +
                ", iphoneDeviceinfoVO='" + iphoneDeviceinfoVO + '\'' +
                ", androidDeviceInfoVO='" + androidDeviceInfoVO + '\'' +
                ", recheckItemIdList='" + recheckItemIdList + '\'' +
                '}';
    }
}
