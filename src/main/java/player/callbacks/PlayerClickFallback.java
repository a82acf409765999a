/*
 * Click listener that passes the click, with the same view, to the player's h1 listener when one
 * is set, and otherwise calls the player's h0.
 */
package player.callbacks;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class PlayerClickFallback implements View.OnClickListener {
    public final GSYBaseVideoPlayer player;

    public PlayerClickFallback(GSYBaseVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = player.h1;
        // h1 is read on every click, so a listener assigned later takes effect on the next click.
        if (listener == null) {
            player.h0();
        } else {
            listener.onClick(view);
        }
    }
}
