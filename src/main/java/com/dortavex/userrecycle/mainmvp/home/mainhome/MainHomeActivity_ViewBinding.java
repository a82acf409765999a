/*
 * Wires the activity's view fields and click handlers to the inflated layout, and undoes that
 * wiring in unbind. The constructor looks up each view by id in the source view and assigns it to
 * the activity, keeping the two clickable views in their own fields so unbind can detach their
 * listeners. unbind works once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MainHomeActivity_ViewBinding implements Unbinder
{

    public MainHomeActivity target;

    public View view7f0a0229;

    public View view7f0a02a8;

    @UiThread
    public MainHomeActivity_ViewBinding( final MainHomeActivity target, View source )
    {
        this.target = target;

        // butterknife's required lookups throw an IllegalStateException naming the quoted field
        // when the id is missing or the view has the wrong type, so a layout change fails at bind
        // time.
        target.mTvWifi = Utils.findRequiredViewAsType( source, R.id.tv_wifi, "field 'mTvWifi'", TextView.class );
        target.mTvPhoneName = Utils.findRequiredViewAsType( source, R.id.tv_phone_name, "field 'mTvPhoneName'", TextView.class );
        target.mTvPhoneAttribute = Utils.findRequiredViewAsType( source, R.id.tv_phone_attribute, "field 'mTvPhoneAttribute'", TextView.class );
        target.mTvPhoneAttribute2 = Utils.findRequiredViewAsType( source, R.id.tv_phone_attribute2, "field 'mTvPhoneAttribute2'", TextView.class );
        View view;
        // Fetched as a plain view first so the same instance serves as the typed field, the stored
        // listener holder and the click target.
        view = Utils.findRequiredView( source, R.id.iv_more_set, "field 'mIvMoreSet' and method 'onClick'" );
        target.mIvMoreSet = Utils.castView( view, R.id.iv_more_set, "field 'mIvMoreSet'", ImageView.class );
        view7f0a0229 = view;
        view.setOnClickListener( new MoreSetClickListener( target ) );
        target.mIvCityCenter = Utils.findRequiredViewAsType( source, R.id.iv_city_center, "field 'mIvCityCenter'", ImageView.class );
        target.mView = Utils.findRequiredView( source, R.id.view, "field 'mView'" );
        target.mLineRightTop = Utils.findRequiredView( source, R.id.line_right_top, "field 'mLineRightTop'" );
        target.rvDetectionMenu = Utils.findRequiredViewAsType( source, R.id.rv_detection_menu, "field 'rvDetectionMenu'", RecyclerView.class );
        // This view gets no activity field; it is only a click target, reachable afterwards only
        // through view7f0a02a8.
        view = Utils.findRequiredView( source, R.id.btn_lt_home, "method 'onClick'" );
        view7f0a02a8 = view;
        view.setOnClickListener( new HomeButtonClickListener( target ) );
    }

    @CallSuper
    @Override
    public final void unbind()
    {
        MainHomeActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling the fields
        // twice.
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.mTvWifi = null;
        target.mTvPhoneName = null;
        target.mTvPhoneAttribute = null;
        target.mTvPhoneAttribute2 = null;
        target.mIvMoreSet = null;
        target.mIvCityCenter = null;
        target.mView = null;
        target.mLineRightTop = null;
        target.rvDetectionMenu = null;

        view7f0a0229.setOnClickListener( null );
        view7f0a0229 = null;
        view7f0a02a8.setOnClickListener( null );
        view7f0a02a8 = null;
    }
}
