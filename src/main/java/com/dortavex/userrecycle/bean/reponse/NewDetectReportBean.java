/*
 * Serializable report bean that groups device facts, per-function results, a fineness summary and
 * media path lists for one detection, with its nested classes describing the entries of those
 * parts. All nested classes are non-static inner classes, so each instance holds a hidden
 * reference to an enclosing NewDetectReportBean, and creating one directly needs an outer
 * instance, as in report.new DeviceBaseInfo(). Accessors only store or return references; nothing
 * is computed or validated.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class NewDetectReportBean implements Serializable {

    /**
     * A list of entries despite the singular name; each DeviceBaseInfo carries its own key, title,
     * value text and two display-area numbers.
     */
    private List<DeviceBaseInfo> deviceBaseInfo;
    private BaseInfo baseInfo;
    private List<DetectFunctionResultList> detectFunctionResultList;
    private FinenessReportVO finenessReportVO;

    /**
     * The media lists are kept by reference with no copying, so the bean and its caller share any
     * list handed across.
     */
    private List<String> photoList;
    private List<String> phoneMediaList;
    private List<String> checkFaultPhotoList;
    private List<String> faultMediaPaths;
    /**
     * detectNo and detectEndTime are plain Strings; no date parsing happens here.
     */
    private String detectNo;
    private String detectEndTime;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public List<String> getCheckFaultPhotoList() {
        return checkFaultPhotoList;
    }

    public String getDetectEndTime() {
        return detectEndTime;
    }

    public List<DetectFunctionResultList> getDetectFunctionResultList() {
        return detectFunctionResultList;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public List<DeviceBaseInfo> getDeviceBaseInfo() {
        return deviceBaseInfo;
    }

    public FinenessReportVO getFinenessReportVO() {
        return finenessReportVO;
    }

    public List<String> getPhoneMediaList() {
        return phoneMediaList;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCheckFaultPhotoList(List<String> checkFaultPhotoList) {
        this.checkFaultPhotoList = checkFaultPhotoList;
    }

    public void setDetectEndTime(String detectEndTime) {
        this.detectEndTime = detectEndTime;
    }

    public void setDetectFunctionResultList(List<DetectFunctionResultList> detectFunctionResultList) {
        this.detectFunctionResultList = detectFunctionResultList;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDeviceBaseInfo(List<DeviceBaseInfo> deviceBaseInfo) {
        this.deviceBaseInfo = deviceBaseInfo;
    }

    public void setFinenessReportVO(FinenessReportVO finenessReportVO) {
        this.finenessReportVO = finenessReportVO;
    }

    public void setPhoneMediaList(List<String> phoneMediaList) {
        this.phoneMediaList = phoneMediaList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public class FinenessReportVO implements Serializable {
        private String appearFinenessName;
        private String functionFinenessName;
        /**
         * A boxed Boolean with three states, null, true and false; unboxing it in a condition
         * without a null check throws NullPointerException when it was never set.
         */
        private Boolean hasPlatformFinenessTemp;

        public String getAppearFinenessName() {
            return appearFinenessName;
        }

        public Boolean getHasPlatformFinenessTemp() {
            return hasPlatformFinenessTemp;
        }

        public String getFunctionFinenessName() {
            return functionFinenessName;
        }

        public void setAppearFinenessName(String appearFinenessName) {
            this.appearFinenessName = appearFinenessName;
        }

        public void setFunctionFinenessName(String functionFinenessName) {
            this.functionFinenessName = functionFinenessName;
        }

        public void setHasPlatformFinenessTemp(Boolean hasPlatformFinenessTemp) {
            this.hasPlatformFinenessTemp = hasPlatformFinenessTemp;
        }
    }

    public class DeviceBaseInfo implements Serializable {
        /**
         * Compile-time int constants 1, 2 and 3; being constant variables they are allowed as
         * static members of this non-static inner class, and their distinct values let code switch
         * on them.
         */
        public static final int AREA_TITLE = 1;

        public static final int AREA_LITTLE_TEXT = 2;
        public static final int AREA_INFO = 3;

        /**
         * Two independent long values; neither is derived from the other or checked against the
         * AREA constants in this class.
         */
        private long appDisplayArea;
        private String key;
        private String title;
        private String valueStr;
        private long pdfDisplayArea;


        public long getAppDisplayArea() {
            return appDisplayArea;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValueStr() {
            return valueStr;
        }

        /**
         * The accessor pair is spelled getpdfDisplayArea and setpdfDisplayArea with a lower-case
         * p, so a reflective lookup by the name getPdfDisplayArea will not find it.
         */
        public long getpdfDisplayArea() {
            return pdfDisplayArea;
        }

        public void setAppDisplayArea(long appDisplayArea) {
            this.appDisplayArea = appDisplayArea;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public void setpdfDisplayArea(long pdfDisplayArea) {
            this.pdfDisplayArea = pdfDisplayArea;
        }
    }

    /**
     * Holds one result section: a name, a textual total, an int type and a list of the
     * same-package GroupVOList type.
     */
    public class DetectFunctionResultList implements Serializable {
        private List<GroupVOList> groupVOList;
        private String name;
        private String total;
        private int type;

        public List<GroupVOList> getGroupVOList() {
            return groupVOList;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setGroupVOList(List<GroupVOList> groupVOList) {
            this.groupVOList = groupVOList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Starts true, so a section counts as shown until setShowRv(false) is called; although
         * declared after the accessors, the initializer still runs when the object is constructed,
         * like every field initializer.
         */
        private boolean mIsShowRv = true;

        public boolean isShowRv() {
            return mIsShowRv;
        }

        public void setShowRv(boolean showRv) {
            mIsShowRv = showRv;
        }
    }

    /**
     * Within this file this nested class shadows the top-level ItemVOList of the same package, so
     * every bare use of the name here means this class.
     */
    public class ItemVOList {
        private List<String> faultMediaPaths;
        private boolean isManual;
        private String name;
        private List<String> optionDescription;
        private String optionName;
        /**
         * url is typed Object, so a caller must check its runtime type before treating it as text;
         * its accessors are spelled geturl and seturl in lower case.
         */
        private Object url;

        public List<String> getFaultMediaPaths() {
            return faultMediaPaths;
        }

        /**
         * The getter is getIsManual and the setter setIsManual, unlike the isManual() and
         * setManual pair on the top-level ItemVOList.
         */
        public boolean getIsManual() {
            return isManual;
        }

        public String getName() {
            return name;
        }

        public List<String> getOptionDescription() {
            return optionDescription;
        }

        public String getOptionName() {
            return optionName;
        }

        public Object geturl() {
            return url;
        }

        public void setFaultMediaPaths(List<String> faultMediaPaths) {
            this.faultMediaPaths = faultMediaPaths;
        }

        public void setIsManual(boolean isManual) {
            this.isManual = isManual;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptionDescription(List<String> optionDescription) {
            this.optionDescription = optionDescription;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void seturl(Object url) {
            this.url = url;
        }
    }
}
