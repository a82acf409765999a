/*
 * Wraps a PhotoAndVideoAdapter.PhotoViewHolder so it can be passed wherever a BitmapListener is
 * expected.
 */
package com.dortavex.userrecycle.views.adapter;

import audio.detect.BitmapListener;

public final class PhotoAndVideoListener implements BitmapListener {
    public final PhotoAndVideoAdapter.PhotoViewHolder callback;

    public PhotoAndVideoListener(PhotoAndVideoAdapter.PhotoViewHolder callback) {
        this.callback = callback;
    }
}
