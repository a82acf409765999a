/*
 * Device-check helpers that combine a lazily created singleton with static methods. The singleton
 * measures the display and returns ratios of that size to screen dimensions held on
 * UserRecycleApplication; compute must run first, or both ratios stay 0. The static methods check
 * for a SIM in two slots, test whether NFC is on, decide whether the screen is wide, and derive a
 * scale factor. They also turn detection questions and options into selectable result lists.
 * createList builds the CameraShootBean list that isNormal then judges, and the SIM checks clear
 * shared Constants fields after reading them.
 */
package com.dortavex.userrecycle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.nfc.NfcAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.activity.LogHelper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Utils utils;
    /**
     * Width in pixels with the display treated as portrait, set by compute; both size fields stay
     * 0 until compute runs.
     */
    private int mDisplayWidth = 0;
    private int mDIsplayHeight = 0;
    /**
     * Read once when the class loads; compute reassigns both from the same application fields, so
     * later values there reach the scale getters.
     */
    private static float STANDARD_WIDTH = UserRecycleApplication.screenWidth;
    private static float STANDARD_HEIGHT = UserRecycleApplication.screenHeight;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Private, so instances come only from getInstance; the application context is kept in a
     * static field.
     */
    private Utils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Makes width the shorter side: a 2400x1080 landscape reading gives width 1080 and height 2400
     * with no status-bar deduction, while in portrait the status-bar height is subtracted from the
     * height.
     */
    public void compute(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            if (metric.widthPixels > metric.heightPixels) {
                mDisplayWidth = metric.heightPixels;
                mDIsplayHeight = metric.widthPixels;
            } else {
                mDisplayWidth = metric.widthPixels;
                mDIsplayHeight = metric.heightPixels - getStatusBarHeight(context);
            }
        }

