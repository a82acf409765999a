/*
 * Lists the groups of one detect result, and each group row holds a nested list of its items. In
 * normal mode with a non-empty photo list, the constructor appends a null entry to the groups
 * list. onBindViewHolder then renders that last position as a titled horizontal photo strip
 * through QualityResultImageAdapter instead of a group. Other rows show the group name and its
 * items, through MachineDetectResultTextAdapter in normal mode or QualityResultTextAdapter
 * otherwise.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.GroupVOList;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

import java.util.List;

public class QualityResultChildAdapter extends RecyclerView.Adapter {

    public final List<GroupVOList> groupList;
    public final Context context;

    public final List<String> photoList;
    /**
     * Set only when the null placeholder entry is in the groups list, so that onBindViewHolder
     * knows the last position holds no group.
     */
    public boolean hasImagePlaceholder = false; //是否需要图片占位
    public boolean normalMode = false; // 是否为正常项分组

    public QualityResultChildAdapter(Context context, List<GroupVOList> groupList,
                                     boolean hasNormalGroup, List<String> photoList) {
        this.context = context;
        this.groupList = groupList;
        this.normalMode = hasNormalGroup;
        this.photoList = photoList;
        // The placeholder goes into the caller's list itself, so it stays in the list the parent
        // row keeps and is counted by getItemCount.
        if (hasNormalGroup) {
            // 有照片时在末尾追加图片占位组
            if (photoList != null && photoList.size() > 0) {
                if (groupList != null) {
                    // 列表重新绑定时不重复追加占位组
                    if (groupList.isEmpty() || groupList.get(groupList.size() - 1) != null) {
                        groupList.add(null);
                    }
                    hasImagePlaceholder = true;
                }
            }
        }
    }

    public class ViewHolderMachineDetectResult2 extends RecyclerView.ViewHolder {
        @BindView(R.id.mRV)
        NoScrollRecyclerView mRV;
        @BindView(R.id.mRV2)
        NoScrollRecyclerView mRV2;
        @BindView(R.id.mItemGroupNameTv)
        TextView mItemGroupNameTv;

        public ViewHolderMachineDetectResult2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final int getItemCount() {
        // Includes the placeholder entry when one was appended.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderMachineDetectResult2 mHolder = (ViewHolderMachineDetectResult2) holder;
        // May be null at the placeholder position. It is read only in the else branch, which that
        // position never reaches while hasImagePlaceholder is set.
        GroupVOList groupListBean = groupList.get(position);
        if (normalMode && hasImagePlaceholder && position == (groupList.size() - 1)) {
            // photoList cannot be reassigned and was non-empty when the placeholder was added, so
            // this check passes whenever the placeholder exists. The else branch only hides the
            // title.
            if (photoList != null && photoList.size() != 0) {
                mHolder.mItemGroupNameTv.setText(context.getString(2131886520));
                mHolder.mItemGroupNameTv.setVisibility(View.VISIBLE);
                mHolder.mRV.setVisibility(View.GONE);
                mHolder.mRV2.setVisibility(View.VISIBLE);
                // The photo strip is built with canScroll(true) and horizontal orientation, unlike
                // the item lists below, which use canScroll(false).
                new LayoutManagerTool.Builder(context, mHolder.mRV2).canScroll(true)
                        .size(1).orientation(LinearLayoutManager.HORIZONTAL).build().linearLayoutMgr();
                QualityResultImageAdapter childAdapterImage = new QualityResultImageAdapter(context, photoList);
                mHolder.mRV2.setAdapter(childAdapterImage);
            } else {
                mHolder.mItemGroupNameTv.setVisibility(View.GONE);
            }
        } else {
            mHolder.mItemGroupNameTv.setVisibility(View.VISIBLE);
            // A null group name leaves whatever text the recycled view showed before.
            if (groupListBean.getGroupName() != null) {
                mHolder.mItemGroupNameTv.setText(groupListBean.getGroupName());
            }
            mHolder.mRV.setVisibility(View.VISIBLE);
            mHolder.mRV2.setVisibility(View.GONE);
            // Normal-mode groups use MachineDetectResultTextAdapter with a trailing 0 argument.
            // Other groups use QualityResultTextAdapter, which can also show fault photos.
            if (normalMode) {
                LayoutManagerTool.Builder builder1 = new LayoutManagerTool.Builder(context, mHolder.mRV);
                builder1.canScroll(false).size(1).build().linearLayoutMgr();
                MachineDetectResultTextAdapter childAdapterText = new MachineDetectResultTextAdapter(context, groupListBean.getItemVOList(), 0);
                mHolder.mRV.setAdapter(childAdapterText);
            } else {
                LayoutManagerTool.Builder builder1 = new LayoutManagerTool.Builder(context, mHolder.mRV);
                builder1.canScroll(false).size(1).build().linearLayoutMgr();
                QualityResultTextAdapter childAdapterText = new QualityResultTextAdapter(context, groupListBean.getItemVOList());
                mHolder.mRV.setAdapter(childAdapterText);
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // One shared layout serves both group rows and the photo row; binding switches between mRV
        // and mRV2 by visibility.
        View mView = LayoutInflater.from(context).inflate(2131558691, viewGroup, false);
        return new ViewHolderMachineDetectResult2(mView);
    }
}
