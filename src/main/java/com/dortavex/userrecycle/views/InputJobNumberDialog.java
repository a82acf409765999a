/*
 * Collects a number in a full-screen, non-cancellable dialog and reports each interaction through
 * JobNumberCallback: every text change, showing, background taps, cancel, and confirm with the
 * trimmed text. The cancel and confirm buttons hide the soft keyboard, notify the listener and
 * dismiss; a background tap only notifies. dismiss clears listener and activity, so later events
 * reach no listener, and code that uses activity needs it set again.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 输入工号的弹框
 */
public class InputJobNumberDialog extends BaseDialog{

    @BindView(R.id.mEt)
    EditText mEt;
    /**
     * May stay null; every use checks it first.
     */
    public JobNumberCallback listener;
    public Activity activity;
    public InputJobNumberDialog(@NonNull Activity context){
        super(context, R.style.Theme_MyDialog);
        activity=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_number;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener!=null){
                    listener.onTextChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Limits input to the number class, so the soft keyboard offers digits.
        mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing these after closing drops the dialog's hold on the callback and the activity.
        listener=null;
        activity=null;
    }

    @Override
    public void prepareParams() {
        ImmersionBar immersionBar=ImmersionBar.with(activity,this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @OnClick({R.id.mTvCancel,R.id.mTvEnsure,R.id.mRlRoot})
    public void onClick(final View v){
        switch (v.getId()){
            case R.id.mTvEnsure:
                InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the EditText's window token while that window still
                // exists.
                imm.hideSoftInputFromWindow(mEt.getWindowToken(),0);
                if (listener!=null){
                    // Surrounding spaces are trimmed; an empty field yields an empty string, not
                    // null.
                    String number=mEt.getText().toString().trim();
                    listener.ensure(number);
                }
                dismiss();
                break;
            case R.id.mTvCancel:
                InputMethodManager imm1=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mEt.getWindowToken(),0);
                if (listener!=null){
                    listener.cancel();
                }
                dismiss();
                break;
            // The dialog stays open here, and only the listener is told.
            case R.id.mRlRoot:
                if (listener!=null){
                    listener.onBackgroundClick();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // onShow fires after the parent show has returned.
        if (listener!=null){
            listener.onShow();
        }
    }

    public interface JobNumberCallback{
        void onBackgroundClick();
        void cancel();
        void ensure(String s);
        void onShow();
        void onTextChange();
    }
}
