package com.dortavex.userrecycle.mainmvp.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import permission.PermissionResultListener;
import permission.PermissionHelper;

import com.dortavex.autodetect.core.api.AccessibilityApi;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.PermissBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.UpgradeBean;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.utils.permiss.PermissUtil;
import com.dortavex.userrecycle.views.UpgradeDialog;
import com.dortavex.userrecycle.views.adapter.PermissAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 首页：逐项申请运行所需的权限（列表同设备权限页），全部授权后才能开始；自动模式需要打开无障碍服务。
 * 启动时检查新版本。
 */
public class HomeActivity extends XActivity<HomePresenter> implements HomeView {

    public Button mStart;
    public RecyclerView mRv;
    public View mLine;
    public TextView mTvHintContent;
    public View mLineLayout;
    public Button mBtnAutoMode;
    public View mViewButtom;

    /**
     * 已授权的权限组数，每个回调在全部授权时加一。
     */
    public int permissionCount = 0;
    /**
     * 下一个要申请的权限在列表中的位置。
     */
    public int requestIndex = 0;
    public PermissAdapter permissAdapter;
    public final ArrayList<PermissBean> permissList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Object createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same list as the device-permission screen; bluetooth is a switch, marked status 1.
        PermissUtil.filtrationPermissions(this);
        for (int i = 0; i < PermissUtil.PERMISSIONS_STORAGE.length; i++) {
            PermissBean bean = new PermissBean();
            if (PermissUtil.PERMISSIONS_STORAGE[i].equals(getString(R.string.privacy_bluebooth_default))) {
                bean.setStatus(1);
            }
            bean.setPermiss(PermissUtil.PERMISSIONS_STORAGE[i]);
            bean.setName(PermissUtil.PERMISSIONS_NAME[i]);
            permissList.add(bean);
        }
        permissAdapter = new PermissAdapter(this, permissList);
        // The list is an optional view in the binding.
        if (mRv != null) {
            mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            mRv.setAdapter(permissAdapter);
        }
        refreshPermissionState();
        getPresenter().checkUpgrade(this);
        requestNextPermission();
    }

    /**
     * 依次申请列表中尚未授权的权限（请求码 1000 + 下标，通知权限走前台服务的回调），最后申请所有文件访问（9001）。
     * 蓝牙是开关，由用户点列表项打开。
     */
    public final void requestNextPermission() {
        while (requestIndex < permissList.size()) {
            int index = requestIndex++;
            PermissBean bean = permissList.get(index);
            if (bean.getStatus() == 1) {
                continue;
            }
            if (PermissionHelper.isGranted(this, bean.getPermiss())) {
                permissionCount++;
                continue;
            }
            PermissionResultListener callback = "android.permission.POST_NOTIFICATIONS".equals(bean.getPermiss())
                    ? new ForegroundServicePermissionCallback(this) : callbackFor(1000 + index);
            new PermissionHelper(this).addPermission(bean.getPermiss()).request(callback);
            return;
        }
        if (requestIndex == permissList.size()) {
            requestIndex++;
            if (Build.VERSION.SDK_INT >= 30
                    && !PermissionHelper.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                new PermissionHelper(this).addPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new HomePermission9001Callback(this));
            }
        }
    }

    public final PermissionResultListener callbackFor(int requestCode) {
        switch (requestCode) {
            case 1000:
                return new HomePermission1000Callback(this);
            case 1001:
                return new HomePermission1001Callback(this);
            case 1002:
                return new HomePermission1002Callback(this);
            case 1003:
                return new HomePermission1003Callback(this);
            case 1004:
                return new HomePermission1004Callback(this);
            case 1005:
                return new HomePermission1005Callback(this);
            case 1006:
                return new HomePermission1006Callback(this);
            case 1007:
                return new HomePermission1007Callback(this);
            case 1008:
                return new HomePermission1008Callback(this);
            default:
                return new HomePermission1009Callback(this);
        }
    }

    /**
     * 记录一次申请的结果：授权的组在列表中标为已授权；拒绝且不再询问时提示去设置里打开。
     */
    public final void onPermissionResult(int requestCode, boolean granted, boolean doNotAskAgain) {
        Logger.d(logTag + "--onPermissionResult requestCode=" + requestCode + ",granted=" + granted
                + ",doNotAskAgain=" + doNotAskAgain);
        int index = requestCode - 1000;
        if (granted && index >= 0 && index < permissList.size()) {
            permissAdapter.grantPermiss(permissList.get(index).getPermiss());
        }
        if (!granted && doNotAskAgain && mTvHintContent != null) {
            mTvHintContent.setText("请到系统设置中打开所需权限");
        }
    }

    /**
     * 按系统当前的授权重新标记列表，全部授权后才可开始。
     */
    public final void refreshPermissionState() {
        boolean all = true;
        for (PermissBean bean : permissList) {
            boolean has;
            if (bean.getStatus() == 1) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                has = adapter != null && adapter.isEnabled();
            } else {
                has = PermissionHelper.isGranted(this, bean.getPermiss());
            }
            bean.setHasPermiss(has);
            all &= has;
        }
        permissAdapter.notifyDataSetChanged();
        mStart.setEnabled(all);
    }

    /**
     * 每次授权后继续申请下一组；全部申请过后检查无障碍服务，自动模式要用它。
     */
    public final void checkAccessibility() {
        refreshPermissionState();
        if (requestIndex <= permissList.size()) {
            requestNextPermission();
            return;
        }
        if (mTvHintContent != null) {
            mTvHintContent.setText(AccessibilityApi.AccessibilityState.isEnabled()
                    ? "无障碍服务已开启，可使用自动模式" : "自动模式需要开启无障碍服务");
        }
    }

    public void onClick(View view) {
        refreshPermissionState();
        if (!mStart.isEnabled()) {
            showToastHint("请到系统设置中打开所需权限");
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 自动模式需要无障碍服务，未打开时去系统的无障碍设置。
     */
    public void onClickAutoMode(View view) {
        if (AccessibilityApi.AccessibilityState.isEnabled()) {
            showToastHint("无障碍服务已开启，可使用自动模式");
            return;
        }
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissAdapter != null) {
            refreshPermissionState();
        }
    }

    @Override
    public void onUpgradeFail() {
        Logger.d(logTag + "--onUpgradeFail");
    }

    /**
     * 服务器上的版本比当前安装的新时提示升级；强制升级时不能取消。
     */
    @Override
    public void onUpgradeSuccess(final UpgradeBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        boolean forced = Boolean.TRUE.equals(bean.isForcedUpgrade());
        Bundle args = new Bundle();
        args.putBoolean("key_cancel_able", !forced);
        args.putBoolean("key_cancel_button_visible", !forced);
        args.putString("key_content", bean.getNotes());
        args.putString("key_version", bean.getVersionNumber());
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.setArguments(args);
        dialog.setConfirmCallback(confirm -> {
            if (confirm) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
            }
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), UpgradeDialog.class.getName());
    }

    @Override
    public void onAndroidMatchFail() {
        showToastHint(getString(R.string.net_exception));
    }

    @Override
    public void onAndroidMatchSuccess(ResultBean<ResponseAndroidDeviceInfo> result) {
        Logger.d(logTag + "--onAndroidMatchSuccess");
    }

    @Override
    public void onAndroidMatchError(int code) {
        Logger.d(logTag + "--onAndroidMatchError code=" + code);
    }
}
