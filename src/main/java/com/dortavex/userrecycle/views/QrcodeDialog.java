package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.databinding.DialogQrcodeBinding;
import com.dortavex.userrecycle.utils.DetectBotUtil;

/**
 * Shows content (the order number) as a QR code with the number below it. Set content before
 * show; the code is drawn each time the dialog opens.
 */
public class QrcodeDialog extends BaseDialog implements View.OnClickListener {

    public final Context context;
    public String content;
    public DialogQrcodeBinding binding;

    public QrcodeDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_qrcode;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ViewGroup root = findViewById(android.R.id.content);
        binding = DialogQrcodeBinding.bind(root.getChildAt(0));
        binding.tvClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // An empty content leaves the code blank rather than encoding nothing.
        if (!TextUtils.isEmpty(content)) {
            int size = (int) (200 * context.getResources().getDisplayMetrics().density);
            Bitmap bitmap = DetectBotUtil.generateBitmap(content, size, size);
            binding.ivQrcode.setImageBitmap(bitmap);
            binding.tvContent.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
