package screencap;

/**
 * The same callback as {@link ScreenCapCallback}, under the name its implementers use.
 */
public interface ScreenCapListener extends ScreenCapCallback {
}
