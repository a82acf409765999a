/*
 * Turns a list of integer menu codes into cells that show an icon and a label. onBindViewHolder
 * maps each known code (101, 103, 105, 107, 109, 111 and 112) to an icon, a string resource and
 * its own click listener class, which is built with this adapter and the code. Codes 111 and 112
 * are drawn at half opacity.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

import app.listener.AdapterPositionClickListener;
import app.listener.DetectionMenuChooseListener;
import app.listener.DetectionMenuClickListener;
import app.listener.DetectionMenuPickListener;
import app.listener.DetectionMenuPressListener;
import app.listener.DetectionMenuSelectListener;
import app.listener.DetectionMenuTapListener;

import java.util.ArrayList;
import java.util.List;

public class DetectionMenuAdapter extends RecyclerView.Adapter {

    /**
     * Codes in display order; getItemCount treats null as empty.
     */
    public List<Integer> list;
    public final Context context;
    /**
     * Kept as given; MenuClickListener declares no methods.
     */
    public final MenuClickListener listener;

    /**
     * The activity is stored only as a Context, which is used for inflation and string lookup.
     */
    public DetectionMenuAdapter(XActivity context, ArrayList<Integer> list, MenuClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558681, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        int type = list.get(position);
        // Opacity is reset to full on every bind because a recycled holder may come from a dimmed
        // 111 or 112 cell.
        holder.mTv.setAlpha(1);
        holder.img.setAlpha(1.0f);
        // A code outside these cases keeps the icon, text and click listener of whatever cell the
        // holder showed before.
        switch (type) {
            case 101:
                holder.img.setImageResource(2131231090);
                holder.mTv.setText(context.getString(2131886128));
                holder.itemView.setOnClickListener(new DetectionMenuClickListener(this, type));
                break;
            case 103:
                holder.img.setImageResource(2131231094);
                holder.mTv.setText(context.getString(2131886638));
                holder.itemView.setOnClickListener(new DetectionMenuPressListener(this, type));
                break;
            case 105:
                holder.img.setImageResource(2131231175);
                holder.mTv.setText(context.getString(2131886637));
                holder.itemView.setOnClickListener(new DetectionMenuTapListener(this, type));
                break;
            case 107:
                holder.img.setImageResource(2131231211);
                holder.mTv.setText(context.getString(2131886535));
                // Unlike the other cases, this listener also gets an extra argument of 0.
                holder.itemView.setOnClickListener(new AdapterPositionClickListener(this, type, 0));
                break;
            case 109:
                holder.img.setImageResource(2131231109);
                holder.mTv.setText(context.getString(2131886640));
                holder.itemView.setOnClickListener(new DetectionMenuPickListener(this, type));
                break;
            case 111:
                holder.img.setImageResource(2131231213);
                // 111 dims only the label, while 112 below dims both the icon and the label; 112
                // reuses the icon of 103.
                holder.mTv.setAlpha(0.5f);
                // setText with a resource id resolves the string the same way as context.getString
                // in the cases above.
                holder.mTv.setText(2131886534);
                holder.itemView.setOnClickListener(new DetectionMenuSelectListener(this, type));
                break;
            case 112:
                holder.img.setImageResource(2131231094);
                holder.img.setAlpha(0.5f);
                holder.mTv.setAlpha(0.5f);
                holder.mTv.setText(2131887110);
                holder.itemView.setOnClickListener(new DetectionMenuChooseListener(this, type));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Has no members, so the adapter's listener field carries no callbacks of its own.
     */
    public interface MenuClickListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.view)
        View view;

        /**
         * ButterKnife.bind fills mTv, img and view through the matching _ViewBinding class.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
