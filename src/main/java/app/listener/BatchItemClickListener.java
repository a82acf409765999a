/*
 * Click handler that reports the captured position to the item listener of a
 * BatchAutoDetectAdapter.
 */
package app.listener;

import android.view.View;

import com.dortavex.userrecycle.views.adapter.BatchAutoDetectAdapter;

public final class BatchItemClickListener implements View.OnClickListener {
    public final BatchAutoDetectAdapter adapter;
    public final int position;

    public BatchItemClickListener(BatchAutoDetectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each click, so one set after this handler was
        // created is still used.
        final BatchAutoDetectAdapter.OnItemClickListener listener = adapter.listener;
        // A tap without a listener does nothing.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
