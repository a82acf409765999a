/*
 * Self-inflating layout that tests audio hardware with three toggle buttons. One button records
 * from the microphone to an AMR file in the cache directory. The other two play that file, or the
 * default notification sound when there is none, through the music stream or the voice-call
 * stream. Only one action runs at a time: play clicks are ignored while recording, and playing
 * disables the other buttons until stopPlayback restores them. The single MediaPlayer is reset
 * before each playback, released when the view leaves the window, and recreated when it is
 * attached again.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;

import java.io.File;
import java.io.IOException;

/**
 * 音频检测自定义界面
 * - 麦克风录音
 * - 扬声器播放
 * - 听筒播放
 */
public class AudioDetectionView extends RelativeLayout {

    @BindView(R.id.bt_audio_call)
    Button mBtAudioCall;
    @BindView(R.id.bt_audio_speaker)
    Button mBtAudioSpeaker;
    @BindView(R.id.bt_audio_record)
    Button mBtAudioRecord;
    @BindView(R.id.pb_audio_record)
    ProgressBar mPbAudioRecord;

    /**
     * Created anew for each recording and released when that recording stops.
     */
    public MediaRecorder recorder;
    public MediaPlayer player;
    /**
     * A fixed cache path reused by every recording, so a new recording replaces the old one.
     */
    public String recordPath;
    /**
     * True between a successful recorder start and the next record click.
     */
    public boolean recording = false;
    public final static int DEFAULT_VALUE = 0;
    /**
     * One shared instance, registered on every playback.
     */
    public final CompletionListener completionListener = new CompletionListener();

