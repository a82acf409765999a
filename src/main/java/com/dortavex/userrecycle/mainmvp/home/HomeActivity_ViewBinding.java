/*
 * Binds the home activity's start and auto-mode buttons as required views with debounced
 * listeners. The list, divider, hint text, line layout and bottom view are optional lookups that
 * may be left null. unbind clears every field it set and detaches both listeners, and calling it
 * twice throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public final class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;
    public View viewStart;
    public View viewAutoMode;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        // A missing start button throws because it is a required view.
        View findRequiredView = Utils.findRequiredView(view, 2131361983, "method 'onClick'");
        homeActivity.mStart = Utils.castView(findRequiredView, 2131361983, "field 'mStart'", Button.class);
        this.viewStart = findRequiredView;
        findRequiredView.setOnClickListener(new StartClickListener(homeActivity));
        // Optional lookups return null instead of throwing when the id is absent, so HomeActivity
        // has to allow null in mRv, mLine, mTvHintContent, mLineLayout and mViewButtom.
        homeActivity.mRv = Utils.findOptionalViewAsType(view, 2131362711, "field 'mRv'", RecyclerView.class);
        homeActivity.mLine = view.findViewById(R.id.line);
        homeActivity.mTvHintContent = Utils.findOptionalViewAsType(view, 2131363000, "field 'mTvHintContent'", TextView.class);
        homeActivity.mLineLayout = view.findViewById(2131362396);



        View findRequiredView3 = Utils.findRequiredView(view, 2131361958, "method 'onClickAutoMode'");
        homeActivity.mBtnAutoMode = Utils.castView(findRequiredView3, 2131361958, "field 'mBtnAutoMode'", Button.class);
        this.viewAutoMode = findRequiredView3;
        // Auto-mode clicks go to onClickAutoMode, while start clicks go to onClick.
        findRequiredView3.setOnClickListener(new AutoModeClickListener(homeActivity));

        
        homeActivity.mViewButtom = view.findViewById(2131363105);
    }

    @Override
    public final void unbind() {
        HomeActivity homeActivity = this.target;
        // A null target means this binding has already been released.
        if (homeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeActivity.mStart = null;
        homeActivity.mRv = null;
        homeActivity.mLine = null;
        homeActivity.mTvHintContent = null;
        homeActivity.mLineLayout = null;

        homeActivity.mBtnAutoMode = null;
        homeActivity.mViewButtom = null;
        // The listeners are detached after the fields are cleared, so the views stop calling back
        // into the released activity.
        this.viewStart.setOnClickListener(null);
        this.viewStart = null;
        this.viewAutoMode.setOnClickListener(null);
        this.viewAutoMode = null;
    }
}
