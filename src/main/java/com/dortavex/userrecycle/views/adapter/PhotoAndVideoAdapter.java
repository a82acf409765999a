/*
 * Shows a list of media paths, treating any path that contains ".mp4" as a video and every other
 * path as an image. An image path is loaded by Glide with a placeholder, and tapping it opens
 * PhotoPreviewClickListener. For a video, the play overlay is shown and its clicks go to
 * MediaItemClickListener. The photo view is then cleared, and a bitmap load is started into a
 * BitmapTarget that hands its result to PhotoAndVideoListener together with the holder.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.listener.MediaItemClickListener;
import app.listener.PhotoPreviewClickListener;
import audio.detect.BitmapTarget;

import java.util.List;

public class PhotoAndVideoAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<String> paths;

    public PhotoAndVideoAdapter(Context context, List<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558685, parent, false);
        return new PhotoViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // There is no null check here, so the adapter needs a non-null path list.
        return paths.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        String path = paths.get(position);
        // This is a substring test: "clip.mp4" and "clip.mp4.jpg" both count as video, while
        // "clip.jpg" and a null or empty path take the image branch.
        if (TextUtils.isEmpty(path) || !path.contains(".mp4")) {
            viewHolder.ivPlay.setVisibility(View.GONE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(path).placeholder(2131230831);
            requestBuilder.into(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setOnClickListener(new PhotoPreviewClickListener(PhotoAndVideoAdapter.this, path));
        } else {
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            viewHolder.ivPlay.setOnClickListener(new MediaItemClickListener(PhotoAndVideoAdapter.this, path, 1));
            RequestManager requestManager = Glide.with(context);
            // Clearing cancels any Glide request left on this view by a recycled row, and removing
            // the click listener stops video rows from opening the image preview.
            requestManager.clear(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setOnClickListener(null);
            PhotoAndVideoListener videoListener = new PhotoAndVideoListener(viewHolder);
            // remote URLs are loaded as they are, local paths go through Uri
            String url = path;
            if (url.isEmpty()) {
                url = null;
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = Uri.parse(url).toString();
            }
            // asBitmap makes the load deliver a Bitmap, which BitmapTarget passes on through
            // videoListener instead of setting ivPhoto directly.
            requestManager
                    .asBitmap()
                    .load(url)
                    .into(new BitmapTarget(videoListener));
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivPhoto;
        public final ImageView ivPlay;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The views are found directly by id, without ButterKnife; the casts need both ids to
            // be ImageViews in the inflated layout.
            ivPhoto = (ImageView) itemView.findViewById(2131362323);
            ivPlay = (ImageView) itemView.findViewById(2131362348);
        }
    }
}
