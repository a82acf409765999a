/*
 * Click handler that opens MultiPhotosActivity for one ItemVOList row of a
 * QualityResultTextAdapter. It writes the same four extras as the ItemVOList branches of
 * MediaItemClickListener and MultiPhotoClickListener: paths and description as JSON, the name as
 * title and a string resource as content.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.mainmvp.home.photo.MultiPhotosActivity;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.adapter.QualityResultTextAdapter;

public final class QualityResultClickListener implements View.OnClickListener {
    public final QualityResultTextAdapter adapter;
    public final ItemVOList item;

    public QualityResultClickListener(QualityResultTextAdapter adapter, ItemVOList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.getClass();
        Context context = adapter.context;
        Intent intent = new Intent(context, MultiPhotosActivity.class);
        ItemVOList item = this.item;
        // GsonUtil.toJson turns each list into a single String extra that the receiver must parse
        // back.
        intent.putExtra("extra_paths", GsonUtil.toJson(item.getFaultMediaPaths()));
        intent.putExtra("extra_title", item.getName());
        // Uses the same resource id as the other two builders, so all three routes show the same
        // content text.
        intent.putExtra("extra_content", context.getResources().getString(2131886780));
        intent.putExtra("extra_desc", GsonUtil.toJson(item.getOptionDescription()));
        context.startActivity(intent);
    }
}
