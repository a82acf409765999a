/*
 * Shows a horizontally swiping gallery of images whose paths arrive as a JSON string list in the
 * launching intent. initData decodes the paths and an optional JSON list of descriptions, gives
 * the paths to a MultiPhotoAdapter on the ViewPager2, and puts the photo count in the title. A
 * page-change callback keeps the content caption at the current position over the total. The view
 * fields it uses are filled by MultiPhotosActivity_ViewBinding, so they must be bound before
 * initData runs.
 */
package com.dortavex.userrecycle.mainmvp.home.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.adapter.MultiPhotoAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MultiPhotosActivity extends XActivity {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The intent extras are kept as fields because the page callback reads extraContent again
     * after initData has returned.
     */
    public String extraTitle;
    public String extraContent;
    public String extraDesc;

    @Override
    public int getLayoutId() {
        return 2131558515;
    }
    
    @Override
    public void setupStatusBar() {
        // This gives a black status bar with light icons and lays the content out below it; the
        // builder settings apply only once init() is called, so that call stays last.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false);
        bar.statusBarColor(R.color.black);
        bar.fitsSystemWindows(true);
        bar.fullScreen(false);
        bar.init();
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String extraPaths = getIntent().getStringExtra("extra_paths");
        extraTitle = getIntent().getStringExtra("extra_title");
        extraContent = getIntent().getStringExtra("extra_content");
        extraDesc = getIntent().getStringExtra("extra_desc");
        // With no paths the whole setup is skipped: the pager gets no adapter and none of the
        // texts are set here.
        if (!TextUtils.isEmpty(extraPaths)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // A TypeToken subclass captures List<String>, because List.class alone would lose the
            // element type that Gson needs.
            List<String> paths = GsonUtil.fromJson(extraPaths, type);

            Type type1 = new TypeToken<List<String>>() {
            }.getType();
            List<String> descs = GsonUtil.fromJson(extraDesc, type1);

            MultiPhotoAdapter adapter = new MultiPhotoAdapter(this, paths);
            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            viewPager2.setAdapter(adapter);
            // Three paths with the title "Photos" give "Photos(3)".
            tvTitle.setText(extraTitle + "(" + paths.size() + ")");

            if (null != descs && descs.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < descs.size(); i++) {
                    // Each description ends with a newline, so ["a","b"] becomes "a", newline,
                    // "b", newline.
                    sb.append(descs.get(i)).append("\n");
                }
                tvDesc.setText(sb.toString());
            }

            tvContent.setText(extraContent + "(" + "1" + "/" + paths.size() + ")");

            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Positions are zero-based, so selecting position 2 of 3 shows "(3/3)". The
                    // "1" written before the callback matches the first page shown before any
                    // swipe.
                    tvContent.setText(extraContent + "(" + (position + 1) + "/" + paths.size() + ")");
                }
            });
        }
    }

    @OnClick({R.id.title_back_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_iv) {
            finish();
        }
    }
}
