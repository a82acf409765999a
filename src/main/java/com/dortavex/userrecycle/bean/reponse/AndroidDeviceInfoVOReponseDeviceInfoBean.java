/*
 * Holds one device record as a flat set of private fields, each with a plain getter and setter,
 * and implements Serializable so instances can be written with standard Java object serialization.
 * Setters store whatever they are given, with no checks, conversion or defaults. Getters return
 * the stored value unchanged. The bean therefore keeps no invariants of its own, and any
 * validation falls to the code that fills or reads it. The fields cover identity and hardware
 * details, per-check results, record bookkeeping, and sort and paging values. toString joins the
 * fields into one line of text.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and bytes written by the earlier class
 * shape then fail to read back into the new one.
 */
public class AndroidDeviceInfoVOReponseDeviceInfoBean implements Serializable {
    /**
     * id is an int, so a bean whose id was never set reports 0. Callers cannot tell an unset id
     * from a stored id of 0.
     */
    private int id;

    /**
     * brand, device, product, manufacturer, model and name are free text kept exactly as set.
     * Nothing in this class links them to brandId, modelId, brandName or modelName, so changing
     * one leaves the others as they were.
     */
    private String brand;
    private String device;
    private String product;
    private String manufacturer;
    private String model;
    private String name;
    /**
     * brandId and modelId are ints and read 0 until set. A bean with only brand and model text
     * filled in still reports both ids as 0.
     */
    private int brandId;
    private int modelId;
    private String cpu;
    private String cpuName;
    private String region;
    private String language;
    private String buildVersion;
    /**
     * imei and imei2 are separate strings with no format check. If imei2 is never set it stays
     * null, and toString then prints imei2='null', which looks the same as a stored four-letter
     * string null.
     */
    private String imei;
    private String imei2;
    /**
     * memtotal and storage hold their values as text, so any format is accepted. Comparing them as
     * strings is lexical, not numeric: "16" sorts before "8" because the character 1 comes before
     * 8.
     */
    private String memtotal;
    private String storage;
    private String serialNo;
    /**
     * productId, vendorId and the three usb fields are independent strings. Setting one does not
     * fill or clear any other, so a partly filled group is possible.
     */
    private String productId;
    private String vendorId;
    private String usbProduct;
    private String usbManufacturer;
    private String usbSerialNumber;

    /**
     * machineId and orderId are strings while detectOrderId is an int that defaults to 0. Matching
     * these keys against each other needs a conversion done by the caller.
     */
    private String machineId;
    private String orderId;
    private int detectOrderId;


    /**
     * The audit fields createBy, createTime, updateBy and updateTime, and remark, are plain
     * strings with no date format enforced. They are the first values that toString prints.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * pageSize and pageNum are ints that default to 0, and their setters accept zero or negative
     * numbers. orderByColumn and isAsc are free text. No code in this class reads any of them;
     * they are only stored and printed.
     */
    private int pageSize;
    private int pageNum;
    private String  orderByColumn;
    private String isAsc;
    /**
     * erpStartTime and erpEndTime are strings with no parsing, and nothing checks that the start
     * comes before the end.
     */
    private String erpStartTime;
    private String erpEndTime;
    private String board;
    /**
     * locked and isHaveUsb are stored as strings, not booleans, so any text is accepted. Callers
     * must agree on the exact values they write and compare.
     */
    private String locked;
    private String isHaveUsb;


