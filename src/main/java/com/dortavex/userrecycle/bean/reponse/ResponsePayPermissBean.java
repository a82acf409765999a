/*
 * Holds a set of permissions and switches that decide payment options, marketing rights,
 * recognition features and which recycle or renewal path applies. Most fields are booleans, with a
 * few small integer codes and Strings. Each field has a getter and most have a setter. No method
 * validates or combines values, so every decision is left to the code that reads them. Unset
 * booleans read false, ints 0 and Strings null, which readers see as switched off or unknown.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * 当前类的功能：获取支付方式、营销权、是否提现、是否充值（当提现成功为0时，需要调用此接口查询）
 * clerkPermiss（获取营销人员权限）
 * ipadRecycling (是否为IPAD回收)
 * specialRenewProcess (是否走诚退续退)
 * telecomSubsidy (电信补贴 {true:提示申请电信补贴不能回收   false:无限制都可以回收})
 * valuation : 估价模块 删除icon、中奖信息、价格上方controller切换以及和估价Controller一起操作的如dialog和没有状态change的local  false 是展示原有icon控制器
 * fivegRenewSwitch：前后盖5G识别
 * integralSwitch：支付页运费抵扣开关（true显示）
 * deductionRollSwitch：支付页拓展优惠券抵扣卷开关（true显示）
 * kubaoRenewed：是否已续费
 * #续退流程
 * borderRecognitionSwitch：边框识别开关（true表示开）
 * machineTypeAppleThird：是否走三方机器
 * expressLock：平台作弊立即流转
 * oldChangeNew(续转成后跳到到办理步骤)
 * preScanCode(预约工单扫码)
 * dividesTwo(展示工单二维码)
 */
public class ResponsePayPermissBean implements Serializable {


    /**
     * clerkPermiss : false
     * aliPay : true
     * wechatPay : true
     * rechargePermiss : true 判断是否充值
     * oppoReview
     *
     */

