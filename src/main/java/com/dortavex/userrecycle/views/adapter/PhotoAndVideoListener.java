package com.dortavex.userrecycle.views.adapter;

import audio.detect.ItemListener;

/**
 * Keeps the callback passed in; no listener methods are defined here.
 */
public final class PhotoAndVideoListener implements ItemListener {
    public final PhotoAndVideoAdapter.Callback callback;

    public PhotoAndVideoListener(PhotoAndVideoAdapter.Callback callback) {
        this.callback = callback;
    }
}
