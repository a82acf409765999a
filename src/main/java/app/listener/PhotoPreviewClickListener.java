/*
 * Click handler that starts PhotoActivity from a PhotoAndVideoAdapter's context, passing the
 * captured path under "PhotoActivity_key", the key that the type-0 branch of
 * AdapterItemClickListener also writes.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavex.userrecycle.mainmvp.home.photo.PhotoActivity;
import com.dortavex.userrecycle.views.adapter.PhotoAndVideoAdapter;

public final class PhotoPreviewClickListener implements View.OnClickListener {
    public final PhotoAndVideoAdapter adapter;
    public final String path;

    public PhotoPreviewClickListener(PhotoAndVideoAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once when no adapter was given.
        adapter.getClass();
        Context context = adapter.context;
        Intent intent = new Intent(context, PhotoActivity.class);
        // The path is fixed when the handler is created, so later changes to the row's data do not
        // reach it.
        intent.putExtra("PhotoActivity_key", path);
        context.startActivity(intent);
    }

}
