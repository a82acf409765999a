/*
 * Lists permission entries, each showing a name, a granted or not-granted label, and a divider
 * that is hidden under the last row. The click listener on each row gets this adapter plus the
 * entry's status, permission id and granted flag.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.PermissBean;
import com.dortavex.userrecycle.R;

import java.util.ArrayList;
import java.util.List;

public class DevicePermissionAdapter extends RecyclerView.Adapter {
    public final List<PermissBean> permissions;

    public final Context context;
    public boolean selectable = false;

    public DevicePermissionAdapter(XActivity context, ArrayList<PermissBean> list) {
        this.context = context;
        this.permissions = list;
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DevicePermissionAdapter.ViewHolder viewHolder = (DevicePermissionAdapter.ViewHolder) holder;
        // Example: with 3 entries, only position 2 hides the divider. Both branches set the
        // visibility because a recycled holder may have been the last row before.
        if (position == permissions.size() - 1) {
            viewHolder.mLine.setVisibility(View.GONE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }
        final boolean permiss = permissions.get(position).isHasPermiss();
        String name = permissions.get(position).getName();

        // The label is chosen by the granted flag alone; status is passed on to the click listener
        // and does not change the display.
        if (permiss) {
            viewHolder.mTvPermission.setText(context.getString(2131886405));
        } else {
            viewHolder.mTvPermission.setText(context.getString(2131886406));
        }
        int status = permissions.get(position).getStatus();
        String permissId = permissions.get(position).getPermiss();
        viewHolder.mTvName.setText(name);

        // A new listener on each bind carries this row's values, replacing the one left by any
        // earlier row on this holder.
        viewHolder.mRlParent.setOnClickListener(new DevicePermissionClickListener(this, status, permissId, permiss));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558722, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line)
        View mLine;
        @BindView(2131363027)
        TextView mTvPermission;
        @BindView(2131363017)
        TextView mTvName;
        @BindView(2131362692)
        RelativeLayout mRlParent;

        /**
         * ButterKnife.bind fills the four fields through the matching binding class.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
