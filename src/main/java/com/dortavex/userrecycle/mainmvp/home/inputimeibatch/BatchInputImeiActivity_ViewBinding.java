/*
 * Binds the views of the batch IMEI input screen to fields of a BatchInputImeiActivity, and sends
 * clicks on seven views to its single onClick(View) method. The constructor finds each view by id
 * inside the given root view. It casts the views that back a typed field and puts a
 * DebouncingOnClickListener on each clickable one, keeping a reference to that view. unbind undoes
 * this by clearing the activity's fields, detaching every listener and dropping the kept views,
 * and it may run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimeibatch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class BatchInputImeiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null and treats null as the sign
     * that the binding is already cleared.
     */
    public BatchInputImeiActivity target;
    /**
     * Clickable views kept so that unbind can remove their listeners; the back, upload and extra
     * views have no matching field on the activity.
     */
    public View affixView;
    public View commitView;
    public View addView;
    public View shuangXinView;
    public View backView;
    public View uploadView;
    public View extraView;

    /**
     * Must run on the UI thread, with view as the inflated root that holds every id below. A
     * missing id, or a view of the wrong type for a typed field, makes the Utils lookup throw
     * instead of leaving the field null; the text argument is only the description used in that
     * error.
     */
    @UiThread
    public BatchInputImeiActivity_ViewBinding(final BatchInputImeiActivity batchInputImeiActivity, View view) {
        this.target = batchInputImeiActivity;
        batchInputImeiActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_affix, "field 'mTvAffix' and method 'onClick'");
        batchInputImeiActivity.mTvAffix = Utils.castView(findRequiredView, R.id.tv_affix, "field 'mTvAffix'", TextView.class);
        this.affixView = findRequiredView;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a double
        // tap reaches onClick once; each listener passes the tapped view so the activity can
        // switch on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        batchInputImeiActivity.mEtInputImei = Utils.findRequiredViewAsType(view, R.id.et_input_imei, "field 'mEtInputImei'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
        batchInputImeiActivity.mTvCommit = Utils.castView(findRequiredView2, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        this.commitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        batchInputImeiActivity.mTitleImei = Utils.findRequiredViewAsType(view, R.id.title_imei, "field 'mTitleImei'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
        batchInputImeiActivity.mIvAdd = Utils.castView(findRequiredView3, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        this.addView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_shuangXin, "field 'mShuangXinTv' and method 'onClick'");
        batchInputImeiActivity.mShuangXinTv = Utils.castView(findRequiredView4, R.id.tv_shuangXin, "field 'mShuangXinTv'", TextView.class);
        this.shuangXinView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        // These two are stored as plain View, with no cast and no click listener.
        batchInputImeiActivity.mViewLineIvAdd01 = Utils.findRequiredView(view, R.id.view_line_iv_add_01, "field 'mViewLineIvAdd01'");
        batchInputImeiActivity.mTvButtom = Utils.findRequiredView(view, R.id.tv_buttom, "field 'mTvButtom'");
        // Bound for clicks only; nothing is assigned on the activity for this view.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_upload, "method 'onClick'");
        this.uploadView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_extra, "method 'onClick'");
        this.extraView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                batchInputImeiActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        // target is the only marker that the binding is still live, so a second unbind fails with
        // IllegalStateException instead of passing silently.
        BatchInputImeiActivity batchInputImeiActivity = this.target;
        if (batchInputImeiActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        batchInputImeiActivity.mTvTitle = null;
        batchInputImeiActivity.mTvAffix = null;
        batchInputImeiActivity.mEtInputImei = null;
        batchInputImeiActivity.mTvCommit = null;
        batchInputImeiActivity.mTitleImei = null;
        batchInputImeiActivity.mIvAdd = null;
        batchInputImeiActivity.mShuangXinTv = null;
        batchInputImeiActivity.mViewLineIvAdd01 = null;
        batchInputImeiActivity.mTvButtom = null;
        // Listeners are detached before the references are dropped, so a later click on a view
        // that is still held no longer reaches the activity.
        this.affixView.setOnClickListener(null);
        this.affixView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.shuangXinView.setOnClickListener(null);
        this.shuangXinView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.extraView.setOnClickListener(null);
        this.extraView = null;
    }
}
