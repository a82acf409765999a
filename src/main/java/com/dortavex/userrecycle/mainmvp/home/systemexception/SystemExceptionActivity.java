package com.dortavex.userrecycle.mainmvp.home.systemexception;

import android.os.Bundle;
import android.view.View;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.databinding.ActivitySystemExceptionBinding;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统异常页：登录时服务端报系统错误（500）后显示；点击屏幕让登录页重试登录（事件 242）并关闭本页。
 */
public class SystemExceptionActivity extends XActivity {

    public ActivitySystemExceptionBinding binding;

    @Override
    public int getLayoutId() {
        // The view binding sets the content itself in initData.
        return 0;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = ActivitySystemExceptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        v.setEnabled(false);
        EventBus.getDefault().post(new EventCallback(242));
        finish();
    }
}
