package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.databinding.DialogQualityInspectionCompleteBinding;

/**
 * Tells that the current order's quality inspection is complete. Confirm calls messageSource (the
 * home screen clears the detection data), cancel calls qualityCompleteCallback; both then close
 * the dialog. comeFromActivity records which report screen the state came from.
 */
public class QualityInspectionCompleteDialog extends BaseDialog implements View.OnClickListener {

    public final Context context;
    public int comeFromActivity;
    public QualityCompleteCallback messageSource;
    public QualityCompleteCallback qualityCompleteCallback;
    public DialogQualityInspectionCompleteBinding binding;

    public QualityInspectionCompleteDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_quality_inspection_complete;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewGroup content = findViewById(android.R.id.content);
        binding = DialogQualityInspectionCompleteBinding.bind(content.getChildAt(0));
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        QualityCompleteCallback callback = v == binding.tvConfirm ? messageSource : qualityCompleteCallback;
        if (callback != null) {
            callback.callback();
        }
        dismiss();
    }

    public interface QualityCompleteCallback {
        void callback();
    }
}
