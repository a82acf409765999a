/*
 * Connects a DataConnectActivity to its layout. The constructor writes the title text and bottom
 * bar found under the root view into the activity's fields. It also attaches a debouncing listener
 * to each of three views, forwarding to the activity's onClick, which tells them apart by id.
 * unbind clears the fields and listeners and throws if run a second time.
 */
package com.dortavex.userrecycle.mainmvp.home.dataconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataConnectActivity_ViewBinding
        implements Unbinder
{
    /**
     * Set until unbind; null marks the binding as already cleared.
     */
    public DataConnectActivity target;
    public View closeView;
    public View chooseView;
    public View confirmView;

    @UiThread
    public DataConnectActivity_ViewBinding(final DataConnectActivity paramDataConnectActivity, View paramView)
    {
        target = paramDataConnectActivity;
        paramDataConnectActivity.mTvTitle = Utils.findRequiredViewAsType(paramView, 2131363076, "field 'mTvTitle'", TextView.class);
        paramDataConnectActivity.mLlButtom = Utils.findRequiredViewAsType(paramView, 2131362429, "field 'mLlButtom'", LinearLayout.class);
        // Each of these three views is only a click target, kept in a field so unbind can detach
        // its listener; Butter Knife's findRequiredView throws when the id is missing from the
        // layout.
        View localView = Utils.findRequiredView(paramView, 2131362891, "method 'onClick'");
        closeView = localView;
        // Debouncing drops a click that arrives before the previous one was handled, so rapid taps
        // reach onClick once.
        localView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramDataConnectActivity.onClick(paramAnonymousView);
            }
        });
        localView = Utils.findRequiredView(paramView, 2131362917, "method 'onClick'");
        chooseView = localView;
        localView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramDataConnectActivity.onClick(paramAnonymousView);
            }
        });
        localView = Utils.findRequiredView(paramView, 2131363018, "method 'onClick'");
        confirmView = localView;
        localView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramDataConnectActivity.onClick(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind()
    {
        DataConnectActivity localDataConnectActivity = target;
        if (localDataConnectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind fails at the null check before touching the
        // views.
        target = null;
        localDataConnectActivity.mTvTitle = null;
        localDataConnectActivity.mLlButtom = null;
        // Removing the listeners drops the views' hold on the activity captured by the anonymous
        // classes.
        closeView.setOnClickListener(null);
        closeView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
