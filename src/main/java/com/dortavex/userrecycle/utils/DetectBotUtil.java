/*
 * Static device-probing helpers that read SIM, network, memory, storage, CPU, screen-shape and
 * system-property details through platform APIs, reflection, /proc files and shell commands, and
 * round raw sizes up to marketed capacities. SIM probes write operator names into Constants fields
 * and into the static sim1/sim2 name fields. sim1 keeps its signal-strength listener so that
 * onDestorySimSignalStrengthsListener can unregister it. hasNotchInScreen may set mType, which
 * hasNotchScreenAndNotPadding reads later. The toJson methods turn detection data into JSON, and
 * upload sends a message through the client stored with setNettyTcpClient, dropping a repeat of
 * the same message within two seconds; screenshot, QR and bitmap-sampling helpers write or return
 * images.
 */
package com.dortavex.userrecycle.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.media.MediaDebugLogger;
import android.support.v4.media.MediaLogger;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.KeyFunctionChildClickListener;
import androidx.fragment.app.LogMessageHelper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectCopyBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.netty.client.NettyTcpClient;
import com.dortavex.userrecycle.netty.client.listener.MessageStateListener;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.permiss.PermissUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.logger.Logger;
import screencap.ScreenCapCallback;
import eventbus.EventBus;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetectBotUtil {
    /**
     * Constant true flags named after screens and helpers; log(boolean, String, String) prints
     * only when the flag it receives is true.
     */
    public static final boolean ChargeManualDetectActivity_DEBUG = true;
    public static final boolean DetectHelper_DEBUG = true;
    public static final boolean DetectListFinishRecyclerViewAdapter_DEBUG = true;
    public static final boolean DetectListTotalRecyclerViewAdapter_DEBUG = true;
    public static final boolean DetectRecordsAdapter3_DEBUG = true;
    private static final int FLAG_NOTCH_SUPPORT_HW = 65536;
    private static final int FLAG_NOTCH_SUPPORT_VIVO = 32;
    private static final String HUAWEI = "HUAWEI";
    public static final boolean HomeActivity_DEBUG = true;
    public static final boolean LoginActivity_DEBUG = true;
    private static final String MI_11 = "11";
    public static final boolean MachineDetectListTotalityActivity_DEBUG = true;
    public static final boolean MainHomeActivity_DEBUG = true;
    public static final boolean ManualDetectActivity_DEBUG = true;
    public static final boolean NetExceptionActivity_DEBUG = true;
    private static final String OPPO = "OPPO";
    public static final boolean ProblemCommitActivity_DEBUG = true;
    public static final boolean ProblemCommitPresenter_DEBUG = true;
    public static final boolean QRCodeActivity_DEBUG = true;
    public static final boolean QRCodeBatchActivity_DEBUG = true;
    public static final String REDMI = "REDMI";
    public static final boolean RequestUploadDetectResultHelper_DEBUG = true;
    /**
     * Method names that getSimByMethod looks up by reflection on TelephonyManager, each called
     * with one int: the slot index for getImei and getSimState, and a subscription id for the
     * other three.
     */
    private static final String SIM_IMEI = "getImei";
    private static final String SIM_LINE_NUMBER = "getLine1Number";
    private static final String SIM_NETWORK_TYPE = "getNetworkType";
    private static final String SIM_OPERATOR_NAME = "getNetworkOperatorName";
    private static final String SIM_STATE = "getSimState";
    public static final boolean SensorManualActivity_DEBUG = true;
    public static final boolean SildingFinishLayout_DEBUG = true;
    private static final String TAG = "DetectBotUtil";
    private static final int TYPE = 1;
    /**
     * Helper stored by setDetectHelper and returned by obtainDetectHelper; null until it is set.
     */
    private static DetectHelper sHelper;
    /**
     * stopMediaPlayer stops, releases and nulls this player, so a second call does nothing.
     */
    private static MediaPlayer sMediaPlayer;
    public static final boolean VibrationManualDetectActivity_DEBUG = true;
    public static final int VIVO_NOTCH = 32;
    private static final String VIVO = "VIVO";
    public static final boolean VolumeUpBatchDetectActivity_DEBUG = true;
    public static final boolean VolumeUpManualDetectActivity_DEBUG = true;
    public static final boolean XActivity_DEBUG = true;
    public static final String XIAOMI = "XIAOMI";
    /**
     * Client used by upload, set through setNettyTcpClient; while it is null or not connected,
     * upload sends nothing.
     */
    private static NettyTcpClient mNettyTcpClient;
    /**
     * Listener registered by sim1 and unregistered by onDestorySimSignalStrengthsListener, which
     * also clears this field.
     */
    private static Sim1SignalStrengthsListener mSim1SignalStrengthsListener;
    private static Sim1SignalStrengthsListener mSim2SignalStrengthsListener;
    /**
     * Set to 1 by hasNotchXiaoMi2 when the model name contains "11". Nothing in this class sets it
     * back, so hasNotchScreenAndNotPadding stays true from then on.
     */
    private static int mType;
    /**
     * Last message and send time recorded by upload. A call with the same text less than 2000 ms
     * after lastUploadTime is dropped.
     */
    private static String lastUploadMsg = "";
    private static long lastUploadTime;
    /**
     * Operator names read by sim1 and sim2. detectSim copies a non-empty one into
     * Constants.networkOperatorName1 or networkOperatorName2.
     */
    private static String sim1NetworkOperatorName = "";
    private static String sim2NetworkOperatorName = "";
    /**
     * Unit suffix for gigabytes, shared by formatRamSize and formatSize.
     */
    private static String stringG = "G";


    /**
     * Reads the system property ro.mi.os.version.name through the reflective getProp(key,
     * default). The result is empty when the property is unset, empty or unreadable, and isHyperOs
     * tests exactly that.
     */
    public static String getHyperVersion() {
        return getProp("ro.mi.os.version.name", "");
    }

    public static boolean isHyperOs() {
        return !TextUtils.isEmpty(getHyperVersion());
    }

    /**
     * Calls the static BuildEx.getOsBrand by reflection and returns true only when it yields
     * exactly "harmony". Where the class or method does not exist, the exception, such as
     * ClassNotFoundException, is printed and the result is false.
     */
    public static boolean isHarmonyOS() {
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            if ("harmony".equals(cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0]))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares the upper-cased Build.MANUFACTURER with the XIAOMI constant.
     */
    public static boolean isXiaomi() {
        if (Build.MANUFACTURER.toUpperCase().equals(XIAOMI)) {
            return true;
        }
        return false;
    }

    /**
     * Searches the JSON cached under "card_holder_list", a list of groups that each hold keyed
     * entries. It returns the data of the first entry whose key equals the argument, ignoring
     * case. The result is null when the cache is empty, parses to null, or has no such key. Groups
     * are searched in list order, so a duplicate key in a later group is never reached.
     */
    public static List<ResponseOptionDBean> getCattoList(String key) {
        List<ResponseOptionQCDBean> list;
        String cachetss1 = (String) SpUtil.get(UserRecycleApplication.instance, "card_holder_list", "");
        if (!TextUtils.isEmpty(cachetss1) && (list = (List) GsonUtil.fromJson(cachetss1, new TypeToken<List<ResponseOptionQCDBean>>() {
        }.getType())) != null) {
            for (int i = 0; i < list.size(); i++) {
                List<ResponseOptionQLBean> lit = list.get(i).getData();
                for (int j = 0; j < lit.size(); j++) {
                    ResponseOptionQLBean responseOptionQLBean = lit.get(j);
                    if (responseOptionQLBean.getKey().equalsIgnoreCase(key)) {
                        return responseOptionQLBean.getData();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the slot's operator name through getSimOperatorName(Context, int); any exception there
     * leaves it null. The card counts only when the name equals one of three string resources, so
     * any other non-empty name still returns false.
     */
    public static boolean hasSim(Context context, int which) {
        String text = null;
        try {
            text = getSimOperatorName(context, which);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(text)) {
            Logger.d("DetectBotUtil--sim卡为空");
            return false;
        } else if (text.equals(context.getString(R.string.xmt_sim_1)) || text.equals(context.getString(R.string.xmt_sim_2)) || text.equals(context.getString(R.string.xmt_sim_3))) {
            Logger.d("DetectBotUtil--sim卡为=" + text);
            return true;
        } else {
            Logger.d("DetectBotUtil--sim卡读取失败");
            return false;
        }
    }

    public static boolean hasSim1(Context context) {
        return hasSim(context, 0);
    }

    public static boolean hasSim2(Context context) {
        return hasSim(context, 1);
    }

    /**
     * Returns whether slot 0 reports SIM state 5 (SIM_STATE_READY), read with getSimState(int) by
     * reflection; a failure gives false. As a side effect it fills Constants.networkOperatorName1
     * in this order: the slot's reflective operator name, then the carrier name from
     * getSimProviders, then the default TelephonyManager operator name. The return value does not
     * depend on which name was found.
     */
    public static boolean simHas1(Context mContext) {
        boolean flag;
        TelephonyManager tm = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (5 == ((Integer) TelephonyManager.class.getMethod("getSimState", Integer.TYPE).invoke(tm, 0)).intValue()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        String gpsOperatorName = "";
        if (TextUtils.isEmpty(gpsOperatorName)) {
            try {
                gpsOperatorName = getSimOperatorName(mContext, 0);
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(gpsOperatorName)) {
            gpsOperatorName = getSimProviders(mContext, 0);
        }
        Constants.networkOperatorName1 = TextUtils.isEmpty(gpsOperatorName) ? tm.getSimOperatorName() : gpsOperatorName;
        return flag;
    }

    /**
     * Returns whether slot 1 reports state 5 (SIM_STATE_READY). The default operator name is read
     * only when slot 0 is not ready. When that name is empty, the reflective name for slot 1 is
     * tried, and the carrier name from getSimProviders is the last resort for
     * Constants.networkOperatorName2. A reflection failure leaves the flag false.
     */
    public static boolean sim2Has(Context mContext) {
        TelephonyManager tm = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperatorName = "";
        boolean jsSim2hsSim = false;
        try {
            Method method = TelephonyManager.class.getMethod("getSimState", Integer.TYPE);
            int simState = ((Integer) method.invoke(tm, 1)).intValue();
            int simState2 = ((Integer) method.invoke(tm, 0)).intValue();
            if (5 == simState) {
                jsSim2hsSim = true;
            }
            if (5 != simState2) {
                simOperatorName = tm.getSimOperatorName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(simOperatorName)) {
            try {
                simOperatorName = getSimOperatorName(mContext, 1);
            } catch (Exception e2) {
            }
        }
        Constants.networkOperatorName2 = TextUtils.isEmpty(simOperatorName) ? getSimProviders(mContext, 1) : simOperatorName;
        return jsSim2hsSim;
    }

    /**
     * Also registers a signal strength listener for slot 0's subscription; 256 is
     * LISTEN_SIGNAL_STRENGTHS. It returns true only if slot 0 is ready and its operator name (the
     * default one when slot 0 has no active subscription) is non-empty.
     */
    public static boolean sim1() {
        boolean isSimCardExist = false;
        try {
            TelephonyManager tm = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            // Null when slot 0 has no active subscription. Any exception in this block leaves
            // isSimCardExist false and keeps the name from the previous call in the static field.
            SubscriptionInfo info = SubscriptionManager.from(UserRecycleApplication.instance).getActiveSubscriptionInfoForSimSlotIndex(0);
            if (info != null) {
                int sub_id = info.getSubscriptionId();
                Sim1SignalStrengthsListener sim1SignalStrengthsListener = new Sim1SignalStrengthsListener(sub_id);
                mSim1SignalStrengthsListener = sim1SignalStrengthsListener;
                if (tm != null) {
                    tm.listen(sim1SignalStrengthsListener, 256);
                }
            }
            // 5 is SIM_STATE_READY; getSimState(int) is reached by reflection with slot index 0.
            if (5 == ((Integer) TelephonyManager.class.getMethod("getSimState", Integer.TYPE).invoke(tm, 0)).intValue()) {
                isSimCardExist = true;
            }
            // With a subscription, the name comes from a TelephonyManager bound to that
            // subscription id; without one, it comes from the default TelephonyManager. The static
            // field keeps it for detectSim.
            sim1NetworkOperatorName = info != null ? tm.createForSubscriptionId(info.getSubscriptionId()).getSimOperatorName() : tm.getSimOperatorName();
        } catch (Exception e2) {
        }
        if (Constants.sPrintSimLog) {
            Logger.d(TAG + ",isSimCardExist==" + isSimCardExist + ",sim1NetworkOperatorName=" + sim1NetworkOperatorName);
        }
        if (!isSimCardExist || TextUtils.isEmpty(sim1NetworkOperatorName)) {
            return false;
        }
        return true;
    }

    /**
     * Registers a signal strength listener for slot 1 the same way, without keeping a reference to
     * it. The operator name is read for slot 1's subscription, or the default one when it has none.
     */
    public static boolean sim2() {
        TelephonyManager tm = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionInfo info = null;
        try {
            // Exceptions while finding slot 1's subscription are swallowed, which leaves info
            // null, so the default operator name is used below.
            info = SubscriptionManager.from(UserRecycleApplication.instance).getActiveSubscriptionInfoForSimSlotIndex(1);
            if (info != null) {
                Sim2SignalStrengthsListener sim2SignalStrengthsListener = new Sim2SignalStrengthsListener(info.getSubscriptionId());
                if (tm != null) {
                    tm.listen(sim2SignalStrengthsListener, 256);
                }
            }
        } catch (Exception e) {
        }
        boolean isSimCard2Exist = false;
        try {
            // Slot index 1 must report 5, SIM_STATE_READY; a reflection failure is printed and
            // keeps the flag false.
            if (5 == ((Integer) TelephonyManager.class.getMethod("getSimState", Integer.TYPE).invoke(tm, 1)).intValue()) {
                isSimCard2Exist = true;
            }
            sim2NetworkOperatorName = info != null ? tm.createForSubscriptionId(info.getSubscriptionId()).getSimOperatorName() : tm.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Constants.sPrintSimLog) {
            Logger.d(TAG + ",isSimCard2Exist==" + isSimCard2Exist + ",sim2NetworkOperatorName==" + sim2NetworkOperatorName);
        }
        return isSimCard2Exist && !TextUtils.isEmpty(sim2NetworkOperatorName);
    }

    /**
     * Runs sim1 for slot index 0 or sim2 for slot index 1. When that succeeds, it publishes the
     * freshly read operator name to Constants.networkOperatorName1 or networkOperatorName2, and
     * getSimAvalible is the branch taken when the name is empty. Any other slot index, or a failed
     * probe, returns false without touching Constants.
     */
    public static boolean detectSim(int slotIndex) {
        if (slotIndex == 0) {
            if (sim1()) {
                if (!TextUtils.isEmpty(sim1NetworkOperatorName)) {
                    Constants.networkOperatorName1 = sim1NetworkOperatorName;
                    return true;
                }
                return getSimAvalible(slotIndex);
            }
        } else if (slotIndex == 1 && sim2()) {
            if (!TextUtils.isEmpty(sim2NetworkOperatorName)) {
                Constants.networkOperatorName2 = sim2NetworkOperatorName;
                return true;
            }
            return getSimAvalible(slotIndex);
        }
        return false;
    }

    /**
     * Finds the first active subscription in the slot, stores its carrier name in
     * Constants.sCarrierName and returns whether its display name is non-empty. A null list or an
     * unused slot gives false and leaves sCarrierName unchanged.
     */
    public static boolean detectSimByOther(int slotIndex) {
        List<SubscriptionInfo> infos = SubscriptionManager.from(UserRecycleApplication.instance).getActiveSubscriptionInfoList();
        if (infos == null) {
            return false;
        }
        for (int i = 0; i < infos.size(); i++) {
            SubscriptionInfo subinfo = infos.get(i);
            if (Constants.sPrintSimLog) {
                Logger.d(TAG + ",subinfo==" + subinfo.toString());
            }
            if (subinfo.getSimSlotIndex() == slotIndex) {
                CharSequence displayName = subinfo.getDisplayName();
                Constants.sCarrierName = subinfo.getCarrierName().toString();
                return !TextUtils.isEmpty(displayName);
            }
        }
        return false;
    }

    /**
     * Reads only the first line of /proc/meminfo, the MemTotal line in kB, and keeps its last run
     * of digits; for example, "MemTotal: 5800000 kB" gives 5800000.0. An IOException gives 0.0.
     * formatRamSize then rounds the number to a marketed size.
     */
    public static String getRamSize() {
        double info;
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();
            Matcher matcher = Pattern.compile("(\\d+)").matcher(load);
            String ramValue = "";
            while (matcher.find()) {
                ramValue = matcher.group(1);
            }
            info = Double.parseDouble(ramValue);
        } catch (IOException e) {
            e.printStackTrace();
            info = 0.0d;
        } finally {
            try {
                reader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return formatRamSize(info);
    }

    /**
     * Returns the available memory (MemoryInfo.availMem) in whole megabytes. The integer division
     * happens before the cast, so 1,610,612,736 bytes gives 1536.0 and any remainder under 1 MB is
     * dropped.
     */
    public static double getPhoneUsedMemorySize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return (double) (outInfo.availMem / 1048576);
    }

    /**
     * Formats MemoryInfo.totalMem, a byte count, with formatSize, so it uses the storage steps;
     * for example, 8,053,063,680 bytes is 7680 MB, truncated to 7 G and printed "8G".
     */
    public static String getTotalMemorySizeByService() {
        ActivityManager am = (ActivityManager) UserRecycleApplication.instance.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return formatSize(outInfo.totalMem);
    }


    // rounds a KB amount up to the nearest common RAM capacity
    public static String formatRamSize(double sz) {
        double v = sz;
        String t;
        // Values of 1024 kB or more are divided once to MB, and again to G when they reach 1024
        // MB. Smaller inputs keep an empty unit and are printed without rounding, so 900.0 gives
        // "900".
        if (v >= 1024.0d) {
            v /= 1024.0d;
            if (v >= 1024.0d) {
                t = stringG;
                v /= 1024.0d;
            } else {
                t = "MB";
            }
        } else {
            t = "";
        }
        // MB values below 521 become 512MB, and larger ones become 1G; 515.0 MB therefore prints
        // "512MB". G values are raised to the next of 2, 3, 4, 6, 8, 12, 16, 24 or 32. For
        // example, 5,800,000 kB is 5664 MB, or 5.53 G, and prints "6G". Exactly 1 G and anything
        // above 32 G keep their integer part.
        if (v < 521.0d && t.equalsIgnoreCase("MB")) {
            v = 512.0d;
        } else if (v > 512.0d && t.equalsIgnoreCase("MB")) {
            v = 1.0d;
            t = stringG;
        } else if (v > 1.0d && v <= 2.0d && t.equalsIgnoreCase(stringG)) {
            v = 2.0d;
        } else if (v > 2.0d && v <= 3.0d && t.equalsIgnoreCase(stringG)) {
            v = 3.0d;
        } else if (v > 3.0d && v <= 4.0d && t.equalsIgnoreCase(stringG)) {
            v = 4.0d;
        } else if (v > 4.0d && v <= 6.0d && t.equalsIgnoreCase(stringG)) {
            v = 6.0d;
        } else if (v > 6.0d && v <= 8.0d && t.equalsIgnoreCase(stringG)) {
            v = 8.0d;
        } else if (v > 8.0d && v <= 12.0d && t.equalsIgnoreCase(stringG)) {
            v = 12.0d;
        } else if (v > 12.0d && v <= 16.0d && t.equalsIgnoreCase(stringG)) {
            v = 16.0d;
        } else if (v > 16.0d && v <= 24.0d && t.equalsIgnoreCase(stringG)) {
            v = 24.0d;
        } else if (v > 24.0d && v <= 32.0d && t.equalsIgnoreCase(stringG)) {
            v = 32.0d;
        }
        StringBuilder sb = new StringBuilder(Integer.toString((int) v));
        // Inserts a comma every three digits from the right of the truncated integer, so 4500
        // becomes "4,500".
        for (int i = sb.length() + -3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        if (t.length() > 0) {
            sb.append(t);
        }
        return sb.toString();
    }

    /**
     * Size of the data partition in bytes, block size times block count. The long casts keep the
     * product from overflowing int before formatSize rounds it.
     */
    public static String getTotalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return formatSize(((long) stat.getBlockSize()) * ((long) stat.getBlockCount()));
    }

    // rounds a byte amount up to the nearest common storage capacity
    public static String formatSize(long size) {
        long v = size;
        String t = "";
        // Divides by 1024 step by step into KB, MB and G, truncating each time, and reaches TB
        // only above 1024 G because that step uses >. For example, 119,000,000,000 bytes gives
        // 116,210,937 KB, then 113,487 MB, then 110 G.
        if (v >= 1024) {
            t = "KB";
            v /= 1024;
            if (v >= 1024) {
                t = "MB";
                v /= 1024;
            }
            if (v >= 1024) {
                t = stringG;
                v /= 1024;
            }
            if (v > 1024) {
                t = "TB";
                v /= 1024;
            }
        }
        // MB values above 512 become 1G. G values are raised to the next power of two from 2 to
        // 512, so the 110 G above prints "128G", and 513 to 1024 G become 1TB. KB values, MB
        // values up to 512 and exactly 1 G are printed unrounded.
        if (v > 512 && t.equalsIgnoreCase("MB")) {
            v = 1;
            t = stringG;
        } else if (v > 1 && v <= 2 && t.equalsIgnoreCase(stringG)) {
            v = 2;
        } else if (v > 2 && v <= 4 && t.equalsIgnoreCase(stringG)) {
            v = 4;
        } else if (v > 4 && v <= 8 && t.equalsIgnoreCase(stringG)) {
            v = 8;
        } else if (v > 8 && v <= 16 && t.equalsIgnoreCase(stringG)) {
            v = 16;
        } else if (v > 16 && v <= 32 && t.equalsIgnoreCase(stringG)) {
            v = 32;
        } else if (v > 32 && v <= 64 && t.equalsIgnoreCase(stringG)) {
            v = 64;
        } else if (v > 64 && v <= 128 && t.equalsIgnoreCase(stringG)) {
            v = 128;
        } else if (v > 128 && v <= 256 && t.equalsIgnoreCase(stringG)) {
            v = 256;
        } else if (v > 256 && v <= 512 && t.equalsIgnoreCase(stringG)) {
            v = 512;
        } else if (v > 512 && v <= 1024 && t.equalsIgnoreCase(stringG)) {
            v = 1;
            t = "TB";
        }
        StringBuilder sb = new StringBuilder(Long.toString(v));
        for (int i = sb.length() + -3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        if (t.length() > 0) {
            sb.append(t);
        }
        return sb.toString();
    }

    /**
     * Returns the text after the first colon-and-whitespace on the first /proc/cpuinfo line whose
     * key is "Hardware". It returns "" when no such line exists or reading fails with an
     * IOException.
     */
    public static String getCpuName() {
        String value = "";
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            while (true) {
                String str = bufferedReader.readLine();
                if (str == null) {
                    break;
                } else if (!TextUtils.isEmpty(str)) {
                    String[] array = str.split(":\\s+", 2);
                    if (TextUtils.equals(array[0].trim(), "Hardware")) {
                        value = array[1];
                        break;
                    }
                }
            }
            bufferedReader.close();
            fileReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Needs a non-null Context and a zero result from
     * KeyFunctionChildClickListener.checkPermission; otherwise it returns null. The name comes
     * from position 1 of the active subscription list. The result is null when fewer than two
     * subscriptions are active.
     */
    @RequiresApi(api = 23)
    public static String getSecondSimCardName(Context context) {
        if (context == null || KeyFunctionChildClickListener.checkPermission(context) != 0) {
            return null;
        }
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subscriptionManager == null) {
            return null;
        }
        List<SubscriptionInfo> mSubscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
        if (mSubscriptionInfos == null || mSubscriptionInfos.size() < 2) {
            return null;
        }
        SubscriptionInfo subscriptionInfo = mSubscriptionInfos.get(1);
        if (subscriptionInfo == null) {
            return null;
        }
        return subscriptionInfo.getDisplayName().toString();
    }

    /**
     * In landscape (orientation 2), a navigation bar is assumed when the real display width
     * differs from the content view's width. In portrait, it is assumed when the visible frame's
     * bottom differs from the real height. Without such a gap, the answer falls to
     * checkDeviceHasNavigationBar2. The window must already be laid out, since the content width
     * is 0 before layout.
     */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        boolean showNav2;
        boolean showNav3;
        Display display = window.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        View decorView = window.getDecorView();
        if (2 == context.getResources().getConfiguration().orientation) {
            if (realSize.x != decorView.findViewById(android.R.id.content).getWidth()) {
                showNav2 = true;
            } else {
                showNav2 = false;
            }
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != realSize.y) {
                showNav3 = true;
            } else {
                showNav3 = false;
            }
            showNav2 = showNav3;
        }
        if (showNav2) {
            return true;
        }
        return checkDeviceHasNavigationBar2(context);
    }

    /**
     * True only when the device has neither a permanent menu key nor a back key (key code 4,
     * KEYCODE_BACK); checkNavigationBarShow reads this as a navigation bar being present.
     */
    public static boolean checkDeviceHasNavigationBar2(Context context) {
        boolean nHasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean nHasBackKey = KeyCharacterMap.deviceHasKey(4);
        if (!nHasMenuKey && !nHasBackKey) {
            return true;
        }
        return false;
    }

    /**
     * Treats getIsBangs() == 1 as a notch and mirrors the answer into Constants.sHangs. A null
     * bean returns false and leaves Constants.sHangs as it was.
     */
    public static boolean isHangs(DetectResultBean mBean) {
        boolean isBangs = false;
        if (mBean != null) {
            if (mBean.getIsBangs() == 1) {
                isBangs = true;
            }
            Constants.sHangs = isBangs;
        }
        return isBangs;
    }

    /**
     * Looks for a file named su in each listed directory and returns true at the first one that
     * exists; the file is only checked, never run.
     */
    public static boolean isAndroidDeviceRooted() {
        String[] su = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String sSU : su) {
            if (new File(sSU + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts an su process and treats exit code 0 as rooted. Where no su binary exists, exec
     * throws IOException and the result is false. waitFor blocks the calling thread until the
     * process ends, so this should not run on the main thread.
     */
    public static boolean isDeviceRooted() {
        try {
            if (Runtime.getRuntime().exec("su").waitFor() == 0) {
                return true;
            }
            return false;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * False only when an NFC adapter exists and is disabled. A device without NFC (null adapter)
     * passes just like one with NFC enabled.
     */
    public static boolean isOpenNfc(Context context) {
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            return true;
        }
        if (mNfcAdapter == null) {
            return true;
        }
        return false;
    }

    /**
     * True when either the gps or the network location provider is enabled.
     */
    public static boolean isOpenGps(Context context) {
        boolean gps;
        boolean network;
        LocationManager mGPSLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mGPSLocationManager.isProviderEnabled("gps")) {
            gps = true;
        } else {
            gps = false;
        }
        if (mGPSLocationManager.isProviderEnabled("network")) {
            network = true;
        } else {
            network = false;
        }
        if (gps || network) {
            return true;
        }
        return false;
    }


    public static void test() {
    }

    /**
     * Logs whether the mobile network (getNetworkInfo(0), TYPE_MOBILE) is connected or connecting,
     * and returns nothing. A null NetworkInfo is logged as not connected.
     */
    public static void checkMoveNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.getActiveNetworkInfo();
        NetworkInfo mobileInfo = manager.getNetworkInfo(0);
        NetworkInfo.State state = mobileInfo == null ? null : mobileInfo.getState();
        if (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING) {
            Logger.d("--DortavexUtil--移动网络未连接");
        } else {
            Logger.d("--DortavexUtil--移动网络已连接");
        }
    }

    /**
     * Fills a CurrentNetwork only when the active connection is mobile (type 0). Its subtype is
     * matched against each slot's network type, slot 0 first, so slot 0 wins when both report the
     * same type; a slot 0 match that fails getSimStateBySlotIdx does not fall through to slot 1.
     * With no active network, a non-mobile one or no match, all three fields stay null.
     */
    public static CurrentNetwork getCurrentNetwork(Context mContext) {
        CurrentNetwork currentNetwork = new CurrentNetwork();
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        TelephonyManager telMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        Log.d(TAG, "state:" + telMgr.getSimState());
        if (netInfo == null) {
            MediaLogger.log(TAG, "--network info is null: ");
        } else if (netInfo.getType() == 0) {
            netInfo.isConnected();
            int networkType1 = getSimNetworkType(mContext, 0);
            int networkType2 = getSimNetworkType(mContext, 1);
            Logger.d("netWorkName1=" + getNetworkName(networkType1));
            Logger.d("netWorkName2=" + getNetworkName(networkType2));
            if (netInfo.getSubtype() == networkType1) {
                if (getSimStateBySlotIdx(mContext, 0)) {
                    currentNetwork.netWorkName = getNetworkName(networkType1);
                    currentNetwork.operateName = getSimOperatorName(mContext, 0);
                    currentNetwork.whichSim = "卡1";
                }
            } else if (netInfo.getSubtype() == networkType2 && getSimStateBySlotIdx(mContext, 1)) {
                currentNetwork.netWorkName = getNetworkName(networkType2);
                currentNetwork.operateName = getSimOperatorName(mContext, 1);
                currentNetwork.whichSim = "卡2";
            }
        } else {
            MediaLogger.log(TAG, "--ConnectivityManager.TYPE_MOBILE");
        }
        return currentNetwork;
    }

    /**
     * Calls getDefaultDataSubscriptionId by reflection on the manager's own class; any failure is
     * logged and gives 0.
     */
    public static int getDefaultDataSubId(Context context) {
        SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            return (Integer) manager.getClass().getDeclaredMethod("getDefaultDataSubscriptionId").invoke(manager);
        } catch (Exception e) {
            log(TAG, "qxy debug getDefaultDataSubId: error is " + e.getMessage());
            return 0;
        }
    }

    /**
     * Sets the default data subscription by reflection, then enables mobile data. The second call
     * runs only if the first succeeds, and any exception ends the sequence and is only logged.
     */
    public static void setDefaultDataSubId(Context context, int subId) {
        SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            manager.getClass().getDeclaredMethod("setDefaultDataSubId", int.class).invoke(manager, subId);
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telMgr.getClass().getDeclaredMethod("setDataEnabled", boolean.class).invoke(telMgr, Boolean.TRUE);
        } catch (Exception e) {
            log(TAG, "qxy debug setDefaultDataSubId: error is " + e.getMessage());
        }
    }

    /**
     * False only for the single name compared here; an empty or null name, and every other name,
     * gives true.
     */
    public static boolean isLiuHaiping(String phoneName) {
        if (TextUtils.isEmpty(phoneName) || !phoneName.equals("HUAWEI P10")) {
            return true;
        }
        return false;
    }

    /**
     * False only for an empty or null name; every other name gives true, whether or not it is one
     * of those compared below.
     */
    public static boolean hasHandleTitleLayout(String phoneName) {
        if (TextUtils.isEmpty(phoneName)) {
            return false;
        }
        if (phoneName.equals("XIAOMI Mi 8 SE")) {
            return true;
        }
        if (phoneName.equals("BLACKSHARK 黑鲨 Helo")) {
            return true;
        }
        if (phoneName.equals("VIVO Y76s 5G")) {
            return true;
        }
        if (phoneName.equals("HONOR 60 Pro 5G")) {
            return true;
        }
        if (phoneName.equals("REDMI 红米 Note 9 Pro 5G")) {
            return true;
        }
        if (phoneName.equals("OPPO A11x")) {
            return true;
        }
        if (phoneName.equals("VIVO iQOO Pro")) {
            return true;
        }
        if (phoneName.equals("VIVO Y10 t1版")) {
            return true;
        }
        phoneName.equals("OPPO K7(Reno3 元气版 5G)");
        return true;
    }

    /**
     * Passes only when the current display height plus the real-minus-display gap equals the real
     * screen height, which means getScreenHeight equals UserRecycleApplication.spareIntA.
     * Example: real height 2400 and display height 2260 give a gap of 140, so the screen height
     * must be 2260.
     */
    public static boolean hasNotBottom(String phoneName, Context context) {
        if (!TextUtils.isEmpty(phoneName)) {
            int bottomHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
            if (getScreenHeight(context) + bottomHeight == UserRecycleApplication.screenHeight) {
                // Once the height test holds, only the four names compared here return true; every
                // other name falls through to false.
                if (phoneName.equals("HUAWEI nova 7 5G")) {
                    return true;
                }
                if (phoneName.equals("HONOR 30 5G")) {
                    return true;
                }
                if (phoneName.equals("HUAWEI P40 Pro 5G")) {
                    return true;
                }
                if (phoneName.equals("HUAWEI P40 5G")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for the five names compared here, otherwise whatever hasHandleTitleLayout returns. That
     * method is true for any non-empty name, so only an empty or null name gives false.
     */
    public static boolean hasNotBottom2(String phoneName) {
        if (!TextUtils.isEmpty(phoneName)) {
            if (phoneName.equals("OPPO A57")) {
                return true;
            }
            if (phoneName.equals("VIVO Y31s t2版 5G")) {
                return true;
            }
            if (phoneName.equals("VIVO Y55s")) {
                return true;
            }
            if (phoneName.equals("VIVO Y53s 5G")) {
                return true;
            }
            if (phoneName.equals("HONOR 畅玩30 Plus 5G")) {
                return true;
            }
            if (hasHandleTitleLayout(phoneName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All three conditions must hold: a non-empty name, display height plus
     * Constants.sBottomHeight equal to UserRecycleApplication.screenHeight, and the one model name
     * compared last.
     */
    public static boolean hasNotBottom3(String phoneName, Context context) {
        return !TextUtils.isEmpty(phoneName) && getScreenHeight(context) + Constants.sBottomHeight == UserRecycleApplication.screenHeight
                && phoneName.equals("BLACKSHARK 黑鲨 Helo");
    }

    public static boolean hasNotHandleBottom(String phoneName) {
        return !TextUtils.isEmpty(phoneName) && phoneName.equals("HUAWEI nova 7 5G");
    }

    public static boolean hasNotch(String phoneName) {
        if (!TextUtils.isEmpty(phoneName) && phoneName.equals("OPPO A5")) {
            return true;
        }
        return false;
    }

    /**
     * Tries each test in turn and stops at the first true. The order is: vendor checks chosen by
     * the upper-cased Build.MANUFACTURER, a display cutout in the root window insets on API 28 and
     * above, a non-zero secure setting "display_notch_status", and finally a reflective
     * HwNotchSizeUtil.hasNotchInScreen. A vendor check that returns false falls through to the
     * generic ones. Root insets are null until the decor view is attached, so the cutout test only
     * works after the window is shown.
     */
    public static boolean hasNotchInScreen(Activity mActivity, String mPhoneName, int statusBarHeihght) {
        Log.d("DetectBotUtil", "statusBarHeight=" + statusBarHeihght);
        if (!TextUtils.isEmpty(mPhoneName)) {
            MediaDebugLogger.d("DetectBotUtil--手机型号=", mPhoneName);
        }
        String mManufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(mManufacturer)) {
            String manufacturer = mManufacturer.toUpperCase();
            // hasNotchXiaoMi2 runs first and, for a name containing "11", also sets mType to 1;
            // only when it returns false is the ro.miui.notch property read.
            if (manufacturer.equals(XIAOMI)) {
                if (hasNotchXiaoMi2(mActivity, mPhoneName)) {
                    return true;
                }
                if (hasNotchXiaoMi(mActivity)) {
                    return true;
                }
            } else if (manufacturer.equals(VIVO) && hasNotchAtVivo(mActivity, statusBarHeihght)) {
                return true;
            } else {
                if (manufacturer.equals(HUAWEI) && checkHuaWei(mActivity)) {
                    return true;
                }
                if (manufacturer.equals(OPPO) && checkOppo(mActivity)) {
                    return true;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootWindowInsets = mActivity.getWindow().getDecorView().getRootWindowInsets();
            if (rootWindowInsets != null && rootWindowInsets.getDisplayCutout() != null) {
                return true;
            }
        }
        int ret = 0;
        try {
            // A missing setting gives the default 0, and any exception is swallowed and also
            // leaves 0.
            ret = Settings.Secure.getInt(mActivity.getContentResolver(), "display_notch_status", 0);
        } catch (Exception e) {
        }
        if (ret != 0) {
            return true;
        }
        boolean ret2 = false;
        try {
            // The same reflective lookup as checkHuaWei, but tried on every device that reaches
            // this point; a missing class or method is logged and the result stays false.
            Class<?> HwNotchSizeUtil = mActivity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            ret2 = ((Boolean) HwNotchSizeUtil.getMethod("hasNotchInScreen", new Class[0]).invoke(HwNotchSizeUtil, new Object[0])).booleanValue();
        } catch (ClassNotFoundException e2) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e3) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e4) {
            Log.e("test", "hasNotchInScreen Exception");
        }
        return ret2;
    }

    /**
     * True only after hasNotchXiaoMi2 has set mType to 1.
     */
    public static boolean hasNotchScreenAndNotPadding() {
        return mType == 1;
    }

    /**
     * True when ro.miui.notch reads 1 through SystemProperties.getInt called by reflection; each
     * kind of reflection failure is printed and gives false.
     */
    private static boolean checkMiUI(Context context) {
        try {
            Class<?> SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            if (((Integer) SystemProperties.getMethod("getInt", String.class, Integer.TYPE).invoke(SystemProperties, "ro.miui.notch", 0)).intValue() == 1) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return false;
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return false;
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
            return false;
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
            return false;
        }
    }

    /**
     * getInt returns 0 for an unset property or any reflection failure, so only an explicit 1
     * counts.
     */
    private static boolean hasNotchXiaoMi(Activity mActivity) {
        return getInt("ro.miui.notch", mActivity) == 1;
    }

    /**
     * Matches "11" anywhere in the upper-cased name, so names containing "110" or "311" match too;
     * a match sets mType to 1 as well as returning true.
     */
    private static boolean hasNotchXiaoMi2(Activity mActivity, String mPhoneName) {
        if (TextUtils.isEmpty(mPhoneName) || !mPhoneName.toUpperCase().contains("11")) {
            return false;
        }
        mType = 1;
        return true;
    }

    /**
     * Calls the static HwNotchSizeUtil.hasNotchInScreen by reflection; each failure is logged and
     * leaves false.
     */
    private static boolean checkHuaWei(Context context) {
        boolean ret = false;
        try {
            Class<?> HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            ret = ((Boolean) HwNotchSizeUtil.getMethod("hasNotchInScreen", new Class[0]).invoke(HwNotchSizeUtil, new Object[0])).booleanValue();
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e2) {
            Log.e(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e3) {
            Log.e(TAG, "hasNotchInScreen Exception");
        }
        return ret;
    }

    /**
     * Asks PackageManager whether the system feature named below exists; any exception is logged
     * and gives false.
     */
    private static boolean checkOppo(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            Log.e(TAG, "checkOppo notchScreen exception");
            return false;
        }
    }

    /**
     * Reads an int system property with SystemProperties.getInt(key, 0), called by reflection. An
     * unset key gives the default 0, and each reflection failure is printed and also gives 0, so 0
     * cannot tell unset from unreadable.
     */
    public static int getInt(String key, Activity mActivity) {
        int result = 0;
        try {
            Class<?> cls = mActivity.getClassLoader().loadClass("android.os.SystemProperties");
            result = ((Integer) cls.getMethod("getInt", String.class, Integer.TYPE).invoke(cls, new String(key), new Integer(0))).intValue();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return 0;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return 0;
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return 0;
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
            return 0;
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
            return 0;
        }
        return result;
    }

    public static boolean hasNotch2(String phoneName) {
        return false;
    }

    public static boolean hasNotch3(String phoneName) {
        if (TextUtils.isEmpty(phoneName)) {
            return false;
        }
        if (phoneName.equals("HUAWEI Mate X2 5G")) {
            return true;
        }
        if (phoneName.equals("XIAOMI Mi MIX FOLD 5G")) {
            return true;
        }
        return false;
    }

    public static boolean hasNotch4(String phoneName) {
        if (!TextUtils.isEmpty(phoneName) && phoneName.equals("HONOR Magic VS 5G")) {
            return true;
        }
        return false;
    }

    public static boolean hasNotch5(String phoneName) {
        if (!TextUtils.isEmpty(phoneName) && phoneName.equals("VIVO X20")) {
            return true;
        }
        return false;
    }

    /**
     * First asks FtFeature.isFeatureSupport with 32, the same value as VIVO_NOTCH and
     * FLAG_NOTCH_SUPPORT_VIVO, ignoring a missing class or any failure. Without that support, a
     * status bar taller than 70 px counts as a notch, so 80 gives true and 70 gives false.
     */
    public static boolean hasNotchAtVivo(Context context, int statusBarHeihght) {
        boolean ret = false;
        try {
            Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            ret = ((Boolean) ftFeature.getMethod("isFeatureSupport", Integer.TYPE).invoke(ftFeature, 32)).booleanValue();
        } catch (Exception e) {
        }
        if (ret) {
            return true;
        }
        if (statusBarHeihght > 70) {
            return true;
        }
        return ret;
    }

    /**
     * True when Constants.phoneName passes any of hasNotch3, hasNotch4, hasNotch2, hasNotch5 or
     * hasNotch. hasNotch2 is false for every name, so five exact names can match in all.
     */
    public static boolean isLocationAdapterPhone() {
        if (hasNotch3(Constants.phoneName)) {
            return true;
        }
        if (hasNotch4(Constants.phoneName)) {
            return true;
        }
        if (hasNotch2(Constants.phoneName)) {
            return true;
        }
        if (hasNotch5(Constants.phoneName)) {
            return true;
        }
        if (hasNotch(Constants.phoneName)) {
            return true;
        }
        return false;
    }

    /**
     * The emptiness test is made on a non-empty literal, so this returns true on every device.
     */
    public static boolean isBlackEdge() {
        return !TextUtils.isEmpty("HUAWEI Mate 9");
    }

    /**
     * True only for the five exact values of Constants.phoneName compared here; an empty, null or
     * other name gives false.
     */
    public static boolean isChargeSpecialModel() {
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            if (Constants.phoneName.equals("REDMI 红米 K50 电竞版 5G")) {
                return true;
            }
            if (Constants.phoneName.equals("MOTOROLA Moto G53 5G")) {
                return true;
            }
            if (Constants.phoneName.equals("OPPO A11x")) {
                return true;
            }
            if (Constants.phoneName.equals("REDMI 红米 K60 Pro 5G")) {
                return true;
            }
            if (Constants.phoneName.equals("VIVO Y10 t1版")) {
                return true;
            }
        }
        return false;
    }


    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * Finds the first active subscription in slot nSimId and returns whether its display name is
     * non-empty. A non-empty name is also stored in Constants.networkOperatorName1 or
     * networkOperatorName2 when the slot equals Constants.SIM_SLOT_INDEX_0 or SIM_SLOT_INDEX_1.
     * The search ends at that first match, so a later entry in the same slot is never examined.
     */
    public static boolean getSimAvalible(int nSimId) {
        int k = nSimId;
        List<SubscriptionInfo> infos = SubscriptionManager.from(UserRecycleApplication.instance).getActiveSubscriptionInfoList();
        boolean z = false;
        if (infos == null) {
            Logger.d(TAG + ",getSimAvalible(),infos is null");
            return false;
        }
        for (int i = 0; i < infos.size(); i++) {
            SubscriptionInfo subinfo = infos.get(i);
            Logger.d(TAG + ",getSimAvalible(),subinfo.toString()==" + subinfo.toString());
            int slotIndex = subinfo.getSimSlotIndex();
            if (slotIndex == k) {
                CharSequence displayName = subinfo.getDisplayName();
                if (!TextUtils.isEmpty(displayName)) {
                    if (slotIndex == Constants.SIM_SLOT_INDEX_0) {
                        Constants.networkOperatorName1 = displayName.toString();
                    } else if (slotIndex == Constants.SIM_SLOT_INDEX_1) {
                        Constants.networkOperatorName2 = displayName.toString();
                    }
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    /**
     * Refreshes Constants.networkOperatorName1 or networkOperatorName2 for slot 0 or 1 and returns
     * whether a display name was found. A null or empty subscription list sets the stored name to
     * "" and returns false. A slot with no subscription, or one with an empty display name,
     * returns false and leaves the stored name as it was.
     */
    public static boolean getSimOperatorName(int slotIndex) {
        List<SubscriptionInfo> infos = SubscriptionManager.from(UserRecycleApplication.instance).getActiveSubscriptionInfoList();
        if (infos == null) {
            if (slotIndex == 0) {
                if (Constants.sPrintSimLog) {
                    LogMessageHelper.d(new StringBuilder(), TAG, "getSimOperatorName 卡1是空的");
                }
                Constants.networkOperatorName1 = "";
            } else if (slotIndex == 1) {
                if (Constants.sPrintSimLog) {
                    LogMessageHelper.d(new StringBuilder(), TAG, "getSimOperatorName 卡2是空的");
                }
                Constants.networkOperatorName2 = "";
            }
            return false;
        }
        if (infos.size() == 0) {
            if (slotIndex == 0) {
                LogMessageHelper.d(new StringBuilder(), TAG, "getSimOperatorName 卡1数据为0");
                Constants.networkOperatorName1 = "";
            } else if (slotIndex == 1) {
                LogMessageHelper.d(new StringBuilder(), TAG, "getSimOperatorName 卡2数据为0");
                Constants.networkOperatorName2 = "";
            }
            return false;
        }
        for (int i = 0; i < infos.size(); i++) {
            SubscriptionInfo subinfo = infos.get(i);
            Logger.d(TAG + ",subinfo==" + subinfo.toString());
            int simSlotIndex = subinfo.getSimSlotIndex();
            if (simSlotIndex == slotIndex) {
                CharSequence displayName = subinfo.getDisplayName();
                if (!TextUtils.isEmpty(displayName)) {
                    // a display name without Chinese text is replaced by the carrier name
                    if (simSlotIndex == 0) {
                        Constants.networkOperatorName1 = displayName.toString();
                        if (!containsChinese(Constants.networkOperatorName1)) {
                            // When the carrier name is empty as well, the stored name becomes
                            // null, not "".
                            Constants.networkOperatorName1 = !TextUtils.isEmpty(subinfo.getCarrierName())
                                    ? subinfo.getCarrierName().toString() : null;
                        }
                        return true;
                    }
                    if (simSlotIndex == 1) {
                        Constants.networkOperatorName2 = displayName.toString();
                        if (!containsChinese(Constants.networkOperatorName2)) {
                            Constants.networkOperatorName2 = !TextUtils.isEmpty(subinfo.getCarrierName())
                                    ? subinfo.getCarrierName().toString() : null;
                        }
                        return true;
                    }
                }
                // Only the first subscription found in the requested slot is examined; the loop
                // ends here.
                break;
            }
        }
        return false;
    }

    /**
     * Returns getNetworkOperatorName(int) called by reflection with the slot's subscription id, or
     * null when getSimStateBySlotIdx reports the slot absent or unknown. If getSubidBySlotId
     * fails, -1 is passed.
     */
    public static String getSimOperatorName(Context context, int slotId) {
        if (getSimStateBySlotIdx(context, slotId)) {
            return (String) getSimByMethod(context, SIM_OPERATOR_NAME, getSubidBySlotId(context, slotId));
        }
        return null;
    }

    /**
     * Looks for any character in the CJK range U+4E00 to U+9FA5, and one match is enough. parStr
     * must not be null, since Pattern.matcher throws on null.
     */
    public static boolean containsChinese(String parStr) {
        Matcher m = Pattern.compile("[一-龥]").matcher(parStr);
        boolean found = m.find();
        Logger.d(TAG + "--containsChinese=" + parStr + ",find=" + found);
        return found;
    }

    /**
     * Needs READ_PHONE_STATE or READ_PRIVILEGED_PHONE_STATE, otherwise returns null. With
     * permission it returns getLine1Number for the slot's subscription id, or null when the slot
     * is absent or the call fails.
     */
    public static String getSimPhonenumber(Context context, int slotId) {
        if (!(PermissUtil.hasSelfPermission(context, "android.permission.READ_PHONE_STATE") || PermissUtil.hasSelfPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE"))) {
            Log.d(TAG, "READ_PHONE_STATE permission has NOT been granted to getSimPhonenumber().");
            return null;
        }
        Log.d(TAG, "READ_PHONE_STATE permission has BEEN granted to getSimPhonenumber().");
        String phone = null;
        if (getSimStateBySlotIdx(context, slotId)) {
            phone = (String) getSimByMethod(context, SIM_LINE_NUMBER, getSubidBySlotId(context, slotId));
        }
        return phone;
    }

    /**
     * Same permission rule, but getImei is called with the slot index itself rather than a
     * subscription id; a failure gives null.
     */
    public static String getSimImei(Context context, int slotId) {
        if (!(PermissUtil.hasSelfPermission(context, "android.permission.READ_PHONE_STATE") || PermissUtil.hasSelfPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE"))) {
            Log.d(TAG, "READ_PHONE_STATE permission has NOT been granted to getSimImei().");
            return null;
        }
        Log.d(TAG, "READ_PHONE_STATE permission has BEEN granted to getSimImei().");
        return (String) getSimByMethod(context, SIM_IMEI, slotId);
    }

    /**
     * Returns the carrier name of the first active subscription in the slot. It returns null when
     * the subscription list is null or no entry uses that slot.
     */
    public static String getSimProviders(Context context, int slotId) {
        List<SubscriptionInfo> subInfos = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoList();
        if (subInfos != null) {
            for (SubscriptionInfo subInfo : subInfos) {
                if (subInfo != null && slotId == subInfo.getSimSlotIndex()) {
                    return subInfo.getCarrierName().toString();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Reads getSimState for the slot index by reflection. null (a failed call), 0
     * (SIM_STATE_UNKNOWN) and 1 (SIM_STATE_ABSENT) give false. Every other state counts as
     * present, including locked states such as PIN required, so this is looser than the ready
     * check in sim1 and sim2.
     */
    public static boolean getSimStateBySlotIdx(Context context, int slotId) {
        String strStat;
        Object obj = getSimByMethod(context, SIM_STATE, slotId);
        if (obj == null || ((strStat = obj.toString()) != null && (Integer.parseInt(strStat) == 1 || Integer.parseInt(strStat) == 0))) {
            return false;
        }
        return true;
    }

    public static String getSimNetworkName(Context context, int slotId) {
        return getNetworkName(getSimNetworkType(context, slotId));
    }

    /**
     * Needs READ_PHONE_STATE. Returns the network type code for the slot's subscription id, or 0
     * (NETWORK_TYPE_UNKNOWN) without permission, without a card, or when the call returns null.
     */
    public static int getSimNetworkType(Context context, int slotId) {
        if (PermissUtil.hasSelfPermission(context, "android.permission.READ_PHONE_STATE")) {
            Log.d(TAG, "READ_PHONE_STATE permission has BEEN granted to getSimNetworkType().");
            if (getSimStateBySlotIdx(context, slotId)) {
                Object obj = getSimByMethod(context, SIM_NETWORK_TYPE, getSubidBySlotId(context, slotId));
                if (obj != null) {
                    return ((Integer) obj).intValue();
                }
            }
        } else {
            Log.d(TAG, "READ_PHONE_STATE permission has NOT been granted to getSimNetworkType().");
        }
        return 0;
    }

    /**
     * Looks up methodName(int) on the TelephonyManager's runtime class and calls it with arg. Any
     * exception is printed and gives null, including a missing method or an
     * InvocationTargetException wrapping a SecurityException. The caller must pass a slot index or
     * a subscription id to match the method it names.
     */
    public static Object getSimByMethod(Context context, String methodName, int arg) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Object obj = Class.forName(telMgr.getClass().getName()).getMethod(methodName, Integer.TYPE).invoke(telMgr, Integer.valueOf(arg));
            if (obj != null) {
                return obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reflective call as getSimByMethod, but the result is turned into a string; a failure or
     * a null result gives null.
     */
    public static String getOperatorBySlot(Context context, String methodName, int slotId) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String inumber = null;
        try {
            Object obj = Class.forName(telephony.getClass().getName()).getMethod(methodName, Integer.TYPE).invoke(telephony, Integer.valueOf(slotId));
            if (obj != null) {
                inumber = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inumber;
    }

    /**
     * Maps TelephonyManager network type codes: 20 (NR) is 5G and 13 (LTE) is 4G. The GPRS, EDGE,
     * CDMA, 1xRTT and iDEN codes are 2G, and the UMTS, EVDO, HSPA-family and eHRPD codes are 3G.
     * Any other code, including 0 and 16 (GSM), gives "UNKNOWN".
     */
    public static String getNetworkName(int networkType) {
        if (networkType == 20) {
            return "5G";
        }
        if (networkType == 13) {
            return "4G";
        }
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";
            default:
                switch (networkType) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return "3G";
                    default:
                        return "UNKNOWN";
                }
        }
    }

    /**
     * Calls SubscriptionManager.getSubId(int) by reflection and returns the first element of the
     * int array it yields for the slot. A failed call or a null result gives -1, and an empty
     * array throws inside the try, which also gives -1.
     */
    public static int getSubidBySlotId(Context context, int slotId) {
        SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            Object obj = Class.forName(manager.getClass().getName()).getMethod("getSubId", Integer.TYPE).invoke(manager, Integer.valueOf(slotId));
            if (obj != null) {
                Log.d(TAG, "slotId:" + slotId + ";" + ((int[]) obj)[0]);
                return ((int[]) obj)[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the trimmed Wi-Fi MAC address from WifiInfo. It returns "" for a null context, or
     * when the info or its address is null.
     */
    public static String getMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiInfo connectionInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (connectionInfo != null && connectionInfo.getMacAddress() != null) {
            log("本机的mac地址", "getMacAddress：=" + connectionInfo.getMacAddress().trim());
            return connectionInfo.getMacAddress().trim();
        }
        log("本机的mac地址", "getMacAddress：=null");
        return "";
    }

    /**
     * Prefixes the message with hour, minute and second (Calendar fields 11, 12 and 13) without
     * zero padding, for example "9:5:7 【TAG】msg", and logs it at debug level; logging errors are
     * swallowed.
     */
    public static void log(String mTAG, String msg) {
        Calendar now = Calendar.getInstance();
        try {
            Logger.d(now.get(11) + ":" + now.get(12) + ":" + now.get(13) + " 【" + mTAG + "】" + msg);
        } catch (Exception e) {
        }
    }

    public static void log(boolean debug, String mTAG, String msg) {
        if (debug) {
            log(mTAG, msg);
        }
    }

    /**
     * Chooses a system property for the marketed model name by the upper-cased manufacturer, with
     * some manufacturers sharing a key. An unknown manufacturer, or an empty or null property,
     * falls back to ro.config.marketing_name, which may itself be empty or null. The manufacturer
     * argument must not be null.
     */
    public static String obtainModel(String manufacturer) {
        String model;
        String mManufacturer = manufacturer.toUpperCase();
        if (mManufacturer.equals("NUBIA")) {
            model = getSystemProperty("ro.vendor.product.ztename");
        } else if (mManufacturer.equals(HUAWEI)) {
            model = getSystemProperty("ro.config.marketing_name");
        } else if (mManufacturer.equals("OPPO") || mManufacturer.equals("ONEPLUS")) {
            model = getSystemProperty("ro.vendor.oplus.market.name");
        } else if (mManufacturer.equals("REALME")) {
            model = getSystemProperty("ro.vendor.oplus.market.enname");
        } else if (mManufacturer.equals(XIAOMI)) {
            model = getSystemProperty("ro.product.marketname");
        } else if (mManufacturer.equals(VIVO)) {
            model = getSystemProperty("ro.vivo.market.name");
        } else if (mManufacturer.equals("DELTAINNO")) {
            model = getSystemProperty("net.devicename");
        } else if (mManufacturer.equals("CHINATELECOM")) {
            model = getSystemProperty("ro.product.product.brand");
        } else if (mManufacturer.equals("MEIZU")) {
            model = getSystemProperty("ro.product.vendor.model");
        } else if (mManufacturer.equals("ZTE")) {
            model = getSystemProperty("ro.vendor.product.ztename");
        } else if (mManufacturer.equals("HONOR")) {
            model = getSystemProperty("ro.config.marketing_name");
        } else {
            model = "";
        }
        if (TextUtils.isEmpty(model)) {
            model = getSystemProperty("ro.config.marketing_name");
            Logger.d("DetectBotUtil--获取的手机名称是空");
        } else {
            MediaDebugLogger.d("DetectBotUtil--获取的手机名称是=", model);
        }
        return model;
    }

    /**
     * Reads a property through SystemProperties.get called by reflection. Any Throwable, or an
     * empty or null value, yields defaultValue.
     */
    private static String getProp(String key, String defaultValue) {
        String value;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            value = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, key);
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Runs the getprop command and returns the first line of its output, which may be empty. It
     * returns null when starting the process or reading fails.
     */
    public static String getProp(String propName) {
        BufferedReader is = null;
        try {
            is = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + propName).getInputStream()), 1024);
            String line = is.readLine();
            is.close();
            return line;
        } catch (Exception e2) {
            log(TAG, "Unable to read prop " + propName);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    private static Class<?> tryClassForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }


    /**
     * An exception thrown by the invoked method itself is rethrown wrapped in RuntimeException;
     * any other failure, including a null method, gives null. The cast is unchecked, so a wrong T
     * surfaces as ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T> T tryInvoke(Method method, Object instance, Object... args) {
        try {
            return (T) method.invoke(instance, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Searches only the methods declared by the given class itself; a null class or a missing
     * method gives null.
     */
    private static Method tryGetMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            return type.getDeclaredMethod(name, parameterTypes);
        } catch (Exception e) {
            return null;

        }
    }

    /**
     * Chains the three helpers, so a missing class or method becomes null at each step and the
     * result is null rather than an exception. get is static, so the instance passed is null.
     */
    public static String getSystemProperty(String key) {
        Class<?> clazz = tryClassForName("android.os.SystemProperties");
        Method mtGet = tryGetMethod(clazz, "get", String.class);
        return tryInvoke(mtGet, null, key);
    }

    public static String getPhoneProductBoard() {
        return getSystemProperty("ro.product.board");
    }


    /**
     * Converts data-partition bytes to decimal gigabytes (divided by 1,000,000,000 and truncated).
     * It then looks for neighbouring entries of Constants.TOTAL_ROM with arr[i] < v <= arr[i+1]
     * and returns arr[i+1]; with ascending entries 64 and 128, a 119 GB partition returns 128. A
     * value that falls in no such pair, or one equal to the first entry, is returned unchanged.
     */
    public static int obtainTotalROMSize() {
        File path = Environment.getDataDirectory();
        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSizeLong();
        int v = (int) (blockSize * sf.getBlockCountLong() / 1000000000L);
        int i = 0;
        while (true) {
            int[] iArr = Constants.TOTAL_ROM;
            if (i >= iArr.length - 1) {
                return v;
            }
            if (v <= iArr[i] || v > iArr[i + 1]) {
                i++;
            } else {
                return iArr[i + 1];
            }
        }
    }

    /**
     * Returns true for every device.
     */
    public static boolean headphoneModelMatch() {
        return true;
    }


    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * Splits the first /proc/meminfo line on whitespace and reads the second token as kB; for
     * example, "MemTotal: 3800000 kB" gives 3,891,200,000 bytes. Formatter.formatFileSize turns
     * that into a localized size string. An IOException leaves 0 bytes, and each token is also
     * written to Log.i with the whole line as the tag.
     */
    public static String obtainMemoryInfo(Context context) {
        long mem_size = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String memsubstr = br.readLine();
            String content = memsubstr;
            String[] memsubstrs = memsubstr.split("\\s+");
            for (String str : memsubstrs) {
                Log.i(content, str + "\t");
            }
            mem_size = new Long(Integer.valueOf(memsubstrs[1]).intValue() * 1024L).longValue();
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Formatter.formatFileSize(context, mem_size);
    }

    /**
     * Tries getDeviceIdGemini(int) by reflection and returns its result, even when that is null.
     * Only if that call throws is getDeviceId(int) tried, and a failure there gives "".
     */
    public static String obtainImei(Context context, int index) {
        String deviceId;
        TelephonyManager phoneMgr = null;
        try {
            phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return getDoubleImei(phoneMgr, "getDeviceIdGemini", index);
        } catch (Exception e) {
        }
        try {
            deviceId = getDoubleImei(phoneMgr, "getDeviceId", index);
        } catch (Exception e3) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * Returns the method's result as a string, or null. Reflection exceptions, including a missing
     * method, propagate to the caller.
     */
    private static String getDoubleImei(TelephonyManager phoneMgr, String meth, int index) throws Exception {
        Class telClass = Class.forName(phoneMgr.getClass().getName());
        Object obj = telClass.getMethod(meth, Integer.TYPE).invoke(phoneMgr, Integer.valueOf(index));
        if (obj != null) {
            return obj.toString();
        }
        return null;
    }

    /**
     * Reads the first line of the kgsl GPU model node in sysfs. It returns "" when the file is
     * missing or unreadable, and null when the file is empty.
     */
    public static String getGpuModel() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/sys/class/kgsl/kgsl-3d0/gpu_model"));
            return reader.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Logs the radio (baseband) version; both branches log the same value and differ only in the
     * label.
     */
    public static void basebandVersion2() {
        String prop = Build.getRadioVersion();
        if (TextUtils.isEmpty(prop)) {
            MediaDebugLogger.d("basebandVersion2=", Build.getRadioVersion());
        } else {
            MediaDebugLogger.d("basebandVersion1=", prop);
        }
    }

    public static void basebandVersion() {
        String baseBand = Build.getRadioVersion();
        if (TextUtils.isEmpty(baseBand)) {
            Logger.d("基带版本为空，可能存在问题");
        } else {
            Logger.d("基带版本：" + baseBand);
        }
    }

    /**
     * True when Build.getRadioVersion() is non-empty; null counts as empty.
     */
    public static boolean hasBaseBand() {
        return !TextUtils.isEmpty(Build.getRadioVersion());
    }


    /**
     * Pixel height from the current display metrics, which hasNotBottom and hasNotBottom3 compare
     * with UserRecycleApplication.screenHeight.
     */
    public static int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales the bitmap to a quarter of each side, so 1080x2400 becomes 270x600, encodes it as PNG
     * in memory and writes the bytes to mFile, replacing its content. Write errors are only
     * printed, so the caller cannot tell whether the file was written. A side shorter than 4
     * pixels gives a zero dimension, and Bitmap.createBitmap then throws outside the try.
     */
    public static void sizeCompress(Bitmap bitmap, File mFile) {
        Bitmap newBit = Bitmap.createBitmap(bitmap.getWidth() / 4, bitmap.getHeight() / 4, Bitmap.Config.ARGB_8888);
        new Canvas(newBit).drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth() / 4, bitmap.getHeight() / 4), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        newBit.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(mFile);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            Logger.d("--DetectBotUtil--执行完sizeCompress");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Captures the activity's decor view inside a posted runnable and saves it as the activity's
     * simple class name plus ".png" under path, so each activity overwrites its previous capture.
     * When UserRecycleApplication.spareIntB is at least 1800, the view is redrawn into a new
     * bitmap and saved at quarter size through writeScreenCapFile2. Otherwise the drawing cache is
     * copied and saved at full size through writeScreenCapFile. Errors are logged, and the
     * listener is not called.
     */
    public static void screencap(final Activity ctx, String path, String name, final ScreenCapCallback listener) {
        final View view = ctx.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        Utils.getInstance(ctx).compute(ctx);
        final String imagePath = path;
        // The runnable runs later on the view's thread, so the measured sizes used below are read
        // after work already queued there, not at the time of this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                String tag = ctx.getClass().getSimpleName();
                Logger.d("DetectBotUtil,TAG=" + tag + ",screencap,view.getMeasuredWidth()==" + view.getMeasuredWidth() + ",view.getMeasuredHeight()==" + view.getMeasuredHeight());
                try {
                    String mFileName = tag + ".png";
                    if (UserRecycleApplication.spareIntB >= 1800) {
                        Bitmap bitmap = DetectBotUtil.createBitmap(view);
                        // Crops to the measured size; Bitmap.createBitmap throws
                        // IllegalArgumentException if that exceeds the source, and the catch below
                        // logs it.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        view.setDrawingCacheEnabled(false);
                        view.destroyDrawingCache();
                        DetectBotUtil.writeScreenCapFile2(bitmap, imagePath, mFileName, listener);
                        return;
                    }
                    // getDrawingCache can return null, for example for a view too large for the
                    // cache; createBitmap then throws and the capture is only logged.
                    Bitmap bitmap2 = view.getDrawingCache();
                    Bitmap bitmap3 = Bitmap.createBitmap(bitmap2, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    view.setDrawingCacheEnabled(false);
                    view.destroyDrawingCache();
                    DetectBotUtil.writeScreenCapFile(bitmap3, imagePath, mFileName, listener, view);
                } catch (Exception e) {
                    Logger.d(DetectBotUtil.TAG + "---Exception异常异常" + e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unregisters each stored listener with LISTEN_NONE (0) and clears its field, so a second call
     * does nothing.
     */
    public static void onDestorySimSignalStrengthsListener() {
        TelephonyManager telephonymanager = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        if (mSim1SignalStrengthsListener != null) {
            telephonymanager.listen(mSim1SignalStrengthsListener, 0);
            mSim1SignalStrengthsListener = null;
        }
        if (mSim2SignalStrengthsListener != null) {
            telephonymanager.listen(mSim2SignalStrengthsListener, 0);
            mSim2SignalStrengthsListener = null;
        }
    }

    public static class Sim1SignalStrengthsListener extends PhoneStateListener {
        /**
         * Writes the subscription id into the listener's field named mSubId through ReflectUtil.
         */
        public Sim1SignalStrengthsListener(int mSubId) {
            ReflectUtil.setFieldValue(this, "mSubId", Integer.valueOf(mSubId));
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            getSignalStrengthsLevel(signalStrength);
            signalStrength.getCdmaDbm();
        }


        @Override
        public void onServiceStateChanged(ServiceState arg0) {
            super.onServiceStateChanged(arg0);
        }

        /**
         * Calls SignalStrength.getLevel by reflection; any failure is logged and gives -1 instead
         * of a level.
         */
        private int getSignalStrengthsLevel(SignalStrength signalStrength) {
            int level;
            try {
                level = ((Integer) SignalStrength.class.getDeclaredMethod("getLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
            } catch (Exception e) {
                level = -1;
                Log.e(DetectBotUtil.TAG, e.getMessage());
            }
            return level;
        }
    }

    /**
     * Same structure as Sim1SignalStrengthsListener; sim2 creates one for slot 1's subscription.
     */
    public static class Sim2SignalStrengthsListener extends PhoneStateListener {
        public Sim2SignalStrengthsListener(int mSubId) {
            ReflectUtil.setFieldValue(this, "mSubId", Integer.valueOf(mSubId));
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            getSignalStrengthsLevel(signalStrength);
            signalStrength.getCdmaDbm();
        }


        @Override
        public void onServiceStateChanged(ServiceState arg0) {
            super.onServiceStateChanged(arg0);
        }

        private int getSignalStrengthsLevel(SignalStrength signalStrength) {
            int level;
            try {
                level = ((Integer) SignalStrength.class.getDeclaredMethod("getLevel", new Class[0]).invoke(signalStrength, new Object[0])).intValue();
            } catch (Exception e) {
                level = -1;
                Log.e(DetectBotUtil.TAG, e.getMessage());
            }
            return level;
        }
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its measured size. The view must already be
     * measured with non-zero sides, or Bitmap.createBitmap throws.
     */
    public static Bitmap createBitmap(View v) {
        Bitmap screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        v.draw(c);
        c.save();
        return screenshot;
    }

    /**
     * Encodes content as a UTF-8 QR code with a one-module margin and fills pixels row by row at
     * index y * width + x. Set modules become 0 (black) and the others -1 (0xFFFFFFFF, white), and
     * the RGB_565 result has no alpha. A WriterException is printed and gives null, while empty
     * content makes QRCodeWriter throw IllegalArgumentException, which is not caught.
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = -1;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the directory and file when needed, writes the bitmap as PNG, for which the quality
     * argument has no effect, and reports imagePath + mFileName to the listener. That path is a
     * plain concatenation, so it names the file only when imagePath ends with a separator. The
     * method returns null in every case, and I/O errors are logged without calling the listener.
     */
    public static String writeScreenCapFile(Bitmap bitmap, String imagePath, String mFileName, ScreenCapCallback listener, View view) {
        if (bitmap == null) {
            return null;
        }
        File appDir = new File(imagePath);
        try {
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            File file = new File(appDir, mFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Logger.d("DetectBotUtil--imagePath=" + imagePath + mFileName);
            listener.onScreenCapSuccess(imagePath + mFileName);
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogMessageHelper.d(new StringBuilder(), TAG, "--出现异常了吗--FileNotFoundException");
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            LogMessageHelper.d(new StringBuilder(), TAG, "--出现异常了吗--IOException");
            return null;
        }
    }

    /**
     * Like writeScreenCapFile, but the image is written at quarter size through sizeCompress.
     * sizeCompress handles its own write errors, so the callback still runs when that write fails;
     * only errors from creating the file reach the catches below.
     */
    public static String writeScreenCapFile2(Bitmap bitmap, String imagePath, String mFileName, ScreenCapCallback listener) {
        if (bitmap == null) {
            return null;
        }
        File appDir = new File(imagePath);
        try {
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            File file = new File(appDir, mFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            Logger.d("DetectBotUtil--执行到这里了吗writeScreenCapFile2");
            sizeCompress(bitmap, file);
            Logger.d("DetectBotUtil--imagePath=" + imagePath + mFileName);
            listener.onScreenCapSuccess(imagePath + mFileName);
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogMessageHelper.d(new StringBuilder(), TAG, "--出现异常了吗--FileNotFoundException");
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            LogMessageHelper.d(new StringBuilder(), TAG, "--出现异常了吗--IOException");
            return null;
        }
    }

    /**
     * Logs the os.name property and Build.VERSION.RELEASE, each either as empty or with its value,
     * and returns nothing.
     */
    public static void phoneSystemType(Context context) {
        String osType = System.getProperty("os.name");
        if (TextUtils.isEmpty(osType)) {
            Logger.d("osType--为空");
        } else {
            MediaDebugLogger.d("osType--=", osType);
        }
        String osVersion = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(osVersion)) {
            Logger.d("osVersion--为空");
        } else {
            MediaDebugLogger.d("osVersion--=", osVersion);
        }
    }

    /**
     * Checks only the JVM properties http.proxyHost and http.proxyPort; either one being non-empty
     * counts as a proxy.
     */
    public static boolean isProxyEnabled() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        if ((proxyHost != null && !proxyHost.isEmpty()) || (proxyPort != null && !proxyPort.isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the OpenGL ES version string from the device configuration, such as "3.2", or
     * "Unknown" when the ActivityManager is unavailable.
     */
    public static String getGpuType(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            return mActivityManager.getDeviceConfigurationInfo().getGlEsVersion();
        }
        return "Unknown";
    }

    /**
     * Keeps doubling the sample size while both halved sides, divided by it, still reach the
     * requested size. For example, a 4000x3000 image with 1000x750 requested halves to 2000x1500:
     * sizes 1 and 2 pass and 4 fails (500 < 1000). The result is therefore 4, which decodes to
     * 1000x750. Images already within the request return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight; the second
     * decodes with the computed sample size. A missing or undecodable file leaves both sizes 0, so
     * the sample size is 1 and the second pass returns null.
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static void setNettyTcpClient(NettyTcpClient client) {
        mNettyTcpClient = client;
    }

    /**
     * 上传给主控消息
     */
    public static void upload(final String s, final Class clazz) {
        // An empty or null message is logged and dropped. clazz only supplies the log tag, but it
        // must not be null.
        if (TextUtils.isEmpty(s)) {
            DetectBotUtil.log(clazz.getSimpleName(), "---upload方法的s数据为空");
            return;
        }
        // For example, the same text sent at 0 ms and again at 1500 ms goes out once, and it goes
        // out again at 2500 ms; a different text is never held back.
        if (lastUploadMsg.equals(s)) {
            if (System.currentTimeMillis() - lastUploadTime < 2000) {
                log(clazz.getSimpleName(), "---upload方法避免两秒内发送重复数据");
                return;
            }
        }
        // The message and time are recorded before the connection check, so a message dropped for
        // lack of a connected client still blocks an identical retry for two seconds.
        lastUploadMsg = s;
        lastUploadTime = System.currentTimeMillis();
        DetectBotUtil.log(clazz.getSimpleName(), "---给主控发送消息-s=" + s);
        if (mNettyTcpClient != null && mNettyTcpClient.getConnectStatus()) {
            mNettyTcpClient.sendMsgToServer(s, new MessageStateListener() {
                @Override
                public void isSendSuccss(boolean isSendSuccess) {
                    // A successful send posts EventCallback(7) on the default EventBus, and a
                    // failed one posts EventCallback(-200).
                    if (isSendSuccess) {
                        EventBus.getDefault().post(new EventCallback(7));
                        DetectBotUtil.log(clazz.getSimpleName(), "---Write auth successful");
                        return;
                    }
                    EventBus.getDefault().post(new EventCallback(-200));
                    DetectBotUtil.log(clazz.getSimpleName(), "---Write auth error");
                }
            });
        }
    }

    /**
     * Copies the event, and from the incoming data the operation id into the outgoing operationKey
     * along with the operation name; without data both become "". Unlike the other toJson methods,
     * it builds a DetectBean and reads getOperationId rather than getOperationKey.
     */
    public static String toJson(DetectBean detectBean, DetectResultBean detectResultBean) {
        detectResultBean.getDetectStatu();
        DetectBean bean = new DetectBean();
        bean.setEvent(detectBean.getEvent());
        DetectBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        DetectBean.DetectInteriorBean indatabb = detectBean.getData();
        if (indatabb == null) {
            interiorBean.setOperationKey("");
            interiorBean.setOperationName("");
        } else {
            interiorBean.setOperationKey(indatabb.getOperationId());
            interiorBean.setOperationName(indatabb.getOperationName());
        }
        bean.setData(interiorBean);
        return new Gson().toJson(bean);
    }


    /**
     * Builds a DetectCopyBean with the event, operation key, operation name and prepare flag;
     * without incoming data, the key and name are "".
     */
    public static String toJson(DetectBean detectBean, boolean isPrepare) {
        DetectCopyBean bean = new DetectCopyBean();
        bean.setEvent(detectBean.getEvent());
        DetectCopyBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        DetectBean.DetectInteriorBean indatabb = detectBean.getData();
        if (indatabb == null) {
            interiorBean.setOperationKey("");
            interiorBean.setOperationName("");
        } else {
            interiorBean.setOperationKey(indatabb.getOperationKey());
            interiorBean.setOperationName(indatabb.getOperationName());
        }
        bean.setPrepare(isPrepare);
        bean.setData(interiorBean);
        return new Gson().toJson(bean);
    }


    /**
     * Same as toJson(DetectBean, boolean), but sets the finish flag and also copies the URL when
     * data is present.
     */
    public static String toJson2(DetectBean detectBean, boolean isFinish) {
        DetectCopyBean bean = new DetectCopyBean();
        bean.setEvent(detectBean.getEvent());
        DetectCopyBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        DetectBean.DetectInteriorBean indatabb = detectBean.getData();
        if (indatabb == null) {
            interiorBean.setOperationKey("");
            interiorBean.setOperationName("");
        } else {
            interiorBean.setOperationKey(indatabb.getOperationKey());
            interiorBean.setOperationName(indatabb.getOperationName());
            interiorBean.setUrl(indatabb.getUrl());
        }
        bean.setFinish(isFinish);
        bean.setData(interiorBean);
        return new Gson().toJson(bean);
    }


    /**
     * Same as toJson(DetectBean, boolean), but sets the playing flag; no URL is copied.
     */
    public static String toJson3(DetectBean detectBean, boolean isPlaying) {
        DetectCopyBean bean = new DetectCopyBean();
        bean.setEvent(detectBean.getEvent());
        DetectCopyBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        DetectBean.DetectInteriorBean indatabb = detectBean.getData();
        if (indatabb == null) {
            interiorBean.setOperationKey("");
            interiorBean.setOperationName("");
        } else {
            interiorBean.setOperationKey(indatabb.getOperationKey());
            interiorBean.setOperationName(indatabb.getOperationName());
        }
        bean.setPlaying(isPlaying);
        bean.setData(interiorBean);
        return new Gson().toJson(bean);
    }


    /**
     * Same as toJson2, but sets the unsupported flag instead of the finish flag, and copies the
     * URL when data is present.
     */
    public static String toJson4(DetectBean detectBean, boolean isUnSupport) {
        DetectCopyBean bean = new DetectCopyBean();
        bean.setEvent(detectBean.getEvent());
        DetectCopyBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        DetectBean.DetectInteriorBean indatabb = detectBean.getData();
        if (indatabb == null) {
            interiorBean.setOperationKey("");
            interiorBean.setOperationName("");
        } else {
            interiorBean.setOperationKey(indatabb.getOperationKey());
            interiorBean.setOperationName(indatabb.getOperationName());
            interiorBean.setUrl(indatabb.getUrl());
        }
        bean.setUnSupport(isUnSupport);
        bean.setData(interiorBean);
        return new Gson().toJson(bean);
    }


    /**
     * Result of getCurrentNetwork: the network generation name, the operator name and a slot label
     * ("卡1" or "卡2"); all three stay null when no mobile slot matched.
     */
    public static class CurrentNetwork {
        public String netWorkName;
        public String operateName;
        public String whichSim;
    }


    public static void setDetectHelper(DetectHelper helper) {
        sHelper = helper;
    }

    public static DetectHelper obtainDetectHelper() {
        return sHelper;
    }



    public static void stopMediaPlayer() {
        if (sMediaPlayer != null) {
            sMediaPlayer.stop();
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    /**
     * Runs cat /proc/cpuinfo and takes the text after the first colon on the first line containing
     * "Hardware" or "Processor", whichever comes first. The default "空空" stays when neither
     * appears. The value is only logged, and getCPUInfo then reads and logs the whole file again.
     */
    public static void obtainCpuModel() {
        String strCpuModel = "空空";
        InputStreamReader ir = null;
        BufferedReader br = null;
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            ir = new InputStreamReader(process.getInputStream());
            br = new BufferedReader(ir);
            while (true) {
                String readLine = br.readLine();
                String line = readLine;
                if (readLine == null) {
                    break;
                } else if (line.contains("Hardware")) {
                    strCpuModel = line.substring(line.indexOf(":") + 1).trim();
                    break;
                } else if (line.contains("Processor")) {
                    strCpuModel = line.substring(line.indexOf(":") + 1).trim();
                    break;
                }
            }
            br.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.d("cpuModel=" + strCpuModel);
        getCPUInfo();
    }

    /**
     * Returns all of /proc/cpuinfo with each line ended by "\n", or "" when reading fails, and
     * logs the result.
     */
    public static String getCPUInfo() {
        BufferedReader localBufferedReader;
        String str1 = "";
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader2 = new BufferedReader(fr);
            String str2 = "";
            while (true) {
                String str3 = localBufferedReader2.readLine();
                localBufferedReader = localBufferedReader2;
                if (str3 == null) {
                    break;
                }
                str2 = str2 + str3 + "\n";
                localBufferedReader2 = localBufferedReader;
            }
            str1 = str2;
            localBufferedReader.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaDebugLogger.d("cpuInfo=", str1);
        return str1;
    }

    /**
     * Encodes the bitmap at full size as JPEG with quality 100, so transparency is lost, then
     * writes the bytes to mFile; write errors are only printed.
     */
    public static void sampleSizeCompress(Bitmap bitmap, File mFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(mFile);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the default Bluetooth adapter's address, or a message when the address is null. Nothing
     * happens without an adapter, and nothing is returned.
     */
    public static void obtainMac(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            String maAddress = bluetoothAdapter.getAddress();
            if (maAddress == null) {
                Logger.d("蓝牙为空");
            } else {
                Logger.d("蓝牙--bluetoothAddress=" + maAddress);
            }
        }
    }

}
