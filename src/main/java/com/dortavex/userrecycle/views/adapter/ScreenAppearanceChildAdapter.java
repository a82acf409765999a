/*
 * Shows the options of one CameraShootBean group as text chips, styling each by the option's
 * isSelect flag. Binding also keeps selectedContents in step with those flags. Each chip's click
 * goes to ScreenAppearanceChildClickListener with this adapter, the option and its position.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenAppearanceChildAdapter extends RecyclerView.Adapter {

    /**
     * Holds the flag of the most recently bound option, not a per-row value.
     */
    public boolean selected;
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    /**
     * Content strings of bound options whose flag is set; options that have not yet been bound are
     * not reflected here.
     */
    public final ArrayList selectedContents = new ArrayList();
    /**
     * The parent row's getMultipleChoice value.
     */
    public final int choiceMode;
    public ScreenAppearanceChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int choiceMode) {
        this.context = context;
        this.items = items;
        this.choiceMode = choiceMode;
    }


    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        final View view = mInflater.inflate(R.layout.item_camera_shoot_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CameraShootBean.CameraShootBean2 cameraShootBean = items.get(position);
        final String content = cameraShootBean.getContent();
        // The contains checks keep one entry per content string. remove takes the Object overload
        // because content is a String, so it drops the first equal entry.
        if(cameraShootBean.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!cameraShootBean.isSelect() && selectedContents.contains(content)) {
            selectedContents.remove(content);
        }
        selected = cameraShootBean.isSelect();
        viewHolder.mTv.setText(content);
        // Selected chips get the alternate background and red text; the others get details_btn
        // with color_6f7381 text.
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : R.drawable.details_btn);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.color_6f7381));
        // The listener holds the position as of this bind.
        viewHolder.mTv.setOnClickListener(new ScreenAppearanceChildClickListener(this, cameraShootBean, position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