    private String appName;//应用名称
    /**
     * This flag has a getter but no setter. So do the two payment flags after it, rechargePermiss,
     * and the five flags from invitePermiss through isHalfLocalReview. Within this class they are
     * only read and otherwise keep the boolean default false.
     */
    private boolean clerkPermiss;//营销权限
    private boolean aliPay;//alipay支付是否打开
    private boolean wechatPay;//微信支付是否打开
    private  boolean business;//重检是否获取二维码
    private boolean deductionRollSwitch;//支付页拓展优惠券抵扣券开关
    private boolean rechargePermiss;//是否选择充值
    private boolean oldChangeNew;//续转新是否跳到办理步骤
    private boolean invitePermiss;//邀约权限
    /**
     * The is prefix belongs to the field name. The getter is isInsurance(), so the JavaBeans
     * property derived from it is insurance, not isInsurance.
     */
    private boolean isInsurance;//是否保险
    private boolean isKepler;//是否开普勒
    private boolean isRepair;//是否维修
    private boolean isHalfLocalReview;//半估本地抢单或者环保计划是否开启
    /**
     * Written by setAppointment and read by isAppointment. It pairs with appointmentTime, which is
     * stored separately and is never checked against this flag.
     */
    private boolean isAppointment;//是否预约锁屏并预约时间
    /**
     * Primitive int, so an unset value reads 0, which lies outside the 1 and 2 codes listed.
     */
    private int machinePattern;//机器型号 1-细菌机器、2-触摸机器
    /**
     * Kept as a String with no format check. Any parsing into a date or time is up to the reader,
     * and null means none was set.
     */
    private String appointmentTime;//预约时间
    private boolean interactive;//交互是否开启（互动营销、裂屏送钱、扫码送r币）拓展看原业务逻辑
    private boolean clerkInvitation;//邀约是否开启
    private boolean isAppleValuation;//苹果估价开关
    private String appleType;//苹果型号
    /**
     * The recognition and camera switches are independent of each other. Nothing here ties
     * backRecognition, borderRecognitionSwitch or fivegRenewSwitch together, so a reader may get
     * any combination.
     */
    private boolean backRecognition;//后盖识别是否开启
    private boolean borderRecognitionSwitch;//边框识别是否开启
    private boolean cameraSwitch;//手机照相功能开关
    private boolean rebootSwitch;//机器检测重启开关（true:显示)
    private boolean machineTypeAppleThird;//苹果是否走三方估价
    private boolean kuBaoPayType;//原本蒲公英的金额展示问题
    private boolean imageStrictSwitch;//半估类型图片是否检测
    /**
     * An unset value reads false, which the comment maps to the non-plan case.
     */
    private boolean fundRenewalModel;// true是计划模式false是非计划移机
    /**
     * An unset value reads false, which the comment maps to skipping the scan.
     */
    private boolean preScanCode;// true是预约工单扫码false是跳过扫
    private  boolean telecomRenew ;//是否是诚信回收
    private boolean reportOpenDoor;//是否允许开门  （续退流程）
    private boolean kubaoRenewed;//是否已续费平台的人  （正常流程先主动扫码）
    private boolean fivegRenewSwitch;//前后盖5G识别
    private boolean valuation;//估价模块开关
    /**
     * operator and operatorType use the same 0 to 4 codes but map them to different ids in their
     * comments, so pick the field whose id scheme the reader expects. An unset int reads 0, the
     * no-card code.
     */
    private  int operator;//netoperatortype： 0：没卡(平台id 5) 1：中国移动(平台id 2) 2:中国联通 (平台id 3) 3：中国电信(平台id 4) 4：国外运营商（平台id 5）
    private  int operatorType;//netoperatortype： 0：没卡(平台id 5) 1：中国移动(1) 2:中国联通 (2) 3：中国电信(3) 4：国外运营商（5）
    /**
     * An unset value reads 0, which the comment names the default channel.
     */
    private int versionType;//表示通过渠道渠道名称区分版本 0：默认渠道，1：蒲公英,2:电信公版
    /**
     * Stored independently of operator and operatorType; this class derives none of them from
     * another.
     */
    private int providerId;//运营商id
    private boolean telecomSubsidy ;//电信补贴
    private boolean specialRenewProcess ;//是否走诚退续退
    private boolean dividesTwo;//是否在activity上显示二维码 (搬家那块的二维码显示或隐藏)
    private boolean ipadRecycling;//IPAD是否走回收流程（不走价格展示、提交工单）
    private boolean subsidyActivity;//估价页面是否展示国补
    /**
     * An int flag rather than a boolean: 1 means yes and 0 no per its comment, and an unset value
     * reads 0. Values other than 0 and 1 are stored as given.
     */
    private int expressLock;//快捷锁屏配置（是否允许续转）0否 1是
    private boolean oppoReview;//允许展示OPPO
    private boolean expressBidNew;//请求估价时是否需要传递新字段 refrigeratorNewOne
    private boolean cmccOffline;//移动开始营销流程（同联通网络）
    private boolean showAllBidPrice; //是否显示所有供应商报价
    private boolean worryFreeChangeMachine; //是否无忧换机
    private boolean fissionIsLogin; //分享是否强制登录
    private boolean evalChange;//评估改变与环保计划是否开启属性
    private boolean ifOpenCancelRecyclingSurvey;//是否开启取消回收问卷并返回

    /**
     * Returns null when never set, since nothing here supplies a default name.
     */
    public String getAppName() {
        return appName;
    }

