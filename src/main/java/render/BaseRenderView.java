package render;

/**
 * A view that renders video or camera frames onto a surface: it keeps the surface's size and the
 * size of the frames, and the callback that owns the surface's consumer.
 */
public abstract class BaseRenderView {
    public int surfaceWidth;
    public int surfaceHeight;
    public int videoWidth;
    public int videoHeight;
    /**
     * A RenderCallback; set by whoever plays into this view.
     */
    public Object renderCallback;

    public abstract void setVideoSize(int videoWidth, int videoHeight);
}
