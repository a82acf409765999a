/*
 * ButterKnife-style binding for QualityInspectionPersonnelInfoActivity. The constructor finds the
 * title text, the RecyclerView and the two clickable views in the source layout, then routes their
 * clicks to the activity's onClick through the debounced listeners. unbind undoes each of these
 * steps and may run once.
 */
package com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class QualityInspectionPersonnelInfoActivity_ViewBinding implements Unbinder {
    public QualityInspectionPersonnelInfoActivity target;

    @UiThread
    public QualityInspectionPersonnelInfoActivity_ViewBinding(QualityInspectionPersonnelInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTvTitleCommon = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'mTvTitleCommon'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The views are kept in fields so that unbind can remove their listeners later.
        backButton = view;
        view.setOnClickListener(new BackClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
        logoutButton = view;
        view.setOnClickListener(new LogoutClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        QualityInspectionPersonnelInfoActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitleCommon = null;
        target.mRv = null;
        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it reachable.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.logoutButton.setOnClickListener(null);
        this.logoutButton = null;
    }

    public View backButton;

    public View logoutButton;
}
