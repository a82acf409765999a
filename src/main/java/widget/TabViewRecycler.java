/*
 * Keeps a container's child views in step with a data list and reuses removed views through a
 * small pool. Callers fill dataList and then call refreshViews. That call trims or grows viewList
 * to the data size, binds every item through populateView and tags each view with its index.
 * Surplus views are taken from the end and pooled unless tagged as not cacheable.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;

import com.dortavex.userrecycle.R;

import java.util.ArrayList;

public abstract class TabViewRecycler<T,V extends View> {

    public final ArrayList<T> dataList = new ArrayList<>();
    public final ArrayList<V> viewList = new ArrayList<>();
    public final ViewGroup container;
    public Pools.SimplePool pool;

    public TabViewRecycler(ViewGroup container) {
        this.container = container;
    }

    /**
     * Removes up to numbers views from the end, stopping early when the list runs out. For
     * example, with 5 views and numbers 2, indices 4 and then 3 are removed.
     */
    public final void recycleViews(int numbers) {
        int currentChildIndex = viewList.size();
        while (currentChildIndex > 0 && numbers > 0) {
            currentChildIndex--;
            numbers--;
            V view = viewList.remove(currentChildIndex);
            // The pool is created lazily and holds at most 12 views. Release errors, such as
            // releasing a view already pooled, are swallowed.
            if (pool == null) {
                pool = new Pools.SimplePool<View>(12);
            }
            // A view tagged true under the can-not-cache id is still removed but never pooled.
            Object noCache = view.getTag(R.id.qmui_view_can_not_cache_tag);
            if (noCache == null || !((boolean) noCache)) {
                try {
                    pool.release(view);
                } catch (Exception ignore) {
                }
            }
            container.removeView(view);
        }
    }

    // Binds an item to its view at the given position.
    protected abstract void populateView(T t, V view, int position);

    // Creates a new view when the pool has none to reuse.
    protected abstract V createView(Context context);

    /**
     * An out-of-range index returns null instead of throwing.
     */
    public final T getItem(int index) {
        if (dataList == null) {
            return null;
        }
        if (index < 0 || index >= dataList.size()) {
            return null;
        }
        return dataList.get(index);
    }


    public final void refreshViews() {
        final int newDataSize = dataList.size();
        final int oldViewSize = viewList.size();
        if (oldViewSize > newDataSize) {
            recycleViews(oldViewSize - newDataSize);
        } else if (oldViewSize < newDataSize) {
            final int toAddSize = newDataSize - oldViewSize;
            for (int i = 0; i < toAddSize; i++) {
                V view = null;
                if (pool != null) {
                    view = (V) pool.acquire();
                }
                if (view == null) {
                    view = createView(container.getContext());
                }
                container.addView(view);
                viewList.add(view);
            }
        }

        // Every view is rebound, not only the new ones. Its plain tag is overwritten with the
        // index, while the keyed cache tag is kept.
        for (int i = 0; i < newDataSize; i++) {
            V itemView = viewList.get(i);
            T item = dataList.get(i);
            populateView(item, itemView, i);
            itemView.setTag(i);
        }

        container.invalidate();
        container.requestLayout();
    }
}