    /**
     * isopen and coverageDay are strings kept without interpretation. A day count held here
     * compares lexically, like memtotal.
     */
    private String isopen;
    private String coverageDay;
    private String macAddress;
    /**
     * cameraNumber is an int of its own. Nothing checks it against backCamera or frontCamera, so
     * the three can disagree.
     */
    private int cameraNumber;
    private String baseband;
    private String network;
    private String color;
    private String buyChannel;
    /**
     * backCamera and frontCamera are ints, while backCameraResult and frontCameraResult further
     * down are strings. They are separate fields, so setting one of a pair leaves the other
     * unchanged.
     */
    private int backCamera;
    private int frontCamera;
    /**
     * buttonFingerprintResults, an int ending in s, is a different field from
     * buttonFingerprintResult, a String. The setters differ by one letter and a parameter type, so
     * writing to one never updates the other.
     */
    private int buttonFingerprintResults;
    private int automaticReboot;
    private int andBatteryRepair;
    private int androidFaceid;
    private int deviceLock;
    private int screenLock;
    private int expandCapacity;
    private int androidRoot;
    /**
     * systemType is an int, while systemTypexxx is a separate String. Neither is derived from the
     * other.
     */
    private int systemType;
    private String gpuType;
    /**
     * networkLock is an int flag, and the three carrier-named network fields are independent
     * strings next to the general network string.
     */
    private int networkLock;
    private String networkTelecom;
    private String networkMobile;
    private String networkUnicom;
    /**
     * isDelete is an int that reads 0 until set, so a freshly built bean carries 0 in this field.
     */
    private int isDelete;
    private String detectNo;

    /**
     * Each result field from here down is free text stored as given. No value set is enforced, so
     * an empty string, null and any status word are all accepted.
     */
    private String backCameraResult;
    private String frontCameraResult;
    private String buttonFingerprintResult;
    private String isBatteryReplaced;
    private String facialEntryResult;
    private String gravitySensorResult;
    private String distanceSensorResult;
    private String compassSensorResult;
    private String gyroSensorResult;
    private String callResult;
    private String detailId;
    /**
     * modelIncorrect and originalModelName are set separately. Setting originalModelName does not
     * change model or modelName.
     */
    private String modelIncorrect;
    private String originalModelName;
    /**
     * options is held as one string. This class does not split or parse it.
     */
    private String options;


    /**
     * isScratchStr and isScratchTitleStr are strings that are only stored and printed here.
     */
    private String isScratchStr;
    private String isScratchTitleStr;
    /**
     * cpuMainFrequency and cpuCores are text even where they look numeric, so a value such as "8"
     * must be parsed by the reader before any arithmetic.
     */
    private String cpuMainFrequency;
    private String systemTypexxx;
    private String cpuArchitecture;
    private String cpuCores;
    /**
     * brandName and modelName sit apart from brand and model. Filling one pair leaves the other
     * null unless it is also set.
     */
    private String brandName;
    private String modelName;



    /**
     * The getters are ordered alphabetically by property, not in field order. Each returns its
     * field directly: String getters give null when the setter was never called, and int getters
     * give 0.
     */
    public int getAndBatteryRepair() {
        return andBatteryRepair;
    }

    public int getAndroidFaceid() {
        return androidFaceid;
    }

    public int getAndroidRoot() {
        return androidRoot;
    }

    public int getAutomaticReboot() {
        return automaticReboot;
    }

    public int getBackCamera() {
        return backCamera;
    }

    public String getBackCameraResult() {
        return backCameraResult;
    }

    public String getBaseband() {
        return baseband;
    }

    public String getBoard() {
        return board;
    }

    public String getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    /**
     * Returns the String result, unlike getButtonFingerprintResults below, which returns the
     * separate int field.
     */
    public String getButtonFingerprintResult() {
        return buttonFingerprintResult;
    }

