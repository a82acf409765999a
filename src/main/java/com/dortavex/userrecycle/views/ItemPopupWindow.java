/*
 * Focusable popup list whose constructor sizes the window to a third of
 * UserRecycleApplication.spareIntB by content height, resets the activity window alpha, and fills
 * the popup_list RecyclerView with a PopupWindowAdapter for the given strings and listener.
 * Showing it as a drop-down creates a PopupHandler lazily and queues message 0 after 200 ms.
 * Dismiss removes every pending handler message and drops the handler. clear does not touch the
 * handler: it empties and nulls the adapter's list and releases the other references.
 */
package com.dortavex.userrecycle.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.adapter.PopupWindowAdapter;

import java.util.List;

public final class ItemPopupWindow extends PopupWindow {

    public PopupHandler handler;
    public XActivity activity;
    public NoScrollRecyclerView recyclerView;
    public PopupWindowAdapter adapter;
    public View contentView;

    /**
     * 说明：构造方法
     */
    public ItemPopupWindow(XActivity activity, View view, List<String> items, PopupWindowAdapter.OnItemSelectListener listener) {
        // Width is a third of spareIntB by integer division, e.g. 1080 gives 360 px; the last
        // argument true makes the window focusable.
        super(view, UserRecycleApplication.spareIntB / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.contentView = view;
        if (null != activity) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Alpha 1.0 sets the activity window to fully opaque; with a null activity this step
            // is skipped.
            params.alpha = 1.0f;
            this.activity.getWindow().setAttributes(params);
        }
        setFocusable(true);//能够聚焦
        setOutsideTouchable(false); //外面不可触摸
        adapter = new PopupWindowAdapter(this.activity, listener);
        // The adapter keeps the caller's list itself rather than a copy, so clear later empties
        // that same list object.
        adapter.items = items;
        recyclerView = contentView.findViewById(R.id.popup_list);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(this.activity, recyclerView);
        androidx.fragment.app.ListLogHelper.setLinearList(builder, false, 1);
        recyclerView.setAdapter(adapter);
    }

    public void clear() {
        if (null != adapter) {
            if (null != adapter.items) {
                adapter.items.clear();
                adapter.items = null;
            }
        }
        adapter = null;
        contentView = null;
        activity = null;
        recyclerView = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The handler is null if the popup was never shown as a drop-down or was already
        // dismissed.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Created with the Looper of the thread that first shows the popup; it receives the delayed
     * message from showAsDropDown and only checks the activity reference.
     */
    public final class PopupHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            XActivity activity = ItemPopupWindow.this.activity;
            if (null != activity) {
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The handler is reused across shows, and each call queues one more message 0 due 200 ms
        // later.
        if (null == handler) {
            handler = new PopupHandler();
        }
        handler.sendEmptyMessageDelayed(0, 200L);

    }
}
