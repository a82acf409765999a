package screencap;

/**
 * The same callback as {@link ScreenCapCallback}, under the name its implementers use.
 */
public interface ScreenCapCallback2 extends ScreenCapCallback {
}
