// Stand-in for GSYVideoPlayer's GSYVideoManager (not on Maven Central): knows the players that
// play and the one in fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<GSYVideoView> players = new ArrayList<>();
    private static GSYBaseVideoPlayer fullscreenPlayer;

    public static void register(GSYVideoView player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public static void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Leaves fullscreen if a player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null) {
            return false;
        }
        fullscreenPlayer.clearFullscreenLayout();
        return true;
    }

    public static void releaseAllVideos() {
        for (GSYVideoView player : players) {
            player.releasePlayer();
        }
        players.clear();
        fullscreenPlayer = null;
    }
}
