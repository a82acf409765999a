package render;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

/**
 * Hands a TextureView's surface to the player: resetSurface makes a new Surface from the current
 * SurfaceTexture, applySurface gives it to the player.
 */
public final class SurfaceController {
    public final TextureView textureView;
    public MediaPlayer player;
    public Surface surface;

    public SurfaceController(TextureView textureView) {
        this.textureView = textureView;
    }

    public void resetSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            surface = new Surface(texture);
        }
    }

    public void applySurface() {
        if (player != null) {
            player.setSurface(surface);
        }
    }
}
