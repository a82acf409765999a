/*
 * Shows the report in QR code form: ROM total from DetectBotUtil, RAM parsed from the memory info
 * string and rounded up, and IMEI from the MainModel quality result. It also shows the serial
 * number read from the device, brand and model from Build, and the quality inspection code as text
 * and as an image sized to its view. The bar code button opens MyReportBarCode with no extra, so
 * that screen takes its data from MainModel, while this activity stays below it.
 */
package com.dortavex.userrecycle.mainmvp.home.myreport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.BaseInfo;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.lang.reflect.Method;

public class MyReportQrCode extends XActivity {
    @Override
    public final Object createPresenter() {
        return null;
    }


    @BindView(R.id.iv_report_qrcode)
    ImageView mReportQrCodeIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_phone_memory)
    TextView mPhoneMemoryTv;
    @BindView(R.id.tv_storage)
    TextView mStorageTv;
    @BindView(R.id.tv_imei)
    TextView mImeiTv;
    @BindView(R.id.tv_sn)
    TextView mSnTv;
    @BindView(R.id.tv_phoneModel)
    TextView mPhoneModelTv;
    @BindView(R.id.tv_qr_quality_code)
    TextView mQualityCodeTv;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_report_qrcode;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        String memoryInfo = DetectBotUtil.obtainMemoryInfo(this);
        int ram = 0;
        if (!TextUtils.isEmpty(memoryInfo)) {
            // Only the text before the first "G" is parsed. A string made only of "G" characters
            // splits into an empty array, which the length check catches, while non-numeric text
            // before "G" makes parseDouble throw.
            String split[] = memoryInfo.split("G");
            if (split != null && split.length > 0) {
                double ram_double = Double.parseDouble(split[0]);
                // Fractional values round up: 5.6 becomes 6.6 and the int cast truncates it to 6,
                // while 4.0 stays 4.
                ram_double = ram_double % 1 == 0 ? ram_double : (ram_double += 1);
                ram = (int) ram_double;
            }
        }
        int rom = DetectBotUtil.obtainTotalROMSize();
        mTitleTv.setText("我的报告");
        mPhoneMemoryTv.setText("内存：" + rom + getString(R.string.gb_unit));
        mStorageTv.setText("运存：" + ram + getString(R.string.gb_unit));

        MainModel model = (MainModel) ModelProvider.getModel();
        QualityResultBean qualityResultBean = model.getQualityResultBean();
        if (qualityResultBean != null && qualityResultBean.getBaseInfo() != null) {
            BaseInfo baseInfo = qualityResultBean.getBaseInfo();
            // A quality result without base info leaves the IMEI field as it is.
            mImeiTv.setText("IMEI：" + baseInfo.getImei());
        }
        String sn = "";
        // Without READ_PHONE_STATE granted the serial stays empty and the field shows only "SN：".
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Android O and later use Build.getSerial, which can throw SecurityException. API
            // levels from N up to O read Build.SERIAL. Older versions read the ro.serialno system
            // property through reflection, and any failure there leaves an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    sn = Build.getSerial();
                } catch (SecurityException e) {
                    sn = "";
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sn = Build.SERIAL;
            } else {
                try {
                    Class<?> clazz = Class.forName("android.os.SystemProperties");
                    Method get = clazz.getMethod("get", String.class);
                    sn = (String) get.invoke(clazz, "ro.serialno");
                } catch (Exception e) {
                    sn = "";
                    e.printStackTrace();
                }
            }
        }
        android.support.v4.media.LabelLogger.log("SERIAL_NUM", sn);
        mSnTv.setText("SN：" + sn);
        // Unlike the bar code screen, brand and model here come from the running device's Build
        // fields, not from the quality result.
        mPhoneModelTv.setText(Build.BRAND + " " + Build.MODEL);
        mQualityCodeTv.setText(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        // Posted so the image is generated at the view's measured size after layout rather than at
        // 0 by 0.
        mReportQrCodeIv.post(new Runnable() {
            @Override
            public void run() {
                int width = mReportQrCodeIv.getMeasuredWidth();
                int height = mReportQrCodeIv.getMeasuredHeight();
                String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
                mReportQrCodeIv.setImageBitmap(DetectBotUtil.generateBitmap(code, width, height));
            }
        });
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行我的二维码" + "000");
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_toggle_bar_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_toggle_bar_code:
                // No extra is attached, so MyReportBarCode takes the MainModel path. Since finish
                // is not called, back returns to this screen.
                startActivity(new Intent(this, MyReportBarCode.class));
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and consumes the event, so the base class never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
