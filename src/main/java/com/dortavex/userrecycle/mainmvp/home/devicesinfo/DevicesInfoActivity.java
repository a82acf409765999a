/*
 * Shows a read-only device report and lets the user clear their data. initData reads two
 * serialized beans from the launching Intent, starts a GLSurfaceView with a GpuInfoUtil renderer,
 * and then initLv turns those beans, plus checks made on the device itself (DetectBotUtil, Themis,
 * Build, Runtime), into seven titled sections of label/value rows for mRv. The clear-data icon
 * opens a confirmation dialog that is built on first use and given a ClearDataDialogListener
 * holding this activity. The result comes back through onClearDataResponse, which on success posts
 * an event, clears local data and restarts at SplashActivity.
 */
package com.dortavex.userrecycle.mainmvp.home.devicesinfo;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DeviceInfoBean;
import com.dortavex.userrecycle.bean.DeviceInfoChildBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.AndroidDeviceInfoVOReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoMVBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GpuInfoUtil;
import com.dortavex.userrecycle.utils.Themis;
import com.dortavex.userrecycle.views.ConfirmClearDataDialog;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.DevicesInfoAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import cleardata.ClearDataDialogListener;
import cleardata.ClearDataPresenter;
import cleardata.DevicesInfoView;
import events.EventDispatcher;

