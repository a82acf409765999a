/*
 * Shows the app's permissions split into a granted section and a denied section and lets the user
 * act on them. initData turns PermissUtil's parallel permission and name arrays into PermissBean
 * entries and binds one adapter to each of the grantedPermissions and deniedPermissions lists;
 * onResume clears and refills those same lists from the current system state, so every return to
 * the screen, including from the settings page, refreshes both sections. Event 187 arrives through
 * onEventCallback, which requests Bluetooth access, opens the app's settings page, or schedules a
 * delayed reset of both adapters' selectable flag through the static handler.
 */
package com.dortavex.userrecycle.mainmvp.home.devicepermission;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import annotation.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.PermissBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.permiss.PermissUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.DevicePermissionAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permission.PermissionHelper;

@ActivityRoute
public class DevicePermissionActivity extends XActivity {

    @BindView(2131362727)
    NoScrollRecyclerView mRv;

    /**
     * Each adapter is given one of the list fields below; onResume clears and refills those same
     * list objects and then calls notifyDataSetChanged.
     */
    public DevicePermissionAdapter rvAdapter;
    /**
     * Set in initData and nulled in onDestroy; being static it is shared by every instance, and
     * each use checks it for null first.
     */
    public static ActivityHandler handler;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.tv_title_top2)
    TextView mTvTitleTop2;
    @BindView(R.id.rv2)
    NoScrollRecyclerView mRv2;

    /**
     * Entries whose hasPermiss is true, rebuilt on each onResume; backs rvAdapter and the upper
     * section.
     */
    public final ArrayList grantedPermissions = new ArrayList();

    /**
     * Entries whose hasPermiss is false, rebuilt on each onResume; backs rv2Adapter and the lower
     * section.
     */
    public final ArrayList deniedPermissions = new ArrayList();
    public DevicePermissionAdapter rv2Adapter;
    /**
     * One PermissBean per entry of PermissUtil.PERMISSIONS_STORAGE, built once in initData;
     * onResume only updates each bean's hasPermiss flag and sorts it into one list.
     */
    public ArrayList permissionBeans = new ArrayList();
    /**
     * Initial top margins of the two section titles, captured after first layout; 0 means not
     * captured yet, and onResume then leaves that margin as it is.
     */
    public int titleTopMargin = 0;
    public int titleTop2Margin = 0;

    // 辅助类，用于操作 Activity
    public static final class ActivityHandler extends android.os.Handler {
        //持有对象
        public final WeakReference<DevicePermissionActivity> activityRef;

        /**
         * Holds the activity weakly so a delayed message still in the queue cannot keep a finished
         * activity in memory; handleMessage returns early once it has been collected.
         */
        public ActivityHandler(DevicePermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Any message, whatever its what value, clears the selectable flag on both adapters;
         * onEventCallback posts message 0 three seconds after the Bluetooth toast.
         */
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            DevicePermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.rvAdapter != null) {
                activity.rvAdapter.selectable = false;
            }
            if (activity.rv2Adapter != null) {
                activity.rv2Adapter.selectable = false;
            }
        }
    }


    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_permission;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.privacy_permission_default);

        // 记录标题的初始上边距
        mTvTitleTop.post(new Runnable() {
            @Override
            public void run() {
                // post defers the read until the view is attached, so the params come from the
                // inflated layout; the cast requires the parent to be a LinearLayout.
                titleTopMargin = ((LinearLayout.LayoutParams) mTvTitleTop.getLayoutParams()).topMargin;
            }
        });

        mTvTitleTop2.post(new Runnable() {
            @Override
            public void run() {
                titleTop2Margin = ((LinearLayout.LayoutParams) mTvTitleTop2.getLayoutParams()).topMargin;
            }
        });

        PermissUtil.filtrationPermissions(this);
        ArrayList list = new ArrayList();
        // PERMISSIONS_NAME is read with the same index, so it needs at least as many entries as
        // PERMISSIONS_STORAGE.
        for (int i = 0; i < PermissUtil.PERMISSIONS_STORAGE.length; i++) {
            PermissBean permissBean = new PermissBean();
            // Status 1 marks the entry equal to the Bluetooth string resource; onResume judges
            // that entry by whether the Bluetooth adapter is enabled, not by a runtime permission.
            if (PermissUtil.PERMISSIONS_STORAGE[i].equals(getString(R.string.privacy_bluebooth_default))) {
                permissBean.setStatus(1);
            }
            permissBean.setPermiss(PermissUtil.PERMISSIONS_STORAGE[i]);
            permissBean.setName(PermissUtil.PERMISSIONS_NAME[i]);
            list.add(permissBean);
        }
        permissionBeans = list;

        // 设置适配器
        rvAdapter = new DevicePermissionAdapter(this, grantedPermissions);
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRv), false, 1);
        mRv.setAdapter(rvAdapter);

        // 设置适配器
        rv2Adapter = new DevicePermissionAdapter(this, deniedPermissions);
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRv2), false, 1);
        mRv2.setAdapter(rv2Adapter);

        handler = new ActivityHandler(this);

        // 重建时跳到splash
        if (null != savedInstanceState) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("SplashActivity_KEY", true);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.v_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_back:
                finish();
                break;
        }
    }

    /**
     * 活动销毁
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 取消延迟任务
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        // The message array is positional: [0] an Integer status, [1] the string handed to the
        // Bluetooth request, [2] a Boolean flag; any other shape throws a cast or index exception
        // here.
        if (event.getId() == 187) {//申请权限
            int s = (int) event.getMessage()[0];
            String extra = (String) event.getMessage()[1];
            boolean volunteerBluetoothPermiss = (Boolean) event.getMessage()[2];
            // Status 1 with the flag set shows a toast and, 3000 ms later, resets both adapters'
            // selectable flag; status 1 without it requests Bluetooth permissions; any other
            // status opens the settings page.
            if (s == 1) {
                if (volunteerBluetoothPermiss) {
                    Toast.makeText(DevicePermissionActivity.this, getString(R.string.privacy_permiss_has_open), Toast.LENGTH_SHORT).show();
                    if (handler != null) {
                        // 发送延迟消息
                        handler.sendEmptyMessageDelayed(0, 3000);
                    }
                } else {
                    //申请权限
                    PermissUtil.requestBlueboothPermissions(DevicePermissionActivity.this, extra);
                }
            } else {
                //去开启权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the details screen at this app; when the user comes back,
                // onResume re-checks every entry.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                this.startActivityForResult(intent, 2);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, returning true so no further handling runs after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null or empty permissionBeans leaves both lists as they were before this resume.
        if (permissionBeans != null && permissionBeans.size() > 0) {
            // Clearing before refilling puts each bean in exactly one list; without it entries
            // would pile up on every resume.
            grantedPermissions.clear();
            deniedPermissions.clear();
            for (int i = 0; i < permissionBeans.size(); i++) {
                PermissBean permissBean = (PermissBean) permissionBeans.get(i);
                if (permissBean.getStatus() == 1) {
                    //蓝牙 单独处理
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // getDefaultAdapter returns null on devices without Bluetooth, which counts as
                    // denied here.
                    boolean bluetoothEnabled = defaultAdapter != null && defaultAdapter.isEnabled();
                    if (bluetoothEnabled) {
                        permissBean.setHasPermiss(true);
                        grantedPermissions.add(permissBean);
                    } else {
                        permissBean.setHasPermiss(false);
                        deniedPermissions.add(permissBean);
                    }
                } else {
                    String aStatic = permissBean.getPermiss();
                    // status starts true and stays true for the notification entry below API 33,
                    // where the first branch performs no check.
                    boolean status = true;
                    // 按系统版本检查对应的新权限
                    if (aStatic == "android.permission.POST_NOTIFICATIONS") {
                        if (Build.VERSION.SDK_INT >= 33) {
                            status = PermissionHelper.isGranted(this, "android.permission.POST_NOTIFICATIONS");
                        }
                    } else if (aStatic == "android.permission.READ_EXTERNAL_STORAGE" && Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the read-storage entry is judged by the three READ_MEDIA
                        // permissions; storage entries on older versions fall through to the plain
                        // runtime check below.
                        status = PermissionHelper.isGranted(this, "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
                    } else if (aStatic == "android.permission.WRITE_EXTERNAL_STORAGE" && Build.VERSION.SDK_INT >= 30) {
                        // From API 30 the write-storage entry is judged by MANAGE_EXTERNAL_STORAGE
                        // instead.
                        status = PermissionHelper.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
                    } else if (ContextCompat.checkSelfPermission(this, aStatic) != PackageManager.PERMISSION_GRANTED) {
                        status = false;
                    }
                    permissBean.setHasPermiss(status);
                    if (status) {
                        grantedPermissions.add(permissBean);
                    } else {
                        deniedPermissions.add(permissBean);
                    }
                }
            }
        }

        // An empty granted list hides the whole upper section, title included.
        if (grantedPermissions.size() == 0) {
            mTvTitle.setVisibility(View.GONE);
            mRv.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.VISIBLE);
            if (rvAdapter != null) {
                rvAdapter.notifyDataSetChanged();
            }
        }

        // rv2Adapter is notified before its section's visibility is set, while rvAdapter is only
        // notified when its section is shown.
        if (rv2Adapter != null) {
            rv2Adapter.notifyDataSetChanged();
        }
        if (deniedPermissions.size() == 0) {
            mTvTitleTop2.setVisibility(View.GONE);
            mRv2.setVisibility(View.GONE);
        } else {
            // With no granted section above, the denied title takes the first title's captured
            // margin, otherwise its own; for example, with margins 24 and 12 captured and no
            // granted entries, mTvTitleTop2 gets 24.
            if (grantedPermissions.size() == 0) {
                if (titleTopMargin != 0) {
                    LinearLayout.LayoutParams x1 = (LinearLayout.LayoutParams) mTvTitleTop2.getLayoutParams();
                    x1.topMargin = titleTopMargin;
                    mTvTitleTop2.setLayoutParams(x1);
                }
            } else {
                if (titleTop2Margin != 0) {
                    LinearLayout.LayoutParams x1 = (LinearLayout.LayoutParams) mTvTitleTop2.getLayoutParams();
                    x1.topMargin = titleTop2Margin;
                    mTvTitleTop2.setLayoutParams(x1);
                }
            }
            mTvTitleTop2.setVisibility(View.VISIBLE);
            mRv2.setVisibility(View.VISIBLE);
        }

        // Every resume ends with both adapters not selectable, the same reset the handler
        // performs.
        if (rvAdapter != null) {
            rvAdapter.selectable = false;
        }
        if (rv2Adapter != null) {
            rv2Adapter.selectable = false;
        }
    }
}
