package com.dortavex.userrecycle.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.databinding.DialogConfirmClearBinding;

import cleardata.ClearDataDialogListener;

/**
 * Asks before the order's detection data is cleared. Set the text, colour and bold fields before
 * show, because initViews reads them; ensure and cancel report to listener, then dismiss.
 */
public class ConfirmClearDataDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public ClearDataDialogListener listener;
    public String title;
    public String content;
    public String cancelText;
    public String ensureText;
    /**
     * 0 keeps the layout colour.
     */
    public int cancelTextColor = 0;
    public int ensureTextColor = 0;
    public boolean boldTitle;
    public boolean boldCancel;
    public boolean boldEnsure;

    public DialogConfirmClearBinding binding;

    public ConfirmClearDataDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm_clear;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewGroup content = findViewById(android.R.id.content);
        binding = DialogConfirmClearBinding.bind(content.getChildAt(0));
        // Null or empty strings keep the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(this.content)) {
            binding.tvContent.setText(this.content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(ensureText)) {
            binding.tvEnsure.setText(ensureText);
        }
        if (cancelTextColor != 0) {
            binding.tvCancel.setTextColor(cancelTextColor);
        }
        if (ensureTextColor != 0) {
            binding.tvEnsure.setTextColor(ensureTextColor);
        }
        binding.tvTitle.setMediumBold(boldTitle);
        binding.tvCancel.setMediumBold(boldCancel);
        binding.tvEnsure.setMediumBold(boldEnsure);
        binding.tvCancel.setOnClickListener(this);
        binding.tvEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, either button just dismisses.
        if (v == binding.tvEnsure) {
            if (listener != null) {
                listener.ensure();
            }
        } else if (listener != null) {
            listener.cancel();
        }
        dismiss();
    }
}
