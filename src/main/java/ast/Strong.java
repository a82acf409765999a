/*
 * Strong emphasis node, a Container; accept passes it to visitStrong.
 */
package ast;

import render.ConfigStore;

/**
 * 強調記号対ノード
 */
public final class Strong extends Container {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitStrong(this);
    }
}
