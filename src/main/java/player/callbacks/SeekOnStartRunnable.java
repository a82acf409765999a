/*
 * Runnable that stores a seek position on the video view and then calls the view's A method. The
 * position is set first, so it is already in place when A runs.
 */
package player.callbacks;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class SeekOnStartRunnable implements Runnable {
    public final GSYVideoView view;
    public final long seekPosition;

    public SeekOnStartRunnable(GSYVideoView view, long seekPosition) {
        this.view = view;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void run() {
        view.setSeekOnStart(seekPosition);
        view.A();
    }
}
