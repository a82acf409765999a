package com.dortavex.userrecycle.tools;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a linear or grid layout manager on a RecyclerView: scrolling on or off, span count,
 * orientation and a bottom gap between items (in dp).
 */
public class LayoutManagerTool {

    private final Builder builder;

    private LayoutManagerTool(Builder builder) {
        this.builder = builder;
    }

    public static void setManager(Builder builder, boolean canScroll, int size) {
        LayoutManagerTool tool = builder.canScroll(canScroll).size(size).build();
        if (size > 1) {
            tool.gridLayoutMgr();
        } else {
            tool.linearLayoutMgr();
        }
    }

    public void linearLayoutMgr() {
        final boolean canScroll = builder.canScroll;
        LinearLayoutManager manager = new LinearLayoutManager(builder.context, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        builder.recyclerView.setLayoutManager(manager);
        if (builder.paddingBottom > 0) {
            builder.recyclerView.addItemDecoration(new SpaceLinearItemDecoration(dp2px(builder.paddingBottom),
                    builder.orientation == RecyclerView.VERTICAL ? 0 : 1));
        }
    }

    public void gridLayoutMgr() {
        final boolean canScroll = builder.canScroll;
        GridLayoutManager manager = new GridLayoutManager(builder.context, builder.size, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        builder.recyclerView.setLayoutManager(manager);
        if (builder.paddingBottom > 0) {
            builder.recyclerView.addItemDecoration(new SpaceGridItemDecoration(dp2px(builder.paddingBottom),
                    builder.size, builder.orientation == RecyclerView.VERTICAL ? 1 : 0));
        }
    }

    private int dp2px(int dp) {
        return (int) (dp * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private boolean canScroll = true;
        private int size = 1;
        private int paddingBottom;
        private int orientation = RecyclerView.VERTICAL;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder canScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder paddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public LayoutManagerTool build() {
            return new LayoutManagerTool(this);
        }
    }
}
