// Stand-in for GSYVideoPlayer's VideoAllCallBack (not on Maven Central): the player events the
// stand-in player reports; every one has an empty default, so a listener overrides what it needs.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    default void onPrepared(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }

    default void onPlayError(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }
}
