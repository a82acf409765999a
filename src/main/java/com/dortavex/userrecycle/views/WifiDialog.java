package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.databinding.DialogWifiBinding;
import com.dortavex.userrecycle.utils.WifiUtil;

/**
 * Shown on the home screen while no Wi-Fi is connected: the setting button opens the system's
 * Wi-Fi settings, cancel only closes the dialog.
 */
public class WifiDialog extends BaseDialog implements View.OnClickListener {

    public final Context context;
    public DialogWifiBinding binding;

    public WifiDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_wifi;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewGroup content = findViewById(android.R.id.content);
        binding = DialogWifiBinding.bind(content.getChildAt(0));
        binding.tvCancel.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSetting) {
            WifiUtil.gotoWifiSettings((Activity) context);
        }
        dismiss();
    }
}
