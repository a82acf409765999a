/*
 * Relays debounced clicks on the v_back view, attached by DevicePermissionActivity_ViewBinding, to
 * DevicePermissionActivity.onClick, whose only case finishes the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.devicepermission;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DevicePermissionActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final DevicePermissionActivity activity;

  public DevicePermissionActivity_ViewBinding$BackClickListener(DevicePermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
