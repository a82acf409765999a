/*
 * Click handler that opens a view for one item of one of three adapters, chosen by an integer type
 * code fixed at construction. Type 0 treats the adapter as an AppearancePhotoAdapter and starts
 * PhotoActivity with the path as the "PhotoActivity_key" extra. Type 1 and every other value show
 * a QuestionDescriptionDialog with the path on the fragment manager of the adapter's context,
 * which must be an XActivity. The adapter's runtime class must match the type code, or the cast
 * throws ClassCastException.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.mainmvp.home.photo.PhotoActivity;
import com.dortavex.userrecycle.views.QuestionDescriptionDialog;
import com.dortavex.userrecycle.views.adapter.AppearancePhotoAdapter;
import com.dortavex.userrecycle.views.adapter.LiquidCrystalShowAdapter;
import com.dortavex.userrecycle.views.adapter.OtherAppearanceManualAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 opens the photo screen, 1 shows the dialog for a
     * LiquidCrystalShowAdapter, and any other value shows it for an OtherAppearanceManualAdapter.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Passed unchanged either as the photo path extra or as the dialog's argument, null included.
     */
    public final String path;

    public AdapterItemClickListener(RecyclerView.Adapter adapter, String path, int type) {
        this.type = type;
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        final int t = type;
        final String p = path;
        final RecyclerView.Adapter a = adapter;
        switch (t) {
            case 0:
                final AppearancePhotoAdapter appearancePhotoAdapter = (AppearancePhotoAdapter) a;
                // getClass() throws NullPointerException on a null adapter before its context is
                // read.
                appearancePhotoAdapter.getClass();
                Context context = appearancePhotoAdapter.context;
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("PhotoActivity_key", p);
                context.startActivity(intent);
                break;
            case 1:
                final LiquidCrystalShowAdapter liquidCrystalShowAdapter = (LiquidCrystalShowAdapter) a;
                liquidCrystalShowAdapter.getClass();
                new QuestionDescriptionDialog();
                // The context is cast to XActivity to reach getSupportFragmentManager, so this
                // branch needs an adapter built with an XActivity.
                QuestionDescriptionDialog.Launcher.show(((XActivity) liquidCrystalShowAdapter.context).getSupportFragmentManager(), p);
                break;
            // Any type code other than 0 or 1 lands here, so an unexpected code is still cast to
            // OtherAppearanceManualAdapter.
            default:
                final OtherAppearanceManualAdapter otherAppearanceManualAdapter = (OtherAppearanceManualAdapter) a;
                otherAppearanceManualAdapter.getClass();
                new QuestionDescriptionDialog();
                QuestionDescriptionDialog.Launcher.show(((XActivity) otherAppearanceManualAdapter.context).getSupportFragmentManager(), p);
                break;
        }

    }
}
