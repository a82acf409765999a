/*
 * Shows a list of SIM check questions taken from the intent's DetectResultBean, selects the normal
 * answer when a SIM slot is detected, and lets the user submit once every question has a selected
 * option. A background HandlerThread polls both slots every 2000 ms through SimPollHandler, which
 * posts messages 1 and 2 to ResultHandler on the main thread. ResultHandler then calls
 * applyDetectSwitch to change the options, redraw the list and refresh the submit button.
 * Submitting stops polling, uploads the answers, posts an event whose id depends on whether an
 * abnormal option was chosen, and finishes the page through message 3. Closing or destroying the
 * page stops the thread, clears queued messages and turns SIM logging back on.
 */
package com.dortavex.userrecycle.mainmvp.home.sim;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.LogMessageHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActionDispatcher;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.HintDialog3;
import com.dortavex.userrecycle.views.adapter.KeyFunctionAdapter;

import java.util.List;

import eventbus.EventDispatcher;
import route.ActivityRoute;
import upload.UploadResultCallback;

/**
 * sim页面
 */
@ActivityRoute
public class SimActivity extends XActivity {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提交按钮
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Gate for submit, set only by refreshSubmitButton; it stays false when childItems is null.
     */
    public boolean submitEnable = false;
    /**
     * Read from the intent in initData and may be null, in which case childItems stays null too.
     */
    public DetectResultBean detectResult;
    /**
     * Question rows shown by the adapter and changed in place by applyDetectSwitch; the same list
     * is passed to the upload and to the posted event.
     */
    public List<DetectResultChildBean> childItems;
    public KeyFunctionAdapter adapter;
    /**
     * The 'what' of every poll message; ResultHandler uses its own ids 1 to 3.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Worker thread whose looper runs SimPollHandler; nulled after quitting so the cleanup in
     * sendCloseEvent and onDestroy can both run without repeating it.
     */
    public HandlerThread detectThread;
    public SimPollHandler pollHandler;
    /**
     * Built with no looper argument while initData runs on the main thread, so its messages run
     * there and may touch views.
     */
    public ResultHandler resultHandler;
    //防止页面结束 广播继续发通知
    public boolean isResumed;
    // 每张sim卡检测到后只处理一次，未检测到时重置
    public boolean sim1Pending = true;
    public boolean sim2Pending = true;

    @Override
    public final int getLayoutId() {
        return 2131558550;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        // A missing extra leaves detectResult null; the adapter then gets a null list and
        // refreshSubmitButton does nothing.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("SimActivity_KEY");
        mTvTitle.setText(2131886597);
        String questionName = null;
        if (detectResult != null) {
            questionName = detectResult.getQuestionName();
            childItems = detectResult.getChild();
        }

        // The fixed title set above stays unless the bean carries a non-empty question name.
        if (!TextUtils.isEmpty(questionName)) mTvTitle.setText(questionName);
        new LayoutManagerTool.Builder(this, mRv)
                .canScroll(true)
                .size(1)
                .build()
                .linearLayoutMgr();
        adapter = new KeyFunctionAdapter(this, childItems);
        mRv.setAdapter(adapter);

        detectThread = new HandlerThread("sim卡获取检测结果");
        detectThread.start();
        pollHandler = new SimPollHandler(detectThread.getLooper());
        // The first poll runs 1000 ms after setup and each poll re-posts itself after 2000 ms, so
        // polls run at about 1 s, 3 s, 5 s and so on.
        pollHandler.sendEmptyMessageDelayed(DEFAULT_CODE, 1000);
        resultHandler = new ResultHandler();
        // SIM logging stays off while the page is open; sendCloseEvent and onDestroy set it back
        // to true.
        Constants.sPrintSimLog = false;

        // Sets the starting button state, so options already selected in the passed bean can
        // enable submit at once.
        refreshSubmitButton();
    }

