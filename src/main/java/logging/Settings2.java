/*
 * Keeps a list of spans that starts as a placeholder name and grows through addRanges. When a new
 * batch's first span has the same kind as the stored last span and starts where it ends, the two
 * are merged into one span. Every other span is appended in order.
 */
package logging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ast.Span;

public final class Settings2 {
    public Serializable ranges; // holds either the "SettingService" name or a List<Span>

    public Settings2(int i) {
        ranges = "SettingService";
    }

    public final void addRanges(List list) {
        // An empty batch changes nothing, so the placeholder or a null value stays in place.
        if(list.isEmpty())
            return;
        // The first non-empty batch replaces the placeholder string, or null from the no-argument
        // constructor, with a fresh list.
        if(!(ranges instanceof List))
            ranges = new ArrayList<>();
        if (((List<Span>) ranges).isEmpty())
            ((List<Span>) ranges).addAll(list);
        else {
            int lastIndex = ((List<Span>) ranges).size() - 1;

            Span last = (Span) ((List<Span>) ranges).get(lastIndex);
            Span nRang = (Span) list.get(0);
            // Example: stored last (kind K, start 10, length 5) and new first (K, 15, 3) become
            // (K, 10, 8), and the rest of the batch follows; start 16 would append both.
            if (last.kind == nRang.kind && last.start + last.length == nRang.start) {
                // extend the last span by the adjoining first one, then append the rest
                ((List<Span>) ranges).set(lastIndex, new Span(last.kind, last.start, last.length + nRang.length));
                ((List<Span>) ranges).addAll(list.subList(1, list.size()));
            } else
                ((List<Span>) ranges).addAll(list);
        }
    }

    /**
     * Leaves ranges null; addRanges still works because the instanceof check fails on null.
     */
    public Settings2() {}
}
