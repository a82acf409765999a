package com.dortavex.userrecycle.mainmvp.home.audioplay;

/**
 * Callback used by the player; only onQuitFullscreen is overridden, to reset orientation.
 */
public final class QuitFullscreenCallback extends VideoPlayActivity.VideoCallbackAdapter {
  private final VideoPlayActivity activity;

  public QuitFullscreenCallback(VideoPlayActivity activity) {
    // The adapter is an inner class, so its super constructor needs an enclosing
    // VideoPlayActivity.
    activity.super();
    this.activity = activity;
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
    // Null when the activity started without a video path.
    if (activity.orientationUtils != null) {
      activity.orientationUtils.backToProtVideo();
    }
  }
}
