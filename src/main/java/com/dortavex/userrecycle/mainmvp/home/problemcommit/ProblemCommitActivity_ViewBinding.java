/*
 * Binds ProblemCommitActivity to its inflated layout: the constructor looks up each required view
 * by resource id, stores it in the activity's fields, and attaches a separate debounced listener
 * to each clickable view, every one of which calls the activity's single onClick(View). The
 * binding also keeps its own untyped references to the fourteen clickable views so that unbind can
 * detach their listeners later. unbind must be called at most once after construction; it clears
 * every activity field and listener, and a second call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ProblemCommitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public ProblemCommitActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the activity's own
   * typed fields are cleared separately.
   */
  public View detectErrorRow;

  public View routineBugRow;

  public View optionRow;

  public View otherRow;

  public View upload1Close;

  public View upload1Row;

  public View upload2Row;

  public View upload2Close;

  public View upload3Row;

  public View upload3Close;

  public View upload4Row;

  public View upload4Close;

  public View commitView;

  public View backView;

  @UiThread
  public ProblemCommitActivity_ViewBinding(ProblemCommitActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Each clickable view is found once as a plain View, then castView checks its type for the
    // activity field; the same object is kept untyped for unbind and receives a listener that
    // holds the activity.
    view = Utils.findRequiredView(source, R.id.rl_detect_error, "field 'mRlDetectError' and method 'onClick'");
    target.mRlDetectError = Utils.castView(view, R.id.rl_detect_error, "field 'mRlDetectError'", RelativeLayout.class);
    detectErrorRow = view;
    // Every clickable view gets its own listener instance, but all of them call the same activity
    // onClick, which therefore has to branch on the View it receives.
    view.setOnClickListener(new ProblemCommitActivityDetectErrorListener(target));

    view = Utils.findRequiredView(source, R.id.rl_routine_bug, "field 'mRlRoutineBug' and method 'onClick'");
    target.mRlRoutineBug = Utils.castView(view, R.id.rl_routine_bug, "field 'mRlRoutineBug'", RelativeLayout.class);
    routineBugRow = view;
    view.setOnClickListener(new ProblemCommitActivityRoutineBugListener(target));

    view = Utils.findRequiredView(source, R.id.rl_option, "field 'mRlOption' and method 'onClick'");
    target.mRlOption = Utils.castView(view, R.id.rl_option, "field 'mRlOption'", RelativeLayout.class);
    optionRow = view;
    view.setOnClickListener(new ProblemCommitActivityOptionListener(target));

    view = Utils.findRequiredView(source, R.id.rl_other, "field 'mRlOther' and method 'onClick'");
    target.mRlOther = Utils.castView(view, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
    otherRow = view;
    view.setOnClickListener(new ProblemCommitActivityOtherListener(target));

    // Views from here on without a listener are only typed lookups into activity fields; changing
    // their widget type in the layout makes findRequiredViewAsType throw at bind time.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.mTvDetectError = Utils.findRequiredViewAsType(source, R.id.tv_detect_error, "field 'mTvDetectError'", TextView.class);
    target.mIvDetectError = Utils.findRequiredViewAsType(source, R.id.iv_detect_error, "field 'mIvDetectError'", ImageView.class);
    target.mTvRoutineBug = Utils.findRequiredViewAsType(source, R.id.tv_routine_bug, "field 'mTvRoutineBug'", TextView.class);
    target.mIvRoutineBug = Utils.findRequiredViewAsType(source, R.id.iv_routine_bug, "field 'mIvRoutineBug'", ImageView.class);
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
    target.mIvOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'mIvOption'", ImageView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mIvOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    target.mIvUpload1 = Utils.findRequiredViewAsType(source, R.id.iv_upload1, "field 'mIvUpload1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload1_close, "field 'mIvUpload1Close' and method 'onClick'");
    // The close views are assigned without castView, so the activity field has to accept a plain
    // View and no type check is made for them.
    target.mIvUpload1Close = view;
    upload1Close = view;
    view.setOnClickListener(new ProblemCommitActivityUpload1CloseListener(target));

    view = Utils.findRequiredView(source, R.id.rl_upload1, "field 'mRlUpload1' and method 'onClick'");
    target.mRlUpload1 = Utils.castView(view, R.id.rl_upload1, "field 'mRlUpload1'", RelativeLayout.class);
    upload1Row = view;
    view.setOnClickListener(new ProblemCommitActivityUpload1RowListener(target));

    // Lookup order has no effect: each call searches source on its own, so binding this row before
    // its image view behaves the same as the first slot's order.
    view = Utils.findRequiredView(source, R.id.rl_upload2, "field 'mRlUpload2' and method 'onClick'");
    target.mRlUpload2 = Utils.castView(view, R.id.rl_upload2, "field 'mRlUpload2'", RelativeLayout.class);
    upload2Row = view;
    view.setOnClickListener(new ProblemCommitActivityUpload2RowListener(target));

    target.mIvUpload2 = Utils.findRequiredViewAsType(source, R.id.iv_upload2, "field 'mIvUpload2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload2_close, "field 'mIvUpload2Close' and method 'onClick'");
    target.mIvUpload2Close = view;
    upload2Close = view;
    view.setOnClickListener(new ProblemCommitActivityUpload2CloseListener(target));

    view = Utils.findRequiredView(source, R.id.rl_upload3, "field 'mRlUpload3' and method 'onClick'");
    target.mRlUpload3 = Utils.castView(view, R.id.rl_upload3, "field 'mRlUpload3'", RelativeLayout.class);
    upload3Row = view;
    view.setOnClickListener(new ProblemCommitActivityUpload3RowListener(target));

    target.mIvUpload3 = Utils.findRequiredViewAsType(source, R.id.iv_upload3, "field 'mIvUpload3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload3_close, "field 'mIvUpload3Close' and method 'onClick'");
    target.mIvUpload3Close = view;
    upload3Close = view;
    view.setOnClickListener(new ProblemCommitActivityUpload3CloseListener(target));

    view = Utils.findRequiredView(source, R.id.rl_upload4, "field 'mRlUpload4' and method 'onClick'");
    target.mRlUpload4 = Utils.castView(view, R.id.rl_upload4, "field 'mRlUpload4'", RelativeLayout.class);
    upload4Row = view;
    view.setOnClickListener(new ProblemCommitActivityUpload4RowListener(target));

    target.mIvUpload4 = Utils.findRequiredViewAsType(source, R.id.iv_upload4, "field 'mIvUpload4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload4_close, "field 'mIvUpload4Close' and method 'onClick'");
    target.mIvUpload4Close = view;
    upload4Close = view;
    view.setOnClickListener(new ProblemCommitActivityUpload4CloseListener(target));

    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new ProblemCommitActivityCommitListener(target));

    // Divider views for upload slots 2 to 4 are bound untyped and without listeners; this binding
    // has no divider for slot 1.
    target.mLineUpload2 = Utils.findRequiredView(source, R.id.line_upload2, "field 'mLineUpload2'");
    target.mLineUpload3 = Utils.findRequiredView(source, R.id.line_upload3, "field 'mLineUpload3'");
    target.mLineUpload4 = Utils.findRequiredView(source, R.id.line_upload4, "field 'mLineUpload4'");
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvHintButtom = Utils.findRequiredViewAsType(source, R.id.tv_hint_buttom, "field 'mTvHintButtom'", TextView.class);
    // The back button is bound last, so a missing iv_back id throws only after all earlier
    // activity fields and listeners have already been set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ProblemCommitActivityBackListener(target));
  }

  /**
   * Reverses the constructor: clears the activity fields, then detaches and drops every
   * listener-carrying view reference.
   */
  @Override
  @CallSuper
  public final void unbind() {
    // target is read into a local before the field is cleared, so the activity's fields can still
    // be nulled below.
    ProblemCommitActivity target = this.target;
    // After the first call target is null, so any second unbind ends here with an exception before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views go with the layout even if the activity object
    // itself stays reachable longer.
    target.mTvTitle = null;
    target.mRlDetectError = null;
    target.mRlRoutineBug = null;
    target.mRlOption = null;
    target.mRlOther = null;
    target.mEt = null;
    target.mTvDetectError = null;
    target.mIvDetectError = null;
    target.mTvRoutineBug = null;
    target.mIvRoutineBug = null;
    target.mTvOption = null;
    target.mIvOption = null;
    target.mTvOther = null;
    target.mIvOther = null;
    target.mIvUpload1 = null;
    target.mIvUpload1Close = null;
    target.mRlUpload1 = null;
    target.mRlUpload2 = null;
    target.mIvUpload2 = null;
    target.mIvUpload2Close = null;
    target.mRlUpload3 = null;
    target.mIvUpload3 = null;
    target.mIvUpload3Close = null;
    target.mRlUpload4 = null;
    target.mIvUpload4 = null;
    target.mIvUpload4Close = null;
    target.mTvCommit = null;
    target.mLineUpload2 = null;
    target.mLineUpload3 = null;
    target.mLineUpload4 = null;
    target.mRlBottom = null;
    target.mTvHintButtom = null;
    target.mIvBack = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity; a view still alive elsewhere could otherwise keep the activity reachable and call
    // onClick after unbind.
    detectErrorRow.setOnClickListener(null);
    detectErrorRow = null;
    routineBugRow.setOnClickListener(null);
    routineBugRow = null;
    optionRow.setOnClickListener(null);
    optionRow = null;
    otherRow.setOnClickListener(null);
    otherRow = null;
    upload1Close.setOnClickListener(null);
    upload1Close = null;
    upload1Row.setOnClickListener(null);
    upload1Row = null;
    upload2Row.setOnClickListener(null);
    upload2Row = null;
    upload2Close.setOnClickListener(null);
    upload2Close = null;
    upload3Row.setOnClickListener(null);
    upload3Row = null;
    upload3Close.setOnClickListener(null);
    upload3Close = null;
    upload4Row.setOnClickListener(null);
    upload4Row = null;
    upload4Close.setOnClickListener(null);
    upload4Close = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
