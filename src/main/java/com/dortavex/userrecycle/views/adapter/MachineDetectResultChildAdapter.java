/*
 * Shows the groups of one function result, one row per group with its name and a nested list of
 * that group's items handed to MachineDetectResultImageAdapter. MachineDetectResultAdapter builds
 * a new instance on every bind of its own rows and passes the function's group list, which may be
 * null.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.GroupVOList;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

import java.util.List;

/**
 * 机器诊断结果  子孙Adapter
 */
@SuppressWarnings("all")
public class MachineDetectResultChildAdapter extends RecyclerView.Adapter {

    public final List<GroupVOList> groupList;
    public final Context context;

    public MachineDetectResultChildAdapter(Context context, List<GroupVOList> groupList, int fault) {
        this.context = context;
        this.groupList = groupList;
    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty, so no rows are bound.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderMachineDetectResult2 holder = (ViewHolderMachineDetectResult2) viewHolder;
        final GroupVOList groupVOList = groupList.get(position);
        holder.mItemGroupNameTv.setText(groupVOList.getGroupName());

        // As in the parent adapter, a fresh non-scrolling layout manager is set on each bind,
        // because the holder may have shown another group before.
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(context, holder.mRV).canScroll(false).size(1);
        LayoutManagerTool lm = builder.build();
        lm.linearLayoutMgr();

        List<ItemVOList> itemList = groupVOList.getItemVOList();
        // A new image adapter is made on each bind from the group's item list, whether or not that
        // list is null.
        MachineDetectResultImageAdapter adapter = new MachineDetectResultImageAdapter(context, itemList);
        holder.mRV.setAdapter(adapter);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_machine_detect_result_child, viewGroup, false);
        return new ViewHolderMachineDetectResult2(view);
    }

    // 机器诊断结果    组别
    @SuppressWarnings("all")
    public class ViewHolderMachineDetectResult2 extends RecyclerView.ViewHolder {

        @BindView(R.id.rv)
        NoScrollRecyclerView mRV;
        @BindView(R.id.tv_item_group_name)
        TextView mItemGroupNameTv;

        public ViewHolderMachineDetectResult2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
