/*
 * Leaf node holding a single character; accept passes it to visitCharRun.
 */
package ast;

import render.ConfigStore;

/**
 * 単一文字ノード
 */
public final class CharRun extends Leaf {

    public char character;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitCharRun(this);
    }
}