    /**
     * 录音播放完成监听器
     */
    private final class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public final void onCompletion(MediaPlayer mp) {
            // When the sound ends on its own, this restores the buttons; the player is no longer
            // playing, so stop() is skipped.
            stopPlayback();
        }
    }

    public final void init() {
        // Inflates into this layout itself, so binding must follow inflation.
        View.inflate(getContext(), R.layout.view_audio_detection, this);
        ButterKnife.bind(this);
        recordPath = getContext().getCacheDir().getPath() + "/ahx_audio_record.amr";
        player = new MediaPlayer();

        // 每次进来时都删除之前余留的录音
        File recordFile = new File(recordPath);
        // Removes a file left by an earlier instance, so the play buttons fall back to the
        // notification sound until a new recording exists.
        if (recordFile.exists()) {
            recordFile.delete();
        }
    }

    /**
     * 播放录音
     *
     * @param streamType      播放使用的音频流类型
     * @param playRecordFile  为true时播放录音，否则播放默认通知音
     */
    public final void playRecording(int streamType, boolean playRecordFile) {
        mPbAudioRecord.setVisibility(VISIBLE);
        if (player != null) {
            // reset() returns the player to the idle state, the only state that accepts
            // setDataSource, so repeated playbacks work.
            player.reset();
        }
        try {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // 设置音量大小
            if (playRecordFile) {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Sets half the maximum volume, rounded down by integer division (a maximum of 15
                // gives 7). The stream is chosen by playRecordFile, music or notification, not by
                // streamType.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 2, 0);
                player.setDataSource(recordPath);
            } else {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxVolume / 2, 0);
                player.setDataSource(getContext(), uri);
            }
            // The stream type has to be set before prepare() to take effect.
            player.setAudioStreamType(streamType);
            // prepare() is synchronous, so it blocks the calling thread while the source loads.
            player.prepare();
            player.start();
            player.setOnCompletionListener(completionListener);
        } catch (IOException e) {
            // Only IOException from setDataSource or prepare is caught here; other exceptions
            // propagate.
            e.printStackTrace();
            Toast.makeText(getContext(), "播放异常", Toast.LENGTH_SHORT).show();
        }
    }

    public final void stopPlayback() {

        // Restores both play labels and re-enables all three buttons, whichever one started
        // playback.
        mPbAudioRecord.setVisibility(GONE);

        mBtAudioCall.setText("听筒播放");
        mBtAudioSpeaker.setClickable(true);

        mBtAudioSpeaker.setText("扬声器播放");
        mBtAudioCall.setClickable(true);

        mBtAudioRecord.setClickable(true);

        // Expects a non-null player; stop() is called only while it is playing.
        if (player.isPlaying()) {
            player.stop();
        }
    }

    @OnClick({R.id.bt_audio_record, R.id.bt_audio_speaker, R.id.bt_audio_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_audio_record:
                // 录音、保存音频文件
                if (recording) {
                    // The flag is cleared first, so the play buttons work again even if stopping
                    // fails.
                    recording = false;
                    mPbAudioRecord.setVisibility(GONE);
                    if (recorder != null) {
                        try {
                            // stop() throws a RuntimeException when no valid audio was captured,
                            // for example right after starting; the unusable file is then deleted.
                            recorder.stop();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            new File(recordPath).delete();
                        }
                        // Released in both cases; the next recording creates a new recorder.
                        recorder.release();
                    }
                    mBtAudioRecord.setText("录音");
                } else {
                    try {
                        recording = true;

                        // 如果文件存在就删除
                        File recordFile = new File(recordPath);
                        // The flag means no old file remains: it stays true when no file existed
                        // and otherwise takes the result of delete().
                        boolean fileExists = true;
                        if (recordFile.exists()) {
                            recordFile.deleteOnExit();
                            fileExists = recordFile.delete();
                        }

                        // 旧录音删除失败时无法录音
                        if (!fileExists) {
                            recording = false;
                        } else {
                            recorder = new MediaRecorder();
                            // MediaRecorder needs this order: source, output format, encoder,
                            // output file, prepare, start. A 3GP container with AMR narrow-band
                            // audio is written under the .amr name.
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                            recorder.setOutputFile(new File(recordPath).getAbsolutePath());

                            recorder.prepare();

                            recorder.start();
                        }
                    } catch (Exception e) {
                        // Any setup failure leaves recording false and falls through to the toast
                        // below.
                        e.printStackTrace();
                        recording = false;
                    }

                    // The UI follows the final flag: a started recording shows the progress bar
                    // and a stop label, otherwise a "cannot record" toast appears.
                    if (recording) {
                        mPbAudioRecord.setVisibility(VISIBLE);
                        mBtAudioRecord.setText("停止录音");
                    } else {
                        Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.bt_audio_speaker:
                if (recording) {
                    return;
                }
                // The same button toggles, so a second click during playback stops it.
                if (player.isPlaying()) {
                    stopPlayback();
                } else {
                    File recordFile = new File(recordPath);
                    // 如果存在录音就播放录音，否则就播放默认通知音
                    if (recordFile.exists()) {
                        // The speaker path plays any existing file, even an empty one; the
                        // earpiece path below also requires a non-zero length.
                        playRecording(AudioManager.STREAM_MUSIC, true);
                    } else {
                        playRecording(AudioManager.STREAM_MUSIC, false);
                    }

                    mBtAudioSpeaker.setText("停止");
                    // Locks the other buttons until stopPlayback re-enables them.
                    mBtAudioCall.setClickable(false);
                    mBtAudioRecord.setClickable(false);
                }
                break;
            case R.id.bt_audio_call:
                if (recording) {
                    return;
                }
                if (player.isPlaying()) {
                    stopPlayback();
                } else {
                    File recordFile = new File(recordPath);
                    // 如果存在录音就播放录音，否则就播放默认通知音
                    if (recordFile.exists() && recordFile.length() > 0) {
                        playRecording(AudioManager.STREAM_VOICE_CALL, true);
                    } else {
                        playRecording(AudioManager.STREAM_VOICE_CALL, false);
                    }

                    mBtAudioCall.setText("停止");
                    mBtAudioSpeaker.setClickable(false);
                    mBtAudioRecord.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every constructor calls init(), so the layout, the path and the player are ready before
     * first use.
     */
    public AudioDetectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioDetectionView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the player released by an earlier detach, so the view works when it is
        // attached again.
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            // Stopping first resets the buttons. release() then frees the player, and setting it
            // to null lets onAttachedToWindow build a new one.
            stopPlayback();
            player.release();
            player = null;
        }
    }


}
