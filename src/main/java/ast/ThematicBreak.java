/*
 * Thematic break node that extends Node directly, so any node may be its parent; accept calls
 * visitThematicBreak.
 */
package ast;

import render.ConfigStore;

/**
 * 水平線ノード
 */
public final class ThematicBreak extends Node {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitThematicBreak(this);
    }
}
