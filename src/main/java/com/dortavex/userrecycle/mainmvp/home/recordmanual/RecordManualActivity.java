/*
 * Runs a manual audio-recording check: the user starts a recording, a countdown ticks on screen,
 * then the user either confirms the recording or reports a problem through a selection dialog.
 * Taps go through onClick, which drives RecordHelper's recorder and playback and the
 * RecordTimerHandler countdown. Results leave the screen only as EventBus posts, code 202 with the
 * file path or 203 with the path and chosen options, and each result path finishes the activity
 * 500 ms later. Boolean request flags keep each action from running twice. The lifecycle methods
 * reset these flags and the three layouts.
 */
package com.dortavex.userrecycle.mainmvp.home.recordmanual;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.orhanobut.logger.Logger;

import app.upload2.OptionSelectListener;
import audio.RecordHelper;
import audio.detect.DetectAdapter;

import java.util.List;

public class RecordManualActivity extends XActivity {
    public static final int NO_FLAG = 0;
    @BindView(R.id.iv_top_bar_close)
    ImageView mIvClose;
    @BindView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_start_record)
    RelativeLayout mStartRecordRL;
    @BindView(R.id.tv_start_record)
    TextView mStartRecordTv;
    @BindView(R.id.tv_stop_record)
    TextView mStopRecordTv;
    @BindView(R.id.rl_recording)
    RelativeLayout mRecordingRL;
    @BindView(R.id.rl_record_play)
    RelativeLayout mRecordPlayRL;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.tv_recording_downcount_tip)
    TextView recordDowncount;
    /**
     * Countdown value shown by RecordTimerHandler. It starts at 3, is put back to 3 on pause and
     * after a failed start, and drops below zero when a countdown ends.
     */
    public int remainingSeconds = 3;
    public RecordHelper recordHelper;
    public RecordTimerHandler timerHandler;
    public OptionSelectListener recordCallback;
    public AbnormalSelectDialog abnormalDialog;//异常选择弹窗
    public List<ResponseOptionDBean> detectOptions;

    /**
     * Each request flag lets its action run once. The countdown handler also consumes
     * stopRequested, while resultSent and saveRequested stay set until onDestroy.
     */
    public boolean stopRequested = false;
    public boolean startRequested = false;
    public boolean exitRequested = false;
    public boolean resultSent = false;
    public boolean saveRequested = false;

    public MediaPlayer player;

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detect_record_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Created only once; this handler runs the countdown and the delayed finish of both result
        // paths.
        if (timerHandler == null) {
            timerHandler = new RecordTimerHandler();
        }
        player = new MediaPlayer();
        mIvClose.setBackgroundResource(R.drawable.selector_back);
        mTvTitle.setText(R.string.detect_record_manual_title);
        recordCallback = new OptionSelectListener() {
            @Override
            public final void onOptionsLoaded(List<ResponseOptionDBean> options) {
                // The global flag is cleared on every selection, even a repeated one that the
                // guard below then ignores.
                Constants.sFirstStartRecord = false;//重置标志

                // Only the first selection posts a result, so repeated callbacks can neither post
                // code 203 twice nor schedule several finishes.
                if (resultSent) return;
                resultSent = true;

                String path;
                // Playback is stopped before the path is read. Without a helper, an empty path is
                // sent.
                if (recordHelper != null) {
                    recordHelper.stopPlaying();
                    path = recordHelper.filePath;
                } else {
                    path = "";
                }
                EventCallback backup = new EventCallback(203, path, options);
                org.greenrobot.eventbus.EventBus.getDefault().post(backup);

                // 延迟关闭页面
                timerHandler.postDelayed(() -> RecordManualActivity.this.finish(), 500L);
            }

            // Leaving the dialog without a choice restarts playback at once, undoing the
            // stopPlaying done before the dialog was shown.
            @Override
            public final void cancel() {
                if (recordHelper != null) {
                    recordHelper.schedulePlay(0L);
                }
            }
        };
        // The dialog's options come from this extra. If it is missing, detectOptions stays null
        // and the dialog is given null options.
        DetectResultBean detectResult = (DetectResultBean) getIntent().getSerializableExtra("RecordManualActivity_KEY2");
        if (detectResult != null) {
            detectOptions = detectResult.getData();
        }
        recordHelper = new RecordHelper(this);
    }

    @Override
    public final Object createPresenter() {
        return new DetectAdapter();
    }

    @OnClick({R.id.iv_close, R.id.tv_start_record, R.id.tv_stop_record,
            R.id.tv_iknow, R.id.tv_listen_con})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_record:
                // Start: this guard blocks a second recording until onPause or a failed start
                // clears startRequested.
                if (startRequested) return;
                startRequested = true;
                mStartRecordRL.setVisibility(View.INVISIBLE);
                mRecordingRL.setVisibility(View.VISIBLE);
                // Message 2 begins the countdown at once; RecordTimerHandler then re-posts it
                // every second.
                timerHandler.sendEmptyMessageDelayed(2, 0L);
                if (recordHelper != null) {
                    // The recorder is created lazily and reused, and after a failure it is reset
                    // so it can be configured again.
                    if (recordHelper.recorder == null) {
                        recordHelper.recorder = new MediaRecorder();
                    }
                    try {
                        // MediaRecorder needs this order (source, output format, encoder, output
                        // file, prepare, start). A call out of order throws, and the catch below
                        // then treats the attempt as a failed start.
                        recordHelper.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recordHelper.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        recordHelper.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        recordHelper.recorder.setOutputFile(recordHelper.filePath);
                        // Recording stops by itself after 600000 ms, which is 10 minutes.
                        recordHelper.recorder.setMaxDuration(600000);
                        recordHelper.recorder.prepare();
                        recordHelper.recorder.start();
                        Logger.d("RecordService----startRecording--正常");
                        // Playback is scheduled 3000 ms after recording starts, about the length
                        // of the countdown.
                        recordHelper.schedulePlay(3000L);
                    } catch (Exception e) {
                        Logger.d("RecordService----startRecording--异常");
                        recordHelper.recorder.reset();
                        timerHandler.removeMessages(2);
                        remainingSeconds = 3;
                        startRequested = false;
                        mStartRecordRL.setVisibility(View.VISIBLE);
                        mRecordingRL.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case R.id.tv_stop_record:
                if (stopRequested) return;
                // Stop shows the playback layout and plays the file at once. The next countdown
                // tick reads stopRequested, clears it and ends the countdown.
                stopRequested = true;
                mStartRecordRL.setVisibility(View.INVISIBLE);
                mRecordingRL.setVisibility(View.INVISIBLE);
                mRecordPlayRL.setVisibility(View.VISIBLE);
                if (recordHelper != null) {
                    recordHelper.schedulePlay(0L);
                }
                break;

            case R.id.tv_iknow:
                // The dialog is built once and reused. Its options, callback and flag are
                // refreshed before every show.
                if (abnormalDialog == null) {
                    abnormalDialog = new AbnormalSelectDialog(this);
                    abnormalDialog.tag2 = "录音异常选择弹窗";
                }
                if (!abnormalDialog.isShowing()) {
                    abnormalDialog.options = detectOptions;
                    abnormalDialog.callback = recordCallback;
                    abnormalDialog.resetFlags = Constants.sFirstStartRecord;
                    if (recordHelper != null) {
                        recordHelper.stopPlaying();
                    }
                    abnormalDialog.show();
                }
                break;

            case R.id.tv_listen_con:
                // Confirm posts code 202 with only the file path, once per activity, then finishes
                // after 500 ms.
                if (saveRequested) return;
                saveRequested = true;
                String path2;
                if (recordHelper != null) {
                    recordHelper.stopPlaying();
                    path2 = recordHelper.filePath;
                } else {
                    path2 = "";
                }
                EventCallback backup2 = new EventCallback(202, path2);
                org.greenrobot.eventbus.EventBus.getDefault().post(backup2);
                // 延迟关闭页面
                timerHandler.postDelayed(() -> RecordManualActivity.this.finish(), 500L);
                break;

            case R.id.iv_close:
                // During batch detection, the exit goes through the helper's confirmation dialog,
                // which sends the close event itself. The exitRequested guard applies only outside
                // batch mode.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(
                            () -> sendCloseEvent(true));
                    return;
                }
                if (exitRequested) return;
                exitRequested = true;
                sendCloseEvent(true);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Resets every request flag, then releases the helper fully: it stops recording, drops all
        // pending helper handler work, stops playback and clears the helper's context before
        // dropping the reference.
        super.onDestroy();
        // 重置防重复标志
        startRequested = false;
        stopRequested = false;
        exitRequested = false;
        resultSent = false;
        saveRequested = false;
        recordCallback = null;
        if (abnormalDialog != null) {
            abnormalDialog.dismiss();
        }
        abnormalDialog = null;
        if (recordHelper != null) {
            recordHelper.stopRecording();
            Handler handler = recordHelper.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                recordHelper.handler = null;
            }
            recordHelper.stopPlaying();
            recordHelper.context = null;
            recordHelper = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. During batch detection it does nothing; otherwise it sends the
        // close event directly, without the exitRequested guard that the close button uses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen abandons any recording in progress: helper work and the countdown are
        // cancelled and startRequested is reset, and onResume then shows the start layout again.
        if (recordHelper != null) {
            Handler handler = recordHelper.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            recordHelper.stopRecording();
            recordHelper.stopPlaying();
        }
        // Clearing every callback here also drops a delayed finish that a result path posted less
        // than 500 ms earlier.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        remainingSeconds = 3;
        startRequested = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 如果 player 被释放，重新创建
        if (player == null) {
            player = new MediaPlayer();
        }

        if (recordHelper != null && recordHelper.playing) {
            recordHelper.schedulePlay(0L);
        }
        mStartRecordRL.setVisibility(View.VISIBLE);
        mRecordingRL.setVisibility(View.INVISIBLE);
        mRecordPlayRL.setVisibility(View.INVISIBLE);
        adjustBottomHeight(mLlButtom);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (recordHelper != null) {
            recordHelper.stopRecording();
        }
    }

    /**
     * Created in initData, so it runs on the main thread's looper. Message 2 is one countdown
     * tick, 3 is posted when the countdown ends and does nothing, and 4 redraws the tip without
     * counting down.
     */
    @SuppressLint("HandlerLeak")
    public final class RecordTimerHandler extends Handler {

        public RecordTimerHandler() {
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 2:
                    // A pending stop ends the chain: the flag is consumed and no further tick is
                    // posted, so the stop button passes its guard again afterwards.
                    if (stopRequested) {
                        stopRequested = false;  // 重置标志
                        return;
                    }
                    String countdownText = (UserRecycleApplication.instance.getString(R.string.detect_record_tip6_1)) + (RecordManualActivity.this.getString(R.string.detect_record_tip6_2)) + (RecordManualActivity.this.remainingSeconds) + (UserRecycleApplication.instance.getString(R.string.content_second)) + (RecordManualActivity.this.getString(R.string.detect_record_tip6_4));
                    recordDowncount.setText(countdownText);
                    // Each tick shows the value and then decrements it. Starting from 3, the ticks
                    // show 3, 2, 1 and 0 one second apart. The fourth tick leaves -1, which
                    // switches to the playback layout instead of posting another tick.
                    --RecordManualActivity.this.remainingSeconds;
                    if (RecordManualActivity.this.remainingSeconds < 0) {
                        RecordManualActivity.this.mStartRecordRL.setVisibility(View.INVISIBLE);
                        RecordManualActivity.this.mRecordingRL.setVisibility(View.INVISIBLE);
                        RecordManualActivity.this.mRecordPlayRL.setVisibility(View.VISIBLE);
                        this.sendEmptyMessage(3);
                    } else {
                        this.sendEmptyMessageDelayed(2, 1000L);
                    }
                    break;
                case 3:
                    break;
                case 4:
                    String tipText = (UserRecycleApplication.instance.getString(R.string.detect_record_tip6_1)) + (RecordManualActivity.this.getString(R.string.detect_record_tip6_2)) + (RecordManualActivity.this.remainingSeconds) + (UserRecycleApplication.instance.getString(R.string.content_second)) + (RecordManualActivity.this.getString(R.string.detect_record_tip6_4));
                    recordDowncount.setText(tipText);
            }
        }
    }

}
