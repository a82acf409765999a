// Stand-in for GSYVideoPlayer's OrientationUtils (not on Maven Central): turns the activity to
// landscape for fullscreen and back, and can follow the sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private OrientationEventListener mOrientationEventListener;
    private boolean mLandscape;

    /** option: orientation options of the library; the stand-in takes none (null). */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer, Object option) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean landscape = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                if (landscape != mLandscape) {
                    setLandscape(landscape);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /** Follows the sensor when true; false turns only by resolveByClick. */
    public void setEnable(boolean enable) {
        if (mOrientationEventListener == null) {
            return;
        }
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** The fullscreen button: portrait turns to landscape and back. */
    public void resolveByClick() {
        setLandscape(!mLandscape);
    }

    /** Back to portrait; returns 500 (ms to wait) when it turned, else 0. */
    public int backToProtVideo() {
        if (!mLandscape) {
            return 0;
        }
        setLandscape(false);
        return 500;
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    private void setLandscape(boolean landscape) {
        mLandscape = landscape;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
