/*
 * Paragraph block node, a Container; accept passes it to visitParagraph.
 */
package ast;

import render.ConfigStore;

/**
 * 段落ノード
 */
public final class ParagraphBlock extends Container {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitParagraph(this);
    }
}
