/*
 * Block quote node, a Container; accept passes it to visitBlockQuote.
 */
package ast;

import render.ConfigStore;

/**
 * 引用ノード
 */
public final class BlockQuote extends Container {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitBlockQuote(this);
    }
}
