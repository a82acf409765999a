/*
 * Updates the selected flags of an AppearanceOptionAdapter's option list when one option is
 * tapped, then redraws the whole list. Which way it works depends on the adapter's multiSelect
 * flag, read at click time: one branch toggles the tapped item and matches the others by their
 * index field, the other selects by list position. The item and position are captured at bind
 * time, so they must still match the list when clicked.
 */
package app.listener;

import android.view.View;

import com.dortavex.userrecycle.views.adapter.AppearanceOptionAdapter;

import java.util.List;

public final class AppearanceOptionClickListener implements View.OnClickListener {
    public final AppearanceOptionAdapter adapter;
    public final AppearanceOptionAdapter.OptionItem item;
    public final int position;

    public AppearanceOptionClickListener(AppearanceOptionAdapter adapter, AppearanceOptionAdapter.OptionItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final boolean multiSelect = adapter.multiSelect;
        final List<AppearanceOptionAdapter.OptionItem> options = adapter.options;
        // When multiSelect is set, tapping toggles this item; turning it on clears every other item,
        // so at most one stays selected.
        if (multiSelect) {
            AppearanceOptionAdapter.OptionItem i = item;

            // XOR with true flips the flag and the if tests the new value: false becomes true and
            // the loop runs, while true becomes false and nothing else changes.
            if (i.selected ^= true) {
                for (AppearanceOptionAdapter.OptionItem option : options) {
                    // Items are matched by their index field, not by identity, so any option
                    // sharing the tapped item's index keeps its flag.
                    if (option.index != i.index) {
                        option.selected = false;
                    }
                }
            }
        } else {
            // Only the option at the captured position ends up selected; if the position is
            // outside the list, every option is cleared.
            for (int i2 = 0; i2 < options.size(); i2++) {
                AppearanceOptionAdapter.OptionItem item = options.get(i2);
                if (this.position == i2) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            }
        }
        // notifyDataSetChanged rebinds every row, so all changed flags show, not just the tapped
        // row.
        adapter.notifyDataSetChanged();
    }
}
