/*
 * Lists permission entries, each showing its name and either a granted icon or a pending block,
 * and can mark entries as granted. grantPermiss sets hasPermiss on each entry whose permission
 * string matches, then redraws the list once. onBindViewHolder reads that flag to choose which
 * view to show. Row clicks go to PermissClickListener, which gets the adapter and the bean's
 * values taken at bind time. The shared flag Constants.changeHomeActivityTextSize switches the row
 * text to fixed sp sizes.
 */
package com.dortavex.userrecycle.views.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.bean.PermissBean;
import com.dortavex.userrecycle.mainmvp.home.HomeActivity;
import com.dortavex.userrecycle.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PermissAdapter extends RecyclerView.Adapter {

    public HomeActivity activity;
    public List<PermissBean> permissList;
    public PermissBean selectedBean;
    public boolean showHint = true;
    public boolean jumpedToSettings = false;
    public boolean flagF = false;

    public PermissAdapter(HomeActivity activity, ArrayList permissList) {
        this.activity = activity;
        this.permissList = permissList;
    }

    /**
     * 修改数据源中授权状态
     */
    public final void grantPermiss(String permiss) {
        // A null or empty permission string is ignored.
        if (TextUtils.isEmpty(permiss)) {
            return;
        }
        if (permissList != null && permissList.size() > 0) {
            boolean flag = false;
            // The loop does not stop at the first match, so duplicate entries are all marked; for
            // example, two beans with the same string both become granted, but the list is redrawn
            // only once.
            for (int i = 0; i < permissList.size(); i++) {
                PermissBean bean = permissList.get(i);
                String permi = bean.getPermiss();
                if (permiss.equals(permi)) {
                    flag = true;
                    bean.setHasPermiss(true);
                }
            }
            // The redraw runs when at least one entry matched, even if that entry was already
            // granted.
            if (flag) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return permissList == null ? 0 : permissList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewAdapter2ViewHolder viewHolder = (RecyclerViewAdapter2ViewHolder) holder;
        PermissBean bean = permissList.get(position);
        String name = bean.getName();
        boolean hasPermiss = bean.isHasPermiss();
        String permiss = bean.getPermiss();
        // An empty name leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(name)) {
            viewHolder.mTv.setText(name);
        }
        // Sizes are only set while the flag is on; when it is off, this method sets no size.
        if (Constants.changeHomeActivityTextSize){
            viewHolder.mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.8f);
            viewHolder.mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.075f);
        }
        // hasPermiss is copied at bind time; the listener sees a later grant only after the row is
        // bound again, which grantPermiss's notifyDataSetChanged causes.
        viewHolder.mLlParent.setOnClickListener(new PermissClickListener(PermissAdapter.this, hasPermiss, name, bean, permiss));
        // Exactly one of the icon and the pending block is visible, and both are set each time
        // because rows are recycled.
        if (hasPermiss) {
            viewHolder.mIv.setVisibility(View.VISIBLE);
            viewHolder.mLl.setVisibility(View.GONE);
        } else {
            viewHolder.mIv.setVisibility(View.GONE);
            viewHolder.mLl.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(2131558823, parent, false);
        return new RecyclerViewAdapter2ViewHolder(view);
    }

    public class RecyclerViewAdapter2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362468)
        LinearLayout mLlParent;
        @BindView(2131362912)
        TextView mTv;
        @BindView(2131362407)
        LinearLayout mLl;
        @BindView(2131362303)
        ImageView mIv;
        @BindView(2131362988)
        TextView mTvHint;

        public RecyclerViewAdapter2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
