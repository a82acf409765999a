/*
 * Handles a click on a permission row of a PermissAdapter, choosing one action in a fixed order.
 * An enabled row only shows a short toast built from two string resources around the label. A bean
 * with status 1 asks PermissUtil to request Bluetooth permissions. Otherwise the label picks the
 * location settings screen, the NFC settings screen or this app's details screen. All three
 * settings jumps share the adapter's jumpedToSettings flag, which this listener only ever sets, so
 * after the first jump any later click that reaches a jump on that adapter does nothing while the
 * flag stays true.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.PermissBean;
import com.dortavex.userrecycle.tools.autoapi.AutoApiHelper;
import com.dortavex.userrecycle.utils.permiss.PermissUtil;

public final class PermissClickListener implements View.OnClickListener {
    public final PermissAdapter adapter;
    public final boolean enabled;
    public final String label;
    public final PermissBean bean;
    public final String permissionDesc;

    public PermissClickListener(PermissAdapter adapter, boolean enabled, String label, PermissBean bean, String permissionDesc) {
        this.adapter = adapter;
        this.enabled = enabled;
        this.label = label;
        this.bean = bean;
        this.permissionDesc = permissionDesc;
    }

    @Override
    public final void onClick(View view) {
        if (this.enabled) {
            Toast.makeText(
                    this.adapter.activity
                    , this.adapter.activity.getString(2131886622) + this.label + this.adapter.activity.getString(2131886623)
                    , Toast.LENGTH_SHORT
            ).show();
            return;
        }

        if (this.bean.getStatus() == 1) {
            PermissUtil.requestBlueboothPermissions(this.adapter.activity, this.permissionDesc);
            return;
        }

        // The label is matched by exact text against a string resource loaded from the application
        // instance, so it must carry that same localized text to reach this branch.
        if (label.equals(UserRecycleApplication.instance.getString(2131886577))) {
            if (this.adapter.jumpedToSettings) {
                return;
            }
            this.adapter.jumpedToSettings = true;

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            this.adapter.activity.startActivity(intent);

            return;
        }

        if (label.equals(UserRecycleApplication.instance.getString(2131886418))) {
            if (this.adapter.jumpedToSettings) {
                return;
            }
            this.adapter.jumpedToSettings = true;

            Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
            this.adapter.activity.startActivity(intent);

            return;
        }

        if (this.adapter.jumpedToSettings) {
            return;
        }
        this.adapter.jumpedToSettings = true;

        Log.d("RecyclerViewAdapter2", "--pStrs=" + this.permissionDesc);

        // Automatic clicking is cancelled before leaving the app. The details screen is then
        // opened with startActivityForResult and request code 2, with a package URI naming this
        // app so that app's own details page opens.
        AutoApiHelper.Companion.cancelAutoClick(this.adapter.activity);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.adapter.activity.getPackageName(), null);
        intent.setData(uri);
        this.adapter.activity.startActivityForResult(intent, 2);
    }
}
