/*
 * Runnable that makes one of two calls on the video view, chosen by its A flag: u when set,
 * otherwise a.
 */
package player.callbacks;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class PlaybackToggleRunnable implements Runnable {
    public final GSYVideoView view;

    public PlaybackToggleRunnable(GSYVideoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.A) {
            view.u();
        } else {
            view.a();
        }
    }
}
