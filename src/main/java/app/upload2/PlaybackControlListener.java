/*
 * Callback interface for play, pause and stop notifications, none of which carry arguments.
 */
package app.upload2;

public interface PlaybackControlListener {
    void onPlay();

    void onPause();

    void onStop();
}
