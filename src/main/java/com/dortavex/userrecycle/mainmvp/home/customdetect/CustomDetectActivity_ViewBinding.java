/*
 * Connects a CustomDetectActivity to its layout. The constructor looks up the title text, recycler
 * view and bottom bar under the given root view, writes them into the activity's fields, and
 * routes clicks on the bottom bar and on one more view to the activity's onClick. unbind reverses
 * every step and can run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.customdetect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CustomDetectActivity_ViewBinding
        implements Unbinder
{
    /**
     * Set until unbind; a second unbind call sees null and throws.
     */
    public CustomDetectActivity target;
    public View rlBottomView;
    public View closeView;

    @UiThread
    public CustomDetectActivity_ViewBinding(final CustomDetectActivity paramCustomDetectActivity, View paramView)
    {
        target = paramCustomDetectActivity;
        paramCustomDetectActivity.mTvTitle = Utils.findRequiredViewAsType(paramView, 2131363076, "field 'mTvTitle'", TextView.class);
        paramCustomDetectActivity.mRv = Utils.findRequiredViewAsType(paramView, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
        // The bottom bar is both a bound field and a click target, so it is found once, cast for
        // the field, and kept in rlBottomView for unbind.
        View localView = Utils.findRequiredView(paramView, 2131362677, "field 'mRlBottom' and method 'onClick'");
        paramCustomDetectActivity.mRlBottom = Utils.castView(localView, 2131362677, "field 'mRlBottom'", RelativeLayout.class);
        rlBottomView = localView;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been handled, in addition to the activity disabling the view itself.
        localView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramCustomDetectActivity.onClick(paramAnonymousView);
            }
        });
        // This view is only a click target, so it is neither cast nor stored in the activity.
        localView = Utils.findRequiredView(paramView, 2131362891, "method 'onClick'");
        closeView = localView;
        localView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramCustomDetectActivity.onClick(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind()
    {
        CustomDetectActivity localCustomDetectActivity = target;
        if (localCustomDetectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        localCustomDetectActivity.mTvTitle = null;
        localCustomDetectActivity.mRv = null;
        localCustomDetectActivity.mRlBottom = null;
        // Clearing the listeners removes the views' references to the activity held by the
        // anonymous listener classes.
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
