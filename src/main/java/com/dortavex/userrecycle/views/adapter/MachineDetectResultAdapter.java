/*
 * Feeds the top level of a nested machine diagnosis result list: each row is one function result,
 * its groups go to MachineDetectResultChildAdapter, and their items go on to
 * MachineDetectResultImageAdapter. The constructor walks every function, group and item once. It
 * tallies abnormal and counted items and sets each item's default selection and not-detected flag.
 * The query methods later walk the same tree to read those flags back. Binding styles a row by
 * function type and shows or hides its nested list from isShowRv and normalHidden.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;
import com.dortavex.userrecycle.bean.reponse.GroupVOList;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器诊断结果Adapter
 */
public class MachineDetectResultAdapter extends RecyclerView.Adapter {

    /**
     * Same list the bean returned at construction; it stays null when the bean or its list is
     * null, and every tree walk then returns an empty list or zero.
     */
    @Nullable
    public List<DetectFunctionResultList> detectFunctionList;
    /**
     * Holds the action ids from the latest call of getSelectedItemIds or getNotDetectItemIds,
     * since each clears it before refilling; items whose action id is 0 are left out.
     */
    @NonNull
    public final ArrayList actionIds;
    public final Context context;
    public final MachineDetectResultBean resultBean;

    /**
     * Only the value 1 hides anything: the "正常项" row is collapsed at its first bind and the value
     * goes back to 0, so a tap can expand the row again. Any other value leaves the row's child list
     * as isShowRv decides.
     */
    public int normalHidden = 0;  //0:显示正常项  1:隐藏正常项
    /**
     * Number of items of type 1 seen by the constructor.
     */
    public int abnormalCount = 0;
    /**
     * Counts type 1 items, type 0 items with recheck 1, and type 2 items whose recheck is not 0;
     * e.g. items of types 1, 2 (recheck 0), 2 (recheck 1) and 0 (recheck 1) give 3.
     */
    public int detectItemCount = 0;  //诊断检测项
    /**
     * Set equal to detectItemCount once at construction, and the same value is published to
     * Constants.sTotality.
     */
    public int totalDetectCount = 0;  //检测总数

