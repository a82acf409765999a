/*
 * Inline code node whose text is kept in content; accept calls visitCode.
 */
package ast;

import render.ConfigStore;

/**
 * コードノード
 */
public final class Code extends Node {

    public String content;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitCode(this);
    }
}
