/*
 * Shows a five-page swipeable flow for a manual second-display check: four colored intro pages,
 * then a detail page listing CameraShootBean items. The items are restored from SharedPreferences
 * or built from the DetectResultBean passed in the intent. initData builds the pages, the cache
 * key and the item list; the click listeners and the event bus callback then drive submission or
 * closing. submitDetectData saves the list, posts a result event, marks the
 * secondaryLiquidCrystalRecognitionSwitch flag in MainModel and starts an upload whose callback,
 * chosen by detectType, clears or zeroes that flag. Back navigation is disabled throughout.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.annotation.SuppressLint;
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

/**
 * Registers itself as the pager's page listener, so onPageSelected can lock swiping once the
 * detail page is shown.
 */
public class SecondDisplayDetectManualActivity extends XActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    CustomViewPager mVp;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Background colors for the four intro pages. They are read from resources in initData before
     * the pages are inflated.
     */
    public int firstPageColor;
    public int secondPageColor;
    public int thirdPageColor;
    public int fourthPageColor;

    public ViewPagerAdapter pagerAdapter;
    /**
     * Views of the five pages, in order, handed to ViewPagerAdapter. onDestroy clears the list and
     * sets it to null, so it must not be used after destruction.
     */
    public ArrayList pages = new ArrayList();

    public DetectResultBean detectResult;
    /**
     * Chooses the upload path in submitDetectData. Types 1, 2 and 3 each use a different callback
     * or request; any other value only saves the cache.
     */
    public int detectType = 1;
    /**
     * Items listed on the detail page. The same list instance is given to the adapter and is later
     * saved and uploaded on submit.
     */
    public List<CameraShootBean> shootBeans = new ArrayList<>();

    /**
     * Guards against double submission. The first click of either submit button sets it, and
     * nothing resets it, because the activity finishes right after.
     */
    public boolean submitting = false;
    /**
     * SharedPreferences key for the saved item list. It is assigned while the last page is built,
     * so it stays empty until initData has run.
     */
    public String cacheKey = "";
    public String title;

    /**
     * Both layouts live on the detail page. initData switches to alternateLayout for one device
     * name, and onResume adjusts normalLayout's bottom height on other devices.
     */
    public RelativeLayout normalLayout;//可以适配的手机布局
    public RelativeLayout alternateLayout;//不能适配的手机布局


    @Override
    public final int getLayoutId() {
        return R.layout.activity_second_display_detect_manual;
    }

    @Override
    public final Object createPresenter(){
        return null;
    }

    @Override
    public final boolean isFaceIdActivity(){
        return true;
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {
        //此界面强制不检测faceid
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The bean is read from the intent without a check; the getTitle call below needs it to be
        // non-null.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("SecondDisplayDetectManualActivity_KEY");
        // Falls back to type 1 when the extra is absent.
        detectType = getIntent().getIntExtra("SecondDisplayDetectManualActivity_KEY_2", 1);
        Logger.d("SecondDisplayDetectManualActivity--mBean==null?" +(detectResult == null));
        firstPageColor = getResources().getColor(R.color.color_301622);
        secondPageColor = getResources().getColor(R.color.color_333_100);
        thirdPageColor = getResources().getColor(R.color.color_665698);
        fourthPageColor = getResources().getColor(R.color.color_DEA767);

        title = detectResult.getTitle();
        // Despite its name, firstPage holds the current page in every iteration, and each
        // iteration adds it to pages at the end.
        View firstPage = null;
        // Five pages: indices 0 to 3 inflate the same layout and differ only in background color,
        // and index 4 is the detail page.
        for(int i = 0; i < 5; i++){
            // Only on page 0 are the success icon and the two texts made visible.
            if (i == 0) {
                firstPage = LayoutInflater.from(this).inflate(R.layout.item_second_display_detect_manual_bt_transparent, null, false);
                ImageView ivSuccess = firstPage.findViewById(R.id.iv_success);
                TextView tvLinkSecondDisplay=firstPage.findViewById(R.id.tv_link_second_display);
                TextView tvCheckData=firstPage.findViewById(R.id.tv_check_data);
                ivSuccess.setVisibility(View.VISIBLE);
                tvLinkSecondDisplay.setVisibility(View.VISIBLE);
                tvCheckData.setVisibility(View.VISIBLE);
                firstPage.setBackgroundColor(firstPageColor);
            } else if (i == 1) {
                firstPage = LayoutInflater.from(this).inflate(R.layout.item_second_display_detect_manual_bt_transparent, null, false);
                firstPage.setBackgroundColor(secondPageColor);
            } else if (i == 2) {
                firstPage = LayoutInflater.from(this).inflate(R.layout.item_second_display_detect_manual_bt_transparent, null, false);
                firstPage.setBackgroundColor(thirdPageColor);
            } else if (i == 3) {
                firstPage = LayoutInflater.from(this).inflate(R.layout.item_second_display_detect_manual_bt_transparent, null, false);
                firstPage.setBackgroundColor(fourthPageColor);
            } else {
                firstPage = LayoutInflater.from(this).inflate(R.layout.item_second_display_detect_manual_detail_bt_transparent, null, false);


                normalLayout = firstPage.findViewById(R.id.normalLayout);
                alternateLayout = firstPage.findViewById(R.id.alternateLayout);
                RecyclerView recyclerView = firstPage.findViewById(R.id.rv_listener);
                LayoutManagerTool build = new LayoutManagerTool.Builder(this, recyclerView)
                        .canScroll(true)
                        .size(1)
                        .build();
                build.linearLayoutMgr();

                // The key joins the inspection code, the title and the type. For example, code A1,
                // title T and type 2 give A1_T_2, so reopening the same check restores the earlier
                // items. The assignment inside this call is what sets cacheKey.
                String secondDisplayDetectData = (String) SpUtil.get(this, cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode()+"_"+detectResult.getTitle()+"_"+detectType, "");
                // An empty or absent cached value falls back to a fresh list built from
                // detectResult.
                if (!TextUtils.isEmpty(secondDisplayDetectData)) {
                    shootBeans = GsonUtil.fromJson(secondDisplayDetectData, new TypeToken<ArrayList<CameraShootBean>>(){}.getType());
                } else {
                    shootBeans = Utils.createList(detectResult);
                }
                // The adapter gets the same list reference that submitDetectData later serializes
                // and uploads.
                recyclerView.setAdapter(new DisplayDetectAdapter(this, shootBeans));
                TextView tvContinue = firstPage.findViewById(R.id.tv_continue);
                TextView tvConfirm = firstPage.findViewById(R.id.tv_confirm);
                // The detail page's close icon is looked up by a raw id value. It gets the same
                // disable-then-close behavior as the title bar icon.
                ImageView ivClose = firstPage.findViewById(2131362891);

                ivClose.setOnClickListener(new CloseClickListener(this));
                // tv_continue and tv_confirm both submit, and their two listeners do the same
                // steps.
                tvContinue.setOnClickListener(new SubmitClickListener(this));
                tvConfirm.setOnClickListener(new ConfirmClickListener(this));


                TextView tv_generate_username = firstPage.findViewById(R.id.tv_generate_username);
                // Default heading, replaced by the bean's title when that title is non-empty.
                tv_generate_username.setText(R.string.inner_check_5);
                if (!TextUtils.isEmpty(title)) {
                    tv_generate_username.setText(title);
                }
            }
            pages.add(firstPage);
        }
        // Page changes drive swipe locking and title bar visibility in onPageSelected.
        mVp.setOnPageChangeListener(this);
        pagerAdapter = new ViewPagerAdapter(pages);
        mVp.setAdapter(pagerAdapter);
        // Registers for onEventCallback; the matching unregister is in onDestroy.
        EventBusUtil.register(this);

        //不能适配的手机设置一下界面中相应的位置
        boolean hasBottomNav = !(!TextUtils.isEmpty(Constants.phoneName) && Constants.phoneName.equals("MEIZU \u9b45\u84dd U10"));
        if (!hasBottomNav) {
            normalLayout.setVisibility(View.GONE);
            alternateLayout.setVisibility(View.VISIBLE);
        }



    }



    /**
     * Wraps an id and its arguments in an EventCallback and posts it on the default greenrobot
     * EventBus. submitDetectData uses it to report the result.
     */
    public final void postEvent(int id, Object... params) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(id, params));
    }

    /**
     * Title bar close icon, bound through SecondDisplayDetectManualActivity_ViewBinding with a
     * debouncing listener. Disabling the view first stops repeated close events.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            v.setEnabled(false);
            sendCloseEvent(true);
        }
    }








    /**
     * Events 254 and 255 finish the screen, and 186 takes the same close path as the close icons.
     */
    @Override
    public final void onEventCallback(EventCallback cb) {
        if(cb.getId()== 254){
            finish();
        }else if(cb.getId()==255){
            finish();
        }else if(cb.getId()==186){
            Logger.d(logTag+"--左滑关闭了当前界面");
            sendCloseEvent(true);
        }
    }

    /**
     * Runs on submit from either button. The list is saved first, for every detectType, so the
     * choices persist even when nothing is uploaded. For types 1 to 3 with a non-empty list, it
     * posts 254 with 1 when Utils.isNormal accepts the list, else 255 with 0. It then sets the
     * flag map entry to 1 and starts the upload.
     */
    public static void submitDetectData(SecondDisplayDetectManualActivity activity) {
        SpUtil.put(activity, activity.cacheKey, GsonUtil.toJson(activity.shootBeans));//二屏展示界面勾选的item 存储
        // Type 1 leaves the second store untouched and uses SecondaryUploadCallback, which edits
        // only the flag map.
        if (activity.detectType == 1) {
            // Nothing is posted or uploaded for an empty list.
            if (activity.shootBeans.size() > 0) {
                if (Utils.isNormal(activity.shootBeans)) {
                    activity.postEvent(254, 1, activity.shootBeans, false, "");
                } else {
                    activity.postEvent(255, 0, activity.shootBeans, false, "");
                }
                //记录下二屏是否已提交过结果
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()!= null)
                {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryLiquidCrystalRecognitionSwitch",1);//二屏已经提交过结果
                }
                // The flag was set to 1 before this request starts, so the callback's removal on
                // success, or 0 on failure, is the final value.
                RequestUploadDetectResultHelper.requestMultiDetectResult5(activity.logTag, new SecondaryUploadCallback(), activity.shootBeans, activity.detectType, 0);
            }
        } else if (activity.detectType == 2) {
            // Type 2 also sets the second store entry to -1 before uploading.
            // RetainingUploadCallback then removes it on success or sets it to 0 on failure.
            if (activity.shootBeans.size() > 0) {
                if (Utils.isNormal(activity.shootBeans)) {
                    activity.postEvent(254, 1, activity.shootBeans, false, "");
                } else {
                    activity.postEvent(255, 0, activity.shootBeans, false, "");
                }
                //记录下二屏是否已提交过结果
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()!= null)
                {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryLiquidCrystalRecognitionSwitch",1);//二屏已经提交过结果
                }
                //记录下二屏是否已提交过结果,默认是未提交过结果，但可用于判断是否已经展示过二屏
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryLiquidCrystalRecognitionSwitch",-1);
                RequestUploadDetectResultHelper.requestMultiDetectResult5(activity.logTag, new RetainingUploadCallback(), activity.shootBeans, activity.detectType, 0);
            }
        }else if(activity.detectType ==3){
            // Type 3 repeats the type 2 steps but uploads through the batch request, with
            // BatchUploadCallback updating both stores the same way.
            if(activity.shootBeans.size()>0){
                if (Utils.isNormal(activity.shootBeans)) {
                    activity.postEvent(254, 1, activity.shootBeans, false, "");
                } else {
                    activity.postEvent(255, 0, activity.shootBeans, false, "");
                }
                //记录下二屏是否已提交过结果
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult()!= null)
                {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryLiquidCrystalRecognitionSwitch",1);//二屏已经提交过结果
                }
                //记录下二屏是否已提交过结果,默认是未提交过结果，但可用于判断是否已经展示过二屏
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryLiquidCrystalRecognitionSwitch",-1);
                RequestUploadDetectResultHelper.requestMultiDetectResult5Batch(activity.logTag, new BatchUploadCallback(), activity.shootBeans, activity.detectType, 0);
            }
        }
    }



    /**
     * Full screen with bars hidden for the intro pages. onPageSelected calls the base version
     * instead once the detail page is reached.
     */
    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * With five pages, the last index is 4. On that page swiping is locked, the title bar is
     * hidden and the base status bar setup runs; any other page unlocks swiping and shows the
     * title.
     */
    @Override
    public final void onPageSelected(int position) {
        if(position==pagerAdapter.getCount()-1){
            mVp.setScrollable(false);
            mRlTitle.setVisibility(View.GONE);
            super.setupStatusBar();
        }else{
            mVp.setScrollable(true);
            mRlTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * Back is ignored: only the log line runs, and super is not called, so the activity stays
     * open.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        Logger.d(logTag+"--禁止了左右滑动");
    }

    /**
     * Drops the page views and unregisters from the event bus; pages is null afterward.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(pages!=null) {
            pages.clear();
            pages = null;
        }
        EventBusUtil.unregister(this);
    }

    /**
     * Consumes the back key so it never reaches the default handling; other keys go to the base
     * class.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reapplies adjustBottomHeight to normalLayout on each resume, but only when normalLayout is
     * set and the phone name matches neither of two device names.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if(normalLayout!=null)
        {
            //适配的手机运行一下代码，不能适配的手机不执行
            boolean hasBottomNav = !((!TextUtils.isEmpty(Constants.phoneName)&&Constants.phoneName.equals("SAMSUNG Galaxy J7"))||
                    (!TextUtils.isEmpty(Constants.phoneName)&&Constants.phoneName.equals("MEIZU \u9b45\u84dd U10")));
            if (hasBottomNav) {
                adjustBottomHeight(normalLayout);
            }
        }
    }


}
