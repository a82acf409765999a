/*
 * Shows detection records passed in through two serialized ResultBean extras: a flat record list
 * in one RecyclerView, and a detail view with a title list on the left and the selected item's
 * child records on the right. initData selects the first item, scans every item for up to three
 * child URLs chosen by matching names against string resources, and starts one DownloadThread for
 * each URL it finds. The two tabs switch between the lists through currentTab. Event 196 swaps the
 * right-hand records, and events 208 and 209 adjust the top padding. onDestroy clears the adapter
 * data and interrupts any live downloads.
 */
package com.dortavex.userrecycle.mainmvp.home.detectrecords;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsChildBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.adapter.DetectRecordsAdapter;
import com.dortavex.userrecycle.views.adapter.DetectRecordsLeftAdapter;
import com.dortavex.userrecycle.views.adapter.DetectRecordsRightAdapter;
import com.orhanobut.logger.Logger;

import route.ActivityRoute;
import titlelayout.TitleLayoutRunnable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@ActivityRoute
public class DetectRecordsActivity extends XActivity{
    public static final int INDEX_ZERO = 0;

    public DetectRecordsAdapter detectRecordsAdapter;
    public DetectRecordsLeftAdapter leftAdapter;
    public DetectRecordsRightAdapter rightAdapter;
    public DownloadThread downloadThread1;
    public DownloadThread downloadThread2;
    public DownloadThread downloadThread3;
    /**
     * Each DownloadState is paired by number with the thread of the same number, which writes its
     * outcome into it; a thread field stays null when its URL is not found.
     */
    public DownloadState downloadState1;
    public DownloadState downloadState2;
    public DownloadState downloadState3;

    @BindView(R.id.iv)

