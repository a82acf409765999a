/*
 * Leaf node for a list marker, holding its delimiter character and number; accept calls
 * visitListMarker.
 */
package ast;

import render.ConfigStore;

/**
 * リストマーカーノード
 */
public final class ListMarker extends Leaf {

    public char delimiter;
    public int number;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitListMarker(this);
    }
}
