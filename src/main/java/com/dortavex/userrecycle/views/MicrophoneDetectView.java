/*
 * Shows one microphone-check row: a title, a status line whose text and color come from
 * DetectStatus, a progress bar, and a re-detect button. updateStatus sets the status line and the
 * button's visibility. For ABNORMAL it can replace the status text with readable messages looked
 * up in errorMaps from comma-separated codes. Taps on the re-detect button go to an optional
 * OnViewClickListener.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 麦克风检测自定义view
 */

public class MicrophoneDetectView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.btn_redetect)
    TextView mBtnReDetect;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    public OnViewClickListener viewClickListener;
    /**
     * Starts empty in initView and is replaced as a whole by setErrorMaps, which stores the
     * caller's own map instance.
     */
    public Map<String, String> errorMaps;

    public MicrophoneDetectView(Context context) {
        super(context);
        initView();
    }

    public MicrophoneDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MicrophoneDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Order matters here: views must be bound before updateStatus touches mTvStatus, and
        // errorMaps must exist before an ABNORMAL update reads it.
        View.inflate(getContext(), 2131558763, this);
        ButterKnife.bind(this);
        errorMaps = new HashMap<>();
        updateStatus(DetectStatus.NORMAL, null);
        mBtnReDetect.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTvContent.setText(title);
    }

    public void setProgress(int progress) {
        // Accepts 0 to 100 inclusive; a value such as 101 or -1 throws before the bar is touched.
        if (progress < 0 || progress > 100) {
            throw new IllegalArgumentException("Progress must be between 0 and 100");
        }
        mProgressBar.setProgress(progress);
    }

    /**
     * 更新状态
     *
     * @param status
     */
    public final void updateStatus(DetectStatus status, String idss) {
        // The default text and color are set first for every status, so only ABNORMAL with codes
        // overrides the text; idss is ignored for all other statuses.
        mTvStatus.setText(status.getText());
        mTvStatus.setTextColor(status.getColor());
        //根据状态显示或隐藏按钮
        switch (status) {
            case PREPARE:
            case WAITING:
            case RECORDING:
            case PLAYING:
                mBtnReDetect.setVisibility(View.GONE);
                break;
            case NORMAL:
                mBtnReDetect.setVisibility(View.VISIBLE);
                break;
            case ABNORMAL:
                mBtnReDetect.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(idss)) {
                    Log.d("applog","resultStr:"+idss);
                    // Example: idss "a,b" with errorMaps {a: X, b: Y} gives "X、Y". A code missing
                    // from the map makes get return null, which StringBuilder appends as the text
                    // "null".
                    String[] errors = idss.split(",");
                    Log.d("applog","errors:"+ GsonUtil.toJson(errors));
                    if (errors != null) {
                        if (errors.length > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < errors.length; i++) {
                                // The separator is added only after something has been written, so
                                // the text never starts with one.
                                if (sb.length() > 0) {
                                    //判断是否需要分隔符
                                    sb.append("、");
                                }
                                sb.append(errorMaps.get(errors[i]));
                            }
                            if(!TextUtils.isEmpty(sb.toString())){
                                mTvStatus.setText(sb);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs the new map as JSON before storing it.
     */
    public void setErrorMaps(Map<String, String> errorMaps) {
        Log.d("applog", "errorIdss:" + GsonUtil.toJson(errorMaps));
        this.errorMaps = errorMaps;
    }

    // 定义状态枚举
    public enum DetectStatus {
        PREPARE("准备检测", "#666666"),
        WAITING("等待检测", "#666666"),
        RECORDING("录制中", "#FF9800"),
        PLAYING("播放中", "#2196F3"),
        NORMAL("正常", "#4CAF50"),
        ABNORMAL("异常", "#FF5722");

        private final String text;
        private final String colorHex;

        DetectStatus(String text, String colorHex) {
            this.text = text;
            this.colorHex = colorHex;
        }

        public String getText() {
            return text;
        }

        /**
         * The hex string is parsed on every call rather than stored as an int.
         */
        public int getColor() {
            return Color.parseColor(colorHex);
        }
    }


    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    @Override
    public final void onClick(View v) {
        // Only the re-detect button registers this view as its click listener, and when no
        // listener is set, taps do nothing.
        if (viewClickListener != null) {
            switch (v.getId()) {
                case R.id.btn_redetect:
                    viewClickListener.onReDetectClick();
                    break;
            }
        }
    }

    public interface OnViewClickListener {
        void onReDetectClick();
    }
}
