/*
 * Defers one of several fixed calls so it can be posted as a Runnable. The constructor stores a
 * kind code, a target and an argument. run later casts target and arg to the types that kind
 * expects and makes one call with them.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

public final class DispatchRunnable implements Runnable {
    /**
     * Codes 0 to 3 select a specific call; any other value falls through to the default branch.
     */
    public final int kind;
    /**
     * Must be of the type the chosen kind expects, otherwise run throws ClassCastException; the
     * same holds for arg.
     */
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                FragmentStrictMode.a((FragmentStrictMode.Policy) target, (Violation) arg);
                return;
            case 1:
                AudioSourcePlayActivity activity = (AudioSourcePlayActivity) target;
                String text = (String) arg;
                int i = AudioSourcePlayActivity.DEFAULT_INDEX;
                // Passes the text with the flag fixed to true.
                activity.updateMicStatus(text, true);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) target, (Exception) arg);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, (DecoderCounters) arg);
                return;
            // Catches every kind outside 0 to 3, not just 4.
            default:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target, (SurfaceTexture) arg);
                return;
        }
    }
}
