/*
 * Shows a device report with memory and RAM sizes from DetectBotUtil, plus IMEI, brand and model,
 * and serial number. These come from a NewDetectReportBean passed in the intent or, when none is
 * passed, from the quality result held by the shared MainModel. Below them the quality inspection
 * code is shown as text and as an image. The two toggle buttons switch between the bar code panel
 * and the QR code panel and rebuild the image each time. Each image is generated in a runnable
 * posted to its view, so it uses the view's measured size.
 */
package com.dortavex.userrecycle.mainmvp.home.myreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.BaseInfo;
import com.dortavex.userrecycle.bean.reponse.NewDetectReportBean;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class MyReportBarCode extends XActivity {
    @Override
    public final Object createPresenter() {
        return null;
    }

    @BindView(R.id.barCodeRelativeLayout)
    RelativeLayout barCodeRelativeLayout;
    @BindView(R.id.view_qrCode)
    View qrCodeRelativelayout;

    @BindView(R.id.tv_qrCodeText)
    TextView mQrCodeTextView;

    @BindView(R.id.iv_report_barcode)
    ImageView mReportBarCodeIv;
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
    @BindView(R.id.tv_qualityCode)
    TextView mQualityCodeTv;
    @BindView(R.id.title)
    View mTitle;
    /**
     * Report passed by the caller. It is null when the intent has no "MyReportBarCode_KEY" extra,
     * which sends initData down the MainModel path.
     */
    public NewDetectReportBean report;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_report_bar_code;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        String ramSize = DetectBotUtil.getRamSize();
        //包含GB后缀时，需要把GB裁剪掉才能显示
        if (ramSize.contains("GB")) {
            int indexOf = ramSize.indexOf("GB");
            ramSize = ramSize.substring(0, indexOf);
        }
        //获取跳转数据
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("MyReportBarCode_KEY");
        if (serializable != null) {
            // The cast assumes the extra is a NewDetectReportBean; any other Serializable under
            // this key throws ClassCastException.
            report = (NewDetectReportBean) serializable;
        }
        mTitleTv.setText("我的报告");
        int totalROMSize = DetectBotUtil.obtainTotalROMSize();
        // 内存
        mPhoneMemoryTv.setText("内存：" + totalROMSize + getString(R.string.gb_unit));
        // 运存
        mStorageTv.setText("运存：" + ramSize + getString(R.string.gb_unit));
        // Without a passed report, the fields come from the MainModel quality result. If that
        // result or its base info is null, the IMEI, model and SN views keep their layout text.
        if (report == null) {
            // 质检数据
            MainModel model = (MainModel) ModelProvider.getModel();
            QualityResultBean qualityResultBean = model.getQualityResultBean();
            if (qualityResultBean != null && qualityResultBean.getBaseInfo() != null) {
                BaseInfo baseInfo = qualityResultBean.getBaseInfo();
                // baseInfo is null-checked on this path, as on the report path below, so a
                // quality result without base info leaves the fields as they are.
                String imei = baseInfo.getImei();
                mImeiTv.setText("IMEI：" + imei);
                // Brand and model from base info are shown first. They are replaced when the
                // MainModel device info has a non-empty Chinese brand name: the model is kept and
                // only the brand is swapped.
                String phoneBrand = baseInfo.getBrand() + " " + baseInfo.getModel();
                mPhoneModelTv.setText(phoneBrand);
                MainModel model2 = (MainModel) ModelProvider.getModel();
                //首先尝试使用接口返回的品牌名
                ResponseAndroidDeviceInfo deviceInfo = model2.getResponseAndroidDeviceInfo();
                //接口返回的中文性品牌名不为空才显示，否则继续用旧的
                if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getBrandChineseName())) {
                    phoneBrand = deviceInfo.getBrandChineseName() + " " + baseInfo.getModel();
                    mPhoneModelTv.setText(phoneBrand);
                }
                String SN = baseInfo.getSerialNo();
                // isEmpty also covers null, so a missing serial shows only the "SN：" label instead
                // of appending "null".
                if (TextUtils.isEmpty(SN)) {
                    mSnTv.setText("SN：");
                } else {
                    mSnTv.setText("SN：" + SN);
                }
            }
        } else {
            BaseInfo baseInfo = report.getBaseInfo();
            // On the report path each field is set only when its value is present. A null base
            // info or an empty IMEI leaves the layout text in place.
            if (baseInfo != null) {
                String imei = baseInfo.getImei();
                if (!TextUtils.isEmpty(imei)) {
                    mImeiTv.setText("IMEI：" + imei);
                }

                String phoneModel = "";
                String brand = baseInfo.getBrand();
                String model = baseInfo.getModel();
                // Brand and model are joined with a space when both are present; otherwise
                // whichever one is non-empty is shown alone. With neither, the field is left
                // unchanged.
                if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(model)) {
                    phoneModel = brand + " " + model;
                    mPhoneModelTv.setText(phoneModel);
                } else if (!TextUtils.isEmpty(brand)) {
                    mPhoneModelTv.setText(brand);
                } else if (!TextUtils.isEmpty(model)) {
                    mPhoneModelTv.setText(model);
                }

                String SN = baseInfo.getSerialNo();
                if (TextUtils.isEmpty(SN)) {
                    mSnTv.setText("SN：");
                } else {
                    mSnTv.setText("SN：" + SN);
                }
            }
        }
        // The bar code panel is shown first; onClick later flips between it and the QR panel.
        barCodeRelativeLayout.setVisibility(View.VISIBLE);
        mQualityCodeTv.setText(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        // Posting defers the work until the image view has been laid out. That way generateBitmap
        // gets the view's measured width and height rather than the 0 it would read during
        // initData.
        mReportBarCodeIv.post(() -> {
            int width = mReportBarCodeIv.getMeasuredWidth();
            int height = mReportBarCodeIv.getMeasuredHeight();
            String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
            mReportBarCodeIv.setImageBitmap(DetectBotUtil.generateBitmap(code, width, height));
        });
        mTitleTv.setTextColor(getResources().getColor(R.color.white));
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行initData--去掉顶部状态栏高度");
    }

    @OnClick({R.id.iv_back,R.id.iv_toggle_qr_code, R.id.iv_toggle_bar_code})
    public void onClick(View view) {
        // Both toggle buttons share one branch, and the panel visible now decides which one is
        // shown next, so either button flips the display.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_toggle_qr_code:
            case R.id.iv_toggle_bar_code:
                // With the QR panel visible, it is hidden and the bar code panel is shown with a
                // freshly built image. If neither panel is visible, the click does nothing.
                if(qrCodeRelativelayout!=null&&qrCodeRelativelayout.getVisibility() == View.VISIBLE) {
                    qrCodeRelativelayout.setVisibility(View.GONE);
                    barCodeRelativeLayout.setVisibility(View.VISIBLE);
                    mQualityCodeTv.setText(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
                    mReportBarCodeIv.post(() -> {
                        int width = mReportBarCodeIv.getMeasuredWidth();
                        int height = mReportBarCodeIv.getMeasuredHeight();
                        String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
                        mReportBarCodeIv.setImageBitmap(DetectBotUtil.generateBitmap(code, width, height));
                    });
                }else if(barCodeRelativeLayout!=null&&barCodeRelativeLayout.getVisibility() == View.VISIBLE) {
                    // With the bar code panel visible, it swaps to the QR panel, sets its caption,
                    // and builds the QR image from the same inspection code once the view has been
                    // laid out.
                    qrCodeRelativelayout.setVisibility(View.VISIBLE);
                    barCodeRelativeLayout.setVisibility(View.GONE);
                    mQrCodeTextView.setText(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
                    mReportQrCodeIv.post(new Runnable() {
                        @Override
                        public void run() {
                            int height = mReportQrCodeIv.getMeasuredHeight();
                            int width = mReportQrCodeIv.getMeasuredWidth();
                            String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
                            Logger.d(logTag+",content=="+code);
                            mReportQrCodeIv.setImageBitmap(DetectBotUtil.generateBitmap(code, width, height));
                        }
                    });
                }
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and returns true, so the base class never sees this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