    /**
     * Returns the int field; a bean that only had setButtonFingerprintResult called still returns
     * 0 here.
     */
    public int getButtonFingerprintResults() {
        return buttonFingerprintResults;
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    public String getCallResult() {
        return callResult;
    }

    public int getCameraNumber() {
        return cameraNumber;
    }

    public String getColor() {
        return color;
    }

    public String getCompassSensorResult() {
        return compassSensorResult;
    }

    public String getCoverageDay() {
        return coverageDay;
    }

    public String getCpu() {
        return cpu;
    }

    public String getCpuArchitecture() {
        return cpuArchitecture;
    }

    public String getCpuCores() {
        return cpuCores;
    }

    public String getCpuMainFrequency() {
        return cpuMainFrequency;
    }

    public String getCpuName() {
        return cpuName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public int getDetectOrderId() {
        return detectOrderId;
    }

    public String getDevice() {
        return device;
    }

    public int getDeviceLock() {
        return deviceLock;
    }

    public String getDistanceSensorResult() {
        return distanceSensorResult;
    }

    public String getErpEndTime() {
        return erpEndTime;
    }

    public String getErpStartTime() {
        return erpStartTime;
    }

    public int getExpandCapacity() {
        return expandCapacity;
    }

    public String getFacialEntryResult() {
        return facialEntryResult;
    }

    public int getFrontCamera() {
        return frontCamera;
    }

    public String getFrontCameraResult() {
        return frontCameraResult;
    }

    public String getGpuType() {
        return gpuType;
    }

    public String getGravitySensorResult() {
        return gravitySensorResult;
    }

    public String getGyroSensorResult() {
        return gyroSensorResult;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored text as is; no trimming or digit check is applied on the way out.
     */
    public String getImei() {
        return imei;
    }

    public String getImei2() {
        return imei2;
    }

    public String getIsAsc() {
        return isAsc;
    }

    public String getIsBatteryReplaced() {
        return isBatteryReplaced;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getIsHaveUsb() {
        return isHaveUsb;
    }

    public String getIsScratchStr() {
        return isScratchStr;
    }

    public String getIsScratchTitleStr() {
        return isScratchTitleStr;
    }

    public String getIsopen() {
        return isopen;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocked() {
        return locked;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMemtotal() {
        return memtotal;
    }

    public String getModel() {
        return model;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelIncorrect() {
        return modelIncorrect;
    }

    public String getModelName() {
        return modelName;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public int getNetworkLock() {
        return networkLock;
    }

    public String getNetworkMobile() {
        return networkMobile;
    }

    public String getNetworkTelecom() {
        return networkTelecom;
    }

    public String getNetworkUnicom() {
        return networkUnicom;
    }

    public String getOptions() {
        return options;
    }

    public String getOrderByColumn() {
        return orderByColumn;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalModelName() {
        return originalModelName;
    }

    /**
     * Returns 0 when never set, since this class supplies no default page.
     */
    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public int getScreenLock() {
        return screenLock;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStorage() {
        return storage;
    }

    public int getSystemType() {
        return systemType;
    }

    /**
     * Returns the String field, which is unrelated to the int returned by getSystemType.
     */
    public String getSystemTypexxx() {
        return systemTypexxx;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUsbManufacturer() {
        return usbManufacturer;
    }

    public String getUsbProduct() {
        return usbProduct;
    }

    public String getUsbSerialNumber() {
        return usbSerialNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * The setters are also ordered alphabetically. Each assigns its argument with no null, range
     * or format check, so passing null to a String setter simply clears that field.
     */
    public void setAndBatteryRepair(int andBatteryRepair) {
        this.andBatteryRepair = andBatteryRepair;
    }

    public void setAndroidFaceid(int androidFaceid) {
        this.androidFaceid = androidFaceid;
    }

    public void setAndroidRoot(int androidRoot) {
        this.androidRoot = androidRoot;
    }

    public void setAutomaticReboot(int automaticReboot) {
        this.automaticReboot = automaticReboot;
    }

    public void setBackCamera(int backCamera) {
        this.backCamera = backCamera;
    }

    public void setBackCameraResult(String backCameraResult) {
        this.backCameraResult = backCameraResult;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setButtonFingerprintResult(String buttonFingerprintResult) {
        this.buttonFingerprintResult = buttonFingerprintResult;
    }

    /**
     * Writes the int field only; the String field of almost the same name keeps its value.
     */
    public void setButtonFingerprintResults(int buttonFingerprintResults) {
        this.buttonFingerprintResults = buttonFingerprintResults;
    }

    public void setBuyChannel(String buyChannel) {
        this.buyChannel = buyChannel;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public void setCameraNumber(int cameraNumber) {
        this.cameraNumber = cameraNumber;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompassSensorResult(String compassSensorResult) {
        this.compassSensorResult = compassSensorResult;
    }

    public void setCoverageDay(String coverageDay) {
        this.coverageDay = coverageDay;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setCpuArchitecture(String cpuArchitecture) {
        this.cpuArchitecture = cpuArchitecture;
    }

    public void setCpuCores(String cpuCores) {
        this.cpuCores = cpuCores;
    }

    public void setCpuMainFrequency(String cpuMainFrequency) {
        this.cpuMainFrequency = cpuMainFrequency;
    }

    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectOrderId(int detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceLock(int deviceLock) {
        this.deviceLock = deviceLock;
    }

    public void setDistanceSensorResult(String distanceSensorResult) {
        this.distanceSensorResult = distanceSensorResult;
    }

    public void setErpEndTime(String erpEndTime) {
        this.erpEndTime = erpEndTime;
    }

    public void setErpStartTime(String erpStartTime) {
        this.erpStartTime = erpStartTime;
    }

    public void setExpandCapacity(int expandCapacity) {
        this.expandCapacity = expandCapacity;
    }

    public void setFacialEntryResult(String facialEntryResult) {
        this.facialEntryResult = facialEntryResult;
    }

    public void setFrontCamera(int frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setFrontCameraResult(String frontCameraResult) {
        this.frontCameraResult = frontCameraResult;
    }

    public void setGpuType(String gpuType) {
        this.gpuType = gpuType;
    }

    public void setGravitySensorResult(String gravitySensorResult) {
        this.gravitySensorResult = gravitySensorResult;
    }

    public void setGyroSensorResult(String gyroSensorResult) {
        this.gyroSensorResult = gyroSensorResult;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any string is stored, including null or text of any length, because no check is made here.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }

    public void setIsBatteryReplaced(String isBatteryReplaced) {
        this.isBatteryReplaced = isBatteryReplaced;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsHaveUsb(String isHaveUsb) {
        this.isHaveUsb = isHaveUsb;
    }

    public void setIsScratchStr(String isScratchStr) {
        this.isScratchStr = isScratchStr;
    }

    public void setIsScratchTitleStr(String isScratchTitleStr) {
        this.isScratchTitleStr = isScratchTitleStr;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMemtotal(String memtotal) {
        this.memtotal = memtotal;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelIncorrect(String modelIncorrect) {
        this.modelIncorrect = modelIncorrect;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNetworkLock(int networkLock) {
        this.networkLock = networkLock;
    }

    public void setNetworkMobile(String networkMobile) {
        this.networkMobile = networkMobile;
    }

    public void setNetworkTelecom(String networkTelecom) {
        this.networkTelecom = networkTelecom;
    }

    public void setNetworkUnicom(String networkUnicom) {
        this.networkUnicom = networkUnicom;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalModelName(String originalModelName) {
        this.originalModelName = originalModelName;
    }

    /**
     * Stores the value as given, so 0 or a negative page number is kept unchanged.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreenLock(int screenLock) {
        this.screenLock = screenLock;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    /**
     * Writes the String field only; systemType keeps its int value.
     */
    public void setSystemTypexxx(String systemTypexxx) {
        this.systemTypexxx = systemTypexxx;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsbManufacturer(String usbManufacturer) {
        this.usbManufacturer = usbManufacturer;
    }

    public void setUsbProduct(String usbProduct) {
        this.usbProduct = usbProduct;
    }

    public void setUsbSerialNumber(String usbSerialNumber) {
        this.usbSerialNumber = usbSerialNumber;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Builds one line by string concatenation, in an order that differs from the field declaration
     * order. String fields appear wrapped in single quotes and int fields bare. For example, a
     * bean with only id set to 5 prints id=5 and imei='null', along with the other defaults.
     */
    @Override
    public String toString() {
        // The text starts with the fixed label ReponseDeviceInfoBean2, not with the class name, so
        // renaming the class does not change this output.
        return "ReponseDeviceInfoBean2{" +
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
                ", machineId='" + machineId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", detectOrderId=" + detectOrderId +
                ", product='" + product + '\'' +
                ", board='" + board + '\'' +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", cpu='" + cpu + '\'' +
                ", cpuName='" + cpuName + '\'' +
                ", region='" + region + '\'' +
                ", language='" + language + '\'' +
                ", buildVersion='" + buildVersion + '\'' +
                ", imei='" + imei + '\'' +
                ", imei2='" + imei2 + '\'' +
                ", memtotal='" + memtotal + '\'' +
                ", storage='" + storage + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", locked='" + locked + '\'' +
                ", productId='" + productId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", usbProduct='" + usbProduct + '\'' +
                ", usbManufacturer='" + usbManufacturer + '\'' +
                ", usbSerialNumber='" + usbSerialNumber + '\'' +
                ", brandId=" + brandId +
                ", modelId=" + modelId +
                ", isopen='" + isopen + '\'' +
                ", coverageDay='" + coverageDay + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", cameraNumber=" + cameraNumber +
                ", baseband='" + baseband + '\'' +
                ", network='" + network + '\'' +
                ", color='" + color + '\'' +
                ", buyChannel='" + buyChannel + '\'' +
                ", backCamera=" + backCamera +
                ", frontCamera=" + frontCamera +
                ", buttonFingerprintResults=" + buttonFingerprintResults +
                ", automaticReboot=" + automaticReboot +
                ", andBatteryRepair=" + andBatteryRepair +
                ", androidFaceid=" + androidFaceid +
                ", deviceLock=" + deviceLock +
                ", screenLock=" + screenLock +
                ", expandCapacity=" + expandCapacity +
                ", androidRoot=" + androidRoot +
                ", systemType=" + systemType +
                ", gpuType='" + gpuType + '\'' +
                ", networkLock=" + networkLock +
                ", networkTelecom='" + networkTelecom + '\'' +
                ", networkMobile='" + networkMobile + '\'' +
                ", networkUnicom='" + networkUnicom + '\'' +
                ", isDelete=" + isDelete +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", backCameraResult='" + backCameraResult + '\'' +
                ", frontCameraResult='" + frontCameraResult + '\'' +
                ", buttonFingerprintResult='" + buttonFingerprintResult + '\'' +
                ", isBatteryReplaced='" + isBatteryReplaced + '\'' +
                ", facialEntryResult='" + facialEntryResult + '\'' +
                ", gravitySensorResult='" + gravitySensorResult + '\'' +
                ", distanceSensorResult='" + distanceSensorResult + '\'' +
                ", compassSensorResult='" + compassSensorResult + '\'' +
                ", gyroSensorResult='" + gyroSensorResult + '\'' +
                ", callResult='" + callResult + '\'' +
                ", detailId='" + detailId + '\'' +
                ", modelIncorrect='" + modelIncorrect + '\'' +
                ", originalModelName='" + originalModelName + '\'' +
                ", options='" + options + '\'' +
                ", isHaveUsb='" + isHaveUsb + '\'' +
                ", detectNo='" + detectNo + '\'' +
                ", isScratchStr='" + isScratchStr + '\'' +
                ", isScratchTitleStr='" + isScratchTitleStr + '\'' +
                ", cpuMainFrequency='" + cpuMainFrequency + '\'' +
                ", systemTypexxx='" + systemTypexxx + '\'' +
                ", cpuArchitecture='" + cpuArchitecture + '\'' +
                ", cpuCores='" + cpuCores + '\'' +
                '}';
    }
}
