// Stand-in for GSYVideoPlayer's GSYVideoView (not on Maven Central): plays one URL or file through
// the platform MediaPlayer on a TextureView.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    protected String mUrl;
    protected String mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    protected MediaPlayer mMediaPlayer;
    protected final TextureView mTextureView;
    protected Surface mSurface;
    protected long mSeekOnStart;
    protected boolean mPrepared;
    protected boolean mPauseBeforePrepared;
    protected int mPausePosition;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        mUrl = url;
        mTitle = title;
        return url != null;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Position in ms to seek to once the video is prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public abstract void startPlayLogic();

    /** Opens the source and starts playing as soon as it is prepared. */
    protected void startPrepare() {
        releasePlayer();
        mPrepared = false;
        mPauseBeforePrepared = false;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        GSYVideoManager.register(this);
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mSeekOnStart > 0) {
                mp.seekTo((int) mSeekOnStart);
                mSeekOnStart = 0;
            }
            if (!mPauseBeforePrepared) {
                mp.start();
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return true;
        });
        try {
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
        }
    }

    public void onVideoPause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (!mPrepared) {
            mPauseBeforePrepared = true;
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mPausePosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer == null) {
            return;
        }
        if (!mPrepared) {
            mPauseBeforePrepared = false;
            return;
        }
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(mPausePosition);
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public String getUrl() {
        return mUrl;
    }

    public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
