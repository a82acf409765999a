/*
 * Holds one appearance-inspection result as a mutable, Serializable tree of plain values with no
 * behavior beyond field access. The top level carries record-wide values and a list of groups.
 * Each group (DetectAppearanceResultListDTO) holds a list of items (ItemListDTO), and each item
 * holds a list of entries (ResultListDTO), so a reader walks getDetectAppearanceResultList, then
 * getItemList, then getResultList. Every getter returns its field as stored and every setter
 * assigns its argument unchanged, so no call order is required and nothing is validated, converted
 * or derived. All three nested classes are static and Serializable, so the whole tree goes through
 * Java serialization together.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every reference field null and every int field 0 until a setter runs. Because no
 * serialVersionUID is declared, Java computes one from the class shape, so adding, removing or
 * retyping a field changes it and Java serialization then rejects streams written with the earlier
 * shape.
 */
public class AppearanceDetectResultBean implements Serializable {
    /**
     * Fields typed Object accept any value and declare no element type, so code reading them must
     * check with instanceof and cast. For Java serialization to succeed, whatever runtime value
     * they hold must itself be Serializable, or writeObject throws NotSerializableException.
     */
    private Object androidDeviceInfoVO;
    private String appearanceInspectionRecord;
    private Object appearanceRecordsVO;
    private Object baseInfo;
    private Object brandId;
    private String brandName;
    private Object cancelTime;
    private String chineseBrandName;
    private Object createBy;
    private Object createTime;
    /**
     * The group list is stored by reference: the getter hands out this same list and the setter
     * keeps the caller's list, so changes made through either side show up in the bean.
     */
    private List<DetectAppearanceResultListDTO> detectAppearanceResultList;
    /**
     * The begin, end and other time fields are Objects, so no particular date type or text format
     * is assumed or checked here.
     */
    private Object detectBeginTime;
    private Object detectBy;
    private Object detectDuration;
    private Object detectEndTime;
    private Object detectFunctionResultList;
    private Object detectFunctionVO;
    private Object detectItem;
    /**
     * detectNo is one of the few String-typed identifiers here; BaseInfo carries a detectNo of its
     * own, and nothing in either class links the two values.
     */
    private String detectNo;
    private Object detectRecordNo;
    private Object detectionInfo;
    private Object editModelNumber;
    private Object erpEndTime;
    private Object erpStartTime;
    private Object guaranteedPrice;
    /**
     * As a primitive, id reads 0 when never set, which cannot be told apart from an id of 0 that
     * was actually assigned; the Object-typed fields, by contrast, can be null.
     */
    private int id;
    private Object imei;
    private Object imei2;
    private Object integratedDetectItem;
    private Object integratedDetectRecordNo;
    private Object ipAddress;
    private Object iphoneDeviceId;
    private Object iphoneDeviceinfoVO;
    /**
     * isAsc is a String rather than a boolean, and nothing here checks its content, so any text,
     * including null, is kept.
     */
    private String isAsc;
    private Object isDelete;
    private Object isWarning;
    private Object macAddress;
    private Object machineDetectItem;
    private Object machineMode;
    private Object manualDetectItem;
    private Object manualDetectRecordNo;
    private Object meid;
    private Object modelId;
    private Object modelId3023Bak;
    private Object modelIdBak;
    private String modelName;
    private Object modelName3023Bak;
    private Object modelNameBak;
    private Object modelVO;
    /**
     * orderByColumn, pageNum and pageSize are only stored; no code in this class sorts or pages
     * the group list with them.
     */
    private String orderByColumn;
    /**
     * pageNum and pageSize are primitives with no range check, so unset values read 0 and negative
     * numbers are kept as given.
     */
    private int pageNum;
    private int pageSize;
    private Object phoneAboutImg;
    private Object phoneImeiImg;
    private Object phoneOriginalColorImg;
    private Object photoBoxDetectItem;
    /**
     * photoList is shared by reference like the group list, and is null when never set, since no
     * default list is created.
     */
    private List<String> photoList;
    private Object presalePrice;
    private Object pureManualDetectRecordNo;
    private Object rebootLogVO;
    private Object recheckItemIdList;
    private Object remark;
    private Object repairResult;
    private Object serialNumber;
    private Object status;
    private Object tenantId;
    /**
     * type is an int that defaults to 0 and is not checked against any set of allowed values.
     */
    private int type;
    private Object updateBy;
    private Object updateTime;

