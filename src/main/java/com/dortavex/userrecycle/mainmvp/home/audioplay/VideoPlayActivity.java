/*
 * Plays one video whose path arrives in the extra_video_path intent extra, using a GSY standard
 * player with its own fullscreen and back buttons. The player is set up and started only when the
 * path is non-empty; otherwise the layout shows, nothing plays and orientationUtils stays null.
 * Lifecycle callbacks pause, resume and release the player. Back first restores portrait and
 * leaves window fullscreen before finishing. VideoCallbackAdapter supplies empty callbacks, so
 * QuitFullscreenCallback overrides only quitting fullscreen.
 */
package com.dortavex.userrecycle.mainmvp.home.audioplay;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dortavex.userrecycle.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import audio.detect.BackClickListener;
import audio.detect.PlayButtonClickListener;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayActivity extends AppCompatActivity {

    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    public ProgressBar progressBar;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558564);

        // 初始化 Glide 实例
        Glide.with(this);

        videoPlayer = findViewById(R.id.video_player);
        progressBar = findViewById(R.id.progress_bar);
        ImageView btnClose = findViewById(R.id.btn_close);

        // 获取视频路径
        videoPath = getIntent().getStringExtra("extra_video_path");

        // A null or empty path skips all the setup below, so orientationUtils is never created and
        // the later null checks on it are needed.
        if (videoPath != null && !videoPath.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE); // 显示进度条

            // 设置视频播放器

            videoPlayer.setUp(videoPath, true, null, "");
            // 初始化方向工具
            orientationUtils = new OrientationUtils(this, videoPlayer, null);
            // 修改为不自动旋转
            orientationUtils.setEnable(false);

            // 点击全屏按钮回调
            videoPlayer.getFullscreenButton().setOnClickListener(new PlayButtonClickListener(VideoPlayActivity.this));
            // 开启触摸屏幕显示按钮
            videoPlayer.setIsTouchWiget(true);

            //设置返回按键功能
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setOnClickListener(new BackClickListener(VideoPlayActivity.this));

            // 设置退出全屏监听
            videoPlayer.setVideoAllCallBack(new QuitFullscreenCallback(this));


            // Playback starts only after the click listeners and the callback are attached, so the
            // earliest events reach them.
            videoPlayer.startPlayLogic();
        }

    }

    /**
     * Returns early when backFromWindowFull reports that it left fullscreen. One press therefore
     * exits fullscreen, and a second press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        //退出全屏
        if(GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs even when no video was set up, because videoPlayer is found in onCreate whatever
        // the path is.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Releases every GSY video, not only this player's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer.getFullscreenButton() != null) {
            // orientationUtils is passed through as is, and it is null when no path was given.
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing VideoPlayActivity;
     * that is why QuitFullscreenCallback calls activity.super(). Every method here is empty, so a
     * subclass overrides only the events it needs.
     */
    public class VideoCallbackAdapter implements  VideoAllCallBack {
        public void C() {
        }

        public void D0() {
        }

        public void E() {
        }

        public void K() {
        }

        public void S(Object... objs) {
        }

        public void Z() {
        }

        public void e0() {
        }

        public void f0() {
        }

        public void g0() {
        }

        public void h0() {
        }

        public void l0() {
        }

        public void m0() {
        }

        public void n0() {
        }

        public void o0() {
        }

        public void onComplete() {
        }

        public void t0() {
        }

        public void u0() {
        }

        public void v0() {
        }

        public void w0() {
        }

        public void y0() {
        }
    }

}
