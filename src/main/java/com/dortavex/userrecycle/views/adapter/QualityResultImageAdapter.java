/*
 * Shows a list of photo paths as image cells. Each path is loaded through Glide, scaled with
 * fitCenter, with a placeholder drawable shown while loading. Empty or null paths hide their cell
 * instead of loading.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortavex.userrecycle.R;

import butterknife.ButterKnife;

import java.util.List;

public class QualityResultImageAdapter extends RecyclerView.Adapter {

    public final List<String> photoPaths;
    public final Context context;

    public QualityResultImageAdapter(Context context, List<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null path list gives zero cells, so onBindViewHolder never reads it.
        return photoPaths == null ? 0 : photoPaths.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QualityResultImageAdapter.ViewHolder mHolder = (QualityResultImageAdapter.ViewHolder) holder;
        String item = photoPaths.get(position);

        // Visibility is set in both branches, so a recycled cell hidden for an empty path shows
        // again when it is bound to a non-empty one.
        if (!TextUtils.isEmpty(item)) {
            mHolder.mIv.setVisibility(View.VISIBLE);
            // Glide.with(context) scopes the load to the adapter's context, and into() replaces
            // any earlier request on the same recycled view.
            Glide.with(context).load(item).apply(new RequestOptions().fitCenter())
                    .placeholder(2131230831).into(mHolder.mIv);
        } else {
            mHolder.mIv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated unattached, with one layout for every cell regardless of view type.
        View mView = LayoutInflater.from(context).inflate(2131558692, viewGroup, false);
        return new QualityResultImageAdapter.ViewHolder(mView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mIv)
        ImageView mIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
