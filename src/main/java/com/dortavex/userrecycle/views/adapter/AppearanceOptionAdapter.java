/*
 * Shows a list of OptionItem entries as buttons in a RecyclerView and styles each one by its
 * selected flag. The constructor copies the initially selected items into selectedOptions. Each
 * bind attaches an AppearanceOptionClickListener that receives the adapter, the item and its
 * position. The list passed in is held directly, so changes to it, or to the items' flags, appear
 * only after the adapter is notified.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.AppearanceOptionClickListener;

public class AppearanceOptionAdapter extends RecyclerView.Adapter {

    public final List<OptionItem> options;
    public final boolean multiSelect;
    public final Context context;
    /**
     * Holds the items whose selected flag was true when the adapter was built; nothing in this
     * class updates it afterwards.
     */
    public final ArrayList selectedOptions;

    public AppearanceOptionAdapter(FragmentActivity ac, List<OptionItem> options, boolean multiSelect) {
        this.multiSelect = multiSelect;
        this.context = ac;
        this.options = options;
        this.selectedOptions = new ArrayList<>();
        this.selectedOptions.addAll(filterSelected());
    }

    /**
     * Returns a new list of the currently selected options in list order, or an empty list if none
     * is selected.
     */
    public final ArrayList<OptionItem> filterSelected(){
        ArrayList <OptionItem>items = new ArrayList<>();
        for (OptionItem opt : this.options) {
            if (opt.selected){
                items.add(opt);
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder vh = (OptionViewHolder) holder;
        OptionItem item = options.get(position);
        vh.button.setText(item.label);
        // Selected items get white text on bg_button_gen_white_op, and the others get color_333
        // text on the selector background. Both branches set both the color and the background, so
        // a recycled button never keeps the previous row's style.
        if (item.selected){
            vh.button.setTextColor(context.getResources().getColor(R.color.white));
            vh.button.setBackground(context.getDrawable(R.drawable.bg_button_gen_white_op));
        }else {
            vh.button.setTextColor(context.getResources().getColor(R.color.color_333));
            vh.button.setBackground(context.getDrawable(R.drawable.pop_suspended_btn_selector));
        }
        // A new listener is made on every bind and captures this item and position.
        vh.button.setOnClickListener(new AppearanceOptionClickListener(this,item,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option_view, parent, false);
        return new OptionViewHolder(view);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final Button button;

        public OptionViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.button);
        }
    }

    /**
     * Plain data holder; this adapter reads only label and selected.
     */
    public final static class OptionItem {
        public String label;
        public boolean selected;
        public int index;
        public boolean enabled;
        public boolean isNormal;
    }
}
