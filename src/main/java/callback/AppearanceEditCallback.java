package callback;

import android.os.Bundle;

import com.dortavex.userrecycle.mainmvp.home.AppearanceResultListener;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectResultActivity;
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper;
import com.dortavex.userrecycle.views.ChooseAppearanceResultDialog;
import com.dortavex.userrecycle.views.adapter.AppearanceOptionAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit click on a row of the appearance result: offers the row's options in a
 * ChooseAppearanceResultDialog; its confirm writes the choice back into the row and redraws the
 * row's card through the host's result view helper.
 */
public class AppearanceEditCallback implements AppearanceDetectResultViewHelper.OnEditClickListener {
    public final AppearanceDetectResultActivity host;

    public AppearanceEditCallback(AppearanceDetectResultActivity host) {
        this.host = host;
    }

    @Override
    public void onEditClick(AppearanceDetectResultViewHelper.ChildData data, AppearanceDetectResultViewHelper.CardData cardData) {
        List<AppearanceOptionAdapter.OptionItem> items = new ArrayList<>();
        if (data.options != null) {
            for (AppearanceDetectResultViewHelper.OptionData option : data.options) {
                AppearanceOptionAdapter.OptionItem item = new AppearanceOptionAdapter.OptionItem();
                item.label = option.name;
                item.selected = option.isSelect;
                item.index = option.id;
                item.enabled = true;
                item.isNormal = option.isNormal;
                items.add(item);
            }
        }
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_DATA", new Gson().toJson(items));
        args.putString("EXTRA_KEY_CURRENT_SELECTED", data.result);
        args.putString("EXTRA_KEY_CONTENT_TXT", data.groupAndQuestion != null ? data.groupAndQuestion : data.title);
        args.putBoolean("EXTRA_KEY_IS_MULTIPLE", data.isMultiple);

        ChooseAppearanceResultDialog dialog = new ChooseAppearanceResultDialog();
        dialog.setArguments(args);
        dialog.setSelectedItem(new AppearanceResultListener(this, data));
        dialog.show(host.getSupportFragmentManager(), ChooseAppearanceResultDialog.class.getName());
    }
}
