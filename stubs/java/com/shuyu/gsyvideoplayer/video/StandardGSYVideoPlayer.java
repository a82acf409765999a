// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not on Maven Central): the player view of
// the layouts; a tap on it shows or hides the buttons when touch is on.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    protected boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView.setOnClickListener(v -> {
            if (mIsTouchWiget) {
                mFullscreenButton.setVisibility(mFullscreenButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    @Override
    public void startPlayLogic() {
        startPrepare();
    }
}
