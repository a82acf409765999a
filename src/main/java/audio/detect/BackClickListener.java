/*
 * Click listener that ignores the clicked view and runs the held video activity's back-press
 * handling, so any view can act as a back button.
 */
package audio.detect;

import android.view.View;

import com.dortavex.userrecycle.mainmvp.home.audioplay.VideoPlayActivity;

public final class BackClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public BackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        activity.onBackPressed();
    }
}
