/*
 * Shows one row per detect-function result of a QualityResultBean, and each row holds a nested
 * list of that result's groups. onCreateViewHolder inflates the row layout. onBindViewHolder
 * colours the row by the result's type and shows or hides the nested list by the result's expand
 * flag. It then hands the groups, the bean's photo list and a normal-item flag to a new
 * QualityResultChildAdapter. Row taps go to a QualityResultClickListener built from this adapter
 * and the row's data.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class QualityResultAdapter extends RecyclerView.Adapter {

    /**
     * Source of all rows. It may be null, in which case getItemCount reports zero rows.
     */
    public final QualityResultBean qualityResult;
    /**
     * Overwritten in every onBindViewHolder call and passed straight to that row's child adapter,
     * so its value reflects the most recently bound row.
     */
    public boolean hasNormalItem = false; // 是否有正常项,默认没有
    public final Context context;

    public QualityResultAdapter(Context context, QualityResultBean qualityResult) {
        this.context = context;
        this.qualityResult = qualityResult;
    }

    public class ViewHolderMachineDetectResult extends RecyclerView.ViewHolder {
        @BindView(R.id.mRV)
        NoScrollRecyclerView mRV;
        @BindView(R.id.mDetectItemNameTv)
        TextView mDetectItemNameTv;
        @BindView(R.id.mItemNumTv)
        TextView mItemNumTv;
        @BindView(R.id.itemDetectIv)
        ImageView itemDetectIv;
        @BindView(R.id.mIvShow)
        ImageView mIvShow;
        @BindView(R.id.mLlItem)
        LinearLayout mLlItem;
        @BindView(R.id.mLlItemParen)
        LinearLayout mLlItemParen;

        public ViewHolderMachineDetectResult(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final int getItemCount() {
        // A null bean or a null result list both give zero rows, so onBindViewHolder runs only
        // when both exist.
        if (qualityResult != null && qualityResult.getDetectFunctionResultList() != null) {
            return qualityResult.getDetectFunctionResultList().size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ViewHolderMachineDetectResult mHolder = (ViewHolderMachineDetectResult) holder;
        // position is always below the list size, because RecyclerView binds only positions under
        // getItemCount.
        DetectFunctionResultList dataBean = qualityResult.getDetectFunctionResultList().get(position);
        NoScrollRecyclerView mRV = mHolder.mRV;
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(context, mRV);
        // Configures the nested list's layout manager through LayoutManagerTool with
        // canScroll(false) and size(1), before the child adapter is attached further down.
        builder.canScroll(false).size(1).build().linearLayoutMgr();
        mHolder.mDetectItemNameTv.setText(dataBean.getName());
        // status records which type branch ran: 1 for type 0, 2 for type 1, 3 for type 2. It stays
        // 0 for any other type, which sets no icon, text colour or row background here.
        int status = 0;
        int type = dataBean.getType();
        if (type == 0) {
            mHolder.itemDetectIv.setBackgroundResource(2131231106);
            mHolder.mDetectItemNameTv.setTextColor(ContextCompat.getColor(context, 2131099727));
            mHolder.mItemNumTv.setTextColor(ContextCompat.getColor(context, 2131099727));
            mHolder.mLlItem.setBackgroundResource(2131231413);
            status = 1;
        } else if (type == 1) {
            mHolder.itemDetectIv.setBackgroundResource(2131231282);
            status = 2;
        } else if (type == 2) {
            mHolder.itemDetectIv.setBackgroundResource(2131231019);
            mHolder.mDetectItemNameTv.setTextColor(ContextCompat.getColor(context, 2131099748));
            mHolder.mItemNumTv.setTextColor(ContextCompat.getColor(context, 2131099748));
            mHolder.mLlItem.setBackgroundResource(2131231412);
            status = 3;
        }
        // A row counts as the normal-item row only when its name equals the literal 正常项 exactly; a
        // null or empty name gives false.
        if (!TextUtils.isEmpty(dataBean.getName()) && dataBean.getName().equals("正常项")) {
            hasNormalItem = true;
        } else {
            hasNormalItem = false;
        }
        // The nested list is visible only when the row is expanded and has at least one group;
        // every other case hides it and picks the collapsed arrow image. Status 3 uses its own
        // pair of arrow images, so an expanded type-2 row with groups gets the status-3 expanded
        // image while type 0 and 1 share the other one.
        if (dataBean.isShowRv()) { //是否展开
            if (dataBean.getGroupVOList() != null && dataBean.getGroupVOList().size() > 0) { //有子数据
                mHolder.mRV.setVisibility(View.VISIBLE);
                if (status == 3) {
                    mHolder.mIvShow.setBackgroundResource(2131231189);
                } else {
                    mHolder.mIvShow.setBackgroundResource(2131231190);
                }
            } else {
                if (status == 3) {
                    mHolder.mIvShow.setBackgroundResource(2131231186);
                } else {
                    mHolder.mIvShow.setBackgroundResource(2131231187);
                }
                mHolder.mRV.setVisibility(View.GONE);
            }
        } else {
            if (status == 3) {
                mHolder.mIvShow.setBackgroundResource(2131231186);
            } else {
                mHolder.mIvShow.setBackgroundResource(2131231187);
            }
            mHolder.mRV.setVisibility(View.GONE);
        }
        // Only the last row gets 40 px of bottom padding; rows at other positions are not reset
        // here.
        if (position == getItemCount() - 1) {
            mHolder.mLlItemParen.setPadding(0, 0, 0, 40);
        }
        // Shows the total followed by the 项 suffix, so a total of 5 reads 5项.
        mHolder.mItemNumTv.setText(dataBean.getTotal() + "项");
        // A new child adapter is built on every bind with this row's groups, the flag just
        // computed and the bean-wide photo list. The child constructor may append a placeholder
        // entry to this same groups list.
        QualityResultChildAdapter childAdapter = new QualityResultChildAdapter(context,
                dataBean.getGroupVOList(), hasNormalItem, qualityResult.getPhotoList());
        mHolder.mRV.setAdapter(childAdapter);
        mHolder.mLlItem.setOnClickListener(new QualityResultClickListener(this, dataBean));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching, since RecyclerView adds the row itself. Every row uses this
        // one layout whatever the view type.
        View mView = LayoutInflater.from(context).inflate(2131558677, viewGroup, false);
        return new ViewHolderMachineDetectResult(mView);
    }
}
