/*
 * Click handler that opens a media screen for one item of one of two adapters, chosen by a type
 * code. Type 0 reads an ItemVOList from a MachineDetectResultImageAdapter row and starts
 * MultiPhotosActivity with the item's fault media paths and option description as JSON strings,
 * its name and a string resource. Every other type starts VideoPlayActivity with a String video
 * path from a PhotoAndVideoAdapter row. Both branches build the Intent on the adapter's own
 * context.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.mainmvp.home.audioplay.VideoPlayActivity;
import com.dortavex.userrecycle.mainmvp.home.photo.MultiPhotosActivity;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.adapter.MachineDetectResultImageAdapter;
import com.dortavex.userrecycle.views.adapter.PhotoAndVideoAdapter;

import java.io.Serializable;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int type;
    public final Serializable data;
    public final RecyclerView.Adapter adapter;

    public MediaItemClickListener(RecyclerView.Adapter adapter, Serializable data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        final int t = type;
        final Serializable data = this.data;
        final RecyclerView.Adapter adapter = this.adapter;
        switch (t) {
            case 0:
                MachineDetectResultImageAdapter machineDetectResultImageAdapter = (MachineDetectResultImageAdapter) adapter;
                // The data must be an ItemVOList for this branch, or the cast throws
                // ClassCastException.
                final ItemVOList itemVOList = (ItemVOList) data;
                Context context = machineDetectResultImageAdapter.context;
                machineDetectResultImageAdapter.getClass();
                Intent intent = new Intent(context, MultiPhotosActivity.class);
                // Lists go into the Intent as JSON text via GsonUtil, so the receiving screen has
                // to parse the "extra_paths" and "extra_desc" values back from JSON.
                intent.putExtra("extra_paths", GsonUtil.toJson(itemVOList.getFaultMediaPaths()));
                intent.putExtra("extra_title", itemVOList.getName());
                // The content text is resolved from resources at click time, so it follows the
                // context's current configuration.
                intent.putExtra("extra_content", context.getResources().getString(2131886780));
                intent.putExtra("extra_desc", GsonUtil.toJson(itemVOList.getOptionDescription()));
                context.startActivity(intent);
                break;
            default:
                final PhotoAndVideoAdapter photoAndVideoAdapter = (PhotoAndVideoAdapter) adapter;
                // The data must be a String path here; an ItemVOList would throw
                // ClassCastException.
                final String videoPath = (String) data;
                photoAndVideoAdapter.getClass();
                Context context2 = photoAndVideoAdapter.context;
                Intent intent2 = new Intent(context2, VideoPlayActivity.class);
                // The path is passed on unchanged under "extra_video_path", null included.
                intent2.putExtra("extra_video_path", videoPath);
                context2.startActivity(intent2);
                break;
        }
    }
}
