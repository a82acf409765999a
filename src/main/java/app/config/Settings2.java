/*
 * Holds configuration as plain mutable data. The three lists are created eagerly and are never
 * null. `counter`, `flag` and `title` stay null until assigned.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class Settings2 {

    public static final class Label {
        public String key;
        public String value;
    }

    public static final class Range2 {
        public String name;
        public int start;
        public int end;
    }

    public static final class Toggle {
        public boolean enabled;
    }

    public static final class Flag {
        public boolean visible;

    }

    public static final class Counter {
        public int count;

    }

    /**
     * The lists are raw ArrayLists, so element types are not enforced and readers must cast.
     */
    @NonNull
    public final ArrayList labels = new ArrayList<>();

    /**
     * Separate from the `counters` list and may be null.
     */
    @Nullable
    public Counter counter;

    @NonNull
    public final ArrayList ranges = new ArrayList<>();

    @NonNull
    public final ArrayList counters = new ArrayList<>();

    /**
     * Has no initializer or annotation; it is null until set.
     */
    public Flag flag;

    public String title;
}
