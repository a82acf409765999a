/*
 * Inline text node whose string is kept in text; accept calls visitText.
 */
package ast;

import render.ConfigStore;

/**
 * テキストノード
 */
public final class Text extends Node {

    public String text;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitText(this);
    }
}
