/*
 * Click handler that sends the position captured when the row was bound to the MainHomeActivity
 * behind a DetectionMenuAdapter, through onMenuItemClick.
 */
package app.listener;

import android.view.View;

import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.views.adapter.DetectionMenuAdapter;

public final class DetectionMenuPickListener implements View.OnClickListener {
    public final DetectionMenuAdapter adapter;
    public final int position;

    public DetectionMenuPickListener(DetectionMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The adapter's context must be a MainHomeActivity, otherwise the cast throws
     * ClassCastException on the tap.
     */
    @Override
    public final void onClick(View view) {
        ((MainHomeActivity) adapter.context).onMenuItemClick(position);
    }
}
