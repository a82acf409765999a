package render;

/**
 * Ties a render view to the controller of the surface it shows.
 */
public final class RenderCallback {
    public final SurfaceController controller;

    public RenderCallback(SurfaceController controller) {
        this.controller = controller;
    }
}
