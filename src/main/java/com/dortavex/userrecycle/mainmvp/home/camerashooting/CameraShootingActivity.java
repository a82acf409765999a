/*
 * Shows a fixed guide of camera-shooting tips as three titled groups of tip strings, each string
 * read from resources, in a non-scrolling vertical list. initData sets the title, sets up the
 * list's layout manager and builds the groups in display order. It then hands them to
 * CameraShootingAdapter. Nothing is loaded or saved, and no presenter is used. onResume re-applies
 * the bottom bar height each time the screen returns.
 */
package com.dortavex.userrecycle.mainmvp.home.camerashooting;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.CameraShootingAdapter;

import java.util.ArrayList;

public class CameraShootingActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlButtom;


    /**
     * Raw list of CameraShootBean groups, rebuilt from scratch on every initData call and passed
     * as-is to the adapter.
     */
    public ArrayList cameraShootList;

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.camera_shooting_title);

        // Makes mRv a linear list with its own scrolling switched off by canScroll(false).
        LayoutManagerTool manager = new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build();
        manager.linearLayoutMgr();

        cameraShootList = new ArrayList();

        CameraShootBean cameraShootBean = new CameraShootBean();
        cameraShootBean.setTitle(getString(R.string.downward_shooting));
        ArrayList<CameraShootBean.CameraShootBean2> arrayList = new ArrayList<>();
        // CameraShootBean2 is an inner class, so each item needs an enclosing CameraShootBean
        // instance, hence the qualified new.
        CameraShootBean.CameraShootBean2 bean1 = cameraShootBean.new CameraShootBean2();
        bean1.setContent(getString(R.string.correct_angle));
        arrayList.add(bean1);
        CameraShootBean.CameraShootBean2 bean2 = cameraShootBean.new CameraShootBean2();
        bean2.setContent(getString(R.string.lens_to_be_cleaned));
        arrayList.add(bean2);
        CameraShootBean.CameraShootBean2 bean3 = cameraShootBean.new CameraShootBean2();
        bean3.setContent(getString(R.string.camera_angle_not_low));
        arrayList.add(bean3);
        CameraShootBean.CameraShootBean2 bean4 = cameraShootBean.new CameraShootBean2();
        bean4.setContent(getString(R.string.repeat_bar_code));
        arrayList.add(bean4);
        CameraShootBean.CameraShootBean2 bean5 = cameraShootBean.new CameraShootBean2();
        bean5.setContent(getString(R.string.try_turning_light_on_off));
        arrayList.add(bean5);
        cameraShootBean.setContent(arrayList);
        cameraShootList.add(cameraShootBean);

        // Second group repeats the same five tips as the first, under the forward-shooting title.
        CameraShootBean cameraShootBean2 = new CameraShootBean();
        cameraShootBean2.setTitle(getString(R.string.forward_shooting));
        ArrayList<CameraShootBean.CameraShootBean2> arrayList2 = new ArrayList<>();
        // Items here and in the third group are still created through the first group's instance.
        // The group they show under is decided only by the list later passed to setContent.
        CameraShootBean.CameraShootBean2 bean6 = cameraShootBean.new CameraShootBean2();
        bean6.setContent(getString(R.string.correct_angle));
        arrayList2.add(bean6);
        CameraShootBean.CameraShootBean2 bean7 = cameraShootBean.new CameraShootBean2();
        bean7.setContent(getString(R.string.lens_to_be_cleaned));
        arrayList2.add(bean7);
        CameraShootBean.CameraShootBean2 bean8 = cameraShootBean.new CameraShootBean2();
        bean8.setContent(getString(R.string.camera_angle_not_low));
        arrayList2.add(bean8);
        CameraShootBean.CameraShootBean2 bean9 = cameraShootBean.new CameraShootBean2();
        bean9.setContent(getString(R.string.repeat_bar_code));
        arrayList2.add(bean9);
        CameraShootBean.CameraShootBean2 bean10 = cameraShootBean.new CameraShootBean2();
        bean10.setContent(getString(R.string.try_turning_light_on_off));
        arrayList2.add(bean10);
        cameraShootBean2.setContent(arrayList2);
        cameraShootList.add(cameraShootBean2);

        // Third group carries only the first two tips: correct angle and clean lens.
        CameraShootBean shootBean3 = new CameraShootBean();
        shootBean3.setTitle(getString(R.string.resave_image));
        ArrayList<CameraShootBean.CameraShootBean2> arrayList3 = new ArrayList<>();
        CameraShootBean.CameraShootBean2 bean11 = cameraShootBean.new CameraShootBean2();
        bean11.setContent(getString(R.string.correct_angle));
        arrayList3.add(bean11);
        CameraShootBean.CameraShootBean2 bean12 = cameraShootBean.new CameraShootBean2();
        bean12.setContent(getString(R.string.lens_to_be_cleaned));
        arrayList3.add(bean12);
        shootBean3.setContent(arrayList3);
        cameraShootList.add(shootBean3);

        // Adapter gets three groups in this order: downward, forward, resave.
        CameraShootingAdapter adapter = new CameraShootingAdapter(this, cameraShootList);
        mRv.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_camera_shooting;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just once in initData, so the bottom bar is re-measured
        // whenever the screen comes back.
        adjustBottomHeight(mRlButtom);
    }
}