public class DevicesInfoActivity extends XActivity<ClearDataPresenter>
        implements DevicesInfoView {
    public static final int DEFAULT_TIME = 0;
    /**
     * Sections in display order. initLv adds all seven before creating the adapter, and nothing
     * else in this class adds to or removes from the list.
     */
    public final ArrayList<DeviceInfoBean> deviceInfoList = new ArrayList<>();
    public GLSurfaceView glSurfaceView;
    /**
     * Null until the first clear-data click, then reused for every later click. onDestroy detaches
     * it from this activity and sets it back to null.
     */
    public ConfirmClearDataDialog clearDataDialog;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.mLlBottom)
    RelativeLayout mLlBottom;

    /**
     * Server-side device fields from the launching Intent. initLv calls getters on it with no null
     * check, so a caller that omits the extra crashes the screen during initData.
     */
    public AndroidDeviceInfoVOReponseDeviceInfoBean deviceInfo;
    /**
     * Second bean from the Intent. It backs the fast-charging, battery, phone, screen, camera,
     * sensor and biometric rows, and it too is read without a null check.
     */
    public ReponseDeviceInfoMVBean reponseDeviceInfo;

    @Override
    public final void initData(Bundle bundle) {
        mTvTitle.setText(R.string.title1_device_info);
        // The key resolves to "DevicesInfoActivity_key", so a launching screen must use exactly
        // that string.
        deviceInfo = (AndroidDeviceInfoVOReponseDeviceInfoBean) getIntent().getSerializableExtra(DevicesInfoActivity.class.getSimpleName() + "_key");
        // The key resolves to "DevicesInfoActivity_key_2", which differs from the first key only
        // by the suffix.
        reponseDeviceInfo = (ReponseDeviceInfoMVBean) getIntent().getSerializableExtra(DevicesInfoActivity.class.getSimpleName() + "_key_2");

        // Both calls come after the extras are read, because initLv reads deviceInfo and
        // reponseDeviceInfo as soon as it starts.
        initGpu();
        initLv();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_devices_info;
    }

    @Override
    public final ClearDataPresenter createPresenter() {
        return new ClearDataPresenter();
    }

    /**
     * Configures the surface from the layout. The client version and config chooser must be set
     * before setRenderer, because GLSurfaceView rejects both once a renderer exists. setRenderer
     * also starts the GL thread that calls into GpuInfoUtil.
     */
    private void initGpu() {
        //gpu info
        glSurfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
        // 使用 open gl es 1.x 版本
        glSurfaceView.setEGLContextClientVersion(1);
        // Requests 8 bits each for red, green, blue and alpha, with no depth buffer and no stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        // 渲染器
        glSurfaceView.setRenderer(new GpuInfoUtil());
    }

    /**
     * Builds the sections in a fixed order: basic, CPU, phone, screen, camera, sensor and
     * biometric. Each section is a DeviceInfoBean that holds a titled list of DeviceInfoChildBean
     * rows, with the label on the left and the value on the right. Most values are copied as-is
     * from the two beans; the others are derived on the device.
     */
    private void initLv() {
        DeviceInfoBean bean1 = new DeviceInfoBean();
        bean1.setTitle(getString(R.string.title2_basic_device_info));
        ArrayList<DeviceInfoChildBean> list1 = new ArrayList<>();
        bean1.setList(list1);

        DeviceInfoChildBean bean1C1 = new DeviceInfoChildBean();
        bean1C1.setLeftContent(getString(R.string.title3_brand_name));
        bean1C1.setRightContent(deviceInfo.getBrandName());
        list1.add(bean1C1);
        DeviceInfoChildBean bean1C2 = new DeviceInfoChildBean();
        bean1C2.setLeftContent(getString(R.string.title3_model_name));
        bean1C2.setRightContent(deviceInfo.getModelName());
        list1.add(bean1C2);
        DeviceInfoChildBean bean1C3 = new DeviceInfoChildBean();
        bean1C3.setLeftContent(getString(R.string.imei));
        // TextUtils.isEmpty treats both null and "" as empty. If imei is empty the row falls back
        // to imei2. If both are empty, no right content is set, but the row is still added, so the
        // section always has the same number of rows.
        if (!TextUtils.isEmpty(deviceInfo.getImei())) {
            bean1C3.setRightContent(deviceInfo.getImei());
        } else {
            if (!TextUtils.isEmpty(deviceInfo.getImei2())) {
                bean1C3.setRightContent(deviceInfo.getImei2());
            }
        }
        list1.add(bean1C3);
        DeviceInfoChildBean bean1C4 = new DeviceInfoChildBean();
        bean1C4.setLeftContent(getString(R.string.title3_runtime_memory));
        bean1C4.setRightContent(deviceInfo.getStorage());
        list1.add(bean1C4);
        DeviceInfoChildBean bean1C5 = new DeviceInfoChildBean();
        bean1C5.setLeftContent(getString(R.string.title3_physical_memory));
        bean1C5.setRightContent(deviceInfo.getMemtotal());
        list1.add(bean1C5);
        DeviceInfoChildBean bean1C6 = new DeviceInfoChildBean();
        bean1C6.setLeftContent(getString(R.string.title3_model));
        bean1C6.setRightContent(deviceInfo.getModel());
        list1.add(bean1C6);
        DeviceInfoChildBean bean1C7 = new DeviceInfoChildBean();
        bean1C7.setLeftContent(getString(R.string.title3_system));
        // The system name comes from a check made on the device, not from deviceInfo. HarmonyOS
        // and Android are the only two labels.
        bean1C7.setRightContent(getString(DetectBotUtil.isHarmonyOS()
                ? R.string.title4_harmonyos : R.string.title4_android));
        list1.add(bean1C7);
        DeviceInfoChildBean bean1C8 = new DeviceInfoChildBean();
        bean1C8.setLeftContent(getString(R.string.title3_system_versions));
        bean1C8.setRightContent(deviceInfo.getBuildVersion());
        list1.add(bean1C8);
        DeviceInfoChildBean bean1C9 = new DeviceInfoChildBean();
        bean1C9.setLeftContent(getString(R.string.title3_sim_card_networks));
        bean1C9.setRightContent(deviceInfo.getNetwork());
        // This is the only row in the whole list that sets hasImage to true.
        bean1C9.setHasImage(true);
        list1.add(bean1C9);
        DeviceInfoChildBean bean1C10 = new DeviceInfoChildBean();
        bean1C10.setLeftContent(getString(R.string.title3_channel));
        bean1C10.setRightContent(deviceInfo.getBuyChannel());
        list1.add(bean1C10);
        DeviceInfoChildBean bean1C11 = new DeviceInfoChildBean();
        bean1C11.setLeftContent(getString(R.string.title3_warranty_period));
        bean1C11.setRightContent(deviceInfo.getCoverageDay());
        list1.add(bean1C11);
        DeviceInfoChildBean bean1C12 = new DeviceInfoChildBean();
        bean1C12.setLeftContent(getString(R.string.title3_root_info));
        // Root state is checked on the device at build time. The row shows is_root when the device
        // is rooted and is_root_2 otherwise.
        bean1C12.setRightContent(getString(DetectBotUtil.isAndroidDeviceRooted()
                ? R.string.is_root : R.string.is_root_2));
        list1.add(bean1C12);
        deviceInfoList.add(bean1);

        DeviceInfoBean bean2 = new DeviceInfoBean();
        bean2.setTitle(getString(R.string.title2_cpu_info));
        ArrayList<DeviceInfoChildBean> list2 = new ArrayList<>();
        bean2.setList(list2);
        DeviceInfoChildBean bean2C1 = new DeviceInfoChildBean();
        bean2C1.setLeftContent(getString(R.string.title3_cpu_model));
        bean2C1.setRightContent(deviceInfo.getCpu());
        list2.add(bean2C1);
        DeviceInfoChildBean bean2C2 = new DeviceInfoChildBean();
        bean2C2.setLeftContent(getString(R.string.title3_cpu_maximum_frequency));
        // The value is in kHz, so dividing by 1,000,000 gives GHz. Example: 2841600 becomes
        // 2.8416, which "#.#" formats as "2.8". The row then reads "2.8G(2,841,600)" when the
        // default locale groups digits with commas.
        long cpuMaxFreq = Themis.getCPUMaxFreqKHz();
        bean2C2.setRightContent(new DecimalFormat("#.#").format(cpuMaxFreq / 1000000.0) + "G(" + NumberFormat.getInstance().format(cpuMaxFreq) + ")");
        list2.add(bean2C2);
        DeviceInfoChildBean bean2C3 = new DeviceInfoChildBean();
        bean2C3.setLeftContent(getString(R.string.title3_cpu_instruction_set));
        // Takes the first entry of SUPPORTED_ABIS, which is the ABI the device prefers most.
        bean2C3.setRightContent(Build.SUPPORTED_ABIS[0]);
        list2.add(bean2C3);
        DeviceInfoChildBean bean2C4 = new DeviceInfoChildBean();
        bean2C4.setLeftContent(getString(R.string.title3_gpu_model));
        bean2C4.setRightContent(DetectBotUtil.getGpuModel());
        list2.add(bean2C4);
        DeviceInfoChildBean bean2C5 = new DeviceInfoChildBean();
        bean2C5.setLeftContent(getString(R.string.title3_number_of_cpu_cores));
        // availableProcessors counts the processors currently available to the VM, which can be
        // fewer than the physical core total.
        bean2C5.setRightContent(Runtime.getRuntime().availableProcessors() + "");
        list2.add(bean2C5);
        DeviceInfoChildBean bean2C6 = new DeviceInfoChildBean();
        bean2C6.setLeftContent(getString(R.string.title3_support_fast_charging));
        // Any non-zero switch value counts as supported. The row uses the same two strings as the
        // root row.
        bean2C6.setRightContent(getString(reponseDeviceInfo.getFastChargingSwitch() != 0
                ? R.string.is_root : R.string.is_root_2));
        list2.add(bean2C6);
        DeviceInfoChildBean bean2C7 = new DeviceInfoChildBean();
        bean2C7.setLeftContent(getString(R.string.title3_battery_capacity));
        bean2C7.setRightContent(reponseDeviceInfo.getMaximumPower());
        list2.add(bean2C7);
        deviceInfoList.add(bean2);

        DeviceInfoBean bean3 = new DeviceInfoBean();
        bean3.setTitle(getString(R.string.title2_phone_info));
        ArrayList<DeviceInfoChildBean> list3 = new ArrayList<>();
        bean3.setList(list3);
        DeviceInfoChildBean bean3C1 = new DeviceInfoChildBean();
        bean3C1.setLeftContent(getString(R.string.title3_time_to_market));
        bean3C1.setRightContent(reponseDeviceInfo.getPublishTime());
        list3.add(bean3C1);
        DeviceInfoChildBean bean3C2 = new DeviceInfoChildBean();
        bean3C2.setLeftContent(getString(R.string.title3_screen_type));
        bean3C2.setRightContent(reponseDeviceInfo.getScreenTypeName());
        list3.add(bean3C2);
        deviceInfoList.add(bean3);

        DeviceInfoBean bean4 = new DeviceInfoBean();
        bean4.setTitle(getString(R.string.title2_screen_info));
        ArrayList<DeviceInfoChildBean> list4 = new ArrayList<>();
        bean4.setList(list4);
        DeviceInfoChildBean bean4C1 = new DeviceInfoChildBean();
        bean4C1.setLeftContent(getString(R.string.title3_resolution_ratio));
        bean4C1.setRightContent(reponseDeviceInfo.getResolutionRatio());
        list4.add(bean4C1);
        DeviceInfoChildBean bean4C2 = new DeviceInfoChildBean();
        bean4C2.setLeftContent(getString(R.string.title3_screen_size));
        bean4C2.setRightContent(reponseDeviceInfo.getScreenSize());
        list4.add(bean4C2);
        DeviceInfoChildBean bean4C3 = new DeviceInfoChildBean();
        bean4C3.setLeftContent(getString(R.string.title3_screen_material));
        bean4C3.setRightContent(reponseDeviceInfo.getMainScreenMaterialName());
        list4.add(bean4C3);
        DeviceInfoChildBean bean4C4 = new DeviceInfoChildBean();
        bean4C4.setLeftContent(getString(R.string.title3_screen_refresh_rate));
        bean4C4.setRightContent(reponseDeviceInfo.getScreenRefreshRate());
        list4.add(bean4C4);
        deviceInfoList.add(bean4);

        DeviceInfoBean bean5 = new DeviceInfoBean();
        bean5.setTitle(getString(R.string.title2_camera_info));
        ArrayList<DeviceInfoChildBean> list5 = new ArrayList<>();
        bean5.setList(list5);
        DeviceInfoChildBean bean5c1 = new DeviceInfoChildBean();
        bean5c1.setLeftContent(getString(R.string.title3_back_main_camera));
        bean5c1.setRightContent(reponseDeviceInfo.getRearMainCamera());
        list5.add(bean5c1);
        DeviceInfoChildBean bean5c2 = new DeviceInfoChildBean();
        bean5c2.setLeftContent(getString(R.string.title3_front_main_camera));
        bean5c2.setRightContent(reponseDeviceInfo.getFrontMainCamera());
        list5.add(bean5c2);
        DeviceInfoChildBean bean5C3 = new DeviceInfoChildBean();
        bean5C3.setLeftContent(getString(R.string.title3_total_number_of_cameras));
        bean5C3.setRightContent(reponseDeviceInfo.getCamerasTotal());
        list5.add(bean5C3);
        deviceInfoList.add(bean5);

        DeviceInfoBean bean6 = new DeviceInfoBean();
        bean6.setTitle(getString(R.string.title2_sensor_info));
        ArrayList<DeviceInfoChildBean> list6 = new ArrayList<>();
        bean6.setList(list6);
        DeviceInfoChildBean bean6c1 = new DeviceInfoChildBean();
        bean6c1.setLeftContent(getString(R.string.light_sensor));
        // The sensor rows and the biometric rows all read a switch the same way: 0 shows
        // title4_not_have, and any other value shows title4_have.
        bean6c1.setRightContent(reponseDeviceInfo.getLightSensorSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list6.add(bean6c1);
        DeviceInfoChildBean bean6c2 = new DeviceInfoChildBean();
        bean6c2.setLeftContent(getString(R.string.g_sensor));
        bean6c2.setRightContent(reponseDeviceInfo.getGravitySensorSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list6.add(bean6c2);
        DeviceInfoChildBean bean6c3 = new DeviceInfoChildBean();
        bean6c3.setLeftContent(getString(R.string.acceleration_sensor));
        bean6c3.setRightContent(reponseDeviceInfo.getAccelerationSensorSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list6.add(bean6c3);
        DeviceInfoChildBean bean6c4 = new DeviceInfoChildBean();
        bean6c4.setLeftContent(getString(R.string.g_y_sensor));
        bean6c4.setRightContent(reponseDeviceInfo.getGyroSensorSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list6.add(bean6c4);
        deviceInfoList.add(bean6);

        DeviceInfoBean bean7 = new DeviceInfoBean();
        bean7.setTitle(getString(R.string.biometric_identification));
        ArrayList<DeviceInfoChildBean> list7 = new ArrayList<>();
        bean7.setList(list7);
        DeviceInfoChildBean bean7c1 = new DeviceInfoChildBean();
        bean7c1.setLeftContent(getString(R.string.face_identify));
        bean7c1.setRightContent(reponseDeviceInfo.getFaceRecognitionSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list7.add(bean7c1);
        DeviceInfoChildBean bean7c2 = new DeviceInfoChildBean();
        bean7c2.setLeftContent(getString(R.string.fingerprint));
        bean7c2.setRightContent(reponseDeviceInfo.getFingerprintSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list7.add(bean7c2);
        DeviceInfoChildBean bean7c3 = new DeviceInfoChildBean();
        bean7c3.setLeftContent(getString(R.string.nfc_function));
        bean7c3.setRightContent(reponseDeviceInfo.getNfcFunctionSwitch() == 0
                ? getString(R.string.title4_not_have) : getString(R.string.title4_have));
        list7.add(bean7c3);
        deviceInfoList.add(bean7);

        // Sets up mRv's layout manager through LayoutManagerTool before the adapter is attached.
        new LayoutManagerTool.Builder(DevicesInfoActivity.this, mRv)
                .canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();
        // The adapter receives the list only after all seven sections are filled, so no refresh
        // call is needed afterward.
        DevicesInfoAdapter deviceInfoAdapter = new DevicesInfoAdapter(DevicesInfoActivity.this, deviceInfoList);
        mRv.setAdapter(deviceInfoAdapter);
    }

    /**
     * Both bound icons reach this method through the debounced listeners. Any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.ivBack, R.id.ivClearData})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Back simply closes this screen; nothing is saved and no result is returned.
                finish();
                break;
            case R.id.ivClearData:
                // The dialog is styled only on its first creation. Later clicks reuse the same
                // texts, colors and listener without setting them again.
                if (clearDataDialog == null) {
                    clearDataDialog = new ConfirmClearDataDialog(this);
                    clearDataDialog.boldCancel = true;
                    clearDataDialog.boldEnsure = true;
                    clearDataDialog.boldTitle = true;
                    clearDataDialog.cancelTextColor = this.getResources().getColor(R.color.common_color_3582FF);
                    clearDataDialog.ensureTextColor = this.getResources().getColor(R.color.common_color_F23458);
                    clearDataDialog.title = getString(R.string.clear_data_title);
                    clearDataDialog.content = getString(R.string.clear_data_content);
                    clearDataDialog.cancelText = getString(R.string.indiana);
                    clearDataDialog.ensureText = getString(R.string.clear_data);
                    // The listener keeps a reference to this activity. onDestroy clears this field
                    // so the reference does not outlive the screen.
                    clearDataDialog.listener = new ClearDataDialogListener(DevicesInfoActivity.this);
                }
                // Prevents showing the dialog a second time if it is already visible.
                if (!clearDataDialog.isShowing()) {
                    clearDataDialog.show();
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the dialog's listener and context before dismissing it, so nothing the dialog
        // holds still points at this destroyed activity. It then sets the field to null, so a new
        // instance would build a fresh dialog.
        super.onDestroy();
        if (clearDataDialog != null) {
            clearDataDialog.listener = null;
            clearDataDialog.context = null;
            if (clearDataDialog.isShowing()) {
                clearDataDialog.dismiss();
            }
            clearDataDialog = null;
        }
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 自适应底部间隔
        adjustBottomHeight(mLlBottom);
    }

    @Override
    public final void onClearDataResponse(ResultBean<String> resultBean) {
        // Only code 200 counts as success. Any other code shows the server's message in a short
        // toast and leaves the screen open.
        if (resultBean.getCode() == 200) {
            // 清除数据成功：发送事件、清除本地缓存并重新进入启动页
            EventDispatcher.getDefault().post(new EventCallback(214));
            // finish only schedules this screen to close, so the cleanup and startActivity calls
            // below still run with a valid context.
            finish();
            ((MainModel) ModelProvider.getModel()).clearSpData2(UserRecycleApplication.instance);
            Intent intent = new Intent(DevicesInfoActivity.this, SplashActivity.class);
            // Launches SplashActivity with the boolean extra "SplashActivity_KEY" set to true.
            intent.putExtra(SplashActivity.class.getSimpleName() + "_KEY", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
