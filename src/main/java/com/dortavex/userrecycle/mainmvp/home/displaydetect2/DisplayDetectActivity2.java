/*
 * Shows a five-page swipeable display check whose last page lists the check items and lets the
 * user submit them. initData reads the DetectResultBean and detect type from the intent and builds
 * four colored pages plus the final page. It loads the items either from JSON cached in SpUtil
 * under spKey or fresh from the bean. submitDetectResult caches the items again, posts event 163
 * or 164 depending on Utils.isNormal, and uploads them with a callback that updates the
 * liquidCrystalRecognitionSpecialSwitch entry. The activity registers for events in initData,
 * unregisters in onDestroy, and handles codes 277, 164 and 186 in onEventCallback.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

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

import java.util.ArrayList;
import java.util.List;

public class DisplayDetectActivity2 extends XActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.v_pager)
    CustomViewPager mVp;
    /**
     * 要操作activity关闭
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    public ViewPagerAdapter pagerAdapter;
    public int firstColor;
    public int secondColor;
    public int thirdColor;
    public int fourthColor;
    /**
     * Raw list of the five page views handed to ViewPagerAdapter; the order of this list is the
     * page order.
     */
    public ArrayList pageViews = new ArrayList();
    public RelativeLayout contentPanel;
    /**
     * Both panels live on the last page and are only set once initData builds it.
     */
    public RelativeLayout guidePanel;
    public String title;
    /**
     * Read from the intent with no fallback; initData calls getTitle() on it right away, so
     * callers must supply the extra.
     */
    public DetectResultBean mBean;

    /**
     * 检测类型
     */
    public int detectType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_displays_detect2;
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
    public void checkFaceIdState() {

    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void setupStatusBar() {
        //隐藏状态栏和导航栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that happens before initData has built the last page.
        if (guidePanel != null) {
            boolean isNotSamsungJ7 = TextUtils.isEmpty(Constants.phoneName) || !Constants.phoneName.equals("SAMSUNG Galaxy J7");
            boolean isModels = TextUtils.isEmpty(Constants.phoneName) || !Constants.phoneName.equals("MEIZU 魅蓝 U10");
            // An empty phoneName makes both flags true, so the guide area is adjusted. A phoneName
            // equal to either listed model skips the adjustment, and for the second model initData
            // shows the content panel directly.
            if (isNotSamsungJ7 && isModels) {
                //三星J7和魅蓝U10以外的机型调整引导区域
                adjustBottomHeight(guidePanel);
            }
        }
    }

    /**
     * 记录要检测的具体项目信息
     */
    @SuppressWarnings("unchecked")
    public List<CameraShootBean> shootItems = new ArrayList<>();
    /**
     * 缓存检测项目所用的键
     */
    public String spKey = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        mBean = (DetectResultBean) getIntent().getSerializableExtra("DisplayDetectActivity2_KEY");
        // A missing extra gives 1. submitDetectResult only acts for types 1 and 2; for any other
        // type it caches the items but posts no event and starts no upload.
        detectType = getIntent().getIntExtra("DisplayDetectActivity2_KEY_2", 1);
        Logger.d( "DisplayDetectManualActivity--mBean==null?" + (mBean == null));
        firstColor = getResources().getColor(R.color.color_0D77FF);
        secondColor = getResources().getColor(R.color.color_1ADCBF);
        thirdColor = getResources().getColor(R.color.color_4B6BD0);
        fourthColor = getResources().getColor(R.color.color_099FE9);
        title = mBean.getTitle();
        // Index 4 must stay the last page. onPageSelected treats getCount() - 1 as the final page,
        // and only that page sets guidePanel, contentPanel, spKey and the submit buttons.
        for (int i = 0; i < 5; i++) {
            View view = null;
            if (i == 0) {
                view = LayoutInflater.from(this).inflate(R.layout.rl_viewpager_item_top, null, false);
                ImageView iv_view_logo = (ImageView) view.findViewById(R.id.iv);
                TextView tv_view_title = (TextView) view.findViewById(R.id.tv_detect_stage);
                TextView tv_view_info = (TextView) view.findViewById(R.id.tv_view_info);
                // Only the first page makes these three views visible; pages 1 to 3 leave them as
                // the layout defines them and change just the background color.
                iv_view_logo.setVisibility(View.VISIBLE);
                tv_view_title.setVisibility(View.VISIBLE);
                tv_view_info.setVisibility(View.VISIBLE);
                view.setBackgroundColor(firstColor);
            } else if (i == 1) {
                view = LayoutInflater.from(this).inflate(R.layout.rl_viewpager_item_top, null, false);
                view.setBackgroundColor(secondColor);
            } else if (i == 2) {
                view = LayoutInflater.from(this).inflate(R.layout.rl_viewpager_item_top, null, false);
                view.setBackgroundColor(thirdColor);
            } else if (i == 3) {
                view = LayoutInflater.from(this).inflate(R.layout.rl_viewpager_item_top, null, false);
                view.setBackgroundColor(fourthColor);
            } else if (i == 4) {
                view = LayoutInflater.from(this).inflate(R.layout.rl_viewpager_item_last, null, false);
                guidePanel = (RelativeLayout) view.findViewById(R.id.rl_finish_guide);
                contentPanel = (RelativeLayout) view.findViewById(R.id.rl_content);
                RecyclerView mRecyclerViewShow = view.findViewById(R.id.rv_display_detect_items);
                LayoutManagerTool tool = new LayoutManagerTool.Builder(this, mRecyclerViewShow).canScroll(true).
                        size(1).build();
                tool.linearLayoutMgr();
                // The key joins the inspection code, bean title, detect type and logTag. For
                // example, code Q7, title Screen, type 2 and logTag Tag give Q7_Screen_2Tag, so
                // items are cached per inspection, title and type.
                spKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + mBean.getTitle() + "_" + detectType + logTag;
                String hitValue = (String) SpUtil.get(this, spKey, "");
                // A non-empty cached value restores the items saved by an earlier submit;
                // otherwise a fresh list is built from mBean.
                if (!TextUtils.isEmpty(hitValue)) {
                    shootItems = (List<CameraShootBean>) GsonUtil.fromJson(hitValue,
                            new TypeToken<ArrayList<CameraShootBean>>() {
                            }.getType());
                } else {
                    shootItems = Utils.createList(mBean);
                }
                // The adapter gets the same list instance that submitDetectResult later serializes
                // and caches.
                mRecyclerViewShow.setAdapter(new DisplayDetectAdapter(this, shootItems));
                TextView mBtDoAgain = view.findViewById(R.id.bt_do_again);
                TextView mBtConfirmResult = view.findViewById(R.id.bt_confirm_result);
                ImageView mIv = view.findViewById(R.id.iv_disable);
                mIv.setOnClickListener(new DisableAndCloseClickListener(this));
                // Both buttons submit through listeners that share the activity's submitted flag,
                // so only the first tap on either one submits.
                mBtDoAgain.setOnClickListener(new OnceSubmitClickListener(this));
                mBtConfirmResult.setOnClickListener(new OnceConfirmClickListener(this));
                TextView tv = view.findViewById(R.id.tv_save);
                tv.setText(R.string.save);
                if (!TextUtils.isEmpty(title)) {
                    tv.setText(title);
                }
            }
            pageViews.add(view);
        }
        //给ViewPage绑定事件
        mVp.setOnPageChangeListener(this);
        //实例化适配器
        pagerAdapter = new ViewPagerAdapter(pageViews);
        //ViewPager设置适配器
        mVp.setAdapter(pagerAdapter);

        EventBusUtil.register(this);

        //魅蓝U10直接显示内容区域
        final boolean isMeizuU10 = !TextUtils.isEmpty(Constants.phoneName)
                && Constants.phoneName.equals("MEIZU 魅蓝 U10");
        // guidePanel and contentPanel are set by this point, because the loop's last pass built
        // the final page.
        if (isMeizuU10) {
            guidePanel.setVisibility(View.GONE);
            contentPanel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 记录是否提交了，防止重复提交
     */
    public boolean submitted = false;


    @Override
    public void onEventCallback(EventCallback event) {
        // Code 164 is also the event submitDetectResult posts for an abnormal result.
        if (event.getId() == 277) {
            finish();
        } else if (event.getId() == 164) {
            finish();
            return;
        } else if (event.getId() == 186) {
            Logger.d(logTag + "--左滑关闭了当前界面");
            // Event 186 takes the same close path as the close icon.
            sendCloseEvent(true);
        }
    }
    /**
     * 发送事件
     */
    public void postEvent(int eventCode, Object... arg) {
        // Wraps the code and arguments in an EventCallback and posts it on the default EventBus.
        // submitDetectResult passes a 1 or 0 flag, the item list, false and an empty string.
        EventCallback eventCallback = new EventCallback(eventCode, arg);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
    }

    /**
     * 保存并上传检测结果
     */
    public static void submitDetectResult(DisplayDetectActivity2 activity) {
        // Caching happens before any check, so an empty list or an unknown type is still stored;
        // only a non-empty list of type 1 or 2 posts an event and uploads. For example, type 2
        // with all items normal posts 163 with flag 1, sets the switch to 1 in the upload result
        // map and to -1 in the second record, then uploads.
        SpUtil.put(activity, activity.spKey, GsonUtil.toJson(activity.shootItems));
        if (activity.detectType == 1) {
            if (activity.shootItems.size() > 0) {
                if (com.dortavex.userrecycle.utils.Utils.isNormal(activity.shootItems)) {
                    activity.postEvent(163, 1, activity.shootItems, false, "");
                } else {
                    activity.postEvent(164, 0, activity.shootItems, false, "");
                }
                // The switch is marked 1 before the upload, so the callback can later set it to 0
                // or remove it.
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSpecialSwitch", 1);
                }
                RequestUploadDetectResultHelper.requestMultiDetectResult5(activity.logTag, new SpecialSwitchCallBack(), activity.shootItems, activity.detectType, 0);
            }
        } else if (activity.detectType == 2) {
            if (activity.shootItems.size() > 0) {
                if (Utils.isNormal(activity.shootItems)) {
                    activity.postEvent(163, 1, activity.shootItems, false, "");
                } else {
                    activity.postEvent(164, 0, activity.shootItems, false, "");
                }
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSpecialSwitch", 1);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSpecialSwitch", -1);
                // Type 2 uses the callback that also updates the second record, matching the -1
                // written just above.
                RequestUploadDetectResultHelper.requestMultiDetectResult5(activity.logTag, new SpecialSwitchFallbackCallBack(), activity.shootItems, activity.detectType, 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
       // super is not called, so a back press only logs and never finishes the activity.
       Logger.d( logTag + "--禁止了左右滑动");
    }


    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        // Disabling the icon first makes later taps do nothing while the close event is handled.
        if (v.getId() == R.id.iv_close) {
            v.setEnabled(false);
            sendCloseEvent(true);
        }
    }

    /**
     * 重写按键监听方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageViews != null) {
            // The page list is cleared so it no longer holds the page views after destroy.
            pageViews.clear();
            pageViews = null;
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //不用实现
    }

    @Override
    public void onPageSelected(int position) {
        // With five pages the last position is 4. Reaching it locks swiping and hides the title
        // bar; selecting any earlier page restores both.
        if (position == pagerAdapter.getCount() - 1) {//最后一个界面禁止滑动并隐藏标题栏
            mVp.setScrollable(false);
            mRlTitle.setVisibility(View.GONE);
            // This calls XActivity's status bar setup, not this class's full-screen override.
            super.setupStatusBar();
        } else {

            mVp.setScrollable(true);
            mRlTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //不用实现
    }

}
