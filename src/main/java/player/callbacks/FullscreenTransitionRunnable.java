/*
 * Runnable that makes a view change animated. It starts a delayed transition on the container,
 * then calls n0 on the source player with the context, the target player and the frame layout.
 * Last, it sets the source player's d1 flag.
 */
package player.callbacks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.transition.TransitionManager;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class FullscreenTransitionRunnable implements Runnable {
    public final GSYBaseVideoPlayer sourcePlayer;
    public final ViewGroup container;
    public final Context context;
    public final GSYBaseVideoPlayer targetPlayer;
    public final FrameLayout layout;

    public FullscreenTransitionRunnable(GSYBaseVideoPlayer sourcePlayer, ViewGroup container, Context context,
            GSYBaseVideoPlayer targetPlayer, FrameLayout layout) {
        this.sourcePlayer = sourcePlayer;
        this.container = container;
        this.context = context;
        this.targetPlayer = targetPlayer;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Must come before the view changes, because TransitionManager records the container's
        // current state now and animates changes made afterwards in the same frame.
        TransitionManager.beginDelayedTransition(container);

        GSYBaseVideoPlayer player = targetPlayer;
        FrameLayout frameLayout = layout;

        sourcePlayer.n0(context, player, frameLayout);
        // Set only after n0 returns, so an exception from n0 leaves the flag unchanged.
        sourcePlayer.d1 = true;
    }
}
