/*
 * Logs a debug line when MediaPlayer playback completes, and has no other effect.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;

public final class SpeakerPlaybackListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.d("听筒或者扬声器播放完");
    }
}
