/*
 * List block node whose marker character, literal, info string, start number and tight value are
 * plain public fields; accept passes it to visitListBlock.
 */
package ast;

import render.ConfigStore;

/**
 * リストノード
 */
public final class ListBlock extends Container {

    public char character;
    public String literal;

    public String infoString;
    public int start;
    public int tight;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitListBlock(this);
    }
}