//        屏幕真实尺寸（含虚拟按键）
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        // The real size includes system decoration such as virtual keys; y goes to spareIntC and x
        // to spareIntB.
        UserRecycleApplication.spareIntC = point.y;
        UserRecycleApplication.spareIntB = point.x;

        LogHelper.e(new StringBuilder("Context--mScreenWidth2="), UserRecycleApplication.spareIntB);

        STANDARD_WIDTH = UserRecycleApplication.screenWidth;
        STANDARD_HEIGHT = UserRecycleApplication.screenHeight;
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return
     * that same object.
     */
    public static Utils getInstance(Context context) {
        if (utils == null) {
            utils = new Utils(context.getApplicationContext());
        }

        return utils;
    }

    /**
     * SIM卡是否存在
     *
     * @return boolean
     */
    public static boolean hasDetectSim1() {
        boolean hasSimCard = false;

        // Slot 0 is probed first, then the signal-strength listener is removed whatever the
        // result.
        boolean flag = DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_0);
        DetectBotUtil.onDestorySimSignalStrengthsListener();
        if (flag) {
            hasSimCard = true;
        } else {//flag false无卡或者有卡但未激活
            // Fallback probe; it is overridden to false when both the operator name for slot 1 and
            // the carrier name are empty.
            hasSimCard = DetectBotUtil.detectSimByOther(Constants.SIM_SLOT_INDEX_0);
            if (TextUtils.isEmpty(Constants.networkOperatorName1) && TextUtils.isEmpty(Constants.sCarrierName)) {
                hasSimCard = false;
            }
        }
        // Both shared names are reset after every check so the next check cannot reuse this slot's
        // values.
        Constants.networkOperatorName1 = "";
        Constants.sCarrierName = "";
        return hasSimCard;
    }

    /**
     * SIM卡是否存在
     *
     * @return boolean
     */
    public static boolean hasDetectSim2() {
        // Same steps as hasDetectSim1 but for slot index 1, with networkOperatorName2 as the
        // operator name it checks and clears.
        boolean hasSimCard = false;

        boolean flag = DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_1);
        DetectBotUtil.onDestorySimSignalStrengthsListener();
        if (flag) {
            hasSimCard = true;
        } else {//flag false无卡或者有卡但未激活
            hasSimCard = DetectBotUtil.detectSimByOther(Constants.SIM_SLOT_INDEX_1);
            if (TextUtils.isEmpty(Constants.networkOperatorName2) && TextUtils.isEmpty(Constants.sCarrierName)) {
                hasSimCard = false;
            }
        }
        Constants.networkOperatorName2 = "";
        Constants.sCarrierName = "";
        return hasSimCard;
    }

    /**
     * 手机是否存在并已开启NFC
     */
    public static boolean hasNfc(Context context) {
        // getDefaultAdapter returns null on devices without NFC hardware, which makes this false.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);

        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * 检测手机是否为可折叠屏
     *
     * @return boolean
     */
    public static boolean isOpenFoldingScreen() {
        // Any screen wider than 1500 pixels counts as an unfolded folding screen.
        return UserRecycleApplication.screenWidth > 1500 ? true : false;//可折叠屏
    }

    /**
     * 可以使用此方法来计算折叠屏手机的比例系数
     *
     * @return float
     */
    public static float scale() {

        if (UserRecycleApplication.screenWidth > 1500) {
            // Ratio of the full diagonal to the diagonal with width halved: 2000x1500 gives 2500 /
            // about 1802.8, so about 1.387.
            return (float) (Math.sqrt(UserRecycleApplication.screenWidth * UserRecycleApplication.screenWidth + UserRecycleApplication.screenHeight * UserRecycleApplication.screenHeight) / Math.sqrt((UserRecycleApplication.screenWidth / 2) * (UserRecycleApplication.screenWidth / 2) + UserRecycleApplication.screenHeight * UserRecycleApplication.screenHeight));
        } else {
            return 1;
        }
    }

    /**
     * @return 比例
     */
    public float getHorizaontalScale() {
        // Until compute runs this returns 0; a zero STANDARD_WIDTH would make the float division
        // give NaN or infinity.
        return mDisplayWidth / STANDARD_WIDTH;
    }

    public float getVerticalScale() {
        return mDIsplayHeight / STANDARD_HEIGHT;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, so the
        // height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 判断输入检测项选项数据是否就两条，两个选项为正常和异常两条
     *
     * @return Boolean
     */
    public static boolean hasTwoData(List<ResponseOptionDBean> dBeans) {
        boolean hasTwoData = false;
        // Null or any size other than two returns false and leaves the list untouched; with
        // exactly two the entries are rewritten and true is returned.
        if (dBeans != null && dBeans.size() == 2) {
            hasTwoData = true;
        } else {
            return hasTwoData;
        }
        for (int i = 0; i < dBeans.size(); i++) {
            ResponseOptionDBean dBean = dBeans.get(i);
            int isNormal = dBean.getIsNormal();

            // Normal options are marked as already detected with -1; every other option gets 0 and
            // is forced to abnormal, so any isNormal value except 1 becomes 0.
            if (isNormal == 1) {//1正常
                dBean.setAlreadyDetect(-1);//已检测过
            } else {
                dBean.setAlreadyDetect(0);//未检测过
                dBean.setIsNormal(0);//设置为异常
            }

        }

        return hasTwoData;
    }

    /**
     * 判断结论是否正常
     *
     * @return Boolean
     */
    public static boolean isNormal(List<CameraShootBean> beanList) {
        boolean isNormal = false;
        // A null or empty list gives false.
        if (beanList != null && beanList.size() > 0) {

            // With one question, the result is true when any selected option in it is normal.
            if (beanList.size() == 1) {
                for (int i = 0; i < beanList.size(); i++) {
                    CameraShootBean shootBean = beanList.get(i);
                    List<CameraShootBean.CameraShootBean2> list = shootBean.getContent();

                    // getContent() may be null when createList skipped an empty option list. A null
                    // list has no selected option.
                    for (int j = 0; list != null && j < list.size(); j++) {
                        CameraShootBean.CameraShootBean2 shootBean2 = list.get(j);
                        boolean isSelect = shootBean2.isSelect();
                        int resultIsNormal = shootBean2.getIsNormal();
                        if (isSelect && resultIsNormal == 1) {//选中的item的数据要正常
                            isNormal = true;
                            break;
                        }
                    }
                }
            } else {
                // With several questions, sum counts those having a selected normal option; the
                // first question without one stops the loop, so with three questions and none in
                // the second, sum ends at 1 and the result is false.
                int sum = 0;
                loop:
                for (int i = 0; i < beanList.size(); i++) {
                    CameraShootBean shootBean = beanList.get(i);
                    List<CameraShootBean.CameraShootBean2> list = shootBean.getContent();

                    boolean flag = true;
                    for (int j = 0; list != null && j < list.size(); j++) {
                        CameraShootBean.CameraShootBean2 shootBean2 = list.get(j);
                        boolean isSelect = shootBean2.isSelect();
                        int resultIsNormal = shootBean2.getIsNormal();
                        if (isSelect && resultIsNormal == 1) {//选中的item的数据要正常
                            flag = false;
                            sum++;
                            break;
                        }
                    }

                    // flag stays true when no selected normal option was found, including a null
                    // option list.
                    if (flag) {
                        break loop;
                    }
                }

                if (sum == beanList.size()) {
                    isNormal = true;
                }
            }
        }

        return isNormal;
    }


    /**
     * 创建试机后结果数据集合
     *
     * @return list
     */
    public static List<CameraShootBean> createList(DetectResultBean bean) {
        // bean must not be null, since getChild is called on it directly; a null or empty child
        // list gives an empty result.
        ArrayList<CameraShootBean> beanArrayList = new ArrayList<>();
        List<DetectResultChildBean> childBeans = bean.getChild();
        if (childBeans != null && childBeans.size() > 0) {
            for (int i = 0; i < childBeans.size(); i++) {
                DetectResultChildBean childBean = childBeans.get(i);
                // Null children are skipped, so the result can be shorter than the child list.
                if (childBean != null) {
                    String title = childBean.getQuestionName();
                    int multipleChoice = childBean.getMultipleChoice();
                    CameraShootBean shootBean = new CameraShootBean();
                    shootBean.setKey(childBean.getKey());
                    shootBean.setTitle(title);
                    shootBean.setMultipleChoice(multipleChoice);
                    shootBean.setQuestionDesc(childBean.getQuestionDesc());//检测项的描述

                    List<ResponseOptionDBean> content = childBean.getData();

                    // When a child has no options, content is never set on the shoot bean, which
                    // is the null case that isNormal tolerates.
                    if (content != null && content.size() > 0) {
                        ArrayList<CameraShootBean.CameraShootBean2> beanArrayList2 = new ArrayList<>();
                        for (int j = 0; j < content.size(); j++) {
                            // CameraShootBean2 is an inner class, so each option is created
                            // through its owning shootBean.
                            CameraShootBean.CameraShootBean2 bean2 = shootBean.new CameraShootBean2();
                            ResponseOptionDBean dBean = content.get(j);

                            // Null options are dropped; the others keep their order.
                            if (dBean != null) {
                                String content2 = dBean.getOptionName();
                                int isNormal = dBean.getIsNormal();//是否是正确选项 1 正确

                                bean2.setContent(content2);//item内容

                                // Normal options start selected so the default result reads as
                                // normal; the others are not set here.
                                if (isNormal == 1) {//正常项默认选中

                                    bean2.setSelect(true);
                                }

                                bean2.setIsNormal(isNormal);//传递结果是否正常

                                int optionId = dBean.getOptionId();
                                bean2.setOptionId(optionId);
                                beanArrayList2.add(bean2);
                            }
                        }

                        shootBean.setContent(beanArrayList2);
                    }
                    beanArrayList.add(shootBean);
                }
            }
        }

        return beanArrayList;
    }
}
