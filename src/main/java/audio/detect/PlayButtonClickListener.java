/*
 * Click listener that switches the held video activity's player to a full-screen window.
 */
package audio.detect;

import android.view.View;

import com.dortavex.userrecycle.mainmvp.home.audioplay.VideoPlayActivity;

public final class PlayButtonClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public PlayButtonClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        VideoPlayActivity playActivity = activity;
        // Orientation is resolved before the full-screen window opens.
        playActivity.orientationUtils.resolveByClick();
        playActivity.videoPlayer.startWindowFullscreen(playActivity, true, true);
    }
}
