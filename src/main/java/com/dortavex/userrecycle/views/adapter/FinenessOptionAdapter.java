/*
 * Shows FinenessOptionList entries as buttons whose text colour and background follow each entry's
 * checked flag, and lets callers read back the checked entries. Each button gets a
 * FinenessOptionClickListener built with this adapter and its position. getCheckedOptions scans
 * the same list the buttons were bound from, so it reflects the flags as they stand at the moment
 * it is called.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;

import java.util.ArrayList;
import java.util.List;

public class FinenessOptionAdapter extends RecyclerView.Adapter {

  /**
   * May be null. getItemCount and getCheckedOptions both treat null as an empty list.
   */
  public final List<FinenessHitResponse.FinenessOptionList> options;
  public final Context context;

  public FinenessOptionAdapter(FragmentActivity activity, List<FinenessHitResponse.FinenessOptionList> options) {
    this.options = options;
    this.context = activity;
  }


  @Override
  public final int getItemCount() {

    return options == null ? 0 : options.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;

    FinenessHitResponse.FinenessOptionList optionData = options.get(position);
    String name = optionData.getName();
    viewHolder.mButton.setText(name);
    boolean isChecked = optionData.getChecked();
    // Each branch sets both colour and background, so a recycled button always matches its current
    // option's flag.
    if (isChecked) {
      viewHolder.mButton.setTextColor(context.getResources().getColor(2131099753));
      viewHolder.mButton.setBackgroundResource(2131231427);
    } else {
      viewHolder.mButton.setTextColor(context.getResources().getColor(2131099730));
      viewHolder.mButton.setBackgroundResource(2131231418);
    }

    // The listener receives the adapter and the position, not the option object itself.
    viewHolder.mButton.setOnClickListener(new FinenessOptionClickListener(FinenessOptionAdapter.this, position));
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(2131558673, parent, false);
    return new ViewHolder(inflate);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131361952)
    Button mButton;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  //获取选中的item集合
  public final ArrayList<FinenessHitResponse.FinenessOptionList> getCheckedOptions() {
    // Builds a new list in adapter order. For checked flags [true, false, true], it holds options
    // 0 and 2. With a null or empty list, it is empty rather than null.
    ArrayList<FinenessHitResponse.FinenessOptionList> userOptions = new ArrayList<>();
    if (options != null) {
      for (FinenessHitResponse.FinenessOptionList option : options) {
        if (option.getChecked()) userOptions.add(option);
      }
    }
    return userOptions;
  }
}
