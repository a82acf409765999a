/*
 * Runs a full-screen manual touch test driven by a DetectResultBean read from the launching
 * intent: it shows the bean's title and lists its options in a two-column grid, which stays under
 * a mask until the start button is pressed. TouchEraserView reports back through callback(), which
 * slides the option grid off the bottom of the screen, and showOptionList slides it back; both
 * animate translationY from wherever the grid currently is. captureOption takes the eraser view's
 * bitmap and hands it, with the option's id and normal flag, to saveOptionScreenshot, which writes
 * it under Constants.PATH_SCREEN_CAP. The back key and the close icon both end the screen through
 * sendCloseEvent(true).
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.TouchEraserView;
import com.dortavex.userrecycle.views.adapter.OptionChooseAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class FullPathTouchManualActivity extends XActivity implements TouchEraserView.TouchCallback {
    /**
     * Starting value for currentIndex.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @BindView(2131362711)
    RecyclerView llContain;
    @BindView(2131363076)
    TextView mTvTitle;
    @BindView(2131362321)
    ImageView mClickTipsIcon;
    
    @BindView(2131361983)
    Button btnStart;

    @BindView(2131362020)
    ConstraintLayout clMask;

    @BindView(2131362901)
    TouchEraserView touchEraserView;

    @BindView(2131362891)
    ImageView mIvClose;

    public OptionChooseAdapter optionAdapter;
    public List<ResponseOptionDBean> options;

    /**
     * Set to true when a screenshot write begins; while true, saveOptionScreenshot returns without
     * doing anything.
     */
    public boolean isSaving = false;
    public int currentIndex = INITIAL_VALUE;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;


    /**
     * Filled only from the intent in initData; stays null when the extra is missing.
     */
    public DetectResultBean detectResult;




    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_path_detect_manual_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The bean is read from the serializable extra stored under the key "XActivity". If it is
        // absent, the grid and the eraser callback are never set up, but the tip animation and the
        // button listeners below are still installed.
        detectResult = (DetectResultBean) intent.getSerializableExtra("XActivity");
        if (detectResult != null) {
            options = detectResult.getData();
            mTvTitle.setText(detectResult.getTitle());
            // The title is set before this check, so a bean without options still shows its title.
            // The return then leaves initData early, which also skips the tip shake and the start
            // and close listeners.
            if (options == null) {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
                return;
            }
            touchEraserView.setCallback(this);
            optionAdapter = new OptionChooseAdapter(this, options, new androidx.fragment.app.ExitBatchAndOptionCallback(this));
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            llContain.setLayoutManager(layoutManager);
            llContain.setAdapter(optionAdapter);
        }

        // Posted with a 100 ms delay so the icon has been laid out. Before layout, getX() is 0 and
        // the shake would have no amplitude.
        mClickTipsIcon.postDelayed(() -> {
            // The swing is 70% of the icon's x position. For example, with x = 200 px the icon
            // moves 0 → -140 → 140 → 0 px over 2000 ms.
            float offset = mClickTipsIcon.getX() * 0.7f;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mClickTipsIcon,
                    "translationX",
                    0, -offset, offset, 0);
            animator.setDuration(2000);
            animator.start(); // 自动结束

        }, 100);
        // Start removes the button and the mask and then slides the grid into place.
        btnStart.setOnClickListener(v -> {
            btnStart.setVisibility(View.GONE);
            clMask.setVisibility(View.GONE);
            showOptionList();
        });

        mIvClose.setOnClickListener(v -> {
            sendCloseEvent(true);
        });

    }

    @Override
    public final Object createPresenter() {
        return null;
    }


    @Override
    public final void setImmersiveBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR); //隐藏底部导航栏
        immersionBar.init();
    }

    @Override
    public final void setupStatusBar() {
        setImmersiveBar();
    }

    public final void hideOptionList() {
        int containHeight = llContain.getHeight();
        // The grid is pushed down by its own height plus 50 dp. For example, a height of 600 px at
        // density 3 gives 600 + 150 = 750 px, which puts it fully below its resting place.
        float targetTranslationY = containHeight + 50 * getResources().getDisplayMetrics().density;
        // A running show animation is cancelled so the two animators do not fight over
        // translationY. Starting from the current offset keeps the motion continuous when the
        // direction reverses halfway.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        float startY = llContain.getTranslationY();
        hideAnimator = ObjectAnimator.ofFloat(llContain, "translationY", startY, targetTranslationY);
        hideAnimator.setDuration(200);
        hideAnimator.start();
    }

    public final void showOptionList() {
        // The grid is made visible before it slides back to translationY 0.
        llContain.setVisibility(View.VISIBLE);
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        float startY = llContain.getTranslationY();
        showAnimator = ObjectAnimator.ofFloat(llContain, "translationY", startY, 0); // 回弹到原始位置(y=0)
        showAnimator.setDuration(200);
        showAnimator.start();
    }

    public final void saveOptionScreenshot(Bitmap screenshot,  int optionId,boolean isNormal) {
        // This guard drops repeat captures while a write is already under way.
        if (isSaving) return;
        isSaving = true;

        // The name is fixed for the class, "FullPathTouchManualActivity.png", so every capture
        // uses the same file name.
        String fileName = getClass().getSimpleName() + ".png";

        DetectBotUtil.writeScreenCapFile2(screenshot, Constants.PATH_SCREEN_CAP, fileName, new ScreenCapCallback(this, isNormal, optionId));

    }

    /**
     * The back key is consumed by returning true, so the default back handling never runs. The
     * screen closes through sendCloseEvent instead.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // ✅ 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only getIsNormal() == 1 counts as normal; any other value passes false.
     */
    public static void captureOption(FullPathTouchManualActivity fullPathTouchManualActivity, ResponseOptionDBean item) {
        int isNormalint = item.getIsNormal();
        boolean isNormal = isNormalint == 1;
        int optionId    = item.getOptionId();

        Bitmap bitmap = fullPathTouchManualActivity.touchEraserView.getBitmap();
        fullPathTouchManualActivity.saveOptionScreenshot(bitmap, optionId,  isNormal);
    }

    /**
     * TouchEraserView calls this, and the only response is to slide the option grid away.
     */
    @Override
    public void callback() {
        hideOptionList();

    }

    /**
     * Repeats the tip-icon shake from initData on the given activity, using the same 70% offset
     * and the same 2000 ms duration.
     */
    public static void shakeClickTipsIcon(FullPathTouchManualActivity fullPathTouchManualActivity) {
        float offset = fullPathTouchManualActivity.mClickTipsIcon.getX() * 0.7f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(fullPathTouchManualActivity.mClickTipsIcon,
                "translationX",
                0, -offset, offset, 0);
        animator.setDuration(2000);
        animator.start(); // 自动结束
    }


}
