/*
 * Shows the content strings of one CameraShootBean group as selectable text cells. Each cell is
 * drawn with a selected or unselected background and text color, chosen from the bean's isSelect
 * flag. While binding, the adapter mirrors those flags into selectedContents. It also gives each
 * cell a MaintainChildClickListener built from this adapter, the bean and its position.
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
import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class MaintainChildAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List<CameraShootBean.CameraShootBean2> items;
  /**
   * Holds the content strings of selected items. Each bind adds or removes only the bound item's
   * string, so items never bound are absent, and this path adds a string at most once.
   */
  public final ArrayList selectedContents = new ArrayList();
  public final int multipleChoice;
  /**
   * Holds the isSelect state of whichever item was bound last, and also drives that cell's
   * background and text color.
   */
  public boolean selected;

  public MaintainChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int multipleChoice) {
    this.context = context;
    this.items = items;
    this.multipleChoice = multipleChoice;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(2131558707, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    ViewHolder hold = ((ViewHolder) holder);
    final CameraShootBean.CameraShootBean2 bean2 = items.get(position);
    final String content = bean2.getContent();
    // remove(Object) drops the first equal string, so two items with the same content share a
    // single entry here.
    if (bean2.isSelect() && !selectedContents.contains(content)) {
      selectedContents.add(content);
    } else if (!bean2.isSelect() && selectedContents.contains(content)) {
      selectedContents.remove(content);
    }

    selected = bean2.isSelect();
    hold.mTv.setText(content);
    hold.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
    TextView textView = hold.mTv;
    textView.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));

    hold.mTv.setOnClickListener(new MaintainChildClickListener(this, bean2, position));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mTv)
    TextView mTv;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
