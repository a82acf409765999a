/*
 * Collects a description of an Android device in one Serializable bean. It covers build and
 * hardware identity strings, CPU and GPU details, region and language, build version, two IMEI
 * slots plus a second IMEI pair, memory and storage, a lock string and a root flag, USB
 * identifiers, MAC address, baseband, display names, and a detection order number. Each getter and
 * setter stores or returns its value unchanged. Beyond Java's own defaults there are none, so
 * unset Strings are null and androidRoot is 0. toString concatenates the fields into one line.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class AndroidDeviceInfoVO implements Serializable {
    /**
     * product, board, brand, device, manufacturer and model are separate free-text Strings, and
     * nothing in this class fills them from the running system, so they hold only what a caller
     * sets.
     */
    private String product;
    private String board;
    private String brand;
    private String device;
    private String manufacturer;
    private String model;
    private String name;
    /**
     * cpu and cpuName are kept apart, and cpuFrequency further down is also a String, so any unit
     * or number format is left to whoever fills them.
     */
    private String cpu;
    private String cpuName;
    /**
     * region and language are plain Strings with no locale parsing or validation here.
     */
    private String region;
    private String language;
    private String buildVersion;
    /**
     * imei and imei2 are independent Strings, and either may be null while the other is set.
     */
    private String imei;
    private String imei2;
    /**
     * memtotal and storage are Strings, not numbers, so no arithmetic or unit conversion is done
     * on them in this class.
     */
    private String memtotal;
    private String storage;
    private String serialNo;
    /**
     * locked is a String rather than a boolean, so the meaning of its text is set entirely by the
     * caller.
     */
    private String locked;
    /**
     * productId, vendorId and the three usb fields are stored as plain Strings and none is parsed,
     * so their text is kept exactly as given.
     */
    private String productId;
    private String vendorId;
    private String usbProduct;
    private String usbManufacturer;
    private String usbSerialNumber;
    private String detectOrderId; //检测单号
    private String systemType;
    private String gpuType;
    private String baseband;
    private String macAddress;
    /**
     * androidRoot is the only primitive field, so unlike every other field here it reads 0 when
     * never set and cannot be null.
     */
    private int androidRoot;
    private String cpuFrequency;
    /**
     * This second IMEI pair is separate from imei and imei2, and setting one pair never changes
     * the other.
     */
    private String obstacleModeImei;
    private String obstacleModeImei2;
    /**
     * systemName and marketName are plain Strings stored and returned unchanged.
     */
    private String systemName;
    private String marketName;

    public int getAndroidRoot() {
        return androidRoot;
    }

    public String getBaseband() {
        return baseband;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getCpu() {
        return cpu;
    }

    public String getCpuFrequency() {
        return cpuFrequency;
    }

    public String getCpuName() {
        return cpuName;
    }

    public String getDetectOrderId() {
        return detectOrderId;
    }

    public String getGpuType() {
        return gpuType;
    }

    public String getImei() {
        return imei;
    }

    public String getImei2() {
        return imei2;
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

    public String getObstacleModeImei() {
        return obstacleModeImei;
    }

    public String getObstacleModeImei2() {
        return obstacleModeImei2;
    }

    public String getProductId() {
        return productId;
    }

    public String getRegion() {
        return region;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemType() {
        return systemType;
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

    public void setAndroidRoot(int androidRoot) {
        this.androidRoot = androidRoot;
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

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setCpuFrequency(String cpuFrequency) {
        this.cpuFrequency = cpuFrequency;
    }

    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGpuType(String gpuType) {
        this.gpuType = gpuType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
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

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMemtotal(String memtotal) {
        this.memtotal = memtotal;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObstacleModeImei(String obstacleModeImei) {
        this.obstacleModeImei = obstacleModeImei;
    }

    public void setObstacleModeImei2(String obstacleModeImei2) {
        this.obstacleModeImei2 = obstacleModeImei2;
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

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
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

    @Override
    public String toString() {
        // Joins the fields in declaration order from product through obstacleModeImei2, wrapping
        // each value in single quotes. androidRoot is quoted too, so an unset instance shows
        // androidRoot='0'.
        return "AndroidDeviceInfoVO{" +
                "product='" + product + '\'' +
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
                ", detectOrderId='" + detectOrderId + '\'' +
                ", systemType='" + systemType + '\'' +
                ", gpuType='" + gpuType + '\'' +
                ", baseband='" + baseband + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", androidRoot='" + androidRoot + '\'' +
                ", cpuFrequency='" + cpuFrequency + '\'' +
                ", obstacleModeImei='" + obstacleModeImei + '\'' +
                ", obstacleModeImei2='" + obstacleModeImei2 + '\'' +
                '}';
    }

    /**
     * These getters for the first declared fields, memtotal, storage and marketName sit after
     * toString and return the stored values the same way as the earlier accessors.
     */
    public String getProduct() {
        return product;
    }

    public String getBoard() {
        return board;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice() {
        return device;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getMemtotal() {
        return memtotal;
    }

    public String getStorage() {
        return storage;
    }

    public String getMarketName() {
        return marketName;
    }
}
