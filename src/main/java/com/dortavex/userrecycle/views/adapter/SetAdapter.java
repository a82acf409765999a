/*
 * Builds the settings rows from SetBean items. Each row has left and right text, an optional image
 * and a divider that is hidden on the last row. A log-upload text takes the right text's place
 * when the bean asks for it. Row clicks and log-upload clicks go to two listener classes, and both
 * receive this adapter and the row's left text. The static sendLogEvent posts the EventBus event
 * and owns the logSent flag, which all rows share.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.SetBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面Adapter
 */
public class SetAdapter extends RecyclerView.Adapter {

    /**
     * Starts true and is only cleared, by sendLogEvent. Nothing in this class sets it back, so the
     * matching entry posts once per adapter instance.
     */
    public boolean logSent = true;
    public final List<SetBean> items;
    public final Context context;
    
    /**
     * Takes a raw ArrayList; its elements are treated as SetBean when onBindViewHolder reads them.
     */
    public SetAdapter(XActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558727, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // items.size() skips the null check used in getItemCount, but a bind only happens when
        // that count is above zero.
        int size = items.size();
        // The divider is set explicitly in both branches, so a recycled holder never keeps a stale
        // hidden divider.
        if (size - 1 == position) {
            viewHolder.mView.setVisibility(View.GONE);
        } else {
            viewHolder.mView.setVisibility(View.VISIBLE);
        }
        final SetBean bean = items.get(position);
        final String leftContent = bean.getLeftContent();
        boolean showImage = bean.isShowImage();
        if (showImage) {
            viewHolder.mIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIv.setVisibility(View.GONE);
        }
        // Empty texts are skipped rather than cleared.
        if (!TextUtils.isEmpty(leftContent)) {
            viewHolder.mTvLeft.setText(leftContent);
        }
        String rightContent = bean.getRightContent();
        if (!TextUtils.isEmpty(rightContent)) {
            viewHolder.mTvRight.setText(rightContent);
        }

        // Exactly one of the right text and the log-upload text is visible in each row.
        if (bean.isShowLog()) {
            viewHolder.mTvRight.setVisibility(View.GONE);
            viewHolder.mTvLogUpload.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvRight.setVisibility(View.VISIBLE);
            viewHolder.mTvLogUpload.setVisibility(View.GONE);
        }
        
        // Both listeners receive the same left text as their only row data besides the adapter.
        viewHolder.mRlParent.setOnClickListener(new SetAdapterTextClickListener(this, leftContent));
        viewHolder.mTvLogUpload.setOnClickListener(new SetAdapterTextDuplicateClickListener(this, leftContent));
    }

    /**
     * Posts event 201 with leftContent. When it equals the string resource 2131886494, logSent stays
     * false after the first post, so later log calls do nothing.
     */
    public static void sendLogEvent(SetAdapter setAdapter, String leftContent) {
        // leftContent must be non-null, since equals is called on it. Example: with logSent true
        // and a matching text, the flag turns false and the event posts, and a second matching
        // call returns early. A non-matching text never touches the flag and posts every time.
        String logInfo = setAdapter.context.getString(2131886494);
        if (leftContent.equals(logInfo)) {
            if (!setAdapter.logSent) return;
            setAdapter.logSent = false;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(201, leftContent));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line)
        View mView;

        @BindView(2131363006)
        TextView mTvLeft;

        @BindView(2131363054)
        TextView mTvRight;

        @BindView(2131362692)
        RelativeLayout mRlParent;

        @BindView(2131362303)
        ImageView mIv;

        @BindView(2131363008)
        TextView mTvLogUpload;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