    public String getAppleType() {
        return appleType;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    /**
     * A boolean getter with the get prefix, which JavaBeans also accepts, giving the property
     * deductionRollSwitch as an is getter would.
     */
    public boolean getDeductionRollSwitch() {
        return deductionRollSwitch;
    }

    /**
     * Returns the raw int code, and callers compare it with the documented 0 and 1 themselves.
     */
    public int getExpressLock() {
        return expressLock;
    }

    /**
     * Reads integralSwitch, which is declared near the end of the class together with rebate,
     * padPayType and padPhotoRecognition.
     */
    public boolean getIntegralSwitch() {
        return integralSwitch;
    }

    public int getMachinePattern() {
        return machinePattern;
    }

    /**
     * Returns the raw code; turning it into a platform id as the field comment describes is not
     * done in this class.
     */
    public int getOperator() {
        return operator;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public int getProviderId() {
        return providerId;
    }

    public int getVersionType() {
        return versionType;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public boolean isAppleValuation() {
        return isAppleValuation;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public boolean isBackRecognition() {
        return backRecognition;
    }

    public boolean isBorderRecognitionSwitch() {
        return borderRecognitionSwitch;
    }

    public boolean isBusiness() {
        return business;
    }

    public boolean isCameraSwitch() {
        return cameraSwitch;
    }

    public boolean isClerkInvitation() {
        return clerkInvitation;
    }

    public boolean isClerkPermiss() {
        return clerkPermiss;
    }

    public boolean isCmccOffline() {
        return cmccOffline;
    }

    public boolean isDividesTwo() {
        return dividesTwo;
    }

    public boolean isEvalChange() {
        return evalChange;
    }

    public boolean isExpressBidNew() {
        return expressBidNew;
    }

    public boolean isFissionIsLogin() {
        return fissionIsLogin;
    }

    public boolean isFivegRenewSwitch() {
        return fivegRenewSwitch;
    }

    public boolean isFundRenewalModel() {
        return fundRenewalModel;
    }

    public boolean isHalfLocalReview() {
        return isHalfLocalReview;
    }

    public boolean isIfOpenCancelRecyclingSurvey() {
        return ifOpenCancelRecyclingSurvey;
    }

    public boolean isImageStrictSwitch() {
        return imageStrictSwitch;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isInvitePermiss() {
        return invitePermiss;
    }

    public boolean isIpadRecycling() {
        return ipadRecycling;
    }

    public boolean isKepler() {
        return isKepler;
    }

    public boolean isKuBaoPayType() {
        return kuBaoPayType;
    }

    public boolean isKubaoRenewed() {
        return kubaoRenewed;
    }

    public boolean isMachineTypeAppleThird() {
        return machineTypeAppleThird;
    }

    public boolean isOldChangeNew() {
        return oldChangeNew;
    }

    public boolean isOppoReview() {
        return oppoReview;
    }

    public boolean isPadPayType() {
        return padPayType;
    }

    public boolean isPadPhotoRecognition() {
        return padPhotoRecognition;
    }

    public boolean isPreScanCode() {
        return preScanCode;
    }

    public boolean isRebate() {
        return rebate;
    }

    public boolean isRebootSwitch() {
        return rebootSwitch;
    }

    public boolean isRechargePermiss() {
        return rechargePermiss;
    }

    public boolean isRepair() {
        return isRepair;
    }

    public boolean isReportOpenDoor() {
        return reportOpenDoor;
    }

    public boolean isShowAllBidPrice() {
        return showAllBidPrice;
    }

    public boolean isSpecialRenewProcess() {
        return specialRenewProcess;
    }

    public boolean isSubsidyActivity() {
        return subsidyActivity;
    }

    public boolean isTelecomRenew() {
        return telecomRenew;
    }

    public boolean isTelecomSubsidy() {
        return telecomSubsidy;
    }

    public boolean isValuation() {
        return valuation;
    }

    public boolean isWechatPay() {
        return wechatPay;
    }

    public boolean isWorryFreeChangeMachine() {
        return worryFreeChangeMachine;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppleType(String appleType) {
        this.appleType = appleType;
    }

    public void setAppleValuation(boolean appleValuation) {
        isAppleValuation = appleValuation;
    }

    /**
     * Writes the isAppointment field; the setter name drops the is prefix that the field carries.
     */
    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setBackRecognition(boolean backRecognition) {
        this.backRecognition = backRecognition;
    }

    public void setBorderRecognitionSwitch(boolean borderRecognitionSwitch) {
        this.borderRecognitionSwitch = borderRecognitionSwitch;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setCameraSwitch(boolean cameraSwitch) {
        this.cameraSwitch = cameraSwitch;
    }

    public void setClerkInvitation(boolean clerkInvitation) {
        this.clerkInvitation = clerkInvitation;
    }

    public void setCmccOffline(boolean cmccOffline) {
        this.cmccOffline = cmccOffline;
    }

    public void setDeductionRollSwitch(boolean deductionRollSwitch) {
        this.deductionRollSwitch = deductionRollSwitch;
    }

    public void setDividesTwo(boolean dividesTwo) {
        this.dividesTwo = dividesTwo;
    }

    public void setEvalChange(boolean evalChange) {
        this.evalChange = evalChange;
    }

    public void setExpressBidNew(boolean expressBidNew) {
        this.expressBidNew = expressBidNew;
    }

    /**
     * Accepts any int, including values other than 0 and 1, without checking.
     */
    public void setExpressLock(int expressLock) {
        this.expressLock = expressLock;
    }

    public void setFissionIsLogin(boolean fissionIsLogin) {
        this.fissionIsLogin = fissionIsLogin;
    }

    public void setFivegRenewSwitch(boolean fivegRenewSwitch) {
        this.fivegRenewSwitch = fivegRenewSwitch;
    }

    public void setFundRenewalModel(boolean fundRenewalModel) {
        this.fundRenewalModel = fundRenewalModel;
    }

    public void setIfOpenCancelRecyclingSurvey(boolean ifOpenCancelRecyclingSurvey) {
        this.ifOpenCancelRecyclingSurvey = ifOpenCancelRecyclingSurvey;
    }

    public void setImageStrictSwitch(boolean imageStrictSwitch) {
        this.imageStrictSwitch = imageStrictSwitch;
    }

    public void setIntegralSwitch(boolean integralSwitch) {
        this.integralSwitch = integralSwitch;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setIpadRecycling(boolean ipadRecycling) {
        this.ipadRecycling = ipadRecycling;
    }

    public void setKuBaoPayType(boolean kuBaoPayType) {
        this.kuBaoPayType = kuBaoPayType;
    }

    public void setKubaoRenewed(boolean kubaoRenewed) {
        this.kubaoRenewed = kubaoRenewed;
    }

    /**
     * No check that the value is 1 or 2.
     */
    public void setMachinePattern(int machinePattern) {
        this.machinePattern = machinePattern;
    }

    public void setMachineTypeAppleThird(boolean machineTypeAppleThird) {
        this.machineTypeAppleThird = machineTypeAppleThird;
    }

    public void setOldChangeNew(boolean oldChangeNew) {
        this.oldChangeNew = oldChangeNew;
    }

    /**
     * No range check; codes outside the documented 0 to 4 are stored as given.
     */
    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setOppoReview(boolean oppoReview) {
        this.oppoReview = oppoReview;
    }

    public void setPadPayType(boolean padPayType) {
        this.padPayType = padPayType;
    }

    public void setPadPhotoRecognition(boolean padPhotoRecognition) {
        this.padPhotoRecognition = padPhotoRecognition;
    }

    public void setPreScanCode(boolean preScanCode) {
        this.preScanCode = preScanCode;
    }

    /**
     * Stored as given; operator and operatorType are not updated to match.
     */
    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public void setRebate(boolean rebate) {
        this.rebate = rebate;
    }

    public void setRebootSwitch(boolean rebootSwitch) {
        this.rebootSwitch = rebootSwitch;
    }

    public void setReportOpenDoor(boolean reportOpenDoor) {
        this.reportOpenDoor = reportOpenDoor;
    }

    public void setShowAllBidPrice(boolean showAllBidPrice) {
        this.showAllBidPrice = showAllBidPrice;
    }

    public void setSpecialRenewProcess(boolean specialRenewProcess) {
        this.specialRenewProcess = specialRenewProcess;
    }

    public void setSubsidyActivity(boolean subsidyActivity) {
        this.subsidyActivity = subsidyActivity;
    }

    public void setTelecomRenew(boolean telecomRenew) {
        this.telecomRenew = telecomRenew;
    }

    public void setTelecomSubsidy(boolean telecomSubsidy) {
        this.telecomSubsidy = telecomSubsidy;
    }

    public void setValuation(boolean valuation) {
        this.valuation = valuation;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public void setWorryFreeChangeMachine(boolean worryFreeChangeMachine) {
        this.worryFreeChangeMachine = worryFreeChangeMachine;
    }

    /**
     * Declared after all the accessors. Java resolves instance fields anywhere in the class body,
     * so the earlier getIntegralSwitch and setIntegralSwitch compile and behave the same.
     */
    private boolean integralSwitch;//支付页运费抵扣开关（true显示）


    /**
     * No field comment; its only uses in this class are isRebate, setRebate and toString.
     */
    private boolean rebate;
    private boolean padPayType;//续退流程二次询问开关（true显示）
    private boolean padPhotoRecognition;//续退流程图片识别开关


    @Override
    public String toString() {
        // Prints a fixed, hand-ordered subset of the fields. Among those left out are appName,
        // machinePattern, providerId, telecomSubsidy, ipadRecycling, subsidyActivity,
        // showAllBidPrice and padPayType, so read such values through their getters when
        // debugging.
        return "ResponsePayPermissBean{" +
                "clerkPermiss=" + clerkPermiss +
                ", aliPay=" + aliPay +
                ", wechatPay=" + wechatPay +
                ", rechargePermiss=" + rechargePermiss +
                ", oldChangeNew=" + oldChangeNew +
                ", invitePermiss=" + invitePermiss +
                ", isInsurance=" + isInsurance +
                ", isKepler=" + isKepler +
                ", isRepair=" + isRepair +
                ", isHalfLocalReview=" + isHalfLocalReview +
                ", isAppointment=" + isAppointment +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", interactive=" + interactive +
                ", clerkInvitation=" + clerkInvitation +
                ", isAppleValuation=" + isAppleValuation +
                ", appleType='" + appleType + '\'' +
                ", backRecognition=" + backRecognition +
                ", borderRecognitionSwitch=" + borderRecognitionSwitch +
                ", cameraSwitch=" + cameraSwitch +
                ", rebootSwitch=" + rebootSwitch +
                ", machineTypeAppleThird=" + machineTypeAppleThird +
                ", kuBaoPayType=" + kuBaoPayType +
                ", imageStrictSwitch=" + imageStrictSwitch +
                ", rebate=" + rebate +
                ", fundRenewalModel=" + fundRenewalModel +
                ", preScanCode=" + preScanCode +
                ", telecomRenew=" + telecomRenew +
                ", reportOpenDoor=" + reportOpenDoor +
                ", deductionRollSwitch=" + deductionRollSwitch +
                ", integralSwitch=" + integralSwitch +
                ", operator=" + operator +
                ", valuation=" + valuation +
                ", kubaoRenewed=" + kubaoRenewed +
                ", fivegRenewSwitch=" + fivegRenewSwitch +
                ", operatorType=" + operatorType +
                ", versionType=" + versionType +
                ", expressLock=" + expressLock +
                ", dividesTwo=" + dividesTwo +
                ", business=" + business +
                ", specialRenewProcess=" + specialRenewProcess +
                ", expressBidNew=" + expressBidNew +
                '}';
    }
}
