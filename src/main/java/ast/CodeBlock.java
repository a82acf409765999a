/*
 * Code block node, a Container with an info string beside its children; accept calls
 * visitCodeBlock.
 */
package ast;

import render.ConfigStore;

/**
 * コードブロックノード
 */
public final class CodeBlock extends Container {

    public String info;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitCodeBlock(this);
    }
}
