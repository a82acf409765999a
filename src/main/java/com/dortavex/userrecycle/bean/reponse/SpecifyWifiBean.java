/*
 * Holds one record of a response as a mutable bean: audit strings (creator, times, remark), paging
 * and sort parameters, a start/end time pair, identifiers, and a code/name/desc/value entry with
 * its value type, status and delete flag. Each field is written and read through its own accessor,
 * with no validation or conversion in between. toString joins all of them into one line. The class
 * implements Serializable, and every field is a String or an int, so Java serialization needs
 * nothing more.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class SpecifyWifiBean implements Serializable {

    /**
     * The audit fields are raw Strings, including both times, so no date parsing happens here and
     * any format a caller supplies is stored and returned unchanged.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * pageSize and pageNum are primitives, so an instance that never receives them reports 0
     * rather than null, and reading code cannot tell an unset value from an explicit 0.
     */
    private int pageSize;
    private int pageNum;
    /**
     * The sort column and direction are both Strings, and isAsc is not a boolean, so whatever text
     * is stored comes back exactly as given.
     */
    private String orderByColumn;
    private String isAsc;
    /**
     * The start and end values are stored independently, and nothing here checks that both are
     * present or that one comes before the other.
     */
    private String erpStartTime;
    private String erpEndTime;
    /**
     * id is a primitive int, so it reads 0 until a setter runs.
     */
    private int id;
    /**
     * guid and parentGuid are plain Strings with no format check, and setting one never touches
     * the other.
     */
    private String guid;
    private String parentGuid;
    private String code;
    private String name;
    private String desc;
    /**
     * valueType is kept beside value as a separate String, and the bean never interprets value
     * according to it.
     */
    private String valueType;
    private String value;
    /**
     * status and isDelete are int flags that default to 0 when never set.
     */
    private int status;
    private int isDelete;

    public String getCode() {
        return code;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getErpEndTime() {
        return erpEndTime;
    }

    public String getErpStartTime() {
        return erpStartTime;
    }

    public String getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public String getIsAsc() {
        return isAsc;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getName() {
        return name;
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

    public String getParentGuid() {
        return parentGuid;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErpEndTime(String erpEndTime) {
        this.erpEndTime = erpEndTime;
    }

    public void setErpStartTime(String erpStartTime) {
        this.erpStartTime = erpStartTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, wrapping each String in single quotes and
        // leaving the ints bare. A null String prints as the word null inside the quotes, for
        // example remark='null'.
        return "SpecifyWifiBean{" +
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
                ", guid='" + guid + '\'' +
                ", parentGuid='" + parentGuid + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", valueType='" + valueType + '\'' +
                ", value='" + value + '\'' +
                ", status=" + status +
                ", isDelete=" + isDelete +
                '}';
    }
}
