/*
 * Base for a named identifier source. Subclasses supply getValue, loadFrom copies the matching
 * stats and entries out of a ConfigSnapshot, and isWithinLimit checks those stats.
 */
package app.identity;

import java.util.ArrayList;
import java.util.List;

public abstract class IdSource {

    public final String key;

    public List<ConfigEntry> items;

    public ItemStats stats;

    public IdSource(String key) {
        this.key = key;
    }

    public abstract String getValue();

    public final void loadFrom(ConfigSnapshot snapshot) {
        String itemKey = this.key;
        // Stats are replaced on every load, even when no entries follow.
        this.stats = snapshot.getStats().get(itemKey);
        List<ConfigEntry> entries = snapshot.getEntries();
        if (entries == null || entries.size() <= 0) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<ConfigEntry>();
        }

        // Matches are appended, so loading the same snapshot twice duplicates them.
        for (ConfigEntry item : entries) {
            if (itemKey.equals(item.key)) {
                this.items.add(item);
            }
        }
    }

    public final boolean isWithinLimit() {
        ItemStats stats = this.stats;
        // Missing stats pass; a count of 20 passes, 21 does not.
        return stats == null || stats.getCount() <= 20;
    }
}
