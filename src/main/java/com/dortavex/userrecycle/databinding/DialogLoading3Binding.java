package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoading3Binding implements ViewBinding {
  /**
   * This binding holds no views, and getRoot always returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
