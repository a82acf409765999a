/*
 * Binds the views of the new quality report layout into fields of a NewQualityReportActivity and
 * wires three of them to its onClick. The constructor looks up each view by id under the given
 * source view and casts it to the field's type. It then attaches a debounced listener to the
 * language, QR code and back views. unbind reverses this: it nulls the activity's bound fields,
 * detaches the three listeners and drops the binding's own references. It may run only once per
 * binding.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.autodetect.core.viewhelper.CustomSpanTextView;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class NewQualityReportActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    public NewQualityReportActivity target;
    /**
     * The three clickable views are kept so unbind can remove their listeners; the back view has
     * no activity field of its own.
     */
    public View backView;
    public View languageView;
    public View qrCodeView;

    @UiThread
    public NewQualityReportActivity_ViewBinding(final NewQualityReportActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // The language view is looked up once as a plain View, so the same instance is both cast
        // into ivLanguage and given the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage' and method 'onClick'");
        target.ivLanguage = Utils.castView(view, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
        this.languageView = view;
        view.setOnClickListener(new NewQualityReportActivity_ViewBinding$LanguageClickListener(target));
        // The QR code view follows the same pattern as the language view.
        View view2 = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
        target.ivQrCode = Utils.castView(view2, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        this.qrCodeView = view2;
        view2.setOnClickListener(new NewQualityReportActivity_ViewBinding$QrCodeClickListener(target));
        target.ivDetectImage = Utils.findRequiredViewAsType(source, R.id.iv_detect_image, "field 'ivDetectImage'", ImageView.class);
        // mRv and mRvDeviceInfo are cast to the app's NoScrollRecyclerView, so the layout must
        // declare that class at these ids or the cast fails.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        target.mRvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_info, "field 'mRvDeviceInfo'", NoScrollRecyclerView.class);
        target.mRvPhotoAndVideo = Utils.findRequiredViewAsType(source, R.id.rv_photo_and_video, "field 'mRvPhotoAndVideo'", RecyclerView.class);
        target.tvLittleText = Utils.findRequiredViewAsType(source, R.id.tv_little_text, "field 'tvLittleText'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // mLine is bound as a plain View, so no cast is applied.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
        target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", ImageView.class);
        target.llFold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
        target.tvFineness = Utils.findRequiredViewAsType(source, R.id.tv_fineness, "field 'tvFineness'", CustomSpanTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.clPhotoVideo = Utils.findRequiredViewAsType(source, R.id.cl_photo_video, "field 'clPhotoVideo'", ConstraintLayout.class);
        target.ivFinenessInfo = Utils.findRequiredViewAsType(source, R.id.iv_fineness_info, "field 'ivFinenessInfo'", ImageView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'mCl1'", ConstraintLayout.class);
        target.mClVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'mClVideo'", ConstraintLayout.class);
        target.mRvQualityVideo = Utils.findRequiredViewAsType(source, R.id.rv_quality_video, "field 'mRvQualityVideo'", RecyclerView.class);
        // The back view is found only to hang a listener on it; no activity field receives it.
        View view3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.backView = view3;
        view3.setOnClickListener(new NewQualityReportActivity_ViewBinding$BackClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copied to a local so the field can be cleared first; on a second call the field is
        // already null and control falls through to the exception.
        NewQualityReportActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            target.ivHead = null;
            target.ivLanguage = null;
            target.ivQrCode = null;
            target.ivDetectImage = null;
            target.mRv = null;
            target.mRvDeviceInfo = null;
            target.mRvPhotoAndVideo = null;
            target.tvLittleText = null;
            target.tvPhone = null;
            target.mLine = null;
            target.tvCode = null;
            target.tvTime = null;
            target.tvFold = null;
            target.ivFold = null;
            target.llFold = null;
            target.tvPhotoCount = null;
            target.tvFineness = null;
            target.scrollView = null;
            target.clPhotoVideo = null;
            target.ivFinenessInfo = null;
            target.mLlContent = null;
            target.mCl1 = null;
            target.mClVideo = null;
            target.mRvQualityVideo = null;
            // Each listener holds the activity, so the listeners are detached to keep these views
            // from reaching it after unbind.
            this.languageView.setOnClickListener(null);
            this.languageView = null;
            this.qrCodeView.setOnClickListener(null);
            this.qrCodeView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
