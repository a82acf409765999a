/*
 * Collects system properties, hardware details and IMEIs of the current device into one
 * AndroidDeviceInfoVO. obtainPhoneInfo fills most fields from DetectBotUtil, getCpuName and Build.
 * It then reads the IMEIs live where the API level allows, saves valid ones to preferences, and
 * takes the stored values as the final ones. The first IMEI is also kept in the shared IMEI_CODE
 * field, and the IMEI input screen can be opened while that field stays empty. Two side effects:
 * the market name is written to Constants.sMarketName, and the quality inspection code from
 * MainModel is attached as the order id.
 */
package com.dortavex.userrecycle.tools.helper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.FirstSlotImei
import androidx.core.app.SecondSlotImei
import permission.PermissionHelper
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.bean.request.AndroidDeviceInfoVO
import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.tools.autoapi.allZero
import com.dortavex.userrecycle.utils.Constants
import com.dortavex.userrecycle.utils.DetectBotUtil
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.FileReader

class ValueSettingHelper {
    companion object {
        const val TAG = "ValueSettingHelper"

        /**
         * Shared across calls and never cleared here, so a value from an earlier call survives a
         * later call that finds no IMEI.
         */
        var IMEI_CODE = ""

        @JvmStatic
        fun getCpuName(): String? {
            // Prefers the "ro.soc.model" property and only falls back to /proc/cpuinfo when it is
            // empty.
            var valueString = DetectBotUtil.getProp("ro.soc.model")
            if (!TextUtils.isEmpty(valueString))
                return valueString

            // The reader is opened outside the try, so a missing or unreadable file throws out of
            // this method.
            val fr = FileReader("/proc/cpuinfo")
            val br = BufferedReader(fr)
            try {
                while (true) {
                    val str = br.readLine() ?: break
                    if (TextUtils.isEmpty(str))
                        continue
                    // Splits at the first colon followed by whitespace, into at most two parts.
                    // For example, "Hardware\t: abc123" gives ["Hardware\t", "abc123"], and the
                    // trim below removes the tab.
                    val newArray = str.split(":\\s+".toRegex(), 2).toTypedArray()
                    if (newArray[0].trim { it <= ' ' } == "Hardware") {
                        valueString = newArray[1]
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    br.close()
                    fr.close()
                } catch (e: Exception) {
                    //关闭失败忽略
                }
            }
            // Holds the first "Hardware" value found, or the property value as read when no such
            // line exists.
            return valueString
        }

        @JvmStatic
        fun obtainPhoneInfo(context: Context, needInputIme: Boolean): AndroidDeviceInfoVO {
            val androidDeviceInfoVo = AndroidDeviceInfoVO()

            val buildProduct = DetectBotUtil.getSystemProperty("ro.build.product")
            // Falls back to ro.product.name when ro.build.product is empty.
            androidDeviceInfoVo.setProduct(if (TextUtils.isEmpty(buildProduct)) DetectBotUtil.getSystemProperty("ro.product.name") else buildProduct)
            //产品主板
            androidDeviceInfoVo.setBoard(DetectBotUtil.getPhoneProductBoard())
            //品牌
            androidDeviceInfoVo.setBrand(DetectBotUtil.getSystemProperty("ro.product.brand"))
            //设备
            androidDeviceInfoVo.setDevice(DetectBotUtil.getSystemProperty("ro.product.device"))
            //制造商
            val manufacturer = DetectBotUtil.getSystemProperty("ro.product.manufacturer")
            androidDeviceInfoVo.setManufacturer(manufacturer)

            //市场名称
            val marketClassName = DetectBotUtil.obtainModel(manufacturer)
            androidDeviceInfoVo.setMarketName(marketClassName)
            // Also stored globally, so other code reading Constants.sMarketName sees the value
            // from the latest call.
            Constants.sMarketName = marketClassName
            //型号
            androidDeviceInfoVo.setModel(DetectBotUtil.getSystemProperty("ro.product.model"))
            androidDeviceInfoVo.setName(DetectBotUtil.getSystemProperty("ro.product.name"))
            //CPU型号
            androidDeviceInfoVo.cpu = getCpuName()
            //地区
            androidDeviceInfoVo.region = DetectBotUtil.getSystemProperty("ro.miui.region")
            //适配的语言
            androidDeviceInfoVo.language = DetectBotUtil.getLanguage()


            //系统版本
            androidDeviceInfoVo.buildVersion = Build.VERSION.RELEASE

            androidDeviceInfoVo.setMemtotal(DetectBotUtil.getRamSize())
            //存储信息
            androidDeviceInfoVo.setStorage(DetectBotUtil.getTotalMemorySize())
            //序列号
            androidDeviceInfoVo.serialNo = DetectBotUtil.getSystemProperty("ro.serialno")
            //系统类型：
            val systemType = if (DetectBotUtil.isHarmonyOS()) "1" else "0"
            // "1" marks HarmonyOS and "0" anything else; the localized system name is then picked
            // from that flag.
            androidDeviceInfoVo.systemType = systemType
            if (androidDeviceInfoVo.systemType == "1")
                androidDeviceInfoVo.systemName = context.getString(R.string.setting_system_harmony)
            else
                androidDeviceInfoVo.systemName = context.getString(R.string.setting_system_android)
            //GPU类型
            androidDeviceInfoVo.gpuType = DetectBotUtil.getGpuModel()
            //基带
            androidDeviceInfoVo.baseband = DetectBotUtil.getSystemProperty("ro.baseband")
            //MAC地址
            androidDeviceInfoVo.macAddress = DetectBotUtil.getMacAddress(context)
            //是否ROOT
            androidDeviceInfoVo.androidRoot = if (DetectBotUtil.isAndroidDeviceRooted()) 1 else 0
            //质检单号
            val qualityInspectionCode = (ModelProvider.getModel() as MainModel).getQualityInspectionCode()
            // The code is read before the IMEI block, so it is still attached even if that block
            // fails.
            Logger.d("$TAG,INITLOGGER,qualityInspectionCode==$qualityInspectionCode")

            //获取IMEI
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                var imei1: String? = null
                var imei2: String? = null

                // Live reads happen only on API 26–28 with READ_PHONE_STATE granted, or below API
                // 26 through reflection. From API 29 on, only the stored values are used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PermissionHelper.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    imei1 = FirstSlotImei.get(manager)
                    imei2 = SecondSlotImei.get(manager)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below O, getImei(int) is looked up by reflection. If it is absent or fails,
                    // the live read is skipped and the stored values are still used.
                    try {
                        val mtdSuppMethod = manager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                        imei1 = mtdSuppMethod.invoke(manager, 0) as String?
                        imei2 = mtdSuppMethod.invoke(manager, 1) as String?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // An IMEI is accepted only if it is exactly 15 or 17 digits and not all zeros. A
                // 14-digit value is rejected and not saved, so any earlier stored value stays.
                if (!imei1.isNullOrEmpty() && imei1.matches("^[\\d]{15}(?:[\\d]{2})?$".toRegex()) && !imei1.trim().allZero()) {
                    IMEI_CODE = imei1
                    androidDeviceInfoVo.imei = imei1
                    UserRecycleApplication.putStringPref("key_imei_1", imei1.trim())
                }

                if (!imei2.isNullOrEmpty() && imei2.matches("^[\\d]{15}(?:[\\d]{2})?$".toRegex()) && !imei2.trim().allZero()) {
                    androidDeviceInfoVo.imei2 = imei2
                    UserRecycleApplication.putStringPref("key_imei_2", imei2.trim())
                }


                //从本地读取
                var localIMEI1 = UserRecycleApplication.getStringPref("key_imei_1")
                if (!TextUtils.isEmpty(localIMEI1)) {
                    IMEI_CODE = localIMEI1
                    androidDeviceInfoVo.obstacleModeImei = localIMEI1
                    androidDeviceInfoVo.imei = localIMEI1
                }
                val localIMEI2 = UserRecycleApplication.getStringPref("key_imei_2")
                if (!TextUtils.isEmpty(localIMEI2)) {
                    androidDeviceInfoVo.obstacleModeImei2 = localIMEI2
                    androidDeviceInfoVo.imei2 = localIMEI2
                }

                // The input screen, opened with extra value 2, is shown only when no IMEI is known
                // from this or any earlier call and the caller asked for it.
                if (TextUtils.isEmpty(IMEI_CODE)) {
                    if (needInputIme) {
                        val intent = Intent(context, InputImeiActivity::class.java)
                        intent.putExtra("InputImeiActivity_key", 2)
                        context.startActivity(intent)
                    }
                }

            } catch (e: Exception) {
                // A failure here leaves the fields set so far in place, and the method continues
                // with the order id.
                e.printStackTrace()
                Logger.d("代码获取IMEI失败:${e.message}")
            }

            if (!TextUtils.isEmpty(qualityInspectionCode)) {
                androidDeviceInfoVo.detectOrderId = qualityInspectionCode
            } else {
                // An empty inspection code is sent as null rather than as an empty string.
                androidDeviceInfoVo.detectOrderId = null
            }

            return androidDeviceInfoVo
        }

    }
}
