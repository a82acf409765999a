package com.dortavex.userrecycle.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root with a text view and a web view. All three are fixed at
 * construction.
 */
public final class DialogQuestionDescriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  /**
   * Stores the given views as they are passed. The NonNull annotations are the only check on them.
   */
  public DialogQuestionDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same RelativeLayout that was passed in, typed as a plain View.
    return rootView;
  }

}
