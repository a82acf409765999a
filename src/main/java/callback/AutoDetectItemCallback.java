package callback;

import com.dortavex.userrecycle.views.adapter.BatchAutoDetectAdapter;

/**
 * Told which row of the batch auto-detect list was tapped.
 */
public interface AutoDetectItemCallback extends BatchAutoDetectAdapter.OnItemClickListener {
    void onItemClick(int position);
}