    public MachineDetectResultAdapter(Context context, MachineDetectResultBean resultBean) {
        this.context = context;
        actionIds = new ArrayList();
        this.resultBean = resultBean;
        // A null bean leaves detectFunctionList null, so the tallying loop is skipped and every
        // counter stays 0.
        if (resultBean != null) {
            detectFunctionList = resultBean.getDetectFunctionResultList();
        }

        if (detectFunctionList != null) {
            for (int i = 0; i < detectFunctionList.size(); i++) {
                DetectFunctionResultList functionResult = detectFunctionList.get(i);
                int type = functionResult.getType();
                List<GroupVOList> groupVOList = functionResult.getGroupVOList();
                if (groupVOList != null) {
                    for (int j = 0; j < groupVOList.size(); j++) {
                        GroupVOList groupVOList1 = groupVOList.get(j);
                        if (groupVOList1 == null) continue;
                        List<ItemVOList> itemVOList = groupVOList1.getItemVOList();
                        if (itemVOList != null) {
                            for (int k = 0; k < itemVOList.size(); k++) {
                                ItemVOList itemVOList1 = itemVOList.get(k);
                                // Branch order matters: a type 2 item with recheck 0 matches the
                                // second branch first, so it is neither counted nor selected, and
                                // only type 2 items with another recheck value reach the last
                                // branch. Type 0 items never start selected, and items of any
                                // other type keep their flags untouched.
                                if (itemVOList1.getType() == 0) {  //诊断项
                                    if (itemVOList1.getRecheck() == 1) {
                                        detectItemCount++;
                                        Logger.d("打开复检项++");
                                    }
                                    itemVOList1.setDefaultSelect(false);
                                } else if (itemVOList1.getType() == 2 && itemVOList1.getRecheck() == 0) {
                                    itemVOList1.setDefaultSelect(false);
                                } else if (itemVOList1.getType() == 1) {  //异常项
                                    abnormalCount += 1;
                                    detectItemCount += 1;
                                    // Only abnormal items are flagged not detected here, which
                                    // getNotDetectItemIds reads back later; they also start out
                                    // selected.
                                    itemVOList1.setNotDetect(true);
                                    itemVOList1.setDefaultSelect(true);   //设置默认选中有问题的项
                                } else if (itemVOList1.getType() == 2) {  //正常项
                                    detectItemCount += 1;
                                    itemVOList1.setDefaultSelect(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Static field shared beyond this adapter, so each new adapter overwrites the value.
        Constants.sTotality = totalDetectCount = detectItemCount;
    }

    //获取选中的检测项id
    @NonNull
    public final ArrayList getSelectedItemIds() {
        ArrayList itemIds = new ArrayList();
        if (detectFunctionList != null) {
            actionIds.clear();
            for (int i = 0; i < detectFunctionList.size(); i++) {
                DetectFunctionResultList functionResult = detectFunctionList.get(i);
                int type = functionResult.getType();
                List<GroupVOList> groupVOList = functionResult.getGroupVOList();
                if (groupVOList != null) {
                    for (int j = 0; j < groupVOList.size(); j++) {
                        GroupVOList groupVOList1 = groupVOList.get(j);
                        if (groupVOList1 == null) continue;
                        List<ItemVOList> itemVOList = groupVOList1.getItemVOList();
                        if (itemVOList != null) {
                            for (int k = 0; k < itemVOList.size(); k++) {
                                ItemVOList itemVOList1 = itemVOList.get(k);
                                // E.g. a selected item with recheck 0 is skipped under a type 0
                                // function but included under a type 1 function.
                                if ((type == 0 && itemVOList1.getRecheck() == 1) || (type != 0)) {  //type == 0:判断检测项中的复检项
                                    //选中的项
                                    if (itemVOList1.isDefaultSelect()) {
                                        itemIds.add(String.valueOf(itemVOList1.getItemId()));
                                        if (itemVOList1.getActionId() != 0) {
                                            actionIds.add(itemVOList1.getActionId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return itemIds;
    }

    //获取未检测的检测项id
    @NonNull
    public final ArrayList getNotDetectItemIds() {
        ArrayList itemIds = new ArrayList();
        if (detectFunctionList != null) {
            actionIds.clear();
            for (int i = 0; i < detectFunctionList.size(); i++) {
                DetectFunctionResultList functionResult = detectFunctionList.get(i);
                int type = functionResult.getType();
                if (type == 0) {
                    continue;
                }
                List<GroupVOList> groupVOList = functionResult.getGroupVOList();
                if (groupVOList != null) {
                    for (int j = 0; j < groupVOList.size(); j++) {
                        GroupVOList groupVOList1 = groupVOList.get(j);
                        if (groupVOList1 == null) continue;
                        List<ItemVOList> itemVOList = groupVOList1.getItemVOList();
                        if (itemVOList != null) {
                            for (int k = 0; k < itemVOList.size(); k++) {
                                ItemVOList itemVOList1 = itemVOList.get(k);
                                //标识未检测项
                                if (itemVOList1.isNotDetect()) {
                                    itemIds.add(String.valueOf(itemVOList1.getItemId()));
                                    if (itemVOList1.getActionId() != 0) {
                                        actionIds.add(itemVOList1.getActionId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return itemIds;
    }

    //获取检测项选中的个数
    public final int getSelectedCount() {
        int totalSelectCount = 0;
        if (detectFunctionList != null) {
            for (int i = 0; i < detectFunctionList.size(); i++) {
                DetectFunctionResultList functionResult = detectFunctionList.get(i);
                int type = functionResult.getType();
                List<GroupVOList> groupVOList = functionResult.getGroupVOList();
                if (groupVOList != null) {
                    for (int j = 0; j < groupVOList.size(); j++) {
                        GroupVOList groupVOList1 = groupVOList.get(j);
                        if (groupVOList1 == null) continue;
                        List<ItemVOList> itemVOList = groupVOList1.getItemVOList();
                        if (itemVOList != null) {
                            for (int k = 0; k < itemVOList.size(); k++) {
                                ItemVOList itemVOList1 = itemVOList.get(k);
                                //选中的项
                                if (itemVOList1.isDefaultSelect()) {
                                    totalSelectCount += 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return totalSelectCount;
    }

    @Override
    public int getItemCount() {
        if (resultBean != null && resultBean.getDetectFunctionResultList() != null) {
            return resultBean.getDetectFunctionResultList().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderMachineDetectResult holder = (ViewHolderMachineDetectResult) viewHolder;
        final DetectFunctionResultList detectFunction = resultBean.getDetectFunctionResultList().get(position);
        // The inner list gets a fresh non-scrolling layout manager on every bind, because a holder
        // is reused across rows.
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(context, holder.mRV).canScroll(false).size(1);
        LayoutManagerTool lm = builder.build();
        lm.linearLayoutMgr();

        holder.mDetectItemNameTv.setText(detectFunction.getName());

        int type = detectFunction.getType();
        // Maps function type to a style code: 0 gives 1 (normal colours), 1 gives 2 (abnormal) and
        // any other value gives 3; the code selects the expand icon below and is passed to the
        // child adapter.
        int itemType = 0;
        if (type == 0) {
            holder.itemDetectIv.setBackgroundResource(R.drawable.detect_normal_icon);
            holder.mDetectItemNameTv.setTextColor(context.getResources().getColor(R.color.detect_normal));
            holder.mItemNumTv.setTextColor(context.getResources().getColor(R.color.detect_normal));
            holder.mLlItem.setBackgroundResource(R.drawable.itemdetect_normal_bg);
            itemType = 1;
        } else if (type == 1) {
            holder.itemDetectIv.setBackgroundResource(R.drawable.detect_abnormal_icon);
            holder.mDetectItemNameTv.setTextColor(context.getResources().getColor(R.color.detect_abnormal));
            holder.mItemNumTv.setTextColor(context.getResources().getColor(R.color.detect_red_bg));
            holder.mLlItem.setBackgroundResource(R.drawable.itemdetect_abnormal_bg);
            itemType = 2;
        } else {
            holder.itemDetectIv.setBackgroundResource(R.drawable.detect_other_icon);
            holder.mDetectItemNameTv.setTextColor(context.getResources().getColor(R.color.detect_other));
            holder.mItemNumTv.setTextColor(context.getResources().getColor(R.color.detect_other));
            holder.mLlItem.setBackgroundResource(R.drawable.itemdetect_other_bg);
            itemType = 3;
        }

        // Hides the row whose name is "正常项" when normalHidden is 1. The isShowRv block below runs
        // afterwards and sets the visibility again, so the row is collapsed there too; normalHidden
        // is then cleared so that a later tap on the row expands it.
        if (normalHidden == 1 && !TextUtils.isEmpty(detectFunction.getName()) && detectFunction.getName().equals("正常项")) {
            holder.mRV.setVisibility(View.GONE);
            holder.mIvShow.setBackgroundResource(R.drawable.detect_abnormal_hide);
            detectFunction.setShowRv(false);
            normalHidden = 0;
        }

        if (!TextUtils.isEmpty(detectFunction.getName()) && detectFunction.getName().equals("正常项")) {
        }
        // The expanded icon and visible list need both isShowRv and at least one group; with no
        // groups the row shows the collapsed icon even when isShowRv is true. Every branch sets
        // both icon and visibility, so a recycled holder never keeps those from its previous row.
        if (detectFunction.isShowRv()) {
            //检测项下的分组有数据
            if (detectFunction.getGroupVOList() != null && detectFunction.getGroupVOList().size() > 0) {
                if (itemType == 2) {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_abnormal_show);
                } else if (itemType == 3) {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_other_show);
                } else {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_normal_show2);
                }
                holder.mRV.setVisibility(View.VISIBLE);
            } else {
                if (itemType == 2) {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_abnormal_hide);
                } else if (itemType == 3) {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_other_hide);
                } else {
                    holder.mIvShow.setBackgroundResource(R.drawable.detect_normal_hide);
                }
                holder.mRV.setVisibility(View.GONE);
            }
        } else {
            if (itemType == 2) {
                holder.mIvShow.setBackgroundResource(R.drawable.detect_abnormal_hide);
            } else if (itemType == 3) {
                holder.mIvShow.setBackgroundResource(R.drawable.detect_other_hide);
            } else {
                holder.mIvShow.setBackgroundResource(R.drawable.detect_normal_hide);
            }
            holder.mRV.setVisibility(View.GONE);
        }

        // E.g. a total of 5 shows "5项".
        holder.mItemNumTv.setText(String.valueOf(detectFunction.getTotal()) + "项");

        // A new child adapter is built on every bind from this function's groups; a null group
        // list gives an empty inner list.
        holder.mRV.setAdapter(new MachineDetectResultChildAdapter(context, detectFunction.getGroupVOList(), itemType));
        // The listener is given this adapter and the row's function object, not the position.
        holder.mLlItem.setOnClickListener(new MachineDetectResultClickListener(this, detectFunction));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_machine_detect_result, viewGroup, false);
        return new ViewHolderMachineDetectResult(view);
    }

    // 机器诊断结果    维修项
    @SuppressWarnings("all")
    public class ViewHolderMachineDetectResult extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        NoScrollRecyclerView mRV;
        @BindView(R.id.tv_detect_item_name)
        TextView mDetectItemNameTv;
        @BindView(R.id.tv_item_num)
        TextView mItemNumTv;
        @BindView(R.id.item_detect_iv)
        ImageView itemDetectIv;
        @BindView(R.id.iv_show)
        ImageView mIvShow;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;

        public ViewHolderMachineDetectResult(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
