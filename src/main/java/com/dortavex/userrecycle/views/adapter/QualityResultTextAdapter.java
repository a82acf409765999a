/*
 * Lists the items of one group. Each row shows the item name, its option text wrapped into
 * 16-character lines, and a thumbnail of the first fault media path when there is one. Tapping the
 * thumbnail goes to a QualityResultClickListener built from this adapter and the item.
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

import app.listener.QualityResultClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.views.RoundCornerImageView;

import java.util.List;

public class QualityResultTextAdapter extends RecyclerView.Adapter {

    public final List<ItemVOList> itemList;
    public final Context context;

    public QualityResultTextAdapter(Context context, List<ItemVOList> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public class ViewHolderMachineDetectResult extends RecyclerView.ViewHolder {
        @BindView(R.id.mOptionNameTv)
        TextView mOptionNameTv;
        @BindView(R.id.itemDetectResultCheckbox)
        ImageView itemDetectResultCheckbox;
        @BindView(R.id.detectResultIv)
        ImageView detectResultIv;
        @BindView(R.id.mTvResult)
        TextView mTvResult;

        @BindView(R.id.ivFault)
        RoundCornerImageView ivFault;

        public ViewHolderMachineDetectResult(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QualityResultTextAdapter.ViewHolderMachineDetectResult mHolder = (QualityResultTextAdapter.ViewHolderMachineDetectResult) holder;
        ItemVOList detectItemResultList = itemList.get(position);
        mHolder.mOptionNameTv.setText(detectItemResultList.getName());
        String optionName = detectItemResultList.getOptionName();
        // An empty or null option name sets no text, so mTvResult keeps whatever the recycled row
        // showed before.
        if (!TextUtils.isEmpty(optionName)) {
            // 超过16个字符时每16个字符换行
            if (optionName.length() > 16) {
                // count is the number of 16-character chunks. For 40 characters, 40/16 = 2 with
                // remainder 8, so count becomes 3. For 32 characters, 32/16 = 2 with remainder 0,
                // so count stays 2 and error marks that the last chunk is a full 16.
                int count = optionName.length() / 16;
                boolean error = false;
                if (optionName.length() % 16 == 0) {
                    error = true;
                } else {
                    count = count + 1;
                    error = false;
                }
                String optionNameStr = null;
                for (int i = 0; i < count; i++) {
                    String s;
                    // The last chunk ends at a full 16 when error is set, otherwise at the
                    // remainder. For example, 40 characters give chunks 0–16, 16–32 and 32–40.
                    if (i == (count - 1)) {
                        if (error) {
                            s = optionName.substring(i * 16, (i + 1) * 16);
                        } else {
                            s = optionName.substring(i * 16, (optionName.length() % 16) + i * 16);
                        }
                    } else {
                        s = optionName.substring(i * 16, (i + 1) * 16);
                    }
                    // optionNameStr starts as null, so the first chunk is taken as is and each
                    // later one is appended after a newline.
                    if (TextUtils.isEmpty(optionNameStr)) {
                        optionNameStr = s;
                    } else {
                        optionNameStr += "\n" + s;
                    }
                }
                optionName = optionNameStr;
                mHolder.mTvResult.setText(optionName);
            } else {
                mHolder.mTvResult.setText(optionName);
            }
        }
        // Only the first fault media path is shown; a null or empty list hides the thumbnail.
        if (detectItemResultList.getFaultMediaPaths() != null && detectItemResultList.getFaultMediaPaths().size() > 0) {
            mHolder.ivFault.setVisibility(View.VISIBLE);
            // Shows a placeholder drawable until the fault image has loaded.
            Glide.with(context).load(detectItemResultList.getFaultMediaPaths().get(0)).placeholder(2131230831).into(mHolder.ivFault);
            mHolder.ivFault.setOnClickListener(new QualityResultClickListener(this, detectItemResultList));
        } else {
            mHolder.ivFault.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates one layout for every row regardless of view type, unattached so that
        // RecyclerView can add it.
        View mView = LayoutInflater.from(context).inflate(2131558690, viewGroup, false);
        return new QualityResultTextAdapter.ViewHolderMachineDetectResult(mView);
    }
}
