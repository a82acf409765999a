/*
 * Permission result listener whose grant and denial handlers are empty, so a request made with it
 * has no follow-up.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone2;

import androidx.annotation.NonNull;

import java.util.List;

import permission.PermissionResultListener;

public final class PermissionCallback implements PermissionResultListener {

  @Override
  public final void onGranted(@NonNull List<String> grantedPermissions, boolean isAllGranted) {}

  @Override
  public final void onDenied(@NonNull List<String> deniedPermissions, boolean neverAskAgain) {}

}
