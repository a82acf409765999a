/*
 * Shows a list of image URLs as rounded thumbnails loaded by Glide. Each bind loads the URL at
 * that position into the holder's ImageView and attaches an AdapterItemClickListener that is given
 * the adapter and the URL.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.utils.MiscUtil;

import java.util.List;

import app.listener.AdapterItemClickListener;

public class AppearancePhotoAdapter extends RecyclerView.Adapter {

    public final List<String> photos;
    public final Context context;

    public AppearancePhotoAdapter(Context ac, List<String> photos) {
        this.context = ac;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder ph = (PhotoViewHolder) holder;
        String url = photos.get(position);
        // A new RequestOptions is built on every bind. The corner radius is whatever
        // MiscUtil.dipToPx returns for 10 on this context.
        RequestOptions options =
                new RequestOptions()
                        .transform(new RoundedCorners(MiscUtil.dipToPx(this.context, 10.0F)));
        Glide.with(context).load(url).apply(options).into(ph.imageView);
        // The listener receives the URL and the constant 0, whatever the row's position.
        AdapterItemClickListener listener = new AdapterItemClickListener(this, url, 0);
        ph.imageView.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_view, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Holds the imageview_photo view from item_photo_view.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PhotoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageview_photo);
        }
    }
}
