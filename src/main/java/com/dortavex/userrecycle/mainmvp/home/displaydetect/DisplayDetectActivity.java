/*
 * Runs a tap-through display check in full screen. Tapping resultPanel blanks the title area and
 * reveals introPanel, tapping introPanel reveals scanPanel, and tapping scanPanel reveals
 * finishPanel with the confirm and retry buttons. Each button stores a result code with setResult
 * and then finishes. The back key is swallowed, so a back press cannot close the screen without
 * one of those codes. mIv and mRlTitle are filled by DisplayDetectActivity_ViewBinding, while the
 * panels, title and buttons are looked up in initData.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class DisplayDetectActivity extends XActivity {
    /**
     * These panel, button and title fields are assigned by findViewById in initData, so they stay
     * null until it runs.
     */
    public FrameLayout introPanel;
    public FrameLayout scanPanel;
    public FrameLayout resultPanel;
    public FrameLayout finishPanel;
    public Button confirmButton;
    public Button retryButton;
    public TextView titleText;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.rl_title)
    View mRlTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_display_detect;
    }

    @Override
    public Object createPresenter() {
        // No presenter is used; the screen's logic lives in the click listeners set in initData.
        return null;
    }

    @Override
    public void setupStatusBar() {
        //隐藏状态栏和导航栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        // fullScreen and hideBar only record settings on the builder; init() applies them to the
        // window.
        immersionBar.init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        introPanel = findViewById(R.id.intro_panel);
        scanPanel = findViewById(R.id.scan_panel);
        resultPanel = findViewById(R.id.result_panel);
        finishPanel = findViewById(R.id.finish_panel);

        titleText = findViewById(R.id.tv_detect_stage);
        confirmButton = findViewById(R.id.bt_save);
        retryButton = findViewById(R.id.bt_again);
        // The last panel's buttons end the check: save as normal (2), again as abnormal (1), the
        // results DetectHelper reads for request 15.
        confirmButton.setOnClickListener(v -> {
            setResult(2);
            finish();
        });
        retryButton.setOnClickListener(v -> {
            setResult(1);
            finish();
        });

        //点击页面可切换
        introPanel.setOnClickListener(v -> {
            introPanel.setVisibility(View.GONE);
            scanPanel.setVisibility(View.VISIBLE);
        });
        scanPanel.setOnClickListener(v -> {
            scanPanel.setVisibility(View.GONE);
            // The stage title switches to the result color and text before the buttons appear,
            // marking the final step of the check.
            titleText.setTextColor(getResources().getColor(R.color.color_detect_result));
            titleText.setText(R.string.display_check3);
            confirmButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            finishPanel.setVisibility(View.VISIBLE);
        });
        resultPanel.setOnClickListener(v -> {
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            // Zero padding combined with LAYOUT_IN_SCREEN and LAYOUT_NO_LIMITS lets the content
            // draw across the whole screen, including the area the system bars would cover.
            contentView.setPadding(0, 0, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mIv.setVisibility(View.INVISIBLE);//设置隐藏
            mRlTitle.setVisibility(View.INVISIBLE);//设置隐藏
            titleText.setText("");
            resultPanel.setVisibility(View.GONE);
            introPanel.setVisibility(View.VISIBLE);
        });
        setImmersiveBar();
    }
    /**
     * 重写按键监听方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里表示拦截返回键，不执行任何操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so super never handles it; every other key
            // falls through to the default handling.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
