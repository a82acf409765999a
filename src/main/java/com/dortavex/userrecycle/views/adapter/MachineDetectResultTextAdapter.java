/*
 * Binds ItemVOList results as text-only RecyclerView rows: the name, the option text wrapped into
 * 16-character lines, an optional fault picture and three flag icons. An optional text color given
 * at construction is applied to the option text. The adapter keeps no selection state and
 * subscribes to no events. Every bind rebuilds the row from its item alone.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectViewClickListener;
import com.dortavex.userrecycle.views.MultiCancelListener;
import com.dortavex.userrecycle.views.RoundCornerImageView;
import app.listener.MultiPhotoClickListener;
import butterknife.ButterKnife;

import java.util.List;

public class MachineDetectResultTextAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ItemVOList> items;
    /**
     * A color value, not a resource id, since it goes straight to TextView.setTextColor; 0 doubles
     * as the off value.
     */
    public final int textColor;// 为0时不改变文字颜色

    public MachineDetectResultTextAdapter(Context context, List<ItemVOList> items, int color) {
        this.context = context;
        this.items = items;
        this.textColor = color;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2131558680, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder hold = ((ViewHolder) holder);
        ItemVOList item = items.get(position);

        hold.mOptionNameTv.setText(item.getName());

        String optionName = item.getOptionName();
        // An empty name clears the previous text of a recycled holder.
        if (!TextUtils.isEmpty(optionName)) {
            if (optionName.length() > 16) {
                // 总行数
                int total = optionName.length() / 16;
                boolean complete = optionName.length() % 16 == 0;
                if (!complete) {
                    // 总行数+1
                    total++;
                }
                String result = null;
                for (int i = 0; i < total; i++) {
                    String outer = null;
                    if (i == total - 1) {
                        if (complete) {
                            outer = optionName.substring(16 * i, 16 * (i + 1));
                        } else {
                            outer = optionName.substring(16 * i, 16 * i + optionName.length() % 16);
                        }
                    } else {
                        outer = optionName.substring(16 * i, 16 * (i + 1));
                    }

                    // result starts as null, which TextUtils.isEmpty treats as empty. The first
                    // chunk is therefore taken as is, and each later chunk is joined after a "\n".
                    if (TextUtils.isEmpty(result)) {
                        result = outer;
                    } else {
                        result = androidx.activity.result.ThreeTextJoiner.join(result, "\n", outer);
                    }
                }
                optionName = result;
            }
            hold.mTvResult.setText(optionName);
            // Applied only when a nonzero color was supplied; otherwise the text keeps the color
            // it already has.
            if (textColor != 0) {
                hold.mTvResult.setTextColor(textColor);
            }

        } else {
            hold.mTvResult.setText("");
        }

        // Visibility is set both ways for each flag icon, so a recycled holder never keeps another
        // item's icons.
        hold.ivManual.setVisibility(item.isManual() ? View.VISIBLE : View.GONE);
        hold.ivToB.setVisibility(item.isToBRecheck() ? View.VISIBLE : View.GONE);
        hold.ivToC.setVisibility(item.isToCRecheck() ? View.VISIBLE : View.GONE);

        hold.ivToB.setOnClickListener(new MultiCancelListener(this, 2));
        hold.ivToC.setOnClickListener(new DetectViewClickListener(this, 2));

        // Only the first fault path is loaded, behind a placeholder, and its listener gets the
        // item and index 0. The view is collapsed when there are no paths.
        if (item.getFaultMediaPaths() != null && item.getFaultMediaPaths().size() > 0) {
            hold.ivFault.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getFaultMediaPaths().get(0))
                    .placeholder(2131230831)
                    .into(hold.ivFault);
            hold.ivFault.setOnClickListener(new MultiPhotoClickListener(this, item, 0));
        } else {
            hold.ivFault.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362940)
        TextView mOptionNameTv;
        @BindView(R.id.iv_fault)//故障图片
                RoundCornerImageView ivFault;
        @BindView(R.id.iv_manual)
        ImageView ivManual;
        @BindView(R.id.iv_to_b)
        ImageView ivToB;
        @BindView(R.id.iv_to_c)
        ImageView ivToC;
        @BindView(R.id.mTvResult)
        TextView mTvResult;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding class for this holder and fills the
            // fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