    /**
     * One group of inspection items. Being a static nested class, it holds no reference to an
     * outer instance and can be created and serialized on its own.
     */
    public static class DetectAppearanceResultListDTO implements Serializable {
        /**
         * abnormalCount and normalCount are stored values, not computed from itemList: replacing
         * or editing the items leaves them unchanged, so a caller that changes one must keep the
         * other in step itself. For example, a group whose itemList holds 3 items still reports
         * whatever counts were last set, such as 0 and 0 if none were.
         */
        private int abnormalCount;
        private int groupId;
        private String groupName;
        private int groupSort;
        private List<ItemListDTO> itemList;
        private int normalCount;
        /**
         * Unlike the two int counts, notDetectCount is an Object, so it can be null or any other
         * value and needs a cast before use as a number.
         */
        private Object notDetectCount;

        /**
         * One item within a group; its resultList holds the nested ResultListDTO entries.
         */
        public static class ItemListDTO implements Serializable {
            private int editable;
            /**
             * This isNormal is separate from the isNormal of each entry in resultList; no code
             * keeps them consistent, so setting one does not change the other.
             */
            private int isNormal;
            private String key;
            /**
             * multipleChoice, editable and recheck are plain ints with no range check, and nothing
             * here limits how many entries in resultList have isSelect set.
             */
            private int multipleChoice;
            private Object optionId;
            private Object optionList;
            private String optionName;
            private Object optionNameList;
            private Object questionId;
            private String questionName;
            private int recheck;
            /**
             * resultList is stored and returned by reference, so edits through the returned list
             * change this item.
             */
            private List<ResultListDTO> resultList;
            private Object selectIdList;
            /**
             * sort here is an int, while ResultListDTO.sort is an Object; code that orders both
             * levels must handle the two types differently.
             */
            private int sort;

            /**
             * One entry under an item. Its int fields default to 0 and its String and Object
             * fields to null when not set.
             */
            public static class ResultListDTO implements Serializable {
                private int defaultPadding;
                private int id;
                private int isNormal;
                /**
                 * isSelect is an int rather than a boolean; any number is accepted, and an unset
                 * value reads 0.
                 */
                private int isSelect;
                private String optionName;
                private String questionName;
                private Object sort;

                public int getDefaultPadding() {
                    return this.defaultPadding;
                }

                public int getId() {
                    return this.id;
                }

                public int getIsNormal() {
                    return this.isNormal;
                }

                public int getIsSelect() {
                    return this.isSelect;
                }

                public String getOptionName() {
                    return this.optionName;
                }

                public String getQuestionName() {
                    return this.questionName;
                }

                /**
                 * Returns the Object-typed sort as stored, so a caller comparing entries must cast
                 * it and handle null, which is what an unset field reads.
                 */
                public Object getSort() {
                    return this.sort;
                }

                public void setDefaultPadding(int defaultPadding) {
                    this.defaultPadding = defaultPadding;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsNormal(int isNormal) {
                    this.isNormal = isNormal;
                }

                /**
                 * Accepts any int; values such as 2 or -1 are kept as given, so readers must not
                 * assume only 0 and 1.
                 */
                public void setIsSelect(int isSelect) {
                    this.isSelect = isSelect;
                }

                public void setOptionName(String optionName) {
                    this.optionName = optionName;
                }

                public void setQuestionName(String questionName) {
                    this.questionName = questionName;
                }

                /**
                 * Accepts any Object, so the stored sort need not be a number; nothing here
                 * converts it.
                 */
                public void setSort(Object sort) {
                    this.sort = sort;
                }
            }

            public int getEditable() {
                return this.editable;
            }

            /**
             * Reads the item-level flag only; it does not inspect the entries in resultList.
             */
            public int getIsNormal() {
                return this.isNormal;
            }

            public String getKey() {
                return this.key;
            }

            public int getMultipleChoice() {
                return this.multipleChoice;
            }

            public Object getOptionId() {
                return this.optionId;
            }

            public Object getOptionList() {
                return this.optionList;
            }

            public String getOptionName() {
                return this.optionName;
            }

            public Object getOptionNameList() {
                return this.optionNameList;
            }

            public Object getQuestionId() {
                return this.questionId;
            }

            public String getQuestionName() {
                return this.questionName;
            }

            public int getRecheck() {
                return this.recheck;
            }

            /**
             * Returns the item's own list, not a copy, and null when setResultList was never
             * called.
             */
            public List<ResultListDTO> getResultList() {
                return this.resultList;
            }

            public Object getSelectIdList() {
                return this.selectIdList;
            }

