/*
 * Shows a list of result groups, each row holding a title and one of two nested lists. For an
 * ordinary group, the row's items go into a non-scrolling inner list, styled by one of two text
 * adapters chosen by machineDetect. When machineDetect is on and image URLs were given, the
 * constructor appends a null entry to the caller's group list, and that last row shows the images
 * in a horizontal list instead. The last position is read as the footer through hasFooter, which
 * is set once in the constructor, together with the current list size. A null entry at any other
 * position would reach the group-name read in the ordinary branch.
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
import com.dortavex.userrecycle.bean.reponse.GroupVOList;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

import java.util.List;

public class NewQualityResultChildAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The caller's list is used as given and not copied, so it may gain a trailing null in the
     * constructor.
     */
    public final List<GroupVOList> groupList;
    public final List<String> imageUrls;
    // 是否是机检结果页 只有机检页才会展示图片 其他评估结果页不展示图片
    public boolean machineDetect = false;
    // 是否有类型 图片
    public boolean hasFooter=false;//true代表最后一项布局是多图片

    /**
     * The caller's list is changed in place: a null placeholder is appended so the footer gets its
     * own position. Passing the same list to a second adapter reuses the trailing null already there.
     */
    public NewQualityResultChildAdapter(Context context, List<GroupVOList> groupList, boolean machineDetect, List<String> imageUrls) {
        this.context = context;
        this.groupList = groupList;
        this.machineDetect = machineDetect;
        this.imageUrls = imageUrls;
        // Only machineDetect with at least one URL gets a footer; a null groupList skips it,
        // leaving hasFooter false and the item count zero.
        if (machineDetect&&imageUrls!=null&&imageUrls.size()>0){
            if (groupList!=null){
                // For example, [A,B] becomes [A,B,null] and shows 3 rows, while an empty list
                // becomes [null] and shows only the footer.
                if (groupList.isEmpty() || groupList.get(groupList.size() - 1) != null) {
                    groupList.add(null);
                }
                // This is set even when no null was appended, so the existing last entry is
                // treated as the footer.
                hasFooter=true;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds use one layout; binding decides which of the two inner lists is visible.
        View inflate = LayoutInflater.from(context).inflate(2131558691, parent, false);
        return new ViewHolderMachineDetectResult2(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 机检结果页
        ViewHolderMachineDetectResult2 holder1 = (ViewHolderMachineDetectResult2) holder;
        // For the footer row this is the null placeholder, and that branch never reads it.
        GroupVOList groupVOList = groupList.get(position);
        // The footer row is the last position; for example, with size 3 it is position 2.
        if (machineDetect&&hasFooter&&position==groupList.size() - 1){
            // 最后一项多图展示结果页
            if (imageUrls==null||imageUrls.size()==0){
                // 无 图片
                holder1.mItemGroupNameTv.setVisibility(View.GONE);
            }else {
                // 有 图片
                holder1.mItemGroupNameTv.setText(context.getString(2131886520));
                holder1.mItemGroupNameTv.setVisibility(View.VISIBLE);
                // Both inner lists have their visibility set in each branch, because a holder can
                // be recycled between footer and group rows.
                holder1.mRV.setVisibility(View.GONE);
                holder1.mRV2.setVisibility(View.VISIBLE);
                // Unlike the group lists below, mRV2 is given scrolling and horizontal
                // orientation.
                new LayoutManagerTool.Builder(context,holder1.mRV2)
                        .canScroll(true)
                        .size(1)
                        .orientation(RecyclerView.HORIZONTAL)
                        .build()
                        .linearLayoutMgr();
                // Each bind builds a new image adapter over the same imageUrls list.
                QualityResultImageAdapter adapter = new QualityResultImageAdapter(context, imageUrls);
                holder1.mRV2.setAdapter(adapter);

            }
        }else {
            // 常规结果页
            holder1.mItemGroupNameTv.setVisibility(View.VISIBLE);
            // A null group name leaves whatever text the recycled view showed before.
            if (groupVOList.getGroupName() != null) holder1.mItemGroupNameTv.setText(groupVOList.getGroupName());
            holder1.mRV.setVisibility(View.VISIBLE);
            holder1.mRV2.setVisibility(View.GONE);
            if (machineDetect) {
                // 机检结果页 rv不可滑动 绘制特定样式
                new LayoutManagerTool.Builder(context,holder1.mRV)
                        .canScroll(false)
                        .size(1)
                        .build()
                        .linearLayoutMgr();
                // This adapter also receives a color resolved from resources;
                // QualityResultTextAdapter below gets only the context and the items.
                MachineDetectResultTextAdapter adapter = new MachineDetectResultTextAdapter(context, groupVOList.getItemVOList(), context.getResources().getColor(2131099677));
                holder1.mRV.setAdapter(adapter);
            } else {
                // 评估结果页 rv不可滑动 绘制默认样式
                new LayoutManagerTool.Builder(context,holder1.mRV)
                        .canScroll(false)
                        .size(1)
                        .build()
                        .linearLayoutMgr();
                QualityResultTextAdapter adapter = new QualityResultTextAdapter(context, groupVOList.getItemVOList());
                holder1.mRV.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The placeholder is counted, so with a footer this is the number of groups plus one.
        return groupList == null ? 0 : groupList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three view fields, through the matching
     * _ViewBinding class.
     */
    public class ViewHolderMachineDetectResult2 extends RecyclerView.ViewHolder {

        @BindView(R.id.itemGroupName_tv)
        TextView mItemGroupNameTv;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRV;
        @BindView(R.id.rv2)
        NoScrollRecyclerView mRV2;

        public ViewHolderMachineDetectResult2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
