/*
 * Carries one quality-check result as a flat set of fields: audit strings, paging and sort values,
 * identifiers, device details, detection times and record numbers, a list of
 * DetectFunctionResultList entries, a photo list and a nested BaseInfo. Every field has a plain
 * getter and setter with no checks or conversion, so values come back exactly as stored. Times,
 * addresses and several item lists are held as Strings, and toString joins almost all fields into
 * one line for logging.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class QualityResultBean implements Serializable {
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * pageSize and pageNum are primitives, so an instance that was never given them reports 0 for
     * both, and 0 cannot be told apart from a missing value.
     */
    private int pageSize;
    private int pageNum;
    /**
     * orderByColumn and isAsc are plain Strings; nothing here checks that the column exists or
     * that isAsc holds any particular value.
     */
    private String orderByColumn;
    private String isAsc;
    /**
     * Start and end times are kept as unparsed Strings, so no ordering or format rule between them
     * is enforced here.
     */
    private String erpStartTime;
    private String erpEndTime;
    /**
     * Primitive id reads 0 until setId runs.
     */
    private int id;
    private String detectNo;
    /**
     * Boxed Integer, unlike id, so null marks an unset status; assigning getStatus() to an int
     * while it is null throws NullPointerException.
     */
    private Integer status;
    private String brandId;
    private String brandName;
    private String modelId;
    private String modelName;
    /**
     * imei, macAddress and ipAddress are stored as given, with no format or length check.
     */
    private String imei;
    private String macAddress;
    private String ipAddress;
    /**
     * detectDuration is set on its own and is not derived from detectBeginTime and detectEndTime
     * here, so keeping the three consistent is up to whoever sets them.
     */
    private String detectBeginTime;
    private String detectEndTime;
    private String detectDuration;
    /**
     * Three separate record numbers, each an independent String that may be null.
     */
    private String detectRecordNo;
    private String manualDetectRecordNo;
    private String pureManualDetectRecordNo;
    private String detectBy;
    /**
     * machineDetectItem, detectItem and manualDetectItem are single Strings, not lists, so any
     * structure inside them is left to the caller.
     */
    private String machineDetectItem;
    private String detectItem;
    private String manualDetectItem;
    private String tenantId;
    /**
     * isDelete is a String rather than a boolean; this class gives its value no meaning.
     */
    private String isDelete;
    /**
     * modelVO is a String here, while ReponseDeviceInfoBean declares a field of the same name
     * typed as ReponseDeviceInfoMVBean.
     */
    private String modelVO;

    /**
     * Holds DetectFunctionResultList elements; null until setDetectFunctionResultList is called,
     * so callers must check before iterating.
     */
    private List<DetectFunctionResultList> detectFunctionResultList;

    /**
     * Both device-info fields are Strings here, whereas ReponseDeviceInfoBean keeps
     * androidDeviceInfoVO as a typed object.
     */
    private String iphoneDeviceinfoVO; //对应安卓跟苹果的设备信息对象 iphoneDeviceinfoVO
    private String androidDeviceInfoVO;

    /**
     * Despite the name, recheckItemIdList is one String, not a List.
     */
    private String recheckItemIdList;
    /**
     * Null until set; toString prints it through the list's own toString.
     */
    private List<String> photoList;
    /**
     * Nested object; toString appends it through BaseInfo's toString, or as null when unset.
     */
    private BaseInfo baseInfo;

    /**
     * Boxed so null can mean unset; it has an accessor pair but is not part of the toString
     * output.
     */
    private Integer editModelNumber;

    /**
     * Concatenates fields in declaration order: String fields are wrapped in single quotes,
     * numbers and objects are not, and a null String prints as null inside the quotes. For
     * example, status null and photoList an ArrayList holding a and b give status=null and
     * photoList=[a, b]. editModelNumber is left out.
     */
    @Override
    public String toString() {
        return "QualityResultBean{" +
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
                ", status=" + status +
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
                ", photoList=" + photoList +
                ", baseInfo=" + baseInfo +
                '}';
    }

    public String getAndroidDeviceInfoVO() {
        return androidDeviceInfoVO;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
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
     * Returns the stored list itself, so changes made through it alter this bean.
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

    /**
     * Returns null when setEditModelNumber was never called or was given null.
     */
    public Integer getEditModelNumber() {
        return editModelNumber;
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

    /**
     * Returns the stored list itself; null if setPhotoList was never called.
     */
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

    /**
     * Can return null, so check before unboxing to an int.
     */
    public Integer getStatus() {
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

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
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
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here and in toString.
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

    public void setEditModelNumber(Integer editModelNumber) {
        this.editModelNumber = editModelNumber;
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

    /**
     * Stores the list reference as given; the bean and the caller share one list.
     */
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

    /**
     * Accepts null, which puts status back to unset.
     */
    public void setStatus(Integer status) {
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
}