    ImageView mIv;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.line_detect_records)
    View mLineDetectRecords;

    @BindView(R.id.ll_detail)
    View mLLDetail;

    @BindView(R.id.line_detail)
    View mLineDetail;

    @BindView(R.id.tv_detect_records)
    TextView mTvDetectRecords;

    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    @BindView(R.id.ll_detail_content)
    LinearLayout mLlDetailContent;

    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * 1 shows the flat list mRv and 2 shows the detail panel; initData's performClick on mLLDetail
     * moves the screen from the starting 1 to 2.
     */
    public int currentTab = 1;
    public List<DetectRecordsBean> detectRecords = new ArrayList<>();

    public List<ReponseDetectRecordsBean> recordItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_detect_records;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        downloadState1 = new DownloadState();
        downloadState2 = new DownloadState();
        downloadState3 = new DownloadState();

        // Both extras must be present, because the ResultBean objects are used without a null
        // check.
        ResultBean<List<DetectRecordsBean>> detectRecordsResultBean =
                (ResultBean<List<DetectRecordsBean>>) getIntent().getSerializableExtra("DetectRecordsActivity_key");
        detectRecords = detectRecordsResultBean.getData();

        ResultBean<List<ReponseDetectRecordsBean>> recordItemsResultBean =
                (ResultBean<List<ReponseDetectRecordsBean>>) getIntent().getSerializableExtra("DetectRecordsActivity_key_2");
        recordItems = recordItemsResultBean.getData();

        // Only a non-empty recordItems list builds the lists and starts downloads; otherwise only
        // the hint text and image are made visible.
        if (null != recordItems && recordItems.size() > 0) {
            detectRecordsAdapter = new DetectRecordsAdapter(this, detectRecords);
            androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(DetectRecordsActivity.this,
                    mRv), true, RecyclerView.VERTICAL);
            mRv.setAdapter(detectRecordsAdapter);

            String rgbUrl = null;
            boolean hasRGB = false;
            String temperatureUrl = null;
            boolean hasTemperature = false;
            String humidityUrl = null;
            boolean hasHumidity = false;
            List<ReponseDetectRecordsChildBean> rightRecordList = null;


            if (recordItems != null && recordItems.size() > 0){
                // The first item starts selected and its children fill the right-hand list, so the
                // detail view opens on item 0.
                recordItems.get(INDEX_ZERO).setSelect(true);
                rightRecordList = recordItems.get(INDEX_ZERO).getChild();

                // An item named by activity_detect_records_6 supplies rgbUrl from its first child
                // whose detectType matches activity_detect_records_7; items named by _4 and _5
                // supply the URL of their first child. A later item with the same name overwrites
                // the URL taken from an earlier one.
                for (int i = 0; i < recordItems.size(); i++) {
                    List<ReponseDetectRecordsChildBean> bean = recordItems.get(i).getChild();
                    String itemName = recordItems.get(i).getItemName();
                    if (!TextUtils.isEmpty(itemName)
                            && itemName.equals(getString(R.string.activity_detect_records_6))
                            && bean != null && bean.size() > 0){
                        for (int j = 0; j < bean.size(); j++) {
                            if (!TextUtils.isEmpty(bean.get(j).getDetectType())
                                    && bean.get(j).getDetectType().equals(getString(R.string.activity_detect_records_7))){
                                rgbUrl = bean.get(j).getUrl();
                                hasRGB = true;
                                // Only the inner loop stops here; the outer loop goes on through
                                // the remaining items.
                                break;
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(itemName) && itemName.equals(getString(R.string.activity_detect_records_4))
                                && bean != null && bean.size() > 0)
                        {
                            temperatureUrl = bean.get(INDEX_ZERO).getUrl();
                            hasTemperature = true;
                        }else if (!TextUtils.isEmpty(itemName) && itemName.equals(getString(R.string.activity_detect_records_5))
                                && bean != null && bean.size() > 0)
                        {
                            humidityUrl = bean.get(INDEX_ZERO).getUrl();
                            hasHumidity = true;
                        }
                    }
                }
            }
            leftAdapter = new DetectRecordsLeftAdapter(this, recordItems);
            androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(DetectRecordsActivity.this,
                    mRvTitle), true, RecyclerView.VERTICAL);
            mRvTitle.setAdapter(leftAdapter);

            rightAdapter = new DetectRecordsRightAdapter(this, rightRecordList);
            androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(DetectRecordsActivity.this,
                    mRvContent), true, RecyclerView.VERTICAL);
            mRvContent.setAdapter(rightAdapter);


            // A flag is set only together with its URL, so this emptiness check keeps an empty or
            // null URL from starting a download. Each of the three threads writes to its own fixed
            // file under PATH_AUDIO_WAV_FILE.
            if (hasRGB && !TextUtils.isEmpty(rgbUrl)){
                downloadThread1 = new DetectRecordsActivity.DownloadThread(rgbUrl, Constants.PATH_RECORD_WAV_FILE_2, downloadState1, Constants.PATH_AUDIO_WAV_FILE);
                downloadThread1.start();
            }

            if (hasTemperature && !TextUtils.isEmpty(temperatureUrl)){
                downloadThread2 = new DownloadThread(temperatureUrl, Constants.PATH_RECORD_WAV_FILE_3, downloadState2, Constants.PATH_AUDIO_WAV_FILE);
                downloadThread2.start();
            }

            if (hasHumidity && !TextUtils.isEmpty(humidityUrl)){
                downloadThread3 = new DownloadThread(humidityUrl, Constants.PATH_RECORD_WAV_FILE_4, downloadState3, Constants.PATH_AUDIO_WAV_FILE);
                downloadThread3.start();
            }

            // Starts on the detail tab: because currentTab is still 1, the click handler hides mRv
            // and shows mLlDetailContent.
            mLLDetail.performClick();

        } else {
            mTvHint.setVisibility(View.VISIBLE);
            mIv.setVisibility(View.VISIBLE);
        }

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
    public void onEventCallback(EventCallback event) {
        if (event.getId() == 196){
            // Event 196 carries a records list, or null, followed by a tab index. Casting happens
            // only when the list is non-null, so a null list reaches the right adapter unchanged.
            // The (int) cast unboxes and needs an Integer in slot 1.
            final Object ret = event.getMessage()[0];
            int tabLast = (int) event.getMessage()[1];
            List<ReponseDetectRecordsChildBean> records = null;
            if (null != ret){
                records = (List<ReponseDetectRecordsChildBean>) ret;
            }
            if (null != leftAdapter) leftAdapter.notifyDataSetChanged();
            if (null != rightAdapter){
                rightAdapter.tabLast = tabLast;
                rightAdapter.records = records;
                rightAdapter.notifyDataSetChanged();
            }
        } else if (event.getId() == 208){
            // On devices where hasHandleTitleLayout is true, the title-layout work is posted to
            // run later on the UI thread. Other devices get the top padding set directly.
            if (DetectBotUtil.hasHandleTitleLayout(Constants.phoneName)) {
                if (contentRootView != null) {
                    contentRootView.post(new TitleLayoutRunnable(DetectRecordsActivity.this));
                }
            } else {
                // Looks up the platform dimension status_bar_height by name and pads the content
                // by it; event 209 sets this padding back to 0 on the same devices.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                setContentTopPadding(getResources().getDimensionPixelSize(resourceId));
            }
        } else if (event.getId() == 209){
            if (DetectBotUtil.hasHandleTitleLayout(Constants.phoneName)) {
                fitStatusBarHeight();
            } else {
                setContentTopPadding(0);
            }
        }
    }

    @Override
    public void setPortrait() {
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status bar; it is set only on
        // devices the title-layout check does not handle, the same devices that event 208 pads by
        // the status bar height.
        if (!DetectBotUtil.hasHandleTitleLayout(Constants.phoneName)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @OnClick({R.id.v_back,
            R.id.v2,
            R.id.ll_detect_records,
            R.id.ll_detail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.v_back:
                // Disabling the back view first means a repeated tap does nothing while the
                // activity finishes.
                view.setEnabled(false);
                finish();
                break;
            case R.id.v2:
                // 问题反馈按钮
                startActivity(new Intent(DetectRecordsActivity.this, ProblemCommitActivity.class));
                break;
            case R.id.ll_detail:
                // Tapping the tab already shown returns early, so visibility changes only on a
                // real switch between tabs.
                if (currentTab == 2){
                    return;
                }
                currentTab = 2;
                mRv.setVisibility(View.GONE);
                mLlDetailContent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_detect_records:
                if (currentTab == 1){
                    return;
                }
                currentTab = 1;
                mRv.setVisibility(View.VISIBLE);
                mLlDetailContent.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and drops the adapters' lists, every pending handler callback and the right
        // adapter's activity reference, so nothing queued runs against the destroyed activity.
        if (null != leftAdapter){
            if (null != leftAdapter.items) {
                leftAdapter.items.clear();
                leftAdapter.items = null;
            }
        }
        if (null != rightAdapter){
            if (null != rightAdapter.records) {
                rightAdapter.records.clear();
                rightAdapter.records = null;
            }
            if (null != rightAdapter.resetHandler){
                rightAdapter.resetHandler.removeCallbacksAndMessages(null);
                rightAdapter.resetHandler = null;
            }
            rightAdapter.activity = null;
        }
        // Each download thread that is still alive is interrupted, and its reference is dropped
        // whether or not it was alive.
        if (null != downloadThread1) {
            if (downloadThread1.isAlive()) {
                downloadThread1.interrupt();
            }
            downloadThread1 = null;
        }
        if (null != downloadThread2) {
            if (downloadThread2.isAlive()) {
                downloadThread2.interrupt();
            }
            downloadThread2 = null;
        }
        if (null != downloadThread3) {
            if (downloadThread3.isAlive()) {
                downloadThread3.interrupt();
            }
            downloadThread3 = null;
        }
    }


    /**
     * Outcome flag for one download: run() sets success to true only after the whole body is
     * copied and the streams are closed, and to false on any caught exception.
     */
    public final class DownloadState {
        public boolean success = false;
    }

    /**
     * Copies the content at url into filePath, creating the directory first, and records the
     * result in the shared state.
     */
    public final class DownloadThread extends Thread {

        public final String url;
        public final String filePath;
        public final DownloadState state;
        public final String directory;

        public DownloadThread(String url, String filePath, DownloadState state, String directory) {
            this.url = url;
            this.filePath = filePath;
            this.state = state;
            this.directory = directory;
        }

        @Override
        public void run() {
            super.run();
            File dirFile = new File(directory);
            if (!dirFile.exists())
                dirFile.mkdirs();
            final File targetFile = new File(filePath);

            try {
                // createNewFile returns false when the file already exists, and that result is
                // only logged. An IOException here sets success to false, but the download below
                // still runs.
                final boolean result = targetFile.createNewFile();
                Logger.d(logTag + "--" + "Create new file: " + result + ", " + targetFile);
            } catch (final IOException e) {
                androidx.core.graphics.TextAppendLogger.appendAndLog(new StringBuilder().append(logTag).append("--run: ").append(e)
                        .append("--targetFileAbsPath="), filePath);
                state.success = false;
            }

            try {
                // Open a stream from the URL
                URL downloadUrl = new URL(url);
                URLConnection connection = downloadUrl.openConnection();
                connection.connect();

                // download the file
                int length = connection.getContentLength();
                // The body is read through URL.openStream, which opens its own connection; the
                // connection above is used only to get the length.
                InputStream input = new BufferedInputStream(downloadUrl.openStream());
                OutputStream output = new FileOutputStream(filePath);

                // Copies in 1024-byte chunks and writes only count bytes of each read, because a
                // read can return fewer bytes than the buffer holds.
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Logger.d(logTag + "--" + String.format(Locale.CHINA, "Download progress: %.2f%%", (double) total / length * 100.0));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // success becomes true only after the flush and both closes complete; any
                // exception in this block, including a malformed URL, goes to the catch and sets
                // it to false.
                state.success = true;
            } catch (Exception e) {
                androidx.core.graphics.TextAppendLogger.appendAndLog(new StringBuilder().append(logTag).append("--run***: ").append(e)
                        .append("--targetFileAbsPath="), filePath);
                state.success = false;
            }

        }
    }
}
