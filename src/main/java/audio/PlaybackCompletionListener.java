/*
 * Completion callback for MediaPlayer whose handler takes no action.
 */
package audio;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
