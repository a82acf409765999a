/*
 * Binds PhotoActivity's photoView field to the view with id photoView under the given root,
 * failing in the constructor if it is absent or of another type, and clears the field on unbind.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.PhotoView;

public class PhotoActivity_ViewBinding implements Unbinder {
  public PhotoActivity target;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PhotoActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
