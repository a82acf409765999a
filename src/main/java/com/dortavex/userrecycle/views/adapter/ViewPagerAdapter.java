/*
 * Serves a fixed list of page views to a ViewPager, adding a page's view when it is instantiated
 * and removing it when it is destroyed. notifyDataSetChanged arms a counter so that the pager's
 * following getItemPosition calls report POSITION_NONE. That makes the pager drop and re-create
 * its current pages instead of keeping them.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public final List<View> pages;

    public ViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The passed page itself is removed; a null object from a position past the end is skipped.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public final int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Compares by identity, because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (pages.size() > position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }
        return null;
    }

    public int pendingRefreshCount = 0;
    @Override
    public final int getItemPosition(Object object) {
        // The counter starts at the page count. With 3 pages, the next three calls return
        // POSITION_NONE and the fourth falls back to the default answer.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public final void notifyDataSetChanged() {
        // The count is set before the super call because that call makes the pager query
        // getItemPosition for its pages.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }
}
