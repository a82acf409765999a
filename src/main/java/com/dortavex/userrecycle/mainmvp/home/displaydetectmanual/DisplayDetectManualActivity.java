/*
 * Shows four solid-colour pages you swipe through, then a checklist page of shoot items, and saves
 * and reports that checklist. initData reads the DetectResultBean and the mode from the intent and
 * builds the five pages. It restores the items from SpUtil under cacheKey or creates them from the
 * bean, then wires the checklist page's buttons. When the last page is reached, swiping and the
 * title bar are turned off, and the back key is swallowed throughout. Submit or open-camera runs
 * uploadDetectResult once: it caches the list, posts event 163 or 164 and starts an upload whose
 * callback updates the liquidCrystalRecognitionSwitch entry in MainModel.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.CustomViewPager;
import com.dortavex.userrecycle.views.adapter.DisplayDetectAdapter;
import com.dortavex.userrecycle.views.adapter.ViewPagerAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own page change listener so onPageSelected can lock the last page. It
 * subscribes to EventBus in initData and unsubscribes in onDestroy.
 */
public class DisplayDetectManualActivity extends XActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled in by DisplayDetectManualActivity_ViewBinding, which also sends clicks on the close
     * icon to onClick through a debouncing listener.
     */
    @BindView(R.id.vp)
    CustomViewPager mVp;
    @BindView(R.id.iv_closeLiquid)
    ImageView mIvClose;
    @BindView(R.id.rl_titleBg)
    RelativeLayout mRlTitle;

    /**
     * Top and bottom containers of the fifth page. They stay null until initData inflates that
     * page, which is why onResume checks topLayout first.
     */
    public RelativeLayout topLayout, bottomLayout;
    // Adapter for ViewPager
    public ViewPagerAdapter pagerAdapter;
    /**
     * Background colours of the four swipe pages, read from resources in initData.
     */
    public int firstTabColor, secondTabColor, thirdTabColor, fourthTabColor;
    // List Views of ViewPager
    public ArrayList<View> pageViews = new ArrayList<>();
    // Detection result bean
    public DetectResultBean detectResult;
    /**
     * Chooses the upload path in uploadDetectResult. Modes 1, 2 and 3 each start an upload, and
     * any other value only caches the list. initData falls back to 1 when the intent extra is
     * missing.
     */
    public int mode = 1;
    public String title;

    /**
     * Items given to the fifth page's adapter and later serialized and uploaded by
     * uploadDetectResult. initData replaces this list with either the cached copy or a fresh one
     * built from the bean.
     */
    public List<CameraShootBean> shootItems = new ArrayList<>();
    /**
     * Shared by SubmitClickListener and ConfirmClickListener: whichever fires first runs
     * uploadDetectResult, and any later click on either button returns at once.
     */
    public boolean submitted = false;
    /**
     * SpUtil key under which the checklist is cached. It is empty until initData builds the fifth
     * page.
     */
    public String cacheKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_display_detect_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Get the bean from the intent
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("DisplayDetectManualActivity_KEY");
        mode = getIntent().getIntExtra("DisplayDetectManualActivity_KEY_2", 1);
        Logger.d("DisplayDetectManualActivity--mBean==null?" + (detectResult == null));
        // Get four color for displaying background
        firstTabColor = getResources().getColor(R.color.displayDetectTab1);
        secondTabColor = getResources().getColor(R.color.displayDetectTab2);
        thirdTabColor = getResources().getColor(R.color.displayDetectTab3);
        fourthTabColor = getResources().getColor(R.color.displayDetectTab4);

        // The intent must carry the bean, since its title is read here and again for cacheKey
        // without a null check.
        title = detectResult.getTitle();
        // Four color pages and the camera reminder page
        for (int i = 0; i < 5; i++) {
            // Only the first page makes its photo, title and content views visible. Pages two to
            // four reuse the same layout and differ only in background colour.
            if (i == 0) {// First tab
                View tab1 = LayoutInflater.from(this).inflate(R.layout.tab_1, null, false);
                ImageView iv = tab1.findViewById(R.id.iv_photo);
                TextView tv1 = tab1.findViewById(R.id.tv_tab_title);
                TextView tv2 = tab1.findViewById(R.id.tv_tab_content);
                iv.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tab1.setBackgroundColor(firstTabColor);
                pageViews.add(tab1);
            } else if (i == 1) {// Second tab
                View tab2 = LayoutInflater.from(this).inflate(R.layout.tab_1, null, false);
                tab2.setBackgroundColor(secondTabColor);
                pageViews.add(tab2);
            } else if (i == 2) {// Third tab
                View tab3 = LayoutInflater.from(this).inflate(R.layout.tab_1, null, false);
                tab3.setBackgroundColor(thirdTabColor);
                pageViews.add(tab3);
            } else if (i == 3) {// Fourth tab
                View tab4 = LayoutInflater.from(this).inflate(R.layout.tab_1, null, false);
                tab4.setBackgroundColor(fourthTabColor);
                pageViews.add(tab4);
            } else {// Camera reminder tab
                // 照相提醒 5th
                View tab5 = LayoutInflater.from(this).inflate(R.layout.tab_5, null, false);
                // Kept in fields so the device check at the end of initData and the height
                // adjustment in onResume can reach them.
                topLayout = tab5.findViewById(R.id.ll_shoot_top);
                bottomLayout = tab5.findViewById(R.id.ll_shoot_bottom);
                // RV showing the reminder items
                RecyclerView rv = tab5.findViewById(R.id.rv);
                // init RV
                new LayoutManagerTool.Builder(this, rv).canScroll(true).size(1).build().linearLayoutMgr();

                // The key joins the quality inspection code, the title and the mode. For example,
                // code Q7, title Screen and mode 2 give Q7_Screen_2, so each combination keeps its
                // own saved checklist.
                cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode()
                        + "_"
                        + detectResult.getTitle()
                        + "_"
                        + mode;
                // A non-empty saved JSON list wins over a fresh list from the bean, so reopening
                // with the same key restores the items last cached by uploadDetectResult.
                String savedData = (String) SpUtil.get(this, cacheKey, "");
                if (!TextUtils.isEmpty(savedData)) {
                    shootItems = (List<CameraShootBean>) GsonUtil.fromJson(savedData, new TypeToken<ArrayList<CameraShootBean>>() {
                    }.getType());
                } else {
                    shootItems = Utils.createList(detectResult);
                }

                rv.setAdapter(new DisplayDetectAdapter(this, shootItems));
                TextView tvSubmit = tab5.findViewById(R.id.tv_submit);
                TextView tvOpenCamera = tab5.findViewById(R.id.tv_opencamera);
                // Close icon
                ImageView dismiss = tab5.findViewById(R.id.iv_closeLiquidCamera);

                // All three buttons of the fifth page hold this activity. Submit and open camera
                // both go through the submitted guard, while the close icon only sends a close
                // event.
                dismiss.setOnClickListener(new DismissClickListener(this));
                // Submit
                tvSubmit.setOnClickListener(new SubmitClickListener(this));
                // Open camera
                tvOpenCamera.setOnClickListener(new ConfirmClickListener(this));
                TextView tvTitle = tab5.findViewById(R.id.tv_title_2);
                // default title
                tvTitle.setText(R.string.test);
                // The placeholder from R.string.test stays only when the bean's title is null or
                // empty.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }

                pageViews.add(tab5);
            }
        }
        // set the list Listener for tab-page switch event and set limitation of scrolling for tab-page
        mVp.setOnPageChangeListener(this);
        // init ViewPager
        pagerAdapter = new ViewPagerAdapter(pageViews);
        // The adapter is built on pageViews, which onDestroy later clears and sets to null.
        mVp.setAdapter(pagerAdapter);

        // Registered here and unregistered in onDestroy, so onEventCallback receives posted events
        // while the activity is alive.
        EventBusUtil.register(this);
        // For one specific device name, the checklist page hides its top container and shows the
        // bottom one instead.
        if (!TextUtils.isEmpty(Constants.phoneName) && Constants.phoneName.equals("MEIZU 魅蓝 U10")) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Ids 163 and 164 are the ones uploadDetectResult posts for normal and abnormal results,
        // and either one finishes this screen. Id 186 instead calls sendCloseEvent(true).
        if (eventCallback.getId() == 163) {// 检测完UI正常关闭页面
            finish();
        } else if (eventCallback.getId() == 164) {// 检测完UI异常关闭页面
            finish();
        } else if (eventCallback.getId() == 186) {
            Logger.d(logTag + "--左滑关闭了当前界面");
            sendCloseEvent(true);
        }
    }

    /**
     * Wraps the id and the varargs payload in an EventCallback and posts it on the default
     * EventBus. For example, uploadDetectResult calls sendEvent(163, 1, items, false, "").
     */
    public final void sendEvent(int eventId, Object... values) {
        EventCallback eventCallback = new EventCallback(eventId, values);
        EventBus.getDefault().post(eventCallback);
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so the system back action never closes this screen; onKeyDown also
        // consumes the back key before it gets here.
        Logger.d(logTag + "--禁止了左右滑动");
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @OnClick(R.id.iv_closeLiquid)
    public void onClick(View view) {
        // Bound through the generated ViewBinding. Disabling the view first keeps a second tap
        // from sending another close event.
        switch (view.getId()) {
            case R.id.iv_closeLiquid:
                view.setEnabled(false);
                sendCloseEvent(true);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // After the base teardown, the page list is emptied and dropped, and the EventBus
        // subscription from initData is removed.
        super.onDestroy();
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setupStatusBar() {
        // Hide the status and navigation bars
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Full screen with both bars hidden. onPageSelected switches to the base class status bar
        // setup once the last page is shown.
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // On the last page (index 4 of five), swiping is locked so the user stays on the
        // checklist, the title bar is hidden and the base status bar setup runs. Any other page
        // turns swiping back on and shows the title bar.
        if (position == (pagerAdapter.getCount() - 1)) {
            mVp.setScrollable(false);
            mRlTitle.setVisibility(View.GONE);
            super.setupStatusBar();
        } else {
            mVp.setScrollable(true);
            mRlTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * upload the detection result
     *
     * @param manualActivity the activity holding the shoot items
     */
    public static void uploadDetectResult(DisplayDetectManualActivity manualActivity) {
        // Cached before the mode check, so the list is saved under cacheKey even when the mode is
        // unknown or the list is empty. initData loads it on the next visit.
        SpUtil.put(manualActivity, manualActivity.cacheKey, GsonUtil.toJson(manualActivity.shootItems));
        // Each mode posts 163 with flag 1 when Utils.isNormal accepts the list, otherwise 164 with
        // flag 0. It then marks the entry 1 in the upload result map and starts an upload. An
        // empty list posts and uploads nothing.
        if (manualActivity.mode == 1) {
            if (manualActivity.shootItems.size() > 0) {
                if (Utils.isNormal(manualActivity.shootItems)) {
                    manualActivity.sendEvent(163, 1, manualActivity.shootItems, false, "");
                } else {
                    manualActivity.sendEvent(164, 0, manualActivity.shootItems, false, "");
                }
                // Value 1 marks the upload as started. The callback removes it on success or sets
                // it to 0 on failure.
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 1);
                }
                RequestUploadDetectResultHelper.requestMultiDetectResult5(manualActivity.logTag, new SimpleUploadCallback(), manualActivity.shootItems, manualActivity.mode, 0);
            }
        } else if (manualActivity.mode == 2) {
            if (manualActivity.shootItems.size() > 0) {
                if (Utils.isNormal(manualActivity.shootItems)) {
                    manualActivity.sendEvent(163, 1, manualActivity.shootItems, false, "");
                } else {
                    manualActivity.sendEvent(164, 0, manualActivity.shootItems, false, "");
                }
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 1);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch", -1);
                // Mode 2 also records -1 in the second store just above. UploadCallback clears
                // that on success or sets it to 0 on failure.
                RequestUploadDetectResultHelper.requestMultiDetectResult5(manualActivity.logTag, new UploadCallback(), manualActivity.shootItems, manualActivity.mode, 0);
            }
        } else if (manualActivity.mode == 3) {
            if (manualActivity.shootItems.size() > 0) {
                if (Utils.isNormal(manualActivity.shootItems)) {
                    manualActivity.sendEvent(163, 1, manualActivity.shootItems, false, "");
                } else {
                    manualActivity.sendEvent(164, 0, manualActivity.shootItems, false, "");
                }
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 1);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch", -1);
                // Mode 3 uses the batch request with BatchUploadCallback, which handles both
                // stores just as UploadCallback does.
                RequestUploadDetectResultHelper.requestMultiDetectResult5Batch(manualActivity.logTag, new BatchUploadCallback(), manualActivity.shootItems, manualActivity.mode, 0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // There is nothing to adjust until initData has built the fifth page.
        if (topLayout == null) return;
        // This is true only when phoneName equals one specific device name. That device and the
        // device handled in initData skip adjustBottomHeight, so every other device, including an
        // empty phoneName, gets the adjustment.
        if (!(TextUtils.isEmpty(Constants.phoneName) || !Constants.phoneName.equals("SAMSUNG Galaxy J7"))) {
            return;
        }
        if (!TextUtils.isEmpty(Constants.phoneName) && Constants.phoneName.equals("MEIZU 魅蓝 U10")) {
            return;
        }
        adjustBottomHeight(topLayout);
    }
}
