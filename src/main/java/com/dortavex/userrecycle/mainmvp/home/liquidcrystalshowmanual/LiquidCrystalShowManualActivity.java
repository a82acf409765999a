/*
 * Screen that lists the detection items of one task and submits them. initData reads the task and
 * a mode from the intent, sets the title, and fills a non-scrolling RecyclerView with items built
 * from the task. The back button, the back key and submit all finish the activity. Submit first
 * runs uploadResults, which posts a result event on the event bus and starts an upload whose
 * failure callback retries, limited by the shared retryCount.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearListHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.DisplayDetectAdapter;

import java.util.ArrayList;
import java.util.List;

import eventbus.EventBusWrapper;

public class LiquidCrystalShowManualActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;

    //数据
    public DetectResultBean detectTask;
    /**
     * Replaced in initData by the list built from detectTask; the adapter and uploadResults then
     * use that same list.
     */
    public List<CameraShootBean> detectItems = new ArrayList<>();
    /**
     * Upload mode: 1 and 2 use the single request, 3 the batch request, and any other value makes
     * uploadResults do nothing. Defaults to 1 when the intent has no mode extra.
     */
    public int mode = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_liquid_crystal_show_manual;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.liquid_crystal_detect_tv_manual);
        // The task extra is required: detectTask is dereferenced just below without a null check.
        detectTask = (DetectResultBean) getIntent().getSerializableExtra(LiquidCrystalShowManualActivity_key);
        mode = getIntent().getIntExtra(LiquidCrystalShowManualActivity_key_2, 1);
        String title = detectTask.getTitle();
        // The resource title set above stays unless the task carries a non-empty title.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(this, mRv);
        LinearListHelper.setLinearList(builder, false, 1);

        //listData
        detectItems = Utils.createList(detectTask);
        DisplayDetectAdapter detectAdapter = new DisplayDetectAdapter(this, detectItems);
        mRv.setAdapter(detectAdapter);
    }

    public final void initListeners() {

    }

    /**
     * finish() runs right after uploadResults returns, without waiting on the upload callbacks.
     */
    @OnClick({R.id.iv_btn_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.submit:
                uploadResults();
                finish();
                break;
        }
    }


    /**
     * Intent extra keys for the task bean and the mode; launchers must use these constants.
     */
    public static final String LiquidCrystalShowManualActivity_key = "LiquidCrystalShowManualActivity_key";
    public static final String LiquidCrystalShowManualActivity_key_2 = "LiquidCrystalShowManualActivity_key_2";
    /**
     * Counts failed uploads across all modes for this activity instance and is never reset, so the
     * retry limit covers its whole lifetime.
     */
    public int retryCount = 0;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes directly and consumes the event; other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing happens for an empty list or a mode outside 1 to 3. Before each request,
     * Utils.isNormal on the items selects event 163 when true and 164 otherwise.
     */
    public final void uploadResults() {
        //上传
        switch (mode) {
            case 1:
                if (detectItems.size() > 0) {
                    boolean isNormal = Utils.isNormal(detectItems);
                    if (isNormal) {
                        postEvent(163);
                    } else {
                        postEvent(164);
                    }
                    RequestUploadDetectResultHelper.requestMultiDetectResult5(logTag, new RequestUploadDetectResultHelper.CallBack() {
                        @Override
                        public final void onSuccess() {

                        }

                        @Override
                        public final void onFail(int code) {
                            Toast.makeText(LiquidCrystalShowManualActivity.this, "上传检测结果失败", Toast.LENGTH_SHORT).show();
                            // Trace: the first failure sees retryCount 0, retries, then it becomes
                            // 1; the second sees 1, retries, becomes 2; the third sees 2 and
                            // stops, giving at most three requests. Each retry re-posts 163 or 164
                            // before this 164.
                            if (retryCount <= 1)
                                uploadResults();
                            retryCount++;
                            postEvent(164);
                        }
                    }, detectItems, mode, 0);
                }
                break;
            case 2:
                if (detectItems.size() > 0) {
                    boolean isNormal = Utils.isNormal(detectItems);
                    if (isNormal) {
                        postEvent(163);
                    } else {
                        postEvent(164);
                    }
                    RequestUploadDetectResultHelper.requestMultiDetectResult5(logTag, new RequestUploadDetectResultHelper.CallBack() {
                        @Override
                        public final void onSuccess() {

                        }

                        @Override
                        public final void onFail(int code) {
                            Toast.makeText(LiquidCrystalShowManualActivity.this, "上传检测结果失败", Toast.LENGTH_SHORT).show();
                            if (retryCount <= 1)
                                uploadResults();
                            retryCount++;
                            postEvent(164);
                        }
                    }, detectItems, mode, 0);
                }
                break;
            case 3:
                if (detectItems.size() > 0) {
                    boolean isNormal = Utils.isNormal(detectItems);
                    if (isNormal) {
                        postEvent(163);
                    } else {
                        postEvent(164);
                    }
                    // Mode 3 sends the same items through the batch request, with the same retry
                    // rules as modes 1 and 2.
                    RequestUploadDetectResultHelper.requestMultiDetectResult5Batch(logTag, new RequestUploadDetectResultHelper.CallBack() {
                        @Override
                        public final void onSuccess() {

                        }

                        @Override
                        public final void onFail(int code) {
                            Toast.makeText(LiquidCrystalShowManualActivity.this, "上传检测结果失败", Toast.LENGTH_SHORT).show();
                            if (retryCount <= 1)
                                uploadResults();
                            retryCount++;
                            postEvent(164);
                        }
                    }, detectItems, mode, 0);
                }
                break;
        }
    }

    /**
     * Wraps the type code in an EventCallback and posts it on the default event bus.
     */
    public final void postEvent(int type) {
        EventCallback eventCallback = new EventCallback(type);
        EventBusWrapper.getDefault().post(eventCallback);
    }

}
