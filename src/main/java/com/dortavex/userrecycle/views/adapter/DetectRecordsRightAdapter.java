/*
 * Shows detection records as rows, each with a record number, type, result, tester and time, plus
 * either an image loaded from the item's URL or a play or idle icon for audio, depending on
 * tabLast. onBindViewHolder fills each row, colours the result by isNormal, sizes the row through
 * adjustLayoutHeight and attaches a click listener that carries the item and its URL. playAudio
 * and stopPlaying share the single mediaPlayer field and use each item's play flag plus
 * notifyDataSetChanged to swap the icons.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsChildBean;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.views.ImageDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

public class DetectRecordsRightAdapter extends RecyclerView.Adapter {

    public DetectRecordsActivity activity;
    public ImageDialog imageDialog;
    public MediaPlayer mediaPlayer;
    public List<ReponseDetectRecordsChildBean> records;

    public ResetHandler resetHandler;
    /**
     * Starts true, and ResetHandler sets it back to true on any message it handles.
     */
    public boolean handlerReady = true;

    /**
     * Both heights start at 0, and adjustLayoutHeight does nothing while either is still 0.
     */
    public int baseHeight = 0;
    public int offsetHeight = 0;
    /**
     * Cleared on the first bind so that only one height runnable is posted for the adapter's
     * lifetime.
     */
    public boolean needsLayoutPost = true;
    // modes 1, 2 and 3 show the items as audio with a play icon
    public int tabLast = 0;

    public DetectRecordsRightAdapter(DetectRecordsActivity acitvity, List<ReponseDetectRecordsChildBean> records) {
        this.activity = acitvity;
        this.records = records;
        imageDialog = new ImageDialog(acitvity);
        mediaPlayer = new MediaPlayer();
        resetHandler = new ResetHandler();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ReponseDetectRecordsChildBean item = records.get(position);
        String numberOrder = item.getRecordNo();
        // Empty values skip setText, so a recycled holder keeps the text it showed for an earlier
        // row; the same holds for the type, result, name and time below.
        if (!TextUtils.isEmpty(numberOrder)) {
            viewHolder.mTvOrderId.setText(numberOrder);
        }

        final String detectType = item.getDetectType();
        if (!TextUtils.isEmpty(detectType)) {
            viewHolder.mTvDetectTypeShow.setText(detectType);
        }

        String detectResult = item.getResult();
        if (!TextUtils.isEmpty(detectResult)) {
            viewHolder.mTvDetectResultShow.setText(detectResult);
        }

        if (needsLayoutPost) {
            needsLayoutPost = false;
            // View.post runs the runnable later on the UI thread, after the current binding pass,
            // and hands it this adapter and the first bound holder.
            viewHolder.mLlContent3.post(new DetectRecordsRightHeightRunnable(this, viewHolder));
        }

        int isNormal = item.getIsNormal();
        // Only 1 and 0 pick a colour; any other value leaves the colour the recycled view already
        // had.
        if (1 == isNormal) {
            viewHolder.mTvDetectResultShow.setTextColor(activity.getResources().getColor(2131099727));
        } else if (0 == isNormal) {
            viewHolder.mTvDetectResultShow.setTextColor(activity.getResources().getColor(2131099748));
        }

        final String detectContent = item.getUrl();
        if (tabLast == 1 || tabLast == 2 || tabLast == 3) {
            viewHolder.mIvDetectContentShow.setVisibility(View.VISIBLE);
            // playAudio sets the play flag and the completion listener clears it; each change is
            // followed by notifyDataSetChanged, which rebinds this row and swaps the icon.
            if (item.isPlay()) {
                viewHolder.mIvDetectContentShow.setImageResource(2131231177);
            } else {
                viewHolder.mIvDetectContentShow.setImageResource(2131231206);
            }
        } else {
            // Binding any row outside the audio modes releases the shared player, so audio stops
            // once the list shows images; playAudio later creates a new player.
            stopPlaying();
            if (!TextUtils.isEmpty(detectContent)) {
                viewHolder.mIvDetectContentShow.setVisibility(View.VISIBLE);
                // Glide scales the image to fit the view. An empty URL hides the view with
                // INVISIBLE, so it still keeps its space.
                Glide.with(activity).load(detectContent).apply(new RequestOptions().fitCenter()).into(viewHolder.mIvDetectContentShow);
            } else {
                viewHolder.mIvDetectContentShow.setVisibility(View.INVISIBLE);
            }
        }

        String nameDetection = item.getDetectBy();
        if (!TextUtils.isEmpty(nameDetection)) {
            viewHolder.mTvDetectNameShow.setText(nameDetection);
        }

        String timeDetection = item.getDetectTime();
        if (!TextUtils.isEmpty(timeDetection)) {
            viewHolder.mTvDetectNameTime.setText(timeDetection);
        }

        // Audio rows and rows with a URL keep the full base height. Rows with no URL remove
        // mLlContent3 with GONE and are shortened by offsetHeight.
        if (tabLast == 1 || tabLast == 2 || tabLast == 3) {
            viewHolder.mLlContent3.setVisibility(View.VISIBLE);
            adjustLayoutHeight(viewHolder.mRlParent, false);
        } else {
            if (TextUtils.isEmpty(detectContent)) {
                viewHolder.mLlContent3.setVisibility(View.GONE);
                adjustLayoutHeight(viewHolder.mRlParent, true);
            } else {
                viewHolder.mLlContent3.setVisibility(View.VISIBLE);
                adjustLayoutHeight(viewHolder.mRlParent, false);
            }
        }

        // A new listener on each bind captures this row's item, type and URL, replacing any
        // listener left on a recycled view.
        viewHolder.mIvDetectContentShow.setOnClickListener(new DetectRecordsClickListener(this, viewHolder, item, detectType, detectContent));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(2131558667, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131363025)
        TextView mTvOrderId;
        @BindView(R.id.tv_detect_type_show)
        TextView mTvDetectTypeShow;
        @BindView(R.id.tv_detect_result_show)
        TextView mTvDetectResultShow;
        @BindView(R.id.iv_detect_content_show)
        ImageView mIvDetectContentShow;
        @BindView(R.id.tv_detect_name_show)
        TextView mTvDetectNameShow;
        @BindView(2131362956)
        TextView mTvDetectNameTime;
        @BindView(R.id.ll_content3)
        LinearLayout mLlContent3;
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;

        /**
         * ButterKnife.bind fills the annotated fields below through the matching _ViewBinding
         * class and fails if a view is missing.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Example: with baseHeight 300 and offsetHeight 80, adjust true sets the row to 220, and false
     * restores 300.
     */
    public final void adjustLayoutHeight(RelativeLayout relativeLayout, boolean adjust) {
        if (baseHeight == 0) return;
        if (offsetHeight == 0) return;
        if (adjust) {
            ViewGroup.LayoutParams relativeParams = relativeLayout.getLayoutParams();
            relativeParams.height = baseHeight - offsetHeight;
            relativeLayout.setLayoutParams(relativeParams);
        } else {
            ViewGroup.LayoutParams relativeParams = relativeLayout.getLayoutParams();
            relativeParams.height = baseHeight;
            relativeLayout.setLayoutParams(relativeParams);
        }
    }

    public AudioManager audioManager;

    public ToastHintDialog toastDialog;

    /**
     * Sends playback to the voice-call stream on the speaker and prepares synchronously, so the
     * calling thread waits while the source loads. If getSystemService returns null, nothing is
     * played. On success the item is flagged as playing and the list is rebound. A failure in
     * prepare or start resets the player to idle and logs the error. Errors from setDataSource and
     * the setup calls reach the outer catch, which only prints the stack trace.
     */
    public final void playAudio(String path, final ReponseDetectRecordsChildBean item) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();

        try {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // 将音量设置为最大
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                // 打开扬声器
                audioManager.setSpeakerphoneOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                mediaPlayer.setDataSource(path);
                mediaPlayer.setVolume(1, 1);
                // Registered before start so that the end of playback clears the item's flag and
                // rebinds the rows to show the idle icon.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer = null;
                        item.setPlay(false);
                        notifyDataSetChanged();
                    }
                });
                try {
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                    item.setPlay(true);
                    notifyDataSetChanged();
                } catch (IOException e) {
                    mediaPlayer.reset();
                    e.printStackTrace();
                    Logger.d("DetectRecordsAdapter3" + "playAudio，IOException==" + e.getMessage());
                } catch (IllegalStateException e) {
                    mediaPlayer.reset();
                    e.printStackTrace();
                    Logger.d("DetectRecordsAdapter3" + "playAudio，IllegalStateException==" + e.getMessage());
                } catch (RuntimeException e) {
                    mediaPlayer.reset();
                    e.printStackTrace();
                    Logger.d("DetectRecordsAdapter3" + "playAudio，RuntimeException==" + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopPlaying() {
        // Returns early when no player exists, so the repeated calls made by non-audio binds just
        // return.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            Logger.d("DetectRecordsAdapter3" + ",isPlaying()");
            mediaPlayer.stop();
        }
        // Release frees the player, and nulling the field makes the next playAudio build a fresh
        // one.
        mediaPlayer.release();
        mediaPlayer = null;
        Logger.d("DetectRecordsAdapter3" + ",stopPlaying");
    }

    /**
     * Bound to the looper of the thread that built the adapter; any message it receives sets
     * handlerReady back to true.
     */
    public final class ResetHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerReady = true;
        }
    }

}
