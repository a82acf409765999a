/*
 * Shows one photo per path in the list, each in a PhotoView that receives the path through
 * setPhotoFitCenter when its row is bound. The path list is kept by reference, so its size at each
 * call decides the row count.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.views.PhotoView;

import java.util.List;

public class MultiPhotoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> photoPaths;

    public MultiPhotoAdapter(XActivity activity, List<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of failing.
        return photoPaths == null ? 0 : photoPaths.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String photoPath = photoPaths.get(position);
        viewHolder.photoView.setPhotoFitCenter(photoPath);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, inflated without attaching to the parent as RecyclerView
        // requires.
        View view = LayoutInflater.from(context).inflate(2131558686, parent, false);
        return new ViewHolder(view);
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_view)
        public PhotoView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
