/*
 * Completion callback for a MediaPlayer that only writes a debug line through Logger when playback
 * ends.
 */
package app.upload;

import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Logger.d("听筒或者扬声器播放完");
    }
}
