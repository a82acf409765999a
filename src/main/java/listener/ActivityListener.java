package listener;

/**
 * Calls a screen receives around the screen-brightness dialog.
 */
public interface ActivityListener {
    void onPrepare();

    void restoreBrightness();

    void cancelBrightness();
}
