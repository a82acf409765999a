/*
 * Click handler bound to a list position that forwards the tap to one of two places by type code.
 * Type 0 calls onMenuItemClick on the MainHomeActivity that a DetectionMenuAdapter holds as its
 * context. Every other type calls the RecyclerViewAdapter's item listener. The position is
 * captured when the listener is created, not read from the view at click time.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.views.adapter.DetectionMenuAdapter;
import com.dortavex.userrecycle.views.adapter.RecyclerViewAdapter;

public final class AdapterPositionClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public AdapterPositionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int p = position;
        final RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0: {
                ((MainHomeActivity) ((DetectionMenuAdapter) adapter).context).onMenuItemClick(p);
                break;
            }
            default: {
                final RecyclerViewAdapter adapter0 = ((RecyclerViewAdapter) adapter);
                final RecyclerViewAdapter.OnItemClickListener listener = adapter0.listener;
                // The adapter's listener may be unset, and then the tap is ignored.
                if (listener != null) {
                    listener.onItemClick(p);
                }
                break;
            }
        }
    }
}
