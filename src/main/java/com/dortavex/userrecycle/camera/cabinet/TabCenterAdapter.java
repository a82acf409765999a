/*
 * Shows tab labels in a horizontal RecyclerView with one blank spacer view at each end, so the
 * first and last tabs can still be snapped to the centre. bindRecyclerViewScrollListener attaches
 * a LinearSnapHelper and builds the shared click listener. A tapped tab smooth-scrolls to the
 * centre and its 0-based tab index goes to the ItemClickCallback. When scrolling goes idle, the
 * snapped adapter position becomes center_index, and only that label is drawn in COLOR_CHECKED.
 * Bind must run before items are bound, because onBindViewHolder hands every label the listener
 * field as it is at bind time.
 */
package com.dortavex.userrecycle.camera.cabinet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;

import utils.DensityUtil;

public class TabCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private final int EMPTY_VIEW_COUNT=2;//默认列表有两个填充占位用的有两个空view
    private final int EMPTY_VIEW_CODE=-1;//自定义代码 此处可以是仍以的 只是占位填充 不显示出来 只标记用
    private String[] tabs;
    /**
     * An adapter position, not a tab index; tab i sits at position i+1, so the starting value 1
     * highlights the first tab.
     */
    private  int center_index=1;
    private  int last_index=1;
    private RecyclerView mRecyclerView;
    private int COLOR_CHECKED= Color.parseColor("#FFCF3F");
    private int COLOR_UN_CHECKED=Color.parseColor("#FFFFFF");
    private View.OnClickListener onCenterTabPositionCallBack;
    private ItemClickCallback onItemClickListener;
    /**
     * Assumed width of one tab, 70dp converted to pixels, used to size the spacers so a tab's
     * centre can reach the list's centre.
     */
    private int placeholder_width;
    public interface ItemClickCallback{
        void onItemClick(int position);
    }

    public TabCenterAdapter(Context context, String[] _tabs, ItemClickCallback callback){
        this.mContext=context;
        placeholder_width= DensityUtil.dp2px(mContext,70f);
        onItemClickListener=callback;
        tabs=_tabs;
    }

    @Override
    public int getItemViewType(int position) {
        // With the fixed count of 4, positions 0 and 3 are the spacers and positions 1 and 2 are
        // tabs.
        if (position == 0 || position == getItemCount() - 1){//从0开始算 第一项为position0 所以为空的判断应是0 和lastposition
            return EMPTY_VIEW_CODE;//获得占位空视图的唯一标识
        }
        return super.getItemViewType(position);//返回原viewType
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==EMPTY_VIEW_CODE){
            View view = new View(mContext);
            // Example: parent measured at 1080px and placeholder_width at 210px gives 540 - 105 =
            // 435px, so the first tab's centre lines up with the RecyclerView's centre.
            int padding = parent.getMeasuredWidth() / 2 - placeholder_width / 2;
            //将占位view设置为和RecyclerView的padding一样的宽度 高度wrap_content
            view.setLayoutParams(new RecyclerView.LayoutParams(padding, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PlaceHolderViewHolder(view);
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tab_center, parent, false);
        return new UnionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  UnionViewHolder){
            // The cast requires the root of item_tab_center to be a TextView.
            TextView textView = (TextView) holder.itemView;
            // Stores the 0-based tab index; the click listener reads it back from the tag.
            textView.setTag(position-1);
            // Stays null for views bound before bindRecyclerViewScrollListener, and those labels
            // then ignore taps.
            textView.setOnClickListener(onCenterTabPositionCallBack);
            textView.setText(tabs[position-1]);
            if (position==center_index){
                textView.setTextColor(COLOR_CHECKED);
            }else{
                textView.setTextColor(COLOR_UN_CHECKED);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 2 spacers plus 2 tabs: entries of tabs beyond index 1 are never shown, and an
        // array shorter than 2 throws when a tab is bound.
        return 4;
    }

    /**
     * 将该RecyclerView和一个剧中的信号关联 得到信号实时位置数据
     * @param mRecyclerView
     */
    public void bindRecyclerViewScrollListener(RecyclerView mRecyclerView){
        this.mRecyclerView=mRecyclerView;
        final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        onCenterTabPositionCallBack=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //距离使得滑动剧中（计算得到的是个数组）
                int[] ints = mLinearSnapHelper.calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), v);
                mRecyclerView.smoothScrollBy(ints[0], ints[1]);
                if (onItemClickListener!=null){
                    // Reports the tab index at once, before the smooth scroll finishes;
                    // center_index changes only when the scroll listener sees the idle state.
                    int position= (int) v.getTag();
                    onItemClickListener.onItemClick(position);
                }
            }
        };

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (recyclerView.getLayoutManager() instanceof  LinearLayoutManager){
                        // The snapped view is the one nearest the centre, so its layout position
                        // becomes the highlighted position.
                        View snapView = mLinearSnapHelper.findSnapView(recyclerView.getLayoutManager());
                        int snapPosition = recyclerView.getChildLayoutPosition(snapView);
                        setCenter_index(snapPosition);
                    }
                }
            }
        });
    }

    public void setCenter_index(int index){
        // Skipping an unchanged index avoids rebinding; otherwise the old and the new positions
        // are both rebound so one loses and one gains COLOR_CHECKED.
        if (index==center_index) return;
        last_index=center_index;
        center_index=index;
        notifyItemChanged(last_index);
        notifyItemChanged(center_index);
    }

    public class UnionViewHolder extends RecyclerView.ViewHolder{
        public UnionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class PlaceHolderViewHolder extends RecyclerView.ViewHolder{
        public PlaceHolderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
