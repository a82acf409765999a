/*
 * Raw HTML block node, a Container whose text is kept in content; accept passes it to
 * visitHtmlBlock.
 */
package ast;

import render.ConfigStore;

/**
 * HTMLブロックノード
 */
public final class HtmlBlock extends Container {

    public String content;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitHtmlBlock(this);
    }
}
