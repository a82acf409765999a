/*
 * Binds a list-item layout holding two text views under a LinearLayout root. Both public inflate
 * overloads go through the private inflateInto, which inflates against the parent without
 * attaching, looks up the two views by id, and throws naming the first missing id; only the
 * three-argument overload then adds the root to the parent.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;

public final class ItemFinenessListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  public ItemFinenessListBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Never attaches; the LinearLayout parent, when given, only supplies layout params for the root.
   */
  @NonNull
  public static ItemFinenessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable LinearLayout parent) {
    return inflateInto(inflater, parent);
  }

  @NonNull
  private static ItemFinenessListBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(2131558672, parent, false);
    // Tracks the current lookup so that, after a break, the message names the view that was not
    // found, the id looked up for textView if that one fails first.
    int id;
    missingId: {
      id = 2131362551;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemFinenessListBinding((LinearLayout) rootView, textView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFinenessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemFinenessListBinding binding = inflateInto(inflater, parent);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
