/*
 * Click handler with two branches selected by a type code. Type 0 treats the adapter as a
 * MachineDetectResultTextAdapter and the data as an ItemVOList. It starts MultiPhotosActivity with
 * the fault media paths and option description as JSON, the name as title and a string resource as
 * content. Any other type shows the String data in a QuestionDescriptionDialog on the XActivity
 * behind a ScreenAppearanceManualAdapter. The extras use the same keys as MediaItemClickListener's
 * image branch, so both lists open the same screen in the same way.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.mainmvp.home.photo.MultiPhotosActivity;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.QuestionDescriptionDialog;
import com.dortavex.userrecycle.views.adapter.MachineDetectResultTextAdapter;
import com.dortavex.userrecycle.views.adapter.ScreenAppearanceManualAdapter;

import java.io.Serializable;

public final class MultiPhotoClickListener implements View.OnClickListener {
    public final int type;
    public final Serializable data;
    public final RecyclerView.Adapter adapter;

    public MultiPhotoClickListener(RecyclerView.Adapter adapter, Serializable data, int type) {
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
                MachineDetectResultTextAdapter machineDetectResultTextAdapter = (MachineDetectResultTextAdapter) adapter;
                // A payload that is not an ItemVOList throws ClassCastException here.
                final ItemVOList itemVOList = (ItemVOList) data;
                Context context = machineDetectResultTextAdapter.context;
                machineDetectResultTextAdapter.getClass();
                Intent intent = new Intent(context, MultiPhotosActivity.class);
                // Each list is turned into one JSON String extra, so the receiver must decode it
                // again.
                intent.putExtra("extra_paths", GsonUtil.toJson(itemVOList.getFaultMediaPaths()));
                intent.putExtra("extra_title", itemVOList.getName());
                // Uses the same resource id as the image-result branch, so both show the same
                // content text.
                intent.putExtra("extra_content", context.getResources().getString(2131886780));
                intent.putExtra("extra_desc", GsonUtil.toJson(itemVOList.getOptionDescription()));
                context.startActivity(intent);
                break;
            default:
                ScreenAppearanceManualAdapter screenAppearanceManualAdapter = (ScreenAppearanceManualAdapter) adapter;
                // This branch expects String data; the same field holds an ItemVOList only for
                // type 0.
                final String content = (String) data;
                screenAppearanceManualAdapter.getClass();
                new QuestionDescriptionDialog();
                // The adapter's context must be an XActivity to provide the support fragment
                // manager the dialog is shown on.
                QuestionDescriptionDialog.Launcher.show(((XActivity) screenAppearanceManualAdapter.context).getSupportFragmentManager(), content);
                break;
        }
    }
}