    /**
     * 收event事件
     */
    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Events are ignored while paused; only id 263 triggers a refresh of the submit button.
        if (isResumed){
            if (eventCallback.getId() == 263) refreshSubmitButton();
        }

    }

    @Override
    public final void sendCloseEvent(boolean onBack) {
        // 页面返回后 就销毁线程
        if (detectThread != null) {
            // quitSafely lets messages that are already due finish before the looper stops.
            detectThread.quitSafely();
            detectThread = null;
        }

        // 恢复LOG打印
        Constants.sPrintSimLog = true;

        // Removing all poll messages ends the self-re-posting loop; resultHandler messages stay
        // queued here and are cleared in onDestroy.
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }

        LogMessageHelper.appendAndLog(new StringBuilder(), logTag, "--执行pauseDetect");
        super.sendCloseEvent(onBack);

    }

    /**
     * 刷新提交按钮背景及可提交状态
     */
    public final void refreshSubmitButton() {
        // Enabled only when every question has at least one selected option: selectAll is reset
        // for each question and the outer loop stops at the first question without one. Example:
        // question A with its second option selected and question B with nothing selected give
        // true after A and false after B, so the button is disabled. An empty list also leaves the
        // button disabled, and so does a question with no options.
        if (childItems != null) {
            boolean selectAll = false;
            for (int i = 0; i < childItems.size(); i++) {
                List<ResponseOptionDBean> options = childItems.get(i).getData();
                //判断该选项是否有选中项
                selectAll = false;
                for (int j = 0; j < options.size(); j++) {
                    ResponseOptionDBean bean = options.get(j);
                    if (bean.ismIsSelect()) {
                        selectAll = true;
                        break;
                    } else {
                        selectAll = false;
                    }
                }
                if (!selectAll) {
                    break;
                }
            }
            if (selectAll) {
                mTvSubmit.setBackgroundResource(2131231427);
                submitEnable = true;
            } else {
                mTvSubmit.setBackgroundResource(2131231452);
                submitEnable = false;
            }
        }
    }

    /**
     * Shared handler for both debounced listeners set up by the view binding; picks its branch by
     * the clicked view's id.
     */
    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // 关闭页面
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new DetectActionDispatcher(this));
                } else {
                    sendCloseEvent(true);
                }
                break;
            case R.id.tv_submit:
                LogMessageHelper.appendAndLog(new StringBuilder(), logTag, "--点击submit");

                // A disabled submit only shows a toast; nothing is uploaded and the page stays
                // open.
                if(!submitEnable){
                    Toast.makeText(this, getString(2131886601), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 结束线程 关闭页面
                if (pollHandler != null) {
                    pollHandler.removeCallbacksAndMessages(null);
                    pollHandler = null;
                }
                if (detectThread != null) {
                    detectThread.quitSafely();
                    detectThread = null;
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("simCardDetection", -1);
                // Sends the current childItems under the simCardDetection key, along with this
                // page and the log tag.
                RequestUploadDetectResultHelper.requestUploadOperationOptionSIMResult(this.logTag, "simCardDetection", new UploadResultCallback(), this, 0, childItems);
                // 列表非空且没有选中任何异常选项时为true
                boolean uploadEnableNoteEvent = false;
                if(childItems != null){
                    // Each child with no selected abnormal option (isNormal 0) sets the flag to
                    // true, and the first selected abnormal option sets it to false and leaves
                    // both loops. Example: child A with a normal answer selected and child B with
                    // an abnormal one give true after A and false at B. An empty list never enters
                    // the loop, so the flag stays false.
                    outer: for (DetectResultChildBean childItem : childItems) {
                        List<ResponseOptionDBean> data = childItem.getData();
                        if(data != null) {
                            for (ResponseOptionDBean datum : data) {
                                if(datum.getIsNormal() == 0 && datum.ismIsSelect()){
                                    uploadEnableNoteEvent = false;
                                    break outer;
                                }
                            }
                        }
                        uploadEnableNoteEvent = true;
                    }
                }
                // 264 when no abnormal answer was chosen, 265 otherwise or when the list is empty;
                // the event carries the list itself.
                int id_ = uploadEnableNoteEvent ? 264 : 265;
                EventCallback eventCallback = new EventCallback(id_, childItems);
                EventDispatcher.getInstance().post(eventCallback);
                // An uptime of 0 is already in the past, so message 3 is handled as soon as the
                // main looper reaches it, and the page finishes after the event is posted.
                if(resultHandler != null) resultHandler.sendEmptyMessageAtTime(3,0);
        }
    }

    @Override
    public final void onDestroy() {
        // Repeats the close cleanup because the page can be destroyed without sendCloseEvent, and
        // also drops queued result messages so no switch update or finish runs afterwards.
        super.onDestroy();
        if(detectThread != null){
            detectThread.quitSafely();
            detectThread = null;
        }
        // 恢复LOG打印
        Constants.sPrintSimLog = true;

        if(pollHandler != null){
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }
        if(resultHandler != null){
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops onEventCallback from reacting while the page is paused.
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Runs on the main thread from ResultHandler with simCard1Switch or simCard2Switch. It finds
     * the first question whose key matches, selects each option with isNormal 1 and deselects the
     * rest, and shows a hint dialog for each selected option when the question has a name. The
     * break limits the change to that first match. When nothing matches, no option changes, but
     * the list is still redrawn and the button refreshed. Example: options [normal, abnormal]
     * become [selected, unselected], so that question counts as answered.
     */
    public static void applyDetectSwitch(SimActivity simActivity,String setting_key) {
        if(simActivity.childItems != null){
            for (int i = 0; i < simActivity.childItems.size(); i++) {
                DetectResultChildBean item = simActivity.childItems.get(i);
                List<ResponseOptionDBean> items = item.getData();
                String key = item.getKey();
                if (TextUtils.isEmpty(key) || !key.equals(setting_key) || items == null) {
                    continue;
                }
                for (int ii = 0; ii < items.size(); ii++) {
                    ResponseOptionDBean bean = items.get(ii);
                    if (bean.getIsNormal() == 1) {//选中正常选项
                        bean.setmIsSelect(true);

                        String questionName = item.getQuestionName();
                        if (!TextUtils.isEmpty(questionName)) {
                            // The dialog text is a string resource placed in front of the question
                            // name.
                            questionName = simActivity.getString(2131886596) + questionName;
                            HintDialog3 hintDialog = new HintDialog3(simActivity);
                            hintDialog.delayMillis = 2000L;
                            hintDialog.content = questionName;
                            hintDialog.show();
                        }
                    } else {
                        bean.setmIsSelect(false);
                    }
                }
                break;
            }
            if (simActivity.adapter != null) {
                simActivity.adapter.notifyDataSetChanged();
            }
            simActivity.refreshSubmitButton();
        }
    }

    /**
     * Runs on detectThread's looper, so the Utils SIM checks happen off the main thread; it only
     * posts to resultHandler and never touches views.
     */
    public final class SimPollHandler extends Handler {

        public SimPollHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each call checks both slots, then re-posts itself, so polling continues until its
            // messages are removed or the thread quits.
            boolean detectSim1 = Utils.hasDetectSim1();
            boolean detectSim2 = Utils.hasDetectSim2();
            // A slot fires once each time it goes from absent to present: the first detection
            // clears its pending flag, and the flag is set again only after a poll finds the slot
            // empty. Example: present, present, absent, present posts message 1 on the first and
            // fourth polls.
            if (detectSim1) {
                if (sim1Pending) {
                    sim1Pending = false;
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessageAtTime(1,0);
                    }
                }
            } else {
                sim1Pending = true;
            }
            if (detectSim2) {
                if (sim2Pending) {
                    sim2Pending = false;
                    if (resultHandler != null) {
                        // When both slots are found in the same poll, slot 2's update waits 2200
                        // ms so the two switch updates and their dialogs do not land at the same
                        // moment.
                        if (detectSim1) {
                            resultHandler.sendEmptyMessageDelayed(2,2200);
                        } else {
                            resultHandler.sendEmptyMessageAtTime(2,0);
                        }
                    }
                }
            } else {
                sim2Pending = true;
            }
            //继续轮询sim卡状态
            sendEmptyMessageDelayed(DEFAULT_CODE, 2000);
        }
    }

    /**
     * Main-thread side: messages 1 and 2 apply the matching slot's switch, message 3 finishes the
     * page, and other ids are ignored.
     */
    public final class ResultHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    applyDetectSwitch(SimActivity.this,"simCard1Switch");
                    break;
                case 2:
                    applyDetectSwitch(SimActivity.this,"simCard2Switch");
                    break;
                case 3:
                    SimActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