            public int getSort() {
                return this.sort;
            }

            public void setEditable(int editable) {
                this.editable = editable;
            }

            public void setIsNormal(int isNormal) {
                this.isNormal = isNormal;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setMultipleChoice(int multipleChoice) {
                this.multipleChoice = multipleChoice;
            }

            public void setOptionId(Object optionId) {
                this.optionId = optionId;
            }

            public void setOptionList(Object optionList) {
                this.optionList = optionList;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setOptionNameList(Object optionNameList) {
                this.optionNameList = optionNameList;
            }

            public void setQuestionId(Object questionId) {
                this.questionId = questionId;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public void setRecheck(int recheck) {
                this.recheck = recheck;
            }

            /**
             * Keeps the caller's list itself; later changes to that list are visible through
             * getResultList.
             */
            public void setResultList(List<ResultListDTO> resultList) {
                this.resultList = resultList;
            }

            public void setSelectIdList(Object selectIdList) {
                this.selectIdList = selectIdList;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Returns the last value given to setAbnormalCount, or 0; it does not count anything in
         * itemList.
         */
        public int getAbnormalCount() {
            return this.abnormalCount;
        }

        public int getGroupId() {
            return this.groupId;
        }

        public String getGroupName() {
            return this.groupName;
        }

        public int getGroupSort() {
            return this.groupSort;
        }

        /**
         * Returns the stored item list itself, or null if none was set; the counts in this group
         * are not refreshed by reading or changing it.
         */
        public List<ItemListDTO> getItemList() {
            return this.itemList;
        }

        public int getNormalCount() {
            return this.normalCount;
        }

        /**
         * May return null, unlike getNormalCount and getAbnormalCount, which return 0 when unset.
         */
        public Object getNotDetectCount() {
            return this.notDetectCount;
        }

        /**
         * Accepts any int, including negatives, and does not check it against the size of
         * itemList; setting 5 on a group with 2 items keeps 5.
         */
        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupSort(int groupSort) {
            this.groupSort = groupSort;
        }

        /**
         * Stores the list as given without touching normalCount, abnormalCount or notDetectCount,
         * which keep their earlier values.
         */
        public void setItemList(List<ItemListDTO> itemList) {
            this.itemList = itemList;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public void setNotDetectCount(Object notDetectCount) {
            this.notDetectCount = notDetectCount;
        }
    }

    public Object getAndroidDeviceInfoVO() {
        return this.androidDeviceInfoVO;
    }

    public String getAppearanceInspectionRecord() {
        return this.appearanceInspectionRecord;
    }

    public Object getAppearanceRecordsVO() {
        return this.appearanceRecordsVO;
    }

    public Object getBaseInfo() {
        return this.baseInfo;
    }

    public Object getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public Object getCancelTime() {
        return this.cancelTime;
    }

    public String getChineseBrandName() {
        return this.chineseBrandName;
    }

    public Object getCreateBy() {
        return this.createBy;
    }

    public Object getCreateTime() {
        return this.createTime;
    }

    /**
     * Returns the stored group list, not a copy; each level of the walk through getItemList and
     * getResultList can be null.
     */
    public List<DetectAppearanceResultListDTO> getDetectAppearanceResultList() {
        return this.detectAppearanceResultList;
    }

    public Object getDetectBeginTime() {
        return this.detectBeginTime;
    }

    public Object getDetectBy() {
        return this.detectBy;
    }

    public Object getDetectDuration() {
        return this.detectDuration;
    }

    public Object getDetectEndTime() {
        return this.detectEndTime;
    }

    public Object getDetectFunctionResultList() {
        return this.detectFunctionResultList;
    }

    public Object getDetectFunctionVO() {
        return this.detectFunctionVO;
    }

    public Object getDetectItem() {
        return this.detectItem;
    }

    public String getDetectNo() {
        return this.detectNo;
    }

    public Object getDetectRecordNo() {
        return this.detectRecordNo;
    }

    public Object getDetectionInfo() {
        return this.detectionInfo;
    }

    public Object getEditModelNumber() {
        return this.editModelNumber;
    }

    public Object getErpEndTime() {
        return this.erpEndTime;
    }

    public Object getErpStartTime() {
        return this.erpStartTime;
    }

    public Object getGuaranteedPrice() {
        return this.guaranteedPrice;
    }

    public int getId() {
        return this.id;
    }

    public Object getImei() {
        return this.imei;
    }

    public Object getImei2() {
        return this.imei2;
    }

    public Object getIntegratedDetectItem() {
        return this.integratedDetectItem;
    }

    public Object getIntegratedDetectRecordNo() {
        return this.integratedDetectRecordNo;
    }

    public Object getIpAddress() {
        return this.ipAddress;
    }

    public Object getIphoneDeviceId() {
        return this.iphoneDeviceId;
    }

    public Object getIphoneDeviceinfoVO() {
        return this.iphoneDeviceinfoVO;
    }

    public String getIsAsc() {
        return this.isAsc;
    }

    public Object getIsDelete() {
        return this.isDelete;
    }

    public Object getIsWarning() {
        return this.isWarning;
    }

    public Object getMacAddress() {
        return this.macAddress;
    }

    public Object getMachineDetectItem() {
        return this.machineDetectItem;
    }

    public Object getMachineMode() {
        return this.machineMode;
    }

    public Object getManualDetectItem() {
        return this.manualDetectItem;
    }

    public Object getManualDetectRecordNo() {
        return this.manualDetectRecordNo;
    }

    public Object getMeid() {
        return this.meid;
    }

    public Object getModelId() {
        return this.modelId;
    }

    public Object getModelId3023Bak() {
        return this.modelId3023Bak;
    }

    public Object getModelIdBak() {
        return this.modelIdBak;
    }

    public String getModelName() {
        return this.modelName;
    }

    public Object getModelName3023Bak() {
        return this.modelName3023Bak;
    }

    public Object getModelNameBak() {
        return this.modelNameBak;
    }

    public Object getModelVO() {
        return this.modelVO;
    }

    public String getOrderByColumn() {
        return this.orderByColumn;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public Object getPhoneAboutImg() {
        return this.phoneAboutImg;
    }

    public Object getPhoneImeiImg() {
        return this.phoneImeiImg;
    }

    public Object getPhoneOriginalColorImg() {
        return this.phoneOriginalColorImg;
    }

    public Object getPhotoBoxDetectItem() {
        return this.photoBoxDetectItem;
    }

    /**
     * Returns the stored photo list itself or null; its String entries come back exactly as set,
     * with no format check.
     */
    public List<String> getPhotoList() {
        return this.photoList;
    }

    public Object getPresalePrice() {
        return this.presalePrice;
    }

    public Object getPureManualDetectRecordNo() {
        return this.pureManualDetectRecordNo;
    }

    public Object getRebootLogVO() {
        return this.rebootLogVO;
    }

    public Object getRecheckItemIdList() {
        return this.recheckItemIdList;
    }

    public Object getRemark() {
        return this.remark;
    }

    public Object getRepairResult() {
        return this.repairResult;
    }

    public Object getSerialNumber() {
        return this.serialNumber;
    }

    public Object getStatus() {
        return this.status;
    }

    public Object getTenantId() {
        return this.tenantId;
    }

    public int getType() {
        return this.type;
    }

    public Object getUpdateBy() {
        return this.updateBy;
    }

    public Object getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Accepts any object, so this field can hold different runtime types from one instance to the
     * next.
     */
    public void setAndroidDeviceInfoVO(Object androidDeviceInfoVO) {
        this.androidDeviceInfoVO = androidDeviceInfoVO;
    }

    public void setAppearanceInspectionRecord(String appearanceInspectionRecord) {
        this.appearanceInspectionRecord = appearanceInspectionRecord;
    }

    public void setAppearanceRecordsVO(Object appearanceRecordsVO) {
        this.appearanceRecordsVO = appearanceRecordsVO;
    }

    public void setBaseInfo(Object baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setBrandId(Object brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCancelTime(Object cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setChineseBrandName(String chineseBrandName) {
        this.chineseBrandName = chineseBrandName;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    /**
     * Replaces the group list by reference; the previous list is dropped, not merged, and null is
     * accepted.
     */
    public void setDetectAppearanceResultList(List<DetectAppearanceResultListDTO> detectAppearanceResultList) {
        this.detectAppearanceResultList = detectAppearanceResultList;
    }

    public void setDetectBeginTime(Object detectBeginTime) {
        this.detectBeginTime = detectBeginTime;
    }

    public void setDetectBy(Object detectBy) {
        this.detectBy = detectBy;
    }

    public void setDetectDuration(Object detectDuration) {
        this.detectDuration = detectDuration;
    }

    public void setDetectEndTime(Object detectEndTime) {
        this.detectEndTime = detectEndTime;
    }

    public void setDetectFunctionResultList(Object detectFunctionResultList) {
        this.detectFunctionResultList = detectFunctionResultList;
    }

    public void setDetectFunctionVO(Object detectFunctionVO) {
        this.detectFunctionVO = detectFunctionVO;
    }

    public void setDetectItem(Object detectItem) {
        this.detectItem = detectItem;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectRecordNo(Object detectRecordNo) {
        this.detectRecordNo = detectRecordNo;
    }

    public void setDetectionInfo(Object detectionInfo) {
        this.detectionInfo = detectionInfo;
    }

    public void setEditModelNumber(Object editModelNumber) {
        this.editModelNumber = editModelNumber;
    }

    public void setErpEndTime(Object erpEndTime) {
        this.erpEndTime = erpEndTime;
    }

    public void setErpStartTime(Object erpStartTime) {
        this.erpStartTime = erpStartTime;
    }

    public void setGuaranteedPrice(Object guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public void setImei2(Object imei2) {
        this.imei2 = imei2;
    }

    public void setIntegratedDetectItem(Object integratedDetectItem) {
        this.integratedDetectItem = integratedDetectItem;
    }

    public void setIntegratedDetectRecordNo(Object integratedDetectRecordNo) {
        this.integratedDetectRecordNo = integratedDetectRecordNo;
    }

    public void setIpAddress(Object ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIphoneDeviceId(Object iphoneDeviceId) {
        this.iphoneDeviceId = iphoneDeviceId;
    }

    public void setIphoneDeviceinfoVO(Object iphoneDeviceinfoVO) {
        this.iphoneDeviceinfoVO = iphoneDeviceinfoVO;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsWarning(Object isWarning) {
        this.isWarning = isWarning;
    }

    public void setMacAddress(Object macAddress) {
        this.macAddress = macAddress;
    }

    public void setMachineDetectItem(Object machineDetectItem) {
        this.machineDetectItem = machineDetectItem;
    }

    public void setMachineMode(Object machineMode) {
        this.machineMode = machineMode;
    }

    public void setManualDetectItem(Object manualDetectItem) {
        this.manualDetectItem = manualDetectItem;
    }

    public void setManualDetectRecordNo(Object manualDetectRecordNo) {
        this.manualDetectRecordNo = manualDetectRecordNo;
    }

    public void setMeid(Object meid) {
        this.meid = meid;
    }

    public void setModelId(Object modelId) {
        this.modelId = modelId;
    }

    public void setModelId3023Bak(Object modelId3023Bak) {
        this.modelId3023Bak = modelId3023Bak;
    }

    public void setModelIdBak(Object modelIdBak) {
        this.modelIdBak = modelIdBak;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelName3023Bak(Object modelName3023Bak) {
        this.modelName3023Bak = modelName3023Bak;
    }

    public void setModelNameBak(Object modelNameBak) {
        this.modelNameBak = modelNameBak;
    }

    public void setModelVO(Object modelVO) {
        this.modelVO = modelVO;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * A page size of 0, the default, is stored as is; nothing here divides by it or uses it to
     * slice lists.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhoneAboutImg(Object phoneAboutImg) {
        this.phoneAboutImg = phoneAboutImg;
    }

    public void setPhoneImeiImg(Object phoneImeiImg) {
        this.phoneImeiImg = phoneImeiImg;
    }

    public void setPhoneOriginalColorImg(Object phoneOriginalColorImg) {
        this.phoneOriginalColorImg = phoneOriginalColorImg;
    }

    public void setPhotoBoxDetectItem(Object photoBoxDetectItem) {
        this.photoBoxDetectItem = photoBoxDetectItem;
    }

    /**
     * Keeps the caller's list, so photos added to that list afterwards also appear in the bean.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPresalePrice(Object presalePrice) {
        this.presalePrice = presalePrice;
    }

    public void setPureManualDetectRecordNo(Object pureManualDetectRecordNo) {
        this.pureManualDetectRecordNo = pureManualDetectRecordNo;
    }

    public void setRebootLogVO(Object rebootLogVO) {
        this.rebootLogVO = rebootLogVO;
    }

    public void setRecheckItemIdList(Object recheckItemIdList) {
        this.recheckItemIdList = recheckItemIdList;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRepairResult(Object repairResult) {
        this.repairResult = repairResult;
    }

    public void setSerialNumber(Object serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * status accepts any Object; no set of status values is enforced here.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTenantId(Object tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Stores updateTime as an untyped Object, so no date parsing or format check happens here.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
