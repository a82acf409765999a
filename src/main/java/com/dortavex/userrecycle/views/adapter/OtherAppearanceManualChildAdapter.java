/*
 * Shows a list of CameraShootBean2 entries as text chips, styling each one by its select flag.
 * While binding, it also keeps selectedContents in step with those flags. onBindViewHolder reads
 * each bean, adds or removes its content string, then sets the text, background and colour. Clicks
 * on a chip go to OtherAppearanceChildClickListener, which gets the adapter, the bean and the
 * position it had at bind time. The bean list is held by reference, so changes the caller makes to
 * it show up after the next bind.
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

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class OtherAppearanceManualChildAdapter extends RecyclerView.Adapter {

    public final List<CameraShootBean.CameraShootBean2> beans;
    public final Context context;
    public final int viewType;
    //选中的数据内容
    public final ArrayList selectedContents = new ArrayList();
    /**
     * Overwritten on every bind, so it holds the flag of the most recently bound row, not a state
     * for the whole list.
     */
    public boolean selected;


    public OtherAppearanceManualChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> beans,int viewType) {
        this.context = context;
        this.beans = beans;
        this.viewType = viewType;
    }


    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CameraShootBean.CameraShootBean2 bean2 = beans.get(position);
        String content = bean2.getContent();
        boolean isChoose = bean2.isSelect();
        // Each string is added at most once: a selected bean whose text is already listed changes
        // nothing, and an unselected bean removes the first matching entry. For example, binding a
        // selected "A" twice leaves one "A".
        if(isChoose && !selectedContents.contains(content)){
            selectedContents.add(content);
        } else if (!bean2.isSelect() && selectedContents.contains(content)){
            selectedContents.remove(content);
        }
        selected = bean2.isSelect();

        viewHolder.mTv.setText(content);
        // One flag picks both the background and the text colour, so the two always match.
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));
        // A new listener is made on each bind, so it carries this bean and the position it has
        // now.
        viewHolder.mTv.setOnClickListener(new OtherAppearanceChildClickListener(OtherAppearanceManualChildAdapter.this, bean2, position));
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(2131558715, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362912)
        TextView mTv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
